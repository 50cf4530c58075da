/*
 * Receives a splash ad and puts its view into the given container. Click, show, show-error and
 * close events are forwarded to the caller's listener on the UI thread. A close can come from a
 * skip or from the natural end of the ad. A per-slot flag that AdTracker stores on skip stops the
 * end event from reporting a second close. Request errors are tracked, logged and reported to both
 * the caller's listener and the load listener.
 */
package com.kc.openset.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kc.openset.OSETListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.log.AdLogger;
import com.kc.openset.track.AdTracker;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class KsSplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final Activity activity;
    public final String adSlotId;
    public final String userId;
    public final OSETListener adListener;
    public final SDKItemLoadListener loadListener;
    public final ViewGroup container;

    /**
     * The session argument is not stored.
     */
    public KsSplashLoadListener(AdSession adSession, Activity activity, String adSlotId, String userId, OSETListener adListener, SDKItemLoadListener loadListener, ViewGroup container) {
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.adListener = adListener;
        this.loadListener = loadListener;
        this.container = container;
    }

    @Override
    public void onError(final int code, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackError("http://collector.example/error/log", activity, adSlotId, userId, 0, "kuaishou", code + "");
                AdLogger.logError("showSplashError", "code:K" + code + "---code:message:" + msg);
                // The caller's code gets a "ks" prefix. For example, 40003 becomes "ks40003".
                adListener.onItemError("ks" + code, msg);
                loadListener.onerror();
            }
        });
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        // The view is built with the interaction listener attached, so every later event of this
        // ad flows through the callbacks below.
        View view = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdTracker.trackEvent("http://collector.example/track/event/click", activity, adSlotId, userId, 0, "kuaishou");
                        adListener.onClick();
                    }
                });
            }

            @Override
            public void onAdShowError(final int code, final String extra) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdLogger.logError("splashError", "开屏广告显示错误" + code + " extra " + extra);
                        adListener.onError("K" + code, extra);
                    }
                });
            }

            @Override
            public void onAdShowStart() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdTracker.trackEvent("http://collector.example/track/event/imp", activity, adSlotId, userId, 0, "kuaishou");
                        adListener.onShow();
                    }
                });
            }

            @Override
            public void onAdShowEnd() {
                // Any non-empty flag stored for this slot stops the close here. The skip handler
                // stores such a flag, so after a skip the end event adds no second close. The
                // check runs before anything is posted.
                if (!AdTracker.getFlag(activity, adSlotId).equals("")) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdTracker.trackEvent("http://collector.example/track/event/close", activity, adSlotId, userId, 0, "kuaishou");
                        adListener.onClose();
                    }
                });
            }

            @Override
            public void onSkippedAd() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //跳过按钮被点击
                        AdTracker.saveFlag(activity, adSlotId, "111");
                        // The flag is saved before the close is reported, so any show-end check
                        // made after this point reports no further close.
                        AdTracker.trackEvent("http://collector.example/track/event/close", activity, adSlotId, userId, 0, "kuaishou");
                        adListener.onClose();
                    }
                });
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogCancel() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }
        });
        // Success is tracked only once the view exists. The view is added to the container
        // directly, on the thread that delivered the ad.
        AdTracker.trackEvent("http://collector.example/track/event/request_success", activity, adSlotId, userId, 0, "kuaishou");
        container.addView(view);
    }
}
