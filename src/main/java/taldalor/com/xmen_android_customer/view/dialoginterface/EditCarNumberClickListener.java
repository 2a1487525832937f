/*
 * Callbacks for a quantity editor: decrement, increment and cancel, plus confirm, which also
 * passes the chosen number.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

public interface EditCarNumberClickListener {
    void clickMinus(View view);
    void clickAdd(View view);
    void clickSure(View view,int number);
    void clickCancel(View view);


}
