/*
 * Exercises the merchant side of the app against the test backend: the 商户 tab of MainActivity with
 * its orders, tools and quick-release modes, opening a merchant account, trainer groups on the
 * agent page, revenue counts, re-following a trainer, the release flow up to the price cards, and
 * recognising a quote title. Most tests install the manifest providers, seed backend tables with
 * JobTestSupport.put, sign in, and build one activity with Robolectric. They then wait with idle
 * or idleUntil before reading views, backend records or the request log.
 * merchantReleaseOpensOnThePriceCards instead drives the app through launcher.Phone by text and
 * view name.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.merchant.fragment.MerchantFragment;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Merchant workbench: a merchant switches the 发单 tab to 商户 and sees the orders it published. */
@RunWith(BackendRunner.class)
public class MerchantWorkbenchTest {
    @Test
    public void merchantTabListsPublishedOrders() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main page finish its start-up requests before the tab is tapped.
        idle(3000);
        main.findViewById(R.id.txt_merchant).performClick();
        idle(4000);
        MerchantFragment merchant = null;
        // The merchant page lives in the child fragment manager of main.outerFragment, not in the
        // activity's own manager. The last MerchantFragment found is kept, and null means the tab
        // never showed it.
        for (androidx.fragment.app.Fragment f : main.outerFragment.getChildFragmentManager().getFragments())
            if (f instanceof MerchantFragment) merchant = (MerchantFragment) f;
        assertNotNull("merchant page shown", merchant);
        RecyclerView rv = merchant.getView().findViewById(R.id.recyclerView_order);
        StringBuilder titles = new StringBuilder();
        // The adapter is cast to read its backing list, whose items are LevelOrderListBean; titles
        // are joined with '|' so that a failure message shows all of them.
        for (Object o : ((MySimpleStateRvAdapter<?>) rv.getAdapter()).getLists())
            titles.append(((LevelOrderList.LevelOrderListBean) o).getTitle()).append('|');
        assertTrue(titles.toString(), titles.indexOf("钻石一到星耀一") >= 0);
        // The data alone is not enough; shownRows checks that rows were actually laid out.
        assertTrue("order rows laid out", JobTestSupport.shownRows(rv) > 0);

