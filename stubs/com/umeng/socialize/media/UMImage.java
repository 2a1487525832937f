// Replacement for Umeng share's image (library not served): the image the caller gave, kept as a Uri (its URL, or the app's drawable resource) for the share sheet.
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

public class UMImage {

    private final Uri mUri;

    public UMImage(Context context, String url) {
        mUri = url == null ? null : Uri.parse(url);
    }

    public UMImage(Context context, int resId) {
        mUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public Uri getUri() {
        return mUri;
    }
}
