/*
 * Seeds a single gift group holding one coupon that costs 100 points, then opens the exchange page
 * with the user's 120 points passed as the userbean extra. The same gift is bought twice. After
 * the first buy, the toast and backend records are checked: points fall to 20, an exchange row
 * holds gift 7, and user 1001 owns the coupon. The second buy finds too few points and leaves the
 * balance unchanged.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.PointExchangeAc;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The points exchange lists the gifts and trades points for one; the backend takes the points. */
@RunWith(BackendRunner.class)
public class PointExchangeTest {
    @Test
    public void exchangingAGiftSpendsPoints() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // the seeded user holds 120 points (seed UserIntegral)
        put("Gift", "[{\"GroupModularId\":1,\"GroupGiftName\":\"现金券\",\"IsUrl\":0,\"Url\":\"\",\"ListGift\":[{\"GiftId\":7,\"Images\":\"\","
                + "\"GiftName\":\"5元发单券\",\"ModularName\":\"券\",\"ModularId\":1,\"IsUrl\":0,\"Url\":\"\",\"Price\":\"5\",\"OneRemarks\":\"满20可用\","
                + "\"TwoRemarks\":\"7天有效\",\"IntegralNumber\":100,\"Status\":\"立即兑换\",\"Times\":\"\",\"Type\":\"1\",\"CycleId\":3}]}]");
        // what the sign-in screen hands over (its SelectUserIntegral reply)
        UserIntegralEt.ResultDTO mine = new com.google.gson.Gson().fromJson("{\"IntegralNumber\":120}", UserIntegralEt.ResultDTO.class);
        // The page receives its starting point total from this extra, not by asking the backend
        // itself.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PointExchangeAc.class).putExtra("userbean", mine);
        PointExchangeAc page = Robolectric.buildActivity(PointExchangeAc.class, in).setup().get();
        idle(2500);
        assertTrue(texts(page.getWindow().getDecorView()).contains("5元发单券"));

        RecyclerView groups = page.findViewById(R.id.recyclerView);
        // Each group row holds its own inner list, with the same recyclerView id, holding that
        // group's gifts.
        RecyclerView gifts = groups.getChildAt(0).findViewById(R.id.recyclerView);
        assertTrue("gift rows laid out", shownRows(groups) > 0 && shownRows(gifts) > 0);
        // rl_right in the first gift row is the buy control, and the same view is clicked again
        // later.
        View buy = gifts.getChildAt(0).findViewById(R.id.rl_right);
        buy.performClick();
        idle(1000);   // the toast closes itself after 2 s
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 120 − 100 = 20 points left on the backend.
        assertEquals(20, records("UserIntegral").get(0).get("IntegralNumber").getAsInt());
        assertEquals(7, records("GiftExchange").get(0).get("GiftId").getAsInt());
        assertTrue("the coupon is among the user's coupons", records("TicketOrDiscount").stream().anyMatch(t ->
                "5元发单券".equals(t.get("Title").getAsString()) && t.get("UserID").getAsInt() == 1001));
        // 20 points left: the same gift again is refused and takes nothing
        idle(1500);
        // The second buy costs 100 against a balance of 20.
        buy.performClick();
        idle(1000);
        assertEquals("代币不足", ShadowToast.getTextOfLatestToast());
        // The refused exchange must not take any points.
        assertEquals(20, records("UserIntegral").get(0).get("IntegralNumber").getAsInt());
    }
}
