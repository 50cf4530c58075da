/*
 * Shows a paged list of orders for one of three game IDs, narrowed by zone, server, search text
 * and price filter, with a notice banner, an optional advert header and a two-level zone/server
 * picker. A list reload starts in RefreshList, which resets paging and calls UserOnline.
 * UserOnline's result updates the online-count text and then calls LevelOrderList. LevelOrderList
 * posts the parsed page to MyHandler, which replaces or appends the list; message 1001 shows or
 * hides the footer and ends the refresh animation. Paging and filter values sit in static fields
 * that every instance of the fragment shares. Clicking an order checks it on the server, loads its
 * details and then opens the detail screen.
 */
package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.adapter.HomeListAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaLeftAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaRightAdapter;
import io.dcloud.H514D19D6.entity.AdvertisementBean;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.BannerImageLoader;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.HorizontalExpandMenu;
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
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_sparring)
public class SparringFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OnBannerListener {

    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;
    private HomeListAdapter adapter;
    @ViewInject(R.id.tv_moren)
    TextView tv_moren;
    @ViewInject(R.id.tv_time_drop)
    TextView tv_time_drop;
    @ViewInject(R.id.tv_interventional_rise)
    TextView tv_interventional_rise;
    @ViewInject(R.id.tv_price_rise)
    TextView tv_price_rise;
    @ViewInject(R.id.tv_deposit_rise)
    TextView tv_deposit_rise;
    @ViewInject(R.id.tv_price_drop)
    TextView tv_price_drop;
    private LinearLayout ll_delete;


    @ViewInject(R.id.recycleview_left)
    RecyclerView recycleViewLeft;
    @ViewInject(R.id.recycleview_right)
    RecyclerView recyclerViewRight;
    @ViewInject(R.id.rl_game)
    RelativeLayout rl_game;
    private LinearLayoutManager topLayoutManager;
    private ScreenAreaLeftAdapter leftAdapter;
    private ScreenAreaRightAdapter rightAdapter;
    private View leftHead;
    private View rightHead;
    private TextView leftHeadName;
    private State leftState;
    private State rightState;

    @ViewInject(R.id.hmenu)
    HorizontalExpandMenu hmenu;

