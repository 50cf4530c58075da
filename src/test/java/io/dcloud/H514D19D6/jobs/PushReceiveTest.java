/*
 * Each test signs in the seeded user and then sends an order push into the app through a different
 * route, and checks what comes out. The routes are the Phone driver's push after the privacy
 * consent, a directly built Huawei service, a Xiaomi broadcast, and a tapped IM notification
 * passed to NimHub. Results are read from Robolectric shadows: the notification posted under id
 * 18, and the intents queued as started activities. Routes that go through the splash screen must
 * accept the consent dialog before pushing, since the SDKs start only after it. The other vendor
 * channels are checked only by resolving their actions against the manifest.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.fragment.app.DialogFragment;
import com.netease.nimlib.local.NimHub;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetailsActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.activity.start.SplashScreenActivity;
import java.util.HashMap;
import java.util.Map;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push: an order push handed to the app's Getui service becomes a notification that opens the order;
 *  its 留言 button acts; vendor pushes reach the app's receivers and services; a tapped IM push reaches the app's mix-push handler. */
@RunWith(BackendRunner.class)
public class PushReceiveTest {
    @Test
    public void orderPushShowsNotificationOpeningTheOrder() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        // The cast picks the String overload of start with no target. The screen that opens is
        // expected to show the consent dialog as its newest window.
        phone.start((String) null);                                    // the user accepts the privacy dialog,
        phone.idle(2000);                                              // which starts the push SDK
        java.util.List<android.view.View> windows = phone.roots();
        // The newest root window is assumed to be the consent dialog. If it is not, findViewById
        // returns null and the click throws.
        windows.get(windows.size() - 1).findViewById(R.id.tv_agreen).performClick();
        phone.idle(1000);
        // A type 2 payload carries the order under OrderNo, which comes back as the SerialNo extra
        // of the opened page.
        phone.push("{\"type\":\"2\",\"title\":\"订单动态\",\"content\":\"您的订单已被接手\",\"OrderNo\":\"20240101000001\"}");

