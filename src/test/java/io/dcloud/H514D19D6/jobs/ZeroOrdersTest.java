package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.zero.ZeroOrdListActivity;
import io.dcloud.H514D19D6.activity.zero.ZeroReleaseGameActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Zero-yuan orders: the hall's 0元 entry opens the 0元抢单 list of waiting orders; a tapped one (a finger's
 *  tap, which the loading dialog would take while it stays) opens as a no-deposit take, and 免保证金接单 with the pay
 *  password takes it with nothing frozen. */
@RunWith(BackendRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")   // the phone's screen, as the launcher's
public class ZeroOrdersTest {
    @Test
    public void tappedZeroOrderOpensAsNoDepositTake() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        phone.idle(3000);
        phone.tap("接单");
        phone.idle(4000);
        phone.touch(phone.view("rl_zero"));                 // the hall's 0元 entry, shown for the user's 0元接单 right
        phone.idle(4000);
        assertTrue("0元抢单 opened from the hall: " + phone.top(), phone.top() instanceof ZeroOrdListActivity);
        ZeroOrdListActivity zero = (ZeroOrdListActivity) phone.top();
        RecyclerView list = zero.findViewById(R.id.recycleview);
        assertTrue("rows laid out on the screen", shownRows(list) > 0);
        View row = null;
        for (int page = 0; page < 5 && row == null; page++) {      // scroll down as the user does until the row shows
            for (int i = 0; i < list.getChildCount(); i++)
                if (String.join("|", texts(list.getChildAt(i))).contains("黄金一到铂金三")
                        && list.getChildAt(i).getBottom() <= list.getHeight()) row = list.getChildAt(i);
            if (row == null) { list.scrollBy(0, list.getHeight() / 2); phone.idle(300); }
        }
        assertNotNull("waiting order listed: " + texts(list), row);
        Thread.sleep(600);                                   // rows ignore quick repeated taps
        phone.touch(row.findViewById(R.id.rl));
        phone.idle(3000);
        assertTrue("details opened: " + phone.top(), phone.top() instanceof OrderDetails);
        OrderDetails details = (OrderDetails) phone.top();
        assertEquals("免保证金接单", String.valueOf(((TextView) details.findViewById(R.id.tv_take_order)).getText()));
        details.findViewById(R.id.tv_take_order).performClick();     // SysParam 1124, then the recharged user's no-deposit take
        phone.idle(6000);
        androidx.fragment.app.Fragment pay = details.getSupportFragmentManager().findFragmentByTag("take_order_pay_dialog");
        assertNotNull("the take's pay dialog", pay);
        assertTrue(texts(pay.getView()).toString(), texts(pay.getView()).contains("接手订单后，您的帐号将被冻结0元，平台垫付保证金20元。"));
        pay.getView().findViewById(R.id.checkbox).performClick();
        keyInPayPassword(details.getSupportFragmentManager(), "take_order_pay_dialog", "123456");
        phone.idle(5000);
        com.google.gson.JsonObject order = records("LevelOrder").stream().filter(o -> o.get("SerialNo").getAsString().equals("20240101000004")).findFirst().get();
        assertEquals("taken by the user", "12|1001", order.get("Status").getAsString() + "|" + order.get("AcceptUserID").getAsString());
        assertEquals("no deposit frozen", 0.0, records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get()
                .get("FreezeBal").getAsDouble(), 0.001);
    }

    /** 返回 on 0元抢单 asks for the user's rating (a dialog back does not close); a 关闭 that cannot reach the server
     *  (the network lost) says so and leaves the page. */
    @Test
    public void ratingThatCannotBeSentStillLeaves() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        put("ZeroUserIsEvaluate", "{\"Result\":{\"Result\":\"1\",\"GameResult\":\"0\"}}");
        put("ZeroUserEvaluate", "[{\"Kind\":1,\"Value\":\"订单太少\"},{\"Kind\":2,\"Value\":\"其他\"}]");
        ZeroOrdListActivity zero = Robolectric.buildActivity(ZeroOrdListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZeroOrdListActivity.class).putExtra("GameID", "107").putExtra("GameName", "王者荣耀")).setup().get();
        idle(3000);
        zero.findViewById(R.id.rl_back).performClick();
        idle(1500);
        android.app.Dialog rating = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the rating shows", rating != null && rating.isShowing());
        offline(() -> {
            rating.findViewById(R.id.iv_close).performClick();
            idleUntil(zero::isFinishing, 3000);
        });
        assertEquals("网络异常，请稍后再试", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue("the page is left", zero.isFinishing());
    }

    /** 0元发单 shows the user's tokens: all ever got and those to spend (UserIntegral, through UserInfoList). */
    @Test
    public void zeroReleaseShowsTheTokens() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        ZeroReleaseGameActivity page = Robolectric.buildActivity(ZeroReleaseGameActivity.class).setup().get();
        idle(3000);
        assertEquals("已经累计获取300代币", ((TextView) page.findViewById(R.id.tv_dai)).getText().toString());
        assertEquals("120", ((TextView) page.findViewById(R.id.tv_money)).getText().toString());
    }
}
