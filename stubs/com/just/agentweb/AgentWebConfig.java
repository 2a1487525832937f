// Replacement for AgentWeb (not served by any registry), written from the app's callers.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {

    /**
     * Deletes the WebView's disk cache in the app's cache folder.
     */
    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(new File(context.getCacheDir(), "WebView"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
