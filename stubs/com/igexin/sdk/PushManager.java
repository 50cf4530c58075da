// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): initialisation and feedback. The client id is made
// on the device from the package name and ANDROID_ID and given, on the main looper, to the GTIntentService
// subclass registered with registerPushIntentService (or else every one the manifest declares). A pass-through
// message that reaches the device (receive: the launcher plays Getui's server) is handed to the registered service
// as the SDK does: the service is started with the message, and GTIntentService calls onReceiveMessageData.
package com.igexin.sdk;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private String clientId;
    private Class<? extends GTIntentService> serviceClass;
    private final List<String> feedback = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        clientId = "gt" + UUID.nameUUIDFromBytes((this.context.getPackageName() + ":" + androidId).getBytes())
                .toString().replace("-", "");
        deliverClientId();
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> userServiceClass) {
        serviceClass = userServiceClass;
        if (clientId != null) {
            deliverClientId();
        }
    }

    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /** Records the feedback (task id, message id, action) locally; there is no Getui server here. */
    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }

    /** A pass-through message arrives: the registered service is started with it. False when the app has not
     *  initialised the SDK and registered its service (no message reaches it then). */
    public synchronized boolean receive(byte[] payload) {
        if (context == null || serviceClass == null) {
            return false;
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        context.startService(new android.content.Intent(context, serviceClass)
                .putExtra(GTIntentService.EXTRA_APPID, "")
                .putExtra(GTIntentService.EXTRA_TASK_ID, "task" + id)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg" + id)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        return true;
    }

    private void deliverClientId() {
        final Context app = context;
        final String cid = clientId;
        final Class<? extends GTIntentService> registered = serviceClass;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Class<?>> targets = new ArrayList<>();
                    if (registered != null) {
                        targets.add(registered);
                    } else {
                        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                                PackageManager.GET_SERVICES);
                        if (info.services != null) {
                            for (ServiceInfo service : info.services) {
                                Class<?> type = Class.forName(service.name, true, app.getClassLoader());
                                if (GTIntentService.class.isAssignableFrom(type)) {
                                    targets.add(type);
                                }
                            }
                        }
                    }
                    for (Class<?> type : targets) {
                        GTIntentService instance = (GTIntentService) type.newInstance();
                        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                        attach.setAccessible(true);
                        attach.invoke(instance, app);
                        instance.onReceiveServicePid(app, Process.myPid());
                        instance.onReceiveClientId(app, cid);
                        instance.onReceiveOnlineState(app, true);
                    }
                } catch (Exception e) {
                    Log.w("PushManager", "client id not delivered", e);
                }
            }
        });
    }
}
