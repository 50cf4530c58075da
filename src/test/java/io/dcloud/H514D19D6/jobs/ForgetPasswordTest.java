/*
 * Resets the login password of seeded phone PHONE through the SMS route and proves the new
 * password logs in as user 1005. Each screen is built from the intent the previous one started,
 * read back with shadowOf(...).getNextStartedActivity, so the extras it carries reach the next
 * step. The SMS code comes from smsCode for the same phone.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.security.EmsForgetPsActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPsActivity;
import io.dcloud.H514D19D6.utils.Util;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Forgot password: phone → SMS code + new password → the new password logs in (seeded user 1005). */
@RunWith(BackendRunner.class)
public class ForgetPasswordTest {
    private static final String PHONE = "13800000005";

    @Test
    public void smsCodeResetsLoginPassword() throws Exception {
        AppLauncher.installManifestProviders();
        ForgetPsActivity forget = Robolectric.buildActivity(ForgetPsActivity.class,
                new Intent().putExtra("phone", PHONE).putExtra("Type", 2)).setup().get();
        forget.findViewById(R.id.tv_confirm).performClick();
        idle(2500);
        // Robolectric records the requested start instead of launching it; the recorded intent is
        // inspected here and reused to build the code screen.
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertNotNull("code screen opened", next);
        assertEquals(EmsForgetPsActivity.class.getName(), next.getComponent().getClassName());

        EmsForgetPsActivity ems = Robolectric.buildActivity(EmsForgetPsActivity.class, next).setup().get();
        ((TextView) ems.findViewById(R.id.et_ems)).setText(smsCode(PHONE));
        ((TextView) ems.findViewById(R.id.et_new_ps)).setText("newpass77");
        ((TextView) ems.findViewById(R.id.et_confirm_ps)).setText("newpass77");
        ems.findViewById(R.id.tv_confirm).performClick();
        idle(2500);
        // The code screen finishing itself is the sign that the change went through.
        assertTrue("code screen closed after the change", ems.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(PHONE);
        ((TextView) login.findViewById(R.id.et_login_ps)).setText("newpass77");
        Thread.sleep(1600);                                       // the login button ignores clicks for 1.5 s after set-up
        login.findViewById(R.id.tv_login).performClick();
        idle(3000);
        // The user id becomes 1005 only when the login with the new password succeeds.
        assertEquals("new password logs in", 1005, Util.getUserId());
    }
}
