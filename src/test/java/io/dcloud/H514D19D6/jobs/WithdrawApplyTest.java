package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.PresentationNoteAc;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 50: the withdraw request (PresentationNoteAc, reached from WithdrawalsActivity) asks for the pay password;
 *  a wrong one is refused, the right one freezes the amount and files the request. */
@RunWith(BackendRunner.class)
public class WithdrawApplyTest {
    @Test
    public void withdrawFreezesTheAmount() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PresentationNoteAc.class)
                .putExtra("price", "50").putExtra("openid", "");
        PresentationNoteAc page = Robolectric.buildActivity(PresentationNoteAc.class, in).setup().get();
        idle(1500);

        page.findViewById(R.id.tv3).performClick();
        idle(800);
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "654321");
        idle(2500);
        assertEquals("支付密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(records("UserWithdraw").isEmpty());

        page.getSupportFragmentManager().executePendingTransactions();
        for (androidx.fragment.app.Fragment fr : page.getSupportFragmentManager().getFragments())
            if (fr instanceof MyDialogHint) ((MyDialogHint<?>) fr).dismissAllowingStateLoss();
        idle(500);
        page.findViewById(R.id.tv3).performClick();
        idle(800);
        keyInPayPassword(page.getSupportFragmentManager(), MyDialogHint.class.getName(), "123456");
        idle(2500);
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get();
        assertEquals(50.0, user.get("FreezeBal").getAsDouble(), 0.001);
        assertEquals(1, records("UserWithdraw").size());
        assertEquals(50.0, records("UserWithdraw").get(0).get("Bal").getAsDouble(), 0.001);
    }

    @Test
    public void bankPickerOpensOnTheFirstTap() throws Exception {
        AppLauncher.installManifestProviders();
        loginSeededUser();
        put("DictList", "{\"KeyList\":{},\"KindList\":{\"1003\":[{\"ID\":1,\"Kind\":\"1\",\"Value\":\"支付宝\"},"
                + "{\"ID\":2,\"Kind\":\"2\",\"Value\":\"中国银行\"}]}}");
        WithdrawalsAccountActivity account = Robolectric.buildActivity(WithdrawalsAccountActivity.class).setup().get();
        idle(2000);
        account.findViewById(R.id.ll_select).performClick();
        idle(500);
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("bank picker shown", picker != null && picker.isShowing());
        assertTrue(texts(picker.getWindow().getDecorView()).contains("确定"));
    }
}
