/*
 * Runs one voice room by joining an NIM chat room to an NERtc audio channel. enterRoom enters the
 * chat room first. On success it hands off to the anchor or audience helper, then either joins the
 * RTC channel or, for a CDN audience, plays the pull stream. It then loads seats from the
 * chat-room queue and sets up the KTV module. After a successful entry, listen(true) registers
 * observers for chat-room messages, kick-outs, custom notifications and online status; these
 * update the shared seats list and report to RoomCallback, while RTC events such as join, leave,
 * volume, mixing progress and SEI arrive through the callback field. leaveRoom unregisters the
 * observers and leaves both the chat room and the channel, and the audience helper may defer that
 * exit.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcOption;
import com.netease.lava.nertc.sdk.NERtcParameters;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomPartClearAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteAddAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTempMuteRemoveAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.util.Entry;
import com.netease.yunxin.nertc.nertcvoiceroom.model.Anchor;
import com.netease.yunxin.nertc.nertcvoiceroom.model.Audience;
import com.netease.yunxin.nertc.nertcvoiceroom.model.AudioPlay;
import com.netease.yunxin.nertc.nertcvoiceroom.model.IAnchor;
import com.netease.yunxin.nertc.nertcvoiceroom.model.IAudience;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoomDef;
import com.netease.yunxin.nertc.nertcvoiceroom.model.PushTypeSwitcher;
import com.netease.yunxin.nertc.nertcvoiceroom.model.StreamTaskControl;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomMessage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.CloseRoomAttach;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.GiveGitfMsg;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.GiveGitfMsg2;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.MusicControl;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.MyMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomFansUpgradeMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomOrderMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomPlayMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomTypeAttachment;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomUpgradeMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.StreamRestarted;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TransferOrderMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TreasureChestMsg;
import com.netease.yunxin.nertc.nertcvoiceroom.model.interfaces.LeaveChanneListener;
import com.netease.yunxin.nertc.nertcvoiceroom.model.ktv.MusicSing;
import com.netease.yunxin.nertc.nertcvoiceroom.model.ktv.SEI;
import com.netease.yunxin.nertc.nertcvoiceroom.model.ktv.impl.MusicSingImpl;
import com.netease.yunxin.nertc.nertcvoiceroom.util.SuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One process-wide instance is created by sharedInstance. Per-room state such as voiceRoomInfo,
 * user and anchorMode is cleared by restoreInstanceInfo after a failed entry or in onLeaveRoom, so
 * the same object can enter another room after init and initRoom are called again.
 */
public class NERtcVoiceRoomImpl extends JcNERtcVoiceRoomInner {
    private static final String LOG_TAG = NERtcVoiceRoomImpl.class.getSimpleName();

    /**
     * Message code for the delayed member-exit work posted on delayHandler. A member-in
     * notification or leaveRoom removes every pending message with this code, so a leave followed
     * within 500 ms by any entry produces no leave event at all.
     */
    private static final int MSG_MEMBER_EXIT = 500;
    /*麦位数量*/
    private static int SEAT_COUNT = 9;
    /**
     * SEAT_COUNT is static, so a new count affects every later createSeats call on any instance.
     * Seats already in the list keep their old length until they are fetched again, and fillSeats
     * then drops queue entries whose index is at or beyond the new count: with a count of 6, a
     * stored seat with index 7 is skipped.
     */
    @Override
    public void setSEAT_COUNT(int Count) {
        SEAT_COUNT = Count;
    }
    /**
     * Holds the application context that sharedInstance passes in. engine.init and
     * PushTypeSwitcherImpl receive this context.
     */
    private final Context context;

    /**
     * The NERtcEx singleton, taken in the constructor. destroy and onLeaveRoom release it, and
     * init calls engine.init on it again before the next room.
     */
    private NERtcEx engine;
    private ChatRoomService chatRoomService;

    /**
     * Set by init from MusicSing.shareInstance. The mixing-progress and SEI callbacks use it
     * directly, so init must run before any RTC event arrives.
     */
    private MusicSing musicSing;
    /**
     * The last value given to muteRoomAudio, returned by isRoomAudioMute. restoreInstanceInfo
     * resets it to false.
     */
    private boolean muteRoomAudio;
    private boolean enableEarBack;
    /**
     * Kept here and returned by getAudioCaptureVolume. onEnterRoom sets it to 400 and
     * restoreInstanceInfo sets it back to 100.
     */
    private int audioCaptureVolume = 100;
    /**
     * Built once with this instance and shared for the object's lifetime. getAudience and
     * audience.enterRoom supply its current user and room.
     */
    private final JcAudienceImpl audience = new JcAudienceImpl(this);
    /**
     * Created lazily by getAudioPlay. RTC mixing and effect events are forwarded to it only once
     * it exists, and onLeaveRoom resets it without discarding it.
     */
    private AudioPlayImpl audioPlay;
    private VoiceRoomUser user;
    private VoiceRoomInfo voiceRoomInfo;
    private PushTypeSwitcher switcher;
    private StreamTaskControl streamTaskControl;
    /**
     * Decides between the anchor path and the audience path throughout the class. It selects the
     * chat-room enter call, whether a CDN room joins RTC, which helper handles seat offers and
     * drops, and whether notifications about muting apply.
     */
    private boolean anchorMode;
    /**
     * Passed as the first argument of engine.joinChannel. It stays empty unless setRoomToken was
     * called.
     */
    private String roomToken = "";
    /**
     * Created in initRoom. fetchMember, markChatRoomBlackList and the room de-mute handling call
     * it, so initRoom must run before any of them.
     */
    private RoomQuery roomQuery;

    /**
     * Live seat list whose list position should equal each seat's index. updateSeats and the
     * initSeats callbacks replace it whole, and updateSeat replaces one index; getSeats hands out
     * this same list.
     */
    private final List<VoiceRoomSeat> seats = new ArrayList<>();
    /**
     * The same map is used as both the enter extension and the notify extension in enterRoom. It
     * stays null unless setExtension was called.
     */
    private Map<String, Object> extension;
    /**
     * Becomes true only after engine.init succeeds, and leaveRoom sets it back to false.
     * onLeaveChannel reads it to decide whether a CDN audience's channel leave also tears down the
     * room.
     */
    private boolean initial = false;
    /*****************房间数据*****************/
    private NERtcVoiceRoomDef.RoomCallback roomCallback;

    /**
     * 房主账号
     */
    public VoiceRoomUser zcuser;
    /***********************************************************/

    /*************************** 回调 开始****************************************/
    //1、语音房回调类
    private final NERtcCallbackExImpl callback = new NERtcCallbackExImpl() {

        // A result of 0 or 30100 counts as a successful join. Any other code calls
        // onEnterRoom(false), which skips observer registration and only informs the callback.
        @Override
        public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
            Log.e("NERtcVoiceRoomImpl", "join channel result code is " + result);
            onEnterRoom(result == 0 || result == 30100);//房间已存在
        }

        // Forwards remote joins to leaveChanneListener when one is set.
        @Override
        public void onUserJoined(long uid) {
            if (leaveChanneListener != null) {
                leaveChanneListener.onUserJoined(uid);
            }
            if (voiceRoomInfo.isSupportCDN()) {
            }
        }

        @Override
        public void onUserLeave(long uid, int reason) {
            Log.e("onUserLeave","onUserLeave  "+uid);
            if (leaveChanneListener != null) {
                leaveChanneListener.onUserLeave(uid, reason);
            }
            if (voiceRoomInfo.isSupportCDN()) {
            }
        }

        // onLeaveRoom, which releases the engine, resets state and notifies, runs for anchors, in
        // non-CDN rooms, or once leaveRoom has cleared initial. A CDN audience whose channel is
        // left while initial is still true keeps its room state. The listener is told about the
        // leave in every case.
        @Override
        public void onLeaveChannel(int result) { // 监听离开频道的回调
            Log.e("NERtcVoiceRoomImpl", "leave channel result code is " + result);
            if (anchorMode || !initial || !voiceRoomInfo.isSupportCDN()) {
                onLeaveRoom();
            }
            if (leaveChanneListener != null) {
                leaveChanneListener.onLeaveChannel(result);
            }
        }

        /**伴音播放状态变化**/
        @Override
        public void onAudioMixingStateChanged(int reason) {
            /**音乐播放**/
            if (audioPlay != null) {
                audioPlay.onAudioMixingStateChanged(reason);
            }
        }

        /**伴音播放进度，同时通过 SEI 同步给其他人**/
        @Override
        public void onAudioMixingTimestampUpdate(long timestampMs) {
            // Local mixing progress is applied to the local musicSing and also broadcast as SEI
            // JSON. Other members then feed the same position into their own musicSing through
            // onRecvSEIMsg.
            musicSing.receiveSEIMsg(timestampMs);
            String message = GsonUtils.toJson(new SEI(timestampMs));
            engine.sendSEIMsg(message);

            /**音乐播放**/
            if (audioPlay != null) {
                audioPlay.onAudioMixingTimestampUpdate(timestampMs);
            }
        }

