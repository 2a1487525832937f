// Replacement for Umeng share (library not served): the share targets the app names, reported back to the caller's listener.
package com.umeng.socialize.bean;

/**
 * Only two targets, unlike Umeng's many.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
