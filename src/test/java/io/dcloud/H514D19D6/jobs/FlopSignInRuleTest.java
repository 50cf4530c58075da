package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.integral.FlopActivity;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The card-flip page shows the user's points; flipping before today's sign-in is refused with a
 *  hint to sign in, and no new round is asked of the backend. */
@RunWith(BackendRunner.class)
public class FlopSignInRuleTest {
    @Test
    public void flippingNeedsTodaysSignIn() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // the seeded user holds 120 points and has not flipped yet (seed UserIntegral)
        put("UserSignin", "[{\"SigninId\":\"S1\",\"SigninDetailsId\":11,\"UserID\":1001,\"SingninNumber\":1,\"FlopNumber\":0,\"Type\":1,\"SingnDay\":0,\"Number\":5}]");
        put("FlopNumber", "[{\"ID\":1,\"FlopNumber\":1,\"Number\":10},{\"ID\":2,\"FlopNumber\":2,\"Number\":20}]");   // points per flip, by flip count
        FlopActivity page = Robolectric.buildActivity(FlopActivity.class).setup().get();
        idle(3000);
        assertEquals("120代币", ((TextView) page.findViewById(R.id.tv_have_integrals)).getText().toString());
        assertEquals("-10代币", ((TextView) page.findViewById(R.id.tv_consume_integrals)).getText().toString());

        page.findViewById(R.id.tv_reset).performClick();
        idle(500);
        MyDialogHint<?> hint = (MyDialogHint<?>) page.getSupportFragmentManager().findFragmentByTag(MyDialogHint.class.getSimpleName());
        assertNotNull("sign-in hint shown", hint);
        assertTrue(texts(hint.getView()).contains("签到完才可以进行翻牌哦"));
        assertFalse(requests().stream().anyMatch(r -> r.contains("SelectUserFlopRefresh")));
    }
}
