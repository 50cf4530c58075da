/*
 * Runs RegisterActivity through its two steps: first the phone number, then the SMS code with a
 * password. Each test ticks ll_check and types a number, then waits 1600 ms of real time so that
 * the next click counts. ll_ps is the code step, and its visibility shows which step the screen is
 * on. smsCode reads the code the backend stored for a phone and returns null when none was sent.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.RegisterActivity;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Register: phone → SMS code → code + password → account made and logged in. */
@RunWith(BackendRunner.class)
public class RegisterTest {
    /**
     * This number is not seeded, so it registers as a new account.
     */
    private static final String PHONE = "13900000009";

    @Test
    public void registeredPhoneOffersPasswordRecovery() throws Exception {
        AppLauncher.installManifestProviders();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("flag", "")).setup().get();
        reg.findViewById(R.id.ll_check).performClick();
        ((TextView) reg.findViewById(R.id.et_account)).setText("13800000001");   // the seeded user's phone
        Thread.sleep(1600);
        reg.findViewById(R.id.tv_next).performClick();
        idle(2500);
        // A MyDialogHint found under its class-name tag is the recovery prompt.
        assertTrue("recovery prompt shown", reg.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getName()) != null);
        assertEquals("still on the phone step", View.GONE, reg.findViewById(R.id.ll_ps).getVisibility());
        assertNull("no code sent", smsCode("13800000001"));
    }

    @Test
    public void numberOfSevenDigitsIsRefused() throws Exception {
        AppLauncher.installManifestProviders();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("flag", "")).setup().get();
        reg.findViewById(R.id.ll_check).performClick();
        ((TextView) reg.findViewById(R.id.et_account)).setText("1380000");   // no phone number
        Thread.sleep(1600);
        reg.findViewById(R.id.tv_next).performClick();
        // Waits up to 10 s for the format toast.
        idleUntil(() -> "手机号格式不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
        assertEquals("手机号格式不正确", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("still on the phone step", View.GONE, reg.findViewById(R.id.ll_ps).getVisibility());
        assertNull("no code sent", smsCode("1380000"));
    }

    @Test
    public void newPhoneRegistersAndLogsIn() throws Exception {
        AppLauncher.installManifestProviders();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("flag", "")).setup().get();
        reg.findViewById(R.id.ll_check).performClick();           // agree to the terms
        ((TextView) reg.findViewById(R.id.et_account)).setText(PHONE);
        Thread.sleep(1600);                                       // the button ignores clicks for 1.5 s after set-up
        reg.findViewById(R.id.tv_next).performClick();
        idle(2500);
        assertEquals("code step shown", View.VISIBLE, reg.findViewById(R.id.ll_ps).getVisibility());

        // The code is read from the backend, as the user would read it from the SMS.
        String code = smsCode(PHONE);
        assertNotNull("SMS code sent to the phone", code);
        ((TextView) reg.findViewById(R.id.et_ems)).setText(code);
        ((TextView) reg.findViewById(R.id.et_login_ps)).setText("pass56789");
        // The second click on tv_next needs the same wait after the first click.
        Thread.sleep(1600);
        reg.findViewById(R.id.tv_next).performClick();
        idle(4000);

        // The new account's id is above 1001, the seeded user's id.
        assertTrue("logged in as a new user", Util.getUserId() > 1001);
        assertEquals(PHONE, Util.getBindMobile());
        assertTrue("register screen closed", reg.isFinishing());
    }
}
