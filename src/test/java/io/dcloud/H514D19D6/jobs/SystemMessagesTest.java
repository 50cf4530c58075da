package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.OrderMessageActivity;
import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 73 "messages": the system-message page lists the user's mails from the backend; an order message on 消息
 *  opens its conversation. */
@RunWith(BackendRunner.class)
public class SystemMessagesTest {
    @Test
    public void systemMessagesListMails() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        SytemsMesActivity page = Robolectric.buildActivity(SytemsMesActivity.class).setup().get();
        JobTestSupport.idle(3000);
        assertTrue("mail shown", JobTestSupport.texts(page.getWindow().getDecorView()).contains("欢迎使用代练通，您的账号已开通"));
    }

    @Test
    public void orderMessageOpensItsConversation() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("OrderMsg", "[{\"UserID\":1001,\"userID\":1001,\"serialNo\":\"20240101000001\",\"title\":\"钻石一到星耀一\","
                + "\"isPub\":1,\"msg\":\"请尽快上号\",\"createDate\":\"2024-01-02 10:00:00\",\"unRead\":1}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.idle(3000);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab);
        ((android.view.View) tabs.getTitleView(2).getParent().getParent()).performClick();   // 消息
        JobTestSupport.idle(3000);
        RecyclerView rows = main.findViewById(R.id.order_msg_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        android.view.View row = JobTestSupport.find(rows, "钻石一到星耀一");
        while (row.getParent() != rows) row = (android.view.View) row.getParent();
        Thread.sleep(1100);
        row.findViewById(R.id.rl).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderMessageActivity.class.getName(), next.getComponent().getClassName());
        OrderMessageActivity chat = Robolectric.buildActivity(OrderMessageActivity.class, next).setup().get();
        JobTestSupport.idle(2000);
        assertFalse("conversation stays open", chat.isFinishing());
    }
}
