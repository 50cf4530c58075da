/*
 * Exercises taking an order from OrderDetails opened with type "dai". openPayDialog seeds a
 * waiting order (Status 11) under its own serial, opens the page on that record as the bean, taps
 * 接单 and returns the deposit pay dialog found by tag "take_order_pay_dialog". Tests then tick or
 * clear the agreement checkbox and type a password digit by digit. They check the backend record
 * through order() and the seeded user's frozen balance through frozen(). The details field keeps
 * the page the helper opened, so tests can tap it again or see it finish.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.view.newdialog.PayForDialog;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Take an order: 接单 on a waiting order, agree, pay password -> the order is the user's, deposit frozen, its
 *  time left counted from its time limit. */
@RunWith(BackendRunner.class)
public class TakeOrderTest {
    /**
     * Set by openPayDialog or by the zero-deposit test, and read by tests after that call returns.
     */
    private OrderDetails details;

    /** A waiting order of another user (its own record, so other tests' orders stay waiting), opened as the hall does. */
    private PayForDialog openPayDialog(String serialNo) throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Ensure 15 (Ensure1 10 plus Ensure2 5) is the deposit agreedAndPaidOrderIsTaken expects
        // added to FreezeBal. TimeLimit 24 is what LeaveTime reads afterwards as 24小时.
        put("LevelOrder", "[{\"SerialNo\":\"" + serialNo + "\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"安卓QQ\","
                + "\"Server\":\"默认服\",\"ZoneServerID\":\"107103017095500\",\"Title\":\"钻石一到星耀五\",\"Price\":\"40\",\"Ensure1\":\"10\","
                + "\"Ensure2\":\"5\",\"Ensure\":\"15\",\"TimeLimit\":24,\"Stamp\":1704333600,\"CreateUserID\":1003,\"Create\":\"号主乙\","
                + "\"CreateUserName\":\"号主乙\",\"CreateDate\":\"2024-01-04 10:00:00\",\"Status\":11,\"Require\":\"晚上上号\",\"LevelType2\":\"\"}]");
        // The bean is parsed from the record just stored, so the page starts from the same fields
        // the backend holds.
        OrderDeatilsBean bean = GsonTools.changeGsonToBean(order(serialNo).toString(), OrderDeatilsBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderDetails.class).putExtra("bean", bean).putExtra("type", "dai");
        details = Robolectric.buildActivity(OrderDetails.class, in).setup().get();
        idle(3000);
        // The first idle lets the page load; the second lets the tap's work finish and show the
        // pay dialog before the lookup by tag.
        details.findViewById(R.id.tv_take_order).performClick();
        idle(3000);
        PayForDialog pay = (PayForDialog) details.getSupportFragmentManager().findFragmentByTag("take_order_pay_dialog");
        assertNotNull("deposit pay dialog shown", pay);
        return pay;
    }

    private static JsonObject order(String serialNo) throws Exception {
        // Linear search by SerialNo. An absent order throws AssertionError naming the serial
        // rather than returning null.
        for (JsonObject o : records("LevelOrder")) if (serialNo.equals(o.get("SerialNo").getAsString())) return o;
        throw new AssertionError("no order " + serialNo);
    }

    private static double frozen() throws Exception {
        // User 1001 is the seeded logged-in user; FreezeBal is the balance the taken deposit moves
        // into.
        for (JsonObject u : records("User")) if (u.get("UserID").getAsInt() == 1001) return u.get("FreezeBal").getAsDouble();
        throw new AssertionError("no user 1001");
    }

    private static void typePassword(PayForDialog pay, String digits) {
        // c - '0' turns each digit character into its key number, e.g. '3' gives 3, passed along
        // with the character as text.
        for (char c : digits.toCharArray()) pay.onNumberKey(c - '0', String.valueOf(c));
    }

    @Test
    public void agreedAndPaidOrderIsTaken() throws Exception {
        PayForDialog pay = openPayDialog("20240109002101");
        // Read after the dialog is open, so only the take itself can change FreezeBal: before + 15
        // on success, unchanged on refusal.
        double before = frozen();
        ((CheckBox) pay.getDialog().findViewById(R.id.checkbox)).setChecked(true);
        typePassword(pay, "123456");
        idle(3000);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("订单接手成功"));
        assertTrue(details.isFinishing());
        JsonObject now = order("20240109002101");
        // 12 replaces the waiting status 11, and AcceptUserID names the seeded user as taker.
        assertEquals(12, now.get("Status").getAsInt());
        assertEquals(1001, now.get("AcceptUserID").getAsInt());
        assertEquals("the time left the taken order shows", "24小时", now.get("LeaveTime").getAsString());
        assertEquals(before + 15, frozen(), 0.001);
    }

    @Test
    public void takingWithoutAgreementIsRefused() throws Exception {
        PayForDialog pay = openPayDialog("20240109002102");
        ((CheckBox) pay.getDialog().findViewById(R.id.checkbox)).setChecked(false);
        typePassword(pay, "123456");
        idle(1500);
        assertEquals("请同意接单者协议后，再进行接单！", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Still 11: the refusal left the order waiting.
        assertEquals(11, order("20240109002102").get("Status").getAsInt());
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        PayForDialog pay = openPayDialog("20240109002103");
        double before = frozen();
        ((CheckBox) pay.getDialog().findViewById(R.id.checkbox)).setChecked(true);
        typePassword(pay, "111111");
        idle(3000);
        // A wrong password is answered with a dialog, not a toast, so the latest dialog's texts
        // are searched.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the app's prompt", texts(prompt.getWindow().getDecorView()).contains("支付密码不正确"));
        assertEquals(11, order("20240109002103").get("Status").getAsInt());
        assertEquals(before, frozen(), 0.001);
    }

    /** 免保证金接单 on a zero-deposit order (as the zero-deposit list opens it): the platform's switch (SysParam 1137) lets
     *  the take go on to the real-name check. */
    @Test
    public void zeroDepositTakeGoesOnToTheRealNameCheck() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Uses seeded order 20240101000004 as stored, with no put. ZeroOrder true matches how the
        // zero-deposit list opens it.
        OrderDeatilsBean bean = GsonTools.changeGsonToBean(order("20240101000004").toString(), OrderDeatilsBean.class);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderDetails.class).putExtra("bean", bean).putExtra("type", "dai")
                .putExtra("ZeroOrder", true);
        details = Robolectric.buildActivity(OrderDetails.class, in).setup().get();
        idle(3000);
        // Counting GetIDCardStatus requests before and after the tap makes the check independent
        // of any sent while the page loaded; exactly one more must follow.
        long before = requests().stream().filter(r -> r.endsWith("GetIDCardStatus")).count();
        details.findViewById(R.id.tv_take_order).performClick();
        idle(3000);
        assertEquals(requests().toString(), before + 1, requests().stream().filter(r -> r.endsWith("GetIDCardStatus")).count());
    }

    /** The pay dialog closed and 接单 tapped again: a coupon then picked reaches the open dialog (the closed one has
     *  stopped listening). */
    @Test
    public void couponPickedAfterReopeningReachesTheOpenDialog() throws Exception {
        PayForDialog closed = openPayDialog("20240109002104");
        closed.getDialog().findViewById(R.id.ll_close).performClick();
        idle(1000);
        details.findViewById(R.id.tv_take_order).performClick();
        // The reopened dialog is awaited by tag for up to 15000 ms, then idled further so its
        // content loads.
        idleUntil(() -> details.getSupportFragmentManager().findFragmentByTag("take_order_pay_dialog") != null, 15000);
        idle(3000);
        PayForDialog pay = (PayForDialog) details.getSupportFragmentManager().findFragmentByTag("take_order_pay_dialog");
        // Drains every queued started intent, so the next getNextStartedActivity returns the
        // coupon picker's intent and no earlier one.
        while (org.robolectric.Shadows.shadowOf(details).getNextStartedActivity() != null) { }
        pay.getDialog().findViewById(R.id.rl_coupon).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        android.app.Activity picker = Robolectric.buildActivity(UseCouponActivity.class, next).setup().get();
        idleUntil(() -> find(picker.getWindow().getDecorView(), "接单奖励券") != null, 15000);
        idle(3000);
        View coupon = find(picker.getWindow().getDecorView(), "接单奖励券");
        while (coupon.getId() != R.id.item) coupon = (View) coupon.getParent();
        coupon.performClick();
        idle(2000);
        assertTrue("coupon picked", picker.isFinishing());
        // assertNotSame proves the second 接单 built a fresh dialog, so the coupon text is checked
        // on the open one.
        assertNotSame("a new pay dialog", closed, pay);
        assertTrue("the open dialog shows the coupon", texts(pay.getDialog().getWindow().getDecorView()).contains("3元"));
    }
}
