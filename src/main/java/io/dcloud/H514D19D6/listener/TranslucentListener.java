/*
 * Single-method callback receiving an integer flagWidth through onTranslucent.
 */
package io.dcloud.H514D19D6.listener;

public interface TranslucentListener {
    void onTranslucent(int flagWidth);
}
