/*
 * Opens 我接手的 (TakeOrderActivity) for seeded user 1001, waits for its list and checks by rendered
 * text. A taken order's row must show its title, price and 代练中, while an order the user published
 * must not appear anywhere.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.TakeOrderActivity;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Taken-order management: 我接手的 lists the orders the user took, not the ones the user published. */
@RunWith(BackendRunner.class)
public class TakenOrdersTest {
    @Test
    public void listShowsTheOrdersTheUserTook() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        TakeOrderActivity taken = Robolectric.buildActivity(TakeOrderActivity.class).setup().get();
        idle(4000);
        RecyclerView list = taken.findViewById(R.id.recyclerView);
        assertTrue("rows laid out on the screen", shownRows(list) > 0);
        List<String> shown = texts(list);
        String all = String.join("|", shown);
        // Stays empty if no laid-out child holds that title, so the next assertion fails and
        // prints an empty row.
        String row = "";                                             // seed order 20240101000003, taken by 1001
        for (int i = 0; i < list.getChildCount(); i++)
            if (String.join("|", texts(list.getChildAt(i))).contains("铂金一到钻石一")) row = String.join("|", texts(list.getChildAt(i)));
        // Row texts joined with | keep their screen order, so this matches title, currency sign
        // and price in sequence.
        assertTrue(row, row.contains("铂金一到钻石一|¥|40|") && row.contains("|代练中|"));   // title, state, price
        assertTrue(all, shown.contains("代练中"));
        assertFalse(all, all.contains("钻石一到星耀一"));            // published by 1001, not taken
    }
}
