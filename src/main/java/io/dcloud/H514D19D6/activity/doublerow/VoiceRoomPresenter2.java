/*
 * Drives one voice chat room screen: it loads the room's details over HTTP, joins or reattaches to
 * the shared NERtcVoiceRoom instance, and turns the SDK's room, anchor and audience callbacks into
 * calls on DoubleRowChatActivity2. The usual path is startRequstData, then GetMemberListAndInfo2,
 * which calls either startInitRoom (initVoiceRoom, then initIdentity to enter the room) or, when
 * the view reports a floating entry, initList to reuse the running instance, and then
 * GetMemberList2 for the owner name and the local user's level and uid. Seat state lives in
 * seatList, a four-slot list rebuilt by updateSeats and patched by updateSeat and the 1019
 * message, while seatList2 holds the latest raw list from the SDK. The type field picks the role:
 * with type "1" the seats beyond rankCount can be locked, and any other type takes a seat after
 * the manager check in onEnterRoom and closes the screen once that seat is lost. onDestroy nulls
 * view, so the callbacks guard most view calls with null checks.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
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
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DLTRmSeatRequstMssage3;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DltGiveGiftMsg;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.MyMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomFansUpgradeMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomOrderMssage2;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomOrderMssage3;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomOrderMssage4;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomPlayMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.RoomUpgradeMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TransferOrderMssage;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TreasureChestMsg;
import com.netease.yunxin.nertc.nertcvoiceroom.util.SuccessCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowBean2;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomUserData;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.L;
import io.dcloud.H514D19D6.utils.SPHelper;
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
 * One object serves as the room callback (passed to init or setRoomCallback) and as the anchor and
 * audience callback, so every SDK event for this screen arrives here. onDestroy detaches only the
 * anchor, audioPlay and audience callbacks, so room callbacks can still arrive after view is null.
 */
public class VoiceRoomPresenter2 implements NERtcVoiceRoomDef.RoomCallback, Anchor.Callback, Audience.Callback {
    /**
     * Set to null by onDestroy; callbacks that can run later test it before use.
     */
    private DoubleRowChatActivity2 view;
    /**
     * Taken from NERtcVoiceRoom.sharedInstance(view) in initVoiceRoom or initList, and published
     * through RoomData.setVoiceRoom by startInitRoom.
     */
    protected NERtcVoiceRoom voiceRoom;
    private AudioPlay audioPlay;
    private Audience audience;
    private Anchor anchor;
    protected VoiceRoomInfo voiceRoomInfo;
    private boolean flag;
    private String myRoomId = "";
    private boolean ifzuc = false;
    private String roomId = "";
    private String title = "";
    private List<DoubleRowBean2.ResultBean> beanList;
    /**
     * Compared with "1" throughout: it chooses the enterRoom flag, whether seats are locked by
     * rankCount, whether a seat is taken after entry, and whether losing a seat or a dismissal
     * closes the screen.
     */
    private String type = "";
    /**
     * seatList holds exactly four seats, indexes 0 to 3, once startInitRoom, initList or
     * updateSeats has run; seatList2 holds every seat of the latest updateSeats delivery and is
     * read by the 1019 handler.
     */
    private List<VoiceRoomSeat> seatList, seatList2;
    private String tag = "voiceRoom2";
    private VoiceRoomUser roomUser, archuser;
    private boolean isManager;
    private String fzName = "";
    /**
     * Filled only by GetHttp1 when the reply's Tag is 1, from its Data string.
     */
    private String roomToken;
    private String token;
    private final String operationType;
    private String roomNo="";
    private List<RoomUserData> roomUserDataList;
    /**
     * Member list (Result1) from the latest room detail with ReturnCode 1, written by
     * GetMemberList2 and GetMemberList3 and exposed through getList.
     */
    private List<RoomDetail.Result1> list;
    /**
     * The local user's power level as text, copied from the member list by GetMemberList2 and
     * parsed into level2 by createUser.
     */
    private String level = "";
    /**
     * Sent as "setOnlineIndex" in the entry extension and compared with each seat's 1-based number
     * in updateSeats, so it is expected to hold a number such as "2".
     */
    private String postion = "";
    private boolean isJoin;
    private String gameId="";
    /**
     * 1-based seat number the local user asks for; chatRoomManager reads seatList.get(macIndex -
     * 1), so 1 maps to seat 0.
     */
    private int macIndex;
    private String userId;
    /**
     * Room rank count from the room detail; updateSeats uses 2, 3, 4 or 5 to choose how many seats
     * stay open when type is "1".
     */
    private int rankCount;
    private boolean isLastSeat;
    /**
     * Index of the last seat that anchor.closeSeat reported as closed; -1 until a close succeeds.
     */
    private int closeIndex=-1;
    /**
     * closeMic1 becomes true when the room's require string contains "1", and then the mic is
     * toggled 500 ms after the seat request in chatRoomManager. IsMicControl stores the last
     * isOpen passed to toggleMuteLocalAudio.
     */
    private boolean closeMic1=false,IsMicControl;
    /**
     * Numeric level handed to VoiceRoomUser; stays at its previous value, 0 at first, while level
     * is empty.
     */
    private int level2=0;
    /**
     * The local user's uid taken from the member list, passed into createUser; empty until
     * GetMemberList2 finds the user.
     */
    private String uid="";

    /**
     * Only stores its arguments; no network or SDK work starts until startRequstData is called.
     */
    public VoiceRoomPresenter2(DoubleRowChatActivity2 view, String gameId,
                               String myRoomId, String operationType,
                               String type, String postion) {
        this.view = view;
        this.myRoomId = myRoomId;
        this.operationType = operationType;
        this.type = type;
        this.postion=postion;
        this.gameId=gameId;
    }

    /**
     * Fresh-entry path. voiceRoomInfo has to exist before initVoiceRoom, because initRoom reads
     * it, and initIdentity then calls enterRoom, whose result comes back in onEnterRoom or
     * onEnterRoomFail. rid becomes the account of the anchor user given to setZcuser.
     */
    public void startInitRoom(String roomid, String account, String roomName,
                              String userToken, String rid) {
         voiceRoomInfo = new VoiceRoomInfo(roomid, "", roomName, "");
        initVoiceRoom(rid);
        if(voiceRoom!=null) {
            voiceRoom.setRoomToken("");
        }
        // Enters the room before the seat list is built; the four placeholder seats below give
        // updateSeat and chatRoomManager a slot at each index 0 to 3 until updateSeats replaces
        // them.
        initIdentity();
        seatList=new ArrayList<>();
        for (int i = 0; i <4 ; i++) {
            seatList.add(new VoiceRoomSeat(i));
        }
        seatList2 = new ArrayList<>();
        // Publishes the instance through RoomData so other code can reach the same room object.
        RoomData.setVoiceRoom(voiceRoom);
    }

