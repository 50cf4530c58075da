package io.dcloud.app.activity.doublerow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.FriendsAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoleAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.FriendsData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoleData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DbRowRoomUtil;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.SendMessageUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.dcloud.charroom.view.InputTextMsgDialog;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements
        InputTextMsgDialog.OnTextSendListener, ResultListener {

    @ViewInject(R.id.tv_title)
    TextView tvTitle;


    private int PageIndex = 1;
    private int PageSize = 100;

    private FriendsAdapter friendsAdapter;
    private RoleAdapter roleAdapter;
    private List<SmallTalkData.Result> list;
    private VoiceRoomPresenter2 presenter;
    private String channel;
    private String token;

    private String roomId = "", title = "", goodPos, fzPic, fzName, gameId = "", share, fzUserId = "", acceptCount, id = "";
    private List<RoleData.Result> roleList;
    private HTTPPresenters httpPresenters;

    private List<FriendsData.Result> friendsData2;

    private int modifyLevellimit;
    private int modifySegment;
    private int modifyMode;
    private long stamp;
    private String modifyZoneName = "";

    private String roomTitle = "";
    private String chatRoomId = "";
    private String tvName2 = "";


    /**
     * gameId and roomId must already hold numeric text, because Integer.parseInt throws on the ""
     * they start with. Only ReturnCode 1 gives feedback. Other codes and network errors pass
     * silently.
     */
    private void cancelPass() {
        Http.ModifyChatRoomPwd(Integer.parseInt(gameId), Integer.parseInt(roomId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排取消密码:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int returnCode = jsonObject.getInt("ReturnCode");
                        if (returnCode == 1) {
                            ToastUtils.showShort("取消密码成功");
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

    /**
     * type 0 is the password path and any other value is the room info path. The token and title
     * parameters shadow the fields of the same names, which is why updateStamp below reaches the
     * field through DoubleRowChatActivity2.this.token.
     */
    private void ModifyChatRoom(int type, int gameMode, String title, int maxCount, String serverName, int segment, String GoodPos, long gradTime, int levelLimit, String zone, String token, int minScore, String avatar, String nickName, String createTime, int RoomStatus, int isCreateRoom) {
        Http.ModifyChatRoom3(Integer.parseInt(gameId), gameMode, title, maxCount, serverName, segment, GoodPos, gradTime, levelLimit, zone, token, minScore, avatar, nickName, createTime, RoomStatus, isCreateRoom, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排修改房间信息:" + result);
                if (type == 0) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int returnCode = jsonObject.getInt("ReturnCode");
                            if (returnCode == 1) {
                                DbRowRoomUtil.updateStamp(Integer.parseInt(gameId), roomId, channel, DoubleRowChatActivity2.this.token);
                                ToastUtils.showShort("设置房间密码成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int returnCode = jsonObject.getInt("ReturnCode");
                            if (returnCode == 1) {
                                // roomTitle is updated before the detail refresh. MailAdd later
                                // uses roomTitle as the invitation title, so a rename carries into
                                // invitations sent afterwards.
                                roomTitle = title;
                                tvTitle.setText(title);
                                presenter.modifyRoomInfo(title);
                                DbRowRoomUtil.updateStamp(Integer.parseInt(gameId), roomId, channel, DoubleRowChatActivity2.this.token);
                                ToastUtils.showShort("修改房间信息成功");
                                // The refresh runs only after the stamp update has been issued and
                                // only when the server returned ReturnCode 1.
                                ChatRoomDetail(6);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("修改失败:" + ex.toString());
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
     * 显示组排角色选择窗口
     */
    private void showRolePopWinDow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_dowble_js, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.doubleRowPopWinDow);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
        TextView tvJs = view.findViewById(R.id.tv_js);
        LinearLayout llZero = view.findViewById(R.id.ll_zero);
        LinearLayout llRecycle = view.findViewById(R.id.ll_recycle);
        TextView tvGame2 = view.findViewById(R.id.tv_game2);
        RecyclerView recycleview_js = view.findViewById(R.id.recycleview_js);
        Button btAccept = view.findViewById(R.id.bt_accept);
        TextView tvGame = view.findViewById(R.id.tv_game);

        // Only 100, 107 and 156 are matched. Every other gameId, including an empty one, falls
        // through to the last label.
        if (gameId.equals("100")) {
            tvGame.setText("英雄联盟");
            tvGame2.setText("您没有符合英雄联盟具体段位组排的订单哦");
        } else if (gameId.equals("107")) {
            tvGame.setText("王者荣耀");
            tvGame2.setText("您没有符合王者荣耀具体段位组排的订单哦");
        } else if (gameId.equals("156")) {
            tvGame.setText("英雄联盟手游");
            tvGame2.setText("您没有符合英雄联盟手游具体段位组排的订单哦");
        } else {
            tvGame.setText("和平精英");
            tvGame2.setText("您没有符合和平精英具体段位组排的订单哦");
        }

        // A null roleList matches neither branch, so the layout's default visibility is kept and
        // no new adapter is built.
        if (roleList != null && roleList.size() == 0) {
            llZero.setVisibility(View.VISIBLE);
            llRecycle.setVisibility(View.GONE);
            tvJs.setText("共" + 0 + "个角色");
        } else {
            if (roleList != null) {
                llZero.setVisibility(View.GONE);
                llRecycle.setVisibility(View.VISIBLE);
                tvJs.setText("共" + roleList.size() + "个角色");
                roleAdapter = new RoleAdapter();
                recycleview_js.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recycleview_js.setAdapter(roleAdapter);
                roleAdapter.setLists(roleList, null);
            }
        }
        // This returns only when no RoleAdapter has been created yet. An adapter left from an
        // earlier popup still passes this check.
        if (roleAdapter == null) {
            return;
        }
        roleAdapter.setItemClick(new MyClickListener<RoleData.Result>() {
            @Override
            public void onClick(RoleData.Result data, int flag) {
                LogUtil.e("组排发送角色:" + data.getNActor());
                // The chosen role name is sent twice: once through sendJsName and once as a room
                // text message of type 3.
                presenter.sendJsName(data.getNActor());
                presenter.sendRoomTextMsg(data.getNActor(), 3);
                popupWindow.dismiss();
            }
        });
        roleAdapter.setItemClick2(new MyClickListener<RoleData.Result>() {
            @Override
            public void onClick(RoleData.Result data, int flag) {

                popupWindow.dismiss();
                // The popup is dismissed before the order detail request starts.
                LevelOrderDetail(data.getSerialNo());
            }
        });
    }

    private void showPermissionDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_base, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk.setText("前往接单");
        tvCancel.setText("取消");
        tvContent.setText("由于您未开启悬浮窗权限，需先退出房间后进入接单大厅接手订单，确认前往接单吗？");
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        //自定义宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screentHeight = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is set after show() so that it applies to the window the dialog has already
        // created. For example, a 1080 px wide screen gives an 864 px dialog.
        params.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(params);
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int isPublish = SPHelper.getFixedInt(DoubleRowChatActivity2.this, "isPublish", -1);
            if (presenter != null) {
                // The user leaves the room before MainActivity starts. The home screen is then
                // told the gameId, the separate room service is stopped, and this screen is closed
                // last.
                presenter.leaveRoom2();
            }
            startActivity(new Intent(DoubleRowChatActivity2.this, MainActivity.class).putExtra("isPublish", isPublish));
            EventBusNoticeUtil.getInstance().setParamStr(gameId).currencyNotice(DoubleRowChatActivity2.class.getSimpleName(), "doubleGameId", "evenbus_notice_home");
            ImRoomUtils.stopSeparateRoomService();
            onBackPressed();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
    }


    /**
     * 获取组排角色名
     */
    private void getOrderActor() {
        Http.GetOrderActor(Integer.parseInt(gameId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排角色名:" + result);
                if (!TextUtils.isEmpty(result)) {
                    RoleData roleData = GsonTools.changeGsonToBean(result, RoleData.class);
                    // When the code is not 1, no popup appears at all. An empty role list still
                    // opens it in the "zero" state.
                    if (roleData.getReturnCode() == 1) {
                        roleList = roleData.getResult();
                        showRolePopWinDow();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("组排角色名:" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /*
      好友列表
   */
    private void friendsList() {
        // Only the first page of 100 friends is requested. Friends beyond that are never listed.
        Http.friendsList(Integer.parseInt(gameId), PageIndex, PageSize, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排好友:" + result);
                if (!TextUtils.isEmpty(result)) {
                    FriendsData friendsData = GsonTools.changeGsonToBean(result, FriendsData.class);
                    // A non-1 code still opens the popup with an empty list. Only an empty
                    // response body skips it.
                    if (friendsData.getReturnCode() == 1) {
                        List<FriendsData.Result> list = friendsData.getResult();
                        showFriendList(list);
                    } else {
                        List<FriendsData.Result> list = new ArrayList<>();
                        showFriendList(list);
                    }
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //好友列表
    private void showFriendList(List<FriendsData.Result> list) {
        presenter.GetMemberList3();//在加载一次房间成员
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_friend_list, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.doubleRowPopWinDow);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);


        RecyclerView recy_friend = view.findViewById(R.id.recy_friend);
        TextView tv_zero = view.findViewById(R.id.tv_zero);
        Button bt1 = view.findViewById(R.id.bt1);
        // With no friends, the list is hidden and friendsAdapter is not rebuilt, so the field
        // keeps any adapter from a previous popup.
        if (list.size() > 0) {
            recy_friend.setLayoutManager(new LinearLayoutManager(this));
            friendsAdapter = new FriendsAdapter(this);
            recy_friend.setAdapter(friendsAdapter);
            friendsAdapter.setLists(list, null);
        } else {
            recy_friend.setVisibility(View.GONE);
            tv_zero.setVisibility(View.VISIBLE);
        }


        String ct;

        // This link is built once, when the popup opens, from the current fields. Later changes to
        // the room are not reflected in it.
        ct = "http://m.shareapp.example/#/double/row/chat?gameid=" + gameId + "&roomid=" + roomId + "&isfloat=0&type=" + "0" + "&stamp=" + stamp + "&title=" + title + "&goodpos=" + goodPos + "&server=" + modifyZoneName + "&userid=" + fzUserId + "&segment=" + modifySegment + "&level=" + modifyLevellimit + "&orders=" + acceptCount + "&pic=" + fzPic + "&isCreateRoom=false&wangYiRoomId=" + chatRoomId + "&islock=" + "" + "&teamMode=" + modifyMode;

        String finalCt = ct;
        view.findViewById(R.id.iv_qq).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            httpPresenters.MD5EnStr(finalCt);
            // share records which button started the request. It is assigned right after MD5EnStr
            // is called.
            share = "qq";
        });
        view.findViewById(R.id.iv_wx).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            httpPresenters.MD5EnStr(finalCt);
            share = "wx";
        });
        // The copy holds the same Result objects as the list given to the adapter. Toggling
        // isCheck through friendsData2 therefore changes what the adapter shows.
        friendsData2 = new ArrayList<>();
        friendsData2.addAll(list);
        if (friendsData2.size() == 0) {
            bt1.setOnClickListener(v -> {
                popupWindow.dismiss();
            });
        }
        if (friendsAdapter != null) {
            friendsAdapter.setItemClick(new MyClickListener<FriendsData.Result>() {
                @Override
                public void onClick(FriendsData.Result data, int flag) {
                    //如果原来是选中的状态
                    if (data.isCheck()) {
                        // flag is used as an index into friendsData2, so it must be the row's
                        // position in the list passed to setLists.
                        friendsData2.get(flag).setCheck(false);
                    } else {
                        friendsData2.get(flag).setCheck(true);
                    }
                    int num = 0;
                    for (int i = 0; i < friendsData2.size(); i++) {
                        if (friendsData2.get(i).isCheck()) {
                            num += 1;
                        }
                    }
                    // The button label doubles as state. While it reads "取消", a click only closes
                    // the popup. The comparison below depends on this exact text.
                    if (num > 0) {
                        bt1.setTextColor(getResources().getColor(R.color.white));
                        bt1.setBackground(getDrawable(R.drawable.bg_share_bt2));
                        bt1.setText("邀请 （" + num + "）");
                    } else {
                        bt1.setTextColor(getResources().getColor(R.color.text_color_lord));
                        bt1.setBackground(getDrawable(R.drawable.bg_share_bt1));
                        bt1.setText("取消");
                    }
                    friendsAdapter.setLists(friendsData2, null);
                }
            });
        }
        // This listener replaces the one set above for an empty list. With nothing checked, the
        // label stays "取消" and a click only dismisses.
        bt1.setOnClickListener(v -> {
            if (!bt1.getText().toString().equals("取消")) {
                LogUtil.e("组排邀请2:" + GsonTools.createGsonString(friendsData2));
                StringBuffer stringBuffer = new StringBuffer();
                List<FriendsData.Result> list1 = new ArrayList<>();
                List<Integer> noticeUsers = new ArrayList<>();
                List<Integer> owner = new ArrayList<>();
                for (int i = 0; i < friendsData2.size(); i++) {
                    if (friendsData2.get(i).isCheck()) {
                        noticeUsers.add(friendsData2.get(i).getId());
                        list1.add(friendsData2.get(i));
                    }
                }
                // Members are read when the button is clicked, not when the popup opened.
                List<RoomDetail.Result1> list2 = presenter.getList();
                for (int i = 0; i < list2.size(); i++) {
                    owner.add(list2.get(i).getUserid());
                }
                LogUtil.e("组排邀请2:" + noticeUsers.toString());
                LogUtil.e("组排邀请3:" + owner.toString());
                //去除已在房间内的成员
                noticeUsers.removeAll(owner);
                LogUtil.e("组排邀请:" + noticeUsers.toString());
                // System messages are keyed by the numeric id. The mail below is keyed by uid and
                // goes to every checked friend, including those already in the room.
                for (int id : noticeUsers) {
                    SendMessageUtil.sendDoubleRowSysMessage(id + "", gameId, String.valueOf(roomId), RoomData.getStamp(), fzName, fzPic);
                }
                // The uids are joined with commas and no trailing separator. For example, "a",
                // "b", "c" becomes "a,b,c", and an empty selection gives "".
                for (int i = 0; i < list1.size(); i++) {
                    String uid = list1.get(i).getUid();
                    if (i != list1.size() - 1) {
                        stringBuffer.append(uid + ",");
                    } else {
                        stringBuffer.append(uid);
                    }
                }
                MailAdd(stringBuffer.toString());
                // The toast appears as soon as the requests are started, before any response comes
                // back.
                ToastUtils.showShort("邀请成功");
            }
            popupWindow.dismiss();
        });
    }

    /**
     * The invitation uses roomTitle as its subject and tvName2 as the inviter's name. The response
     * is only logged, and errors are ignored.
     */
    private void MailAdd(String uid) {
        String title1 = roomTitle;
        String content1 = tvName2 + "邀请您加入组排房间";
        Http.MailAdd(Integer.parseInt(gameId), title1, content1, uid, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排站内信:" + result);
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
