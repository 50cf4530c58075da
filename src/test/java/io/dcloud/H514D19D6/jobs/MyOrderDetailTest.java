package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 26 "my order details": the taker opens a taken order by its serial number (as a push does) and reads
 *  its state, title, requirement and the publisher's contact from the backend's order record; the bottom bar's
 *  留言 opens the order's messages. */
@RunWith(BackendRunner.class)
public class MyOrderDetailTest {
    @Test
    public void takerSeesOrderStateAndDetails() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 2).putExtra("SerialNo", "20240101000003");
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, in).setup().get();
        JobTestSupport.idle(4000);

        assertFalse("the taker may see the order", page.isFinishing());
        assertEquals("代练中", ((TextView) page.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("不要用英雄李白", ((TextView) page.findViewById(R.id.tv_requirement)).getText().toString());
        List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("订单编号：20240101000003"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith(" 铂金一到钻石一")));
        assertTrue(shown.toString(), shown.contains("发单者昵称：号主甲"));

        android.view.View message = page.findViewById(R.id.frameLayout3).findViewById(R.id.rl_bottom_message);
        assertTrue("the bottom bar's 留言 is laid out", message.isShown() && message.getHeight() > 0);
        message.performClick();
        JobTestSupport.idle(500);
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("留言 opens the order's messages", next);
        assertEquals(io.dcloud.H514D19D6.activity.order.OrderMessageActivity2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void strangerIsTurnedAway() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 2).putExtra("SerialNo", "20240101000003");
        JobTestSupport.put("LevelOrder", "[{\"SerialNo\":\"20240101000009\",\"IsPub\":1,\"GameID\":\"108\",\"Status\":12,"
                + "\"CreateUserID\":1002,\"AcceptUserID\":1003,\"Title\":\"别人的单\",\"LevelType2\":\"\"}]");
        in.putExtra("SerialNo", "20240101000009");
        MyOrderDetailAc page = Robolectric.buildActivity(MyOrderDetailAc.class, in).setup().get();
        JobTestSupport.idle(2500);
        assertTrue("an order of other users closes the page", page.isFinishing());
    }
}
