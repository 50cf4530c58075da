/*
 * Single-method callback that passes along a text string to share.
 */
package io.dcloud.H514D19D6.listener;

public interface ShareListener {

    void share(String text);


}
