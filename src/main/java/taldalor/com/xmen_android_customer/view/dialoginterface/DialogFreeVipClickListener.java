/*
 * Callbacks for a free VIP offer: one to claim it and one to close the dialog.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

/**
 * 功能：VIP会员领取vip详情页面
 */
public interface DialogFreeVipClickListener {
    void clickGetFreeListen(View view);
    void clickClose(View view);
}