    private TextView tv_empty;

    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv_jd)
    TextView tv_jd;
    @ViewInject(R.id.tv_lol)
    TextView tv_lol;

    @ViewInject(R.id.tv_game_chiji)
    TextView tv_game_chiji;
    @ViewInject(R.id.tv_game_lol)
    TextView tv_game_lol;
    @ViewInject(R.id.tv_game_wz)
    TextView tv_game_wz;

    @ViewInject(R.id.iv_lol)
    ImageView iv_lol;
    @ViewInject(R.id.iv_wz)
    ImageView iv_wz;
    @ViewInject(R.id.ll_game)
    LinearLayout ll_game;
    @ViewInject(R.id.ll_sort)
    LinearLayout ll_sort;
    @ViewInject(R.id.ll_area)
    LinearLayout ll_area;
    @ViewInject(R.id.tv_marquee)
    TextView tv_marquee;

    private BGANormalRefreshViewHolder refreshViewHolder;
    private CountDownTimer countDownTimer;


    /**
     * Resource id of the highlighted sort tab. setSortCheck reads it to clear the old highlight
     * before it stores the new id.
     */
    int SortCheck = R.id.tv_moren;
    private ImageView iv_advertisement;
    /**
     * The three tab labels are static, so every instance shares them; RestTabText puts them back
     * to their defaults.
     */
    private static String Sort = "默认排序";
    private static String Area = "全部";
    private static String Screen = "筛选";
    /**
     * getGameZoneServerList replaces this with the zone list of the current game's cached bean, so
     * adjustmentAreaList reorders that bean's server lists in place.
     */
    private List<GameZoneServerListBean.ZoneListBean> AreaBoxList = new ArrayList<>();// 右滑区服框
    /**
     * Servers of the zone picked on the left; it is refilled on each left click and emptied by
     * setLeftHeadCheck.
     */
    private List<GameZoneServerListBean.ZoneListBean.ServerListBean> rightList = new ArrayList<>();// 右滑区服框

    /**
     * Sent unchanged in every list request and handed to the adapter on each RefreshList.
     */
    private static int IsPub = 6;
    /**
     * Paging and area values are static. PageSize stays 0 until ResetAllParam sets it to 20, which
     * initView does before any request.
     */
    private static int PageIndex;
    private static int PageSize;
    private static int ZoneID;
    private static int ServerID;
    /**
     * Holds the loaded orders: MyHandler replaces it with the response list for page 1 and appends
     * to it for later pages.
     */
    private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
    /**
     * Adapter positions of orders clicked since the last refresh. initSparringParameters hands the
     * list to state, RefreshList empties it, and the click handler adds each position once.
     */
    private ArrayList<Integer> postions = new ArrayList<>();
    private State state = new State();

    /**
     * Both are always sent as 0, because ResetAllParam is the only place that writes them.
     */
    private static int PubCancel;
    private static int SettleHour;
    /**
     * Current game. The game tabs set it to 107, 124 or 100, and it selects the zone data, the
     * notices and the list query.
     */
    private int GameID = 107;
    public String SearchStr = "";
    public String Sort_Str = "";
    public String Price_Str = "";
    /**
     * The online figure shown in the refresh header is (int)(OnlineCount * OnlineRate); for
     * example, 50 online gives (int)(50 * 1.8) = 90.
     */
    private int OnlineCount = 0;
    /**
     * Total records reported by the last list response. Loading more is allowed while PageIndex *
     * PageSize < RecordCount.
     */
    private int RecordCount = 0;
    private double OnlineRate = 1.8;
    private boolean isLoadMore = false;
    private List<GameZoneServerListBean> gameZoneServerList;
    private View bottom;


    private String TAG = SparringFragment.class.getName();

    /**
     * Order click: the position is recorded once so the adapter can redraw that row from state,
     * and then the order is re-checked on the server before its details open.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {

        @Override
        public void onClick(OrderListBean.LevelOrderListBean data, int position) {
            hideMarquee();
            util.StatisticsBtn("5" + GameID);

            //刷新
            int headerSize = adapter.getHeaderSize();
            // The contains check keeps duplicate positions out when the same row is clicked again.
            if (!postions.contains(position)){
                postions.add(position);
                adapter.notifyDataSetChanged();
            }

            //请求数据
            getLevelOrderCheck(data);
        }

    };

    //滚动监听
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // The back-to-top button appears once the first visible adapter position is past
                // 1, and it hides again near the top. The check runs only when the scroll state
                // changes.
                if (firstVisibleItem > 1) {
                    toTop.setVisibility(View.VISIBLE);
                } else {
                    toTop.setVisibility(View.GONE);
                }

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    /**
     * Sixth field of the last screen event; "-1" means no filter is active. ResetAllParam restores
     * "-1".
     */
    String screen = "-1";

    /**
     * The event value is split on "&&". Exactly two parts, such as "a&&b", clears the price filter
     * and the search. Any other count takes part 0 as the price string, part 1 as the search and
     * part 5 as screen, so the value needs at least six parts. The tab is then shown and the list
     * reloaded from page 1.
     */
    @Subscriber(tag = "Sparing_Screen")
    private void screen(String value) {
        String[] split = value.split("&&");

        if (split.length == 2) {

            Price_Str = "";
            SearchStr = "";
            Screen = "筛选";
            screen = "-1";
        } else {

            Price_Str = split[0];
            SearchStr = split[1];
            Screen = "已筛选";
            screen = split[5];

        }

        hideSearch(true);
        setScreenTabText();
        RefreshList();
    }

    /**
     * An empty value is ignored. A search replaces any price filter, clears the parent's search
     * box and calls showTab(false) on the parent, where the other resets pass true.
     */
    @Subscriber(tag = "Spar_SearchHistory")
    private void search(String value) {
        if (!TextUtils.isEmpty(value)) {
            SearchStr = value;
            Price_Str = "";
            Screen = "筛选";
            setScreenTabText();
            RefreshList();
            // The cast requires this fragment to sit inside a FirstTabManagerFragment; hideSearch
            // makes the same cast.
            FirstTabManagerFragment manageFragment = ((FirstTabManagerFragment) getParentFragment());
            manageFragment.et_search.setText("");
            hideSearch(false);
        }
    }

    /**
     * Registering here pairs with the unregister in onDestroy. ResetAllParam runs first so that
     * PageSize is 20 before any list request is built.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ResetAllParam();
    }

    @Override
    protected void setListener() {
        hmenu.setHorizantalMenuListener(horizantalMenuListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initBanner();
    }

    /**
     * The loading dialog opened here is closed by dismissCancleLoading when the first list or
     * online request finishes.
     */
    @Override
    protected void onLazyLoadOnce() {
        Util.showCancleDialog(getFragmentManager(), true);
        x.task().post(new Runnable() {
            @Override
            public void run() {

                // Order matters: initSparringParameters creates the adapter, which setPayClick and
                // RefreshList both use. Zone lists are built before the first list request.
                initSparringParameters();
                getGameZoneServerList();
                mRefreshLayout.setDelegate(SparringFragment.this);
                adapter.setPayClick(clickListener);
                recyclerView.addOnScrollListener(recyclerViewListener);

                RefreshList();
            }
        });


    }

    /**
     * 初始化代练参数
     */
    private void initSparringParameters() {
        // A new adapter is built on each call. The refresh header gets visible pull-down text,
        // where the online count is shown later.
        adapter = new HomeListAdapter(getActivity());
        refreshViewHolder = new BGANormalRefreshViewHolder(mApp, true);
        refreshViewHolder.setPullDownRefreshTextVis(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(topLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        state.setPostionS(postions);

        View inflate = View.inflate(getActivity(), R.layout.layout_foot, null);
        tv_empty = (TextView) inflate.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 48dp bottom margin on the footer lets the last rows scroll clear of whatever covers
        // the screen's bottom edge.
        params.setMargins(0, 0, 0, Util.dip2px(getActivity(), 48));//设置底部能够滚动
        inflate.setLayoutParams(params);
        adapter.addfooter(inflate);
    }

    /**
     * 初始化区服参数
     */
    private void initAreaParameters() {
        // Runs from getGameZoneServerList each time the current game matches a cached entry. It
        // rebuilds both picker lists, selection states and headers, so earlier listeners and
        // selections are replaced.
        adjustmentAreaList();
        recycleViewLeft.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        topLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewRight.setLayoutManager(topLayoutManager);
        leftAdapter = new ScreenAreaLeftAdapter(true);
        recycleViewLeft.setAdapter(leftAdapter);
        rightAdapter = new ScreenAreaRightAdapter();
        recyclerViewRight.setAdapter(rightAdapter);
        recyclerViewRight.setVisibility(View.GONE);
        // "-1" marks no selection in both picker states; setLeftHeadCheck and the right header
        // click restore it.
        leftState = new State("-1");
        rightState = new State("-1");
        leftAdapter.setLists(AreaBoxList, leftState);
        rightAdapter.setLists(rightList, rightState);


        //设置左右两侧head
        leftHead = View.inflate(getActivity(), R.layout.item_screen_type4, null);
        // Each side gets an "all" header row from the same layout. The right header stays hidden
        // until a zone with servers is opened.
        rightHead = View.inflate(getActivity(), R.layout.item_screen_type4, null);
        leftHeadName = ((TextView) leftHead.findViewById(R.id.tv_name));
        leftHeadName.setGravity(Gravity.CENTER_VERTICAL);
        leftHeadName.setPadding(Util.dipTopx(getActivity(), 15), 0, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        leftHead.setLayoutParams(params);
        rightHead.setLayoutParams(params);
        leftAdapter.addHeader(leftHead);
        rightAdapter.addHeader(rightHead);
        rightHead.setVisibility(View.GONE);
        leftHead.setBackgroundResource(R.color.bg_color_item_select);
        rightHead.setBackgroundResource(R.color.bg_color_item_select);
        // Left header ("all zones"): clears both selections, resets filters and tab labels, and
        // reloads with zone and server set to 0.
        leftHead.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLeftHeadCheck();
                hideMarquee();
                ResetAllParam();
                RestTabText();
                ServerID = 0;
                ZoneID = 0;
                hideSearch(true);
                RefreshList();

            }
        });
        // Right header ("all servers" of the chosen zone): server stays 0 from ResetAllParam, and
        // the zone id and label come from the left selection. This header is only shown after a
        // left click has stored a position.
        rightHead.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightState.setPostion("-1");
                hideMarquee();
                ResetAllParam();
                RestTabText();
                hideSearch(true);
                // leftState holds the position as a String, so it is parsed back to an index into
                // AreaBoxList.
                ZoneID = AreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                Area = AreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneName();
                RefreshList();

            }
        });

        // Left item click: stores the zone position and resets the right selection. Game 107
        // reloads straight away by zone. Other games fill and show the server list so that a
        // server can be chosen.
        leftAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean>() {
            @Override
            public void onClick(GameZoneServerListBean.ZoneListBean data, int position) {
                leftState.setPostion(String.valueOf(position));
                rightState.setPostion("-1");
                leftAdapter.notifyDataSetChanged();
                leftHead.setBackgroundResource(R.color.bg_color_page);
                if (GameID == 107) { //该游戏没有第三层
                    hideMarquee();
                    ResetAllParam();
                    RestTabText();
                    ServerID = 0;
                    ZoneID = AreaBoxList.get(position).getZoneID();
                    Area = data.getZoneName();
                    RefreshList();
                    hideSearch(true);
                } else {
                    if (!rightHead.isShown()) {
                        rightHead.setVisibility(View.VISIBLE);
                    }
                    if (!recyclerViewRight.isShown()) {
                        recyclerViewRight.setVisibility(View.VISIBLE);
                    }
                    rightList.clear();
                    rightList.addAll(data.getServerList());
                    rightAdapter.setLists(rightList, rightState);
                    recyclerViewRight.smoothScrollToPosition(0);
                }
            }
        });

        // Right item click: filters by the picked server, together with the selected zone's id, or
        // zone 0 when no zone is selected.
        rightAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean>() {
            @Override
            public void onClick(GameZoneServerListBean.ZoneListBean.ServerListBean data, int position) {
                hideSearch(true);
                rightState.setPostion(position + "");
                hideMarquee();
                ResetAllParam();
                RestTabText();
                ServerID = data.getServerID();

                // A left position of "-1" means no zone is selected, so ZoneID falls back to 0.
                ZoneID = leftState.getPostion().equals("-1") ? 0 : AreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                Area = data.getServerName();
                RefreshList();

            }
        });




    }

    /**
     * Returns the picker to the "all" state: both selections become "-1", the left header is
     * highlighted, and the server list is emptied and hidden.
     */
    private void setLeftHeadCheck() {
        leftState.setPostion("-1");
        rightState.setPostion("-1");
        leftHead.setBackgroundResource(R.color.bg_color_item_select);
        leftAdapter.notifyDataSetChanged();
        rightList.clear();
        rightAdapter.setLists(rightList, rightState);
        rightAdapter.notifyDataSetChanged();
        rightHead.setVisibility(View.GONE);
    }

    /**
     * 将默认服提上第一
     */
    public void adjustmentAreaList() {
        for (GameZoneServerListBean.ZoneListBean zoneListBean : AreaBoxList) {
            for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                    // Moves the server named "默认服" to index 0 of its zone's list; for example, [A,
                    // B, 默认服, C] becomes [默认服, A, B, C], and the loop goes on at index 3. Because
                    // the list is changed in place, the cached bean changes too.
                    zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                }
            }
        }

    }

    /**
     * xUtils binds this one handler to the five ids. Each game tab logs an analytics event, stores
     * its game id and then switches through setGameCheck.
     */
    @Event(value = {R.id.rl_top, R.id.tv1, R.id.tv_jd, R.id.tv_lol, R.id.iv_delete}, type = View.OnClickListener.class)
    private void SparringOnlick(View view) {

        switch (view.getId()) {

            case R.id.iv_delete:
                // Stores a flag under "CloseaADD_S" in the default preferences before the menu is
                // animated for 400 ms.
                SPHelper.putDefaultInt(MyApplication.getInstance(), "CloseaADD_S", 1);
                hmenu.expandMenu(400);
                break;
            case R.id.rl_top:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.tv1:
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_game_wz");
                GameID = 107;
                setGameCheck(GameID);

                break;
            case R.id.tv_jd:
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_game_cjzc");
                GameID = 124;
                setGameCheck(GameID);
                break;

            case R.id.tv_lol:
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_game_lol");
                GameID = 100;
                setGameCheck(GameID);
                break;
        }

    }

    /**
     * GameID has already been changed by the caller. Filters reset, zone data is reloaded for the
     * new game, the picker returns to "all", and the list reloads. The matching tab turns blue,
     * and notices are fetched for that game.
     */
    private void setGameCheck(int inx) {
        hideSearch(true);
        ResetAllParam();
        RestTabText();
        getGameZoneServerList();
        setLeftHeadCheck();
        RefreshList();

        tv1.setTextColor(inx == 107 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.text_color_lord));
        tv_jd.setTextColor(inx == 124 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.text_color_lord));
        tv_lol.setTextColor(inx == 100 ? ContextCompat.getColor(getActivity(), R.color.text_color_blue) : ContextCompat.getColor(getActivity(), R.color.text_color_lord));


        getNoticeData();
    }

    /**
     * First the highlight is removed from the tab stored in SortCheck, then the new id is stored
     * and highlighted. An id outside the six cases leaves no tab highlighted.
     */
    private void setSortCheck(int inx) {
        switch (SortCheck) {
            case R.id.tv_moren:
                tv_moren.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_time_drop:
                tv_time_drop.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_interventional_rise:
                tv_interventional_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_price_rise:
                tv_price_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_deposit_rise:
                tv_deposit_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_price_drop:
                tv_price_drop.setBackgroundResource(R.color.bg_color_page);
                break;
        }
        SortCheck = inx;
        switch (SortCheck) {
            case R.id.tv_moren:
                tv_moren.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_time_drop:
                tv_time_drop.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_interventional_rise:
                tv_interventional_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_price_rise:
                tv_price_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_deposit_rise:
                tv_deposit_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_price_drop:
                tv_price_drop.setBackgroundResource(R.color.bg_color_item_select);
                break;

        }
    }

    /**
     * Starts a reload from page 1. The adapter must already exist, since it is created in
     * initSparringParameters. The list request itself is sent from UserOnline's callbacks.
     */
    public void RefreshList() {
        setAreaTabText();
        setSortTabText();
        setScreenTabText();
        adapter.setIsPub(IsPub);
        // Clicked positions belong to the old page set, so they are dropped before the new data
        // arrives.
        postions.clear();
        PageIndex = 1;
        UserOnline();

    }

    /**
     * 重置所有的参数
     */
    public void ResetAllParam() {
        // Resets only the request filters and paging. GameID and IsPub are left as they are, and
        // RestTabText handles the tab labels.
        ZoneID = 0;
        ServerID = 0;
        SearchStr = "";
        Sort_Str = "";
        PageIndex = 1;
        PageSize = 20;
        Price_Str = "";
        PubCancel = 0;
        SettleHour = 0;
        screen = "-1";
    }

    /**
     * 重置tab的text和图片
     */
    public void RestTabText() {
        // Restores the default labels and moves the sort highlight back to the default tab.
        Sort = "默认排序";
        Area = "全部";
        Screen = "筛选";
        setSortCheck(R.id.tv_moren);
    }

    /**
     * Passes z straight to the parent's showTab: true from the filter resets and the screen event,
     * false after a search.
     */
    private void hideSearch(boolean z) {
        FirstTabManagerFragment manageFragment = ((FirstTabManagerFragment) getParentFragment());
        manageFragment.showTab(z);
    }

    /**
     * Fetching notices on each resume keeps the banner in line with the current GameID.
     */
    @Override
    public void onResume() {
        super.onResume();
        getNoticeData();
    }

    Banner mBanner;
    private List<Notice> noticesData;
    View addViewHead;

    View bannerLayout;

    /**
     * Builds the banner header once. If the adapter does not exist yet or already has headers, the
     * banner is not added here, and getNoticeData adds it when notices arrive.
     */
    private void initBanner() {

        bannerLayout = View.inflate(getActivity(), R.layout.layout_banner, null);

        mBanner = (Banner) bannerLayout.findViewById(R.id.banner);
        // The banner height is one third of the screen width; for example, 1080 px wide gives a
        // 1080 x 360 banner.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels / 3);
        mBanner.setLayoutParams(layoutParams);

        // The banner starts with an empty list, and getNoticeData fills it. Slides change every
        // 5000 ms, with a centred circle indicator.
        mBanner.setAdapter(new BannerImageAdapter<Notice>(new ArrayList<Notice>()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Notice data, int position, int size) {
                        new BannerImageLoader().displayImage(holder.itemView.getContext(), data, holder.imageView);
                    }
                })
                .setOnBannerListener(this)
                //设置轮播时间
                .setLoopTime(5000)
                .setIndicator(new CircleIndicator(getActivity()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER);


        if (adapter != null && adapter.headViews != null && adapter.headViews.size() == 0) {
            adapter.addHeader(bannerLayout);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * The no-argument Handler is tied to the looper of the thread that builds the fragment. Both
     * the list callbacks and the refresh paths post to it.
     */
    private Handler mHandler = new MyHandler();

    public void getNoticeData() {

        // Requests notices for the current game on an IO thread and delivers them on the main
        // thread. The subscription ends when the fragment reaches DESTROY, so late results do not
        // touch its views.
        Observable.getInstance().GetNoticeUnion("1", GameID + "", "3", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<List<Notice>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Notice> aLong) {
                        // A non-empty list shows the banner. An empty or null list hides it and
                        // removes its header.
                        if (aLong != null && aLong.size() > 0) {
                            if (adapter != null && bannerLayout != null && mBanner != null) {
                                // The banner header is re-added only when the adapter has no
                                // headers at all, so it is not added while another header is
                                // present.
                                if (adapter != null && adapter.headViews != null && adapter.headViews.size() == 0) {
                                    adapter.addHeader(bannerLayout);
                                    adapter.notifyDataSetChanged();
                                }


                                // Kept so that OnBannerClick can map a banner position back to its
                                // notice.
                                noticesData = aLong;
                                mBanner.setDatas(aLong);
                                mBanner.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (adapter != null && bannerLayout != null) {
                                noticesData = null;
                                mBanner.setVisibility(View.GONE);
                                adapter.removeHeader(bannerLayout);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failed request is handled like an empty result: banner hidden and
                        // header removed.
                        if (adapter != null && bannerLayout != null) {
                            noticesData = null;
                            mBanner.setVisibility(View.GONE);
                            adapter.removeHeader(bannerLayout);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void addImgAdvertisement(AdvertisementBean bean) {


        // The first call inflates the advert header, sized to full width by one third, and adds it
        // to the list. Later calls only load the new image into the existing view.
        if (addViewHead == null) {
            addViewHead = View.inflate(getActivity(), R.layout.layout_advertisement_img_head, null);
            iv_advertisement = ((ImageView) addViewHead.findViewById(R.id.iv_advertisement));
            ll_delete = ((LinearLayout) addViewHead.findViewById(R.id.ll_delete));
            ll_delete.setVisibility(View.VISIBLE);
            iv_advertisement.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(bean.getTitle(), iv_advertisement);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels / 3);
            iv_advertisement.setLayoutParams(layoutParams);
            iv_advertisement.setScaleType(ImageView.ScaleType.FIT_XY);

            adapter.addHeader(addViewHead);
            adapter.notifyDataSetChanged();
        } else {

            ImageLoader.getInstance().displayImage(bean.getTitle(), iv_advertisement);
        }

        // Listeners are set again on each call, so clicks act on the latest bean.
        iv_advertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "sparring_ad");
                // A URL containing "ActivityCenter" opens the activity-centre page with the user
                // id added. Any other URL opens as is. With no URL, the body text opens in
                // AddActivity.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    if (bean.getUrl().contains("ActivityCenter")) {
                        startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("活动中心", "https://m.portal.example/page/ActivityCenter.html?Userid=" + Util.getUserId())));
                    } else {
                        startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("详情", bean.getUrl())));
                    }

                } else if (!TextUtils.isEmpty(bean.getBody())) {
                    startActivity(new Intent(getActivity(), AddActivity.class).putExtra("title", "详情").putExtra("body", bean.getBody()));
                }
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "sparring_ad_close");
                // Closing stores a flag under "CloseaADD_H" and removes the header from the list.
                SPHelper.putDefaultInt(MyApplication.getInstance(), "CloseaADD_H", 1);
                adapter.removeHeader(addViewHead);
            }
        });
    }


    private void addTxtAdvertisement(AdvertisementBean bean) {
        hmenu.setVisibility(View.VISIBLE);
        // Sets state's position to "0" and redraws. The image advert header is then dropped so
        // that only the text marquee shows.
        state.setPostion("0");
        adapter.notifyDataSetChanged();
        if (addViewHead != null) {
            adapter.removeHeader(addViewHead);
            addViewHead = null;
        }
        tv_marquee.setText(bean.getTitle());

        tv_marquee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MobclickAgent.onEvent(MyApplication.getInstance(), "sparring_ad");
                // The body opens only when the URL is empty and the body is not; the other
                // branches read the URL.
                if (TextUtils.isEmpty(bean.getUrl()) && !TextUtils.isEmpty(bean.getBody())) {
                    startActivity(new Intent(getActivity(), AddActivity.class).putExtra("title", bean.getTitle()).putExtra("body", bean.getBody()));
                } else if (bean.getUrl().contains("ActivityCenter")) {

                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("活动中心", "https://m.portal.example/page/ActivityCenter.html?Userid=" + Util.getUserId())));
                } else {
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(bean.getTitle(), bean.getUrl())));
                }

            }
        });

    }

    private void timer(int second) {
        // Counts down `second` seconds in one-second ticks and then animates the menu for 400 ms;
        // for example, timer(5) runs for 5000 ms. onDestroy cancels it.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hmenu.expandMenu(400);
            }
        };
        countDownTimer.start();
    }


    @Override
    public void OnBannerClick(Object data, int position) {
        if (noticesData != null && noticesData.size() > 0) {
            // The position indexes noticesData, which is the same list last passed to
            // mBanner.setDatas.
            Notice notice = noticesData.get(position);
            // A click URL takes priority over body text, and the "ActivityCenter" check works as
            // it does for the adverts.
            if (notice != null && !TextUtils.isEmpty(notice.getClickUrl())) {
                if (notice.getClickUrl().contains("ActivityCenter")) {

                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("活动中心", "https://m.portal.example/page/ActivityCenter.html?Userid=" + Util.getUserId())));
                } else {
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean("详情", notice.getClickUrl())));
                }
            } else if (!TextUtils.isEmpty(notice.getBody())) {

                startActivity(new Intent(getActivity(), AddActivity.class).putExtra("title", "详情").putExtra("body", notice.getBody()));
            }
        }
    }

    /**
     * Pull-to-refresh reloads both the notices and the list. The list reload is posted to the main
     * thread's queue rather than run inside the callback.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getNoticeData();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex = 1;
                RefreshList();
                // One second after the reload starts, message 1001 ends the refresh animation,
                // even if the list response has not arrived yet.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // More pages exist while PageIndex * PageSize < RecordCount; for example, page 2 with size
        // 20 and 45 records gives 40 < 45, so page 3 is loaded. Returning true tells the layout
        // that loading has started, and false means there is nothing more to load.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            Util.showDialog(getFragmentManager());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // PageIndex goes up before the request, so MyHandler sees a value other than 1
                    // and appends instead of replacing.
                    PageIndex += 1;
                    LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 2000);
                }
            }, 500);
            return true;
        } else {
            // With no more pages, the footer text is shown and the load-more state ends at once.
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.endLoadingMore();
        }

        return false;
    }

    public void setAdvertisement(List<AdvertisementBean> advertisement) {
    }

    /**
     * 获取区服信息
     */
    private void getGameZoneServerList() {
        // Zone data comes from a JSON array cached in preferences, not from the network. Any parse
        // or lookup exception is printed, and the current picker lists stay in place.
        try {
            gameZoneServerList = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, ""), GameZoneServerListBean.class);
            if (gameZoneServerList.size() > 0) {
                for (GameZoneServerListBean listBean : gameZoneServerList) {
                    if (GameID == listBean.getGameID()) { //筛选当前game
                        // Each entry whose game id matches replaces AreaBoxList and rebuilds the
                        // picker.
                        AreaBoxList = listBean.getZoneList();
                        initAreaParameters();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void LevelOrderList(int PageIndex, int PageSize, int IsPub, int GameID, int ZoneID, int ServerID, String SearchStr, String Sort_Str,
                                String PriceStr, int PubCancel, int SettleHour) {
        MainActivity mainActivity = (MainActivity) getActivity();

        // All values are sent as strings. The parameters shadow the fields of the same names, so
        // the request uses exactly what the caller passed.
        Http.LevelOrderList(PageIndex + "", PageSize + "", IsPub + "", GameID + "", ZoneID + "", ServerID + "", SearchStr, Sort_Str, PriceStr, PubCancel + "", SettleHour + ""
                , 0, 0, new Callback.CommonCallback<String>() {

                    public String result;
                    public boolean hasError = false;

                    @Override
                    public void onSuccess(String res) {
                        if (res != null) {
                            result = res;
                            LogUtil.e(TAG + "\t" + result);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                        hasError = true;
                        Util.dismissLoading();

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        mHandler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void onFinished() {
                        // xUtils calls onFinished after onSuccess, onError or onCancelled, so the
                        // response is handled here, with onError only setting the flag.
                        Util.dismissCancleLoading();
                        Util.dismissLoading();
                        if (hasError) return;
                        if (result != null) {


                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // A null "Result" means success. Any other value is an error code.
                                if (jsonObject.isNull("Result")) {




                                    // RecordCount is read before the empty check so that paging
                                    // and message 1001 work with the new total.
                                    RecordCount = jsonObject.getInt("RecordCount");
                                    refreshViewHolder.setPullDownRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                                    refreshViewHolder.setReleaseRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                                    refreshViewHolder.setRefreshingText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                                    isLoadMore = false;

                                    // Zero records clears the list, shows the footer and ends the
                                    // refresh without parsing a page.
                                    if (RecordCount == 0) {    //没数据
                                        list.clear();
                                        if (!tv_empty.isShown()) {
                                            tv_empty.setVisibility(View.VISIBLE);
                                        }
                                        adapter.notifyDataSetChanged();
                                        mHandler.sendEmptyMessage(1001);
                                        return;
                                    } else {//有数据
                                        if (tv_empty.isShown()) {
                                            tv_empty.setVisibility(View.GONE);
                                        }
                                    }


                                    // The parsed page goes to MyHandler as a Serializable in a
                                    // what=1 message, and the handler updates the list there.
                                    OrderListBean orderListBean = GsonTools.changeGsonToBean(result, OrderListBean.class);
                                    Message message = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", orderListBean);
                                    message.what = 1;
                                    message.setData(bundle);
                                    mHandler.sendMessage(message);


                                } else { //有错误
                                    // "-102" clears all stored preferences and then starts a new
                                    // reload.
                                    if (jsonObject.getString("Result").equals("-102")) {
                                        SPHelper.clearSp(MyApplication.getInstance());
                                        RefreshList();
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
     * Loads the online count. On success it updates the header texts and then requests the list;
     * on failure, onError requests the list directly.
     */
    private void UserOnline() {
        Http.UserOnline(new Callback.CommonCallback<String>() {

            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String res) {
                if (res != null) {
                    result = res;
                    LogUtil.e(SparringFragment.class.getName() + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Ends the refresh animation and still loads the list with the current filters.
                hasError = true;
                Util.dismissCancleLoading();
                mHandler.sendEmptyMessage(1001);
                LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {


            }

            @Override
            public void onFinished() {
                if (hasError) return;
                if (result != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A null "Result" is success, and OnlineCount is stored for the header
                        // text.
                        if (jsonObject.isNull("Result")) {
                            OnlineCount = jsonObject.getInt("OnlineCount");
                            refreshViewHolder.setPullDownRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                            refreshViewHolder.setReleaseRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                            refreshViewHolder.setRefreshingText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                            // The list request is chained here (onError sends it for a failed
                            // online-count call), so a login error leaves the list unchanged.
                            LevelOrderList(PageIndex, PageSize, IsPub, GameID, ZoneID, ServerID, SearchStr, Sort_Str, Price_Str, PubCancel, SettleHour);

                        } else { //有错误
                            // For the logged-out and expired codes, a toast is shown, stored
                            // preferences are cleared and the login screen opens.
                            if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {

                                //被挤下来
                                if (jsonObject.getInt("Result") == Constants.LOGIN_OUT) {
                                    ToastUtils.showShort(getActivity().getString(R.string.hint_login102));
                                } else if (jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    ToastUtils.showShort(getActivity().getString(R.string.hint_login103));
                                }
                                SPHelper.clearSp(MyApplication.getInstance());
                                startActivity(new Intent(getActivity(), LoginActivity.class));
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
     * Checks that the clicked order is still available before showing it. The loading dialog stays
     * up while the detail request runs.
     */
    private void getLevelOrderCheck(final OrderListBean.LevelOrderListBean bean) {
        Util.showDialog(getFragmentManager());
        Http.LevelOrderCheck(bean.getSerialNo(), bean.getStamp() + "", new Callback.CommonCallback<String>() {

            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String res) {
                if (res != null) {
                    result = res;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {

                            // Result 1 means the order may be opened, so its details are requested
                            // with type 2.
                            if (jsonObject.getInt("Result") == 1) {
                                getLevelOrderDetail(bean.getSerialNo(), 2);
                            } else {
                                Util.dismissLoading();
                                if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {

                                    //被挤下来
                                    if (jsonObject.getInt("Result") == Constants.LOGIN_OUT) {
                                        ToastUtils.showShort(getActivity().getString(R.string.hint_login102));
                                    } else if (jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                        ToastUtils.showShort(getActivity().getString(R.string.hint_login103));
                                    }
                                    SPHelper.clearSp(MyApplication.getInstance());
                                    startActivity(new Intent(getActivity(), LoginActivity.class));

                                } else {
                                    // Any other non-login code shows the "order changed" hint.
                                    ToastUtils.showShort(R.string.hint_order_change);
                                }
                            }


                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Loads one order's details and opens OrderDetails with the parsed bean.
     */
    private void getLevelOrderDetail(String serialNo, int type) {
        Http.LevelOrderDetail(serialNo, type, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String res) {
                if (res != null) {
                    result = res;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The dialog is dismissed first, so it closes on the error path as well.
                Util.dismissLoading();
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A null "Result" is success. For the logged-out and expired codes,
                        // Util.ToLogin is given the code.
                        if (jsonObject.isNull("Result")) {
                            OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                            startActivity(new Intent(getActivity(), OrderDetails.class).putExtra("bean", orderDeatilsBean));


                        } else {
                            if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {

                                //被挤下来
                                Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                            }

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * Undoes initView's registration, cancels the advert timer and drops queued handler messages,
     * so pending list or 1001 messages do not reach views after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Runs on the fragment's looper. Message 1 applies a parsed page and message 1001 finishes a
     * refresh.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    OrderListBean orderListBean = ((OrderListBean) msg.getData().getSerializable("bean"));
                    LogUtil.e("start：" + System.currentTimeMillis());

                    // An empty page changes nothing. Page 1 replaces the list and gives it to the
                    // adapter with state, and later pages append and end load-more.
                    if (orderListBean.getLevelOrderList().size() > 0) {//有数据
                        if (PageIndex == 1) {
                            list = orderListBean.getLevelOrderList();
                            adapter.setLists(list, state);
                            mHandler.sendEmptyMessage(1001);
                        } else {
                            list.addAll(orderListBean.getLevelOrderList());
                            adapter.notifyDataSetChanged();
                            mRefreshLayout.endLoadingMore();
                        }

                        // While the "GetZoneList" preference is still -1, every non-empty page
                        // posts a "GetZoneList" event.
                        int getZoneList = SPHelper.getDefaultInt(MyApplication.getInstance(), "GetZoneList", -1);
                        if (getZoneList == -1) {
                            EventBus.getDefault().post("", "GetZoneList");
                        }
                    }

                    break;
                case 1001:

                    // The footer shows when there are no further pages; for example, page 3 of
                    // size 20 with 45 records gives 60 >= 45, so it shows.
                    if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                    }
                    mRefreshLayout.endRefreshing();

                    break;
            }
        }
    }

    private void setAreaTabText() {
    }

    private void setScreenTabText() {
    }

    private void setSortTabText() {
    }

    private void showMarquee(int second) {
    }

    public boolean hideMarquee() {
        return false;
    }

    /**
     * Any menu state change hides the expandable menu.
     */
    private HorizontalExpandMenu.HorizantalMenuListener horizantalMenuListener = new HorizontalExpandMenu.HorizantalMenuListener() {
        @Override
        public void MenuState(boolean state) {

            hmenu.setVisibility(View.GONE);

        }
    };
}
