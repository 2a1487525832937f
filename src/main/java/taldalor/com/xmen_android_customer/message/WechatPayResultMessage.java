/*
 * Mutable holder for a single integer pay result code, set at construction; whoever reads it
 * decides what each code means.
 */
package taldalor.com.xmen_android_customer.message;

/**
 * 微信支付的回调
 */

public class WechatPayResultMessage {

    private int payResultCode;

    public WechatPayResultMessage(int payResultCode) {
        this.payResultCode = payResultCode;
    }

    public int getPayResultCode() {
        return payResultCode;
    }

    public void setPayResultCode(int payResultCode) {
        this.payResultCode = payResultCode;
    }

}
