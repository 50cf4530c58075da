package io.dcloud.app.activity.doublerow;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomUserAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.entity.UserData;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.view.InputTextMsgDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

// Room creation, leaving and detail loading, user focus and info lookups, and the room settings popup.
@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener, ResultListener

{

    @ViewInject(R.id.tv_title)
    TextView tvTitle;//房间标题

    private RoomUserAdapter adapter;//座位列表适配器

    private String roomId = "";//房间编号
    private String pos = "";
    private String title = "";//房间标题
    private String gameId = "";//游戏id
    private String position = "0";

    private String zoneServerId = "0";//区服id
    private String zoneName = "";//区服名字


    private String modifyZoneserverid;//修改区服id
    private String modifyZoneservername;//修改区服名字
    private String modifyTheme;//修改题材
    private String modifySegments;//修改游戏分段名字

    private String token;
    private String channel;
    private boolean isPopBack;//是否点击了设置弹窗中的编辑房间
    /**
     * Room owner id, set by ChatRoomDetail for tags 3 and 4 and read by outChatRoom.
     */
    private int fzUserId1;

    private String id = "";//房间id
    private String wyToken = "";//网易token
    private String chatRoomId = "";//网易聊天室Id

    private String roomName = "";
    private String modifyZoneName = "";
    private String roomeName2 = "";
    private String roomTitle = "";


    private int rankCount = 0;
    private String positions = "";
    private String require = "";


    private String LevelLimit = "0";
    private String TeamMode = "";

    private VoiceRoomPresenter2 presenter;


    private String Segment = "";//选择的分段


    private RoomDetail.Result1 result1;
    /**
     * Also kept in RoomData and sent back when the room is edited.
     */
    private long stamp;//房间时间戳

    public String getRoomNo() {
        return this.roomId;
    }

    //修改房间标题后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from request 1007 with data updates the title shown, the stored
        // title and the server copy.
        if (requestCode != 1007 || resultCode != RESULT_OK || data == null) {
            return;
        }
        tvTitle.setText(data.getStringExtra("title"));
        roomTitle = data.getStringExtra("title");
        presenter.modifyRoomInfo(data.getStringExtra("title"));

    }

    private List<SmallTalkData.Result> list;
    private String modifuRequire;
    private String modifyPositions;
    private String acceptCount;


    /**
     * Filled from the server by ChatRoomDetail so the edit form starts from current values.
     */
    private int modifyRank, modifyLevellimit, modifySegment, modifyMode;//修改排名数，等级，分段，模式

    private String segment2 = "";

    //创建房间

    private void creatRoom(String title, String zoneId, String zoneServer, String segment_id, String level_limit, String sign, String signType, String target, int mode, String uri, String noble_level_id, String noble_limit_type, int nolbelId) {


        // Only gameId "0" may go on with empty fields. Any other game needs a game id, segment,
        // level and target, or the screen closes without a request.
        if (!gameId.equals("0")) {
            if (gameId.equals("") || segment_id.equals("") || level_limit.equals("") || target.equals("")) {
                onBackPressed();
                return;
            }
        }
        // gameId "0" is sent as game 0 with mode 5 and a final flag of 1; any other game sends its
        // own mode and 0. Empty segment, level and target strings become 0. The segment sent is
        // the segment2 field; segment_id is only checked for emptiness.
        Http.CreateRoom3(gameId.equals("0") ? 0 : Integer.parseInt(gameId)
                , title//房间名称
                , zoneId//区服id
                , zoneServer//区服名称
                , segment2.equals("") ? 0 : Integer.parseInt(segment2)
                , level_limit.equals("") ? 0 : Integer.parseInt(level_limit)
                , sign
                , signType
                , target.equals("") ? 0 : Integer.parseInt(target)
                , gameId.equals("0") ? 5 : mode
                , uri
                , noble_level_id
                , noble_limit_type
                , nolbelId
                , gameId.equals("0") ? 1 : 0, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("双排创建房间:" + result);
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject j = new JSONObject(result);
                                // ReturnCode 1 puts the new room id in Result. It is stored in
                                // RoomData before the details load, and tag 0 runs the full setup
                                // that joins the room.
                                if (j.getInt("ReturnCode") == 1) {
                                    roomId = j.getString("Result");
                                    RoomData.setRoomId(roomId);
                                    ChatRoomDetail(0);//获取最新房间详情

                                } else if (j.getInt("ReturnCode") == 0) {
                                    String errorCode = j.getInt("Result") + "";
                                    // ReturnCode 0 means the user is still in another room, whose
                                    // id is in Result. Leaving it with mode 1 calls
                                    // creatRoomData(0) again, so create and leave repeat for as
                                    // long as the server answers 0.
                                    outChatRoom(1, errorCode);//退出Result中返回的房间后重新创建

                                } else if (j.getInt("ReturnCode") == 7) {//房间名称含违规内容
                                    ToastUtils.showShort("房间名称中含有违法言行，请重新编辑房间信息！");


                                } else {
                                    LogUtil.e("创建房间失败:" + result);
                                    ToastUtils.showShort("创建房间失败");
                                    // Other games are told to refresh before the screen closes.
                                    EventBus.getDefault().post(Integer.parseInt(gameId), "refrshDbrowAbout");
                                    onBackPressed();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network errors and cancellation are ignored, so the screen stays as it was.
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

    private String zoneServerName = "";

    public void outChatRoom(int isCradeZore, String roomId) {//0退出房间，1重新创建房间，2退出并关闭，3、4房间失效
        // Modes 3 and 4 leave in the name of the room owner (fzUserId1, which ChatRoomDetail fills
        // just before calling), all other modes in the name of the current user. A gameId that is
        // not numeric, including an empty one, throws here.
        Http.OutRoom3(isCradeZore == 3||isCradeZore==4 ? fzUserId1 : Util.getUserId(), roomId, Integer.parseInt(gameId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.e("退出房间" + result);
                    try {
                        JSONObject j = new JSONObject(result);
                        // Any other ReturnCode changes nothing, and the room id in RoomData stays
                        // set.
                        if (j.getInt("ReturnCode") == 1) {//退出成功
                            if (isCradeZore == 0) {
                                RoomData.setRoomId("");
                                ToastUtils.showShort("退出房间成功");
                                // When presenter is null, mode 0 clears the room id and shows the
                                // toast but stays on this screen.
                                if (presenter != null) {
                                    presenter.leaveRoom2();
                                    startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId", gameId).putExtra("tag", 11));
                                    EventBus.getDefault().post(Integer.parseInt(gameId), "refrshDbrowAbout");
                                    finish();
                                }
                            } else if (isCradeZore == 1) {//重新创建房间
                                // Rooms of game "0" are left without being created again.
                                if (!gameId.equals("0")) {
                                    creatRoomData(0);
                                }

                            } else if (isCradeZore == 2) {
                                RoomData.setRoomId("");
                                finish();
                            } else if (isCradeZore == 3 || isCradeZore==4) {
                                RoomData.setRoomId("");
                                if (isCradeZore == 3) {
                                    ToastUtils.showShort("房间创建失败");
                                } else {
                                    ToastUtils.showShort("房间已被解散");
                                }

                                finish();
                            }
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


    public void updateSeats(List<VoiceRoomSeat> seats) {
        LogUtil.e("组排：updateSeats " + seats);
        // Replaces the whole seat list; updateSeat changes a single item.
        adapter.setLists(seats, null);
    }

    public void updateSeat(VoiceRoomSeat seat, int reason) {
        adapter.updateItem(reason, seat);
    }


    public void ChatRoomDetail(int tag) {


        Http.ChatRoomDetail(roomId, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("双排房间详情:" + result);
                if (!TextUtils.isEmpty(result)) {
                    RoomDetail mainBean = GsonTools.changeGsonToBean(result, RoomDetail.class);

                    if (mainBean.getReturnCode() == 1) {


                        // Tags 3, 4 and 5 return before any room field is overwritten. Every
                        // get(0) assumes Result holds at least one entry, and an empty list
                        // throws.
                        if (tag == 3 || tag == 4) {
                            fzUserId1 = mainBean.getResult().get(0).getUserid();//房主id
                            outChatRoom(tag, roomId);
                            return;
                        } else if (tag == 5) {//设置房间密码
                            int islock = mainBean.getResult().get(0).getIslock();//获取密码状态，判断是加锁还是解锁
                            showSettingRoom(islock);
                            return;
                        }

                        title = mainBean.getResult().get(0).getTitle();//房间标题

                        roomeName2 = title;

                        id = mainBean.getResult().get(0).getId() + "";

                        modifyMode = mainBean.getResult().get(0).getRoommode();

                        modifyLevellimit = mainBean.getResult().get(0).getLevellimit();

                        modifySegment = mainBean.getResult().get(0).getSegment();

                        modifyZoneserverid = mainBean.getResult().get(0).getZoneserverid();//修改区服id

                        modifyZoneservername = mainBean.getResult().get(0).getZoneservername();//修改区服名字

                        modifyTheme = mainBean.getResult().get(0).getTheme();//修改题材

                        modifySegments = mainBean.getResult().get(0).getSegments();//修改游戏分段名字

                        modifyRank = mainBean.getResult().get(0).getRankcount();


                        modifuRequire = mainBean.getResult().get(0).getRequire();

                        modifyPositions = mainBean.getResult().get(0).getPositions();

                        LogUtil.e("双排房间详情111:" + result);

                        // Zone server names look like "game/zone", as built in creatRoomData. For
                        // game "100" the zone is the third part, e.g. "a/b/c" gives "c", and for
                        // other games the second part. With too few parts, modifyZoneName is left
                        // as it was.
                        if (!modifyZoneservername.equals("")) {
                            String[] strs = modifyZoneservername.split("/");
                            if (gameId.equals("100")) {
                                if (strs.length > 2) {
                                    modifyZoneName = strs[2];
                                }
                            } else {
                                if (strs.length > 1) {
                                    modifyZoneName = strs[1];
                                }
                            }

                        }
                        if (gameId.equals("0")) {
                            marqee2(modifyTheme);
                        } else {
                            getMarqueeData(1);

                        }


                        // Tags 1 and 6 stop here, so the chat room id, token, stamp and seat
                        // position are not read and initRoom is not called.
                        if (tag == 1) {//编辑房间

                            if (!gameId.equals("0")) {
                                initCreatData(1);//编辑房间信息
                            }
                            return;
                        } else if (tag == 6) {
                            return;
                        }


                        chatRoomId = mainBean.getResult().get(0).getWangyiroomid() + "";//获取网易聊天室id
                        wyToken = mainBean.getResult1().get(0).getWangyitoken();

                        result1 = mainBean.getResult1().get(0);


                        stamp = mainBean.getResult().get(0).getStamp();
                        RoomData.setStamp(stamp);


                        // An empty gameId posts 107 instead of parsing, which would throw.
                        EventBus.getDefault().post(TextUtils.isEmpty(gameId) ? 107 : Integer.parseInt(gameId), "refrshDbrowAbout");


                        // If the current user appears more than once, the last match wins. If the
                        // user is missing, position keeps its previous value, initially "0".
                        for (int i = 0; i < mainBean.getResult1().size(); i++) {//查找当前用户
                            if (mainBean.getResult1().get(i).getUserid() == Util.getUserId()) {
                                int powerlevel = mainBean.getResult1().get(i).getPowerlevel();
                                position = mainBean.getResult1().get(i).getSort() + "";
                                acceptCount = mainBean.getResult1().get(i).getAcceptcount() + "";
                                pos = mainBean.getResult1().get(i).getPosition() + "";
                            }
                        }

                        showView2();

                        initRoom(position, chatRoomId);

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

    private void creatRoomData(int tag) {


        // Fills the chosen fields that are read below.
        getChooseData();


        // With no zone chosen ("0"), zoneServerName keeps its last value, initially "". The
        // "game/zone" format is what ChatRoomDetail splits again.
        if (!zoneServerId.equals("0")) {

            if (gameId.equals("107")) {
                zoneServerName = "王者荣耀" + "/" + zoneName;
            } else if (gameId.equals("156")) {//手游

                zoneServerName = "英雄联盟手游" + "/" + zoneName;

            } else if (gameId.equals("124")) {
                zoneServerName = "和平精英" + "/" + zoneName;
            } else {//端游
                zoneServerName = "英雄联盟" + "/" + zoneName;

            }
        }

        // An empty team mode becomes "0", so parsing it for an edit cannot throw.
        if (TeamMode.equals("")){
            TeamMode="0";
        }

        if (tag == 0) {//创建房间

            // Arguments map by position, not by name: channel and token fill sign and signType,
            // TeamMode fills target, rankCount fills mode, positions fills uri, Segment fills
            // noble_level_id and require fills noble_limit_type.
            creatRoom(roomName, zoneServerId, zoneServerName, segment2, LevelLimit, channel, token, TeamMode, rankCount, positions, Segment, require, 0);
        } else {//编辑房间


                // roomId, segment2, LevelLimit and TeamMode must hold digits here.
                // Integer.parseInt throws on an empty string, whereas creatRoom turns an empty
                // segment or level into 0.
                ModifyChatRoom(1, Integer.parseInt(roomId), roomName, 0, zoneServerId, Integer.parseInt(segment2), "", stamp, Integer.parseInt(LevelLimit), channel, token, rankCount, positions, Segment, require, Integer.parseInt(TeamMode), 0);

        }
    }

    //关注或取消关注
    private void Focus(String type, String gameId, TextView focus) {
        String url = "revision/" + type;

        // Names and values pair by position. "FocusNew" adds Channel "2" and SerialNo "0" before
        // the timestamp, and any other type sends only UserID, FocusUserID and TimeStamp.
        String[] par = type.equals("FocusNew") ? new String[]{"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp"} : new String[]{"UserID", "FocusUserID", "TimeStamp"};

        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        // The gameId argument is sent as FocusUserID.
        value.add(gameId);
        if (type.equals("FocusNew")) {
            value.add("2");
            value.add("0");
        }
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(url, par, value)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String object) {
                        if (!TextUtils.isEmpty(object)) {
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(object, BasicsBean.class);
                            if (basicsBean.getReturnCode() == 1) {
                                if (type.equals("FocusNew")) {
                                    focus.setTextColor(getResources().getColor(R.color.color_999));
                                    focus.setText("已关注");

                                } else {
                                    focus.setTextColor(getResources().getColor(R.color.blue9));
                                    focus.setText("关注");


                                }
                            }
                            // The server message is shown whether or not the call succeeded; the
                            // label only changes on success.
                            ToastUtils.showShort(((BasicsBean) basicsBean).getMessage());
                        }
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
     * The popup needs two calls in a row, member info and then focus state. It shows only when
     * both return ReturnCode 1.
     */
    private void getRoomMemberInfo(String userid, int isMicro, VoiceRoomSeat seat) {//根据用户id获取单个用户信息

        Http.GetRoomMemberInfoByUserID(userid, gameId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排个人信息:" + result);
                if (!TextUtils.isEmpty(result)) {
                    UserData userData = GsonTools.changeGsonToBean(result, UserData.class);
                    if (userData.getReturnCode() == 1) {
                        List<UserData.Result> data = userData.getResult();

                        IsUserFocus(userid, data, isMicro, seat);//获取当前用户是否被关注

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

    private void IsUserFocus(String userid, List<UserData.Result> data, int isMicro, VoiceRoomSeat seat) {
        Http.IsUserFocus(userid, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject j = new JSONObject(result);
                        if (j.getInt("ReturnCode") == 1) {
                            boolean result2 = j.getBoolean("Result");

                            showUserInfoPop(result2, data, isMicro, seat);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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

    private void showSettingRoom(int islock) {
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_zd_setting, null);
        PopupWindow popupwindows = new PopupWindow(view);

        popupwindows.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindows.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the back key and outside touches go to the popup.
        popupwindows.setFocusable(true);

        popupwindows.setAnimationStyle(R.style.doubleRowPopWinDow);
        popupwindows.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView ivPass = view.findViewById(R.id.iv_pass);
        TextView tvPass = view.findViewById(R.id.tv_pass);
        // islock 1 shows the locked icon and the cancel text; other values keep the layout
        // defaults.
        if (islock == 1) {
            ivPass.setImageResource(R.mipmap.icon_setting_lock2);
            tvPass.setText("取消密码");

        }
        popupwindows.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            popupwindows.dismiss();

        });

        view.findViewById(R.id.ll_compile).setOnClickListener(v -> {
            popupwindows.dismiss();
            isPopBack = true;
            // Tag 1 reloads the room fields first, then opens the edit form with them.
            ChatRoomDetail(1);

        });

        view.findViewById(R.id.ll_room_password).setOnClickListener(v -> {
            popupwindows.dismiss();
            // The action follows the lock state fetched when the popup opened: 0 asks for a new
            // password, anything else removes it.
            if (islock == 0) {
                showPassWordPop();
            } else {
                cancelPass();

            }


        });
    }
}
