package io.dcloud.H514D19D6.jobs;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowChatActivity2;
import launcher.AppLauncher;
import launcher.BackendRunner;
import launcher.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Voice room: a text typed into the room's input bar shows in the room's message list. */
@RunWith(BackendRunner.class)
public class VoiceRoomTest {
    @Test
    public void sentTextShowsInTheRoom() throws Exception {
        DoubleRowChatActivity2 room = enterRoom();
        Dialog input = typeAndSend(room, "大家好，开黑吗");
        assertTrue("input bar shown: " + input, input instanceof io.dcloud.charroom.view.InputTextMsgDialog);
        RecyclerView list = (RecyclerView) room.findViewById(R.id.rcycleview);
        assertTrue("messages laid out as rows", JobTestSupport.shownRows(list) > 0);
        java.util.List<String> shown = JobTestSupport.texts(list);
        assertTrue("message shown in the room: " + shown, String.join("|", shown).contains("大家好，开黑吗"));
    }

    /** A user who is no room manager (doubleRoomTwo/ChatRoomManager counts none) takes a seat on entering: the seats show
     *  the user's name, the owner's place the owner's. */
    @Test
    public void enteringUserTakesASeat() throws Exception {
        Phone.installManifestProviders();
        JobTestSupport.signIn("{\"UserID\":1001,\"UID\":\"USR1001\",\"LoginID\":\"13800000001\",\"NickName\":\"测试用户\","
                + "\"Token\":\"seedtoken1001\",\"WangYiAccId\":\"1001\",\"WangYiToken\":\"seedimtoken1001\"}");
        // the IM login with the user's IM token (ChatInitPresenter.login; the app has no caller of it yet): the room's
        // chat-room entry needs it
        io.dcloud.charroom.presenter.ChatInitPresenter im = new io.dcloud.charroom.presenter.ChatInitPresenter();
        im.initSdk();
        im.login();
        JobTestSupport.idle(500);
        DoubleRowChatActivity2 room = enterRoom();
        RecyclerView seats = (RecyclerView) room.findViewById(R.id.recy_user);
        seats.measure(0, 0);
        seats.layout(0, 0, 1080, 600);
        assertTrue("the user on a seat: " + JobTestSupport.texts(seats), JobTestSupport.texts(seats).contains("测试用户"));
        assertEquals("the room's owner in the owner's place", "号主甲",
                ((android.widget.TextView) room.findViewById(R.id.tv_fz_nick_name)).getText().toString());
    }

