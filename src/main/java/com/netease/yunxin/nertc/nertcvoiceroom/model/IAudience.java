/*
 * Declares what a room member does with seats and streaming: refreshing, applying for, taking,
 * leaving and dropping seats, replacing the captain and sending custom notifications. Asynchronous
 * operations report through the NIM SDK RequestCallback. Seat, mute and apply-denial events go to
 * the nested Callback set via setCallback. Room info and the local user are supplied through the
 * setters.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface IAudience {

    /**
     * 进入房间之后，更新麦序数据
     */
    void refreshSeat();

    /**
     * 点击邀请上麦，对应真正上麦逻辑
     */
    void doinviteSeat(VoiceRoomUser user, VoiceRoomUser inviterUser, VoiceRoomSeat seat, RequestCallback<Void> callback);

    /**
     * 申请麦下（即离开麦位），对应退出房间得时候
     */
    void myleaveSeat(RequestCallback<Void> callback);

    /**
     * 申请麦序下麦
     */
    void leaveSeat(RequestCallback<Void> callback);

    /**
     * 点击麦上，对应真正上麦逻辑,上麦动作后，由于回应失败或者房间状态改变，需要掉下麦的接口，不需要通知服务器，只是更改本地的状态
     */
    void dropeaveSeat();


    /**
     * 申请上麦
     *
     * @param seat 当前要上麦得位置
     */
    void applySeat(VoiceRoomSeat seat, long Joinrtcuid, RequestCallback<Void> callback);

    /**
     * 取消上麦申请
     */
    void cancelSeatApply(RequestCallback<Void> callback);

    /**
     * 换队自己到麦上，音频会断
     */
    void myupSeat(VoiceRoomSeat seat, RequestCallback<Void> callback);

    /**
     * 进入房间的时候，判断主播状态，重新进入频道，重新推流
     */
    void anchorUpseat(RequestCallback<Void> callback, long uid);

    /**
     * 重启音频视频（抽成方法是可能程序切到后台，重新进入耳返会断）
     */
    void restartAudioOrNot();

    /**
     * 准备或者拉流
     */
    void sendPrepareStats(boolean isPrepared);

    /**
     * Exposes the AudiencePlay instance, so callers can control playback and volume without going
     * through this interface.
     */
    AudiencePlay getAudiencePlay();

    VoiceRoomSeat getSeat();

    /**
     * 替换队长
     */
    void sendReplaceCaptain(String oldAccid, String newAccid, String newName, RequestCallback<Void> callback);



    /**
     * 发送房间内自定义通知消息
     *
     * @param notification 自定义消息
     * @param callback     发送回调
     */
    void sendMyNotification(CustomNotification notification, RequestCallback<Void> callback);

    /**
     * The room info and user passed to these setters are the context the seat and notification
     * methods act on; as an interface, it holds no state of its own.
     */
    void setVoiceRoomInfo(VoiceRoomInfo voiceRoomInfo);

    void setUser(VoiceRoomUser myUser);

    /**
     * Registers the listener for seat, mute and apply-denial events; every Callback method returns
     * void, so a listener cannot veto an event.
     */
    void setCallback(Callback callback);

    /**
     * 听众没有queue，不需要回调
     */
    interface Callback {

        /**
         * 主播被禁麦
         */
        void onSeatMuted();

        /**
         * 主播被禁言
         *
         * @param mute 是否被禁言
         */
        void onTextMuted(boolean mute);

        /**
         * 关闭座位
         */
        void onSeatClosed();

        /**
         * 本地音频离开麦位
         */
        void onLeaveSeat(VoiceRoomSeat voiceRoomSeat, boolean showMessage);

        /**
         * 本地音频进入麦位
         */
        void onEnterSeat(VoiceRoomSeat voiceRoomSeat, boolean showMessage);

        /**
         * 申请麦序被拒绝
         */
        void onSeatApplyDenied(boolean mute);
    }

}
