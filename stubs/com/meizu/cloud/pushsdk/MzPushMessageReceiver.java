// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk.MzPushMessageReceiver): the receiver an app extends. It
// gets broadcasts with action ACTION (declare the subclass in the manifest with that action) and hands them to
// the callbacks below. Only PushManager.register or a test sends such a broadcast.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.io.Serializable;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.meizu.flyme.push.intent.MESSAGE";
    /** "arrived" or "clicked" for a MzPushMessage payload. */
    public static final String EXTRA_KIND = "mz_kind";
    public static final String EXTRA_PAYLOAD = "mz_payload";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable payload = intent.getSerializableExtra(EXTRA_PAYLOAD);
        if (payload instanceof RegisterStatus) {
            onRegisterStatus(context, (RegisterStatus) payload);
        } else if (payload instanceof PushSwitchStatus) {
            onPushStatus(context, (PushSwitchStatus) payload);
        } else if (payload instanceof SubTagsStatus) {
            onSubTagsStatus(context, (SubTagsStatus) payload);
        } else if (payload instanceof SubAliasStatus) {
            onSubAliasStatus(context, (SubAliasStatus) payload);
        } else if (payload instanceof UnRegisterStatus) {
            onUnRegisterStatus(context, (UnRegisterStatus) payload);
        } else if (payload instanceof MzPushMessage) {
            if ("clicked".equals(intent.getStringExtra(EXTRA_KIND))) {
                onNotificationClicked(context, (MzPushMessage) payload);
            } else {
                onNotificationArrived(context, (MzPushMessage) payload);
            }
        }
    }

    /**
     * All of these callbacks have empty bodies, so a subclass may override only the ones it needs.
     * In the Meizu SDK the status callbacks are abstract and must be implemented.
     */
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }
}
