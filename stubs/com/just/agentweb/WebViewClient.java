// Replacement for AgentWeb (not served by any registry), written from the app's callers.
package com.just.agentweb;

/**
 * The page callbacks a caller hands to AgentWeb, which passes them on from its own client.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
