// Stand-in for the OpenSet ad SDK (com.kc.openset.OSETVideoListener): events of a video ad; key is the reward key.
package com.kc.openset;

public interface OSETVideoListener {
    void onLoad();

    void onShow();

    void onClick();

    void onVideoStart();

    void onVideoEnd(String key);

    void onReward(String key);

    void onClose(String key);

    void onItemError(String code, String message);
}
