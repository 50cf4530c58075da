// Stand-in for the OpenSet ad SDK (com.kc.openset.OSETDrawInformationListener): events of a draw (video feed) ad.
package com.kc.openset;

import android.view.View;

import java.util.List;

public interface OSETDrawInformationListener {
    void loadSuccess(List<View> views);

    void onAdShow(View view);

    void onAdClicked(View view);

    void onItemError(String code, String message);

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onVideoAdComplete();
}
