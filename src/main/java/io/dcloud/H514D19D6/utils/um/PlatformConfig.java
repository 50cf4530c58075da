/*
 * Static setters for login platform IDs, secrets and file-provider names; every body is empty, so
 * calls store nothing.
 */
package io.dcloud.H514D19D6.utils.um;

public class PlatformConfig {
    //微信登录
    public static void setWeixin(String WX_APP_ID, String WX_SECRET) {
    }

    //QQ 登录
    public static void setQQZone(String QQ_APP_ID, String QQ_SECRET) {
    }

    public static void setWXFileProvider(String wxFileProvider) {

    }

    public static void setQQFileProvider(String qqFileProvider) {

    }
}
