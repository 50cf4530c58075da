/*
 * Robolectric tests of the withdrawal and tax-proof flows against the backend run by
 * BackendRunner; they seed data with signIn and put and read back the stored rows with records.
 * The main test is one ordered chain in which each step relies on what the previous one left in
 * the backend. It binds an account with an SMS code, sees that account on the withdraw screen,
 * files a withdrawal with the pay password, and then checks the progress and frozen lists. The
 * last two tests seed only the DictList kinds and check that the account page opens and that its
 * picker shows.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.util.List;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.PresentationNoteAc;
import io.dcloud.H514D19D6.activity.user.WithdrawalsActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsDetailsActivity2;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdraw: in 提现's account page (WithdrawalsAccountActivity, 银行账户) the user binds an Alipay account with
 *  the SMS code sent to the bound mobile (a wrong code is refused); 提现 shows that account; the request
 *  (PresentationNoteAc) refuses a wrong pay password and with the right one freezes the amount and files the request,
 *  which shows in the progress list (提现进度, the last 12 months) with the bound account.
 *  One method: xUtils and the code button keep their last click time across tests, and Robolectric's clock starts
 *  again in each. */
@RunWith(BackendRunner.class)
public class WithdrawApplyTest {
    @Test
    public void boundAccountIsUsedAndTheWithdrawalShowsInProgress() throws Exception {
        AppLauncher.installManifestProviders();
        // HaveBank "0" and the empty bank fields start the user with no bound account. SumBal
        // 200.0 and FreezeBal 0.0 let a 50 withdrawal fit and the frozen amount start from zero.
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"BindMobile\":\"13800000001\",\"NickName\":\"测试用户\","
                + "\"Token\":\"seedtoken1001\",\"HavePayPass\":\"1\",\"HaveRealName\":\"1\",\"SumBal\":200.0,\"FreezeBal\":0.0,"
                + "\"HaveBank\":\"0\",\"UserBankID\":\"\",\"BankID\":\"\",\"BankUser\":\"\",\"BankAcc\":\"\"}");
        WithdrawalsAccountActivity bind = Robolectric.buildActivity(WithdrawalsAccountActivity.class).setup().get();
        idle(2000);
        // The signIn JSON carries no real name, so 张测试 can only appear after the page has fetched
        // it.
        assertEquals("the real name", "张测试", ((TextView) bind.findViewById(R.id.et_name)).getText().toString());
        bind.findViewById(R.id.ll_select).performClick();   // the first tap builds the picker, the second shows it
        idle(500);
        bind.findViewById(R.id.ll_select).performClick();
        idle(500);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");    // the first kind: 支付宝
        ((EditText) bind.findViewById(R.id.et_account)).setText("zhang@example.com");
        bind.findViewById(R.id.tv_get_ems).performClick();
        idle(800);
        // The code button opens a fragment tagged pics, and choosing 手机验证 there is the step that
        // sends the SMS.
        tap(bind.getSupportFragmentManager().findFragmentByTag("pics").getView(), "手机验证");
        // Polls for up to 10000 ms; an exception from smsCode counts as no code yet rather than
        // ending the wait.
        idleUntil(() -> { try { return smsCode("13800000001") != null; } catch (Exception e) { return false; } }, 10000);
        String code = smsCode("13800000001");
        assertNotNull("code sent to the bound mobile", code);
        ((EditText) bind.findViewById(R.id.et_ems)).setText(code.equals("0000") ? "1111" : "0000");
        bind.findViewById(R.id.tv_confirm).performClick();
        idle(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_ems)).setText(code);
        idle(400);
        bind.findViewById(R.id.tv_confirm).performClick();
        idle(1500);
        assertTrue("bound, the screen closes", bind.isFinishing());

        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        idle(2000);
        assertEquals("支付宝", ((TextView) withdraw.findViewById(R.id.tv_bank_name)).getText().toString());
        // The account and the real name are joined by a tab character.
        assertEquals("zhang@example.com\t张测试", ((TextView) withdraw.findViewById(R.id.tv_bank_number)).getText().toString());

        Intent in = new Intent(RuntimeEnvironment.getApplication(), PresentationNoteAc.class)
                .putExtra("price", "50").putExtra("openid", "");   // as 提现 opens it
        PresentationNoteAc page = Robolectric.buildActivity(PresentationNoteAc.class, in).setup().get();
        idle(1500);
        // This opens the pay-password dialog; keyInPayPassword finds it by the tag
        // MyDialogHint.class.getName().
        page.findViewById(R.id.tv3).performClick();
        idle(800);
        // Counting the rows beforehand proves that the wrong password files no request.
        int before = records("UserWithdraw").size();
        // 654321 is the wrong password here and 123456 the right one, entered further down.
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "654321");
        idle(2500);
        assertEquals("支付密码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(before, records("UserWithdraw").size());

        // executePendingTransactions makes getFragments include the dialog just added.
        // dismissAllowingStateLoss closes it without failing even if state has already been saved.
        page.getSupportFragmentManager().executePendingTransactions();
        for (androidx.fragment.app.Fragment fr : page.getSupportFragmentManager().getFragments())
            if (fr instanceof MyDialogHint) ((MyDialogHint<?>) fr).dismissAllowingStateLoss();
        idle(500);
        // A fresh dialog is opened for the second, correct attempt.
        page.findViewById(R.id.tv3).performClick();
        idle(800);
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(2500);
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get();
        // FreezeBal was 0.0 at signIn and is now 50.0, the price the request was opened with.
        assertEquals(50.0, user.get("FreezeBal").getAsDouble(), 0.001);
        JsonObject filed = records("UserWithdraw").get(0);   // the newest first
        assertEquals(50.0, filed.get("Bal").getAsDouble(), 0.001);
        assertEquals("zhang@example.com", filed.get("BankAcc").getAsString());

        WithdrawalsDetailsActivity2 progress = Robolectric.buildActivity(WithdrawalsDetailsActivity2.class).setup().get();
        idle(2500);
        android.view.View screen = progress.getWindow().getDecorView();
        // Measures and lays out the whole window at 1080x1920 exactly, so the list has a size and
        // places its rows before shownRows reads them.
        screen.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView list = progress.findViewById(R.id.recycleview);
        assertTrue("progress rows laid out", shownRows(list) > 0);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("50.00") && shown.contains("提现处理中"));
        assertFalse("not the seed's withdrawals of 2024, before the last 12 months: " + shown, shown.contains("100.00"));

        // the amount stays frozen: 冻结明细 lists it with the bound account
        io.dcloud.H514D19D6.activity.user.funmanagement.FrozenDetailActivity2 frozen =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.user.funmanagement.FrozenDetailActivity2.class).setup().get();
        idle(2500);
        assertTrue(texts(frozen.findViewById(R.id.recycleview)).contains("提现到支付宝 zhang@example.com"));
    }

    /** 钱包's 完税证明 (SysParam 1225 = 1): a picture, the year the dialog's 确定 sets and a note in words are sent; 申请记录
     *  shows the row with its year, note and time. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
    public void taxProofShowsInItsRecordsWithItsTime() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        loginSeededUser();
        put("SysParam", "[{\"SPID\":\"1225\",\"Value\":\"1\"}]");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.user.shop.WalletActivity2.class));
        phone.idle(2000);
        phone.click("layout1s");
        phone.idle(1500);
        android.app.Activity form = phone.top();
        phone.click("iv_add");
        pickNewPicture(phone, form);
        phone.click("selecttime");
        phone.idle(800);
        phone.tap("确定");
        phone.idle(500);
        // The touch gives tv_feedback the focus, so the input below types into that field.
        phone.touch(phone.view("tv_feedback"));
        phone.input("个税完税证明");
        phone.click("tv_confirm");
        // Waits up to 80 × 250 ms, that is 20 s, for the records list to be the top screen.
        for (int i = 0; i < 80 && !(phone.top() instanceof io.dcloud.H514D19D6.activity.user.TaxationRequstListAc); i++) phone.idle(250);
        phone.idle(1500);
        List<String> shown = texts(phone.view("recycleview"));
        // The expected time is read from the stored Receipt row, so the row must show CreateDate
        // exactly as the backend keeps it.
        String time = records("Receipt").get(0).get("CreateDate").getAsString();
        assertTrue(time + " " + shown, shown.containsAll(java.util.Arrays.asList("2025申请", "个税完税证明", time)));
    }

    /** 申请记录 of 25 records (seeded user 1005): at the bottom of the first page of 20 the other 5 are fetched. JUnit runs
     *  it after taxProofShowsInItsRecordsWithItsTime, which reads the first Receipt record as its own. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void taxProofRecordsPastAPageAreFetched() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\"}");
        StringBuilder rows = new StringBuilder();
        // Builds a JSON array of 25 rows for user 1005, putting a comma before every row after the
        // first.
        for (int i = 1; i <= 25; i++)
            rows.append(i > 1 ? "," : "").append("{\"UserID\":1005,\"Years\":\"2024\",\"Remark\":\"证明" + i + "\",\"Receipt\":\"\",\"Status\":0}");
        put("Receipt", "[" + rows + "]");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.user.TaxationRequstListAc.class));
        phone.idle(2000);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) phone.view("recycleview");
        // Up to 20 swipes, stopping once there are 26 items: after the first page, 20 rows plus
        // the footer make 21, and after the next fetch, 25 plus the footer make 26.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 26; i++) {
            phone.swipe(list, "up");
            phone.idle(1500);
        }
        assertEquals("25 rows and the footer", 26, list.getAdapter().getItemCount());
    }

    /** Signed in, with the account kinds kept but the user's figures not yet (the "My" tab not opened): 银行账户 opens. */
    @Test
    public void accountPageOpensBeforeTheUsersFiguresAreKept() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Only the account kinds are kept locally; nothing has fetched UserInfoList, so no user
        // figures are stored.
        io.dcloud.H514D19D6.utils.SPHelper.putFixedString(RuntimeEnvironment.getApplication(), "DictList",
                "{\"KeyList\":{},\"KindList\":{\"1003\":[{\"ID\":1,\"Kind\":\"1\",\"Value\":\"支付宝\"}]}}");
        WithdrawalsAccountActivity account = Robolectric.buildActivity(WithdrawalsAccountActivity.class).setup().get();
        idle(500);
        // The page must still be open after its start, with no figures to read.
        assertFalse(account.isFinishing());
    }

    @Test
    public void bankPickerOpensOnTheFirstTap() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // Two kinds are served here, where the main test needed two taps before the picker showed;
        // this test expects it after a single tap.
        put("DictList", "{\"KeyList\":{},\"KindList\":{\"1003\":[{\"ID\":1,\"Kind\":\"1\",\"Value\":\"支付宝\"},"
                + "{\"ID\":2,\"Kind\":\"2\",\"Value\":\"中国银行\"}]}}");
        WithdrawalsAccountActivity account = Robolectric.buildActivity(WithdrawalsAccountActivity.class).setup().get();
        idle(2000);
        account.findViewById(R.id.ll_select).performClick();
        idle(500);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        // getLatestDialog can be null when no dialog was shown, so that is checked before
        // isShowing.
        assertTrue("bank picker shown", picker != null && picker.isShowing());
        assertTrue(texts(picker.getWindow().getDecorView()).contains("确定"));
    }
}
