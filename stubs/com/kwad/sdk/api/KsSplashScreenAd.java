// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api.KsSplashScreenAd): a splash ad. The stand-in never loads
// one (see KsLoadManager).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();
    }

    View getView(Context context, SplashScreenAdInteractionListener listener);
}
