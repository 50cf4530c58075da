/*
 * Keeps a process-wide list of one room's song items from the chat room queue, held as their raw
 * JSON texts. initRoom sets the service, user and room id and empties the list; update and
 * leaveSet do nothing until the service and room id are set. update rebuilds the list from the
 * server queue, and queue events add or remove single items. leaveSet takes a leaving user's songs
 * off both the server queue and the list. receiveSEIMsg stores the host's music position.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.ktv;

import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.nertc.nertcvoiceroom.model.IAudience;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoomDef;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;
import com.netease.yunxin.nertc.nertcvoiceroom.model.ktv.impl.MusicSingImpl;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Song queue of the open room. The songs are the chat room queue items with a music key; each
 * item is a JSON object naming the user who ordered it ("account", or "user":{"account"}). The
 * host's music position arrives through SEI.
 */
public class MusicSing {

    /**
     * Created lazily by shareInstance; because the object is shared, calling initRoom for a new
     * room replaces the previous room's state.
     */
    private static MusicSing instance;

    /**
     * Raw item texts compared by string equality, so the same song written as a different JSON
     * text counts as a separate entry.
     */
    private final List<String> songs = new ArrayList<>();
    private ChatRoomService chatRoomService;
    private VoiceRoomUser user;
    private String roomId;
    private boolean anchorMode;
    private IAudience audience;
    private NERtcVoiceRoomDef.RoomCallback roomCallback;
    /**
     * Last position in ms from receiveSEIMsg; initRoom resets it to 0.
     */
    private long musicPosition;

    /**
     * synchronized makes the lazy creation happen only once when several threads call at the same
     * time.
     */
    public static synchronized MusicSing shareInstance() {
        if (instance == null) {
            instance = new MusicSing();
        }
        return instance;
    }

    public void initRoom(ChatRoomService chatRoomService, VoiceRoomUser user, String roomId) {
        this.chatRoomService = chatRoomService;
        this.user = user;
        this.roomId = roomId;
        songs.clear();
        musicPosition = 0;
    }

    public void setAudienceInfo(boolean anchorMode, IAudience audience) {
        this.anchorMode = anchorMode;
        this.audience = audience;
    }

    public void setRoomCallback(NERtcVoiceRoomDef.RoomCallback roomCallback) {
        this.roomCallback = roomCallback;
    }

    /**
     * Play position of the host's music in ms.
     */
    public void receiveSEIMsg(long position) {
        musicPosition = position;
    }

    public void addSongFromQueue(String content) {
        // Empty texts and duplicates are skipped, so adding the same item twice keeps a single
        // copy.
        if (!TextUtils.isEmpty(content) && !songs.contains(content)) {
            songs.add(content);
        }
    }

    public void removeSongFromQueue(String content) {
        // Removes the first equal text; nothing changes when the text is absent.
        songs.remove(content);
    }

    /**
     * Reads the songs from the queue again (after entering or reconnecting).
     */
    public void update() {
        if (chatRoomService == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        chatRoomService.fetchQueue(roomId).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> entries) {
                // The list is cleared only on success, so a failed fetch leaves the old list in
                // place. Keys without the music prefix, such as seats sharing the queue, are
                // skipped.
                songs.clear();
                if (entries == null) return;
                for (Entry<String, String> entry : entries) {
                    if (MusicSingImpl.isMusicKey(entry.key)) {
                        addSongFromQueue(entry.value);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * The user leaves the room; with removeSongs their ordered songs are taken off the queue.
     */
    public void leaveSet(VoiceRoomUser leaving, boolean removeSongs) {
        if (!removeSongs || leaving == null || chatRoomService == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        String account = leaving.getAccount();
        chatRoomService.fetchQueue(roomId).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> entries) {
                if (entries == null) return;
                for (Entry<String, String> entry : entries) {
                    // An item is removed when its orderer equals the leaving account. Items whose
                    // JSON cannot be read give null and stay.
                    if (MusicSingImpl.isMusicKey(entry.key) && account != null && account.equals(orderer(entry.value))) {
                        // pollQueue removes the server item by its key. The local list is updated
                        // right away, without waiting for the poll's result.
                        chatRoomService.pollQueue(roomId, entry.key);
                        songs.remove(entry.value);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    private static String orderer(String content) {
        try {
            JSONObject json = new JSONObject(content);
            JSONObject user = json.optJSONObject("user");
            // A nested "user" object wins even when it lacks an account.
            // {"user":{"account":"a"},"account":"b"} gives "a", while {"user":{},"account":"b"}
            // gives null.
            return user != null ? user.optString("account", null) : json.optString("account", null);
        } catch (Exception e) {
            return null;
        }
    }
}
