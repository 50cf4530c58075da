/*
 * Robolectric tests of the 我的 tab of MainActivity, run under BackendRunner. The first test signs
 * in the seeded user and adds two ads. It opens the fourth tab, finds the visible UserFragment and
 * checks the name, the user ID and the level row. It then taps the service grid, the ad rows and
 * the wallet row, checking the activity each tap starts, and ends with a pull-up gesture that must
 * show no loading text. The second test, signed out, expects the same tab click to start
 * LoginActivity and leave the current tab unchanged.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.user.shop.WalletActivity2;
import io.dcloud.H514D19D6.fragment.UserFragment;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** User centre: the 我的 tab shows the signed-in user's account and leads on to the wallet. */
@RunWith(BackendRunner.class)
public class UserCentreTest {
    @Test
    public void myTabShowsAccountAndOpensWallet() throws Exception {
        // Both tests call this first, before signing in or building any activity.
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // The ads are stored before MainActivity is built so the user centre can load them; their
        // titles are the texts tapped in the game loop below.
        JobTestSupport.put("Advertising", "[{\"id\":90,\"Position\":6,\"type\":7,\"title\":\"易乐玩小游戏\",\"value\":\"FRXXZH5|https://m.example.test/game\",\"imgurl\":\"\",\"imgurl1\":\"\",\"isappointuser\":0},"
                + "{\"id\":91,\"Position\":6,\"type\":1,\"title\":\"易乐玩\",\"value\":\"https://m.example.test/ylw\",\"imgurl\":\"\",\"imgurl1\":\"\",\"isappointuser\":0}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.idle(1500);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();   // 我的
        JobTestSupport.idle(3000);

        // The loop keeps the last visible UserFragment it meets; it stays null if none is visible,
        // which the next assert reports.
        UserFragment user = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof UserFragment && f.isVisible()) user = (UserFragment) f;
        assertNotNull("user centre shown", user);
        assertEquals("测试用户", ((TextView) user.getView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("用户ID：USR1001", ((TextView) user.getView().findViewById(R.id.tv_number)).getText().toString());
        assertTrue("代练等级 row of a user who took orders", user.getView().findViewById(R.id.rl_level).isShown());
        // Every entry sits in the pull-to-refresh scroll view; the service grid lays out its rows and takes their taps.
        android.view.ViewGroup scroll = user.getView().findViewById(R.id.PullableScrollView);
        androidx.recyclerview.widget.RecyclerView serve = scroll.findViewById(R.id.recy_more_serve);
        assertNotNull("service grid inside the scroll view", serve);
        assertNotNull("settings row inside the scroll view", scroll.findViewById(R.id.rl_setting));
        assertTrue("service rows laid out", JobTestSupport.shownRows(serve) > 0);
        // Drains the shadow's queue of started intents, so the intent read after the tap is the
        // one that tap started and not one left over from setup.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        JobTestSupport.tap(serve, "领券中心");
        Intent centre = shadowOf(main).getNextStartedActivity();
        assertNotNull("coupon centre opened", centre);
        assertEquals(io.dcloud.H514D19D6.activity.user.account.CouponActivity.class.getName(), centre.getComponent().getClassName());

        // the ad row (the seed's Advertising of Position 6, type 8) opens the mall home
        while (shadowOf(main).getNextStartedActivity() != null) { }
        JobTestSupport.tap(user.getView().findViewById(R.id.recyclerView), "积分商城 好物兑换");
        Intent mall = shadowOf(main).getNextStartedActivity();
        assertNotNull("mall opened", mall);
        assertEquals(io.dcloud.charroom.activitys.ShopActivity.class.getName(), mall.getComponent().getClassName());

        // the game ads (type 7, and type 1 titled 易乐玩) open the signed login link over https
        for (String game : new String[] {"易乐玩小游戏", "易乐玩"}) {
            while (shadowOf(main).getNextStartedActivity() != null) { }
            JobTestSupport.tap(user.getView().findViewById(R.id.recyclerView), game);
            Intent web = shadowOf(main).getNextStartedActivity();
            // If the tap started nothing, web is null and this line throws a NullPointerException
            // rather than an assertion error; only the URL prefix of the WebBean under "bean" is
            // checked.
            assertTrue(game, ((io.dcloud.H514D19D6.entity.WebBean) web.getSerializableExtra("bean")).getUrl().startsWith("https://account-api.yilewan.com/"));
        }

        while (shadowOf(main).getNextStartedActivity() != null) { }
        user.getView().findViewById(R.id.rl_rmb1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("wallet opened", next);
        assertEquals(WalletActivity2.class.getName(), next.getComponent().getClassName());

        // pulled up at the bottom, 我的 starts no 正在加载... (it loads nothing more, so nothing would end it)
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        android.view.View pull = user.getView().findViewById(R.id.pulltorefreshlayout);
        long t = android.os.SystemClock.uptimeMillis();
        // The action codes 0, 2 and 1 are MotionEvent's ACTION_DOWN, ACTION_MOVE and ACTION_UP.
        // All three events sit at x 100 and share time t, and y goes from 800 to 300, an upward
        // drag of 500 px made after the scroll has reached the bottom.
        for (int[] e : new int[][] {{0, 800}, {2, 300}, {1, 300}})   // down, move up, up
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        JobTestSupport.idle(500);
        // The 500 ms idle gives a loading footer time to appear before all texts under the layout
        // are collected.
        assertFalse(JobTestSupport.texts(pull).contains("正在加载..."));
    }

    @Test
    public void myTabAsksSignedOutUserToLogIn() throws Exception {
        AppLauncher.installManifestProviders();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.idle(1500);
        CommonTabLayout tabs = main.findViewById(R.id.common_tab);
        // The tab is recorded before the click so the last assert can show the click did not
        // switch pages while login was asked.
        int before = tabs.getCurrentTab();
        while (shadowOf(main).getNextStartedActivity() != null) { }
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();   // 我的
        JobTestSupport.idle(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("login asked", next);
        assertEquals(io.dcloud.H514D19D6.activity.user.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tab bar stays on the shown page", before, tabs.getCurrentTab());
    }
}
