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

    @Test
    public void fansPageListsFollowersAndFollowsBack() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        io.dcloud.H514D19D6.activity.user.follow.BeNoticedAc page =
                Robolectric.buildActivity(io.dcloud.H514D19D6.activity.user.follow.BeNoticedAc.class).setup().get();
        JobTestSupport.idle(3000);
        java.util.List<String> shown = JobTestSupport.texts(page.getWindow().getDecorView());
        assertTrue("the seeded fans shown: " + shown, shown.contains("找回密码用户") && shown.contains("安全中心用户"));
        JobTestSupport.tap(page.getWindow().getDecorView(), "关注");
        JobTestSupport.idle(3000);
        boolean follows = false;
        for (com.google.gson.JsonObject r : JobTestSupport.records("MyFocus"))
            follows |= r.get("UserID").getAsInt() == 1001 && r.get("focususerid").getAsInt() == 1005;
        assertTrue("followed back " + JobTestSupport.requests(), follows);
        assertTrue("the fan's row turns 已关注", JobTestSupport.texts(page.getWindow().getDecorView()).contains("已关注"));
    }
}
