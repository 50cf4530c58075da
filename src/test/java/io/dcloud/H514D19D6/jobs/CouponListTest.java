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

/** Job 53: the coupon page lists the coupons the backend holds for the user. */
@RunWith(BackendRunner.class)
public class CouponListTest {
    @Test
    public void couponPageListsUsersCoupons() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        put("TicketOrDiscount", "[{\"ID\":\"T1\",\"UserID\":1001,\"Title\":\"发单立减券\",\"Amount\":5,\"PubPrice\":50,"
                + "\"StartDate\":\"2026-01-01\",\"EndDate\":\"2099-12-31\",\"ExpiredDate\":\"2099-12-31\",\"Status\":0,\"Type\":1},"
                + "{\"ID\":\"T2\",\"UserID\":1002,\"Title\":\"别人的券\",\"Amount\":8,\"PubPrice\":80,"
                + "\"StartDate\":\"2026-01-01\",\"EndDate\":\"2099-12-31\",\"ExpiredDate\":\"2099-12-31\",\"Status\":0,\"Type\":1}]");
        CouponActivity page = Robolectric.buildActivity(CouponActivity.class).setup().get();
        idle(3000);
        android.view.View screen = page.getWindow().getDecorView();
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        List<String> shown = texts(screen);
        assertTrue("own coupon listed: " + shown, shown.contains("发单立减券"));
        assertFalse("other user's coupon hidden", shown.contains("别人的券"));
    }
}
