/*
 * Checks the income ranking page and its entry point against the backend the runner serves. The
 * first test adds a fourth-place row to UserIncomeRanking and builds RankListActivity. It reads
 * the podium's names, income and likes, the rows below, and the user's own place, then likes first
 * place and reads the count again after the reload. The second test opens TakeOrderActivity
 * through a Phone and checks that the ranking icon's container is visible.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Income ranking: the income board's top three with their income and like counts fill the podium, the rest
 *  are the list's rows. */
@RunWith(BackendRunner.class)
public class IncomeRankingTest {
    @Test
    public void incomeBoardFillsPodium() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // Only the fourth place is added here, so the three podium names asserted below come from
        // the backend's already seeded rows.
        JobTestSupport.put("UserIncomeRanking", "[{\"Id\":4,\"UserId\":2004,\"NickName\":\"第四名\",\"IconUrl\":\"\",\"Income\":900.0,"
                + "\"IncomeNumber\":3,\"IsShow\":0,\"Number\":4,\"Type\":1}]");
        RankListActivity page = Robolectric.buildActivity(RankListActivity.class).setup().get();
        JobTestSupport.idle(3000);
        assertEquals("号主甲", text(page, R.id.tv_one_name));
        assertEquals("5200", text(page, R.id.tv_one_fen));
        assertEquals("12", text(page, R.id.tv_like_num_1));
        assertEquals("号主乙", text(page, R.id.tv_two_name));
        assertEquals("测试用户", text(page, R.id.tv_three_name));
        android.view.ViewGroup list = page.findViewById(R.id.recyclerView);
        assertTrue("fourth place laid out as a row", JobTestSupport.shownRows(list) > 0);
        assertTrue(JobTestSupport.texts(list).contains("第四名"));
        assertEquals("the user's own place", "第3名", text(page, R.id.txt_user_ranking));
        page.findViewById(R.id.ll_like_1).performClick();   // a like for the first place: its likes grow on the reload
        JobTestSupport.idle(2500);
        // The count was 12 before the tap and is 13 after it, so one like adds exactly one and the
        // page reloads the board within the idle time.
        assertEquals("13", text(page, R.id.tv_like_num_1));
    }

    /** 我的 → 接单管理 shows the board's entry (排行榜) while share/IncomeRankingParam says the board is open (IsOpen 1). */
    @Test
    public void takenOrdersShowTheRankingEntry() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        android.app.Activity page = phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                io.dcloud.H514D19D6.activity.order.TakeOrderActivity.class));
        phone.idle(3000);
        // The container holding the icon is checked, because the icon itself can report VISIBLE
        // while its parent is hidden.
        android.view.View entry = (android.view.View) page.findViewById(R.id.img_rangk_list).getParent();
        assertEquals("ranking entry shown", android.view.View.VISIBLE, entry.getVisibility());
    }

    private static String text(RankListActivity page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }
}
