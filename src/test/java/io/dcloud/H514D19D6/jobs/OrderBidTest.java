/*
 * Runs three Robolectric scenarios around bidding on an order, each seeding backend tables with
 * JSON through put and reading them back with records. The first opens OrderDetails as a taker,
 * bids twice with OpinionEditPop's number keys, and expects one stored bid. The second signs in a
 * user with seeded bid records and watches OpinionOnewEditPop's weekly count until a bid is
 * refused. The third opens OpinionActivity as the publisher, agrees to a bid, and checks that the
 * order row took the bid's price and hours.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.neworderdetail.OpinionActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.view.dialog.OpinionEditPop;
import io.dcloud.H514D19D6.view.dialog.OpinionOnewEditPop;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bid on an order: an order open to bids shows 要约; a higher price typed in the bid pop reaches the publisher's bids;
 *  a changed bid takes the place of the bidder's first; the publisher's 查看竞价 lists the bids, and 同意 gives the order
 *  to the bidder at the bid's price and hours; the 竞价 pop tells the bids left of the week's allowance, refused past it. */
@RunWith(BackendRunner.class)
public class OrderBidTest {
    @Test
    public void bidOnOpenOrderIsRecorded() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // The order is published by user 1003, while the logged-in user is 1001, as asserted on
        // the stored bid below, so 1001 sees it as a taker. Status 11 with a BargainingPlan is the
        // state in which the bid row is expected to be visible.
        String order = "{\"SerialNo\":\"20240109002201\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"安卓QQ\",\"Server\":\"默认服\","
                + "\"ZoneServerID\":\"107103017095500\",\"Title\":\"星耀一到王者\",\"Price\":\"50\",\"Ensure1\":\"10\",\"Ensure2\":\"10\",\"Ensure\":\"20\","
                + "\"TimeLimit\":24,\"Stamp\":1704420000,\"CreateUserID\":1003,\"Create\":\"号主乙\",\"CreateDate\":\"2024-01-05 10:00:00\","
                + "\"Status\":11,\"Require\":\"周末上号\",\"LevelType2\":\"\",\"BargainingPlan\":\"与发单者商量议价议时\"}";
        // put replaces the LevelOrder table with this single row, so what the page loads is the
        // same order the intent carries.
        put("LevelOrder", "[" + order + "]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderDetails.class)
                .putExtra("bean", GsonTools.changeGsonToBean(order, OrderDeatilsBean.class)).putExtra("type", "dai");
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, in).setup().get();
        idle(3000);
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_opinion).getVisibility());
        // Each round reopens the pop from rl_opinion_text and looks it up again in the fragment
        // manager. A stale reference from the previous round is never reused.
        for (String digit : new String[]{"6", "7"}) {   // a bid of 60, then changed to 70
            details.findViewById(R.id.rl_opinion_text).performClick();
            idle(1000);
            OpinionEditPop pop = null;
            // If more than one OpinionEditPop is attached, the last one in the fragment list is
            // taken.
            for (Fragment f : details.getSupportFragmentManager().getFragments()) if (f instanceof OpinionEditPop) pop = (OpinionEditPop) f;
            assertNotNull("bid pop shown", pop);
            // The digit then 0 types 60 in the first round and 70 in the second. The key code -100
            // is what the pop treats as 完成.
            pop.onNumberKey(Integer.parseInt(digit), digit);
            pop.onNumberKey(0, "0");
            pop.onNumberKey(-100, "");                           // 完成
            idle(2000);
            assertEquals("操作成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        }
        java.util.List<JsonObject> bids = new java.util.ArrayList<>();
        // Filtering by this order's serial number keeps bids stored by other tests out of the
        // count.
        for (JsonObject b : records("BargainingRecord")) if ("20240109002201".equals(b.get("SerialNo").getAsString())) bids.add(b);
        assertEquals("the changed bid takes the place of the first", 1, bids.size());
        // An amount of 70 rather than 60 shows that the stored row holds the later bid.
        assertEquals(70, bids.get(0).get("BargainingAmount").getAsInt());
        assertEquals(1001, bids.get(0).get("UserID").getAsInt());
    }

    @Test
    public void weeklyBidsLeftAreShownAndRefusedPastNone() throws Exception {
        AppLauncher.installManifestProviders();
        // User 1006 is signed in directly, so the weekly count starts only from the records seeded
        // below.
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\"}");   // no bids of other tests
        String order = "{\"SerialNo\":\"20240109002203\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"安卓QQ\",\"Server\":\"默认服\","
                + "\"ZoneServerID\":\"107103017095500\",\"Title\":\"星耀一到王者\",\"Price\":\"50\",\"Ensure1\":\"10\",\"Ensure2\":\"10\",\"Ensure\":\"20\","
                + "\"TimeLimit\":24,\"Stamp\":1704420000,\"CreateUserID\":1003,\"Create\":\"号主乙\",\"CreateDate\":\"2024-01-05 10:00:00\","
                + "\"Status\":11,\"BargainingPlan\":\"竞价\"}";
        put("LevelOrder", "[" + order + "]");
        // Formats the current time as "yyyy-MM-dd HH:mm:ss" by dropping nanoseconds and replacing
        // the ISO 'T' with a space. LocalDateTime.toString also drops the seconds when they are
        // zero, giving "HH:mm".
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        // The two rows stamped now fall in the current week, while the third has a fixed past
        // date. With an allowance of 3, 3 minus 2 leaves 1 for the first round, and this test's
        // own bid leaves 0 for the second.
        put("BargainingRecord", "[{\"ID\":20001,\"SerialNo\":\"20240101000004\",\"UserID\":1006,\"Status\":0,\"CreateDate\":\"" + now + "\"},"
                + "{\"ID\":20002,\"SerialNo\":\"20240104000006\",\"UserID\":1006,\"Status\":0,\"CreateDate\":\"" + now + "\"},"
                + "{\"ID\":20003,\"SerialNo\":\"20240105000042\",\"UserID\":1006,\"Status\":0,\"CreateDate\":\"2024-01-06 10:00:00\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderDetails.class)
                .putExtra("bean", GsonTools.changeGsonToBean(order, OrderDeatilsBean.class)).putExtra("type", "dai");
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, in).setup().get();
        idle(3000);
        // Each round pairs the expected remaining count with the expected toast. The first round's
        // bid succeeds, and the second is refused once the count shows 0.
        String[][] rounds = {{"1", "操作成功"}, {"0", "您本周的议价次数已用完"}};   // 3 a week, 2 bid this week (one last year)
        for (String[] round : rounds) {
            // rl_opinion_image2 opens the 竞价 pop, OpinionOnewEditPop, rather than the pop the
            // first test uses.
            details.findViewById(R.id.rl_opinion_image2).performClick();
            idle(1000);
            OpinionOnewEditPop pop = null;
            for (Fragment f : details.getSupportFragmentManager().getFragments()) if (f instanceof OpinionOnewEditPop) pop = (OpinionOnewEditPop) f;
            // The assertion message holds every text in the pop, so a failure shows what was
            // actually displayed.
            assertTrue(texts(pop.getView()).toString(), texts(pop.getView()).contains("您本周剩余议价次数：" + round[0]));
            // Compares the resource each selection image's drawable was created from. selecimg1
            // must carry lc_new_select_0 and selecimg2 lc_new_select_1 when the pop opens.
            for (int[] mark : new int[][]{{R.id.selecimg1, R.mipmap.lc_new_select_0}, {R.id.selecimg2, R.mipmap.lc_new_select_1}})   // 仅议价 chosen as it opens
                assertEquals(mark[1], org.robolectric.Shadows.shadowOf(((android.widget.ImageView) pop.getView().findViewById(mark[0])).getDrawable()).getCreatedFromResId());
            // Each round bids 60, then presses 完成 with key code -100.
            pop.onNumberKey(6, "6");
            pop.onNumberKey(0, "0");
            pop.onNumberKey(-100, "");                           // 完成
            idle(2000);
            assertEquals(round[1], String.valueOf(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void agreedBidGivesTheOrderAtTheBidsPriceAndHours() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // This order is published by 1001, the logged-in user, who therefore acts as publisher
        // here. It starts at a price of 50 with a 24-hour limit.
        String order = "{\"SerialNo\":\"20240109002202\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"安卓QQ\",\"Server\":\"默认服\","
                + "\"ZoneServerID\":\"107103017095500\",\"Title\":\"钻石一到星耀一\",\"Price\":\"50\",\"Ensure1\":\"10\",\"Ensure2\":\"10\",\"Ensure\":\"20\","
                + "\"TimeLimit\":24,\"Stamp\":1704420000,\"CreateUserID\":1001,\"Create\":\"测试用户\",\"CreateDate\":\"2024-01-05 10:00:00\","
                + "\"Status\":11,\"BargainingPlan\":\"与发单者商量议价议时\"}";
        put("LevelOrder", "[" + order + "]");
        // One pending bid (Status 0) from 1003 offers 60 and 30 hours. These are the values the
        // order must take after agreement.
        put("BargainingRecord", "[{\"ID\":20001,\"SerialNo\":\"20240109002202\",\"UserID\":1003,\"NickName\":\"号主乙\","
                + "\"BargainingAmount\":60,\"BargainingHours\":30,\"Status\":0,\"CreateDate\":\"2024-01-06 10:00:00\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OpinionActivity.class)
                .putExtra("bean", GsonTools.changeGsonToBean(order, OrderDeatilsBean.class)).putExtra("entrance", 1);
        OpinionActivity page = Robolectric.buildActivity(OpinionActivity.class, in).setup().get();
        idle(2500);
        // "1人已报价" reflects the single seeded bid. The message holds all decor-view texts for
        // diagnosis.
        assertTrue(texts(page.getWindow().getDecorView()).toString(), texts(page.getWindow().getDecorView()).contains("1人已报价"));
        tap(page.getWindow().getDecorView(), "同意");
        idle(2500);
        // Agreeing asks for the pay password, and keyInPayPassword keys in 123456 for the seeded
        // user.
        keyInPayPassword(page.getSupportFragmentManager(), "123456");
        idle(2500);
        assertEquals("已同意报价", String.valueOf(ShadowToast.getTextOfLatestToast()));
        JsonObject taken = null;
        for (JsonObject o : records("LevelOrder")) if ("20240109002202".equals(o.get("SerialNo").getAsString())) taken = o;
        // After agreement, Status goes from 11 to 12, AcceptUserID becomes the bidder 1003, Price
        // goes from 50 to 60, and TimeLimit goes from 24 to 30.
        assertEquals(12, taken.get("Status").getAsInt());
        assertEquals(1003, taken.get("AcceptUserID").getAsInt());
        assertEquals(60, taken.get("Price").getAsInt());
        assertEquals(30, taken.get("TimeLimit").getAsInt());
    }
}
