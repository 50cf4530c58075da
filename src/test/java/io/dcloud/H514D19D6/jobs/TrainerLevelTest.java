package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.release.releasepopup.ComGameScreenDialog;
import io.dcloud.H514D19D6.activity.user.CrossPlatformActivity;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.SPHelper;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Trainer level: the level page shows the user's level record for the game (seeded user 1006, game 107);
 *  查看上周期数据 shows the last period against the next level's task; 跨平台入驻 opens the cross-platform page. */
@RunWith(BackendRunner.class)
public class TrainerLevelTest {
    @Test
    public void levelPageShowsUsersLevel() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        ActingTrainingLevelAc level = Robolectric.buildActivity(ActingTrainingLevelAc.class).setup().get();
        idle(3000);
        level.findViewById(R.id.select1).performClick();                       // 当前等级 (the page opens on 冲刺周期数据)
        assertEquals("中级代练", text(level, R.id.tv_senior_level));
        assertEquals("9/10", text(level, R.id.txt_acount));
        assertEquals("90%", text(level, R.id.txt_settlement_rate));
        assertEquals("860元", text(level, R.id.txt_SettleBal));
        assertEquals("未获得高级代练审核资格", text(level, R.id.txt_bottom));    // 中级's rules met (the sprint's 0/0 came first)
        level.findViewById(R.id.tv_up_week).performClick();                    // 查看上周期数据: the 高级 task's bars
        idle(1500);
        android.app.AlertDialog week = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("last period shown", week != null && week.isShowing());
        assertEquals("高级任务", ((TextView) week.findViewById(R.id.tv_level)).getText().toString());
        level.findViewById(R.id.rl_crorl).performClick();                      // 跨平台入驻
        assertEquals(CrossPlatformActivity.class.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
    }

