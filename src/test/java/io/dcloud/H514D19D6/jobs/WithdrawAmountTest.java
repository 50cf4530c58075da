/*
 * Checks the withdraw screen's amount check against the spendable balance it fetches, 200.0 here.
 * When the typed amount is larger, the hint under the field changes to an over-limit message and
 * the confirm button is disabled. When the amount fits, both return. Each assertion comes right
 * after setText with no idle, so the check has to run on the text change itself.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.WithdrawalsActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The withdraw screen takes the spendable balance from the backend and refuses amounts above it. */
@RunWith(BackendRunner.class)
public class WithdrawAmountTest {
    @Test
    public void amountAboveBalanceIsRefused() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        WithdrawalsActivity page = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        idle(2500);
        EditText amount = page.findViewById(R.id.et_withdrawals);
        TextView hint = page.findViewById(R.id.tv_available_capital);
        TextView confirm = page.findViewById(R.id.tv_confirm);
        // The hint shows the balance with one decimal, 200.0, unlike the wallet's 200.00.
        assertEquals("可用余额：200.0元", hint.getText().toString());

        // 250 is more than the 200.0 balance, so the hint switches to the refusal and confirm
        // turns off.
        amount.setText("250");
        assertEquals("输入金额超过可用资金", hint.getText().toString());
        assertFalse(confirm.isEnabled());

        // 50 is within 200.0, so the balance hint comes back and confirm is enabled again.
        amount.setText("50");
        assertEquals("可用余额：200.0元", hint.getText().toString());
        assertTrue("withdraw allowed within the balance", confirm.isEnabled());
    }

    @Test
    public void loneDecimalPointIsNoAmount() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        WithdrawalsActivity page = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        idle(2500);
        EditText amount = page.findViewById(R.id.et_withdrawals);
        TextView hint = page.findViewById(R.id.tv_available_capital);

        // A lone "." is no number: the hint keeps the balance rather than an error, yet confirm
        // stays off.
        amount.setText(".");
        assertEquals("可用余额：200.0元", hint.getText().toString());
        assertFalse(page.findViewById(R.id.tv_confirm).isEnabled());
    }
}
