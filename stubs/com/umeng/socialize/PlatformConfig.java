// Replacement for Umeng share (library not served): the platform's share sheet needs no platform keys, so they are accepted and not used.
package com.umeng.socialize;

/**
 * Discards the keys, unlike Umeng, which stores them for WeChat.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
