/*
 * A single click callback that receives the clicked view.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

public interface DialogOneClickListener {
    void clickListener(View view);
}