    /** 查看详情 opens 本周期订单, whose rows give the price with two decimals (seeded 80 reads ¥ 80.00). */
    @Test
    public void weekOrdersShowPrices() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        ActingTrainingLevelAc level = Robolectric.buildActivity(ActingTrainingLevelAc.class).setup().get();
        idle(3000);
        level.findViewById(R.id.txt_see_details).performClick();
        android.app.Activity week = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.user.dllevle.ThisWeekOrderListAc.class,
                shadowOf(level).getNextStartedActivity()).setup().get();
        idleUntil(() -> texts(week.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("¥")), 10000);
        assertTrue("prices: " + texts(week.getWindow().getDecorView()), texts(week.getWindow().getDecorView()).contains("¥ 80.00"));
    }

    /** 本周期订单's 无效订单 (none for user 1006): a pull-down refresh whose page is empty ends, the header put away. */
    @Test
    public void weekOrdersRefreshEndsOnAnEmptyPage() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        launcher.Phone phone = new launcher.Phone();
        phone.start(new android.content.Intent(MyApplication.getInstance(), ActingTrainingLevelAc.class));
        phone.idle(3000);
        phone.view("txt_see_details").performClick();
        phone.idle(3000);
        phone.swipe(phone.view("viewpager"), "left");
        phone.idle(1000);
        phone.swipe(phone.view("viewpager"), "left");                         // 无效订单
        phone.idle(1000);
        phone.swipe(phone.view("recycleview"), "down");
        phone.idle(3000);
        assertEquals("the refresh header is put away", 0, phone.view("recycleview").getTop());
    }

    /** 本周期订单 (25 of user 1006's) while the network is down: the failed pull-down refresh ends, the header put away,
     *  and once it is back the load-more that failed asks for page 2 again, so all 25 show. */
    @Test
    public void weekOrdersLoadAgainAfterANetworkError() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        StringBuilder orders = new StringBuilder();
        for (int i = 10; i < 33; i++) orders.append(i > 10 ? "," : "").append("{\"SerialNo\":\"202401100000").append(i)
                .append("\",\"UserID\":1006,\"GameID\":\"107\",\"Type\":1,\"Title\":\"周单").append(i).append("\",\"Status\":17,\"Price\":10,\"px\":").append(i).append("}");
        put("WeekOrder", "[" + orders + "]");
        launcher.Phone phone = new launcher.Phone();
        phone.start(new android.content.Intent(MyApplication.getInstance(), ActingTrainingLevelAc.class));
        phone.idle(3000);
        phone.view("txt_see_details").performClick();
        phone.idle(3000);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) phone.view("recycleview");
        java.util.function.IntSupplier rows = () -> ((io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter<?>) list.getAdapter()).lists.size();
        assertEquals(20, rows.getAsInt());
        offline(() -> {                                                         // the network is down
            phone.swipe(list, "down");
            phone.idle(3000);
            assertEquals("the failed refresh's header is put away", 0, list.getTop());
            for (int i = 0; i < 40 && list.canScrollVertically(1); i++) { phone.swipe(list, "up"); phone.idle(300); }
            phone.swipe(list, "up");                                            // at the end: page 2 fails
            phone.idle(1500);
        });                                                                     // back (a restart loads the seed again)
        put("WeekOrder", "[" + orders + "]");
        phone.swipe(list, "up");
        idleUntil(() -> rows.getAsInt() == 25, 5000);
        assertEquals(25, rows.getAsInt());
    }

    /** 冲刺周期数据 shows 待开启 with 开启; 开启 starts the user's sprint, a week long, which reads 冲刺中 at once; choosing
     *  英雄联盟 shows that game's level (none counted: 初级) and its sprint 待开启. */
    @Test
    public void sprintTabStartsASprint() throws Exception {
        AppLauncher.installManifestProviders();
        SPHelper.putFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, records("GameZoneServerList").toString());
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        ActingTrainingLevelAc level = Robolectric.buildActivity(ActingTrainingLevelAc.class).setup().get();
        idle(3000);
        assertEquals("待开启", text(level, R.id.textv1));
        level.findViewById(R.id.stat_iv).performClick();                       // 开启
        idleUntil(() -> text(level, R.id.select2).contains("剩余"), 10000);
        assertEquals("冲刺周期数据 剩余:6天", text(level, R.id.select2));          // a week less the moments since 开启
        assertEquals("冲刺中", text(level, R.id.textv1));
        idle(500);                                                             // (taps closer than 300 ms are dropped)
        level.findViewById(R.id.ll_game_click).performClick();                 // 切换游戏
        idleUntil(() -> gamePop(level) != null && find(gamePop(level), "英雄联盟") != null, 10000);
        idle(500);                                                             // (its rows drop taps in their first 400 ms)
        tap(gamePop(level), "英雄联盟");
        idleUntil(() -> text(level, R.id.tv_senior_level).equals("初级代练"), 10000);
        assertEquals("初级代练", text(level, R.id.tv_senior_level));
        assertTrue("待开启 shown", level.findViewById(R.id.textv1).isShown() && text(level, R.id.textv1).equals("待开启"));
    }

    /** A sprint begun three days ago that ends in four and a half (user 1001) reads the time left on it: 剩余:4天. */
    @Test
    public void sprintTabCountsDownTheTimeLeft() throws Exception {
        AppLauncher.installManifestProviders();
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis(), day = 86_400_000L;
        put("UserLevelSprint", "[{\"UserID\":1001,\"GameID\":\"107\",\"SprintStartDate\":\"" + fmt.format(new java.util.Date(now - 3 * day))
                + "\",\"SprintEndDate\":\"" + fmt.format(new java.util.Date(now + 4 * day + day / 2)) + "\"}]");
        loginSeededUser();
        ActingTrainingLevelAc level = Robolectric.buildActivity(ActingTrainingLevelAc.class).setup().get();
        idleUntil(() -> text(level, R.id.select2).contains("剩余"), 10000);
        assertEquals("冲刺中", text(level, R.id.textv1));
        assertEquals("冲刺周期数据 剩余:4天", text(level, R.id.select2));
    }

    private static android.view.View gamePop(ActingTrainingLevelAc level) {
        for (androidx.fragment.app.Fragment f : level.getSupportFragmentManager().getFragments())
            if (f instanceof ComGameScreenDialog && ((ComGameScreenDialog) f).getDialog() != null) return ((ComGameScreenDialog) f).getDialog().getWindow().getDecorView();
        return null;
    }

    /** An ended sprint reads 已完成 when the orders taken in it reach the next level by the level's rules (初级 1005:
     *  five settled of 20 元 meet MiddleNormal 5 taken, 5 settled, 80%, 100 元). */
    @Test
    public void endedSprintCompletesByRules() throws Exception {
        AppLauncher.installManifestProviders();
        StringBuilder orders = new StringBuilder();
        for (int i = 1; i <= 5; i++) orders.append(i > 1 ? "," : "").append("{\"SerialNo\":\"2024020200005").append(i)
                .append("\",\"AcceptUserID\":1005,\"GameID\":\"107\",\"Status\":17,\"Price\":\"20\",\"StartDate\":\"2024-02-0").append(i).append(" 10:00:00\"}");
        put("LevelOrder", "[" + orders + "]");
        put("NewUserLevel", "[{\"UserID\":1005,\"GameID\":\"107\",\"PowerLevel\":1,\"IsSpecial\":0,\"RegDay\":40,\"Comment\":\"\","
                + "\"MiddleNormal\":\"30,5,5,80,100,-1,-1\",\"HighNormal\":\"90,50,20,90,1000,-1,-1\",\"LabelTxt\":\"初级代练\"}]");
        put("UserLevelSprint", "[{\"UserID\":1005,\"GameID\":\"107\",\"SprintStartDate\":\"2024-02-01 00:00:00\",\"SprintEndDate\":\"2024-02-08 00:00:00\"}]");
        signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\"}");
        ActingTrainingLevelAc level = Robolectric.buildActivity(ActingTrainingLevelAc.class).setup().get();
        idle(3000);
        assertEquals("已完成", text(level, R.id.textv1));
        assertEquals("5/5", text(level, R.id.txt_acount));
    }

    /** 查看上周期数据 reads a total equal to the task's as met (初级 1005: five taken last week against 总接单数≥5单). */
    @Test
    public void lastPeriodTotalEqualToTaskIsMet() throws Exception {
        AppLauncher.installManifestProviders();
        String day = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY).minusDays(3) + " 10:00:00";
        StringBuilder orders = new StringBuilder();
        for (int i = 1; i <= 5; i++) orders.append(i > 1 ? "," : "").append("{\"SerialNo\":\"2024020200005").append(i)
                .append("\",\"AcceptUserID\":1005,\"GameID\":\"107\",\"Status\":17,\"Price\":\"20\",\"StartDate\":\"").append(day).append("\"}");
        put("LevelOrder", "[" + orders + "]");
        put("NewUserLevel", "[{\"UserID\":1005,\"GameID\":\"107\",\"PowerLevel\":1,\"IsSpecial\":0,\"RegDay\":40,\"Comment\":\"\","
                + "\"MiddleNormal\":\"30,5,5,80,100,-1,-1\",\"HighNormal\":\"90,50,20,90,1000,-1,-1\",\"LabelTxt\":\"初级代练\"}]");
        signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\"}");
        ActingTrainingLevelAc level = Robolectric.buildActivity(ActingTrainingLevelAc.class).setup().get();
        idle(3000);
        level.findViewById(R.id.tv_up_week).performClick();
        idle(1500);
        android.app.AlertDialog week = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("总接单数≥5单", ((TextView) week.findViewById(R.id.tv_general_order)).getText().toString());
        assertEquals("已达标", ((TextView) week.findViewById(R.id.tv_order_complete)).getText().toString());
    }

    private static String text(ActingTrainingLevelAc ac, int id) {
        return ((TextView) ac.findViewById(id)).getText().toString();
    }
}
