/*
 * Runs one user's session in a NERTC voice room for a chat screen: it fetches a room token, then
 * the room record, sets up and enters the room, and then passes room, seat and message callbacks
 * on to the activity. startRequstData starts the chain getroomtoken, GetHttp1,
 * GetMemberListAndInfo, then startInitRoom followed by GetMemberList, each step started from the
 * previous response. The type field splits behaviour: "1" enters with enterRoom(true) and closes
 * seats 1 to 3, while any other value enters with enterRoom(false), takes the seat the view points
 * at, and leaves the room once its account is on no seat. seatList is the shared four-seat copy
 * that the seat callbacks rewrite and the view reads, while level, fzName and roomToken are filled
 * by the network steps and read later. onDestroy detaches the callbacks and clears view, and
 * several callbacks check for a cleared view and return early.
 */
package io.dcloud.H514D19D6.activity.double2;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.yunxin.nertc.nertcvoiceroom.model.Anchor;
import com.netease.yunxin.nertc.nertcvoiceroom.model.Audience;
import com.netease.yunxin.nertc.nertcvoiceroom.model.AudioPlay;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoom;
import com.netease.yunxin.nertc.nertcvoiceroom.model.NERtcVoiceRoomDef;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomInfo;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomMessage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomUser;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DLTRmSeatRequstMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DLTRmSeatRequstMssage2;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.MyMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomFansUpgradeMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomPlayMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomUpgradeMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TransferOrderMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TreasureChestMsg;
import com.netease.yunxin.nertc.nertcvoiceroom.util.SuccessCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowBean;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowBean2;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomUserData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.L;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.models.AccountInfo;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * Implements the room, anchor and audience callbacks in one object, so initVoiceRoom registers
 * this same instance for all three.
 */
public class VoiceRoomPresenter3 implements NERtcVoiceRoomDef.RoomCallback, Anchor.Callback, Audience.Callback {
    private boolean isJoin;
    /**
     * Server room id taken from the room record; it stays empty until GetMemberListAndInfo loads
     * it, and updateRoomMaxValue sends it.
     */
    private String roomId = "";
    /**
     * Id the screen was opened with: channel for the token request, key for the room and member
     * requests, and account in VoiceRoomInfo.
     */
    private String myRoomId = "";
    private boolean ifzuc = false;
    private String title = "";
    /**
     * Nickname of the first entry in the member list; onVoiceRoomMessage closes the screen when a
     * leave message names it.
     */
    private String fzName = "";
    /**
     * "1" selects the enterRoom(true) path with seats 1 to 3 closed; any other value selects the
     * path that takes the view's seat on entry.
     */
    private String type = "";
    private boolean isLastSeat;
    private String token;
    /**
     * Current user's powerlevel as text from GetMemberList; null until a member list that contains
     * the user arrives.
     */
    private String level;
    private List<RoomUserData> roomUserDataList;
    private String userId;
    private AudioPlay audioPlay;
    private Audience audience;
    private Anchor anchor;
    private VoiceRoomUser archuser;
    protected VoiceRoomInfo voiceRoomInfo;
    protected NERtcVoiceRoom voiceRoom;
    /**
     * Local copy of the first four seats, created in startInitRoom and refilled by updateSeats;
     * updateSeat replaces single entries by index.
     */
    private List<VoiceRoomSeat> seatList;
    private List<VoiceRoomSeat> seatList2 = new ArrayList<>();
    private List<DoubleRowBean2.ResultBean> beanList;
    /**
     * Data string from the token request; startInitRoom hands it to setRoomToken.
     */
    private String roomToken;
    private String roomNo = "";
    private String tag = "voiceRoom2";
    private final String operationType;
    private boolean IsMicControl;

    /**
     * view is kept until onDestroy clears it; operationType is only used for the room info
     * request, and type is never reassigned in this class.
     */
    public VoiceRoomPresenter3(DoubleRowChatActivity3 view, String myRoomId, String operationType, String type) {
        this.view = view;
        this.myRoomId = myRoomId;
        this.operationType = operationType;
        this.type = type;
    }

    private DoubleRowChatActivity3 view;

