package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.history.HomeSearchActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.entity.SearchBean;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 20 "order details, hall side": tapping a found order opens its details with the backend's data and the take button;
 *  tapping a VIP right tells what it gives. */
@RunWith(BackendRunner.class)
public class HallOrderDetailsTest {
    @Test
    public void tappedOrderShowsItsDetails() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        SearchBean bean = new SearchBean();
        bean.searchType = "Home_SearchHistory";
        bean.SearchStr = "黄金一到铂金三";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("SEARCHBEAN", bean);
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        idle(3000);
        RecyclerView list = search.findViewById(R.id.recycleview);
        assertTrue("rows laid out on the screen", shownRows(list) > 0);
        Thread.sleep(500);                            // rows ignore taps for 400 ms after they are bound
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        idle(2000);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull("details opened", next);
        assertEquals(OrderDetails.class.getName(), next.getComponent().getClassName());
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, next).setup().get();
        idle(3000);
        assertEquals("30", text(details, R.id.tv_price));
        assertEquals("订单编号：20240101000004", text(details, R.id.tv_details_number));
        assertEquals("每天晚上八点后上号", text(details, R.id.tv_requirement));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_take_order).getVisibility());
        String similar = texts(details.findViewById(R.id.recycleview_similar)).toString();   // the game's other waiting orders
        assertTrue(similar, similar.contains("王者一星到王者二十星") && !similar.contains("黄金一到铂金三") && !similar.contains("铂金一到钻石一"));
        details.findViewById(R.id.ll_icon1).performClick();                   // a VIP right tells what it gives
        assertEquals("专属会员客服,咨询快人一步", String.valueOf(ShadowToast.getTextOfLatestToast()));
        System.out.println("REQ: " + stubserver.BackendServer.requests());
    }

    private static String text(android.app.Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }
}
