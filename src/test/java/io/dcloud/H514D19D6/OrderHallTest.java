package io.dcloud.H514D19D6;

import static io.dcloud.H514D19D6.StartTest.idle;
import static org.junit.Assert.*;

import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.dcloud.H514D19D6.fragment.homeorder.HomeFragment;
import java.io.FileReader;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job "order hall": the hall lists the orders the backend holds for the hall's game. */
@RunWith(BackendRunner.class)
public class OrderHallTest {
    @Test
    public void hallListsSeededOrders() throws Exception {
        int seeded = 0;
        try (FileReader r = new FileReader(System.getProperty("app.seed", "stubs/stubserver/seed.json"))) {
            for (JsonElement o : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("LevelOrder"))
                if ("107".equals(o.getAsJsonObject().get("GameID").getAsString())) seeded++;
        }
        AppLauncher.installManifestProviders();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment hall = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        idle(4000);
        System.err.println("REQS " + stubserver.BackendServer.requests());
        System.err.println("PARAMS " + io.dcloud.H514D19D6.fragment.homeorder.presenters.HomeParams.getInstance().GameID + " list=" + hall.adapter.getLists().size());
        assertNotNull(hall.adapter);
        assertEquals(seeded, hall.adapter.getLists().size());   // item count also holds the list's footer
    }
}
