/*
 * Checks the coupon screens against the backend's records: the user's own coupon list, the taker's
 * coupon picker, the coupon centre's offers and where they lead, the 去使用 return to the main
 * screen, and the history of used and expired coupons. Tests seed TicketOrDiscount or CouponCenter
 * with put, build each activity, idle, and read the laid-out texts and rows. Most hand-offs are
 * followed by reading the intent the shadow recorded and building that activity from it. The 接单
 * case instead runs through a Phone, so the already running MainActivity receives the intent.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The coupon page lists the coupons the backend holds for the user. */
@RunWith(BackendRunner.class)
public class CouponListTest {
    @Test
    public void couponPageListsUsersCoupons() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Two coupons are put, one for user 1001 and one for user 1002; only the first may appear.
        put("TicketOrDiscount", "[{\"ID\":\"T1\",\"UserID\":1001,\"Title\":\"发单立减券\",\"Amount\":5,\"PubPrice\":50,"
                + "\"StartDate\":\"2026-01-01\",\"EndDate\":\"2099-12-31\",\"ExpiredDate\":\"2099-12-31\",\"Status\":0,\"Type\":1},"
                + "{\"ID\":\"T2\",\"UserID\":1002,\"Title\":\"别人的券\",\"Amount\":8,\"PubPrice\":80,"
                + "\"StartDate\":\"2026-01-01\",\"EndDate\":\"2099-12-31\",\"ExpiredDate\":\"2099-12-31\",\"Status\":0,\"Type\":1}]");
        CouponActivity page = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle(3000);
        android.view.View screen = page.getWindow().getDecorView();
        // A fixed 1080 by 1920 layout gives the list real bounds, so its rows exist before the
        // texts are read.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        List<String> shown = texts(screen);
        assertTrue("own coupon listed: " + shown, shown.contains("发单立减券"));
        assertFalse("other user's coupon hidden", shown.contains("别人的券"));
        android.view.ViewGroup list = null;
        // The list lives in an FrCouponList fragment; if several such fragments exist, the last
        // one's recycleview is kept.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof io.dcloud.H514D19D6.activity.user.account.fragment.FrCouponList) list = f.getView().findViewById(io.dcloud.H514D19D6.R.id.recycleview);
        assertEquals("the user's coupons laid out (two seeded, one put)", 3, shownRows(list));

