package io.dcloud.H514D19D6;

import static org.junit.Assert.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import io.dcloud.H514D19D6.jobs.JobTestSupport;
import io.dcloud.H514D19D6.service.InitDataService;
import java.io.FileReader;
import java.util.Set;
import java.util.TreeSet;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job "order hall": the hall (on 安卓, as it opens) lists the orders the backend holds for the hall's game and platform,
 *  the waiting ones and, under them, the taken ones. */
@RunWith(BackendRunner.class)
public class OrderHallTest {
    @Test
    public void hallListsSeededOrders() throws Exception {
        Set<String> seeded = new TreeSet<>();
        try (FileReader r = new FileReader(System.getProperty("app.seed", "stubs/stubserver/seed.json"))) {
            for (JsonElement o : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("LevelOrder"))
                if ("107".equals(o.getAsJsonObject().get("GameID").getAsString()) && o.getAsJsonObject().get("Zone").getAsString().startsWith("安卓")
                        && o.getAsJsonObject().get("Status").getAsInt() < 17   // not finished
                        && o.getAsJsonObject().get("IsPub").getAsInt() != 6)   // 陪练 orders are on their own tab
                    seeded.add(o.getAsJsonObject().get("SerialNo").getAsString());
        }
        // A returning user (privacy accepted, guide seen) taps the app's icon: the start screen starts InitDataService,
        // which fills the game/zone caches the hall reads, and opens the main screen; the user taps 接单.
        Phone phone = new Phone();
        MainActivity main = JobTestSupport.openApp(phone);
        assertFalse("game caches loaded", InitDataService.needsData(main));
        JobTestSupport.tap(main.findViewById(R.id.common_tab), "接单");
        phone.idle(4000);
        HomeFragment hall = main.homeFragment;
        assertNotNull(hall.adapter);
        Set<String> shown = new TreeSet<>();   // the rows hold the orders and, at index 2, a banner row (no SerialNo)
        for (OrderListBean.LevelOrderListBean row : hall.adapter.getLists())
            if (row.getSerialNo() != null && !row.getSerialNo().isEmpty()) shown.add(row.getSerialNo());
        assertEquals(seeded, shown);
        assertTrue("order rows laid out", io.dcloud.H514D19D6.jobs.JobTestSupport.shownRows(hall.recyclerView_order) > 0);
    }
}