        //收到 SEI 消息，同步播放进度
        @Override
        public void onRecvSEIMsg(long uid, String data) {
            // Parses the SEI JSON from any sender and applies its audio_mixing_pos. The sending
            // uid is not checked.
            SEI sei = GsonUtils.fromJson(data, SEI.class);
            musicSing.receiveSEIMsg(sei.audio_mixing_pos);
        }

        /**音效停止**/
        @Override
        public void onAudioEffectFinished(int effectId) {
            if (audioPlay != null) {
                audioPlay.onAudioEffectFinished(effectId);
            }
        }


        /**订阅远端视频流**/
        @Override
        public void onUserVideoStart(long uid,int maxProfile) {
            // Every remote video start immediately subscribes to that user's high-quality stream.
            super.onUserVideoStart(uid,maxProfile);
            engine.subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh,true);
        }

        @Override
        public void onLocalAudioVolumeIndication(int volume) {
            //音量大小
            Log.e("volume","onLocalAudioVolumeIndication~~~~~~ "+volume);
            // The local volume goes straight to onMySeatVolume, while remote volumes go seat by
            // seat through updateVolumes. onEnterRoom enables both indications every 500 ms.
            roomCallback.onMySeatVolume(volume);
        }

        @Override
        public void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] volume, int totalVolume) {
            // Builds a uid-to-volume map, where a repeated uid keeps its last value. For example,
            // entries {1001, 30} and {1002, 0} give {1001=30, 1002=0}, so an on-seat account
            // "1001" is reported at 30.
            Map<Long, Integer> map = new HashMap<>();
            for (NERtcAudioVolumeInfo item : volume) {
                map.put(item.uid, item.volume);
            }
            updateVolumes(map);
        }


        @Override
        public void onDisconnect(int reason) {
            // Calls leaveRoom, which unregisters observers and exits the chat room and channel,
            // either immediately or through the audience helper. It then calls onLeaveRoom
            // directly, so state is reset and the callback told even if no onLeaveChannel follows.
            Log.e("NERtcVoiceRoomImpl", "disconnected from RTC room.  reason is " + reason);
            leaveRoom();
            onLeaveRoom();
        }

    };

    private final JcAnchorImpl anchor = new JcAnchorImpl(this);

    @Override
    public void fetchMember(String account, RequestCallback<ChatRoomMember> callback) {
        // Delegates to the RoomQuery built in initRoom. Calling it before initRoom has nothing to
        // delegate to.
        roomQuery.fetchMember(account, callback);
    }

    @Override
    public void markChatRoomBlackList(boolean mark, String account, RequestCallback<ChatRoomMember> callback) {
        roomQuery.markChatRoomBlackList(mark, account, callback);
    }

    /**
     * 2、监听聊天室消息
     */
    private final Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            // Before initRoom, or after restoreInstanceInfo cleared the room, every incoming
            // message is dropped.
            if (voiceRoomInfo == null) {
                return;
            }

            String roomId = voiceRoomInfo.getRoomId();

            // Messages are handled in order. Notifications and text messages end their iteration
            // with continue, while custom attachments pass through the instanceof checks below one
            // after another.
            for (ChatRoomMessage message : messages) {
                //匹配自己的roomId
                if (message.getSessionType() != SessionTypeEnum.ChatRoom || !message.getSessionId().equals(roomId)) {
                    //过滤不属于此房间的消息与事件
                    continue;
                }

                // Text messages normally have no attachment, so this is null on the text path and
                // only the type check below matches.
                MsgAttachment attachment = message.getAttachment();

                /**聊天室通知**/
                if (attachment instanceof ChatRoomNotificationAttachment) {
                    onNotification((ChatRoomNotificationAttachment) attachment);
                    continue;
                }

                // Text messages cover both chat lines and event lines; onTextMessage tells them
                // apart through the remote extension.
                if (message.getMsgType() == MsgTypeEnum.text) {
                    /**文本消息**/
                    onTextMessage(message, message.getTime());
                    continue;
                }

                // Reports dismissal code 1 and returns from onEvent, so any later messages in the
                // same batch are not processed.
                if (attachment instanceof CloseRoomAttach) { //房间关闭
                    if (roomCallback != null) {
                        roomCallback.onRoomDismiss(1);
                    }
                    return;
                }

                // Receives the broadcast that sendReplaceHostMessage sends. It rebuilds a
                // VoiceRoomUser from the attachment's fields and passes it to initAnchorInfo with
                // ishost true, which stores it as zcuser only when a roomCallback is set.
                if (attachment instanceof MyMssage) {
                    //房主信息
                    MyMssage myMssage = (MyMssage) attachment;
                    VoiceRoomUser voiceRoomUser = new VoiceRoomUser(myMssage.accid, myMssage.userid, myMssage.nick,myMssage.headImage, myMssage.userLevel);
                    voiceRoomUser.entrySE = myMssage.entrySE;
                    voiceRoomUser.wheatFrame = myMssage.wheatFrame;
                    voiceRoomUser.soundMovement = myMssage.soundMovement;
                    voiceRoomUser.chatBubble = myMssage.chatBubble;
                    voiceRoomUser.fontColor = myMssage.fontColor;
                    voiceRoomUser.diamondNumberTotal = myMssage.diamondNumberTotal;
                    initAnchorInfo(voiceRoomUser,true);

                }
                //送礼物
                if (attachment instanceof GiveGitfMsg) {
                    GiveGitfMsg giveGitfMsg = (GiveGitfMsg) attachment;
                    if (roomCallback != null){
                        roomCallback.onGiveGitfMsg(giveGitfMsg);
                    }
                }

                // Dispatches on the custom type. ROOM_START_PLACE and ROOM_END_PLACE both end in
                // onOrderRefresh, and any other type of this class is ignored.
                if (attachment instanceof RoomMssage) {
                    RoomMssage myMssage = (RoomMssage) attachment;
                    /**清空房间**/
                    if(myMssage.getCustomType()==RoomMssage.ROOMMESSAGE_CLEAR){
                        if (roomCallback != null){
                            roomCallback.onClearRoom();
                        }
                    }
                    /**刷新房间**/
                    else if(myMssage.getCustomType()==RoomMssage.ROOMINFOREFRESH){
                        if (roomCallback != null){
                            roomCallback.onRoomInfoRefresh();
                        }
                    }
                    /**订单列表*/
                    else if(myMssage.getCustomType()==RoomMssage.ROOM_INDEX_RQULIST0){
                        if (roomCallback != null){
                            roomCallback.roomIndexRqulist0(myMssage.getPositionWait());
                        }
                    }
                    /**订单列表*/
                    else if(myMssage.getCustomType()==RoomMssage.ROOM_INDEX_RQULIST1){
                        if (roomCallback != null){
                            roomCallback.roomIndexRqulist1(myMssage.getPositionWait());
                        }
                    }
                    /**提交订单**/
                    else if(myMssage.getCustomType()==RoomMssage.ROOM_START_PLACE){
                        if (roomCallback != null){
                            roomCallback.onOrderRefresh();
                        }
                    }
                    /**刷新订单**/
                    else if(myMssage.getCustomType()==RoomMssage.ROOM_END_PLACE){
                        if (roomCallback != null){
                            roomCallback.onOrderRefresh();
                        }
                    }
                }


                // For this and each check down to RoomOrderMssage, a class match alone is not
                // enough. The custom type must equal the constant or literal shown, otherwise the
                // attachment is ignored.
                if (attachment instanceof RoomUpgradeMssage) {
                    /**房间升级**/

                    RoomUpgradeMssage myMssage = (RoomUpgradeMssage) attachment;
                    if (myMssage.getCustomType() == RoomUpgradeMssage.ROOM_UPGRADE_MSG) {
                        if (roomCallback != null) roomCallback.onRoomUpgradeMssage(myMssage);
                    }
                }
                if (attachment instanceof RoomFansUpgradeMssage) {
                    /**粉丝团升级**/
                    RoomFansUpgradeMssage myMssage = (RoomFansUpgradeMssage) attachment;
                    if (myMssage.getCustomType() == RoomFansUpgradeMssage.ROOM_FANS_UPGRADE_MSG) {
                        if (roomCallback != null) roomCallback.onRoomFansUpgradeMssage(myMssage);
                    }
                }

                // Only custom type 915 reaches the callback; other RoomPlayMssage types are
                // dropped.
                if (attachment instanceof RoomPlayMssage) {
                    /**玩法**/
                    RoomPlayMssage myMssage = (RoomPlayMssage) attachment;
                    if (myMssage.getCustomType() == 915) {
                        if (roomCallback != null) roomCallback.onRoomPlayMssage(myMssage);
                    }
                }

                if (attachment instanceof RoomTypeAttachment) {
                    /**房间类型**/
                    RoomTypeAttachment myMssage = (RoomTypeAttachment) attachment;
                    if (myMssage.getCustomType() == 917) {
                        if (roomCallback != null) roomCallback.onRoomTypeAttachment(myMssage);
                    }
                }

                if (attachment instanceof TreasureChestMsg) {
                    /**开宝箱**/
                    TreasureChestMsg treasureChestMsg = (TreasureChestMsg) attachment;
                    if (treasureChestMsg.getCustomType() == 920) {
                        if (roomCallback != null) roomCallback.onTreasureChestMsg(treasureChestMsg);
                    }
                }

                if (attachment instanceof GiveGitfMsg2) {
                    GiveGitfMsg2 giveGitfMsg = (GiveGitfMsg2) attachment;
                    if (giveGitfMsg.getCustomType() == 921) {
                        if (roomCallback != null) roomCallback.onGiveLHGitfMsg(giveGitfMsg);
                    }
                }


                if (attachment instanceof TransferOrderMssage) {
                    /**传递订单**/
                    TransferOrderMssage transferOrderMssage = (TransferOrderMssage) attachment;
                    if (transferOrderMssage.getCustomType() == 911) {
                        if (roomCallback != null)
                            roomCallback.onTransferOrderMssage(transferOrderMssage);
                    }
                }

                if (attachment instanceof RoomOrderMssage) {
                    RoomOrderMssage myMssage = (RoomOrderMssage) attachment;
                    if (myMssage.getCustomType() == RoomOrderMssage.ROOM_ORDER_MSG) {
                        if (roomCallback != null) roomCallback.onRoomOrder(myMssage.getOrderId());
                    }
                }

                // The audience helper decides whether to restore audio, and nothing else is done
                // with this message.
                if (attachment instanceof StreamRestarted) {
                    /**推流重启后，观众重新恢复音频**/
                    audience.restartAudioOrNot();
                    continue;
                }

                // Builds an event text through the current MessageTextBuilder, marking it paused
                // when customType is 3. It posts that text as an event message and then reports
                // the raw customType through onMusicStateChange.
                if (attachment instanceof MusicControl) {
                    MusicControl music = (MusicControl) attachment;
//                            customType 1-切歌通知，2-下麦切歌，3-歌曲暂停
                    int customType = music.getCustomType();
                    if (roomCallback != null) {
                        String musicMessage = NERtcVoiceRoomImpl.getMessageTextBuilder().musicEvent(music.operator,
                                customType == 3);

                        VoiceRoomMessage msg = VoiceRoomMessage.createEventMessage(musicMessage);
                        roomCallback.onVoiceRoomMessage(msg);

                        roomCallback.onMusicStateChange(customType);
                    }
                }


            }
        }
    };


    /**
     * 3、被踢出聊天室
     */
    private final Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        // Kick-outs are ignored when no room is set or when they are for another room. The codes
        // 2, 3 and 4 here, together with 1 from the close-room message, are the only values
        // onRoomDismiss receives from this class.
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            if (voiceRoomInfo == null) {
                return;
            }

            if (!voiceRoomInfo.getRoomId().equals(event.getRoomId())) {
                return;
            }

            if (roomCallback != null) {
                if (event.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER) { //被移除房间
                    roomCallback.onRoomDismiss(2);
                } else if (event.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED) { //被拉入黑名单
                    roomCallback.onRoomDismiss(3);
                } else { //其他原因
                    roomCallback.onRoomDismiss(4);
                }
            }

        }
    };

    /**
     * 4、自定义系统通知
     */
    private final Observer<CustomNotification> customNotification = new Observer<CustomNotification>() {
        // Custom notifications are not filtered by room. Captain replacement and commands 90 and
        // 91 are handled before any seat is parsed, an invitation goes to the callback, and every
        // other command with a parsable seat goes to anchor.command.
        @Override
        public void onEvent(CustomNotification notification) {
            Log.e("ddss","~~收到自定义的系统消息     " +notification.getContent());
            int cmd = SeatCommands.commandFrom(notification);
            String userid = SeatCommands.commandUserid(notification);
            Log.e("ddss","~~收到自定义的系统消息     " +cmd);
            /**更换队长**/
            if (SeatCommands.REPLACE_CAPTAIN == cmd) {
                String uid = SeatCommands.commandUserid(notification);
                if (roomCallback != null) {
                    if (!TextUtils.isEmpty(uid)) {
                        roomCallback.onReplaceCaptain(uid);
                    }
                }
                return;
            }
            /**开始抢单**/
            if (cmd == 90) {
                if (roomCallback != null) {
                    roomCallback.startOrderMessage(notification.getFromAccount());
                }
                return;
            }
            /**等待抢单**/
            if (cmd == 91) {
                if (roomCallback != null) {
                    roomCallback.orderPlayMsg(notification.getContent(), notification.getFromAccount());
                }
                return;
            }

            // Every command past this point needs a seat. A notification whose seat cannot be
            // parsed is dropped without any callback.
            VoiceRoomSeat seat = SeatCommands.seatFrom(notification);
            if (seat == null) {
                return;
            }
            if (SeatCommands.INVITE_SEAT == cmd) {
                if (roomCallback != null) {
                /**邀请上麦**/
                    roomCallback.oninviteseat(seat);
                }
                return;
            }
            // Runs whatever the current anchorMode is, passing the command, the parsed seat and
            // the userid read above.
            anchor.command(cmd, seat, userid);
        }
    };

    /**
     * Compares against the current room id, using an empty string when no room is set. When the
     * status becomes LOGINED again, musicSing refreshes its state.
     */
    Observer<ChatRoomStatusChangeData> onlineStatusObserver = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            String currentId = voiceRoomInfo != null ? voiceRoomInfo.getRoomId() : "";
            String newId = chatRoomStatusChangeData.roomId;
            if (!currentId.equals(newId)) {
                return;
            }

            if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {  //恢复连接
                if(musicSing != null) {
                    musicSing.update();
                }
            }
            chatRoomStatusChangeData.status.wontAutoLogin();
        }
    };

    /**
     * Static, so it is shared by every instance. Only accountToVoiceUid reads it.
     */
    private static NERtcVoiceRoomDef.AccountMapper accountMapper;

    /**
     * Receives remote join and leave events and the channel-leave result from the RTC callback.
     */
    LeaveChanneListener leaveChanneListener;


    /**
     * A null value means getMessageTextBuilder falls back to VoiceRoomMessage's default builder.
     */
    private static VoiceRoomMessage.MessageTextBuilder messageTextBuilder;
    /*************************** 回调 结束****************************************/

    private static final Handler delayHandler = new Handler(Looper.getMainLooper()) {
        // Removes any other queued messages with the same code and the same Runnable object, then
        // runs the Runnable on the main looper. A message without a Runnable does nothing.
        @Override
        public void handleMessage(Message msg) {
            removeMessages(msg.what, msg.obj);

            if (msg.obj instanceof Runnable) {
                ((Runnable) msg.obj).run();
            }
        }
    };

    private static NERtcVoiceRoomImpl sInstance;

    /**
     * Which screen opened the room last (1 = the team-up chat screens).
     */
    private static int tag;

    public static void setTag(int tag) {
        NERtcVoiceRoomImpl.tag = tag;
    }

    /**
     * Synchronized lazy creation. Only the first call's context is used, and it is converted to
     * the application context so the singleton never holds the caller's context.
     */
    public static synchronized NERtcVoiceRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NERtcVoiceRoomImpl(context.getApplicationContext());
        }

        return sInstance;
    }

    /**
     * Releases the engine before dropping the instance. A later sharedInstance builds a new object
     * that takes NERtcEx.getInstance() again, so init must be called again.
     */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.destroy();
        }

        sInstance = null;
    }

    private NERtcVoiceRoomImpl(Context context) {
        this.context = context;
        this.chatRoomService = NIMClient.getService(ChatRoomService.class);
        this.engine = NERtcEx.getInstance();
    }

    /**
     * Returns the live list, not a copy. updateSeats, updateSeat and the initSeats callbacks
     * change its contents later.
     */
    @Override
    public List<VoiceRoomSeat> getSeats() {
        return seats;
    }

    @Override
    public void setAnchorMode(boolean anchorMode) {
        this.anchorMode = anchorMode;
    }

    /**
     * Shared by failed room entry and destroySharedInstance. After it runs, the engine needs init
     * again before joinChannel.
     */
    private void destroy() {
        if (engine != null) {
            engine.release();
        }
    }

    /**
     * Resets user, room, the room mute flag, anchorMode and capture volume. It leaves seats,
     * zcuser, roomCallback, roomToken, extension and the ear-back flag as they were.
     */
    private void restoreInstanceInfo() {
        user = null;
        muteRoomAudio = false;
        voiceRoomInfo = null;
        anchorMode = false;
        audioCaptureVolume = 100;
    }

    /**
     * Stores the callback and fetches musicSing before initializing the engine with this class's
     * RTC callback. If engine.init throws, initial stays false and the method returns without
     * reporting the failure to the callback.
     */
    @Override
    public void init(String appKey, NERtcVoiceRoomDef.RoomCallback callback) {
        this.roomCallback = callback;

        NERtcOption option = new NERtcOption();

        musicSing = MusicSing.shareInstance();

        option.logLevel = 6;
        try {
            engine.init(context, appKey, this.callback, option);
        } catch (Exception e) {
            e.printStackTrace();
            this.initial = false;
            return;
        }
        this.initial = true;
    }

    @Override
    public void setRoomCallback(NERtcVoiceRoomDef.RoomCallback callback) {
        this.roomCallback = callback;
    }

    @Override
    public void setAudioQuality(int quality) {
        engine.setAudioProfile(6, 2);
    }

    /**
     * Must run before enterRoom, which reads voiceRoomInfo and user without checks. It also builds
     * the RoomQuery and gives the room to the anchor helper.
     */
    @Override
    public void initRoom(VoiceRoomInfo voiceRoomInfo, VoiceRoomUser user) {
        this.voiceRoomInfo = voiceRoomInfo;
        this.user = user;
        this.roomQuery = new RoomQuery(voiceRoomInfo, chatRoomService);
        anchor.initRoom(voiceRoomInfo);
    }

    @Override
    public void setRoomToken(String token) {
        this.roomToken = token;
    }

    @Override
    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    /**
     * 先加入聊天室，成功后再进入音频房间
     *
     * @param anchorMode 是否为主播（房主）
     */
    @Override
    public void enterRoom(boolean anchorMode) {
        // Stored before the asynchronous enter, so the result callbacks, onEnterRoom and
        // joinChannel all see the same mode.
        this.anchorMode = anchorMode;

        //**1、进入nim 一些基本的配置信息**/
        EnterChatRoomData data = new EnterChatRoomData(voiceRoomInfo.getRoomId());
        // user.nick and user.avatar fill the member's nickname and avatar in the chat room.
        data.setNick(user.nick);
        data.setAvatar(user.avatar);

        if (extension != null) {
            data.setExtension(extension);
        }

        if (extension != null) {
            data.setNotifyExtension(extension);
        }

        // Anchors use enterChatRoom, and audiences use enterChatRoomEx with an argument of 1. Both
        // return a future whose callback continues the entry.
        AbortableFuture<EnterChatRoomResultData> future = anchorMode
                ? chatRoomService.enterChatRoom(data) //主播
                : chatRoomService.enterChatRoomEx(data, 1); //观众
        future.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                Log.e("====>", "enter room success.");
                if(roomCallback != null){
                    // The count comes from the enter result, so the UI has a figure before any
                    // member notification arrives.
                    roomCallback.onOnlineUserCount(result.getRoomInfo().getOnlineUserCount());
                }

                //**2、初始化基本的的信息和声音操作
                if (anchorMode) { //主播，房主
                    // An anchor records itself as zcuser before the anchor helper runs its entry
                    // steps.
                    zcuser = user;
                    anchor.enterRoom();

                } else { //观众，
                    audience.enterRoom(voiceRoomInfo, user, result);
                }

                //**3、主播或非CDN用户直接连rtc，CDN观众拉流
                if (anchorMode || !voiceRoomInfo.isSupportCDN()) {
                    // For anchors and non-CDN rooms, the joinChannel result later reaches
                    // onJoinChannel, which calls onEnterRoom. A CDN audience instead starts the
                    // pull stream and calls onEnterRoom(true) at once, so its observers are
                    // registered with no RTC channel. In both cases, seat loading, the anchor-info
                    // hook and KTV setup below run without waiting for RTC.
                    joinChannel();
                } else if (!anchorMode ) {
                    audience.getAudiencePlay().play(voiceRoomInfo.getStreamConfig().rtmpPullUrl); //传入cdn连接的数据
                    //直接进入
                    onEnterRoom(true);

                }

                //**4、房间座位信息初始化
                  initSeats();

                //**5、主播信息
                  initAnchorInfo();

                //**6、//ktv 初始化
                  initKtv();

            }

            @Override
            public void onFailed(int code) {
                // Failure releases the engine and clears per-room state, so the caller must call
                // init and initRoom again before retrying.
                Log.e("====>", "enter room fail." + code);
                if (roomCallback != null) {
                    roomCallback.onEnterRoom(false);
                }
                destroy();
                restoreInstanceInfo();
            }

            @Override
            public void onException(Throwable exception) {
                // Follows the same path as onFailed: the callback receives onEnterRoom(false),
                // then the engine is released and state reset.
                Log.e("====>", "enter room exception." + exception.getMessage());
                exception.printStackTrace();
                if (roomCallback != null) {
                    roomCallback.onEnterRoom(false);
                }
                destroy();
                restoreInstanceInfo();
            }
        });
    }

    @Override
    public void setZcuser(VoiceRoomUser zcuser) {
        this.zcuser=zcuser;
    }

    @Override
    public VoiceRoomUser getZcuser() {
        return zcuser;
    }

    @Override
    public void refreshSeats() {
        initSeats();
    }

    @Override
    public void leaveRoom() {
        // Clearing initial first matters: it lets onLeaveChannel call onLeaveRoom even for a CDN
        // audience. Pending exit events are cancelled and observers removed, so no further
        // chat-room event reaches this instance while leaving.
        initial = false;
        //取消延迟的成员离开消息
        NERtcVoiceRoomImpl.delayHandler.removeMessages(MSG_MEMBER_EXIT);

        listen(false);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Exits the chat room only if a room is still set, but always asks the engine to
                // leave the channel.
                if (voiceRoomInfo != null) {
                    Log.e("====>", "leave room.");
                    chatRoomService.exitChatRoom(voiceRoomInfo.getRoomId());
                }

                int code = engine.leaveChannel();
                Log.e("====>", "level channel code is " + code);
            }
        };

        // Anchors exit at once. The audience helper is given the runnable first, and when it
        // returns true it has taken over the exit and must run it itself; when it returns false
        // the exit runs here.
        if (anchorMode || !audience.leaveRoom(runnable)) {
            //主播或观众未接管退出时，直接退出
            runnable.run();
        }
    }

    @Override
    public void leaveChannel() {
        int code = engine.leaveChannel();
        Log.e("====>", "level channel code is " + code);
    }

    /**
     * 开启本地音频采集
     */
    @Override
    public void startLocalAudio() {
        engine.enableLocalAudio(true);
    }

    /**
     * 关闭本地音频采集
     */
    @Override
    public void stopLocalAudio() {
        engine.enableLocalAudio(false);
    }

    @Override
    public boolean muteLocalAudio(boolean localMute) {
        engine.setRecordDeviceMute(localMute);
        boolean isMute = isLocalAudioMute();
        audience.muteLocalAudio(isMute);

        if(roomCallback != null){
            roomCallback.onMute(isMute);
        }

        return isMute;
    }

    @Override
    public void sendDBTLong(long userId ,boolean enable) {
        audience.sendDBTLong(userId ,enable);

    }

    @Override
    public boolean isLocalAudioMute() {
        return engine.isRecordDeviceMute();
    }

    @Override
    public void setSpeaker(boolean enable) {
        engine.setSpeakerphoneOn(enable);
    }

    @Override
    public void setAudioCaptureVolume(int volume) {
        audioCaptureVolume = volume;
    }

    @Override
    public int getAudioCaptureVolume() {
        return audioCaptureVolume;
    }

    @Override
    public boolean muteRoomAudio(boolean mute) {
        muteRoomAudio = mute;
        //全频道静音
        engine.setPlayoutDeviceMute(mute);

        if (anchorMode) {
            anchor.muteRoomAudio(mute);
        } else if (voiceRoomInfo != null && voiceRoomInfo.isSupportCDN()) {
            audience.getAudiencePlay().setVolume(mute ? 0.0F : 1.0F);
        }

        return mute;
    }

    @Override
    public boolean isRoomAudioMute() {
        return muteRoomAudio;
    }

    @Override
    public boolean isEarBackEnable() {
        return enableEarBack;
    }

    @Override
    public void enableEarback(boolean enable) {
        enableEarBack = enable;
        engine.enableEarback(enable, 100);
    }

    @Override
    public void sendTextMessage(String message) {
        sendTextMessage(message, false);
    }

    @Override
    public void sendTextMessage(String message, boolean isEvent) {
        sendMessage(message, isEvent);
    }

    @Override
    public long sendTextMessage(String message, Map<String, Object> remoteExtension) {
        return sendMessage(message, remoteExtension);
    }

    @Override
    public void sendTextMessage(String message, Map<String, Object> remoteExtension, RequestCallback<Void> callback) {
        sendMessage(message, remoteExtension, callback);
    }

    @Override
    public AudioPlay getAudioPlay() {
        if (audioPlay == null) {
            audioPlay = new AudioPlayImpl(engine);
        }

        return audioPlay;
    }

    @Override
    public PushTypeSwitcher getPushTypeSwitcher() {
        if (switcher == null)
            switcher = new PushTypeSwitcherImpl(context, engine, audience.getAudiencePlay());
        return switcher;
    }

    @Override
    public Anchor getAnchor() {
        return anchor;
    }

    /**
     * 将其踢出房间
     *
     * @param roomId
     * @param account
     * @param callback
     */
    @Override
    public void kickMember(String roomId, String account, RequestCallback callback) {
        // The ext map with reason "kick" is sent as the kick's notify extension. The service is
        // looked up fresh rather than taken from chatRoomService, and the caller's callback
        // receives the result.
        Map<String, Object> ext = new HashMap<>();
        ext.put("reason", "kick");
        NIMClient.getService(ChatRoomService.class).kickMember(roomId, account, ext).setCallback(callback);
    }

    @Override
    public Audience getAudience() {
        if (user != null) {
            audience.setUser(user);
        }

        if (voiceRoomInfo != null) {
            audience.setVoiceRoomInfo(voiceRoomInfo);
        }

        return audience;
    }

    @Override
    void updateSeat(VoiceRoomSeat seat) {
        int index = seat.getIndex();
        if (index >= 0 && index < seats.size()) {
            seats.set(seat.getIndex(), seat);

            if (roomCallback != null) {
                roomCallback.updateSeat(seat);
            }
        }
    }

    @Override
    synchronized VoiceRoomSeat getSeat(int index) {
        if (seats.size() == 0)
            return null;
        if (index >= 0 && index < seats.size()) {
            return seats.get(index);
        }
        return null;
    }

    /*更改麦位信息*/
    @Override
    void sendSeatEvent(VoiceRoomSeat seat, boolean open) {
        // The seat text is sent as an event message with type 1. Receivers therefore create an
        // event line rather than a nick-prefixed chat line.
        VoiceRoomMessage.MessageTextBuilder builder = NERtcVoiceRoomImpl.getMessageTextBuilder();
        String text = builder.seatEvent(seat, open);
        sendMessage(text, true);
    }

    @Override
    void sendSeatUpdate(VoiceRoomSeat seat,RequestCallback<Void> callback) {
        if (voiceRoomInfo == null)
            return;
        //排队麦上信息
        chatRoomService.updateQueueEx(
                voiceRoomInfo.getRoomId(),
                seat.getKey(),
                seat.toJsonString(),
                true
        ).setCallback(callback);
    }

    /**
     * 从聊天室队列拉取麦位信息
     *
     * @param callback
     */
    @Override
    void fetchSeats(RequestCallback<List<VoiceRoomSeat>> callback) {
        // No room means an immediate failure with code 0, without contacting the service.
        if (voiceRoomInfo == null) {
            if (callback != null)
                callback.onFailed(0);
            return;
        }

        //获取排队队列
        chatRoomService.fetchQueue(voiceRoomInfo.getRoomId()).setCallback(new RequestCallback<List<Entry<String, String>>>() {
            @Override
            public void onSuccess(List<Entry<String, String>> result) {
                // Starts from SEAT_COUNT blank seats and overlays the queue entries, so a missing
                // or empty queue yields all blank seats. When the caller passed no callback, the
                // result is discarded.
                if (callback != null) {
                    List<VoiceRoomSeat> list = createSeats();
                    if (result != null) {
                        fillSeats(result, list);
                    }
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null)
                    callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null)
                    callback.onException(exception);
            }
        });
    }

    @Override
    boolean isInitial() {
        return initial;
    }

    /**
     * All four observers are registered or removed together with the same flag. onEnterRoom(true)
     * registers them and leaveRoom removes them.
     */
    private void listen(boolean listen) {
        /**自定义消息**/
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, listen);
        /**监听接收的消息**/
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, listen);
        /**监听被踢**/
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, listen);

        /**监听聊天室在线状态**/
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, listen);
    }

    /**
     * 房间的操作
     * @param result
     */
    private void onEnterRoom(boolean result) {
        // Only a successful entry registers observers and applies the audio defaults: speaker on,
        // ear-back off, capture volume 400, and volume indications every 500 ms. Audiences also
        // refresh musicSing. The callback hears the result either way.
        if (result) {
            listen(true);
            setSpeaker(true);
            enableEarback(false);
            setAudioCaptureVolume(400);

            engine.enableAudioVolumeIndication(true, 500);
            if (!anchorMode) musicSing.update();
        }

        if (roomCallback != null) {
            roomCallback.onEnterRoom(result);
        }
    }

    private void onLeaveRoom() {
        // Resets audio playback, releases the engine and clears per-room state before reporting
        // onLeaveRoom(false). Because of this order, a listener that re-enters must call init
        // first.
        if (audioPlay != null) {
            audioPlay.reset();
        }

        engine.release();

        restoreInstanceInfo();

        if (roomCallback != null) {
            roomCallback.onLeaveRoom(false);
        }
    }

    private void joinChannel() {
        // The audio profile and parameters are set before the join. Anchors start local capture
        // and audiences stop it, so an audience joins as a listener until onEnterSeat enables
        // capture.
        setAudioQuality(2);
        setupParameters();
        if(anchorMode){
            startLocalAudio();
        }else{
            stopLocalAudio();
        }

        // The account must parse as a long, or Long.parseLong throws before the join. A nonzero
        // return is reported as a failed entry only for audiences.
        int code = engine.joinChannel(roomToken, voiceRoomInfo.getRoomId(), Long.parseLong(user.getAccount()));
        if (code != 0 && !anchorMode && roomCallback != null) {
            roomCallback.onEnterRoom(false);
        }
    }

    /**
     * RTC 参数配置
     */
    private void setupParameters() {
        // Remote audio is always auto-subscribed. CDN rooms also publish the local stream, which
        // the CDN relay path relies on.
        NERtcParameters parameters = new NERtcParameters();
        parameters.setBoolean(NERtcParameters.KEY_AUTO_SUBSCRIBE_AUDIO, true);
        if (voiceRoomInfo.isSupportCDN()) {
            parameters.set(NERtcParameters.KEY_PUBLISH_SELF_STREAM, true);
        }

        NERtcEx.getInstance().setParameters(parameters);
    }

    /**
     * 拉取房间信息并通知
     */
    private void updateRoomInfo() {
        // Fetches fresh room info and passes it to the audience helper when not an anchor. It then
        // reports the online count, and reports anchor mute only when the extension holds an
        // Integer anchorMute.
        this.chatRoomService.fetchRoomInfo(voiceRoomInfo.getRoomId()).setCallback(new SuccessCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo roomInfo) {
                if (!anchorMode)
                    audience.updateRoomInfo(roomInfo);

                //房间更新信息
                if (roomCallback != null) {
                    roomCallback.onOnlineUserCount(roomInfo.getOnlineUserCount());
                }
                Boolean mute = isAnchorMute(roomInfo);
                if (mute != null) {
                    if (roomCallback != null) {
                        roomCallback.onAnchorMute(mute);
                    }
                }


            }
        });

    }


    /**
     * 初始化 ktv
     */
    private void initKtv() {
        // Gives musicSing the chat-room service, user and room id, the role and audience helper,
        // and the current callback. It runs after every successful chat-room entry.
        musicSing.initRoom(chatRoomService, user, voiceRoomInfo.getRoomId());
        musicSing.setAudienceInfo(anchorMode, audience);
        musicSing.setRoomCallback(roomCallback);
    }


    //更新房主信息
    private void initAnchorInfo(VoiceRoomUser myMssage,boolean ishost) {
        // zcuser is updated only when a roomCallback exists, so without a callback the broadcast
        // anchor is not recorded.
        if (roomCallback != null) {
            zcuser = myMssage;
            roomCallback.onAnchorInfo(myMssage,ishost);
        }

    }

    /**
     * 初始化麦位
     */
    @Override
    public void initSeats() {
        // Only success is handled, so a failed fetch leaves the old seats. On success the list is
        // replaced, then given to the audience helper with the user and to the anchor helper, and
        // finally passed through updateSeats, which notifies the callback.
        fetchSeats(new SuccessCallback<List<VoiceRoomSeat>>() {
            @Override
            public void onSuccess(List<VoiceRoomSeat> result) {
                seats.clear();
                seats.addAll(result);

                Log.i("ddds","初始化 "+result.toString());
                audience.initSeats(result,user);
                anchor.initSeats(result);
                /**刷新发送*/
                updateSeats(result);
            }
        });
    }


    @Override
    public void initSeats2() {
        // Follows the same fetch and replace as initSeats, but uses the audience helper's
        // initSeats2 and leaves the anchor helper unchanged.
        fetchSeats(new SuccessCallback<List<VoiceRoomSeat>>() {
            @Override
            public void onSuccess(List<VoiceRoomSeat> result) {
                seats.clear();
                seats.addAll(result);

                Log.i("ddds","初始化 "+result.toString());
                audience.initSeats2(result,user);
                /**刷新发送*/
                updateSeats(result);
            }
        });
    }

    /**
     * 解析聊天室文本消息
     *
     * @param message
     * @param messageTime
     */
    private void onTextMessage(ChatRoomMessage message, long messageTime) {
        // Sender details come from the sender extension. Levels and ids default to "0" when
        // missing or empty, and decoration fields default to "". For example, a userLevel of
        // Integer 12 becomes "12" and an empty string becomes "0".
        String content = message.getContent();
        String nick = message.getChatRoomMessageExtension().getSenderNick();
        String userLevel = "0";
        String userPopLevel = "0";
        String userId = "0";
        String accid = "0";
        String entrySE = "";
        String wheatFrame = "";
        String soundMovement = "";
        String chatBubble = "";
        String fontColor = "";
        String nicknameColor = "";
        String medal = "";

        if (message.getChatRoomMessageExtension() != null
                && message.getChatRoomMessageExtension().getSenderExtension() != null) {
            // String.valueOf accepts any value type, so numeric and string levels both work here.
            Object temp = message.getChatRoomMessageExtension().getSenderExtension().get("userLevel");
            userLevel = temp != null && !String.valueOf(temp).equals("") ? String.valueOf(temp) : "0";

            //收入等级
            Object temp_userPopLevel = message.getChatRoomMessageExtension().getSenderExtension().get("userPopLevel");
            userPopLevel = temp_userPopLevel != null && !String.valueOf(temp_userPopLevel).equals("") ? String.valueOf(temp_userPopLevel) : "0";

            Object temp2 = message.getChatRoomMessageExtension().getSenderExtension().get("userId");
            userId = temp2 != null && !String.valueOf(temp2).equals("") ? String.valueOf(temp2) : "0";

            Object temp3 = message.getChatRoomMessageExtension().getSenderExtension().get("accid");
            accid = temp3 != null && !String.valueOf(temp3).equals("") ? String.valueOf(temp3) : "0";

            // Each decoration key is read as a String, and a missing or empty value is normalised
            // to "".
            entrySE = (String) message.getChatRoomMessageExtension().getSenderExtension().get("EntrySE");
            if (TextUtils.isEmpty(entrySE)) {
                entrySE = "";
            }
            wheatFrame = (String) message.getChatRoomMessageExtension().getSenderExtension().get("WheatFrame");
            if (TextUtils.isEmpty(wheatFrame)) {
                wheatFrame = "";
            }
            soundMovement = (String) message.getChatRoomMessageExtension().getSenderExtension().get("SoundMovement");
            if (TextUtils.isEmpty(soundMovement)) {
                soundMovement = "";
            }
            chatBubble = (String) message.getChatRoomMessageExtension().getSenderExtension().get("ChatBubble");
            if (TextUtils.isEmpty(chatBubble)) {
                chatBubble = "";
            }
            fontColor = (String) message.getChatRoomMessageExtension().getSenderExtension().get("FontColor");
            if (TextUtils.isEmpty(fontColor)) {
                fontColor = "";
            }
            nicknameColor = (String) message.getChatRoomMessageExtension().getSenderExtension().get("NicknameColor");
            if (TextUtils.isEmpty(nicknameColor)) {
                nicknameColor = "";
            }
            medal = (String) message.getChatRoomMessageExtension().getSenderExtension().get("Medal");
            if (TextUtils.isEmpty(medal)) {
                medal = "";
            }
        }

        VoiceRoomMessage msg;

        //区分事件消息和普通文本消息
        if (isEventMessage(message)) {
            // Event messages, which carry remote extension type 1, get no nick. All other text
            // becomes a chat line with the sender's nick.
            msg = VoiceRoomMessage.createEventMessage(content);
        } else {
            msg = VoiceRoomMessage.createTextMessage(nick, content);
        }

        /**对发送者信息-----------------------------*/
        Map<String, Object> object = message.getRemoteExtension();
        // All remote-extension fields share one try. A value of an unexpected type throws there,
        // and fields after it stay unset while the message is still delivered.
        try {
            if (object != null) {
                if (object.containsKey("isHOST")) {
                    msg.isHOST = (String) object.get("isHOST");//是否是主播  0：否  1：是
                }
                if (object.containsKey("rm_msg_type")) {
                    //消息类别
                    msg.room_message_type = (String) object.get("rm_msg_type");
                }
                if (object.containsKey("receiveAccid")) {
                    //接收者的账号，多个时为账号1,账号2,......
                    msg.receiveAccid = (String) object.get("receiveAccid");
                }
                if (object.containsKey("receiveName")) {
                    //接收者的昵称
                    msg.receiveName = (String) object.get("receiveName");
                }

                if (object.containsKey("isguest")) {
                    //是否是嘉宾  0：否  1：是
                    msg.isguest = (Integer) object.get("isguest");
                }
                if (object.containsKey("luckysize")) {
                    msg.size = (String) object.get("luckysize");
                }
                if (object.containsKey("VipGrade")) {
                    //会员等级
                    msg.vipGrade = (int) object.get("VipGrade");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        /**************************************/
        /**对发送者消息，信息**********************************************/
        msg.userLevel = userLevel;
        msg.userPopLevel = userPopLevel;

        msg.userId = userId;
        msg.accid = accid;
        msg.entrySE = entrySE;
        msg.wheatFrame = wheatFrame;
        msg.soundMovement = soundMovement;
        msg.chatBubble = chatBubble;
        msg.fontColor = fontColor;
        msg.nicknameColor = nicknameColor;
        msg.medal = medal;
        msg.messageTime=messageTime;


        // The message is delivered only when a callback is set; otherwise the parsed message is
        // discarded.
        if (roomCallback!= null) {
            roomCallback.onVoiceRoomMessage(msg);
        }

    }


    /**
     * 批量清除麦位
     *
     * @param attachment
     */
    private void onQueueChange(ChatRoomPartClearAttachment attachment) {
        // Only PARTCLEAR batches are handled. For each removed seat the callback gets a blank seat
        // at the same index, and when the seat held this user the audience helper also drops it.
        // Both happen only when a callback is set, and the local seats list is not changed here.
        if (attachment == null) {
            return;
        }

        if (attachment.getChatRoomQueueChangeType() != ChatRoomQueueChangeType.PARTCLEAR) {
            return;
        }

        Map<String, String> map = attachment.getContentMap();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            VoiceRoomSeat seat = VoiceRoomSeat.fromJson(entry.getValue());

            if (roomCallback != null) {
                if (seat.isSameAccount(user.getAccount())) {
                    audience.dropeaveSeat();
                }

                roomCallback.updateSeat(new VoiceRoomSeat(seat.getIndex(), VoiceRoomSeat.STATUS_INIT, VoiceRoomSeat.REASON_NONE, null));
            }
        }
    }

    /**
     * True when the account holds a seat in any status other than closed, applying, init or
     * forbid. For example, a seat with account "1001" in STATUS_ON returns true, while the same
     * seat in STATUS_APPLYING does not. A null list gives false.
     */
    public static boolean checkisSeat(String account, List<VoiceRoomSeat> mySeats) {
        if(mySeats == null){
            return false;
        }
        for (int i = 0; i < mySeats.size(); i++) {
            VoiceRoomSeat seat = mySeats.get(i);
            boolean sameAccount = Objects.equals(account, seat.getAccount());
            int status = seat.getStatus();
            if (sameAccount && status != VoiceRoomSeat.STATUS_CLOSED && status != VoiceRoomSeat.STATUS_APPLYING
                    && status != VoiceRoomSeat.STATUS_INIT && status != VoiceRoomSeat.STATUS_FORBID) {
                return true;
            }
        }
        return false;
    }

    private void onQueueChange(ChatRoomQueueChangeAttachment attachment) {
        // Every queue change is logged with its type, key and content before handling.
        Log.i(LOG_TAG, "onQueueChange: type = " + attachment.getChatRoomQueueChangeType() + " key = " + attachment.getKey() + " content = " + attachment.getContent());
        ChatRoomQueueChangeType type = attachment.getChatRoomQueueChangeType();
        // DROP clears seats through the anchor or audience helper, then publishes SEAT_COUNT blank
        // seats.
        if (type == ChatRoomQueueChangeType.DROP) {
            //全体下麦，恢复初始状态
            if (anchorMode) {
                anchor.clearSeats();
            } else {
                audience.dropeaveSeat();
            }
            updateSeats(createSeats());
            return;
        }

        // For OFFER and POLL with content, music keys go to musicSing as adds or removals. Seat
        // keys are handled only for OFFER, so a POLL of a seat key changes nothing.
        if (type == ChatRoomQueueChangeType.OFFER || type == ChatRoomQueueChangeType.POLL) {
            //OFFER：添加，POLL：删除
            String content = attachment.getContent();
            String key = attachment.getKey();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (MusicSingImpl.isMusicKey(key)) {
                if(type == ChatRoomQueueChangeType.OFFER){
                    //歌曲添加
                    musicSing.addSongFromQueue(content);
                }else{
                    //歌曲删除
                    musicSing.removeSongFromQueue(content);
                }
            } else {
                if (type == ChatRoomQueueChangeType.OFFER) {
                    VoiceRoomSeat newSeat = VoiceRoomSeat.fromJson(content);
                    if(newSeat == null){
                        return;
                    }
                    // An automatic drop of a seated member is an offer whose new status is init,
                    // with reason member-exit, over a seat that was on. Audiences rebuild from the
                    // current seats, which are still the old ones, anchors ignore it, and the list
                    // is not updated.
                    VoiceRoomSeat oldSeat = getSeat(newSeat.getIndex());
                    if (oldSeat != null && oldSeat.isOn()
                            && newSeat.getStatus() == VoiceRoomSeat.STATUS_INIT
                            && newSeat.getReason() == VoiceRoomSeat.REASON_MEMBER_EXIT) {
                        //麦上用户被自动下麦时，观众重新初始化麦位
                        if (!anchorMode) {
                            audience.initSeats(seats,user);
                        }
                        return;
                    }

                    // An anchor accepts the seat only when anchor.seatChange approves it, and then
                    // checks whether its own seat turned on. An audience always stores the seat
                    // and forwards it to its helper.
                    if (anchorMode) {
                        if (anchor.seatChange(newSeat)) {
                            updateSeat(newSeat);
                            seatChange(newSeat);
                        }
                    } else {
                        updateSeat(newSeat);
                        audience.seatChange(newSeat);
                    }
                }
            }
        }
    }

    void seatChange(VoiceRoomSeat seat) {
        // Only a seat that belongs to this user and whose status is ON starts the on-seat audio
        // path.
        if (seat.isSameAccount(user.getAccount())) {
            if (seat.getStatus() == VoiceRoomSeat.STATUS_ON) {
                onEnterSeat(seat, false);
            }
        }
    }

    private void onEnterSeat(VoiceRoomSeat seat, boolean anchorMode) {
        // A CDN user first switches from pull playback to RTC publishing with its numeric uid.
        // Local capture then starts and any device mute is lifted before the audience helper's
        // callback is told.
        if (voiceRoomInfo.isSupportCDN()) {
            getPushTypeSwitcher().toRTC(voiceRoomInfo, Long.parseLong(user.getAccount()));
        }
        startLocalAudio();

        if (isLocalAudioMute()) {
            muteLocalAudio(false);
        }

        if(audience.callback != null){
            audience.callback.onEnterSeat(seat,true);

        }

    }

    private void sendRoomEvent(List<String> targetNicks, List<String> avatars, boolean enter) {
        // Each nick gets quotes and an enter or leave text with type 22 or 23. avatars is read at
        // the same index, so it must be at least as long as targetNicks.
        if (targetNicks == null || targetNicks.isEmpty()) {
            return;
        }

        for (int i = 0; i < targetNicks.size(); i++) {
            String nick = "“" + targetNicks.get(i) + "”";
            //在房间里
            String text = nick + (enter ? "进了房间" : "离开了房间");
            int type = enter ? 22 : 23;
            VoiceRoomMessage msg = new VoiceRoomMessage(type, text, targetNicks.get(i));
            msg.avatar = avatars.get(i);
            if (roomCallback != null)
                roomCallback.onVoiceRoomMessage(msg);
        }
    }

    private void sendRoomEvent(String nick, String acc,Map<String, Object> object) {
        // Builds one enter line from the notify extension, treating a null map as empty. headImage
        // is used first and imgUrl is the fallback. VipGrade and IsRobot are parsed from their
        // text, so 3 or "3" give 3, while "abc" or a missing key leave 0.
        if (nick == null || nick.isEmpty()) {
            return;
        }

        String nickname = "“" + nick + "”";
        //在房间里
        String text = nickname + "进了房间";
        VoiceRoomMessage msg = new VoiceRoomMessage(22, text, nick);


        if (object == null) {
            object = new HashMap<>();
        }
        String userLevel = getString(object, "userLevel");
        //收入等级
        String userPopLevel = getString(object, "userPopLevel");
        String imgUrl = getString(object, "headImage");
        if(TextUtils.isEmpty(imgUrl)){
            imgUrl = getString(object, "imgUrl");
        }
        String userId = getString(object, "userId");
        String entrySE = getString(object, "EntrySE");
        String wheatFrame = getString(object, "WheatFrame");
        String soundMovement = getString(object, "SoundMovement");
        String chatBubble = getString(object, "ChatBubble");
        String fontColor = getString(object, "FontColor");
        String animation = getString(object, "Animation");
        int vipGrade = 0;
        if(object.containsKey("VipGrade")) {
            try{
                if(object.get("VipGrade") != null) {
                    vipGrade = Integer.parseInt(object.get("VipGrade").toString());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        int isrobat = 0;
        if(object.containsKey("IsRobot")) {
            try{
                if(object.get("IsRobot") != null) {
                    isrobat = Integer.parseInt(object.get("IsRobot").toString());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        msg.userLevel = userLevel;
        msg.userPopLevel = userPopLevel;
        msg.avatar = imgUrl;
        msg.accid = acc;
        msg.userId = userId;
        msg.entrySE = entrySE;
        msg.wheatFrame = wheatFrame;
        msg.soundMovement = soundMovement;
        msg.chatBubble = chatBubble;
        msg.fontColor = fontColor;
        msg.animation = animation;
        msg.vipGrade = vipGrade;
        msg.isRobot = isrobat;

        if (roomCallback != null) roomCallback.onVoiceRoomMessage(msg);
    }

    /**
     * Returns null for a missing key. Any other value goes through String.valueOf, so Integer 5
     * becomes "5".
     */
    private static String getString(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value != null ? String.valueOf(value) : null;
    }

    //通知 接收进入和离开的操作
    private void onNotification(ChatRoomNotificationAttachment attachment) {
        Log.e("anchorAttNum","~~~~~~"+attachment.toString());
        // Routes by notification type. Types without a case here are ignored.
        switch (attachment.getType()) {
            case ChatRoomQueueChange:
                onQueueChange((ChatRoomQueueChangeAttachment) attachment);
                break;
            case ChatRoomQueueBatchChange:
                onQueueChange((ChatRoomPartClearAttachment) attachment);
                break;
            case ChatRoomMemberIn:
                // Cancels every pending exit, not only this member's, before refreshing room info
                // and posting the enter line.
                delayHandler.removeMessages(MSG_MEMBER_EXIT);

                updateRoomInfo();
                sendRoomEvent(attachment.getOperatorNick(),attachment.getOperator(), attachment.getExtension()); //房间信息
                break;
            case ChatRoomMemberExit:
                // Exit handling waits 500 ms on the main looper. It then refreshes room info,
                // tells the anchor helper of the operator's exit when in anchor mode, and posts
                // leave lines for the targets.
                delayHandler.sendMessageDelayed(delayHandler.obtainMessage(MSG_MEMBER_EXIT, new Runnable() {
                    @Override
                    public void run() {
                        updateRoomInfo();
                        if (anchorMode) { //房主接收
                            anchor.memberExit(attachment.getOperator());
                        }
                        sendRoomEvent(attachment.getTargetNicks(), attachment.getTargets(), false);//true 加入  false 离开
                    }
                }), 500 );
                break;
            case ChatRoomRoomMuted:
                // A room-wide mute only affects audiences. Un-muting refetches this user's member
                // record, and the audience helper updates from that record instead of unmuting
                // directly.
                if (!anchorMode) {
                    audience.muteText(true);
                }
                break;
            case ChatRoomRoomDeMuted:
                if (!anchorMode) {
                    roomQuery.fetchMember(user.getAccount(), new SuccessCallback<ChatRoomMember>() {
                        @Override
                        public void onSuccess(ChatRoomMember member) {
                            if (member != null) {
                                audience.updateMemberInfo(member);
                            }
                        }
                    });
                }
                break;
            case ChatRoomMemberTempMuteAdd:
                ChatRoomTempMuteAddAttachment mute = (ChatRoomTempMuteAddAttachment) attachment;
                // Temporary mutes apply only when this user's account is among the targets, and
                // anchors are never affected.
                if (!anchorMode && mute.getTargets().contains(user.getAccount())) {
                    audience.muteText(true);
                }
                break;
            case ChatRoomMemberTempMuteRemove:
                ChatRoomTempMuteRemoveAttachment unmute = (ChatRoomTempMuteRemoveAttachment) attachment;
                if (!anchorMode && unmute.getTargets().contains(user.getAccount())) {
                    audience.muteText(false);
                }
                break;
            case ChatRoomInfoUpdated:
                // Anchor mute and follower count are reported only when the extension holds
                // Integer values; otherwise nothing is sent to the callback.
                Boolean mute2 = isAnchorMute(attachment);
                if (mute2 != null) {

                    if (roomCallback != null) {
                        roomCallback.onAnchorMute(mute2);
                    }
                }
                /**主播关注人数发生改变**/
                Integer anchorAttNum = anchorAttNum(attachment);
                if (anchorAttNum != null) {
                    if (roomCallback != null) {
                        roomCallback.anchorAttNum(anchorAttNum);
                    }
                }
                break;
        }
    }

    /**
     * @描述：主持人收到的人数的刷新，操作
     */
    @Override
    public void sendRoomStatistics(int newuser) {
        // Delegates the new-user count to the anchor helper.
        anchor.sendRoomStatistics(newuser);
    }

    private void updateSeats(List<VoiceRoomSeat> result) {
        // Replaces the list contents and passes the live list, not the argument, to the callback.
        seats.clear();
        seats.addAll(result);
        if (roomCallback != null) {
            roomCallback.updateSeats(seats);
        }
    }


    private void updateVolumes(Map<Long, Integer> map) {
        Log.e("updateVolumes","~~~~~~~"+map.toString());
        // Skips this user's own seat, whose level comes from onLocalAudioVolumeIndication instead.
        // Seats not ON report 0. With map {1001=30}, an ON seat "1001" reports 30 and an init seat
        // "1002" reports 0.
        if (roomCallback == null) {
            return;
        }
        for (VoiceRoomSeat seat : seats) {
            if (!seat.isSameAccount(user.getAccount())) {
                int volume = seat.getStatus() == VoiceRoomSeat.STATUS_ON ? getVolume(map, seat.getAccount()) : 0;
                roomCallback.onSeatVolume(seat, volume);
            }
        }
    }


    //信息发送
    private void sendMessage(String content, boolean isEvent) {
        // Without a room the message is silently dropped. An event is marked with remote extension
        // type 1, which isEventMessage checks on the receiving side.
        if (this.voiceRoomInfo == null) {
            return;
        }

        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(this.voiceRoomInfo.getRoomId(), content);
        if (isEvent) { //是事件，服务器配置扩展字段
            Map<String, Object> remoteExt = new HashMap<>();
            remoteExt.put("type", 1);
            message.setRemoteExtension(remoteExt);
        }

        chatRoomService.sendMessage(message, false);
    }


    private long sendMessage(String message, Map<String, Object> remoteExtension) {
        // Writes type 2 into the caller's own map, so that map is changed. It returns the message
        // time, or 0 when no room is set.
        if (this.voiceRoomInfo == null) {
            return 0;
        }

        ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomTextMessage(this.voiceRoomInfo.getRoomId(), message);
        if (remoteExtension != null) {
            remoteExtension.put("type", 2);
            msg.setRemoteExtension(remoteExtension);
        }

        chatRoomService.sendMessage(msg, false);

        return msg.getTime();
    }

    //发送消息
    private void sendMessage(String message, Map<String, Object> remoteExtension, RequestCallback<Void> callback) {
        // Same as the map overload, but the send result goes to the callback. Without a room the
        // callback is never called.
        if (this.voiceRoomInfo == null) {
            return;
        }


        ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomTextMessage(this.voiceRoomInfo.getRoomId(), message);
        if (remoteExtension != null) {
            remoteExtension.put("type", 2);
            msg.setRemoteExtension(remoteExtension);
        }

        chatRoomService.sendMessage(msg, false).setCallback(callback);
    }

    //发送房主信息
    @Override
    public void sendReplaceHostMessage(String acc,String userid,String nick,String headImage,int userLevel,String EntrySE,
                                       String WheatFrame,String SoundMovement,String ChatBubble,String fontColor) {
        // Sends the anchor details as a MyMssage custom message. Members receive it in
        // messageObserver, which rebuilds a VoiceRoomUser and reports it as host.
        if (this.voiceRoomInfo == null) {
            return;
        }


        ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomCustomMessage(this.voiceRoomInfo.getRoomId(), new MyMssage(acc,userid,nick,headImage,userLevel,EntrySE,
        WheatFrame,SoundMovement,ChatBubble,fontColor));

        chatRoomService.sendMessage(msg, false);
    }

    @Override
    public void sendMsgAttachment(MsgAttachment attachment) {
        // Sends any attachment as a custom message to the current room. messageObserver dispatches
        // it on receipt according to its class and custom type.
        if (this.voiceRoomInfo == null) {
            return;
        }


        ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomCustomMessage(this.voiceRoomInfo.getRoomId(), attachment);

        chatRoomService.sendMessage(msg, false);
    }






    /**
     * Accounts that do not parse, or that parse to zero or less, report 0, and so does a uid
     * missing from the map. For example, "abc" gives 0, and "1001" absent from the map gives 0.
     */
    private static int getVolume(Map<Long, Integer> volumeBySSRC, String account) {
        long uid = 0L;
        try {
            uid = Long.parseLong(account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uid <= 0) {
            return 0;
        }

        Integer value = volumeBySSRC.get(uid);
        return value == null ? 0 : value;
    }

    /**
     * Three-valued: null when the key is absent or not an Integer, otherwise true only for 1. For
     * example, 0 gives false, and a string "1" gives null.
     */
    public static Boolean isAnchorMute(ChatRoomInfo roomInfo) {
        Object obj = roomInfo.getExtension() != null ? roomInfo.getExtension().get("anchorMute") : null;
        return obj instanceof Integer ? ((Integer) obj).intValue() == 1 : null;
    }

    /**
     * Applies the same anchorMute rule to a notification's extension, as used for
     * ChatRoomInfoUpdated.
     */
    public static Boolean isAnchorMute(ChatRoomNotificationAttachment attachment) {
        Object obj = attachment.getExtension() != null ? attachment.getExtension().get("anchorMute") : null;
        return obj instanceof Integer ? ((Integer) obj).intValue() == 1 : null;
    }

    /**
     * @param attachment
     * @return 扩展字段中的主播关注人数，没有时为 null
     */
    public static Integer anchorAttNum(ChatRoomNotificationAttachment attachment) {
        // Only an Integer value counts. A value of any other type, or a missing key, returns null
        // and no follower-count callback is made.
        Object obj = attachment.getExtension() != null ? attachment.getExtension().get("anchorAttNum") : null;
        return obj instanceof Integer ? (Integer) obj : null;
    }

    /**
     * Reads the same follower-count rule from a room-info extension.
     */
    public static Integer anchorAttNum(ChatRoomInfo roomInfo) {
        Object obj = roomInfo.getExtension() != null ? roomInfo.getExtension().get("anchorAttNum") : null;
        return obj instanceof Integer ? (Integer) obj : null;
    }


    /**
     * True only for a text message whose remote type is an Integer equal to 1. Messages sent
     * through the map overloads carry type 2 and count as chat.
     */
    public static boolean isEventMessage(ChatRoomMessage message) {
        if (message.getMsgType() != MsgTypeEnum.text)
            return false;
        Map<String, Object> remote = message.getRemoteExtension();
        return remote != null && remote.get("type") instanceof Integer && ((int) remote.get("type")) == 1;
    }

    /**
     * Builds SEAT_COUNT blank seats whose index equals their position, the shape fillSeats and
     * updateSeat rely on.
     */
    private static List<VoiceRoomSeat> createSeats() {
        List<VoiceRoomSeat> list = new ArrayList<>(SEAT_COUNT);
        for (int i = 0; i < SEAT_COUNT; i++) {
            list.add(new VoiceRoomSeat(i));
        }
        return list;
    }

    /**
     * Skips entries with an invalid key, empty value, unparsable JSON or out-of-range index. A
     * later entry for the same index overwrites an earlier one, so with 9 seats an index-9 entry
     * is ignored.
     */
    public static void fillSeats(List<Entry<String, String>> queue, List<VoiceRoomSeat> list) {
        Log.e("ddds","fillSeats "+queue.toString());
        for (Entry<String, String> entry : queue) {
            Log.e("ddds","fillSeats2 "+entry.key+"~~~~~"+entry.value);

            if (!VoiceRoomSeat.isValidKey(entry.key)) {
                continue;
            }
            if (TextUtils.isEmpty(entry.value)) {
                continue;
            }
            VoiceRoomSeat seat = VoiceRoomSeat.fromJson(entry.value);

            Log.e("ddds","fillSeats3 "+seat);

            if (seat == null) {
                continue;
            }
            int index = seat.getIndex();
            if (index < 0 || index >= list.size()) {
                continue;
            }
            list.set(seat.getIndex(), seat);
        }
    }

    @Override
    public void dropQueue(RequestCallback<Void> callback) {
        // Requires a room to be set. All three results are relayed to the optional callback.
        chatRoomService.dropQueue(voiceRoomInfo.getRoomId()).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /**
     * Returns -1 when no mapper has been set; otherwise the mapper converts the account.
     */
    private static long accountToVoiceUid(String account) {
        if (accountMapper != null) {
            return accountMapper.accountToVoiceUid(account);
        }
        return -1L;
    }

    public static void setAccountMapper(NERtcVoiceRoomDef.AccountMapper mapper) {
        accountMapper = mapper;
    }

    /**
     * A builder set through setMessageTextBuilder takes precedence. Otherwise the default builder
     * is used.
     */
    public static VoiceRoomMessage.MessageTextBuilder getMessageTextBuilder() {
        if (messageTextBuilder != null) {
            return messageTextBuilder;
        }
        return VoiceRoomMessage.getDefaultMessageTextBuilder();
    }

    public static void setMessageTextBuilder(VoiceRoomMessage.MessageTextBuilder builder) {
        messageTextBuilder = builder;
    }

    /**
     * Replaces any earlier listener. It receives remote join and leave events and the
     * channel-leave result.
     */
    @Override
    public void setLeaveChanneListener(LeaveChanneListener listener) {
        leaveChanneListener = listener;
    }

    private void initAnchorInfo() {
    }


}
