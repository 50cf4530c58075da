package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import io.dcloud.H514D19D6.activity.user.help.FeedBackRecordAc;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Feedback: a complaint about an order's judgement is sent to the backend with its order and text. */
@RunWith(BackendRunner.class)
public class FeedbackTest {
    private FeedBackActivity open(Intent extras) throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtras(extras);
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class, in).setup().get();
        Thread.sleep(900);                            // the submit button ignores clicks for 800 ms after it is set up
        return page;
    }

    @Test
    public void judgementComplaintReachesBackend() throws Exception {
        FeedBackActivity page = open(new Intent().putExtra("type", 101)
                .putExtra("ODSerialNo", "20240101000001").putExtra("title", "钻石一到星耀一"));
        ((TextView) page.findViewById(R.id.tv_feedback)).setText("仲裁结果与截图不符");
        page.findViewById(R.id.tv_confirm).performClick();
        JobTestSupport.idle(2500);
        JsonObject sent = null;
        for (JsonObject r : JobTestSupport.records("Feedback"))
            if (r.get("Feedback").getAsString().startsWith("仲裁结果与截图不符")) sent = r;
        assertNotNull("feedback stored", sent);
        assertEquals("20240101000001", sent.get("ODSerialNo").getAsString());
        assertEquals("14", sent.get("TypeID").getAsString());      // the problem type, under the name the records read

        // 好的 on the notice opens the records page, where the complaint shows with its type
        android.app.Dialog notice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_ok).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(FeedBackRecordAc.class.getName(), next.getComponent().getClassName());
        FeedBackRecordAc records = Robolectric.buildActivity(FeedBackRecordAc.class, next).setup().get();
        JobTestSupport.idle(2500);
        androidx.recyclerview.widget.RecyclerView rows = records.findViewById(R.id.recycleview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2400);
        assertTrue(JobTestSupport.texts(rows).toString(), JobTestSupport.texts(rows).contains("仲裁判决不满意"));

        // 编辑, 全选, 删除: the record is deleted where the list reads it
        records.findViewById(R.id.tv_right).performClick();
        JobTestSupport.idle(400);
        records.findViewById(R.id.txt_checkall).performClick();
        JobTestSupport.idle(400);
        records.findViewById(R.id.tv_delete).performClick();
        JobTestSupport.idle(2000);
        assertTrue(JobTestSupport.records("Feedback").toString(), JobTestSupport.records("Feedback").stream()
                .noneMatch(r -> r.get("Feedback").getAsString().startsWith("仲裁结果与截图不符")));
    }

    /** A sent feedback is not kept as a draft: 意见反馈 opens empty again (another user, whose records the others don't read). */
    @Test
    public void sentFeedbackIsNotKeptAsDraft() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.signIn("{\"UserID\":1005,\"UID\":\"USR1005\",\"LoginID\":\"13800000005\",\"Token\":\"seedtoken1005\"}");
        FeedBackActivity page = (FeedBackActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("type", 100).putExtra("IsPublish", 0).putExtra("ODSerialNo", "20240101000001").putExtra("title", "钻石一到星耀一"));
        Thread.sleep(900);
        ((TextView) page.findViewById(R.id.tv_feedback)).setText("发单者不回消息");
        page.findViewById(R.id.tv_confirm).performClick();
        phone.idle(2500);
        phone.tap("好的");
        phone.idle(1500);
        FeedBackActivity again = (FeedBackActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        phone.idle(500);
        assertEquals("", ((TextView) again.findViewById(R.id.tv_feedback)).getText().toString());
    }

    /** With two pictures: each goes to the feedback bucket, and the feedback names them where they are served back; 反馈详情
     *  shows it as words and pictures. */
    @Test
    public void feedbackCarriesItsPictures() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        FeedBackActivity page = (FeedBackActivity) phone.start(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("type", 101).putExtra("ODSerialNo", "20240101000001").putExtra("title", "钻石一到星耀一"));
        for (int i = 0; i < 2; i++) {
            Thread.sleep(400);
            page.findViewById(R.id.iv_add).performClick();
            JobTestSupport.pickNewPicture(phone, page);
        }
        ((TextView) page.findViewById(R.id.tv_feedback)).setText("截图里的段位不对");
        page.findViewById(R.id.tv_confirm).performClick();
        String[] sent = {""};   // the uploads come first, then the feedback: later on a busy machine
        JobTestSupport.idleUntil(() -> { try { sent[0] = JobTestSupport.records("Feedback").stream().map(r -> r.get("Feedback").getAsString())
                .filter(t -> t.startsWith("截图里的段位不对")).reduce("", String::concat); } catch (Exception e) { throw new RuntimeException(e); }
            return !sent[0].isEmpty(); }, 20000);
        phone.idle(1000);
        java.util.regex.Matcher img = java.util.regex.Pattern.compile("src=\"([^\"]+)\"").matcher(sent[0]);
        int served = 0;
        for (; img.find(); served++)
            assertEquals(img.group(1), 200, ((java.net.HttpURLConnection) new java.net.URL(img.group(1)).openConnection()).getResponseCode());
        assertEquals("one feedback with its two pictures: " + sent[0], 2, served);

        // 好的 opens the records; the row opens 反馈详情, which shows the words and pictures, not the markup
        phone.tap("好的");
        phone.idle(2500);
        phone.tap("仲裁判决不满意");
        phone.idle(1500);
        CharSequence shown = ((TextView) phone.view("tv_feedback")).getText();
        assertTrue("反馈详情: " + shown, shown.toString().startsWith("截图里的段位不对") && !shown.toString().matches("(?s).*(<img|#来自).*"));
        assertEquals(2, ((android.text.Spanned) shown).getSpans(0, shown.length(), android.text.style.ImageSpan.class).length);
    }

    /** 选择订单, then the clear button: the list is loaded again, and each order still shows in one row. */
    @Test
    public void clearingTheOrderSearchListsEachOrderOnce() throws Exception {
        FeedBackActivity page = open(new Intent().putExtra("type", 100));      // 投诉发单者: the order is picked from all of the user's
        page.findViewById(R.id.rl_order_title).performClick();
        JobTestSupport.idle(2500);
        androidx.fragment.app.DialogFragment dialog = null;
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
            if (f instanceof io.dcloud.H514D19D6.activity.user.help.dialog.MyOrderListDialog) dialog = (androidx.fragment.app.DialogFragment) f;
        assertNotNull("order list shown", dialog);
        androidx.recyclerview.widget.RecyclerView rows = dialog.getView().findViewById(R.id.recyclerview);
        int listed = rows.getAdapter().getItemCount();
        assertTrue("orders listed: " + listed, listed > 1);
        dialog.getView().findViewById(R.id.ll_delete).performClick();
        JobTestSupport.idle(2500);
        assertEquals(listed, rows.getAdapter().getItemCount());
    }
}
