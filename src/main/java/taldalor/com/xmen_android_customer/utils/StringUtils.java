/*
 * Null-safe string checks. isNumeric reuses isEmpty, so null and a zero-length string are never
 * numeric.
 */
package taldalor.com.xmen_android_customer.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for a non-empty string of the digits 0 to 9 only.
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Only ASCII digits pass: "007" is true, while "-1", "1.5" and " 12" are false.
            if (str.charAt(i) < '0' || str.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
