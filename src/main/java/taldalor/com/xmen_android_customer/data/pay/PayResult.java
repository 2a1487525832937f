/*
 * Copies two entries out of a raw string map at construction, after which the values never change.
 */
package taldalor.com.xmen_android_customer.data.pay;

import java.util.Map;

public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * Missing keys give null; a null map throws NullPointerException.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
