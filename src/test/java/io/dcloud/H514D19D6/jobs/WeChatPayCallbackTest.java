/*
 * Checks that a failed WeChat pay answer, delivered to WXPayEntryActivity, closes that page with a
 * 支付失败 toast while the RecPayTypeActivity that began paying stays open. The pay screen is built
 * first, so that it exists when the answer arrives. The answer is then packed into a Bundle and
 * passed as the intent extras of the entry activity.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.user.recharge.RecPayTypeActivity;
import io.dcloud.H514D19D6.wxapi.WXPayEntryActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** WeChat callbacks: a failed WeChat pay answer reaches the paying screen as unpaid. */
@RunWith(BackendRunner.class)
public class WeChatPayCallbackTest {
    @Test
    public void failedWeChatAnswerLeavesPayScreenUnpaid() throws Exception {
        AppLauncher.installManifestProviders();
        // ToastUtils needs an application and a strategy before its first toast; the assertion
        // reads the latest toast text through ShadowToast.
        ToastUtils.init(MyApplication.getInstance(), new ToastStrategy());
        JobTestSupport.loginSeededUser();
        Intent payIntent = new Intent(MyApplication.getInstance(), RecPayTypeActivity.class)
                .putExtra("mPrice", 100.0).putExtra("realprice", 100).putExtra("paytype", "2");
        RecPayTypeActivity pay = Robolectric.buildActivity(RecPayTypeActivity.class, payIntent).setup().get();
        JobTestSupport.idle(1000);

        PayResp resp = new PayResp();                    // WeChat's answer: payment failed
        // In the WeChat SDK, errCode 0 is success and -2 a user cancel, so -1 is a plain failure.
        resp.errCode = -1;
        resp.prepayId = "wx-prepay-1";
        Bundle answer = new Bundle();
        // toBundle writes the response fields into the Bundle, which then becomes the extras of
        // the entry page's intent.
        resp.toBundle(answer);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(MyApplication.getInstance(), WXPayEntryActivity.class).putExtras(answer)).setup().get();
        JobTestSupport.idle(300);

        assertTrue("callback page closes", entry.isFinishing());
        assertEquals("支付失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // isFinishing stays false only if the failed answer did not close the pay screen too.
        assertFalse("unpaid: the pay screen stays", pay.isFinishing());
    }
}
