package io.dcloud.H514D19D6;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import io.dcloud.H514D19D6.view.newdialog.presenters.QuickPaymentPresenters;
import java.time.Duration;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job "pay": an Alipay pay through the app's pay code, with no wallet to confirm it, ends unpaid. */
@RunWith(BackendRunner.class)
public class AlipayUnpaidTest {
    @Test
    public void alipayWithoutConfirmationIsNotPaid() throws Exception {
        AppLauncher.installManifestProviders();
        com.hjq.toast.ToastUtils.init(RuntimeEnvironment.getApplication(), null);   // as the app's UnauthorizedPrivacyListAc does
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuickPaymentPresenters pay = new QuickPaymentPresenters();
        pay.aliPay("app_id=YOUR_APP_ID&biz_content=%7B%22out_trade_no%22%3A%2220240101000001%22%7D", host);
        long end = System.nanoTime() + 10_000_000_000L;
        while (ShadowToast.getTextOfLatestToast() == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        CharSequence hint = ShadowToast.getTextOfLatestToast();
        assertNotNull("pay result shown", hint);
        assertNotEquals("成功", hint.toString());
    }
}
