/*
 * Opens PayDialogManage's default pay dialog over a WalletActivity2 for an amount of 1000 with a
 * label, keys in a pay password, and checks the status passed to its callback. The right password,
 * 123456, must be checked through the backend's VerifyPayPass and yield status 1. A wrong one must
 * leave the callback unrun and the dialog tagged defaultPayDialog still present.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import io.dcloud.H514D19D6.activity.user.shop.WalletActivity2;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import java.util.concurrent.atomic.AtomicInteger;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The shared checkout takes a balance payment only once the backend accepts the keyed-in pay password. */
@RunWith(BackendRunner.class)
public class BalancePayTest {
    @Test
    public void rightPayPasswordConfirmsBalancePayment() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        // The activity is only a host whose fragment manager the dialog is shown in.
        WalletActivity2 host = Robolectric.buildActivity(WalletActivity2.class).setup().get();
        idle(1500);
        // An AtomicInteger lets the lambda write the result; -1 marks a callback that never ran.
        AtomicInteger status = new AtomicInteger(-1);
        new PayDialogManage((entity, st) -> status.set(st))
                .showDefaultPayDialog(host.getSupportFragmentManager(), 1000, "余额支付10元");
        idle(1000);
        keyInPayPassword(host.getSupportFragmentManager(), "123456");
        idle(2500);
        // The request log must contain a VerifyPayPass call, showing the password was checked by
        // the backend, not locally.
        assertTrue("password checked by the backend", requests().stream().anyMatch(r -> r.endsWith("VerifyPayPass")));
        assertEquals("payment confirmed", 1, status.get());
    }

    @Test
    public void wrongPayPasswordDoesNotPay() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        WalletActivity2 host = Robolectric.buildActivity(WalletActivity2.class).setup().get();
        idle(1500);
        AtomicInteger status = new AtomicInteger(-1);
        new PayDialogManage((entity, st) -> status.set(st))
                .showDefaultPayDialog(host.getSupportFragmentManager(), 1000, "余额支付10元");
        idle(1000);
        keyInPayPassword(host.getSupportFragmentManager(), "654321");
        idle(2500);
        // Still -1 after waiting means the callback was never called for the wrong password.
        assertEquals("no payment reported", -1, status.get());
        assertNotNull("pay dialog stays open", host.getSupportFragmentManager().findFragmentByTag("defaultPayDialog"));
    }
}
