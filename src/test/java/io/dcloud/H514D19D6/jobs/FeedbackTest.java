package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import com.google.gson.JsonObject;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 77 "feedback": a complaint about an order's judgement is sent to the backend with its order and text. */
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
        assertEquals("14", sent.get("typeID").getAsString());      // the app sends the problem type as typeID
    }
}
