/*
 * Handles a dislike choice on an information-feed express ad. It records a close event and passes
 * the ad's express view to the caller's listener, which decides what to remove. Cancelling or
 * showing the dislike dialog is ignored.
 */
package com.kc.openset.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETInformationListener;
import com.kc.openset.track.AdTracker;

public class ExpressDislikeCloseCallback implements TTAdDislike.DislikeInteractionCallback {
    public final TTNativeExpressAd expressAd;
    public final Activity activity;
    public final String adSlotId;
    public final String userId;
    public final OSETInformationListener infoListener;

    public ExpressDislikeCloseCallback(FeedAdManager feedAdManager, Activity activity, String adSlotId, String userId, OSETInformationListener informationListener, TTNativeExpressAd expressAd) {
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.infoListener = informationListener;
        this.expressAd = expressAd;
    }

    /**
     * 选择dislike
     */
    @Override
    public void onSelected(int i, String s, boolean b) {
        // Runs on the UI thread. Unlike the banner dislike handler, it neither clears a container
        // nor destroys the ad, and leaves both to whoever receives the view.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackEvent("http://collector.example/track/event/close", activity, adSlotId, userId, 5, "chuanshanjia");
                infoListener.onClose(expressAd.getExpressAdView());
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
