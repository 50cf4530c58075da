/*
 * Linear layout manager whose canScrollVertically always returns true, whatever the orientation or
 * content.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {
    public CustomLayoutManager(Context context) {
        super(context);
    }
    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
