/*
 * Callbacks for a two-button dialog, one for cancel and one for confirm, each given the clicked
 * view.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

//双按钮dialog
public interface DialogDoubleClickListener {
    void cancleClick(View view);
    void sureClick(View view);
}
