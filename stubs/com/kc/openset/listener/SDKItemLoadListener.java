// Stand-in for the OpenSet ad SDK (com.kc.openset.listener.SDKItemLoadListener): load outcome of one ad source.
package com.kc.openset.listener;

public interface SDKItemLoadListener {
    void onLoad(String platform);

    void onerror();
}
