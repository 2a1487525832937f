// Stand-in for Umeng share (library not served; there is no sharing service here): an image to share, by URL or resource; nothing is sent, so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
