/*
 * Checks the fission pages against the test backend. The first test signs in holding 20 training
 * gold, so the reward behind tv_bt3 reads 兑换 and the one behind tv_bt2 shows its shortfall.
 * Confirming the exchange must store a TrainingGoldExchange record with Id 31 for user 1001, and
 * 收益明细 must then list it above a seeded earning. The other tests read the week-card row of 兑换中心
 * and compare the 已失效 count with the seeded users whose AFFID is 1001. A page started by a click
 * is read from getNextStartedActivity and built from that intent, since Robolectric only records
 * the start.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.share.FissionActivity;
import io.dcloud.H514D19D6.activity.share.RecordDetailActivity;
import io.dcloud.H514D19D6.activity.share.RuleActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Invite / fission rewards: the invite rewards the user's training gold covers can be exchanged; the others
 *  show what is missing. The exchange of the chosen reward reaches the backend and shows in 收益明细. */
@RunWith(BackendRunner.class)
public class FissionExchangeTest {
    @Test
    public void exchangesAffordableReward() throws Exception {
        AppLauncher.installManifestProviders();
        // TrainingGold 20 decides which reward buttons read 兑换 and what the others say is missing.
        JobTestSupport.signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"BindMobile\":\"13800000001\","
                + "\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"SumBal\":200.0,\"TrainingGold\":20}");
        FissionActivity page = Robolectric.buildActivity(FissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FissionActivity.class)).setup().get();
        JobTestSupport.idle(2500);
        TextView first = page.findViewById(R.id.tv_bt3), second = page.findViewById(R.id.tv_bt2);
        // The reward behind tv_bt3 costs 10, which the 20 held covers; the tv_bt2 label carries
        // the 30 still missing.
        assertEquals("10", ((TextView) page.findViewById(R.id.tv_red3)).getText().toString());
        assertEquals("兑换", first.getText().toString());
        assertEquals("还需30代练金", second.getText().toString());
        // linear_lin13 stays hidden, so only rows of invite group 1 are filled.
        assertFalse("only invite rewards (group 1)", page.findViewById(R.id.linear_lin13).isShown());

        first.performClick();
        // The latest dialog is the confirmation that the click on tv_bt3 just opened; tv_ok
        // accepts it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        JobTestSupport.idle(2000);
        JsonObject sent = null;
        // The loop keeps the last matching record, so the newest exchange of user 1001 is the one
        // checked.
        for (JsonObject r : JobTestSupport.records("TrainingGoldExchange")) if ("1001".equals(r.get("UserID").getAsString())) sent = r;
        assertNotNull("exchange reached the backend", sent);
        assertEquals("31", sent.get("Id").getAsString());
        // 收益明细 lists the exchange (spent) above the seeded invite rewards (earned)
        page.findViewById(R.id.tv_detail_1).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), next.getComponent().getClassName());
        RecordDetailActivity records = Robolectric.buildActivity(RecordDetailActivity.class, next).setup().get();
        JobTestSupport.idle(2500);
        RecyclerView list = records.findViewById(R.id.recycleview);
        // At least three rows: the new exchange plus the seeded invite rewards.
        assertTrue("rows laid out", JobTestSupport.shownRows(list) >= 3);
        java.util.List<String> shown = JobTestSupport.texts(list);
        // Order is judged by position in the collected text list, so the spent row must come
        // before the earned one.
        assertTrue(shown.toString(), shown.contains("-10") && shown.contains("兑换10元代练红包")
                && shown.indexOf("兑换10元代练红包") < shown.indexOf("找回密码用户 邀请好友奖励"));
    }

    @Test
    public void exchangeCenterListsMembershipRewards() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        // The config is in ActivityGroupId 2, the week-card group that recycle_week shows.
        JobTestSupport.put("ActivityConfig", "[{\"Id\":51,\"Name\":\"周卡会员\",\"Pic\":\"\",\"Type\":1,\"ActivityGroupId\":2,"
                + "\"Value\":\"7\",\"Value1\":\"100\",\"Value2\":\"\",\"TimeType\":0,\"Status\":1,\"Sort\":4}]");   // a week card named without a comma
        io.dcloud.H514D19D6.activity.share.ExchangeCenterActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.share.ExchangeCenterActivity.class).setup().get();   // 兑换中心
        JobTestSupport.idle(2500);
        RecyclerView week = page.findViewById(R.id.recycle_week);
        // Measured and laid out so the rows exist before their texts are read.
        week.measure(0, 0);
        week.layout(0, 0, 1080, 2000);
        java.util.List<String> shown = JobTestSupport.texts(week);
        assertTrue(shown.toString(), shown.contains("周卡会员"));
    }

    @Test
    public void invitedFriendsAreListedByState() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        FissionActivity page = Robolectric.buildActivity(FissionActivity.class).setup().get();
        JobTestSupport.idle(2500);
        page.findViewById(R.id.ll_lose).performClick();   // 已失效: registered through the invite, no order within the days
        JobTestSupport.idle(2500);
        // Counts every stored user invited by 1001. With two such users, for example, the label
        // must read "2人".
        int invited = 0;
        // has() skips users without an AFFID, so get() never meets a missing field.
        for (JsonObject u : JobTestSupport.records("User")) if (u.has("AFFID") && "1001".equals(u.get("AFFID").getAsString())) invited++;
        assertEquals(invited + "人", ((TextView) page.findViewById(R.id.tv_lose_people)).getText().toString());
        java.util.List<String> shown = JobTestSupport.texts(page.findViewById(R.id.recycleview));
        assertTrue(shown.toString(), shown.contains("受邀好友甲") && shown.contains("已失效"));
        page.findViewById(R.id.ll_rule).performClick();                 // 活动规则: the rules' text under the bar
        Intent rule = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        // Built from the intent ll_rule started, so the rules page gets whatever extras the
        // fission page handed on.
        RuleActivity rules = Robolectric.buildActivity(RuleActivity.class, rule).setup().get();
        assertTrue(JobTestSupport.texts(rules.getWindow().getDecorView()).toString().contains("好友完成首单，您再得10代练金"));
    }
}
