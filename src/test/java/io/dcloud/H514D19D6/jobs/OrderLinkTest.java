package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.GenerateOrderActivity;
import io.dcloud.H514D19D6.activity.order.GenerateOrderEditActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 39 "order links": the user's generated order links are listed; 修改 opens the link's editor with its order. */
@RunWith(BackendRunner.class)
public class OrderLinkTest {
    @Test
    public void linkIsListedAndOpensItsEditor() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent().putExtra("game", "王者荣耀").putExtra("gameId", "107");
        GenerateOrderActivity ac = Robolectric.buildActivity(GenerateOrderActivity.class, in).setup().get();
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.order_msg_recyclerview);
        assertTrue("the links' rows are laid out", JobTestSupport.shownRows(rv) > 0);
        String shown = String.join("|", JobTestSupport.texts(rv));
        assertTrue(shown, shown.contains("钻石二到星耀五") && shown.contains("¥88"));
        rv.getChildAt(0).findViewById(R.id.bt_modify_order).performClick();
        Intent edit = shadowOf(ac).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(GenerateOrderEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("U20240105000001", edit.getStringExtra("serialNo"));
        assertEquals(88, edit.getIntExtra("price", 0));
    }
}
