/*
 * A confirm callback that delivers the clicked view together with the entered remark text.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

public interface EditRemarkClickListener {
    void clickSure(View view,String remark);
}