        RecyclerView tools = merchant.getView().findViewById(R.id.recyclerView_tools);
        // The number of laid-out tool rows must equal the number of seeded OrderIssuingTool
        // records.
        assertEquals("the seeded tools laid out", JobTestSupport.records("OrderIssuingTool").size(), JobTestSupport.shownRows(tools));
        java.util.List<String> quick = JobTestSupport.texts(merchant.getView().findViewById(R.id.recyclerView_release_game));
        assertTrue("the saved quick-release modes shown: " + quick, quick.contains("排位") && quick.contains("陪·陪玩") && quick.contains("更多"));
        // Drains the activities started so far, so that the next getNextStartedActivity returns
        // only what the 营收报表 tap starts.
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) { }
        JobTestSupport.tap(tools, "营收报表");
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull("revenue report opened", next);
        assertEquals(io.dcloud.H514D19D6.activity.merchant.activity.RevenueActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openingTheMerchantShowsTheWorkbench() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\"}");   // a user who may open it (switch 2)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        main.findViewById(R.id.txt_merchant).performClick();
        idle(2000);
        // Finds 立即开通 anywhere in the window; the long wait covers the opening request and the
        // reload of the workbench.
        JobTestSupport.tap(main.getWindow().getDecorView(), "立即开通");
        idle(6000);
        boolean merchant = false;
        // Scans every VendorBillBtn record; any record of user 1006 with Result 1 passes. The
        // message carries the request log for diagnosis.
        for (com.google.gson.JsonObject r : JobTestSupport.records("VendorBillBtn"))
            merchant |= r.get("UserID").getAsInt() == 1006 && r.get("Result").getAsInt() == 1;
        assertTrue("the user is a merchant now " + JobTestSupport.requests(), merchant);
        assertNotNull("the workbench's tools shown", JobTestSupport.find(main.getWindow().getDecorView(), "营收报表"));
    }

    @Test
    public void trainersAreListedByGroup() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        io.dcloud.H514D19D6.activity.merchant.activity.AgentManageActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.merchant.activity.AgentManageActivity.class).setup().get();   // 代练管理
        idle(2500);
        java.util.List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        // Each group label carries its member count in parentheses.
        assertTrue("the followed trainers by group: " + shown, shown.contains("默认分组(1)") && shown.contains("常用打手(1)"));
        JobTestSupport.tap(page.getWindow().getDecorView(), "常用打手(1)");   // unfolds the group
        idle(500);
        assertNotNull("the group's trainer", JobTestSupport.find(page.getWindow().getDecorView(), "上分搭档"));
    }

    /** 营收报表 over the last 7 days: two settled orders and one that went to arbitration are counted each on its line. */
    @Test
    public void revenueReportCountsSettledAndArbitratedOrders() throws Exception {
        AppLauncher.installManifestProviders();
        // Puts user 8441 into the backend's User table with the same token the sign-in below uses.
        JobTestSupport.put("User", "[{\"UserID\":8441,\"UID\":\"USR8441\",\"NickName\":\"报表商户\",\"Token\":\"seedtoken8441\"}]");
        JobTestSupport.signIn("{\"UserID\":8441,\"UID\":\"USR8441\",\"NickName\":\"报表商户\",\"Token\":\"seedtoken8441\"}");
        // Today's date in the default locale; every order is created at 08:00 today, which puts
        // all three inside the report's last 7 days.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The replace rewrites every closing brace, appending CreateUserID, Price and CreateDate
        // to each of the three objects. For example, R01's object ends
        // …"CancelStatus":0,"CreateUserID":8441,"Price":"20","CreateDate":"<today> 08:00:00"}.
        // This relies on the template having no nested objects.
        JobTestSupport.put("LevelOrder", ("[{\"SerialNo\":\"R01\",\"Status\":17,\"CancelStatus\":0},{\"SerialNo\":\"R02\",\"Status\":17,\"CancelStatus\":0},"
                + "{\"SerialNo\":\"R03\",\"Status\":16,\"CancelStatus\":14}]")
                .replace("}", ",\"CreateUserID\":8441,\"Price\":\"20\",\"CreateDate\":\"" + today + " 08:00:00\"}"));
        io.dcloud.H514D19D6.activity.merchant.activity.RevenueActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.merchant.activity.RevenueActivity.class).setup().get();
        android.widget.TextView orderCount = page.findViewById(R.id.tv_order_num);
        // Waits up to 5000 ms for the total to read 3; the assertion after it reports the final
        // text if the wait ran out.
        JobTestSupport.idleUntil(() -> orderCount.getText().toString().equals("3"), 5000);
        assertEquals("3", orderCount.getText().toString());
        // R01 and R02 (Status 17) make the 2 on the settled line, and R03 (CancelStatus 14) makes
        // the 1 on the arbitrated line.
        assertEquals("settled", "2", ((android.widget.TextView) page.findViewById(R.id.tv_js_num)).getText().toString());
        assertEquals("arbitrated", "1", ((android.widget.TextView) page.findViewById(R.id.tv_zc_num)).getText().toString());
    }

    /** A trainer unfollowed from his row still shows +关注 once his group is folded and unfolded, and a tap follows him again. */
    @Test
    public void anUnfollowedTrainerKeepsHisStateOnRebind() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.put("User", "[{\"UserID\":8444,\"UID\":\"USR8444\",\"NickName\":\"管理商户\",\"Token\":\"seedtoken8444\"}]");
        // User 8444 follows one trainer, 1002, so the default group lists a single row.
        JobTestSupport.put("MyFocus", "[{\"focususerid\":1002,\"UserID\":8444,\"nickname\":\"关注的大神\",\"iconurl\":\"\",\"game\":\"王者荣耀\","
                + "\"iseachfocus\":0,\"powerlevel\":1}]");
        JobTestSupport.signIn("{\"UserID\":8444,\"UID\":\"USR8444\",\"NickName\":\"管理商户\",\"Token\":\"seedtoken8444\"}");
        android.view.View root = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.merchant.activity.AgentManageActivity.class)
                .setup().get().getWindow().getDecorView();
        idle(2500);
        // Unfolds the default group to show its one trainer row.
        JobTestSupport.tap(root, "默认分组(1)");
        idle(500);
        JobTestSupport.tap(root, "已关注");
        idle(500);
        // Clicks rl_cancel in the dialog that the 已关注 tap opened; the wait after it lasts until
        // the row shows +关注.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rl_cancel).performClick();
        JobTestSupport.idleUntil(() -> JobTestSupport.find(root, "+关注") != null, 5000);
        // Folding and then unfolding the group binds the row again, so the +关注 found afterwards
        // comes from the rebound row.
        JobTestSupport.tap(root, "默认分组(1)");
        idle(500);
        JobTestSupport.tap(root, "默认分组(1)");
        idle(500);
        JobTestSupport.tap(root, "+关注");
        JobTestSupport.idleUntil(() -> JobTestSupport.find(root, "已关注") != null, 5000);
        // The last request the backend received must end with revision/Focus, which shows the tap
        // followed the trainer again.
        assertTrue(JobTestSupport.requests().toString(), JobTestSupport.requests().get(JobTestSupport.requests().size() - 1).endsWith("revision/Focus"));
    }

    /** 代练发单: once the ranks are chosen, 下一步 opens the form on the price cards the server works out from the
     *  suggested price (推荐价 at it), each titled beside its price. */
    @Test
    public void merchantReleaseOpensOnThePriceCards() throws Exception {
        // Drives the app through launcher.Phone, from the 发单 tab to the merchant page, by text and
        // view-id name.
        JobTestSupport.loginSeededUser();
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.openApp(phone);
        phone.tap("发单");
        phone.idle(500);
        phone.view("txt_merchant").performClick();
        phone.idle(4000);
        phone.view("l2").performClick();   // 代练发单
        phone.idle(4000);
        phone.swipe(phone.view("recyclerView"), "up");   // down to 代练任务
        phone.idle(500);
        android.view.View task = JobTestSupport.find(phone.top().getWindow().getDecorView(), "代练任务");
        while (task.findViewById(R.id.txt_click) == null) task = (android.view.View) task.getParent();
        task.findViewById(R.id.txt_click).performClick();
        phone.idle(2000);
        phone.tap("1星");   // 青铜3 1星
        phone.idle(2000);
        phone.tap("黄金");
        // Like the first 1星 tap, this one picks a star, here for the target rank once 黄金 is
        // chosen.
        phone.tap("1星");   // 黄金4 1星
        phone.idle(2500);
        phone.view("tv_confirm").performClick();   // 下一步
        phone.idle(5000);
        // phone.top() is the activity in front; 下一步 must have opened the release form.
        assertTrue(phone.top() instanceof io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity);
        RecyclerView cards = phone.top().findViewById(R.id.recycleView);
        java.util.List<String> shown = JobTestSupport.texts(cards);
        assertTrue("the price cards: " + shown, shown.contains("推荐价"));
        // A width above zero shows the title was laid out, not just bound.
        assertTrue("the card's title laid out", cards.findViewById(R.id.txt_title).getWidth() > 0);
    }

    /** 获取报价: a title that climbs from one rank of the game to a later one is recognised as a rank order and shown
     *  as the recognised title. */
    @Test
    public void quoteRecognisesARankTitle() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity.class).setup().get();
        // rl_ganme opens a game dialog, and rl_wz in the latest dialog picks the game before the
        // title is typed.
        page.findViewById(R.id.rl_ganme).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rl_wz).performClick();
        idle(1500);
        ((android.widget.EditText) page.findViewById(R.id.et_account)).setText("黄金4 1星-铂金4 1星 铭文150级");
        idle(500);
        page.findViewById(R.id.tv_getPrice).performClick();
        idle(3000);
        // The recognised title read back must equal the typed one.
        assertEquals("黄金4 1星-铂金4 1星 铭文150级", ((android.widget.TextView) page.findViewById(R.id.tv_new_title)).getText().toString());
    }
}
