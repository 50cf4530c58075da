package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.NewDoubleRowAdapter;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Room hall: the hall's first game tab (王者荣耀) lists the open voice rooms of that game. */
@RunWith(BackendRunner.class)
public class RoomHallTest {
    /** Each test's user is in no room yet (the app keeps the room it is in process-wide, in RoomData). */
    @org.junit.Before
    public void inNoRoom() {
        io.dcloud.H514D19D6.activity.doublerow.entity.RoomData.setRoomId("");
    }

    @Test
    public void hallListsRoomsOfTheGame() throws Exception {
        AppLauncher.installManifestProviders();
        JobTestSupport.loginSeededUser();
        NewDoubleRowActivity hall = Robolectric.buildActivity(NewDoubleRowActivity.class).setup().get();
        JobTestSupport.idle(3000);
        RecyclerView rooms = roomList(hall.getWindow().getDecorView());
        assertNotNull("room list on the first tab", rooms);
        rooms.scrollToPosition(1); // the user scrolls past the list header
        JobTestSupport.idle(500);
        java.util.List<String> shown = JobTestSupport.texts(rooms);
        assertTrue("room shown: " + shown, shown.contains("星耀上分车队"));
        assertTrue("room's tier shown", shown.contains("高级代练"));
        assertTrue("rooms laid out as rows", JobTestSupport.shownRows(rooms) > 1);
    }

