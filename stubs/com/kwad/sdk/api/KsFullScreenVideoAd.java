// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsFullScreenVideoAd): a full-screen video ad. The stand-in
// never loads one (see KsLoadManager).
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
}
