/*
 * Robolectric tests, run against the backend, that sign a user in from a JSON record and open
 * SecurityActivity. Each follow-on screen is reached by taking the intent the previous one started
 * and building that activity from it, so extras pass along unchanged. Fixed idle waits let network
 * replies land, and sleeps wait out click guards. The password test ends with a fresh login
 * through LoginActivity using the code smsCode reads back. The pay-password test rereads a row
 * after the change, and the cancellation test reopens the page to see what the backend stored.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.security.AccountCancellationActivity;
import io.dcloud.H514D19D6.activity.user.security.SecurityActivity;
import io.dcloud.H514D19D6.activity.user.security.SetLoginPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.Util;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import androidx.fragment.app.DialogFragment;

/** Security centre: the login-password row changes the password with the old one; the login then asks the
 *  code of 登录验证 (seeded user 1006, LoginMode 12). */
@RunWith(BackendRunner.class)
public class SecurityCentreTest {
    @Test
    public void loginPasswordRowChangesPassword() throws Exception {
        AppLauncher.installManifestProviders();
        // The UserID 1006 in this record is the value the final assert expects after the re-login,
        // so the new password must reach this same account.
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\",\"NoPass\":0,\"LoginMode\":\"12\"}");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        idle(1500);
        RecyclerView rows = security.findViewById(R.id.recycleview);
        // Under Robolectric a RecyclerView has no view holders until it is measured and laid out.
        // Without this, findViewHolderForAdapterPosition returns null and the click below throws.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        // Adapter position 1 is taken as the login-password row, which the next assert confirms by
        // the screen it opens.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();
        // getNextStartedActivity only records the intent; the activity is built by hand from it on
        // the next step.
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(SetLoginPsActivity.class.getName(), next.getComponent().getClassName());

        SetLoginPsActivity set = Robolectric.buildActivity(SetLoginPsActivity.class, next).setup().get();
        ((TextView) set.findViewById(R.id.et_verifystr)).setText("abc12345");
        ((TextView) set.findViewById(R.id.et_newps)).setText("safe98765");
        ((TextView) set.findViewById(R.id.et_vpps)).setText("safe98765");
        // Confirm sends the old password together with the new one, entered the same way twice.
        set.findViewById(R.id.tv_confirm).performClick();
        idle(2500);
        // isFinishing is true only if the page called finish, which it does after the change
        // succeeds.
        assertTrue("password screen closed after the change", set.isFinishing());

        SPHelper.saveUserInfo(set, "");                          // signed out; log in again with the new password
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText("13800000006");
        ((TextView) login.findViewById(R.id.et_login_ps)).setText("safe98765");
        Thread.sleep(1600);                                       // the login button ignores clicks for 1.5 s after set-up
        login.findViewById(R.id.tv_login).performClick();
        idle(3000);
        assertEquals("登录验证 验证手机 asks the code", android.view.View.VISIBLE, login.findViewById(R.id.ll_verify).getVisibility());
        // Asking for a code makes the backend issue one for this mobile, which smsCode then reads
        // back for the code field.
        login.findViewById(R.id.tv_get_ems).performClick();
        idle(1500);
        ((TextView) login.findViewById(R.id.et_ems)).setText(smsCode("13800000006"));
        // The second press also needs the click guard to have lapsed since the first press.
        Thread.sleep(1600);
        login.findViewById(R.id.tv_login).performClick();
        idle(3000);
        // Util.getUserId reads the saved session, so it reports 1006 only once the code step has
        // completed the login.
        assertEquals("new password logs in", 1006, Util.getUserId());
    }

    @Test
    public void firstPayPasswordShowsOnItsRow() throws Exception {
        AppLauncher.installManifestProviders();
        // With HavePayPass "0" the pay-password row is expected to read 未设置, which is asserted
        // below.
        signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"BindMobile\":\"13800000005\","
                + "\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\",\"HavePayPass\":\"0\",\"HaveRealName\":\"0\",\"LoginMode\":\"12\"}");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        idle(1500);
        RecyclerView rows = security.findViewById(R.id.recycleview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        // Adapter position 2 is the pay-password row; it opens SetPayPsActivity, as checked next.
        assertTrue(texts(rows.findViewHolderForAdapterPosition(2).itemView).contains("未设置"));
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item).performClick();
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(SetPayPsActivity.class.getName(), next.getComponent().getClassName());
        SetPayPsActivity set = Robolectric.buildActivity(SetPayPsActivity.class, next).setup().get();
        ((TextView) set.findViewById(R.id.et_newps)).setText("246810");
        ((TextView) set.findViewById(R.id.et_vpps)).setText("246810");
        set.findViewById(R.id.tv_confirm).performClick();
        idle(2500);
        // A fresh layout lets the RecyclerView apply the adapter's pending change, so the holder
        // at position 2 shows the updated text.
        rows.layout(0, 0, 1080, 2400);
        java.util.List<String> payRow = texts(rows.findViewHolderForAdapterPosition(2).itemView);
        // Once a pay password exists, the row reads 修改 instead of 未设置.
        assertTrue("支付密码 row: " + payRow, payRow.contains("支付密码") && payRow.contains("修改"));
    }

    /** 注销账号: the request goes in with the SMS code sent to the bound mobile and shows as pending on reopening;
     *  撤销 withdraws it, and the form shows again. */
    @Test
    public void cancellationIsFiledWithSmsCodeAndWithdrawn() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\",\"LoginMode\":\"12\"}");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        security.findViewById(R.id.tv_cancellation).performClick();
        // The same intent reopens the page twice more, and each new instance loads the request
        // state from the backend again.
        Intent open = shadowOf(security).getNextStartedActivity();
        AccountCancellationActivity page = Robolectric.buildActivity(AccountCancellationActivity.class, open).setup().get();
        idle(1500);
        assertEquals("no request yet: the form", View.VISIBLE, page.findViewById(R.id.item1).getVisibility());
        page.findViewById(R.id.tv_get_ems).performClick();
        idle(1000);                                               // the chooser's rows take taps 400 ms after they are bound
        // The fragment tagged "pics" is the verification chooser; tap looks for the view labelled
        // 手机验证 inside its dialog window.
        tap(((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("pics")).getDialog().getWindow().getDecorView(), "手机验证");
        idle(1500);
        // txt_reason opens a dialog, which is reached through ShadowDialog's latest dialog and
        // closed with 确定.
        page.findViewById(R.id.txt_reason).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((TextView) page.findViewById(R.id.et_ems)).setText(smsCode("13800000006"));
        idle(500);                                                // xUtils drops a second click within 300 ms
        page.findViewById(R.id.tv_confirm).performClick();
        idle(2000);

        AccountCancellationActivity again = Robolectric.buildActivity(AccountCancellationActivity.class, open).setup().get();
        idle(1500);
        assertEquals("pending request shown", View.VISIBLE, again.findViewById(R.id.item2).getVisibility());
        // Only the prefix is compared, because the filing time changes from run to run.
        assertTrue(((TextView) again.findViewById(R.id.txt_time)).getText().toString().startsWith("申请时间：20"));
        // Withdrawing the request lets the third instance, built from the same intent, find no
        // pending request and show the form again.
        again.findViewById(R.id.tv_cencel).performClick();
        idle(2000);
        AccountCancellationActivity third = Robolectric.buildActivity(AccountCancellationActivity.class, open).setup().get();
        idle(1500);
        assertEquals("withdrawn: the form again", View.VISIBLE, third.findViewById(R.id.item1).getVisibility());
    }
}
