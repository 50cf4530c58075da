/*
 * Handles the user's dislike choice on a banner express ad. Once a reason is picked, the ad's view
 * is removed from its container, the caller is told the ad closed, and the ad is released.
 * Cancelling or showing the dislike dialog does nothing.
 */
package com.kc.openset.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;
import com.kc.openset.track.AdTracker;

public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final Activity activity;
    public final String adSlotId;
    public final String userId;
    public final ViewGroup container;
    public final OSETListener adListener;
    public final TTNativeExpressAd expressAd;

    /**
     * The manager argument is accepted but not stored. Only the other values are kept for the
     * selection callback.
     */
    public BannerDislikeCallback(FeedAdManager feedAdManager, Activity activity, String adSlotId, String userId, ViewGroup container, OSETListener adListener, TTNativeExpressAd expressAd) {
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.container = container;
        this.adListener = adListener;
        this.expressAd = expressAd;
    }

    /**
     * 选择dislike
     */
    @Override
    public void onSelected(int i, String s, boolean b) {
        // All work is posted to the UI thread because it removes views and calls the caller's
        // listener. The container is emptied before destroy(), so no released ad view stays
        // attached.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackEvent("http://collector.example/track/event/click", activity, adSlotId, userId, 1, "chuanshanjia");
                container.removeAllViews();
                adListener.onClose();
                expressAd.destroy();
            }
        });
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onShow() {

    }
}
