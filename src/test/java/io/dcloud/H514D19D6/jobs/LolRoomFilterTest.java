/*
 * Covers the LOL team-up screens. The first test opens DoubleRowActivity with a game-100
 * RankingInentBean and checks that both 筛选 and the create button start DoubleRowFilterActivity for
 * a result. It then builds the filter from the captured intent and checks that it stays open and
 * requests zones. The second test saves the user info list, opens the seeded room DR10730001 in
 * DoubleRowChatActivity, checks that the seeded line shows, and sends a new line. After more polls
 * it checks that each line appears exactly once and that the sent line is stored as a RoomMsg of
 * that room.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity;
import io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowFilterActivity;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.SPHelper;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Team-up rooms: the LOL room list's filter and create buttons open the room filter, which reads the game from the list's
 *  GameID; in a room, the lines said there show, and a line the user sends joins them. */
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
        // Reading this intent removes it from the shadow's queue, so the read after the create
        // press sees only the create button's intent.
        assertEquals(DoubleRowFilterActivity.class.getName(),
                shadowOf(rooms).getNextStartedActivityForResult().intent.getComponent().getClassName());
        JobTestSupport.idle(400);
        rooms.findViewById(R.id.tv_create).performClick();
        Intent filterIntent = shadowOf(rooms).getNextStartedActivityForResult().intent;
        assertEquals(DoubleRowFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        // The filter is built from the exact intent the list started, so it gets the list's
        // extras, including the game.
        DoubleRowFilterActivity filter = Robolectric.buildActivity(DoubleRowFilterActivity.class, filterIntent).setup().get();
        JobTestSupport.idle(2000);
        assertFalse("filter screen stays open", filter.isFinishing());
        // The check passes if any recorded request path contains "zone", ignoring case; the full
        // request list goes into the message for diagnosis.
        assertTrue("game 100 loads its zones: " + JobTestSupport.requests(),
                JobTestSupport.requests().stream().anyMatch(r -> r.toLowerCase().contains("zone")));
    }

    @Test
    public void aLineSentShowsInTheRoom() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // The backend's GetUserInfoList reply is stored in shared preferences as a string before
        // the room is built.
        SPHelper.saveUserInfoList(MyApplication.getInstance(), JobTestSupport.reply(Http::GetUserInfoList).toString());
        // the seed's room DR10730001 of 号主甲, as the game-107 room list opens it
        Intent in = new Intent(MyApplication.getInstance(), DoubleRowChatActivity.class).putExtra("RoomNo", "DR10730001");
        DoubleRowChatActivity room = Robolectric.buildActivity(DoubleRowChatActivity.class, in).setup().get();
        JobTestSupport.idle(2500);
        RecyclerView lines = room.findViewById(R.id.recycleview);
        lines.measure(0, 0);
        // A 4000-pixel-tall layout gives the RecyclerView room to bind every line, so texts sees
        // all of them and not just the first screen.
        lines.layout(0, 0, 720, 4000);
        assertTrue(JobTestSupport.texts(lines).toString(), JobTestSupport.texts(lines).contains("星耀以上优先"));

        ((EditText) room.findViewById(R.id.et_message)).setText("我来辅助");
        room.findViewById(R.id.tv_send).performClick();
        JobTestSupport.idle(2500);
        // The list is laid out again because the new line arrived after the last layout pass.
        lines.measure(0, 0);
        lines.layout(0, 0, 720, 4000);
        assertTrue(JobTestSupport.texts(lines).toString(), JobTestSupport.texts(lines).contains("我来辅助"));
        JobTestSupport.idle(5500);   // the next 5-second polls ask only for the lines after the last one shown
        lines.measure(0, 0);
        lines.layout(0, 0, 720, 4000);
        // Counting occurrences catches duplicates that a poll fetching already-shown lines would
        // append.
        assertEquals("each line shown once: " + JobTestSupport.texts(lines), 1,
                java.util.Collections.frequency(JobTestSupport.texts(lines), "星耀以上优先"));
        assertEquals(1, java.util.Collections.frequency(JobTestSupport.texts(lines), "我来辅助"));
        // Exactly one stored RoomMsg may have both this text and this room number.
        assertEquals("the line is the room's", 1, JobTestSupport.records("RoomMsg").stream()
                .filter(m -> "我来辅助".equals(m.get("msg").getAsString()) && "DR10730001".equals(m.get("roomno").getAsString())).count());
    }
}
