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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 5 "main screen": four tabs, the red dot on 消息 for unread mail, the lock notice of a locked account. */
@RunWith(BackendRunner.class)
public class MainTabsTest {
    @Test
    public void mainScreenShowsTabsUnreadDotAndLockNotice() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.signIn("{\"UserID\":1005,\"UID\":\"U1005\",\"LoginID\":\"13800000005\",\"NickName\":\"找回密码用户\",\"Token\":\"seedtoken1005\"}");
        JobTestSupport.put("UserLock", "[{\"LockID\":2,\"UserID\":1005,\"IsLock\":1,\"LockComment\":\"账号存在违规接单\","
                + "\"OrderSerialNo\":\"\",\"RepPrice\":\"\",\"ButTxt\":\"联系客服\"}]");
        JobTestSupport.put("Mail", "[{\"ID\":\"9101\",\"UserID\":1005,\"Title\":\"账号锁定通知\",\"isRead\":false,\"CreateDate\":\"2024-01-03 09:00:00\"}]");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.idle(4000);

        CommonTabLayout tabs = main.findViewById(R.id.common_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("消息", tabs.getTitleView(2).getText().toString());
        assertEquals("unread dot on 消息", View.VISIBLE, tabs.getMsgView(2).getVisibility());

        UserLockDialog lock = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof UserLockDialog) lock = (UserLockDialog) f;
        assertNotNull("lock notice shown", lock);
        String content = ((TextView) ((DialogFragment) lock).getDialog().findViewById(R.id.txt_content)).getText().toString();
        assertTrue(content, content.contains("账号存在违规接单"));
    }
}
