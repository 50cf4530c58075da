package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.zero.ZeroOrdListActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 24 "zero-yuan orders": the 0元抢单 list shows waiting orders; a tapped one opens as a no-deposit take. */
@RunWith(BackendRunner.class)
public class ZeroOrdersTest {
    @Test
    public void tappedZeroOrderOpensAsNoDepositTake() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZeroOrdListActivity.class)
                .putExtra("GameID", "107").putExtra("GameName", "王者荣耀");
        ZeroOrdListActivity zero = Robolectric.buildActivity(ZeroOrdListActivity.class, in).setup().get();
        idle(4000);
        RecyclerView list = zero.findViewById(R.id.recycleview);
        assertTrue("rows laid out on the screen", shownRows(list) > 0);
        View row = null;
        for (int page = 0; page < 5 && row == null; page++) {      // scroll down as the user does until the row shows
            for (int i = 0; i < list.getChildCount(); i++)
                if (String.join("|", texts(list.getChildAt(i))).contains("黄金一到铂金三")) row = list.getChildAt(i);
            if (row == null) { list.scrollBy(0, list.getHeight() / 2); idle(300); }
        }
        assertNotNull("waiting order listed: " + texts(list), row);
        Thread.sleep(600);                                   // rows ignore quick repeated taps
        row.findViewById(R.id.rl).performClick();
        idle(3000);
        Intent next = shadowOf(zero).getNextStartedActivity();
        assertNotNull("details opened", next);
        assertEquals(OrderDetails.class.getName(), next.getComponent().getClassName());
        OrderDetails details = Robolectric.buildActivity(OrderDetails.class, next).setup().get();
        idle(3000);
        assertEquals("免保证金接单", String.valueOf(((TextView) details.findViewById(R.id.tv_take_order)).getText()));
    }
}
