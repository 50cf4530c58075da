/*
 * Runs a multi-seat voice chat room screen: it reads the room number, role and seat extras from
 * the launching intent, builds a VoiceRoomPresenter3 and starts loading members and room data once
 * microphone permission is granted. The public methods here update the owner header, the
 * four-column seat grid, the chat list and the mic and sound icons. A room owner (type "1") can
 * lock and unlock seats, and a 10-minute countdown, restarted by each text message and by
 * judgeVoice, makes the owner leave with tag 8. Every exit (back key, back button, right swipe,
 * timer) goes through outRoomWY for the owner or outRoom for members, which call the server, then
 * the presenter's leaveRoom2, then finish.
 */
package io.dcloud.H514D19D6.activity.double2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.impl.NERtcVoiceRoomImpl;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.jalrifen.jcroom.utlis.PermissionsUtil;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomMessageAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomUserAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowBean2;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageData;
import io.dcloud.H514D19D6.activity.doublerow.entity.UserData;
import io.dcloud.H514D19D6.activity.doublerow.lol.DoubleRowFilterActivity;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.user.ReportCenterActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener2;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;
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
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_double_row_chat3)
public class DoubleRowChatActivity3 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener {

    /**
     * Chat message list; its adapter is backed by dataList.
     */
    @ViewInject(R.id.rcycleview)
    RecyclerView recyclerView;

    /**
     * Seat grid, laid out in four columns by initRecy.
     */
    @ViewInject(R.id.recy_user)
    RecyclerView recyUser;

    private RoomUserAdapter adapter;

    private InputTextMsgDialog inputTextMsgDialog;

    private RoomMessageAdapter messageAdapter;
    /**
     * Created in initView and set to null in onDestroy; most methods call it without a null check,
     * so they depend on it existing between those two points.
     */
    private VoiceRoomPresenter3 presenter;

    /**
     * Taken from the "RoomNo" extra and used in every exit, seat status and filter-screen call.
     */
    private String roomId = "";      //网易云房间号

    private String operationType = "";

    /**
     * Called with equals() directly in many places, so the "type" extra must be present or those
     * calls throw a NullPointerException.
     */
    private String type = "";   //1：房主，2：其他成员

