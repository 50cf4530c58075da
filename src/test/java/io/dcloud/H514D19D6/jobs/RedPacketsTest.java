/*
 * Checks two red-packet screens against rows written into the backend's TicketOrDiscount table
 * with put. The first test lists the active packets of the signed-in user, and its use button
 * starts MainActivity. The second test fills the table with 25 history rows and checks that
 * loading more appends the second page to the first.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.vip.RedEpActivity;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** "My red packets" shows the member's unused packets from the backend; "use" goes to publishing. */
@RunWith(BackendRunner.class)
public class RedPacketsTest {
    @Test
    public void redPacketsAreListedAndUsed() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Row 1 belongs to the seeded user 1001, with PubPrice 50 and Amount 8, so it shows as
        // 满50减8. Row 2 belongs to user 1002 and must not appear.
        put("TicketOrDiscount", "[{\"ID\":1,\"UserID\":1001,\"VipType\":1,\"StartDate\":\"2024-05-01T00:00:00.000\",\"EndDate\":\"2099-05-31T23:59:59.000\","
                + "\"Amount\":8,\"Status\":0,\"CreateDate\":\"2024-05-01T00:00:00.000\",\"PubPrice\":50.0,\"State\":\"0\"},"
                + "{\"ID\":2,\"UserID\":1002,\"VipType\":1,\"StartDate\":\"2024-05-01T00:00:00.000\",\"EndDate\":\"2099-05-31T23:59:59.000\","
                + "\"Amount\":99,\"Status\":0,\"CreateDate\":\"2024-05-01T00:00:00.000\",\"PubPrice\":10.0,\"State\":\"0\"}]");
        RedEpActivity page = Robolectric.buildActivity(RedEpActivity.class).setup().get();
        idle(2500);
        assertTrue("packet rows laid out", shownRows(page.findViewById(R.id.recyclerView)) >= 1);
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("满50减8"));
        // The EndDate 2099-05-31T23:59:59 is shown down to the minute.
        assertTrue(shown.contains("2099.05.31 23:59到期"));
        assertFalse("another user's packet", shown.contains("满10减99"));

        // findViewById returns the first txt_use in the tree, which is the only listed packet's
        // button.
        page.findViewById(R.id.txt_use).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** History red packets, 25 of them: pulling up for page 2 keeps the 20 of page 1 above the 5 new ones. */
    @Test
    public void historyPagesAppend() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Builds 25 rows with IDs 101 to 125, all for user 1001, with Status 1 and State "1", so
        // they count as history.
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= 25; i++)
            rows.append(i > 1 ? "," : "").append("{\"ID\":").append(100 + i).append(",\"UserID\":1001,\"VipType\":1,")
                    .append("\"StartDate\":\"2024-05-01T00:00:00.000\",\"EndDate\":\"2099-05-31T23:59:59.000\",\"Amount\":8,")
                    .append("\"Status\":1,\"CreateDate\":\"2024-05-01T00:00:00.000\",\"PubPrice\":50.0,\"State\":\"1\"}");
        put("TicketOrDiscount", rows.append("]").toString());
        io.dcloud.H514D19D6.activity.vip.HisRedEpActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.vip.HisRedEpActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.recyclerView);
        // The first page holds 20 of the 25 rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 20, 10000);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        idle(3000);
        assertEquals("both pages listed", 25, list.getAdapter().getItemCount());
    }
}
