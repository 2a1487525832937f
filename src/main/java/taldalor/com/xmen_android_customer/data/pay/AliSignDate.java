/*
 * Read-only holder of one payUrl string, null if never filled.
 */
package taldalor.com.xmen_android_customer.data.pay;

public class AliSignDate {

    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }
}
