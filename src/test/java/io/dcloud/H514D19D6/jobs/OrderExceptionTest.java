/*
 * Runs seven Robolectric scenarios over order problems. Each seeds backend tables with JSON
 * through JobTestSupport.put, drives screens, and checks toasts, view texts and the rows read back
 * through records. Most start screens through a Phone and ask it for the top activity. The five
 * that leave screens open finish them one by one until none remain, so the next test starts with
 * an empty stack. The two fee scenarios share askQuickRefundWithFee and balance, and both set the
 * SysParam fee back to 0 when done.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderRevocationActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.SubExcepActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.OrderCheckTypeAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.ProblemDeatilsAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.QuickRefundAc;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RevokeReasonDialog;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import java.io.File;
import java.nio.file.Files;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Order disputes (exception): the taker reports a problem (a reason and a
 *  screenshot); the backend marks the order abnormal (14) and keeps the reason. The taker asks for a quick refund,
 *  which is done once the system's check time is over; the taker agrees to the publisher's request to cancel and the
 *  money moves as it asked; the publisher's 申请撤销 keeps its reasons when the phone is turned. */
@RunWith(BackendRunner.class)
@Config(qualifiers = "w360dp-h1200dp")   // the stand-in layout stacks every view; a tall screen leaves room for the list
public class OrderExceptionTest {
    @Test
    public void takerReportsExceptionAndOrderTurnsAbnormal() throws Exception {
        // Phone starts activities and tracks the top one, so screens opened by clicks can be
        // reached through phone.top().
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        // The toast library is initialised with this application before any page uses it. Each
        // result is then read with ShadowToast.
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        JobTestSupport.put("GameZoneServerList", "[{\"GameID\":108,\"GameName\":\"和平精英\"}]");   // the order's game,
        JobTestSupport.openApp(phone);                                       // in the game list cached at start
        // Status 12 with CancelStatus 0 is an order in progress. CreateUserID 1002 and
        // AcceptUserID 1001 make the logged-in user its taker.
        String json = "{\"SerialNo\":\"20240101000004\",\"GameID\":\"108\",\"Status\":12,\"CancelStatus\":0,\"Game\":\"和平精英\","
                + "\"Zone\":\"微信区\",\"Server\":\"安卓\",\"Title\":\"钻石二到星耀\",\"Price\":50,\"GamePass\":\"pw004\",\"GameAcc\":\"wx4\","
                + "\"GameMobile\":\"13900000004\",\"QQ\":\"1002\",\"Mobile\":\"13900000002\",\"CreateUserID\":1002,\"AcceptUserID\":1001,"
                + "\"IsPub\":1,\"LevelType2\":\"\"}";
        JobTestSupport.put("LevelOrder", "[" + json + "]");                  // an order of its own, taken by the user
        OrderDeatilsBean order = GsonTools.changeGsonToBean(json, OrderDeatilsBean.class);
        // The order bean and Flag "1" are passed as SubExcepActivity reads them.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SubExcepActivity.class).putExtra("bean", order).putExtra("Flag", "1");
        SubExcepActivity page = (SubExcepActivity) phone.start(in);
        JobTestSupport.idle(500);

        RecyclerView reasons = page.findViewById(R.id.recyclerview);
        // Clicking row 0 selects the first reason. Only the ending of the stored Reason is
        // asserted, so that reason's own wording is not fixed by this test.
        reasons.getChildAt(0).findViewById(R.id.item).performClick();          // the first reason of the list
        // A temporary file with a .jpg suffix and a few bytes is handed to the gallery pick. Its
        // content is not checked anywhere.
        File shot = File.createTempFile("exception", ".jpg");
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9, 9, (byte) 0xFF, (byte) 0xD9});
        page.findViewById(R.id.rl_add).performClick();                        // the screenshot slot opens the picker
        JobTestSupport.pickFromGallery(phone, page, shot);
        ((TextView) page.findViewById(R.id.et_sup_reason)).setText("号主电话关机");
        page.findViewById(R.id.tv_sub).performClick();
        // 5000 ms covers the screenshot upload and the submission before the toast is read.
        JobTestSupport.idle(5000);
        assertEquals("提交成功", String.valueOf(ShadowToast.getTextOfLatestToast()));

        String status = null, reason = null;
        // Scans every LevelOrder row and keeps the Status of this serial as a string, so the
        // assertion compares against "14".
        for (com.google.gson.JsonObject o : JobTestSupport.records("LevelOrder"))
            if ("20240101000004".equals(o.get("SerialNo").getAsString())) status = o.get("Status").getAsString();
        for (com.google.gson.JsonObject a : JobTestSupport.records("LevelOrderAbnormal"))
            if ("20240101000004".equals(a.get("ODSerialNo").getAsString())) reason = a.get("Reason").getAsString();
        assertEquals("the order is abnormal now", "14", status);
        // The Reason must end with "#" followed by the typed detail. The null check keeps a
        // missing row from throwing inside the assertion.
        assertTrue(String.valueOf(reason), reason != null && reason.endsWith("#号主电话关机"));
    }

    @Test
    public void takerAsksForQuickRefundAndOrderWaitsForTheCheck() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        // Order 20240101000005 is in progress (Status 12) and taken by 1001, the logged-in user.
        String json = "{\"SerialNo\":\"20240101000005\",\"GameID\":\"107\",\"Status\":12,\"CancelStatus\":0,\"Game\":\"王者荣耀\","
                + "\"Zone\":\"安卓WX\",\"Server\":\"默认服\",\"Title\":\"钻石到星耀\",\"Price\":30,\"CreateUserID\":1002,\"AcceptUserID\":1001,"
                + "\"IsPub\":1,\"LevelType2\":\"\"}";
        JobTestSupport.put("LevelOrder", "[" + json + "]");                  // an order the user took, in progress
        OrderDeatilsBean order = GsonTools.changeGsonToBean(json, OrderDeatilsBean.class);
        // 异常/撤销订单 on the taker's order details opens the choice of problem types
        OrderCheckTypeAc types = (OrderCheckTypeAc) phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderCheckTypeAc.class)
                .putExtra("bean", order).putExtra("IsPublish", 0));
        JobTestSupport.idle(1500);
        types.findViewById(R.id.rl_item3).performClick();                     // 快速退款
        phone.idle(500);
        // The message includes phone.top(), so a failure names the screen actually on top.
        assertTrue("quick refund opened: " + phone.top(), phone.top() instanceof QuickRefundAc);
        QuickRefundAc page = (QuickRefundAc) phone.top();
        JobTestSupport.idle(1500);
        assertEquals("申请退款", ((TextView) page.findViewById(R.id.txt_state)).getText().toString());

        page.findViewById(R.id.txt_quick).performClick();                    // 立即退款, then the pay password
        // Waits just over 1.5 s before keying in the password, the same pause used before the
        // confirm tap in the fee test.
        JobTestSupport.idle(1600);
        JobTestSupport.keyInPayPassword(page.getSupportFragmentManager(), "", "123456");
        JobTestSupport.idle(3000);
        // Once the refund is asked, the state reads 系统核实中 and the same txt_quick button becomes
        // 取消退款.
        assertEquals("系统核实中", ((TextView) page.findViewById(R.id.txt_state)).getText().toString());
        assertEquals("取消退款", ((TextView) page.findViewById(R.id.txt_quick)).getText().toString());
        String status = null;
        for (com.google.gson.JsonObject o : JobTestSupport.records("LevelOrder"))
            if ("20240101000005".equals(o.get("SerialNo").getAsString())) status = o.get("Status").getAsString();
        // The request moves the order's Status from 12 to 20.
        assertEquals("the order waits for the refund check (快速退款中)", "20", status);
        // Each pass finishes the top screen and settles, so top() moves to the screen beneath. The
        // loop stops when top() returns null.
        while (phone.top() != null) {                                         // its screens closed, for the next test
            phone.top().finish();
            phone.settle();
        }
    }

    @Test
    public void quickRefundIsDoneAfterTheCheckTime() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        // The order already has Status 20, as a quick refund request leaves it.
        String json = "{\"SerialNo\":\"20240101000006\",\"GameID\":\"107\",\"Status\":20,\"CancelStatus\":0,\"Title\":\"星耀到王者\","
                + "\"Price\":30,\"Ensure\":\"20\",\"CreateUserID\":1002,\"AcceptUserID\":1001,\"IsPub\":1,\"LevelType2\":\"\"}";
        JobTestSupport.put("LevelOrder", "[" + json + "]");                  // the user asked for its quick refund 20 minutes ago
        // The request time is formatted with an ISO 'T' and set 20 minutes back, that is 20 ×
        // 60,000 = 1,200,000 ms. With VerifyMinute 10, the check time ended 10 minutes ago.
        String asked = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 20 * 60_000L));
        // Status 1 is a pending request, and OrderStatus 12 records the order's state before the
        // refund was asked.
        JobTestSupport.put("QuickRefund", "[{\"ID\":1,\"SerialNo\":\"20240101000006\",\"UserID\":1001,\"Reason\":\"联系不上号主\",\"RefundAmount\":30,"
                + "\"RefundTotalAmount\":0,\"Status\":1,\"VerifyMinute\":10,\"OrderStatus\":12,\"CreateDate\":\"" + asked + "\"}]");
        QuickRefundAc page = (QuickRefundAc) phone.start(new Intent(RuntimeEnvironment.getApplication(), QuickRefundAc.class)
                .putExtra("bean", GsonTools.changeGsonToBean(json, OrderDeatilsBean.class)));
        JobTestSupport.idle(2000);
        // No button is pressed; opening the page alone must show 退款成功, because 20 minutes is more
        // than the 10-minute check.
        assertEquals("退款成功", ((TextView) page.findViewById(R.id.txt_state)).getText().toString());
        String status = null;
        for (com.google.gson.JsonObject o : JobTestSupport.records("LevelOrder"))
            if ("20240101000006".equals(o.get("SerialNo").getAsString())) status = o.get("Status").getAsString();
        // Finishing the refund moves the order from Status 20 to 18.
        assertEquals("the order is closed (已撤销)", "18", status);
        while (phone.top() != null) {                                         // its screens closed, for the next test
            phone.top().finish();
            phone.settle();
        }
    }

    @Test
    public void takerAgreesToThePublishersCancel() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        // seed order 20240102000012: taken by the user, its publisher asks to cancel (the user gets 10 of the price, pays 5)
        MyOrderDetailAc order = (MyOrderDetailAc) phone.start(new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 2).putExtra("SerialNo", "20240102000012"));
        JobTestSupport.idle(4000);
        order.findViewById(R.id.txt_order_end_state).performClick();           // 查看撤销详情
        phone.idle(2000);
        assertTrue("cancel details opened: " + phone.top(), phone.top() instanceof ProblemDeatilsAc);
        ProblemDeatilsAc details = (ProblemDeatilsAc) phone.top();
        // Both amounts are compared as the exact displayed text, currency sign included.
        assertEquals("¥10", ((TextView) details.findViewById(R.id.tv_deatils_end1)).getText().toString());   // 收入代练费
        assertEquals("¥5", ((TextView) details.findViewById(R.id.tv_deatils_end2)).getText().toString());    // 赔偿保证金
        ((RecyclerView) details.findViewById(R.id.recyclerview_check)).getChildAt(1).findViewById(R.id.item).performClick();  // 同意撤销
        details.findViewById(R.id.txt_touch_user).performClick();
        JobTestSupport.idle(1000);
        // Here the pay-password pop is looked up under MyDialogHint's class name.
        JobTestSupport.keyInPayPassword(details.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        JobTestSupport.idle(3000);
        assertEquals("已同意撤销", String.valueOf(ShadowToast.getTextOfLatestToast()));
        String cancel = null;
        for (com.google.gson.JsonObject o : JobTestSupport.records("LevelOrder"))
            if ("20240102000012".equals(o.get("SerialNo").getAsString())) cancel = o.get("CancelStatus").getAsString();
        // Agreeing moves CancelStatus to 12.
        assertEquals("协商已处理", "12", cancel);
        // SumBal is read as a double for user 1001. get() throws if the user row is missing.
        double bal = JobTestSupport.records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get().get("SumBal").getAsDouble();
        // A tolerance of 0.001 absorbs floating-point error. Receiving 10 and paying 5 giving 205
        // means the balance stood at 200 before.
        assertEquals("the user got 10 and paid 5", 205.0, bal, 0.001);
        while (phone.top() != null) {                                         // its screens closed, for the next test
            phone.top().finish();
            phone.settle();
        }
    }

    @Test
    public void quickRefundFeeLeavesTheBalanceAndComesBackOnACancelWithinTheMinute() throws Exception {
        Phone phone = new Phone();
        // User 2801 starts with 200, enough to pay the fee of 3.
        QuickRefundAc page = askQuickRefundWithFee(phone, 2801, 200.0);
        assertEquals("系统核实中", ((TextView) page.findViewById(R.id.txt_state)).getText().toString());
        // 200 minus the fee of 3 leaves 197 right after the request.
        assertEquals("the announced fee of 3 paid", 197.0, balance(2801), 0.001);
        // phone.click finds the view by its id name. Here it is the same txt_quick button, now
        // reading 取消退款.
        phone.click("txt_quick");                                            // 取消退款 at once
        phone.idle(1600);                                                    // the dialog takes taps after 1.5 s
        phone.tap("确认");
        phone.idle(2500);
        assertEquals("取消退款成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // A cancel within the first minute returns the fee: 197 + 3 = 200.
        assertEquals("the fee given back within the first minute", 200.0, balance(2801), 0.001);
        // Replaces the whole SysParam table with a fee of 0.
        JobTestSupport.put("SysParam", "[{\"SPID\":\"QuickRefundFee\",\"Value\":\"0\"}]");   // no fee again, for the next test
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle();
        }
    }

    @Test
    public void quickRefundIsRefusedWhenTheBalanceCannotPayItsFee() throws Exception {
        Phone phone = new Phone();
        // User 2802 has only 2, less than the fee of 3, so the request must be refused.
        QuickRefundAc page = askQuickRefundWithFee(phone, 2802, 2.0);
        assertEquals("余额不足", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // On refusal the state stays at 申请退款 and the balance is still the full 2.
        assertEquals("申请退款", ((TextView) page.findViewById(R.id.txt_state)).getText().toString());
        assertEquals(2.0, balance(2802), 0.001);
        JobTestSupport.put("SysParam", "[{\"SPID\":\"QuickRefundFee\",\"Value\":\"0\"}]");   // no fee again, for the next test
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle();
        }
    }

    @Test
    public void cancelReasonsShowAgainWhenThePhoneIsTurned() throws Exception {
        JobTestSupport.loginSeededUser();
        // seed order 20240102000013: published by the user, in progress; its 申请撤销 opens the cancel form
        String json = "{\"SerialNo\":\"20240102000013\",\"GameID\":\"107\",\"Status\":12,\"CancelStatus\":0,\"Price\":45,"
                + "\"CreateUserID\":1001,\"AcceptUserID\":1003,\"IsPub\":0,\"LevelType2\":\"\"}";
        // Flag "0", IsPublish 1 and GameID 107 open the cancel form as the order's publisher.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), OrderRevocationActivity.class).putExtra("GameID", 107)
                .putExtra("bean", GsonTools.changeGsonToBean(json, OrderDeatilsBean.class)).putExtra("Flag", "0").putExtra("IsPublish", 1);
        // The ActivityController is kept so recreate can be called. Views are looked up through
        // page.get() afterwards, because that returns the new instance.
        ActivityController<OrderRevocationActivity> page = Robolectric.buildActivity(OrderRevocationActivity.class, in).setup();
        JobTestSupport.idle(1500);
        page.get().findViewById(R.id.rl_reason).performClick();             // 撤销原因
        JobTestSupport.idle(500);
        // recreate destroys and rebuilds the activity as a rotation does. The dialog must be found
        // again in the new fragment manager.
        page.recreate();                                                      // turned while the reasons show
        JobTestSupport.idle(1000);
        RevokeReasonDialog dialog = (RevokeReasonDialog) page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RevokeReasonDialog).findFirst().orElse(null);
        assertNotNull("the reasons show again", dialog);
        // The restored dialog must still list all 4 reasons.
        assertEquals(4, ((RecyclerView) dialog.getView().findViewById(R.id.recycleview)).getAdapter().getItemCount());
        dialog.getView().findViewById(R.id.tv_close).performClick();         // 关闭
        JobTestSupport.idle(500);
        // Closing must remove every RevokeReasonDialog from the fragment manager, not just hide
        // it.
        assertTrue("closed", page.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof RevokeReasonDialog));
    }

    /** With a quick refund fee of 3 (SysParam QuickRefundFee), user uid (sumBal) asks for the quick refund of an order
     *  they took, in progress: 异常/撤销订单's 快速退款, 立即退款 and the pay password. */
    private static QuickRefundAc askQuickRefundWithFee(Phone phone, int uid, double sumBal) throws Exception {
        // Replaces the User table with this single user. Its pay password 123456 is the one keyed
        // in below, and SumBal sets the starting balance.
        JobTestSupport.put("User", "[{\"UserID\":" + uid + ",\"UID\":\"USR" + uid + "\",\"NickName\":\"接单用户\",\"Token\":\"seedtoken" + uid
                + "\",\"PayPassword\":\"123456\",\"HavePayPass\":\"1\",\"SumBal\":" + sumBal + ",\"FreezeBal\":0.0}]");
        // The signed-in profile carries the same UserID and token as the seeded row.
        JobTestSupport.signIn("{\"UserID\":" + uid + ",\"UID\":\"USR" + uid + "\",\"NickName\":\"接单用户\",\"Token\":\"seedtoken" + uid + "\",\"HavePayPass\":\"1\"}");
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);
        JobTestSupport.put("SysParam", "[{\"SPID\":\"QuickRefundFee\",\"Value\":\"3\"}]");
        // The serial is "2024012800" plus the uid, so 2801 gives "20240128002801" and each caller
        // gets its own order.
        String json = "{\"SerialNo\":\"2024012800" + uid + "\",\"GameID\":\"107\",\"Status\":12,\"CancelStatus\":0,\"Title\":\"钻石到星耀\","
                + "\"Price\":30,\"CreateUserID\":1002,\"AcceptUserID\":" + uid + ",\"IsPub\":1,\"LevelType2\":\"\"}";
        JobTestSupport.put("LevelOrder", "[" + json + "]");
        // The path matches the earlier quick refund test: problem types as taker, then 快速退款.
        OrderCheckTypeAc types = (OrderCheckTypeAc) phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderCheckTypeAc.class)
                .putExtra("bean", GsonTools.changeGsonToBean(json, OrderDeatilsBean.class)).putExtra("IsPublish", 0));
        JobTestSupport.idle(1500);
        types.findViewById(R.id.rl_item3).performClick();                     // 快速退款
        phone.idle(500);
        QuickRefundAc page = (QuickRefundAc) phone.top();
        JobTestSupport.idle(1500);
        // Pressing 立即退款 announces the fee before the pay password is asked.
        page.findViewById(R.id.txt_quick).performClick();                    // 立即退款: 快速退款需支付3元核实费用
        JobTestSupport.idle(1600);
        JobTestSupport.keyInPayPassword(page.getSupportFragmentManager(), "", "123456");
        JobTestSupport.idle(3000);
        // The page is returned after payment, so callers check its state, the toast and the
        // balance.
        return page;
    }

    private static double balance(int uid) throws Exception {
        // Reads SumBal from the User row with this uid. get() throws NoSuchElementException if no
        // such row exists.
        return JobTestSupport.records("User").stream().filter(u -> u.get("UserID").getAsInt() == uid).findFirst().get().get("SumBal").getAsDouble();
    }
}
