/*
 * Turns a draw-feed express ad response into views for the caller. On success, each returned ad
 * gets a video listener and an interaction listener, is rendered, and has its view collected. The
 * whole list of views is then handed over in one loadSuccess call on the UI thread. Play, pause,
 * resume, completion, click and show events are forwarded to the draw listener on the UI thread,
 * and clicks and shows are also tracked. Failures are tracked or logged and end in the load
 * listener's onerror().
 */
package com.kc.openset.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kc.openset.OSETDrawInformationListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.log.AdLogger;
import com.kc.openset.track.AdTracker;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedLoadListener implements TTAdNative.NativeExpressAdListener {
    public final Activity activity;
    public final String adSlotId;
    public final String userId;
    public final OSETDrawInformationListener drawListener;
    public final SDKItemLoadListener loadListener;

    /**
     * The manager argument is not kept. The listener depends only on the activity, the ids and the
     * two listeners.
     */
    public DrawFeedLoadListener(FeedAdManager feedAdManager, Activity activity, String adSlotId, String userId, OSETDrawInformationListener drawListener, SDKItemLoadListener loadListener) {
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.drawListener = drawListener;
        this.loadListener = loadListener;
    }

    @Override
    public void onError(final int code, final String message) {
        // Tracks the failure with the request's code, logs it, and reports it to the draw listener
        // with the code prefixed before signalling the load listener. For example, 40001 becomes
        // "csj40001".
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackError("http://collector.example/error/log", activity, adSlotId, userId, 6, "chuanshanjia", code + "");
                AdLogger.logError("showDrawFeed_onError", "code:B" + code + "--message:B" + message);
                drawListener.onItemError("csj" + code, message);
                loadListener.onerror();
            }
        });
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // Results that arrive after the activity is destroyed or finishing are dropped as a failed
        // load. The version check keeps isDestroyed() from being called below API 17.
        if (this.activity == null || (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && this.activity.isDestroyed()) || this.activity.isFinishing()) {
            loadListener.onerror();
            return;
        }
        // A null or empty result is logged and counts as a failed load.
        if (list == null || list.isEmpty() || list.size() == 0) {
            AdLogger.logError("showDrawFeed_onDrawFeedAdLoad", "code:B数量为0");
            loadListener.onerror();
            return;
        }
        // The success event is tracked once per response, not once per ad.
        AdTracker.trackEvent("http://collector.example/track/event/request_success", activity, adSlotId, userId, 6, "chuanshanjia");
        // Filled in the same order as the response list, so the view at index i belongs to list
        // item i.
        final List<View> expressViews = new ArrayList<>();
        for (TTNativeExpressAd ad : list) {
            // Each ad gets its own listener instances, so each callback captures that ad and can
            // reach its express view.
            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoAdStartPlay() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drawListener.onVideoAdStartPlay();
                        }
                    });
                }

                @Override
                public void onVideoAdPaused() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drawListener.onVideoAdPaused();
                        }
                    });
                }

                @Override
                public void onVideoAdContinuePlay() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drawListener.onVideoAdContinuePlay();
                        }
                    });
                }

                @Override
                public void onProgressUpdate(long l, long l1) {

                }

                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    AdLogger.logError("showDrawFeed_onVideoError", "code:B" + errorCode + "--message:B" + extraCode);
                    // For this one error pair, the ad's view is re-attached: every child of its
                    // current parent is removed and the view is added back alone. Any other pair
                    // is only logged and signalled as a failure.
                    if (errorCode == 1 && extraCode == -38) {
                        ViewGroup parent = (ViewGroup) ad.getExpressAdView().getParent();
                        parent.removeAllViews();
                        parent.addView(ad.getExpressAdView());
                    }
                    // Reached for every video error, including the re-attach case, so the load
                    // listener hears of each playback failure.
                    loadListener.onerror();
                }

                @Override
                public void onVideoAdComplete() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            drawListener.onVideoAdComplete();
                        }
                    });
                }

                @Override
                public void onClickRetry() {

                }
            });
            ad.setCanInterruptVideoPlay(true);
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Click tracking runs before the caller is told, and the caller
                            // receives the same view the SDK reported.
                            AdTracker.trackEvent("http://collector.example/track/event/click", activity, adSlotId, userId, 6, "chuanshanjia");
                            drawListener.onAdClicked(view);
                        }
                    });
                }

                @Override
                public void onAdShow(View view, int i) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdTracker.trackEvent("http://collector.example/track/event/imp", activity, adSlotId, userId, 6, "chuanshanjia");
                            drawListener.onAdShow(view);
                        }
                    });
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {

                }

                @Override
                public void onRenderFail(View view, String s, int i) {

                }

                @Override
                public void onAdDismiss() {

                }
            });
            // The view is collected before render() is called, and the render callbacks above do
            // nothing, so the list never depends on a render result.
            expressViews.add(ad.getExpressAdView());
            ad.render();
        }
        // Posted once after the loop, so loadSuccess receives every view together without waiting
        // for any render callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drawListener.loadSuccess(expressViews);
            }
        });
    }
}
