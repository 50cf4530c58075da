/*
 * Drives the hall's order details through Robolectric against the backend that the runner serves.
 * The first test searches from HomeSearchActivity, takes the Intent that a row tap starts, and
 * builds OrderDetails from it by hand. It then reads the price, serial, requirement, take button,
 * similar list and a toast. The second test stores four LevelOrder rows and opens OrderDetails
 * directly for two of them through similarTitles. Both tests log in the seeded user first, and
 * each screen gets a fixed idle time so its requests finish before its views are read.
 */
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

/** Order details, hall side: tapping a found order opens its details with the backend's data and the take button;
 *  tapping a VIP right tells what it gives. */
@RunWith(BackendRunner.class)
public class HallOrderDetailsTest {
    @Test
    public void tappedOrderShowsItsDetails() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        SearchBean bean = new SearchBean();
        bean.searchType = "Home_SearchHistory";
        // The search text is the title of one seeded order, and the similar list checked below
        // must leave that order out.
        bean.SearchStr = "黄金一到铂金三";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("SEARCHBEAN", bean);
        // setup() runs create, start and resume, so the search request goes out here, and the idle
        // below lets its reply fill the list.
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        idle(3000);
        RecyclerView list = search.findViewById(R.id.recycleview);
        // getChildAt(0) below needs a laid-out row, and this check turns its absence into a clear
        // failure instead of a NullPointerException.
        assertTrue("rows laid out on the screen", shownRows(list) > 0);
        Thread.sleep(500);                            // rows ignore taps for 400 ms after they are bound
        list.getChildAt(0).findViewById(R.id.rl).performClick();
        idle(2000);
        // Robolectric does not launch the next activity. getNextStartedActivity only returns the
        // Intent the tap passed to startActivity, so the details screen is built from it on the
        // next lines.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull("details opened", next);
        assertEquals(OrderDetails.class.getName(), next.getComponent().getClassName());
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, next).setup().get();
        idle(3000);
        assertEquals("30", text(details, R.id.tv_price));
        // The TextView holds the label and the serial together, so the whole text is compared.
        assertEquals("订单编号：20240101000004", text(details, R.id.tv_details_number));
        assertEquals("每天晚上八点后上号", text(details, R.id.tv_requirement));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_take_order).getVisibility());
        String similar = texts(details.findViewById(R.id.recycleview_similar)).toString();   // the game's other waiting orders
        // The similar list must hold another waiting order and neither the order being shown nor
        // 铂金一到钻石一.
        assertTrue(similar, similar.contains("王者一星到王者二十星") && !similar.contains("黄金一到铂金三") && !similar.contains("铂金一到钻石一"));
        details.findViewById(R.id.ll_icon1).performClick();                   // a VIP right tells what it gives
        // String.valueOf makes a missing toast compare as the text null.
        assertEquals("专属会员客服,咨询快人一步", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Only prints the backend's request log to standard output for reading the run, and
        // asserts nothing.
        System.out.println("REQ: " + stubserver.BackendServer.requests());
    }

    /** 相似订单 lists the waiting orders of the shown order's own kind: OrderDetails sends IsPub 2 for a 内部 order (IsPub 0
     *  or 4) and 3 for a 优质 one (IsPub 2). */
    @Test
    public void similarOrdersAreOfTheOrdersOwnKind() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Each entry is a serial, an IsPub and a title. All four share one game and Status 11, so
        // IsPub alone splits them into two kinds.
        String[][] orders = {{"20240109003301", "4", "内部甲单"}, {"20240109003302", "0", "内部乙单"},
                {"20240109003303", "2", "优质丙单"}, {"20240109003304", "2", "优质丁单"}};
        StringBuilder json = new StringBuilder();
        // The first element opens the array with a bracket and each later one starts with a comma;
        // the closing bracket is added when the rows are stored.
        for (String[] o : orders)
            json.append(json.length() == 0 ? "[" : ",").append("{\"SerialNo\":\"").append(o[0]).append("\",\"IsPub\":").append(o[1])
                    .append(",\"GameID\":\"107\",\"Title\":\"").append(o[2]).append("\",\"Price\":\"30\",\"Status\":11,\"CreateUserID\":1003,")
                    .append("\"Game\":\"王者荣耀\",\"Zone\":\"安卓QQ\",\"Server\":\"默认服\",\"Actor\":\"乙的号\",\"Ensure\":\"20\",\"TimeLimit\":24,")
                    .append("\"Stamp\":1704247200,\"Create\":\"号主乙\",\"ZoneServerID\":\"107103017095500\",\"CreateDate\":\"2024-01-09 10:00:00\"}");
        put("LevelOrder", json + "]");
        // The IsPub 4 order must list only the IsPub 0 one, because the order itself is left out
        // and both IsPub 2 rows are of the other kind. In the same way, 003303 lists only 003304.
        assertEquals("[内部乙单]", similarTitles("20240109003301"));
        assertEquals("[优质丁单]", similarTitles("20240109003303"));
    }

    /**
     * Finds the stored row with the given serial, turns it into an OrderDeatilsBean with the app's
     * own Gson helper, and opens OrderDetails with it as the bean extra and type dai. Among the
     * similar list's texts it keeps those ending in 单, which every seeded title does, and returns
     * them as a list string such as [内部乙单].
     */
    private static String similarTitles(String serialNo) throws Exception {
        String record = null;                                                 // the hall's row, as HomeSearchActivity hands it on
        for (com.google.gson.JsonObject o : records("LevelOrder")) if (serialNo.equals(o.get("SerialNo").getAsString())) record = o.toString();
        io.dcloud.H514D19D6.entity.OrderDeatilsBean bean = io.dcloud.H514D19D6.utils.GsonTools.changeGsonToBean(record, io.dcloud.H514D19D6.entity.OrderDeatilsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetails.class).putExtra("bean", bean).putExtra("type", "dai");
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, intent).setup().get();
        idle(3000);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (String t : texts(details.findViewById(R.id.recycleview_similar))) if (t.endsWith("单")) titles.add(t);
        return titles.toString();
    }

    private static String text(android.app.Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }
}
