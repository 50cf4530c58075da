/*
 * Covers three pay-password flows, each starting from a seeded user signed in through a login
 * JSON: setting a first password, resetting a forgotten one with an SMS code, and turning on
 * password-free order taking with insurance. The screens are driven by filling fields and clicking
 * views, with idle calls letting backend replies arrive. Outcomes are checked on the backend,
 * through verifyPayPass or stored records, rather than only on screen.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.http.Http;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import androidx.fragment.app.DialogFragment;
import static org.robolectric.Shadows.shadowOf;

/** Pay password: a user without one sets it; the backend then accepts it as the pay password (seeded user 1005). */
@RunWith(BackendRunner.class)
public class PayPasswordTest {
    @Test
    public void firstPayPasswordIsSetAndVerifies() throws Exception {
        AppLauncher.installManifestProviders();
        // User 1005 signs in with HavePayPass "0", and that is the state in which the old-password
        // row is expected to be hidden.
        signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"BindMobile\":\"13800000005\","
                + "\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\",\"HavePayPass\":\"0\",\"HaveRealName\":\"0\"}");
        SetPayPsActivity set = Robolectric.buildActivity(SetPayPsActivity.class).setup().get();
        assertEquals("first set: no old-password row", View.GONE, set.findViewById(R.id.ll_old_ps).getVisibility());
        ((TextView) set.findViewById(R.id.et_newps)).setText("246810");
        ((TextView) set.findViewById(R.id.et_vpps)).setText("246810");
        // Both fields hold the same six digits, so the confirm click is expected to succeed and
        // close the screen.
        set.findViewById(R.id.tv_confirm).performClick();
        idle(2500);
        assertTrue("screen closed after setting", set.isFinishing());

        // Verification goes to the backend: the new password must give Result 1, and an unrelated
        // password must not.
        assertEquals(1, verifyPayPass("246810"));
        assertNotEquals(1, verifyPayPass("135790"));
    }

    /** 忘记密码: the pay password is set anew with the SMS code sent to the bound mobile; a wrong code is refused. */
    @Test
    public void forgottenPayPasswordIsResetWithSmsCode() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        SetPayPsActivity set = Robolectric.buildActivity(SetPayPsActivity.class).setup().get();
        // Robolectric only records the activity this link asks to start, so the next line builds
        // ForgetPayPsActivity from the captured intent.
        set.findViewById(R.id.tv_to_fogetps).performClick();
        ForgetPayPsActivity forget = Robolectric.buildActivity(ForgetPayPsActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        idle(1000);
        forget.findViewById(R.id.tv_get_ems).performClick();
        idle(1000);                                               // the chooser's rows take taps 400 ms after they are bound
        // The chooser dialog is found under the tag "pics", and its 手机验证 row is tapped by text.
        tap(((DialogFragment) forget.getSupportFragmentManager().findFragmentByTag("pics")).getDialog().getWindow().getDecorView(), "手机验证");
        idle(1500);
        // Reads back the code that the backend recorded for this mobile number.
        String code = smsCode("13800000006");
        assertNotNull("code sent to the bound mobile", code);
        ((TextView) forget.findViewById(R.id.et_new_ps)).setText("975310");
        ((TextView) forget.findViewById(R.id.et_confirm_ps)).setText("975310");
        ((TextView) forget.findViewById(R.id.et_ems)).setText(code.equals("000000") ? "111111" : "000000");
        // The first attempt uses a code guaranteed to differ from the real one: 000000, or 111111
        // when the real code happens to be 000000.
        forget.findViewById(R.id.tv_confirm).performClick();
        idle(2000);
        assertFalse("a wrong code is refused", forget.isFinishing());
        ((TextView) forget.findViewById(R.id.et_ems)).setText(code);
        Thread.sleep(800);                                        // the button ignores a second click within 700 ms
        forget.findViewById(R.id.tv_confirm).performClick();
        idle(2500);
        assertTrue("screen closed after the reset", forget.isFinishing());
        assertEquals(1, verifyPayPass("975310"));
        assertNotEquals(1, verifyPayPass("123456"));
    }

    /** 免密接单, off: the user picks 不买 then 买 again and turns it on; the server keeps the offered premium (seed: 1). */
    @Test
    public void insuranceChosenAgainIsSavedAtTheOfferedPrice() throws Exception {
        AppLauncher.installManifestProviders();
        // Unlike user 1005, user 1001 already has a pay password (HavePayPass "1"), and that
        // password is keyed in below to confirm the change.
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"BindMobile\":\"13800000001\","
                + "\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"HavePayPass\":\"1\"}");
        io.dcloud.H514D19D6.activity.user.security.NoPsActivity page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.user.security.NoPsActivity.class).setup().get();
        idle(2000);
        androidx.recyclerview.widget.RecyclerView rows = page.findViewById(R.id.recy_insurance_type);
        rows.getChildAt(0).findViewById(R.id.rl_item).performClick();        // 不买/无保障
        idle(300);
        rows.getChildAt(1).findViewById(R.id.rl_item).performClick();        // 买/有保障
        idle(300);
        // Confirm opens a MyDialogHint, and its agreement check box is ticked before the password
        // is entered.
        page.findViewById(R.id.tv_confirm).performClick();
        idle(500);
        page.getSupportFragmentManager().findFragmentByTag(io.dcloud.H514D19D6.view.dialog.MyDialogHint.class.getName())
                .getView().findViewById(R.id.check).performClick();             // 免密服务协议
        keyInPayPassword(page.getSupportFragmentManager(), io.dcloud.H514D19D6.view.dialog.MyDialogHint.class.getName(), "123456");
        idle(2000);
        com.google.gson.JsonObject saved = null;
        // If more than one NoPwdSetting row belongs to user 1001, the last one read is kept.
        for (com.google.gson.JsonObject r : records("NoPwdSetting")) if (r.get("UserID").getAsString().equals("1001")) saved = r;
        assertEquals("switched on: " + saved, 1, saved.get("NoPwdOnOff").getAsInt());
        assertEquals(1, saved.get("NoPwdInsurancePrice").getAsInt());
    }

    /**
     * Calls Http.VerifyPayPass for the signed-in user and returns the reply's Result field; the
     * tests treat 1 as a match.
     */
    private static int verifyPayPass(String pass) throws Exception {
        return reply(cb -> Http.VerifyPayPass(pass, cb)).getInt("Result");
    }
}