    /**
     * 初始化list
     */
    public void initList() {
        seatList=new ArrayList<>();
        for (int i = 0; i <4 ; i++) {
            seatList.add(new VoiceRoomSeat(i));
        }
        seatList2 = new ArrayList<>();
        // Mapper and text builder are set before sharedInstance, the same order initVoiceRoom
        // uses.
        NERtcVoiceRoom.setAccountMapper(AccountInfo::accountToVoiceUid);
        NERtcVoiceRoom.setMessageTextBuilder(messageTextBuilder);
        voiceRoom = NERtcVoiceRoom.sharedInstance(view);
        anchor = voiceRoom.getAnchor();
        audioPlay = voiceRoom.getAudioPlay();
        anchor.setCallback(this);
        audience = voiceRoom.getAudience();
        audience.setCallback(this);
        if (null != view) {
            view.getJoinRoomStype(true);
            view.showView2();
        }
        voiceRoom.setRoomCallback(this);
        // Handler() binds to the calling thread's Looper; after 1000 ms refreshSeat asks the SDK
        // for seats again, and the answer is handled by updateSeats, which then replaces the
        // placeholder seats built above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                voiceRoom.getAudience()
                        .refreshSeat();
            }
        },1000);
    }

    /**
     * Sets the static account mapper and text builder, initialises the shared instance with this
     * presenter as callback, creates the room with the user from createUser, and registers this
     * object on the anchor and audience. The anchor user built from account uses that value as
     * both of its first two fields and a level of 0.
     */
    protected void initVoiceRoom(String account) {
        NERtcVoiceRoom.setAccountMapper(AccountInfo::accountToVoiceUid);
        NERtcVoiceRoom.setMessageTextBuilder(messageTextBuilder);
        voiceRoom = NERtcVoiceRoom.sharedInstance(view);
        voiceRoom.init("YOUR_NERTC_APP_KEY", this);
        voiceRoom.initRoom(voiceRoomInfo,createUser());
        archuser=new VoiceRoomUser(account, account, "", "",
                0);
        voiceRoom.setZcuser(archuser);
        anchor = voiceRoom.getAnchor();
        audioPlay = voiceRoom.getAudioPlay();
        anchor.setCallback(this);
        audience = voiceRoom.getAudience();
        audience.setCallback(this);
    }


    /**
     * 进入房间（类型及拓展信息）
     */
    private void initIdentity() {
        LogUtil.e("VoiceRoomUser2:"+ view.getPos());
        Map<String, Object> extension = new HashMap<>();
        extension.put("userLevel",Util.getPowerLevel());
        extension.put("uid",Util.getUid());
        extension.put("EntrySE",view.getPos());
        extension.put("setOnlineIndex",postion);
        extension.put("isAndroid","true");
        voiceRoom.setExtension(extension);
        voiceRoom.enterRoom("1".equals(type));
    }

    /**
     * Requests a seat through myupseat. On success the current seatList goes to the view,
     * joninRoom runs with isShowFirst false so no notice is posted, and after 2 s the view decides
     * whether the mic must be controlled. A code of 1000 from myupseat reaches onFailed, which
     * only passes it to the base callback.
     */
    public void applyForWheat(final VoiceRoomSeat voiceRoomSeat) {
        LogUtil.e("组排：applyForWheat成功");
        myupseat(voiceRoomSeat, new SuccessCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.e("组排：applyForWheat 上麦成功");
                if(seatList!=null&&view!=null) {
                    view.updateSeats(seatList);
                    joninRoom(0,
                            voiceRoomSeat.getIndex()+1, false);
                    //如果上麦则判断是否需要禁麦
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.controlMic();
                            }
                        }
                    },2000);

                }

            }


            @Override
            public void onFailed(int code) {
                super.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                // Shows the exception text in a toast after the base callback has run.
                super.onException(exception);
                ToastUtils.showShort("上麦异常:" + exception.toString());
            }
        });
    }

    /**
     * 主动上麦接口
     * @param voiceRoomSeat 麦位
     * @param successCallback 成功或异常回调
     */
    public void myupseat(VoiceRoomSeat voiceRoomSeat, SuccessCallback<Void> successCallback) {
        if (voiceRoomSeat == null) {
            ToastUtils.showLong("上麦失败");
            return;
        }
        if (isyr(voiceRoomSeat)) {
            successCallback.onFailed(1000);
            return;
        }
        voiceRoomSeat.setUser(createUser());
        audience.myupSeat(voiceRoomSeat, successCallback);
    }

    /**
     * True for any non-null seat whose status is not 0, 1 or 4; for example status 2 or 3 gives
     * true and myupseat refuses the seat. A null seat gives false.
     */
    private boolean isyr(VoiceRoomSeat seat) {
        return seat != null && seat.getStatus() != 4 && seat.getStatus()!=0&&seat.getStatus()!=1;
    }

    /**
     * Entry point of the loading chain: it goes through getroomtoken straight to
     * GetMemberListAndInfo2.
     */
    public void startRequstData() {
        getroomtoken();
    }

    /**
     * Leaves the room only when a voice room object exists; onDestroy does not call this, so the
     * two have to be called separately.
     */
    public void leaveRoom2() {
        if(voiceRoom!=null) {
            voiceRoom.leaveRoom();
        }
    }
    public void GetMemberListAndInfo2() {
        final String usertoken = Util.getUserToken();
        String umengChannel = Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL");
        // First load of the room detail. An empty Result closes the activity. A ReturnCode other
        // than 1 or a cancel is ignored, and in that case the room is never initialized. An error
        // shows a toast.
        Http.ChatRoomDetail(view.getRoomNo(), umengChannel, usertoken, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("双排房间详情:" + result);
                // The reply is parsed as RoomDetail, and all room fields below come from the first
                // Result entry.
                if (!TextUtils.isEmpty(result)) {
                    RoomDetail beanList0 = GsonTools.changeGsonToBean(result,
                            RoomDetail.class);
                    if(beanList0.getReturnCode()==1){
                        if (beanList0.getResult().size()==0){
                            if(view!=null){
                                view.finishActivity();
                            }
                            return;
                        }

                        // These fields feed the view titles, the seat locking in updateSeats
                        // (rankCount) and startInitRoom (userId as rid).
                        roomId = beanList0.getResult().get(0).getWangyiroomid()+"";
                        title = beanList0.getResult().get(0).getTitle();
                        roomNo=beanList0.getResult().get(0).getId()+"";
                        rankCount = beanList0.getResult().get(0).getRankcount();
                        // Any "1" in the require string turns on closeMic1, which makes
                        // chatRoomManager toggle the mic shortly after the seat request.
                        if(beanList0.getResult().get(0).getRequire().contains("1")){
                            LogUtil.e("组排社恐");
                            closeMic1=true;
                        }
                        int gameid=beanList0.getResult().get(0).getGameid();
                        if (view == null) {
                            return;
                        }
                        if(view!=null) {
                            view.setStamp(gameid,beanList0.getResult().get(0).getStamp());
                        }
                        // Only game ids 107, 100, 124 and 156 set a title2 line; any other id
                        // leaves title2 unchanged, and id 0 gets a title3 line with the room
                        // number instead.
                        if (gameid == 107) {
                            view.setTitle2("王者荣耀 " + " ID:" + roomNo);
                        }else if(gameid==100){
                            view.setTitle2("英雄联盟 " + " ID:" + roomNo);
                        }else if(gameid==124){
                            view.setTitle2("和平精英 " + " ID:" + roomNo);
                        }else if(gameid==156){
                            view.setTitle2("英雄联盟手游 " + " ID:" + roomNo);
                        }
                        if (null != view) {
                            view.setTitle(title);
                            if(gameid==0) {
                                view.setTitle3("ID:" + roomNo);
                            }
                        }
                        if(beanList0.getResult().size()>0){
                            userId = beanList0.getResult().get(0).getUserid()+"";
                        }
                        LogUtil.e("双排房间详情2:" + myRoomId + "," + title + "," + roomToken + "," + userId);
                        //初始化房间
                        if("1".equals(getisFloat())){
                            LogUtil.e("组排悬浮进入");
                            initList();
                            if (null != view) {
                                view.showSignTime2(beanList0.getResult().size());
                            }
                        }else {
                            startInitRoom(myRoomId,Util.getUserId()+"",title,roomToken,userId);
                        }
                        if(view!=null){
                            view.setRoomNo(roomNo);
                            view.initRecy();
                        }
                        // Index 0 means the member list is not pushed to the view; the call only
                        // refreshes fzName, the owner info, list, level and uid.
                        GetMemberList2(0);

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showShort("网络异常，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /***
     * 获取是否为悬浮进入
     * @return
     */
    public String getisFloat(){
        if(null!=view){
            return view.getFloat();
        }
        return "0";
    }

    private void getroomtoken() {
        GetMemberListAndInfo2();
    }

    /**
     * Generic POST through the project's Observable helper, bound to the activity's DESTROY event,
     * run on the io scheduler and delivered on the main thread. A Tag of 1 stores Data as
     * roomToken and reloads the room detail; Tag 0, any other Tag, or a parse failure leaves state
     * unchanged.
     */
    public void GetHttp1(int requestType, String url, String[] params,
                         List<String> valueList) {
        Observable.getInstance().newPostHttp(url, params, valueList)
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        LogUtil.e("双排房间:" + response);
                        if (response != null && !TextUtils.isEmpty(response)) {
                            try {
                                JSONObject json = new JSONObject(response);
                                int tag = json.getInt("Tag");
                                switch (tag) {
                                    case 1:
                                        roomToken = json.getString("Data");
                                        LogUtil.e("roomid2" + roomToken);
                                        GetMemberListAndInfo2();
                                        break;
                                    case 0:
                                        break;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors close the loading dialog and show a toast; a parse error
                        // inside onNext only prints its stack trace.
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public List<RoomDetail.Result1> getList(){
        return list;
    }
    /**
     * Reloads the room detail. index 1, used from onOnlineUserCount, also pushes the member list
     * to the view, while 0 does not. The stamp is set from the gameId field, 107 when it is empty,
     * even when ReturnCode is not 1.
     */
    public void GetMemberList2(final int index) {
        final String usertoken = Util.getUserToken();
        String umengChannel = Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL");
        if (null != view) {
            Http.ChatRoomDetail(view.getRoomNo(), umengChannel, usertoken , new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("双排房间详情:" + result);
                    if (!TextUtils.isEmpty(result)) {
                        RoomDetail beanList0 = GsonTools.changeGsonToBean(result, RoomDetail.class);
                        //获取成员的权限、数量
                        if(view!=null) {
                            if(beanList0.getResult1().size()>0&&index==1) {
                                view.setPeopleData(beanList0.getResult1());
                            }
                            if (beanList0.getResult().size() > 0) {
                                // Integer.parseInt throws NumberFormatException if gameId is
                                // neither empty nor a number.
                                view.setStamp(TextUtils.isEmpty(gameId)?107:Integer.parseInt(gameId),beanList0.getResult().get(0).getStamp());
                            }
                        }

                        if(beanList0.getReturnCode()==1){
                            list=beanList0.getResult1();
                            //获取房主名字
                            for (int i = 0; i < beanList0.getResult1().size(); i++) {
                                // Sort 0 marks the entry whose nickname becomes fzName and whose
                                // icon becomes the owner picture; if several entries have sort 0,
                                // the last one wins.
                                if(beanList0.getResult1().get(i).getSort()==0){
                                    fzName=beanList0.getResult1().get(i).getNickname();
                                    RoomData.setFzPic(beanList0.getResult1().get(i).getIconurl());
                                    LogUtil.e("房主头像="+RoomData.getFzPic());
                                    view.setFzInfo(beanList0.getResult1().get(i));
                                }
                            }
                            //获取自己的权限
                            for (int i = 0; i < beanList0.getResult1().size(); i++) {
                                // The local user's entry is found by user id; its power level and
                                // uid are what createUser uses on the next seat request.
                                if(beanList0.getResult1().get(i).getUserid()== Util.getUserId()){
                                    level=beanList0.getResult1().get(i).getPowerlevel()+"";
                                    uid=beanList0.getResult1().get(i).getUid();
                                }
                            }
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
    }

    /*
     * 获取房间汇总信息
     */
    public void GetMemberList3() {
        final String usertoken = Util.getUserToken();
        String umengChannel = Util.getAppMetaData(MyApplication.getContext(),"UMENG_CHANNEL");
        if (null != view) {
            Http.ChatRoomDetail(view.getRoomNo(), umengChannel, usertoken , new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("双排房间详情:" + result);
                    if (!TextUtils.isEmpty(result)) {
                        RoomDetail beanList0 = GsonTools.changeGsonToBean(result, RoomDetail.class);
                        //获取成员列表
                        if(beanList0.getReturnCode()==1){
                          list=beanList0.getResult1();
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
    }

    public void setFzName(String fzName){
        this.fzName=fzName;
    }

    public List<DoubleRowBean2.ResultBean> getMemberList() {
        return beanList;
    }

    // 构建用户信息
    protected VoiceRoomUser createUser() {
        LogUtil.e("组排再次进入");

        if(!TextUtils.isEmpty(level)){
            level2=Integer.parseInt(level);
        }
        roomUser = new VoiceRoomUser("" + Util.getUserId(),
                Util.getNickName(), Util.getUserIconUrl(), level2,uid);
        //如果是麦上，上麦需要的userLevel,uid,entrySE
        if(!"1".equals(type)) {
            String url = SPHelper.getFixedString(MyApplication.getContext(), "wheatFrame", "");
            roomUser.userLevel = level2;
            roomUser.entrySE = view.getPos();
            roomUser.micImg = url;
        }
        return roomUser;
    }
    /**
     * 将房间人数上传到线上
     * @param maxValue 房间人数
     */
    public void updateRoomMaxValue(String maxValue, final int flag) {
        Http.ModifyRoomPeoples(myRoomId, maxValue, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null && !TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("ReturnCode") == 1) {
                            if(flag==1) {
                                Log.e(tag, "退出房间1");
                                view.finishroom(3, view.getPosition());
                            }
                            Log.e(tag, "修改房间人数成功");
                        } else {
                            Log.e(tag, "修改房间人数失败:" + result);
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
    public void lastSeat(boolean isLastSeat){
        this.isLastSeat=isLastSeat;
    }
    /**
     * Detaches the anchor, audio and audience callbacks and drops view. voiceRoom and its room
     * callback are left in place, so a later leaveRoom2 can still run and room callbacks can still
     * arrive with view null.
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
    public void onEnterRoom(boolean connectSuccess) {
        LogUtil.e("组排进入房间2:"+connectSuccess);
        if(view!=null){
            view.getJoinRoomStype(connectSuccess);
        }
        //获取真实进房间状态
        if (connectSuccess) {
            if (!type.equals("1")) {
                if (null != view) {
                    view.showSetting(false);
                    if(view.getIndex()==0){
                        macIndex=1;
                    }else{
                        macIndex=view.getIndex();
                    }
                    chatRoomManager(connectSuccess);
                    return;
                }
            }
            if (type.equals("1") && null != view) {
                joninRoom(1,0,true);
                view.showSetting(true);
            }
        }
    }

    @Override
    public void onEnterRoomFail(boolean connectSuccess, int errorCode) {
        LogUtil.e("组排进入房间失败:"+errorCode);
        if(view!=null) {
            if(errorCode==404){
                if (type.equals("1")) {
                    view.ChatRoomDetail(3);
                }else{
                    view.ChatRoomDetail(4);
                }
            }else {
                view.outChatRoom(2, roomNo);
            }
        }
    }

    /**
     * 检查当前用户是否是巡逻员
     * @param connectSuccess
     */
    private void chatRoomManager(boolean connectSuccess) {
        token = Util.getUserToken();
        Http.chatRoomManager(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), token,
                new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String arg0) {
                        LogUtil.e("组排巡逻员:" + arg0);
                        if (!TextUtils.isEmpty(arg0)) {
                            try {
                                JSONObject json = new JSONObject(arg0);
                                if (json.getInt("ReturnCode") == 1) {
                                    if (json.getInt("Result") > 0) {
                                        isManager = true;
                                    }else{
                                        joninRoom(1,0,true);
                                        isManager=false;
                                        applyForWheat(seatList.get(macIndex-1));
                                        if(connectSuccess&&closeMic1){
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // toggleMuteLocalAudio flips the current mute state
                                                    // rather than forcing it, so this mutes only if the
                                                    // mic is open at that moment; model 1 also shows the
                                                    // mic-closed toast.
                                                    toggleMuteLocalAudio(true,1);
                                                }
                                            },500);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {

                    }

                    @Override
                    public void onCancelled(CancelledException arg0) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * 如果真实进入房间成功则显示通知让用户进麦
     * @param model         进麦模式
     * @param index         第几个麦
     * @param isShowFirst   是否是第一次进入
     */
    private void joninRoom(int model, int index, boolean isShowFirst) {
        //判断是不是第一次进入
        if(isShowFirst){
            if(null!=view){
                //显示平台安全公告
                MessageData m=new MessageData();
                m.setType(2);
                m.setFz(false);
                m.setContent("平台严禁任何宣传政治、违法违规、色情低俗、欺诈诱导等敏感话题");
                m.setNickName("");
                view.setMessageData(m);
            }
        }
    }

    /**
     * 将成员踢出并发送踢出消息
     *
     * @param voiceRoomSeat
     */
    public void kickSeat(VoiceRoomSeat voiceRoomSeat, String userId, String userName, int index2) {
        String nick = "";
        VoiceRoomUser voiceRoomUser = voiceRoomSeat.getUser();
        if (voiceRoomUser != null) {
            nick = voiceRoomUser.getNick();
        }
        final String tip = "已将“" + nick + "”踢出房间";
        anchor.kickSeat(voiceRoomSeat, new SuccessCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastUtils.showLong(tip);
                sendKickMsg(userName,userId,index2);
            }
        });
    }

    @Override
    public void onRoomDismiss(int reason) {
        Log.e(tag, "房间状态:" + reason);
        if (reason == 1) {
            // 房间已解散
            ToastUtils.showShort("房间已经解散!");
            signOutRoom();
        } else if (reason == 2) {
            if(null!=view){
                view.finishroom(3, view.getPosition());
            }
        } else if (reason == 3) {
            // 已被加入黑名单
            ToastUtils.showShort("您已被房间加入黑名单!");
            signOutRoom();
        }else if (reason == 4) {
            //房间解散
            if(null!=view){
                view.rommDisMIss();
            }
        }

    }
    /**
     * 房间解散退出
     */
    private void signOutRoom() {
        if (null != view) {
            if(!type.equals("1")) {
                Log.e(tag, "退出房间3");
                view.finishroom(5, view.getPosition());
            }
        }
    }
    @Override
    public void onOnlineUserCount(int userCount) {
        Log.e(tag, "当前房间人数:" + userCount);
        if (null != view) {
            view.showSignTime2(userCount);
        }
        if(userCount>1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GetMemberList2(1);
                }
            },300);

        }else {
            if(null!=view) {
                view.getMemberList(1);
            }
        }
        if(null!=view){
            view.updateSeats(seatList);
        }
    }

    @Override
    public void onAnchorMute(boolean mute) {

        Log.e(tag, "房主已经静音" + mute);
    }
    public boolean isLocalAudioMute() {
        return voiceRoom.isLocalAudioMute();
    }

    @Override
    public void onMute(boolean mute) {
    }

    /**
     * For a type other than "1", the toggle needs an audience, an own seat whose status is not 5
     * or 7, and a seat index from checkSeatReturnIndex; each failed check shows a toast and
     * returns before the mute changes. Type "1" skips these checks.
     */
    public void toggleMuteLocalAudio(boolean isOpen, int model) {
        IsMicControl=isOpen;
        if (!type.equals("1")) {
            if (null == audience) {
                ToastUtils.showLong("数据异常无法操作!");
                return;
            }
            VoiceRoomSeat voiceRoomSeat = audience.getSeat();
            if (voiceRoomSeat == null) {
                ToastUtils.showLong("数据异常无法操作!");
                return;
            }
            if (voiceRoomSeat.getStatus() == 5 || voiceRoomSeat.getStatus() == 7) {
                ToastUtils.showLong("数据异常无法操作");
                return;
            }
            if (checkSeatReturnIndex() == -1) {
                ToastUtils.showLong("数据异常无法操作");
                return;
            }
        }
        //点击麦克风控制自己静音解除自己静音
        boolean b = voiceRoom.muteLocalAudio(!voiceRoom.isLocalAudioMute());
        if (view == null) {
            return;
        }
        Log.e("voiceRoom2", "是否禁麦:" + voiceRoom.isLocalAudioMute());
        // b is what muteLocalAudio returns: true leads to clearMuteLocalAudio, false to
        // openMuteLocalAudio, and both receive isOpen.
        if (b) {
            view.clearMuteLocalAudio(isOpen);
        } else {
            view.openMuteLocalAudio(isOpen);
        }
        if (model==1) {
            ToastUtils.showShort("您当前麦克风处于关闭状态");
        }
    }
    /**
     * Flips the mute of the whole room's incoming audio; the view is not updated here.
     */
    public void toggleRoomAudioMute() {
        voiceRoom.muteRoomAudio(!voiceRoom.isRoomAudioMute());
        if (view == null) {
            return;
        }
    }

    /**
     * Returns the index of the local user's own seat only when its status is not 0, 1, 3 or 4 and
     * the seat user's account equals the local user id; for example status 2 with a matching
     * account gives that index and status 3 gives -1. A missing audience or seat also gives -1.
     */
    public int checkSeatReturnIndex() {
        if (null == audience)
            return -1;
        VoiceRoomSeat voiceRoomSeat = audience.getSeat();
        if (voiceRoomSeat != null && voiceRoomSeat.getStatus() != 0
                 && voiceRoomSeat.getStatus() != 1
                && voiceRoomSeat.getStatus() != 3
                && voiceRoomSeat.getStatus() != 4) {
            if (voiceRoomSeat.getUser().account.equals(Util.getUserId() + "")) {
                return voiceRoomSeat.getIndex();
            }
        }
        return -1;
    }

    public List<VoiceRoomSeat> getSeatList() {
        return seatList;
    }

    /**
     * Text templates the SDK uses for room and seat events; set as a static builder before
     * sharedInstance. onVoiceRoomMessage drops empty texts and compares leave texts with the
     * quoted fzName.
     */
    private final VoiceRoomMessage.MessageTextBuilder messageTextBuilder = new VoiceRoomMessage.MessageTextBuilder() {
        @Override
        public String roomEvent(String userId, boolean join) {
            L.e(tag, "聊天消息回调2:" + join + "," + userId);
            // Builds “id” plus the join or leave text. The owner-left check in onVoiceRoomMessage
            // matches only when the value passed as userId equals fzName.
            String tip = "“" + userId + "”";
            if (join) {
                tip += "进了房间";
            } else {
                tip += "离开了房间";
            }
            return tip;
        }

        @Override
        public String seatEvent(VoiceRoomSeat voiceRoomSeat, boolean join) {
            if (voiceRoomSeat == null) {
                return "";
            }
            L.e(tag, "聊天消息回调:" + join + "," + GsonTools.createGsonString(voiceRoomSeat));
            String nick = "";
            VoiceRoomUser voiceRoomUser = voiceRoomSeat.getUser();
            if (voiceRoomUser != null) {
                nick = voiceRoomUser.getNick();
            }
            String tip = "“" + nick + "”";
            // Seat 0 gets the guest-seat text without a number; any other seat appends its 0-based
            // index, so seat 2 ends in "麦位2".
            if (voiceRoomSeat.getIndex() == 0) {
                if (join) {
                    tip += "进入了嘉宾位";
                } else {
                    tip += "退出了嘉宾位";
                }
                return tip;
            }
            if (join) {
                tip += "进入了麦位";
            } else {
                tip += "退出了麦位";
            }
            tip += voiceRoomSeat.getIndex() + "";
            return tip;
        }

        @Override
        public String musicEvent(String nick, boolean play) {
            // Returning an empty string lets onVoiceRoomMessage drop music events at its
            // empty-content check.
            return "";
        }
    };

    @Override
    public void updateSeat(VoiceRoomSeat voiceRoomSeat) {
        Log.e(tag, "麦位状态更新2:" + GsonTools.createGsonString(voiceRoomSeat));
        if (view == null) {
            return;
        }
        seatList.set(voiceRoomSeat.getIndex(), voiceRoomSeat);
        view.updateSeat(voiceRoomSeat, voiceRoomSeat.getIndex());
        if(voiceRoomSeat.getReason()==3&&voiceRoomSeat.getAccount()!=null&&voiceRoomSeat.getAccount().equals(Util.getUserId()+"")){
            Log.e(tag, "踢出房员");

            view.finishroom(3, view.getPosition());
        }else {
            isJoin = false;
            for (int i = 0; i < seatList.size(); i++) {
                if (seatList.get(i).getAccount() != null &&
                        seatList.get(i).getAccount().equals(Util.getUserId() + "")) {
                    isJoin = true;
                    break;
                }
            }
            Log.e(tag,"isJoin:"+isJoin);
            if(!isJoin&&!isManager){
                if(!type.equals("1")){
                    Log.e(tag, "---踢出房员---");
                    view.finishroom(3, view.getPosition());
                }
            }
        }
    }

    @Override
    public void updateSeats(List<VoiceRoomSeat> voiceRoomSeats) {
        Log.e(tag, "麦位list2:" + GsonTools.createGsonString(voiceRoomSeats));
        // seatList2 keeps only the latest delivered list, so its first four entries come from the
        // latest update. The 1019 handler reads those entries.
        seatList2.clear();
        seatList2.addAll(voiceRoomSeats);
        seatList.clear();
        if(type.equals("1")) {
            //计算排位需要显示的加锁位置
            for (int i = 0; i < 4; i++) {
                seatList.add(i,voiceRoomSeats.get(i));
            }
            if (!"1".equals(getisFloat())) {
                for (int j = 0; j < seatList.size(); j++) {
                    if (rankCount == 2) {
                        if (j != 0) {
                            seatList.get(j).setStatus(3);
                            closeSeat(seatList.get(j));
                        } else {
                            seatList.get(j).setState(0);
                        }
                    } else if (rankCount == 3) {
                        if (j == 2 || j == 3) {
                            seatList.get(j).setStatus(3);
                            closeSeat(seatList.get(j));
                        } else {
                            seatList.get(j).setState(0);
                        }
                    } else if (rankCount == 4) {
                        if (j == 3) {
                            seatList.get(j).setStatus(3);
                            closeSeat(seatList.get(j));
                        } else {
                            seatList.get(j).setState(0);
                        }

                    } else if (rankCount == 5) {
                        seatList.get(j).setState(0);
                    }
                }
            }

        }else{
            for (int i = 0; i <4 ; i++) {
                seatList.add(i,voiceRoomSeats.get(i));
            }
        }
        Log.e(tag, "麦位list:" + GsonTools.createGsonString(seatList));
        if(null!=view&&seatList!=null){
            view.updateSeats(seatList);
        }
        //如果是普通用户再次判断是否仍在麦上
        if(!type.equals("1")){
            for (int i = 0; i < seatList.size(); i++) {
                if((""+(seatList.get(i).getIndex()+1)).equals(postion)&&seatList.get(i).getStatus()==3){
                    if(null!=view) {
                        view.finishroom(0, view.getPosition());
                    }
                }
            }

        }
    }

    /**
     * Counts seats with status 2 or 3; for example statuses 2, 3, 0, 1 give 2.
     */
    public int getUsedSeat() {
        int usedSeat = 0;
        for (int i = 0; i < seatList.size(); i++) {
            if (seatList.get(i).getStatus() == 2
                    || seatList.get(i).getStatus() == 3) {
                usedSeat++;
            }
        }
        return usedSeat;
    }

    /**
     * True as soon as any seat has status 2, whichever user sits on it.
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
     * 关闭麦位
     */
    public void closeSeat(final VoiceRoomSeat voiceRoomSeat) {
        L.e("ddds","closeSeat "+voiceRoomSeat.toString());
        final String tip =  "\"" + "座位" + voiceRoomSeat.getIndex() + "\"" + "已关闭";
        if (anchor == null) {
            return;
        }
        anchor.closeSeat(voiceRoomSeat, new SuccessCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e(tag, tip);
                closeIndex=voiceRoomSeat.getIndex();
            }
        });
    }

    /**
     * Status 7, 5 and 4 request an unblock, and status 3 requests opening, with the tip using the
     * 1-based seat number (index 1 gives "座位2已开启"). Any other status leaves tip empty and returns
     * before the request. Success shows the tip and calls view.reduceNum; failure and exception
     * show the error text with the code or message.
     */
    public void openSeat(final VoiceRoomSeat voiceRoomSeat) {
        String tip = "";
        String errorTip = "该座位“解除语音屏蔽”失败";
        switch (voiceRoomSeat.getStatus()) {
            case 7:
                tip = "该座位已“解除语音屏蔽”";
                break;
            case 5:
                tip ="“该座位已“解除语音屏蔽”";
                break;
            case 4:
                tip ="“该座位已“解除语音屏蔽”";
                break;
            case 3:
                tip = "座位" + (voiceRoomSeat.getIndex() + 1) + "已开启";
                errorTip = "座位打开失败";
                break;
            default:
                errorTip = "";
                break;
        }
        LogUtil.e("组排麦位:"+tip);
        if (TextUtils.isEmpty(tip)) {
            return;
        }

        L.e(tag, "openSeat "+voiceRoomSeat.toString());
        String finalTip = tip;
        String finalErrorTip = errorTip;
        anchor.openSeat(voiceRoomSeat, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ToastUtils.showShort(finalTip);
                LogUtil.e("组排麦位成功:"+finalTip);
                if(null!=view) {
                    view.reduceNum();
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.e("组排麦位打开失败:"+code);
                ToastUtils.showShort(finalErrorTip + " code " + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtil.e("组排麦位异常:"+ finalErrorTip+" "+exception.getMessage());
                ToastUtils.showShort(finalErrorTip + " " + exception.getMessage());
            }
        });
    }


    @Override
    public void onMonitorMemberExit(String account, String session, boolean connected) {
        LogUtil.e("双排退出:"+account+","+session+","+connected);
    }

    @Override
    public void onRoomInfoRefresh() {

    }

    @Override
    public void onLeaveRoom(boolean connectSuccess) {
    }



    @Override
    public void onSeatClosed() {
    }

    @Override
    public void onSeatMuted() {
    }

    @Override
    public void onApplySeats(List<VoiceRoomSeat> seatList, boolean isLocalApply) {
        Log.e(tag, "上麦请求:" + GsonTools.createGsonString(seatList) + "," + isLocalApply);

    }

    @Override
    public void onSeatApplyDenied(boolean isLocalApply) {

    }

    @Override
    public void onEnterSeat(VoiceRoomSeat voiceRoomSeat, boolean isLocal) {

        Log.e(tag, "进入麦位:" + voiceRoomSeat.getIndex());
    }

    @Override
    public void onLeaveSeat(VoiceRoomSeat voiceRoomSeat, boolean isLocal) {
        if(null!=voiceRoomSeat) {
            Log.e(tag, "离开麦位:" + voiceRoomSeat.getIndex());
        }
    }

    @Override
    public void onSeatVolume(VoiceRoomSeat voiceRoomSeat, int volume) {
        if (voiceRoomSeat == null) {
            return;
        }

        boolean isSpeak =  volume > 0;
        if (null != view) {
            view.setSeatIsChar(isSpeak, voiceRoomSeat.getIndex());

        }
    }

    @Override
    public void onMySeatVolume(int volume) {
        if (volume > 0 && null != view) {
            view.judgeVoice();
        }
        if (null != view) {
            view.VoiceAnimation(volume);
        }
    }

    @Override
    public void onAnchorInfo(VoiceRoomUser voiceRoomUser, boolean enter) {

    }

    @Override
    public void onAnchorVolume(int volume) {
    }

    @Override
    public void onVoiceRoomMessage(VoiceRoomMessage voiceRoomMessage) {
        LogUtil.e("组排聊天信息:"+GsonTools.createGsonString(voiceRoomMessage)+","+voiceRoomMessage.type);
        if(voiceRoomMessage.content.equals("")){
            return;
        }
        if(voiceRoomMessage.type==23&&voiceRoomMessage.content.contains("离开了房间")&&(("“" + fzName +"”离开了房间").equals(voiceRoomMessage.content))){
            Log.e(tag, "退出房间5");
            if(null!=view) {
                view.finishroom(6, view.getPosition());
            }
        }else{
            MessageData message = new MessageData();
            message.setUserid(voiceRoomMessage.userId);
            message.setUserLevel(voiceRoomMessage.userLevel);
            message.setUserheadurl(voiceRoomMessage.avatar);
            // Text of the form "^,#,%,name", sent by modifyRoomInfo, renames the room whatever the
            // message type and is not shown as chat. A name containing a comma splits into more
            // than four parts, so "a,b" fails the check and is handled as an ordinary message.
            String[] con = voiceRoomMessage.content.split(",");
            //            ^,#,%,房名字
            if (con.length == 4 && con[0].equals("^") && con[1].equals("#")
                    && con[2].equals("%")) {
                view.setTitle(con[3]);
                return;
            }
            // Type 2 becomes a system notice; 22 and 23 become notices with type2 10; any other
            // type except 1 still reaches the view, carrying only the sender fields.
            if (voiceRoomMessage.type==2
              ) {
                message.setType(2);
                message.setContent(voiceRoomMessage.content);
                message.setNickName(voiceRoomMessage.nick);

            }else if(voiceRoomMessage.type==22
                    || voiceRoomMessage.type==23){
                message.setType(2);
                message.setType2(10);
                message.setContent(voiceRoomMessage.content);
                message.setNickName(voiceRoomMessage.nick);

            } else if (voiceRoomMessage.type==1) {
                LogUtil.e("组排文本:"+GsonTools.createGsonString(voiceRoomMessage));
                // Four comma parts ending in "%,#,^" become a type 3 message with the first part
                // as content; four ending in "%,#,%", as sendRoomTextMsg builds for type2 2, go to
                // the scrolling notice and return. For example "hello,%,#,%" shows "hello" in the
                // marquee, while "a,b,c,d" stays normal chat marked by whether the nick equals
                // fzName.
                String[] content = voiceRoomMessage.content.split(",");
                if(content.length==4){
                    if(content[1].equals("%")&&content[2].equals("#")&&content[3].equals("^")){
                        message.setType(3);
                        message.setContent(content[0]);
                    }else if(content[1].equals("%")&&content[2].equals("#")&&content[3].equals("%")){
                        //滚动公告控制
                        if(null!=view){
                            view.marqee2(content[0]);
                        }
                        return;
                    }else{
                        message.setFz(voiceRoomMessage.nick.equals(fzName));
                        message.setType(1);
                        message.setContent(voiceRoomMessage.content);
                    }
                }else{
                    message.setFz(voiceRoomMessage.nick.equals(fzName));
                    message.setType(1);
                    message.setContent(voiceRoomMessage.content);
                }
                message.setNickName(voiceRoomMessage.nick);
                if(null!=view){
                    view.judgeVoice();
                }
            }
            if(null!=view&&message!=null){
                view.setMessageData(message);
            }
        }

    }
    /**
     * type2 2 is only sent, with ",%,#,%" appended so receivers route it to the marquee; type2 3
     * is only added locally and never sent; any other value is added locally and sent unchanged.
     * The local copy is marked as owner's when the local user id equals userId from the room
     * detail.
     */
    public void sendRoomTextMsg(String msg,int type2) {
        if(type2!=2) {
            MessageData messageData = new MessageData();
            messageData.setType(type2);
            messageData.setContent(msg);
            messageData.setNickName(Util.getNickName());
            messageData.setUserid(Util.getUid());
            messageData.setUserheadurl(Util.getUserIconUrl());
            messageData.setUserLevel(Util.getPowerLevel());

            messageData.setFz((Util.getUserId() + "").equals(userId));
            view.setMessageData(messageData);
        }
        if(type2!=3){
            if(type2==2){
                msg=msg+",%,#,%";
                LogUtil.e("组排角色名:"+msg);
                voiceRoom.sendTextMessage(msg);
            }else{
                voiceRoom.sendTextMessage(msg);
            }

        }

    }
    /**
     * Sends a JSON attachment with messageType 88 carrying msg as "actor" plus the local user's
     * name, ids, avatar and level; nothing is sent when voiceRoom is null.
     */
    public void sendJsName(String msg) {
        JSONObject jsobj = new JSONObject();
        try {
            jsobj.put("messageType", 88);
            jsobj.put("userName", Util.getNickName());
            jsobj.put("actor",msg);
            jsobj.put("userId", Util.getUserId());
            jsobj.put("uid", Util.getUid());
            jsobj.put("roomAvatar", Util.getUserIconUrl());
            jsobj.put("userLevel",Util.getPowerLevel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(null!=voiceRoom){
            voiceRoom.sendMsgAttachment(new RoomOrderMssage2(jsobj.toString()));
        }
    }
    public void senGiftMsg(MsgAttachment msg) {
        if(null!=voiceRoom){
            voiceRoom.sendMsgAttachment(msg);
        }
    }
    /**
     * Sends a messageType 4040 JSON attachment naming the kicked user and index2; kickSeat calls
     * this after a successful kick.
     */
    public void sendKickMsg(String userName, String userId, int index2) {
        JSONObject jsobj = new JSONObject();
        try {
            jsobj.put("messageType", 4040);
            jsobj.put("userName", userName);
            jsobj.put("actor","");
            jsobj.put("userId", userId);
            jsobj.put("index2", index2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("踢出:"+jsobj.toString());
        if(null!=voiceRoom){
            voiceRoom.sendMsgAttachment(new RoomOrderMssage4(jsobj.toString()));
        }
    }
    /**
     * Sends the new name twice: as "^,#,%," text, which onVoiceRoomMessage turns into a title
     * change, and as a RoomOrderMssage3 attachment.
     */
    public void modifyRoomInfo(String name) {
        if(null!=voiceRoom){
            voiceRoom.sendTextMessage("^,#,%," + name);
            voiceRoom.sendMsgAttachment(new RoomOrderMssage3(name));
        }
    }

    public void getCloseSeatMsg(boolean closeMsg) {
    }

    @Override
    public void startOrderMessage(String jsonObject) {

    }
    @Override
    public void roomIndexRqulist0(List<VoiceRoomSeat> seatList) {
    }

    @Override
    public void roomIndexRqulist1(List<VoiceRoomSeat> seatList) {
    }

    @Override
    public void onMusicStateChange(int state) {

    }


    @Override
    public void onGetkicked() {
        ToastUtils.showLong("您已经被踢出房间!");
        if(null!=view){
            view.finishroom(3, view.getPosition());
        }
    }

    @Override
    public void gHInitAnchorInfo(MyMssage message) {

    }

    @Override
    public void orderPlayMsg(String changestr, String name) {

    }

    @Override
    public void anchorAttNum(Integer num) {

    }

    @Override
    public void anchorAttIsPrepare(Integer isprepare) {

    }

    @Override
    public void onTreasureChestMsg(TreasureChestMsg msg) {

    }

    @Override
    public void onOrderRefresh() {

    }

    @Override
    public void onRoomUpgradeMssage(RoomUpgradeMssage mssage) {

    }

    @Override
    public void onRoomFansUpgradeMssage(RoomFansUpgradeMssage mssage) {

    }

    @Override
    public void onTransferOrderMssage(TransferOrderMssage mssage) {

    }

    @Override
    public void onRoomOrder(String mssage) {

    }

    @Override
    public void onRoomUpgradeHeat(Long mssage) {

    }

    @Override
    public void onRoomPlayMssage(RoomPlayMssage mssage) {

    }

    @Override
    public void onTextMuted(boolean status) {

    }

    @Override
    public void onClearRoom() {

    }

    @Override
    public void onGiftRequst(DltGiveGiftMsg mssage) {
        LogUtil.e("组排礼物通知:"+GsonTools.createGsonString(mssage));
        String gift=mssage.getSvgId();
        String name=mssage.getAcceptName();
        String giftName=mssage.getGiftName();
        int num=mssage.getGiftNum();
        String url=mssage.getSvgData();
        String sendName=mssage.getSendName();

        //显示礼物效果
        if(null!=view){
            view.showGift(gift,url);
        }
        //显示礼物文案
        String name2=name.replaceAll(" ","");
        String sendName2=sendName.replaceAll(" ","");
        String[] name3=name2.split(",");
        if(name3.length==1){
            MessageData m=new MessageData();
            m.setFz(false);
            m.setType(5);
            m.setNickName("");
            if(num==1){
                m.setContent(sendName2+" 赠送 "+name2+" "+giftName);
            }else{
                m.setContent(sendName2+" 赠送 "+name2+" "+giftName+"x"+num);
            }

            if(null!=view){
                view.setMessageData(m);
            }
        }else{
            for (String value : name3) {
                MessageData m = new MessageData();
                m.setFz(false);
                m.setType(5);
                m.setNickName("");
                if (num == 1) {
                    m.setContent(sendName2 + " 赠送 " + value  + " " + giftName);
                } else {
                    m.setContent(sendName2 + " 赠送 " + value + " " + giftName + "x" + num);
                }

                if(null!=view){
                    view.setMessageData(m);
                }
            }
        }

    }

    /**
     * 苹果通信1
     * @param mssage
     */
    @Override
    public void onIosSeatRequst(DLTRmSeatRequstMssage mssage) {
        LogUtil.e("ios自定义消息:"+GsonTools.createGsonString(mssage));


    }
    /**
     * 苹果通信2
     * @param mssage
     */
    @Override
    public void onIosSeatRequst2(DLTRmSeatRequstMssage2 mssage) {
        // The local type holds the actor text and hides the type field. 66 shows the actor text as
        // a type 3 chat line, 77 sets it as the title, and 99 posts a leave notice for userName.
        LogUtil.e("ios自定义消息2:"+GsonTools.createGsonString(mssage));
        String type=mssage.getActor();
        int kg=mssage.getMessageType();
        MessageData m=new MessageData();
        if(kg==66){
            m.setType(3);
            m.setContent(type);
            m.setNickName(mssage.getUserName());
            m.setUserheadurl(mssage.roomAvatar);
            m.setUserid(mssage.getUid());
            m.setUserLevel(mssage.userLevel);
            if(null!=view){
                view.setMessageData(m);
            }
        }else if(kg==77){
            if(null!=view)
                view.setTitle(mssage.getActor());
        }else if(kg==99){
            //退出房间
            m.setType(2);
            m.setContent("“"+mssage.getUserName()+"”离开了房间");
            m.setNickName("");
            if(null!=view)
                view.setMessageData(m);
        }else if(kg==1019){

            // After 1 s, seatList is rebuilt from the first four entries of seatList2; seats 1 to
            // 3 that have reason 0, status 0 and no user are set to status 3, and seat 0 is copied
            // unchanged. seatList2 must hold at least four seats by then, or get throws.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (view == null) {
                        return;
                    }
                    seatList.clear();
                    for (int i = 0; i < 4; i++) {
                        if (i != 0) {
                            if (seatList2.get(i).getReason() == 0
                                    && seatList2.get(i).getStatus() == 0
                                    && seatList2.get(i).getUser() == null) {
                                seatList2.get(i).setStatus(3);
                            }
                        }
                        seatList.add(i, seatList2.get(i));

                    }
                    Log.e(tag, "组排list5:" + GsonTools.createGsonString(seatList));
                    view.updateSeats(seatList);
                }
            },1000);
        }else if(kg==10196){
            //是否静音和全部静音
            mssage.isAudio();
        }

    }

    /**
     * 苹果通信3
     * @param mssage
     */
    @Override
    public void onIosSeatRequst3(DLTRmSeatRequstMssage3 mssage) {
        LogUtil.e("ios自定义消息3:"+GsonTools.createGsonString(mssage));

    }
}
