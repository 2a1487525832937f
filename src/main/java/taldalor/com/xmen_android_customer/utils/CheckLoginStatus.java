/*
 * Decides login state from the token and member id kept by SPManger.
 */
package taldalor.com.xmen_android_customer.utils;

import android.text.TextUtils;

import taldalor.com.xmen_android_customer.config.SPManger;

public class CheckLoginStatus {
    /**
     * Logged in means a stored token and a stored member id; logging out resets them to "" and -1.
     */
    public static boolean isLogined() {
        // Either reset value alone, an empty token or id -1, means logged out.
        return !TextUtils.isEmpty(SPManger.getTokenValue()) && SPManger.getMemberId() != -1;
    }
}
