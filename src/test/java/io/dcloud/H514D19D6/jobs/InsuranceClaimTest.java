/*
 * Exercises order insurance claims in two tests over real activities. The first test signs in a
 * user, seeds the ID-card record, one settled insured order and its LifeInsurance row, then goes
 * from MyOrderDetailAc into InsuranceApplyAc. There it fills both steps of the claim, then checks
 * the stored LifeInsuranceClaim, the upload request, the order's new state and InsuranceDeatilsAc.
 * The second test seeds an order whose claim is already decided and finds the InsuranceDialog
 * among nested fragments. orderPage and dialog are the shared helpers: one opens an order's page,
 * the other finds the dialog fragment currently shown.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceApplyAc;
import io.dcloud.H514D19D6.activity.order.Insurance.InsuranceDeatilsAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Order insurance, the claim: the publisher opens a settled insured order (its insurance row shows 申请理赔),
 *  picks the claim type, describes it, uploads the screenshot, gives the bank card and its city (ID card from the
 *  real-name record) and submits; the claim is kept with the policy, the order then shows 理赔申请中 and
 *  查看理赔详情, whose details read the claim. */
@RunWith(BackendRunner.class)
public class InsuranceClaimTest {
    @Test
    public void publisherSubmitsAClaimAndSeesItsDetails() throws Exception {
        AppLauncher.installManifestProviders();
        Phone phone = new Phone();
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"HaveRealName\":\"1\",\"HavePayPass\":\"1\"}");
        // This ID-card row for user 1001 is what step two reads; its IDCard is later asserted in
        // txt_sfz.
        put("LifeInsuranceIDCard", "[{\"ID\":1,\"UserID\":1001,\"RealName\":\"张三\",\"IDCard\":\"110101199001011234\","
                + "\"FrontImg\":\"http://oss.example/f.jpg\",\"BackImg\":\"http://oss.example/b.jpg\"}]");
        // A settled order with a policy, PolicyStatus 10 and no claim fields is the case where the
        // page offers 申请理赔.
        put("LevelOrder", "[{\"SerialNo\":\"20240610000071\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"微信区\",\"Server\":\"安卓\","
                + "\"Title\":\"钻石一到星耀三\",\"Price\":\"50\",\"Ensure1\":\"10\",\"Ensure2\":\"10\",\"TimeLimit\":24,\"Status\":17,\"CancelStatus\":0,"
                + "\"CreateUserID\":1001,\"AcceptUserID\":1002,\"CreateDate\":\"2024-06-10 10:00:00\",\"LevelType2\":\"\",\"Insurance\":5,"
                + "\"MaxClaimAmount\":100,\"PolicySerialNo\":\"20240610010001\",\"PolicyStatus\":\"10\"}]");
        // The policy row ties the policy number to the order serial, and the stored claim later
        // refers to the policy by that number as its SerialNo.
        put("LifeInsurance", "[{\"PolicySerialNo\":\"20240610010001\",\"SerialNo\":\"20240610000071\",\"UserID\":1001,\"Price\":5,\"MaxPrice\":100}]");
        MyOrderDetailAc page = orderPage(phone, "20240610000071");
        TextView claims = page.findViewById(R.id.txt_apply_claims);
        assertEquals("the insured order opens with its insurance row", "申请理赔", claims.getText().toString());
        claims.performClick();
        phone.idle(2000);
        InsuranceApplyAc ac = (InsuranceApplyAc) phone.top();
        // The claim type list opens as a DialogFragment. Tapping a type selects it, and right_text
        // confirms the choice.
        ac.findViewById(R.id.rl_apply_type).performClick();
        idle(500);
        View types = dialog(ac).getView();
        tap(types, "账号无法登录");
        types.findViewById(R.id.right_text).performClick();
        idle(500);
        ((EditText) ac.findViewById(R.id.et_reason_s)).setText("账号被盗无法登录");
        RecyclerView tiles = ac.findViewById(R.id.recyclerView1);
        assertTrue("the picture tiles are laid out", JobTestSupport.shownRows(tiles) > 0);
        tiles.getChildAt(0).performClick();                                // the empty tile opens the picker
        // A small temporary file is enough for the picker and the upload, since its content is
        // never checked.
        File shot = File.createTempFile("nologin", ".jpg");
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        pickFromGallery(phone, ac, shot);
        // Gives the picture's upload time to finish before the form moves to its next step.
        idle(3000);
        ac.findViewById(R.id.bottom).performClick();                       // 下一步
        idle(2500);
        // Step two fills the ID card from the seeded real-name record, not from user input.
        assertEquals("110101199001011234", ((TextView) ac.findViewById(R.id.txt_sfz)).getText().toString());
        ((EditText) ac.findViewById(R.id.et_bankacc)).setText("6222021234567894");
        ac.findViewById(R.id.txt_bank_place).performClick();
        // The bank picker is a plain Dialog, so it is found through ShadowDialog rather than the
        // fragment manager, and 确定 accepts its current choice.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle(400);                                                         // xUtils drops a second click within 300 ms
        ac.findViewById(R.id.txt_QCellCore).performClick();
        idle(500);
        View cities = dialog(ac).getView();
        idle(500);                                                         // a row takes no tap within 400 ms of its binding (OnMultiClickListener)
        tap(cities, "广东省");
        // The province tap reloads the list with that province's cities, hence the longer idle
        // before the city is tapped.
        idle(1500);
        tap(cities, "深圳市");
        idle(500);
        // Ticks the check row that stands before 提交审核.
        ac.findViewById(R.id.ll_check).performClick();
        idle(400);
        ac.findViewById(R.id.bottom).performClick();                       // 提交审核
        idle(2500);

