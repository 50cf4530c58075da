// Stand-in for the OpenSet ad SDK (com.kc.openset.OSETListener): events of a banner/splash ad.
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String message);

    void onItemError(String code, String message);
}
