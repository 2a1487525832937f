// Replacement for AgentWeb (not served by any registry), written from the app's callers.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * The WebView that AgentWeb made.
 */
public class WebCreator {

    private final WebView mWebView;

    WebCreator(WebView webView) {
        mWebView = webView;
    }

    public WebView getWebView() {
        return mWebView;
    }
}
