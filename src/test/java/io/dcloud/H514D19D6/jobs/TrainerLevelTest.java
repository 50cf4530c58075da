package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.CrossPlatformActivity;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 17 "trainer level": the level page shows the user's level record for the game (seeded user 1006, game 107);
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
        assertEquals("中级代练", text(level, R.id.tv_senior_level));
        assertEquals("9/10", text(level, R.id.txt_acount));
        assertEquals("90%", text(level, R.id.txt_settlement_rate));
        assertEquals("860元", text(level, R.id.txt_SettleBal));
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

    private static String text(ActingTrainingLevelAc ac, int id) {
        return ((TextView) ac.findViewById(id)).getText().toString();
    }
}
