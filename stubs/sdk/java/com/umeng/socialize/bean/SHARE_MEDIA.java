/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry serves.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
