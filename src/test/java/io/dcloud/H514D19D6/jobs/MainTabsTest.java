/*
 * Checks MainActivity with backend rows put in place before it starts. The first test signs in
 * user 1005 and adds one UserLock row and two unread Mail rows. It then checks for four tabs, a
 * visible dot on the third tab, titled 消息, that the screen counts as a large window, and that a
 * UserLockDialog fragment shows the lock comment. The second test drives a Phone at the launcher's
 * screen size through 消息, presses back twice to leave the app, and opens it again from the icon.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.flyco.tablayout.CommonTabLayout;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Main screen: four tabs, the red dot on 消息 for unread mail, the lock notice of a locked account; the app
 *  opened again from its icon after a visit to 消息 and the app's own exit. */
@RunWith(BackendRunner.class)
public class MainTabsTest {
    @Test
    public void mainScreenShowsTabsUnreadDotAndLockNotice() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\"}");
        // IsLock is 1 for the signed-in UserID 1005, and the dialog text checked below must
        // contain this LockComment.
        JobTestSupport.put("UserLock", "[{\"LockID\":2,\"UserID\":1005,\"IsLock\":1,\"LockComment\":\"账号存在违规接单\","
                + "\"OrderSerialNo\":\"\",\"RepPrice\":\"\",\"ButTxt\":\"联系客服\"}]");
        JobTestSupport.put("Mail", "[{\"ID\":\"9101\",\"UserID\":1005,\"Title\":\"账号安全提醒\",\"isRead\":false,\"CreateDate\":\"2024-01-06 09:00:00\"},"
                + "{\"ID\":\"9102\",\"UserID\":1005,\"Title\":\"提现到账通知\",\"isRead\":false,\"CreateDate\":\"2024-01-06 10:00:00\"}]");   // two unread

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the main screen time for its user, lock and mail requests to answer before the
        // tabs and dialogs are inspected.
        JobTestSupport.idle(4000);

        CommonTabLayout tabs = main.findViewById(R.id.common_tab);
        assertEquals(4, tabs.getTabCount());
        // Tab indexes count from 0, so 2 is the third tab.
        assertEquals("消息", tabs.getTitleView(2).getText().toString());
        assertEquals("unread dot on 消息", View.VISIBLE, tabs.getMsgView(2).getVisibility());
        assertTrue("the whole upright screen is a large window", main.isLargeWindow(main));

        UserLockDialog lock = null;
        // Scans every attached fragment; lock stays null if no UserLockDialog was added.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof UserLockDialog) lock = (UserLockDialog) f;
        assertNotNull("lock notice shown", lock);
        String content = ((TextView) ((DialogFragment) lock).getDialog().findViewById(R.id.txt_content)).getText().toString();
        assertTrue(content, content.contains("账号存在违规接单"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
    public void appOpensAgainAfterVisitingMessages() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        JobTestSupport.openApp(phone);
        phone.tap("消息");
        phone.idle(2000);
        phone.back();                                        // 再按一次退出
        phone.idle(300);
        // The second back, pressed within the exit prompt's window, leaves the app, so top() is
        // checked to return null.
        phone.back();
        assertNull("the app has left", phone.top());
        phone.idle(1000);
        // The test has no later assertion; it passes if reopening completes without throwing.
        JobTestSupport.openApp(phone);                       // its icon: the main screen again
    }
}
