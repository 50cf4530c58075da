package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import io.dcloud.H514D19D6.activity.user.follow.UserFollowActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 67 "follow, fans, blacklist": the follow page lists the users the logged-in user follows; a row's 更多 blacklists one. */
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
        row.findViewById(io.dcloud.H514D19D6.R.id.ll_more).performClick();   // 更多 → 加入黑名单
        JobTestSupport.idle(1000);
        androidx.fragment.app.Fragment more = null;   // shown by the list's fragment
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
            if (more == null) more = f.getChildFragmentManager().findFragmentByTag("mordeclick");
        assertNotNull("更多 opened", more);
        JobTestSupport.tap(more.getView(), "加入黑名单");
        JobTestSupport.idle(2000);
        boolean blocked = false;
        String level = "";
        for (com.google.gson.JsonObject r : JobTestSupport.records("BlackUser"))
            if (r.get("UserID").getAsInt() == 1001 && r.get("FocusUserID").getAsInt() == 1002) { blocked = true; level = r.get("Level").getAsString(); }
        assertTrue("the followed user blacklisted " + JobTestSupport.requests(), blocked);
        String shown = ((android.widget.TextView) row.findViewById(io.dcloud.H514D19D6.R.id.tv_center)).getText().toString();
        assertTrue("黑名单 keeps the level 关注的 shows: " + shown + " / " + level, shown.endsWith("高级代练") && level.endsWith(",3"));
    }

    /** 黑名单's list is pulled down where the screen shows it (the 关注的 page beside it has the same ids) and asked for again. */
    @Test
    public void blacklistPullsDown() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserFollowActivity.class));
        phone.idle(3000);
        phone.tap("黑名单");
        phone.idle(2000);
        long asked = JobTestSupport.requests().stream().filter(r -> r.endsWith("BlackUserList")).count();
        phone.swipe(phone.view("bgarefreshlayout"), "down");
        phone.idle(2000);
        assertTrue("黑名单 reloaded " + JobTestSupport.requests(),
                JobTestSupport.requests().stream().filter(r -> r.endsWith("BlackUserList")).count() > asked);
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
        android.view.View fan = JobTestSupport.find(page.getWindow().getDecorView(), "安全中心用户");
        while (!(fan.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) fan = (android.view.View) fan.getParent();
        assertEquals("her level, as her page shows it", "中级代练", ((android.widget.TextView) fan.findViewById(io.dcloud.H514D19D6.R.id.tv_center)).getText().toString());
        JobTestSupport.tap(page.getWindow().getDecorView(), "关注");
        JobTestSupport.idle(3000);
        boolean follows = false;
        for (com.google.gson.JsonObject r : JobTestSupport.records("MyFocus"))
            follows |= r.get("UserID").getAsInt() == 1001 && r.get("focususerid").getAsInt() == 1005;
        assertTrue("followed back " + JobTestSupport.requests(), follows);
        assertTrue("the fan's row turns 已关注", JobTestSupport.texts(page.getWindow().getDecorView()).contains("已关注"));
    }
}