        // the picker an order's taker opens lists the same coupons of the user
        io.dcloud.H514D19D6.activity.user.account.UseCouponActivity picker = Robolectric.buildActivity(
                io.dcloud.H514D19D6.activity.user.account.UseCouponActivity.class,
                new android.content.Intent().putExtra("type", 1).putExtra("SerialNo", "DL1").putExtra("modifyTicketID", "")).setup().get();
        idle(3000);
        List<String> offered = texts(picker.getWindow().getDecorView());
        // The picker is built with its own extras for order DL1 and must show the same user's
        // coupon, not the other user's.
        assertTrue("the picker offers the user's coupon: " + offered, offered.toString().contains("发单立减券") && !offered.contains("别人的券"));
    }

    @Test
    public void couponCentreShowsItsOffersAndOpensOne() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Two enabled offers of Type 1, each with a link and an empty image URL.
        put("CouponCenter", "[{\"ID\":1,\"Title\":\"王者专区领券\",\"LinkUrl1\":\"https://coupon.example/wz\",\"imageUrl\":\"\",\"Type\":1,\"Enable\":true},"
                + "{\"ID\":2,\"Title\":\"联盟专区领券\",\"LinkUrl1\":\"https://coupon.example/lol\",\"imageUrl\":\"\",\"Type\":1,\"Enable\":true}]");
        // PAGE_TYPE 2 opens the coupon page on its centre, which is an FrCouponCenter fragment.
        CouponActivity page = Robolectric.buildActivity(CouponActivity.class, new android.content.Intent().putExtra("PAGE_TYPE", 2)).setup().get();
        idle(3000);
        androidx.recyclerview.widget.RecyclerView offers = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof io.dcloud.H514D19D6.activity.user.account.fragment.FrCouponCenter) offers = f.getView().findViewById(io.dcloud.H514D19D6.R.id.recycleview);
        assertNotNull("coupon centre shown", offers);
        assertTrue("offer rows laid out", shownRows(offers) > 0);

        // Drains the intents started so far, so the next read returns only what the click starts.
        while (org.robolectric.Shadows.shadowOf(page).getNextStartedActivity() != null) { }
        // The offer at row 1 is a link offer and opens in BaseWebActivity.
        offers.getChildAt(1).findViewById(io.dcloud.H514D19D6.R.id.iv_center).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull("offer page opened", next);
        assertEquals(io.dcloud.H514D19D6.activity.BaseWebActivity.class.getName(), next.getComponent().getClassName());

        // the seed's 示例专区 entry opens the mall's category 11, which lists its products
        offers.getChildAt(0).findViewById(io.dcloud.H514D19D6.R.id.iv_center).performClick();
        // No drain is needed here, because the previous read already took the web page's intent.
        next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(io.dcloud.H514D19D6.activity.user.shop.ProductListActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity zone = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.user.shop.ProductListActivity.class, next).setup().get();
        idle(3000);
        List<String> products = texts(zone.getWindow().getDecorView());
        assertTrue(products.toString(), products.contains("示例专区") && products.contains("王者荣耀300点券（领券专享）"));
    }

    /** 去使用 on a 接单 coupon goes back to the running main screen (it gets the intent), on its 接单 tab. */
    @Test
    public void usingATakersCouponOpensTheHallTab() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        loginSeededUser();
        io.dcloud.H514D19D6.activity.MainActivity main = openApp(phone);
        // the user has seen the 接单 hall (its zones read from the cache on a thread of its own) and gone back to 发单
        com.flyco.tablayout.CommonTabLayout tabs = main.findViewById(io.dcloud.H514D19D6.R.id.common_tab);
        // Tab 1 is 接单 and tab 0 is 发单; the hall is visited and left before the coupon page opens.
        phone.touch(tabs.getTitleView(1));
        phone.idle(3000);
        phone.touch(tabs.getTitleView(0));
        phone.idle(1000);
        assertEquals(0, tabs.getCurrentTab());
        // The coupon page is started on top of the running main screen.
        phone.start(new android.content.Intent(main, CouponActivity.class));
        phone.idle(3000);
        android.view.ViewGroup list = phone.top().findViewById(io.dcloud.H514D19D6.R.id.recycleview);
        android.view.View row = null;
        // The row whose texts include 接单 is the taker's coupon; if several rows match, the last
        // one wins.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("接单")) row = list.getChildAt(i);
        phone.touch(row.findViewById(io.dcloud.H514D19D6.R.id.tv_use));
        phone.idle(2000);
        // assertSame shows the existing MainActivity came back to the top rather than a new one,
        // and the tab then switched to 1.
        assertSame("the running main screen", main, phone.top());
        assertEquals(1, tabs.getCurrentTab());
    }

    /** 历史优惠券: the user's used and expired coupons (the seed's T9003, T9004), not the usable ones. */
    @Test
    public void historyListsUsedAndExpiredCoupons() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        CouponActivity page = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle(3000);
        // rl1 starts the history page; its recorded intent is used to build that activity.
        page.findViewById(io.dcloud.H514D19D6.R.id.rl1).performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(io.dcloud.H514D19D6.activity.user.account.HistoryCouponActivity.class.getName(), next.getComponent().getClassName());
        android.app.Activity history = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.user.account.HistoryCouponActivity.class, next).setup().get();
        idle(3000);
        // Two rows: the seed's used coupon and its expired one.
        assertEquals(2, shownRows(history.findViewById(io.dcloud.H514D19D6.R.id.recycleview)));
        List<String> shown = texts(history.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("已使用") && shown.contains("满100减10元") && shown.contains("已过期") && shown.contains("满20返2元"));
        assertFalse("a usable coupon is no history", shown.contains("满50减5元"));
    }
}
