/*
 * Abstract front of a voice room: its static methods only forward to NERtcVoiceRoomImpl, which
 * creates and holds the shared instance, while its abstract methods are what a caller uses on that
 * instance. init takes the app key and the callback that receives the room's events, and
 * setRoomCallback swaps that callback alone. The remaining methods cover room setup and leaving,
 * seats, the local and room audio, the host's controls and chat messages.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model;

import android.content.Context;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.nertc.nertcvoiceroom.model.impl.NERtcVoiceRoomImpl;
import com.netease.yunxin.nertc.nertcvoiceroom.model.interfaces.LeaveChanneListener;

import java.util.List;
import java.util.Map;

public abstract class NERtcVoiceRoom {

  /**
   * SDK init
   */
  public static synchronized NERtcVoiceRoom sharedJcInstance(Context context) {
    // synchronized locks NERtcVoiceRoom.class, so concurrent first calls run one at a time.
    // Whether the same instance is reused is decided by NERtcVoiceRoomImpl.sharedInstance.
    return NERtcVoiceRoomImpl.sharedInstance(context);
  }

  /**
   * Same as sharedJcInstance: it takes the same class lock and returns whatever
   * NERtcVoiceRoomImpl.sharedInstance gives for the context.
   */
  public static synchronized NERtcVoiceRoom sharedInstance(Context context) {
    return NERtcVoiceRoomImpl.sharedInstance(context);
  }

  /**
   * Does the same as setMessageTextBuilder, since both hand the builder to
   * NERtcVoiceRoomImpl.setMessageTextBuilder; the builder writes the room, seat and music event
   * texts, and VoiceRoomMessage.getDefaultMessageTextBuilder has the default wording.
   */
  public static void setJcMessageTextBuilder(
      VoiceRoomMessage.MessageTextBuilder messageTextBuilder) {
    NERtcVoiceRoomImpl.setMessageTextBuilder(messageTextBuilder);
  }

  public static void setMessageTextBuilder(VoiceRoomMessage.MessageTextBuilder messageTextBuilder) {
    NERtcVoiceRoomImpl.setMessageTextBuilder(messageTextBuilder);
  }

  /**
   * The mapper turns an IM account into the uid that account uses in the RTC channel.
   */
  public static void setAccountMapper(NERtcVoiceRoomDef.AccountMapper mapper) {
    NERtcVoiceRoomImpl.setAccountMapper(mapper);
  }

  /**
   * Teardown of the shared instance is left to NERtcVoiceRoomImpl.
   */
  public static void destroySharedInstance() {
    NERtcVoiceRoomImpl.destroySharedInstance();
  }

  /**
   * 手动初始化
   */
  public abstract void init(String roomAppKey, NERtcVoiceRoomDef.RoomCallback callback);

  /**
   * Points the room's events at another screen without starting the engine again.
   */
  public abstract void setRoomCallback(NERtcVoiceRoomDef.RoomCallback callback);

  public abstract void setLeaveChanneListener(LeaveChanneListener listener);

  public abstract void setSEAT_COUNT(int s);

  /**
   * 初始化房间壳子, 注意：此时恢复房间扩展数据，不需要设置speaker.
   */
  public abstract void initRoom(VoiceRoomInfo voiceRoomInfo, VoiceRoomUser voiceRoomUser);

  public abstract void setExtension(Map<String, Object> extension);

  public abstract void leaveChannel();

  public abstract void leaveRoom();

  /************** 房间数据  ****************/
  public abstract List<VoiceRoomSeat> getSeats();

  /**
   * 增加有人进房后，初始化麦序数据
   */
  public abstract void initSeats();

  /**
   * 增加有人进房后，初始化麦序数据组2
   */
  public abstract void initSeats2();


  /*************  房主相关  ****************/
  public abstract void setAnchorMode(boolean isLive);

  public abstract void setSpeaker(boolean on);

  public abstract int getAudioCaptureVolume();

  public abstract void setAudioCaptureVolume(int audioCaptureVolume);

  public abstract void enableEarback(boolean enable);

  public abstract boolean isEarBackEnable();

  public abstract void setAudioQuality(int audioQuality);

  /**
   * 把麦序任务储存在服务器上的储存空间，然后延时删除（用于退出房间未下麦，去更新服务器存储的麦序）
   */
  public abstract void dropQueue(RequestCallback<Void> callback);

  public abstract void markChatRoomBlackList(boolean is_black, String Accid, RequestCallback<ChatRoomMember> callback);
  public abstract void fetchMember(String Accid, RequestCallback<ChatRoomMember> callback);
  public abstract void sendDBTLong(long dbt, boolean isHost);


  /*************  大厅相关  ****************/

  public abstract void setRoomToken(String token);

  /**
   * Moves an audience member of a CDN room from the stream to the RTC channel when the member
   * takes a seat.
   */
  public abstract PushTypeSwitcher getPushTypeSwitcher();

  public abstract VoiceRoomUser getZcuser();

  public abstract void setZcuser(VoiceRoomUser zcuser);

  /**
   * Background music of the room, played through the RTC engine's audio mixing, with its own
   * callback.
   */
  public abstract AudioPlay getAudioPlay();

  public abstract void enterRoom(boolean host);

  public abstract void startLocalAudio();

  public abstract void stopLocalAudio();

  public abstract boolean muteLocalAudio(boolean mute);

  public abstract boolean isLocalAudioMute();

  public abstract boolean muteRoomAudio(boolean mute);

  public abstract boolean isRoomAudioMute();

  /**
   * Host-side seat operations (open, close, kick) and host events; getAudience gives the member
   * side.
   */
  public abstract Anchor getAnchor();

  public abstract Audience getAudience();

  public abstract long sendTextMessage(String text, Map<String, Object> map);//用于清屏点赞

  /**
   * The sendTextMessage overloads differ in what they carry: an extension map, a completion
   * callback or a host flag; only the map-only form returns a value.
   */
  public abstract void sendTextMessage(String text, Map<String, Object> map, RequestCallback<Void> callback);

  public abstract void sendMsgAttachment(MsgAttachment msgAttachment);//用于礼物的自定义通知消息

  public abstract void sendTextMessage(String text, boolean isHost);

  /**
   * Sends a chat line of the local user.
   */
  public abstract void sendTextMessage(String text);

  public abstract void sendReplaceHostMessage(String old, String _new, String oldStr, String newStr, int sex, String Name, String isAnchorAttestation, String level, String pic, String micImg);

  public abstract void sendRoomStatistics(int num);

  /**
   * Removes the member with this IM account from the room; the outcome comes back through the
   * callback.
   */
  public abstract void kickMember(String accid, String string, RequestCallback callback);


}
