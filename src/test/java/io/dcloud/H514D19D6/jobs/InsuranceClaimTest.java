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
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 30 "order insurance", the claim: from an insured order (MyOrdetailsFragment's "bean") the publisher picks the
 *  claim type, describes it, uploads the screenshot, gives the bank card and its city (ID card from the real-name
 *  record) and submits; the claim reaches the backend, and the claim details screen shows it. */
@RunWith(BackendRunner.class)
public class InsuranceClaimTest {
    @Test
    public void publisherSubmitsAClaimAndSeesItsDetails() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        put("LifeInsuranceClaimType", "[{\"ID\":2,\"Name\":\"违规处罚\"},{\"ID\":5,\"Name\":\"账号无法登录\"}]");
        put("LifeInsuranceIDCard", "[{\"ID\":1,\"UserID\":1001,\"RealName\":\"张三\",\"IDCard\":\"110101199001011234\","
                + "\"FrontImg\":\"http://oss.example/f.jpg\",\"BackImg\":\"http://oss.example/b.jpg\"}]");
        OrderDeatilsBean order = GsonTools.changeGsonToBean("{\"SerialNo\":\"20240101000001\",\"PolicySerialNo\":\"P20240101\","
                + "\"PolicyCompany\":\"1\",\"PolicyStamp\":\"1704067200\",\"Insurance\":5,\"MaxClaimAmount\":100,\"ClaimState\":\"-1\"}",
                OrderDeatilsBean.class);
        InsuranceApplyAc ac = (InsuranceApplyAc) phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                InsuranceApplyAc.class).putExtra("bean", order));
        idle(2000);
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
        File shot = File.createTempFile("nologin", ".jpg");
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        pickFromGallery(phone, ac, shot);
        idle(3000);
        ac.findViewById(R.id.bottom).performClick();                       // 下一步
        idle(2500);
        assertEquals("110101199001011234", ((TextView) ac.findViewById(R.id.txt_sfz)).getText().toString());
        ((EditText) ac.findViewById(R.id.et_bankacc)).setText("6222021234567894");
        ac.findViewById(R.id.txt_bank_place).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle(400);                                                         // xUtils drops a second click within 300 ms
        ac.findViewById(R.id.txt_QCellCore).performClick();
        idle(500);
        View cities = dialog(ac).getView();
        idle(500);                                                         // a row takes no tap within 400 ms of its binding (OnMultiClickListener)
        tap(cities, "广东省");
        idle(1500);
        tap(cities, "深圳市");
        idle(500);
        ac.findViewById(R.id.ll_check).performClick();
        idle(400);
        ac.findViewById(R.id.bottom).performClick();                       // 提交审核
        idle(2500);

        List<JsonObject> claims = records("LifeInsuranceClaim");
        assertEquals(requests().toString(), 1, claims.size());
        JsonObject claim = claims.get(0);
        assertEquals("P20240101", claim.get("SerialNo").getAsString());
        assertEquals("5", claim.get("CheckReaon").getAsString());
        assertEquals("账号被盗无法登录", claim.get("Comment").getAsString());
        assertEquals("440000|440300|1|6222021234567894", claim.get("ProvinceCode").getAsString() + "|"
                + claim.get("CityCode").getAsString() + "|" + claim.get("BankID").getAsString() + "|" + claim.get("BankAcc").getAsString());
        String img = claim.get("Img").getAsString(), key = img.substring(img.lastIndexOf('/') + 1);
        assertTrue("screenshot reached the OSS stand-in: " + img, requests().stream().anyMatch(q -> q.startsWith("PUT ") && q.endsWith(key)));
        assertEquals("http://oss.example/f.jpg", claim.get("FrontImg").getAsString());
        assertEquals(View.VISIBLE, ac.findViewById(R.id.ll_step3).getVisibility());
        assertEquals("账号无法登录", ((TextView) ac.findViewById(R.id.txt_step3_instype)).getText().toString());

        OrderDeatilsBean claimed = GsonTools.changeGsonToBean(GsonTools.createGsonString(order).replace("\"-1\"", "\"0\""), OrderDeatilsBean.class);
        InsuranceDeatilsAc details = Robolectric.buildActivity(InsuranceDeatilsAc.class, new Intent().putExtra("bean", claimed)).setup().get();
        idle(2000);
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("账号被盗无法登录") && shown.contains("申请理赔中") && shown.contains("6222021234567894"));
    }

    private static DialogFragment dialog(Activity ac) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) ac).getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) return (DialogFragment) f;
        throw new AssertionError("no dialog shown");
    }
}
