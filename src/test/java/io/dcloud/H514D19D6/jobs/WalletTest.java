/*
 * Robolectric tests that drive the wallet and fund-detail screens against the backend run by
 * BackendRunner, and check both what those screens show and which screen each tap starts. Each
 * test installs the manifest providers and logs in the seeded user, then builds activities
 * directly. Before reading views it waits with idle, so the asynchronous responses have arrived.
 * The second test keeps one list view across both filter choices, so each read of its rows
 * reflects the filter picked last.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.DetailsOfFundsActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.FunDetailsActivity2;
import io.dcloud.H514D19D6.activity.user.shop.WalletActivity2;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.utils.SPHelper;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.xutils.common.Callback;

/** The wallet shows the balance the backend holds for the user and leads on to recharge; the fund details list
 *  the user's money changes and open one. */
@RunWith(BackendRunner.class)
public class WalletTest {
    @Test
    public void walletShowsBackendBalance() throws Exception {
        // Done first in every test here, before login and before any activity is set up.
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // The "me" tab fetches and keeps the user's money figures before the wallet row is tapped.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            // Only onSuccess stores the raw response through SPHelper; the other callbacks do
            // nothing, so a failed fetch leaves nothing stored for the wallet to read.
            public void onSuccess(String s) { SPHelper.saveUserInfoList(MyApplication.getInstance(), s); }
            public void onError(Throwable t, boolean b) { }
            public void onCancelled(CancelledException e) { }
            public void onFinished() { }
        });
        // The fetch is asynchronous, so this wait has to come before the wallet is built, or the
        // wallet could read the figures before they are stored.
        idle(2000);
        WalletActivity2 wallet = Robolectric.buildActivity(WalletActivity2.class).setup().get();
        idle(2500);
        // The balance is expected with two decimals, 200.00, while the withdraw screen elsewhere
        // shows the same 200 as 200.0.
        assertEquals("200.00", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("0", ((TextView) wallet.findViewById(R.id.numl1_1)).getText().toString());

        wallet.findViewById(R.id.bt_recharge).performClick();
        idle(500);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns a
        // later start or null.
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertNotNull("recharge opened", next);
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fundDetailsListTheUsersMoneyChanges() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        FunDetailsActivity2 details = Robolectric.buildActivity(FunDetailsActivity2.class).setup().get();
        idle(3000);
        androidx.recyclerview.widget.RecyclerView rows = details.findViewById(R.id.recycleview);
        assertTrue("money change rows laid out", shownRows(rows) >= 2);
        java.util.List<String> shown = texts(rows);
        // contains needs exact texts, so a row showing 50.00 without its sign would not match
        // -50.00.
        assertTrue(shown.toString(), shown.contains("王者荣耀 黄金到铂金") && shown.contains("-50.00") && shown.contains("+250.00"));

        // Drains every intent already queued by the list screen, so the next
        // getNextStartedActivity returns only the start caused by the tap below.
        while (shadowOf(details).getNextStartedActivity() != null) { }
        tap(rows, "王者荣耀 黄金到铂金");
        Intent next = shadowOf(details).getNextStartedActivity();
        assertNotNull("change details opened", next);
        assertEquals(DetailsOfFundsActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the tap produced, so the details screen gets whatever extras the
        // list row put in it.
        DetailsOfFundsActivity detail = Robolectric.buildActivity(DetailsOfFundsActivity.class, next).setup().get();
        idle(3000);
        java.util.List<String> read = texts(detail.getWindow().getDecorView());
        assertTrue("the tapped change's details shown: " + read, read.contains("-50.00") && read.contains("发布订单支付代练费") && read.contains("DL20240601001"));

        // 筛选: 全部收入 keeps the income only, 提现 the withdrawals only
        details.findViewById(R.id.tv_right).performClick();
        idle(500);
        // The filter choices show in a popup window rather than a dialog, so they are found
        // through the application shadow's latest popup.
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "全部收入");
        idle(2500);
        shown = texts(rows);
        // After 全部收入, both income rows must be present and the -50.00 payment must be gone.
        assertTrue(shown.toString(), shown.contains("+250.00") && shown.contains("+2.50") && !shown.contains("-50.00"));
        details.findViewById(R.id.tv_right).performClick();
        idle(500);
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "提现");
        idle(2500);
        shown = texts(rows);
        // After 提现, the withdrawal row stays, and both the +250.00 income and the -6.00 change
        // drop out.
        assertTrue(shown.toString(), shown.contains("提现到支付宝 13800000001") && !shown.contains("+250.00") && !shown.contains("-6.00"));
    }
}
