/*
 * Callback to show a tip view, or to add one anchored to a target view at a position.
 */
package io.dcloud.H514D19D6.listener;

import android.view.View;

public interface ShowTipViewListener {

    void showTipView();

    void addTipView(View view, View target, int position);

}
