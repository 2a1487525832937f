/*
 * Callbacks for a payment dialog: pick WeChat Pay or Alipay, then confirm the payment.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

/**
 * 功能：支付选择弹窗
 */
public interface PayDialogClickListener {
    void wechatPay(View view);
    void aliPay(View view);
    void payClick(View view);
}
