package com.kc.openset.ad;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;

/**
 * The state of one video-ad request: the loaded ad (kept for showing), the user it is for, and
 * whether the reward is to be verified with the server.
 */
public class AdSession {
    public KsRewardVideoAd rewardVideoAd;
    public KsFullScreenVideoAd fullScreenVideoAd;
    public String userId = "";
    public boolean serverVerify = false;
}