        NotificationManager nm = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every test in this class reads the same notification id, 18.
        Notification shown = shadowOf(nm).getNotification(18);
        assertNotNull("notification shown", shown);
        assertEquals("订单动态", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("您的订单已被接手", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The return value is whatever activity the notification's intent started. The cast fails
        // if it is not the order page.
        OrderDetailsActivity order = (OrderDetailsActivity) phone.openNotification();
        assertEquals("20240101000001", order.getIntent().getStringExtra("SerialNo"));
        phone.idle(2000);                                              // it loads the order on focus
        order.findViewById(R.id.rl_bottom_message).performClick();     // 留言 on the opened order
        // settle lets the 留言 click's activity start finish before phone.top() is read.
        phone.settle();
        assertTrue("order messages opened", phone.top() instanceof OrderMessageActivity);
        assertEquals("20240101000001", phone.top().getIntent().getStringExtra("SerialNo"));
    }

    @Test
    public void orderMessagePushWithoutIspubStillShowsNotification() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        phone.start((String) null);
        phone.idle(2000);
        java.util.List<android.view.View> windows = phone.roots();
        windows.get(windows.size() - 1).findViewById(R.id.tv_agreen).performClick();
        phone.idle(1000);
        // A type 5 message names its order under para and has no IsPub key. Only the text is
        // checked, so the test shows the notification is posted without it.
        phone.push("{\"type\":\"5\",\"title\":\"订单留言\",\"content\":\"请上号\",\"para\":\"20240101000001\",\"time\":\"2024-01-01 09:05:00\",\"userid\":\"1\"}");

        Notification shown = shadowOf((NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(18);
        assertNotNull("notification shown", shown);
        assertEquals("请上号", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void secondHuaweiOrderPushOpensTheSecondOrder() throws Exception {
        JobTestSupport.loginSeededUser();
        // The service is built and created directly, without Phone or consent, so its
        // onMessageReceived can be fed two messages in a row.
        io.dcloud.H514D19D6.service.HuaWeiPushService hms = Robolectric.buildService(io.dcloud.H514D19D6.service.HuaWeiPushService.class).create().get();
        hms.onMessageReceived(new com.huawei.hms.push.RemoteMessage("{\"type\":\"2\",\"title\":\"订单动态\",\"content\":\"订单一\",\"OrderNo\":\"20240101000001\"}"));
        hms.onMessageReceived(new com.huawei.hms.push.RemoteMessage("{\"type\":\"2\",\"title\":\"订单动态\",\"content\":\"订单二\",\"OrderNo\":\"20240101000002\"}"));
        // Both pushes post under id 18, so this reads whichever came last. Here that must be 订单二.
        Notification shown = shadowOf((NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(18);
        assertEquals("订单二", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The full-screen intent also points at the second order. This shows the later push
        // replaced the earlier one's target, not just its text.
        assertEquals("20240101000002", shadowOf(shown.fullScreenIntent).getSavedIntent().getStringExtra("SerialNo"));
    }

    @Test
    public void vendorPushReachesTheAppsReceivers() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"type\":\"2\",\"title\":\"订单动态\",\"content\":\"您的订单已被验收\",\"OrderNo\":\"20240101000001\"}");
        // the Xiaomi push service hands a pass-through message on by broadcast
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_PAYLOAD, message));
        JobTestSupport.idle(200);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(18);
        assertNotNull("Xiaomi message shown", shown);
        assertEquals("您的订单已被验收", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        PackageManager pm = app.getPackageManager();
        // Vivo and Meizu are checked only by whether a receiver in the manifest answers their
        // action. endsWith matches the class name whatever its package prefix.
        for (String[] c : new String[][]{{"com.vivo.pushclient.action.RECEIVE", ".VivoReceiver"},
                {"com.meizu.flyme.push.intent.MESSAGE", ".MyPushMsgReceiver"}})
            assertTrue(c[1], pm.queryBroadcastReceivers(new Intent(c[0]).setPackage(app.getPackageName()), 0).stream()
                    .anyMatch(r -> r.activityInfo.name.endsWith(c[1])));
        // Huawei and the two Oppo actions resolve to services instead, so queryIntentServices is
        // used for them.
        for (String[] c : new String[][]{{"com.huawei.push.action.MESSAGING_EVENT", ".HWPush"},
                {"com.heytap.msp.push.RECEIVE_MCS_MESSAGE", ".OppoPushService"},
                {"com.coloros.mcs.action.RECEIVE_MCS_MESSAGE", ".OppoPushMsgService"}})
            assertTrue(c[1], pm.queryIntentServices(new Intent(c[0]).setPackage(app.getPackageName()), 0).stream()
                    .anyMatch(r -> r.serviceInfo.name.endsWith(c[1])));
    }

    @Test
    public void xiaomiPushWithoutTypeOrTappedChatPushDoesNotCrash() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        // The payload has no type key. The test passes only if the broadcast is handled without
        // throwing, and no notification is asserted for it.
        message.setContent("{\"title\":\"系统通知\",\"content\":\"欢迎使用\"}");   // no type key
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_PAYLOAD, message));
        JobTestSupport.idle(200);
        MiPushMessage chat = new MiPushMessage();
        chat.setContent("{\"type\":\"6\",\"title\":\"组排消息\",\"content\":\"有人邀请你组排\"}");
        // EXTRA_KIND set to clicked marks this message as tapped, not received. A type 6 message
        // is expected to open the double-row chat.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_KIND, "clicked").putExtra(PushMessageReceiver.EXTRA_PAYLOAD, chat));
        JobTestSupport.idle(200);
        // This returns the earliest queued start. If the typeless message had started an activity,
        // it would be found here and the class check would fail.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tapped chat push opens the chat", open);
        assertEquals(io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void imPushTapOpensTheOrderMessages() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        JobTestSupport.idle(300);
        // The consent dialog is looked up by its tag, protection, on the splash screen's fragment
        // manager.
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("protection");
        consent.getDialog().findViewById(R.id.tv_agreen).performClick();          // the IM SDK starts after consent
        JobTestSupport.idle(500);
        Map<String, String> payload = new HashMap<>();
        payload.put("sessionID", "1002");
        payload.put("sessionType", "0");
        payload.put("msgType", "1");
        payload.put("SerialNo", "20240101000001");
        payload.put("OrderTitle", "钻石一到星耀一");
        // The keys follow the app's IM payload: session 1002 of type 0, plus the order's SerialNo
        // and title. The call returns true only when the app's handler claims the tap.
        assertTrue("the app's handler took the tap", NimHub.get().mixPushNotificationClicked(payload));
        Intent open = shadowOf(splash.getApplication()).getNextStartedActivity();
        // The splash screen can queue its own navigation first, so starts are drained until the
        // order-messages page appears. If it never does, open ends as null.
        while (open != null && !OrderMessageActivity2.class.getName().equals(open.getComponent().getClassName()))
            open = shadowOf(splash.getApplication()).getNextStartedActivity();
        assertNotNull("order messages opened", open);
        assertEquals("20240101000001", open.getStringExtra("SerialNo"));
    }
}
