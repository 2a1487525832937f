// Stand-in for Umeng share (library not served; there is no sharing service here): no share client runs, so there are no results to take back.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Nothing was sent to a share client, so no activity result belongs to a share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
