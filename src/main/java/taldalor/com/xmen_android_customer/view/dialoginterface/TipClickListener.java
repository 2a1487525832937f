/*
 * Confirm and cancel callbacks for a tip dialog, each given the clicked view.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

/**
 * 功能：tip以及回调监听
 */

public interface TipClickListener {
    void clickSure(View view);
    void clickCancel(View view);
}
