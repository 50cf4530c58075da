package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import io.dcloud.H514D19D6.activity.user.message.SytemsMesActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 73 "messages": the system-message page lists the user's mails from the backend. */
@RunWith(BackendRunner.class)
public class SystemMessagesTest {
    @Test
    public void systemMessagesListMails() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        SytemsMesActivity page = Robolectric.buildActivity(SytemsMesActivity.class).setup().get();
        JobTestSupport.idle(3000);
        assertTrue("mail shown", JobTestSupport.texts(page.getWindow().getDecorView()).contains("欢迎使用代练通，您的账号已开通"));
    }
}
