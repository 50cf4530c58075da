package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.http.Http;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 12 "pay password": a user without one sets it; the backend then accepts it as the pay password (seeded user 1005). */
@RunWith(BackendRunner.class)
public class PayPasswordTest {
    @Test
    public void firstPayPasswordIsSetAndVerifies() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1005,\"UID\":\"U1005\",\"LoginID\":\"13800000005\",\"BindMobile\":\"13800000005\","
                + "\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\",\"HavePayPass\":\"0\",\"HaveRealName\":\"0\"}");
        SetPayPsActivity set = Robolectric.buildActivity(SetPayPsActivity.class).setup().get();
        assertEquals("first set: no old-password row", View.GONE, set.findViewById(R.id.ll_old_ps).getVisibility());
        ((TextView) set.findViewById(R.id.et_newps)).setText("246810");
        ((TextView) set.findViewById(R.id.et_vpps)).setText("246810");
        set.findViewById(R.id.tv_confirm).performClick();
        idle(2500);
        assertTrue("screen closed after setting", set.isFinishing());

        assertEquals(1, verifyPayPass("246810"));
        assertNotEquals(1, verifyPayPass("135790"));
    }

    private static int verifyPayPass(String pass) throws Exception {
        return reply(cb -> Http.VerifyPayPass(pass, cb)).getInt("Result");
    }
}