    /**
     * Parameters are used by position, not by name: account and nickname build the VoiceRoomInfo,
     * iconUrl goes to setRoomToken, level goes to initVoiceRoom, and token is not read.
     * initVoiceRoom must come first because setRoomToken and initIdentity both use the voiceRoom
     * it assigns; seatList is created last.
     */
    public void startInitRoom(String account, String token, String nickname, String iconUrl, String level) {
        voiceRoomInfo = new VoiceRoomInfo(account, "", nickname, "");
        initVoiceRoom(level);
        voiceRoom.setRoomToken(iconUrl);
        initIdentity();
        seatList = new ArrayList<>();

    }

    /**
     * Must run before any other use of voiceRoom, anchor, audience or audioPlay, since this is
     * where they are assigned. The account mapper and message text builder are set on the class
     * before sharedInstance, and onVoiceRoomMessage later matches texts from that builder. Both
     * anchor and audience callbacks point at this presenter, so their events land in the overrides
     * below.
     */
    protected void initVoiceRoom(String level) {

        NERtcVoiceRoom.setAccountMapper(AccountInfo::accountToVoiceUid);
        NERtcVoiceRoom.setMessageTextBuilder(messageTextBuilder);
        voiceRoom = NERtcVoiceRoom.sharedInstance(view);
        voiceRoom.init("YOUR_NERTC_APP_KEY", this);
        voiceRoom.initRoom(voiceRoomInfo, createUser());
        // Both leading fields of the zc user get the passed level string; from
        // GetMemberListAndInfo that string is the room record's userid.
        VoiceRoomUser user = archuser = new VoiceRoomUser(level, level, "", "", 0);
        voiceRoom.setZcuser(user);
        anchor = voiceRoom.getAnchor();
        audioPlay = voiceRoom.getAudioPlay();
        anchor.setCallback(this);
        audience = voiceRoom.getAudience();
        audience.setCallback(this);
    }

    /**
     * Sends the field level and the view's entry position as room extension data before entering;
     * type "1" enters with true, any other value with false, and onEnterRoom reports the result.
     */
    private void initIdentity() {
        Map<String, Object> extension = new HashMap<>();
        extension.put("userLevel", level);
        extension.put("EntrySE", view.getPos());
        voiceRoom.setExtension(extension);
        if (type.equals("1")) {
            voiceRoom.enterRoom(true);
        } else {
            voiceRoom.enterRoom(false);
        }
    }

