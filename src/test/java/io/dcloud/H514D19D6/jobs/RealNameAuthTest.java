/*
 * The tests drive the real-name form, the gate on publishing, and the record page through
 * Robolectric activities, each built directly rather than by navigation. A user with HaveRealName
 * 0 is signed in to submit or to be sent to the form, while the seeded user is used to view an
 * existing record. Success is judged by the form's finishing state, its result code, the next
 * started intent, and the texts of a freshly built details page.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.share.AuthInfodetailActivity;
import io.dcloud.H514D19D6.activity.share.AuthStateActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Real-name authentication: name + ID number are submitted (SysParam 1136 = direct submit) and the
 *  state page follows. The stand-in records the submission; a number not in a resident ID's form is refused. */
@RunWith(BackendRunner.class)
public class RealNameAuthTest {
    @Test
    public void idCardIsSubmitted() throws Exception {
        AppLauncher.installManifestProviders();
        // User 1006 is signed in with HaveRealName 0, unlike the seeded user, so the form accepts
        // a submission and publishing is blocked.
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent().putExtra("Status", "12").putExtra("channel", 1)).setup().get();
        // The confirm button stays disabled until both fields hold text, so it is only clicked
        // after they are filled.
        assertFalse("submit disabled while empty", auth.findViewById(R.id.txt_confirm).isEnabled());
        ((TextView) auth.findViewById(R.id.et_name)).setText("张三");
        ((TextView) auth.findViewById(R.id.et_number)).setText("1101011990");
        auth.findViewById(R.id.txt_confirm).performClick();
        idle(2000);
        // A 10-digit number fails the format check on the client side. The form stays open and
        // shows the toast checked next.
        assertFalse("a 10-digit number refused", auth.isFinishing());
        assertEquals("身份证号格式不正确", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((TextView) auth.findViewById(R.id.et_number)).setText("110101199003071234");
        assertTrue(auth.findViewById(R.id.txt_confirm).isEnabled());
        auth.findViewById(R.id.txt_confirm).performClick();
        // Waits up to 10 s for the form to close. The next assertion fails if the wait ran out
        // before the form finished.
        JobTestSupport.idleUntil(auth::isFinishing, 10000);

        assertTrue("form closed after the submission", auth.isFinishing());
        // The form returns result code 1002 to its caller and opens the state page with type 1.
        assertEquals(1002, shadowOf(auth).getResultCode());
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertNotNull("state page opened", next);
        assertEquals(AuthStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        // 查看详情: the record the submission filed
        AuthInfodetailActivity details = Robolectric.buildActivity(AuthInfodetailActivity.class).setup().get();
        idle(2000);
        assertEquals("张三", ((TextView) details.findViewById(R.id.text_name)).getText().toString());
        assertEquals("您已通过实名认证", ((TextView) details.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void publishingWithoutRealNameOpensTheRealNameForm() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        // The tap's start is read straight away. For this user the publish button is expected to
        // open the real-name form, not the publish form.
        main.findViewById(R.id.rl_release_order).performClick();   // 发单 tab: 立即发布
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // The form is opened here with channel 7, not the channel 1 used in the first test.
        assertEquals(7, next.getIntExtra("channel", 0));
    }
    /** A verified user (HaveRealName 1) opening 实名认证 sees the record's state, name and date. */
    @Test
    public void verifiedUserSeesTheRecord() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // AuthenticationActivity hands Status 11 on to the record's page
        org.robolectric.android.controller.ActivityController<AuthInfodetailActivity> page = Robolectric.buildActivity(AuthInfodetailActivity.class).setup();
        AuthInfodetailActivity details = page.get();
        idle(2000);
        assertEquals("您已通过实名认证", ((TextView) details.findViewById(R.id.message_text)).getText().toString());
        // The date is the one in the seeded user's record, so this test depends on that seed.
        assertEquals("2024-01-01 10:00:00", ((TextView) details.findViewById(R.id.text_time)).getText().toString());
        // Drives the page through the rest of its lifecycle, so its pause, stop and destroy steps
        // also run without error.
        page.pause().stop().destroy();
    }
}
