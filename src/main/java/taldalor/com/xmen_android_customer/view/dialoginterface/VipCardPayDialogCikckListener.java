/*
 * Callbacks for paying for a VIP card: switch the payment method, or start the payment.
 */
package taldalor.com.xmen_android_customer.view.dialoginterface;

import android.view.View;

/**
 * 功能：vip会员支付方式
 */
public interface VipCardPayDialogCikckListener {
    void changePayWay(View view);
    void pay(View view);
}
