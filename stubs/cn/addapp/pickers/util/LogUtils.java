// Replacement for cn.addapp pickers (not served by any registry), written from the app's callers.
package cn.addapp.pickers.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils {

    /**
     * The throwable's stack trace as printed.
     */
    public static String toStackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
