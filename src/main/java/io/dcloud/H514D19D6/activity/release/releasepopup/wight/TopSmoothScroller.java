/*
 * A RecyclerView smooth scroller that, on both axes, aligns the target view with the start edge of
 * the list rather than the nearest visible edge.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.wight;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
