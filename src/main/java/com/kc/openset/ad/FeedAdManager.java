package com.kc.openset.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;
import com.kc.openset.listener.SDKItemLoadListener;

/**
 * Binds loaded feed/banner ads to their containers. This build serves no ads: a banner is
 * reported as not filled, so the page goes on without it.
 */
public class FeedAdManager {

    public void bindBannerAd(Activity activity, String userId, String adSlotId, TTNativeExpressAd ad, ViewGroup container,
                             OSETListener adListener, SDKItemLoadListener loadListener) {
        if (container != null) {
            container.removeAllViews();
        }
        if (adListener != null) {
            adListener.onItemError("nofill", "no ad");
        }
        if (loadListener != null) {
            loadListener.onerror();
        }
    }
}
