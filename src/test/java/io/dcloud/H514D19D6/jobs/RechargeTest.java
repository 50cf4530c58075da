package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.ToastUtils;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.recharge.RecPayTypeActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 49 (with the Alipay leg of job 48): recharge 100 yuan; the quote adds the fee, Alipay answers unpaid. */
@RunWith(BackendRunner.class)
public class RechargeTest {
    @Test
    public void rechargeQuotesFeeAndUnpaidAlipayKeepsBalance() throws Exception {
        AppLauncher.installManifestProviders();
        ToastUtils.init(MyApplication.getInstance(), new ToastStrategy());   // as the start flow does
        loginSeededUser();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        idle(2500);
        assertEquals("可用资金: 200.00元", ((TextView) recharge.findViewById(R.id.ky_money_text)).getText().toString());

        recharge.findViewById(R.id.tv_num100).performClick();   // lock check, pay types, quote
        idle(3000);
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertNotNull("pay-type screen opened", next);
        assertEquals(RecPayTypeActivity.class.getName(), next.getComponent().getClassName());

        RecPayTypeActivity pay = Robolectric.buildActivity(RecPayTypeActivity.class, next).setup().get();
        idle(1500);
        assertEquals("100", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("¥101", ((TextView) pay.findViewById(R.id.mone_num_text)).getText().toString());
        assertTrue("pay-type rows laid out", shownRows(pay.findViewById(R.id.recyclerView)) > 0);

        pay.findViewById(R.id.text_ok).performClick();           // Alipay preselected (quote's Result1 = 1)
        for (int i = 0; i < 24 && ShadowToast.getTextOfLatestToast() == null; i++) idle(500);
        assertEquals("支付失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse("unpaid: the pay screen stays", pay.isFinishing());

        RechargeActivity again = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        idle(2500);
        assertEquals("可用资金: 200.00元", ((TextView) again.findViewById(R.id.ky_money_text)).getText().toString());
    }
}
