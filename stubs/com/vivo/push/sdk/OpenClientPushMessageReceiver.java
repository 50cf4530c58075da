// Stand-in for the vivo push SDK (com.vivo.push.sdk.OpenClientPushMessageReceiver): the receiver an app extends. It
// gets broadcasts with action ACTION (declare the subclass in the manifest with that action) and hands them to
// the callbacks below. Only PushClient.turnOnPush or a test sends such a broadcast.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

import java.io.Serializable;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.pushclient.action.RECEIVE";
    public static final String EXTRA_REG_ID = "vivo_reg_id";
    public static final String EXTRA_PAYLOAD = "vivo_payload";

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        Serializable payload = intent.getSerializableExtra(EXTRA_PAYLOAD);
        if (payload instanceof UnvarnishedMessage) {
            onTransmissionMessage(context, (UnvarnishedMessage) payload);
        } else if (payload instanceof UPSNotificationMessage) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) payload);
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
