/*
 * Drives the follow, fans and blacklist screens against the test backend and checks both what they
 * display and what the backend ends up storing. Each test logs in the seeded user, opens a screen
 * either by building it with Robolectric or through launcher.Phone, and waits with idle or
 * idleUntil for its asynchronous loads. It then acts on views found by their text or id.
 * Assertions read shown texts through JobTestSupport.texts, stored rows through records, and the
 * request log through requests, so an action is checked on screen and at the backend. Some tests
 * seed rows with put before the screen starts, so its first load already sees them.
 */
package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import io.dcloud.H514D19D6.activity.user.follow.UserFollowActivity;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Follow, fans, blacklist: the follow page lists the users the logged-in user follows; a row's 更多 blacklists one. */
@RunWith(BackendRunner.class)
public class FollowListTest {
    /**
     * Blacklists the followed user from his row's 更多 menu, then requires a BlackUser record for
     * the pair 1001 → 1002 whose Level agrees with the level that row displayed.
     */
    @Test
    public void followPageListsFollowedUsers() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        UserFollowActivity page = Robolectric.buildActivity(UserFollowActivity.class).setup().get();
        // Gives the follow list's request time to return and be bound before any row is searched
        // for.
        JobTestSupport.idle(3000);
        assertTrue("followed user shown", JobTestSupport.texts(page.getWindow().getDecorView()).contains("关注的大神"));
        // find returns the view holding the text; the loop below climbs from it to the direct
        // child of the RecyclerView, so row is the whole item view holding ll_more and tv_center.
        android.view.View row = JobTestSupport.find(page.getWindow().getDecorView(), "关注的大神");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        // row.getParent() is now the RecyclerView itself, and at least one of its rows must be
        // laid out.
        assertTrue("follow rows laid out", JobTestSupport.shownRows((android.view.ViewGroup) row.getParent()) > 0);
        row.findViewById(io.dcloud.H514D19D6.R.id.ll_more).performClick();   // 更多 → 加入黑名单
        JobTestSupport.idle(1000);
        // The menu lives in a child fragment manager, so each top-level fragment's children are
        // searched by the tag "mordeclick"; the null check keeps the first match from being
        // overwritten by a later fragment's null.
        androidx.fragment.app.Fragment more = null;   // shown by the list's fragment
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
            if (more == null) more = f.getChildFragmentManager().findFragmentByTag("mordeclick");
        assertNotNull("更多 opened", more);
        JobTestSupport.tap(more.getView(), "加入黑名单");
        JobTestSupport.idle(2000);
        boolean blocked = false;
        String level = "";
        // Scans every BlackUser record; a matching pair sets blocked and keeps its Level, and if
        // several match, the last one's Level is the one kept.
        for (com.google.gson.JsonObject r : JobTestSupport.records("BlackUser"))
            if (r.get("UserID").getAsInt() == 1001 && r.get("FocusUserID").getAsInt() == 1002) { blocked = true; level = r.get("Level").getAsString(); }
        assertTrue("the followed user blacklisted " + JobTestSupport.requests(), blocked);
        String shown = ((android.widget.TextView) row.findViewById(io.dcloud.H514D19D6.R.id.tv_center)).getText().toString();
        // Both halves must hold: the row's tv_center ends with 高级代练 and the stored level ends with
        // ",3"; a stored value shaped like "0,无,3" passes the second check.
        assertTrue("黑名单 keeps the level 关注的 shows: " + shown + " / " + level, shown.endsWith("高级代练") && level.endsWith(",3"));
    }

    /** 关注的's search: the keyboard's search key on the one followed user's name opens his page once; one 返回 leaves it. */
    @Test
    public void searchKeyOpensTheFoundUserOnce() throws Exception {
        // The search key must open the found user's page exactly once: a second copy stacked on
        // top would still be AcceptanceCodeListAc after one back, failing the last assertion.
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(".activity.user.follow.FollowSearchActivity");
        phone.idle(1500);
        phone.click("et_search");
        phone.input("关注的大神");
        phone.enter();
        phone.idle(3000);
        // Only the simple class name of the top activity is compared.
        assertEquals("AcceptanceCodeListAc", phone.top().getClass().getSimpleName());
        phone.back();
        phone.idle(1500);
        assertEquals("FollowSearchActivity", phone.top().getClass().getSimpleName());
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
        // The number of BlackUserList requests so far is the baseline; the pull-down passes only
        // if it adds at least one more.
        long asked = JobTestSupport.requests().stream().filter(r -> r.endsWith("BlackUserList")).count();
        // Swiping down on the refresh layout that phone.view resolves is what triggers the reload.
        phone.swipe(phone.view("bgarefreshlayout"), "down");
        phone.idle(2000);
        assertTrue("黑名单 reloaded " + JobTestSupport.requests(),
                JobTestSupport.requests().stream().filter(r -> r.endsWith("BlackUserList")).count() > asked);
    }

    /** 代练记录 from a blacklisted user's row (号主甲) lists only the orders between the user and him: 我发布的 those he
     *  took, 我接手的 those he published. */
    @Test
    public void trainingRecordListsOrdersWithThatUser() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        // Exactly one blacklisted user, 1002 named 号主甲, is seeded before the screen opens, so the
        // blacklist tab's first load lists him.
        JobTestSupport.put("BlackUser", "[{\"ID\": 2, \"UserID\": 1001, \"FocusUserID\": 1002, \"MemberUserID\": 1002, \"NickName\": \"号主甲\", \"Level\": \"0,无,3\"}]");
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), UserFollowActivity.class));
        phone.idle(2000);
        phone.tap("黑名单");
        // Polls for up to 10 s until the name shows, because the tab's list loads asynchronously.
        JobTestSupport.idleUntil(() -> JobTestSupport.texts(phone.top().getWindow().getDecorView()).contains("号主甲"), 10000);
        phone.idle(1500);
        android.view.View row = JobTestSupport.find(phone.top().getWindow().getDecorView(), "号主甲");
        // The training-record button is looked up in the name's parent, the layout that holds
        // both.
        phone.touch(((android.view.View) row.getParent()).findViewById(io.dcloud.H514D19D6.R.id.tv_training_record));
        // Matches a text by its ending, so a shown title with leading text still counts.
        java.util.function.Function<String, Boolean> shown = t -> JobTestSupport.texts(phone.top().getWindow().getDecorView()).stream().anyMatch(x -> x.endsWith(t));
        JobTestSupport.idleUntil(() -> shown.apply("星耀一到王者"), 10000);
        // The order he took must show, while the two others must not.
        assertTrue("我发布的: the order 号主甲 took, no other", shown.apply("星耀一到王者") && !shown.apply("钻石一到星耀一") && !shown.apply("钻石三到钻石一"));
        phone.click("rc_top");
        phone.idle(1500);
        // After rc_top is clicked, the 我接手的 tab is chosen; its list must hold the orders he
        // published and drop the one from 我发布的.
        phone.tap("我接手的");
        JobTestSupport.idleUntil(() -> shown.apply("铂金一到钻石一"), 10000);
        assertTrue("我接手的: the orders 号主甲 published", shown.apply("铂金一到钻石一") && shown.apply("星耀三到星耀一") && !shown.apply("星耀一到王者"));
    }

    /** 代练记录 with 12 orders taken by 号主甲: the list's next page adds its orders to the first page's ten. */
    @Test
    public void trainingRecordNextPageKeepsTheFirst() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        // Builds 12 orders for i = 10 to 21, a comma before each but the first, titled 记录单10 to
        // 记录单21, all created by 1001 and taken by 1002.
        StringBuilder orders = new StringBuilder("[");
        for (int i = 10; i < 22; i++)
            orders.append(i > 10 ? "," : "").append("{\"SerialNo\": \"202403010000").append(i).append("\", \"Title\": \"记录单").append(i)
                    .append("\", \"Price\": \"50\", \"Status\": 13, \"CancelStatus\": 0, \"CreateUserID\": 1001, \"Create\": \"测试用户\", \"CreateUserName\": \"测试用户\", ")
                    .append("\"AcceptUserID\": 1002, \"AcceptUID\": \"USR1002\", \"AcceptUserName\": \"号主甲\", \"CreateDate\": \"2024-03-01 10:").append(i).append(":00\", ")
                    .append("\"StartDate\": \"2024-03-01 11:00:00\", \"Actor\": \"内部号\", \"LeaveTime\": \"10小时\", \"EndDate\": \"\", \"IsPub\": 0, \"GameID\": \"107\", \"Game\": \"王者荣耀\", ")
                    .append("\"Zone\": \"安卓WX\", \"Server\": \"默认服\", \"ZoneServerID\": \"107103117095600\", \"Ensure1\": \"10\", \"Ensure2\": \"10\", \"Ensure\": \"20\", ")
                    .append("\"TimeLimit\": 24, \"SettleHour\": \"24\", \"OrderType\": 0, \"Tags\": \"\", \"LevelType2\": \"\", \"PolicySerialNo\": \"\"}");
        JobTestSupport.put("LevelOrder", orders.append("]").toString());
        // Opens the record page directly with FocusUserID 1002 instead of reaching it from a row.
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.user.follow.TrainingRecordActivity.class)
                .putExtra("FocusUserID", 1002));
        // Waits until 记录单21 is shown, so the first page has been bound before scrolling.
        JobTestSupport.idleUntil(() -> JobTestSupport.texts(phone.top().getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("记录单21")), 10000);
        phone.idle(1500);
        androidx.recyclerview.widget.RecyclerView list = phone.top().findViewById(io.dcloud.H514D19D6.R.id.recycleview);
        // While only the first page is in, the adapter counts 11 items (ten orders plus one more
        // item); the loop swipes up, at most 20 times, until that count changes.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() == 11; i++) {   // down to the list's end
            phone.swipe(phone.view("recycleview"), "up");
            phone.idle(1000);
        }
        phone.idle(3000);
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Reads titles from the adapter's lists field, casting each item to LevelOrderListBean.
        for (Object o : ((io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter<?>) list.getAdapter()).lists)
            titles.add(((io.dcloud.H514D19D6.activity.order.entity.LevelOrderList.LevelOrderListBean) o).getTitle());
        // Both ends of the series, 记录单10 and 记录单21, must be present, so the next page was appended
        // rather than replacing the first.
        assertTrue("the first page's orders stay beside the next page's: " + titles, titles.contains("记录单21") && titles.contains("记录单10"));
    }

    /** 代练记录 from a fan's row (号主甲, following the user) lists the orders between the user and him, not the user's own. */
    @Test
    public void fanTrainingRecordListsOrdersWithThatFan() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        // A MyFocus row with UserID 1002 and focususerid 1001 is seeded, making 1002 a follower of
        // the logged-in user.
        JobTestSupport.put("MyFocus", "[{\"UserID\": 1002, \"focususerid\": 1001, \"nickname\": \"测试用户\", \"gameid\": 107, \"stamp\": 1704420000}]");
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), io.dcloud.H514D19D6.activity.user.follow.BeNoticedAc.class));
        JobTestSupport.idleUntil(() -> JobTestSupport.find(phone.top().getWindow().getDecorView(), "号主甲") != null, 10000);
        phone.idle(1500);
        android.view.View row = JobTestSupport.find(phone.top().getWindow().getDecorView(), "号主甲");
        phone.touch(((android.view.View) row.getParent()).findViewById(io.dcloud.H514D19D6.R.id.tv_training_record));
        java.util.function.Function<String, Boolean> shown = t -> JobTestSupport.texts(phone.top().getWindow().getDecorView()).stream().anyMatch(x -> x.endsWith(t));
        JobTestSupport.idleUntil(() -> shown.apply("星耀一到王者"), 10000);
        // Only the order between the two users may show, not one of the user's own.
        assertTrue("我发布的: the order 号主甲 took, no other", shown.apply("星耀一到王者") && !shown.apply("钻石一到星耀一"));
    }

    /**
     * Checks the seeded fans, one fan's level, following a fan back (a MyFocus row 1001 → 1005),
     * the row turning to 已关注, and the followed fan's game and level on the follow page.
     */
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
        // A fresh follow page is built so its first load includes the user just followed back.
        UserFollowActivity mine = Robolectric.buildActivity(UserFollowActivity.class).setup().get();
        JobTestSupport.idleUntil(() -> JobTestSupport.find(mine.getWindow().getDecorView(), "找回密码用户") != null, 10000);
        android.view.View him = JobTestSupport.find(mine.getWindow().getDecorView(), "找回密码用户");
        while (him.findViewById(io.dcloud.H514D19D6.R.id.tv_center) == null) him = (android.view.View) him.getParent();
        // The expected text has a tab between the game name and the level.
        assertEquals("the followed fan's game, as his page shows it", "王者荣耀\t初级代练",
                ((android.widget.TextView) him.findViewById(io.dcloud.H514D19D6.R.id.tv_center)).getText().toString());
    }
}
