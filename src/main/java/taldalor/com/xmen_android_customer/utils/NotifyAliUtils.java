/*
 * Builds view intents on the Alipay URI scheme. One method only asks the package manager whether
 * any app resolves the scheme; the other launches that app with the order's QR URL wrapped as a
 * parameter. Callers can check first, and the launcher still falls back to a toast if no activity
 * handles the intent.
 */
package taldalor.com.xmen_android_customer.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an Alipay QR-code payment to the Alipay app. Nothing here reports a payment: the screens
 * that call it ask the backend (checkOrderPayStatus) when the user comes back.
 */
public class NotifyAliUtils {

    private static final String ALIPAY_SCHEME = "alipayqr://platformapi/startapp?saId=10000007&qrcode=";
    private static final String ALIPAY_QR_HOST = "https://qr.alipay.com/";

    /**
     * True when an installed app handles the Alipay scheme.
     */
    public static boolean hasInstalledAlipayClient(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY_SCHEME));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens the Alipay app on the payment code, given the last path segment of the order's QR-code URL.
     */
    public static void startAlipayClient(Activity activity, String qrCode) {
        // The whole QR URL is percent-encoded so that its colon and slashes stay inside the qrcode
        // parameter instead of splitting the scheme URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY_SCHEME + Uri.encode(ALIPAY_QR_HOST + qrCode)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("请安装支付宝支付");
        }
    }
}
