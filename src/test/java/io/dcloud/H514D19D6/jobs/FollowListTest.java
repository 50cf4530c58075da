package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import io.dcloud.H514D19D6.activity.user.follow.UserFollowActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 67 "follow, fans, blacklist": the follow page lists the users the logged-in user follows. */
@RunWith(BackendRunner.class)
public class FollowListTest {
    @Test
    public void followPageListsFollowedUsers() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        UserFollowActivity page = Robolectric.buildActivity(UserFollowActivity.class).setup().get();
        JobTestSupport.idle(3000);
        assertTrue("followed user shown", JobTestSupport.texts(page.getWindow().getDecorView()).contains("关注的大神"));
        android.view.View row = JobTestSupport.find(page.getWindow().getDecorView(), "关注的大神");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        assertTrue("follow rows laid out", JobTestSupport.shownRows((android.view.ViewGroup) row.getParent()) > 0);
    }
}
