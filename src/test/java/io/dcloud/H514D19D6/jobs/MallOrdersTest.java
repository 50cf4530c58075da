package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.shop.MyShopDeatilsActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopOrderListActivity;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Job 61: the mall order list shows the user's orders from the backend; tapping one opens its details. */
@RunWith(BackendRunner.class)
public class MallOrdersTest {
    @Test
    public void ordersAreListedAndOpen() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        put("Order", "[{\"id\":1,\"ordercode\":\"M20240101\",\"itemcount\":1,\"userid\":1001,\"UserID\":1001,\"orderprice\":30.0,"
                + "\"actualprice\":28.5,\"orderdate\":\"2024-01-01 10:00:00\",\"paydate\":\"2024-01-01 10:01:00\",\"status\":20,"
                + "\"title\":\"王者荣耀高级账号\",\"specvaluename\":\"安卓QQ\",\"img\":\"\",\"type\":1,\"categoryid\":2,\"productskuid\":5}]");
        ShopOrderListActivity page = Robolectric.buildActivity(ShopOrderListActivity.class).setup().get();
        idle(2500);
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("王者荣耀高级账号"));
        assertTrue(shown.contains("已发货"));
        assertTrue(shown.contains("28.5"));

        RecyclerView rv = page.findViewById(R.id.recycleview);
        rv.findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MyShopDeatilsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M20240101", next.getStringExtra("OrderCode"));
    }
}
