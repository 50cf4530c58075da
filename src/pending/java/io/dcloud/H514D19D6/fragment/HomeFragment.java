/*
 * Drives the home order screen: a pull-to-refresh order list with a banner header, a game picker,
 * a platform/zone/server picker, sort and filter panels, and a row of quick labels. Nearly every
 * control rewrites the shared static query fields (GameID, IsPub, ZoneID, ServerID, Sort_Str,
 * Price_Str, PageIndex and the rest) and then calls RefreshList. RefreshList fetches the online
 * count and, once that finishes, page 1 of the order list. After the last page of the main list,
 * some games append a second "already grabbed" list, whose row indices are tracked so the adapter
 * and the detail screen can mark those rows. Zone data comes from cached JSON in preferences or
 * from the network, and loading it re-enters changeGame, while EventBus subscribers let the search
 * and filter screens push their results back into the same fields.
 */
package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.duoyou.task.openapi.DyAdApi;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.ScreenActivity;
import io.dcloud.H514D19D6.activity.history.FootMarkActivity;
import io.dcloud.H514D19D6.activity.history.HomeSearchActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.order.TakeOrderActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseEvaluationActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseOthersActiviy;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.adapter.HomeListAdapter;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.adapter.LableScreenItemAdapter;
import io.dcloud.H514D19D6.adapter.MobileGamesAreaAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaLeftAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaRightAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
import io.dcloud.H514D19D6.entity.MenuBean;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.UserAcceptLevelBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.adapter.GameMenuAdapter;
import io.dcloud.H514D19D6.fragment.entity.UserGrade;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.OpenDrawerListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.LoadingDiaLog;
import io.dcloud.H514D19D6.wight.MingRecyclerView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGARefreshLayoutBeginRefresh {
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    MingRecyclerView recyclerView;
    /**
     * Order list adapter. It holds the banner header and the footer, and receives state with each
     * page-1 list so it can mark clicked and already-grabbed rows.
     */
    private HomeListAdapter adapter;
    private View centerHead;
    /**
     * Selected row of the zone column, as a string. "-1" means no row is selected, and "0" is the
     * added "全部" head row.
     */
    private State centerState;
    private MobileGamesAreaAdapter startAdapter;
    /**
     * Selected row of the platform column, as a string. "0" means all platforms; "1" and "2" pick
     * the Android and Apple zone lists, as the branches in the click listeners show.
     */
    private State startState;
    private ScreenAreaLeftAdapter CenterAdapter;
    private ScreenAreaRightAdapter rightAdapter;
    /**
     * Selected row of the server column, as a string. "-1" means none is chosen, and "0" is the
     * added "全部" head row.
     */
    private State rightState;
    private LableScreenItemAdapter lableScreenItemAdapter1;
    private LableScreenItemAdapter lableScreenItemAdapter2;
    /**
     * Shared by both label adapters so that a selection made in either row shows in both. Pos -1
     * means no label is selected.
     */
    private State lableState;
    @ViewInject(R.id.game_recyclerview)
    RecyclerView game_recyclerview;
    @ViewInject(R.id.recycleview_left)
    RecyclerView recycleViewCenter;
    @ViewInject(R.id.recycleview_right)
    RecyclerView recyclerViewRight;
    @ViewInject(R.id.recycleview_start)
    RecyclerView recycleviewStart;
    /**
     * Floating copy of the label row, shown together with the sticky tab bar and hidden while a
     * drop-down panel is open.
     */
    @ViewInject(R.id.screen_recycleview)
    RecyclerView FloatWindRecyView;
    @ViewInject(R.id.rl_Price_Desc)
    RelativeLayout rl_Price_Desc;
    @ViewInject(R.id.rl_game_list)
    RelativeLayout rl_game_list;
    @ViewInject(R.id.tv_Price_Desc)
    TextView tv_Price_Desc;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.tv_moren)
    TextView tv_moren;
    @ViewInject(R.id.tv_price_rise)
    TextView tv_price_rise;
    @ViewInject(R.id.tv_price_drop)
    TextView tv_price_drop;
    @ViewInject(R.id.tv_check_drop)
    TextView tv_check_drop;
    @ViewInject(R.id.tv_time_drop)
    TextView tv_time_drop;
    @ViewInject(R.id.tv_deposit_rise)
    TextView tv_deposit_rise;
    @ViewInject(R.id.tv_interventional_rise)
    TextView tv_interventional_rise;
    @ViewInject(R.id.rl_title)
    RelativeLayout rl_title;
    @ViewInject(R.id.ll_tab)
    LinearLayout ll_tab; //悬浮的Tab标签栏
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.tv3)
    TextView tv3;
    @ViewInject(R.id.iv_game)
    ImageView iv_game;
    @ViewInject(R.id.iv_2)
    ImageView iv_2;
    @ViewInject(R.id.iv3)
    ImageView iv_3;
    @ViewInject(R.id.iv5)
    ImageView iv5;
    @ViewInject(R.id.ll_area)
    LinearLayout ll_area;
    @ViewInject(R.id.tv4)
    TextView tv4;
    @ViewInject(R.id.ll_sort)
    LinearLayout ll_sort;
    private TextView tv_empty;
    private String TAG = HomeFragment.class.getSimpleName();
    /**
     * Passed to the adapter with each page-1 list. It carries postions (opened rows) and
     * BeoverdueS (already-grabbed rows).
     */
    private State state = new State<>();
    /**
     * Kept in the same order as the banner images built in GetAdvertising, so a banner click
     * position indexes straight into it.
     */
    private List<ShopAdBean.ResultBean> BannerList = new ArrayList<>();
    /**
     * View ID of the currently highlighted sort option. setSortCheck greys this view before
     * highlighting the new one.
     */
    int SortCheck = R.id.tv_moren;
    /**
     * True only for a fixed set of game IDs. It adds the "优选订单" label and lets the already-grabbed
     * list follow the main list.
     */
    private boolean HIGHQUALITY = false;
    @ViewInject(R.id.footmark)
    ImageView footmark;//我的足迹
    /**
     * Raw online count from UserOnline. The refresh header shows it multiplied by OnlineRate.
     */
    private int OnlineCount = 0;
    /**
     * Total records reported by the last main-list response. More pages remain while PageIndex ×
     * PageSize is below it.
     */
    private int RecordCount = 0;

    /**
     * Labels for the quick-label rows, rebuilt by setTabScreenList for each game and login state.
     */
    private List<String> tabScreenList = new ArrayList<>();
    private double OnlineRate = 1.8;
    private LinearLayout lable;
    private View bannerLayout;
    private Banner mBanner;
    /**
     * Followed-only filter sent with list requests: "1" is on and "-1" is off. screenTabClick
     * resets it on every label tap except "我关注的".
     */
    public static String Follow = "-1";
    public static String SearchStr = "";
    public static String Screen = "筛选";
    public static String Sort = "排序";
    public static String Area = "全部区服";
    public static String GameName = "王者";
    /**
     * Current game ID as a string. It is public static, so it lives for the process, and
     * changeGame and setBaseParam overwrite it.
     */
    public static String GameID = "107";
    private List<Notice> noticesData;

    /**
     * Banner高度
     */
    private int bannerHeight;
    private GameMenuAdapter gameMenueAdapter;
    /**
     * Adapter positions of orders the user has opened. Cleared on every refresh.
     */
    private List<Integer> postions = new ArrayList<>();
    /**
     * Indices in list of rows appended from the already-grabbed list. Cleared on every refresh.
     */
    private List<Integer> BeoverdueS = new ArrayList<>();
    /**
     * Platform names with "全部" first. It stays empty when the current game has no platform split,
     * and that emptiness selects the single-list branches.
     */
    private List<String> MobileGamesArea = new ArrayList<>();
    /**
     * Zones for games without platforms. Each zone list here starts with the synthetic "全部" head
     * from creatHeadBean.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaBoxList = new ArrayList<>();
    private List<GameZoneServerListBean.ZoneListBean> AndroidAreaBoxList = new ArrayList<>();//安卓分区
    private List<GameZoneServerListBean.ZoneListBean> AppleAreaBoxList = new ArrayList<>();//苹果分区

    private List<GameZoneServerListBean.PGListBean> PgList = new ArrayList<>();

    /**
     * Rows of the server column: the "全部" head followed by the servers of the chosen zone.
     */
    private List<GameZoneServerListBean.ZoneListBean.ServerListBean> rightList = new ArrayList<>();
    /**
     * Paging state is static and shared by all instances of this fragment. ResetAllParam sets it
     * to page 1 with 20 rows per page.
     */
    private static int PageIndex;
    private static int PageSize;
    /**
     * Channel code sent with list requests. This class sets 1 by default, 2 for "内部订单", 6 for
     * "陪练订单" and 7 for preferred mode. The filter screen may return other values, and setTv_empty
     * also handles 3 and 4.
     */
    private static int IsPub = 1;
    private static int ZoneID;
    private static int ServerID;


    /**
     * Filters returned by the filter screen; 0 means the filter is unset.
     */
    private static int PubCancel;
    private static int SettleHour;
    /**
     * Sort key sent to the server. An empty string means default order.
     */
    public static String Sort_Str = "";
    public static String Price_Str = "";
    private static int PGType;  //平台：0全部 1安卓 2苹果


    /**
     * Rows shown by the adapter. Page 1 replaces the reference with the response list, and later
     * pages append to it.
     */
    private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
    private List<MenuBean> menuBeanList = new ArrayList<>();
    /**
     * Footer tap. Plain "没有更多订单" text is ignored. Any other footer message, such as the channel
     * hints from setTv_empty, resets the channel to IsPub 1, resets the filter label and reloads.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            if (tv_empty.getText().toString().equals("没有更多订单")) {
                return;
            }
            IsPub = 1;
            Screen = "筛选";
            RefreshList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_7");
        }
    };

    private boolean isLoadMore = false;
    private View bottom;
    private OpenDrawerListener mOnClick;
    private LinearLayoutManager orderListManager;
    private LinearLayoutManager rightAdapterManager;
    /**
     * Footer padding of 15dp, set in setBaseParam.
     */
    private int emptyPdpx = 0;
    /**
     * Top padding for the longer footer messages: a quarter of the screen height.
     */
    private int padingTop = 0;
    /**
     * Platform row selected when the area picker is first built; "1" picks the Android list.
     */
    private String initialStartPosition = "1";
    //滑动
    private int FixDistance = 0;
    private BGANormalRefreshViewHolder refreshViewHolder;

    private TextView labelText2;
    private TextView labelText3;
    private TextView labelText4;
    private ImageView labelImage5;
    private RecyclerView labelRcview;
    /**
     * Extra height of 50dp added per row in getDistance once the list is past the header.
     */
    private int labHeight;
    /**
     * Per-game order counts from LevelOrderCountGame, written into the game menu.
     */
    private List<LevelOrderCountGameBean> OrderCountGame;
    /**
     * Level and score filters from the filter screen. An empty string means unset, and screen()
     * turns "-1" into "".
     */
    private String score1 = "";
    private String score2 = "";
    private String levelType = "";
    int mCurrentY;
    int mFirstY;

    /**
     * Each time the fragment resumes, this reapplies the white status bar with dark icons and
     * reloads the banner ads for the current GameID.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        getNoticeData();
    }

    /**
     * Show/hide transactions do not resume the fragment, so the status bar style is reapplied here
     * when the fragment becomes visible again. Hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order of these calls matters. setBaseParam reads the saved game and screen sizes
        // before ResetAllParam clears the query fields. initHomeParameters creates the adapter
        // that initHeadView and initFoot attach to, and setLabeScreentBtn needs the label views
        // inflated by initHeadView. Zone data and the keyword switch are then requested
        // asynchronously.
        setBaseParam();
        ResetAllParam();//重置变量
        initHomeParameters();
        initHeadView();
        setLabeScreentBtn();
        initFoot();
        getGameZoneServerList();
        GetListKeywordStatus();
        // FixDistance is the scroll offset at which the sticky tab bar appears. With the banner
        // showing it equals the banner height; otherwise it is 0 and the inline label row inside
        // the header is made visible instead.
        if (mBanner.isShown()) {
            FixDistance = bannerHeight;
        } else {
            FixDistance = 0;
            lable.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // Both refresh delegates are this fragment: one receives the pull start, the other
        // receives refresh and load-more.
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setDelegate1(this);
        adapter.setPayClick(clickListener);
        adapter.setKeyWordClick(KwClickListener);
        adapter.setTagClick(tagClickListener);
        gameMenueAdapter.setItemClick(gameMenueItemClickListener);
        recyclerView.addOnScrollListener(recyclerViewListener);
        tv_empty.setOnClickListener(multiClickListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The activity tags are fetched once; GetHttp type 2 hands them to the adapter.
        ActivityTag();//请求活动标签
    }

    /**
     * First list load when the fragment first becomes visible. RefreshList is queued through the
     * xUtils task controller instead of being called inline.
     */
    @Override
    protected void onLazyLoadOnce() {
        x.task().post(new Runnable() {
            @Override
            public void run() {
                RefreshList();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Game menu tap. It closes any open panel and records the chosen game ID; the menu state
     * stores an ID string, not an index. It then switches the whole screen to that game.
     */
    private MyClickListener<MenuBean> gameMenueItemClickListener = new MyClickListener<MenuBean>() {
        @Override
        public void onClick(MenuBean menuBean, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_6");
            hideMarquee();
            gameMenueSate.setPostion(menuBean.getGameId());
            changeGame(menuBean.getName(), menuBean.getGameId());
        }
    };


    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            View view = recyclerView.findChildViewUnder(0f, 0f);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                int lastPosition = linearManager.findLastVisibleItemPosition();
                int position = linearManager.findFirstVisibleItemPosition();
                // Position 0 is the banner header, so the back-to-top button appears only once the
                // first visible row is past index 1.
                if (position > 1) {
                    toTop.setVisibility(View.VISIBLE);
                } else {
                    toTop.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int disntce = getDistance();
            // Shows the sticky tab bar and the floating label row once the estimated scroll
            // distance reaches FixDistance. A distance of 0, with the list at the top, never shows
            // it, even when FixDistance is 0.
            if (disntce >= FixDistance && disntce != 0) {
                ll_tab.setVisibility(View.VISIBLE);
                FloatWindRecyView.setVisibility(View.VISIBLE);
            } else {
                ll_tab.setVisibility(View.GONE);
            }
        }
    };

    private int getDistance() {
        // Estimates how far the list has scrolled, treating every row above the first visible
        // child as that child's height, plus labHeight per row once past the header. Example:
        // first visible position 3, child height 300, labHeight 150 and bottom 100 give 4 × 450 −
        // 100 = 1700. At position 0, a 600-px banner with its bottom at 400 gives 200. Returns 0
        // when the list has no children.
        int feaderHeight = 0;
        if (recyclerView != null) {
            LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            View vItem = recyclerView.getChildAt(0);//获取RecyclerView可视区域的第一个view
            if (vItem != null) {
                int position = linearManager.findFirstVisibleItemPosition();
                int itenHeight = vItem.getHeight();
                int bottom = linearManager.getDecoratedBottom(vItem);//获取该view的底部高度（包括了decorator）
                feaderHeight = position > 0 ? itenHeight + labHeight : itenHeight;
                feaderHeight = (position + 1) * feaderHeight - bottom;
            }
        }
        return feaderHeight;
    }


    private int GameType = 10;
    /**
     * 切换优选订单前的 IsPub
     */
    private int RecordIsPub = -1;
    /**
     * 右侧服务器列表点击事件监听
     */
    private MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean> rightAdapterListener = new MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean>() {

        @Override
        public void onClick(GameZoneServerListBean.ZoneListBean.ServerListBean item, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_9");
            rightState.setPostion(String.valueOf(position));
            rightAdapter.notifyDataSetChanged();
            hideMarquee();
            if (position == 0) //全部
            {
                selecAllArea();

                if (MobileGamesArea.size() != 0) {
                    if (startState.getPostion().equals("1")) //安卓
                    {
                        ZoneID = AndroidAreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneID(); //选中的分区ID
                        Area = AndroidAreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneName();
                    } else if (startState.getPostion().equals("2")) //苹果
                    {
                        ZoneID = AppleAreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneID(); //选中的分区ID
                        Area = AppleAreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneName();
                    }
                } else {
                    ZoneID = AreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneID(); //选中的分区ID
                    Area = AreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneName();
                }
                RefreshList();
            } else {
                int distinctZoneID = 0;
                if (MobileGamesArea.size() != 0) {
                    //判断属于安卓还是苹果
                    if (startState.getPostion().equals("1")) //安卓
                    {
                        distinctZoneID = AndroidAreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneID(); //选中的分区ID
                    } else if (startState.getPostion().equals("2")) //苹果
                    {
                        distinctZoneID = AppleAreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneID(); //选中的分区ID
                    } else {
                        // With platform "0" (all) no zone list is active, so the zone filter is
                        // dropped.
                        distinctZoneID = 0;
                    }
                } else {
                    // A centerState of "-1" means no zone row is selected, and ZoneID 0 then sends
                    // no zone filter.
                    distinctZoneID = !centerState.getPostion().equals("-1") ? AreaBoxList.get(Integer.parseInt(centerState.getPostion())).getZoneID() : 0; //选中的分区ID
                }
                ZoneID = distinctZoneID; //区序号
                ServerID = item.getServerID();
                Area = item.getServerName();
                RefreshList();
            }
        }
    };

    /**
     * 中间分区列表点击事件监听
     */
    private MyClickListener<GameZoneServerListBean.ZoneListBean> centerAdapterListener = new MyClickListener<GameZoneServerListBean.ZoneListBean>() {

        @Override
        public void onClick(GameZoneServerListBean.ZoneListBean item, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_9");
            centerState.setPostion(String.valueOf(position));
            if (position == 0) //当点击到左边全部的时候隐藏右边
            {
                leftHeadCheck();
                hideMarquee();
                int temp = IsPub;
                selecAllArea();
                IsPub = temp;
                ServerID = 0;
                ZoneID = 0;
                Area = PGType == 0 ? "全部区服" : PGType == 1 ? "安卓" : "苹果";
                RefreshList();
            } else {
                if (!recyclerViewRight.isShown()) {
                    recyclerViewRight.setVisibility(View.VISIBLE);
                }
                rightState.setPostion("0");
                CenterAdapter.notifyDataSetChanged();
                rightList.clear();
                rightList.add(creatRightHeadBean());//加入默认头部
                rightList.addAll(item.getServerList());
                rightAdapter.setLists(rightList, rightState);
                recyclerViewRight.smoothScrollToPosition(0);
            }
        }
    };
    /**
     * 监听 安卓苹果
     */
    private MyClickListener<String> startAdapterListener = new MyClickListener<String>() {

        @Override
        public void onClick(String item, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_9");
            initStartData(position);
        }
    };

    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean item, int position) {
            // Logged-out users go to login. Otherwise the adapter position is remembered in
            // postions, which the adapter receives through state, and the detail is fetched before
            // OrderDetails opens.
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_ActionAc));
            } else {
                hideMarquee();
                adapter.getHeaderSize();
                MobclickAgent.onEvent(MyApplication.getInstance(), "HomelistToOrderDetail");
                if (!postions.contains(position)) {
                    postions.add(position);
                    adapter.notifyDataSetChanged();
                }
                getLevelOrderDetail(item.getSerialNo(), 2, (position));
            }

        }
    };
    private MyClickListener<String> KwClickListener = new MyClickListener<String>() {
        @Override
        public void onClick(String item, int position) {
            // Logs an event named from the game and the chip position; GameID 107 and position 3
            // give "Search_107_3". SearchStr holds the keyword only while assembleSearchBean
            // copies it and is then reset to "", so the home list's own search filter stays empty.
            String evets = "Search_" + GameID + "_" + position;
            MobclickAgent.onEvent(MyApplication.getInstance(), evets);
            SearchStr = item;
            SearchBean bean = assembleSearchBean();
            bean.searchType = "Home_SearchHistory";
            startActivity(new Intent(getActivity(), HomeSearchActivity.class).putExtra("SEARCHBEAN", bean));
            SearchStr = "";
        }
    };
    private MyClickListener<TagsBean.ResultBean> tagClickListener = new MyClickListener<TagsBean.ResultBean>() {
        @Override
        public void onClick(TagsBean.ResultBean resultBean, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_5");
            // Opens the tag's link in the web screen and passes the serial number of the order at
            // the tapped position in list.
            startActivity(new Intent(getActivity(), BaseWebActivity.class)
                    .putExtra("bean", new WebBean(resultBean.getContent(), resultBean.getLinkUrl())).putExtra("type", "tag")
                    .putExtra("SerialNo", list.get(position).getSerialNo()));
        }
    };
    /**
     * A keyword row is inserted before every page whose index is a multiple of this value; see
     * addKeyWordList.
     */
    private int KwPage = 2;
    /**
     * Order state last chosen in the filter screen; "-1" means unset. It is passed back to
     * ScreenActivity so that screen reopens with the same choice.
     */
    String screen = "-1";
    /**
     * Clicks on the copy of the tab row inside the list header. Each click first calls
     * hideMarquee, and if a panel was open the tap only closes it. For zone and sort, the panel
     * opens and showLable then pins the sticky tab bar so the panel sits under it.
     */
    private View.OnClickListener HeaerLabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.ll2:
                    if (hideMarquee()) return;
                    showMarquee(R.id.ll2);
                    showLable();
                    MobclickAgent.onEvent(MyApplication.getInstance(), "btn_area");
                    break;
                case R.id.ll3:
                    if (hideMarquee()) return;
                    showMarquee(R.id.ll3);
                    showLable();
                    MobclickAgent.onEvent(MyApplication.getInstance(), "btn_srot");
                    break;
                case R.id.ll4:
                    if (hideMarquee()) return;
                    MobclickAgent.onEvent(MyApplication.getInstance(), "btn_screen");
                    //2 --- 有颜值、有信誉 3--- 只有信誉
                    int listType = GameID.equals("100") || GameID.equals("107") || GameID.equals("103") ? 2 : 3;
                    // IsPub 6 is sent to the filter screen as Publish 3, and screen() maps 3 back
                    // to 6 when the result returns.
                    startActivity(new Intent(getActivity(), ScreenActivity.class).putExtra("listType", listType)
                            .putExtra("enterType", "Home_Screen").putExtra("SearchStr", SearchStr)
                            .putExtra("Price_Str", Price_Str).putExtra("score1", score1).putExtra("score2", score2)
                            .putExtra("levelType", levelType).putExtra("state", screen).putExtra("GameID", GameID)
                            .putExtra("Publish", IsPub == 6 ? 3 : IsPub));
                    break;
                case R.id.ll_youzhi:
                    // Toggles preferred mode (IsPub 7) and restores the previous channel when it
                    // is switched off. Example: with IsPub 6, a tap stores RecordIsPub 6 and sets
                    // 7; a second tap sets IsPub back to 6. The choice is stored as CloseSwith,
                    // which is 1 when on.
                    RecordIsPub = IsPub == 7 ? RecordIsPub : IsPub;
                    IsPub = IsPub == 7 ? RecordIsPub : 7;
                    SPHelper.putFixedInt(getActivity(), "CloseSwith", IsPub == 7 ? 1 : 0);
                    setTabText(4);
                    RefreshListNoChange();
                    break;
            }
        }
    };
    String GameIDList = "";
    String STier = "";
    String ETier = "";

    public void ResetAllParam() {
        // Clears the query fields back to defaults: page 1 of 20, all platforms, and no zone,
        // server, search, sort, price, PubCancel, settle-hour or order-state filter. IsPub,
        // GameID, Follow and the level and score filters are left as they are. Because most of
        // these fields are static, the reset is visible to every instance.
        PGType = 0;
        ZoneID = 0;
        ServerID = 0;
        SearchStr = Sort_Str = "";
        Sort = "排序";
        PageIndex = 1;
        PageSize = 20;
        Price_Str = "";

        PubCancel = 0;
        SettleHour = 0;
        screen = "-1";
        // The already-grabbed list also restarts at page 1, and its page size becomes 20 here,
        // replacing the 1000 set at its declaration.
        AlreadyPagIndex = 1;
        AlreadyPagSize = 20;
    }

    public void RestTabText() {
        // Resets the tab labels and highlights the default sort. The zone label follows PGType: 0
        // gives "全部区服", 1 gives "安卓", and any other value gives "苹果".
        Sort = "排序";
        Area = PGType == 0 ? "全部区服" : PGType == 1 ? "安卓" : "苹果";
        Screen = "筛选";
        setSortCheck(R.id.tv_moren);
    }


    /**
     * 全部区服
     * ZoneID: 0
     * ServerID: 0
     * Area: "全部区服";
     */
    private void selecAllArea() {
        // Leaves IsPub and PGType untouched; callers set the Area label again when a platform is
        // selected.
        ZoneID = 0;
        ServerID = 0;
        PageIndex = 1;//页码
        PageSize = 20;//每页数量
        Area = "全部区服";//区服名称
    }

    /**
     * 刷新列表
     */
    public void RefreshList() {
        // Main reload path. It rebuilds the label row, updates the tab texts, restarts paging and
        // clears the clicked and already-grabbed markers, then starts UserOnline, whose completion
        // requests page 1. GetShowOrderGame refreshes GameIDList at the same time, and logged-in
        // users also get GetUserLevel, which decides whether the super-sort entry shows.
        setLabeScreentBtn();
        // Blocking case: the only-takeable switch is on (FilterType 1), preferred mode is active
        // (IsPub 7), and the user is not senior for this game. No request is made; the list is
        // emptied, the footer explains why with a quarter-screen top padding, and the pull spinner
        // is stopped.
        if (!util.judgeSeniorLevel(GameID) && FilterType == 1 && IsPub == 7) { //是否高级别代练
            list.clear();
            BeoverdueS.clear();
            adapter.notifyDataSetChanged();
            tv_empty.setText("您设置了“仅看可接手的”，您还不是高级代练不能接手优先订单哦！");
            tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
            tv_empty.setVisibility(View.VISIBLE);
            mRefreshLayout.endRefreshing();
            return;
        }
        setTabText(2);
        setTabText(3);
        setTabText(4);
        adapter.setIsPub(IsPub);
        postions.clear();
        PageIndex = 1;//页码
        BeoverdueS.clear();
        if (Util.getUserId() == 0) {
            // Logged-out users never see the super-sort entry.
            rl_Price_Desc.setVisibility(View.GONE);
        } else {
            GetUserLevel();
        }
        UserOnline();//获取在线人数
        GetShowOrderGame();
    }

    /**
     * 刷新列表（不更新Tab文字）
     */
    public void RefreshListNoChange() {
        // Same as RefreshList, but without rebuilding the label row, updating tab texts or
        // checking the user level. It is used when only IsPub was toggled, so the label highlight
        // survives.
        if (!util.judgeSeniorLevel(GameID) && FilterType == 1 && IsPub == 7) { //是否高级别代练
            list.clear();
            BeoverdueS.clear();
            adapter.notifyDataSetChanged();
            tv_empty.setText("您设置了“仅看可接手的”，您还不是高级代练不能接手优先订单哦！");
            tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
            tv_empty.setVisibility(View.VISIBLE);
            mRefreshLayout.endRefreshing();
            return;
        }
        adapter.setIsPub(IsPub);
        postions.clear();
        PageIndex = 1;//页码
        BeoverdueS.clear();
        UserOnline();//获取在线人数
        GetShowOrderGame();
    }

    private void initFoot() {
        // The footer holds tv_empty, the text used for every end-of-list and empty-channel
        // message, and is given a 48dp bottom margin. postions and BeoverdueS are handed to state
        // here, and the adapter receives state with each page-1 list.
        View foot = View.inflate(getActivity(), R.layout.layout_foot, null);
        tv_empty = foot.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams fp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        fp.setMargins(0, 0, 0, Util.dip2px(getActivity(), 48));
        foot.setLayoutParams(fp);
        adapter.addfooter(foot);
        state.setPostionS(postions);
        state.setBeoverdueS(BeoverdueS);
    }

    private void initHeadView() {
        // Inflates the banner header and keeps references to its banner, its inline label row, and
        // the header copies of the zone, sort and filter tabs. setTabText updates those copies
        // together with the sticky bar's. The header is added only when the adapter has none,
        // because GetAdvertising may add it as well.
        bannerLayout = View.inflate(getActivity(), R.layout.layout_banner, null);
        mBanner = bannerLayout.findViewById(R.id.banner);
        lable = bannerLayout.findViewById(R.id.lable);
        labelText2 = bannerLayout.findViewById(R.id.tv2);
        labelText3 = bannerLayout.findViewById(R.id.tv3);
        labelText4 = bannerLayout.findViewById(R.id.tv4);
        labelImage5 = bannerLayout.findViewById(R.id.iv5);
        labelRcview = bannerLayout.findViewById(R.id.screen_recycleview);

        bannerLayout.findViewById(R.id.ll2).setOnClickListener(HeaerLabClickListener);
        bannerLayout.findViewById(R.id.ll3).setOnClickListener(HeaerLabClickListener);
        bannerLayout.findViewById(R.id.ll4).setOnClickListener(HeaerLabClickListener);
        //避免重复添加头部
        if (adapter != null && adapter.headViews != null && adapter.headViews.size() == 0) {
            adapter.addHeader(bannerLayout);
            adapter.notifyDataSetChanged();
        }
    }

    private void setBanner(List<Notice> noticeList) {
        // Shows the banner at full screen width and bannerHeight tall, or hides it when there are
        // no notices. A click position indexes BannerList, which GetAdvertising keeps in the same
        // order as the notices; the click is logged and then routed through DistinguishIntent.
        if (noticeList != null && noticeList.size() > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, bannerHeight);
            mBanner.setLayoutParams(params);
            ImageAdapter banneradapter = new ImageAdapter(noticeList, this);
            mBanner.setAdapter(banneradapter)
                    .addBannerLifecycleObserver(HomeFragment.this).setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (BannerList.size() > 0) {
                                AddStatistics(BannerList.get(position).getId() + "");
                                DistinguishIntent(BannerList.get(position));
                            }
                        }
                    });
            mBanner.setVisibility(View.VISIBLE);
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }


    private void setLabeScreentBtn() {
        // Rebuilds the label list for the current game and login state and binds it to two new
        // adapters: one for the header row and one for the floating row shown with the sticky bar.
        // Both share lableState. Each grid has one column per label, or 4 columns when the list is
        // empty.
        setTabScreenList(GameID);
        lableScreenItemAdapter1 = new LableScreenItemAdapter();
        lableScreenItemAdapter1.showYouZhi(HIGHQUALITY);
        lableScreenItemAdapter2 = new LableScreenItemAdapter();
        lableScreenItemAdapter2.showYouZhi(HIGHQUALITY);
        // lableState is created once and kept across rebuilds, so the selected label survives
        // refreshes.
        if (lableState == null) {
            lableState = new State<>();
            lableState.setPos(-1);
        }
        GridLayoutManager tabEntranceAdapter = new GridLayoutManager(getActivity(), tabScreenList.isEmpty() ? 4 : tabScreenList.size());
        labelRcview.setLayoutManager(tabEntranceAdapter);
        labelRcview.setAdapter(lableScreenItemAdapter1);
        lableScreenItemAdapter1.setLists(tabScreenList, lableState);
        GridLayoutManager tabEntranceAdapter2 = new GridLayoutManager(getActivity(), !tabScreenList.isEmpty() ? tabScreenList.size() : 4);
        FloatWindRecyView.setLayoutManager(tabEntranceAdapter2);
        FloatWindRecyView.setAdapter(lableScreenItemAdapter2);
        lableScreenItemAdapter2.setLists(tabScreenList, lableState);
        lableScreenItemAdapter1.setOnClick((label, position) -> screenTabClick(label, position));
        lableScreenItemAdapter2.setOnClick((label, position) -> screenTabClick(label, position));
    }

    private void setTabScreenList(String GameID) {
        // Picks the label set. Logged-out users get setNotLoggedinBtn. Logged-in users with power
        // level "2" or "3" get the taker set. Other users, including those with no level, get the
        // taker set when the stored GAME_TYPE is 0 and the publisher set otherwise; the default is
        // 1. isTopGame is true only for game IDs 100, 107 and 124.
        int GameType = SPHelper.getDefaultInt(getActivity(), "GAME_TYPE", 1);
        boolean isTopGame = GameID.equals("100") || GameID.equals("107") || GameID.equals("124");
        tabScreenList.clear();
        if (Util.getUserId() == 0) {
            setNotLoggedinBtn();
        } else {
            String userlevel = Util.getPowerLevel();
            if (userlevel == null || TextUtils.isEmpty(userlevel)) {
                if (GameType == 0) {
                    setOrderRecipientBtn(isTopGame);
                } else {
                    setIssuerBtn(isTopGame);
                }
            } else {
                if ("2".equals(userlevel) || "3".equals(userlevel)) {  //接单
                    setOrderRecipientBtn(isTopGame);
                } else {
                    if (GameType == 0) {
                        setOrderRecipientBtn(isTopGame);
                    } else {
                        setIssuerBtn(isTopGame);
                    }
                }
            }
        }
    }

    /**
     * 未登录情况
     */
    private void setNotLoggedinBtn() {
        // In preferred mode, "优选订单" comes first in every label set. screenTabClick relies on this
        // and marks index 0 when that label is selected.
        if (HIGHQUALITY) {
            String[] menu = new String[]{"优选订单", "陪练订单", "已被抢"};
            tabScreenList.addAll(Arrays.asList(menu));
        } else {
            String[] menu = new String[]{"陪练订单", "已被抢"};
            tabScreenList.addAll(Arrays.asList(menu));
        }
    }

    /**
     * 接单标签栏
     */
    private void setOrderRecipientBtn(boolean isTopGame) {
        // Taker labels. "内部订单" appears only for top games in preferred mode.
        if (HIGHQUALITY) {
            if (isTopGame) {
                String[] menu = new String[]{"优选订单", "陪练订单", "内部订单", "我关注的"};
                tabScreenList.addAll(Arrays.asList(menu));
            } else {
                String[] menu = new String[]{"优选订单", "我关注的", "接单码"};
                tabScreenList.addAll(Arrays.asList(menu));
            }
        } else {
            if (isTopGame) {
                String[] menu = new String[]{"陪练订单", "我关注的", "接单码"};
                tabScreenList.addAll(Arrays.asList(menu));
            } else {
                String[] menu = new String[]{"我关注的", "接单码"};
                tabScreenList.addAll(Arrays.asList(menu));
            }
        }
    }

    /**
     * 发单标签栏
     */
    private void setIssuerBtn(boolean isTopGame) {
        // Publisher labels. "已被抢" is always present, and "发布订单" appears only when the game is not
        // in preferred mode.
        if (HIGHQUALITY) {
            if (isTopGame) {
                String[] menu = new String[]{"优选订单", "陪练订单", "已被抢"};
                tabScreenList.addAll(Arrays.asList(menu));
            } else {
                String[] menu = new String[]{"优选订单", "已被抢"};
                tabScreenList.addAll(Arrays.asList(menu));
            }
        } else {
            if (isTopGame) {
                String[] menu = new String[]{"陪练订单", "已被抢", "发布订单"};
                tabScreenList.addAll(Arrays.asList(menu));
            } else {
                String[] menu = new String[]{"已被抢", "发布订单"};
                tabScreenList.addAll(Arrays.asList(menu));
            }
        }
    }

    private void screenTabClick(String label, int position) {
        // Handles a label tap. For the toggling labels, tapping the position that is already
        // selected (temp == position) clears the selection and returns to the default channel;
        // otherwise the label becomes selected and IsPub or Follow switches. Both label adapters
        // are redrawn at the end.
        int temp = lableState.getPos();
        Follow = "-1";
        if (label.equals("优选订单")) {
            // IsPub toggles between 1 and 7, and the choice is stored as CloseSwith.
            // RefreshListNoChange reloads without rebuilding the labels, which keeps the
            // highlight.
            lableState.setPos(temp == position ? -1 : 0);
            RecordIsPub = IsPub == 7 ? RecordIsPub : 1;
            IsPub = IsPub == 7 ? 1 : 7;
            SPHelper.putFixedInt(getActivity(), "CloseSwith", IsPub == 7 ? 1 : 0);
            RefreshListNoChange();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_11");
        } else if (label.equals("内部订单")) {
            lableState.setPos(temp == position ? -1 : tabScreenList.indexOf(label));
            // Internal orders use IsPub 2. The super-sort entry is hidden and the sort reset to
            // default before reloading.
            IsPub = temp == position ? 1 : 2;
            rl_Price_Desc.setVisibility(View.GONE);
            setMorenSort();
            RefreshList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_12");
        } else if (label.equals("陪练订单")) {
            lableState.setPos(temp == position ? -1 : tabScreenList.indexOf(label));
            // "陪练订单" uses IsPub 6, under which the super-sort entry is hidden. Deselecting returns
            // to IsPub 1 and shows it again.
            IsPub = temp == position ? 1 : 6;
            rl_Price_Desc.setVisibility(IsPub == 6 ? View.GONE : View.VISIBLE);
            setMorenSort();
            RefreshList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_12");
        } else if (label.equals("我关注的")) {
            IsPub = 1;
            lableState.setPos(temp == position ? -1 : tabScreenList.indexOf(label));
            Follow = temp == position ? "-1" : "1";
            RefreshList();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_13");
        } else if (label.equals("领券中心")) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_14");
            startActivity(new Intent(getActivity(), CouponActivity.class).putExtra("type", 1));
        } else if (label.equals("接单码")) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_15");
            startActivity(new Intent(getActivity(), AcceptanceCodeListAc.class));
        } else if (label.equals("已被抢")) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_16");
            // Selecting "已被抢" replaces the list with only the already-grabbed orders fetched by
            // LevelOrderList() under IsPub 1. Deselecting reruns changeGame for the current game,
            // which restores the normal list.
            lableState.setPos(temp == position ? -1 : tabScreenList.indexOf(label));
            if (temp == position) {
                changeGame(GameName, GameID);
            } else {
                //清空默认显示数据
                list.clear();
                adapter.notifyDataSetChanged();
                IsPub = 1;
                LevelOrderList();
            }
        } else if (label.equals("商城")) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_17");
            EventBus.getDefault().post(2, "setCurrentTab");
        } else if (label.equals("发布订单")) {
            // Publishing needs a login. The current game is first saved as ScreenGameID. For the
            // listed game IDs the evaluation publish screen opens with the stored ReleaseEv_TYPE.
            // Other games open the general publish screen for result code 17, with type 2 when
            // IsPub is 6 and 1 otherwise.
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
            } else {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_18");
                int GameType = SPHelper.getDefaultInt(getActivity(), "ReleaseEv_TYPE", 1);
                SPHelper.putDefaultString(getActivity(), "ScreenGameID", GameID);
                if (GameID.equals("100") || GameID.equals("107") || GameID.equals("124") || GameID.equals("121") || GameID.equals("138") || GameID.equals("136") || GameID.equals("133") || GameID.equals("101")) {
                    startActivity(new Intent(getActivity(), ReleaseEvaluationActivity.class).putExtra("type", GameType));
                } else {
                    startActivityForResult(new Intent(getActivity(), ReleaseOthersActiviy.class).putExtra("type", IsPub == 6 ? 2 : 1).putExtra("GameID", Integer.parseInt(GameID)), 17);
                }
            }
        }
        lableScreenItemAdapter1.notifyDataSetChanged();
        lableScreenItemAdapter2.notifyDataSetChanged();
    }

    private void leftHeadCheck() {
        // Selects the "全部" head of the zone column and empties the server column.
        centerState.setPostion("0");
        CenterAdapter.notifyDataSetChanged();
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * 重置排序
     */
    private void setMorenSort() {
        // Used when the channel changes: clears the sort key and label and highlights the default
        // option.
        Sort = "排序";
        Sort_Str = "";
        setTabText(3);
        setSortCheck(R.id.tv_moren);
    }


    /**
     * 设置Tab标签
     *
     * @param index ：区服---2，排序---3，筛选---4
     */
    private void setTabText(int index) {
        // Each case writes both the sticky bar's TextView and the header copy, so the two tab rows
        // always read the same.
        switch (index) {
            case 2:
                tv2.setText(Area);
                labelText2.setText(Area);
                break;
            case 3:
                tv3.setText(Sort.equals("排序") ? "排序" : Sort);
                labelText3.setText(Sort.equals("排序") ? "排序" : Sort);
                break;
            case 4:
                // In preferred mode, once no price, search, PubCancel or settle-hour filter is
                // left, the filter label falls back to "筛选".
                if (IsPub == 7 && TextUtils.isEmpty(Price_Str) && TextUtils.isEmpty(SearchStr) && PubCancel == 0 && SettleHour == 0) {
                    Screen = "筛选";
                }
                tv4.setText(Screen);
                labelText4.setText(Screen);
                break;
        }
    }


    /**
     * 筛选、区服切换、排序等 更改颜色
     */
    private void setTextColor(TextView view, String color) {
        view.setTextColor(Color.parseColor(color));
    }

    /**
     * 收起展开的下拉面板，有面板被收起时返回 true
     */
    public boolean hideMarquee() {
        // Closes at most one open drop-down panel, checking zone, then sort, then the game menu,
        // and rotates its arrow back. It returns true only if a panel was closed; callers use that
        // so a tap dismisses an open panel instead of opening another. It also hides the sticky
        // tab bar when the list is not scrolled past FixDistance.
        boolean isReturn = false;
        FloatWindRecyView.setVisibility(ll_tab.isShown() ? View.VISIBLE : View.GONE);
        int position = orderListManager.findLastVisibleItemPosition();
        int firstPostion = orderListManager.findFirstVisibleItemPosition();
        // The sticky-bar check runs when the bar is shown, when the last visible row is the footer
        // (index list.size() + 1, counting the header), or when the list is scrolled with rows
        // still below.
        if (ll_tab.isShown() || list != null && (position == list.size() + 1 || firstPostion != 0 && position < list.size() + 1)) {
            int disntce = getDistance();
            boolean isShow = disntce >= FixDistance && disntce != 0;
            if (!isShow) {
                ll_tab.setVisibility(View.GONE);
                ll_tab.setAnimation(AnimationUtil.disappearAniation());
            }
        }
        if (ll_area.isShown()) {
            iv_2.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            ll_area.setVisibility(View.GONE);
            ll_area.setAnimation(AnimationUtil.disappearAniation());
            isReturn = true;
        } else if (ll_sort.isShown()) {
            ll_sort.startAnimation(AnimationUtil.disappearAniation());
            ll_sort.setVisibility(View.GONE);
            iv_3.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            isReturn = true;
        } else if (rl_game_list.isShown()) {
            rl_game_list.startAnimation(AnimationUtil.disappearAniation());
            rl_game_list.setVisibility(View.GONE);
            iv_game.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            isReturn = true;
        }
        return isReturn;
    }

    /**
     * 显示Tab标签栏
     */
    private void showLable() {
        // Pins the sticky tab bar. When the list is already scrolled past the header, it snaps so
        // row 1, the first order, sits at the top under the bar.
        if (!ll_tab.isShown()) {
            ll_tab.setAnimation(AnimationUtil.appearAniation());
            ll_tab.setVisibility(View.VISIBLE);
        }
        if (orderListManager.findFirstVisibleItemPosition() != 0) {
            orderListManager.scrollToPositionWithOffset(1, 0);
        }
    }

    /**
     * 展开下拉面板
     */
    private void showMarquee(int id) {
        // Opens one panel with an arrow rotation and an appear animation. The floating label row
        // is hidden while the panel is open.
        FloatWindRecyView.setVisibility(View.GONE);
        switch (id) {
            case R.id.ll2: //  区服
                iv_2.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                ll_area.setVisibility(View.VISIBLE);
                ll_area.setAnimation(AnimationUtil.appearAniation());
                // 默认定位到选中的服务器
                if (rightAdapter != null && !rightState.getPostion().equals("-1")) {
                    // Brings the chosen server into view. Rows before the last two are pinned to
                    // the top with an offset scroll, and the last two are smooth-scrolled. Example
                    // with 10 rows: position 7 (below 8) is pinned, while position 9 is
                    // smooth-scrolled. A rightState of "-1" skips this.
                    int position = Integer.parseInt(rightState.getPostion());
                    if (position < rightList.size() - 2) {
                        rightAdapterManager.scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerViewRight.smoothScrollToPosition(position);
                    }
                    rightAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll3: //  排序
                iv_3.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                ll_sort.setVisibility(View.VISIBLE);
                ll_sort.setAnimation(AnimationUtil.appearAniation());
                break;
            case R.id.rl_game_list: //游戏菜单
                iv_game.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                rl_game_list.setVisibility(View.VISIBLE);
                rl_game_list.setAnimation(AnimationUtil.appearAniation());
                break;
        }

    }

    private void setSortCheck(int i) {
        // Choosing rl_Price_Desc switches the adapter to unit-price display, and any other choice
        // switches it off.
        if (adapter != null) {
            adapter.setUnitPrice(i == R.id.rl_Price_Desc);
        }
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_10");
        // The old highlight must be greyed before SortCheck is overwritten; reversing these two
        // steps would leave the old option coloured.
        switch (SortCheck) {
            case R.id.rl_Price_Desc:
                setTextColor(tv_Price_Desc, "#777777");
                setTextColor(tv_hint, "#999999");
                break;
            case R.id.tv_moren:
                setTextColor(tv_moren, "#777777");
                break;
            case R.id.tv_price_rise:
                setTextColor(tv_price_rise, "#777777");
                break;
            case R.id.tv_price_drop:
                setTextColor(tv_price_drop, "#777777");
                break;
            case R.id.tv_check_drop:
                setTextColor(tv_check_drop, "#777777");
                break;
            case R.id.tv_time_drop:
                setTextColor(tv_time_drop, "#777777");
                break;
            case R.id.tv_deposit_rise:
                setTextColor(tv_deposit_rise, "#777777");
                break;
            case R.id.tv_interventional_rise:
                setTextColor(tv_interventional_rise, "#777777");
                break;
        }
        SortCheck = i;
        switch (i) {
            case R.id.rl_Price_Desc:
                setTextColor(tv_Price_Desc, "#72A5FF");
                setTextColor(tv_hint, "#CCCCCC");
                break;
            case R.id.tv_moren:
                setTextColor(tv_moren, "#72A5FF");
                break;
            case R.id.tv_price_rise:
                setTextColor(tv_price_rise, "#72A5FF");
                break;
            case R.id.tv_price_drop:
                setTextColor(tv_price_drop, "#72A5FF");
                break;
            case R.id.tv_check_drop:
                setTextColor(tv_check_drop, "#72A5FF");
                break;
            case R.id.tv_time_drop:
                setTextColor(tv_time_drop, "#72A5FF");
                break;
            case R.id.tv_deposit_rise:
                setTextColor(tv_deposit_rise, "#72A5FF");
                break;
            case R.id.tv_interventional_rise:
                setTextColor(tv_interventional_rise, "#72A5FF");
                break;
        }
    }

    private void addKeyWordList() {
        // Appends a marker row flagged to show keywords, ahead of the new page's orders. It
        // applies only when KeywordStatus is on, the game is 107 and no levelType filter is set.
        // It also applies only on pages whose index is a multiple of KwPage: with KwPage 2, that
        // is pages 2, 4, 6 and so on. Page 1 never passes through here.
        if (KeywordStatus) {
            if (GameID.equals("107") && "".equals(levelType)) {
                if (PageIndex % KwPage == 0) {
                    OrderListBean.LevelOrderListBean keyword = new OrderListBean.LevelOrderListBean();
                    keyword.setShowKeyWord(true);
                    list.add(keyword);
                }
            }
        }
    }

    /**
     * 更改游戏按钮逻辑
     *
     * @param gameName
     * @param gameId
     */

    public void changeGame(String gameName, String gameId) {
        // Switches the whole screen to another game. The super-sort entry is hidden for game 136
        // or when logged out. It then resets the channel, filters, tab labels and label selection,
        // clears the list, reloads zone data and ads, and refreshes. Once cached or downloaded
        // zones arrive, the zone loader calls changeGame again. Finally the new ID is posted under
        // the "GameID" EventBus tag.
        rl_Price_Desc.setVisibility(gameId.equals("136") || Util.getUserId() == 0 ? View.GONE : View.VISIBLE);
        tv1.setText(GameName = gameName);
        showTab(true);
        IsPub = 1;
        // GameID must be set before getGameZoneServerList, because when zones are already in
        // memory InitiList runs at once and reads GameID.
        GameID = gameId;
        score1 = "";
        score2 = "";
        levelType = "";
        Follow = "-1";
        // Preferred mode applies only to these six game IDs.
        HIGHQUALITY = GameID.equals("107") || GameID.equals("100") || GameID.equals("124") || GameID.equals("121") || GameID.equals("136") || GameID.equals("138");
        LogUtil.e("showYz-home:" + HIGHQUALITY + "-GameID:" + GameID);
        ResetAllParam();
        RestTabText();
        getGameZoneServerList();
        list.clear();
        adapter.notifyDataSetChanged();
        lableState.setPos(-1);
        lableScreenItemAdapter1.showYouZhi(HIGHQUALITY);
        lableScreenItemAdapter2.showYouZhi(HIGHQUALITY);
        // Game 107 defaults to the Android platform with all zones. setWzMorenArea runs its own
        // RefreshList before the one below, and it relies on the platform adapters created by
        // initAreaParameters.
        if (gameId.equals("107")) {
            setWzMorenArea();
        }
        RefreshList();
        getNoticeData();
        EventBus.getDefault().post("GameID", GameID);
    }

    /**
     * 刷新接单页面
     *
     * @param message
     */
    @Subscriber(tag = "refreshTakeOrderFr")
    private void refrash(String message) {
        // Reruns changeGame with the current game, which reloads everything and clears the
        // filters.
        changeGame(GameName, GameID);
    }

    /**
     * Search screen result. An empty string is ignored; otherwise the keyword becomes SearchStr,
     * tier bounds from an earlier filter are dropped, and the filter label is reset before
     * reloading.
     */
    @Subscriber(tag = "Home_SearchHistory")
    private void search(String str) {
        if (!TextUtils.isEmpty(str)) {
            SearchStr = str;
            ETier = STier = "";
            Screen = "筛选";
            setTabText(4);
            RefreshList();
            showTab(false);
        }
    }

    /**
     * 切换筛选开关后刷新列表
     *
     * @param isRefresh
     */
    @Subscriber(tag = "refreshHome")
    private void RefreshList(boolean isRefresh) {
        // Receives the only-takeable switch. FilterType 1 is sent with every list request and
        // enables the senior-level check in RefreshList.
        FilterType = isRefresh ? 1 : 0;
        PageIndex = 1;
        RefreshList();
    }

    private int FilterType = 0; // 仅看可接手的订单开关

    /**
     * Filter screen result, with fields joined by "&&". A two-field message is a full reset whose
     * second field is the publish type. Otherwise the fields are price, tier range, PubCancel,
     * settle hours, publish type and order state, optionally followed by levelType, score1 and
     * score2, where "-1" means unset. Publish type 3 becomes IsPub 6. Non-numeric PubCancel,
     * settle-hour or publish fields throw NumberFormatException.
     */
    @Subscriber(tag = "Home_Screen")
    private void screen(String str) { //价格，段位区间，PubCancel，验收时限，订单类型，状态，级别，分数
        LogUtil.e("screen:" + str);
        String[] str2 = str.split("&&");
        if (str2.length == 2) { //一键重置
            Price_Str = "";
            SearchStr = "";
            ETier = STier = "";
            Follow = "-1";
            PubCancel = 0;
            SettleHour = 0;
            screen = "-1";
            levelType = "";
            score1 = "";
            score2 = "";
            IsPub = Integer.parseInt(str2[1]) == 3 ? 6 : Integer.parseInt(str2[1]);
            setLableState();
            // After a reset, the label reads "已筛选" unless the publish type is 1.
            Screen = IsPub == 1 ? "筛选" : "已筛选";
            showTab(true);
        } else {
            showTab(true);
            Price_Str = str2[0];
            SearchStr = str2[1];//段位区间
            // Tier range: text containing a dash clears the lower bound and uses the text without
            // dashes or spaces as the upper bound. "A B" gives lower A and upper B. A single value
            // gives only a lower bound.
            if (!TextUtils.isEmpty(SearchStr)) {
                if (SearchStr.contains("-")) {
                    STier = "";
                    ETier = SearchStr.replace("-", "");
                    ETier = ETier.contains(" ") ? ETier.replace(" ", "") : ETier;
                } else if (SearchStr.contains(" ")) {
                    String[] split = SearchStr.split(" ");
                    STier = split[0];
                    ETier = split[1];
                    ETier = ETier.contains(" ") ? ETier.replace(" ", "") : ETier;
                } else {
                    STier = SearchStr;
                    ETier = "";
                }
            }
            PubCancel = Integer.parseInt(str2[2]);
            LogUtil.e("PubCancel;" + PubCancel);
            SettleHour = Integer.parseInt(str2[3]);
            IsPub = Integer.parseInt(str2[4]) == 3 ? 6 : Integer.parseInt(str2[4]);
            setLableState();
            screen = str2[5];
            Screen = "已筛选";
            if (str2.length >= 7) levelType = str2[6];
            if (str2.length >= 8) score1 = str2[7];
            if (str2.length >= 9) score2 = str2[8];
            if ("-1".equals(levelType)) levelType = "";
            if ("-1".equals(score1)) score1 = "";
            if ("-1".equals(score2)) score2 = "";
        }
        setTabText(4);
        RefreshList();
    }

    private void setLableState() {
        // When the filter screen returns IsPub 1 or 2 while "陪练订单" (IsPub 6) is highlighted, the
        // highlight is cleared so the labels match the channel.
        if ((IsPub == 1 || IsPub == 2) && lableState != null) {
            if ((lableState.getPos() == tabScreenList.indexOf("陪练订单"))) {
                lableState.setPos(-1);
                lableScreenItemAdapter1.notifyDataSetChanged();
                lableScreenItemAdapter2.notifyDataSetChanged();
            }
        }
    }

    public void openDrawer(OpenDrawerListener mOnClick) {
        this.mOnClick = mOnClick;
    }

    /**
     * xUtils binds these view IDs to this method. Each sort option sets the tab label (Sort) and
     * the server sort key (Sort_Str), reloads, then moves the highlight. Taps on the panel
     * backgrounds or the home bar only close an open panel.
     */
    @Event(value = {R.id.footmark, R.id.rl_game_list, R.id.ll2, R.id.ll3,
            R.id.rl_top, R.id.ll4, R.id.tv_moren, R.id.tv_deposit_rise, R.id.tv_interventional_rise,
            R.id.tv_check_drop, R.id.rl_new_search, R.id.rl_Price_Desc, R.id.tv_price_drop, R.id.tv_time_drop,
            R.id.tv1, R.id.rl_home, R.id.tv_price_rise, R.id.ll_sort, R.id.ll_area, R.id.rl_take_order}, type = View.OnClickListener.class)
    private void mainOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_area: //区服
            case R.id.ll_sort://排序
            case R.id.rl_home:
                hideMarquee();
                break;
            case R.id.rl_new_search:
                //首页搜索传入当前游戏ID
                MobclickAgent.onEvent(MyApplication.getInstance(), "Home_Search");
                // The search screen gets the current game and the only-takeable switch, and
                // reports back through the "Home_SearchHistory" tag handled by search().
                SearchBean bean = assembleSearchBean();
                bean.searchType = "Home_SearchHistory";
                bean.FilterType = FilterType;
                bean.GameID = GameID;
                startActivity(new Intent(getActivity(), HomeSearchActivity.class).putExtra("SEARCHBEAN", bean));
                hideMarquee();
                break;
            case R.id.rl_take_order:
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "take_take_order");
                    startActivity(new Intent(getActivity(), TakeOrderActivity.class));
                }
                break;
            case R.id.rl_Price_Desc:
                hideMarquee();
                // Super sort orders by unit price, descending. A Sort of "超级排序" also makes
                // LevelOrderList() send type "10".
                Sort = "超级排序";
                Sort_Str = "UnitPrice_DESC";
                RefreshList();
                setSortCheck(R.id.rl_Price_Desc);
                break;
            case R.id.tv_moren://默认
                hideMarquee();
                Sort = "排序";
                Sort_Str = "";
                RefreshList();
                setSortCheck(R.id.tv_moren);
                break;
            case R.id.tv_price_rise://价格最低
                hideMarquee();
                Sort = "价格最低";
                Sort_Str = "Price_ASC";
                RefreshList();
                setSortCheck(R.id.tv_price_rise);
                break;
            case R.id.tv_price_drop://价格最高
                hideMarquee();
                Sort = "价格最高";
                Sort_Str = "Price_DESC";
                RefreshList();
                setSortCheck(R.id.tv_price_drop);
                break;
            case R.id.tv_check_drop://验收最快
                hideMarquee();
                Sort = "验收最快";
                Sort_Str = "SettleHour_ASC";
                RefreshList();
                setSortCheck(R.id.tv_check_drop);
                break;
            case R.id.tv_time_drop://总时限最长
                hideMarquee();
                Sort = "总时限最长";
                Sort_Str = "TimeLimit_DESC";
                RefreshList();
                setSortCheck(R.id.tv_time_drop);
                break;
            case R.id.tv_deposit_rise://保证金
                hideMarquee();
                Sort = "保证金最少";
                Sort_Str = "Ensure_ASC";
                RefreshList();
                setSortCheck(R.id.tv_deposit_rise);
                break;
            case R.id.tv_interventional_rise://介入率
                hideMarquee();
                Sort = "介入率最低";
                Sort_Str = "PubCancelRate_ASC";
                RefreshList();
                setSortCheck(R.id.tv_interventional_rise);
                break;
            case R.id.tv1: //游戏列表
                // Opening the game menu also requests fresh per-game order counts, which
                // showGameMenu writes into the menu.
                if (hideMarquee()) return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_gamelist");
                rl_game_list.setVisibility(View.VISIBLE);
                showMarquee(R.id.rl_game_list);
                LevelOrderCountGame(1, true);
                break;
            case R.id.ll2://区服
                if (hideMarquee()) return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_area");
                showMarquee(R.id.ll2);
                break;
            case R.id.ll3://排序
                if (hideMarquee()) return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_srot");
                showMarquee(R.id.ll3);
                break;
            case R.id.ll4://筛选
                if (hideMarquee()) return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_screen");
                //2 --- 有颜值、有信誉 3--- 只有信誉
                int listType = GameID.equals("100") || GameID.equals("107") || GameID.equals("103") ? 2 : 3;
                startActivity(new Intent(getActivity(), ScreenActivity.class).putExtra("listType", listType)
                        .putExtra("enterType", "Home_Screen").putExtra("Price_Str", Price_Str)
                        .putExtra("SearchStr", SearchStr).putExtra("score1", score1).putExtra("score2", score2)
                        .putExtra("levelType", levelType).putExtra("state", screen).putExtra("GameID", GameID)
                        .putExtra("Publish", IsPub == 6 ? 3 : IsPub));
                break;
            case R.id.footmark://我的足迹
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
                } else {
                    startActivity(new Intent(getActivity(), FootMarkActivity.class));
                    MobclickAgent.onEvent(MyApplication.getInstance(), "Home_FootMark");
                }
                break;
            case R.id.rl_game_list://游戏菜单
                if (hideMarquee()) return;
                break;
            case R.id.rl_top://回到顶部
                recyclerView.smoothScrollToPosition(0);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_8");
                break;
        }
    }

    /**
     * 首页广告栏
     */
    public void GetAdvertising(String GameID, int Type) {
        // Posts the ad request and rebuilds the banner on success. The request carries position
        // Type, the user, the game, the channel from preferences (default "moren"), the fixed
        // version "2.0" and a seconds timestamp. A successful empty result hides the banner, sets
        // FixDistance to 0 and shows the inline label row. A null body or a non-1 return code
        // changes nothing. The subscription ends when the fragment is destroyed.
        String URL = "share/" + "GetAdvertising";
        String arg[] = {"Position", "UserID", "GameID", "Platform", "Version", "TimeStamp"};
        List<String> list = new ArrayList();
        list.add(Type + "");//Position
        list.add(Util.getUserId() + "");//UserID
        list.add(GameID);//GameID
        list.add(SPHelper.getFixedString(getContext(), Constants.UMENG_CHANNEL, "moren") + "");//渠道
        list.add("2.0" + "");//版本号
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//TimeStamp
        Observable.getInstance().PostJsonHttp(URL, arg, list).compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                if (result == null) {
                    return;
                }
                ShopAdBean bean = GsonTools.changeGsonToBean(result, ShopAdBean.class);
                if (bean.getReturnCode() == 1) {
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        int BannerStatus = BannerList.size();
                        BannerList = bean.getResult();
                        if (adapter != null && bannerLayout != null && mBanner != null) {
                            //避免重复添加头部
                            if (adapter != null && adapter.headViews != null && adapter.headViews.size() == 0) {
                                adapter.addHeader(bannerLayout);
                                adapter.notifyDataSetChanged();
                            }
                            List<Notice> data = new ArrayList<>();
                            // Banner images are built in BannerList order, so banner click
                            // positions map back to BannerList entries.
                            for (int i = 0; i < BannerList.size(); i++) {
                                Notice notice = new Notice();
                                notice.setImageUrl(BannerList.get(i).getImgurl());
                                data.add(notice);
                            }

                            // With a banner present, the sticky bar waits until the banner has
                            // scrolled away.
                            FixDistance = bannerHeight;
                            setBanner(data);
                        }
                    } else {
                        if (adapter != null && bannerLayout != null) {
                            if (noticesData != null) noticesData = null;
                            mBanner.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            FixDistance = 0;
                            lable.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 首页广告栏
     */
    public void getNoticeData() {
        GetAdvertising(GameID, 2);
    }

    private String getYiLeWanUrl() {
        // Builds a signed login URL. The query lists app_id, game_code, third_uid (the numeric
        // user ID), third_username and a seconds timestamp in that fixed order. sign is the
        // lowercase MD5 of that exact string with the secret key appended, so reordering or
        // re-encoding the parameters changes the signature.
        String timestamp = "" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        String url = "https://account-api.yilewan.com/account/thirdParty/gameLogin/thirdPlay";
        String app_id = "YOUR_APP_ID";
        String game_code = "FRXXZH5";
        String third_uid = Util.getUserId() + "";
        String third_username = Util.getUid();
        String AppSecretKey = "YOUR_APP_SECRET";
        String str = "app_id=" + app_id + "&game_code=" + game_code + "&third_uid=" + third_uid + "&third_username=" + third_username + "&timestamp=" + timestamp;
        String sign = Md5EncryptionHelper.getMD5("" + str + AppSecretKey).toLowerCase();
        String param = url + "?" + str + "&sign=" + sign;
        return param;
    }

    private void DyAd() {
    }

    private void DistinguishIntent(ShopAdBean.ResultBean bean) {
        // Routes a banner click by its type. 0 shows an update-required toast. 1 opens a URL,
        // except that two specific titles open the DyAdApi ad list or, when logged in, the signed
        // URL from getYiLeWanUrl. 2 opens a shop item, and 3 to 5 open the product list with that
        // same type number. 6 opens AddActivity with the title and body. Other types do nothing.
        int cate = bean.getType();
        String value = bean.getValue();
        switch (cate) {
            case 0:
                ToastUtils.showShort("请更新到最新版本后再使用此功能");
                break;
            case 1://Url
                if (bean.getTitle().equals("玩游戏也能赚钱")) {
                    DyAdApi.getDyAdApi().jumpAdList(getContext(), "" + Util.getUserId(), 0);
                } else if (bean.getTitle().equals("易乐玩") && Util.getUserId() != 0) {
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(bean.getTitle(), getYiLeWanUrl())));
                } else {
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(bean.getTitle(), value)));
                }
                break;
            case 2: //ProductSkuID
                // The SKU ID is the part after the first "|", or the whole value: "7|42" gives 42,
                // "42" gives 42, and an empty value gives -1. A non-numeric remainder throws
                // NumberFormatException.
                int SubTypeID = !TextUtils.isEmpty(value) ? Integer.parseInt(value.contains("|") ? value.substring(value.indexOf("|") + 1) : value) : -1;
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("ProductSkuID", SubTypeID).putExtra("CategoryID", -1));
                break;
            case 3:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value", bean.getValue()).putExtra("type", 3));
                break;
            case 4:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value", bean.getValue()).putExtra("type", 4));
                break;
            case 5:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value", bean.getValue()).putExtra("type", 5));
                break;
            case 6:
                startActivity(new Intent(getActivity(), AddActivity.class).putExtra("title", bean.getTitle()).putExtra("body", bean.getValue()));
                break;
        }
    }

    /**
     * 设置首页订单列表数据
     *
     * @param bean
     */
    private void setHomeAdapterList(OrderListBean bean) {
        // Applies one page of the main list. Page 1 ends the pull refresh and hands the response
        // list and state to the adapter. Later pages end load-more, may add a keyword row, then
        // append. An empty page 1 clears the list and shows "没有更多订单".
        if (bean.getLevelOrderList().size() > 0) {
            if (PageIndex == 1) { //首页
                mRefreshLayout.endRefreshing();
                list = bean.getLevelOrderList();
                adapter.setLists(list, state);
            } else {
                mRefreshLayout.endLoadingMore();
                addKeyWordList();
                list.addAll(bean.getLevelOrderList()); //添加数据
                adapter.notifyDataSetChanged();
            }
            // Posts "GetZoneList" while the stored GetZoneList flag is still at its default of -1.
            if (SPHelper.getDefaultInt(MyApplication.getInstance(), "GetZoneList", -1) == -1) {
                EventBus.getDefault().post("", "GetZoneList");
            }

            // More pages remain while PageIndex × PageSize < RecordCount. With 45 records and 20
            // per page, page 2 (40) has more and page 3 (60) is the last. After the last page,
            // games listed in GameIDList or in preferred mode fetch the already-grabbed orders to
            // follow it.
            if (!(RecordCount != 0 && PageIndex * PageSize < RecordCount)) {
                if (GameIDList.contains(GameID) || HIGHQUALITY) {
                    LevelOrderList();
                }
            }
        } else {
            if (PageIndex == 1) {
                list.clear();
                adapter.notifyDataSetChanged();
                tv_empty.setText("没有更多订单");
                tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
            }
        }
    }

    private void setAlreadyAdapterList(OrderListBean bean) {
        // Appends already-grabbed orders after the main list and records their indices in
        // BeoverdueS; with 30 rows and 5 new ones, indices 30 to 34 are added. AlreadyPagIndex
        // then advances, which stops load-more from fetching this list again. An empty response
        // shows the channel message when the main list had no records, and "没有更多订单" otherwise.
        if (bean.getLevelOrderList().size() > 0) {
            int temp = list.size();
            AlreadyPagIndex++;
            list.addAll(bean.getLevelOrderList()); //添加数据
            addBeoverdues(temp, list);
            state.setBeoverdueS(BeoverdueS);
            adapter.notifyDataSetChanged();
            mRefreshLayout.endLoadingMore();
        } else {
            if (RecordCount == 0) {
                setTv_empty();
            } else {
                tv_empty.setText("没有更多订单");
                tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
            }
        }
    }

    private void setEmpty() {
        // Decides the footer after each main-list response. With more pages left the footer is
        // hidden. With no records at all, games outside GameIDList and preferred mode show a
        // message at once, while the others fetch the already-grabbed list and show the channel
        // message. With records and no more pages, the footer reads "没有更多订单".
        mRefreshLayout.endRefreshing();
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            tv_empty.setVisibility(View.GONE);
        } else {
            if (RecordCount == 0) {
                if (!GameIDList.contains(GameID) && !HIGHQUALITY) {
                    tv_empty.setVisibility(View.VISIBLE);
                    // RecordCount is 0 at this point, so the choice depends on AlreadyRecordCount
                    // from an earlier already-grabbed response.
                    if (RecordCount != 0 || AlreadyRecordCount != 0) {
                        tv_empty.setText("没有更多订单");
                        tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
                    } else {
                        setTv_empty();
                    }
                } else {
                    LevelOrderList();
                    setTv_empty();
                }
            } else {
                tv_empty.setVisibility(View.VISIBLE);
                if (RecordCount == 0) {
                    setTv_empty();
                } else {
                    tv_empty.setText("没有更多订单");
                    tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setTv_empty() {
        // Finds the current game's zone entry, from memory or by parsing the cached JSON in
        // preferences, to get its display name; the last matching entry wins. Without an entry the
        // generic message shows.
        GameZoneServerListBean bean = null;
        if (gameZoneServerList != null) {
            for (GameZoneServerListBean bean1 : gameZoneServerList) {
                if (GameID.equals(bean1.getGameID() + "")) {
                    bean = bean1;
                }
            }
        } else {
            try {
                String json = SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerLists, "");
                if (!TextUtils.isEmpty(json)) {
                    gameZoneServerList = GsonTools.fromJsonArray(json, GameZoneServerListBean.class);
                    for (GameZoneServerListBean bean1 : gameZoneServerList) {
                        if (GameID.equals(bean1.getGameID() + "")) {
                            bean = bean1;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bean == null) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多订单");
            tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
            return;
        }
        tv_empty.setVisibility(View.VISIBLE);
        // IsPub 1 gets the generic message. IsPub 3, 4 and 2 get a two-line message whose "公共频道"
        // is coloured (four characters from its indexOf position) and which is pushed down a
        // quarter of the screen. Other IsPub values keep the current text.
        if (IsPub == 1) {
            tv_empty.setText("没有更多订单");
            tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
        } else if (IsPub == 3 || IsPub == 4) {
            if (GameID.equals("100")) {
                tv_empty.setText(bean.getGameName() + "优选订单已经被抢光啦\n更多订单请进入公共频道");
            } else if (GameID.equals("107")) {
                tv_empty.setText(bean.getGameName() + "暂未开放优选频道\n更多订单请进入公共频道");
            } else {
                tv_empty.setText(bean.getGameName() + "暂未开放优选频道\n更多订单请进入公共频道");
            }
            int startIndex = tv_empty.getText().toString().indexOf("公共频道");
            Util.setTextColor(tv_empty, startIndex, startIndex + 4, "#72A5FF");
            tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
        } else if (IsPub == 2) {
            tv_empty.setText(bean.getGameName() + "无发单者指定您接手订单\n更多订单请进入公共频道");
            int startIndex = tv_empty.getText().toString().indexOf("公共频道");
            Util.setTextColor(tv_empty, startIndex, startIndex + 4, "#72A5FF");
            tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
        }
    }

    private void showEmty() {
        tv_empty.setVisibility(View.VISIBLE);
        tv_empty.setText("没有更多订单");
        tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called as a pull starts. Without a banner (FixDistance 0), the sticky bar is hidden.
     */
    @Override
    public void onBGARefreshLayoutBeginRefresh(BGARefreshLayout refreshLayout) {
        if (FixDistance == 0) {
            ll_tab.setVisibility(View.GONE);
        }
    }

    /**
     * Pull to refresh. Ads are always reloaded. With "已被抢" selected, only the already-grabbed list
     * reloads and the spinner stops at once. Otherwise, on the next main-loop turn, paging of both
     * lists restarts, a 2-second timer closes any loading dialog, zone data is fetched if still
     * missing, and RefreshList runs. The list response handlers stop the spinner.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //广告栏
        getNoticeData();
        // When "已被抢" is not among the labels, indexOf gives -1, and the pos != -1 test keeps this
        // false.
        boolean is = lableState.getPos() != -1 && lableState.getPos() == tabScreenList.indexOf("已被抢");
        if (is) {
            list.clear();
            adapter.notifyDataSetChanged();
            LevelOrderList();
            refreshLayout.endRefreshing();
            return;
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                AlreadyPagIndex = 1;
                io.reactivex.Observable.just("").delay(2, TimeUnit.SECONDS).subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                if (gameZoneServerList == null) getGameZoneServerList();
                RefreshList();
            }
        });
    }

    /**
     * Returns true only when another main-list page is being fetched. After 200 ms PageIndex
     * advances and that page is requested with the current filters, and 1 s later the dialog and
     * load-more state close. After the last page, games in GameIDList or preferred mode fetch the
     * already-grabbed list while AlreadyPagIndex is still 1. The dialog is skipped for IsPub 2,
     * IsPub 6 and the followed-only view. Otherwise the footer shows and load-more ends.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean is = lableState.getPos() != -1 && lableState.getPos() == tabScreenList.indexOf("已被抢");
        if (is) {
            refreshLayout.endLoadingMore();
            tv_empty.setVisibility(View.VISIBLE);
            return false;
        }
        if ((RecordCount != 0 && PageIndex * PageSize < RecordCount)) {
            showDialog(getFragmentManager());
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    PageIndex++;
                    LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour); //获取列表数据
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
            return true;
        } else if ((GameIDList.contains(GameID) || HIGHQUALITY) && AlreadyPagIndex == 1) {
            if (IsPub != 2 && IsPub != 6 && !Follow.equals("1"))
                showDialog(getFragmentManager());
            LevelOrderList();
        } else {
            refreshLayout.endLoadingMore();
            tv_empty.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Only the most recent loading dialog is tracked.
     */
    private LoadingDiaLog diaLog;

    /**
     * Any tracked dialog is dismissed before a new one is created, so two never stack.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (diaLog != null) {
            dismissLoading();
        }
        LoadingDiaLog diaLog = LoadingDiaLog.create("");
        this.diaLog = diaLog;
        diaLog.show(fragmentManager, "dialog");
    }

    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's state
     * is saved. Network callbacks can call this after that point.
     */
    public void dismissLoading() {
        if (this.diaLog != null) {
            this.diaLog.dismissAllowingStateLoss();
        }
    }

    /**
     * Adds every index from size up to list.size() − 1.
     */
    private void addBeoverdues(int size, List<OrderListBean.LevelOrderListBean> list) {
        for (int j = size; j < list.size(); j++) {
            BeoverdueS.add(j);
        }
    }

    /**
     * Fetches GameIDList, a raw string of game IDs checked with String.contains to decide whether
     * already-grabbed orders follow the main list. A response without the key keeps the previous
     * value, and failures are ignored.
     */
    private void GetShowOrderGame() {
        Observable.getInstance().GetShowOrderGame().compose(HomeFragment.this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (!jsonObject.isNull("GameIDList"))
                                    GameIDList = jsonObject.getString("GameIDList");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
     * 游戏接单数量
     */
    private void LevelOrderCountGame(int Type, boolean hasDialog) {
        // Requests per-game order counts. The body stored by onSuccess is parsed in onFinished,
        // and only if onError did not run. A "Result" equal to LOGIN_OUT clears stored
        // preferences. A response without "Result" is parsed from its LevelOrderCountGame array
        // and passed to showGameMenu.
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {

            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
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
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getString("Result").equals(Constants.LOGIN_OUT + "")) {
                                SPHelper.clearSp(MyApplication.getInstance());
                            }
                        } else {
                            OrderCountGame = GsonTools.fromJsonArray(jsonObject.getJSONArray("LevelOrderCountGame").toString(), LevelOrderCountGameBean.class);
                            showGameMenu(hasDialog);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        Http.LevelOrderCountGame(Type + "", callback);
    }

    /**
     * 获取接单页面的订单列表数据
     *
     * @param pageIndex  页码
     * @param pageSize   每页数量
     * @param isPub      订单类型
     * @param gameID     游戏ID
     * @param zoneID     区ID
     * @param serverID   服务器ID
     * @param searchStr  搜索内容
     * @param sortStr    排序
     * @param priceStr   价格筛选
     * @param pubCancel  PubCancel 筛选
     * @param settleHour 验收时限筛选
     */
    private void LevelOrderList(int pageIndex, int pageSize, int isPub, String gameID, int
            zoneID, int serverID, String searchStr, String sortStr, String priceStr, int
                                        pubCancel, int settleHour) {
        // Fetches one page of the main list. Besides the arguments, it sends fields read from the
        // instance (FilterType, PGType, Follow, tier bounds, level and scores) and this game's
        // accept level. A "Result" key signals an error; LOGIN_OUT clears preferences and reloads.
        // Otherwise RecordCount is updated, the page applied, and setEmpty settles the footer.
        Observable observable = Observable.getInstance();
        String Acceptlevel = getAcceptLevel();
        observable.LevelOrderList(pageIndex + "", pageSize + "", isPub + "", gameID, zoneID + "", serverID + "", searchStr, sortStr, priceStr,
                        pubCancel + "", settleHour + "", FilterType, PGType, Follow, STier, ETier, levelType, score1, score2, Acceptlevel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (!jsonObject.isNull("Result")) {
                        if (jsonObject.getString("Result").equals(Constants.LOGIN_OUT + "")) {
                            SPHelper.clearSp(MyApplication.getInstance());
                            RefreshList();
                        }
                    } else {
                        RecordCount = jsonObject.getInt("RecordCount");
                        // The refresh header shows OnlineCount × OnlineRate truncated to an int:
                        // 57 online at rate 1.8 gives 102.6, shown as "在线 102人".
                        refreshViewHolder.setPullDownRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        refreshViewHolder.setReleaseRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        refreshViewHolder.setRefreshingText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        isLoadMore = false;
                        if (RecordCount == 0) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            OrderListBean bean = GsonTools.changeGsonToBean(s, OrderListBean.class);
                            setHomeAdapterList(bean);
                        }
                        setEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    /**
     * 已被抢订单列表
     */
    private int AlreadyPagIndex = 1;
    private int AlreadyPagSize = 1000;
    /**
     * Record count of the last already-grabbed response, read by setEmpty.
     */
    private int AlreadyRecordCount = 0;

    /**
     * Fetches the already-grabbed orders for the current game, zone, server, level and score
     * filters, without search, sort or price filters. It is skipped for internal orders (IsPub 2)
     * and the followed-only view. The type code sent is "10" under super sort, "11" for IsPub 6,
     * "8" for IsPub 7, and "9" otherwise.
     */
    private void LevelOrderList() {
        if (IsPub != 2 && !Follow.equals("1")) {
            Observable observable = Observable.getInstance();
            String ispub = (Sort.equals("超级排序") ? "10" : IsPub == 6 ? "11" : IsPub == 7 ? "8" : "9");
            observable.LevelOrderList(AlreadyPagIndex + "", AlreadyPagSize + "", ispub, GameID, ZoneID + "", ServerID + "", "", "",
                    "", 0 + "", 0 + "", FilterType, PGType, Follow, "", "", levelType, score1, score2, "")

                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(HomeFragment.this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String s) {
                    dismissLoading();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getString("Result").equals(Constants.LOGIN_OUT + "")) {
                                SPHelper.clearSp(MyApplication.getInstance());
                            }
                        } else {
                            AlreadyRecordCount = jsonObject.getInt("RecordCount");
                            // With no records only the footer is made visible, and the list keeps
                            // its current rows.
                            if (AlreadyRecordCount == 0) { //没有数据
                                if (!tv_empty.isShown()) {
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                OrderListBean bean = GsonTools.changeGsonToBean(s, OrderListBean.class);
                                setAlreadyAdapterList(bean);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
        }
    }

    private void LevelOrderListFalseData() {
        Observable observable = Observable.getInstance();
        String ispub = (Sort.equals("超级排序") ? "10" : IsPub == 7 ? "8" : "9");
        observable.LevelOrderList(AlreadyPagIndex + "", AlreadyPagSize + "", ispub, GameID, ZoneID + "", ServerID + "", "", "",
                "", 0 + "", 0 + "", FilterType, PGType, Follow, "", "", levelType, score1, score2, "")

                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(HomeFragment.this.<String>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (!jsonObject.isNull("Result")) {
                        if (jsonObject.getString("Result").equals(Constants.LOGIN_OUT + "")) {
                            SPHelper.clearSp(MyApplication.getInstance());
                        }
                    } else {
                        OrderListBean bean = GsonTools.changeGsonToBean(s, OrderListBean.class);
                        if (bean.getLevelOrderList() != null && bean.getLevelOrderList().size() > 0) {
                            list.addAll(bean.getLevelOrderList()); //添加数据
                            adapter.notifyDataSetChanged();
                            tv_empty.setText("没有更多订单");
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }

    /**
     * 人气
     */
    private void UserOnline() {
        // Fetches the online count, then requests the main-list page in onFinished. The list is
        // still requested when the count request fails, because loadList stays true. It is skipped
        // only after LOGIN_OUT, where preferences are cleared and RefreshList starts again.
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {

            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                // Stops the pull spinner on failure; the list request in onFinished still follows.
                mRefreshLayout.endRefreshing();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                boolean loadList = true;
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result") && jsonObject.getString("Result").equals(Constants.LOGIN_OUT + "")) {
                            SPHelper.clearSp(MyApplication.getInstance());
                            loadList = false;
                            RefreshList();
                        } else {
                            OnlineCount = jsonObject.getInt("OnlineCount");
                            refreshViewHolder.setPullDownRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                            refreshViewHolder.setReleaseRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                            refreshViewHolder.setRefreshingText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (loadList) {
                    LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
                }
            }
        };
        Http.UserOnline(callback);
    }

    /**
     * 获取订单详情
     *
     * @param orderID
     */
    private void getLevelOrderDetail(String orderID, int pubType, int p) {
        // Loads one order's detail (pubType 2 from the list) and opens OrderDetails with it, the
        // current sort key, and whether preferred mode is on. LOGIN_OUT and LOGIN_Be_verdue send
        // the user to login through Util.ToLogin, and LOGIN_DATA_Fail shows that the order state
        // changed. Rows whose index p is in BeoverdueS are flagged "Already".
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {

            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {//登录超时或逾期订单
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                            } else if (jsonObject.getInt("Result") == Constants.LOGIN_DATA_Fail) {
                                ToastUtils.showShort("订单状态已改变！");
                            }
                        } else {
                            OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            Intent intent = new Intent(getActivity(), OrderDetails.class)
                                    .putExtra("bean", bean).putExtra("type", "dai").putExtra("Sort_Str", Sort_Str)
                                    .putExtra("youxuan", IsPub == 7);
                            if (state.getBeoverdueS().contains(p)) {
                                intent.putExtra("Already", true);
                            }
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        Http.LevelOrderDetail(orderID, pubType, callback);
    }

    /**
     * Game ID read from preferences at start-up, with default 107. GameID is set to its string
     * form.
     */
    private int NoticeGameID;

    private void setBaseParam() {
        // Reads start-up values. The banner height is 40% of the screen width (1080 px gives 432).
        // Also read are a 50dp label height, the last game from preferences, the only-takeable
        // switch, 15dp footer padding, and a quarter of the screen height for long footer messages
        // (2400 px gives 600).
        marginTop = Util.getActionBarHeight(getActivity()); //获取ActionBar高度
        bannerHeight = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.4); //高度比例
        labHeight = Util.dip2px(getActivity(), 50);
        NoticeGameID = SPHelper.getDefaultInt(getActivity(), "GAME_ID", 107);
        GameName = SPHelper.getDefaultString(getActivity(), "GAME_NAME", "王者");
        GameID = NoticeGameID + "";
        HIGHQUALITY = GameID.equals("107") || GameID.equals("100") || GameID.equals("124") || GameID.equals("121") || GameID.equals("136") || GameID.equals("138");
        FilterType = SPHelper.getDefaultBoolean(getActivity(), "FilterSwitch", false) ? 1 : 0;
        emptyPdpx = Util.dip2px(MyApplication.getInstance(), 15);
        padingTop = getResources().getDisplayMetrics().heightPixels / 4;
        footmark.setVisibility(View.VISIBLE);
    }

    /**
     * 首页-Adapter
     */
    private void initHomeParameters() {
        // Creates the refresh header holder, the order adapter and the list layout. The refresh
        // layout's own load-more view is turned off; loading shows through showDialog instead. The
        // game menu is a two-column grid, which addMenuData fills pair by pair, and gameMenueSate
        // holds the selected game ID string.
        bottom = View.inflate(getContext(), R.layout.layout_recyclerview_load_more, null);
        refreshViewHolder = new BGANormalRefreshViewHolder(mApp, true);
        refreshViewHolder.setPullDownRefreshTextVis(true);
        adapter = new HomeListAdapter(getActivity());
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(false);
        orderListManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(orderListManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        //游戏菜单
        game_recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gameMenueAdapter = new GameMenuAdapter(getActivity());
        gameMenueSate = new State<>();
        gameMenueSate.setPostion(GameID);
        gameMenueAdapter.setLists(menuBeanList, gameMenueSate);
        game_recyclerview.setAdapter(gameMenueAdapter);
        setSortCheck(R.id.tv_moren);
    }

    /**
     * 初始化区服adapter
     */
    private void initAreaAdapter() {
        // Creates the zone and server columns and wires their listeners. rightState starts at
        // "-1", meaning no server is chosen, which showMarquee uses to skip scrolling.
        rightState = new State<>("-1");
        rightAdapterManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleViewCenter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewRight.setLayoutManager(rightAdapterManager);
        CenterAdapter = new ScreenAreaLeftAdapter(false);
        recycleViewCenter.setAdapter(CenterAdapter);
        rightAdapter = new ScreenAreaRightAdapter();
        recyclerViewRight.setAdapter(rightAdapter);
        CenterAdapter.setOnClick(centerAdapterListener);
        rightAdapter.setOnClick(rightAdapterListener);
    }

    private void setWzMorenArea() {
        // Default for game 107. It selects the Android platform (startState "1", PGType 1) and
        // shows the Android zones with the "全部" head selected. It then closes panels, clears zone
        // and server, and reloads with the tab reading "安卓".
        startState.setPostion(1 + "");
        centerState = new State<>("-1");
        PGType = 1;
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
        if (!recycleViewCenter.isShown()) {
            recycleViewCenter.setVisibility(View.VISIBLE);
        }
        CenterAdapter.setLists(AndroidAreaBoxList, centerState = new State<>("-1"));
        startAdapter.notifyDataSetChanged();
        leftHeadCheck();
        hideMarquee();
        int temp = IsPub;
        selecAllArea();
        IsPub = temp;
        ServerID = 0;
        ZoneID = 0;
        Area = PGType == 0 ? "全部区服" : PGType == 1 ? "安卓" : "苹果";
        RefreshList();
    }

    /**
     * 初始化区服列表
     **/
    private void initAreaParameters() {
        // Builds the area picker from the lists InitiList filled. With platforms, the platform
        // column appears with a new startState at initialStartPosition, so the selection restarts,
        // and initStartData loads that platform's zones. Without platforms, the platform column is
        // hidden and AreaBoxList is shown with its head row selected. Tab labels are reset
        // afterwards.
        if (CenterAdapter == null || rightAdapter == null) {
            initAreaAdapter();
        }
        if (MobileGamesArea.size() != 0) { //安卓苹果标题显示
            recycleViewCenter.setVisibility(View.VISIBLE);
            recycleviewStart.setVisibility(View.VISIBLE);
            if (startAdapter == null) {
                recycleviewStart.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                startAdapter = new MobileGamesAreaAdapter(false);
                recycleviewStart.setAdapter(startAdapter);
                startAdapter.setLists(MobileGamesArea, startState = new State<>(initialStartPosition));
                startAdapter.setOnClick(startAdapterListener);
            } else {
                recycleViewCenter.setVisibility(View.VISIBLE);
                startAdapter.setLists(MobileGamesArea, startState = new State<>(initialStartPosition));
            }
            initStartData(Integer.parseInt(initialStartPosition));
        } else {
            if (!recycleViewCenter.isShown()) {
                recycleViewCenter.setVisibility(View.VISIBLE);
            }
            recycleviewStart.setVisibility(View.GONE);
            CenterAdapter.setLists(AreaBoxList, centerState = new State<>("0"));
        }
        RestTabText();
    }

    private void initStartData(int position) {
        // Selects a platform row. Row 0 means all platforms: the zone column is hidden, zone and
        // server cleared, PGType set to 0, and the list reloads. Any other row sets PGType to the
        // row, clears the server column and shows the Android zones (row 1) or the Apple zones,
        // with none selected and without reloading.
        if (startState == null) {
            startState = new State<>(initialStartPosition);
        }
        startState.setPostion(position + "");
        centerState = new State<>("-1");
        if (position == 0) //全部平台
        {
            rightList.clear();
            rightAdapter.notifyDataSetChanged();
            recycleViewCenter.setVisibility(View.VISIBLE);
            recycleViewCenter.setVisibility(View.GONE);
            hideMarquee();
            int temp = IsPub;
            selecAllArea();
            IsPub = temp;
            ServerID = 0;
            ZoneID = 0;
            PGType = 0;
            RefreshList();
        } else {
            PGType = position;
            rightList.clear();
            rightAdapter.notifyDataSetChanged();
            if (!recycleViewCenter.isShown()) {
                recycleViewCenter.setVisibility(View.VISIBLE);
            }
            CenterAdapter.setLists(position == 1 ? AndroidAreaBoxList : AppleAreaBoxList, centerState = new State<>("-1"));
        }
        startAdapter.notifyDataSetChanged();
    }

    int marginTop;

    public SearchBean assembleSearchBean() {
        // Packs the current search text, game and only-takeable switch for HomeSearchActivity;
        // callers then set searchType.
        SearchBean bean = new SearchBean();
        bean.SearchStr = SearchStr;
        bean.GameID = GameID;
        bean.FilterType = FilterType;
        return bean;
    }

    private State gameMenueSate;

    /**
     * 获取当前游戏账号等级
     */
    private void GetUserLevel() {
        // Requests the user's per-game levels. GetHttp type 1 uses the response to show or hide
        // the super-sort entry.
        String URL = "revision/" + "UserLevel";
        String arg[] = {"UserID", "TimeStamp"};
        List<String> list = new ArrayList();
        list.add(Util.getUserId() + "");//UserID
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//TimeStamp
        GetHttp(1, URL, arg, list);
    }

    /**
     * 活动标签
     */
    private void ActivityTag() {
        String URL = "activity/" + "ActivityTag";
        String arg[] = {"TimeStamp"};
        List<String> list = new ArrayList();
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//TimeStamp
        GetHttp(2, URL, arg, list);
    }

    private void accordingUserLv() {
        // Used when the level request fails or returns a non-1 code: the super-sort entry shows
        // only for power level "2" or "3".
        String userlevel = Util.getUserInfoList().getPowerLevel();
        if ("2".equals(userlevel) || "3".equals(userlevel)) {//接单
            rl_Price_Desc.setVisibility(View.VISIBLE);
        } else {
            rl_Price_Desc.setVisibility(View.GONE);
        }
    }

    /**
     * 通用请求
     * type 1 : 接单等级 其他 ： 活动标签
     */
    public void GetHttp(int type, String URL, String arg[], List<String> list) {
        // Shared request for the level lookup and the activity tags, handled according to type.
        // Type 1 shows the super-sort entry only when the user has a level entry for the current
        // game and the channel is neither 2 nor 6. A successful empty result hides it. Other types
        // pass non-empty activity tags to the adapter. Bound to DESTROY.
        Observable observable = Observable.getInstance();
        observable.GetHttp(URL, arg, list).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (result == null || TextUtils.isEmpty(result)) return;
                        if (type == 1) { // 获取接单等级
                            UserGrade gradeBean = GsonTools.changeGsonToBean(result, UserGrade.class);
                            if (gradeBean.getReturnCode() == 1) {
                                if (gradeBean.getResult() != null && gradeBean.getResult().size() > 0) {
                                    boolean Ispub = false;
                                    for (UserGrade.ResultBean bean : gradeBean.getResult()) {
                                        if (GameID.equals(bean.getGameID() + "") && IsPub != 2 && IsPub != 6) {
                                            rl_Price_Desc.setVisibility(View.VISIBLE);
                                            Ispub = true;
                                        }
                                    }
                                    if (!Ispub) rl_Price_Desc.setVisibility(View.GONE);
                                } else {
                                    rl_Price_Desc.setVisibility(View.GONE);
                                }
                            } else {
                                accordingUserLv();
                            }
                        } else { // 活动标签
                            TagsBean JSAreaBean = GsonTools.changeGsonToBean(result, TagsBean.class);
                            if ((JSAreaBean.getReturnCode() == 1)) {
                                if (JSAreaBean.getResult() != null && JSAreaBean.getResult().size() > 0) {
                                    adapter.setTagList(JSAreaBean.getResult());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (type == 1) accordingUserLv();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showTab(boolean isVisible) {
    }

    /**
     * Turned on only when GetListKeywordStatus gets ReturnCode "1" and Result "1"; after that only
     * a request error sets it back to false.
     */
    private boolean KeywordStatus = false;

    /**
     * 关键词显示 状态
     */
    private void GetListKeywordStatus() {
        // Reads the keyword-row switch used by addKeyWordList. Missing keys throw JSONException,
        // which is caught and leaves the flag unchanged.
        Observable.getInstance().GetListKeywordStatus().compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String ReturnCode = jsonObject.getString("ReturnCode");
                    String Result = jsonObject.getString("Result");
                    if (ReturnCode.equals("1") && Result.equals("1")) {
                        KeywordStatus = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                KeywordStatus = false;
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }
        });
    }


    /**
     * 统计
     *
     * @param AdvertisingId
     */
    public void AddStatistics(String AdvertisingId) {
        // Reports a banner click to the Constants.HTTP_usdt host. It sends the ad ID, the fixed
        // Type "2" and AppId "21", and IsLogin "1" or "0". The response is only logged.
        String URL = "Advertising/" + "AdvertisingClick";
        String arg[] = {"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> list = new ArrayList();
        list.add(AdvertisingId);//AdvertisingId
        list.add("2");//Type
        list.add(Util.getUserId() != 0 ? "1" : "0");//IsLogin
        list.add("21");//AppId
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, URL, arg, list)
                .compose(HomeFragment.this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("广告统计:" + result);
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
     * 区服数据
     */
    private List<GameZoneServerListBean> gameZoneServerList;

    private void GameZoneServerLists() {
        // Downloads zone and server data and caches the raw JSON in preferences for
        // getGameZoneServerList to reuse. It then builds the area picker, loads order counts for
        // the game menu, and re-enters changeGame to reload for the current game.
        Http.GameZoneServerLists(new Callback.CommonCallback<String>() {
            private boolean hasError = false;
            private String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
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
                        SPHelper.putFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerLists, result);
                        gameZoneServerList = GsonTools.fromJsonArray(result, GameZoneServerListBean.class);
                        InitiList();
                        LevelOrderCountGame(1, true);
                        changeGame(GameName, GameID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 区服初始化
     */
    private void InitiList() {
        // Fills the area lists for the entry matching GameID. Without a platform list, AreaBoxList
        // gets a "全部" head plus the zones, and the platform lists are emptied. With one,
        // MobileGamesArea becomes "全部" plus each platform's name, and the PGType 1 and 2 platforms
        // fill the Android and Apple lists, each with its own head. initAreaParameters then builds
        // the picker.
        if (gameZoneServerList == null || gameZoneServerList.size() <= 0) return;
        for (GameZoneServerListBean bean : gameZoneServerList) {
            if (GameID.equals(bean.getGameID() + "")) { //当前游戏
                if (bean.getPGList() != null && bean.getPGList().size() > 0) {
                    MobileGamesArea.clear();
                } else {
                    rightList.clear();
                    MobileGamesArea.clear();
                    AndroidAreaBoxList.clear();
                    AppleAreaBoxList.clear();
                    AreaBoxList.clear();
                    AreaBoxList.add(creatHeadBean());
                    AreaBoxList.addAll(bean.getZoneList());
                    adjustmentAreaList(AreaBoxList);
                    continue;
                }
                if (bean.getPGList() != null && bean.getPGList().size() > 0) {
                    PgList = bean.getPGList();
                    MobileGamesArea.add("全部");
                    for (GameZoneServerListBean.PGListBean bean1 : PgList) {
                        adjustmentAreaList(bean1.getZoneList());
                        MobileGamesArea.add(bean1.getPGTypeName());
                        if (bean1.getPGType() == 1) { //1 --- 安卓
                            AndroidAreaBoxList.clear();
                            AndroidAreaBoxList.add(creatHeadBean());
                            AndroidAreaBoxList.addAll(bean1.getZoneList());
                        } else if (bean1.getPGType() == 2) { //2 --- 苹果
                            AppleAreaBoxList.clear();
                            AppleAreaBoxList.add(creatHeadBean());
                            AppleAreaBoxList.addAll(bean1.getZoneList());
                        }
                    }
                }
            }
        }
        initAreaParameters();
    }

    private GameZoneServerListBean.ZoneListBean creatHeadBean() {
        // Synthetic "全部" zone row with ZoneID -1 and no servers, put first in each zone list so
        // that row 0 means all zones.
        GameZoneServerListBean.ZoneListBean zoneListBean = new GameZoneServerListBean.ZoneListBean();
        zoneListBean.setZoneName("全部");
        zoneListBean.setZoneID(-1);
        zoneListBean.setServerList(null);
        return zoneListBean;
    }

    private GameZoneServerListBean.ZoneListBean.ServerListBean creatRightHeadBean() {
        // Synthetic "全部" server row with ServerID -1, put first in the server column so that row 0
        // means the whole zone.
        GameZoneServerListBean.ZoneListBean.ServerListBean zoneListBean = new GameZoneServerListBean.ZoneListBean.ServerListBean();
        zoneListBean.setServerName("全部");
        zoneListBean.setServerID(-1);
        zoneListBean.setCode("");
        return zoneListBean;
    }

    /**
     * 把每个分区的默认服移到服务器列表首位
     *
     * @param zoneList
     */
    public void adjustmentAreaList(List<GameZoneServerListBean.ZoneListBean> zoneList) {
        // Moves any server named "默认服" to the front of its zone's list. Removing at j and
        // inserting at 0 shifts the earlier rows down by one, so the row now at j was already
        // checked and no row is skipped. Null server lists and null rows are passed over.
        for (GameZoneServerListBean.ZoneListBean bean : zoneList) {
            if (bean.getServerList() != null) {
                for (int j = 0; j < bean.getServerList().size(); j++) {
                    GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean = bean.getServerList().get(j);
                    if (serverListBean != null && serverListBean.getServerName().equals("默认服")) {
                        GameZoneServerListBean.ZoneListBean.ServerListBean swap = bean.getServerList().remove(j);
                        bean.getServerList().add(0, swap);
                    }
                }
            }
        }
    }

    /**
     * 动态菜单
     *
     * @param showOrderCount 为 true 时刷新游戏菜单
     */
    private void showGameMenu(boolean showOrderCount) {
        // Builds the menu on first use, or otherwise updates its counts, on an io thread, then
        // redraws it on the main thread when showOrderCount is true. The returned integer only
        // marks which path ran.
        io.reactivex.Observable.just("")
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String s) throws Exception {
                        if (menuBeanList == null || menuBeanList.size() <= 0) {
                            return addMenuData(gameZoneServerList, OrderCountGame);
                        } else {
                            return RefreshGameCount();
                        }

                    }
                }).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (showOrderCount) gameMenueAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //获取区服数据并初始化菜单
    private void getGameZoneServerList() {
        // Zone data already in memory is used straight away. Otherwise the cached JSON is parsed
        // on an io thread, and non-empty data is used as a download would be: area picker, order
        // counts, then changeGame. An empty cache triggers GameZoneServerLists, and a parse error
        // is ignored.
        if (gameZoneServerList == null) {
            io.reactivex.Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerLists, ""))
                    .map(new Function<String, List<GameZoneServerListBean>>() {
                        @Override
                        public List<GameZoneServerListBean> apply(String s) throws Exception {
                            List<GameZoneServerListBean> result = GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                            return result;
                        }
                    }).compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<GameZoneServerListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {
                            if (gameZoneServerListBeans != null && gameZoneServerListBeans.size() > 0) {
                                gameZoneServerList = gameZoneServerListBeans;
                                InitiList();
                                LevelOrderCountGame(1, true);
                                changeGame(GameName, GameID);
                            } else {
                                GameZoneServerLists();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            InitiList();
        }
    }

    //新增菜单数据
    private MenuBean setMenuBean(GameZoneServerListBean gameListBean, List<LevelOrderCountGameBean> gameCountList) {
        // Menu entry for one game. Its order count comes from the matching count entry, the last
        // one if several match, and stays unset when none matches.
        MenuBean menuBean = new MenuBean();
        menuBean.setName(gameListBean.getGameName());
        menuBean.setGameId(gameListBean.getGameID() + "");
        for (LevelOrderCountGameBean countBean : gameCountList) {
            if (countBean.getGameID().equals(gameListBean.getGameID() + "")) {
                menuBean.setNums(countBean.getICount());
            }
        }
        return menuBean;
    }

    /**
     * 有平台列表的游戏排左列，其余排右列，不足处用空菜单占位
     *
     * @param gameListBean  游戏列表数据
     * @param gameCountList 游戏单数
     */
    private int addMenuData(List<GameZoneServerListBean> gameListBean, List<LevelOrderCountGameBean> gameCountList) {
        // Lays out the menu for the two-column grid. Games with a platform list fill the left
        // column and the rest the right, row by row, with empty MenuBean placeholders where a
        // column runs out. Example: 3 left games and 1 right game give L1, R1, L2, blank, L3,
        // blank. After each row, a game with ID 107 in that row is moved to the very front.
        if (menuBeanList.size() != 0) menuBeanList.clear();
        List<GameZoneServerListBean> pSListLeft = new ArrayList<>();
        List<GameZoneServerListBean> pSListRight = new ArrayList<>();
        for (int i = 0; i < gameListBean.size(); i++) {
            if (gameListBean.get(i).getPGList() != null) {
                pSListLeft.add(gameListBean.get(i));
            } else {
                pSListRight.add(gameListBean.get(i));
            }
        }
        int size = pSListLeft.size() > pSListRight.size() ? pSListLeft.size() : pSListRight.size();
        for (int i = 0; i < size; i++) {
            if (i < pSListLeft.size()) {
                menuBeanList.add(setMenuBean(pSListLeft.get(i), gameCountList));
            } else {
                menuBeanList.add(new MenuBean()); //占位游戏
            }
            if (i < pSListRight.size()) {
                menuBeanList.add(setMenuBean(pSListRight.get(i), gameCountList));
            } else {
                menuBeanList.add(new MenuBean());
            }
            // 王者权重提前
            for (int j = menuBeanList.size() - 2; j < menuBeanList.size(); j++) {
                if ("107".equals(menuBeanList.get(j).getGameId())) {
                    menuBeanList.add(0, menuBeanList.remove(j));
                }
            }
        }
        return 1;
    }

    //刷新菜单数据
    private int RefreshGameCount() {
        // Updates order counts on the existing menu entries in place; placeholders have no game
        // ID, so they never match.
        for (MenuBean menuBean : menuBeanList) {
            for (LevelOrderCountGameBean countBean : OrderCountGame) {
                if (countBean.getGameID().equals(menuBean.getGameId())) {
                    menuBean.setNums(countBean.getICount());
                }
            }
        }
        return 2;
    }

    //菜单
    private MenuBean setGameMenuBena(MenuBean menu, GameZoneServerListBean gameListBean, LevelOrderCountGameBean gameCountList) {
        menu.setGameId(gameListBean.getGameID() + "");
        menu.setName(gameListBean.getGameName());
        menu.setNums(gameCountList.getICount());
        return menu;
    }

    /**
     * Returns the stored accept level for the current game, or the default level when this game
     * has none, or "" when nothing is stored. It is sent with every main-list request.
     */
    private String getAcceptLevel() {
        UserAcceptLevelBean AcceptLevelBean = SPHelper.getUserAcceptLevel(getActivity());
        String Acceptlevel = "";
        if (AcceptLevelBean != null && AcceptLevelBean.getAcceptLevelList() != null && (AcceptLevelBean.getAcceptLevelList().size() > 0)) {
            String level = "";
            for (UserAcceptLevelBean.AcceptLevelListBean listBean : AcceptLevelBean.getAcceptLevelList()) {
                if (GameID.equals(listBean.getGameID() + "")) {
                    level = listBean.getAcceptLevel();
                }
            }
            Acceptlevel = TextUtils.isEmpty(level) ? AcceptLevelBean.getDefaltAcceptLevel() : level;
        }
        return Acceptlevel;
    }
}
