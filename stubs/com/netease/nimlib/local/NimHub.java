// Stand-in for the NetEase IM SDK and its servers: an in-process IM "server" plus the client services that
// NIMClient.getService hands out (auth, chat rooms, peer messages, custom notifications). Nothing leaves the
// process. The logged-in account is the local client; tests may act as other accounts through the public
// methods that take an account (enterRoom, sendRoomMessage, sendCustomNotification ...). Every result and
// event is delivered on the main looper. Messages a client sends are not echoed to its own observers, as in
// the SDK; room notifications (member in/out, queue changes ...) go to every member, the operator included.
package com.netease.nimlib.local;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.Entry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class NimHub {
    private static final String TAG = "NimHub";
    /** Codes as the SDK reports them. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_BAD_PARAM = 414;
    public static final int CODE_WRONG_TOKEN = 302;
    public static final int CODE_NOT_IN_ROOM = 13002;
    public static final int CODE_BLACKLISTED = 13003;
    public static final int CODE_MUTED = 13004;

    private static final NimHub INSTANCE = new NimHub();

    public static NimHub get() {
        return INSTANCE;
    }

    private static final class Room {
        final String id;
        String creator;
        Map<String, Object> extension;
        boolean mute;
        final LinkedHashMap<String, ChatRoomMember> online = new LinkedHashMap<>();
        final Map<String, ChatRoomMember> known = new HashMap<>();
        final Map<String, Map<String, Object>> notifyExtensions = new HashMap<>();
        final LinkedHashMap<String, String> queue = new LinkedHashMap<>();
        final Map<String, String> transientOwners = new HashMap<>();
        final Set<String> blacklist = new HashSet<>();
        final List<ChatRoomMessage> history = new ArrayList<>();

        Room(String id) {
            this.id = id;
        }

        ChatRoomInfo info() {
            return new ChatRoomInfo(id, creator, extension, online.size(), mute);
        }
    }

    private final Map<Class<?>, Object> services = new HashMap<>();
    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();
    private final List<Observer<List<ChatRoomMessage>>> roomMessageObservers = new ArrayList<>();
    private final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new ArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickOutObservers = new ArrayList<>();

    private final Map<String, Room> rooms = new HashMap<>();
    private final List<IMMessage> peerMessages = new ArrayList<>();
    private final List<CustomNotification> notifications = new ArrayList<>();
    private final Map<String, List<CustomNotification>> offlineNotifications = new HashMap<>();

    private Context context;
    private SDKOptions options;
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private MsgAttachmentParser parser;
    private MixPushMessageHandler mixPushHandler;

    private NimHub() {
        services.put(AuthService.class, new Auth());
        services.put(AuthServiceObserver.class, new AuthObserver());
        services.put(ChatRoomService.class, new Rooms());
        services.put(ChatRoomServiceObserver.class, new RoomObserver());
        services.put(MsgService.class, new Messages());
        services.put(MsgServiceObserve.class, new MessageObserver());
    }

    /**
     * Only the six services put in by the constructor are offered. Asking for any other, such as
     * the user or team service the real SDK has, throws IllegalArgumentException here.
     */
    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("service not offered by the IM stand-in: " + clazz.getName());
        }
        return (T) service;
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public synchronized void init(Context context, SDKOptions options) {
        this.context = context;
        this.options = options;
    }

    public synchronized String account() {
        return account;
    }

    public synchronized StatusCode status() {
        return status;
    }

    /** Forgets every account, room, message and observer (for tests). */
    public synchronized void reset() {
        account = null;
        status = StatusCode.UNLOGIN;
        parser = null;
        rooms.clear();
        peerMessages.clear();
        notifications.clear();
        offlineNotifications.clear();
        statusObservers.clear();
        notificationObservers.clear();
        messageObservers.clear();
        roomMessageObservers.clear();
        roomStatusObservers.clear();
        kickOutObservers.clear();
    }

    // ---------------------------------------------------------------- observers

    private synchronized <T> void observe(List<T> list, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!list.contains(observer)) {
                list.add(observer);
            }
        } else {
            list.remove(observer);
        }
    }

    /** Posts the event to the observers registered when it is delivered. */
    private <T> void emit(final List<Observer<T>> list, final T event) {
        post(new Runnable() {
            @Override
            public void run() {
                List<Observer<T>> snapshot;
                synchronized (NimHub.this) {
                    snapshot = new ArrayList<>(list);
                }
                for (Observer<T> observer : snapshot) {
                    observer.onEvent(event);
                }
            }
        });
    }

    // ---------------------------------------------------------------- vendor push

    public synchronized void registerMixPushHandler(MixPushMessageHandler handler) {
        mixPushHandler = handler;
    }

    /** A tap on a vendor notification of an IM message (only a test makes one). Vendor pushes exist only when
     *  init was given a mix-push config; the registered handler gets the payload. Returns whether it handled it. */
    public boolean mixPushNotificationClicked(Map<String, String> payload) {
        MixPushMessageHandler handler;
        synchronized (this) {
            if (options == null || options.mixPushConfig == null || mixPushHandler == null) {
                return false;
            }
            handler = mixPushHandler;
        }
        return handler.onNotificationClicked(context, payload);
    }

    // ---------------------------------------------------------------- login

    public synchronized NimFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return NimFuture.failed(CODE_WRONG_TOKEN);
        }
        if (account != null && !account.equals(info.getAccount())) {
            logout();
        }
        account = info.getAccount();
        status = StatusCode.LOGINED;
        emit(statusObservers, StatusCode.LOGINED);
        List<CustomNotification> pending = offlineNotifications.remove(account);
        if (pending != null) {
            for (CustomNotification notification : pending) {
                emit(notificationObservers, notification);
            }
        }
        return NimFuture.success(info);
    }

    public synchronized void logout() {
        if (account == null) {
            return;
        }
        for (Room room : new ArrayList<>(rooms.values())) {
            if (room.online.containsKey(account)) {
                exitRoom(account, room.id);
            }
        }
        account = null;
        status = StatusCode.UNLOGIN;
        emit(statusObservers, StatusCode.UNLOGIN);
    }

    // ---------------------------------------------------------------- chat rooms

    private int check(Room room, String acc) {
        if (acc == null) {
            return CODE_NOT_LOGGED_IN;
        }
        if (room == null) {
            return CODE_NOT_FOUND;
        }
        return room.online.containsKey(acc) ? 0 : CODE_NOT_IN_ROOM;
    }

    private String nickOf(Room room, String acc) {
        ChatRoomMember member = room.known.get(acc);
        return member != null ? member.getNick() : null;
    }

    private void notifyRoom(Room room, String operator, ChatRoomNotificationAttachment attachment) {
        NimRoomMessage message = new NimRoomMessage(UUID.randomUUID().toString(), room.id,
                MsgTypeEnum.notification, null, attachment);
        message.setFromAccount(operator);
        ChatRoomMember member = room.known.get(operator);
        if (member != null) {
            message.setChatRoomMessageExtension(new ChatRoomMessageExtension(member.getNick(), member.getAvatar(),
                    member.getExtension()));
        }
        deliverToRoom(room, message, true);
    }

    private void deliverToRoom(Room room, ChatRoomMessage message, boolean toSender) {
        room.history.add(message);
        if (account != null && room.online.containsKey(account)
                && (toSender || !account.equals(message.getFromAccount()))) {
            List<ChatRoomMessage> list = new ArrayList<>();
            list.add(message);
            emit(roomMessageObservers, list);
        }
    }

    private MsgAttachment wireAttachment(MsgAttachment attachment) {
        if (attachment == null || attachment instanceof ChatRoomNotificationAttachment || parser == null) {
            return attachment;
        }
        try {
            return parser.parse(attachment.toJson(false));
        } catch (RuntimeException e) {
            Log.w(TAG, "custom attachment could not be parsed back", e);
            return null;
        }
    }

    /** Takes the member out of the room's online list and clears the transient queue items it put. */
    private void removeMember(Room room, String acc) {
        ChatRoomMember member = room.online.remove(acc);
        if (member != null) {
            member.setOnline(false);
        }
        Map<String, String> removed = new LinkedHashMap<>();
        Iterator<Map.Entry<String, String>> it = room.transientOwners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> owner = it.next();
            if (owner.getValue().equals(acc)) {
                removed.put(owner.getKey(), room.queue.remove(owner.getKey()));
                it.remove();
            }
        }
        if (!removed.isEmpty()) {
            notifyRoom(room, acc, new ChatRoomPartClearAttachment(acc, nickOf(room, acc), removed));
        }
    }

    /**
     * An unknown room id makes a new room, and the first account to enter becomes its creator. The
     * real service only enters rooms already created on its server.
     */
    public synchronized NimFuture<EnterChatRoomResultData> enterRoom(String acc, EnterChatRoomData data) {
        if (acc == null) {
            return NimFuture.failed(CODE_NOT_LOGGED_IN);
        }
        if (data == null || TextUtils.isEmpty(data.getRoomId())) {
            return NimFuture.failed(CODE_BAD_PARAM);
        }
        Room room = rooms.get(data.getRoomId());
        if (room == null) {
            room = new Room(data.getRoomId());
            rooms.put(room.id, room);
        }
        if (room.blacklist.contains(acc)) {
            return NimFuture.failed(CODE_BLACKLISTED);
        }
        if (room.creator == null) {
            room.creator = acc;
        }
        ChatRoomMember member = new ChatRoomMember(room.id, acc, data.getNick(), data.getAvatar(), data.getExtension());
        ChatRoomMember before = room.known.get(acc);
        if (before != null) {
            member.setMuted(before.isMuted());
            member.setTempMuted(before.isTempMuted());
        }
        member.setOnline(true);
        member.setEnterTime(System.currentTimeMillis());
        boolean wasOnline = room.online.containsKey(acc);
        room.online.put(acc, member);
        room.known.put(acc, member);
        Map<String, Object> notifyExtension = data.getNotifyExtension() != null
                ? data.getNotifyExtension() : new HashMap<String, Object>();
        room.notifyExtensions.put(acc, notifyExtension);
        if (!wasOnline) {
            notifyRoom(room, acc, new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberIn, acc,
                    member.getNick(), Collections.singletonList(acc), Collections.singletonList(member.getNick()),
                    notifyExtension));
        }
        if (acc.equals(account)) {
            emit(roomStatusObservers, new ChatRoomStatusChangeData(room.id, StatusCode.LOGINED));
        }
        return NimFuture.success(new EnterChatRoomResultData(room.id, member, room.info()));
    }

    public synchronized void exitRoom(String acc, String roomId) {
        Room room = rooms.get(roomId);
        if (acc == null || room == null || !room.online.containsKey(acc)) {
            return;
        }
        removeMember(room, acc);
        notifyRoom(room, acc, new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberExit, acc,
                nickOf(room, acc), Collections.singletonList(acc), Collections.singletonList(nickOf(room, acc)),
                room.notifyExtensions.get(acc)));
    }

    public synchronized NimFuture<Void> sendRoomMessage(String acc, ChatRoomMessage message) {
        if (message == null) {
            return NimFuture.failed(CODE_BAD_PARAM);
        }
        Room room = rooms.get(message.getSessionId());
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        ChatRoomMember member = room.online.get(acc);
        // There are no managers here, so in a muted room only the creator may still send. The real
        // service also lets managers speak there.
        if (member.isMuted() || member.isTempMuted() || (room.mute && !acc.equals(room.creator))) {
            return NimFuture.failed(CODE_MUTED);
        }
        if (message instanceof NimMessage) {
            ((NimMessage) message).setFromAccount(acc);
        }
        NimRoomMessage wire = new NimRoomMessage(message.getUuid(), room.id, message.getMsgType(),
                message.getContent(), wireAttachment(message.getAttachment()));
        wire.setFromAccount(acc);
        wire.setTime(message.getTime());
        if (message.getRemoteExtension() != null) {
            wire.setRemoteExtension(new HashMap<>(message.getRemoteExtension()));
        }
        wire.setChatRoomMessageExtension(new ChatRoomMessageExtension(member.getNick(), member.getAvatar(),
                member.getExtension()));
        deliverToRoom(room, wire, false);
        return NimFuture.success(null);
    }

    public synchronized NimFuture<ChatRoomInfo> fetchRoomInfo(String acc, String roomId) {
        Room room = rooms.get(roomId);
        int error = check(room, acc);
        return error != 0 ? NimFuture.<ChatRoomInfo>failed(error) : NimFuture.success(room.info());
    }

    public synchronized NimFuture<List<ChatRoomMember>> fetchRoomMembers(String acc, String roomId, long time, int limit) {
        Room room = rooms.get(roomId);
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        List<ChatRoomMember> members = new ArrayList<>();
        for (ChatRoomMember member : room.online.values()) {
            if (time <= 0 || member.getEnterTime() < time) {
                members.add(member);
            }
        }
        Collections.sort(members, new Comparator<ChatRoomMember>() {
            @Override
            public int compare(ChatRoomMember a, ChatRoomMember b) {
                return Long.compare(b.getEnterTime(), a.getEnterTime());
            }
        });
        return NimFuture.success(limit > 0 && members.size() > limit
                ? new ArrayList<>(members.subList(0, limit)) : members);
    }

    public synchronized NimFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String acc, String roomId, List<String> accounts) {
        Room room = rooms.get(roomId);
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        List<ChatRoomMember> members = new ArrayList<>();
        if (accounts != null) {
            for (String id : accounts) {
                ChatRoomMember member = room.known.get(id);
                if (member != null) {
                    members.add(member);
                }
            }
        }
        return NimFuture.success(members);
    }

    /**
     * Any member in the room may kick any other online member here. The real service lets only the
     * creator or a manager kick.
     */
    public synchronized NimFuture<Void> kickMember(String acc, String roomId, String target, Map<String, Object> extension) {
        Room room = rooms.get(roomId);
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        if (target == null || !room.online.containsKey(target)) {
            return NimFuture.failed(CODE_NOT_FOUND);
        }
        removeMember(room, target);
        notifyRoom(room, acc, new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberKicked, acc,
                nickOf(room, acc), Collections.singletonList(target), Collections.singletonList(nickOf(room, target)),
                extension));
        if (target.equals(account)) {
            emit(kickOutObservers, new ChatRoomKickOutEvent(roomId,
                    ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER, extension));
        }
        return NimFuture.success(null);
    }

    /**
     * As with kickMember, any member in the room may blacklist or unblacklist anyone, even an
     * account that never entered. The real service needs creator or manager rights for this.
     */
    public synchronized NimFuture<ChatRoomMember> markBlackList(String acc, boolean mark, MemberOption option) {
        if (option == null || TextUtils.isEmpty(option.getAccount())) {
            return NimFuture.failed(CODE_BAD_PARAM);
        }
        Room room = rooms.get(option.getRoomId());
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        String target = option.getAccount();
        ChatRoomMember member = room.known.get(target);
        if (member == null) {
            member = new ChatRoomMember(room.id, target, null, null, null);
            room.known.put(target, member);
        }
        if (mark) {
            room.blacklist.add(target);
            boolean wasOnline = room.online.containsKey(target);
            removeMember(room, target);
            if (wasOnline && target.equals(account)) {
                emit(kickOutObservers, new ChatRoomKickOutEvent(room.id,
                        ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED, option.getNotifyExtension()));
            }
        } else {
            room.blacklist.remove(target);
        }
        notifyRoom(room, acc, new ChatRoomNotificationAttachment(
                mark ? NotificationType.ChatRoomMemberBlackAdd : NotificationType.ChatRoomMemberBlackRemove, acc,
                nickOf(room, acc), Collections.singletonList(target), Collections.singletonList(member.getNick()),
                option.getNotifyExtension()));
        return NimFuture.success(member);
    }

    public synchronized NimFuture<Void> updateQueue(String acc, String roomId, String key, String value, boolean isTransient) {
        Room room = rooms.get(roomId);
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        if (TextUtils.isEmpty(key)) {
            return NimFuture.failed(CODE_BAD_PARAM);
        }
        room.queue.put(key, value);
        if (isTransient) {
            room.transientOwners.put(key, acc);
        } else {
            room.transientOwners.remove(key);
        }
        notifyRoom(room, acc, new ChatRoomQueueChangeAttachment(acc, nickOf(room, acc), ChatRoomQueueChangeType.OFFER,
                key, value));
        return NimFuture.success(null);
    }

    public synchronized NimFuture<Entry<String, String>> pollQueue(String acc, String roomId, String key) {
        Room room = rooms.get(roomId);
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        String k = key;
        if (TextUtils.isEmpty(k) && !room.queue.isEmpty()) {
            k = room.queue.keySet().iterator().next();
        }
        if (k == null || !room.queue.containsKey(k)) {
            return NimFuture.failed(CODE_NOT_FOUND);
        }
        String value = room.queue.remove(k);
        room.transientOwners.remove(k);
        notifyRoom(room, acc, new ChatRoomQueueChangeAttachment(acc, nickOf(room, acc), ChatRoomQueueChangeType.POLL,
                k, value));
        return NimFuture.success(new Entry<>(k, value));
    }

    public synchronized NimFuture<List<Entry<String, String>>> fetchQueue(String acc, String roomId) {
        Room room = rooms.get(roomId);
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        List<Entry<String, String>> entries = new ArrayList<>();
        for (Map.Entry<String, String> item : room.queue.entrySet()) {
            entries.add(new Entry<>(item.getKey(), item.getValue()));
        }
        return NimFuture.success(entries);
    }

    public synchronized NimFuture<Void> dropQueue(String acc, String roomId) {
        Room room = rooms.get(roomId);
        int error = check(room, acc);
        if (error != 0) {
            return NimFuture.failed(error);
        }
        room.queue.clear();
        room.transientOwners.clear();
        notifyRoom(room, acc, new ChatRoomQueueChangeAttachment(acc, nickOf(room, acc), ChatRoomQueueChangeType.DROP,
                null, null));
        return NimFuture.success(null);
    }

    // ---------------------------------------------------------------- peer messages and notifications

    public synchronized NimFuture<Void> sendCustomNotification(String acc, CustomNotification notification) {
        if (acc == null) {
            return NimFuture.failed(CODE_NOT_LOGGED_IN);
        }
        if (notification == null || TextUtils.isEmpty(notification.getSessionId())) {
            return NimFuture.failed(CODE_BAD_PARAM);
        }
        long now = System.currentTimeMillis();
        notification.setFromAccount(acc);
        notification.setTime(now);
        String target = notification.getSessionId();
        notifications.add(copy(notification, target));
        // The receiver sees a peer notification under the sender's account as its session.
        CustomNotification received = copy(notification,
                notification.getSessionType() == SessionTypeEnum.P2P ? acc : target);
        if (target.equals(account) && !acc.equals(account)) {
            emit(notificationObservers, received);
        } else if (!target.equals(account) && !notification.isSendToOnlineUserOnly()) {
            List<CustomNotification> pending = offlineNotifications.get(target);
            if (pending == null) {
                pending = new ArrayList<>();
                offlineNotifications.put(target, pending);
            }
            pending.add(received);
        }
        return NimFuture.success(null);
    }

    private static CustomNotification copy(CustomNotification n, String sessionId) {
        CustomNotification c = new CustomNotification();
        c.setSessionId(sessionId);
        c.setSessionType(n.getSessionType());
        c.setFromAccount(n.getFromAccount());
        c.setContent(n.getContent());
        c.setApnsText(n.getApnsText());
        c.setPushPayload(n.getPushPayload());
        c.setSendToOnlineUserOnly(n.isSendToOnlineUserOnly());
        c.setTime(n.getTime());
        return c;
    }

    /**
     * As with custom notifications, a message whose session is a team is only stored and reaches
     * no member, since the session id is taken as one account.
     */
    public synchronized NimFuture<Void> sendMessage(String acc, IMMessage message) {
        if (acc == null) {
            return NimFuture.failed(CODE_NOT_LOGGED_IN);
        }
        if (message == null || TextUtils.isEmpty(message.getSessionId())) {
            return NimFuture.failed(CODE_BAD_PARAM);
        }
        if (message instanceof NimMessage) {
            ((NimMessage) message).setFromAccount(acc);
        }
        MsgAttachment attachment = wireAttachment(message.getAttachment());
        NimMessage stored = new NimMessage(message.getUuid(), message.getSessionId(), message.getSessionType(),
                message.getMsgType(), message.getContent(), attachment);
        stored.setFromAccount(acc);
        stored.setTime(message.getTime());
        stored.setRemoteExtension(message.getRemoteExtension());
        peerMessages.add(stored);
        if (message.getSessionId().equals(account) && !acc.equals(account)) {
            NimMessage received = new NimMessage(message.getUuid(), acc, message.getSessionType(),
                    message.getMsgType(), message.getContent(), attachment);
            received.setFromAccount(acc);
            received.setTime(message.getTime());
            received.setRemoteExtension(message.getRemoteExtension());
            List<IMMessage> list = new ArrayList<>();
            list.add(received);
            emit(messageObservers, list);
        }
        return NimFuture.success(null);
    }

    public synchronized NimFuture<List<IMMessage>> pullMessageHistory(String acc, IMMessage anchor, int limit) {
        if (acc == null) {
            return NimFuture.failed(CODE_NOT_LOGGED_IN);
        }
        if (anchor == null) {
            return NimFuture.failed(CODE_BAD_PARAM);
        }
        String other = anchor.getSessionId();
        List<IMMessage> result = new ArrayList<>();
        for (int i = peerMessages.size() - 1; i >= 0 && (limit <= 0 || result.size() < limit); i--) {
            IMMessage m = peerMessages.get(i);
            boolean mine = acc.equals(m.getFromAccount()) && other.equals(m.getSessionId());
            boolean theirs = other.equals(m.getFromAccount()) && acc.equals(m.getSessionId());
            if ((mine || theirs) && m.getTime() <= anchor.getTime() && !m.getUuid().equals(anchor.getUuid())) {
                result.add(m);
            }
        }
        return NimFuture.success(result);
    }

    // ---------------------------------------------------------------- reads for tests

    public synchronized List<ChatRoomMessage> roomHistory(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<ChatRoomMessage>() : new ArrayList<>(room.history);
    }

    public synchronized List<String> onlineMembers(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new ArrayList<String>() : new ArrayList<>(room.online.keySet());
    }

    public synchronized Map<String, String> queue(String roomId) {
        Room room = rooms.get(roomId);
        return room == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(room.queue);
    }

    public synchronized List<CustomNotification> sentNotifications() {
        return new ArrayList<>(notifications);
    }

    public synchronized List<IMMessage> peerMessages() {
        return new ArrayList<>(peerMessages);
    }

    // ---------------------------------------------------------------- the client services

    private final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            return NimHub.this.login(info);
        }

        @Override
        public void logout() {
            NimHub.this.logout();
        }
    }

    private final class AuthObserver implements AuthServiceObserver {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(statusObservers, observer, register);
        }
    }

    private final class Rooms implements ChatRoomService {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
            return enterRoom(account(), data);
        }

        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            // retryCount is ignored; entering here never fails for network reasons, so there is
            // nothing to retry.
            return enterRoom(account(), data);
        }

        @Override
        public void exitChatRoom(String roomId) {
            exitRoom(account(), roomId);
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            return sendRoomMessage(account(), message);
        }

        @Override
        public InvocationFuture<ChatRoomInfo> fetchRoomInfo(String roomId) {
            return NimHub.this.fetchRoomInfo(account(), roomId);
        }

        /**
         * The query type is ignored: every online member is returned, newest entry first. The real
         * service filters by type, such as normal members, guests or managers.
         */
        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
            return NimHub.this.fetchRoomMembers(account(), roomId, time, limit);
        }

        @Override
        public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
            return NimHub.this.fetchRoomMembersByIds(account(), roomId, accounts);
        }

        @Override
        public InvocationFuture<Void> kickMember(String roomId, String target, Map<String, Object> notifyExtension) {
            return NimHub.this.kickMember(account(), roomId, target, notifyExtension);
        }

        @Override
        public InvocationFuture<ChatRoomMember> markChatRoomBlackList(boolean mark, MemberOption option) {
            return markBlackList(account(), mark, option);
        }

        @Override
        public InvocationFuture<Void> updateQueue(String roomId, String key, String value) {
            return NimHub.this.updateQueue(account(), roomId, key, value, false);
        }

        @Override
        public InvocationFuture<Void> updateQueueEx(String roomId, String key, String value, boolean isTransient) {
            return NimHub.this.updateQueue(account(), roomId, key, value, isTransient);
        }

        @Override
        public InvocationFuture<Entry<String, String>> pollQueue(String roomId, String key) {
            return NimHub.this.pollQueue(account(), roomId, key);
        }

        @Override
        public InvocationFuture<List<Entry<String, String>>> fetchQueue(String roomId) {
            return NimHub.this.fetchQueue(account(), roomId);
        }

        @Override
        public InvocationFuture<Void> dropQueue(String roomId) {
            return NimHub.this.dropQueue(account(), roomId);
        }
    }

    private final class RoomObserver implements ChatRoomServiceObserver {
        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            observe(roomMessageObservers, observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            observe(roomStatusObservers, observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            observe(kickOutObservers, observer, register);
        }
    }

    private final class Messages implements MsgService {
        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            return NimHub.this.sendCustomNotification(account(), notification);
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            return NimHub.this.sendMessage(account(), message);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            synchronized (NimHub.this) {
                parser = attachmentParser;
            }
        }

        /**
         * persist is ignored. The real SDK writes pulled messages to its local database when it is
         * true, and there is no local database here.
         */
        @Override
        public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
            return NimHub.this.pullMessageHistory(account(), anchor, limit);
        }
    }

    private final class MessageObserver implements MsgServiceObserve {
        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(notificationObservers, observer, register);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            observe(messageObservers, observer, register);
        }
    }
}
