/*
 * Runs one team-up voice room for a creator (intent type "1") or a visitor: initView checks the
 * login channel, getUserInfoList gates entry on real-name status, and initChatRoom2 binds
 * DobleRowRoomService before the room is created or loaded. A creator not returning from the
 * floating window goes getRoomName, initCreatData(0), the settings popup, creatRoomData, creatRoom
 * and then ChatRoomDetail(0); anyone else goes straight to ChatRoomDetail(2). ChatRoomDetail fills
 * the room fields and calls initRoom, which makes VoiceRoomPresenter2, the object behind seats,
 * messages, gifts and audio. Settings choices live in DoubleData lists that getChooseData turns
 * into index strings joined by "/", and getMarqueeData turns the saved strings back into labels.
 * The room's stamp is kept in a field, copied into RoomData and announced on the
 * "refrshDbrowAbout" EventBus tag.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.yunxin.nertc.nertcvoiceroom.model.impl.NERtcVoiceRoomImpl;
import com.opensource.svgaplayer.SVGAParser;
import com.jalrifen.jcroom.utlis.PermissionsUtil2;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.app.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.AskAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowSettingAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRowSettingAdapter2;
import io.dcloud.H514D19D6.activity.doublerow.adapter.FriendsAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.ModeAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.PeopleAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoleAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomMessageAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.RoomUserAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.SegmentAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.WayAdapter;
import io.dcloud.H514D19D6.activity.doublerow.adapter.ZoneAdapter;
import io.dcloud.H514D19D6.activity.doublerow.dialog.ChartShowSettingNewPop;
import io.dcloud.H514D19D6.activity.doublerow.dialog.GiftDialog;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleData;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRowFilterBean;
import io.dcloud.H514D19D6.activity.doublerow.entity.FriendsData;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftData;
import io.dcloud.H514D19D6.activity.doublerow.entity.MessageData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoleData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomData;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomDetail;
import io.dcloud.H514D19D6.activity.doublerow.entity.SmallTalkData;
import io.dcloud.H514D19D6.activity.doublerow.entity.ZoneData2;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DobleRowRoomService;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowFloatingManager;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DoubleRowMessageManage;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralHttpPresenters;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.service.worker.BackupWorker;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.ScrollingTextView;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.CircleImageView;
import io.dcloud.charroom.view.InputTextMsgDialog;
import io.dcloud.charroom.view.SvgaPlayer;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.bumptech.glide.Glide;
import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.listener.MyClickListener2;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import java.io.File;
import java.util.Locale;
import org.apache.commons.lang3.StringEscapeUtils;
import org.xutils.view.annotation.Event;
import android.util.Log;
import io.dcloud.H514D19D6.activity.doublerow.dialog.ChartUserInfoPop;
import io.dcloud.H514D19D6.activity.doublerow.entity.UserData;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.user.ReportCenterActivity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.simple.eventbus.Subscriber;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.dcloud.H514D19D6.entity.BasicsBean;
import android.content.Context;
import android.widget.Button;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.doublerow.presenter.DbRowRoomUtil;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.SendMessageUtil;
import android.text.Editable;
import android.text.TextWatcher;
import io.dcloud.H514D19D6.activity.doublerow.entity.RoomName;
import io.dcloud.H514D19D6.bean.GameDeviceData;
import java.util.Arrays;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.DltGiveGiftMsg;
import io.dcloud.H514D19D6.activity.doublerow.entity.GiftSendData;
import io.dcloud.H514D19D6.activity.integral.entity.UserTaskEt;

@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener, ResultListener {

    /**
     * The settings button; showSetting and showView2 keep it visible only when type is "1", and
     * initView hides it at once for every other type.
     */
    @ViewInject(R.id.iv_setting)
    LinearLayout ivSetting;
    @ViewInject(R.id.iv_fz_head)
    CircleImageView icFzHead;
    @ViewInject(R.id.tv_fz_nick_name)
    TextView tvFzNickName;
    @ViewInject(R.id.tv_id)
    TextView tvId;
    @ViewInject(R.id.tv_title)
    TextView tvTitle; //房间标题

    /**
     * Seat grid, set up by initRecy with four columns and fed by updateSeats and updateSeat.
     */
    @ViewInject(R.id.recy_user)
    RecyclerView recyUser;

    /**
     * Holds the sign-in countdown; showSignTime2 shows it while the countdown runs and its
     * onFinish hides it again.
     */
    @ViewInject(R.id.rl_time2)
    RelativeLayout rl_time2;

    /**
     * Marquee container; every marquee path (getZone2 with mode 2, getMarqueeData, marqee2) makes
     * it visible before setting tv_scrollView's text.
     */
    @ViewInject(R.id.rl_zm)
    RelativeLayout rlZm;
    @ViewInject(R.id.rl_1)
    RelativeLayout rl1;
    @ViewInject(R.id.ll_fz)
    LinearLayout llFz;
    /**
     * Room message list, backed by dataList through messageAdapter; setMessageData appends to it.
     */
    @ViewInject(R.id.rcycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.ll_5)
    LinearLayout ll5;
    @ViewInject(R.id.iv_fz_level)
    ImageView tvFzLevel;
    @ViewInject(R.id.tv_fz_nick_name2)
    TextView tv_fz_nick_name2;
    @ViewInject(R.id.rl_title)
    RelativeLayout rl_title;

    @ViewInject(R.id.tv_scrollView)
    ScrollingTextView tv_scrollView;
    /**
     * Settlement button; onResume hides it when gameId is "0" and shows it for every other game
     * id.
     */
    @ViewInject(R.id.ll_js)
    LinearLayout ll_js;

    /**
     * Spacer that ImmersionBar sizes to the status bar height, so the top of the layout starts
     * below the status bar.
     */
    @ViewInject(R.id.view01)
    View view0;
    private TextView tvJs;
    /**
     * The user token, read in initView and again in chatRoomManager, and sent with most Http calls
     * below.
     */
    private String token;
    /**
     * Builds the external XML that taskIntegralAction sends when the sign-in countdown ends.
     */
    private IntegralTaskPresenters taskPresenters;
    /**
     * Sends SelectUserTask; its reply arrives in complete under the tag "SelectUserTask" and
     * decides whether the sign-in countdown can run.
     */
    private IntegralHttpPresenters httpPresenters2;
    private List<GiftData.Result> giftList;
    /**
     * Shared by both HTTP presenters and disposed in onDestroy, which ends their pending requests
     * together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Sends MD5EnStr for the share link; the reply comes back to complete with a tag containing
     * "MD5EnStr2".
     */
    private HTTPPresenters httpPresenters;
    /**
     * showSharePop splits this value on "J/" and takes the second part, so it has to contain that
     * marker.
     */
    private String cordeUrl; //分享链接
    //礼物svga动画容器
    @ViewInject(R.id.rl_svga)
    View rl_svga;
    private SVGAParser parser;
    /**
     * Set from room details, from getStamp, and from each successful seat change in
     * updateRoomPositionStatus2; it is also passed into ModifyChatRoom and the share link.
     */
    private long stamp; //房间时间戳
    /**
     * Set by complete when a pending sign-in task lists this game; showSignTime2 starts a
     * countdown only while it is true.
     */
    private boolean showSignTime = false; //是否显示签到
    /**
     * Countdown length in seconds as text, the first "|" part of the task's Parame4; showSignTime2
     * parses it.
     */
    private String signTime;
    private boolean isPopBack; //是否点击了设置弹窗中的编辑房间
    private EditText etRoom;
    /**
     * "1" when the screen is reopened from the floating window; initView overwrites it from the
     * intent, and every check compares with "1".equals.
     */
    private String isFloat = "0";
    private PermissionsUtil2 permissionsUtil;

    @Override
    protected void initView(Bundle bundle) {
        // When the application implements DbRowMessage, this screen is registered with it as well
        // as with the base-class tracking.
        if (getApplication() instanceof DoubleRowMessageManage.DbRowMessage) {
            ((DoubleRowMessageManage.DbRowMessage) getApplication()).ActivityManagerAdd(this);
        }
        //调用接口获取房管身份
        chatRoomManager();
        // Must come before any posts to the @Subscriber tags (sendGift, jumpRoomType2,
        // permission_result_tag_dlt) can reach this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(this, view0);
        // One parser for the screen; startParser uses it to decode SVGA files from the assets
        // folder.
        parser = new SVGAParser(this);
        taskPresenters = new IntegralTaskPresenters();
        compositeDisposable = new CompositeDisposable();
        // Both presenters share compositeDisposable and report back to this activity as their
        // ResultListener.
        httpPresenters = new HTTPPresenters(compositeDisposable,this);
        httpPresenters2 = new IntegralHttpPresenters(this, compositeDisposable);
        // Queries tasks before the room is joined, so showSignTime and its limits are usually set
        // before seat counts start arriving in showSignTime2.
        selectUserTask();
        // Extra values read here decide the path taken later: type "1" leads to room creation or
        // editing, isFloat "1" skips the name prompt.
        isFloat = getIntent().getStringExtra("isFloat");
        type = getIntent().getStringExtra("type");
        LogUtil.e("组排进入type:" + type);
        // Only the creator path keeps the settings button; everyone else loses it before the room
        // is even loaded.
        if (!"1".equals(type)) {
            showSetting(false);
        }
        gameId = getIntent().getStringExtra("gameId");
        roomId = getIntent().getStringExtra("roomId");
        LogUtil.e("组排房间id" + roomId);
        token = Util.getUserToken();
        // The channel is sent with many Http calls below; one channel value closes the screen at
        // once with a maintenance toast and never starts the entry checks.
        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        if (channel.equals("xiaomi")){
            ToastUtils.showLong("功能正在维护中...");
            finish();
        } else {
            initChatRoom();
        }

        //等待倒计时的全局时间，存在则使用，不存在计算
        long g = SPHelper.getDefaultLong(this, "giftTime", 0);
        // giftTime is stored in shared preferences so the gift wait survives leaving and reopening
        // this screen; 0 means nothing stored, and the exit confirmation resets it to 0. Example:
        // a first entry stores the current milliseconds, and a later entry reads that same value
        // back.
        if (g!=0){
            giftTime=g;
        }else {
            giftTime =getCurrentTimeInMillis();
            SPHelper.putDefaultLong(this,"giftTime",giftTime);
        }


    }

    private String channel;

    /**
     * Returns the raw intent extra, which may be null when the caller did not set "isFloat".
     */
    public String getFloat() {
        return isFloat;
    }


    //显示实名认证弹框
    private void showRealNameDiglog() {
        // Confirm opens AuthenticationActivity with status "12", channel 7 and the stored GAME_ID
        // (107 when none is stored) but leaves this screen open; cancel finishes it.
        MyDialogHint<Object> myDialogRedeem = new MyDialogHint<>();
        myDialogRedeem.create(1, -1, 2001, "尊敬的用户，您还未进行实名认证，无法进入房间哦!",
                "取消", "实名认证");
        myDialogRedeem.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int tag, Object data) {
                startActivity(new Intent(DoubleRowChatActivity2.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 7).putExtra("GameID", SPHelper.getDefaultInt(DoubleRowChatActivity2.this, "GAME_ID", 107)));
            }

            @Override
            public void dialogCancel(int tag, Object data) {
                finish();

            }
        });
        myDialogRedeem.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * Step that gates entry: shows a loading dialog, stores the reply in onSuccess, and decides in
     * onFinished only when there was no error, so the loading dialog is always dismissed first.
     */
    public void getUserInfoList() {
        Util.showDialog(getSupportFragmentManager());
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            // Kept on the callback object so that onFinished, which runs after success or error,
            // can see both the body and whether an error happened.
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing or null "Result" means the body is the user info itself; a
                        // numeric Result is one of the login error codes checked below.
                        if (jsonObject.isNull("Result")) {
                            UserInfoListBean userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            // Only "1" lets the user in through initChatRoom2; any other value
                            // shows the real-name prompt instead.
                            if (userInfoListBean.getHaveRealName().equals("1")) {
                                initChatRoom2();
                            } else {
                                showRealNameDiglog();
                            }
                        } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT) {
                            // The two login codes only show a toast; the screen stays open without
                            // joining the room.
                            ToastUtils.showShort(getString(R.string.hint_login102));
                        } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            ToastUtils.showShort(getString(R.string.hint_login103));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("进入房间错误请重新进入");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("进入房间错误请重新进入");
                    }

                }
            }
        });
    }

    /**
     * Runs only after the real-name check passes; binds the room service and then chooses between
     * creating and loading a room.
     */
    private void initChatRoom2() {
        bindService();
        // From here viewClick accepts buttons other than back, even though presenter may still be
        // null until room details arrive.
        isjoinroom=true;
        // The creator entering fresh asks for a default room name after 300 ms and then opens the
        // create popup; a creator returning from the floating window, and any visitor, loads the
        // existing room with ChatRoomDetail(2).
        if ("1".equals(type)) {
            if (!"1".equals(isFloat)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //获取房间名称
                        getRoomName();
                    }
                }, 300);
            } else {
                ChatRoomDetail(2);
            }
        } else {
            ChatRoomDetail(2);
        }
    }

    /**
     * Public so other code can unbind with the same connection object; onServiceConnected stores
     * the binder, and every use of binder elsewhere checks it for null or runs after a connection.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //回调onBind()返回的IBinder对象
            binder = (DobleRowRoomService.MyBinder) service;
            LogUtil.e("组排服务启动");
            // The full screen is now visible, so the service's floating window is hidden.
            binder.dismissFloating();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service connection closes the room screen as well.
            finish();
        }
    };



    /**
     * Also re-entered from onRequestPermissionsResult and permission_result once a permission is
     * granted, so the real-name check runs again each time.
     */
    private void initChatRoom() {
        //判断是否实名
        getUserInfoList();
    }

    /**
     * Null until serviceConnection connects; ShowXf and timer2 check it, outRoom does not.
     */
    protected DobleRowRoomService.MyBinder binder;
    private Intent intent;

    /**
     * RoomData's static fields are filled before the service starts, and the service is both
     * started and bound, so it stays running after this screen unbinds.
     */
    public void bindService() {
        //绑定服务
        intent = new Intent(this, DobleRowRoomService.class);
        RoomData.setType(type);
        RoomData.setGameId(gameId);
        RoomData.setRoomId(roomId);
        RoomData.setUserId(Util.getUserId());
        //仅 Android 12 及以上入队后台任务，老机型不受影响
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            OneTimeWorkRequest compressionWork =
                    new OneTimeWorkRequest.Builder(BackupWorker.class)
                            .addTag("BACKUP_WORKER_TAG")
                            .build();
            WorkManager.getInstance(this).enqueue(compressionWork);
        }
        // From Android O a background app may only start a service as a foreground service, hence
        // startForegroundService there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // BIND_AUTO_CREATE creates the service if the start call above has not done so yet.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Stores the floating manager and hands the same instance back so callers can chain on it.
     */
    public DoubleRowFloatingManager setManager(DoubleRowFloatingManager manager) {
        this.manager = manager;
        return manager;
    }

    //查询当前用户是否为房管
    private void chatRoomManager() {
        token = Util.getUserToken();
        Http.chatRoomManager(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("组排巡逻员:" + s);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.getInt("ReturnCode") == 1) {
                            isManager = jsonObject.getInt("Result") > 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Made by initRoom once room details arrive; onDestroy destroys it and sets it to null.
     */
    private VoiceRoomPresenter2 presenter;


    /**
     * ChatRoomDetail passes the current user's seat sort as roomName, so RoomData's position
     * receives the seat number and the presenter is built with it. Must run before any input, seat
     * or gift action, since those all use presenter.
     */
    private void initRoom(String roomName, String doubleRoomId) {
        RoomData.setChatRoomId(doubleRoomId);
        RoomData.setPosition(roomName);
        operationType = "1";
        // Tag 1 is set on the voice room implementation before the presenter that uses it is made.
        NERtcVoiceRoomImpl.setTag(1);
        presenter = new VoiceRoomPresenter2(this, gameId, doubleRoomId, operationType, type, roomName);
        presenter.GetMemberList2(0);
        // Coming back from the floating window loads members together with info; a fresh entry
        // starts the full request sequence instead.
        if ("1".equals(isFloat)) {
            presenter.GetMemberListAndInfo2();
        } else {
            presenter.startRequstData();
        }
        // Made after presenter exists, so onTextSend, reachable only through this dialog, never
        // runs with a null presenter.
        initInPut();
        // Only visitors can open the owner's profile; managers get nothing, and the shared
        // isFastClick debounce drops taps less than a second apart.
        icFzHead.setOnClickListener(view -> {
            if (!type.equals("1")) {
                if (isFastClick()) {

                } else {
                    if (!isManager) {
                        //调用id接口显示弹窗
                        getRoomMemberInfo(fzUserId, 1, null);
                    }
                }
            }

        });
    }

    /**
     * Used while the create popup is open; rl1 and llFz go INVISIBLE, so the layout keeps their
     * space. showView or showView2 brings them back.
     */
    public void hideView() {
        rl1.setVisibility(View.INVISIBLE);
        llFz.setVisibility(View.INVISIBLE);
        rl_title.setVisibility(View.VISIBLE);
        ll5.setVisibility(View.VISIBLE);
    }

    public void showView() {
        rl1.setVisibility(View.VISIBLE);
        llFz.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
        ll5.setVisibility(View.VISIBLE);
    }

    /**
     * Shown once room details load; unlike showView it also sets the settings button by type, so
     * it is visible only for type "1".
     */
    public void showView2() {
        rl1.setVisibility(View.VISIBLE);
        llFz.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.VISIBLE);
        ll5.setVisibility(View.VISIBLE);
        if (type.equals("1")) {
            ivSetting.setVisibility(View.VISIBLE);
        } else {
            ivSetting.setVisibility(View.GONE);
        }
    }

    /**
     * 是则显示设置
     *
     * @param show
     */
    public void showSetting(boolean show) {
        if (show) {
            ivSetting.setVisibility(View.VISIBLE);
        } else {
            ivSetting.setVisibility(View.GONE);
        }
    }


    private ZoneAdapter zoneAdapter;
    // Made here too: a visitor's room fills it in getZone2 without initCreatData having run.
    private List<ZoneData2> serverList = new ArrayList<>();

    private DoubleRowSettingAdapter adapter2;
    private DoubleRowSettingAdapter2 adapter3;
    private SegmentAdapter segmentAdapter;
    /**
     * Selection model for the segment row in the settings popup; initCreatData rebuilds it, and
     * popup callbacks 6 and 8 replace it with the popup's copy.
     */
    private List<DoubleData> segmentDataList;
    /**
     * Segment labels for the current game from initCreatData; showSettingPopWindow2 passes this
     * same list for both segment setters.
     */
    private List<String> segmentList;
    private ModeAdapter modeAdapter;
    private List<DoubleData> modeDataList;
    private List<String> modeList;
    private WayAdapter wayAdapter;
    private List<DoubleData> wayDataList;
    private List<String> wayList;
    private PeopleAdapter peopleAdapter;
    private List<DoubleData> peopleDataList;
    private List<String> peopleList;
    private AskAdapter askAdapter;
    private List<DoubleData> askDataList;
    private List<String> askList;
    /**
     * Label tables filled by getMarqueeData for reading saved index strings back into words; kept
     * apart from the popup's lists above.
     */
    private List<String> modeList2;
    private List<String> wayList2;
    private List<String> peopleList2;
    private List<String> askList2;
    /**
     * Taken from the current user's row in room details and written into the share link as
     * "orders".
     */
    private String acceptCount;


    /**
     * Kept so that chatRoomSettingMore can push extra room names into the popup already on screen.
     */
    private ChartShowSettingNewPop chartShowSettingNewPop;

    private RoomUserAdapter adapter; //座位列表适配器
    /**
     * Holds an area flag for the room.
     */
    private String canChooseArea;
    private CountDownTimer countDownTimer;
    private AlertDialog dialog;
    private List<DoubleRowFilterBean> doubleRowFilterBeanList;
    private List<DoubleRowFilterBean> doubleRowFilterBeanList2;
    private FriendsAdapter friendsAdapter;
    private List<FriendsData.Result> friendsData2;
    private String fzName;
    private String fzPic;
    /**
     * Owner id taken from room details for tags 3 and 4; outChatRoom then sends it as the user
     * leaving instead of the current user.
     */
    private int fzUserId1;
    private GiftDialog giftDialog;
    /**
     * Start of the gift wait in milliseconds, passed to GiftDialog; sendGift moves it to now for a
     * type-2 gift, but only in this field, not in shared preferences.
     */
    private long giftTime;
    private String goodPos;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Filled asynchronously by chatRoomManager.
     */
    private boolean isManager;
    /**
     * One timestamp shared by every isFastClick caller, so a tap on one control can debounce a tap
     * on another.
     */
    private long lastClickTime;
    private List<SmallTalkData.Result> list;
    private AlertDialog lockSeatDialog;
    private DoubleRowFloatingManager manager;
    private int manager1;
    private RoomMessageAdapter messageAdapter;
    private String modifuRequire;
    private int modifyLevellimit;
    private int modifyMode;
    private String modifyPositions;
    private int modifyRank; //修改排名数，等级，分段，模式
    private String modifyRommTitle;
    private int modifySegment;
    private String modifySegments; //修改游戏分段名字
    private String modifyTheme; //修改题材
    private String modifyZoneserverid; //修改区服id
    private String modifyZoneservername; //修改区服名字
    private String pass;
    private RankingInentBean rankingInentBean;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerViewQf;
    private RecyclerView recyclerViewQf2;
    private RecyclerView recycleview_ask;
    private RecyclerView recycleview_mode;
    private RecyclerView recycleview_people;
    private RecyclerView recycleview_segment;
    private RecyclerView recycleview_way;
    private RecyclerView recycleview_zone;
    /**
     * The first Result1 row of the last full room-detail load.
     */
    private RoomDetail.Result1 result1;
    private RoleAdapter roleAdapter;
    private List<RoleData.Result> roleList;
    private List<String> segmentList1;
    private List<String> segmentList2;
    private List<String> segmentList3;
    private String share; //分享渠道和分享地址
    private String siganPeopleNum; //签到需要的人数
    /**
     * At most one runs at a time: showSignTime2 returns early while one exists and sets it back to
     * null when stopping it.
     */
    private CountDownTimer signCountDownTimer;
    private int smallType;
    private float startX;
    private SvgaPlayer svgaDialog; //svga播放器
    /**
     * The ten-minute countdown from timer2; onTextSend and judgeVoice restart it only when one is
     * already running, so neither starts it on its own.
     */
    private CountDownTimer timer;
    private TextView tv_ask2;
    private TextView tv_mode2;
    private TextView tv_people2;
    private TextView tv_qf;
    private TextView tv_qf2;
    private TextView tv_room_name2;
    private TextView tv_segment2;
    @ViewInject(R.id.tv_sing_time)
    TextView tv_sing_time;
    private TextView tv_way2;
    //是否是房主
    private boolean type3;
    private PopupWindow window;
    private List<String> zoneList2;
    /**
     * friendsList always asks for the first page of up to 100 friends.
     */
    private int PageIndex = 1;
    private int PageSize = 100;
    //房间号ID
    private String roomId = ""; //房间编号
    /**
     * Set to "1" by initRoom and passed to the presenter.
     */
    private String operationType = "";
    /**
     * Intent extra; "1" is the path that can create and edit the room and, in several places
     * below, the one treated as owner.
     */
    private String type = "";
    /**
     * The current user's position code from room details; getPos returns it.
     */
    private String pos = "";
    String fzPos = "";
    /**
     * Shared with messageAdapter by initRecy; messages are only ever appended, never removed.
     */
    private List<MessageData> dataList = new ArrayList<>();
    private String role = "";
    private String serialNo = "";
    private String title = ""; //房间标题
    //游戏类型
    private String gameId = ""; //游戏id
    private String fzUserId = "";
    private long time2 = 0L;
    /**
     * Current user's seat sort as text, "0" until room details find the user; getIndex parses it.
     */
    private String position = "0";
    private String zone = "";
    private String server = "";
    //段位
    private String Segment = ""; //选择的分段
    private String ZoneType = "";
    private String userId = "";
    /**
     * Defaults to the id of the unlimited zone added by common().
     */
    //大区ID
    private String zoneServerId = "0"; //区服id
    //大区名字
    private String zoneName = ""; //区服名字
    private String serverName = "";
    private String zoneServerName = "";
    private String id = ""; //房间id
    private String wyToken = ""; //网易token
    private String chatRoomId = ""; //网易聊天室Id
    /**
     * Name chosen in the settings popup, sent as the room title by creatRoomData.
     */
    private String roomName = "";
    private int modifyType = 0;
    private String modifyZoneName = "";
    /**
     * Default room name from getRoomName, or the loaded title; shown in the settings popup.
     */
    private String roomeName2 = "";
    /**
     * Title used as the subject of invite mail; set by setTitle, onActivityResult and successful
     * edits.
     */
    private String roomTitle = "";
    /**
     * Owner nickname used in the invite mail body.
     */
    private String tvName2 = "";
    /**
     * Seat count from the people row: 2, 3, 4 or 5, by the label's text.
     */
    private int rankCount = 0;
    /**
     * Chosen position indexes joined with "/", e.g. "1/3"; filled by getChooseData.
     */
    private String positions = "";
    /**
     * Chosen requirement indexes joined with "/"; filled by getChooseData.
     */
    private String require = "";
    private String segment2 = "";
    /**
     * Set from the requirement choices in getChooseData: "2" when index 2 is chosen, "3" when only
     * index 3 is, else "0".
     */
    private String LevelLimit = "0";
    /**
     * Mode index plus one as text from getChooseData; creatRoomData sets "0" when nothing chose a
     * mode.
     */
    private String TeamMode = "";
    /**
     * Each mar* field holds one part of the marquee text; the builders skip the empty ones, and
     * each part keeps its last value until recomputed.
     */
    private String marsegment = "";
    private String marZone = "";
    private String marMode = "";
    private String marWay = "";
    private String marPeople = "";
    private String marAsk = "";
    /**
     * The joined marquee text; the creator also sends it to the room as a type-2 message.
     */
    private String marquee = "";
    private String wheatFrame = "";
    /**
     * Set by initChatRoom2; viewClick ignores every button but back until it is true.
     */
    private boolean isjoinroom = false;

    /**
     * 人数达到要求时开始组排倒计时，否则取消倒计时**/
    public void showSignTime2(int peopleNum){
        // && stops at showSignTime, so siganPeopleNum, which is null until the task reply arrives,
        // is parsed only when the task is active. Example: signTime "300" with siganPeopleNum "3"
        // starts a five-minute countdown once the seat count reaches 3.
        if (showSignTime&&(peopleNum>=Integer.parseInt(siganPeopleNum))){

            // Captured once, when the countdown is created, and sent as the start time when it
            // ends.
            String  startSign2=  ""+ TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
            int time= Integer.parseInt(signTime);
            rl_time2.setVisibility(View.VISIBLE);
            // Seconds to milliseconds: "300" gives 300000, which the first tick shows as 05:00.
            long millis = time * 1000;
            // The container above is already visible; an existing countdown is kept as it is
            // rather than restarted on every seat update.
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
            // Below the threshold, or with the task off, a running countdown is cancelled, its
            // onFinish body is run directly, and the field is cleared so the next call can start a
            // new one.
            if(signCountDownTimer!=null){
                signCountDownTimer.cancel();
                signCountDownTimer.onFinish();
                signCountDownTimer=null;
            }

        }
    }

    private void updateCountdownText(long millisUntilFinished) {
        // Whole seconds left, then split into minutes and seconds. Example: 125999 ms gives 125 s,
        // shown as "02:05".
        int seconds = (int) (millisUntilFinished / 1000);

        int minutes = seconds / 60;
        int secs = seconds % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
       tv_sing_time.setText( timeLeftFormatted);
    }

    /**
     * Public so it can be run again; the result only updates showSignTime and its limits through
     * complete.
     */
    public void selectUserTask(){
        httpPresenters2.SelectUserTask();
    }

    //定时完成调用任务
    private void taskIntegralAction(String startDate) {
        // The sign is the MD5 of unescapeJava(userId + startDate + unixDate) followed by
        // Constants.SignKey; changing the order of these parts changes the sign.
        String UserId = ""+Util.getUserId();
        String roomIdValue =roomId;
        String unixDate=""+TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        String encryptedSign =Md5EncryptionHelper.getMD5(StringEscapeUtils.unescapeJava(UserId+startDate+unixDate) +Constants.SignKey);
        ExternalXmlEntity externalXmlEntity=new ExternalXmlEntity(UserId,roomIdValue,encryptedSign,startDate,1);
        // Sent as "GroupStop" with external XML type 7, carrying the same unixDate that went into
        // the sign.
        TaskIntegralAction("GroupStop",taskPresenters.getExternalXml(7,externalXmlEntity),unixDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so the light status bar icons return after another screen changes
        // them.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init();
        if (gameId.equals("0")) {
            ll_js.setVisibility(View.GONE);
        } else {
            ll_js.setVisibility(View.VISIBLE);
        }
    }

    /**跳转授权*/
    public void jumpPermission() {
        // Opens the system details page for this app, where the user can grant permissions by
        // hand.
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
        // Width is set after show(), once the dialog window exists; 90% of the screen width, e.g.
        // 972 px on a 1080 px screen.
        layoutParams.width = (int) (screenWidth * 0.9);

        alertDialog.getWindow().setAttributes(layoutParams);
        tv_go.setOnClickListener(v -> {
            jumpPermission();
            alertDialog.dismiss();
        });
        tv_dissmiss.setOnClickListener(view1 -> {
            showCloseRoomDialog();
            alertDialog.dismiss();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only when the helper has been set and reports the request as granted does entry restart
        // from the real-name check.
        if (permissionsUtil != null) {
            if (permissionsUtil.isRequestPermissionsResult(requestCode, permissions, grantResults)) {
                initChatRoom();
            } else {
                LogUtil.e("组排权限code:" + requestCode);
            }
        }
    }

    /**
     * Full-width text input dialog; its send button reports back to onTextSend on this screen.
     */
    private void initInPut() {
        inputTextMsgDialog = new InputTextMsgDialog(this, R.style.TRTCVoiceRoomInputDialog);
        inputTextMsgDialog.setmOnTextSendListener(this);
    }

    /**
     * The asset name is stored as the view's tag before decoding; playback starts from frame 0
     * once parsed, and a parse error leaves the view empty.
     */
    public void startParser(SVGAImageView fire_svg, String s) {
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

    /**
     * Fills the owner card; an empty icon URL shows the default image and leaves fzPic unchanged,
     * so RoomData keeps the previous picture.
     */
    public void setFzInfo(RoomDetail.Result1 result) {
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
        // Codes "0" to "4" each set a position label, "-1" hides it, and any other code leaves the
        // label as it was.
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
        // Power levels 2 and 3 each show their own badge; level 1 and every other level hide it.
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

    /**
     * Also stores the title as roomTitle, which MailAdd uses as the invite mail's subject.
     */
    public void setTitle(String name) {
        roomTitle = name;
        tvTitle.setText(name);
    }

    public void setTitle3(String name) {

        tvId.setText(name);
    }

    public void setTitle2(String roomid) {
        tvId.setText(roomid);
    }

    //初始化RecycleView
    public void initRecy() {
        // Four seats per row; with change animations off, updateItem redraws a seat in place
        // instead of cross-fading it.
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
        // The adapter gets dataList itself, so setMessageData only has to append and notify.
        messageAdapter.setLists(dataList,null);
        // For type "1", an occupied seat whose status is not 0, 1, 3 or 4 and that holds someone
        // else opens that user's profile in mode 2; otherwise status 3 offers reopening and other
        // seats offer locking. Other types only get the profile in mode 3.
        adapter.setMyClick(new MyClickListener2<VoiceRoomSeat>() {
            @Override
            public void onClick(VoiceRoomSeat voiceRoomSeat, int seatIndex, int clickType) {
                if(type.equals("1")){
                    if (voiceRoomSeat != null && voiceRoomSeat.getStatus() != 3 && voiceRoomSeat.getStatus() != 4
                            && voiceRoomSeat.getStatus() != 0 && voiceRoomSeat.getStatus() != 1) {
                        if (voiceRoomSeat.getUser() != null && !voiceRoomSeat.getUser().account.equals(Util.getUserId()+"")) {
                            if(!isFastClick()){
                                getRoomMemberInfo(voiceRoomSeat.getUser().account,2,voiceRoomSeat);
                            }
                        }
                    }else {
                        // With presenter.getUsedSeat() at 3, an empty status-0 seat can be locked
                        // only when presenter.isUserJoin() is true, else a toast refuses; at any
                        // other count, every non-null seat that is not status 3 offers the lock
                        // dialog.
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

    public int getIndex() {
        // Throws NumberFormatException if position is not a number; it is "0" until room details
        // set it.
        return Integer.parseInt(position);
    }

    public void setMessageData(MessageData messageData) {
        // Read before appending: the list auto-scrolls only when the last visible row was within 7
        // of the end. Example: 20 messages with row 15 visible becomes 21 − 15 = 6, so it scrolls;
        // with row 10 visible it is 11 and stays put.
        int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        dataList.add(messageData);
        messageAdapter.notifyItemRangeInserted(dataList.size()-1, 1);
        if(messageAdapter.getItemCount()-lastItemPosition<7){
            recyclerView.scrollToPosition(dataList.size()-1);
        }
    }

    @Event(R.id.tv_set_msg)
    private void showInputMsgDialog(View view) {
        // Managers cannot post text.
        if(isManager){
            return;
        }

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // The dialog is made in initRoom, so before room details load this does nothing.
        if (inputTextMsgDialog == null) {
            return;
        }
        WindowManager.LayoutParams attributes = inputTextMsgDialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        inputTextMsgDialog.getWindow().setAttributes(attributes);
        inputTextMsgDialog.setCancelable(true);
        // The keyboard opens together with the dialog.
        inputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg) {
        // An empty message only shows a prompt; nothing is sent and the dialog keeps its text.
        if (msg.length() == 0) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // For the creator, posting restarts a running ten-minute countdown; if none is running,
        // nothing starts.
        if(type.equals("1")){
            if(timer!=null){
                timer.cancel();
                timer=null;
                timer2();
            }
        }
        // Type 1 is plain chat text; the same presenter call sends type 2 for the marquee and type
        // 3 for a role name.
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
     * Shows that the room has been dissolved, then leaves by the normal back path.
     */
    public void finishActivity() {
        ToastUtils.showShort("房间已经解散");
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending Http work is dropped before super.onDestroy, so presenter callbacks do not reach
        // a destroyed screen.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        // Each dialog still showing is dismissed here, since a dialog left open on a destroyed
        // activity leaks its window.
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
        // The sign-in countdown is cancelled but the field is not cleared.
        if (signCountDownTimer!=null){
            signCountDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only logs the horizontal drag distance; every event still goes to super, so touch
        // handling is unchanged.
        int action = ev.getAction();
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
        // The hardware back key goes through the same back() as the back button and is marked
        // handled, so the default back action does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // tv_set_msg is not listed here: it has no case below, and xUtils keeps one click method per view, so listing it
    // here took the click away from showInputMsgDialog.
    @Event(value = {R.id.ll_room_back, R.id.room_sound_1, R.id.iv_setting, R.id.iv_gift,R.id.ll_js,R.id.ll_order,R.id.iv_room_mic,R.id.rl_time2})
    private void viewClick(View view) {
        // Every button except back is ignored until isjoinroom becomes true. Sound and mic also wait for the
        // presenter, which is made only once the room's details have loaded.
        if(R.id.ll_room_back!=view.getId()){
            if(!isjoinroom){
                return;
            }
        }
        // Every case except back and order returns early for managers; order opens the
        // recommendation list with this room's game, segments and zone id.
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
                if(isManager || presenter == null){
                    return;
                }
                presenter.toggleRoomAudioMute();
                break;
            // Reloads room details first, so ChatRoomDetail(1) edits from current values and then
            // opens the edit popup through initCreatData(1).
            case R.id.iv_setting: //设置房间信息
                if(isManager){
                    return;
                }
                ChatRoomDetail(1);
                break;
            // Fetches members and then the gift list, so GiftDialog opens with the room's current
            // people.
            case R.id.iv_gift:
                if(isManager){
                    return;
                }
                if (!isFastClick()) {
                 getMemberList(0);
                }
                break;
          // Checked for null like the sound button, because presenter does not exist until room
          // details load.
          case R.id.iv_room_mic:
                if(isManager || presenter == null){
                    return;
                }
                controlMic();
                break;
            // Fetches the user's order roles; a successful reply opens the role popup.
            case R.id.ll_js://结算
                if(isManager){
                    return;
                }
                getOrderActor();
                break;

        }
    }

    /**
     * The creator passes false (microphone on) and everyone else passes true (microphone off),
     * always with second argument 0.
     */
    public void controlMic(){
        if(type.equals("1")){
            presenter.toggleMuteLocalAudio(false,0);//打开麦克风
        }else {
            presenter.toggleMuteLocalAudio(true,0); //关闭麦克风
        }
    }

    private boolean isFastClick() {
        // lastClickTime moves on every call, even a rejected one, so taps every 0.8 s are all
        // rejected until there is a full second's gap.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD < 1000) {
            return true;
        }
        return false;
    }

    /**
     * 退出房间提示
     */
    private void showCloseRoomDialog() {
        // The view ids are crossed: the tv_ok view is labelled cancel and only closes the dialog,
        // while the tv_cancel view is labelled confirm and leaves the room.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null, false);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        TextView tvCancel = dialogView.findViewById(R.id.tv_ok);
        TextView tvOk = dialogView.findViewById(R.id.tv_cancel);

        tvCancel.setText("取消");
        tvOk.setText("确定");
        tvContent.setText("确定要退出房间吗？");
        lockSeatDialog = new AlertDialog.Builder(this).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(dialogView);
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams alertDialogParams = lockSeatDialog.getWindow().getAttributes();
        alertDialogParams.width = (int) (screenWidth * 0.80);
        lockSeatDialog.getWindow().setAttributes(alertDialogParams);

        dialogView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            Log.e("voiceRoom2", "退出点击");
            // Leaving on purpose clears the stored gift wait, so the next entry starts a fresh one
            // in initView.
            SPHelper.putDefaultLong(MyApplication.getContext(), "giftTime", 0L);
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
            // outChatRoom with code 0 tells the server, and on success leaves the voice room and
            // opens the room list.
            outChatRoom(0, roomId);
        });
    }

    /**
     * 退出房间
     */
    private void back() {
        // A non-owner stops the separate service and goes back without any leave call; only the
        // owner is asked to confirm.
        if (!type3) {
            ImRoomUtils.stopSeparateDltService();
            onBackPressed();
        } else {
            showCloseRoomDialog();
        }
    }

    //获取是否是房主进入
    public void getJoinRoomStype(boolean type3) {
        this.type3 = type3;
    }

    /**
     * Stores the stamp and sends the type argument itself as the "refrshDbrowAbout" payload.
     */
    public void setStamp(int type, long stamp) {
        this.stamp = stamp;
        RoomData.setStamp(stamp);
        EventBus.getDefault().post(type, "refrshDbrowAbout");
    }

    /**
     * 获取最新stamp后修改麦位
     *
     * @param roomId 房间id
     * @param op     1=锁定，0=开启
     * @param sort   座位编号
     */
    public void getStamp(String roomId, String op, String sort) {
        // A seat change needs the newest stamp, so the room details are fetched first and the seat
        // update is sent only from that reply; op "1" locks and "0" opens, sort is the 1-based
        // seat number.
        String userToken = Util.getUserToken();
        Http.ChatRoomDetail(roomId, Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"), userToken, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RoomDetail bean = GsonTools.changeGsonToBean(result, RoomDetail.class);
                    stamp = bean.getResult().get(0).getStamp();
                    RoomData.setStamp(stamp);
                    // An empty gameId posts 107 in its place; otherwise the game id is parsed to
                    // an int.
                    EventBus.getDefault().post(TextUtils.isEmpty(gameId) ? 107 : Integer.parseInt(gameId), "refrshDbrowAbout");
                    updateRoomPositionStatus2(roomId, op, sort, stamp);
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
     * 更新麦位状态
     *
     * @param mfv    房间id
     * @param op     1=锁定，0=开启
     * @param lock   座位编号
     * @param stamp  当前stamp
     */
    public void updateRoomPositionStatus2(String mfv, String op, String lock, long stamp) {
        // Room id, seat number and op are parsed to ints, so each must be numeric text; the field
        // token and channel go with the call.
        Http.ModifyRoomMaxValue(Integer.parseInt(mfv), Integer.parseInt(lock), Integer.parseInt(op), stamp, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排麦位控制返回:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int ReturnCode = object.getInt("ReturnCode");
                        if (ReturnCode == 1) {
                            // On ReturnCode 1 the reply's Result is the new stamp, stored and
                            // announced just as in getStamp.
                            DoubleRowChatActivity2.this.stamp = object.getInt("Result");
                            RoomData.setStamp(DoubleRowChatActivity2.this.stamp);
                            EventBus.getDefault().post(TextUtils.isEmpty(gameId) ? 107 : Integer.parseInt(gameId), "refrshDbrowAbout");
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
     * 关闭浮窗
     *
     * @param data 类型
     */
    @Subscriber(tag = "jumpRoomType2")
    private void ShowXf(String data) {
        // Only the payload "1" hides the floating window, and only when the service is bound.
        if ("1".equals(data) && binder != null) {
            LogUtil.e("组排-关闭浮窗");
            binder.dismissFloating();
        }
    }

    //权限回调
    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult permissionResult) {
        // The tag carries a screen's simple class name; results meant for other screens are
        // ignored.
        if (!permissionResult.getTag().equals(DoubleRowChatActivity2.class.getSimpleName())) {
            return;
        }
        LogUtil.e("EVENTBUS_TAG_DLT");
        //获取权限回调 1 成功，其余失败
        int permissions_recode = permissionResult.getPermissions_recode();
        // Code 1 restarts entry from the real-name check; anything else only shows a failure
        // toast.
        if (permissions_recode == 1) {
            initChatRoom();
        } else {
            ToastUtils.showShort("权限获取失败！");
        }
    }

    /**
     * 订单详情
     */
    private void LevelOrderDetail(String orderId) {
        // The order detail opens with request code 1, while onActivityResult acts only on 1007, so
        // coming back from it changes nothing here.
        Observable.getInstance()
                .LevelOrderDetail(orderId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String json) {
                        try {
                            Util.dismissLoading();
                            JSONObject object = new JSONObject(json);
                            if (!object.isNull("Result")) {
                                Util.dismissLoading();
                                // Either login error code sends the user to login, passing the
                                // code, and stops before the order screen opens.
                                if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    Util.ToLogin(DoubleRowChatActivity2.this, object.getInt("Result"));
                                    return;
                                }
                            }
                            OrderDeatilsBean bean = GsonTools.changeGsonToBean(json, OrderDeatilsBean.class);
                            Intent mIntent = new Intent();
                            mIntent.setClass(DoubleRowChatActivity2.this, MyOrderDetailAc.class);
                            mIntent.putExtra("bean", bean);
                            mIntent.putExtra("IsPublish", 0);
                            mIntent.putExtra("path", 2);
                            mIntent.putExtra("roomJumpType", "1");
                            startActivityForResult(mIntent, 1);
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

    public void openMuteLocalAudio(boolean b) {
        reqmaiic();
    }

    public void clearMuteLocalAudio(boolean b) {
        reqmaiic();
    }

    /**
     * Forwards the seat's chat state to the seat adapter at that index.
     */
    public void setSeatIsChar(boolean charStatus, int clickIndex) {
        adapter.setSeatIsChar(charStatus, clickIndex);
    }

    public String getPosition() {
        return position;
    }

    /**
     * The message argument is not used; it always leaves with type 0 and an empty remark.
     */
    public void finishRoom2(String s) {
        outRoom(0, "");
    }

    /**
     * 退出房间
     *
     * @param type 退出类型，5=跳转下一个房间
     */
    public void finishroom(int type, String msg) {
        // Type 5 leaves the voice room and opens the room list tagged 5 without telling the
        // server; every other type goes through outRoom.
        LogUtil.e("退出房间:" + type);
        if (type == 5) {
            presenter.leaveRoom2();
            startActivity(new Intent(this, NewDoubleRowActivity.class)
                    .putExtra("gameId", gameId).putExtra("tag", type));
            finish();
        } else {
            outRoom(type, "");
        }


    }

    public void rommDisMIss() {
        // The creator is not moved; a visitor leaves the voice room, clears RoomData's room id,
        // posts "6,<gameId>" on "closeRoom2" and opens the room list with this room's id.
        if (type.equals("1")) {
            return;
        }
        if (null != presenter) {
            presenter.leaveRoom2();
        }
        RoomData.setRoomId("");
        String a = "6," + gameId;
        EventBus.getDefault().post(a, "closeRoom2");
        startActivity(new Intent(this, NewDoubleRowActivity.class).putExtra("roomId2", roomId).putExtra("gameId", gameId));
        finish();
    }

    /**
     * 通知后台退出房间
     *
     * @param type 退出类型
     */
    public void outRoom(int type, String remark) {
        // The leave request runs on the io scheduler and its reply is handled on the main thread.
        Observable.getInstance()
                .OutRoom3(Util.getUserId(), roomId, Integer.parseInt(gameId), channel, token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        LogUtil.e("退出房间" + type + "," + integer);
                        // Reply 1 is success: type 9 stops right after clearing the room id and
                        // leaves the screen open; type 8 also posts 8 on "Double".
                        if (integer == 1) {
                            RoomData.setRoomId("");
                            if (type == 9) {
                                return;
                            }
                            if (type == 8) {
                                EventBus.getDefault().post(8, "Double");
                            }
                            // On the success path a visitor is sent back to the room list and
                            // leaves the voice room, also hiding the floating window.
                            if (!DoubleRowChatActivity2.this.type.equals("1")) {
                                startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId", gameId));
                                if (presenter != null) {
                                    presenter.leaveRoom2();
                                    //隐藏浮窗
                                    binder.dismissFloating();
                                }
                            }
                            // Types 3 and 6 also post "type,gameId", e.g. "3,107", on
                            // "closeRoom2".
                            if (type == 3 || type == 6) {
                                String a = type + "," + gameId;
                                EventBus.getDefault().post(a, "closeRoom2");
                            }
                            EventBus.getDefault().post(Integer.parseInt(gameId), "refrshDbrowAbout");
                            finish();
                        } else {
                            // Any other reply still leaves the voice room and finishes; reply 5
                            // also opens the room list. A network error only logs, and the screen
                            // stays.
                            if (presenter != null) {
                                presenter.leaveRoom2();
                            }
                            if (integer == 5) {
                                startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId", gameId));
                            }
                            EventBus.getDefault().post(Integer.parseInt(gameId), "refrshDbrowAbout");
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

    //10分钟倒计时
    public void timer2() {
        // 600000 ms is ten minutes, ticking each second with nothing done per tick.
        timer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // When it ends the room list opens and the floating window is destroyed; this
                // screen itself is not finished here.
                timer.cancel();
                timer = null;
                startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId", gameId));
                if (binder != null) {
                    //结束倒计时 销毁浮窗
                    binder.destroyFloating();
                }
            }
        }.start();
    }

    /**
     * Same restart rule as in onTextSend: a running countdown is replaced by a new full ten
     * minutes, and none is started otherwise.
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
     * 开麦位
     *
     * @param seat  座位
     * @param index 座位下标
     */
    private void showOpenSeatDialog(VoiceRoomSeat seat, int index) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null, false);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvContent.setText("是否开启座位");
        lockSeatDialog = new AlertDialog.Builder(this).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(dialogView);
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams alertDialogParams = lockSeatDialog.getWindow().getAttributes();
        alertDialogParams.width = (int) (screenWidth * 0.80);
        lockSeatDialog.getWindow().setAttributes(alertDialogParams);
        // The seat opens through the presenter first, then the server records it with op "0" and
        // the 1-based seat number, e.g. index 2 sends "3".
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            presenter.openSeat(seat);
            getStamp(roomId, "0", (index + 1) + "");
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
    }

    /**
     * 锁麦位
     *
     * @param seat  座位
     * @param index 座位下标
     */
    public void showLockSeatDialog(VoiceRoomSeat seat, int clickPotion, int index) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_base_zp, null, false);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvContent.setText("是否锁定座位");
        lockSeatDialog = new AlertDialog.Builder(this).create();
        lockSeatDialog.setCancelable(true);
        lockSeatDialog.setView(dialogView);
        lockSeatDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lockSeatDialog.show();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams alertDialogParams = lockSeatDialog.getWindow().getAttributes();
        alertDialogParams.width = (int) (screenWidth * 0.80);
        lockSeatDialog.getWindow().setAttributes(alertDialogParams);
        // The seat is checked again on confirm, as someone may have taken it while the dialog was
        // open; only a seat still at status 0 is locked.
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (presenter.getSeatList().get(index).getStatus() != 0) {
                ToastUtils.showShort("已有在此座位上");
                lockSeatDialog.dismiss();
                lockSeatDialog = null;
                return;
            }
            presenter.closeSeat(seat);
            ToastUtils.showShort("座位已锁定");
            // Server side of the lock, op "1" with the 1-based seat number, sent after the
            // presenter has closed the seat.
            getStamp(roomId, "1", (index + 1) + "");
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            lockSeatDialog.dismiss();
            lockSeatDialog = null;
        });
    }

    /**
     * 显示用户信息
     *
     * @param isMainOp 是否是房主操作
     */
    private void showUserInfoPop(boolean isMainOp, List<UserData.Result> result, int id, VoiceRoomSeat seat) {
        // The first argument is the Result boolean from IsUserFocus, and id is the caller's mode
        // 1, 2 or 3; the popup gets its own copy of the list.
        ChartUserInfoPop pop = ChartUserInfoPop.create(isMainOp, new ArrayList<>(result), id, seat)
                .setmChooseListener((isMainOp1, result1, id1, seat1, pop1, tvFoucus, type1) -> {
                    // Actions 0 to 3 open the report page, follow, unfollow, and take the user off
                    // the seat; the seat-based action 3 needs a seat, which mode 1 calls pass as
                    // null.
                    switch (type1) {
                        case 0: // 进入举报页面
                            startActivity(new Intent(DoubleRowChatActivity2.this, ReportCenterActivity.class)
                                    .putExtra("userid", result1.get(0).getId() + "")
                                    .putExtra("uid", result1.get(0).getUid()));
                            break;
                        case 1: // 加关注
                            Focus("FocusNew", result1.get(0).getId() + "", tvFoucus);
                            break;
                        case 2: // 取消关注
                            Focus("CancelFocus", result1.get(0).getId() + "", tvFoucus);
                            break;
                        case 3: // 踢下麦
                            Log.e("voiceRoom2", "踢出者id:" + seat1.getUser().userid + "," + seat1.getUser().nick + "," + seat1.getIndex() + "," + seat1.getUserid());
                            if (presenter != null) {
                                presenter.kickSeat(seat1, seat1.getAccount(), seat1.getUser().nick, seat1.getIndex());
                            }
                            pop1.dismiss();
                            break;
                    }
                });
        pop.show(getSupportFragmentManager(), "");
    }

    public String getRoomNo() {
        return this.roomId;
    }

    //修改房间标题后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1007 with RESULT_OK and data changes anything: the new title is shown,
        // stored as roomTitle and sent to the room through the presenter.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1007 || resultCode != RESULT_OK || data == null) {
            return;
        }
        tvTitle.setText(data.getStringExtra("title"));
        roomTitle = data.getStringExtra("title");
        presenter.modifyRoomInfo(data.getStringExtra("title"));

    }

    //创建房间

    private void creatRoom(String title, String zoneId, String zoneServer, String segment_id, String level_limit, String sign, String signType, String target, int mode, String uri, String noble_level_id, String noble_limit_type, int nolbelId) {


        // creatRoomData passes channel as sign, token as signType, TeamMode as target, rankCount
        // as mode, positions as uri, Segment as noble_level_id and require as noble_limit_type.
        // For a non-zero game, an empty game id, segment, level limit or target goes back without
        // creating.
        if (!gameId.equals("0")) {
            if (gameId.equals("") || segment_id.equals("") || level_limit.equals("") || target.equals("")) {
                onBackPressed();
                return;
            }
        }
        // Game id "0" sends game 0, mode 5 and a last flag of 1; other games send the parsed id,
        // the given mode and 0. Empty number fields are sent as 0.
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
                                // ReturnCode 1 carries the new room id, and ChatRoomDetail(0) then
                                // runs the full join path for it.
                                if (j.getInt("ReturnCode") == 1) {
                                    roomId = j.getString("Result");
                                    RoomData.setRoomId(roomId);
                                    ChatRoomDetail(0);//获取最新房间详情

                                } else if (j.getInt("ReturnCode") == 0) {
                                    String errorCode = j.getInt("Result") + "";
                                    // ReturnCode 0 carries the id of a room the user is already
                                    // in; leaving it with code 1 makes outChatRoom call
                                    // creatRoomData(0) again on success.
                                    outChatRoom(1, errorCode);//退出Result中返回的房间后重新创建

                                } else if (j.getInt("ReturnCode") == 7) {//房间名称含违规内容
                                    // A rejected name only shows a toast; the screen and the popup
                                    // stay so the name can be changed.
                                    ToastUtils.showShort("房间名称中含有违法言行，请重新编辑房间信息！");


                                } else {
                                    LogUtil.e("创建房间失败:" + result);
                                    ToastUtils.showShort("创建房间失败");
                                    EventBus.getDefault().post(Integer.parseInt(gameId), "refrshDbrowAbout");
                                    onBackPressed();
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

    public void outChatRoom(int isCradeZore, String roomId) {//0退出房间，1重新创建房间，2退出并关闭，3、4房间失效
        // Codes 3 and 4 leave on behalf of the owner id stored by ChatRoomDetail, so they need
        // fzUserId1 set first; other codes use the current user.
        Http.OutRoom3(isCradeZore == 3||isCradeZore==4 ? fzUserId1 : Util.getUserId(), roomId, Integer.parseInt(gameId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.e("退出房间" + result);
                    try {
                        JSONObject j = new JSONObject(result);
                        if (j.getInt("ReturnCode") == 1) {//退出成功
                            // Code 0 goes to the room list only when presenter exists; before room
                            // details load it only clears the room id and shows the toast.
                            if (isCradeZore == 0) {
                                RoomData.setRoomId("");
                                ToastUtils.showShort("退出房间成功");
                                if (presenter != null) {
                                    presenter.leaveRoom2();
                                    startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId", gameId).putExtra("tag", 11));
                                    EventBus.getDefault().post(Integer.parseInt(gameId), "refrshDbrowAbout");
                                    finish();
                                }
                            } else if (isCradeZore == 1) {//重新创建房间
                                // Code 1 retries creation only for non-zero games.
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

    /**
     * Replaces all seats in the adapter.
     */
    public void updateSeats(List<VoiceRoomSeat> seats) {
        LogUtil.e("组排：updateSeats " + seats);
        adapter.setLists(seats, null);
    }

    /**
     * Updates one seat; the reason code goes first, as the adapter expects.
     */
    public void updateSeat(VoiceRoomSeat seat, int reason) {
        adapter.updateItem(reason, seat);
    }

    public void ChatRoomDetail(int tag) {


        // One detail fetch serves many callers, chosen by tag: 0 after creation and 2 on entry run
        // the full join path, 1 opens editing, 3 and 4 leave as the owner, 5 opens the lock
        // settings, and 6 only refreshes the fields and marquee.
        Http.ChatRoomDetail(roomId, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("双排房间详情:" + result);
                if (!TextUtils.isEmpty(result)) {
                    RoomDetail mainBean = GsonTools.changeGsonToBean(result, RoomDetail.class);

                    if (mainBean.getReturnCode() == 1) {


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

                        // The zone name is split on "/": game 100 takes the third part and the
                        // others the second. Example: "A/B/C" gives "C" for game 100 and "B"
                        // otherwise; a name with too few parts leaves the old value.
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
                        // Game "0" uses the room's theme text as the marquee as it stands; other
                        // games rebuild it from the saved codes.
                        if (gameId.equals("0")) {
                            marqee2(modifyTheme);
                        } else {
                            getMarqueeData(1);

                        }


                        // Tags 1 and 6 stop after the fields and marquee are refreshed, so the
                        // room is not joined a second time.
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


                        EventBus.getDefault().post(TextUtils.isEmpty(gameId) ? 107 : Integer.parseInt(gameId), "refrshDbrowAbout");


                        // Finds the current user's row for seat sort, order count and position; if
                        // no row matches, position stays "0".
                        for (int i = 0; i < mainBean.getResult1().size(); i++) {//查找当前用户
                            if (mainBean.getResult1().get(i).getUserid() == Util.getUserId()) {
                                int powerlevel = mainBean.getResult1().get(i).getPowerlevel();
                                position = mainBean.getResult1().get(i).getSort() + "";
                                acceptCount = mainBean.getResult1().get(i).getAcceptcount() + "";
                                pos = mainBean.getResult1().get(i).getPosition() + "";
                            }
                        }

                        showView2();

                        // The voice room is joined only on this full path, after showView2 has
                        // made the layout visible.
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


        // Reads the popup's choices into the fields first; every value sent below comes from them.
        getChooseData();


        // A non-"0" zone is sent with a game label and "/" in front of its name; with zone "0",
        // zoneServerName keeps its previous value.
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

        if (TeamMode.equals("")){
            TeamMode="0";
        }

        if (tag == 0) {//创建房间

            // Create path; see creatRoom for how these arguments line up with its parameter names.
            creatRoom(roomName, zoneServerId, zoneServerName, segment2, LevelLimit, channel, token, TeamMode, rankCount, positions, Segment, require, 0);
        } else {//编辑房间


                // Edit path sends type 1, the room id as gameMode, roomName, 0, the zone id as
                // serverName, segment2, stamp, level limit, channel, token, rankCount, positions,
                // Segment, require and TeamMode, in the order ModifyChatRoom expects.
                ModifyChatRoom(1, Integer.parseInt(roomId), roomName, 0, zoneServerId, Integer.parseInt(segment2), "", stamp, Integer.parseInt(LevelLimit), channel, token, rankCount, positions, Segment, require, Integer.parseInt(TeamMode), 0);

        }
    }

    //关注或取消关注
    private void Focus(String type, String gameId, TextView focus) {
        // The parameter named gameId here is the target user's id. FocusNew sends five fields,
        // adding Channel "2" and SerialNo "0"; CancelFocus sends three.
        String url = "revision/" + type;

        String[] par = type.equals("FocusNew") ? new String[]{"UserID", "FocusUserID", "Channel", "SerialNo", "TimeStamp"} : new String[]{"UserID", "FocusUserID", "TimeStamp"};

        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(gameId);
        if (type.equals("FocusNew")) {
            value.add("2");
            value.add("0");
        }
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Bound until DESTROY, so a reply arriving after the screen closes is dropped.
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
                            // On success the popup's text view switches between followed and
                            // follow; the server message is shown as a toast whatever the return
                            // code.
                            if (basicsBean.getReturnCode() == 1) {
                                if (type.equals("FocusNew")) {
                                    focus.setTextColor(getResources().getColor(R.color.color_999));
                                    focus.setText("已关注");

                                } else {
                                    focus.setTextColor(getResources().getColor(R.color.blue9));
                                    focus.setText("关注");


                                }
                            }
                            ToastUtils.showShort(basicsBean.getMessage());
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
     * First step of the profile chain: user info, then IsUserFocus, then showUserInfoPop. isMicro
     * is 1 for the owner card, 2 for a seat tapped by type "1", 3 for a seat tapped by anyone
     * else.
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
        // The popup opens only on ReturnCode 1, with the follow flag taken from Result.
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
        // The popup shows "cancel password" when islock is 1; editing reopens room details with
        // tag 1, and the password row sets a password when islock is 0 and cancels it otherwise.
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_zd_setting, null);
        PopupWindow popupwindows = new PopupWindow(view);

        popupwindows.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindows.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindows.setFocusable(true);

        popupwindows.setAnimationStyle(R.style.doubleRowPopWinDow);
        popupwindows.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ImageView ivPass = view.findViewById(R.id.iv_pass);
        TextView tvPass = view.findViewById(R.id.tv_pass);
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
            ChatRoomDetail(1);

        });

        view.findViewById(R.id.ll_room_password).setOnClickListener(v -> {
            popupwindows.dismiss();
            if (islock == 0) {
                showPassWordPop();
            } else {
                cancelPass();

            }


        });
    }

    private void cancelPass() {
        // Only a toast reports success; the stamp is not refreshed here as it is after
        // ModifyChatRoom.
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

    private void ModifyChatRoom(int type, int gameMode, String title, int maxCount, String serverName, int segment, String GoodPos, long gradTime, int levelLimit, String zone, String token, int minScore, String avatar, String nickName, String createTime, int RoomStatus, int isCreateRoom) {
        // type 0 is the set-password path and only refreshes the stamp; any other type is an edit,
        // which also updates the title, tells the room through the presenter and reloads details
        // with tag 6.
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
                                roomTitle = title;
                                tvTitle.setText(title);
                                presenter.modifyRoomInfo(title);
                                DbRowRoomUtil.updateStamp(Integer.parseInt(gameId), roomId, channel, DoubleRowChatActivity2.this.token);
                                ToastUtils.showShort("修改房间信息成功");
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
        // Game ids 100, 107 and 156 each set their own label and empty text, and any other id uses
        // the last one.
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

        // With a null roleList neither branch runs, and the popup shows with its default layout.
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
        // No adapter, as with an empty list on first use, means no click handlers are attached.
        if (roleAdapter == null) {
            return;
        }
        // Picking a role sends it to the presenter and to the room as a type-3 message; the second
        // handler opens that role's order detail.
        roleAdapter.setItemClick(new MyClickListener<RoleData.Result>() {
            @Override
            public void onClick(RoleData.Result data, int flag) {
                LogUtil.e("组排发送角色:" + data.getNActor());
                presenter.sendJsName(data.getNActor());
                presenter.sendRoomTextMsg(data.getNActor(), 3);
                popupWindow.dismiss();
            }
        });
        roleAdapter.setItemClick2(new MyClickListener<RoleData.Result>() {
            @Override
            public void onClick(RoleData.Result data, int flag) {

                popupWindow.dismiss();
                LevelOrderDetail(data.getSerialNo());
            }
        });
    }

    private void showPermissionDialog() {
        // Confirm leaves the voice room, opens the main screen with the stored isPublish (-1 when
        // unset), notifies home of the game id, stops the separate room service and goes back.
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
        params.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(params);
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            int isPublish = SPHelper.getFixedInt(DoubleRowChatActivity2.this, "isPublish", -1);
            if (presenter != null) {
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
        // A successful reply replaces roleList before the popup reads it.
        Http.GetOrderActor(Integer.parseInt(gameId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排角色名:" + result);
                if (!TextUtils.isEmpty(result)) {
                    RoleData roleData = GsonTools.changeGsonToBean(result, RoleData.class);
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
        // A reply with any other return code still opens the popup with an empty list; an empty
        // body opens nothing.
        Http.friendsList(Integer.parseInt(gameId), PageIndex, PageSize, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排好友:" + result);
                if (!TextUtils.isEmpty(result)) {
                    FriendsData friendsData = GsonTools.changeGsonToBean(result, FriendsData.class);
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
        // Asks the presenter to reload room members; presenter.getList is read later, when invites
        // are sent.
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

        // The share link carries this room's fields; the QQ and WeChat icons send it through
        // MD5EnStr, and complete opens the share popup when the reply arrives.
        ct = "http://m.shareapp.example/#/double/row/chat?gameid=" + gameId + "&roomid=" + roomId + "&isfloat=0&type=" + "0" + "&stamp=" + stamp + "&title=" + title + "&goodpos=" + goodPos + "&server=" + modifyZoneName + "&userid=" + fzUserId + "&segment=" + modifySegment + "&level=" + modifyLevellimit + "&orders=" + acceptCount + "&pic=" + fzPic + "&isCreateRoom=false&wangYiRoomId=" + chatRoomId + "&islock=" + "" + "&teamMode=" + modifyMode;

        String finalCt = ct;
        view.findViewById(R.id.iv_qq).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            httpPresenters.MD5EnStr(finalCt);
            share = "qq";
        });
        view.findViewById(R.id.iv_wx).setOnClickListener(view1 -> {
            popupWindow.dismiss();
            httpPresenters.MD5EnStr(finalCt);
            share = "wx";
        });
        // A separate list that the item clicks toggle by position, so the adapter is refreshed
        // from it after each click.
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
                        friendsData2.get(flag).setCheck(false);
                    } else {
                        friendsData2.get(flag).setCheck(true);
                    }
                    // Counts the checked friends after each toggle: any checked turns the button
                    // into invite with the count, none turns it back into cancel.
                    int num = 0;
                    for (int i = 0; i < friendsData2.size(); i++) {
                        if (friendsData2.get(i).isCheck()) {
                            num += 1;
                        }
                    }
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
        // Replaces the handler set above. With the cancel label it only closes; otherwise it sends
        // invites and then closes.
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
                List<RoomDetail.Result1> list2 = presenter.getList();
                for (int i = 0; i < list2.size(); i++) {
                    owner.add(list2.get(i).getUserid());
                }
                LogUtil.e("组排邀请2:" + noticeUsers.toString());
                LogUtil.e("组排邀请3:" + owner.toString());
                //去除已在房间内的成员
                noticeUsers.removeAll(owner);
                LogUtil.e("组排邀请:" + noticeUsers.toString());
                for (int id : noticeUsers) {
                    SendMessageUtil.sendDoubleRowSysMessage(id + "", gameId, String.valueOf(roomId), RoomData.getStamp(), fzName, fzPic);
                }
                // Uids are joined with commas and no trailing comma, e.g. "a,b,c".
                for (int i = 0; i < list1.size(); i++) {
                    String uid = list1.get(i).getUid();
                    if (i != list1.size() - 1) {
                        stringBuffer.append(uid + ",");
                    } else {
                        stringBuffer.append(uid);
                    }
                }
                MailAdd(stringBuffer.toString());
                ToastUtils.showShort("邀请成功");
            }
            popupWindow.dismiss();
        });
    }

    private void MailAdd(String uid) {
        // Subject is the room title; body is the owner's nickname followed by the invite text.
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

    /**
     * 双排分享
     */
    private void showSharePop(){
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_share_double_row, null);
        PopupWindow petFeedPop = new PopupWindow(view);
        petFeedPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        petFeedPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        petFeedPop.setFocusable(true);
        petFeedPop.setAnimationStyle(R.style.doubleRowPopWinDow);
        petFeedPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        petFeedPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        petFeedPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView iv_share = view.findViewById(R.id.iv_share);
        // share is set by the QQ or WeChat icon in showFriendList before the link request, so the
        // popup shows the matching icon.
        if (share.equals("wx")){
            iv_share.setImageResource(R.mipmap.bt_double_wx);
        }else if (share.equals("qq")){
            iv_share.setImageResource(R.mipmap.bt_double_qq);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            petFeedPop.dismiss();
        });
        TextView tv_kl = view.findViewById(R.id.tv_kl);
        // The text built from the link is put on the clipboard as soon as the popup opens, before
        // any icon is tapped.
        String data1 = "邀请你加入代练通一起组排\t\n"+cordeUrl+"\t\n复制这条信息\t\n￥❀!❀"+cordeUrl.split("J/")[1]+"￥\t\n打开代练通即可查看";
        tv_kl.setText(data1);
        Util.setClipboard(DoubleRowChatActivity2.this,data1);
        Util util = Util.getInstance();
        view.findViewById(R.id.iv_share).setOnClickListener(view1 -> {
            // "wx" opens its app only after checking that it is installed; "qq" starts its app by
            // package name without a check.
            if (share.equals("wx")){
                if (Util.isWeixinAvilible(DoubleRowChatActivity2.this)){
                    Util.openExternalApp(DoubleRowChatActivity2.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                }else {
                    ToastUtils.showShort("请安装微信客户端");
                }
            }else if (share.equals("qq")){
                Util.startQQ("com.tencent.mobileqq",DoubleRowChatActivity2.this);
            }
        });
    }

    /**
     * 输入私密房间密码
     */
    private void showPassWordPop(){
        View view = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_dowble_pass, null);
        PopupWindow petFeedPop = new PopupWindow(view);
        petFeedPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        petFeedPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        petFeedPop.setFocusable(true);
        petFeedPop.setAnimationStyle(R.style.doubleRowPopWinDow);
        petFeedPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        petFeedPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        petFeedPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        EditText et1 = view.findViewById(R.id.et1);
        EditText et2 = view.findViewById(R.id.et2);
        EditText et3 = view.findViewById(R.id.et3);
        EditText et4 = view.findViewById(R.id.et4);
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> {
            petFeedPop.dismiss();
        });
        Button btOk = view.findViewById(R.id.bt_ok);
        // Each of the first three boxes moves focus to the next once it holds one character; the
        // last box has no watcher.
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()==1){
                    et2.requestFocus();
                }
            }
        });
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()==1){
                    et3.requestFocus();
                }
            }
        });
        et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()==1){
                    et4.requestFocus();
                }
            }
        });
        btOk.setOnClickListener(view1 -> {
            String data1 = et1.getText().toString().trim();
            String data2 = et2.getText().toString().trim();
            String data3 = et3.getText().toString().trim();
            String data4 = et4.getText().toString().trim();
            // All four boxes must be filled; the characters are joined and parsed as one number.
            // Example: 1, 2, 3, 4 gives "1234", sent as 1234.
            if (!TextUtils.isEmpty(data1)&&!TextUtils.isEmpty(data2)&&!TextUtils.isEmpty(data3)&&!TextUtils.isEmpty(data4)){
                pass = data1+data2+data3+data4;
                // The password goes in the maxCount slot of a type-0 call; the other slots carry
                // the room id, the shown title, the stamp, channel and token.
                ModifyChatRoom(0,Integer.parseInt(roomId),tvTitle.getText().toString(),Integer.parseInt(pass), "",
                        -1, "", stamp, -1, channel, token,0,"","", "",0,0);
                petFeedPop.dismiss();
            }else {
                ToastUtils.showShort("请输入四位数密码");
            }
        });
    }

    /**
     * q区微信区的数据初始化
     */
    private void common(){
        // Appends the three fixed zones with ids "0", "1" and "2", the first checked;
        // initCreatData gives it a new list first.
        ZoneData2 zoneData = new ZoneData2();
        ZoneData2 zoneData1 = new ZoneData2();
        ZoneData2 zoneData2 = new ZoneData2();
        zoneData.setZoneServerId("0");
        zoneData.setZoneServerName("不限");
        zoneData.setCheck(true);
        zoneData1.setZoneServerId("1");
        zoneData1.setZoneServerName("QQ区");
        zoneData2.setZoneServerId("2");
        zoneData2.setZoneServerName("微信区");
        serverList.add(zoneData);
        serverList.add(zoneData1);
        serverList.add(zoneData2);
    }

    /**
     * 数据转换
     */
    private void common2(){
        // Game 100 matches the saved zone by id text; the others treat the saved id as a list
        // index. Example: id "2" checks the third entry.
        for (int i = 0; i < serverList.size(); i++) {
            int index = Integer.parseInt(modifyZoneserverid);
            if (gameId.equals("100")){
                if (serverList.get(i).getZoneServerId().equals(modifyZoneserverid)){
                    serverList.get(i).setCheck(true);
                }else {
                    serverList.get(i).setCheck(false);
                }
            }else {
                if (i==index){
                    serverList.get(i).setCheck(true);
                }else {
                    serverList.get(i).setCheck(false);
                }
            }
        }
    }

    /**
     * 获取房间名称
     */
    private void getRoomName(){
        // Result1 becomes the default room name, and for non-zero games the create popup opens
        // with it.
        Http.ChatRoomSetting(Integer.parseInt(gameId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)){
                    try {
                        JSONObject object = new JSONObject(result);
                        roomeName2 = object.getString("Result1");
                        if (!gameId.equals("0")){
                            initCreatData(0);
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
     * 获取组排数据
     */
    private void chatRoomSettingMore(){
        // Requested by the popup's callback 1; the list it gets is handed to the popup already
        // showing.
        Http.ChatRoomSettingMore(Integer.parseInt(gameId), channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)){
                    RoomName roomName = GsonTools.changeGsonToBean(result, RoomName.class);
                    if (roomName.getReturnCode()==1){
                        List<RoomName.Result> list = roomName.getResult();
                        showRoomName(list);
                    }
                    LogUtil.e("组排房间名称list:"+result);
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

    private void getChooseData(){
        // The last checked zone wins.
        for (int i = 0; i < serverList.size(); i++) {
            if (serverList.get(i).isCheck()){
                zoneServerId = serverList.get(i).getZoneServerId();
                zoneName = serverList.get(i).getZoneServerName();
            }
        }
        // Mode is stored one-based: a check at index 1 gives TeamMode "2".
        if (modeDataList!=null&&modeDataList.size()>0){
            for (int i = 0; i < modeDataList.size(); i++) {
                if (modeDataList.get(i).isCheck()){
                    TeamMode = (i+1)+"";
                }
            }
        }
        // Seat count comes from the label's text, so only these four labels set it.
        for (int i = 0; i < peopleDataList.size(); i++) {
            if (peopleDataList.get(i).isCheck()){
                String name = peopleDataList.get(i).getName();
                switch (name) {
                    case "三排":
                        rankCount = 3;
                        break;
                    case "双排":
                        rankCount = 2;
                        break;
                    case "四排":
                        rankCount = 4;
                        break;
                    case "五排":
                        rankCount = 5;
                        break;
                }
            }
        }
        List<String> segmentList = new ArrayList<>();
        // Index 0 on its own gives "0"; other checked indexes are joined with "/", and segment2
        // keeps the last one. Example: checks at 2 and 5 give Segment "2/5" and segment2 "5";
        // checks at 0 and 3 give "3".
        for (int i = 0; i <segmentDataList.size() ; i++) {
            if (segmentDataList.get(i).isCheck()&&i==0){
                segment2 = "0";
                Segment = "0";
            }else if (segmentDataList.get(i).isCheck()){
                segmentList.add(i+"");
            }
        }
        if (segmentList.size()>0){
            StringBuilder sb = new StringBuilder();
            if (segmentList.size()==1){
                segment2 = segmentList.get(0);
                Segment = segmentList.get(0);
            }else {
                for (int i = 0; i < segmentList.size(); i++) {
                    if (i==0){
                        sb.append(segmentList.get(i));
                    }else {
                        sb.append("/");
                        sb.append(segmentList.get(i));
                    }
                }
                segment2 = segmentList.get(segmentList.size()-1);
                Segment = sb.toString();
            }
        }
        List<String> wayList = new ArrayList<>();
        if (wayDataList!=null&&wayDataList.size()>0){
            // Positions follow the same rule: index 0 gives "0", others are joined with "/".
            for (int i = 0; i < wayDataList.size(); i++) {
                if (wayDataList.get(i).isCheck()&&i==0){
                    positions = "0";
                }else if (wayDataList.get(i).isCheck()){
                    wayList.add(i+"");
                }
            }
        }
        if (wayList.size()>0){
            StringBuilder sb = new StringBuilder();
            if (wayList.size()==1){
                positions = wayList.get(0);
            }
            for (int i = 0; i < wayList.size(); i++) {
                if (i==0){
                    sb.append(wayList.get(i));
                }else {
                    sb.append("/");
                    sb.append(wayList.get(i));
                }
            }
            positions = sb.toString();
        }
        List<String> requestList = new ArrayList<>();
        // Requirement indexes are collected like segments; with nothing checked, require keeps its
        // previous value.
        for (int i = 0; i < askDataList.size(); i++) {
            if (askDataList.get(i).isCheck()&&i==0){
                require ="0";
            }else if (askDataList.get(i).isCheck()){
                requestList.add(i+"");
            }
        }
        if ("107".equals(gameId)){
            if (requestList.size()>0){
                StringBuilder sb = new StringBuilder();
                if (requestList.size()==1){
                    require = requestList.get(0);
                }
                for (int i = 0; i < requestList.size(); i++) {
                    if (i==0){
                        sb.append(requestList.get(i));
                    }else{
                        sb.append("/");
                        sb.append(requestList.get(i));
                    }
                }
                require = sb.toString();
            }
        }else {
            if (requestList.size()>0){
                StringBuilder sb = new StringBuilder();
                if (requestList.size()==1){
                    require = requestList.get(0);
                }
                for (int i = 0; i < requestList.size(); i++) {
                    if (i==0){
                        sb.append(requestList.get(i));
                    }else if (i==6){
                        sb.append("/");
                        sb.append(7);
                    }else {
                        sb.append("/");
                        sb.append(requestList.get(i));
                    }
                }
                require = sb.toString();
            }
        }
        // Only a non-empty requirement list changes LevelLimit. Example: indexes 2 and 3 give "2",
        // 3 alone gives "3", 4 alone gives "0".
        if (requestList.size()>0){
            if (requestList.contains("2")&&requestList.contains("3")){
                LevelLimit  = "2";
            }else if (requestList.contains("2")){
                LevelLimit  = "2";
            }else if (requestList.contains("3")){
                LevelLimit  = "3";
            }else {
                LevelLimit  = "0";
            }
        }
        LogUtil.e("组排筛选:"+require);
    }

    /**
     * type 0 creates and type 1 edits. Callback codes: 0 close, 1 load more names, 3 and 11
     * confirm with a name, 4 to 10 swap in the popup's edited lists.
     */
    private void showSettingPopWindow2(int type) {
        if (type==0) {
            hideView();
            isPopBack = false;
        }
        chartShowSettingNewPop = ChartShowSettingNewPop.create(roomeName2, type, gameId).setServerList(serverList)
                .setWayDataList(wayDataList).setPeopleDataList(peopleDataList)
                .setSegmentList(segmentList).setSegmentList1(segmentList).setSegmentDataList(segmentDataList)
                .setModeDataList(modeDataList)
                .setAskDataList(askDataList)
                .setmChooseListener((name, index, data1,data2,type1) -> {
                    if (type1==0){
                        // Closing a create popup refreshes listeners, opens the room list tagged
                        // 11 and goes back; closing an edit popup changes nothing here.
                        isPopBack = true;
                        if (type==0){
                            EventBus.getDefault().post(TextUtils.isEmpty(gameId) ?107:Integer.parseInt(gameId),"refrshDbrowAbout");
                            startActivity(new Intent(DoubleRowChatActivity2.this, NewDoubleRowActivity.class).putExtra("gameId",gameId).putExtra("tag",11));
                            onBackPressed();

                    }
                    }
                    if (type1==1){
                        chatRoomSettingMore();
                    }else if (type1==3){
                        // Confirm with a name creates the room when type is 0 and edits it when
                        // type is 1.
                        roomName = name;
                        if (type == 0) {
                            isPopBack = true;
                            creatRoomData(0);
                        } else {
                            creatRoomData(1);
                        }
                    }else if (type1==11){
                        roomName = name;
                        creatRoomData(0);
                    }else if (type1==4){
                        serverList = data1;
                    }else if (type1==5){
                        modeDataList = data2;
                    }else if (type1==7){
                        peopleDataList = data2;
                    }else if (type1==8){
                        segmentDataList = data2;
                    }else if (type1==9){
                        wayDataList = data2;
                    }else if (type1==10){
                        askDataList = data2;
                    }else if (type1==6){
                        segmentDataList = data2;
                    }
                });
        chartShowSettingNewPop.show(getSupportFragmentManager(), "");
    }

    /**
     * 按模式填充段位数据，第一项默认选中
     * @param type 0 使用 segmentList，其他使用 segmentList1
     */
    private void changeMode(int type){
        // Appends one entry per label with the first entry checked; the list is not cleared first,
        // and the segment adapter is notified at the end.
        if (type==0){
            for (int i = 0; i <segmentList.size() ; i++) {
                DoubleData doubleData = new DoubleData();
                if (i==0){
                    doubleData.setName(segmentList.get(i));
                    doubleData.setCheck(true);
                }else {
                    doubleData.setName(segmentList.get(i));
                    doubleData.setCheck(false);
                }
                segmentDataList.add(doubleData);
            }
        }else {
            for (int i = 0; i <segmentList1.size() ; i++) {
                DoubleData doubleData = new DoubleData();
                if (i==0){
                    doubleData.setName(segmentList1.get(i));
                    doubleData.setCheck(true);
                }else {
                    doubleData.setName(segmentList1.get(i));
                    doubleData.setCheck(false);
                }
                segmentDataList.add(doubleData);
            }
        }
        segmentAdapter.notifyDataSetChanged();
    }

    private void common3(int type) {
        // Editing game 156 uses segmentList when modifyMode is 1 and segmentList1 otherwise; every
        // other case uses segmentList.
        if (type == 1) {
            if (gameId.equals("156")) {
                if (modifyMode - 1 == 0) {
                    for (int i = 0; i < segmentList.size(); i++) {
                        DoubleData doubleData = new DoubleData();
                        if (i == 0) {
                            doubleData.setName(segmentList.get(i));
                            doubleData.setCheck(true);
                        } else {
                            doubleData.setName(segmentList.get(i));
                            doubleData.setCheck(false);
                        }
                        segmentDataList.add(doubleData);
                    }
                } else {
                    for (int i = 0; i < segmentList1.size(); i++) {
                        DoubleData doubleData = new DoubleData();
                        if (i == 0) {
                            doubleData.setName(segmentList1.get(i));
                            doubleData.setCheck(true);
                        } else {
                            doubleData.setName(segmentList1.get(i));
                            doubleData.setCheck(false);
                        }
                        segmentDataList.add(doubleData);
                    }
                }
            } else {
                for (int i = 0; i < segmentList.size(); i++) {
                    DoubleData doubleData = new DoubleData();
                    if (i == 0) {
                        doubleData.setName(segmentList.get(i));
                        doubleData.setCheck(true);
                    } else {
                        doubleData.setName(segmentList.get(i));
                        doubleData.setCheck(false);
                    }
                    segmentDataList.add(doubleData);
                }
            }

        } else {
            for (int i = 0; i < segmentList.size(); i++) {
                DoubleData doubleData = new DoubleData();
                if (i == 0) {
                    doubleData.setName(segmentList.get(i));
                    doubleData.setCheck(true);
                } else {
                    doubleData.setName(segmentList.get(i));
                    doubleData.setCheck(false);
                }
                segmentDataList.add(doubleData);
            }
        }

        // Each list gets one entry per label with the first checked; mode, way and ask are skipped
        // when their labels are null or empty, people is not.
        if (modeList != null && modeList.size() > 0) {
            for (int i = 0; i < modeList.size(); i++) {
                DoubleData doubleData = new DoubleData();
                if (i == 0) {
                    doubleData.setName(modeList.get(i));
                    doubleData.setCheck(true);
                } else {
                    doubleData.setName(modeList.get(i));
                    doubleData.setCheck(false);
                }
                modeDataList.add(doubleData);
            }

        }


        for (int i = 0; i < peopleList.size(); i++) {
            DoubleData doubleData = new DoubleData();
            if (i == 0) {
                doubleData.setName(peopleList.get(i));
                doubleData.setCheck(true);
            } else {
                doubleData.setName(peopleList.get(i));
                doubleData.setCheck(false);
            }
            peopleDataList.add(doubleData);
        }

        if (wayList != null && wayList.size() > 0) {
            for (int i = 0; i < wayList.size(); i++) {
                DoubleData doubleData = new DoubleData();
                if (i == 0) {
                    doubleData.setName(wayList.get(i));
                    doubleData.setCheck(true);
                } else {
                    doubleData.setName(wayList.get(i));
                    doubleData.setCheck(false);
                }
                wayDataList.add(doubleData);
            }
        }

        if (askList != null && askList.size() > 0) {
            for (int i = 0; i < askList.size(); i++) {
                DoubleData doubleData = new DoubleData();
                if (i == 0) {
                    doubleData.setName(askList.get(i));
                    doubleData.setCheck(true);
                } else {
                    doubleData.setName(askList.get(i));
                    doubleData.setCheck(false);
                }
                askDataList.add(doubleData);
            }
        }

    }

    private void initCreatData(int type) {


        // All selection lists are new here, so the common helpers and common3 can append without
        // old entries mixing in.
        serverList = new ArrayList<>();

        wayDataList = new ArrayList<>();
        peopleDataList = new ArrayList<>();
        segmentDataList = new ArrayList<>();

        modeDataList = new ArrayList<>();
        askDataList = new ArrayList<>();

        // Game 100 gets no fixed zones here; getZone2 loads its zones from the server instead.
        if (type == 0) {
            if (!"100".equals(gameId)) {
                common();
            }
        } else {
            if (!"100".equals(gameId)) {
                common();
                common2();
            }
        }

        // Label sets per game id; any id not listed keeps the labels from an earlier call.
        switch (gameId) {
            case "107":
                segmentList = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "最强王者", "无双王者", "荣耀王者", "传奇王者");

                peopleList = Arrays.asList("双排", "三排", "五排");
                wayList = Arrays.asList("不限", "发育路", "对抗路", "中路", "打野", "游走");
                askList = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "养猪-速推流", "心态稳素质局", "历史国服来");


                break;
            case "100":
                segmentList = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "超凡大师", "傲视宗师", "最强王者");
                modeList = Arrays.asList("单双排", "灵活组排");
                peopleList = Arrays.asList("双排", "三排", "五排");
                wayList = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");
                askList = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");

                break;
            case "124":
                segmentList = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "星钻", "皇冠", "王牌", "战神");

                peopleList = Arrays.asList("双排", "四排");
                askList = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");


                break;
            case "156":
                segmentList = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石","大师");

                segmentList1 = Arrays.asList("不限","开拓者","挑战者","超越者","征服者","不灭者","传说");

                modeList = Arrays.asList("排位赛", "峡谷之巅");
                peopleList = Arrays.asList("双排", "三排", "五排");
                wayList = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");
                askList = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");

                break;
            default:

                break;
        }
        if (type == 0) {
            common3(0);

        } else {
            common3(1);
            // restore the previously chosen options; multiple indexes are joined with "/"
            if (modifySegments.contains("/")) {
                String[] c = modifySegments.split("/");
                // Each entry is first set false by non-matching codes and set true when one
                // matches, which ends that entry's scan. Example: "2/5" checks entries 2 and 5
                // only.
                for (int i = 0; i < segmentDataList.size(); i++) {
                    for (int y = 0; y < c.length; y++) {
                        if ((i + "").equals(c[y])) {
                            segmentDataList.get(i).setCheck(true);
                            break;
                        } else {
                            segmentDataList.get(i).setCheck(false);
                        }

                    }


                }
            } else {
                for (int i = 0; i < segmentDataList.size(); i++) {
                    // A single code checks just that index; "0" checks the first entry.
                    if (i == Integer.parseInt(modifySegments)) {
                        segmentDataList.get(i).setCheck(true);
                    } else {
                        segmentDataList.get(i).setCheck(false);
                    }
                }
            }

            if (modeDataList != null && modeDataList.size() > 0) {
                for (int i = 0; i < modeDataList.size(); i++) {
                    // Mode is one-based: modifyMode 2 checks index 1.
                    if (i == modifyMode - 1) {
                        modeDataList.get(i).setCheck(true);
                    } else {
                        modeDataList.get(i).setCheck(false);
                    }
                }
            }

            // People are matched by the digit character in the label; a rank count other than 2 to
            // 5 leaves every check as common3 set it.
            for (int i = 0; i < peopleDataList.size(); i++) {
                if (modifyRank == 2) {
                    if (peopleDataList.get(i).getName().contains("双")) {
                        peopleDataList.get(i).setCheck(true);
                    } else {
                        peopleDataList.get(i).setCheck(false);
                    }
                } else if (modifyRank == 3) {
                    if (peopleDataList.get(i).getName().contains("三")) {
                        peopleDataList.get(i).setCheck(true);
                    } else {
                        peopleDataList.get(i).setCheck(false);
                    }
                } else if (modifyRank == 4) {
                    if (peopleDataList.get(i).getName().contains("四")) {
                        peopleDataList.get(i).setCheck(true);
                    } else {
                        peopleDataList.get(i).setCheck(false);
                    }
                } else if (modifyRank == 5) {
                    if (peopleDataList.get(i).getName().contains("五")) {
                        peopleDataList.get(i).setCheck(true);
                    } else {
                        peopleDataList.get(i).setCheck(false);
                    }
                }

            }


            if (wayDataList != null && wayDataList.size() > 0) {
                // Positions are restored the same way as segments, from "/"-joined indexes or a
                // single index.
                if (modifyPositions.contains("/")) {
                    String[] b = modifyPositions.split("/");
                    for (int m = 0; m < wayDataList.size(); m++) {
                        for (int n = 0; n < b.length; n++) {
                            if ((m + "").equals(b[n])) {
                                wayDataList.get(m).setCheck(true);

                                break;
                            } else {
                                wayDataList.get(m).setCheck(false);

                            }
                        }
                    }
                } else {
                    for (int m = 0; m < wayDataList.size(); m++) {
                        if (m == Integer.parseInt(modifyPositions)) {
                            wayDataList.get(m).setCheck(true);
                        } else {
                            wayDataList.get(m).setCheck(false);

                        }

                    }
                }
            }

            // Requirements are restored the same way, by index.
            if (modifuRequire.contains("/")) {
                String[] c = modifuRequire.split("/");
                for (int i = 0; i < askDataList.size(); i++) {
                    for (int y = 0; y < c.length; y++) {
                        if ((i + "").equals(c[y])) {
                            askDataList.get(i).setCheck(true);
                            break;
                        } else {

                            askDataList.get(i).setCheck(false);
                        }
                    }
                }
            } else {
                for (int i = 0; i < askDataList.size(); i++) {
                    if (i == Integer.parseInt(modifuRequire)) {
                        askDataList.get(i).setCheck(true);
                    } else {
                        askDataList.get(i).setCheck(false);
                    }

                }
            }


        }

        // Game 100 has to wait for its zones, so getZone2 opens the popup; the others open it now.
        if (gameId.equals("100")) {
            getZone2(100, type, 2);
        } else {
            showSettingPopWindow2(type);
        }


    }

    private void getZone2(int gameID, int type, int type2) {
        // onCache returns false, so a cached copy is not used and only the network reply counts.
        Http.GetHttpDL3(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                if (!s.equals("")) {
                    List<GameDeviceData> list = null;
                    try {
                        list = GsonTools.fromJsonArray(s, GameDeviceData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (list != null) {
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Only the entry for this game is used; the break after it stops
                                // the scan.
                                if (list.get(i).getGameID() == gameID) {
                                    if (list.get(i).getZoneList() != null) {
                                        List<GameDeviceData.ZoneListBean2> zoneListBeans = list.get(i).getZoneList();
                                        if (zoneListBeans.size() > 0) {
                                            // The unlimited zone comes first, with id "0", and is
                                            // checked.
                                            ZoneData2 f = new ZoneData2();
                                            f.setZoneServerId("0");
                                            f.setZoneServerName("不限");
                                            f.setCheck(true);
                                            serverList.add(f);
                                            for (int m = 0; m < zoneListBeans.size(); m++) {
                                                // Servers are added zone by zone until a zone named
                                                // "其它", which ends the loop; zones after it are not
                                                // added.
                                                if (zoneListBeans.get(m).getZoneName().equals("其它")) {

                                                    break;
                                                } else {
                                                    for (int n = 0; n < zoneListBeans.get(m).getServerList().size(); n++) {
                                                        ZoneData2 data = new ZoneData2();
                                                        String name = zoneListBeans.get(m).getServerList().get(n).getServerName();

                                                        data.setZoneServerId(zoneListBeans.get(m).getServerList().get(n).getServerID() + "");
                                                        data.setZoneServerName(name);
                                                        serverList.add(data);
                                                    }
                                                }

                                            }

                                            // Mode 2 only builds the marquee and returns; mode 1
                                            // restores the saved zone check; any other mode checks
                                            // the first zone. type2 2 then opens the settings
                                            // popup.
                                            if (type == 2) {

                                                // A saved id of "0" is 不限, which the marquee leaves out: marZone
                                                // is cleared and the rest of the marquee is built as for any zone.
                                                if (modifyZoneserverid.equals("0")) {

                                                    marZone = "";
                                                } else {
                                                    for (int j = 0; j < serverList.size(); j++) {
                                                        // Every match is kept, so the last server with the
                                                        // saved id gives the zone name.
                                                        if (modifyZoneserverid.equals(serverList.get(j).getZoneServerId())) {
                                                            marZone = serverList.get(j).getZoneServerName();

                                                        }

                                                    }
                                                }
                                                // Parts are joined with "、", then cleaned. Example:
                                                // zone "X" and people "双排" give "X、双排、", which
                                                // splits into two parts, and the separators turn
                                                // into spaces, are trimmed, and turn back to give
                                                // "X、双排".
                                                StringBuilder stringBuilder = new StringBuilder();
                                                if (!TextUtils.isEmpty(marZone))
                                                    stringBuilder.append(marZone + "、");
                                                if (!TextUtils.isEmpty(marMode)) {
                                                    stringBuilder.append(marMode + "、");
                                                }
                                                if (!TextUtils.isEmpty(marPeople)) {
                                                    stringBuilder.append(marPeople + "、");
                                                }
                                                if (!TextUtils.isEmpty(marsegment)) {
                                                    stringBuilder.append(marsegment + "、");
                                                }
                                                if (!TextUtils.isEmpty(marAsk)) {
                                                    stringBuilder.append(marAsk + "、");
                                                }
                                                if (!TextUtils.isEmpty(marWay)) {
                                                    stringBuilder.append(marWay);
                                                }
                                                String sb = stringBuilder.toString();
                                                String[] split = sb.split("、");
                                                if (split.length == 1) {
                                                    marquee = split[0].replace("、", "");
                                                } else if (split.length == 0) {
                                                    marquee = sb;
                                                } else {
                                                    marquee = sb.replace("、", " ").trim().replace(" ", "、");
                                                }
                                                if (DoubleRowChatActivity2.this.type.equals("1")) {
                                                    rlZm.setVisibility(View.VISIBLE);
                                                    tv_scrollView.setText(marquee);
                                                } else {
                                                    rlZm.setVisibility(View.VISIBLE);
                                                    tv_scrollView.setText("房主想找 : " + marquee);
                                                }


                                                // The creator also sends the marquee to the room as
                                                // a type-2 message.
                                                if (DoubleRowChatActivity2.this.type.equals("1") && presenter != null)
                                                    presenter.sendRoomTextMsg(marquee, 2);
                                                return;

                                            } else if (type == 1) {
                                                common2();
                                            } else {
                                                for (int j = 0; j < serverList.size(); j++) {
                                                    if (j == 0) {
                                                        serverList.get(j).setCheck(true);
                                                    } else {
                                                        serverList.get(j).setCheck(false);
                                                    }
                                                }

                                            }
                                            if (type2 == 2)
                                                showSettingPopWindow2(type);

                                        }

                                    }
                                    break;
                                }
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

    // Builds the marquee text from the selected zone, mode, rank, segments, requirements and positions
    private void getMarqueeData(int gameId) {
        // Switches on the gameId field; the int parameter with the same name is not read.
        switch (this.gameId) {
            case "156":
                zoneList2 = Arrays.asList("不限", "QQ区", "微信区");
                segmentList2 = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石", "大师");
                segmentList3 = Arrays.asList("不限", "开拓者", "挑战者", "超越者", "征服者", "不灭者", "传说");
                modeList2 = Arrays.asList("排位赛", "峡谷之巅");
                peopleList2 = Arrays.asList("双排", "三排", "五排");
                wayList2 = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");
                askList2 = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");
                break;
            case "107":
                zoneList2 = Arrays.asList("不限", "QQ区", "微信区");
                segmentList2 = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "钻石", "星耀", "最强王者","无双王者","荣耀王者","传奇王者");
                peopleList2 = Arrays.asList("双排", "三排", "五排");
                wayList2 = Arrays.asList("不限", "发育路", "对抗路", "中路", "打野", "游走");
                askList2 = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞","养猪-速推流","心态稳素质局","历史国服来");
                break;
            case "124":
                zoneList2 = Arrays.asList("不限", "QQ区", "微信区");
                segmentList2 = Arrays.asList("不限", "青铜", "白银", "黄金", "铂金", "星钻", "皇冠", "王牌", "战神");
                peopleList2 = Arrays.asList("双排", "四排");
                askList2 = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");
                break;
            case "100":
                segmentList2 = Arrays.asList("不限", "黑铁", "青铜", "白银", "黄金", "铂金", "翡翠", "钻石","超凡大师", "傲视宗师", "最强王者");
                modeList2 = Arrays.asList("单双排", "灵活组排");
                peopleList2 = Arrays.asList("双排", "三排", "五排");
                wayList2 = Arrays.asList("不限", "射手", "上单", "中单", "打野", "辅助");
                askList2 = Arrays.asList("不限", "社恐不开麦", "中高级代练来", "高级代练来", "带你飞", "求带飞", "心态稳素质局");
                break;
        }
        // Outside game 100 the zone name is the saved id used as an index into the three-name
        // list; game 100 gets its name from getZone2.
        if (!this.gameId.equals("100")) {
            if (modifyZoneserverid.equals("0")) {
                marZone = "";
            } else {
                for (int i = 0; i < zoneList2.size(); i++) {
                    if (Integer.parseInt(modifyZoneserverid) == i) {
                        marZone = zoneList2.get(i);
                    }
                }
            }
        }

        // An empty segment code stops here, so the marquee keeps its previous text.
        if (TextUtils.isEmpty(modifySegments)) {
            return;
        } else {
            if (this.gameId.equals("156")) {
                // Game 156 reads segments from segmentList2 in mode 1 and from segmentList3
                // otherwise. Example: "2/5" turns into two labels joined with "/".
                if (modifyMode==1) {
                    if (modifySegments.contains("/")) {
                        StringBuilder builder = new StringBuilder();
                        String[] str2 = modifySegments.split("/");
                        for (int i = 0; i < segmentList2.size(); i++) {
                            for (int j = 0; j < str2.length; j++) {
                                if (i == Integer.parseInt(str2[j])) {
                                    builder.append(segmentList2.get(i) + " ");
                                }
                            }
                        }
                        marsegment = builder.toString().trim().replace(" ", "/");
                    } else {
                        // Segment "0" means unlimited and leaves the segment part empty.
                        if (modifySegments.equals("0")) {
                            marsegment = "";
                        } else {
                            for (int i = 0; i < segmentList2.size(); i++) {
                                if (i == Integer.parseInt(modifySegments)) {
                                    marsegment = segmentList2.get(i);
                                }
                            }
                        }
                    }
                }else {
                    if (modifySegments.contains("/")) {
                        StringBuilder builder = new StringBuilder();
                        String[] str2 = modifySegments.split("/");
                        for (int i = 0; i < segmentList3.size(); i++) {
                            for (int j = 0; j < str2.length; j++) {
                                if (i == Integer.parseInt(str2[j])) {
                                    builder.append(segmentList3.get(i) + " ");
                                }
                            }
                        }
                        marsegment = builder.toString().trim().replace(" ", "/");
                    } else {
                        if (modifySegments.equals("0")) {
                            marsegment = "";
                        } else {
                            for (int i = 0; i < segmentList3.size(); i++) {
                                if (i == Integer.parseInt(modifySegments)) {
                                    marsegment = segmentList3.get(i);
                                }
                            }
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(modifySegments)) {
                    if (modifySegments.contains("/")) {
                        StringBuilder builder = new StringBuilder();
                        String[] str2 = modifySegments.split("/");
                        for (int i = 0; i < segmentList2.size(); i++) {
                            for (int j = 0; j < str2.length; j++) {
                                if (i == Integer.parseInt(str2[j])) {
                                    builder.append(segmentList2.get(i) + " ");
                                }
                            }
                        }
                        marsegment = builder.toString().trim().replace(" ", "/");
                    } else {
                        if (modifySegments.equals("0")) {
                            marsegment = "";
                        } else {
                            for (int i = 0; i < segmentList2.size(); i++) {
                                if (i == Integer.parseInt(modifySegments)) {
                                    marsegment = segmentList2.get(i);
                                }
                            }
                        }
                    }

                }
            }

        }
        if (this.gameId.equals("100")||this.gameId.equals("156")) {
            for (int i = 0; i < modeList2.size(); i++) {
                // The mode code is one-based against the list: modifyMode 1 selects index 0.
                if (modifyMode - 1 == i) {
                    marMode = modeList2.get(i);
                }
            }
        }
        // Game 124 has no position row, so its marWay is not built.
        if(!this.gameId.equals("124")) {
            if (!TextUtils.isEmpty(modifyPositions)) {
                if (modifyPositions.contains("/")) {
                    StringBuilder builder = new StringBuilder();
                    String str = modifyPositions;
                    String[] str2 = str.split("/");
                    for (int i = 0; i < wayList2.size(); i++) {
                        for (int j = 0; j < str2.length; j++) {
                            if (i == Integer.parseInt(str2[j])) {
                                builder.append(wayList2.get(i) + " ");
                            }
                        }
                    }
                    marWay = builder.toString().trim().replace(" ", "/");
                } else {
                    if (modifyPositions.equals("0")) {
                        marWay = "";
                    } else {
                        for (int i = 0; i < wayList2.size(); i++) {
                            if (i == Integer.parseInt(modifyPositions)) {
                                marWay = wayList2.get(i);
                            }
                        }
                    }
                }

            }
        }

        // Rank counts 2 to 5 give the matching people label; any other count keeps the previous
        // one.
        if (modifyRank == 2) {
            marPeople = "双排";
        } else if (modifyRank == 3) {
            marPeople = "三排";
        }else if (modifyRank == 4) {
            marPeople = "四排";
        } else if (modifyRank == 5) {
            marPeople = "五排";
        }

        if (modifuRequire.contains("/")) {
            // Game 107 reads every code as a direct index into its nine-entry list.
            if (this.gameId.equals("107")) {
                StringBuilder builder = new StringBuilder();
                String str = modifuRequire;
                String[] str2 = str.split("/");

                for (int i = 0; i < askList2.size(); i++) {
                    for (int j = 0; j < str2.length; j++) {
                        if (i == Integer.parseInt(str2[j])) {
                            builder.append(askList2.get(i) + " ");
                        }
                    }
                }
                marAsk = builder.toString().trim().replace(" ", "/");
            } else {
                StringBuilder builder = new StringBuilder();
                String str = modifuRequire;
                String[] str2 = str.split("/");

                for (int i = 0; i < askList2.size(); i++) {
                    for (int j = 0; j < str2.length; j++) {
                        // Outside game 107 the code 7 maps to "心态稳素质局". That label sits at index 7
                        // only in the 107 list, while the other lists have seven entries, ending
                        // at index 6; it is added once, at that last index, so it keeps the
                        // list's order.
                        if (Integer.parseInt(str2[j])==7) {
                            if (i == askList2.size() - 1) {
                                builder.append("心态稳素质局 ");
                            }
                        } else {
                            if (i == Integer.parseInt(str2[j])) {
                                builder.append(askList2.get(i) + " ");
                            }
                        }
                    }
                }
                marAsk = builder.toString().trim().replace(" ", "/");
            }

        } else {
            if (this.gameId.equals("107")) {
                if (modifuRequire.equals("0")) {
                    marAsk = "";
                } else {
                    for (int i = 0; i < askList2.size(); i++) {
                        if (i == Integer.parseInt(modifuRequire)) {
                            marAsk = askList2.get(i);
                        }
                    }
                }
            } else {
                if (modifuRequire.equals("0")) {
                    marAsk = "";
                } else {
                    for (int i = 0; i < askList2.size(); i++) {
                        // A single code 7 outside game 107 gives that label directly; code "0"
                        // gives an empty part.
                        if (Integer.parseInt(modifuRequire)==7) {
                            marAsk = "心态稳素质局";
                        }else {
                            if (i == Integer.parseInt(modifuRequire)) {
                                marAsk = askList2.get(i);
                            }
                        }

                    }
                }
            }
        }

        // Game 100 finishes in getZone2 with mode 2, once its zone names have loaded; the others
        // build the marquee here with the same joining rules.
        if (this.gameId.equals("100")) {
            getZone2(100, 2, 1);
        }else {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(marZone)) {
                builder.append(marZone + "、");
            }
            if (!TextUtils.isEmpty(marMode)) {
                builder.append(marMode + "、");
            }
            if (!TextUtils.isEmpty(marPeople)) {
                builder.append(marPeople + "、");
            }
            if (!TextUtils.isEmpty(marsegment)) {
                builder.append(marsegment + "、");
            }
            if (!TextUtils.isEmpty(marAsk)) {
                builder.append(marAsk + "、");
            }
            if (!TextUtils.isEmpty(marWay)) {
                builder.append(marWay);
            }
            String strmarquee = builder.toString();
            String[] split = strmarquee.split("、");
            if (split.length == 1) {
                marquee = split[0].replace("、", "");
            } else if (split.length == 0) {
                marquee = strmarquee;
            } else {
                String replace = strmarquee.replace("、", " ");
                marquee = replace.trim().replace(" ", "、");
            }

            if (type.equals("1")) {
                rlZm.setVisibility(View.VISIBLE);
                tv_scrollView.setText(marquee);
            } else {
                rlZm.setVisibility(View.VISIBLE);
                tv_scrollView.setText("房主想找 : " + marquee);
            }
            if (type.equals("1")) {
                if (presenter != null) {
                    presenter.sendRoomTextMsg(marquee, 2);

                }
            }
        }
    }

    /**
     * Shows the given text without rebuilding it; visitors see it after a prefix.
     */
    public void marqee2(String str) {
        if (type.equals("1")) {
            rlZm.setVisibility(View.VISIBLE);
            tv_scrollView.setText(str);
        } else {
            rlZm.setVisibility(View.VISIBLE);
            tv_scrollView.setText("房主想找 : " + str);
        }
    }

    /**
     * Feeds extra names into the popup, which must already exist.
     */
    private void showRoomName(List<RoomName.Result> result) {
        chartShowSettingNewPop.showRoomName(result);
    }

    public void getMemberList(int i) {
        // With i 0 the members open the gift dialog; any other i refreshes people in the gift
        // dialog already open.
        Http.ChatRoomDetail(roomId, channel, token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RoomDetail roomDetail = GsonTools.changeGsonToBean(result, RoomDetail.class);
                if (roomDetail.getReturnCode() == 1) {
                    List<RoomDetail.Result1> list = roomDetail.getResult1();
                    if (i == 0) {
                        getGiftList(list);
                    } else {
                        setPeopleData(list);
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
     * 获得当前毫秒值
     */
    private long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    private void getGiftList(List<RoomDetail.Result1> list) {
        // Gift list type 1; the dialog gets the members, the gifts and giftTime, and reports back
        // to this activity.
        Http.getGiftList(1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("组排礼物:"+result);
                if (!TextUtils.isEmpty(result)) {
                    GiftData giftData = GsonTools.changeGsonToBean(result, GiftData.class);
                    giftList = giftData.getResult();
                    giftDialog = new GiftDialog();
                    giftDialog.create(0, list, giftList, giftTime, DoubleRowChatActivity2.this)
                            .show(getAppFragmentManager(), "");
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
     * Needs a gift dialog from getGiftList already made.
     */
    public void setPeopleData(List<RoomDetail.Result1> result) {
        giftDialog.refreshPeople(result);
    }

    @Subscriber(tag = "sendGift")
    private void sendGift(GiftSendData giftSendData) {
        try {
            // The SVGA player is made on first use, inside rl_svga.
            if (svgaDialog == null) {
                svgaDialog = SvgaPlayer.create(this,rl_svga);
            }
            int giftId = giftSendData.getGiftId();
            String giftSvg = giftSendData.getGiftSvg();
            String acceptName = giftSendData.getAcceptName();//多个接收者以逗号分隔
            int giftNum = giftSendData.getGiftNum();
            String nickName = giftSendData.getSendUserName();
            String giftName = giftSendData.getGiftName();
            // Gift type 2 restarts the gift wait in memory.
            if (giftSendData.getGiftType()==2){
                giftTime=getCurrentTimeInMillis();
            }
            svgaDialog.put(giftId+"",giftSvg);
            // Spaces are removed from both names before the message is built.
            acceptName=acceptName.replaceAll(" ","");
            nickName = nickName.replaceAll(" ","");
            DltGiveGiftMsg sendGiftMsg = new DltGiveGiftMsg();
            sendGiftMsg.setAcceptName(acceptName);
            sendGiftMsg.setGiftName(giftName);
            sendGiftMsg.setGiftNum(giftNum);
            sendGiftMsg.setSendName(nickName);
            sendGiftMsg.setSvgData(giftSvg);
            sendGiftMsg.setSvgId(giftId+"");
            // The gift goes to the room through the presenter; the local lines below are added
            // separately.
            presenter.senGiftMsg(sendGiftMsg);
            // One local line per receiver. Example: receivers "a,b" with 3 gifts add two lines,
            // one for a and one for b, each ending "x3".
            String[] nickNames = acceptName.split(",");
            if (nickNames.length==1){
                MessageData messageData = new MessageData();
                messageData.setFz(false);
                messageData.setType(5);
                messageData.setNickName("");
                if (giftNum==1) {
                    messageData.setContent(nickName + " 赠送 " + acceptName + " " + giftName);
                } else {
                    messageData.setContent(nickName + " 赠送 " + acceptName + " " + giftName + "x" + giftNum);
                }
                setMessageData(messageData);
            }else {
                for (String nickn:nickNames) {
                    MessageData messageData = new MessageData();
                    messageData.setFz(false);
                    messageData.setType(5);
                    messageData.setNickName("");
                    if (giftNum==1) {
                        messageData.setContent(nickName + " 赠送 " + nickn + " " + giftName);
                    } else {
                        messageData.setContent(nickName + " 赠送 " + nickn + " " + giftName + "x" + giftNum);
                    }
                    setMessageData(messageData);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Queues a gift animation by id in the shared player, made here on first use.
     */
    public void showGift(String giftId, String giftSvg){
        if (svgaDialog == null) {
            svgaDialog = SvgaPlayer.create(this,rl_svga);
        }
        svgaDialog.put(giftId+"",giftSvg);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void complete(String tag, String result) {
        // A successful link reply stores the URL and opens the share popup.
        if (tag.contains("MD5EnStr2")) {//获取分享链接成功
            BasicsBean resultBeans = GsonTools.changeGsonToBean(result, BasicsBean.class);
            if (resultBeans.getReturnCode()==1) {
                cordeUrl =  resultBeans.getMessage();
                showSharePop();
            }
        } else if (tag.equals("SelectUserTask")) {//签到任务
            // Reset first, so only a pending task of URL type 12 and action type 25 that lists
            // this game turns it on. Parame4 reads as "seconds|people|games". Example:
            // "300|3|107,156" gives a 300-second countdown at 3 people for games 107 and 156.
            showSignTime=false;
            UserTaskEt userTaskEt = GsonTools.changeGsonToBean(result,UserTaskEt.class);
            if (userTaskEt.getReturnCode()==1){
                List<UserTaskEt.ResultDTO> results = userTaskEt.getResult();
                for (int i = 0; i < results.size(); i++) {
                    if (results.get(i).getUrlType()==12){
                        if (results.get(i).getActionType()==25){
                            if (results.get(i).getStatus()==0){
                                String[] split = results.get(i).getParame4().split("\\|");
                                signTime=split[0];
                                siganPeopleNum=split[1];
                                String[] split1 = split[2].split(",");
                                for (String str:split1) {
                                    if (gameId.equals(str)){
                                        showSignTime=true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void error(String result) {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    public void VoiceAnimation(int num) {//说话动效展示
    }

    public void setRoomNo(String roomNo) {

    }

    public void reduceNum() {
    }

    public void reqmaiic() {

    }

    public void FzVoice(int num) {}

    /**
     * Returns this screen.
     */
    public DoubleRowChatActivity2 getView() {
        return this;
    }
}
