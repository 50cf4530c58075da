package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 69 "room hall": the hall's first game tab (王者荣耀) lists the open voice rooms of that game. */
@RunWith(BackendRunner.class)
public class RoomHallTest {
    @Test
    public void hallListsRoomsOfTheGame() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        NewDoubleRowActivity hall = Robolectric.buildActivity(NewDoubleRowActivity.class).setup().get();
        JobTestSupport.idle(3000);
        java.util.List<String> shown = JobTestSupport.texts(hall.getWindow().getDecorView());
        assertTrue("room shown: " + shown + JobTestSupport.requests(), shown.contains("星耀上分车队"));
        assertTrue("hall asked for the rooms", JobTestSupport.requests().toString().contains("ChatRoomList1"));
    }
}
