/*
 * Receives the result of a rewarded video ad request. It stores the first ad in the shared session
 * and forwards the ad's playback, reward and close events to the caller's video listener. Close,
 * end and reward events carry the key that AdTracker.getRewardKey returns for the slot. When
 * withUserId is set, play start also sends the slot id to a reward input service. When the
 * session's serverVerify flag is set, reward verification is reported as well. Request errors,
 * empty results and playback errors all end in the load listener's onerror().
 */
package com.kc.openset.ad;

import android.app.Activity;
import android.util.Log;

import com.kc.openset.OSETVideoListener;
import com.kc.openset.listener.SDKItemLoadListener;
import com.kc.openset.log.AdLogger;
import com.kc.openset.track.AdTracker;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class KsRewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener{

    public final Activity activity;
    public final String adSlotId;
    public final String userId;
    public final OSETVideoListener videoListener;
    public final SDKItemLoadListener loadListener;
    /**
     * The session object is named adManager here. Its userId and serverVerify fields are read when
     * each event fires, not at construction, so later changes to them take effect.
     */
    public final AdSession adManager;
    /**
     * When true, the start of playback also sends a request to the reward input service.
     */
    public final boolean withUserId;

    public KsRewardVideoLoadListener(AdSession adManager, Activity activity, String adSlotId, String userId, OSETVideoListener videoListener, SDKItemLoadListener loadListener, boolean withUserId) {
        this.adManager = adManager;
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.videoListener = videoListener;
        this.loadListener = loadListener;
        this.withUserId = withUserId;
    }

    /**
     * 拉取广告失败
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void onError(final int code, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdTracker.trackError("http://collector.example/error/log",activity,adSlotId,userId,4,"kuaishou",code+"");
                AdLogger.logError("showRewardVideoError","code:K" + code + "---code:message:" + msg);
                // The caller sees the code with a "ks" prefix. For example, 40003 becomes
                // "ks40003".
                videoListener.onItemError("ks" + code,msg);
                loadListener.onerror();
            }
        });
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
        if (adList != null && adList.size()>0){
            Log.e("oset-reward","onRewardVideoAdLoad-1");
            AdTracker.trackEvent("http://collector.example/track/event/request_success",activity,adSlotId,userId,4,"kuaishou");
            // Only the first ad is kept, and it overwrites any earlier rewardVideoAd in the
            // session.
            adManager.rewardVideoAd = adList.get(0);
            adManager.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdTracker.trackEvent("http://collector.example/track/event/click",activity,adSlotId,userId,4,"kuaishou");
                            videoListener.onClick();
                        }
                    });
                }
                @Override
                public void onPageDismiss() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdTracker.trackEvent("http://collector.example/track/event/close",activity,adSlotId,userId,4,"kuaishou");
                            // The same slot reward key is passed here, at video end, and with
                            // onReward.
                            videoListener.onClose(AdTracker.getRewardKey(adSlotId));
                        }
                    });
                }
                @Override
                public void onVideoPlayError(final int code, final int extra) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdLogger.logError("showRewardVideoError","code:K" + code + "---code:message:" + extra);
                            // Playback errors reach only the load listener, not the video
                            // listener.
                            loadListener.onerror();
                        }
                    });
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.e("oset-reward","onVideoPlayEnd-1");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoListener.onVideoEnd(AdTracker.getRewardKey(adSlotId));
                        }
                    });
                    Log.e("oset-reward","onVideoPlayEnd-2");
                }

                @Override
                public void onVideoPlayStart() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (withUserId)
                            {
                                // The request argument is the slot id, extended with the session's
                                // user id when that id is non-empty. For example, slot "s1" and
                                // user "u9" give "s1?userId=u9", while a null or empty user id
                                // leaves just "s1".
                                String url = adSlotId;
                                if (adManager.userId != null && !adManager.userId.equals(""))
                                    url = adSlotId+"?userId="+adManager.userId;
                                AdTracker.requestUrl("https://rewards.example/reward/input/",url);
                            }
                            // The impression is tracked, and onShow() then onVideoStart() are
                            // called, only after the optional reward input request has been
                            // issued.
                            AdTracker.trackEvent("http://collector.example/track/event/imp",activity,adSlotId,userId,4,"kuaishou");
                            videoListener.onShow();
                            videoListener.onVideoStart();
                        }
                    });
                }

                @Override
                public void onVideoSkipToEnd(long l) {

                }

                @Override
                public void onRewardVerify() {
                    // With server verification enabled, the verification report is made before the
                    // reward is delivered. It runs on the thread that delivered the callback, not
                    // the UI thread.
                    if (adManager.serverVerify){
                        AdTracker.reportRewardVerify(adManager.userId,adSlotId);
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoListener.onReward(AdTracker.getRewardKey(adSlotId));
                        }
                    });
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }
            });
            // Load success is announced on the calling thread, after the interaction listener is
            // attached.
            loadListener.onLoad("kuaishou");
            videoListener.onLoad();
            Log.e("oset-reward","onRewardVideoAdLoad-2");
        }else{
            // A null or empty list is tracked with a fixed error code in place of an SDK code. It
            // is reported to the caller with the bare "ks" code.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdTracker.trackError("http://collector.example/error/log",activity,adSlotId,userId,4,"kuaishou","ks_shuju_null");
                    AdLogger.logError("showRewardVideoError","code:K---code:message:数据为空");
                    videoListener.onItemError("ks","数据为空");
                    loadListener.onerror();
                }
            });
        }
    }



}
