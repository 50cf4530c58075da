/*
 * Tests of the order-reminder settings screens, run against seeded users, some of whose
 * UserSetting records are replaced through JobTestSupport.put. Each test signs in, opens a menu or
 * page with Robolectric or a Phone, taps through it, and checks one of two things: the switches
 * shown when the page is built again, or the backend record read through setting. The row helper
 * lays out a RecyclerView and returns the first bound row whose texts contain a heading. The on
 * helper tells whether that row's switch icon is anything other than the closed icon.
 * submitWithItsCode fills and submits the phone-number form that two tests share.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushSetActitvity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Order reminders: the publisher's SMS reminder for "order taken" is switched on and kept by the backend. */
@RunWith(BackendRunner.class)
public class OrderRemindersTest {
    @Test
    public void switchingReminderOnIsSaved() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"BindMobile\":\"13800000001\","
                + "\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"SumBal\":200.0,\"FreezeBal\":0.0,\"HavePayPass\":\"1\"}");
        MsgPushActitvity menu = Robolectric.buildActivity(MsgPushActitvity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgPushActitvity.class)).setup().get();
        JobTestSupport.idle(2000);
        menu.findViewById(R.id.layout2).performClick();                       // 我是号主 (publisher)
        // getNextStartedActivity only returns the intent the click asked for. The settings page is
        // therefore built from that intent by hand on the next step.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MsgPushSetActitvity.class.getName(), next.getComponent().getClassName());

        MsgPushSetActitvity page = Robolectric.buildActivity(MsgPushSetActitvity.class, next).setup().get();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // The 订单接手 row must start off, so that the click that follows is what turns it on.
        View taken = row(rows, "订单接手");
        assertFalse(on(taken));
        taken.findViewById(R.id.item).performClick();
        JobTestSupport.idle(2000);
        // The row is looked up again rather than reusing taken, since the list may have rebound
        // its views after the save.
        assertTrue("switch shown on", on(row(rows, "订单接手")));

        // The first menu is finished and a new menu and page are built. The switch can then be on
        // only if the backend kept the setting.
        menu.finish();                                                        // a fresh visit reads the saved setting
        MsgPushActitvity again = Robolectric.buildActivity(MsgPushActitvity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgPushActitvity.class)).setup().get();
        JobTestSupport.idle(2000);
        again.findViewById(R.id.layout2).performClick();
        MsgPushSetActitvity reread = Robolectric.buildActivity(MsgPushSetActitvity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue("saved on", on(row(reread.findViewById(R.id.recyclerView), "订单接手")));
    }

    /** 订单提醒 → 微信公众号提醒 shows whether the user's WeChat is bound to the reminders (WeChat/OrderAssistantUserInfo):
     *  the seed's user is; with the reminders open (SysParam 1216) 发单提醒's switch the user flips stays so on reload. */
    @Test
    public void weChatRemindersShowTheBinding() throws Exception {
        JobTestSupport.loginSeededUser();
        launcher.Phone phone = new launcher.Phone();
        io.dcloud.H514D19D6.activity.user.sendmsg.OrderWXMsgPushActitvity page = (io.dcloud.H514D19D6.activity.user.sendmsg.OrderWXMsgPushActitvity)
                phone.start(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.user.sendmsg.OrderWXMsgPushActitvity.class));
        JobTestSupport.idle(2000);
        // The seeded user is bound to the WeChat reminders, so the button reads 已绑定 rather than
        // offering a binding.
        assertEquals("已绑定", ((android.widget.TextView) page.findViewById(R.id.tv_but)).getText().toString());
        page.findViewById(R.id.layou2).performClick();                        // 发单提醒
        phone.idle(2000);
        // 订单状态异常 starts off, and tapping its iv_switch turns it on.
        assertFalse(on(row(phone.top().findViewById(R.id.recyclerView), "订单状态异常")));
        row(phone.top().findViewById(R.id.recyclerView), "订单状态异常").findViewById(R.id.iv_switch).performClick();
        phone.idle(2000);
        // Going back and opening 发单提醒 again makes the list reload, so the final check reads what
        // was saved rather than the local toggle.
        phone.back();
        phone.idle(1000);
        page.findViewById(R.id.layou2).performClick();
        phone.idle(2000);
        assertTrue("kept on", on(row(phone.top().findViewById(R.id.recyclerView), "订单状态异常")));
    }

    /** A refused pay password keeps the 短信提醒 switch, also through a save of another switch after it: the switch page
     *  opened again shows what the server kept. */
    @Test
    public void aRefusedPasswordKeepsTheSwitch() throws Exception {
        JobTestSupport.signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"NickName\":\"测试用户\","
                + "\"Token\":\"seedtoken1001\",\"HavePayPass\":\"1\"}");
        launcher.Phone phone = new launcher.Phone();
        android.app.Activity menu = phone.start(new Intent(RuntimeEnvironment.getApplication(), MsgPushActitvity.class));
        phone.idle(2000);
        menu.findViewById(R.id.layout2).performClick();                        // 我是号主
        phone.idle(2000);
        // For this session the 短信提醒 switch starts on. Tapping it asks for the pay password, and
        // 111111 is refused with 支付密码不正确.
        assertTrue(on(row(phone.top().findViewById(R.id.recyclerView), "短信提醒")));
        phone.tap("短信提醒");
        JobTestSupport.keyInPayPassword(((androidx.fragment.app.FragmentActivity) phone.top()).getSupportFragmentManager(), "", "111111");
        phone.idle(2000);
        assertEquals("支付密码不正确", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Saving another switch after the refusal checks that this later save does not carry the
        // refused 短信提醒 change with it.
        row(phone.top().findViewById(R.id.recyclerView), "等待验收").findViewById(R.id.item).performClick();   // a save after it
        phone.idle(2000);
        // Going back lets the menu read the settings again, so the reopened page shows the
        // server's values.
        phone.back();                                                          // the menu reads the settings again
        phone.idle(2000);
        menu.findViewById(R.id.layout2).performClick();
        phone.idle(2000);
        assertTrue("still on", on(row(phone.top().findViewById(R.id.recyclerView), "短信提醒")));
    }

    /** 短信接收号码 saves a new number with the code sent to that number; the page opened again shows it, and the user's
     *  other settings stay as they were: 订单状态 off (seeded user 1005, who has it off and 订单留言 on). */
    @Test
    public void aNewReceivingNumberIsSavedWithItsCode() throws Exception {
        JobTestSupport.signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"BindMobile\":\"13800000005\","
                + "\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\",\"HavePayPass\":\"1\"}");
        JobTestSupport.put("UserSetting", "[{\"UserID\":1005,\"OrderStatusMsg\":0,\"OrderMsg\":1,\"SystemMsg\":1,\"SmsPubMobile\":\"\",\"SmsAcceptMobile\":\"\"}]");
        launcher.Phone phone = new launcher.Phone();
        android.app.Activity menu = phone.start(new Intent(RuntimeEnvironment.getApplication(), MsgPushActitvity.class));
        phone.idle(2000);
        menu.findViewById(R.id.layout2).performClick();                        // 我是号主
        phone.idle(2000);
        // Swiping up brings the 短信接收号码 row on screen, because tap finds its target by visible
        // text.
        phone.swipe(phone.view("recyclerView"), "up");
        phone.tap("短信接收号码");
        submitWithItsCode(phone, "13900000009");
        assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("订单状态 kept off", 0, setting(1005).get("OrderStatusMsg").getAsInt());
        phone.back();
        menu.findViewById(R.id.layout2).performClick();
        phone.idle(2000);
        phone.swipe(phone.view("recyclerView"), "up");
        phone.tap("短信接收号码");
        // The reopened form is prefilled from the saved setting, so edit2 holds the new number.
        assertEquals("13900000009", ((android.widget.TextView) phone.view("edit2")).getText().toString());
    }

    /** 电话通知 → 电话接受号码: a new number leaves 订单状态 off as the user had it (seeded user 1006). */
    @Test
    public void aNewCallNumberKeepsTheOrderStatusSetting() throws Exception {
        JobTestSupport.signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\"}");
        JobTestSupport.put("UserSetting", "[{\"UserID\":1006,\"OrderStatusMsg\":0,\"OrderMsg\":1,\"SystemMsg\":1,\"OrderAcceptAiPhone\":\"\"}]");
        launcher.Phone phone = new launcher.Phone();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.user.sendmsg.MsgPhConfigActitvity.class));
        phone.idle(2000);
        // relayot opens the call-number form, which uses the same edit2, tv_get_ems, et_ems and
        // commit2 views that submitWithItsCode drives.
        phone.click("relayot");
        phone.idle(1000);
        submitWithItsCode(phone, "13900000006");
        com.google.gson.JsonObject set = setting(1006);
        assertEquals("13900000006", set.get("OrderAcceptAiPhone").getAsString());
        assertEquals("订单状态 kept off", 0, set.get("OrderStatusMsg").getAsInt());
    }

    /** The number page on top: the number typed, a code sent to it by SMS (手机验证) and typed, then 提交. */
    private static void submitWithItsCode(launcher.Phone phone, String number) throws Exception {
        ((android.widget.TextView) phone.view("edit2")).setText(number);
        // tv_get_ems brings up the verification choice, and 手机验证 has the code sent by SMS to the
        // number just typed.
        phone.click("tv_get_ems");
        phone.idle(500);
        phone.tap("手机验证");
        phone.idle(1500);
        ((android.widget.TextView) phone.view("et_ems")).setText(JobTestSupport.smsCode(number));
        phone.click("commit2");
        phone.idle(2000);
    }

    /** The user's settings as the backend keeps them. */
    private static com.google.gson.JsonObject setting(int userId) throws Exception {
        // If the user has no UserSetting record, findFirst().get() throws NoSuchElementException
        // and the test fails there.
        return JobTestSupport.records("UserSetting").stream().filter(r -> r.get("UserID").getAsInt() == userId).findFirst().get();
    }

    /** 我是商家 → 自定义短信落款: a tail submitted there closes its screen and the merchant page stays open. */
    @Test
    public void aTailSubmittedFromTheMerchantPageKeepsThePage() throws Exception {
        JobTestSupport.signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\"}");
        // The merchant has an SMS total of 1 and an empty tail, so a 自定义短信落款 row is there to open.
        JobTestSupport.put("UserSetting", "[{\"UserID\":1006,\"SmsHostTotal\":1,\"SmsHostTail\":\"\",\"SmsHostTailStatus\":\"\"}]");
        launcher.Phone phone = new launcher.Phone();
        android.app.Activity menu = phone.start(new Intent(RuntimeEnvironment.getApplication(), MsgPushActitvity.class));
        phone.idle(2000);
        menu.findViewById(R.id.layout1).performClick();                        // 我是商家
        phone.idle(2000);
        android.app.Activity merchant = phone.top();
        assertTrue(merchant instanceof MsgPushSetActitvity);
        row(merchant.findViewById(R.id.recyclerView), "自定义短信落款").findViewById(R.id.item).performClick();
        phone.idle(1000);
        ((android.widget.TextView) phone.view("edit1")).setText("云帆小店");
        phone.click("commit1");
        phone.idle(2000);
        assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The same instance on top, not finishing, shows that only the tail screen closed after
        // 提交.
        assertSame("back on the merchant page", merchant, phone.top());
        assertFalse(merchant.isFinishing());
    }

    /** The row's switch icon shows "on" (any open icon). */
    private static boolean on(View row) {
        android.widget.ImageView sw = row.findViewById(R.id.iv_switch);
        // Only the closed icon's resource counts as off. Every other drawable counts as on.
        return shadowOf(sw.getDrawable()).getCreatedFromResId() != R.mipmap.icon_switch_close;
    }

    private static View row(RecyclerView rows, String head) {
        // Measuring with an unspecified size and laying out 4000 pixels tall binds rows beyond a
        // phone screen. Positions still without a holder are skipped.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(i);
            if (h != null && JobTestSupport.texts(h.itemView).contains(head)) return h.itemView;
        }
        // An AssertionError that names the missing heading fails the test with that name rather
        // than a null pointer.
        throw new AssertionError("no row " + head);
    }
}
