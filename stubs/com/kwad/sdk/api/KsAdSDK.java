// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsAdSDK): entry point; its loader finds no ad.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        private void post(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(NO_AD, "no ad");
                    }
                }
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(NO_AD, "no ad");
                    }
                }
            });
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(NO_AD, "no ad");
                    }
                }
            });
        }
    };

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
