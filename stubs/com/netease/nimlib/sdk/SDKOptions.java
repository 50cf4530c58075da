// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.SDKOptions): options given to NIMClient.init.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
}
