/*
 * Opens whatever app handles geo: URIs at the given point, and shows a toast when no such app is
 * installed.
 */
package taldalor.com.xmen_android_customer.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TransferNavigationUtils {

    /**
     * Hands the destination to the installed map app through a geo: intent.
     */
    public static void GaodeNavigation(Context context, double lat, double lng) {
        // The q part marks the point as a query: lat 31.2 and lng 121.5 give
        // geo:31.2,121.5?q=31.2,121.5.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("请安装地图应用");
        }
    }
}
