// Stand-in for Umeng Share (com.umeng.socialize.bean.SHARE_MEDIA): share platforms, with the app each needs.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    /** The package of the app that performs the share. */
    public String getPackageName() {
        return packageName;
    }
}
