package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.ShareBonusActivity;
import io.dcloud.H514D19D6.activity.share.entity.ShareBounsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.GsonTools;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 63 "promotion bonus": the user's share/Index figures (as the order page passes them on) show on "我的推广",
 *  with today's and yesterday's income on the day tabs. */
@RunWith(BackendRunner.class)
public class PromotionBonusTest {
    @Test
    public void showsBonusFiguresByDay() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        ShareBounsBean index = GsonTools.changeGsonToBean(JobTestSupport.reply(Http::getIndex).toString(), ShareBounsBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ShareBonusActivity.class)
                .putExtra("bounsBean", index.getResult().get(0));
        ShareBonusActivity page = Robolectric.buildActivity(ShareBonusActivity.class, in).setup().get();
        JobTestSupport.idle(500);
        assertEquals("56.80", text(page, R.id.tv_withdraw));
        assertEquals("提现", text(page, R.id.top_right_button));
        assertEquals("36.50", text(page, R.id.tv_monthbouns));
        assertEquals("8人", text(page, R.id.tv_level));
        assertEquals("6.20", text(page, R.id.tv_income_price));
        page.findViewById(R.id.tv_yesterday).performClick();
        assertEquals("9.90", text(page, R.id.tv_income_price));
        assertEquals("7.10", text(page, R.id.tv_counts_price));
    }

    private static String text(ShareBonusActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
