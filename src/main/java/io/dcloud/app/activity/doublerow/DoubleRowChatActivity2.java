package io.dcloud.app.activity.doublerow;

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

import io.dcloud.app.App.MyApplication;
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

@ContentView(R.layout.activity_double_row_chat2)
public class DoubleRowChatActivity2 extends BaseActivity implements InputTextMsgDialog.OnTextSendListener, ResultListener {

    @ViewInject(R.id.iv_setting)
    LinearLayout ivSetting;
    @ViewInject(R.id.iv_fz_head)
    CircleImageView icFzHead;
    @ViewInject(R.id.tv_fz_nick_name)
    TextView tvFzNickName;
    @ViewInject(R.id.tv_id)
    TextView tvId;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;

    @ViewInject(R.id.recy_user)
    RecyclerView recyUser;

    @ViewInject(R.id.rl_time2)
    RelativeLayout rl_time2;

    @ViewInject(R.id.rl_zm)
    RelativeLayout rlZm;
    @ViewInject(R.id.rl_1)
    RelativeLayout rl1;
    @ViewInject(R.id.ll_fz)
    LinearLayout llFz;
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
    @ViewInject(R.id.ll_js)
    LinearLayout ll_js;

    @ViewInject(R.id.view01)
    View view0;
    private TextView tvJs;
    private String token;
    private IntegralTaskPresenters taskPresenters;
    private IntegralHttpPresenters httpPresenters2;
    private List<GiftData.Result> giftList;
    private CompositeDisposable compositeDisposable;
    private HTTPPresenters httpPresenters;
    private String cordeUrl;
    @ViewInject(R.id.rl_svga)
    View rl_svga;
    private SVGAParser parser;
    private long stamp;
    private boolean showSignTime;
    private String signTime;
    private boolean isPopBack;
    private EditText etRoom;
    /**
     * Replaced in initView by the "isFloat" extra. "1" means the screen is entered from the
     * floating view.
     */
    private String isFloat = "0";
    private PermissionsUtil2 permissionsUtil;

    @Override
    protected void initView(Bundle bundle) {
        // The activity is registered only when the application implements DbRowMessage; otherwise
        // the registration is skipped.
        if (getApplication() instanceof DoubleRowMessageManage.DbRowMessage) {
            ((DoubleRowMessageManage.DbRowMessage) getApplication()).ActivityManagerAdd(this);
        }
        //调用接口获取房管身份
        chatRoomManager();
        EventBus.getDefault().register(this);
        ImmersionBar.setStatusBarView(this, view0);
        parser = new SVGAParser(this);
        taskPresenters = new IntegralTaskPresenters();
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new HTTPPresenters(compositeDisposable,this);
        httpPresenters2 = new IntegralHttpPresenters(this, compositeDisposable);
        selectUserTask();
        // These extras replace the field defaults and become null when absent. The null-tolerant
        // "1".equals(...) checks rely on that.
        isFloat = getIntent().getStringExtra("isFloat");
        type = getIntent().getStringExtra("type");
        LogUtil.e("组排进入type:" + type);
        // The settings button stays visible only for type "1".
        if (!"1".equals(type)) {
            showSetting(false);
        }
        gameId = getIntent().getStringExtra("gameId");
        roomId = getIntent().getStringExtra("roomId");
        LogUtil.e("组排房间id" + roomId);
        token = Util.getUserToken();
        channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
        // finish() only schedules closing, so on the "xiaomi" channel initView keeps running: the
        // room is never entered, but the giftTime block below still runs.
        if (channel.equals("xiaomi")){
            ToastUtils.showLong("功能正在维护中...");
            finish();
        } else {
            initChatRoom();
        }

        //等待倒计时的全局时间，存在则使用，不存在计算
        long g = SPHelper.getDefaultLong(this, "giftTime", 0);
        if (g!=0){
            giftTime=g;
        }else {
            giftTime =getCurrentTimeInMillis();
            SPHelper.putDefaultLong(this,"giftTime",giftTime);
        }


    }

    private String channel;

    /**
     * May return null when the activity was started without the "isFloat" extra.
     */
    public String getFloat() {
        return isFloat;
    }


    //显示实名认证弹框
    private void showRealNameDiglog() {
        MyDialogHint<Object> myDialogRedeem = new MyDialogHint<>();
        myDialogRedeem.create(1, -1, 2001, "尊敬的用户，您还未进行实名认证，无法进入房间哦!",
                "取消", "实名认证");
        myDialogRedeem.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int tag, Object data) {
                // Confirming opens real-name authentication but keeps this screen open. GameID
                // falls back to 107 when none is stored.
                startActivity(new Intent(DoubleRowChatActivity2.this, AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 7).putExtra("GameID", SPHelper.getDefaultInt(DoubleRowChatActivity2.this, "GAME_ID", 107)));
            }

