/*
 * Checks the charm page against the backend. The first test reaches the page from 我的 on the main
 * screen, withdraws all the charm with the pay password, and reads the changed User and
 * CharmChange records. The second test seeds 25 gifts for a fresh user and drives the refresh
 * layout's load-more to fetch the rest. The list shows gifts 20 at a time, and the adapter counts
 * one extra footer row.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.user.shop.CharmActivity;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The charm page lists the gifts received; withdrawing (with the pay password) moves the charm to the balance. */
@RunWith(BackendRunner.class)
public class CharmWithdrawTest {
    @Test
    public void charmIsWithdrawnToTheBalance() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // the seed's two gifts (CharmChange): 20 and 15
        // 我的 hands over the charm it read (share/GetUserMoneyRelated) to the charm page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab);
        ((View) tabs.getTitleView(3).getParent().getParent()).performClick();   // 我的
        idle(3000);
        // 200.00 is the seeded balance before the withdrawal, and it is read once from
        // share/GetUserMoneyRelated.
        assertEquals("balance read once", "200.00", ((TextView) main.findViewById(R.id.tv_have_price)).getText().toString());
        main.findViewById(R.id.rl_charm).performClick();
        Intent in = shadowOf(main).getNextStartedActivity();
        assertEquals(CharmActivity.class.getName(), in.getComponent().getClassName());
        CharmActivity page = Robolectric.buildActivity(CharmActivity.class, in).setup().get();
        idle(2500);
        android.view.View screen = page.getWindow().getDecorView();
        // Measuring and laying out the whole window at a fixed 1080 by 1920 gives the list real
        // bounds, so its rows are created and counted.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue("gift rows laid out", shownRows(page.findViewById(R.id.recycleview_charm)) >= 2);
        assertTrue(texts(screen).contains("上分搭档送出玫瑰"));

        page.findViewById(R.id.bt_tx).performClick();
        idle(800);
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(1000);   // the toast closes itself after 2 s
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The two gifts, 20 and 15, make 35 charm. After withdrawing, the page shows 0, SumBal
        // goes from 200 to 235, and a CharmChange of -35 is written last.
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_charm_num)).getText().toString());
        assertEquals(235.0, records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001)
                .findFirst().get().get("SumBal").getAsDouble(), 0.001);
        java.util.List<com.google.gson.JsonObject> charm = records("CharmChange");
        assertEquals("the withdrawal written last", -35, charm.get(charm.size() - 1).get("changebal").getAsInt());
    }

    /** 25 gifts: the first 20 show, and scrolled to the end the last 5 come in below them. */
    @Test
    public void theNextGiftsLoadAtTheEnd() throws Exception {
        AppLauncher.installManifestProviders();
        String user = "{\"UserID\":8462,\"UID\":\"USR8462\",\"NickName\":\"魅力用户\",\"Token\":\"seedtoken8462\"}";
        put("User", "[" + user + "]");
        signIn(user);
        StringBuilder gifts = new StringBuilder("[");
        // Gift d gets ID 100+d and the comment 四月礼物 with d in two digits. Its day counts down as d
        // grows, so 四月礼物25 is the oldest gift and falls on the second page.
        for (int d = 1; d <= 25; d++)
            gifts.append(d == 1 ? "" : ",").append(String.format("{\"ID\":%d,\"UserID\":8462,\"changebal\":1,\"changetype\":10,"
                    + "\"comment\":\"四月礼物%02d\",\"changedate\":\"2024-04-%02d 09:00:00\",\"month\":\"2024-04\"}", 100 + d, d, 29 - d));
        put("CharmChange", gifts.append("]").toString());
        CharmActivity page = Robolectric.buildActivity(CharmActivity.class, new Intent().putExtra("charmNum", "25")).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.recycleview_charm);
        // 21 items are the first 20 gifts plus the footer.
        idleUntil(() -> rows.getAdapter().getItemCount() == 21, 5000);   // 20 rows and the footer
        rows.scrollToPosition(20);
        idle(500);
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) page.findViewById(R.id.bgarefreshlayout)).beginLoadingMore();
        idleUntil(() -> rows.getAdapter().getItemCount() == 26, 5000);
        assertEquals("25 rows and the footer", 26, rows.getAdapter().getItemCount());
        rows.scrollToPosition(25);
        idle(1500);
        assertTrue(texts(rows).toString(), texts(rows).contains("四月礼物25"));
    }
}
