/*
 * Opens the system message screen in a new task whenever a broadcast with action
 * com.android.broadcast.RECEIVER_ACTION arrives, and logs its "data" extra.
 */
package io.dcloud.H514D19D6.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;

import org.xutils.common.util.LogUtil;

public class GeTuiReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.android.broadcast.RECEIVER_ACTION")) {
            LogUtil.e("通知进来了" + intent.getStringExtra("data"));
            Intent i = new Intent(context, SytemsMesActivity.class);
            // NEW_TASK is required because a receiver's context is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
