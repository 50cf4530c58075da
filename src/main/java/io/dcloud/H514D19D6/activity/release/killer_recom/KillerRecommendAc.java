/*
 * Shows a game's ranked player list and a header list of recommended players. The user can filter
 * by zone, sort order, online state, a trainer toggle and a hero/position screen, and in batch
 * mode can select up to five players to receive an order. Games come from a cached JSON list, or
 * from the intent when the screen is opened with a game and a prior selection; that list drives
 * the tabs, the game picker and the zone filter. A reload requests StudioScoreList first, and its
 * result handler always goes on to request the paged ScoreList1. Both list adapters share one
 * count of selected players, one list of selected beans and two State objects holding selected
 * UIDs. On confirm, the joined UIDs go to AddMemberBatch; on success the selection is either
 * posted back over EventBus or passed on to SugPriceActivity.
 */
package io.dcloud.H514D19D6.activity.release.killer_recom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.fragment.BlankFragment;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.adapter.KillerRecommentListAdapter;
import io.dcloud.H514D19D6.activity.release.adapter.KillerScreenAdapter;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.fragment.entity.ScoreListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.DropAnim;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_killerrecomend)
public class KillerRecommendAc extends BaseActivity {
    @ViewInject(R.id.iv4)
    ImageView iv4;
    @ViewInject(R.id.iv_check)
    ImageView iv_check;
    @ViewInject(R.id.iv_batch_zhiding)
    ImageView iv_batch_zhiding;
    @ViewInject(R.id.line1)
    View line1;
    @ViewInject(R.id.line2)
    View line2;
    @ViewInject(R.id.lineview)
    View lineview;
    @ViewInject(R.id.rl_more_game)
    RelativeLayout rl_more_game;
    @ViewInject(R.id.txt_mobile_game)
    TextView txt_mobile_game;
    @ViewInject(R.id.txt_end_game)
    TextView txt_end_game;
    @ViewInject(R.id.txt_check_num)
    TextView txt_check_num;
    @ViewInject(R.id.ll1)
    LinearLayout ll1;
    @ViewInject(R.id.ll3)
    LinearLayout ll3;
    @ViewInject(R.id.ll4)
    LinearLayout ll4;
    @ViewInject(R.id.rl_screen1)
    RelativeLayout rl_screen1;
    @ViewInject(R.id.rl_screen2)
    RelativeLayout rl_screen2;
    @ViewInject(R.id.rl_screen3)
    RelativeLayout rl_screen3;
    @ViewInject(R.id.rl_screen_game)
    RelativeLayout rl_screen_game;
    @ViewInject(R.id.ll_dls)
    LinearLayout ll_dls;
    @ViewInject(R.id.iv_dls)
    ImageView iv_dls;
    /**
     * Main paged list. When the recommended header is attached, each adapter row index is one
     * higher than the index into list, which is why item refreshes add 1 while killRecList has
     * entries.
     */
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;//大神推荐
    @ViewInject(R.id.ll_screen)
    LinearLayout ll_screen;
    @ViewInject(R.id.layout_l)
    LinearLayout layout_l;
    @ViewInject(R.id.rl_batch_release)
    RelativeLayout rl_batch_release;
    @ViewInject(R.id.rl_check_details)
    RelativeLayout rl_check_details;
    @ViewInject(R.id.mask1)
    View mask1;
    @ViewInject(R.id.mask2)
    View mask2;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.sliding_tab)
    SlidingTabLayout sliding_tab;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Text inside the footer added by initFootView. It is made visible whenever no further page is
     * expected or a page came back empty.
     */
    private TextView tv_empty;
    @ViewInject(R.id.tv_state)
    TextView tv_state;
    @ViewInject(R.id.tv_area)
    TextView tv_area;
    @ViewInject(R.id.tv_score)
    TextView tv_score;
    @ViewInject(R.id.tv_screen)
    TextView tv_screen;//筛选
    @ViewInject(R.id.recyclerView_screen_area)
    RecyclerView recyclerView_screen_area;
    @ViewInject(R.id.recyclerView_screen2)
    RecyclerView recyclerView_screen2;
    @ViewInject(R.id.recyclerView_screen3)
    RecyclerView recyclerView_screen3;
    @ViewInject(R.id.recyclerView_game)
    RecyclerView recyclerView_game;
    private RecyclerView card_recyclerview;
    /**
     * state belongs to the main list and killeRecState to the header list; each carries a press
     * flag for batch mode and a list of selected UIDs. areaState, gameMoblieState, gameEndState,
     * state2 and state3 only record the highlighted row of their filter adapters.
     */
    private State state, killeRecState, areaState, gameEndState, gameMoblieState, state2, state3;
    private KillerRecommentListAdapter recommentAdapter, adapter;
    /**
     * killRecList holds the header rows, list the main rows. checkList is the selection passed in
     * through the intent and later the outgoing selection. checkbtList holds the KillerBean
     * objects selected in either list, in the order they were picked.
     */
    private List<KillerBean> killRecList;//推荐大神
    private List<KillerBean> list;
    private List<KillerBean> checkList;
    private List<KillerBean> checktopList;
    private List<KillerBean> checkbtList;
    /**
     * UID lists handed to killeRecState (listRecCheck) and state (listcheck). checkZhiDing
     * replaces both with new lists each time batch mode toggles, so any alias of the old lists
     * stops tracking the selection.
     */
    private List<String> listcheck, listRecCheck;// 要上传的UID
    private LinearLayoutManager gameLinearLayoutManager;
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;
    /**
     * PageIndex starts at 1 and RecordCount is the total taken from the server message. For
     * example, with RecordCount 45 and PageSize 20, page 1 (20 < 45) and page 2 (40 < 45) allow a
     * further load, but page 3 (60) does not.
     */
    private int PageIndex = 1, PageSize = 20, RecordCount = 0, GameID;

    /**
     * One flag per drop-down panel (game picker plus three filters). ScreentCheck keeps at most
     * one of them true and mirrors it in SceentType.
     */
    private boolean ShowGameWindow = false, ShowWindow1 = false, ShowWindow2 = false, ShowWindow3 = false;

    /**
     * NowCheckNum counts selected players across both lists. The click handlers and select-all
     * compare it with the literal 5, so it stays between 0 and 5.
     */
    private int MaxCheckNum = 5, NowCheckNum = 0;
    private String GameName = "";
    /**
     * Game IDs in tab order, filled by initTab from the same list as the tab titles, so
     * indexOf(GameID) yields the tab index for a game.
     */
    private ArrayList<Integer> GameIDlist;//只要游戏id
    private int PosGame;
    private List<String> heroList;
    private List<String> endlist, mobilelist, gameList;
    /**
     * A game's zone filter row is shown only if at least one of its zone or platform names appears
     * in this key list (see getAreaList).
     */
    private List<String> judeAreaKeyList;
    private String[] judeKeys = new String[]{"安卓", "苹果", "电信", "国服", "中国"};
    /**
     * Filled asynchronously by LevelOrderCountGame; the game popup opened from ll_more is shown
     * only once this is non-empty.
     */
    private List<LevelOrderCountGameBean> OrderCountGame;
    /**
     * Auto-replace setting sent with each order: 1 means on and 0 means off. It is loaded from and
     * saved to shared preferences in setListener.
     */
    int AutoAppoint = 1;

    /**
     * gameZoneServerList is the master game list in tab order. getGameList splits it: entries with
     * a non-empty PGList go to mobileGamelist, other entries with a non-empty ZoneList go to
     * endGamelist, and the matching name lists keep the same order, so a row index maps straight
     * to an entry.
     */
    private List<GameZoneServerListBean> gameZoneServerList;
    private List<GameZoneServerListBean> endGamelist;
    private List<GameZoneServerListBean> mobileGamelist;

    private KillerScreenAdapter areaAdapter;
    KillerScreenAdapter screenAdapter2;
    KillerScreenAdapter screenAdapter3;
    private KillerScreenAdapter gameAdapter;
    private View headView;
    private RelativeLayout rl_item;
    private ReleaseScreenPopup gameReleaseScreenPopup;
    /*
    是否从外部带入游戏和已选高手进入
    */
    private boolean external = false;
    /*
    是否已处理过外部带入的高手选中数据
     */
    private boolean LadeData = false;
    /*
    是否显示价格编辑框
    * */
    private boolean showPriceEditor = true;
    /**
     * Zone of the last header card opened; the header click handler sets it just before starting
     * the acceptance-code screen.
     */
    private String zone2 = "";
    /**
     * Still true until the first window-focus gain on a screen not opened with a game; it keeps
     * the cached game list from being loaded, and appended to the tabs and lists, more than once.
     */
    private boolean LoadView = true;
    /**
     * Which game category the picker shows: 1 for the PGList (mobile) games and 2 for the ZoneList
     * games. It also chooses which entry list a picker row index refers to.
     */
    private int checkGameType = 1;
    private List<String> areaList = new ArrayList<>();
    /**
     * Which panel is open: -1 for none, 0 for the game picker, and 1 to 3 for the filter panels.
     */
    private int SceentType = -1;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.switch_button)
    ImageView switch_button;

    /**
     * Unregisters from EventBus to balance the register in initView, so the closeKillerAc and
     * checkHero subscribers stop receiving events after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The steps run in a fixed order. The lists and State objects must exist before initRey and
     * ininHeadView hand them to the adapters, and setScreenList sets the default sort and online
     * filter before any list request is made.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        addSideslipClose = false;
        // Starts the request for per-game order counts early, because the game popup behind
        // ll_more opens only once that data has arrived.
        LevelOrderCountGame(1, false);
        initAllList();
        initState();
        initRey();
        ininHeadView();
        initScreentRcyList();
        setScreenList();//初始化筛选数据

        // When a GameID extra is present the screen opens in batch mode first. checkZhiDing
        // creates listcheck and listRecCheck, and the first list responses later add the matching
        // passed-in players to them.
        if (getIntent().getStringExtra("GameID") != null) {
            checkZhiDing();
            GameID = Integer.parseInt(getIntent().getStringExtra("GameID"));//游戏id
            checkList = (List<KillerBean>) getIntent().getSerializableExtra("list");//选定高手
            LogUtil.e("checkList=" + checkList.toString());
            gameZoneServerList = (List<GameZoneServerListBean>) getIntent().getSerializableExtra("gameList");
            external = true;
            // checkZhiDing has just cleared checkbtList, so this sets the count to 0; the
            // passed-in players are counted only as they are matched in processResults.
            NowCheckNum = checkbtList.size();
            setCheckNums();

            initTab(gameZoneServerList);
            getkillerRecommentList();
            GetHeroDatas(GameID + "");
        }

        // Posted with a 1000 ms delay on every touch-down in dispatchTouchEvent, and removed on
        // movement or touch-up; if it is still pending at that point, it sends message 0 to the
        // handler.
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                handler.sendMessage(handler.obtainMessage(0));
            }
        };

    }

    /**
     * 长按监听
     */
    int mLastMotionX;
    /**
     * Touch-down coordinates, used to decide whether the finger moved more than 5 px before the
     * long-press delay ran out.
     */
    int mLastMotionY;
    boolean isLongPress;
    boolean isMoved;  // 是否移动
    Runnable mLongPressRunnable;

    /**
     * Message 0 means a long press has completed. isLongPress is set so the click that follows the
     * finger lifting does not open a player page, and batch mode is toggled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    isLongPress = true;
                    checkZhiDing();
                    break;
                default:
                    break;
            }

            return false;
        }
    });

    /**
     * Reapplies dark status-bar text on every resume, since returning from another activity can
     * leave the bar in a different style.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Builds the header card list. It reuses the main adapter class but has its own adapter and
     * State, and is attached to the main adapter as a header only when StudioScoreList returns
     * rows.
     */
    private void ininHeadView() {
        headView = View.inflate(this, R.layout.item_killer_list_head, null);
        rl_item = headView.findViewById(R.id.rl_item);
        card_recyclerview = headView.findViewById(R.id.card_recyclerview);
        card_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recommentAdapter = new KillerRecommentListAdapter(this);
        card_recyclerview.setAdapter(recommentAdapter);
        recommentAdapter.setOnclick(new MyClickListener<KillerBean>() {
            @Override
            public void onClick(KillerBean bean, int position) {
                // In batch mode a tap toggles the player's UID in the header State and the bean in
                // checkbtList. For example, at NowCheckNum 4, adding one player gives 5, and the
                // next new player only shows the limit toast. Unlike the main list, there is no
                // busy-player prompt here.
                if (killeRecState.isPress()) {//长按编辑操作
                    List<String> listRec = killeRecState.getIdList1();
                    if (!listRec.isEmpty()) {
                        if (listRec.contains(bean.getUID())) {
                            listRec.remove(bean.getUID());
                            checkbtList.remove(bean);
                            NowCheckNum -= 1;
                        } else {
                            if (NowCheckNum != 5) {
                                listRec.add(bean.getUID());
                                checkbtList.add(bean);
                                NowCheckNum += 1;
                            } else {
                                ToastUtils.showShort("最多同时指定5人");
                                return;
                            }
                        }
                    } else {
                        if (NowCheckNum == 5) {
                            ToastUtils.showShort("最多同时指定5人");
                            return;
                        }
                        listRec.add(bean.getUID());
                        checkbtList.add(bean);
                        NowCheckNum += 1;
                    }
                    setCheckNums();
                    killeRecState.setIdList1(listRec);
                    recommentAdapter.startAnimation(false);
                    // The header adapter is separate from the main adapter, so its position needs
                    // no offset.
                    recommentAdapter.notifyItemChanged(position);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_109");//指定大神推荐列表单个CARD
                } else {
                    // The long press that turned on batch mode also ends in a click; isLongPress
                    // stays true until the next touch-down, so that click does not navigate.
                    if (!isLongPress) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_dai");
                        zone2 = bean.getZone();
                        startActivity(new Intent(KillerRecommendAc.this, AcceptanceCodeListAc.class)
                                .putExtra("type", 2)
                                .putExtra("userid", bean.getUserID())
                                .putExtra("isKillerOrder", true)
                                .putExtra("AutoAppoint", AutoAppoint)
                                .putExtra("zone", zone2)
                                .putExtra("JDGame", bean.getGameID1())
                                .putExtra("gameID", bean.getGameID()));
                    }
                }
            }
        });
        recommentAdapter.setLists(killRecList, killeRecState);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The switch only asks for confirmation when turning auto-replace off; turning it on is
        // immediate. Each confirmed change is saved to preferences and redrawn through
        // rqswitchStutas.
        AutoAppoint = SPHelper.getDefaultInt(this, Constants.AutoAppoint, 1);
        rqswitchStutas();
        switch_button.setOnClickListener(v -> {
            if (1 == AutoAppoint) {
                new MyDialogHint().create(1, 2001, "为节省您的宝贵时间，建议您开启自动更换代练，当订单超过30分钟未接手，系统将自动更换5人（按评分最高）", "取消", "继续关闭", 0).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int action, Object obj) {
                        AutoAppoint = 0;
                        rqswitchStutas();
                        SPHelper.putDefaultInt(KillerRecommendAc.this, Constants.AutoAppoint, AutoAppoint);
                    }

                    @Override
                    public void dialogCancel(int action, Object obj) {
                    }
                }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                AutoAppoint = 1;
                rqswitchStutas();
                SPHelper.putDefaultInt(KillerRecommendAc.this, Constants.AutoAppoint, AutoAppoint);
            }
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_113");//大神推荐自动更换代练开关
        });
    }

    /**
     * Draws the switch icon and hint text from AutoAppoint: 1 gives the on state, and any other
     * value gives the off state.
     */
    public void rqswitchStutas() {
        if (1 == AutoAppoint) {
            switch_button.setImageResource(R.mipmap.switch_button_ic1);
            tv_hint.setText("已开启自动更换代练");
        } else {
            switch_button.setImageResource(R.mipmap.switch_button_ic0);
            tv_hint.setText("建议您开启自动更换代练");
        }
    }

    /**
     * The cached game list is loaded on the first focus gain rather than in initView. When the
     * screen was opened with a game, the tabs come from the intent instead, and this path never
     * loads anything.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (LoadView && hasFocus) {
            if (!external) {
                LoadView = false;
                //获取游戏列表缓存
                getGameZoneServerList();
            }
        }
    }

    /**
     * Sets up the four filter lists. Only the zone adapter's click is wired here; the sort and
     * state adapters are wired in setScreenList, and the game adapter in getGameList.
     */
    private void initScreentRcyList() {
        gameLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView_game.setLayoutManager(gameLinearLayoutManager);
        recyclerView_screen_area.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_screen2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_screen3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        areaAdapter = new KillerScreenAdapter(this);
        screenAdapter2 = new KillerScreenAdapter(this);
        screenAdapter3 = new KillerScreenAdapter(this);
        gameAdapter = new KillerScreenAdapter(this);
        recyclerView_screen_area.setAdapter(areaAdapter);
        areaAdapter.setItemClick(new MyClickListener<String>() {
            @Override
            public void onClick(String bean, int position) {
                areaState.setPos(position);
                Zone = bean;
                tv_area.setText(bean);
                // Passing the current SceentType to ScreentCheck closes whichever panel is open,
                // because ScreentCheck toggles an open panel shut.
                ScreentCheck(SceentType);
                areaAdapter.notifyDataSetChanged();
                PageIndex = 1;
                getkillerRecommentList();
            }
        });
    }

    /**
     * The main and header States get pos values 2 and 1. refreshParament recreates them with the
     * same values, so the two adapters keep receiving the same pos values.
     */
    private void initState() {
        state = new State();
        state.setPos(2);
        killeRecState = new State();
        killeRecState.setPos(1);
        state2 = new State();
        state3 = new State();
        areaState = new State();
        gameMoblieState = new State();
        gameEndState = new State();
    }

    /**
     * All the collections are created here, before any adapter or callback can touch them.
     * judeAreaKeyList ends up as the fixed-size list returned by Arrays.asList over judeKeys.
     */
    private void initAllList() {
        list = new ArrayList<>();
        checktopList = new ArrayList<>();
        checkbtList = new ArrayList<>();
        killRecList = new ArrayList<>();
        listcheck = new ArrayList<>();
        mFragments = new ArrayList<>();
        GameIDlist = new ArrayList<>();
        mobileGamelist = new ArrayList<>();
        endGamelist = new ArrayList<>();
        mobilelist = new ArrayList<>();
        endlist = new ArrayList<>();
        gameList = new ArrayList<>();
        gameZoneServerList = new ArrayList<>();
        judeAreaKeyList = new ArrayList<>();
        judeAreaKeyList = Arrays.asList(judeKeys);
    }

    /**
     * Pull-to-refresh is handled through refreshLayoutDelegate. The library's loading-more view is
     * turned off, and the end of the list is signalled by the footer text instead.
     */
    private void initRey() {
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setDelegate(refreshLayoutDelegate);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        mRefreshLayout.setIsShowLoadingMoreView(false);


        adapter = new KillerRecommentListAdapter(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        ((SimpleItemAnimator) recycleview.getItemAnimator()).setSupportsChangeAnimations(false);
        state.setPress(false);
        state.setIdList1(listcheck);
        adapter.setLists(list, state);
        //点击监听
        adapter.setOnclick((bean, position) -> {
            // In batch mode, deselecting always works. Selecting a new player is refused at 5, and
            // a player whose getOnLine() is 1 is routed through showDailianIng for confirmation
            // instead of being added directly.
            if (state.isPress()) {//长按编辑操作
                List<String> list = state.getIdList1();
                if (list.size() > 0) {
                    if (list.contains(bean.getUID())) {
                        list.remove(bean.getUID());
                        checkbtList.remove(bean);
                        NowCheckNum -= 1;
                    } else {
                        if (NowCheckNum != 5) {
                            if (bean.getOnLine() == 1) {
                                showDailianIng(bean, position);
                                return;
                            }
                            list.add(bean.getUID());
                            checkbtList.add(bean);
                            NowCheckNum += 1;
                        } else {
                            ToastUtils.showShort("最多同时指定5人");
                            return;
                        }
                    }
                } else {
                    if (NowCheckNum == 5) {
                        ToastUtils.showShort("最多同时指定5人");
                        return;
                    }
                    if (bean.getOnLine() == 1) {
                        showDailianIng(bean, position);
                        return;
                    }
                    list.add(bean.getUID());
                    checkbtList.add(bean);
                    NowCheckNum += 1;
                }
                setCheckNums();
                state.setIdList1(list);
                adapter.startAnimation(false);
                // killRecList being non-empty stands in for the header being attached. For
                // example, the bean at index 3 of list is at adapter row 4 in that case.
                if (killRecList.size() > 0) {
                    adapter.notifyItemChanged(position + 1);
                } else {
                    adapter.notifyItemChanged(position);
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_109");//指定大神推荐列表单个CARD
            } else {
                if (!isLongPress) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_dai");//大神推荐列表单个CARD
                    // Here list is the field, since the lambda's local list only exists inside the
                    // batch-mode branch; the zone is read from the clicked row before opening the
                    // acceptance-code screen.
                    String zone = list.get(position).getZone();
                    LogUtil.e("设备:" + zone + "\tbean：" + bean.getZone());
                    LogUtil.e("跳转接单码:" + bean.getUserID() + "," + AutoAppoint + "," + zone + "," + bean.getGameID1() + "," + bean.getGameID());
                    startActivity(new Intent(this, AcceptanceCodeListAc.class)
                            .putExtra("type", 2)
                            .putExtra("userid", bean.getUserID())
                            .putExtra("isKillerOrder", true)
                            .putExtra("AutoAppoint", AutoAppoint)
                            .putExtra("zone", zone)
                            .putExtra("JDGame", bean.getGameID1())
                            .putExtra("gameID", bean.getGameID()));
                }
            }
        });
        initFootView();
    }

    /**
     * Asks for confirmation before selecting a player marked busy. On confirm it does what a
     * direct selection does; on cancel nothing changes. The caller has already checked that fewer
     * than 5 are selected.
     */
    private void showDailianIng(KillerBean bean, int position) {
        new MyDialogHint().create(1, 1111, "对方有正在代练订单，可能无法在第一时间开始代练，请确定是否继续指定对方发单", "取消", "继续发布").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int action, Object obj) {
                List<String> list = state.getIdList1();
                list.add(bean.getUID());
                checkbtList.add(bean);
                NowCheckNum += 1;
                setCheckNums();
                state.setIdList1(list);
                adapter.startAnimation(false);
                if (killRecList.size() > 0) {
                    adapter.notifyItemChanged(position + 1);
                } else {
                    adapter.notifyItemChanged(position);
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_checkdai");
            }

            @Override
            public void dialogCancel(int action, Object obj) {

            }
        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    /**
     * Shows the count as, for example, "全选  (3/5)"; the checked icon appears only when exactly 5
     * are selected.
     */
    private void setCheckNums() {
        iv_check.setImageResource(NowCheckNum == 5 ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
        txt_check_num.setText("全选  (" + NowCheckNum + "/5)");
    }
    /*
     * 初始化脚部
     * */

    private void initFootView() {
        // Footer with a 48 dp bottom margin, so the last rows and the end text are not hidden
        // behind content at the bottom of the screen.
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, Util.dip2px(this, 48f));
        view.setLayoutParams(params);
        tv_empty.setText("没有更多推荐了");
        adapter.addfooter(view);
    }

    /**
     * 初始化Tab
     */
    private void initTab(List<GameZoneServerListBean> bean) {
        // Builds one tab per game, with an empty BlankFragment behind each, since the tabs only
        // switch games. If GameID is still 0, the first game is chosen. The matching game runs
        // TabCheck so its per-game rows are set up. The titles, fragments and GameIDlist are all
        // appended to, not reset.
        sliding_tab.setVisibility(View.VISIBLE);
        mTitles = new String[bean.size()];
        int i = 0;
        for (GameZoneServerListBean s : bean) {
            mTitles[i] = s.getGameName();
            if (GameID == 0 && i == 0) {
                GameID = s.getGameID();//默认显示第一个游戏的数据
            }
            if (GameID == s.getGameID()) {
                PosGame = i;
                TabCheck(i);
            }
            GameIDlist.add(s.getGameID());
            i++;
        }
        for (String mTitle : mTitles) {
            mFragments.add(new BlankFragment());
        }
        sliding_tab.setViewPager(viewpager, mTitles, KillerRecommendAc.this, mFragments);
        sliding_tab.setOnTabSelectListener(tabSgSelectListener);
        sliding_tab.notifyDataSetChanged();
    }

    /**
     * 拿到游戏列表
     */
    private void getGameList(List<GameZoneServerListBean> list) {
        // An entry with a non-empty PGList counts as a mobile game, and otherwise one with a
        // non-empty ZoneList counts as the other kind; entries with neither are skipped. When the
        // screen was opened with a game, that game's name is also looked up here.
        for (GameZoneServerListBean s : list) {
            if (s.getPGList() != null && s.getPGList().size() > 0) {
                mobileGamelist.add(s);
                mobilelist.add(s.getGameName());
                if (external) {
                    if (GameID == s.getGameID()) {
                        GameName = s.getGameName();
                    }
                }
            } else if (s.getZoneList() != null && s.getZoneList().size() > 0) {
                endGamelist.add(s);
                endlist.add(s.getGameName());
                if (external) {
                    if (GameID == s.getGameID()) {
                        GameName = s.getGameName();
                    }
                }
            }
        }
        recyclerView_game.setAdapter(gameAdapter);
        // This listener finishes the case in smoothMoveToPosition where the target lies beyond the
        // last visible row. Once the first scroll becomes idle, the second call finds the row on
        // screen and aligns its top.
        recyclerView_game.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView_game, mToPosition);
                }
            }
        });
        gameList.addAll(mobilelist);
        if (external)
            gameMoblieState.setPos(gameList.indexOf(GameName));
        gameAdapter.setLists(gameList, gameMoblieState);
        // The row index refers to whichever category gameList currently mirrors, so checkGameType
        // picks the entry list. The tab is then synced and the zones rebuilt, the batch state and
        // hero filter are reset with a reload, and the picker is closed.
        gameAdapter.setItemClick((bean, position) -> {
            if (checkGameType == 1) {
                gameMoblieState.setPos(position);
                gameEndState.setPos(-1);
                GameID = mobileGamelist.get(position).getGameID();
                GameName = mobileGamelist.get(position).getGameName();
            } else {
                gameEndState.setPos(position);
                gameMoblieState.setPos(-1);
                GameID = endGamelist.get(position).getGameID();
                GameName = endGamelist.get(position).getGameName();
            }
            int pos = GameIDlist.indexOf(GameID);
            sliding_tab.setCurrentTab(pos);
            TabCheck(pos);
            getAreaList(gameZoneServerList);
            refreshParament();
            refreshScreen();
            gameAdapter.notifyDataSetChanged();
            ScreentCheck(SceentType);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_110");//下单大神推荐筛选列表游戏选择
        });
        // The list is cleared and the adapter notified before it is refilled, so the adapter is
        // never left showing rows from the other category. The current game is highlighted only if
        // it belongs to this category.
        txt_mobile_game.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                checkGameWindow(1);
                gameList.clear();
                gameAdapter.notifyDataSetChanged();
                gameList.addAll(mobilelist);
                if (gameList.contains(GameName)) {
                    gameEndState.setPos(-1);
                    gameMoblieState.setPos(gameList.indexOf(GameName));
                    scrollToFrist();
                } else {
                    gameMoblieState.setPos(-1);
                }
                gameAdapter.setLists(gameList, gameMoblieState);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_111");//下单大神推荐筛选列表游戏手游
            }
        });
        txt_end_game.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                checkGameWindow(2);
                gameList.clear();
                gameAdapter.notifyDataSetChanged();
                gameList.addAll(endlist);
                if (gameList.contains(GameName)) {
                    gameMoblieState.setPos(-1);
                    gameEndState.setPos(gameList.indexOf(GameName));
                    scrollToFrist();
                } else {
                    gameEndState.setPos(-1);
                }
                gameAdapter.setLists(gameList, gameEndState);
                gameAdapter.notifyDataSetChanged();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_112");//下单大神推荐筛选列表游戏端游
            }
        });
    }

    /**
     * Styles the two category headers for type 1 or 2 and records the type, which the game row
     * click uses to choose between mobileGamelist and endGamelist.
     */
    private void checkGameWindow(int type) {
        checkGameType = type;
        txt_mobile_game.setTextColor(type == 1 ? ContextCompat.getColor(this, R.color.text_color_new_blue) : ContextCompat.getColor(this, R.color.color_999));
        txt_end_game.setTextColor(checkGameType == 2 ? ContextCompat.getColor(this, R.color.text_color_new_blue) : ContextCompat.getColor(this, R.color.color_999));
        line1.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        line2.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        txt_mobile_game.setBackgroundColor(ContextCompat.getColor(this, type == 2 ? R.color.bg_color_page : R.color.white));
        txt_end_game.setBackgroundColor(ContextCompat.getColor(this, type == 2 ? R.color.white : R.color.bg_color_page));
    }

    /**
     * 选中游戏标签
     */
    private void TabCheck(int pos) {
        // Reads the game from gameZoneServerList at the tab index; this relies on the tabs having
        // been built from the same list in the same order. The shown rows depend on specific game
        // IDs. The trainer filter is reset on every game switch, and hero data is requested only
        // for three of those IDs.
        PosGame = pos;
        GameID = gameZoneServerList.get(pos).getGameID();
        ll3.setVisibility((GameID == 107 || GameID == 100 || GameID == 156 || GameID == 124) ? View.GONE : View.VISIBLE);
        GameName = gameZoneServerList.get(pos).getGameName();
        ll_dls.setVisibility((GameID == 107 || GameID == 100 || GameID == 156 || GameID == 138 || GameID == 124) ? View.VISIBLE : View.GONE);
        if (MyApplication.switch_xiaomi) ll_dls.setVisibility(View.GONE);
        GameTrainer = 0;
        iv_dls.setImageResource(R.mipmap.icon_dls_uncheck);
        if (GameID == 107 || GameID == 100 || GameID == 156) {
            GetHeroDatas(GameID + "");
        } else {
            ll4.setVisibility(View.GONE);
            lineview.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the zone choices for the current game, with "全部" always at index 0. For example, a
     * PGList of ["苹果","安卓"] gives ["全部","苹果","安卓"]; "安卓" becomes the default zone at state
     * position 2, because of the leading entry. If no name matches judeAreaKeyList, the row is
     * hidden and Zone stays "全部".
     */
    private void getAreaList(List<GameZoneServerListBean> areaLit) {
        areaList.clear();
        areaAdapter.notifyDataSetChanged();
        areaList.add("全部");
        showArea = false;
        tv_area.setText(areaList.get(0));
        Zone = areaList.get(0);
        // A new State drops any earlier zone highlight; it reaches the adapter only through the
        // setLists calls below.
        areaState = new State();
        for (GameZoneServerListBean s : areaLit) {
            if (s.getGameID() == GameID) {
                if (s.getPGList() != null && s.getPGList().size() > 0) {
                    int pos = -1;
                    for (int i = 0; i < s.getPGList().size(); i++) {
                        GameZoneServerListBean.PGListBean pgListBean = s.getPGList().get(i);
                        if ("安卓".equals(pgListBean.getPGTypeName())) {
                            pos = i;
                        }
                        areaList.add(pgListBean.getPGTypeName());
                        if (judeAreaKeyList.contains(pgListBean.getPGTypeName()))
                            showArea = true;
                    }
                    if (showArea) {
                        recyclerView_screen_area.setAdapter(areaAdapter);
                        if (pos != -1) {
                            Zone = "安卓";
                            areaState.setPos(pos + 1);
                            tv_area.setText("安卓");
                        }
                        areaAdapter.setLists(areaList, areaState);
                        ll1.setVisibility(View.VISIBLE);
                    } else {
                        Zone = "全部";
                        tv_state.setText(OnLine == 2 ? "空闲" : OnLine == 1 ? "代练中" : "所有");
                        ll1.setVisibility(View.GONE);
                    }
                }
                if (s.getZoneList() != null && s.getZoneList().size() > 0) {
                    for (GameZoneServerListBean.ZoneListBean zoneListBean : s.getZoneList()) {
                        areaList.add(zoneListBean.getZoneName());
                        if (judeAreaKeyList.contains(zoneListBean.getZoneName()))
                            showArea = true;
                    }
                    if (showArea) {
                        recyclerView_screen_area.setAdapter(areaAdapter);
                        areaAdapter.setLists(areaList, areaState);
                        ll1.setVisibility(View.VISIBLE);
                    } else {
                        Zone = "全部";
                        tv_state.setText(OnLine == 2 ? "空闲" : OnLine == 1 ? "代练中" : "所有");
                        ll1.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }

    /*
     *recycler要滚动的位置
     * */
    private int mToPosition;

    /**
     * On a tab change the game picker is switched to the tab's category with the game highlighted,
     * the zones are rebuilt, any open panel is closed, and refreshParament reloads both lists with
     * the hero filter cleared.
     */
    private OnTabSelectListener tabSgSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            TabCheck(position);
            GameName = mTitles[position];
            if (mobilelist.contains(GameName)) {
                checkGameWindow(1);
                gameList.clear();
                gameAdapter.notifyDataSetChanged();
                gameList.addAll(mobilelist);
                int pos = gameList.indexOf(mTitles[position]);
                gameMoblieState.setPos(pos);
                gameAdapter.setLists(gameList, gameMoblieState);
                gameAdapter.notifyDataSetChanged();
            } else {
                checkGameWindow(2);
                gameList.clear();
                gameAdapter.notifyDataSetChanged();
                gameList.addAll(endlist);
                gameEndState.setPos(gameList.indexOf(mTitles[position]));
                gameAdapter.setLists(gameList, gameEndState);
                gameAdapter.notifyDataSetChanged();
            }
            getAreaList(gameZoneServerList);
            ScreentCheck(SceentType);
            refreshParament();
            refreshScreen();
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    /**
     * Set while getAreaList walks the current game's zone names; true when any name is in
     * judeAreaKeyList.
     */
    private boolean showArea;
    /**
     * Passed unchanged to SugPriceActivity; no shown code changes it from -1.
     */
    int isAutoTransferOrder = -1;

    /**
     * 控制筛选条件显示隐藏
     *
     * @param checkId
     */
    private void ScreentCheck(int checkId) {
        // Each case toggles one panel. Opening a panel first closes the one already open, by
        // calling itself with SceentType; that inner call only takes a closing branch. For
        // example, with panel 1 open, ScreentCheck(2) closes 1 and then opens 2. Case -1 does
        // nothing, so callers may pass SceentType to close whatever is open.
        switch (checkId) {
            case -1:
                break;
            case 0://游戏选择
                if (ShowGameWindow) {
                    ShowGameWindow = false;
                    SceentType = -1;
                    AnimationUtil.collapse(rl_more_game);
                    showMask(false, 1);
                } else {
                    if (SceentType != -1)
                        ScreentCheck(SceentType);
                    ShowGameWindow = true;
                    SceentType = 0;
                    rl_more_game.setVisibility(View.VISIBLE);
                    // The game panel drops open to 250 dp through DropAnim, and once the animation
                    // ends the list scrolls to the current game.
                    ValueAnimator valueAnimator = new DropAnim().createDropAnimator(rl_more_game, 0, Util.dip2px(this, 250));
                    valueAnimator.start();
                    valueAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            scrollToFrist();
                        }
                    });
                    showMask(true, 1);
                }
                break;
            case 1:
                if (ShowWindow1) {
                    ShowWindow1 = false;
                    SceentType = -1;
                    AnimationUtil.collapse(rl_screen1);
                    showMask(false, 2);
                } else {
                    if (SceentType != -1)
                        ScreentCheck(SceentType);
                    ShowWindow1 = true;
                    SceentType = 1;
                    rl_screen1.setVisibility(View.VISIBLE);
                    AnimationUtil.expand(rl_screen1, Util.dip2px(this, 250));
                    showMask(true, 2);
                }
                break;
            case 2:
                if (ShowWindow2) {
                    ShowWindow2 = false;
                    SceentType = -1;
                    AnimationUtil.collapse(rl_screen2);
                    showMask(false, 2);
                } else {
                    if (SceentType != -1)
                        ScreentCheck(SceentType);
                    ShowWindow2 = true;
                    SceentType = 2;
                    rl_screen2.setVisibility(View.VISIBLE);
                    AnimationUtil.expand(rl_screen2, Util.dip2px(this, 75));
                    showMask(true, 2);
                }
                break;
            case 3:
                if (ShowWindow3) {
                    ShowWindow3 = false;
                    SceentType = -1;
                    AnimationUtil.collapse(rl_screen3);
                    showMask(false, 2);
                } else {
                    if (SceentType != -1)
                        ScreentCheck(SceentType);
                    ShowWindow3 = true;
                    SceentType = 3;
                    rl_screen3.setVisibility(View.VISIBLE);
                    AnimationUtil.expand(rl_screen3, Util.dip2px(this, 112.5f));
                    showMask(true, 2);
                }
                break;
        }
    }

    /**
     * mask1 sits behind the game picker and mask2 behind the three filter panels. Tapping either
     * one closes the open panel through myOnlick.
     */
    private void showMask(boolean show, int rl_screen) {
        if (rl_screen == 1) {
            if (show) {
                mask1.startAnimation(AnimationUtil.appearAniation());
                mask1.setVisibility(View.VISIBLE);
            } else {
                mask1.startAnimation(AnimationUtil.disappearAniation());
                mask1.setVisibility(View.GONE);
            }
        } else {
            if (show) {
                mask2.startAnimation(AnimationUtil.appearAniation());
                mask2.setVisibility(View.VISIBLE);
            } else {
                mask2.startAnimation(AnimationUtil.disappearAniation());
                mask2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 推荐筛选
     */
    private void setScreenList() {
        // Default filters are highest score first (ScoreOrderBy 1, AcceptCountOrderBy 0) and the
        // idle state (OnLine 2). The state list index maps to OnLine as 0 to 0, 1 to 2 and 2 to 1,
        // and getAreaList uses the same mapping for its text.
        String[] sc1 = new String[]{"评分最高", "接单最多"};
        String[] sc2 = new String[]{"所有", "空闲", "代练中"};
        List<String> screen1 = new ArrayList<>();
        List<String> screen2 = new ArrayList<>();
        screen1.addAll(Arrays.asList(sc1));
        screen2.addAll(Arrays.asList(sc2));
        state2.setPos(0);
        tv_score.setText(screen1.get(0));
        ScoreOrderBy = 1;
        AcceptCountOrderBy = 0;
        state3.setPos(1);
        tv_state.setText(screen2.get(1));
        OnLine = 2;
        recyclerView_screen2.setAdapter(screenAdapter2);
        screenAdapter2.setLists(screen1, state2);
        screenAdapter2.setItemClick(new MyClickListener<String>() {
            @Override
            public void onClick(String bean, int position) {
                state2.setPos(position);
                if (position == 0) {
                    ScoreOrderBy = 1;
                    AcceptCountOrderBy = 0;
                } else {
                    ScoreOrderBy = 0;
                    AcceptCountOrderBy = 1;
                }
                PageIndex = 1;
                tv_score.setText(bean);
                ScreentCheck(SceentType);
                screenAdapter2.notifyDataSetChanged();
                getkillerRecommentList();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_107");
            }
        });
        recyclerView_screen3.setAdapter(screenAdapter3);
        screenAdapter3.setLists(screen2, state3);
        screenAdapter3.setItemClick((bean, position) -> {
            PageIndex = 1;
            state3.setPos(position);
            OnLine = position == 0 ? 0 : position == 1 ? 2 : 1;
            tv_state.setText(bean);
            screenAdapter3.notifyDataSetChanged();
            ScreentCheck(SceentType);
            getkillerRecommentList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_108");//下单大神推荐筛选列表空闲状态选择
        });


    }

    /**
     * Clears the hero/position filter that the hero screen sets through checkHero, and resets its
     * label; it does not reload by itself.
     */
    private void refreshScreen() {
        Hero = "";
        Pos = "";
        checkItemPos = -1;
        tv_screen.setText("筛选");
    }

    /**
     * 推荐筛选进行筛选
     */
    private void refreshParament() {
        // Used for full reloads. Paging and the total count are reset. If batch mode is on, it is
        // left by recreating both States and clearing the selection count. Both lists are emptied,
        // and StudioScoreList is requested, whose result handler also requests the main list.
        PageIndex = 1;
        RecordCount = 0;

        if (state.isPress()) {
            expandView(false);
            //数据处理
            state = new State();
            state.setPos(2);
            List<String> idList1 = state.getIdList1();
            idList1.clear();
            state.setPress(false);
            listcheck.clear();

            killeRecState = new State();
            killeRecState.setPos(1);
            List<String> idList2 = killeRecState.getIdList1();
            idList2.clear();
            killeRecState.setPress(false);
            NowCheckNum = 0;
            setCheckNums();
        }
        // listcheck and listRecCheck are attached again to the States; a new State would otherwise
        // hold only the list it was created with.
        killeRecState.setIdList1(listRecCheck);
        state.setIdList1(listcheck);
        list.clear();
        killRecList.clear();
        recommentAdapter.startAnimation(false);
        recommentAdapter.notifyDataSetChanged();
        adapter.startAnimation(false);
        adapter.notifyDataSetChanged();
        StudioScoreList();
    }

    private boolean checkAll = false;
    private String Zone = "全部";
    private int ScoreOrderBy = 1, AcceptCountOrderBy = 0, OnLine = 2, GameTrainer = 0;
    //Hero, Pos 英雄 位置信息 筛选 key-value
    private String Hero = "", Pos = "";
    private int checkItemPos = -1;

    @Event({R.id.rl_check_details, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll_dls, R.id.ll_back, R.id.txt_define, R.id.mask1, R.id.mask2, R.id.ll_more, R.id.txt_cencel, R.id.iv_batch_zhiding})
    private void myOnlick(View v) {
        switch (v.getId()) {
            case R.id.txt_cencel:
            case R.id.iv_batch_zhiding:
                // When opened with a game, the batch button and cancel return to the caller
                // instead of leaving batch mode; the selection goes back only through confirm.
                if (external) {
                    onBackPressed();
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_106");//下单大神推荐列表批量指定按钮
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_switch");
                    checkZhiDing();
                }
                break;
            case R.id.ll1:
                ScreentCheck(1);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_101");//下单大神推荐列表筛选按钮
                break;
            case R.id.ll2:
                ScreentCheck(2);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_102");
                break;
            case R.id.ll3:
                ScreentCheck(3);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_103");
                break;
            case R.id.ll4:
                LogUtil.e("22" + Hero + "," + Pos + "," + checkItemPos);
                // Opens the hero/position screen with the current choice; the new choice comes
                // back through the EventBus tag checkHero.
                startActivity(new Intent(this, KillerScreenActivity.class)
                        .putExtra("herolist", (Serializable) heroList) //所有英雄位置列表
                        .putExtra("checkHeroName", Hero)//筛选的英雄name，或者id
                        .putExtra("checkPosName", Pos)//筛选的英雄位置name，或者id
                        .putExtra("checkItemPos", checkItemPos)// 筛选的英雄索引
                );
                break;

            case R.id.ll_dls:
                // Switches GameTrainer between 0 and 1 and does a full reload, so any batch
                // selection is dropped.
                GameTrainer = GameTrainer == 0 ? 1 : 0;
                iv_dls.setImageResource(GameTrainer == 0 ? R.mipmap.icon_dls_uncheck : R.mipmap.icon_dls_check);
                refreshParament();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_104");
                break;
            case R.id.ll_back:
                onBackPressed();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_98");//下单大神推荐返回按钮
                break;
            case R.id.mask1:
            case R.id.mask2:
                if (SceentType != -1) {
                    ScreentCheck(SceentType);
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_99");//下单大神推荐筛选半透明区域
                break;
            case R.id.ll_more:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_100");//下单大神推荐游戏选择按钮
                // When the game counts are missing, a new request is started, but the popup opens
                // only if OrderCountGame is already filled when the next check runs.
                if (OrderCountGame == null || OrderCountGame.size() == 0) {
                    LevelOrderCountGame(1, false);
                }
                if (OrderCountGame != null && OrderCountGame.size() > 0) {
                    if (gameReleaseScreenPopup == null)
                        gameReleaseScreenPopup = ReleaseScreenPopup.creat();
                    gameReleaseScreenPopup.setGameScreenData(gameZoneServerList, OrderCountGame, 1);
                    gameReleaseScreenPopup.show(getSupportFragmentManager(), "");
                    gameReleaseScreenPopup.setGameOnClick(new MyClickListener<ItemEntity>() {
                        @Override
                        public void onClick(ItemEntity bean, int position) {
                            String GameID1 = bean.getmGameID();
                            String GameName = bean.getValue();
                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_6");
                            //选择游戏
                            String[] gamedata1 = gameReleaseScreenPopup.getGameData().split(",");
                            // The popup's game data is read as a comma-separated name and ID; the
                            // row's own ID and value are used only when the split yields nothing.
                            // The tab, zones and lists are then synced the same way as for a
                            // picker row.
                            if (gamedata1.length > 0) {
                                String gamefirstname1 = gamedata1[0];
                                String gameid1 = gamedata1[1];
                                KillerRecommendAc.this.GameID = Integer.parseInt(gameid1);
                                KillerRecommendAc.this.GameName = gamefirstname1;
                            } else {
                                KillerRecommendAc.this.GameID = Integer.parseInt(GameID1);
                                KillerRecommendAc.this.GameName = GameName;
                            }
                            int poi = GameIDlist.indexOf(GameID);
                            sliding_tab.setCurrentTab(poi);
                            TabCheck(poi);
                            getAreaList(gameZoneServerList);
                            refreshParament();
                            refreshScreen();
                            gameAdapter.notifyDataSetChanged();
                            ScreentCheck(SceentType);
                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_110");//下单大神推荐筛选列表游戏选择
                        }
                    });
                }
                break;
            case R.id.rl_check_details:
                // Select-all fills the main list in order first, then the header list, and stops
                // at 5. For example, with 2 selected and 10 unselected main rows, the first 3 are
                // added and the header is left alone. At 5, or with an empty main list, it clears
                // both selections instead.
                if (NowCheckNum < 5 && list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        KillerBean bean = list.get(i);
                        String uid = bean.getUID();
                        if (NowCheckNum < 5 && !state.getIdList1().contains(uid)) {
                            state.getIdList1().add(uid);
                            NowCheckNum += 1;
                            checkbtList.add(list.get(i));
                        }
                    }
                    for (int i = 0; i < killRecList.size(); i++) {
                        KillerBean bean = killRecList.get(i);
                        String uid = bean.getUID();
                        if (NowCheckNum < 5 && !killeRecState.getIdList1().contains(uid)) {
                            killeRecState.getIdList1().add(uid);
                            checkbtList.add(killRecList.get(i));
                            NowCheckNum += 1;
                        }
                    }
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_checkall");
                } else {
                    state.getIdList1().clear();
                    killeRecState.getIdList1().clear();
                    checkbtList.clear();
                    NowCheckNum = 0;
                }
                setCheckNums();
                adapter.notifyDataSetChanged();
                recommentAdapter.notifyDataSetChanged();
                break;
            case R.id.txt_define:
                // At least one UID must be selected in either list before the batch request is
                // sent.
                List<String> list2 = state.getIdList1();
                List<String> idList11 = killeRecState.getIdList1();
                if (list2.size() == 0 && idList11.size() == 0) {
                    ToastUtils.showShort("请选择指定高手");
                } else {
                    showSelectPup();
                }
                break;
        }
    }

    /**
     * Both branches go to the same routine; whether the screen was opened with a game is handled
     * later, when AddMemberBatch returns.
     */
    private void showSelectPup() {
        if (external) {
            startselecData();
        } else {
            startselecData();
        }
    }

    /**
     * Joins header UIDs and then main UIDs into one comma-separated string; for example, ["a"] and
     * ["b","c"] give "a,b,c". showPriceEditor is set to false before the request, and it is passed
     * to the pricing screen on success.
     */
    private void startselecData() {
        String listID = "";
        checkList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        List<String> idList1 = killeRecState.getIdList1();
        List<String> idList2 = state.getIdList1();
        list.addAll(idList1);
        list.addAll(idList2);
        checkList.addAll(checktopList);
        checkList.addAll(checkbtList);

        for (String str : list) {
            if (TextUtils.isEmpty(listID))
                listID = str;
            else
                listID += "," + str;
        }
        showPriceEditor = false;
        MobclickAgent.onEvent(MyApplication.getInstance(), "Killer_click_define");
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_105");//下单大神推荐列表批量指定确定按钮
        UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter2);//批量指定发单
        AddMemberBatch(listID);
    }

    /**
     * 切换批量指定状态（推荐列表和主列表）
     * */
    private void checkZhiDing() {
        // Flips batch mode for both lists together and gives each State a new, empty UID list. The
        // selected beans and the count are cleared, so leaving or entering batch mode always
        // starts with no selection.
        recommentAdapter.startAnimation(true);
        killeRecState.setPress(!killeRecState.isPress());
        listRecCheck = new ArrayList<>();
        killeRecState.setIdList1(listRecCheck);
        state.setPress(!state.isPress());
        listcheck = new ArrayList<>();
        state.setIdList1(listcheck);
        checkbtList.clear();
        NowCheckNum = 0;
        setCheckNums();
        expandView(state.isPress());
        adapter.startAnimation(true);
        recommentAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Batch mode swaps the filter rows for the release bar and the select-all row. Heights are
     * given in mm units through AutoSizeUtils, while the filter panels use dp.
     */
    private void expandView(boolean press) {
        if (!press) {
            AnimationUtil.collapse(rl_batch_release);
            AnimationUtil.collapse(rl_check_details);
            AnimationUtil.expand(rl_screen_game, AutoSizeUtils.mm2px(this, 130));
            AnimationUtil.expand(ll_screen, AutoSizeUtils.mm2px(this, 88));
            iv_batch_zhiding.setVisibility(View.VISIBLE);
            layout_l.setVisibility(View.GONE);
        } else {
            iv_batch_zhiding.setVisibility(View.GONE);
            layout_l.setVisibility(View.VISIBLE);
            AnimationUtil.expand(rl_batch_release, AutoSizeUtils.mm2px(this, 130));
            AnimationUtil.expand(rl_check_details, AutoSizeUtils.mm2px(this, 80));
            AnimationUtil.collapse(rl_screen_game);
            AnimationUtil.collapse(ll_screen);
        }
    }

    private boolean mShouldScroll;

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // There are three cases. A target above the first visible row is scrolled to directly. A
        // target on screen is aligned by scrolling by its top offset. A target below the last
        // visible row is scrolled toward, and mShouldScroll is set so the idle listener can align
        // it once it is on screen.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
            LogUtil.e("第一种可能");
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
                LogUtil.e("第二种可能" + top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
            LogUtil.e("第三种可能");
        }
    }

    /**
     * Brings the current game's row into view in the game picker; nothing happens while the picker
     * list is empty.
     */
    private void scrollToFrist() {
        if (gameList != null && gameList.size() > 0) {
            int pos = gameList.indexOf(GameName);
            smoothMoveToPosition(recyclerView_game, pos);
        }
    }

    /**
     * The parameters shadow the fields with the same names. Each value is paired with KeyName by
     * position, so the two lists must stay in the same order. Hero and Pos come straight from the
     * fields, and the last value is a timestamp in seconds.
     */
    private void ScoreList(int GameID, int PageIndex, int PageSize, String Zone, int ScoreOrderBy, int AcceptCountOrderBy, int OnLine, int GameTrainer) {
        String[] KeyName = new String[]{"UserID", "PageIndex", "PageSize", "GameID", "Zone", "ScoreOrderBy", "AcceptCountOrderBy", "OnLine", "GameTrainer", "Hero", "Position", "TimeStamp"};
        List<String> Val = new ArrayList<>();
        Val.add(Util.getUserId() + "");
        Val.add(PageIndex + "");
        Val.add(PageSize + "");
        Val.add(GameID + "");
        Val.add(Zone + "");
        Val.add(ScoreOrderBy + "");
        Val.add(AcceptCountOrderBy + "");
        Val.add(OnLine + "");
        Val.add(GameTrainer + "");
        Val.add(Hero);
        Val.add(Pos);
        Val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("revision/ScoreList1", KeyName, Val);
    }

    /*
     * 获得所有英雄信息
     * */
    private void GetHeroDatas(String GameID) {
        // The response fills heroList and shows the hero filter row; a request error hides the row
        // again.
        String u = "revision/" + "GameHeroes";
        String[] KeyName = new String[]{"GameID", "TimeStamp"};
        List<String> Val = new ArrayList<>();
        Val.add(GameID);
        Val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(u, KeyName, Val);
    }

    /*
     *获得推荐大神列表
     * */
    private void StudioScoreList() {
        // Only the game and zone narrow the recommended header; the sort, state, trainer and hero
        // filters apply to the main list alone.
        String u = "revision/" + "StudioScoreList";
        String[] KeyName = new String[]{"GameID", "Zone", "TimeStamp"};
        List<String> Val = new ArrayList<>();
        Val.add(GameID + "");
        Val.add(Zone);
        Val.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(u, KeyName, Val);
    }

    private void AddMemberBatch(String listId) {
        // The loading dialog opened here is closed when the AddMemberBatch response is handled or
        // when the request errors.
        Util.showDialog(getSupportFragmentManager());
        String[] KeyName = new String[]{"MemberUID"};
        List<String> key = new ArrayList<>();
        key.add(listId);
        GetHttpDG("AddMemberBatch", KeyName, key);
    }

    private BGARefreshLayout.BGARefreshLayoutDelegate refreshLayoutDelegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            refreshParament();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
            // A load-more is accepted only when a total is known and more rows remain. The page is
            // requested after 200 ms, and the loading state is ended 1000 ms after that, whether
            // or not the response has arrived. Otherwise the footer text is shown and the library
            // is told no load happened.
            if (!(RecordCount == 0) && PageIndex * PageSize < RecordCount) {
                Util.showDialog(getSupportFragmentManager());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PageIndex++;
                        getkillerRecommentList();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoading();
                                refreshLayout.endLoadingMore();
                            }
                        }, 1000);
                    }
                }, 200);
                return true;
            } else {
                tv_empty.setVisibility(View.VISIBLE);
                refreshLayout.endLoadingMore();
                return false;
            }
        }
    };

    /**
     * Requests the main list page with the current filter fields. Callers reset PageIndex to 1
     * first when any filter changes.
     */
    private void getkillerRecommentList() {//大神推荐接口
        ScoreList(GameID, PageIndex, PageSize, Zone, ScoreOrderBy, AcceptCountOrderBy, OnLine, GameTrainer);
    }

    /**
     * The subscription is tied to the activity's DESTROY event and delivers on the main thread. A
     * non-empty body goes to processResults, keyed by the URL; an empty body or an error ends the
     * refresh animation.
     */
    public void PostJsonHttp(String url, String[] KeyName, List<String> Val) {
        Observable.getInstance().PostJsonHttpWx(url, KeyName, Val).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    processResults(s, url);
                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Used only for AddMemberBatch. On error the loading dialog from AddMemberBatch is closed, and
     * no message is shown.
     */
    public void GetHttpDG(String url, String[] KeyName, List<String> Val) {
        Observable.getInstance().GetHttpDG(url, KeyName, Val).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    processResults(s, url);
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
     * Used for both GameHeroes and StudioScoreList, and an error in either hides the hero filter
     * row. A StudioScoreList error does not go on to request the main list.
     */
    private void GetHttp(String url, String[] KeyName, List<String> Val) {
        Observable.getInstance().GetHttp(url, KeyName, Val).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                if (!TextUtils.isEmpty(s)) {
                    processResults(s, url);
                }
            }

            @Override
            public void onError(Throwable e) {
                ll4.setVisibility(View.GONE);
                lineview.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //获得游戏列表
    private void getGameZoneServerList() {
        // Parses the cached JSON on an IO thread and builds the tabs, game picker and zones on the
        // main thread. The first recommended-list request, and through it the first main list,
        // happens here. An empty cache leaves the screen without tabs or data.
        LogUtil.e("pager2");
        //缓存数据
        io.reactivex.Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> list) {
                        if (list != null && list.size() > 0) {
                            KillerRecommendAc.this.gameZoneServerList = list;
                            initTab(gameZoneServerList);
                            getGameList(gameZoneServerList);
                            getAreaList(gameZoneServerList);
                            checkGameWindow(1);
                            StudioScoreList();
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

    //处理接口返回数据
    private void processResults(String result, String sign) {
        // Routes each response by a substring of its URL. On the StudioScoreList path the main
        // list is requested even when the header data fails or cannot be parsed, so the main list
        // still loads.
        try {
            if (sign.contains("StudioScoreList")) {
                ScoreListBean scoreListBean = GsonTools.changeGsonToBean(result, ScoreListBean.class);
                if (scoreListBean.getReturnCode() == 1) {
                    if (scoreListBean.getResult() == null || scoreListBean.getResult().size() <= 0) {
                        if (adapter.getHeaderSize() != 0)
                            adapter.removeHeader(headView);
                    } else {
                        if (adapter.getHeaderSize() == 0) {  //没有添加，则添加
                            adapter.addHeader(headView);
                        }
                        rl_item.setVisibility(View.VISIBLE);
                        killRecList = scoreListBean.getResult();
                        // The passed-in players are matched by UserID only once, shared with the
                        // main-list branch through LadeData, so whichever response with rows
                        // arrives first consumes the preselection.
                        if (external && !LadeData) {
                            LadeData = true;
                            if (checkList != null && checkList.size() > 0) {
                                for (KillerBean bean2 : checkList) {
                                    for (int i = 0; i < killRecList.size(); i++) {
                                        KillerBean bean = killRecList.get(i);
                                        if (bean.getUserID() == bean2.getUserID()) {
                                            listRecCheck.add(bean.getUID());
                                            checkbtList.add(bean);
                                            NowCheckNum += 1;
                                        }
                                    }
                                }
                                if (listRecCheck.size() > 0) {
                                    setCheckNums();
                                    killeRecState.setPress(true);
                                    killeRecState.setIdList1(listRecCheck);
                                    recommentAdapter.startAnimation(true);
                                    expandView(true);
                                    recommentAdapter.notifyDataSetChanged();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        recommentAdapter.setLists(killRecList, killeRecState);
                    }
                } else {
                    if (adapter.getHeaderSize() != 0)
                        adapter.removeHeader(headView);
                }
                getkillerRecommentList();
            } else if (sign.contains("GameHeroes")) {
                AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(result, AllHeroEntity.class);
                if (allHeroEntity.getReturnCode() == 1 && allHeroEntity.getResult() != null && allHeroEntity.getResult().size() > 0) {
                    heroList = allHeroEntity.getResult();
                    ll4.setVisibility(View.VISIBLE);
                    lineview.setVisibility(View.VISIBLE);
                }
            } else if (sign.contains("AddMemberBatch")) {
                Util.dismissLoading();
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.isNull("Result")) {
                    if (jsonObject.getInt("Result") == 1) {
                        // On Result 1 the outgoing selection is rebuilt from the selected beans. A
                        // screen opened with a game gets it back through the EventBus tag kills
                        // and closes; otherwise the pricing screen opens with the game, zone list
                        // and settings.
                        checkList = new ArrayList<>();
                        if (checktopList != null && !checktopList.isEmpty())
                            checkList.addAll(checktopList);
                        if (checkbtList != null && !checkbtList.isEmpty())
                            checkList.addAll(checkbtList);
                        //回去填充历史选定高手
                        if (external) {
                            EventBus.getDefault().post(checkList, "kills");
                            finish();
                        } else {
                            LogUtil.e("checkList=" + checkList.toString());
                            //点击高手进入发单
                            startActivity(new Intent(this, SugPriceActivity.class)
                                    .putExtra("kills", (Serializable) checkList)//传列表
                                    .putExtra("GameID", GameID)//游戏id
                                    .putExtra("type", 6)
                                    .putExtra("showPriceEditor", showPriceEditor)//是否显示价格编辑框
                                    .putExtra("AutoAppoint", AutoAppoint)//是否自动换人
                                    .putExtra("gameZoneServerList", (Serializable) gameZoneServerList)//游戏区服列表
                                    .putExtra("isKillerOrder", true)//批量指定判断
                                    .putExtra("gameID", GameID)
                                    .putExtra("tag", 2)
                                    .putExtra("isLimit", 1)
                                    .putExtra("isAutoTransferOrder", isAutoTransferOrder))
                            ;
                        }
                    } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLogin(this, jsonObject.getInt("Result"));
                    } else {
                        ToastUtils.showShort(jsonObject.getString("Err"));
                    }
                }
            } else if (sign.contains("ScoreList1")) {
                ScoreListBean scoreListBean = GsonTools.changeGsonToBean(result, ScoreListBean.class);
                if (scoreListBean.getReturnCode() == 1) {
                    // The total count is carried in the message; an empty, "0" or page-notice
                    // message counts as 0. Any other message must parse as an integer, or the
                    // catch below shows a data error.
                    if (TextUtils.isEmpty(scoreListBean.getMessage()) || scoreListBean.getMessage().equals("0") || scoreListBean.getMessage().contains("当前页")) {
                        RecordCount = 0;
                    } else {
                        RecordCount = Integer.parseInt(scoreListBean.getMessage());
                    }
                    if (RecordCount > PageIndex * PageSize) {
                        tv_empty.setVisibility(View.GONE);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                    if (scoreListBean.getResult() == null || scoreListBean.getResult().size() <= 0) {
                        list.clear();
                        tv_empty.setVisibility(View.VISIBLE);
                        mRefreshLayout.endRefreshing();
                        adapter.notifyDataSetChanged();
                    } else {
                        // Page 1 replaces the list object and hands it to the adapter again; later
                        // pages append to it and end the loading-more state.
                        if (PageIndex == 1) {
                            list = scoreListBean.getResult();
                            adapter.setLists(list, state);
                            mRefreshLayout.endRefreshing();
                        } else {
                            list.addAll(scoreListBean.getResult());
                            adapter.startAnimation(false);
                            adapter.notifyDataSetChanged();
                            mRefreshLayout.endLoadingMore();
                        }
                        if (external && !LadeData) {
                            LadeData = true;
                            if (checkList != null && checkList.size() > 0) {
                                for (KillerBean bean2 : checkList) {
                                    for (int i = 0; i < list.size(); i++) {
                                        KillerBean bean = list.get(i);
                                        if (bean.getUserID() == bean2.getUserID()) {
                                            listcheck.add(bean.getUID());
                                            checkbtList.add(bean);
                                            NowCheckNum += 1;
                                        }
                                    }
                                }
                                if (listcheck.size() > 0) {
                                    setCheckNums();
                                    state.setPress(true);
                                    state.setIdList1(listcheck);
                                    expandView(true);
                                    adapter.startAnimation(true);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    mRefreshLayout.endRefreshing();
                }
            }
        } catch (Exception e) {
            ToastUtils.showShort("网络数据异常");
            LogUtil.e("处理数据异常：" + e.getMessage());
            if (sign.contains("StudioScoreList")) {
                getkillerRecommentList();
            }

        }
    }

    /**
     * The response is kept in onSuccess and parsed in onFinished only if no error occurred. A
     * non-null Result field means no data; a logged-out code there clears the saved preferences.
     * Otherwise OrderCountGame is parsed from the LevelOrderCountGame array.
     */
    private void LevelOrderCountGame(int type, boolean baseRequest) {
        Http.LevelOrderCountGame(type + "", new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getString("Result").equals(CommonCode.LOGIN_OUT + ""))
                                SPHelper.clearSp(MyApplication.getInstance());
                        } else {
                            OrderCountGame = GsonTools.fromJsonArray(object.getJSONArray("LevelOrderCountGame").toString(), LevelOrderCountGameBean.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Lets another screen close this one by posting to the closeKillerAc tag; the posted string is
     * ignored.
     */
    @Subscriber(tag = "closeKillerAc")
    private void closeKillerAc(String s) {
        finish();
    }

    /**
     * Expects "hero/index/position". The split limit -1 keeps empty trailing parts, so "/-1/"
     * yields ["","-1",""] and resets the label to unfiltered. Any change restarts the main list at
     * page 1, but the header list is not reloaded.
     */
    @Subscriber(tag = "checkHero")
    private void checkHero(String name) {
        String[] split = name.split("/", -1);
        Hero = split[0];
        checkItemPos = Integer.parseInt(split[1]);
        Pos = split[2];
        if (TextUtils.isEmpty(Hero) && checkItemPos == -1 && TextUtils.isEmpty(Pos)) {
            tv_screen.setText("筛选");
        } else {
            tv_screen.setText("已筛选");
        }
        PageIndex = 1;
        getkillerRecommentList();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Detects long presses over the whole window, ahead of any child view. A touch-down starts the
     * 1000 ms timer, moving more than 5 px on either axis cancels it, and a touch-up cancels it.
     * The event is always passed on, so lists and buttons still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX(0);
        int y = (int) event.getY(0);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongPress = false;
                //默认未移动
                isMoved = false;
                mLastMotionX = x;
                mLastMotionY = y;
                //在按下的时候开始进行长按定时判断
                handler.postDelayed(mLongPressRunnable, 1000);
                break;
            case MotionEvent.ACTION_MOVE:
                //判断是否移动
                if (!isMoved && (Math.abs(mLastMotionX - x) > 5 || Math.abs(mLastMotionY - y) > 5)) {
                    //移动过
                    isMoved = true;
                    //移动了就去除长按.
                    handler.removeCallbacks(mLongPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
                //抬起，移除长按监听
                handler.removeCallbacks(mLongPressRunnable);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
