package io.dcloud.app.activity.doublerow;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.jalrifen.jcroom.utlis.PermissionsUtil2;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomMessageAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomUserAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.listener.MyClickListener2;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.CircleImageView;
import io.dcloud.charroom.view.InputTextMsgDialog;
import io.dcloud.charroom.view.SvgaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener, ResultListener {
    private String roomId = "";
    private String type = "";
    @ViewInject(R.id.recy_user)
    RecyclerView recyUser;
    @ViewInject(R.id.iv_fz_head)
    CircleImageView icFzHead;
    @ViewInject(R.id.iv_fz_level)
    ImageView tvFzLevel;

    @ViewInject(R.id.tv_fz_nick_name)
    TextView tvFzNickName;
    @ViewInject(R.id.tv_fz_nick_name2)
    TextView tv_fz_nick_name2;

    @ViewInject(R.id.tv_id)
    TextView tvId;

    @ViewInject(R.id.tv_title)
    TextView tvTitle;

    @ViewInject(R.id.rcycleview)
    RecyclerView recyclerView;
    private RoomMessageAdapter messageAdapter;
    private InputTextMsgDialog inputTextMsgDialog;
    private List<MessageData> dataList = new ArrayList<>();
    private String pos = "";
    private SVGAParser parser;
    private AlertDialog dialog;
    private long lastClickTime;
    @ViewInject(R.id.rl_time2)
    RelativeLayout rl_time2;
    @ViewInject(R.id.tv_sing_time)
    TextView tv_sing_time;
    private CountDownTimer timer;
    private SvgaPlayer svgaDialog;
    private AlertDialog lockSeatDialog;
    private String signTime;
    private String siganPeopleNum;
    private boolean showSignTime;
    private  CountDownTimer signCountDownTimer;
    @ViewInject(R.id.ll_js)
    LinearLayout ll_js;

    private String gameId = "";
    private String fzUserId = "";
    private String goodPos;
    private String fzName;
    private String fzPic;
    private String tvName2 = "";
    private RoomUserAdapter adapter;
    private String position = "0";
    private String roomTitle = "";
    private boolean isManager;
    private List<SmallTalkData.Result> list;

    private Intent intent;
    private boolean isjoinroom = false;
    private float startX;
    private String modifyZoneserverid;
    private String modifySegments;
    private VoiceRoomPresenter2 presenter;
    private PermissionsUtil2 permissionsUtil;
    private IntegralTaskPresenters taskPresenters;
    private IntegralHttpPresenters httpPresenters2;

    /**
     * 人数达到要求时开始组排倒计时，否则取消倒计时**/
    public void showSignTime2(int peopleNum){
        // siganPeopleNum and signTime must hold plain integers whenever showSignTime is true.
        // Integer.parseInt throws on null, empty or non-numeric text.
        if (showSignTime&&(peopleNum>=Integer.parseInt(siganPeopleNum))){

            // The start stamp, in seconds, is taken when the countdown starts, not when it ends.
            // onFinish sends it as startDate.
            String  startSign2=  ""+ TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
            int time= Integer.parseInt(signTime);
            rl_time2.setVisibility(View.VISIBLE);
            // The multiplication is done in int before widening to long. For example, 90 s gives
            // 90000 ms. It stays exact only while signTime is below 2147484 seconds.
            long millis = time * 1000;
            // Only one countdown runs at a time. A repeat call while it is running keeps the first
            // timer and its start stamp, so the bar is shown but the remaining time is not reset.
            if (signCountDownTimer!=null)return;
            signCountDownTimer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateCountdownText(millisUntilFinished);
                }
                @Override
                public void onFinish() {
                    LogUtil.e("组排代币倒计时");
                    tv_sing_time.setText("00:00");
                    rl_time2.setVisibility(View.GONE);
                    taskIntegralAction(""+startSign2);
                }
            };
            signCountDownTimer.start();

        }else {
            if(signCountDownTimer!=null){
                signCountDownTimer.cancel();
                // cancel() alone would not run onFinish. Calling it directly hides the countdown
                // bar and still sends the GroupStop task with the original start time when the
                // head count drops below the threshold.
                signCountDownTimer.onFinish();
                signCountDownTimer=null;
            }

        }
    }
    /**
     * Worked example: 125000 ms gives 125 s, shown as "02:05". Minutes are not capped, so 3600 s
     * shows "60:00". Truncation makes the final partial second show "00:00".
     */
    private void updateCountdownText(long millisUntilFinished) {
        int seconds = (int) (millisUntilFinished / 1000);

        int minutes = seconds / 60;
        int secs = seconds % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
       tv_sing_time.setText( timeLeftFormatted);
    }

    public void selectUserTask(){
        httpPresenters2.SelectUserTask();
    }
    //定时完成调用任务
    private void taskIntegralAction(String startDate) {
        String UserId = ""+Util.getUserId();
        String roomIdValue =roomId;
        String unixDate=""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        // The digest covers UserId, startDate and unixDate joined in that order, then the key
        // appended. Any change to the order or to the value types changes the hash.
        String encryptedSign =Md5EncryptionHelper.getMD5(StringEscapeUtils.unescapeJava(UserId+startDate+unixDate) +Constants.SignKey);
        ExternalXmlEntity externalXmlEntity=new ExternalXmlEntity(UserId,roomIdValue,encryptedSign,startDate,1);
        // The same unixDate that went into the signature is sent with the request, so both carry
        // one timestamp.
        TaskIntegralAction("GroupStop",taskPresenters.getExternalXml(7,externalXmlEntity),unixDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
        // gameId "0" hides the settlement entry. The default "" leaves it visible.
        if (gameId.equals("0")) {
            ll_js.setVisibility(View.GONE);
        } else {
            ll_js.setVisibility(View.VISIBLE);
        }
    }
    /**跳转授权*/
    public void jumpPermission() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }
    /**授权弹窗*/
    public void showPermissionDialog2() {
        View view = getLayoutInflater().inflate(R.layout.dialog_perssion, null);
        TextView tv_go = view.findViewById(R.id.tv_go);
        TextView tv_dissmiss = view.findViewById(R.id.tv_dissmiss);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(true);
        alertDialog.setView(view);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.show();
        // 获取屏幕宽度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // The width is applied after show(), so the dialog window already exists. On a 1080 px
        // screen the dialog is 972 px wide.
        layoutParams.width = (int) (screenWidth * 0.9);

        alertDialog.getWindow().setAttributes(layoutParams);
        tv_go.setOnClickListener(v -> {
            jumpPermission();
            alertDialog.dismiss();
        });
        tv_dissmiss.setOnClickListener(view1 -> {
            // Refusing the permission leads straight to the close-room dialog.
            showCloseRoomDialog();
            alertDialog.dismiss();
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initChatRoom runs only when permissionsUtil reports the request as granted. Other
        // results are only logged.
        if (permissionsUtil != null) {
            if (permissionsUtil.isRequestPermissionsResult(requestCode, permissions, grantResults)) {
                initChatRoom();
            } else {
                LogUtil.e("组排权限code:" + requestCode);
            }
        }
    }

    private void initInPut() {
        inputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCVoiceRoomInputDialog);
        inputTextMsgDialog.setmOnTextSendListener(this);
    }

    public void startParser(SVGAImageView fire_svg, String s) {
        // The asset name is stored as the view's tag before decoding starts.
        fire_svg.setTag(s);
        parser.decodeFromAssets(s, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                fire_svg.setVideoItem(svgaVideoEntity);
                fire_svg.stepToFrame(0, true);
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(List<? extends File> list) {

            }
        });
    }

    public void setFzInfo(RoomDetail.Result1 result) {
        // An empty icon URL falls back to the default image, and RoomData keeps its earlier
        // picture.
        if (!result.getIconurl().equals("")) {
            fzPic=result.getIconurl();
            RoomData.setFzPic(fzPic);
            LogUtil.e("房主头像="+RoomData.getFzPic());
            Glide.with(this).load(result.getIconurl()).into(icFzHead);
        } else {
            icFzHead.setImageResource(R.mipmap.bg_dlt_default);
        }
        fzUserId=result.getUserid()+"";
        fzName=result.getNickname();
        tvName2=result.getNickname();

        tvFzNickName.setText(result.getNickname());
        String userLevel = result.getPowerlevel() + "";
        LogUtil.e("用户等级:" + userLevel);
        // Codes 0 to 4 map to lane labels and -1 hides the label. Any other value leaves the
        // previous text and visibility unchanged.
        goodPos = result.getPosition() + "";
        if (goodPos.equals("0")) {
            tv_fz_nick_name2.setText("上单");
        } else if (goodPos.equals("1")) {
            tv_fz_nick_name2.setText("打野");
        } else if (goodPos.equals("2")) {
            tv_fz_nick_name2.setText("中单");
        } else if (goodPos.equals("3")) {
            tv_fz_nick_name2.setText("辅助");
        } else if (goodPos.equals("4")) {
            tv_fz_nick_name2.setText("下路");
        }else if (goodPos.equals("-1")) {
            tv_fz_nick_name2.setVisibility(View.INVISIBLE);
        }
        // Only levels 2 and 3 show a badge. Level 1 and any other value hide it.
        if (userLevel.equals("1")) {
            tvFzLevel.setVisibility(View.INVISIBLE);
        } else if (userLevel.equals("2")) {
            tvFzLevel.setVisibility(View.VISIBLE);
            tvFzLevel.setImageResource(R.mipmap.new_room_bg3);
        } else if (userLevel.equals("3")) {
            tvFzLevel.setVisibility(View.VISIBLE);
            tvFzLevel.setImageResource(R.mipmap.new_room_bg3_1);
        } else {
            tvFzLevel.setVisibility(View.INVISIBLE);
        }

    }

    public void setTitle(String name) {
        roomTitle = name;
        tvTitle.setText(name);
    }

    /**
     * Both setTitle3 and setTitle2 write to tvId, so whichever runs last wins.
     */
    public void setTitle3(String name) {

        tvId.setText(name);
    }

    public void setTitle2(String roomid) {
        tvId.setText(roomid);
    }

    //初始化RecycleView
    public void initRecy() {
        // Seats are laid out four per row.
        recyUser.setLayoutManager(new GridLayoutManager(this,4));
        recyUser.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new RoomUserAdapter(this);
        recyUser.setAdapter(adapter);
        ((SimpleItemAnimator) recyUser.getItemAnimator()).setSupportsChangeAnimations(false);
        recyUser.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setFocusableInTouchMode(false);
        messageAdapter= new RoomMessageAdapter(this);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.setHasFixedSize(true);
        // The adapter is given dataList itself. setMessageData appends to that list and only
        // notifies the adapter.
        messageAdapter.setLists(dataList,null);
        adapter.setMyClick(new MyClickListener2<VoiceRoomSeat>() {
            @Override
            public void onClick(VoiceRoomSeat voiceRoomSeat, int seatIndex, int clickType) {
                // Seats with a status other than 0, 1, 3 or 4 that hold another user open member
                // info. Mode 2 is used when type is "1" and mode 3 otherwise. The user's own seat
                // is ignored.
                if(type.equals("1")){
                    if (voiceRoomSeat != null && voiceRoomSeat.getStatus() != 3 && voiceRoomSeat.getStatus() != 4
                            && voiceRoomSeat.getStatus() != 0 && voiceRoomSeat.getStatus() != 1) {
                        if (voiceRoomSeat.getUser() != null && !voiceRoomSeat.getUser().account.equals(Util.getUserId()+"")) {
                            if(!isFastClick()){
                                getRoomMemberInfo(voiceRoomSeat.getUser().account,2,voiceRoomSeat);
                            }
                        }
                    }else {
                        // When getUsedSeat() is 3, an open seat (status 0) may be locked only
                        // while presenter.isUserJoin() is true. Otherwise the last seat stays
                        // unlockable. Status 3 always leads to the unlock dialog.
                        int i = presenter.getUsedSeat();
                        if (i==3) {
                            if (voiceRoomSeat != null && voiceRoomSeat.getStatus() == 0) {
                                if(presenter.isUserJoin()){
                                    showLockSeatDialog(voiceRoomSeat, i, seatIndex);
                                }else {
                                    ToastUtils.showShort("最后一个位置不可锁");
                                }
                            } else if (voiceRoomSeat != null && voiceRoomSeat.getStatus() == 3) {
                                showOpenSeatDialog(voiceRoomSeat, seatIndex);
                            }
                        } else {
                            if (voiceRoomSeat != null &&voiceRoomSeat.getStatus() == 3) {
                                showOpenSeatDialog(voiceRoomSeat, seatIndex);
                            } else if (voiceRoomSeat != null) {
                                showLockSeatDialog(voiceRoomSeat, i, seatIndex);
                            }
                        }
                    }
                }else {
                    if (voiceRoomSeat != null && voiceRoomSeat.getStatus() != 3 && voiceRoomSeat.getStatus() != 4
                            && voiceRoomSeat.getStatus() != 0 && voiceRoomSeat.getStatus() != 1) {
                        if (voiceRoomSeat.getUser() != null && !voiceRoomSeat.getUser().account.equals(Util.getUserId()+"")) {
                            if(!isFastClick()){
                                getRoomMemberInfo(voiceRoomSeat.getUser().account,3,voiceRoomSeat);
                            }
                        }
                    }
                }

            }
        });

    }

    /**
     * position starts as "0" and must stay numeric, or parseInt throws.
     */
    public int getIndex() {
        int i = Integer.parseInt(position);
        return i;
    }

    public void setMessageData(MessageData messageData) {
        // The last visible row is read before the insert. After the new row is added, the list
        // scrolls to the bottom only if it is fewer than 7 rows from the end. For example, with 20
        // rows and row 15 visible, the count becomes 21 and 21-15=6, so the list scrolls. A user
        // reading older messages is not pulled down.
        int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        dataList.add(messageData);
        messageAdapter.notifyItemRangeInserted(dataList.size()-1, 1);
        if(messageAdapter.getItemCount()-lastItemPosition<7){
            recyclerView.scrollToPosition(dataList.size()-1);
        }
    }


    @Event(R.id.tv_set_msg)
    private void showInputMsgDialog(View view) {
        // isManager blocks text input here, as it blocks audio, settings, gifts, mic and
        // settlement in viewClick.
        if(isManager){
            return;
        }

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        if (inputTextMsgDialog == null) {
            return;
        }
        WindowManager.LayoutParams attributes = inputTextMsgDialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        inputTextMsgDialog.getWindow().setAttributes(attributes);
        inputTextMsgDialog.setCancelable(true);
        // Mode 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens together with the dialog.
        inputTextMsgDialog.getWindow().setSoftInputMode(4);
        inputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg) {
        if (msg.length() == 0) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // When type is "1" and a timer is running, sending a message replaces that timer through
        // timer2(). No timer is started if none was running.
        if(type.equals("1")){
            if(timer!=null){
                timer.cancel();
                timer=null;
                timer2();
            }
        }
        presenter.sendRoomTextMsg(msg, 1);
        cleartextMessag();
    }

    public void cleartextMessag() {
        inputTextMsgDialog.clearDialog();
    }

    public String getPos() {
        return pos;

    }

    public void finishActivity() {
        ToastUtils.showShort("房间已经解散");
        onBackPressed();
    }


    @Override
    protected void onDestroy() {
        // Only cancel() is called here, not onFinish, so leaving the room does not send GroupStop.
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
       if(dialog!=null){
           if(dialog.isShowing()){
               dialog.dismiss();
           }
           dialog=null;
       }
        if(lockSeatDialog!=null){
            if (lockSeatDialog.isShowing()){
                lockSeatDialog.dismiss();
            }
            lockSeatDialog=null;
        }
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        if(svgaDialog!=null){
            svgaDialog.onDestroy();
            svgaDialog=null;
        }
        if (signCountDownTimer!=null){
            signCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Touch positions are only logged. Every event still reaches super unchanged.
        switch (action){
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                int space  = (int)(endX-startX);
                LogUtil.e("滑动距离:"+startX+","+endX+","+space);

                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that leaving always goes through back().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Event(value = {R.id.ll_room_back, R.id.room_sound_1, R.id.iv_setting, R.id.tv_set_msg, R.id.iv_gift,R.id.ll_js,R.id.ll_order,R.id.iv_room_mic,R.id.rl_time2})
    private void viewClick(View view) {
        // Every button except back is ignored until isjoinroom becomes true.
        if(R.id.ll_room_back!=view.getId()){
            if(!isjoinroom){
                return;
            }
        }
        switch (view.getId()) {
            case R.id.ll_order:
                Intent intent=new Intent(this,DoubleRecommendListActivity.class);
                intent.putExtra("gameid",""+gameId);
                intent.putExtra("modifySegment",""+modifySegments);
                intent.putExtra("modifyZoneserverid",""+modifyZoneserverid);
                startActivity(intent);
                break;
            case R.id.ll_room_back: //返回键
                back();
                break;
            case R.id.room_sound_1:
                if(isManager){
                    return;
                }
                presenter.toggleRoomAudioMute();
                break;
            case R.id.iv_setting: //设置房间信息
                if(isManager){
                    return;
                }
                ChatRoomDetail(1);
                break;
            case R.id.iv_gift:
                if(isManager){
                    return;
                }
                if (!isFastClick()) {
                 getMemberList(0);
                }
                break;
          case R.id.iv_room_mic:
                if(isManager){
                    return;
                }
                controlMic();
                break;
            case R.id.ll_js://结算
                if(isManager){
                    return;
                }
                getOrderActor();
                break;

        }
    }

    public void controlMic(){
        // Type "1" unmutes the local microphone. Every other type mutes it.
        if(type.equals("1")){
            presenter.toggleMuteLocalAudio(false,0);//打开麦克风
        }else {
            presenter.toggleMuteLocalAudio(true,0); //关闭麦克风
        }
    }
    /**
     * lastClickTime is updated even when a tap is rejected. Taps repeated every 900 ms therefore
     * all stay blocked until a full second passes. The same clock is shared by seat taps and the
     * gift button.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD < 1000) {
            return true;
        }
        return false;
    }
}
