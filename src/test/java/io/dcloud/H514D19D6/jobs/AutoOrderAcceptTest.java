package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AutoOrderActivity;
import io.dcloud.H514D19D6.activity.AutoOrderEffectActivity;
import io.dcloud.H514D19D6.activity.StartAutoOrderActivity;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.bean.AutoZoneBean;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Auto order accepting: a saved auto-accept setting opened for editing (as the effect list hands it over)
 *  is saved back through revision/UserAutomaticAccept (Action Edit), with the names its list shows, and the screen moves
 *  on to the effect list, whose start asks for the pay password and refuses a wrong one; while a
 *  setting runs, the queue shows it running, and an order another user publishes that fits it (优选价格比 at its
 *  recommended price) is taken for the user, after which the hall's entrance opens the saved settings. */
@RunWith(BackendRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
public class AutoOrderAcceptTest {
    private static final String SETTING = "{\"ID\":501,\"UserId\":1001,\"GameId\":107,\"ZoneID\":1031,\"ServerID\":17095600,"
            + "\"ServerName\":\"安卓WX\",\"PGType\":1,\"LevelType\":1,\"GroupType\":\"1\",\"StartName\":\"黄金\","
            + "\"EndName\":\"钻石\",\"StartPoint\":1,\"EndPoint\":5,\"PriceType\":1,\"MinPrice\":30,\"TimeType\":1,"
            + "\"MinTime\":1,\"MaxTime\":24,\"AcceptTimeType\":1,\"StartTime\":\"08:00\",\"Duration\":4,\"IsAccept\":1}";

    @Test
    public void editedSettingIsSavedAtTheBackend() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"NickName\":\"测试用户\","
                + "\"Token\":\"seedtoken1001\",\"HavePayPass\":\"1\",\"SumBal\":200,\"FreezeBal\":0}");
        JobTestSupport.put("AutomaticAccept", "[" + SETTING + "]");
        AutoZoneBean.Result saved = new Gson().fromJson(SETTING, AutoZoneBean.Result.class);
        Intent intent = new Intent(MyApplication.getInstance(), AutoOrderActivity.class)
                .putExtra("data2", saved).putExtra("jumpType2", 1);
        AutoOrderActivity screen = Robolectric.buildActivity(AutoOrderActivity.class, intent).setup().get();
        idle(2500);
        screen.findViewById(R.id.rl_qf).performClick();                      // 区服: the platforms of the game's zone list
        idle(500);
        android.widget.PopupWindow zones = shadowOf(MyApplication.getInstance()).getLatestPopupWindow();
        assertTrue(String.valueOf(zones), zones != null && JobTestSupport.texts(zones.getContentView()).containsAll(java.util.Arrays.asList("安卓", "苹果")));
        zones.dismiss();
        screen.findViewById(R.id.tv_save).performClick();
        idle(2500);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no screen after saving " + JobTestSupport.requests(), next);
        assertEquals(AutoOrderEffectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        List<JsonObject> kept = JobTestSupport.records("AutomaticAccept");
        kept.removeIf(r -> r.get("ID").getAsInt() != 501);
        assertEquals("edited in place, not added: " + kept, 1, kept.size());
        assertEquals("saved with the screen's fields", "1001", kept.get(0).get("UserId").getAsString());
        assertTrue(kept.get(0).toString(), kept.get(0).has("PriceReductionRate"));
        assertEquals("安卓/安卓WX", kept.get(0).get("ServerName").getAsString());
        AutoOrderEffectActivity effect = Robolectric.buildActivity(AutoOrderEffectActivity.class, next).setup().get();
        idle(2500);
        RecyclerView templates = effect.findViewById(R.id.recycleView);
        assertTrue("template rows laid out on the screen", JobTestSupport.shownRows(templates) > 0);
        Thread.sleep(600);                                   // rows ignore quick repeated taps
        String row = String.join("|", JobTestSupport.texts(templates));
        assertTrue("the rule's names worked out at the save: " + row, row.contains("王者荣耀 安卓/安卓WX") && row.contains("黄金-钻石"));
        templates.getChildAt(0).performClick();
        idle(500);
        assertEquals("(已选1个)", String.valueOf(((TextView) effect.findViewById(R.id.tv_number2)).getText()));
        // 开始排队抢单: the pre-check starts nothing; the reminder notice (no SMS reminder on), then the pay password
        Thread.sleep(600);
        effect.findViewById(R.id.ll_start_order).performClick();
        idle(2500);
        android.app.AlertDialog notice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("notice shown " + JobTestSupport.requests(), notice != null && notice.isShowing());
        assertTrue(JobTestSupport.records("AutomaticAccept").stream().noneMatch(r -> r.has("Enable") && r.get("Enable").getAsInt() == 1));
        notice.findViewById(R.id.rl_delete).performClick();
        idle(500);
        JobTestSupport.keyInPayPassword(effect.getSupportFragmentManager(), io.dcloud.H514D19D6.view.dialog.MyDialogHint.class.getName(), "111111");
        idle(2000);
        assertEquals("支付密码不正确", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue("a wrong pay password starts nothing", JobTestSupport.records("AutomaticAccept").stream().noneMatch(r -> r.has("Enable") && r.get("Enable").getAsInt() == 1));
    }

    /** 添加: a new rule set by a finger through its sheets, 区服 (its 确定 on the screen) and 价格 (the modes worded, its
     *  价格参考表 a row a tier), is added. */
    @Test
    public void newRuleIsSavedThroughZoneAndPrice() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.openApp(phone);                             // the start fills the tier list the range sheet reads
        phone.start(AutoOrderActivity.class.getName());
        phone.idle(2500);
        phone.click("rl_qf");
        phone.idle(1000);
        phone.tap("安卓");
        phone.idle(1000);
        phone.tap("安卓WX");
        phone.click("tv_confrim");                                  // the zone sheet's 确定; the range sheet follows
        phone.idle(1000);
        phone.click("tv_scope_low");
        phone.tap("黄金");
        phone.idle(1000);
        phone.tap("0星");
        phone.idle(1000);
        phone.tap("钻石");
        phone.idle(1000);
        phone.tap("1星");
        phone.idle(1000);
        phone.click("tv_confrim");                                  // the price sheet follows, in percentage mode
        phone.idle(1000);
        assertEquals("百分比", String.valueOf(((TextView) phone.view("tv_price")).getText()));
        assertEquals("场均价格", String.valueOf(((TextView) phone.view("tv_price1")).getText()));
        phone.click("rl_price");
        phone.idle(1000);
        for (String key : new String[] {"6", "0", "确定"}) phone.tap(key);
        phone.idle(1000);
        phone.click("tv_excel");                                    // 查看价格参考表: the rank prices at 60%, a row a tier
        JobTestSupport.idleUntil(() -> phone.roots().stream().anyMatch(r -> r.findViewById(R.id.tv_duan) != null), 5000);
        RecyclerView table = (RecyclerView) phone.view("recycleView");
        assertNotNull("the reference table " + JobTestSupport.requests(), table);
        assertEquals(java.util.Arrays.asList("黄金", "1.2元", "2元"), JobTestSupport.texts(table.getChildAt(2)));
        assertEquals("cells side by side", table.getChildAt(2).findViewById(R.id.tv_duan).getTop(), table.getChildAt(2).findViewById(R.id.tv_min).getTop());
        phone.back();
        phone.idle(1000);
        phone.click("tv_confrim");                                  // the time sheet follows
        phone.idle(1000);
        phone.click("tv_session_low");
        phone.idle(1000);
        for (String key : new String[] {"1", "下一步", "2", "4", "确定"}) phone.tap(key);
        phone.idle(1000);
        phone.click("tv_confrim");                                  // the accept-time sheet follows
        phone.idle(1000);
        phone.click("tv_confrim");
        phone.idle(2000);
        List<JsonObject> before = JobTestSupport.records("AutomaticAccept");
        phone.click("tv_save");
        phone.idle(2500);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof AutoOrderEffectActivity);
        List<JsonObject> kept = JobTestSupport.records("AutomaticAccept");
        kept.removeAll(before);
        assertEquals("one rule added: " + kept, 1, kept.size());
        assertEquals("安卓/安卓WX", kept.get(0).get("ServerName").getAsString());
        assertEquals(kept.toString(), 3, kept.get(0).get("PriceType").getAsInt());   // 百分比, from 60%
        assertEquals(kept.toString(), 60, kept.get(0).get("MinPrice").getAsInt());
    }

    /** 指定位置: two positions picked, the second taken off again; the rule keeps the first alone. */
    @Test
    public void positionTakenOffLeavesTheOtherAlone() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        launcher.Phone phone = new launcher.Phone();
        phone.start(AutoOrderActivity.class.getName());
        phone.idle(2500);
        phone.click("tv_type_2");
        phone.idle(1000);
        phone.click("rl_hero_pl");
        phone.idle(1000);
        for (String id : new String[] {"tv_grad", "tv_grad1", "tv_grad1"}) {
            phone.click(id);
            phone.idle(500);
        }
        phone.click("tv_confrim");
        phone.idle(1000);
        assertEquals("号主可边路", String.valueOf(((TextView) phone.view("tv_hero_pl")).getText()));
    }

    /** 陪练补贴 turned on, then another game chosen: the new rule starts with it off, and its 关闭/开启 show that. */
    @Test
    public void gameSwitchShowsTheSubsidyOffAgain() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        AutoOrderActivity screen = Robolectric.buildActivity(AutoOrderActivity.class).setup().get();
        idle(2500);
        screen.findViewById(R.id.isSubsidylayout_pl).performClick();
        idle(300);
        assertNotNull("开启 highlighted", screen.findViewById(R.id.qq_switch_button_2_pl).getBackground());
        screen.findViewById(R.id.ll_lol).performClick();
        idle(1000);
        assertNull("开启 no longer highlighted", screen.findViewById(R.id.qq_switch_button_2_pl).getBackground());
        assertNotNull("关闭 highlighted", screen.findViewById(R.id.qq_switch_button_1_pl).getBackground());
    }

    /** A save the backend refuses (the setting was deleted meanwhile) shows the per-entry message and stays. */
    @Test
    public void refusedSaveShowsTheBackendMessage() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent intent = new Intent(MyApplication.getInstance(), AutoOrderActivity.class)
                .putExtra("data2", new Gson().fromJson(SETTING.replace("501", "502"), AutoZoneBean.Result.class));
        AutoOrderActivity screen = Robolectric.buildActivity(AutoOrderActivity.class, intent).setup().get();
        idle(2500);
        screen.findViewById(R.id.tv_save).performClick();
        idle(2500);
        assertEquals("记录不存在", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(JobTestSupport.records("AutomaticAccept").stream().noneMatch(r -> r.get("ID").getAsInt() == 502));
    }

    /** A saved rule with a custom start (自定义): its accept-time sheet confirmed untouched saves the start the sheet shows. */
    @Test
    public void untouchedCustomStartIsSaved() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        String custom = SETTING.replace("501", "503").replace("\"AcceptTimeType\":1", "\"AcceptTimeType\":2");
        JobTestSupport.put("AutomaticAccept", "[" + custom + "]");
        Intent intent = new Intent(MyApplication.getInstance(), AutoOrderActivity.class)
                .putExtra("data2", new Gson().fromJson(custom, AutoZoneBean.Result.class));
        AutoOrderActivity screen = Robolectric.buildActivity(AutoOrderActivity.class, intent).setup().get();
        idle(2500);
        screen.findViewById(R.id.rl_accept_time).performClick();
        idle(1000);
        androidx.fragment.app.Fragment sheet = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.view.AutoOrderSelectDialog).findFirst().get();
        assertEquals("开始接单: 00时00分", String.valueOf(((TextView) sheet.getView().findViewById(R.id.tv_start)).getText()));
        sheet.getView().findViewById(R.id.tv_confrim).performClick();
        idle(500);
        screen.findViewById(R.id.tv_save).performClick();
        idle(2500);
        JsonObject kept = JobTestSupport.records("AutomaticAccept").stream().filter(r -> r.get("ID").getAsInt() == 503).findFirst().get();
        assertEquals(kept.toString(), 2, kept.get("AcceptTimeType").getAsInt());
        assertEquals(kept.toString(), "0:0", kept.get("StartTime").getAsString());
    }

    @Test
    public void runningQueueTakesAFittingNewOrder() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        JobTestSupport.put("AutomaticAccept", "[" + SETTING.replace("501", "511").replace("\"IsAccept\":1", "\"IsAccept\":1,\"Enable\":1")
                .replace("\"PriceType\":1", "\"PriceType\":3,\"MaxPrice\":80") + "]");   // 优选价格比30%-80%: at least 80% of the recommended price
        StartAutoOrderActivity queue = Robolectric.buildActivity(StartAutoOrderActivity.class).setup().get();
        idle(2000);
        assertEquals("停止接单", String.valueOf(((TextView) queue.findViewById(R.id.tv_bottom)).getText()));
        // another user's phone publishes a waiting order of the game within the setting's ranks and price (no-password payment)
        JobTestSupport.put("NoPwdSetting", "[{\"UserID\":1003,\"NoPwdOnOff\":1,\"NoPwdBal\":200}]");
        String base = (String) Class.forName("stubserver.BackendServer", true, ClassLoader.getSystemClassLoader()).getMethod("baseUrl").invoke(null);
        String q = "Action=LevelOrderAdd&UserID=1003&ZoneServerID=107103117095600&Price=43&Ensure1=10&Ensure2=10&TimeLimit=24&Groups=PUBLIC&Title="
                + java.net.URLEncoder.encode("黄金4 0星-铂金4 1星", "UTF-8");   // its recommended price, 43
        try (java.io.InputStream in = new java.net.URL(base + "dg/?" + q).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"Result\":1"));
        }
        idle(6000);                                                  // the queue asks for its progress every five seconds
        assertEquals("接手成功", String.valueOf(((TextView) queue.findViewById(R.id.tv_time)).getText()));
        assertEquals("查看订单", String.valueOf(((TextView) queue.findViewById(R.id.tv_bottom)).getText()));
        JsonObject taken = null;
        for (JsonObject o : JobTestSupport.records("LevelOrder")) if ("黄金4 0星-铂金4 1星".equals(o.get("Title").getAsString())) taken = o;
        assertEquals(12, taken.get("Status").getAsInt());
        assertEquals(1001, taken.get("AcceptUserID").getAsInt());
        // the rule stopped with its order: the hall's 自动接单 entrance opens the saved rules again
        launcher.Phone phone = new launcher.Phone();
        io.dcloud.H514D19D6.activity.MainActivity main = JobTestSupport.openApp(phone);
        JobTestSupport.tap(main.findViewById(R.id.common_tab), "接单");
        phone.idle(4000);
        ((RecyclerView) main.findViewById(R.id.recyclerview_entrance)).getChildAt(2).findViewById(R.id.img3).performClick();   // RedirectType 3
        phone.idle(1500);
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof AutoOrderEffectActivity);
    }

    /** 荣誉排行榜: the users by their honor score, each with its 优价单 badge, and the caller's own place and score. */
    @Test
    public void honorRankingListsUsersByScore() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        io.dcloud.H514D19D6.activity.honor.HonorRankListActivity page = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.honor.HonorRankListActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        JobTestSupport.idleUntil(() -> JobTestSupport.shownRows(rows) == 2, 5000);
        assertEquals(java.util.Arrays.asList("安全中心用户", "92分", "测试用户", "86分"), JobTestSupport.texts(rows));
        assertTrue(rows.getChildAt(0).findViewById(R.id.ry_image1).isShown());
        assertTrue(JobTestSupport.texts(page.findViewById(R.id.rc_user_details)).containsAll(java.util.Arrays.asList("测试用户", "86分")));
        assertTrue("the caller's place shown (2nd)", page.findViewById(R.id.rl_top_num).isShown());
    }

    /** An order outside the running setting's ranks stays waiting. */
    @Test
    public void orderOutsideTheRanksIsNotTaken() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.put("AutomaticAccept", "[" + SETTING.replace("501", "512").replace("\"UserId\":1001", "\"UserId\":1002").replace("黄金", "青铜").replace("钻石", "白银").replace("\"IsAccept\":1", "\"IsAccept\":1,\"Enable\":1") + "]");
        JobTestSupport.put("NoPwdSetting", "[{\"UserID\":1003,\"NoPwdOnOff\":1,\"NoPwdBal\":200}]");
        String base = (String) Class.forName("stubserver.BackendServer", true, ClassLoader.getSystemClassLoader()).getMethod("baseUrl").invoke(null);
        String q = "Action=LevelOrderAdd&UserID=1003&ZoneServerID=107103117095600&Price=90&Ensure1=10&Ensure2=10&TimeLimit=24&Groups=PUBLIC&Title="
                + java.net.URLEncoder.encode("星耀三到王者", "UTF-8");
        try (java.io.InputStream in = new java.net.URL(base + "dg/?" + q).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"Result\":1"));
        }
        for (JsonObject o : JobTestSupport.records("LevelOrder"))
            if ("星耀三到王者".equals(o.get("Title").getAsString()) && o.get("CreateUserID").getAsInt() == 1003) assertEquals(11, o.get("Status").getAsInt());
        new java.net.URL(base + "api/revision/UpdateAutomaticAccept?UserID=1002&Ids=512&Enable=0").openStream().close();   // its user stops it
    }
}
