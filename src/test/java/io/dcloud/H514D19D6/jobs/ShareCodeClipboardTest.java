package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.text.Html;
import android.view.View;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import io.dcloud.H514D19D6.utils.Util;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Share code on the clipboard: an order's share link copied (我的 → 私单管理 → 分享 → 复制链接) brings up the 口令
 *  dialog when the app comes back to the front, and 查看详情 opens the order; a friend's rank-list share code copied
 *  in another app opens the rank list and reports the code. (One method: the app's event bus keeps the screens of an
 *  earlier test, which Robolectric does not reset.) */
@RunWith(BackendRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
public class ShareCodeClipboardTest {
    @Test
    public void copiedCodesOpenTheirPagesWhenAppComesBack() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        String yen = Html.fromHtml("&yen").toString();               // the code as the rank list's share dialog writes it
        String code = "我在【代练通收入排行榜】@你为我点赞，一起瓜分万元代币~【代练通】代练行业领军者，"
                + "海量肥单随时接手，交易更安全，更放心！点击链接或复制这条信息" + yen + "-!-" + "Rk8x2Q" + yen + "打开【代练通】即可查看";
        phone.copy(code);                                            // copied while the app is closed: offered on the cold start
        openApp(phone);
        idleUntil(() -> texts(top(phone)).toString().contains("排行榜为好友点赞"), 3000);
        assertTrue(texts(top(phone)).toString(), texts(top(phone)).toString().contains("排行榜为好友点赞"));
        phone.back();
        phone.tap("我的");
        phone.idle(2000);
        phone.swipe(phone.view("PullableScrollView"), "up");         // 私单管理 is below the screen's edge
        phone.idle(1000);
        phone.tap("私单管理");
        phone.idle(2500);
        phone.tap("分享");                                          // the first order's share
        phone.idle(1500);
        phone.tap("复制链接");
        phone.idle(500);
        assertEquals("复制到粘贴板成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        phone.home();
        phone.start((String) null);                                  // the app's icon
        phone.idle(1500);
        List<String> shown = texts(top(phone));
        assertTrue(shown.toString(), shown.contains("打开分享口令") && shown.stream().anyMatch(t -> t.contains("20240102000014")));
        phone.tap("查看详情");
        phone.idle(2500);
        assertTrue("order details: " + phone.top(), phone.top() instanceof OrderDetails);
        assertTrue(texts(top(phone)).contains("订单编号：20240102000014"));

        phone.home();                                                // the user switches to another app and copies
        phone.copy(code);
        phone.start((String) null);
        phone.idle(1500);
        shown = texts(top(phone));
        assertTrue(shown.toString(), shown.contains("查看详情") && shown.stream().anyMatch(t -> t.contains("排行榜为好友点赞")));
        assertEquals("code read once", "", Util.getClipboard(MyApplication.getInstance()));
        phone.tap("查看详情");
        phone.idle(2000);
        assertTrue("rank list: " + phone.top(), phone.top() instanceof RankListActivity);
        assertTrue(records("ShareOrderClick").stream().anyMatch(c -> c.has("SignKey") && "-!-Rk8x2Q".equals(c.get("SignKey").getAsString())
                && "1001".equals(c.get("UserID").getAsString())));
    }

    /** 王者's cross-platform room text copied without its "（…）" tail: the app comes back to the front and keeps running,
     *  offering no room. (Named to run after the test above, whose screens keep listening.) */
    @Test
    public void roomShareTextWithoutBracketDoesNotCrash() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        openApp(phone);
        phone.home();
        phone.copy("王者跨平台房间号，快来玩吧：12345");
        phone.start((String) null);
        phone.idle(1500);
        assertTrue("main screen: " + phone.top(), phone.top() instanceof io.dcloud.H514D19D6.activity.MainActivity);
        assertFalse(texts(top(phone)).toString(), texts(top(phone)).contains("是否需要发布组队信息？"));
    }

    private static View top(Phone phone) {
        List<View> windows = phone.roots();
        return windows.get(windows.size() - 1);
    }
}
