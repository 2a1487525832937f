// Stand-in for Umeng share (library not served; there is no sharing service here): platform keys are accepted and not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