    private RankingInentBean rankingInentBean;  //房间信息
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.iv_fz_head)
    CircleImageView icFzHead;

    @ViewInject(R.id.iv_fz_mic)
    ImageView ivFzMic;
    @ViewInject(R.id.tv_fz_nick_name)
    TextView tvFzNickName;
    @ViewInject(R.id.tv_fz_level)
    TextView tvFzLevel;
    @ViewInject(R.id.tv_room_id2)
    TextView tvRoomId2;
    @ViewInject(R.id.iv_room_mic)
    ImageView iv_room_mic;    //麦克风
    @ViewInject(R.id.room_sound_1)
    ImageView room_sound_1;

    @ViewInject(R.id.tv_fz_pos)
    TextView tvFzPos;

    @ViewInject(R.id.iv_setting)
    ImageView ivSetting;

    /**
     * Copied from the "pos" extra for every role and handed out through getPos.
     */
    private String pos = "";

    @ViewInject(R.id.view01)
    View view0;

    String fzPos = "";

    @ViewInject(R.id.tv_sm)    //发送
            TextView tvSm;

    private List<MessageData> dataList = new ArrayList<>();

    private AlertDialog dialog;

    private PermissionsUtil permissionsUtil;

    /**
     * Sent as a type-3 room message when the role-name view is tapped.
     */
    private String role = "";

    /**
     * Order serial number used by LevelOrderDetail to open the order screen.
     */
    private String serialNo = "";

    private String title = "";

    private AlertDialog lockSeatDialog;

    /**
     * Passed with a user id to the member-info request.
     */
    private String gameId = "";

    private String fzUserId = "";

    /**
     * Time in milliseconds of the last role-name send; starting at 0 lets the first tap always
     * pass the 5-second check.
     */
    private long time2 = 0;

    /**
     * Seat index as a string, used for exits and parsed by getIndex; it is "0" when the launching
     * intent carries no seat.
     */
    private String position = "0";



    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    protected void setListener() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets a static tag on the voice room implementation before the presenter that uses it is
        // created.
        NERtcVoiceRoomImpl.setTag(1);
        // Needed for the @Subscriber permission callback below; the matching unregister is at the
        // end of onDestroy.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra("title");
        rankingInentBean = (RankingInentBean) getIntent().getSerializableExtra("DOUBLEROWBEAN");
        roomId = getIntent().getStringExtra("RoomNo");
        operationType = getIntent().getStringExtra("OperationType");
        type = getIntent().getStringExtra("type");
        gameId = getIntent().getStringExtra("gameId");
        // The extra key is spelled "postion"; a missing extra yields -1, which is stored as "0",
        // while for example 2 is stored as "2".
        int postion = getIntent().getIntExtra("postion", -1);
        if (postion == -1) {
            position = "" + 0;
        } else {
            position = "" + postion;
        }
        Log.e("voiceRoom2", "指定的麦位:" + position);
        // Only the owner starts the idle countdown; members get the settings icon hidden with
        // INVISIBLE, which keeps its layout space.
        if (type.equals("1")) {
            fzPos = getIntent().getStringExtra("pos");

            timer2();
        } else {
            ivSetting.setVisibility(View.INVISIBLE);
        }

        pos = getIntent().getStringExtra("pos");

        role = getIntent().getStringExtra("role");

        ImmersionBar.setStatusBarView(this, view0);

        serialNo = getIntent().getStringExtra("SerialNo");

        /**
         * 需要在UI层设置好需要的权限
         */
        permissionsUtil = new PermissionsUtil(new String[]{Manifest.permission.RECORD_AUDIO}, this);
        // Created before the permission check so that the immediate path, the permission-screen
        // path and onRequestPermissionsResult can all use it.
        presenter = new VoiceRoomPresenter3(this, roomId, operationType, type);
        // When RECORD_AUDIO is already granted, loading starts now; otherwise the transfer screen
        // asks for it and reports back through permission_result, tagged with this class's simple
        // name.
        if (permissionsUtil.initPermission()) {
            presenter.GetMemberList();

            presenter.startRequstData();
        } else {
            PermissionImgUtil.build().toPermissionsTransferAc(this, new String[]{Manifest.permission.RECORD_AUDIO},
                    DoubleRowChatActivity3.class.getSimpleName());
        }

        // The input dialog is built whether or not permission is granted, so the message button
        // always has a dialog to show.
        initRoom();


        // Non-owners return at once; for the owner the listener has no further action.
        icFzHead.setOnClickListener(
                v -> {
                    if (!type.equals("1")) {
                        return;
                    }
                });


    }

    /**
     * eventbus的回调方法
     * 注意处理好权限结果的回调
     */
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult message) {
        // The same event tag can carry results for other screens, so only results tagged with this
        // class's simple name are handled.
        if (!message.getTag().equals(DoubleRowChatActivity3.class.getSimpleName())) {
            return;
        }
        // A code of 1 means granted and starts the same two loads as initView; anything else only
        // shows a toast and nothing is loaded.
        if (message.getPermissions_recode() == 1) {
            presenter.GetMemberList();

            presenter.startRequstData();
        } else {
            ToastUtils.showShort("权限获取失败！");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the status bar on every resume so it goes back to light text after returning from
        // other screens.
        ImmersionBar.with(this)
                .reset()
                //状态栏使用浅色字体
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results this permission helper does not accept are ignored; an accepted result starts
        // member and room data loading.
        if (!permissionsUtil.isRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        } else {
            presenter.GetMemberList();

            presenter.startRequstData();
        }

    }

    //话语窗口
    private void initRoom() {
        // One dialog instance is reused for every message and cleared after each send.
        inputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCVoiceRoomInputDialog);
        inputTextMsgDialog.setmOnTextSendListener(this);

    }

    /**
     * false hides the owner's mic icon with INVISIBLE, so the header keeps its layout.
     */
    public void setFzMicState(boolean state) {
        if (state) {
            ivFzMic.setVisibility(View.VISIBLE);
            ivFzMic.setImageDrawable(getResources().getDrawable(R.mipmap.root_sy_ic));
        } else {
            ivFzMic.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the owner header; the avatar load is skipped for an empty icon URL, leaving the
     * previous image in place.
     */
    public void setFzInfo(DoubleRowBean2.ResultBean resultBean) {
        if (!resultBean.getIconurl().equals("")) {
            Glide.with(this).load(resultBean.getIconurl()).into(icFzHead);
        }

        // Stored as a string; nothing in this class reads it after this point.
        fzUserId = "" + resultBean.getUserid();

        tvFzNickName.setText(resultBean.getNickname());
        String powerLevel = resultBean.getPowerlevel() + "";
        LogUtil.e("用户等级:" + powerLevel);
        // Numbers are turned into strings before comparing; codes 0 to 4 each pick a position
        // label, and any other value leaves the previous text unchanged.
        String goodAtPos = resultBean.getGoodatposition() + "";
        if (goodAtPos.equals("0")) {
            tvFzPos.setText("擅长:上单");
        } else if (goodAtPos.equals("1")) {
            tvFzPos.setText("擅长:打野");
        } else if (goodAtPos.equals("2")) {
            tvFzPos.setText("擅长:中单");
        } else if (goodAtPos.equals("3")) {
            tvFzPos.setText("擅长:辅助");
        } else if (goodAtPos.equals("4")) {
            tvFzPos.setText("擅长:下路");
        }
        // Levels 1 to 3 select both a label and a background, for example level 2 gives the
        // intermediate label on the yellow background; other levels leave the view as it was.
        if (powerLevel.equals("1")) {
            tvFzLevel.setText("初级代练");
            tvFzLevel.setBackground(getResources().getDrawable(R.drawable.bg_levle_gray));
        } else if (powerLevel.equals("2")) {
            tvFzLevel.setText("中级代练");
            tvFzLevel.setBackground(getResources().getDrawable(R.drawable.bg_levle_yellow));
        } else if (powerLevel.equals("3")) {
            tvFzLevel.setText("高级代练");
            tvFzLevel.setBackground(getResources().getDrawable(R.drawable.bg_level_red));
        }
    }

    /**
     * An overload of Activity.setTitle(CharSequence); String arguments resolve here and only
     * change the header text view, not the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);

    }

    /**
     * Description 初始化麦位列表和消息列表
     */
    public void initRecy() {
        // Must run before updateSeats, updateSeat, setMessageData or reqmaiic for a member, since
        // both adapters are created here.
        recyUser.setLayoutManager(new GridLayoutManager(this, 4));
        recyUser.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new RoomUserAdapter(this);
        recyUser.setAdapter(adapter);
        ((SimpleItemAnimator) recyUser.getItemAnimator()).setSupportsChangeAnimations(false);
        recyUser.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setFocusableInTouchMode(false);//禁止 recyclerView 首次进入获取焦点
        messageAdapter = new RoomMessageAdapter(this);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setHasFixedSize(true);

        // The adapter receives dataList itself, so setMessageData can append to that list and only
        // send an insert notification.
        messageAdapter.setLists(dataList, null);
        // Seat taps: status 0 is a free seat and 3 a locked one, as the unlock and lock paths
        // show; statuses other than 0, 1, 3 and 4 count as occupied.
        adapter.setMyClick(new MyClickListener2<VoiceRoomSeat>() {
            @Override
            public void onClick(VoiceRoomSeat o, int postion, int tag) {
                // For members no branch changes anything, so a member's tap has no effect.
                if (!type.equals("1")) {  //成员操作
                    if (o != null && o.getStatus() != 3 && o.getStatus() != 4 && o.getStatus() != 0 && o.getStatus() != 1) {
                        if (o.getUser() != null) {
                            o.getUser().account.equals("" + Util.getUserId());
                        }
                    }

                } else { //房主
                    //如果麦位已被占用或者房主自己点自己就不管
                    if (o != null && o.getStatus() != 3 && o.getStatus() != 4 && o.getStatus() != 0 && o.getStatus() != 1) {
                        if (o.getUser() != null) {
                            o.getUser().account.equals("" + Util.getUserId());
                        }
                        return;
                    }
                    // With three seats in use, a free seat may be locked only while
                    // presenter.isUserJoin() is true, otherwise a toast refuses; a locked seat can
                    // still be unlocked, and statuses 1 and 4 do nothing.
                    int count = presenter.getUsedSeat();
                    if (count == 3) {
                        if (o != null && o.getStatus() == 0) {
                            if (presenter.isUserJoin()) {
                                showLockSeatDialog(o, count, postion);
                            } else {
                                ToastUtils.showShort("最后一个位置不可锁");
                            }
                        } else if (o != null && o.getStatus() == 3) {      //解锁一个麦位
                            // Unlock order: local max value, then the SDK seat, then the server,
                            // which takes a 1-based position, so grid index 2 is sent as "3" with
                            // status "0".
                            presenter.updateRoomMaxValue("1", 0);
                            presenter.openSeat(o);
                            updateRoomPositionStatus(roomId, "0", (postion + 1) + "", 0);
                        }
                        return;
                    } else {
                        // With any other count, a locked seat is unlocked at once and any other
                        // non-null seat opens the lock confirmation, which locks only if the seat
                        // is still free.
                        if (o != null && o.getStatus() == 3) {      //解锁一个麦位
                            presenter.updateRoomMaxValue("1", 0);
                            presenter.openSeat(o);
                            updateRoomPositionStatus(roomId, "0", (postion + 1) + "", 0);
                        } else if (o != null) {
                            showLockSeatDialog(o, count, postion);
                        }
                    }

                }
            }
        });
    }

    public void setRoomNo(String roomNo) {
        tvRoomId2.setText("房间号:" + roomNo);

    }


    /**
     * Description 获取指定的麦位
     */
    public int getIndex() {
        // position is always built from an int, so parsing it does not fail.
        return Integer.parseInt(position);
    }

    /**
     * Description 更新消息列表，添加一条消息
     */
    public void setMessageData(MessageData item) {
        // The last visible row is read before inserting, so auto-scroll reflects where the user
        // was reading.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItemPos = layoutManager.findLastVisibleItemPosition();
        dataList.add(item);
        messageAdapter.notifyItemRangeInserted(dataList.size() - 1, 1);
        // Scrolls only when the user was within 7 rows of the end; with 20 items and row 15
        // visible, 21 minus 15 is 6, so it scrolls, but with row 10 visible, 11 is too many and
        // the view stays put.
        if (messageAdapter.getItemCount() - lastItemPos < 7) {
            recyclerView.scrollToPosition(dataList.size() - 1);
        }
    }


    /**
     * Opens the chat input full screen width with wrap-content height and the soft keyboard shown.
     */
    @Event(value = R.id.bt_team_msg)
    private void showInputMsgDialog(View view) {
        //soft input
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = inputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        inputTextMsgDialog.getWindow().setAttributes(lp);
        inputTextMsgDialog.setCancelable(true);
        inputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();

    }

    @Override
    public void onTextSend(String msg) {
        // Empty input is refused with a toast and nothing is sent.
        if (msg.length() == 0) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // An owner's message restarts the idle countdown, but only while it is still running; once
        // it has fired and been set to null it is not restarted.
        if (type.equals("1")) {
            if (timer != null) {
                timer.cancel();
                timer = null;
                timer2();
            }
        }
        // Type 1 marks ordinary chat text, while the role-name button sends type 3.
        presenter.sendRoomTextMsg(msg, 1);
        cleartextMessag();
    }


    public void cleartextMessag() {
        inputTextMsgDialog.clearDialog();
    }


    public String getPos() {
        return pos;
    }

    /**
     * Cancelling the timer here stops its onFinish from calling outRoomWY on a destroyed screen;
     * dialogs are dismissed so their windows are not left attached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);

        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (lockSeatDialog != null) {
            if (lockSeatDialog.isShowing()) {
                lockSeatDialog.dismiss();
            }
            lockSeatDialog = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * X coordinate of the last ACTION_DOWN, the origin for swipe distance.
     */
    private float startX;

    /**
     * Makes one swipe send at most one exit request, since ACTION_MOVE fires many times; reset on
     * each ACTION_DOWN.
     */
    private boolean swipeExitSent;

    /**
     * Overriding dispatch sees touches before child views, so the swipe works anywhere on screen,
     * and the event is still passed on afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                swipeExitSent = false;

                break;
            case MotionEvent.ACTION_MOVE:    //判断是左右滑动--退出房间
                float currentX = ev.getX();
                int distance = (int) (currentX - startX);
                LogUtil.e("滑动距离:" + startX + "," + currentX + "," + distance);
                // Only rightward movement of more than 300 pixels counts: down at x=100 and a move
                // to x=450 gives 350 and exits, while leftward moves give negative distances.
                if (distance > 300 && !swipeExitSent) {      //右滑退出
                    swipeExitSent = true;
                    if (type.equals("1")) {
                        outRoomWY(0);
                    } else {
                        outRoom(0, position);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts the server-side exit for the back key, then still passes the key to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("voiceRoom2", "退出点击3");
            if (type.equals("1")) {
                outRoomWY(0);
            } else {
                outRoom(0, position);
            }
        }
        return super.onKeyDown(keyCode, event);

    }


    @Event({R.id.iv_room_back, R.id.iv_room_mic, R.id.ll_order_details, R.id.iv_setting,
            R.id.tv_js_name, R.id.room_sound_1, R.id.tv_sm})
    private void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_room_back:
                Log.e("voiceRoom2", "退出点击");
                if (type.equals("1")) {
                    outRoomWY(0);
                } else {
                    outRoom(0, position);
                }
                break;
            // The owner passes false and members pass true to the presenter's mute toggle; the
            // icon changes later through reqmaiic.
            case R.id.iv_room_mic:     //自己的麦克风
                if (type.equals("1")) {
                    presenter.toggleMuteLocalAudio(false);
                } else {
                    presenter.toggleMuteLocalAudio(true);
                }
                break;

            case R.id.iv_setting:
                // rankingInentBean must be non-null here because its seat value is read; the
                // filter screen's result comes back under request code 1007.
                Intent intent = new Intent(this, DoubleRowFilterActivity.class);
                intent.putExtra("DOUBLEROWBEAN", rankingInentBean);
                intent.putExtra("DOUBLEROWTYPE", 1);
                intent.putExtra("title", tvTitle.getText());
                intent.putExtra("roomId", roomId);
                intent.putExtra("pos", rankingInentBean.getDoublerowpos());
                intent.putExtra("sourceType", 1);
                startActivityForResult(intent, 1007);
                overridePendingTransition(0, 0);
                break;

            case R.id.ll_order_details:

                DoubleRowChatActivity3.this.LevelOrderDetail(serialNo);

                break;
            case R.id.room_sound_1:

                presenter.toggleRoomAudioMute();

                break;

            case R.id.tv_js_name:
                // Allows one role-name message per 5000 ms: with time2 at 0 the first tap sends,
                // and a second tap 3 seconds later only shows a toast.
                long time1 = System.currentTimeMillis();
                if (time1 - time2 > 5000) {
                    time2 = time1;
                    presenter.sendRoomTextMsg(role, 3);
                } else {
                    ToastUtils.showShort("发送角色名需要间隔5秒");
                }

                break;

            default:
                break;
        }

    }

    /**
     * 更新麦位状态
     */
    public void updateRoomPositionStatus(String roomid, String Status, String Position, int tag) {

        Http.UpdateRoomPositionStatus(roomid, Status, Position, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("voiceRoom2", "麦位控制返回:" + result);

                if (tag == 9) {
                    if (presenter != null) {
                        presenter.leaveRoom2();
                    }
                    finish();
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
     * @Description 获取接单详情
     */
    private void LevelOrderDetail(String serialno) {
        // Fetches order details on the io scheduler and handles them on the main thread; logout or
        // expired codes go to login, otherwise the JSON opens the order detail screen under
        // request code 1. Parse errors are only printed.
        Observable.getInstance().LevelOrderDetail(serialno, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String json) {
                try {
                    Util.dismissLoading();
                    JSONObject jsonObject = new JSONObject(json);
                    if (!jsonObject.isNull("Result")) {
                        Util.dismissLoading();

                        if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT
                                || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(DoubleRowChatActivity3.this, jsonObject.getInt("Result"));
                            return;
                        }

                    }

                    OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(json, OrderDeatilsBean.class);
                    Intent intent2 = new Intent();
                    intent2.setClass(DoubleRowChatActivity3.this, MyOrderDetailAc.class);
                    intent2.putExtra("bean", orderDeatilsBean);
                    intent2.putExtra("IsPublish", 0);
                    intent2.putExtra("path", 2);
                    DoubleRowChatActivity3.this.startActivityForResult(intent2, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 开启房间声音UI
     */

    public void openRoomAudioMute() {
        // Only updates the toast and icon; the audio change itself is done by the presenter.
        ToastUtils.showLong("您已开启房间声音");
        room_sound_1.setImageResource(R.mipmap.roo_sound_ic1);
    }

    /**
     * 关闭房间声音UI
     */

    public void clearRoomAudioMute() {
        room_sound_1.setImageResource(R.mipmap.roo_sound_ic0);
        ToastUtils.showLong("您已关闭房间声音");
    }


    /**
     * 开启麦克风UI
     */

    public void openMuteLocalAudio(boolean isSeat) {
        // Both mic callbacks ignore their argument and call reqmaiic, so the icon follows the
        // presenter's actual mute state, not which callback fired.
        reqmaiic();
    }

    /**
     * 关闭麦克风UI
     */

    public void clearMuteLocalAudio(boolean isSeat) {
        reqmaiic();
    }

    public void reqmaiic() {
        // A muted local mic shows the room_voice_0 icon and an unmuted one shows room_voice_1.
        if (presenter.isLocalAudioMute()) {
            iv_room_mic.setImageResource(R.mipmap.room_voice_0);
        } else {
            iv_room_mic.setImageResource(R.mipmap.room_voice_1);
        }
        // For members only, the adapter receives checkSeatReturnIndex() minus one as the seat to
        // mark; this needs initRecy to have run.
        if (!type.equals("1")) {
            adapter.setSeatIsChar(presenter.checkSeatReturnIndex() - 1);
        }
    }

    /**
     * 退出网易房间，ReturnCode为1时继续退出房间，否则直接关闭页面
     */
    public void outRoomWY(int tag) {
        // Owner exit: a ReturnCode of 1 continues through outRoom with the same tag and the
        // current seat, any other code closes the screen without leaving the voice room, and an
        // empty reply, bad JSON or an error leaves the screen open.
        Http.ToggleCloseStat(roomId, "" + Util.getUserId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Log.e("voiceRoom2", "退出网易房间:" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("ReturnCode") == 1) {


                            outRoom(tag, position);
                        } else {
                            finish();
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

    public String getPosition() {
        return position;
    }

    /**
     * Member-style exit with tag 0 for the given seat.
     */
    public void finishRoom2(String paramInt) {
        outRoom(0, paramInt);
    }

    /**
     * Tag 5 leaves the voice room and closes at once with no server call; every other tag goes
     * through outRoom.
     */
    public void finishroom(int tag, String paramInt) {
        if (tag == 5) {
            presenter.leaveRoom2();
            finish();
        } else {
            outRoom(tag, paramInt);
        }
    }

    /**
     * 退出房间
     *
     * @param tag
     * @param position
     */
    private void outRoom(int tag, String position) {
        // The position parameter hides the field, so the exit reports the seat passed by the
        // caller.
        String UserID = "" + Util.getUserId();
        Observable.getInstance().OutRoom2(roomId, UserID, position, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                // On success, tag 9 first marks the seat locked and lets that callback leave and
                // finish; tag 8, from the owner's timer, also posts 8 under the "Double" event
                // tag; any other result still leaves and finishes. onError only logs, so the
                // screen stays open.
                if (integer == 1) {

                    if (tag == 9) {
                        updateRoomPositionStatus(roomId, "1", position, 9);
                        return;
                    }
                    if (tag == 8) {
                        EventBus.getDefault().post(8, "Double");
                    }
                    if (presenter != null) {
                        presenter.leaveRoom2();
                    }
                    if (!type.equals("1")) {
                        finish();
                    }
                    finish();
                } else {
                    if (presenter != null) {
                        presenter.leaveRoom2();
                    }
                    finish();
                }


            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("OutRoom:" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Owner idle countdown; null means not running, which judgeVoice and onTextSend check before
     * restarting it.
     */
    private CountDownTimer timer;

    /**
     * 10分钟
     */
    public void timer2() {
        // Runs 10 × 60 × 1000 = 600000 ms with ticks ignored; onFinish clears the field before
        // exiting, so later messages do not restart a countdown that has already fired.
        timer = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                timer.cancel();
                timer = null;
                outRoomWY(8);
            }
        }.start();

    }

    /**
     * Restarts the owner's idle countdown in the same way a sent message does, only while it is
     * running.
     */
    public void judgeVoice() {
        if (type.equals("1")) {
            if (timer != null) {
                timer.cancel();
                timer = null;
                timer2();
            }
        }
    }

    /**
     * @param seatItem
     * @Description 是否锁逻辑dialog
     */
    public void showLockSeatDialog(VoiceRoomSeat seatItem, int count, int postion) {
        // The dialog is sized after show(), at 90% of screen width, so 1080 pixels gives 972.
        View view = getLayoutInflater().inflate(R.layout.dialog_base_zp, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("是否锁定此位置");
        lockSeatDialog = new AlertDialog.Builder(this).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(view);
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();

        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        WindowManager.LayoutParams params = lockSeatDialog.getWindow().getAttributes();
        params.width = (int) (width * 0.9);
        lockSeatDialog.getWindow().setAttributes(params);


        view.findViewById(R.id.tv_ok).setOnClickListener((v) -> {
            // Reads the seat list at the moment of confirming, so a user who took the seat while
            // the dialog was open blocks the lock; postion indexes that list.
            if (presenter.getSeatList().get(postion).getStatus() == 0) { //位置仍空闲时才锁定
                // Lock order mirrors unlock: SDK seat, local max value "0", then the server with
                // status "1" and the 1-based position.
                presenter.closeSeat(seatItem);
                //锁定位置
                presenter.updateRoomMaxValue("0", 0);
                updateRoomPositionStatus(roomId, "1", (postion + 1) + "", 0);
            } else {
                ToastUtils.showShort("已有在此麦上");
            }

            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
    }

    /**
     * @param seatItem
     * @Description 展示用户信息dialog
     */
    private void showUserInfoDialog(boolean IsFocus, List<UserData.Result> data, int postion, VoiceRoomSeat seatItem) {
        // data must hold at least one entry, since its first element supplies the id, counts and
        // heroes; the nickname and level come from the member list entry whose user id matches
        // that id.
        List<DoubleRowBean2.ResultBean> data2 = presenter.getMemberList();
        LogUtil.e("data" + GsonTools.createGsonString(data));
        LogUtil.e("data2" + GsonTools.createGsonString(data2));
        View view = getLayoutInflater().inflate(R.layout.dialog_zp_user, null);
        TextView tv_report = view.findViewById(R.id.tv_report);
        TextView tv_out_room = view.findViewById(R.id.tv_out_room);

        CircleImageView ivHead = view.findViewById(R.id.iv_head);
        TextView tvLevel = view.findViewById(R.id.tv_level);
        TextView tvNickName = view.findViewById(R.id.tv_nick_name);
        TextView tvFocusNum = view.findViewById(R.id.tv_focus_num);
        TextView tvId = view.findViewById(R.id.tv_id);
        TextView tvTatol = view.findViewById(R.id.tv_total);
        TextView tvSettlementTop = view.findViewById(R.id.tv_settlement_top);
        TextView tvOut = view.findViewById(R.id.tv_goodAt_hero);
        TextView tvFocusOn = view.findViewById(R.id.tv_focus_on);
        View viewLin = view.findViewById(R.id.view);

        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tv_report.setOnClickListener((v) -> {
            startActivity(new Intent(this, ReportCenterActivity.class).putExtra("userid", "" + data.get(0).getId()).putExtra("uid", data.get(0).getUid()));
        });

        // The kick action is hidden for positions 1 and 3.
        if (postion == 1 || postion == 3) {
            tv_out_room.setVisibility(View.INVISIBLE);
        }

        if (seatItem != null && seatItem.getUser() != null) {
            Glide.with(this).load(seatItem.getUser().avatar).into(ivHead);
        } else {
            ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.app_icon));
        }
        for (int i = 0; i < data2.size(); i++) {
            if (data2.get(i).getUserid() == data.get(0).getId()) {
                String nickname = data2.get(i).getNickname();
                String powerLevel = data2.get(i).getPowerlevel() + "";
                tvNickName.setText(nickname);
                if (powerLevel.equals("1")) {
                    tvLevel.setText("初级代练");
                    tvLevel.setBackground(getResources().getDrawable(R.drawable.bg_levle_gray));
                } else if (powerLevel.equals("2")) {
                    tvLevel.setText("中级代练");
                    tvLevel.setBackground(getResources().getDrawable(R.drawable.bg_levle_yellow));
                } else if (powerLevel.equals("3")) {
                    tvLevel.setText("高级代练");
                    tvLevel.setBackground(getResources().getDrawable(R.drawable.bg_level_red));
                }
            }

        }


        tvId.setText("ID: " + data.get(0).getUid());
        if (data.get(0).getLevelName() != null) {
            tvSettlementTop.setText("近期结算最高段位: " + data.get(0).getLevelName());
        } else {
            tvSettlementTop.setVisibility(View.INVISIBLE);
        }
        tvFocusNum.setText("被关注数: " + data.get(0).getSumFocusCount());
        tvTatol.setText("总接:" + data.get(0).getAcceptCount() + "单");
        //擅长英雄
        String heroes = data.get(0).getHeroes();
        // Comma-separated heroes are shown joined by spaces, so "A,B" becomes "A B "; a list with
        // no comma is shown unchanged.
        String[] split = heroes.split(",");
        StringBuilder stringBuilder = new StringBuilder();
        if (split.length > 1) {
            for (int i = 0; i < split.length; i++) {
                stringBuilder.append(split[i] + " ");
            }
            tvOut.setText("擅长英雄:" + stringBuilder.toString());
        } else {
            tvOut.setText("擅长英雄:" + heroes);
        }

        if (IsFocus) {
            tvFocusOn.setText("取消关注");
        }
        // The action is chosen from the label text, and a successful request flips the label, so
        // the next tap sends the opposite operation.
        tvFocusOn.setOnClickListener(v -> {
            if (tvFocusOn.getText().equals("关注")) {
                Focus("FocusNew", "" + data.get(0).getId(), tvFocusOn, viewLin, dialog);
            } else {
                Focus("CancelFocus", "" + data.get(0).getId(), tvFocusOn, viewLin, dialog);
            }
        });
        tv_out_room.setOnClickListener((v) -> {
            Log.e("voiceRoom2","踢出者id:"+seatItem.getAccount());
            presenter.kickSeat(seatItem);
            dialog.dismiss();
            dialog = null;
        });

    }


    /**
     * Builds parallel key and value lists whose order must match: FocusNew sends user, target,
     * channel "2", serial "0" and a timestamp in seconds, while CancelFocus sends only user,
     * target and timestamp.
     */
    private void Focus(String operation, String userId, TextView tvFocusOn, View viewLin, AlertDialog dialog) {
        String methodName = "revision/" + operation;
        String[] key = operation.equals("FocusNew") ? new String[]{"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp"} : new String[]{"UserID", "FocusUserID", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("" + Util.getUserId());
        list.add(userId);
        if (operation.equals("FocusNew")) {
            list.add("2");
            list.add("0");
        }
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Bound to the DESTROY event so no result arrives after the screen is gone; the server
        // message is toasted whatever its return code.
        Observable.getInstance().GetHttp(methodName, key, list).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            BasicsBean bean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                            if (bean.getReturnCode() == 1) {
                                if (operation.equals("FocusNew")) {
                                    tvFocusOn.setText("取消关注");
                                } else {
                                    tvFocusOn.setText("关注");
                                }
                            }
                            ToastUtils.showShort(bean.getMessage());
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
     * 展示用户信息
     *
     * @param postion
     */
    private void getRoomMemberInfo(String userId, int postion, VoiceRoomSeat seatItem) {
        // First step of the member card chain: member info, then IsUserFocus, then
        // showUserInfoDialog; an empty reply or a code other than 1 ends the chain with no dialog.
        Http.GetRoomMemberInfoByUserID(userId, gameId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    UserData bean = GsonTools.changeGsonToBean(result, UserData.class);

                    if (bean.getReturnCode() == 1) {
                        List<UserData.Result> data = bean.getResult();
                        IsUserFocus(userId, data, postion, seatItem);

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
     * 判断是否关注此用户
     *
     * @param userId
     * @param data
     * @param postion
     * @param seatItem
     */
    private void IsUserFocus(String userId, List<UserData.Result> data, int postion, VoiceRoomSeat seatItem) {
        // The boolean "Result" decides whether the card opens with the unfollow label; JSON errors
        // are only printed and no card opens.
        Http.IsUserFocus(userId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (!TextUtils.isEmpty(result)) {
                        JSONObject jsonObject = new JSONObject(result);

                        if (jsonObject.getInt("ReturnCode") == 1) {
                            boolean result2 = jsonObject.getBoolean("Result");
                            showUserInfoDialog(result2, data, postion, seatItem);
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

    /**
     * 麦位更新
     *
     * @param list
     */
    public void updateSeats(List<VoiceRoomSeat> list) {
        // Replaces the whole seat list, then resets the adapter's counter through setNumZero.
        adapter.setLists(list, null);
        adapter.setNumZero();
    }

    /**
     * Updates a single grid row in place, which relies on change animations being off.
     */
    public void updateSeat(VoiceRoomSeat s, int index) {
        adapter.updateItem(index, s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen with data renames the room, both in the header
        // and through the presenter.
        if (requestCode == 1007 && resultCode == RESULT_OK && data != null) {
            tvTitle.setText(data.getStringExtra("title"));
            presenter.modifyRoomInfo(data.getStringExtra("title"));
        }
    }

    public void reduceNum() {
    }
}
