/*
 * Drives the trusteeship order pages end to end against seeded backend tables. Each step seeds or
 * reads backend records through JobTestSupport, builds the activity as the app would, advances the
 * clock with idle, and then checks both the screen and the requests the backend recorded. The
 * first test runs one long scenario on a single settled order and a single running order. Its
 * steps depend on each other: the after-sale request must be recorded before the reopened page can
 * show 取消售后.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.trusteeship.ApplyAftersaleAc;
import io.dcloud.H514D19D6.activity.trusteeship.MyTrusteeshipaOrderDetails;
import io.dcloud.H514D19D6.activity.trusteeship.TrusteeshipaDeatilsAc;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RevokeHintDialog;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Trusteeship order details and after-sale: opened from the order lists (SerialNo), a settled trusteeship
 *  order shows its data and its QR code, and the publisher confirms completion with the pay password (TGOrderSettle),
 *  which closes it; on a running one the publisher applies for after-sale: reason, refund amount, pay password
 *  (TGOrderCancel); the order then offers 取消售后, which takes it back. */
@RunWith(BackendRunner.class)
public class TrusteeshipOrderTest {
    /**
     * Order row template. %1$s fills both the id and the serial suffix, and %2$d fills the status,
     * so format(ORDER, "01", 17) gives id "01", serialno "TG20240101000001" and status 17.
     */
    static final String ORDER = "{\"id\":\"%1$s\",\"serialno\":\"TG202401010000%1$s\",\"userid\":1001,\"status\":%2$d,\"title\":\"王者荣耀托管上星耀\","
            + "\"price\":100,\"maxclaimamount\":2000,\"ticketamount\":20,\"zoneserverid\":\"107001\",\"game\":\"王者荣耀\",\"zone\":\"安卓QQ\",\"server\":\"1区\","
            + "\"gameacc\":\"qq123456\",\"gamepass\":\"pass123\",\"actor\":\"阿托\",\"createdate\":\"2024-01-01 10:00:00\","
            + "\"leavetime\":\"2天\",\"mobile\":\"13800000001\"}";

