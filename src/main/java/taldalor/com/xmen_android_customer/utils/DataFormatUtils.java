/*
 * Turns epoch milliseconds into date strings at four levels of detail, all through one helper.
 */
package taldalor.com.xmen_android_customer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats millisecond timestamps in the device's time zone.
 */
public class DataFormatUtils {

    public static String getYMDHMS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getYMDHM(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String getYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getYM(long time) {
        return format("yyyy-MM", time);
    }

    private static String format(String pattern, long time) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; it uses the default
        // locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
