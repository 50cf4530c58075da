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

/** Order hall: on a fresh install (no game lists cached yet) the 接单 tab asks for the zone list itself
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
        // the taken orders (已被抢, here Status 13) still follow the waiting ones after the tab switch, down at the list's end
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recyclerView_order);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(500);
        assertTrue(texts(list).toString(), texts(list).toString().contains("星耀三到星耀一"));
    }

    /** The 指定 tab (IsPub 2) lists the 内部 orders (IsPub 0 or 4) waiting for a taker, not the 优质 ones (IsPub 2). */
    @Test
    public void designatedTabListsInnerOrders() throws Exception {
        AppLauncher.installManifestProviders();
        String rest = ",\"GameID\":\"107\",\"Zone\":\"安卓QQ\",\"ZoneServerID\":\"107103017095500\",\"Price\":\"30\",\"Status\":11,"
                + "\"CreateUserID\":1003,\"CreateDate\":\"2024-01-09 10:00:00\"}";
        put("LevelOrder", "[{\"SerialNo\":\"20240109005501\",\"IsPub\":4,\"Title\":\"内部甲单\"" + rest
                + ",{\"SerialNo\":\"20240109005503\",\"IsPub\":2,\"Title\":\"优质丙单\"" + rest + "]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        ((View) ((CommonTabLayout) main.findViewById(R.id.common_tab)).getTitleView(1).getParent().getParent()).performClick();   // 接单
        idle(5000);
        androidx.recyclerview.widget.RecyclerView tabs = main.findViewById(R.id.tab_recyclerview);
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (texts(tabs.getChildAt(i)).contains("指定")) tabs.getChildAt(i).findViewById(R.id.item).performClick();
        idle(3000);
        String shown = texts(main.findViewById(R.id.recyclerView_order)).toString();
        assertTrue(shown, shown.contains("内部甲单") && !shown.contains("优质丙单"));
    }
}
