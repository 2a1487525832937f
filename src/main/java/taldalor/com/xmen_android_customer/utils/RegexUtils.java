/*
 * Format checks that answer false for null and otherwise match the whole string against one
 * pattern.
 */
package taldalor.com.xmen_android_customer.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean checkCellPhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean emailFormat(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
    }
}