    /**
     * Takes a seat for the current user through myupseat. Success redraws the view from seatList;
     * failure, including the 1000 code myupseat reports for a seat isyr judges taken, shows the
     * code and closes the screen with code 9. An exception only shows a toast and keeps the room
     * open.
     */
    public void applyForWheat(VoiceRoomSeat seat) {

        myupseat(seat, new SuccessCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                if (seatList != null) {
                    if (view != null) {
                        view.updateSeats(seatList);
                    }
                }

            }

            @Override
            public void onFailed(int code) {
                super.onFailed(code);

                ToastUtils.showShort("上麦失败:" + code);
                if (view != null) {
                    view.finishroom(9, view.getPosition());

                }
            }

            @Override
            public void onException(Throwable exception) {
                super.onException(exception);
                ToastUtils.showShort("上麦异常:" + exception.toString());
            }
        });
    }

    /**
     * A null seat gets only a toast and the callback is never called, so applyForWheat neither
     * redraws nor closes in that case.
     */
    public void myupseat(VoiceRoomSeat seat, SuccessCallback<Void> callback) {
        if (null == seat) {
            ToastUtils.showLong("上麦失败");
            return;
        }

        if (isyr(seat)) {
            callback.onFailed(1000);
            return;
        } else {
            // The seat is tagged with a fresh createUser result so the request carries the current
            // user's id, nickname, icon and level.
            seat.setUser(createUser());
            audience.myupSeat(seat, callback);
        }

    }

    /**
     * True for a non-null seat whose status is not 0, 1 or 4: status 2 or 3 gives true and blocks
     * the request, status 0 gives false, and a null seat gives false.
     */
    private boolean isyr(VoiceRoomSeat seat) {
        return null != seat && seat.getStatus() != 4
                && seat.getStatus() != 0 && seat.getStatus() != 1;
    }

    /**
     * Entry point of the load chain; nothing in the room is set up until the token request answers
     * with Tag 1.
     */
    public void startRequstData() {
        getroomtoken();

    }

    public void leaveRoom2() {
        voiceRoom.leaveRoom();
    }

    /**
     * Loads the room record for myRoomId and operationType, bound to the activity's DESTROY event
     * so a reply arriving after destruction is dropped. Errors are ignored, so a failed request
     * leaves the room without setup and without any message.
     */
    private void GetMemberListAndInfo() {
        Observable.getInstance().GetRoomInfo2(myRoomId, operationType).compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()) // 在子线程中执行任务,指定被观察者 生产事件 在哪个线程
                .observeOn(AndroidSchedulers.mainThread()) // 主线程,指定观察者 接收 & 响应事件 在哪个线程
                .subscribe(new Observer<List<DoubleRowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DoubleRowBean> doubleRowBeans) {

                        // Only the first record is read; with a null or empty list the room is not
                        // set up, yet GetMemberList below still runs.
                        if (doubleRowBeans != null && doubleRowBeans.size() > 0) {
                            token = doubleRowBeans.get(0).getWangyitoken();
                            roomId = doubleRowBeans.get(0).getRoomid() + "";
                            title = doubleRowBeans.get(0).getTitle();
                            roomNo = doubleRowBeans.get(0).getRoomno() + "";
                            view.setTitle(title);
                            userId = doubleRowBeans.get(0).getUserid() + "";
                            // This runs before GetMemberList answers, so createUser and
                            // initIdentity see level as it was before this load, which is null on
                            // a first run. The arguments are myRoomId, the user id, the title,
                            // roomToken and the record's userid.
                            startInitRoom(myRoomId, Util.getUserId() + "", title, roomToken, userId);
                            if (view != null) {
                                view.setRoomNo(roomNo);

                                view.initRecy();

                            }

                        }
                        GetMemberList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Asks the server for the chat room token with the current user id as uid and myRoomId as
     * channel name; names and values are listed in the same order.
     */
    private void getroomtoken() {
        String[] str = {"uid", "channelName", "repeatUse", "expireAt"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(myRoomId + "");
        list.add("true");
        list.add("86400");
        GetHttp1(3, "WangYiChatroom/GetToken", str, list);
    }

    /**
     * When the reply is JSON with Tag 1, its Data string becomes roomToken and
     * GetMemberListAndInfo follows. Any other Tag, an empty reply or a parse error ends the chain
     * with no message; a network error dismisses the loading indicator and shows a retry toast.
     */
    public void GetHttp1(int ServerType, String url, String[] str, List<String> list) {


        Observable.getInstance().NewIMPost(url, str, list)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()) // 在子线程中执行任务,指定被观察者 生产事件 在哪个线程
                .observeOn(AndroidSchedulers.mainThread()) // 主线程,指定观察者 接收 & 响应事件 在哪个线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {

                        if (data != null && !TextUtils.isEmpty(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                int tag = jsonObject.getInt("Tag");
                                if (tag == 1) {
                                    roomToken = jsonObject.getString("Data");
                                    LogUtil.e("roomid2" + roomToken);
                                    GetMemberListAndInfo();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Only a ReturnCode of 1 is used: the first entry's nickname becomes fzName and goes to
     * view.setFzInfo, and the current user's powerlevel, when listed, becomes level. It runs after
     * each room record load and again from onOnlineUserCount while more than one user is online,
     * so these values refresh during the session.
     */
    public void GetMemberList() {
        Http.GetMemberList2(myRoomId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!data.equals("")) {
                    DoubleRowBean2 bean2 = GsonTools.changeGsonToBean(data, DoubleRowBean2.class);
                    if (bean2 == null || bean2.getReturnCode() != 1)
                        return;

                    beanList = bean2.getResult();
                    DoubleRowBean2.ResultBean resultBean = beanList.get(0);
                    fzName = resultBean.getNickname();
                    // If the user id is listed more than once the last match wins; if it is
                    // absent, level keeps its previous value.
                    for (int i = 0; i < beanList.size(); i++) {
                        if (Util.getUserId() == beanList.get(i).getUserid()) {
                            level = beanList.get(i).getPowerlevel() + "";
                        }
                    }
                    view.setFzInfo(resultBean);

                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Returns the last successful member list, or null before GetMemberList has succeeded.
     */
    public List<DoubleRowBean2.ResultBean> getMemberList() {
        return beanList;
    }

    protected VoiceRoomUser createUser() {
        // The field level must be null, empty or a numeric string here. Null or empty gives level
        // 0, and other non-numeric text makes Integer.parseInt throw NumberFormatException. Only
        // GetMemberList sets this field, and only when the current user appears in its result.
        int userLevel = TextUtils.isEmpty(level) ? 0 : Integer.parseInt(level);
        VoiceRoomUser user = new VoiceRoomUser(Util.getUserId() + "", Util.getNickName(), Util.getUserIconUrl(), userLevel);
        // Only the non-"1" path copies the parsed level and the view's entry position onto the
        // user; the "1" path keeps what the constructor set.
        if (!type.equals("1")) {
            user.userLevel = userLevel;
            user.entrySE = view.getPos();
        }

        return user;
    }

    /**
     * Updates the room's people count on the server using roomId from the room record, which is
     * empty before GetMemberListAndInfo has run. With flag 1 a ReturnCode of 1 also closes the
     * screen with code 3; other results are only logged.
     */
    public void updateRoomMaxValue(String peopleCount, int flag) {
        Http.ModifyRoomPeoples(roomId, peopleCount, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            if (flag == 1) {
                                Log.e(tag, "退出房间1");

                                view.finishroom(3, view.getPosition());
                            }
                            Log.e(tag, "修改房间人数成功");
                        } else {
                            Log.e(tag, "修改房间人数失败:" + data);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void lastSeat(boolean lastSeat) {
        isLastSeat = lastSeat;

    }

    /**
     * Detaches the anchor, audioPlay and audience callbacks before dropping those references, then
     * clears view. voiceRoom stays set and the room is not left here; leaveRoom2 does that.
     */
    public void onDestroy() {
        if (anchor != null) {
            anchor.setCallback(null);
        }
        if (audioPlay != null) {
            audioPlay.setCallback(null);
        }
        anchor = null;
        audioPlay = null;
        if (audience != null) {
            audience.setCallback(null);
        }
        audience = null;
        view = null;
    }


    @Override
    public void onMute(boolean isMute) {

    }

    @Override
    public void onMySeatVolume(int volume) {

    }

    /**
     * A failed entry closes the screen through finishRoom2. On success the non-"1" path requests
     * the seat the view points at; view.getIndex() counts from 1, so an index of 2 asks for
     * seatList element 1, which updateSeats must already have filled.
     */
    @Override
    public void onEnterRoom(boolean isSuccess) {
        LogUtil.e("进入房间:" + isSuccess);

        if (!isSuccess && view != null) {

            Log.e(tag, "退出房间2");
            view.finishRoom2(view.getPosition());
        } else {
            if (!type.equals("1")) {
                if (view != null) {
                    applyForWheat(seatList.get(view.getIndex() - 1));
                }
            }
        }
    }


    /**
     * The nickname is read before the request, so the success toast names whoever held the seat at
     * that moment.
     */
    public void kickSeat(VoiceRoomSeat seat) {
        VoiceRoomUser user = seat.getUser();
        String nick = "";
        if (user != null) nick = user.getNick();
        String text = "已将“" + nick + "”踢出房间";
        anchor.kickSeat(seat, new SuccessCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ToastUtils.showLong(text);
            }
        });
    }

    /**
     * Reasons 1 to 4 each get their own toast and any other value gets none. Whatever the reason,
     * a non-"1" user's screen is closed with code 5 while the view exists, and the "1" path stays
     * open.
     */
    @Override
    public void onRoomDismiss(int reason) {
        Log.e(tag, "房间状态:" + reason);
        if (reason == 1) {
            ToastUtils.showShort("房间已经解散!");
        } else if (reason == 2) {
            ToastUtils.showShort("您已经被踢出房间!");
        } else if (reason == 3) {
            ToastUtils.showShort("您已被房间加入黑名单!");
        } else if (reason == 4) {
            ToastUtils.showShort("房间已经被关闭");
        }
        if (view != null) {
            if (!type.equals("1")) {
                Log.e(tag, "退出房间3");
                view.finishroom(5, view.getPosition());
            }

        }


    }

    /**
     * More than one user online refreshes the member list; both branches redraw the seats at once
     * from the current seatList without waiting for that refresh.
     */
    @Override
    public void onOnlineUserCount(int count) {
        Log.e(tag, "当前房间人数:" + count);
        if (view == null) {
            return;
        }

        if (count > 1) {
            GetMemberList();

            view.updateSeats(seatList);

        } else {
            view.updateSeats(seatList);

        }


    }

    @Override
    public void onAnchorMute(boolean isMute) {

        Log.e(tag, "房主已经静音" + isMute);
        view.setFzMicState(isMute);
    }

    /**
     * Closes with the same code 3 that updateSeat uses when it detects a kick.
     */
    @Override
    public void onGetkicked() {

        ToastUtils.showLong("您已经被踢出房间!");
        if (view != null) {
            Log.e(tag, "退出房间6");
            view.finishroom(3, view.getPosition());
        }
    }

    /**
     * Seat requests, entries and exits are only logged here; the seat state itself arrives through
     * updateSeat and updateSeats.
     */
    @Override
    public void onApplySeats(List<VoiceRoomSeat> list, boolean isZcspeak) {
        Log.e(tag, "上麦请求:" + GsonTools.createGsonString(list) + "," + isZcspeak);

    }

    @Override
    public void onEnterSeat(VoiceRoomSeat seat, boolean isApply) {
        Log.e(tag, "进入麦位:" + seat.getIndex());

    }

    @Override
    public void onLeaveSeat(VoiceRoomSeat seat, boolean isZcspeak) {
        Log.e(tag, "离开麦位:" + seat.getIndex());

    }

    @Override
    public void onSeatVolume(VoiceRoomSeat seat, int volume) {

    }

    /**
     * Zero volume sends nothing, so only audible speech makes a report; the text is the number
     * followed by ",2", so 35 goes out as "35,2".
     */
    @Override
    public void onAnchorVolume(int volume) {

        if (volume > 0)
            voiceRoom.sendTextMessage(volume + "" + ",2");

    }

    @Override
    public void onTextMuted(boolean isTextMuted) {

    }

    @Override
    public void onSeatClosed() {

    }

    @Override
    public void onSeatMuted() {

    }

    @Override
    public void onSeatApplyDenied(boolean isDenied) {

    }

    public boolean isLocalAudioMute() {
        return voiceRoom.isLocalAudioMute();
    }

    /**
     * 开关本地音频
     */
    public void toggleMuteLocalAudio(boolean IsMicControl) {
        // Kept for updateSeat, which turns local audio back on for a status 6 update of the user's
        // own seat only while this flag is false.
        this.IsMicControl = IsMicControl;
        // The checks below apply only to the non-"1" path: there must be an audience seat, its
        // status must not be 5 or 7, and checkSeatReturnIndex must find the user seated. The "1"
        // path toggles without checks.
        if (!type.equals("1")) {
            if (audience == null) {
                ToastUtils.showLong("数据异常无法操作!");
                return;
            }
            VoiceRoomSeat seat = audience.getSeat();
            if (seat == null) {
                ToastUtils.showLong("数据异常无法操作!");
                return;
            }
            if (seat.getStatus() == 5
                    || seat.getStatus() == 7) {
                ToastUtils.showLong("房主禁麦,无法操作!");
                return;
            }
            if (checkSeatReturnIndex() == -1) {
                ToastUtils.showLong("没有上麦，无法开关麦克风");
                return;
            }
        }


        // The new mute value is the opposite of the current one; a true return from muteLocalAudio
        // calls clearMuteLocalAudio, false calls openMuteLocalAudio, both given IsMicControl.
        boolean boo = voiceRoom.muteLocalAudio(!voiceRoom.isLocalAudioMute());
        if (view == null) {
            return;
        }
        Log.e("voiceRoom2", "是否禁麦:" + voiceRoom.isLocalAudioMute());
        if (boo) {
            view.clearMuteLocalAudio(IsMicControl);

        } else {
            view.openMuteLocalAudio(IsMicControl);
        }
    }

    /**
     * 开关放出的音频
     */
    public void toggleRoomAudioMute() {
        // Flips room playback mute the same way, choosing the view call from what muteRoomAudio
        // returns; no seat check is made.
        boolean boo = voiceRoom.muteRoomAudio(!voiceRoom.isRoomAudioMute());
        if (view == null) {
            return;
        }
        if (boo) {
            view.clearRoomAudioMute();
        } else {
            view.openRoomAudioMute();
        }
    }


    /**
     * Returns the index of the user's own seat, or -1 when there is no audience or no seat, or the
     * status is 0, 1, 3 or 4. For other statuses such as 2, 5 or 7 the index is returned only when
     * the seat's user account equals the current user id.
     */
    public int checkSeatReturnIndex() {
        if (audience == null) {
            return -1;
        }
        VoiceRoomSeat seat = audience.getSeat();

        if (seat == null || seat.getStatus() == 0
                || seat.getStatus() == 1
                || seat.getStatus() == 3
                || seat.getStatus() == 4
        ) {
            return -1;
        }
        if (seat == null || seat.getUser().account.equals(Util.getUserId() + "")) {
            return seat.getIndex();
        } else
            return -1;

    }

    public List<VoiceRoomSeat> getSeatList() {
        return this.seatList;
    }

    /**
     * Applies one seat change in order: the optional local unmute, replacing the seatList entry at
     * the seat's index, redrawing that seat, then deciding whether the user must leave. The index
     * must be 0 to 3 because updateSeats keeps four seats.
     */
    @Override
    public void updateSeat(VoiceRoomSeat seat) {
        Log.e(tag, "麦位状态更新:" + seat.getStatus() + "," + seat.getIndex() + "," + seat.getReason() + "," + seat.getAccount());
        if (view == null) {
            return;
        }
        if (!IsMicControl && seat.getStatus() == 6 &&
                seat.getAccount().equals(Util.getUserId() + "") && !type.equals("1")) {
            voiceRoom.muteLocalAudio(false);
        }
        seatList.set(seat.getIndex(), seat);
        view.updateSeat(seat, seat.getIndex());

        // Reason 3 on the user's own seat closes the screen with code 3 at once and skips the scan
        // below.
        if (seat.getReason() == 3 && seat.getAccount() != null && seat.getAccount().equals(Util.getUserId() + "")) {
            Log.e(tag, "踢出房员");

            view.finishroom(3, view.getPosition());
            return;
        }
        // isJoin is rebuilt on every update by looking for the user's account on any seat. On the
        // non-"1" path a miss closes the screen with code 3, so any update that leaves the user
        // seatless ends the session; the "1" path never leaves this way.
        isJoin = false;
        for (int i = 0; i < seatList.size(); i++) {
            if (seatList.get(i).getAccount() != null) {
                if (seatList.get(i).getAccount().equals(Util.getUserId() + "")) {
                    isJoin = true;
                    break;
                }
            }
        }
        Log.e(tag, "isJoin:" + isJoin);
        if (!isJoin) {
            if (!type.equals("1")) {
                Log.e(tag, "---踢出房员---");
                view.finishroom(3, view.getPosition());

            }
        }

    }

    /**
     * Replaces seatList with the first four seats received; a list shorter than four throws
     * IndexOutOfBoundsException. On the "1" path seat 0 gets state 0, while seats 1 to 3 are set
     * to status 3 locally and closed through anchor.closeSeat, so each full refresh closes them
     * again.
     */
    @Override
    public void updateSeats(List<VoiceRoomSeat> seats) {
        seatList.clear();
        if (type.equals("1")) {
            for (int i = 0; i < 4; i++) {
                seatList.add(i, seats.get(i));
            }
            for (int j = 0; j < seatList.size(); j++) {
                if (j != 0) {
                    seatList.get(j).setStatus(3);
                    closeSeat(seatList.get(j));
                } else {
                    seatList.get(j).setState(0);
                }
            }
        } else {
            for (int i = 0; i < 4; i++) {
                seatList.add(i, seats.get(i));

            }
        }
        Log.e(tag, "麦位list:" + GsonTools.createGsonString(seatList));
        view.updateSeats(seatList);
    }

    /**
     * Counts seats at status 2 or 3: statuses 2, 3, 3, 3 give 4, and 0, 3, 3, 3 give 3.
     */
    public int getUsedSeat() {
        int used = 0;
        for (int i = 0; i < seatList.size(); i++) {
            if (seatList.get(i).getStatus() == 2
                    || seatList.get(i).getStatus() == 3) {
                used++;
            }
        }
        return used;
    }

    /**
     * True as soon as any seat has status 2; status 3 seats do not count here, unlike in
     * getUsedSeat.
     */
    public boolean isUserJoin() {
        for (int i = 0; i < seatList.size(); i++) {
            if (seatList.get(i).getStatus() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Success is only logged, with the seat index in the text.
     */
    public void closeSeat(VoiceRoomSeat seat) {
        L.e("ddds", "closeSeat " + seat.toString());
        String text = "\"麦位" + seat.getIndex() + "\"已关闭";
        anchor.closeSeat(seat, new SuccessCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(tag, text);
            }
        });
    }

    /**
     * 打开某个麦位或解除其语音屏蔽
     *
     * @param seat 麦位
     */
    public void openSeat(VoiceRoomSeat seat) {
        // Statuses 4, 5 and 7 lift the voice block and status 3 opens a closed seat; for any other
        // status both texts stay empty and no request is sent.
        String text = "";
        String errorText = "";
        // 在不同麦位状态展示不同文案
        switch (seat.getStatus()) {
            // 解除语音屏蔽
            case 4:
            case 5:
                text = "“该麦位已“解除语音屏蔽”";
                errorText = "该麦位“解除语音屏蔽”失败";
                break;
            case 7:
                text = "该麦位已“解除语音屏蔽”";
                errorText = "该麦位“解除语音屏蔽”失败";
                break;
            // 打开麦位
            case 3:
                int index = seat.getIndex();
                text = "“麦位" + index + "已打开";
                errorText = "“麦位" + index + "”打开失败”";
                break;
            // 其他状态不做处理
            default:
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            L.e(tag, "openSeat " + seat.toString());
            // Copied into new locals because the callback can only capture effectively final
            // variables, and text and errorText are reassigned in the switch.
            String textError = errorText;
            String textSuccess = text;
            anchor.openSeat(seat, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    ToastUtils.showShort(textSuccess);
                    // Only a successful open calls view.reduceNum; failure and exception just show
                    // the error text with the code or message.
                    view.reduceNum();
                }

                @Override
                public void onFailed(int code) {
                    ToastUtils.showShort(textError + " code " + code);
                }

                @Override
                public void onException(Throwable exception) {
                    ToastUtils.showShort(textError + " " + exception.getMessage());
                }
            });
        }
    }

    /**
     * Checked in priority order: the first member leaving closes the screen, a "0,title" message
     * renames the room, and everything else becomes MessageData for the view.
     */
    @Override
    public void onVoiceRoomMessage(VoiceRoomMessage message) {
        Log.e(tag, "聊天信息" + message.content + "," + message.type);
        if (message.type == 23) {
            if (message.content.contains("离开了房间")) {
                // The expected text follows messageTextBuilder.roomEvent, so for fzName abc it
                // must read exactly “abc”离开了房间; a match closes the screen with code 6.
                if (("“" + fzName + "”离开了房间").equals(message.content)) {
                    Log.e(tag, "退出房间5");
                    view.finishroom(6, view.getPosition());
                    return;
                }
            }
        }
        MessageData data = new MessageData();
        // Any message, of any type, whose first comma part is "0" and that has a second part is
        // taken as a rename; only text up to the next comma is used, so "0,Red,Blue" sets the
        // title to "Red".
        String[] contents = message.content.split(",");
        if (contents.length > 1) {
            if (contents[0].equals("0")) {
                view.setTitle(contents[1]);
                return;
            }
        }
        // Types 22, 23 and 2 are shown as view type 2 with the full text. A message of any type
        // other than these and 1 still reaches view.setMessageData, with none of its fields set
        // here.
        if (message.type == 22 || message.type == 23 || message.type == 2) {
            data.setType(2);
            data.setContent(message.content);
            data.setNickName(message.nick);
        } else if (message.type == 1) {

            // Type 1 text with exactly two comma parts carries a marker. "3" marks text sent by
            // sendRoomTextMsg with type 3. "2" marks the volume report from onAnchorVolume, which
            // is never shown. Any other second part is shown as ordinary type 1 text.
            String[] strings = message.content.split(",");

            if (strings.length == 2) {
                if (strings[1].equals("3")) {
                    data.setType(3);
                    data.setContent(strings[0]);
                } else if (strings[1].equals("2")) {
                    Log.e(tag, "房主说话音量:" + strings[0]);
                    if (view != null) {
                        view.judgeVoice();
                    }
                    return;

                } else {
                    data.setType(1);
                    data.setContent(message.content);
                }
            } else {

                data.setType(1);
                data.setContent(message.content);

            }

            data.setNickName(message.nick);
        }
        view.setMessageData(data);
    }

    /**
     * The message is shown locally first with the given type and the user's nickname, then sent.
     * Type 3 appends the ",3" marker; a text with its own comma, such as "a,b", goes out as
     * "a,b,3", splits into three parts on receipt and is shown as type 1 text with the marker
     * still in it.
     */
    public void sendRoomTextMsg(String msgTxt, int type) {
        MessageData data = new MessageData();
        data.setType(type);
        data.setNickName(Util.getNickName());
        data.setContent(msgTxt);
        view.setMessageData(data);
        if (type == 3) {
            String s = msgTxt + ",3";
            voiceRoom.sendTextMessage(s);
        } else {
            voiceRoom.sendTextMessage(msgTxt);

        }
    }

    /**
     * Receivers apply the "0," prefixed title in onVoiceRoomMessage; this method does not set the
     * local view's title itself.
     */
    public void modifyRoomInfo(String Title) {
        voiceRoom.sendTextMessage("0," + Title);
    }

    /**
     * Supplies the texts the room library uses for join, leave, seat and music events;
     * onVoiceRoomMessage matches the leave text in this same format.
     */
    private final VoiceRoomMessage.MessageTextBuilder messageTextBuilder = new VoiceRoomMessage.MessageTextBuilder() {
        @Override
        public String roomEvent(String operator, boolean entered) {
            return "“" + operator + "”" + (entered ? "进了房间" : "离开了房间");
        }

        @Override
        public String seatEvent(VoiceRoomSeat seat, boolean up) {
            // A null seat yields empty text.
            if (null == seat) return "";
            L.e(tag, "消息回调:" + seat.toString());
            VoiceRoomUser user = seat.getUser();
            String nick = "";
            if (user != null) nick = user.getNick();
            String userNick = "“" + nick + "”";
            int index = seat.getIndex();
            // Seat 0 gets the guest seat wording with no number; other seats append their index,
            // so seat 2 reads “nick”进入了麦位2.
            if (index == 0) {
                return userNick + (up ? "进入了嘉宾位" : "退出了嘉宾位");
            } else {
                return userNick + (up ? "进入了麦位" : "退出了麦位") + seat.getIndex();
            }
        }

        @Override
        public String musicEvent(String musicName, boolean play) {
            return "";
        }
    };

    /**
     * This and each callback below have empty bodies, so refresh, order, upgrade, treasure, music
     * and seat request events are ignored by this presenter.
     */
    @Override
    public void onRoomInfoRefresh() {

    }

    @Override
    public void onClearRoom() {

    }

    @Override
    public void onLeaveRoom(boolean success) {
    }

    @Override
    public void onEnterRoomFail(boolean join, int errorCode) {

    }

    @Override
    public void onIosSeatRequst(DLTRmSeatRequstMssage seatRequstMssage) {

    }

    @Override
    public void onIosSeatRequst2(DLTRmSeatRequstMssage2 seatRequstMssage2) {

    }

    @Override
    public void startOrderMessage(String s) {

    }

    @Override
    public void onTransferOrderMssage(TransferOrderMssage transferOrderMssage) {

    }

    @Override
    public void onRoomOrder(String s) {

    }

    @Override
    public void orderPlayMsg(String s, String s1) {

    }

    @Override
    public void onRoomPlayMssage(RoomPlayMssage roomPlayMssage) {

    }

    @Override
    public void roomIndexRqulist0(List<VoiceRoomSeat> seats) {

    }

    @Override
    public void roomIndexRqulist1(List<VoiceRoomSeat> seats) {

    }

    @Override
    public void onOrderRefresh() {

    }

    @Override
    public void onRoomUpgradeMssage(RoomUpgradeMssage roomUpgradeMssage) {

    }

    @Override
    public void onRoomFansUpgradeMssage(RoomFansUpgradeMssage fansUpgradeMssage) {

    }

    /**
     * Anchor changes are not tracked, so fzName keeps the value GetMemberList last set.
     */
    @Override
    public void onAnchorInfo(VoiceRoomUser anchorUser, boolean anchorChanged) {

    }

    @Override
    public void onMusicStateChange(int musicState) {

    }

    @Override
    public void onMonitorMemberExit(String operator, String seq, boolean success) {

    }


    @Override
    public void onTreasureChestMsg(TreasureChestMsg msg) {

    }

    @Override
    public void onRoomUpgradeHeat(Long exp) {

    }

    @Override
    public void anchorAttNum(Integer num) {

    }

    @Override
    public void anchorAttIsPrepare(Integer isfaPrepare) {

    }

    @Override
    public void gHInitAnchorInfo(MyMssage roomUpgradeMssage) {

    }
}