    /** Tapping the owner's avatar opens the user card (doubleRoomTwo/GetRoomMemberInfoByUserID, then IsUserFocus) with the
     *  owner's name and followers. */
    @Test
    public void tappingOwnerOpensUserCard() throws Exception {
        DoubleRowChatActivity2 room = enterRoom("20001");
        androidx.fragment.app.DialogFragment card = userCard(room);
        assertEquals("号主甲", ((android.widget.TextView) card.getView().findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("被关注数: 8", ((android.widget.TextView) card.getView().findViewById(R.id.tv_focus_num)).getText().toString());
    }

    /** The user follows another room's owner from the user card (revision/FocusNew); the card opened again shows 已关注
     *  and one follower more. */
    @Test
    public void followingFromUserCardShowsOnReopen() throws Exception {
        DoubleRowChatActivity2 room = enterRoom("20003");
        androidx.fragment.app.DialogFragment card = userCard(room);
        assertEquals("号主丙", ((android.widget.TextView) card.getView().findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("被关注数: 3", ((android.widget.TextView) card.getView().findViewById(R.id.tv_focus_num)).getText().toString());
        android.widget.TextView follow = (android.widget.TextView) card.getView().findViewById(R.id.tv_focus_on);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        JobTestSupport.idle(1500);
        card.dismiss();
        JobTestSupport.idle(500);
        card = userCard(room);
        assertEquals("已关注", ((android.widget.TextView) card.getView().findViewById(R.id.tv_focus_on)).getText().toString());
        assertEquals("被关注数: 4", ((android.widget.TextView) card.getView().findViewById(R.id.tv_focus_num)).getText().toString());
    }

    /** 推荐 in the room opens the recommended orders (doubleRoomTwo/GetOrganizeLevelOrderList): the game's orders of the
     *  hall, those still waiting for a taker. */
    @Test
    public void recommendShowsTheGamesOrders() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DoubleRowChatActivity2.class).putExtra("type", "0")
                .putExtra("gameId", "107").putExtra("roomId", "20001"));
        phone.idle(3000);
        phone.view("ll_order").performClick();
        phone.idle(3000);
        assertTrue("recommended orders page: " + phone.top(), phone.top() instanceof io.dcloud.H514D19D6.activity.doublerow.DoubleRecommendListActivity);
        java.util.List<String> shown = new java.util.ArrayList<>();                // every row of the list, on screen or below
        RecyclerView list = phone.top().findViewById(R.id.recycleview);
        for (io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRecommendModel.ResultDTO row
                : ((io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRecommendOrderListAdapter) list.getAdapter()).getLists()) shown.add(row.getTitle());
        assertTrue("orders shown: " + shown, shown.contains("钻石一到星耀一") && shown.contains("黄金一到铂金三")
                && !shown.contains("铂金一到钻石一") && !shown.contains("星耀一到王者"));   // 代练中 and 待验收 ones are not
    }

    /** 结算 in the room lists the roles of the user's unfinished orders of the game (doubleRoomTwo/GetOrderActor). */
    @Test
    public void settleListsTheUsersRoles() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DoubleRowChatActivity2.class).putExtra("type", "0")
                .putExtra("gameId", "107").putExtra("roomId", "20001"));
        phone.idle(3000);
        phone.view("ll_js").performClick();
        phone.idle(2000);
        java.util.function.BiFunction<com.google.gson.JsonObject, String, String> v = (o, k) -> String.valueOf(o.get(k)).replace("\"", "");
        long mine = JobTestSupport.records("LevelOrder").stream().filter(o -> "107".equals(v.apply(o, "GameID"))
                && ("1001".equals(v.apply(o, "CreateUserID")) || "1001".equals(v.apply(o, "AcceptUserID")))
                && !java.util.Arrays.asList("17", "18").contains(v.apply(o, "Status"))).count();
        assertTrue("the user has orders of the game", mine > 0);
        assertEquals("共" + mine + "个角色", ((android.widget.TextView) phone.view("tv_js")).getText().toString());
        assertNotNull("a role shown", JobTestSupport.find(phone.view("tv_js").getRootView(), "测试号二"));
    }

    /** 礼物 in the room lists the room's gifts (doubleRoomTwo/GetGiftList); a rose given to the owner takes its 10 diamonds
     *  (doubleRoomTwo/GiveAwayGifts) and the room tells it (the giver, the owner, the gift). */
    @Test
    public void giftGivenTakesItsDiamonds() throws Exception {
        DoubleRowChatActivity2 room = enterRoom("20001");
        long before = diamonds();
        android.view.View gifts = giveGift(room, "玫瑰");
        assertEquals("diamonds taken", before - 10, diamonds());
        assertFalse("gift panel closed", gifts.isShown());
        RecyclerView lines = (RecyclerView) room.findViewById(R.id.rcycleview);
        lines.measure(0, 0);
        lines.layout(0, 0, 720, 1200);
        assertTrue("the room tells it: " + JobTestSupport.texts(lines), JobTestSupport.texts(lines).stream().anyMatch(t -> t.endsWith("赠送 号主甲 玫瑰")));
    }

    /** A gift dearer than the diamonds held (跑车, 500, with at most the seed's 100) is refused with the server's message;
     *  nothing is taken and the gift panel stays. */
    @Test
    public void giftDearerThanTheDiamondsHeldIsRefused() throws Exception {
        DoubleRowChatActivity2 room = enterRoom("20001");
        long before = diamonds();
        android.view.View gifts = giveGift(room, "跑车");
        assertEquals("钻石余额不足，请先充值", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, diamonds());
        assertTrue("gift panel kept", gifts.isShown());
    }

    /** A free gift (小心心) goes one at a time: 99 picked from the count list is refused with a hint and the count stays 1. */
    @Test
    public void freeGiftCountStaysOne() throws Exception {
        DoubleRowChatActivity2 room = enterRoom("20001");
        room.findViewById(R.id.iv_gift).performClick();
        JobTestSupport.idle(3000);
        android.view.View panel = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.activity.doublerow.dialog.GiftDialog && f.isAdded())
                .findFirst().orElseThrow(() -> new AssertionError("gift panel shown")).getView();
        android.view.View free = panel.findViewById(R.id.tv_free_name);               // 小心心's label: its free times
        while (!free.hasOnClickListeners()) free = (android.view.View) free.getParent();
        free.performClick();
        JobTestSupport.idle(400);
        panel.findViewById(R.id.ll_num).performClick();
        JobTestSupport.idle(400);
        JobTestSupport.tap(panel, "99");
        JobTestSupport.idle(400);
        assertEquals("免费礼物一次最多只能送一个", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((android.widget.TextView) panel.findViewById(R.id.tv_num)).getText().toString());
    }

    /** A one-time GIF in the room (as a gift's effect plays) tells its listener when it has played, with the room's
     *  loader and with the app's. */
    @Test
    public void oneTimeGifTellsItsEnd() throws Exception {
        DoubleRowChatActivity2 room = enterRoom();
        java.io.File gif = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "once.gif");
        java.nio.file.Files.write(gif.toPath(), java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));
        android.widget.ImageView roomGif = new android.widget.ImageView(room), appGif = new android.widget.ImageView(room);
        android.view.ViewGroup content = room.findViewById(android.R.id.content);
        content.addView(roomGif, 100, 100);
        content.addView(appGif, 100, 100);
        boolean[] ended = new boolean[2];
        com.jalrifen.jcroom.utlis.ImageLoadUtils.loadOneTimeGif(room, gif, roomGif, () -> ended[0] = true);
        io.dcloud.H514D19D6.utils.ImageLoaderUtil.loadOneTimeGif(room, gif, appGif, () -> ended[1] = true);
        JobTestSupport.idleUntil(() -> ended[0] && ended[1], 5000);
        assertTrue("the room's loader told the end", ended[0]);
        assertTrue("the app's loader told the end", ended[1]);
    }

    /** A 英雄联盟手游 room in its second mode (roommode 2, 峡谷之巅) names that mode in the marquee. */
    @Test
    public void marqueeNamesTheRoomsMode() throws Exception {
        String marquee = lolRoomMarquee();
        assertTrue("mode shown: " + marquee, marquee.contains("峡谷之巅"));
    }

    /** Its requirements 社恐不开麦 and 心态稳素质局 (codes 1 and 7) show once each, in the list's order. */
    @Test
    public void marqueeNamesEachRequirementOnce() throws Exception {
        String marquee = lolRoomMarquee();
        assertTrue("requirements shown: " + marquee, marquee.endsWith("、社恐不开麦/心态稳素质局"));
    }

    /** The marquee of a room of 英雄联盟手游 (game 156) whose owner chose 峡谷之巅 (roommode 2) and the requirements
     *  社恐不开麦 and 心态稳素质局 (require "1/7"), as the user entering it reads it. */
    private static String lolRoomMarquee() throws Exception {
        return roomMarquee(20004, "156", "{\"id\":20004,\"userid\":1007,\"wangyiroomid\":30004,\"gameid\":156,\"zoneserverid\":\"1\","
                + "\"zoneservername\":\"英雄联盟手游/QQ区\",\"title\":\"峡谷之巅上分\",\"type\":\"1\",\"roommode\":2,\"rankcount\":\"2\","
                + "\"segments\":\"3\",\"nickname\":\"号主丙\",\"islock\":0,\"require\":\"1/7\",\"positions\":\"0\",\"stamp\":1704254400,"
                + "\"RoomMembers\":[{\"UserID\":1007,\"IsLock\":0,\"IconUrl\":\"\",\"Sort\":0}]}");
    }

    /** The marquee of the room with this id and game, as the user entering it reads it; the room (its ChatRoom record)
     *  is put in the stand-in the first time. */
    private static String roomMarquee(int id, String gameId, String room) throws Exception {
        if (JobTestSupport.records("ChatRoom").stream().noneMatch(r -> r.get("id").getAsInt() == id))
            JobTestSupport.put("ChatRoom", "[" + room + "]");
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DoubleRowChatActivity2.class).putExtra("type", "0")
                .putExtra("gameId", gameId).putExtra("roomId", "" + id));
        phone.idle(3000);
        return ((android.widget.TextView) phone.view("tv_scrollView")).getText().toString();
    }

    /** A 英雄联盟 room (game 100) saved with the zone 不限 (zoneserverid "0") still shows its mode, people, segment and
     *  requirement in the marquee, without a zone. */
    @Test
    public void marqueeOfARoomInAnyZoneNamesTheRest() throws Exception {
        String marquee = roomMarquee(20100, "100", "{\"id\":20100,\"userid\":1007,\"wangyiroomid\":30100,\"gameid\":100,\"zoneserverid\":\"0\","
                + "\"zoneservername\":\"\",\"title\":\"不限区上分\",\"type\":\"1\",\"roommode\":1,\"rankcount\":\"2\",\"segments\":\"3\","
                + "\"nickname\":\"号主丙\",\"islock\":0,\"require\":\"1\",\"positions\":\"0\",\"stamp\":1704254400,"
                + "\"RoomMembers\":[{\"UserID\":1007,\"IsLock\":0,\"IconUrl\":\"\",\"Sort\":0}]}");
        assertEquals("房主想找 : 单双排、双排、白银、社恐不开麦", marquee);
    }

    /** A room gone before its details load (no such room): the sound and mic buttons do nothing, and the room stays. */
    @Test
    public void soundAndMicWaitForTheRoom() throws Exception {
        DoubleRowChatActivity2 room = enterRoom("29999");
        room.findViewById(R.id.room_sound_1).performClick();
        room.findViewById(R.id.iv_room_mic).performClick();
        JobTestSupport.idle(500);
        assertFalse(room.isFinishing());
    }

    /** The user opens 礼物, picks the owner and the gift and taps 赠送; returns the gift panel's view. */
    private static android.view.View giveGift(DoubleRowChatActivity2 room, String gift) throws Exception {
        room.findViewById(R.id.iv_gift).performClick();
        JobTestSupport.idle(3000);
        android.view.View panel = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.activity.doublerow.dialog.GiftDialog && f.isAdded())
                .findFirst().orElseThrow(() -> new AssertionError("gift panel shown")).getView();
        JobTestSupport.tap(panel, "房主");
        JobTestSupport.idle(400);
        JobTestSupport.tap(panel, gift);
        JobTestSupport.idle(400);
        panel.findViewById(R.id.tv_send).performClick();
        JobTestSupport.idle(2000);
        return panel;
    }

    /** The seeded user's diamonds (UserDiamond's DiamondBal) as the stand-in holds them. */
    private static long diamonds() throws Exception {
        return JobTestSupport.records("UserDiamond").stream().filter(r -> r.get("UserId").getAsInt() == 1001)
                .findFirst().get().get("DiamondBal").getAsLong();
    }

    private static androidx.fragment.app.DialogFragment userCard(DoubleRowChatActivity2 room) throws Exception {
        room.findViewById(R.id.iv_fz_head).performClick();
        JobTestSupport.idle(1500);
        androidx.fragment.app.Fragment card = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof io.dcloud.H514D19D6.activity.doublerow.dialog.ChartUserInfoPop && f.isAdded()).findFirst().orElse(null);
        assertNotNull("user card shown", card);
        return (androidx.fragment.app.DialogFragment) card;
    }

    /** 创建房间: back on the settings with the name empty is refused with a hint and the settings stay; the name typed
     *  then and the back key create the room with it. */
    @Test
    public void backKeyCreatesTheRoomAfterAnEmptyNameWasRefused() throws Exception {
        Phone phone = newRoomSettings();
        ((EditText) phone.view("et_room_name")).setText("");
        phone.view("iv_back").performClick();
        phone.idle(500);
        assertEquals("请输入房间名称", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) phone.view("et_room_name")).setText("周末上分");
        phone.back();
        JobTestSupport.idleUntil(() -> "周末上分".equals(((android.widget.TextView) phone.view("tv_title")).getText().toString()), 5000);
        assertEquals("周末上分", ((android.widget.TextView) phone.view("tv_title")).getText().toString());
    }

    /** A room created by the back key on its settings: the settings do not show again when the user leaves the app and
     *  comes back to the room (where a second back would create a second room). */
    @Test
    public void closedSettingsStayClosedWhenTheRoomComesBack() throws Exception {
        Phone phone = newRoomSettings();
        ((EditText) phone.view("et_room_name")).setText("周末上分");
        phone.back();
        JobTestSupport.idleUntil(() -> "周末上分".equals(((android.widget.TextView) phone.view("tv_title")).getText().toString()), 5000);
        phone.home();
        phone.start((String) null);
        phone.idle(1000);
        for (android.view.View window : phone.roots())
            assertNull("settings shown again", JobTestSupport.find(window, "创建房间"));
    }

    /** The signed-in user taps 创建房间 in the hall (王者荣耀): the room screen opens with the new room's settings. */
    private static Phone newRoomSettings() throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        io.dcloud.H514D19D6.activity.doublerow.entity.RoomData.setRoomId("");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DoubleRowChatActivity2.class).putExtra("type", "1")
                .putExtra("gameId", "107"));
        phone.idle(3000);
        return phone;
    }

    /** An empty text is refused with a hint and nothing is added to the room's list. */
    @Test
    public void emptyTextIsRefused() throws Exception {
        DoubleRowChatActivity2 room = enterRoom();
        int before = ((RecyclerView) room.findViewById(R.id.rcycleview)).getAdapter().getItemCount();
        typeAndSend(room, "   ");
        assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, ((RecyclerView) room.findViewById(R.id.rcycleview)).getAdapter().getItemCount());
    }

    private static Dialog typeAndSend(DoubleRowChatActivity2 room, String text) throws Exception {
        room.findViewById(R.id.tv_set_msg).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue("input bar shown: " + input, input instanceof io.dcloud.charroom.view.InputTextMsgDialog && input.isShowing());
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.confirm_btn).performClick();
        JobTestSupport.idle(1500);
        return input;
    }

    private static DoubleRowChatActivity2 enterRoom() throws Exception {
        return enterRoom("20001");
    }

    /** The signed-in user opens the room; the phone binds the room's service as the system does. */
    private static DoubleRowChatActivity2 enterRoom(String roomId) throws Exception {
        Phone phone = new Phone();
        JobTestSupport.loginSeededUser();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DoubleRowChatActivity2.class).putExtra("type", "0")
                .putExtra("gameId", "107").putExtra("roomId", roomId);
        DoubleRowChatActivity2 room = (DoubleRowChatActivity2) phone.start(in);
        phone.idle(3000);
        return room;
    }
}
