package io.dcloud.H514D19D6;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;

import android.widget.TextView;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.utils.Util;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job "login": phone + password against the backend stand-in (seeded user 13800000001 / abc12345). */
@RunWith(BackendRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void start() throws Exception {
        AppLauncher.installManifestProviders();
        // The app sets up its toast library only on the basic-mode page (UnauthorizedPrivacyListAc); do the same here.
        com.hjq.toast.ToastUtils.init(org.robolectric.RuntimeEnvironment.getApplication(), null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String phone, String password) throws Exception {
        ((TextView) login.findViewById(R.id.et_account)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_ps)).setText(password);
        Thread.sleep(1600);                           // the login button ignores clicks for 1.5 s after it is set up
        login.findViewById(R.id.tv_login).performClick();
        idle(3000);
    }

    @Test
    public void seededUserLogsIn() throws Exception {
        submit("13800000001", "abc12345");
        assertEquals(1001, Util.getUserId());
        assertEquals("seedtoken1001", Util.getUserToken());
        assertEquals("a publisher", 1, io.dcloud.H514D19D6.utils.SPHelper.getDefaultInt(login, "GAME_TYPE", -1));
        assertTrue(login.isFinishing());
    }

    /** The side the user chose after registering (接单: ServiceType 1) is the side the app starts on after the login. */
    @Test
    public void takerLogsInAsATaker() throws Exception {
        io.dcloud.H514D19D6.jobs.JobTestSupport.put("ServiceType", "[{\"ID\":1,\"UserID\":1001,\"ServiceType\":\"1\"}]");
        try {
            submit("13800000001", "abc12345");
            assertEquals(0, io.dcloud.H514D19D6.utils.SPHelper.getDefaultInt(login, "GAME_TYPE", -1));
        } finally {
            // the server serves the class's other tests: the user chooses 发单 again (the last choice counts)
            io.dcloud.H514D19D6.jobs.JobTestSupport.put("ServiceType", "[{\"ID\":2,\"UserID\":1001,\"ServiceType\":\"0\"}]");
        }
    }

    @Test
    public void emptyPhoneIsRefused() throws Exception {
        submit("", "abc12345");
        assertEquals("请输入手机号码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordStaysLoggedOut() throws Exception {
        submit("13800000001", "wrong999");
        assertEquals(0, Util.getUserId());
        assertNotNull("failure shown", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
