// Replacement for AgentWeb (not served by any registry), written from the app's callers.
package com.just.agentweb;

/**
 * The browser-UI callbacks a caller hands to AgentWeb, which passes them on from its own client.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
