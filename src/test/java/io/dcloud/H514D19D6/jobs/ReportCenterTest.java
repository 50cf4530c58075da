/*
 * Opens ReportCenterActivity for order 20240101000001 as the seeded user, picks a reason, types
 * text and submits. The report is then found among the backend's Feedback records through
 * JobTestSupport.records. The tests check the success toast, that the screen closes, that the
 * picture upload is included, and that a missing reason is refused.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.ReportCenterActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Report a user or room: an order report reaches the backend with its reason, order and text. */
@RunWith(BackendRunner.class)
public class ReportCenterTest {
    /**
     * Used by the tests without a picture; the picture test starts the screen through
     * launcher.Phone instead, so the picker can be answered.
     */
    private ReportCenterActivity open() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ReportCenterActivity.class).putExtra("orderId", "20240101000001");
        return Robolectric.buildActivity(ReportCenterActivity.class, in).setup().get();
    }

    @Test
    public void orderReportReachesBackend() throws Exception {
        ReportCenterActivity page = open();
        RecyclerView reasons = page.findViewById(R.id.recyclerView1);
        // Laying the list out binds its rows; without this, findViewHolderForAdapterPosition(1)
        // returns null.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();     // 买卖账号
        ((TextView) page.findViewById(R.id.sim_center_edit)).setText("对方要求买号");
        page.findViewById(R.id.sub_text).performClick();
        JobTestSupport.idle(2500);
        JsonObject sent = null;
        // Looks through the Feedback records for the typed text and keeps the last match.
        for (JsonObject r : JobTestSupport.records("Feedback"))
            if (r.get("Feedback").getAsString().contains("对方要求买号")) sent = r;
        assertNotNull("report stored", sent);
        // The stored text starts with the order number and the chosen reason between # marks.
        assertTrue(sent.get("Feedback").getAsString().startsWith("#订单举报 20240101000001; 买卖账号#"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue("screen closes", page.isFinishing());
    }

    /** With a picture: the report is sent once the picture is uploaded, the picture's address in it. */
    @Test
    public void reportWithPictureIsSentAfterItsUpload() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        ReportCenterActivity page = (ReportCenterActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), ReportCenterActivity.class)
                .putExtra("orderId", "20240101000001"));
        phone.idle(1500);
        phone.tap("买卖账号");
        ((TextView) page.findViewById(R.id.sim_center_edit)).setText("对方发来的截图");
        ((RecyclerView) page.findViewById(R.id.recyclerView2)).getChildAt(0).findViewById(R.id.check_image).performClick();   // 添加图片
        JobTestSupport.pickNewPicture(phone, page);
        // Waits some real time after picking the picture before submitting.
        Thread.sleep(400);
        page.findViewById(R.id.sub_text).performClick();
        phone.idle(5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // An "<img" in the stored text shows the uploaded picture was included in the report.
        assertTrue(JobTestSupport.records("Feedback").stream().anyMatch(r -> r.get("Feedback").getAsString().contains("对方发来的截图")
                && r.get("Feedback").getAsString().contains("<img")));
    }

    @Test
    public void reportWithoutReasonIsRefused() throws Exception {
        ReportCenterActivity page = open();
        // Submits with no reason picked, so the report is refused and the screen must not close.
        page.findViewById(R.id.sub_text).performClick();
        JobTestSupport.idle(500);
        assertEquals("请选择举报原因!", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }
}
