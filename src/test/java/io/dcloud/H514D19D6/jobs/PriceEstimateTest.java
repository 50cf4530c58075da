package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.service.InitDataService;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Job 34 "estimate price": the form opens on the cached game (seeded zones of game 107) and 下一步 carries it to the order form. */
@RunWith(BackendRunner.class)
public class PriceEstimateTest {
    @Test
    public void formOpensOnCachedGameAndLeadsToOrderForm() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        openApp(phone);                     // the start fills the game/zone caches first (InitDataService)
        assertFalse("game caches loaded", InitDataService.needsData(RuntimeEnvironment.getApplication()));
        // as the publish tab's 立即发布 opens it (OuterFragment)
        SugPriceActivity screen = (SugPriceActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), SugPriceActivity.class));
        idle(3000);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("王者荣耀"));
        assertTrue("zone servers of the game read", requests().contains("DG GameZoneServerList"));
        boolean zoneRow = false, typeRow = false;
        for (ItemTypeEntity row : screen.list) {
            zoneRow |= row.getItemType() == 5;
            typeRow |= "订单类别".equals(row.getTopTitle());
        }
        assertTrue("zone row and order-type row built", zoneRow && typeRow);
        screen.tv_confirm.performClick();
        idle(1000);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ReleaseOrderActivity.class.getName(), next.getComponent().getClassName());
        ReleaseIntentEntity carried = (ReleaseIntentEntity) next.getSerializableExtra("releaseIntent");
        assertEquals(107, carried.getGameID());
        assertEquals("王者荣耀", carried.getGameName());
    }
}
