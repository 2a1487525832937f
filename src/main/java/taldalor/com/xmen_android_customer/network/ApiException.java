/*
 * Unchecked exception that pairs a message with an integer code, which HttpResultObserver matches
 * against ApiErrorCode values.
 */
package taldalor.com.xmen_android_customer.network;

public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int errorCode() {
        return code;
    }
}
