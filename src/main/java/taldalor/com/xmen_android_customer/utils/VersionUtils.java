/*
 * Reads this package's own versionCode through the package manager with no extra flags, since only
 * the code is needed.
 */
package taldalor.com.xmen_android_customer.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * The installed version code of this app; 0 if the package can't be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
