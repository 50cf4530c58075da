package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import io.dcloud.H514D19D6.activity.user.help.HcDetailActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import java.util.List;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 76 "customer service / help centre": the "My" tab's 客服 page shows the help categories of its DisplayType
 *  (empty ones left out) and the service icons; tapping a question opens its answer page. */
@RunWith(BackendRunner.class)
public class CustomerServiceTest {
    @Test
    public void helpQuestionsShownAndOpen() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        // as the "My" tab's 客服 opens it (UserFragment); it loads once its window has focus, which the phone gives
        MyCusService page = (MyCusService) phone.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                MyCusService.class).putExtra("DisplayType", "1"));
        JobTestSupport.idle(3000);
        List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        assertTrue("category shown: " + shown, shown.contains("接单问题"));
        assertFalse("empty category left out", shown.contains("账户问题"));
        assertTrue("service icon shown", shown.contains("意见反馈"));
        View q = JobTestSupport.find(page.getWindow().getDecorView(), "接单后多久需要上号？");
        assertNotNull("question shown", q);
        View row = q;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        assertTrue("questions laid out as rows", JobTestSupport.shownRows((android.view.ViewGroup) row.getParent()) > 0);
        while (!q.hasOnClickListeners()) q = (View) q.getParent();
        q.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(HcDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
