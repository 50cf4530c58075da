package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.OrderDetailsActivity;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 80 "push": an order push that reaches the app's Getui service becomes a notification that opens the order. */
@RunWith(BackendRunner.class)
public class PushReceiveTest {
    @Test
    public void orderPushShowsNotificationOpeningTheOrder() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        phone.start((String) null);                                    // the user accepts the privacy dialog,
        phone.idle(2000);                                              // which starts the push SDK
        java.util.List<android.view.View> windows = phone.roots();
        windows.get(windows.size() - 1).findViewById(io.dcloud.H514D19D6.R.id.tv_agreen).performClick();
        phone.idle(1000);
        phone.push("{\"type\":\"2\",\"title\":\"订单动态\",\"content\":\"您的订单已被接手\",\"OrderNo\":\"20240101000001\"}");

        NotificationManager nm = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(18);
        assertNotNull("notification shown", shown);
        assertEquals("订单动态", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("您的订单已被接手", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        OrderDetailsActivity order = (OrderDetailsActivity) phone.openNotification();
        assertEquals("20240101000001", order.getIntent().getStringExtra("SerialNo"));
    }
}
