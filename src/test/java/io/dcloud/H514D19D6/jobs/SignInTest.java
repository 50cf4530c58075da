package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The daily sign-in earns today's points, and watching the video once more; the screen shows the new total the
 *  backend keeps. */
@RunWith(BackendRunner.class)
public class SignInTest {
    @Test
    public void signingInAddsTodaysPoints() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        put("UserSignin", "[{\"SigninId\":\"S1\",\"SigninDetailsId\":11,\"UserID\":1001,\"SingninNumber\":1,\"FlopNumber\":0,\"Type\":1,\"SingnDay\":0,\"Number\":5},"
                + "{\"SigninId\":\"S1\",\"SigninDetailsId\":12,\"UserID\":1001,\"SingninNumber\":2,\"FlopNumber\":0,\"Type\":1,\"SingnDay\":2,\"Number\":10}]");
        // the seeded user holds 120 points, 300 gathered in all (seed UserIntegral)
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle(2500);
        TextView points = page.findViewById(R.id.txt_integral_nums);
        assertEquals("120", points.getText().toString());

        page.findViewById(R.id.txt_sign).performClick();
        idle(2500);
        assertEquals("today's 5 points added", "125", points.getText().toString());
        assertEquals("累计获得305代币", ((TextView) page.findViewById(R.id.txt_integral_total)).getText().toString());
        assertTrue("day 1 signed at the backend", records("UserSignin").stream().anyMatch(r ->
                r.get("SigninDetailsId").getAsInt() == 11 && r.get("SingnDay").getAsInt() == 1));

        // 观看视频 on the reward dialog: the video screen answers rewarded (2, what the ad SDK's reward gives) and the
        // day's 5 points are given once more
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof io.dcloud.H514D19D6.activity.integral.dialog.SignInDialog) f.getView().findViewById(R.id.rl_integral_action).performClick();
        idle(500);
        org.robolectric.shadows.ShadowActivity.IntentForResult video = org.robolectric.Shadows.shadowOf(page).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(page).receiveResult(video.intent, 2, null);
        idle(2500);
        assertEquals("the video's 5 points added", "130", points.getText().toString());
    }

    /** A flip day signed already lies behind: the hint counts the days to the next flip day (today and the day after). */
    @Test
    public void theHintCountsToTheNextFlipDay() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\"}");
        put("UserIntegral", "[{\"ID\":5,\"UserID\":1005,\"IntegralNumber\":50,\"SumIntegral\":50,\"FlopNumber\":0}]");
        put("UserSignin", "[{\"SigninId\":\"S5\",\"SigninDetailsId\":51,\"UserID\":1005,\"SingninNumber\":1,\"FlopNumber\":1,\"Type\":1,\"SingnDay\":1,\"Number\":5},"
                + "{\"SigninId\":\"S5\",\"SigninDetailsId\":52,\"UserID\":1005,\"SingninNumber\":2,\"FlopNumber\":0,\"Type\":1,\"SingnDay\":0,\"Number\":5},"
                + "{\"SigninId\":\"S5\",\"SigninDetailsId\":53,\"UserID\":1005,\"SingninNumber\":3,\"FlopNumber\":1,\"Type\":1,\"SingnDay\":2,\"Number\":10}]");
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle(2500);
        assertEquals("再连续签到2天即可获取翻牌机会", ((TextView) page.findViewById(R.id.txt_signin_hint)).getText().toString());
    }
}
