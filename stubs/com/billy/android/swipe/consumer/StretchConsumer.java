// Stand-in for SmartSwipe's StretchConsumer (com.billy.android.swipe.consumer): an over-scroll drag
// stretches the view vertically from the edge it is pulled at, and it springs back when released.
package com.billy.android.swipe.consumer;

import android.view.View;

import com.billy.android.swipe.SwipeConsumer;

public class StretchConsumer extends SwipeConsumer {

    @Override
    protected void onSwipe(View view, float distance) {
        int h = Math.max(1, view.getHeight());
        view.setPivotY(distance > 0 ? 0 : h);
        view.setScaleY(1f + Math.abs(distance) / h);
    }

    @Override
    protected void onRelease(View view) {
        view.animate().scaleY(1f).setDuration(200).start();
    }
}
