/*
 * isLimit is text, not a boolean. It must be compared as a string and may be null.
 */
package taldalor.com.xmen_android_customer.data.carinfo;

/**
 * Whether a car may be deleted: isLimit "true" means no, comment tells why.
 */
public class CheckCarStatus {
    private String isLimit;
    private String comment;

    public String getIsLimit() {
        return isLimit;
    }

    public String getComment() {
        return comment;
    }
}
