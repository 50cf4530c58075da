package com.netease.gslb.core.network;

import android.app.Application;

import io.dcloud.H514D19D6.App.MyApplication;

/**
 * The application the network helpers work with.
 */
public class ApplicationHolder {

    public static Application getApplication() {
        return MyApplication.getInstance();
    }
}
