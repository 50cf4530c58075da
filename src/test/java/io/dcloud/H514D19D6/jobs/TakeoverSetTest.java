/*
 * Two tests on TakeoverSetActivity for the seeded user. The first reads the listed rows, taps the
 * first one and builds AddTakeoverSetAc from the intent that tap started. It then confirms and
 * checks that the editor finishes and that the request log holds the UpdUserReceivOrderSet call.
 * The second opens the page as the publish page does, with source 2, a game and a preselected
 * setting id. It registers a Picked subscriber on the default EventBus around the 确定 tap and
 * checks the handed-back bean keeps id 701.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.merchant.activity.AddTakeoverSetAc;
import io.dcloud.H514D19D6.activity.merchant.activity.TakeoverSetActivity;
import io.dcloud.H514D19D6.activity.merchant.entity.ReceivOrderSetEntity;
import io.dcloud.H514D19D6.entity.eventbus.EvbusIntent;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** Take-over settings: the merchant's take-over settings are listed; tapping one opens its editor, and
 *  confirming saves it at the backend and closes the editor. */
@RunWith(BackendRunner.class)
public class TakeoverSetTest {
    @Test
    public void listedSettingIsEditedAndSaved() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        TakeoverSetActivity list = Robolectric.buildActivity(TakeoverSetActivity.class).setup().get();
        idle(3000);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        assertTrue("setting rows laid out", JobTestSupport.shownRows(rv) > 0);
        String shown = String.join("|", JobTestSupport.texts(rv));
        // The joined row texts must show the game, a percentage band and an order-count band of
        // the seeded setting.
        assertTrue(shown, shown.contains("王者荣耀") && shown.contains("10%以下") && shown.contains("20单以上"));
        rv.getChildAt(0).findViewById(R.id.rl_content).performClick();
        // The editor is built from this intent, so it opens on the extras the tapped row passed.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddTakeoverSetAc.class.getName(), edit.getComponent().getClassName());
        AddTakeoverSetAc editor = Robolectric.buildActivity(AddTakeoverSetAc.class, edit).setup().get();
        idle(2000);
        editor.findViewById(R.id.txt_confirm).performClick();
        idle(2000);
        // The request log is the failure message, so an unsaved edit shows which calls were made.
        assertTrue("saved " + JobTestSupport.requests(), editor.isFinishing());
        assertTrue(JobTestSupport.requests().contains("API vendorBill/UpdUserReceivOrderSet"));
    }

    /** What the picker hands back to the publish page (tag "refresh_page"). */
    public static class Picked {
        /**
         * Stays null unless a "refresh_page" event arrives while registered; package-private so
         * the test can read it.
         */
        EvbusIntent<?> got;

        @Subscriber(tag = "refresh_page")
        private void picked(EvbusIntent<?> e) {
            got = e;
        }
    }

    @Test
    public void preselectedSettingIsHandedBack() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // the publish page opens the picker on its current setting, 701; 确定 without a tap keeps it
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), TakeoverSetActivity.class)
                .putExtra("source", 2).putExtra("GameID", 107).putExtra("ReceiveOrderSetInfoId", 701);
        TakeoverSetActivity page = Robolectric.buildActivity(TakeoverSetActivity.class, pick).setup().get();
        idle(3000);
        Picked picked = new Picked();
        // Registered only around the tap and unregistered in finally, so a failing tap does not
        // leave it subscribed on the shared default bus.
        EventBus.getDefault().register(picked);
        try {
            page.findViewById(R.id.txt_determine).performClick();
            idle(500);
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        assertNotNull("a result handed back", picked.got);
        assertNotNull("the preselected setting kept", picked.got.getBean());
        // getBean is cast to the setting entity to reach its Integer id, which intValue unboxes
        // for the compare.
        assertEquals(701, ((ReceivOrderSetEntity.ResultDTO) picked.got.getBean()).getId().intValue());
    }
}