    /** A locked room (islock 1) asks its password before the room opens: a wrong one is refused with the server's
     *  message and the page stays for another try; the room's password opens the room. */
    @Test
    public void lockedRoomOpensOnlyWithItsPassword() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class));
        phone.idle(3000);
        roomList(phone.top().getWindow().getDecorView()).scrollToPosition(3);   // the user scrolls down to the third room
        phone.idle(500);
        phone.tap("私密车队来打野");
        phone.idle(1500);
        assertTrue("password page: " + phone.top(), phone.top() instanceof io.dcloud.H514D19D6.activity.doublerow.DoubleRowPwdActivity);
        keyIn(phone, "1111");
        assertEquals("房间密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue("page kept for another try", phone.top() instanceof io.dcloud.H514D19D6.activity.doublerow.DoubleRowPwdActivity);
        keyIn(phone, "2580");
        assertTrue("room opened: " + phone.top(), phone.top() instanceof io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2);
        assertEquals("私密车队来打野", ((android.widget.TextView) phone.view("tv_title")).getText().toString());
    }

    /** A room whose team is all seated (钻石互助双排: 双排, its owner and one more) is refused with the server's message;
     *  the hall stays. */
    @Test
    public void fullRoomIsRefused() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class));
        phone.idle(3000);
        roomList(phone.top().getWindow().getDecorView()).scrollToPosition(2);   // the user scrolls down to the second room
        phone.idle(500);
        phone.tap("钻石互助双排");
        phone.idle(2000);
        assertEquals("房间已满", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue("hall kept: " + phone.top(), phone.top() instanceof NewDoubleRowActivity);
    }

    /** The hall's filter (筛选) by tier: the list then holds only the rooms that ask for it, in place of the whole list. */
    @Test
    public void filterByTierKeepsItsRooms() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class));
        phone.idle(3000);
        phone.view("txt_sx").performClick();
        phone.idle(1500);
        phone.tap("星耀");
        phone.idle(400);
        phone.view("tv_sure").performClick();
        phone.idle(2000);
        java.util.List<String> shown = JobTestSupport.texts(roomList(phone.top().getWindow().getDecorView()));
        assertTrue("星耀 room shown: " + shown, shown.contains("星耀上分车队"));
        assertFalse("钻石 room left out: " + shown, shown.contains("钻石互助双排"));
        assertFalse("最强王者 room left out: " + shown, shown.contains("私密车队来打野"));
    }

    /** 一键匹配: quick match finds an open room with a free seat (doubleRoomTwo/GoChatRoomQuickly1), and 加入房间 enters it. */
    @Test
    public void quickMatchEntersAnOpenRoom() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class));
        phone.idle(3000);
        phone.view("iv_screen").performClick();
        phone.idle(2000);
        phone.view("bt_match").performClick();
        phone.idle(8000);
        assertEquals("加入房间", ((android.widget.TextView) phone.view("bt_1")).getText().toString());
        phone.view("bt_1").performClick();
        phone.idle(3000);
        assertTrue("room opened: " + phone.top(), phone.top() instanceof io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2);
        assertEquals("星耀上分车队", ((android.widget.TextView) phone.view("tv_title")).getText().toString());
        phone.back();   // the user leaves the room again: 确定 on 确定要退出房间吗？
        phone.idle(1000);
        phone.view("tv_cancel").performClick();
        phone.idle(2000);
        assertEquals("退出房间成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** 拒绝 on a found room ends the match: the filters can be changed again, and the next 立即匹配 asks the server anew. */
    @Test
    public void refusedMatchCanBeRunAgain() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class));
        phone.idle(3000);
        phone.view("iv_screen").performClick();
        phone.idle(2000);
        phone.view("bt_match").performClick();
        phone.idle(8000);
        phone.view("bt_2").performClick();   // 拒绝
        phone.idle(1000);
        assertTrue("the zone can be picked again", phone.top().findViewById(io.dcloud.H514D19D6.R.id.tv_zone).isShown());
        int asked = (int) JobTestSupport.requests().stream().filter(r -> r.contains("GoChatRoomQuickly")).count();
        phone.view("bt_match").performClick();
        phone.idle(1500);
        assertTrue("a new match request", JobTestSupport.requests().stream().filter(r -> r.contains("GoChatRoomQuickly")).count() > asked);
    }

    /** The hall's 组队 tab (open by doubleRoomTwo/GetTeamSwitch) lists the open team-up posts, newest first. */
    @Test
    public void teamTabListsPosts() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class));
        phone.idle(3000);
        phone.view("txt2").performClick();
        phone.idle(2000);
        assertTrue("发布 shown on the tab, not only in the bar that shows once the list scrolls", phone.view("but_im").isShown());
        java.util.List<String> shown = JobTestSupport.texts(phone.top().getWindow().getDecorView());
        assertTrue("posts shown: " + shown, shown.contains("微信星耀以下来个打野、中单") && shown.contains("QQ钻石以下来个游走"));
        assertTrue("newest first", shown.indexOf("微信星耀以下来个打野、中单") < shown.indexOf("QQ钻石以下来个游走"));
        assertTrue("others' posts open with 查看: " + shown, shown.contains("查看"));
        View row = JobTestSupport.find(phone.top().getWindow().getDecorView(), "微信星耀以下来个打野、中单");
        while (row.findViewById(io.dcloud.H514D19D6.R.id.iv_user_img) == null) row = (View) row.getParent();
        row.findViewById(io.dcloud.H514D19D6.R.id.iv_user_img).performClick();   // 分享口令: the poster's page
        phone.idle(3000);
        assertEquals("号主甲", ((android.widget.TextView) phone.top().findViewById(io.dcloud.H514D19D6.R.id.tv_user_name)).getText().toString());
    }

    /** 查看 on a post asking a higher trainer level than the user's (号主甲's asks 高级, the user is 初级) is refused with a
     *  hint, and the loading spinner goes away again. */
    @Test
    public void viewingAPostAboveTheUsersLevelIsRefused() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class));
        phone.idle(3000);
        phone.view("txt2").performClick();
        phone.idle(2000);
        View row = JobTestSupport.find(phone.top().getWindow().getDecorView(), "微信星耀以下来个打野、中单");
        while (row.findViewById(io.dcloud.H514D19D6.R.id.txt_title3) == null) row = (View) row.getParent();
        row.findViewById(io.dcloud.H514D19D6.R.id.txt_title3).performClick();   // 查看
        phone.idle(2000);
        assertEquals("代练等级不够无法查看", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            androidx.fragment.app.Fragment loading = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag("loading") : null;
            assertTrue("loading spinner gone", loading == null || !loading.isAdded());
        }
    }

    /** A room number copied from the game opens 发布组队 with it: 选择地区 offers the tiers, and the post published shows
     *  first as the user's own (我的组队), the others' with 查看. */
    @Test
    public void publishedPostShowsAsOwn() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class)
                .putExtra("gameid", 107).putExtra("roomnm", "778899"));
        phone.idle(4000);
        phone.view("linealayout3").performClick();   // 选择地区
        phone.idle(2000);
        for (String option : new String[]{"QQ", "钻石", "来个打野"}) phone.tap(option);
        phone.view("tv_reset").performClick();       // 确定
        phone.idle(500);
        Thread.sleep(400);
        phone.view("tv_reset").performClick();       // 发布
        phone.idle(3000);
        phone.tap("王者荣耀");
        phone.idle(2000);
        java.util.List<String> shown = JobTestSupport.texts(phone.top().getWindow().getDecorView());
        assertTrue("own post first: " + shown, shown.indexOf("QQ钻石以下来个打野") >= 0
                && shown.indexOf("QQ钻石以下来个打野") < shown.indexOf("我的组队") && shown.indexOf("我的组队") < shown.indexOf("查看"));
    }

    /** 搜索 finds rooms by a word of their name as well as by their number. */
    @Test
    public void searchFindsRoomByName() throws Exception {
        launcher.Phone phone = new launcher.Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewDoubleRowActivity.class));
        phone.idle(3000);
        phone.tap("搜索");
        phone.idle(1500);
        ((android.widget.TextView) phone.view("edit_1")).setText("钻石");
        phone.idle(2000);
        java.util.List<String> shown = JobTestSupport.texts(phone.top().getWindow().getDecorView());
        assertTrue("room found by name: " + shown, shown.contains("钻石互助双排"));
        assertFalse("others left out: " + shown, shown.contains("星耀上分车队"));
    }

    private static void keyIn(launcher.Phone phone, String digits) throws Exception {
        for (int i = 0; i < 4; i++) ((android.widget.TextView) phone.view("et" + (i + 1))).setText(digits.substring(i, i + 1));
        phone.view("bt_ok").performClick();
        phone.idle(3000);
    }

    /** The first (visible) page's room list. */
    private static RecyclerView roomList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof NewDoubleRowAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView hit = roomList(((ViewGroup) v).getChildAt(i));
                if (hit != null) return hit;
            }
        return null;
    }
}
