// Replacement for AgentWeb (not served by any registry), written from the app's callers.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Ties the WebView to its screen's life.
 */
public class WebLifeCycle {

    private final WebView mWebView;

    WebLifeCycle(WebView webView) {
        mWebView = webView;
    }

    /**
     * Stops the page and frees the WebView; call from the screen's onDestroy.
     */
    public void onDestroy() {
        mWebView.stopLoading();
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
