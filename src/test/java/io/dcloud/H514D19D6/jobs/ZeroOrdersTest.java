package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.zero.ZeroOrdListActivity;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 24 "zero-yuan orders": the hall's 0元 entry opens the 0元抢单 list of waiting orders; a tapped one (a finger's
 *  tap, which the loading dialog would take while it stays) opens as a no-deposit take. */
@RunWith(BackendRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
public class ZeroOrdersTest {
    @Test
    public void tappedZeroOrderOpensAsNoDepositTake() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        phone.idle(3000);
        phone.tap("接单");
        phone.idle(4000);
        phone.touch(phone.view("rl_zero"));                 // the hall's 0元 entry, shown for the user's 0元接单 right
        phone.idle(4000);
        assertTrue("0元抢单 opened from the hall: " + phone.top(), phone.top() instanceof ZeroOrdListActivity);
        ZeroOrdListActivity zero = (ZeroOrdListActivity) phone.top();
        RecyclerView list = zero.findViewById(R.id.recycleview);
        assertTrue("rows laid out on the screen", shownRows(list) > 0);
        View row = null;
        for (int page = 0; page < 5 && row == null; page++) {      // scroll down as the user does until the row shows
            for (int i = 0; i < list.getChildCount(); i++)
                if (String.join("|", texts(list.getChildAt(i))).contains("黄金一到铂金三")
                        && list.getChildAt(i).getBottom() <= list.getHeight()) row = list.getChildAt(i);
            if (row == null) { list.scrollBy(0, list.getHeight() / 2); phone.idle(300); }
        }
        assertNotNull("waiting order listed: " + texts(list), row);
        Thread.sleep(600);                                   // rows ignore quick repeated taps
        phone.touch(row.findViewById(R.id.rl));
        phone.idle(3000);
        assertTrue("details opened: " + phone.top(), phone.top() instanceof OrderDetails);
        assertEquals("免保证金接单", String.valueOf(((TextView) phone.top().findViewById(R.id.tv_take_order)).getText()));
    }
}
