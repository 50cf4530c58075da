/*
 * Receives the result of a full-screen video ad request. On success it stores the first ad in the
 * shared session object and wires that ad's click, dismiss, play and error events to the caller's
 * video listener. Request errors are tracked, logged and reported to the video listener. Request
 * errors, empty results and playback errors all end in the load listener's onerror(). Every
 * listener call made from an ad event is posted to the UI thread.
 */
package com.kc.openset.ad;

import android.app.Activity;

import com.kc.openset.OSETVideoListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.log.AdLogger;
import com.kc.openset.track.AdTracker;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class KsFullVideoLoadListener implements KsLoadManager.FullScreenVideoAdListener {
    public final Activity activity;
    public final String adSlotId;
    public final String userId;
    public final OSETVideoListener videoListener;
    public final SDKItemLoadListener loadListener;
    public final AdSession adSession;
    
    /**
     * The session is shared with the code that created this listener. The loaded ad is written
     * into it rather than returned.
     */
    public KsFullVideoLoadListener(AdSession adSession, Activity activity, String adSlotId,String userId,OSETVideoListener videoListener,SDKItemLoadListener loadListener)
    {
        this.adSession = adSession;
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.videoListener = videoListener;
        this.loadListener = loadListener;
    }

    @Override
    public void onError(final int code, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The failure is tracked with the numeric code as text and reported to the caller
                // with a "ks" prefix. For example, code 40003 becomes "ks40003".
                AdTracker.trackError("http://collector.example/error/log",activity,adSlotId,userId,3,"kuaishou",code+"");
                AdLogger.logError("showFullVideoError","code:K" + code + "---code:message:" + msg);
                videoListener.onItemError("ks" + code,msg);
                loadListener.onerror();
            }
        });
    }

    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
        // A null or empty list is reported to the load listener as an error.
        if (adList!= null && adList.size()>0){
            AdTracker.trackEvent("http://collector.example/track/event/request_success",activity,adSlotId,userId,3,"kuaishou");
            // Only the first ad is kept, and it replaces any ad already held in the session's
            // fullScreenVideoAd field.
            adSession.fullScreenVideoAd = adList.get(0);
            // The interaction listener is attached before the load is announced, so events from
            // the stored ad reach the video listener from the start.
            adSession.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdTracker.trackEvent("http://collector.example/track/event/click",activity,adSlotId,userId,3,"kuaishou");
                            videoListener.onClick();
                        }
                    });
                }

                @Override
                public void onPageDismiss() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdTracker.trackEvent("http://collector.example/track/event/close",activity,adSlotId,userId,3,"kuaishou");
                            // Close passes an empty string, where the rewarded video listener
                            // passes a reward key.
                            videoListener.onClose("");
                        }
                    });
                }

                @Override
                public void onVideoPlayError(final int code ,final  int extra) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdLogger.logError("showFullVideoError","code:K" + code + "---code:message:" + extra);
                            loadListener.onerror();
                        }
                    });
                }

                @Override
                public void onVideoPlayEnd() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoListener.onVideoEnd("");
                        }
                    });
                }

                @Override
                public void onVideoPlayStart() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdTracker.trackEvent("http://collector.example/track/event/imp",activity,adSlotId,userId,3,"kuaishou");
                            videoListener.onShow();
                            videoListener.onVideoStart();
                        }
                    });
                }

                @Override
                public void onSkippedVideo() {

                }
            });
            // Success goes to the load listener with the source name first, then to the video
            // listener. Unlike the event callbacks, these two run on the calling thread.
            loadListener.onLoad("kuaishou");
            videoListener.onLoad();
        } else {
            // Nothing is tracked on this path, and the video listener is not called.
            loadListener.onerror();
        }
    }
}
