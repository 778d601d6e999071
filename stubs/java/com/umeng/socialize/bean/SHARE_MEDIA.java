/* Stand-in for Umeng share (not served by any registry): the platforms the app names. */
package com.umeng.socialize.bean;

/**
 * Only four platforms, whereas Umeng's enum names many more.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QZONE, SINA
}