        List<JsonObject> claimsKept = records("LifeInsuranceClaim");
        // Exactly one claim must be kept, and the request log serves as the failure message to
        // show what was sent.
        assertEquals(requests().toString(), 1, claimsKept.size());
        JsonObject claim = claimsKept.get(0);
        assertEquals("20240610010001", claim.get("SerialNo").getAsString());
        // CheckReaon 5 is the code sent for the type picked in the dialog.
        assertEquals("5", claim.get("CheckReaon").getAsString());
        // Province and city are stored as codes, 440000 and 440300 for the names tapped, with
        // BankID 1 for the bank accepted by 确定.
        assertEquals("440000|440300|1|6222021234567894", claim.get("ProvinceCode").getAsString() + "|"
                + claim.get("CityCode").getAsString() + "|" + claim.get("BankID").getAsString() + "|" + claim.get("BankAcc").getAsString());
        // Only the URL's last path segment is matched against the PUT log, since the stored URL
        // carries a host prefix.
        String img = claim.get("Img").getAsString(), key = img.substring(img.lastIndexOf('/') + 1);
        assertTrue("screenshot reached the OSS stand-in: " + img, requests().stream().anyMatch(q -> q.startsWith("PUT ") && q.endsWith(key)));
        // ll_step3 showing means the form moved to its final step after the submission.
        assertEquals(View.VISIBLE, ac.findViewById(R.id.ll_step3).getVisibility());

        // Opening the order page again makes it load the order afresh from the backend, so it now
        // reflects the claim.
        page = orderPage(phone, "20240610000071");                         // the order now shows the claim
        claims = page.findViewById(R.id.txt_apply_claims);
        assertEquals("理赔申请中", ((TextView) page.findViewById(R.id.txt_insurance_state)).getText().toString());
        assertEquals("查看理赔详情", claims.getText().toString());
        claims.performClick();
        phone.idle(2000);
        assertTrue("claim details opened: " + phone.top(), phone.top() instanceof InsuranceDeatilsAc);
        List<String> shown = texts(phone.top().getWindow().getDecorView());
        // The details show the reason typed, the pending state, the bank account, and the premium
        // with its maximum payout taken from the policy.
        assertTrue(shown.toString(), shown.contains("账号被盗无法登录") && shown.contains("申请理赔中") && shown.contains("6222021234567894")
                && shown.contains("5元(最高赔付100元)"));
    }

    /** A claim decided while the publisher was away (理赔通过, unread): the order's page shows the result, with the
     *  time the claim was made as its 申请时间. */
    @Test
    public void claimResultShowsWhenItWasApplied() throws Exception {
        AppLauncher.installManifestProviders();
        Phone phone = new Phone();
        signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"NickName\":\"测试用户\",\"Token\":\"seedtoken1001\",\"HaveRealName\":\"1\",\"HavePayPass\":\"1\"}");
        // ClaimState 1 with ClaimIsRead 0 is the decided, unread claim, and ClaimDate is what the
        // dialog must show as 申请时间.
        put("LevelOrder", "[{\"SerialNo\":\"20240610000072\",\"IsPub\":1,\"GameID\":\"107\",\"Game\":\"王者荣耀\",\"Zone\":\"微信区\",\"Server\":\"安卓\","
                + "\"Title\":\"钻石一到星耀三\",\"Price\":\"50\",\"Ensure1\":\"10\",\"Ensure2\":\"10\",\"TimeLimit\":24,\"Status\":17,\"CancelStatus\":0,"
                + "\"CreateUserID\":1001,\"AcceptUserID\":1002,\"CreateDate\":\"2024-06-10 10:00:00\",\"LevelType2\":\"\",\"Insurance\":5,\"MaxClaimAmount\":100,"
                + "\"ClaimAmount\":50,\"PolicySerialNo\":\"20240610010002\",\"PolicyStatus\":\"12\",\"ClaimState\":\"1\",\"ClaimIsRead\":\"0\",\"ClaimDate\":\"2024-06-12 09:30:00\"}]");
        MyOrderDetailAc page = orderPage(phone, "20240610000072");
        List<Fragment> all = new java.util.ArrayList<>(page.getSupportFragmentManager().getFragments());
        // all.size() is read on every pass, so child fragments appended during the loop are
        // visited too and their own children added, reaching any depth.
        for (int i = 0; i < all.size(); i++) all.addAll(all.get(i).getChildFragmentManager().getFragments());
        // Null when no InsuranceDialog is found, so the assertNotNull below reports the absence.
        Fragment result = all.stream().filter(f -> f instanceof io.dcloud.H514D19D6.view.dialog.InsuranceDialog).findFirst().orElse(null);
        assertNotNull("the claim result is shown", result);
        List<String> shown = texts(result.getView());
        assertTrue(shown.toString(), shown.contains("申请时间：2024-06-12 09:30:00") && shown.contains("理赔结果：理赔通过"));
    }

    /**
     * Starts a fresh MyOrderDetailAc through the Phone with intentFlag 1 and the serial, then
     * waits 4 s for the order to load. Because each call starts a new page, a second call reads
     * the order as it stands after the claim.
     */
    private static MyOrderDetailAc orderPage(Phone phone, String serialNo) throws Exception {
        MyOrderDetailAc page = (MyOrderDetailAc) phone.start(new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailAc.class)
                .putExtra("intentFlag", 1).putExtra("SerialNo", serialNo));
        phone.idle(4000);
        return page;
    }

    /**
     * Returns the first DialogFragment in fragment-manager order that is added and has a view, so
     * a dismissed one or one not yet created is skipped. If none qualifies, the test fails.
     */
    private static DialogFragment dialog(Activity ac) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) ac).getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) return (DialogFragment) f;
        throw new AssertionError("no dialog shown");
    }
}
