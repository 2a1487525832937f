// Replacement for Umeng share (library not served): the share sheet is started without asking for a result, so there are no results to take back.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    /** The served Umeng common looks for this field to accept the share library (otherwise it toasts at start). */
    private static boolean isZyb;

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * The share sheet was not started for a result, so no activity result belongs to a share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
