package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static io.dcloud.H514D19D6.jobs.JobTestSupport.put;
import static io.dcloud.H514D19D6.jobs.JobTestSupport.requests;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.GenerateOrderActivity;
import io.dcloud.H514D19D6.activity.order.GenerateOrderDetailActivity;
import io.dcloud.H514D19D6.activity.order.GenerateOrderEditActivity;
import io.dcloud.H514D19D6.activity.release.KeyboardPop;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import com.google.gson.JsonObject;
import launcher.BackendRunner;
import launcher.Phone;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Order links: a merchant's order link, copied in another app, brings up the 口令 dialog when the app comes
 *  back; 查看详情 opens the link's order, which the user publishes and pays with the pay password (the price frozen). The
 *  user's generated order links are listed; 修改 opens the link's editor with its order, which submits nothing before a
 *  payment and offers the order's insurance the balance covers; a new link is listed with its zone and 复制链接 copies
 *  its code; a 高级代练 (revision/UserLevel) switches 邀请老板下单 on, which the profile then offers. (One method: the
 *  app's event bus keeps the screens of an earlier test.) */
@RunWith(BackendRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
public class OrderLinkTest {
    @Test
    public void copiedLinkIsPaidAndLinksAreListed() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);
        phone.home();                                                // the seeded link's text as 复制链接 (GenerateOrderActivity) writes it
        phone.copy("王者荣耀/安卓WX/默认服\n订单任务:钻石二到星耀五\n订单价格:88元\nhttps://m.example.test/o/20240105000001\n"
                + "点击链接或复制这条信息#20240105000001#打开【代练通】即可查看");
        phone.start((String) null);
        phone.idle(1500);
        phone.tap("查看详情");
        phone.idle(2500);
        assertTrue("the link's order: " + phone.top(), phone.top() instanceof GenerateOrderDetailActivity);
        java.util.List<String> link = JobTestSupport.texts(phone.top().getWindow().getDecorView());
        assertTrue(link.toString(), link.contains("钻石二到星耀五") && link.contains("测试用户") && link.contains("USR1001"));   // 发单人昵称, 发单人UID
        for (String[] f : new String[][] {{"tv_phone_num", "13800000001"}, {"et_account", "acc123"}, {"et_pass", "pw123"}, {"et_game_name", "角色一"}})
            ((android.widget.TextView) phone.view(f[0])).setText(f[1]);   // 发布订单 takes a tap once these are filled in
        phone.click("bt_pay");
        phone.idle(2000);
        phone.click("check");
        for (char d : "123456".toCharArray()) phone.tap(String.valueOf(d));
        phone.idle(3000);
        assertEquals("发布成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        JsonObject order = null;
        for (JsonObject o : JobTestSupport.records("LevelOrder")) if (o.has("Title") && "钻石二到星耀五".equals(o.get("Title").getAsString()) && o.get("Price").getAsInt() == 88) order = o;
        assertNotNull("order published", order);
        assertEquals(11, order.get("Status").getAsInt());
        assertEquals("1001", order.get("CreateUserID").getAsString());
        assertEquals("the price frozen", 88, JobTestSupport.records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001)
                .findFirst().get().get("FreezeBal").getAsInt());

        org.json.JSONObject made = JobTestSupport.reply(cb -> io.dcloud.H514D19D6.http.Http.LevelOrderUrlAdd("107103117095600",   // 新建 → 生成订单, as its pay dialog sends it
                "钻石一到星耀二", 24, 66, 10, 10, "123456", "", "", cb));
        String serial = made.getString("Result");
        assertTrue("the link names its maker", JobTestSupport.records("LevelOrderUrl").stream().anyMatch(l ->
                serial.equals(l.get("SerialNo").getAsString()) && "测试用户".equals(l.get("NickName").getAsString()) && "USR1001".equals(l.get("UID").getAsString())));
        Intent in = new Intent().putExtra("game", "王者荣耀").putExtra("gameId", "107");
        GenerateOrderActivity ac = Robolectric.buildActivity(GenerateOrderActivity.class, in).setup().get();
        idle(3000);
        RecyclerView rv = ac.findViewById(R.id.order_msg_recyclerview);
        assertTrue("the links' rows are laid out", JobTestSupport.shownRows(rv) > 0);
        String shown = String.join("|", JobTestSupport.texts(rv));
        assertTrue(shown, shown.contains("钻石二到星耀五") && shown.contains("¥88") && shown.contains("王者荣耀|安卓WX-默认服"));
        rv.getChildAt(1).findViewById(R.id.bt_share_order).performClick();                       // 分享 → 复制链接
        idle(500);
        JobTestSupport.tap(ac.getSupportFragmentManager().findFragmentByTag(io.dcloud.H514D19D6.view.dialog.ShareDialog.class.getName()).getView(), "复制链接");
        String copied = String.valueOf(((android.content.ClipboardManager) ac.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertTrue(copied, copied.contains("/o/" + serial + "\n") && copied.contains("#" + serial + "#"));
        Thread.sleep(400);
        rv.getChildAt(0).findViewById(R.id.bt_modify_order).performClick();
        Intent edit = shadowOf(ac).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(GenerateOrderEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("20240105000001", edit.getStringExtra("serialNo"));
        assertEquals(88, edit.getIntExtra("price", 0));

        // the link editor: the deposit kept as it was, then 生成订单 offers the order's insurance from the 200 balance
        put("LifeInsurancePrice", "{\"ReturnCode\":1,\"Result1\":0,\"Result\":[{\"Price\":2,\"Default\":1},{\"Price\":5,\"Default\":0}]}");
        GenerateOrderEditActivity editor = Robolectric.buildActivity(GenerateOrderEditActivity.class, edit).setup().get();
        idle(2500);
        assertFalse("no link submitted before a payment", requests().toString().contains("LevelOrderUrlModify"));
        // the link's pay page (as a shared token opens it) publishes nothing before a payment either
        put("LevelOrderUrlDetail", "{\"Result\":[{\"SerialNo\":\"20240105000001\",\"UserID\":1001,\"Title\":\"钻石二到星耀五\",\"Game\":\"王者荣耀\","
                + "\"Zone\":\"安卓WX\",\"Server\":\"默认服\",\"ZoneServerID\":\"107103117095600\",\"Price\":88.0,\"TimeLimit\":48,\"Ensure1\":20.0,"
                + "\"Ensure2\":20.0,\"Status\":1,\"IsPub\":0,\"Stamp\":1704420000}]}");   // the page reads the link as a list
        long published = requests().stream().filter("API revision/LevelOrderAdd"::equals).count();
        ActivityController<GenerateOrderDetailActivity> payPage =
                Robolectric.buildActivity(GenerateOrderDetailActivity.class, new Intent().putExtra("SerialNo", "20240105000001")).setup();
        idle(2500);
        payPage.pause().resume();   // the user comes back to the page
        idle(2500);
        assertEquals("no order published before a payment", published, requests().stream().filter("API revision/LevelOrderAdd"::equals).count());
        editor.findViewById(R.id.rl_jg).performClick();
        idle(500);
        for (Fragment f : editor.getSupportFragmentManager().getFragments())
            if (f instanceof KeyboardPop) ((KeyboardPop) f).onNumberKey(-100, "确定");
        idle(500);
        editor.findViewById(R.id.bt_order).performClick();
        idle(4000);
        Fragment pay = editor.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        assertNotNull("pay dialog shown", pay);
        assertTrue(JobTestSupport.texts(pay.getView()).toString(), JobTestSupport.texts(pay.getView()).contains("生成订单后，您的帐号将被冻结0元并支付保险2元。"));

        put("NewUserLevel", "[{\"LevelID\":3,\"UserID\":1001,\"GameID\":\"100\",\"PowerLevel\":3}]");   // 高级代练 in 英雄联盟
        io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptSetActivity set =                      // 接单码 → 去设置
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptSetActivity.class).setup().get();
        idle(3000);
        assertFalse("初级代练 in 王者荣耀: no 邀请老板下单", set.findViewById(R.id.ll_senior).isShown());
        JobTestSupport.reply(cb -> io.dcloud.H514D19D6.http.Http.GetHttp("revision/UpdateSetting",   // 游戏 → 英雄联盟, as the picker saves it
                new String[]{"UserID", "GameID", "Game", "TimeStamp"}, java.util.Arrays.asList("1001", "100", "英雄联盟", "0"), cb));
        set = Robolectric.buildActivity(io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptSetActivity.class).setup().get();
        idle(3000);
        assertTrue("高级代练 in 英雄联盟: 邀请老板下单 offered", set.findViewById(R.id.ll_senior).isShown());
        ((com.suke.widget.SwitchButton) set.findViewById(R.id.fdz_switch)).setChecked(true);      // 邀请老板下单 on
        idle(1500);
        io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc profile =   // 我的 → 接单码
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc.class).setup().get();
        idle(3000);
        android.view.View invite = profile.findViewById(R.id.tabbttext4);
        assertTrue("the own profile shows 邀请老板下单", invite.isShown() && invite.getHeight() > 0);
        invite.performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(io.dcloud.H514D19D6.activity.order.TakeOrderCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A link's order paid from outside (Alipay, the balance short) is sent for publishing with the payment's nonce when
     *  the page comes back and the payment is settled; when that publish is refused, coming back to the page again does
     *  not send the same order once more. */
    @Test
    public void paidLinkOrderIsSentOnceOnReturn() throws Exception {
        JobTestSupport.signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\"}");
        ActivityController<GenerateOrderDetailActivity> payPage =
                Robolectric.buildActivity(GenerateOrderDetailActivity.class, new Intent().putExtra("SerialNo", "20240105000001")).setup();
        idle(2500);
        GenerateOrderDetailActivity page = payPage.get();
        for (int[] f : new int[][] {{R.id.tv_phone_num, 0}, {R.id.et_account, 1}, {R.id.et_pass, 2}, {R.id.et_game_name, 3}})
            ((android.widget.TextView) page.findViewById(f[0])).setText(new String[] {"13800000005", "acc123", "pw123", "角色一"}[f[1]]);
        page.findViewById(R.id.bt_pay).performClick();   // no balance: 充值 by Alipay
        idle(3000);
        Fragment recharge = page.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog).findFirst().get();
        JobTestSupport.tap(recharge.getView(), "支付宝支付");
        idle(300);
        recharge.getView().findViewById(R.id.text_ok).performClick();
        for (int i = 0; i < 24 && ShadowToast.getTextOfLatestToast() == null; i++) idle(500);
        JsonObject paid = null;
        for (JsonObject o : JobTestSupport.records("PayOrder")) if (o.get("UserID").getAsInt() == 1005) paid = o;
        assertNotNull("the pay order started", paid);
        paid.addProperty("Status", 1);                   // the backend hears the payment settled
        put("PayOrder", "[" + paid + "]");
        long before = requests().stream().filter("API revision/LevelOrderAdd"::equals).count();
        payPage.pause().resume();                        // back from Alipay
        idle(3000);
        assertEquals("the paid order sent for publishing", before + 1, requests().stream().filter("API revision/LevelOrderAdd"::equals).count());
        payPage.pause().resume();                        // the user comes back to the page again
        idle(3000);
        assertEquals("not sent again", before + 1, requests().stream().filter("API revision/LevelOrderAdd"::equals).count());
        payPage.pause().stop().destroy();
    }

    /** 接单码 → 去设置 of a 高级代练: the first tap on 优选接单 is saved. */
    @Test
    public void firstPreferredTapIsSaved() throws Exception {
        JobTestSupport.loginSeededUser();
        put("NewUserLevel", "[{\"LevelID\":3,\"UserID\":1001,\"GameID\":\"100\",\"PowerLevel\":3}]");   // 高级代练 in 英雄联盟
        JobTestSupport.reply(cb -> io.dcloud.H514D19D6.http.Http.GetHttp("revision/UpdateSetting",
                new String[]{"UserID", "GameID", "Game", "TimeStamp"}, java.util.Arrays.asList("1001", "100", "英雄联盟", "0"), cb));
        io.dcloud.H514D19D6.utils.SPHelper.putFixedString(org.robolectric.RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.utils.CommonCode.T_GameZoneServerList,
                "[{\"GameID\":107,\"GameName\":\"王者荣耀\"},{\"GameID\":100,\"GameName\":\"英雄联盟\"}]");   // the game list the app keeps
        Phone phone = new Phone();
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptSetActivity.class));
        phone.idle(3000);
        long saved = requests().stream().filter("API revision/UpdateSettingNew"::equals).count();
        phone.click("Preferred_switch");
        phone.idle(2000);
        assertEquals("the tap saved", saved + 1, requests().stream().filter("API revision/UpdateSettingNew"::equals).count());
    }
}
