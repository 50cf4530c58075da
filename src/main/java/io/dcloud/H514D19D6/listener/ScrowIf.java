/*
 * Callback that hands a View to onBindScrow for the implementer to attach to.
 */
package io.dcloud.H514D19D6.listener;

import android.view.View;

/**
 * 滑动监听
 */
public interface ScrowIf {

    void onBindScrow(View rv);

}
