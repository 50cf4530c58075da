/*
 * Checks the share-promotion screens against the seeded backend. The bonus page is given the first
 * Index result, the way the order page passes it on, and must show its figures, and its yesterday
 * tab must switch the income shown. The income list must total the user's own level-1 bonus
 * orders. The create-share page must build the user's link, list one picture per stored promotion
 * picture and swap its text. Sharing with no picture chosen must ask for one. Each test installs
 * the manifest providers and logs in the seeded user before building its activity, then waits with
 * idle so that replies arriving later are drawn.
 */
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

/** Promotion bonus: the user's share/Index figures (as the order page passes them on) show on "我的推广",
 *  with today's and yesterday's income on the day tabs. */
@RunWith(BackendRunner.class)
public class PromotionBonusTest {
    @Test
    public void showsBonusFiguresByDay() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // The getIndex reply is fetched from the backend and turned into the bean through its JSON
        // text; only the first Result entry goes to the page, under the extra key "bounsBean".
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
        // The tap swaps the day tab in place, so the same two views are read again and must now
        // show yesterday's figures.
        page.findViewById(R.id.tv_yesterday).performClick();
        assertEquals("9.90", text(page, R.id.tv_income_price));
        assertEquals("7.10", text(page, R.id.tv_counts_price));
    }

    @Test
    public void incomeDetailsSumTheBonusOrders() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        io.dcloud.H514D19D6.activity.share.IncomeListActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.share.IncomeListActivity.class).setup().get();   // 收益明细
        JobTestSupport.idle(2500);
        java.math.BigDecimal own = java.math.BigDecimal.ZERO;
        // PreBal is added as BigDecimal so that decimal strings sum exactly; only rows of user
        // 1001 with Type 1 and Level 1 count.
        for (com.google.gson.JsonObject r : JobTestSupport.records("ShareIncomeOrder"))
            if (r.get("UserID").getAsInt() == 1001 && r.get("Type").getAsInt() == 1 && r.get("Level").getAsInt() == 1)
                own = own.add(new java.math.BigDecimal(r.get("PreBal").getAsString()));
        // setScale(2) gives the two-decimal form the page prints, e.g. a sum of 16.3 becomes
        // "16.30" and 16 becomes "16.00".
        assertEquals(own.setScale(2).toPlainString(), ((TextView) page.findViewById(R.id.tv_income_price2)).getText().toString());
    }

    @Test
    public void createShareGivesLinkPicturesAndAnotherText() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        io.dcloud.H514D19D6.activity.share.CreatShareActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.share.CreatShareActivity.class).setup().get();   // 生成分享
        JobTestSupport.idle(2500);
        assertTrue(((TextView) page.findViewById(R.id.tv_extension)).getText().toString().endsWith("tg=1001"));
        // The number of picture rows laid out must equal the number of ShareImg records.
        assertEquals("the promotion pictures", JobTestSupport.records("ShareImg").size(),
                JobTestSupport.shownRows(page.findViewById(R.id.recycleview_img)));
        String first = ((TextView) page.findViewById(R.id.et_content)).getText().toString();
        page.findViewById(R.id.tv_change).performClick();   // 换一换
        JobTestSupport.idle(1500);
        String next = ((TextView) page.findViewById(R.id.et_content)).getText().toString();
        // Fails both on an empty text and on one that did not change.
        assertFalse(first + " / " + next, next.isEmpty() || next.equals(first));
    }

    @Test
    public void shareWithNoPictureChosenAsksForOne() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        io.dcloud.H514D19D6.activity.share.CreatShareActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.share.CreatShareActivity.class).setup().get();   // 生成分享
        JobTestSupport.idle(2500);
        page.findViewById(R.id.ll_check).performClick();   // the strip's first picture, chosen from the start, unchosen
        page.findViewById(R.id.rl_qq).performClick();      // QQ shares at once on this phone's Android version
        JobTestSupport.idle(500);
        assertEquals("请选择图片", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads a view's text by id; the view must be a TextView.
     */
    private static String text(ShareBonusActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
