/*
 * Short toasts shown through the application context, so callers need no activity at hand. The int
 * overload takes a string resource id.
 */
package taldalor.com.xmen_android_customer.utils;

import android.widget.Toast;

import taldalor.com.xmen_android_customer.application.AnXinWuYouAppliction;

public class ToastUtils {
    /**
     * Shows a short toast through the application context.
     */
    public static void showShortToast(String msg) {
        Toast.makeText(AnXinWuYouAppliction.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        Toast.makeText(AnXinWuYouAppliction.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
