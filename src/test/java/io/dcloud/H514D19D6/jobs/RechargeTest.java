/*
 * Drives the recharge screens under Robolectric against the backend that BackendRunner serves,
 * using the JobTestSupport helpers to sign in, advance the looper and read view text. Each test
 * signs in before it builds a screen, then waits with idle or idleUntil before it checks TextViews
 * or the latest toast. A screen that a click starts is taken from the shadow's queue of started
 * intents and built from that intent, so one screen hands its data to the next. The tests cover
 * cash recharge and its fee quotes, diamond packages paid from the balance, and the
 * diamond-records type dialog surviving a recreate.
 */
package io.dcloud.H514D19D6.jobs;

import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import io.dcloud.charroom.activitys.RootRechargeActivity;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.ToastUtils;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.recharge.RecPayTypeActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Recharge 100 yuan: the quote adds the fee (1 %, at least 1 yuan: 120 and 45 too),
 *  Alipay answers unpaid. Then diamonds bought from the balance grow. */
@RunWith(BackendRunner.class)
public class RechargeTest {
    @Test
    public void rechargeQuotesFeeUnpaidAlipayKeepsBalanceAndDiamondsGrow() throws Exception {
        AppLauncher.installManifestProviders();
        // Toasts are shown through ToastUtils and checked through ShadowToast, so ToastUtils must
        // be set up before any screen can post a toast.
        ToastUtils.init(MyApplication.getInstance(), new ToastStrategy());   // as the start flow does
        loginSeededUser();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The 200.00 is the seeded user's balance, and it is checked again after the unpaid
        // attempt.
        idle(2500);
        assertEquals("可用资金: 200.00元", ((TextView) recharge.findViewById(R.id.ky_money_text)).getText().toString());

        recharge.findViewById(R.id.tv_num100).performClick();   // lock check, pay types, quote
        idle(3000);
        // getNextStartedActivity removes the intent from the queue, so it is read only once here
        // and then built into the pay screen.
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertNotNull("pay-type screen opened", next);
        assertEquals(RecPayTypeActivity.class.getName(), next.getComponent().getClassName());

        RecPayTypeActivity pay = Robolectric.buildActivity(RecPayTypeActivity.class, next).setup().get();
        idle(1500);
        assertEquals("100", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        // Worked fee: 1 % of 100 is 1, which equals the 1-yuan minimum, so the total is 100 + 1 =
        // 101.
        assertEquals("¥101", ((TextView) pay.findViewById(R.id.mone_num_text)).getText().toString());
        assertTrue("pay-type rows laid out", shownRows(pay.findViewById(R.id.recyclerView)) > 0);

        pay.findViewById(R.id.text_ok).performClick();           // Alipay preselected (quote's Result1 = 1)
        // Polls at most 24 times 500 ms, about 12 s, and stops at the first toast of any text.
        for (int i = 0; i < 24 && ShadowToast.getTextOfLatestToast() == null; i++) idle(500);
        assertEquals("支付失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse("unpaid: the pay screen stays", pay.isFinishing());

        // Worked cases: 120 gives a fee of 1.20 and a total of 121.20; 45 gives 0.45, which is
        // below the minimum, so the fee is 1 and the total is 46.
        for (String[] typed : new String[][]{{"120", "¥121.20"}, {"45", "¥46"}}) {   // the fee: 1 %, at least 1 yuan
            idle(1000);
            ((TextView) recharge.findViewById(R.id.et_num)).setText(typed[0]);
            recharge.findViewById(R.id.tv_confirm).performClick();
            // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity on
            // the next line still finds it.
            idleUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null, 5000);
            RecPayTypeActivity quoted = Robolectric.buildActivity(RecPayTypeActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
            assertEquals(typed[1], ((TextView) quoted.findViewById(R.id.mone_num_text)).getText().toString());
        }

        // A new RechargeActivity fetches the balance again, which shows that the failed Alipay
        // payment moved no money.
        RechargeActivity again = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        idle(2500);
        assertEquals("可用资金: 200.00元", ((TextView) again.findViewById(R.id.ky_money_text)).getText().toString());

        // 钻石充值 (RootRechargeActivity, from the wallet): the 30-yuan package paid from
        // the balance with the pay password (a wrong one is refused); the diamonds (the seed's 100) grow by the package's 300 + 30 and
        // show when the page is opened again. (One method: the pages' click guards keep their last click time across
        // tests, and Robolectric's clock starts again in each.)
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\","
                + "\"HavePayPass\":\"1\",\"HaveRealName\":\"1\",\"SumBal\":200.0,\"FreezeBal\":0.0}");
        com.jalrifen.jcroom.models.UserModel room = new com.jalrifen.jcroom.models.UserModel();   // the room backend's
        room.setUserId("1001");                                                                  // sign-in (AuthorizeUser)
        com.jalrifen.jcroom.action.DemoCache.saveAccountInfo(room);
        // The page is built only after both the app sign-in and the room account are saved.
        RootRechargeActivity page = Robolectric.buildActivity(RootRechargeActivity.class).setup().get();
        idle(3000);
        // The seeded account starts with 100 diamonds.
        assertEquals("100", ((TextView) page.findViewById(R.id.tv_zs)).getText().toString());
        java.util.List<String> payTypes = texts(page.findViewById(R.id.rv_paytype));
        assertTrue("the pay types offered: " + payTypes, payTypes.contains("余额支付") && payTypes.contains("支付宝支付") && payTypes.contains("微信支付"));
        android.view.View packs = page.findViewById(R.id.recyclerView);
        // Measuring and laying out forces the RecyclerView to bind its rows, so tap can find the
        // "330" package by its text.
        packs.measure(0, 0);
        packs.layout(0, 0, 1080, 1200);
        tap(packs, "330");                        // 300 diamonds and 30 given, 售价 30
        android.view.View types = page.findViewById(R.id.rv_paytype);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 600);
        // The balance row is found by the balance it displays.
        tap(types, "￥200.00");                  // the balance row (余额支付, with the balance)
        page.findViewById(R.id.sub_text).performClick();
        idle(2500);
        // This first attempt uses a wrong pay password, so no diamonds are added.
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "654321");
        idle(2500);
        assertEquals("支付密码不正确", String.valueOf(ShadowToast.getTextOfLatestToast()));

