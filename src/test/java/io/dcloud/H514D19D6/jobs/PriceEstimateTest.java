/*
 * Tests the price-estimate form and the merchant quote page against seeded prices. The first test
 * seeds a tier list and per-tier prices and opens the app so InitDataService fills the game
 * caches. It then drives SugPriceActivity through zone, current rank, target rank and role fields,
 * and checks the title and price carried to ReleaseOrderActivity. The other three tests open
 * GetQuotesActivity with PubType 6 and choose the game from an alert dialog. They then check the
 * publish intent for a pasted title, the button reverting after an edit, and the order types
 * listed for 陪练. pick and edits lay out form rows and collect visible input fields.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.ReleaseOrderActivity;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.ItemTypeEntity;
import io.dcloud.H514D19D6.activity.release.entity.ReleaseIntentEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.EditValuePop;
import io.dcloud.H514D19D6.service.InitDataService;
import java.util.ArrayList;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Estimate price: the form opens on the cached game (seeded zones of game 107); the rank pickers offer
 *  the game's ranks (the tier list cached at start-up), the chosen zone and ranks make the order title and its
 *  suggested price, and 下一步 carries them to the order form. */
@RunWith(BackendRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)   // the start-up test first, on a new phone
public class PriceEstimateTest {
    @Test
    public void formOpensOnCachedGameAndLeadsToOrderForm() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        // The same three levels are shared by both tiers.
        String levels = "[{\"LevelName\":\"0星\"},{\"LevelName\":\"1星\"},{\"LevelName\":\"2星\"}]";
        put("GameTierlist", "[{\"GameID\":107,\"GameName\":\"王者荣耀\",\"TierList\":[{\"TierName\":\"钻石Ⅰ\",\"LevelList\":" + levels
                + "},{\"TierName\":\"星耀Ⅰ\",\"LevelList\":" + levels + "}]}]");
        // the price of each star climbed in a tier: 钻石Ⅰ 2星 -> 星耀Ⅰ 0星 (钻石) -> 星耀Ⅰ 1星 (星耀) = 40 + 48
        put("RankPrice", "[{\"GameID\":107,\"Tier\":\"钻石\",\"Price\":40,\"MinPrice\":30,\"Ensure\":10,\"Hours\":12},"
                + "{\"GameID\":107,\"Tier\":\"星耀\",\"Price\":48,\"MinPrice\":40,\"Ensure\":10,\"Hours\":12}]");
        openApp(phone);                     // the start fills the game/zone caches first (InitDataService)
        assertFalse("game caches loaded", InitDataService.needsData(RuntimeEnvironment.getApplication()));
        // as the publish tab's 立即发布 opens it (OuterFragment)
        SugPriceActivity screen = (SugPriceActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), SugPriceActivity.class));
        idle(3000);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("王者荣耀"));
        assertTrue("zone servers of the game read", requests().contains("DG GameZoneServerList"));
        boolean zoneRow = false, typeRow = false;
        // Scans the form's row entities rather than views, so rows that are off screen count too.
        for (ItemTypeEntity row : screen.list) {
            zoneRow |= row.getItemType() == 5;
            typeRow |= "订单类别".equals(row.getTopTitle());
        }
        assertTrue("zone row and order-type row built", zoneRow && typeRow);

        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        // The zone picker opens as the dialog tagged "area" and takes two taps: first the system,
        // then the server.
        pick(rows, "游戏区服");
        View area = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("area")).getView();
        tap(area, "安卓WX");
        idle(800);
        tap(area, "默认服");
        idle(1500);
        // In the current-rank dialog only the level 2星 is tapped; the title check below expects
        // 钻石Ⅰ, the first tier listed.
        pick(rows, "代练任务");
        View current = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("current")).getView();
        assertTrue("ranks offered: " + texts(current), texts(current).containsAll(List.of("钻石Ⅰ", "星耀Ⅰ", "2星")));
        tap(current, "2星");
        idle(1500);
        // The target-rank dialog is looked up after the current rank is chosen, so choosing the
        // current rank must have opened it.
        View target = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("target")).getView();
        tap(target, "星耀Ⅰ");
        idle(800);
        tap(target, "1星");
        idle(1500);
        pick(rows, "角色信息");
        // Fills every EditValuePop that is present, using its first two visible fields in
        // view-tree order.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof EditValuePop) {
                List<EditText> fields = new ArrayList<>();
                edits(f.getView(), fields);
                fields.get(0).setText("100");   // 铭文等级
                fields.get(1).setText("50");    // 英雄数量
                tap(f.getView(), "确定");
            }
        idle(2500);
        assertTrue("price asked for the title", requests().contains("DG RecommendPrice"));

        // tv_confirm is the 下一步 button, and its started intent is captured below.
        screen.tv_confirm.performClick();
        idle(1000);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ReleaseOrderActivity.class.getName(), next.getComponent().getClassName());
        ReleaseIntentEntity carried = (ReleaseIntentEntity) next.getSerializableExtra("releaseIntent");
        assertEquals(107, carried.getGameID());
        assertEquals("王者荣耀", carried.getGameName());
        // The title is the start rank and the end rank joined by "-".
        assertEquals("钻石Ⅰ 2星-星耀Ⅰ 1星", carried.getFixedTitle());
        // 40 + 48 = 88, carried as a string.
        assertEquals("88", carried.getRecommendPrice().getBasePrice());
    }

    /** 获取报价 (商户's tool): a pasted rank title of 王者荣耀 is recognised, priced in the zone the page names (its own
     *  zone-server code), and 发布订单 opens the publish form with the title's ranks (share/SelectRepeatTitle). */
    @Test
    public void pastedTitleIsPricedAndLeadsToThePublishForm() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity page = (io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity)
                phone.start(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity.class).putExtra("PubType", 6));
        // The game choice opens in an alert dialog, and its rl_wz row selects the game.
        page.findViewById(R.id.rl_ganme).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rl_wz).performClick();
        idle(1500);
        ((EditText) page.findViewById(R.id.et_account)).setText("黄金4 1星-铂金4 1星 铭文150级");
        page.findViewById(R.id.tv_getPrice).performClick();
        idle(2500);
        List<String> shown = texts(page.getWindow().getDecorView());
        // A recognised title shows a price and a price range, and the button turns into 发布订单.
        assertTrue(shown.toString(), shown.contains("41元") && shown.contains("32元-41元") && shown.contains("发布订单"));
        // The same button, now labelled 发布订单, starts the publish form.
        page.findViewById(R.id.tv_getPrice).performClick();
        idle(2000);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SugPriceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("107103017095500", next.getStringExtra("zoneServerId"));
        io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity.ResultDTO parts =
                (io.dcloud.H514D19D6.activity.release.entity.RepeatTitleEntity.ResultDTO) next.getSerializableExtra("bean2");
        // The pasted title comes back as two ranks, with the trailing 铭文150级 part left out of
        // both.
        assertEquals("黄金4 1星", parts.getStartName());
        assertEquals("铂金4 1星", parts.getEndName());
    }

    /** 获取报价: a title changed after its price came is recognised again; 代练 does not price the old recognised title
     *  and turn the button back to 发布订单. */
    @Test
    public void quoteOfAnEditedTitleAsksRecognitionAgain() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity page = (io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity)
                phone.start(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity.class).putExtra("PubType", 6));
        page.findViewById(R.id.rl_ganme).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rl_wz).performClick();
        idle(1500);
        ((EditText) page.findViewById(R.id.et_account)).setText("黄金4 1星-铂金4 1星 铭文150级");
        page.findViewById(R.id.tv_getPrice).performClick();
        idle(2500);
        android.widget.TextView button = page.findViewById(R.id.tv_getPrice);
        assertEquals("发布订单", button.getText().toString());
        ((EditText) page.findViewById(R.id.et_account)).setText("黄金4 1星-钻石4 1星 铭文150级");
        // Switching to 代练 after the edit must not reuse the old recognition; the button has to go
        // back to 获取报价.
        page.findViewById(R.id.ll_dl).performClick();
        idle(2000);
        assertEquals("the new title is not recognised yet", "获取报价", button.getText().toString());
    }

    /** 获取报价: choosing 陪练 lists the game's 陪练 order types (王者荣耀: 陪玩), not the 代练 ones. */
    @Test
    public void quoteOfPlayingListsItsOwnOrderTypes() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity page = (io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity)
                phone.start(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity.class).putExtra("PubType", 6));
        page.findViewById(R.id.rl_ganme).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rl_wz).performClick();
        idle(1500);
        page.findViewById(R.id.ll_pl).performClick();
        idle(1000);
        RecyclerView types = page.findViewById(R.id.recycleView);
        // The type list is measured and laid out by hand at 1080×300 so its rows are bound and
        // their texts can be read.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 300);
        List<String> shown = texts(types);
        assertTrue(shown.toString(), shown.contains("陪玩") && !shown.contains("排位赛"));
    }

    /** Taps the picker of the form row with this title. */
    private static void pick(RecyclerView rows, String title) throws InterruptedException {
        // Lays the rows out very tall so every form row is bound before titles are matched. Each
        // row whose texts contain the title gets its txt_click clicked, then the method idles so
        // the picker can open.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 6000);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains(title)) rows.getChildAt(i).findViewById(R.id.txt_click).performClick();
        idle(1500);
    }

    /**
     * Collects visible EditTexts depth-first in child order, so the caller's index 0 and index 1
     * follow layout order.
     */
    private static void edits(View v, List<EditText> out) {
        if (v instanceof EditText && v.isShown()) out.add((EditText) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
    }
}
