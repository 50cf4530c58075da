package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.PrivacySetActivity;
import io.dcloud.H514D19D6.activity.user.UserSettingActivity;
import io.dcloud.H514D19D6.utils.Util;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings: log out from the settings page (confirm dialog) clears the session and opens the login page;
 *  opening 隐私设置 shows the saved switches without changing them. */
@RunWith(BackendRunner.class)
public class SettingsLogoutTest {
    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        idle(1000);
        assertEquals(1001, Util.getUserId());
        settings.findViewById(R.id.tv_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("logout confirmation shown", confirm != null && confirm.isShowing());
        confirm.findViewById(R.id.tv_cancel).performClick();        // labelled "确定"
        idle(2500);

        assertEquals("session cleared", 0, Util.getUserId());
        Intent next = shadowOf(settings).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("login page opened", next);
        assertTrue(settings.isFinishing());
    }

    /** 检查更新 → 立即更新: once the user allows installing from the app, the download starts (once) and ends in the install
     *  step with 设置 shown (the file the stand-in serves is no package of the app, so the app's check refuses it). */
    @Test
    public void updateAsksOnceAndDownloads() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        loginSeededUser();
        put("AppUpdate", "{\"status\":1,\"title\":\"发现新版本\",\"url\":\"" + System.getProperty("app.backend") + "img/dlt.apk\",\"note\":\"修复\"}");
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserSettingActivity.class));
        phone.idle(1000);
        phone.tap("检查更新");
        phone.idle(2000);
        phone.tap("立即更新");
        phone.idle(2000);
        assertEquals("安装包校验失败，请重新下载", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof UserSettingActivity);
    }

    /** 检查更新 → 立即更新, then the home key while the file downloads: the app stays up and still reaches the install step. */
    @Test
    public void updateEndsWhileTheAppIsInTheBackground() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        loginSeededUser();
        put("AppUpdate", "{\"status\":1,\"title\":\"发现新版本\",\"url\":\"" + System.getProperty("app.backend") + "img/dlt.apk\",\"note\":\"修复\"}");
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserSettingActivity.class));
        phone.idle(1000);
        phone.tap("检查更新");
        for (int i = 0; i < 20 && phone.roots().stream().noneMatch(r -> find(r, "立即更新") != null); i++) phone.idle(250);
        phone.idle(500);                                          // the button ignores taps for 400 ms after it is set up
        phone.tap("立即更新");
        phone.home();
        for (int i = 0; i < 40 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) phone.idle(250);
        assertEquals("安装包校验失败，请重新下载", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** 设置 under the 更新日志 page: 立即更新 in that page's dialog downloads there and reaches the install step, while 设置,
     *  which has no update of its own under way, leaves the event alone. */
    @Test
    public void updateFromUpdateLogAboveSettingsDownloads() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        loginSeededUser();
        put("AppUpdate", "{\"status\":1,\"title\":\"发现新版本\",\"url\":\"" + System.getProperty("app.backend") + "img/dlt.apk\",\"note\":\"修复\",\"isforce\":\"0\"}");
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserSettingActivity.class));
        phone.idle(1000);
        phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.UpdateLogDetailActivity.class));
        phone.idle(1000);
        phone.click("bt_update");
        phone.idle(2000);
        phone.tap("立即更新");
        for (int i = 0; i < 40 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) phone.idle(250);
        assertEquals("安装包校验失败，请重新下载", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof io.dcloud.H514D19D6.activity.UpdateLogDetailActivity);
    }

    @Test
    public void openingPrivacySettingsChangesNothing() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        Robolectric.buildActivity(PrivacySetActivity.class).setup().get();
        idle(2500);   // the trends switch takes the user's saved setting (revision/Setting)
        assertTrue(requests().toString(), requests().toString().contains("revision/Setting"));
        assertFalse("no setting sent without a tap", requests().toString().contains("UpdateSettingTrends"));
    }
}
