package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowAdapter;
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
        RecyclerView rooms = roomList(hall.getWindow().getDecorView());
        assertNotNull("room list on the first tab", rooms);
        rooms.scrollToPosition(1); // the user scrolls past the list header
        JobTestSupport.idle(500);
        java.util.List<String> shown = JobTestSupport.texts(rooms);
        assertTrue("room shown: " + shown, shown.contains("星耀上分车队"));
        assertTrue("room's tier shown", shown.contains("高级代练"));
        assertTrue("rooms laid out as rows", JobTestSupport.shownRows(rooms) > 1);
    }

    /** The first (visible) page's room list. */
    private static RecyclerView roomList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewDoubleRowAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView hit = roomList(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        return null;
    }
}
