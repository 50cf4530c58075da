/*
 * Wraps two chat room member calls for the room held in voiceRoomInfo: fetching one member by
 * account, and putting an account on or off the blacklist. Both read the room id from
 * voiceRoomInfo at each call and report through the caller's RequestCallback. fetchMember also
 * accepts a null callback.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;

import java.util.Collections;
import java.util.List;

/**
 * Member queries on the chat room of one room.
 */
class RoomQuery {

    private final VoiceRoomInfo voiceRoomInfo;
    private final ChatRoomService chatRoomService;

    RoomQuery(VoiceRoomInfo voiceRoomInfo, ChatRoomService chatRoomService) {
        this.voiceRoomInfo = voiceRoomInfo;
        this.chatRoomService = chatRoomService;
    }

    /**
     * The member with this account, or null when the account is not in the room.
     */
    void fetchMember(String account, RequestCallback<ChatRoomMember> callback) {
        // Asks for a one-account list and narrows the reply to a single member. A null or empty
        // list becomes null, otherwise the first entry is passed on. So for account "a" the
        // callback gets a's member, or null when a is not in the room.
        chatRoomService.fetchRoomMembersByIds(voiceRoomInfo.getRoomId(), Collections.singletonList(account))
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> members) {
                        if (callback != null) {
                            callback.onSuccess(members == null || members.isEmpty() ? null : members.get(0));
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failures and exceptions pass through unchanged, and each of the three
                        // outcomes checks for a null callback first.
                        if (callback != null) callback.onFailed(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) callback.onException(exception);
                    }
                });
    }

    /**
     * Puts the account on (mark) or off the room's blacklist.
     */
    void markChatRoomBlackList(boolean mark, String account, RequestCallback<ChatRoomMember> callback) {
        // The caller's callback is attached as it is; mark true adds the account to the blacklist
        // and false removes it.
        chatRoomService.markChatRoomBlackList(mark, new MemberOption(voiceRoomInfo.getRoomId(), account))
                .setCallback(callback);
    }
}
