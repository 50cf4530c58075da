// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsLoadManager): ad loading. There is no ad server here: only the
// listener types the app implements are here; nothing in the app loads an ad.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    int NO_AD = 40003;

    interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }



}
