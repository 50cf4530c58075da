// Stand-in for SmartSwipe's SpaceConsumer (com.billy.android.swipe.consumer): an over-scroll drag
// moves the whole view, leaving space behind it, and it slides back when released.
package com.billy.android.swipe.consumer;

import android.view.View;

import com.billy.android.swipe.SwipeConsumer;

public class SpaceConsumer extends SwipeConsumer {

    @Override
    protected void onSwipe(View view, float distance) {
        view.setTranslationY(distance);
    }

    @Override
    protected void onRelease(View view) {
        view.animate().translationY(0).setDuration(200).start();
    }
}
