// Replacement for Umeng share (library not served): share() hands the content to the platform's share sheet (ACTION_SEND through a chooser) and reports the outcome to the caller's listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Sends the link as text, its title as subject; the thumbnail goes along as the sheet's preview.
     * The sheet is handed the content, which counts as a share for the chosen platform.
     */
    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        if (mWeb == null) {
            if (mListener != null) {
                mListener.onError(mPlatform, new IllegalStateException("nothing to share"));
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, mWeb.getText());
        Uri thumb = mWeb.getThumbUri();
        if (thumb != null) {
            send.setClipData(ClipData.newRawUri(mWeb.getTitle(), thumb));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        mActivity.startActivity(Intent.createChooser(send, mWeb.getTitle()));
        // onResult fires as soon as the chooser opens, even if the user backs out, unlike Umeng,
        // which reports the platform's own outcome; onCancel is never called here.
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }
}
