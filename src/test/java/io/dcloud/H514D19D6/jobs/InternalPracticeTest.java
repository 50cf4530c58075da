package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.InternalPracticeActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Designated players: the internal-practice picker lists the recent taker and the user's own members;
 *  adding the recent taker makes it a member at the backend; 选择代练's 搜索 searches from the keyboard's search key. */
@RunWith(BackendRunner.class)
public class InternalPracticeTest {
    @Test
    public void addRecentTakerAsInternalMember() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent().putExtra("gameid", "107");
        InternalPracticeActivity ac = Robolectric.buildActivity(InternalPracticeActivity.class, in).setup().get();
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.recycleview);
        assertTrue("rows laid out", JobTestSupport.shownRows(rv) > 0);
        String shown = String.join("|", JobTestSupport.texts(rv));
        assertTrue(shown, shown.contains("近期代练甲") && shown.contains("内部代练乙"));
        android.view.View add = null;
        for (int i = 0; i < rv.getChildCount() && add == null; i++) {
            android.view.View row = rv.getChildAt(i);
            android.view.View a = row.findViewById(R.id.add);
            if (a != null && a.getVisibility() == android.view.View.VISIBLE) add = a;
        }
        assertNotNull("add button on the recent taker", add);
        add.performClick();
        idle(2000);
        boolean member = false;
        for (com.google.gson.JsonObject r : JobTestSupport.records("MyMember"))
            member |= r.has("UID") && "USR1002".equals(r.get("UID").getAsString()) && r.get("MemberUserID").getAsInt() == 1002;
        assertTrue("member kept at the backend " + JobTestSupport.requests(), member);
    }

    /** 选择代练 (the publish form's 指定代练) → 搜索: the screen has no search button; the keyboard's search key sends the UID
     *  typed, and that member's row shows. */
    @Test
    public void searchKeyFindsMemberByUid() throws Exception {
        JobTestSupport.loginSeededUser();
        Phone phone = new Phone();
        JobTestSupport.openApp(phone);
        phone.start(".activity.release.ReleaseMyfollowAc");
        phone.idle(3000);
        phone.tap("搜索");
        phone.idle(2000);
        phone.click("edit_search");
        phone.input("USR1003");
        phone.enter();
        phone.idle(3000);
        String shown = String.join("|", JobTestSupport.texts(phone.top().findViewById(R.id.recyclerView)));
        assertTrue(shown, shown.contains("内部代练乙") && shown.contains("USR1003"));
        ((android.widget.TextView) phone.view("edit_search")).setText("无此代练");   // a search that finds nobody shows no rows
        phone.enter();
        phone.idle(3000);
        assertEquals(0, ((RecyclerView) phone.top().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The recent taker, once 添加'ed, is one of the user's members too, so shows in both sections when the picker opens
     *  again: checking the recent row checks the member's row as well, and one player is chosen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
    public void playerInBothSectionsIsCheckedInBoth() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent().putExtra("gameid", "107");
        InternalPracticeActivity first = Robolectric.buildActivity(InternalPracticeActivity.class, in).setup().get();
        idle(3000);
        ((RecyclerView) first.findViewById(R.id.recycleview)).getChildAt(1).findViewById(R.id.add).performClick();
        idle(2000);
        first.finish();
        InternalPracticeActivity ac = Robolectric.buildActivity(InternalPracticeActivity.class, in).setup().get();
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.recycleview);
        rv.getChildAt(1).findViewById(R.id.checkBox).performClick();   // the recent taker's row
        idle(1000);
        java.util.List<Boolean> checked = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            if (JobTestSupport.texts(rv.getChildAt(i)).contains("USR1002"))
                checked.add(((android.widget.CheckBox) rv.getChildAt(i).findViewById(R.id.checkBox)).isChecked());
        assertEquals("[true, true]", checked.toString());
        assertEquals("已选1人", ((android.widget.TextView) ac.findViewById(R.id.tv_choosed)).getText().toString());
    }
}
