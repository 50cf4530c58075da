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

/** Job 64 "income ranking": the income board's top three with their income and like counts fill the podium. */
@RunWith(BackendRunner.class)
public class IncomeRankingTest {
    @Test
    public void incomeBoardFillsPodium() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        RankListActivity page = Robolectric.buildActivity(RankListActivity.class).setup().get();
        JobTestSupport.idle(3000);
        assertEquals("号主甲", text(page, R.id.tv_one_name));
        assertEquals("5200", text(page, R.id.tv_one_fen));
        assertEquals("12", text(page, R.id.tv_like_num_1));
        assertEquals("号主乙", text(page, R.id.tv_two_name));
        assertEquals("测试用户", text(page, R.id.tv_three_name));
    }

    private static String text(RankListActivity page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }
}
