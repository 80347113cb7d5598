// Stand-in for the UMeng share SDK (not served): keeps the platform keys and the FileProvider authority
// through which ShareAction hands files to other apps.
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId;
    static String weixinAppSecret;
    static String fileProviderAuthority;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        fileProviderAuthority = authority;
    }
}
