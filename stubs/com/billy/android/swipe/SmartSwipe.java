// Stand-in for SmartSwipe (com.billy.android.swipe.SmartSwipe): wrap(view) gives the view swipe
// consumers; addConsumer attaches one (which then handles the view's over-scroll drags) and
// returns it for further setup.
package com.billy.android.swipe;

import android.view.View;

public final class SmartSwipe {

    private final View view;

    private SmartSwipe(View view) {
        this.view = view;
    }

    public static SmartSwipe wrap(View view) {
        return new SmartSwipe(view);
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        consumer.attach(view);
        return consumer;
    }
}
