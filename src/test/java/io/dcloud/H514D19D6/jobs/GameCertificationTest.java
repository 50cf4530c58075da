/*
 * Takes one game certification through apply and unbind for user 1006, who is signed in from a
 * JSON profile rather than the seeded login. Each next screen is built from the intent the
 * previous one started, and each pay dialog gets the password one digit at a time through
 * onNumberKey. The end state is checked in the GameCertification, User and UserMoneyFreeze
 * records, not only on screen.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.Authentication.AuthDetailsAct;
import io.dcloud.H514D19D6.activity.user.Authentication.AuthResultAct;
import io.dcloud.H514D19D6.activity.user.Authentication.AuthenticationAct;
import io.dcloud.H514D19D6.view.newdialog.PayForDialog;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Game-account certification: apply for game 107 with a 100-yuan deposit, confirm with the pay password,
 *  and the certification then shows in the user's list (seeded user 1006, balance 200, pay password 123456); tapped, it
 *  opens for unbinding with its deposit; 解除认证, after the warning and the pay password, removes it and thaws the deposit. */
@RunWith(BackendRunner.class)
public class GameCertificationTest {
    @Test
    public void applyWithDepositShowsInList() throws Exception {
        AppLauncher.installManifestProviders();
        signIn("{\"UserID\":1006,\"UID\":\"USR1006\",\"LoginID\":\"13800000006\",\"BindMobile\":\"13800000006\","
                + "\"NickName\":\"安全中心用户\",\"Token\":\"seedtoken1006\",\"HavePayPass\":\"1\",\"HaveRealName\":\"0\"}");
        AuthDetailsAct apply = Robolectric.buildActivity(AuthDetailsAct.class).setup().get();
        idle(2000);
        assertEquals("王者荣耀", ((TextView) apply.findViewById(R.id.txt_game)).getText().toString());
        apply.findViewById(R.id.txt_commit).performClick();
        idle(2000);
        // The deposit dialog is found by its fragment tag, so a different tag would make this
        // null.
        PayForDialog pay = (PayForDialog) apply.getSupportFragmentManager().findFragmentByTag("defaultPayDialog");
        assertNotNull("deposit pay dialog shown", pay);
        // Six calls, one per digit, each with 0 as the first argument.
        for (char digit : "123456".toCharArray()) pay.onNumberKey(0, String.valueOf(digit));   // the dialog's number pad
        idle(3000);
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertNotNull("result page opened", next);
        assertEquals(AuthResultAct.class.getName(), next.getComponent().getClassName());

        AuthenticationAct list = Robolectric.buildActivity(AuthenticationAct.class).setup().get();
        idle(2000);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Exactly one row: the certification just applied for.
        assertEquals(1, rows.getAdapter().getItemCount());
        Thread.sleep(500);                                        // (a quick second tap is ignored)
        rows.getChildAt(0).findViewById(R.id.rl_click_edit).performClick();   // the certification opens for unbinding with its deposit
        idle(500);
        Intent unbind = shadowOf(list).getNextStartedActivity();
        assertNotNull("certification opened", unbind);
        AuthDetailsAct detail = Robolectric.buildActivity(AuthDetailsAct.class, unbind).setup().get();
        idle(2000);
        // The opened certification's price list must include its deposit of 100.
        assertTrue(texts(detail.findViewById(R.id.recy_auth_price)).contains("100"));

        Thread.sleep(600);
        detail.findViewById(R.id.txt_commit).performClick();      // 解除认证: the warning (SysParam 1205), then the pay password
        idle(2000);
        // The warning is found as the first ConfirmationDialog among the fragments; get() throws
        // if none is shown.
        androidx.fragment.app.Fragment warn = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog).findFirst().get();
        assertTrue(texts(warn.getView()).toString(), texts(warn.getView()).stream().anyMatch(t -> t.startsWith("解除认证后")));
        warn.getView().findViewById(R.id.tv_confirm).performClick();
        idle(1500);
        PayForDialog unpay = (PayForDialog) detail.getSupportFragmentManager().findFragmentByTag("defaultPayDialog");
        for (char digit : "123456".toCharArray()) unpay.onNumberKey(0, String.valueOf(digit));
        idle(3000);
        // The whole GameCertification table must be empty, not only user 1006's rows.
        assertEquals("the certification is removed", 0, records("GameCertification").size());
        // User 1006's frozen balance must be back to 0, compared within 0.001.
        assertEquals("its deposit is released", 0.0, records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1006)
                .findFirst().get().get("FreezeBal").getAsDouble(), 0.001);
        // One matching 认证保证金 freeze entry for 1006 with Status 11 is enough to pass.
        assertTrue("its 冻结明细 entry thawed", records("UserMoneyFreeze").stream().anyMatch(z -> z.get("UserID").getAsInt() == 1006
                && z.get("MoneyType").getAsString().equals("认证保证金") && z.get("Status").getAsInt() == 11));
    }
}
