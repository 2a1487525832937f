// Replacement for AgentWeb (not served by any registry), written from the app's callers.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

/**
 * AgentWeb's own page client: keeps web links in the WebView, decides about links to other apps,
 * shows the error view when the main page fails, and passes the callbacks on to the caller's
 * client.
 */
public class DefaultWebClient extends android.webkit.WebViewClient {

    /**
     * How links that other apps handle (tel:, weixin:, ...) are treated.
     */
    public enum OpenOtherPageWays {
        /** Never open another app. */
        DISALLOW
    }

    private final Activity mActivity;
    private final AgentWeb mAgentWeb;
    private final android.webkit.WebViewClient mDelegate;
    private final boolean mOpenOtherPages;
    private final boolean mInterceptUnknownUrl;

    DefaultWebClient(Activity activity, AgentWeb agentWeb, android.webkit.WebViewClient delegate,
                     boolean openOtherPages, boolean interceptUnknownUrl) {
        mActivity = activity;
        mAgentWeb = agentWeb;
        mDelegate = delegate;
        mOpenOtherPages = openOtherPages;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("javascript")) {
            return mDelegate != null && mDelegate.shouldOverrideUrlLoading(view, url);
        }
        if (mOpenOtherPages) {
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } catch (ActivityNotFoundException e) {
                // No app takes it: treated as unknown below.
            }
        }
        // A link the WebView can't show and no app opens: intercepted, or left to fail in the page.
        return !mOpenOtherPages || mInterceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mDelegate != null) {
            mDelegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mDelegate != null) {
            mDelegate.onPageFinished(view, url);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Called for main-page failures only.
        mAgentWeb.showErrorView();
        if (mDelegate != null) {
            mDelegate.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
