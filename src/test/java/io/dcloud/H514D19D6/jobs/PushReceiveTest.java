package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.igexin.sdk.message.GTTransmitMessage;
import io.dcloud.H514D19D6.activity.order.OrderDetailsActivity;
import io.dcloud.H514D19D6.service.MyIntentService;
import java.nio.charset.StandardCharsets;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 80 "push": an order push handed to the app's Getui service becomes a notification that opens the order. */
@RunWith(BackendRunner.class)
public class PushReceiveTest {
    @Test
    public void orderPushShowsNotificationOpeningTheOrder() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().get();
        byte[] payload = "{\"type\":\"2\",\"title\":\"订单动态\",\"content\":\"您的订单已被接手\",\"OrderNo\":\"20240101000001\"}"
                .getBytes(StandardCharsets.UTF_8);
        // The push stand-in delivers a transmitted message the way the Getui SDK does.
        service.onReceiveMessageData(service, new GTTransmitMessage("appid", "task1", "msg1", payload,
                service.getPackageName(), "cid1"));
        JobTestSupport.idle(200);

        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(18);
        assertNotNull("notification shown", shown);
        assertEquals("订单动态", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("您的订单已被接手", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent open = shadowOf(shown.fullScreenIntent).getSavedIntents()[0];
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("20240101000001", open.getStringExtra("SerialNo"));
    }
}
