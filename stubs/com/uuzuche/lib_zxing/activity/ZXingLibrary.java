// Replacement for lib_zxing (not served by any registry), written from the app's callers.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

/**
 * Library set-up called once from the application.
 */
public class ZXingLibrary {

    /**
     * The library sizes its scanner frame from the display; the app has no scanner screen and
     * only generates QR codes (CodeUtils), which need no set-up, so there is nothing to record.
     */
    public static void initDisplayOpinion(Context context) {
    }
}
