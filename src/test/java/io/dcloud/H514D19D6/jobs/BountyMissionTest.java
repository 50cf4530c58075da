/*
 * Exercises the bounty (赏金) side of an order against the test backend. Each test seeds Reward and
 * RewardProgressImg records with put, opens a bounty page through a Phone, and checks both the
 * screen and the records the backend holds afterwards. The seeded Status values choose what the
 * page offers: 0 leaves empty screenshot slots to fill, 11 is a submitted screenshot the publisher
 * can pass, and 14 is one whose payment was refused. The SerialNo extra must match the seeded
 * records or the page has nothing to show.
 */
package io.dcloud.H514D19D6.jobs;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BountyMissionActivity;
import io.dcloud.H514D19D6.activity.release.entity.BountyPostEntity;
import io.dcloud.H514D19D6.http.Http;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.xutils.common.Callback;

/** Bounty missions: the taker uploads a five-kill screenshot for the order's bounty (the picture goes to
 *  the OSS stand-in), submits it, and the section shows 审核中 from the backend's record. */
@RunWith(BackendRunner.class)
public class BountyMissionTest {
    @Test
    public void screenshotIsUploadedAndSubmittedForReview() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        // Status 0 and IsNeedImg 1 give one unsubmitted five-kill task that needs a screenshot.
        // RateNum 1 and Price 10 make the header 完成1场五杀可得10元 checked below.
        put("Reward", "[{\"ID\":1,\"SerialNo\":\"20240101000003\",\"OrderType\":10,\"Title\":\"五杀\",\"Price\":10,"
                + "\"RateNum\":1,\"Status\":0,\"IsNeedImg\":1}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BountyMissionActivity.class)
                .putExtra("SerialNo", "20240101000003").putExtra("game", "107");
        BountyMissionActivity page = (BountyMissionActivity) phone.start(in);
        idle(2500);
        assertTrue(texts(page.getWindow().getDecorView()).contains("完成1场五杀可得10元"));

        RecyclerView slots = page.findViewById(R.id.recycler_pic);
        assertTrue("the screenshot slots are laid out", JobTestSupport.shownRows(slots) > 0);
        slots.getChildAt(0).findViewById(R.id.ll_item).performClick();   // the empty slot opens the picker
        // A small temporary file with a few bytes gives the gallery pick a real file to upload.
        File shot = File.createTempFile("fivekill", ".jpg");
        Files.write(shot.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        pickFromGallery(phone, page, shot);
        // The long wait lets the picked file's upload finish before 提交 is clicked.
        idle(4000);

        page.findViewById(R.id.tv_all_submit).performClick();
        idle(3000);
        // The failure message prints every logged request and the stored screenshot records, so a
        // wrong state shows what actually reached the backend.
        assertEquals(requests() + "" + records("RewardProgressImg"), "审核中", String.valueOf(((TextView) page.findViewById(R.id.tv_state)).getText()));
        List<JsonObject> pics = records("RewardProgressImg");
        assertEquals(1, pics.size());
        assertEquals(10, pics.get(0).get("OrderType").getAsInt());
        // The object key is taken after the last slash of the stored Img URL. A logged PUT request
        // ending with that key shows the file's bytes were sent to the URL that was recorded.
        String img = pics.get(0).get("Img").getAsString(), key = img.substring(img.lastIndexOf('/') + 1);
        assertTrue("picture bytes reached the OSS stand-in: " + img,
                requests().stream().anyMatch(q -> q.startsWith("PUT ") && q.endsWith(key)));
    }

    /** 追加赏金 (ReleaseOrderActivity.addBountyOrder's call): the task is filed as the order's own Reward record, its
     *  price frozen, and the bounty page of the order shows it. */
    @Test
    public void addedBountyShowsOnTheOrdersBountyPage() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        // The HTTP helper is called directly rather than through the release screen. The callback
        // ignores every outcome, so the result is judged only from the records after idling.
        Http.AddRewardBatch("20240101000002", "10", Collections.singletonList(BountyPostEntity.build().setTitle("五杀")
                .setRateNum(2).setPrice(15).setOrderType(10)), null, new Callback.CommonCallback<String>() {
            public void onSuccess(String r) { }
            public void onError(Throwable e, boolean b) { }
            public void onCancelled(CancelledException e) { }
            public void onFinished() { }
        });
        idle(1500);
        // Exactly one Reward record for this order, and FreezeBal of user 1001 equal to 15, show
        // the task was filed and its whole price frozen. The price is frozen once, not per match:
        // RateNum 2 with Price 15 freezes 15.
        assertEquals(1, records("Reward").stream().filter(r -> r.get("SerialNo").getAsString().equals("20240101000002")).count());
        assertEquals(15, records("User").stream().filter(u -> u.get("UserID").getAsInt() == 1001).findFirst().get().get("FreezeBal").getAsInt());
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BountyMissionActivity.class)
                .putExtra("SerialNo", "20240101000002").putExtra("game", "107");
        BountyMissionActivity page = (BountyMissionActivity) phone.start(in);
        idle(2500);
        // The header combines RateNum and Price: 2 matches and 15 give 完成2场五杀可得15元.
        assertTrue(texts(page.getWindow().getDecorView()).contains("完成2场五杀可得15元"));
    }

    /** The publisher refused to pay (status 14): the taker's only button under the five-kill section asks for
     *  arbitration (仲裁介入), not a re-upload. */
    @Test
    public void refusedBountyOffersArbitration() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        // Status 14 on both the task and its screenshot puts the section in the refused state.
        put("Reward", "[{\"ID\":1,\"SerialNo\":\"20240101000003\",\"OrderType\":10,\"Title\":\"五杀\",\"Price\":10,"
                + "\"RateNum\":1,\"Status\":14,\"IsNeedImg\":1}]");
        put("RewardProgressImg", "[{\"ID\":1,\"SerialNo\":\"20240101000003\",\"OrderType\":10,\"Img\":\"http://oss.test/a.jpg\","
                + "\"Comment\":\"第1场\",\"Status\":14,\"Remark\":\"拒绝支付\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), BountyMissionActivity.class)
                .putExtra("SerialNo", "20240101000003").putExtra("game", "107");
        BountyMissionActivity page = (BountyMissionActivity) phone.start(in);
        idle(2500);
        // bt_five1 is the first button under the five-kill section; it must be visible and must
        // offer arbitration.
        TextView first = page.findViewById(R.id.bt_five1);
        assertTrue(first.isShown());
        assertEquals("仲裁介入", String.valueOf(first.getText()));
    }
    /** The publisher passes the five-kill screenshot with a mistyped pay password: the refusal (支付密码不正确) is shown
     *  and the bounty stays submitted. */
    @Test
    public void passWithWrongPayPasswordShowsTheRefusal() throws Exception {
        Phone phone = new Phone();
        loginSeededUser();
        put("Reward", "[{\"ID\":1,\"SerialNo\":\"20240102000013\",\"OrderType\":10,\"Title\":\"五杀\",\"Price\":10,"
                + "\"RateNum\":1,\"Status\":11,\"IsNeedImg\":1}]");
        put("RewardProgressImg", "[{\"ID\":1,\"SerialNo\":\"20240102000013\",\"OrderType\":10,\"Img\":\"http://oss.test/a.jpg\","
                + "\"Comment\":\"第1场\",\"Status\":11,\"Remark\":\"\"}]");
        io.dcloud.H514D19D6.activity.BountyMissionBillActivity page = (io.dcloud.H514D19D6.activity.BountyMissionBillActivity) phone.start(
                new Intent(RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.BountyMissionBillActivity.class).putExtra("SerialNo", "20240102000013"));
        idle(2500);
        // The screenshot is ticked before the pass button is clicked; the pass then opens the
        // MyDialogHint pay-password dialog that keyInPayPassword fills.
        page.findViewById(R.id.iv_check).performClick();
        idle(400);                                                         // xUtils drops a second click within 300 ms
        page.findViewById(R.id.ll_pass).performClick();
        idle(1500);
        // This password is not the one the backend accepts for the user, so the payment is refused
        // with a toast.
        keyInPayPassword(page.getSupportFragmentManager(), io.dcloud.H514D19D6.view.dialog.MyDialogHint.class.getName(), "654321");
        idle(2500);
        assertEquals("支付密码不正确", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Status is still 11 after the refusal, so the refused pass left the task's record
        // unchanged.
        assertEquals(11, records("Reward").stream().filter(r -> r.get("SerialNo").getAsString().equals("20240102000013"))
                .findFirst().get().get("Status").getAsInt());
    }
}
