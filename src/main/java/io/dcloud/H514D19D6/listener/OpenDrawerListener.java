/*
 * Single-method callback asking the implementer to open its side drawer.
 */
package io.dcloud.H514D19D6.listener;

/**
 * 打开侧屏
 */

public interface OpenDrawerListener {

    void openDrawer();

}
