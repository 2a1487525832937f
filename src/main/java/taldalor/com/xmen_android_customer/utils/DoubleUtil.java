/*
 * Adds, subtracts or multiplies two doubles in decimal, then converts the result back to double.
 */
package taldalor.com.xmen_android_customer.utils;

import java.math.BigDecimal;

/**
 * Price arithmetic through BigDecimal on the decimal strings of the values, so 0.1 + 0.2 gives 0.3.
 */
public class DoubleUtil {

    public static double sum(double v1, double v2) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 enters as exactly 0.1 rather
        // than its binary value.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
