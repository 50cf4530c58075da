/*
 * Drives the message screens in Robolectric under BackendRunner. Each test installs the manifest
 * providers, logs in the seeded user, builds an activity and idles so its loads finish before
 * views are read. The first test checks that the system-message page and its type "1" variant
 * split mails by kind. The second walks the 消息 tab's entry and conversation rows and follows the
 * intents their taps start. The third follows the hall's notice bar to the notice detail page.
 * Checks read rendered texts and shown rows, and take started intents from the activity shadow
 * instead of launching them.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.user.message.NoticeMesDetailsActivity;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Messages: the system-message page lists the user's mails from the backend; an order message on 消息
 *  opens its conversation. */
@RunWith(BackendRunner.class)
public class SystemMessagesTest {
    @Test
    public void systemMessagesListMails() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // Built with no extras, the page shows system mails only, as the asserts below prove with
        // the order-state mail's absence.
        SytemsMesActivity page = Robolectric.buildActivity(SytemsMesActivity.class).setup().get();
        // The idle lets the mail list arrive and be laid out; texts read before it would find no
        // mail.
        JobTestSupport.idle(3000);
        assertTrue("mail shown", JobTestSupport.texts(page.getWindow().getDecorView()).contains("欢迎使用代练通，您的账号已开通"));
        assertTrue("mail rows laid out", JobTestSupport.shownRows((ViewGroup) page.findViewById(R.id.recycleview)) > 0);
        // Kept in a variable because both pages check it: absent here and present on the type "1"
        // page.
        String orderState = "您发布的订单【钻石三到钻石一】已被接手，订单号20240102000013";
        assertFalse("an order-state mail is no system message", JobTestSupport.texts(page.getWindow().getDecorView()).contains(orderState));

        // 订单状态 (type "1", as the 消息 tab opens it) lists the order-state mails only
        SytemsMesActivity orders = Robolectric.buildActivity(SytemsMesActivity.class, new Intent().putExtra("type", "1")).setup().get();
        JobTestSupport.idle(3000);
        assertTrue("order-state mail shown", JobTestSupport.texts(orders.getWindow().getDecorView()).contains(orderState));
        assertFalse("no system message there", JobTestSupport.texts(orders.getWindow().getDecorView()).contains("欢迎使用代练通，您的账号已开通"));
    }

    /** The 消息 tab shows its entries and the order conversations as rows, and a tap on either opens its page. */
    @Test
    public void messagesTabRowsOpenOnATap() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("LevelOrderMessage", "[{\"ID\":1,\"ODSerialNo\":\"20240101000001\",\"Msg\":\"你好，我已上号\",\"MsgType\":11,"
                + "\"UserID\":1002,\"NickName\":\"号主甲\",\"IconUrl\":\"\",\"CreateDate\":\"2024-01-02 10:00:00\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.idle(3000);
        View decor = main.getWindow().getDecorView();
        JobTestSupport.tap(decor, "消息");
        JobTestSupport.idle(3000);
        // Exactly three entry rows. The == inside assertTrue means a mismatch reports only the
        // message, not the count.
        assertTrue("entries laid out", JobTestSupport.shownRows((ViewGroup) main.findViewById(R.id.subtitle_recyclerview)) == 3);
        assertTrue("order conversation laid out", JobTestSupport.shownRows((ViewGroup) main.findViewById(R.id.order_msg_recyclerview)) > 0);
        // each entry counts the unread mails of its own kind (the seed's two order-state and two system mails)
        ViewGroup entries = main.findViewById(R.id.subtitle_recyclerview);
        // getChildAt(0) and getChildAt(1) rely on the entries' order, with 订单状态 first and 系统消息
        // second.
        assertEquals("订单状态 unread", "2", ((TextView) entries.getChildAt(0).findViewById(R.id.tv_red_hot)).getText().toString());
        assertEquals("系统消息 unread", "2", ((TextView) entries.getChildAt(1).findViewById(R.id.tv_red_hot)).getText().toString());

        // The tap only starts SytemsMesActivity, with type "0". getNextStartedActivity takes that
        // queued intent so its target and extra can be checked without running it.
        JobTestSupport.tap(decor, "系统消息");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SytemsMesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        JobTestSupport.idle(400);
        // The conversation row is found by its seeded message text. Its tap starts
        // OrderMessageActivity with the order's serial number as SerialNo.
        JobTestSupport.tap(decor, "你好，我已上号");
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20240101000001", next.getStringExtra("SerialNo"));
        // Built from the very intent the tap started, so the conversation gets the extras the tab
        // handed on; isFinishing false shows it did not close on them.
        OrderMessageActivity chat = Robolectric.buildActivity(OrderMessageActivity.class, next).setup().get();
        JobTestSupport.idle(2000);
        assertFalse("conversation stays open (IsPub handed on)", chat.isFinishing());
    }
    /** The hall's notice bar shows the latest notice for takers; a tap opens it with its text. */
    @Test
    public void hallNoticeOpensItsText() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.idle(3000);
        View decor = main.getWindow().getDecorView();
        // The notice bar sits on the 接单 tab, so it is opened and given time to load before the
        // notice is tapped.
        JobTestSupport.tap(decor, "接单");
        JobTestSupport.idle(3000);
        JobTestSupport.tap(decor, "接单公告：春节期间订单验收时间延长至72小时");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeMesDetailsActivity.class.getName(), next.getComponent().getClassName());
        NoticeMesDetailsActivity details = Robolectric.buildActivity(NoticeMesDetailsActivity.class, next).setup().get();
        JobTestSupport.idle(2000);
        String shown = ((TextView) details.findViewById(R.id.tv_content)).getText().toString();
        // startsWith allows the content to run on past its first sentence. The shown text is the
        // failure message, so a mismatch prints what was on screen.
        assertTrue(shown, shown.startsWith("春节期间（2月9日至2月17日）订单验收时间延长至72小时"));
    }
}
