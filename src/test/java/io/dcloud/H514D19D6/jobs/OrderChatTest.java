package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity2;
import io.dcloud.H514D19D6.utils.SPHelper;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Order chat: the taker leaves a message on an order; opening the order's messages again shows it; a
 *  picture sent there is drawn in its row. */
@RunWith(BackendRunner.class)
public class OrderChatTest {
    private OrderMessageActivity2 open() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderMessageActivity2.class)
                .putExtra("SerialNo", "20240101000003").putExtra("OrderTitle", "铂金一到钻石一");
        OrderMessageActivity2 page = Robolectric.buildActivity(OrderMessageActivity2.class, in).setup().get();
        JobTestSupport.idle(2500);
        return page;
    }

    @Test
    public void messageIsKeptWithTheOrder() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        SPHelper.saveUserInfoList(RuntimeEnvironment.getApplication(),            // the profile the app caches after login
                "{\"UserID\":1001,\"UID\":\"USR1001\",\"NickName\":\"测试用户\",\"IconUrl\":\"\"}");
        OrderMessageActivity2 page = open();
        assertEquals("号主甲's message is read", 1, JobTestSupport.records("LevelOrderMessage").get(0).get("IsRead").getAsInt());
        ((TextView) page.findViewById(R.id.et_message)).setText("已上号，今晚开打");
        page.findViewById(R.id.tv_send).performClick();
        JobTestSupport.idle(2000);
        assertEquals("input cleared after sending", "", ((TextView) page.findViewById(R.id.et_message)).getText().toString());
        page.finish();

        OrderMessageActivity2 again = open();
        assertTrue(JobTestSupport.texts(again.findViewById(R.id.recycle)).contains("已上号，今晚开打"));
        assertTrue("the messages' rows are laid out", JobTestSupport.shownRows(again.findViewById(R.id.recycle)) > 0);
        again.finish();

        // the 消息 tab lists the order's conversation with it as the latest message
        io.dcloud.H514D19D6.activity.MainActivity main = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.MainActivity.class).setup().get();
        JobTestSupport.idle(3000);
        JobTestSupport.tap(main.getWindow().getDecorView(), "消息");
        JobTestSupport.idle(3000);
        java.util.List<String> rows = JobTestSupport.texts(main.findViewById(R.id.order_msg_recyclerview));
        assertTrue(rows.toString(), rows.contains("铂金一到钻石一") && rows.contains("已上号，今晚开打"));
    }

    /** The chat asks to confirm the order's progress when the server says so (代练进度确认); 确认无误 is kept, and the
     *  chat does not ask again. */
    @Test
    public void progressCheckIsAskedOnce() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("OrderAutomaticCancelPopup", "[{\"SerialNo\":\"20240101000003\",\"UserID\":1001,\"Isb\":1,"
                + "\"MessageTxt\":\"接手者已提交代练进度，请确认进度是否相符\"}]");
        OrderMessageActivity2 page = open();
        androidx.fragment.app.Fragment ask = page.getSupportFragmentManager().findFragmentByTag("ishowpup");
        assertNotNull("代练进度确认 shown", ask);
        assertTrue(JobTestSupport.texts(ask.getView()).contains("接手者已提交代练进度，请确认进度是否相符"));
        JobTestSupport.tap(ask.getView(), "确认无误");
        JobTestSupport.idle(2000);
        assertEquals(1, JobTestSupport.records("OrderAutomaticCancelPopup").get(0).get("PopupType").getAsInt());
        page.finish();
        assertNull("not asked again", open().getSupportFragmentManager().findFragmentByTag("ishowpup"));
    }

    @Test
    public void pictureSentShowsInTheChat() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        SPHelper.saveUserInfoList(RuntimeEnvironment.getApplication(),
                "{\"UserID\":1001,\"UID\":\"USR1001\",\"NickName\":\"测试用户\",\"IconUrl\":\"\"}");
        OrderMessageActivity2 page = (OrderMessageActivity2) phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderMessageActivity2.class)
                .putExtra("SerialNo", "20240101000003").putExtra("OrderTitle", "铂金一到钻石一"));
        phone.idle(2500);
        page.findViewById(R.id.iv_add_pic).performClick();
        JobTestSupport.pickNewPicture(phone, page);
        phone.idle(5000);
        android.widget.ImageView pic = page.findViewById(R.id.recycle).findViewById(R.id.iv_right_pic);
        assertNotNull("the picture's row", pic);
        assertNotNull("the picture is drawn in its row", pic.getDrawable());
    }

    /** An order change (msgType 2) that reaches the open chat empties its rows and reloads them half a second later;
     *  the user scrolling the chat meanwhile does not crash it, and the reload shows the messages again. */
    @Test
    public void chatScrollsWhileAnOrderChangeReloadsIt() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        SPHelper.saveUserInfoList(RuntimeEnvironment.getApplication(),
                "{\"UserID\":1001,\"UID\":\"USR1001\",\"NickName\":\"测试用户\",\"IconUrl\":\"\"}");
        StringBuilder lines = new StringBuilder("[");
        for (int i = 0; i < 30; i++)
            lines.append(i == 0 ? "" : ",").append("{\"ID\":").append(100 + i).append(",\"ODSerialNo\":\"20240101000003\",\"Msg\":\"第")
                    .append(i).append("条\",\"MsgType\":11,\"UserID\":1002,\"NickName\":\"号主甲\",\"IconUrl\":\"\",\"CreateDate\":\"2024-01-04 10:")
                    .append(String.format("%02d", i)).append(":00\"}");
        JobTestSupport.put("LevelOrderMessage", lines.append("]").toString());
        OrderMessageActivity2 page = open();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recycle);
        assertTrue("the latest message shown", JobTestSupport.texts(list).contains("第29条"));

        // the taker (1002) changes the order: the app tells the publisher's open chat with a msgType 2 notification
        com.netease.nimlib.sdk.msg.model.CustomNotification change = new com.netease.nimlib.sdk.msg.model.CustomNotification();
        change.setSessionId(com.netease.nimlib.local.NimHub.get().account());
        change.setSessionType(com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P);
        change.setContent("{\"msgType\":2,\"SerialNo\":\"20240101000003\",\"content\":\"订单状态已改变\"}");
        com.netease.nimlib.local.NimHub.get().sendCustomNotification("1002", change);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();   // it reaches the chat; the reload comes later
        list.scrollBy(0, -3000);
        JobTestSupport.idleUntil(() -> JobTestSupport.texts(list).contains("第29条"), 5000);
        assertTrue("the messages are back after the reload", JobTestSupport.texts(list).contains("第29条"));
    }
}
