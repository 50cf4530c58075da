/*
 * Receives the result of a banner express ad request and passes it on. A request failure is
 * tracked, logged and reported to both the caller's listener and the load listener. A usable
 * result is handed to the feed ad manager and then rendered. Each failed path, including a dead
 * activity or an empty result, ends in the load listener's onerror(), so whatever drives the load
 * is always told.
 */
package com.kc.openset.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.log.AdLogger;
import com.kc.openset.track.AdTracker;

import java.util.List;

public class BannerExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final Activity activity;
    public final FeedAdManager adManager;
    public final String adSlotId;
    public final String userId;
    public final OSETListener adListener;
    public final SDKItemLoadListener loadListener;
    public final ViewGroup container;

    public BannerExpressLoadListener(FeedAdManager feedAdManager, Activity activity, String adSlotId, String userId, OSETListener adListener, SDKItemLoadListener loadListener, ViewGroup container) {
        this.adManager = feedAdManager;
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.adListener = adListener;
        this.loadListener = loadListener;
        this.container = container;
    }

    @Override
    public void onError(final int code, final String message) {
        // Posted to the UI thread so the caller's listener runs there. The item error code gets a
        // prefix, e.g. code 40001 becomes "csj40001", while the log marks the code and message
        // with B.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackError("http://collector.example/error/log", activity, adSlotId, userId, 1, "chuanshanjia", code + "");
                AdLogger.logError("showBannerError", "code:B" + code + "---message:B" + message);
                adListener.onItemError("csj" + code, message);
                loadListener.onerror();
            }
        });
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A destroyed or finishing activity cannot show the ad, so this counts as a failed load.
        // isDestroyed() exists only from API 17, hence the version guard before it.
        if (activity == null || (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) || activity.isFinishing()) {
            loadListener.onerror();
            return;
        }
        // A null or empty result counts as a failed load.
        if (ads == null || ads.size() == 0) {
            loadListener.onerror();
            return;
        }
        AdTracker.trackEvent("http://collector.example/track/event/request_success", activity, adSlotId, userId, 1, "chuanshanjia");
        //正常只取一个广告
        adManager.bindBannerAd(activity, userId, adSlotId, ads.get(0), container, adListener, loadListener);
        // render() is called after bindBannerAd, so whatever the manager attaches to the ad is in
        // place when rendering starts.
        ads.get(0).render();
    }
}
