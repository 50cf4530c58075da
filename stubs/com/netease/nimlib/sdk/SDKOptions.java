// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.SDKOptions): options given to NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public String appKey;
    /** Vendor push channels; without it the SDK registers with no vendor push. */
    public MixPushConfig mixPushConfig;
}
