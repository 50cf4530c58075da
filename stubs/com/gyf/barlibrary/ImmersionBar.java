// Stand-in for ImmersionBar 2 (com.gyf.barlibrary), not served by any registry here: hands every call on to
// ImmersionBar 3 (com.gyf.immersionbar, served), which does the status bar work.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar mBar;
    private final Fragment mFragment;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar, Fragment fragment) {
        mBar = bar;
        mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity), null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment), fragment);
    }

    /** adds the status bar's height to the given view, so it stands in for the status bar */
    public static void setStatusBarView(Activity activity, View view) {
        com.gyf.immersionbar.ImmersionBar.setStatusBarView(activity, view);
    }

    /** colour resource id */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mBar.statusBarColor(statusBarColorRes);
        return this;
    }

    /** colour as text, e.g. "#F5F5F5" */
    public ImmersionBar statusBarColor(String statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mBar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar reset() {
        mBar.reset();
        return this;
    }

    public void init() {
        mBar.init();
    }

    /** ImmersionBar 3 releases an activity's bar by itself when the activity is destroyed; a fragment's is released here */
    public void destroy() {
        if (mFragment != null) com.gyf.immersionbar.ImmersionBar.destroy(mFragment);
    }
}
