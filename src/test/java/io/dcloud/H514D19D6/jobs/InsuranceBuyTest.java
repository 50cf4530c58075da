/*
 * Walks one purchase of account insurance through real activities on a Phone. From
 * InsurancePolicyAc, the item and buy taps lead to InsuranceFillinfomationAc, where each of three
 * image slots gets a new picture, and submit brings up the MyDialogHint pay dialog. A wrong
 * password must leave the Insurance records empty. A second submit with the right password must
 * reach MyInsuranceListAc and store one policy, with three uploaded image URLs and a lowered
 * balance.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.Insurance.InsuranceFillinfomationAc;
import io.dcloud.H514D19D6.activity.Insurance.InsurancePolicyAc;
import io.dcloud.H514D19D6.activity.Insurance.MyInsuranceListAc;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** 通通保: the user picks the seed's account on 通通保 (7 days, 3元), 立即投保, gives the three screenshots and
 *  提交s: the pictures are uploaded, the pay dialog asks the premium; a wrong pay password is refused, 123456 keeps the
 *  policy where 我的保单 reads it, with the three screenshots, and takes the premium from the balance. */
@RunWith(BackendRunner.class)
public class InsuranceBuyTest {
    @Test
    public void userInsuresAnAccountAndPaysThePremium() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        Activity policy = phone.start(new Intent(MyApplication.getInstance(), InsurancePolicyAc.class));
        phone.idle(3000);
        policy.findViewById(R.id.rl_item).performClick();
        idle(400);
        policy.findViewById(R.id.txt_buy).performClick();
        phone.idle(2000);
        InsuranceFillinfomationAc ac = (InsuranceFillinfomationAc) phone.top();
        // The slots are filled in this fixed order, each with a short idle after its pick so the
        // next tap is not dropped.
        for (int id : new int[]{R.id.iv_ac, R.id.iv_his, R.id.iv_duan}) {
            ac.findViewById(id).performClick();
            pickNewPicture(phone, ac);
            idle(400);
        }
        FragmentManager fm = ac.getSupportFragmentManager();
        // The pay dialog is looked up by its class's simple name, the tag the app adds it under.
        String pay = MyDialogHint.class.getSimpleName();
        ac.findViewById(R.id.rc_submit).performClick();
        // idleUntil runs the looper until the condition holds or the time runs out, here up to 8 s
        // for the uploads and the dialog.
        idleUntil(() -> fm.findFragmentByTag(pay) != null, 8000);
        keyInPayPassword(fm, pay, "111111");
        idleUntil(() -> "支付密码不正确".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("支付密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(records("Insurance").isEmpty());
        // Waits for the refused dialog to close before submitting again, so the next lookup finds
        // the new dialog and not the old one.
        idleUntil(() -> fm.findFragmentByTag(pay) == null, 3000);
        ac.findViewById(R.id.rc_submit).performClick();
        idleUntil(() -> fm.findFragmentByTag(pay) != null, 8000);
        keyInPayPassword(fm, pay, "123456");
        idleUntil(() -> phone.top() instanceof MyInsuranceListAc, 5000);

        List<JsonObject> policies = records("Insurance");
        assertEquals(requests().toString(), 1, policies.size());
        JsonObject p = policies.get(0);
        // Joins four fields so one assertion shows them all: the insured order's serial, status
        // 10, 7 days of cover and the 3.0 premium.
        assertEquals("20240102000014|10|7|3.0", p.get("ODSerialNo").getAsString() + "|" + p.get("Status").getAsString() + "|"
                + p.get("ServerDay").getAsString() + "|" + p.get("px").getAsString());
        // Img holds the screenshot URLs separated by a pipe, which split needs escaped because it
        // is a regex metacharacter.
        String[] shots = p.get("Img").getAsString().split("\\|");
        assertEquals(3, shots.length);
        // Each URL's last path segment must end some PUT request the backend logged, so every
        // stored picture was actually uploaded.
        for (String s : shots) assertTrue(s, s.startsWith("http") && requests().stream().anyMatch(q -> q.startsWith("PUT ") && q.endsWith(s.substring(s.lastIndexOf('/') + 1))));
        JsonObject user = records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get();
        // The seeded user's balance must equal 197.0 once the 3.0 premium is taken, and the 0.001
        // delta absorbs floating-point error.
        assertEquals(197.0, user.get("SumBal").getAsDouble(), 0.001);
        phone.idle(2000);
        // The policy list shows the insured account's game, zone and server joined by pipes.
        assertTrue(texts(phone.top().getWindow().getDecorView()).contains("王者荣耀|安卓WX|默认服"));
    }
}
