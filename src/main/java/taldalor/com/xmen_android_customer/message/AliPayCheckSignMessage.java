/*
 * Mutable holder for one pay result string, set at construction and replaceable through the
 * setter.
 */
package taldalor.com.xmen_android_customer.message;

public class AliPayCheckSignMessage {

    private String payResult;

    public AliPayCheckSignMessage(String payResult) {
        this.payResult = payResult;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }
}