            @Override
            public void dialogCancel(int tag, Object data) {
                // Cancelling leaves the room screen, because entry requires real-name status.
                finish();

            }
        });
        myDialogRedeem.show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    public void getUserInfoList() {
        Util.showDialog(getSupportFragmentManager());
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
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

            // xUtils calls onFinished after success, error or cancel, so the loading dialog is
            // always dismissed here. The response is handled here rather than in onSuccess for
            // that reason. On error or cancel, result is null or hasError is set, and nothing else
            // happens.
            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The room is entered only when "Result" is absent or null and
                        // HaveRealName is "1". A "Result" code other than the two login codes is
                        // ignored silently.
                        if (jsonObject.isNull("Result")) {
                            UserInfoListBean userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            if (userInfoListBean.getHaveRealName().equals("1")) {
                                initChatRoom2();
                            } else {
                                showRealNameDiglog();
                            }
                        } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT) {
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

    private void initChatRoom2() {
        // The service is bound before isjoinroom is set and before any room data is requested.
        bindService();
        isjoinroom=true;
        // Only type "1" entered fresh (not from the floating view) fetches the room name, after a
        // 300 ms delay. Every other path loads the details directly with ChatRoomDetail(2).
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

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //回调onBind()返回的IBinder对象
            binder = (DobleRowRoomService.MyBinder) service;
            LogUtil.e("组排服务启动");
            // The binder is kept for later calls. The floating view is dismissed as soon as this
            // screen is connected.
            binder.dismissFloating();
        }

        // Losing the service connection closes this screen as well.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            finish();
        }
    };



    private void initChatRoom() {
        //判断是否实名
        getUserInfoList();
    }

    protected DobleRowRoomService.MyBinder binder;
    private Intent intent;

    public void bindService() {
        //绑定服务
        intent = new Intent(this, DobleRowRoomService.class);
        // The static RoomData values are set before the service is started or bound. Keep this
        // order if the service reads them when it is created.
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
        // From API 26 a started service must be started with startForegroundService, and it must
        // then call startForeground within a few seconds or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // The service is both started and bound, so unbinding alone does not stop it.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Returns the same manager so the call can be used inline.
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
                            // Any positive Result counts as manager; zero or negative does not.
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

    private VoiceRoomPresenter2 presenter;


    /**
     * The room name is stored as RoomData position. operationType is always "1" on this path.
     */
    private void initRoom(String roomName, String doubleRoomId) {
        RoomData.setChatRoomId(doubleRoomId);
        RoomData.setPosition(roomName);
        operationType = "1";
        NERtcVoiceRoomImpl.setTag(1);
        presenter = new VoiceRoomPresenter2(this, gameId, doubleRoomId, operationType, type, roomName);
        presenter.GetMemberList2(0);
        // Resuming from the floating view loads members together with room info. A fresh entry
        // starts the regular requests instead.
        if ("1".equals(isFloat)) {
            presenter.GetMemberListAndInfo2();
        } else {
            presenter.startRequstData();
        }
        initInPut();
        // The owner-avatar tap does nothing for type "1", for rapid repeat taps, or for managers.
        // Otherwise it opens the member popup for fzUserId.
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
     * INVISIBLE keeps the hidden views' space, so the title bar and ll5 do not move when rl1 and
     * llFz disappear.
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
     * Same as showView, but it also sets the settings button from type: visible only for "1".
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
    private List<ZoneData2> serverList;

    private DoubleRowSettingAdapter adapter2;
    private DoubleRowSettingAdapter2 adapter3;
    private SegmentAdapter segmentAdapter;
    private List<DoubleData> segmentDataList;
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
    private List<String> modeList2;
    private List<String> wayList2;
    private List<String> peopleList2;
    private List<String> askList2;
    private String acceptCount;


    private ChartShowSettingNewPop chartShowSettingNewPop;

    private RoomUserAdapter adapter;
    private String canChooseArea;
    private CountDownTimer countDownTimer;
    private AlertDialog dialog;
    private List<DoubleRowFilterBean> doubleRowFilterBeanList;
    private List<DoubleRowFilterBean> doubleRowFilterBeanList2;
    private FriendsAdapter friendsAdapter;
    private List<FriendsData.Result> friendsData2;
    private String fzName;
    private String fzPic;
    private int fzUserId1;
    private GiftDialog giftDialog;
    private long giftTime;
    private String goodPos;
    private InputTextMsgDialog inputTextMsgDialog;
    private boolean isManager;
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
    private int modifyRank;
    private String modifyRommTitle;
    private int modifySegment;
    private String modifySegments;
    private String modifyTheme;
    private String modifyZoneserverid;
    private String modifyZoneservername;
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
    private RoomDetail.Result1 result1;
    private RoleAdapter roleAdapter;
    private List<RoleData.Result> roleList;
    private List<String> segmentList1;
    private List<String> segmentList2;
    private List<String> segmentList3;
    private String share;
    private String siganPeopleNum;
    private CountDownTimer signCountDownTimer;
    private int smallType;
    private float startX;
    private SvgaPlayer svgaDialog;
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
    private boolean type3;
    private PopupWindow window;
    private List<String> zoneList2;
    /**
     * PageIndex counts from 1. With PageSize 100, page 2 starts at item 101.
     */
    private int PageIndex = 1;
    private int PageSize = 100;
    private String roomId = "";
    private String operationType = "";
    private String type = "";
    private String pos = "";
    String fzPos = "";
    private List<MessageData> dataList = new ArrayList<>();
    private String role = "";
    private String serialNo = "";
    private String title = "";
    private String gameId = "";
    private String fzUserId = "";
    private long time2 = 0L;
    private String position = "0";
    private String zone = "";
    private String server = "";
    private String Segment = "";
    private String ZoneType = "";
    private String userId = "";
    private String zoneServerId = "0";
    private String zoneName = "";
    private String serverName = "";
    private String zoneServerName = "";
    private String id = "";
    private String wyToken = "";
    private String chatRoomId = "";
    private String roomName = "";
    private int modifyType = 0;
    private String modifyZoneName = "";
    private String roomeName2 = "";
    private String roomTitle = "";
    private String tvName2 = "";
    private int rankCount = 0;
    private String positions = "";
    private String require = "";
    private String segment2 = "";
    private String LevelLimit = "0";
    private String TeamMode = "";
    private String marsegment = "";
    private String marZone = "";
    private String marMode = "";
    private String marWay = "";
    private String marPeople = "";
    private String marAsk = "";
    private String marquee = "";
    private String wheatFrame = "";
    /**
     * Set to true once the service has been bound in initChatRoom2.
     */
    private boolean isjoinroom = false;

}
