package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 18 "order hall": on a fresh install (no game lists cached yet) the 接单 tab asks for the zone list itself
 *  and loads the hall; its game picker shows the orders counted per game; its 陪练 tab lists the sparring orders. */
@RunWith(BackendRunner.class)
public class HallBrowseTest {
    @Test
    public void hallLoadsWithNothingCached() throws Exception {
        AppLauncher.installManifestProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab);
        ((View) tabs.getTitleView(1).getParent().getParent()).performClick();   // 接单
        idle(5000);
        assertTrue(requests().toString(), requests().contains("DG GameZoneServerList"));
        assertTrue("the hall goes on with the zone list", requests().contains("DG LevelOrderCountGame"));
        // the game picker (rl_game_check) opens on the first tap, with the number of waiting orders the hall counted per game
        main.findViewById(R.id.rl_game_check).performClick();
        idle(1500);
        View picker = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup) picker = f.getView();
        assertNotNull("the game picker opens", picker);
        assertTrue(texts(picker).toString(), texts(picker).contains("当前8个订单"));
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup) ((androidx.fragment.app.DialogFragment) f).dismiss();
        idle(500);
        // the 陪练 tab (IsPub 6, first of the game's tabs) lists the game's sparring orders waiting for a taker
        androidx.recyclerview.widget.RecyclerView tabs2 = main.findViewById(R.id.tab_recyclerview);
        tabs2.getChildAt(0).findViewById(R.id.item).performClick();
        idle(3000);
        assertTrue(texts(main.findViewById(R.id.recyclerView_order)).toString(), texts(main.findViewById(R.id.recyclerView_order)).contains("陪练 钻石段位排位3局"));
        assertFalse(texts(main.findViewById(R.id.recyclerView_order)).toString(), texts(main.findViewById(R.id.recyclerView_order)).contains("钻石一到星耀一"));
    }
}
