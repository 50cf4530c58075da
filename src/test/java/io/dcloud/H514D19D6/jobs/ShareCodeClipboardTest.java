package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ShareTokenDialog;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 7 "share code on the clipboard": the user copied a friend's rank-list share code elsewhere; when the app comes
 *  back to the front, the screen shows the 口令 dialog, and 查看详情 opens the rank list and reports the code. */
@RunWith(BackendRunner.class)
public class ShareCodeClipboardTest {
    @Test
    public void copiedRankListCodeOpensRankListWhenAppComesBack() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        MainActivity main = openApp(phone);
        phone.idle(2000);
        phone.home();                                                // the user switches to another app ...
        // ... and copies the code as the rank list's share dialog (OrderListShareDialog, copy) wrote it
        String yen = Html.fromHtml("&yen").toString();
        Util.setClipboard(MyApplication.getInstance(), "我在【代练通收入排行榜】@你为我点赞，一起瓜分万元代币~【代练通】代练行业领军者，"
                + "海量肥单随时接手，交易更安全，更放心！点击链接或复制这条信息" + yen + "-!-" + "Rk8x2Q" + yen + "打开【代练通】即可查看");
        phone.start((String) null);                                  // back to the app (its icon)
        idle(500);

        ShareTokenDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ShareTokenDialog) dialog = (ShareTokenDialog) f;
        assertNotNull("share code dialog shown", dialog);
        assertEquals("查看详情", ((TextView) dialog.getView().findViewById(R.id.tv_paste1)).getText().toString());
        assertTrue(texts(dialog.getView()).toString(), texts(dialog.getView()).stream().anyMatch(t -> t.contains("排行榜为好友点赞")));
        assertEquals("code read once", "", Util.getClipboard(MyApplication.getInstance()));

        dialog.getView().findViewById(R.id.tv_paste1).performClick();
        idle(1500);
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !RankListActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(main).getNextStartedActivity();
        assertNotNull("rank list opened", next);
        assertFalse(Robolectric.buildActivity(RankListActivity.class, next).setup().get().isFinishing());
        List<JsonObject> clicks = records("ShareOrderClick");
        assertEquals(1, clicks.size());
        assertEquals("-!-Rk8x2Q", clicks.get(0).get("SignKey").getAsString());
        assertEquals("1001", clicks.get(0).get("UserID").getAsString());
    }
}
