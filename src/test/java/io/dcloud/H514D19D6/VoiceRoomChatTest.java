/*
 * Checks that text sent through the voice room's own send method reaches room1's message history
 * in the local IM hub. The test logs user 1001 in to the IM service, enters room1, and initialises
 * the voice room for that same room and user. It then sends one message and scans the hub's
 * history for room1.
 */
package io.dcloud.H514D19D6;

import static io.dcloud.H514D19D6.jobs.JobTestSupport.idle;
import static org.junit.Assert.*;

import com.netease.nimlib.local.NimHub;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;
import com.netease.yunxin.nertc.nertcvoiceroom.model.impl.NERtcVoiceRoomImpl;
import launcher.AppLauncher;
import launcher.BackendRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Job "voice room chat": a text sent through the voice room's own send path reaches the room on the IM stand-in. */
@RunWith(BackendRunner.class)
public class VoiceRoomChatTest {
    @Test
    public void roomTextReachesTheRoom() throws Exception {
        AppLauncher.installManifestProviders();
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "seedimtoken1001"));
        // The pauses between steps let the login and the room entry finish before the next call
        // relies on them.
        idle(300);
        NIMClient.getService(ChatRoomService.class).enterChatRoom(new EnterChatRoomData("room1"));
        idle(300);
        NERtcVoiceRoomImpl room = (NERtcVoiceRoomImpl) NERtcVoiceRoomImpl.sharedInstance(RuntimeEnvironment.getApplication());
        room.initRoom(new VoiceRoomInfo("room1", "1001", "测试房间", ""), new VoiceRoomUser("1001", "测试用户", "", 1));
        room.sendTextMessage("大家好", false);
        idle(300);
        boolean seen = false;
        // The |= keeps seen true once any message content matches, so other or repeated messages
        // in the history don't affect the result.
        for (ChatRoomMessage m : NimHub.get().roomHistory("room1")) seen |= "大家好".equals(m.getContent());
        assertTrue("message reached room1", seen);
    }
}
