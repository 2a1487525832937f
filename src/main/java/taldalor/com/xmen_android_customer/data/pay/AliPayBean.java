/*
 * Read-only holder of one qrCode string, null if never filled.
 */
package taldalor.com.xmen_android_customer.data.pay;

public class AliPayBean {

    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
