package io.dcloud.H514D19D6;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;

import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import io.dcloud.H514D19D6.service.InitDataService;
import java.io.FileReader;
import java.util.Set;
import java.util.TreeSet;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job "order hall": the hall lists the orders the backend holds for the hall's game. */
@RunWith(BackendRunner.class)
public class OrderHallTest {
    @Test
    public void hallListsSeededOrders() throws Exception {
        Set<String> seeded = new TreeSet<>();
        try (FileReader r = new FileReader(System.getProperty("app.seed", "stubs/stubserver/seed.json"))) {
            for (JsonElement o : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("LevelOrder"))
                if ("107".equals(o.getAsJsonObject().get("GameID").getAsString()))
                    seeded.add(o.getAsJsonObject().get("SerialNo").getAsString());
        }
        AppLauncher.installManifestProviders();
        // As at start-up (SplashScreenActivity / LoadingActivity): the game/zone caches the hall reads are filled first.
        final boolean[] cached = {false};
        InitDataService.loadData(RuntimeEnvironment.getApplication(), () -> cached[0] = true);
        for (int i = 0; i < 40 && !cached[0]; i++) idle(250);
        assertTrue("game caches loaded", cached[0]);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment hall = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        idle(4000);
        assertNotNull(hall.adapter);
        Set<String> shown = new TreeSet<>();   // the rows hold the orders and, at index 2, a banner row (no SerialNo)
        for (OrderListBean.LevelOrderListBean row : hall.adapter.getLists())
            if (row.getSerialNo() != null && !row.getSerialNo().isEmpty()) shown.add(row.getSerialNo());
        assertEquals(seeded, shown);
        assertTrue("order rows laid out", io.dcloud.H514D19D6.jobs.JobTestSupport.shownRows(hall.recyclerView_order) > 0);
    }
}
