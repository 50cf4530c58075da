// Stand-in for Huawei HMS push (com.huawei.hms.push.HmsMessageService): the service an app extends. onNewToken is
// called by HmsMessaging.setAutoInitEnabled(true) for the subclasses declared in the manifest; no message arrives
// unless a test calls onMessageReceived.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onTokenError(Exception e) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
