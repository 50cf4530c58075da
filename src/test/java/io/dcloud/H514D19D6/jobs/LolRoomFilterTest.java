package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowFilterActivity;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** LOL team-up rooms: the room list's filter and create buttons open the room filter, which reads the game from the list's GameID. */
@RunWith(BackendRunner.class)
public class LolRoomFilterTest {
    @Test
    public void createOpensTheFilterOfTheGame() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // as OrderDetailsFragment opens the LOL room list from a game-100 order
        Intent open = new Intent().putExtra("DOUBLEROWBEAN",
                new RankingInentBean("100", "SN1", "1", "艾欧尼亚-1区", "1", "", "LOL-艾欧尼亚 钻石", 0));
        DoubleRowActivity rooms = Robolectric.buildActivity(DoubleRowActivity.class, open).setup().get();
        JobTestSupport.idle(1000);
        rooms.findViewById(R.id.tv_right).performClick();                     // 筛选 in the title bar
        assertEquals(DoubleRowFilterActivity.class.getName(),
                shadowOf(rooms).getNextStartedActivityForResult().intent.getComponent().getClassName());
        JobTestSupport.idle(400);
        rooms.findViewById(R.id.tv_create).performClick();
        Intent filterIntent = shadowOf(rooms).getNextStartedActivityForResult().intent;
        assertEquals(DoubleRowFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        DoubleRowFilterActivity filter = Robolectric.buildActivity(DoubleRowFilterActivity.class, filterIntent).setup().get();
        JobTestSupport.idle(2000);
        assertFalse("filter screen stays open", filter.isFinishing());
        assertTrue("game 100 loads its zones: " + JobTestSupport.requests(),
                JobTestSupport.requests().stream().anyMatch(r -> r.toLowerCase().contains("zone")));
    }
}
