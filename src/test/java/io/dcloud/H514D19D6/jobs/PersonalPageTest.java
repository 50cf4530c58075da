/*
 * Tests the user page shown by AcceptanceCodeListAc and the trend detail page. The user-page tests
 * build the activity directly: for another user (type and userid extras), for an unknown user, and
 * for the signed-in user, whose page comes from seeded records. The two gift tests instead go
 * through launcher.Phone, which starts and navigates activities the way a device would. Each test
 * idles so backend replies can arrive before view texts are read. For the own page, UserInfo and
 * NewUserLevel rows are seeded first, and the fan count is derived from MyFocus records rather
 * than fixed.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Personal page: tapping a user (here from the income ranking) opens that user's page with the user's name. */
@RunWith(BackendRunner.class)
public class PersonalPageTest {
    @Test
    public void otherUsersPageShowsTheUser() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        AcceptanceCodeListAc page = Robolectric.buildActivity(AcceptanceCodeListAc.class,
                new Intent().putExtra("type", 1).putExtra("userid", 1002)).setup().get();
        JobTestSupport.idle(3000);
        java.util.List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        // The failure message also lists the backend requests, to show which calls the page
        // actually made.
        assertTrue("user's name shown: " + shown + JobTestSupport.requests(), shown.contains("号主甲"));
        assertTrue("the user's trend (an order shared to the page) shown: " + shown, shown.contains("铂金一到钻石一"));
    }

    /** A page whose profile doesn't come (no such user): its menu (iv_right) tapped does nothing, and the page stays. */
    @Test
    public void menuWithoutAProfileKeepsThePage() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        AcceptanceCodeListAc page = Robolectric.buildActivity(AcceptanceCodeListAc.class,
                new Intent().putExtra("type", 1).putExtra("userid", 4242)).setup().get();
        JobTestSupport.idle(3000);
        page.findViewById(io.dcloud.H514D19D6.R.id.iv_right).performClick();
        JobTestSupport.idle(500);
        // The page must still be open after the menu click, even though no profile was loaded.
        assertFalse(page.isFinishing());
    }

    @Test
    public void ownPageShowsTheUserAndFans() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("UserInfo", "[{\"UserID\":1001,\"GameID\":100,\"Game\":\"英雄联盟\",\"PowerLevel\":1}]");   // the profile's game
        JobTestSupport.put("NewUserLevel", "[{\"LevelID\":3,\"UserID\":1001,\"GameID\":\"100\",\"PowerLevel\":3}]");   // 代练等级 there: 高级
        // With no extras, the page is expected to show the signed-in user, as the name check below
        // confirms.
        AcceptanceCodeListAc page = Robolectric.buildActivity(AcceptanceCodeListAc.class).setup().get();   // 我的 → 接单码
        JobTestSupport.idle(3000);
        android.view.View root = page.getWindow().getDecorView();
        assertEquals("测试用户", ((android.widget.TextView) root.findViewById(io.dcloud.H514D19D6.R.id.tv_user_name)).getText().toString());
        assertEquals("the level 代练等级 names", "高级代练",
                ((android.widget.TextView) root.findViewById(io.dcloud.H514D19D6.R.id.headtext_view2)).getText().toString());
        int fans = 0;
        // Counts the follow records that target user 1001, so the expected number tracks whatever
        // the seed holds.
        for (com.google.gson.JsonObject r : JobTestSupport.records("MyFocus")) if (r.get("focususerid").getAsInt() == 1001) fans++;
        assertEquals("fans counted from the follows", String.valueOf(fans),
                ((android.widget.TextView) root.findViewById(io.dcloud.H514D19D6.R.id.fs_numtext)).getText().toString());
    }

    /** 打赏 on another's trend, twice: the trend, opened again, tells the people who gave (one), not the gifts. */
    @Test
    public void trendGiftsCountTheirGivers() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        Intent trend = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceDetailsActivity.class).putExtra("id", "1");
        phone.start(trend);
        phone.idle(3000);
        // Two rounds, each opening the gift panel (zslayout) and sending the chosen gift, both by
        // the same user.
        for (int i = 0; i < 2; i++) {
            // A wall-clock pause before each round, on top of the idled looper time.
            Thread.sleep(400);
            phone.view("zslayout").performClick();
            phone.idle(2000);
            phone.view("tv_send").performClick();   // 赠送 the chosen gift (玫瑰)
            phone.idle(2000);
        }
        // Leaving and starting the trend again makes the page read its giver count afresh.
        phone.back();
        phone.start(trend);
        phone.idle(3000);
        // Two gifts from a single user must be shown as one giver.
        assertEquals("1人赞赏过>", ((android.widget.TextView) phone.view("headtext_view_pf")).getText().toString());
    }

    /** 打赏 with the free gift (小心心): it goes one at a time, so 99 picked from the count list is refused with a hint and
     *  the count stays 1. */
    @Test
    public void trendFreeGiftCountStaysOne() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceDetailsActivity.class).putExtra("id", "1"));
        phone.idle(3000);
        phone.view("zslayout").performClick();
        phone.idle(3000);
        // The gift panel is the added NewGiftDialog among the top activity's fragments; if it is
        // absent, the test fails with "gift panel shown".
        android.view.View panel = ((androidx.fragment.app.FragmentActivity) phone.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.activity.doublerow.dialog.NewGiftDialog && f.isAdded())
                .findFirst().orElseThrow(() -> new AssertionError("gift panel shown")).getView();
        android.view.View free = panel.findViewById(io.dcloud.H514D19D6.R.id.tv_free_name);   // 小心心's label: its free times
        while (!free.hasOnClickListeners()) free = (android.view.View) free.getParent();
        free.performClick();
        phone.idle(400);
        // ll_num opens the count list, and the 99 entry in it is tapped by its text.
        panel.findViewById(io.dcloud.H514D19D6.R.id.ll_num).performClick();
        phone.idle(400);
        JobTestSupport.tap(panel, "99");
        phone.idle(400);
        assertEquals("免费礼物一次最多只能送一个", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((android.widget.TextView) panel.findViewById(io.dcloud.H514D19D6.R.id.tv_num)).getText().toString());
    }
}