        idle(1000);
        page.findViewById(R.id.sub_text).performClick();
        idle(2500);
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(2500);
        assertEquals("充值成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        RootRechargeActivity reopened = Robolectric.buildActivity(RootRechargeActivity.class).setup().get();
        idle(3000);
        // Worked: 100 seeded diamonds plus the package's 330 gives 430.
        assertEquals("430", ((TextView) reopened.findViewById(R.id.tv_zs)).getText().toString());
        reopened.findViewById(R.id.tv_right).performClick();   // 交易记录 lists the purchase
        // The click on tv_right starts the records screen, and its intent is taken from the queue
        // here.
        Intent records = shadowOf(reopened).getNextStartedActivity();
        io.dcloud.charroom.activitys.DiamondTransactionActivity log = Robolectric.buildActivity(
                io.dcloud.charroom.activitys.DiamondTransactionActivity.class, records).setup().get();
        idle(2500);
        java.util.List<String> rows = texts(log.findViewById(R.id.recyclerView));
        assertTrue(rows.toString(), rows.contains("充值钻石") && rows.contains("+330"));
    }

    /** 钻石充值: an amount typed and then deleted again, no package picked, is not paid; submitting asks for an amount. */
    @Test
    public void clearedAmountIsNotPaid() throws Exception {
        AppLauncher.installManifestProviders();
        ToastUtils.init(MyApplication.getInstance(), new ToastStrategy());
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\","
                + "\"HavePayPass\":\"1\",\"HaveRealName\":\"1\",\"SumBal\":200.0,\"FreezeBal\":0.0}");
        com.jalrifen.jcroom.models.UserModel room = new com.jalrifen.jcroom.models.UserModel();
        room.setUserId("1001");
        com.jalrifen.jcroom.action.DemoCache.saveAccountInfo(room);
        RootRechargeActivity page = Robolectric.buildActivity(RootRechargeActivity.class).setup().get();
        // Waits up to 10 s until both the packages and the balance row are loaded; without this
        // wait, tap could miss the row.
        idleUntil(() -> ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0
                && texts(page.findViewById(R.id.rv_paytype)).contains("￥200.00"), 10000);   // the packages and the balance row
        TextView amount = page.findViewById(R.id.et_money);
        amount.setText("50");                     // typed, so the preselected package is let go
        idle(500);
        amount.setText("");                       // and deleted again
        android.view.View types = page.findViewById(R.id.rv_paytype);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 600);
        tap(types, "￥200.00");                  // 余额支付
        idle(1000);
        page.findViewById(R.id.sub_text).performClick();
        idle(2500);
        // If no fragment has the MyDialogHint tag, the pay-password dialog was never opened.
        assertNull("no pay dialog", page.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()));
        assertEquals("请选择充值金额", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void diamondRecordsTypeFilterSurvivesTurningThePhone() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // The controller is kept, not only the activity, so that recreate can be called on it
        // later.
        org.robolectric.android.controller.ActivityController<io.dcloud.charroom.activitys.DiamondTransactionActivity> log =
                Robolectric.buildActivity(io.dcloud.charroom.activitys.DiamondTransactionActivity.class).setup();
        idle(2500);
        log.get().findViewById(R.id.iv_right).performClick();   // 交易记录's type filter
        // Reads the fragments through log.get(), which returns the new activity after a recreate.
        java.util.function.BooleanSupplier shown = () -> log.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof io.dcloud.charroom.view.RMAccountCheckTypeDialog);
        idleUntil(shown, 5000);
        assertTrue("the type dialog shows", shown.getAsBoolean());
        // Stands in for rotating the device while the dialog is shown.
        log.recreate();                                          // turned while the dialog shows
        idle(1000);
        assertTrue("the type dialog shows again", shown.getAsBoolean());
    }
}
