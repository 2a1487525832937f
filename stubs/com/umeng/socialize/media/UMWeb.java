// Replacement for Umeng share's web link (library not served): the link with its title, description and thumbnail, shared as text.
package com.umeng.socialize.media;

import android.net.Uri;
import android.text.TextUtils;

public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public String getTitle() {
        return mTitle;
    }

    public Uri getThumbUri() {
        return mThumb == null ? null : mThumb.getUri();
    }

    /**
     * The text that goes out: title, description and link, one a line, leaving out the empty ones.
     */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{mTitle, mDescription, mUrl}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        return text.toString();
    }
}
