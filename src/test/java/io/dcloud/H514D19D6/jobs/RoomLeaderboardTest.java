/*
 * Robolectric tests, run with BackendRunner, that log in the seeded user, add one fourth-place
 * entry to the backend's Leaderboard data and open DoubleRowRankActivity. After a fixed idle for
 * the replies, they read the podium slots, the list rows and the user's own-rank fields through
 * the text helper. They then click the charm tab and idle again before reading the same views.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowRankActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Room leaderboard: the daily rich board fills the podium and shows the user's own place (我的排名: third, 300
 *  short of second); the charm tab switches to the charm board, where the user is off the board. */
@RunWith(BackendRunner.class)
public class RoomLeaderboardTest {
    @Test
    public void podiumShowsBoardAndCharmTabSwitches() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // The added entry has Ranking 4, so it should appear as a list row below the three podium
        // slots and never as a podium name.
        JobTestSupport.put("Leaderboard", "[{\"UserId\":2004,\"Nickname\":\"第四名\",\"IconUrl\":\"\",\"Number\":100,\"Ranking\":\"4\","
                + "\"LeaderboardType\":1,\"DateType\":1}]");
        DoubleRowRankActivity page = Robolectric.buildActivity(DoubleRowRankActivity.class).setup().get();
        // The board arrives asynchronously, so the views are read only after this idle has let the
        // replies land.
        JobTestSupport.idle(3000);
        assertEquals("号主甲", text(page, R.id.tv_one_name));
        assertEquals("号主乙", text(page, R.id.tv_two_name));
        assertEquals("测试用户", text(page, R.id.tv_three_name));
        assertEquals("900积分", text(page, R.id.tv_one_fen));
        android.view.ViewGroup list = page.findViewById(R.id.recycleView);
        // shownRows counts rows that were actually laid out, so this fails if the entry is in the
        // adapter but never drawn.
        assertTrue("fourth place laid out as a row", JobTestSupport.shownRows(list) > 0);
        assertTrue(JobTestSupport.texts(list).contains("第四名"));
        assertEquals("3", text(page, R.id.tv_mine));
        assertEquals("300", text(page, R.id.tv_mine_fen));
        // The tab click starts a new request, and the views change only once its reply is handled,
        // which is why a second idle follows.
        page.findViewById(R.id.ll_charm).performClick();
        JobTestSupport.idle(3000);
        assertEquals("charm board's first place", "号主乙", text(page, R.id.tv_one_name));
        assertEquals("800积分", text(page, R.id.tv_one_fen));
        assertEquals("未上榜", text(page, R.id.tv_mine));
        // The rank reads 未上榜 here while the score field still holds a number, so the two fields
        // are checked separately.
        assertEquals("800", text(page, R.id.tv_mine_fen));
    }

    /** The charm board (one entry) keeps none of the rich board's podium slots or rows below it. */
    @Test
    public void charmBoardDropsRichBoardsOtherPlaces() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("Leaderboard", "[{\"UserId\":2004,\"Nickname\":\"第四名\",\"IconUrl\":\"\",\"Number\":100,\"Ranking\":\"4\","
                + "\"LeaderboardType\":1,\"DateType\":1}]");
        DoubleRowRankActivity page = Robolectric.buildActivity(DoubleRowRankActivity.class).setup().get();
        JobTestSupport.idle(3000);
        assertEquals("测试用户", text(page, R.id.tv_three_name));
        page.findViewById(R.id.ll_charm).performClick();
        JobTestSupport.idle(3000);
        assertEquals("号主乙", text(page, R.id.tv_one_name));
        // Podium slots that the charm board leaves unfilled must be blanked, so a name left over
        // from the rich board fails these asserts.
        assertEquals("no second place on the charm board", "", text(page, R.id.tv_two_name));
        assertEquals("no third place on the charm board", "", text(page, R.id.tv_three_name));
        assertFalse(JobTestSupport.texts(page.findViewById(R.id.recycleView)).contains("第四名"));
    }

    /**
     * String.valueOf turns a null text into "null" instead of throwing, and the cast throws
     * ClassCastException if the id is not a TextView.
     */
    private static String text(DoubleRowRankActivity page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }
}
