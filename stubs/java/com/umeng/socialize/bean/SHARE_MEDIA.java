// Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize.bean, not served): the share platforms the
// app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four of the many platforms in Umeng's enum are listed here.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