    /** One method: xUtils keeps its last click time across tests, and Robolectric's clock starts again in each. */
    @Test
    public void publisherSettlesOneOrderAndAsksAfterSaleOnAnother() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Seeds two orders. Order 01 has status 17, which the page shows as 已结算. Order 02 has
        // status 11, which offers 申请售后.
        put("TGOrder", "[" + String.format(ORDER, "01", 17) + "," + String.format(ORDER, "02", 11) + "]");
        MyTrusteeshipaOrderDetails page = open("TG20240101000001");
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("TG20240101000001") && shown.contains("qq123456") && shown.contains("已结算"));
        // The expected title keeps its leading padding exactly as the page sets it, so the
        // comparison is not trimmed.
        assertEquals("　　 王者荣耀托管上星耀", ((TextView) page.findViewById(R.id.tv_order_title)).getText().toString());
        page.findViewById(R.id.fl_ew_code).performClick();               // the QR code: the seed's partner ad at place 46, served by the stand-in
        android.app.AlertDialog qr = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a missing tag into "null", so a failed assertion still prints what
        // was found.
        String picture = String.valueOf(qr.findViewById(R.id.iv_pic).getTag(R.id.glide_custom_view_target_tag));   // Glide's request
        assertTrue(picture, picture.contains("/img/tg-qrcode.png"));
        qr.findViewById(R.id.tv_cancel).performClick();
        page.findViewById(R.id.ll_cc2).performClick();                   // 确认完成
        idle(1000);
        keyInPayPassword(page.getSupportFragmentManager(), "123456");
        idle(2500);
        List<JsonObject> settled = records("TGOrderSettle");
        // The failure message lists every recorded request, which shows what reached the backend
        // if the settle call did not.
        assertEquals(requests().toString(), 1, settled.size());
        assertEquals("TG20240101000001", settled.get(0).get("SerialNo").getAsString());
        // The same TextView is read after settling, so the page must update the state text in
        // place.
        assertEquals("confirmed: closed, no after-sale", "已关闭", ((TextView) page.findViewById(R.id.tv_order_state)).getText().toString());

        page = open("TG20240101000002");                                  // running: after-sale
        TextView afterSale = page.findViewById(R.id.txt_aftersale);
        assertEquals("申请售后", afterSale.getText().toString());
        afterSale.performClick();
        idle(500);
        ((RevokeHintDialog) page.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.tv_apply).performClick();
        // Robolectric does not launch started activities, so the intent is taken from the shadow
        // and built by hand on the next line.
        Intent apply = shadowOf(page).getNextStartedActivity();
        assertEquals(ApplyAftersaleAc.class.getName(), apply.getComponent().getClassName());
        ApplyAftersaleAc form = Robolectric.buildActivity(ApplyAftersaleAc.class, apply).setup().get();
        idle(1200);                                                       // submit ignores taps in its first second
        RecyclerView reasons = form.findViewById(R.id.recyclerView);
        // Taps are dispatched only to laid-out rows, so the tap below needs at least one row on
        // screen.
        assertTrue("the reasons' rows are laid out", JobTestSupport.shownRows(reasons) > 0);
        JobTestSupport.tap(reasons, "代练联系我私下交易");
        form.findViewById(R.id.tv_fill_in_all).performClick();            // the whole refundable amount
        form.findViewById(R.id.txt_submit).performClick();
        idle(500);
        keyInPayPassword(form.getSupportFragmentManager(), "", "123456");
        idle(2500);
        List<JsonObject> asked = records("TGOrderCancel");
        assertEquals(requests().toString(), 1, asked.size());
        JsonObject a = asked.get(0);
        // The four fields are joined into one string so a single assertion reports them all. The
        // 80 is the amount that 全部 filled in, which matches the price extra the details page hands
        // the form (see the second test).
        assertEquals("TG20240101000002|0|80|代练联系我私下交易", a.get("SerialNo").getAsString() + "|" + a.get("Flag").getAsString()
                + "|" + a.get("PayLevelBal").getAsString() + "|" + a.get("Comment").getAsString());
        // A fresh page reloads the order from the backend, so its button reflects the recorded
        // after-sale.
        page = open("TG20240101000002");
        afterSale = page.findViewById(R.id.txt_aftersale);
        assertEquals("the order waits in after-sale", "取消售后", afterSale.getText().toString());
        afterSale.performClick();
        idle(2500);
        // The button on the same page flips back after the cancel call, without reopening the
        // page.
        assertEquals("申请售后", afterSale.getText().toString());

        // 补款 ¥20 with the pay password, within the order's 最高赔付 (no over-limit prompt); 修改密码 and 催单 ask none
        page.findViewById(R.id.ll_fillin_money).performClick();
        idle(500);
        // The top-up dialog is found by the tag it uses, its class name.
        MyDialogHint<?> add = (MyDialogHint<?>) page.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        ((EditText) add.getView().findViewById(R.id.et_other)).setText("20");
        // Unlike idle, Thread.sleep waits in real time.
        Thread.sleep(1600);                                               // its confirm ignores taps for 1.5 s after set-up
        add.getView().findViewById(R.id.tv_confirm).performClick();
        idle(800);
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        TextView price = page.findViewById(R.id.tv_price);
        // 120 is the seeded price of 100 plus the 20 just added. The helper idles in steps until
        // the text matches or 8000 ms pass.
        idleUntil(() -> "120".equals(price.getText().toString()), 8000);
        assertEquals("120", price.getText().toString());
        // This passes only if the most recently created AlertDialog, whichever it is, is no longer
        // showing.
        assertFalse("no over-limit prompt", org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        page.findViewById(R.id.txt_modify_pass).performClick();
        idle(500);
        MyDialogHint<?> pass = (MyDialogHint<?>) page.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        ((EditText) pass.getView().findViewById(R.id.et_other)).setText("newpass9");
        Thread.sleep(1600);
        pass.getView().findViewById(R.id.tv_confirm).performClick();
        TextView gamePass = page.findViewById(R.id.txt_pass);
        idleUntil(() -> "newpass9".equals(gamePass.getText().toString()), 8000);
        assertEquals("newpass9", gamePass.getText().toString());
        page.findViewById(R.id.ll_cc).performClick();                    // 催单
        idle(2000);
        // 催单 succeeds only through its toast, with no pay password step in between.
        assertEquals("催单成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The refund amount typed as ".5" starts with a lone decimal point; the form takes it. */
    @Test
    public void afterSaleAmountStartingWithADecimalPoint() throws Exception {
        loginSeededUser();
        // The extras mirror those the details page puts on its after-sale intent, so the form
        // starts as it would in the app.
        ApplyAftersaleAc form = Robolectric.buildActivity(ApplyAftersaleAc.class, new Intent().putExtra("SerialNo", "TG20240101000002")
                .putExtra("Status", 11).putExtra("price", 80)).setup().get();   // as the order details open it
        EditText amount = form.findViewById(R.id.et1);
        // Setting "." and then appending "5" feeds the characters one by one, as typing does, so
        // the field first holds a lone decimal point.
        amount.setText(".");
        amount.append("5");
        assertEquals(".5", amount.getText().toString());
    }

    /**
     * Builds a fresh details activity for the given serial number, with the same single extra the
     * order lists send. It then idles 3 s so the order load has finished before the caller reads
     * the views. Each call returns a new instance, so views from an earlier page are not updated
     * by later calls.
     */
    private static MyTrusteeshipaOrderDetails open(String serialNo) throws InterruptedException {
        MyTrusteeshipaOrderDetails page = Robolectric.buildActivity(MyTrusteeshipaOrderDetails.class,
                new Intent().putExtra("SerialNo", serialNo)).setup().get();   // as the order lists open it
        idle(3000);
        return page;
    }

    /** The trusteeship details page (TrusteeshipaDeatilsAc, as TrusteeshipaAc opens it) shows its insurance tiers; the
     *  10-yuan one, tapped, goes with the order as a 10-yuan premium with a claim cap of 200, the twentyfold the row shows. */
    @Test
    public void tappedInsuranceTierSendsItsTwentyfoldClaimCap() throws Exception {
        loginSeededUser();
        put("GetTGRecommendPrice", "{\"ReturnCode\":1,\"Result\":[{\"baseprice\":\"45\",\"lowestprice\":\"40\",\"minprice2\":\"2\","
                + "\"eaprice\":\"0\",\"timelimit\":\"24\"}]}");
        // Seeds the insurance price list the details page turns into tier rows.
        put("LifeInsurancePrice", "{\"ReturnCode\":1,\"Result\":[1,10,50,0]}");
        Phone phone = new Phone();
        TrusteeshipaDeatilsAc ac = (TrusteeshipaDeatilsAc) phone.start(new Intent(RuntimeEnvironment.getApplication(),
                TrusteeshipaDeatilsAc.class).putExtra("title", "王者荣耀/安卓QQ").putExtra("GameID", "138")
                .putExtra("top", "107103117095600&钻石一到星耀一&&排位赛").putExtra("LevelType", 10).putExtra("CurrInfo", ""));
        phone.idle(3000);
        RecyclerView tiers = ac.findViewById(R.id.rl_insurance).findViewById(R.id.recyclerview);
        assertTrue("the insurance tiers are shown", shownRows(tiers) > 1);
        // The row at index 1 is the 10-yuan tier. Index 0 is skipped.
        tiers.getChildAt(1).findViewById(R.id.rl_item).performClick();
        idle(500);
        ((EditText) ac.findViewById(R.id.et_account_number)).setText("tgacc777");
        ((EditText) ac.findViewById(R.id.et_password)).setText("tgpass777");
        ((EditText) ac.findViewById(R.id.et_name)).setText("托管角色");
        ac.findViewById(R.id.txt_submit).performClick();
        idle(4000);
        Fragment pay = ac.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName());
        assertNotNull("pay dialog shown", pay);
        pay.getView().findViewById(R.id.check).performClick();
        keyInPayPassword(ac.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(3000);
        // Other TGOrder records may exist, so the published order is picked out by the game
        // account typed above. orElse(null) lets the next assertion report all requests instead of
        // throwing.
        JsonObject order = records("TGOrder").stream().filter(o -> "tgacc777".equals(o.get("gameacc").getAsString())).findFirst().orElse(null);
        assertNotNull(requests().toString(), order);
        assertEquals(10, order.get("insurance").getAsInt());
        // 200 is the 10-yuan premium times twenty.
        assertEquals(200, order.get("maxclaimamount").getAsInt());
    }
}
