/*
 * Shows a paged, pull-to-refresh list of orders for one game and lets the user narrow it by zone
 * and server, sort order, keyword and a filter screen. Most filter and paging values live in
 * static fields. Each change writes them and calls RefreshList, which resets paging and first
 * queries the online count; that call's onFinished then requests the order list with the current
 * filters. Once PageIndex*PageSize passes RecordCount, a second request with publish state 8
 * appends extra rows and records their indices in BeoverdueS. The zone picker is built from a
 * game/zone/server tree cached in preferences, while keyword and filter results come back from
 * other screens through EventBus subscribers.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.ScreenActivity;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.adapter.MobileGamesAreaAdapter;
import io.dcloud.H514D19D6.adapter.OptimizationAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaLeftAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaRightAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 优选
 */
@Deprecated
@ContentView(R.layout.activity_optimization)
public class OptimizationActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @ViewInject(R.id.et_search)
    EditText et_search;//搜索商品

    @ViewInject(R.id.toolbar)
    RelativeLayout toolbar;//搜索栏

    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;//搜索栏

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;

    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;//主要列表


    private OptimizationAdapter adapter;//主要列表


    @ViewInject(R.id.tv_title)
    TextView tv_title; //页面标题

    @ViewInject(R.id.tv1)
    TextView tv1; //商品分类

    @ViewInject(R.id.tv2)
    TextView tv2; // 区服
    @ViewInject(R.id.iv_2)
    ImageView iv_2;

    @ViewInject(R.id.tv3)
    TextView tv3; //排序
    @ViewInject(R.id.iv3)
    ImageView iv_3;

    @ViewInject(R.id.tv4)
    TextView tv4; //筛选


    /**
     * These values are static, so every instance of this activity shares them and they outlive it.
     * initView overwrites GameID from the intent and ResetAllParam clears most of the others
     * before the first load.
     */
    private static String GameID = "107";//游戏id
    private static int ZoneID;//大区id
    private static int ServerID;//服务器id

    /**
     * PageIndex starts at 1. RefreshList sets it back to 1 and load-more increments it, so with
     * PageSize 20, page 3 covers records 41 to 60.
     */
    private static int PageIndex;//当前页数
    private static int PageSize;//每页条数

    private static int PubCancel;//中断总数
    /**
     * IsPub is sent as the publish-state filter of the main request and pushed to the adapter in
     * RefreshList. screen() is where it gets a new value, and ResetAllParam leaves it alone.
     */
    private static int IsPub = 7;//发布状态
    private static int SettleHour;//验收时长
    /**
     * Sort, Area and Screen are only tab labels. The setSortTabText, setAreaTabText and
     * setScreenTabText methods draw them, and comparing each with its default string picks grey or
     * blue.
     */
    private static String Sort = "默认排序";//排序 类型
    private static String Area = "全部";
    private static String Screen = "筛选";
    /**
     * SearchStr, Sort_Str and Price_Str are sent to the server unchanged. Empty is the value that
     * the reset and default paths store.
     */
    private static String SearchStr = "";//关键字搜索
    private static String Sort_Str = "";//排序
    private static String Price_Str = "";//价格区间
    private View bottom;

    //默认排序点击
    @Event(value = {R.id.tv_moren,
            //价格降序排序点击
            R.id.tv_price_drop,
            //价格升序排序点击
            R.id.tv_price_rise,
            //总时长降序排序点击
            R.id.tv_time_drop,
            //保证金升序排序点击
            R.id.tv_deposit_rise,
            //介入率升序排序点击
            R.id.tv_interventional_rise,
            //验收升序排序点击
            R.id.tv_check_drop,
            //回到顶部点击
            R.id.rl_top,
            //搜索
            R.id.et_search,
            //回退
            R.id.ll_left,
            R.id.ll_area,
            R.id.ll2,//区服
            R.id.ll_sort,
            R.id.ll3,//排序
            R.id.tv4,//筛选
            //关闭搜索
            R.id.tv_close_search,
            //右侧搜索
            R.id.ll_right

    })
    private void optimizationOnlick(View view) {
        // A tab that opens a panel checks hideMarquee first. If any panel was open, the tap only
        // closes it, so the tab works as a toggle and these paths never leave two panels open at
        // once.
        switch (view.getId()) {
            // Opens the keyword screen with a searchType equal to the tag that search() subscribes
            // to, and closes any open panel.
            case R.id.et_search://搜索
                MobclickAgent.onEvent(MyApplication.getInstance(), "Optimiztaion_SearchHistory");
                startActivity(new Intent(this,SearchActivity.class)
                        .putExtra("searchType","Optimiztaion_SearchHistory"));
                hideMarquee();

                break;
            case R.id.ll_area:
                hideMarquee();
                break;
            case R.id.ll_right:
                // Behaves like tapping the search box. Only the analytics event name depends on
                // whether GameID is "100".
                MobclickAgent.onEvent(MyApplication.getInstance(),GameID.equals("100")?"Optimiztaion_SearchHistory_lol":"Optimiztaion_SearchHistory_wz");
                startActivity(new Intent(this,SearchActivity.class)
                        .putExtra("searchType","Optimiztaion_SearchHistory"));
                hideMarquee();
                break;
            case R.id.ll_sort://分类
                hideMarquee();
                break;
            case R.id.rl_top://回到顶部
                recyclerView.smoothScrollToPosition(0);
                break;
            // Undoes a keyword search. It hides the keyboard, brings the toolbar back, clears
            // every filter and tab label, and reloads from page 1.
            case R.id.tv_close_search://关闭搜索
                Util.closeKeyBoard(OptimizationActivity.this, et_search);
                showTab(true);
                hideMarquee();
                ResetAllParam();//重置所有参数
                RestTabText();//重置下方tab标签
                RefreshList();
                break;
            case R.id.ll2://区服
                if (hideMarquee())
                    return;
                MobclickAgent.onEvent(MyApplication.getInstance(),GameID.equals("100")?"btn_optimization_lol_area":"btn_optimization_wz_area");
                showMarquee(R.id.ll2);
                break;
            case R.id.ll3:
                if (hideMarquee())
                    return;
                MobclickAgent.onEvent(MyApplication.getInstance(),GameID.equals("100")?"btn_optimization_lol_srot":"btn_optimization_wz_srot");
                showMarquee(R.id.ll3);
                break;
            case R.id.tv4://筛选
                if (hideMarquee())
                    return;
                MobclickAgent.onEvent(MyApplication.getInstance(),GameID.equals("100")?"btn_optimization_lol_screen":"btn_optimization_wz_screen");
                // GameIDs "100", "107" and "103" open the filter screen with listType 2, and any
                // other GameID opens it with 3. The current keyword, filter state and publish
                // state go along, and enterType carries the same string as the tag screen()
                // subscribes to.
                int listType = (GameID.equals("100") || GameID.equals("107") || GameID.equals("103")) ? 2 : 3;
                startActivity(new Intent(this, ScreenActivity.class)
                        .putExtra("listType", listType)
                        .putExtra("enterType", "Optimiztaion_Screen")
                        .putExtra("SearchStr", SearchStr)
                        .putExtra("state", screen)
                        .putExtra("GameID", GameID)
                        .putExtra("Publish", IsPub));
                break;
            // Each sort option sets two values: Sort is the tab label and Sort_Str is the sort key
            // sent to the server. RefreshList redraws the label and reloads page 1, and
            // setSortCheck then moves the highlight.
            case R.id.tv_moren://默认排序
                hideMarquee();
                Sort = "默认排序";
                Sort_Str = "";
                RefreshList();
                setSortCheck(R.id.tv_moren);
                break;
            case R.id.tv_price_drop://价格降序
                hideMarquee();
                Sort = "价格";
                Sort_Str = "Price_DESC";
                RefreshList();
                setSortCheck(R.id.tv_price_drop);
                break;
            case R.id.tv_price_rise://价格升序
                hideMarquee();
                Sort = "价格";
                Sort_Str = "Price_ASC";
                RefreshList();
                setSortCheck(R.id.tv_price_rise);
                break;
            case R.id.tv_time_drop:// 总时长降序
                hideMarquee();
                Sort = "总时限";
                Sort_Str = "TimeLimit_DESC";
                RefreshList();
                setSortCheck(R.id.tv_time_drop);
                break;

            case R.id.tv_deposit_rise: //保证金升序
                hideMarquee();
                Sort = "保证金";
                Sort_Str = "Ensure_ASC";
                RefreshList();
                setSortCheck(R.id.tv_deposit_rise);
                break;
            case R.id.tv_interventional_rise: //介入率升序
                hideMarquee();
                Sort = "介入率";
                Sort_Str = "PubCancelRate_ASC";
                RefreshList();
                setSortCheck(R.id.tv_interventional_rise);
                break;
            case R.id.tv_check_drop: //验收 升序
                hideMarquee();
                Sort = "验收";
                Sort_Str = "SettleHour_ASC";
                RefreshList();
                setSortCheck(R.id.tv_check_drop);
                break;
            case R.id.ll_left://返回
                onBackPressed();
                break;
        }
    }


    /**
     * Adapters and selection states of the zone picker. Each State keeps the chosen row as a
     * string, and "-1" is the value stored when nothing is chosen.
     */
    private ScreenAreaLeftAdapter leftAdapter;
    private ScreenAreaRightAdapter rightAdapter;
    private State leftState;//分类 状态
    private State rightState;//分类 状态
    /**
     * This is the platform column, built only when GameType is 12. Row 0 is "全部"; row 1 selects
     * AndroidAreaBoxList and any other row selects AppleAreaBoxList.
     */
    private State startState;//手游平台状态
    private MobileGamesAreaAdapter startAdapter;

    private View leftHead;
    private View rightHead;
    /**
     * Holds the positions of tapped orders. addFoot passes this list to state, and RefreshList
     * clears it before each reload.
     */
    private List<Integer> postions = new ArrayList<>();
    /**
     * Holds the indices of rows appended by BeoverdueLevelOrderList. getLevelOrderDetail reads
     * them back through state to decide the "Already" extra.
     */
    private List<Integer> BeoverdueS = new ArrayList<>();
    /**
     * Holds the rows of the main list. Page 1 replaces the reference with the server's list and
     * hands it to the adapter, while later pages and the follow-up request append to it.
     */
    private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();//主要列表的数据数据
    /**
     * AreaBoxList feeds the zone column for games without a platform column. When GameType is 12,
     * the Android and Apple lists feed it instead, chosen by the platform row.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaBoxList = new ArrayList<>();//区配合左侧大区列表数据
    private List<GameZoneServerListBean.ZoneListBean> AndroidAreaBoxList = new ArrayList<>();//安卓大区列表数据
    private List<GameZoneServerListBean.ZoneListBean> AppleAreaBoxList = new ArrayList<>();//苹果大区列表数据
    private List<GameZoneServerListBean.PGListBean> PgList = new ArrayList<>();//平台列表数据
    private List<String> MobileGamesArea = new ArrayList<>();//平台名称列表
    /**
     * Holds the servers of the zone picked in the left column. It is refilled on every zone tap
     * and cleared whenever the zone choice is reset.
     */
    private List<GameZoneServerListBean.ZoneListBean.ServerListBean> rightList = new ArrayList<>();//分类子项列表

    /**
     * Handles a row tap. It closes any open panel, adds the position only if it is not already
     * recorded, refreshes the list, and requests that order's details with Rowclick 2.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean orderBean, int position) {

            hideMarquee();
            int i = adapter.getHeaderSize();
            if (!postions.contains(position)) {
                postions.add(position);
                adapter.notifyDataSetChanged();
            }
            getLevelOrderDetail(orderBean.getSerialNo(), 2, position);
        }
    };
    /**
     * Filter state sent to the filter screen and read back from it in screen(). It is set to "-1"
     * whenever the filters are reset or cleared.
     */
    private String screen = "-1";
    /**
     * This one object goes to the adapter with every new page-1 list and carries the tapped and
     * follow-up index lists.
     */
    private State state = new State();
    private TextView tv_empty;


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Precondition: the intent must carry a GameID string, because equals is called on it
        // without a null check.
        String gameID = getIntent().getStringExtra("GameID");
        GameID = gameID;
        // Known game ids get a fixed title and any other id gets an empty one.
        tv_title.setText(gameID.equals("107") ? "王者优选" : GameID.equals("100") ? "撸啊撸优选" : GameID.equals("124") ? "吃鸡手游优选" : "");
        tv1.setVisibility(View.GONE);
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The order matters. Filters are reset before anything reads them. initHomeParameters
        // creates the main adapter that addFoot and setListener call into. getGameZoneServerList
        // builds the zone picker, and RestTabText then sets the default labels.
        ResetAllParam();//重置所有参数

        initHomeParameters();//主页参数 重置
        getGameZoneServerList();//地区数据
        RestTabText();// 重置下方tab标签
        addFoot();
        String powerLevel = SPHelper.getUserInfoList(this).getPowerLevel();
        // The hint appears only when a power level is stored and it is not "3", so an empty value
        // shows nothing. Confirming opens the level page in a web screen with the user id
        // appended, and cancelling does nothing.
        if (!TextUtils.isEmpty(powerLevel) && !powerLevel.equals("3")) {

            new MyDialogHint().create(1,
                    8,
                    "您还不是高级代练，不能接手优选订单哦", "知道了", "查看详情").
                    setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int type, Object object) {
                            //跳转代练等级
                            String url = "https://m.app.example/page/userLevel.html?AppID=android&userid=" +
                                    Util.getUserId();
                            startActivity(new Intent(OptimizationActivity.this, BaseWebActivity.class)
                                    .putExtra("bean", new WebBean("代练等级", url, false))
                            );
                        }

                        @Override
                        public void dialogCancel(int type, Object object) {

                        }
                    }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
        }
    }

    @Override
    protected void setListener() {
        // adapter must already exist here, since it is created in initHomeParameters.
        mRefreshLayout.setDelegate(this);
        adapter.setPayClick(clickListener);
        //滑动监听
        recyclerView.addOnScrollListener(recyclerViewListener);
    }

    /**
     * The back-to-top button is updated only when the scroll state changes, not on every scrolled
     * pixel.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
            if (layout instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layout;
                int lastVisibleItemPosition = manager.findLastVisibleItemPosition();//最后
                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();//第一

                // The button shows once the first visible row index is 2 or more and hides at 0 or
                // 1.
                toTop.setVisibility(firstVisibleItemPosition > 1 ? View.VISIBLE : View.GONE);
            }


        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


        }
    };


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Shows the loading dialog and starts the first reload. LevelOrderList's onFinished
        // dismisses the dialog at the end of the request chain.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                Util.showDialog(getSupportFragmentManager());
                RefreshList();//刷新
            }
        });
    }


    /**
     * 重置参数
     */
    public void ResetAllParam() {
        // Clears paging, zone, server and every server-side filter, and sets the filter state back
        // to "-1". It leaves IsPub and the Sort/Area/Screen labels alone; RestTabText resets the
        // labels.
        ZoneID = 0;//大区id
        ServerID = 0;//服务器id
        SearchStr = "";
        Sort_Str = "";//排序
        PageIndex = 1;//当前页数
        PageSize = 20;//每页条数
        Price_Str = "";//价格区间
        PubCancel = 0;//中断次数
        SettleHour = 0;
        screen = "-1";
    }


    /**
     * 重置下方tab标签
     */
    public void RestTabText() {

        // Only sets the label strings and the sort highlight. The tab text views change on the
        // next RefreshList.
        Sort = "默认排序";
        Area = "全部";//区服类型
        Screen = "筛选";
        setSortCheck(R.id.tv_moren);
    }

    private void selecAllArea() {
        // Selects the whole game (no zone, no server) and resets paging. The header clicks call it
        // before they apply anything narrower, and it does not touch IsPub.
        ZoneID = 0;//大区id
        ServerID = 0;//服务器id
        PageIndex = 1;//当前页数
        PageSize = 20;//每页条数
        Area = "全部";
        setSortCheck(R.id.tv_moren);
    }

    private List<GameZoneServerListBean> gameZoneServerList;
    /**
     * GameType 12 adds the platform column, and any other value uses a plain zone list. PGType is
     * the chosen platform row (0 for all), and it is sent with every main request.
     */
    private int GameType = 10;
    private int PGType = 0;

    /**
     * 分类 数据
     */
    private void getGameZoneServerList() {
        try {
            // The tree comes only from a JSON string cached in shared preferences; nothing here
            // fetches it.
            String gameZoneServerLists = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerLists, "");
            if (!TextUtils.isEmpty(gameZoneServerLists)) {
                gameZoneServerList = GsonTools.fromJsonArray(gameZoneServerLists, GameZoneServerListBean.class);
            }

            if (gameZoneServerList.size() > 0) {
                // Only the first entry whose GameID matches is used. GameType 12 fills the
                // platform names with "全部" first, then every platform name, and keeps the zone
                // lists of PGType 1 and 2 apart. Other types take the game's zone list directly.
                for (GameZoneServerListBean bean : gameZoneServerList) {
                    if (GameID.equals(String.valueOf(bean.getGameID()))) {
                        GameType = bean.getGameType();
                        if (GameType == 12) {
                            if (bean.getPGList() != null) {
                                PgList = bean.getPGList();
                                MobileGamesArea.add("全部");
                                for (GameZoneServerListBean.PGListBean pgbean : PgList) {
                                    // Moves each zone's default server to the front, changing the
                                    // cached zone objects in place.
                                    adjustmentAreaList(pgbean.getZoneList());
                                    MobileGamesArea.add(pgbean.getPGTypeName());
                                    if (pgbean.getPGType() == 1) {
                                        AndroidAreaBoxList = pgbean.getZoneList();
                                    } else if (pgbean.getPGType() == 2) {
                                        AppleAreaBoxList = pgbean.getZoneList();
                                    }
                                }
                            }
                            // With a platform column, the zone and server columns stay empty until
                            // a platform is picked.
                            AreaBoxList.clear();
                            rightList.clear();
                        } else {
                            rightList.clear();
                            MobileGamesArea.clear();
                            AndroidAreaBoxList.clear();
                            AppleAreaBoxList.clear();
                            AreaBoxList = bean.getZoneList();
                            adjustmentAreaList(AreaBoxList);
                        }
                        break;
                    }
                }
                // Runs after the lists are chosen so the adapters get them. With no matching game,
                // the lists keep their initial empty contents.
                initAreaParameters();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addFoot() {
        // The footer's tv_empty is the end-of-list hint that MyHandler, load-more and
        // LevelOrderList show or hide.
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        adapter.addfooter(view);
        // Links the tapped-position and follow-up-index lists into state, which the adapter
        // receives with each page-1 list.
        state.setPostionS(postions);
        state.setBeoverdueS(BeoverdueS);

    }


    /**
     * 主页参数
     */
    private BGANormalRefreshViewHolder refreshViewHolder;

    private void initHomeParameters() {
        bottom = View.inflate(this, R.layout.layout_recyclerview_load_more, null);
        //刷新
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshViewHolder.setPullDownRefreshTextVis(true);
        adapter = new OptimizationAdapter(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);


        recyclerView.setAdapter(adapter);
        // Highlights the default sort option so SortCheck and the views agree from the start.
        setSortCheck(R.id.tv_moren);
    }

    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;//悬浮按钮


    /**
     * Builds the zone (left) and server (right) columns. Each gets a header row using the same
     * item layout: the left header selects all zones and the right one selects the whole chosen
     * zone. Both headers start hidden and the clicks below show them.
     */
    private void inintAreaAdapter() {

        recycleViewLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The right manager is kept in topLayoutManager so showMarquee can scroll to the chosen
        // server with an offset.
        recyclerViewRight.setLayoutManager(topLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        //设置分类适配器
        leftAdapter = new ScreenAreaLeftAdapter(false);
        recycleViewLeft.setAdapter(leftAdapter);

        rightAdapter = new ScreenAreaRightAdapter();
        recyclerViewRight.setAdapter(rightAdapter);
        // Only rightState is created here. leftState is set in initAreaParameters or by a platform
        // tap, so the left column gets its lists before any of its clicks can fire.
        rightState = new State("-1");
        leftHead = View.inflate(this, R.layout.item_screen_type4, null);
        rightHead = View.inflate(this, R.layout.item_screen_type4, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        leftHead.setLayoutParams(layoutParams);
        rightHead.setLayoutParams(layoutParams);

        TextView view = leftHead.findViewById(R.id.tv_name);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 0, 0, 0);
        leftAdapter.addHeader(leftHead);
        rightAdapter.addHeader(rightHead);
        rightHead.setVisibility(View.GONE);
        leftHead.setVisibility(View.GONE);

        leftHead.setBackgroundResource(R.color.bg_color_item_select);
        rightHead.setBackgroundResource(R.color.bg_color_item_select);

        // Selects every zone of the current platform: it clears zone and server and reloads. The
        // tab label comes from PGType: 0 gives "全部", 1 gives "安卓" and any other value gives "苹果".
        leftHead.findViewById(R.id.tv_name).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //分类
                        leftHeadCheck();
                        hideMarquee();
                        int listPublishd = IsPub;
                        selecAllArea();
                        IsPub = listPublishd;
                        ServerID = 0;//服务器id
                        ZoneID = 0;//大区id
                        Area = PGType == 0 ? "全部" : PGType == 1 ? "安卓" : "苹果";
                        RefreshList();
                    }
                });
        // Selects the whole zone chosen on the left, leaving ServerID at 0 from selecAllArea.
        // leftState must already hold a valid row, and only a left-row tap makes this header
        // visible, which sets that row.
        rightHead.findViewById(R.id.tv_name).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rightState.setPostion("-1");
                        rightHead.setBackgroundResource(R.color.bg_color_item_select);
                        rightAdapter.notifyDataSetChanged();
                        hideMarquee();
                        selecAllArea();
                        // With a platform column, startState "1" reads the Android list and "2"
                        // reads the Apple list. Any other platform leaves ZoneID at 0 and Area at
                        // "全部".
                        if (GameType == 12) {
                            if (startState.getPostion().equals("1")) {
                                ZoneID = AndroidAreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                                Area = AndroidAreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneName();
                            } else if (startState.getPostion().equals("2")) {
                                ZoneID = AppleAreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                                Area = AppleAreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneName();
                            }
                        } else {
                            ZoneID = AreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                            Area = AreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneName();
                        }
                        RefreshList();
                    }
                });

        // Shows the server column for the tapped zone, with nothing selected and scrolled to the
        // top. Nothing reloads until a server or the zone header is tapped.
        leftAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean>() {
            @Override
            public void onClick(GameZoneServerListBean.ZoneListBean bean, int postion) {
                leftHead.setBackgroundResource(R.color.bg_color_page);
                if (!rightHead.isShown())
                    rightHead.setVisibility(View.VISIBLE);
                if (!recyclerViewRight.isShown())
                    recyclerViewRight.setVisibility(View.VISIBLE);
                leftState.setPostion(postion + "");
                rightState.setPostion("-1");
                leftAdapter.notifyDataSetChanged();
                rightList.clear();
                rightList.addAll(bean.getServerList());
                rightAdapter.setLists(rightList, rightState);
                recyclerViewRight.smoothScrollToPosition(0);
            }
        });
        // Applies the zone and server from the two columns and labels the tab with the server
        // name. ServerID always comes from the tapped server; ZoneID comes from the left
        // selection, with the exceptions below.
        rightAdapter.setOnClick(
                new MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean>() {
                    @Override
                    public void onClick(GameZoneServerListBean.ZoneListBean.ServerListBean bean, int postion) {

                        rightHead.setBackgroundResource(R.color.bg_color_page);
                        rightState.setPostion(postion + "");
                        rightAdapter.notifyDataSetChanged();
                        hideMarquee();
                        // ZoneID falls to 0 when the platform row is neither "1" nor "2", or, for
                        // games without platforms, when no zone is selected.
                        if (GameType == 12) {
                            if (startState.getPostion().equals("1")) {
                                ZoneID = AndroidAreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                            } else if (startState.getPostion().equals("2")) {
                                ZoneID = AppleAreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                            } else {
                                ZoneID = 0;
                            }
                        } else {
                            ZoneID = leftState.getPostion().equals("-1") ? 0 : AreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();//大区id
                        }
                        ServerID = bean.getServerID();//服务器id
                        Area = bean.getServerName();
                        RefreshList();
                    }
                });

    }

    private void initAreaParameters() {
        // The zone and server adapters are built once; later calls only refill their lists.
        if (leftAdapter == null || rightAdapter == null) {
            inintAreaAdapter();
        }
        // The first time through, this creates the platform column and its click handling. Later
        // calls take the else branch and only reset the selection.
        if (GameType == 12) {
            recycleviewStart.setVisibility(View.VISIBLE);
            if (startAdapter == null) {
                recycleviewStart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                startAdapter = new MobileGamesAreaAdapter(false);
                recycleviewStart.setAdapter(startAdapter);
                startState = new State("-1");
                startAdapter.setLists(MobileGamesArea, startState);
                startAdapter.setOnClick(new MyClickListener<String>() {
                    @Override
                    public void onClick(String bean, int postion) {
                        // Every platform tap starts with a fresh left selection. Row 0 hides the
                        // zone and server columns, clears zone and server, sets PGType 0 and
                        // reloads. Any other row sets PGType and shows that platform's zones with
                        // nothing chosen, without reloading.
                        startState.setPostion(postion + "");
                        leftState = new State("-1");
                        if (postion == 0) {
                            rightList.clear();
                            rightAdapter.notifyDataSetChanged();
                            rightHead.setVisibility(View.GONE);
                            leftHead.setVisibility(View.INVISIBLE);
                            recycleViewLeft.setVisibility(View.INVISIBLE);
                            hideMarquee();
                            int listPublishd = IsPub;
                            selecAllArea();
                            IsPub = listPublishd;
                            ServerID = 0;//服务器id
                            ZoneID = 0;//大区id
                            PGType = postion;
                            RefreshList();

                        } else {
                            PGType = postion;
                            if (!leftHead.isShown())
                                leftHead.setVisibility(View.VISIBLE);
                            if (!recycleViewLeft.isShown())
                                recycleViewLeft.setVisibility(View.VISIBLE);
                            leftAdapter.setLists(postion == 1 ? AndroidAreaBoxList : AppleAreaBoxList, leftState = new State("-1"));
                        }
                        startAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // The column already exists, so the platform choice goes back to "-1" and the zone
                // and server columns are hidden.
                rightHead.setVisibility(View.GONE);
                leftHead.setVisibility(View.INVISIBLE);
                recycleViewLeft.setVisibility(View.INVISIBLE);
                startAdapter.setLists(MobileGamesArea, startState = new State("-1"));
            }
        } else {
            // Without platforms, the zone column and its header stay visible and no zone is
            // selected.
            recycleviewStart.setVisibility(View.GONE);
            rightHead.setVisibility(View.GONE);
            leftHead.setVisibility(View.VISIBLE);
            leftAdapter.setLists(AreaBoxList, leftState = new State("-1"));
        }

        // This runs after every picker rebuild, so the tab labels and the sort highlight return to
        // their defaults.
        RestTabText();// 重置下方tab标签
    }


    public void RefreshList() {
        // Every filter change ends here. It redraws the three tab labels from the static strings,
        // clears the tapped and follow-up markers, and resets paging. It then starts the chain
        // UserOnline, then LevelOrderList, then possibly BeoverdueLevelOrderList.
        setAreaTabText();
        setSortTabText();
        setScreenTabText();
        adapter.setIsPub(IsPub);
        postions.clear();
        BeoverdueS.clear();
        PageIndex = 1;
        UserOnline();
    }

    @ViewInject(R.id.recycleview_left)
    RecyclerView recycleViewLeft;

    @ViewInject(R.id.recycleview_start)
    RecyclerView recycleviewStart;

    @ViewInject(R.id.recycleview_right)
    RecyclerView recyclerViewRight;
    /**
     * Set in inintAreaAdapter; null until then.
     */
    private LinearLayoutManager topLayoutManager;

    @ViewInject(R.id.ll_area)
    LinearLayout ll_area;//区服 布局 动画
    @ViewInject(R.id.ll_sort)
    LinearLayout ll_sort;//排序 布局 动画


    /**
     * Highlights the all-zones header, clears the left selection and empties the server column.
     * leftState must be non-null when this runs.
     */
    private void leftHeadCheck() {
        leftHead.setBackgroundResource(R.color.bg_color_item_select);
        leftState.setPostion("-1");
        leftAdapter.notifyDataSetChanged();
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
        rightHead.setVisibility(View.GONE);
    }

    /**
     * Grey while the label is "筛选" (no filter); any other label, such as "已筛选" from screen(), is
     * blue.
     */
    private void setScreenTabText() {
        tv4.setText(Screen);
        if (Screen.equals("筛选")) {
            tv4.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
        } else {
            tv4.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
        }
    }

    /**
     * The zone tab and its arrow icon turn blue once the label is anything but "全部".
     */
    private void setAreaTabText() {

        tv2.setText(Area);
        if (Area.equals("全部")) {
            tv2.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
            iv_2.setColorFilter(ContextCompat.getColor(this, R.color.text_color_lord));
        } else {
            tv2.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
            iv_2.setColorFilter(ContextCompat.getColor(this, R.color.text_color_blue));
        }
    }

    /**
     * The sort tab and its arrow stay grey only while Sort is "默认排序".
     */
    private void setSortTabText() {

        tv3.setText(Sort.equals("默认排序") ? "默认排序" : Sort);
        if (Sort.equals("默认排序")) {
            tv3.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
            iv_3.setColorFilter(ContextCompat.getColor(this, R.color.text_color_lord));
        } else {
            tv3.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
            iv_3.setColorFilter(ContextCompat.getColor(this, R.color.text_color_blue));
        }
    }


    /**
     * 调整 各区的默认服居于第一位
     */
    public void adjustmentAreaList(List<GameZoneServerListBean.ZoneListBean> list) {

        // Example: servers [A, B, 默认服, C] match at i = 2, and remove/add gives [默认服, A, B, C]. The
        // loop goes on at i = 3 with C, so no item is skipped because the moved item now lies
        // before i.
        for (GameZoneServerListBean.ZoneListBean bean : list) {
            for (int i = 0; i < bean.getServerList().size(); i++) {
                if (bean.getServerList().get(i).getServerName().equals("默认服")) {
                    bean.getServerList().add(0, bean.getServerList().remove(i));
                }
            }
        }
    }

    /**
     * true shows the toolbar and hides the search bar; false does the reverse, which search() uses
     * to show the active keyword.
     */
    private void showTab(boolean isRight) {
        rl_search.setVisibility(isRight ? View.INVISIBLE : View.VISIBLE);
        toolbar.setVisibility(isRight ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Checks the zone panel before the sort panel and closes whichever is open, turning its arrow
     * back from -180 to 0. It returns true only if a panel was closed, and callers use that to
     * swallow the tap.
     */
    public boolean hideMarquee() {
        if (ll_area.isShown()) {
            iv_2.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));

            ll_area.setVisibility(View.GONE);
            ll_area.setAnimation(AnimationUtil.disappearAniation());
            return true;
        } else if (ll_sort.isShown()) {
            ll_sort.startAnimation(AnimationUtil.disappearAniation());
            ll_sort.setVisibility(View.GONE);
            iv_3.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            return true;
        }
        return false;
    }


    /**
     * Turns the tab's arrow to -180 and shows the panel. For the zone panel it also restores the
     * server column to the current choice.
     */
    private void showMarquee(int ID) {
        switch (ID) {
            case R.id.ll2:
                iv_2.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                ll_area.setVisibility(View.VISIBLE);
                ll_area.setAnimation(AnimationUtil.appearAniation());
                // rightAdapter stays null until the zone picker is built. When no server is
                // chosen, the right header is highlighted and the list returns to the top.
                if (rightAdapter != null) {
                    if (!rightState.getPostion().equals("-1")) {
                        rightHead.setBackgroundResource(R.color.bg_color_page);
                        int rightIndex = Integer.parseInt(rightState.getPostion()); //右侧选中的位置
                        // The +1 skips the header row added in inintAreaAdapter. Near the end of
                        // the list a plain smooth scroll is used. E.g. with 10 servers, index 3
                        // puts row 4 at the top; index 8 smooth-scrolls to 8. setStackFromEnd
                        // is kept off.
                        if (rightIndex < rightList.size() - 2) {
                            topLayoutManager.scrollToPositionWithOffset(rightIndex + 1, 0);
                            topLayoutManager.setStackFromEnd(false);
                        } else
                            recyclerViewRight.smoothScrollToPosition(rightIndex);
                    } else {
                        rightHead.setBackgroundResource(R.color.bg_color_item_select);
                        recyclerViewRight.smoothScrollToPosition(0);
                    }
                    rightAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll3:
                iv_3.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                ll_sort.setVisibility(View.VISIBLE);
                ll_sort.setAnimation(AnimationUtil.appearAniation());
                break;
        }


    }

    @ViewInject(R.id.tv_moren)
    TextView tv_moren; //默认排序
    @ViewInject(R.id.tv_price_drop)
    TextView tv_price_drop; //价格降序排序
    @ViewInject(R.id.tv_price_rise) //价格升序排序
            TextView tv_price_rise;
    @ViewInject(R.id.tv_time_drop)
    TextView tv_time_drop; //总时长降序排序
    @ViewInject(R.id.tv_deposit_rise)
    TextView tv_deposit_rise; //保证金升序排序
    @ViewInject(R.id.tv_interventional_rise)
    TextView tv_interventional_rise; //介入率升序排序
    @ViewInject(R.id.tv_check_drop)
    TextView tv_check_drop; //验收升序排序
    /**
     * Holds the id of the sort option currently highlighted. setSortCheck keeps it in step with
     * the backgrounds.
     */
    int SortCheck = R.id.tv_moren;


    /**
     * 设置 选中排序项 背景颜色
     */
    private void setSortCheck(int ID) {
        // Clears the previous option's background first, then highlights ID. An ID matching no
        // case still becomes SortCheck but leaves nothing highlighted.
        switch (SortCheck) {
            case R.id.tv_moren:
                tv_moren.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_price_drop:
                tv_price_drop.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_price_rise:
                tv_price_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_time_drop:
                tv_time_drop.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_deposit_rise:
                tv_deposit_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_interventional_rise:
                tv_interventional_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_check_drop:
                tv_check_drop.setBackgroundResource(R.color.bg_color_page);
                break;

        }
        SortCheck = ID;
        switch (SortCheck) {
            case R.id.tv_moren:
                tv_moren.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_price_drop:
                tv_price_drop.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_price_rise:
                tv_price_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_time_drop:
                tv_time_drop.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_deposit_rise:
                tv_deposit_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_interventional_rise:
                tv_interventional_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_check_drop:
                tv_check_drop.setBackgroundResource(R.color.bg_color_item_select);
                break;

        }
    }


    /***
     * 搜索历史
     */
    @Subscriber(tag = "Optimiztaion_SearchHistory")
    private void search(String SearchStr_Histroy) {
        // A null or empty keyword is ignored. Otherwise the keyword replaces SearchStr while zone
        // and sort stay, the filter label goes back to "筛选", the list reloads, and the search bar
        // shows the keyword in place of the toolbar.
        if (!TextUtils.isEmpty(SearchStr_Histroy)) {
            SearchStr = SearchStr_Histroy;//关键字搜索
            Screen = "筛选";
            setScreenTabText();
            RefreshList();
            et_search.setText(SearchStr_Histroy);
            showTab(false);
        }
    }

    /***
     * 筛选
     */
    @Subscriber(tag = "Optimiztaion_Screen")
    private void screen(String ScreenStr) {

        LogUtil.d("screen:" + ScreenStr);
        // Exactly two parts means no filter. Price, keyword, counts and filter state are cleared,
        // and IsPub comes from the second part, so "x&&7" gives IsPub 7.
        String[] split = ScreenStr.split("&&");
        if (split.length == 2) {//不限
            Price_Str = "";//价格搜索
            SearchStr = "";//关键字
            PubCancel = 0;//中断次数
            SettleHour = 0;
            Screen = "筛选";
            screen = "-1";
            IsPub = Integer.parseInt(split[1]);
            showTab(true);
        } else {

            // At least six parts are expected: for example "0-50&&abc&&2&&24&&7&&1" gives
            // Price_Str "0-50", SearchStr "abc", PubCancel 2, SettleHour 24, IsPub 7 and screen
            // "1". Fewer parts, or a non-number in parts three to five, throws.
            showTab(true);
            Price_Str = split[0];//价格搜索
            SearchStr = split[1];//关键字
            PubCancel = Integer.parseInt(split[2]);//中断次数
            SettleHour = Integer.parseInt(split[3]);//验收时长
            IsPub = Integer.parseInt(split[4]);//发布状态
            screen = split[5];
            Screen = "已筛选";
        }
        setScreenTabText();
        RefreshList();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // PageIndex is reset, then a 1-second timer sends 1001 so the pull-down indicator ends
        // even if no response arrives, and RefreshList reloads.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;//当前页数
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1000);
                RefreshList();
            }

        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        //加载更多
        LogUtil.e("RecordCount:" + PageIndex * PageSize + "\t" + RecordCount);
        // No more pages when nothing was found or the loaded pages cover RecordCount. With
        // PageSize 20 and 55 records, page 2 gives 40 < 55 and continues; page 3 gives 60 >= 55
        // and stops with the end hint.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.endLoadingMore();
            return false;
        }
        Util.showDialog(getSupportFragmentManager());
        // After 200 ms the page number goes up and the next page is requested. One second later
        // the dialog and the load-more footer are closed, whether or not the response has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ++PageIndex;
                LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoading();

                        mRefreshLayout.endLoadingMore();
                    }
                }, 1000);
            }
        }, 200);
        return true;
    }

    private int OnlineCount = 0;//在线人数
    private int RecordCount = 0;//总数
    /**
     * OnlineRate scales the count shown in the pull-down texts, so 50 online users show as 90.
     */
    private double OnlineRate = 1.8;//在线率 默认1.8

    // 查询在线用户图接口
    private void UserOnline() {
        // Fetches the online count for the pull-down texts as the first step of every reload.
        // result and hasError carry the outcome from onSuccess or onError to onFinished.
        Http.UserOnline(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }


            @Override
            public void onError(Throwable e, boolean b) {
                // An error ends the refresh animation; onFinished still requests the order list.
                hasError = true;
                mHandler.sendEmptyMessage(1001);
                if (e instanceof HttpException) { // ex不是null
                    HttpException ex = (HttpException) e;
                    int errorCode = ex.getCode();
                    String errorMsg = ex.getMessage();
                    String result = ex.getResult();
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the body captured in
                // onSuccess is handled here and skipped after an error; the order list is
                // requested either way, unless "-102" starts the reload again.
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            // When Result is present, 1001 is sent first so the pull-down
                            // indicator ends. For "-102", stored preferences are cleared before
                            // the reload starts again.
                            mHandler.sendEmptyMessage(1001);
                            if (object.getString("Result").equals("-102")) {
                                SPHelper.clearSp(MyApplication.getInstance());
                                RefreshList();
                                return;
                            }
                        }

                        // Also reached when Result is present but not "-102".
                        OnlineCount = object.getInt("OnlineCount");//在线
                        // The cast truncates: 7 online × 1.8 = 12.6 shows "在线 12人".
                        refreshViewHolder.setPullDownRefreshText("在线 " + (int) ((OnlineCount) * OnlineRate) + "人");
                        refreshViewHolder.setReleaseRefreshText("在线 " + (int) ((OnlineCount) * OnlineRate) + "人");
                        refreshViewHolder.setRefreshingText("在线 " + (int) ((OnlineCount) * OnlineRate) + "人");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
            }
        });

    }

    private boolean isLoadMore = false;//是否是加载更多

    /**
     * Loads one page with the given filters, each sent as a string, plus the current PGType. Page
     * 1 replaces the list and later pages append to it. Once the pages pass RecordCount,
     * BeoverdueLevelOrderList adds more rows.
     */
    private void LevelOrderList(int pageIndex, int pageSize, int isPublished, String gameID, int areaID, int serverID
            , String searchStr, String sort, String priceStr, int pubCancelCount, int settleHour) {

        Http.LevelOrderList(pageIndex + "", pageSize + "", isPublished + "", gameID,
                areaID + "", serverID + "", searchStr, sort, priceStr, pubCancelCount + "", settleHour + ""
                , 0, PGType, new Callback.CommonCallback<String>() {
                    public String result;
                    public boolean hasError = false;

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            result = s;
                            LogUtil.e(TAG + "\t" + result);
                        }
                    }


                    @Override
                    public void onError(Throwable e, boolean b) {
                        // An error closes the dialog, ends the pull-down indicator and shows a
                        // toast for HTTP failures or timeouts; other errors show nothing.
                        hasError = true;
                        Util.dismissLoading();
                        mHandler.sendEmptyMessage(1001);
                        if (e instanceof HttpException) { // ex不是null
                            ToastUtils.showShort("网络异常，请检查后重试");

                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        mHandler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void onFinished() {
                        // Both loading dialogs are closed first, so even an error or cancelled
                        // request leaves no dialog on screen.
                        Util.dismissCancleLoading();
                        Util.dismissLoading();
                        if (!hasError && result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // A response carrying Result has no list, so the current rows stay
                                // as they are. "-102" also clears preferences and restarts the
                                // reload.
                                if (!object.isNull("Result")) {
                                    if (object.getString("Result").equals("-102")) {
                                        SPHelper.clearSp(MyApplication.getInstance());
                                        RefreshList();
                                        return;
                                    }
                                    return;
                                }
                                RecordCount = object.getInt("RecordCount");
                                LogUtil.e("RecordCount:" + RecordCount);
                                refreshViewHolder.setPullDownRefreshText("在线 " + (int) ((OnlineCount) * OnlineRate) + "人");
                                refreshViewHolder.setReleaseRefreshText("在线 " + (int) ((OnlineCount) * OnlineRate) + "人");
                                refreshViewHolder.setRefreshingText("在线 " + (int) ((OnlineCount) * OnlineRate) + "人");
                                isLoadMore = false;
                                // No matching orders: the list is emptied and the end hint shown.
                                // With PageSize 20, PageIndex*PageSize is at least 20, which is
                                // above 0, so the follow-up request always runs in this branch.
                                if (RecordCount == 0) {
                                    list.clear();
                                    if (!tv_empty.isShown()) {
                                        tv_empty.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                    mHandler.sendEmptyMessage(1001);
                                    if (PageIndex * PageSize > RecordCount) {
                                        BeoverdueLevelOrderList(1, 100, 8, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
                                    }
                                    return;
                                } else if (tv_empty.isShown())
                                    tv_empty.setVisibility(View.GONE);
                                OrderListBean orderListBean = GsonTools.changeGsonToBean(result, OrderListBean.class);
                                int size = list.size();
                                if (PageIndex == 1) {
                                    list = orderListBean.getLevelOrderList();
                                    adapter.setLists(list, state);
                                    mHandler.sendEmptyMessage(1001);
                                    // The follow-up runs only once this page reaches past
                                    // RecordCount. Page 1 with 12 records gives 20 > 12 and fires;
                                    // with exactly 20 records, 20 > 20 does not.
                                    if (PageIndex * PageSize > RecordCount) {
                                        BeoverdueLevelOrderList(1, 100, 8, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
                                    }


                                } else {
                                    list.addAll(orderListBean.getLevelOrderList());
                                    adapter.notifyDataSetChanged();

                                    // Ends the load-more footer started in
                                    // onBGARefreshLayoutBeginLoadingMore.
                                    mRefreshLayout.endLoadingMore();
                                    if (PageIndex * PageSize > RecordCount) {
                                        BeoverdueLevelOrderList(1, 100, 8, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
                                    }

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
     * Uses the same endpoint as LevelOrderList but always asks for page 1, 100 rows, publish state
     * 8 and PGType 0, with the other filters unchanged. Its rows go after the main ones, and
     * addBeoverdues records their indices.
     */
    private void BeoverdueLevelOrderList(int pageIndex, int pageSize, int isPublished, String gameID, int areaID, int serverID
            , String searchStr, String sort, String priceStr, int pubCancelCount, int settleHour) {

        Http.LevelOrderList(pageIndex + "", pageSize + "", isPublished + "", gameID,
                areaID + "", serverID + "", searchStr, sort, priceStr, pubCancelCount + "", settleHour + ""
                , 0, 0, new Callback.CommonCallback<String>() {
                    public String result;
                    public boolean hasError = false;

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            result = s;
                            LogUtil.e(TAG + "\t" + result);
                        }
                    }


                    @Override
                    public void onError(Throwable e, boolean b) {
                        hasError = true;
                        Util.dismissLoading();
                        mHandler.sendEmptyMessage(1001);
                        if (e instanceof HttpException) { // ex不是null
                            ToastUtils.showShort("网络异常，请检查后重试");

                        } else if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        mHandler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void onFinished() {
                        Util.dismissCancleLoading();
                        Util.dismissLoading();
                        if (!hasError && result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // A response with Result, or one with RecordCount 0, adds nothing.
                                if (!object.isNull("Result")) {
                                    return;
                                }
                                if (object.getInt("RecordCount") != 0) {
                                    int size = list.size();
                                    OrderListBean orderListBean = GsonTools.changeGsonToBean(result, OrderListBean.class);
                                    // When the main list was empty, these rows become the list;
                                    // size is 0 after the earlier clear, so indices 0 to n-1 are
                                    // marked. Otherwise they are appended, and with 12 main rows
                                    // and 3 extra, indices 12, 13 and 14 are marked.
                                    if (RecordCount == 0) {
                                        list = orderListBean.getLevelOrderList();
                                        addBeoverdues(size, list);
                                        adapter.setLists(list, state);
                                        mHandler.sendEmptyMessage(1001);
                                    } else {
                                        list.addAll(orderListBean.getLevelOrderList());
                                        addBeoverdues(size, list);
                                        adapter.notifyDataSetChanged();
                                        mRefreshLayout.endLoadingMore();
                                    }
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
     * Adds every index from size up to list1.size() - 1. Nothing is added when size is not below
     * the list size.
     */
    private void addBeoverdues(int size, List<OrderListBean.LevelOrderListBean> list1) {
        for (int i = size; i < list1.size(); i++) {
            BeoverdueS.add(i);
        }

    }

    //判断订单是否可以抢 1可以
    private void getLevelOrderCheck(OrderListBean.LevelOrderListBean Insruct) {
        // Sends the order's serial number and stamp. Result 1 goes on to getLevelOrderDetail with
        // position 0; any other Result closes the dialog and shows the order-changed hint. A
        // response without Result stops here.
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderCheck(Insruct.getSerialNo(), Insruct.getStamp() + "", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }


            @Override
            public void onError(Throwable e, boolean b) {
                hasError = true;
                Util.dismissLoading();
                if (e instanceof HttpException) { // ex不是null
                    HttpException ex = (HttpException) e;
                    int errorCode = ex.getCode();
                    String errorMsg = ex.getMessage();
                    String result = ex.getResult();
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == 1) {
                                getLevelOrderDetail(Insruct.getSerialNo(), 2, 0);//继续加载详情
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort(R.string.hint_order_change);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    //请求详情
    private void getLevelOrderDetail(String serialNo, int Rowclick, int postion) {
        // Rowclick is passed through to the request. A Result field means no details: LOGIN_OUT or
        // LOGIN_Be_verdue lead to login, and other values are dropped. Otherwise the parsed
        // details open OrderDetails with type "dai", plus "Already" true when the position is
        // among the follow-up indices.
        Http.LevelOrderDetail(serialNo, Rowclick, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }


            @Override
            public void onError(Throwable e, boolean b) {
                hasError = true;
                Util.dismissLoading();
                if (e instanceof HttpException) { // ex不是null
                    HttpException ex = (HttpException) e;
                    int errorCode = ex.getCode();
                    String errorMsg = ex.getMessage();
                    String result = ex.getResult();
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // The dialog is closed before parsing, so every outcome removes it.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == Constants.LOGIN_OUT ||
                                    object.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                //去登录
                                Util.ToLogin(OptimizationActivity.this, object.getInt("Result"));
                            }
                            return;
                        } else {
                            OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);

                            Intent intent = new Intent(OptimizationActivity.this, OrderDetails.class);
                            intent.putExtra("bean", orderDeatilsBean);
                            intent.putExtra("type", "dai");
                            if (state.getBeoverdueS().contains(postion)) {
                                intent.putExtra("Already", true);
                            }
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

    }

    /**
     * Created with the activity on its thread's looper; the request callbacks and timers send 1001
     * to it to stop the refresh indicator.
     */
    private Handler mHandler = new MyHandler();


    public class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // On 1001 it shows the end hint when there is nothing more to load (the same test as
            // load-more, e.g. 60 >= 55) and stops the pull-down indicator. Other message codes are
            // ignored.
            if (msg.what == 1001) {
                if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                    tv_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_empty.setVisibility(View.GONE);
                }
                mRefreshLayout.endRefreshing();
            }
        }
    }

}
