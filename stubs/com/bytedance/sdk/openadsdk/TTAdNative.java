// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk.TTAdNative): ad loading. There is no ad server
// here: only the listener type the app implements
// is here; nothing in the app loads an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    int NO_AD = 20001;

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }



}
