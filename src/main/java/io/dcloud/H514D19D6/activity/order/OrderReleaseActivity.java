/*
 * Shows the user's published orders as a paged, filterable list and starts re-publishing an order
 * from its details. Orders load in two phases: every unfinished page first, then completed pages.
 * The last unfinished page is held in AlternateList and appended together with the first completed
 * page, so RecordCount, CompleteCount, PageIndex and OverDays together decide when paging stops
 * and when the footer appears. Every filter (game, status tab, rights status from
 * OrderTabsActivity, search text) ends in Refresh, which restarts from the first unfinished page.
 * Re-publishing collects designated member ids through nested requests, counted down in mHandler,
 * then builds a FollowInvoiceBean and opens a release screen.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAdvHorAdapter;
import io.dcloud.H514D19D6.activity.order.adapter.OrderManagerAdapter;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvList;
import io.dcloud.H514D19D6.activity.order.entity.RSucIntentBean;
import io.dcloud.H514D19D6.activity.order.fragment.OrderReleaseFragment;
import io.dcloud.H514D19D6.activity.release.ReleaseEvaluationActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseOthersActiviy;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.adapter.ScreenGameAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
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

@ContentView(R.layout.activty_release_ac)
public class OrderReleaseActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.iv_right)
    ImageView iv_right;
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et_search)
    EditText et_search;
    private Util util;
    @ViewInject(R.id.rl_search)
    RelativeLayout rl_search;
    @ViewInject(R.id.iv_add)
    ImageView iv_add;
    @ViewInject(R.id.ll_screen)
    LinearLayout ll_screen;
    @ViewInject(R.id.ll_screen_add)
    LinearLayout screenAdd;
    @ViewInject(R.id.screen_recyclerView)
    RecyclerView screen_recyclerView;
    /**
     * Side list for the game filter. screenState holds the selected row as a string, and "-1"
     * means the "all games" header row is selected.
     */
    private ScreenGameAdapter screenGameAdapter;
    private List<String> screenReulst;
    private State screenState;
    private TextView headTXT;
    private View headView;

    private FragmentManager manager;
    @ViewInject(R.id.rl_tab)
    RelativeLayout rl_tab;
    @ViewInject(R.id.order_tv1)
    TextView tv1;
    @ViewInject(R.id.order_tv2)
    TextView tv2;
    @ViewInject(R.id.order_tv3)
    TextView tv3;
    @ViewInject(R.id.order_tv4)
    TextView tv4;
    /**
     * Labels for tv1 to tv4, set in setTabText. Index 0 is the game filter button, and indexes 1
     * to 3 go with the tabs that set Status to 11, 12 and 13.
     */
    private String[] RIGHT_SCREENLABLE_LIST = {"全部游戏", "未接手", "正在代练", "等待验收"};
    /**
     * Passed to the order adapter together with postions in initRelealseParameters.
     */
    private State state;
    private OrderManagerAdapter adapter;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Rows shown by the order adapter. Each page is appended in place, and the list is emptied by
     * clearList on the first appending response after a Refresh.
     */
    private List<LevelOrderList.LevelOrderListBean> list = new ArrayList<>();
    private ArrayList<String> mPos;
    private List<Integer> postions = new ArrayList<>();

    /**
     * Never changed in the shown code, so every request here asks for published orders, and the
     * same value is sent as the advertising Position.
     */
    private int Publish = 1;//是否是发布 0是接手  1是发布          默认发布
    private int PageIndex = 1;//当前页
    private int PageSize = 10;//每页数量
    private int Status = 0;//订单状态：11未接手，12正在代练，13等待验收

    private int CancelStatus = 0;//维权状态
    private int GameID = 0;// 游戏ID 0 全部
    /**
     * Selects the loading phase. Response handling compares the request's own copy against
     * OrderUnfinished; setEmpty and load-more compare this field.
     */
    public String OverDays = "-99";//-99未完成 99完成
    public String SearchStr = "";//关键词搜索
    private String OrderComplete = "99";//完成
    private String OrderUnfinished = "-99";//未完成

    /**
     * Staging list. It carries the last unfinished page over to the response for the first
     * completed page, so both are appended to list in one step.
     */
    private List<LevelOrderList.LevelOrderListBean> AlternateList = new ArrayList<>();
    /**
     * In the unfinished phase this is the unfinished total. After a completed response it becomes
     * unfinished plus completed, which is also how setEmpty tells "nothing at all" (0) from "more
     * to page".
     */
    private int RecordCount = 0;//总数
    private int CompleteCount = 0;//完成总数
    /**
     * Kept from the unfinished phase, because the completed response overwrites RecordCount and
     * needs this value to rebuild the sum.
     */
    private int UnfinishedCount = 0;

    private TextView tv_empty;
    /**
     * 1 when the saved "FilterSwitch" preference is on, otherwise 0. In the shown code it is read
     * only by assembleSearchBean.
     */
    private int FilterType;

    private List<GameZoneServerListBean> gameZoneServerList = new ArrayList<>();
    /**
     * emptyPdpx is 15dp of side and bottom padding for the footer. padingTop is a quarter of the
     * screen height, used as top padding only for the empty-list prompt so it sits lower on
     * screen.
     */
    private int emptyPdpx = 0;
    private int padingTop = 0;
    /**
     * Number of member-list lookups still outstanding. LevelOrderRightInfo sets it, and mHandler
     * case 0 lowers it.
     */
    private int count;
    /**
     * Runs on the main thread. what 0 reports one finished member lookup: when count reaches 0,
     * the order carried in the bundle goes to getFollowInvoiceBean, so with count 3 only the third
     * message builds the invoice. what 4 means a page finished loading, and setEmpty updates the
     * footer.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    count--;
                    if (count == 0) {
                        OrderDeatilsBean bean = (OrderDeatilsBean) msg.getData().getSerializable("bean");
                        getFollowInvoiceBean(bean);

                    }
                    break;

                case 4://加载完成
                    setEmpty();
                    break;

            }
        }
    };


    /**
     * Puts paging and filters back to the first unfinished page with no status, rights or search
     * filter. GameID and FilterType are not touched, so a chosen game stays selected.
     */
    private void ResetAllParam() {
        Publish = 1;
        PageIndex = 1;
        Status = 0;
        CancelStatus = 0;
        SearchStr = "";
        OverDays = OrderUnfinished;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets the @Subscriber methods below receive the search text, list refresh
        // and filter events posted by other screens.
        EventBus.getDefault().register(this);
        addSideslipClose = false;
        title.setText("我发布的");
        iv_right.setVisibility(View.VISIBLE);
        state = new State();
        util = new Util();
        manager = getSupportFragmentManager();
        // The adapter is created with Publish now, but its rows and state are attached later in
        // initRelealseParameters, after the cached game list has been read.
        adapter = new OrderManagerAdapter(this, Publish, manager);
        emptyPdpx = Util.dip2px(this, 15);
        padingTop = getResources().getDisplayMetrics().heightPixels / 4;
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // The saved switch becomes FilterType, 1 when on and 0 when off (the default).
        boolean defaultBoolean = SPHelper.getDefaultBoolean(this, "FilterSwitch", false);
        FilterType = defaultBoolean ? 1 : 0;
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // When the start intent carries a "bean" extra, the auto-settle hours for its game and
        // type are fetched and shown in a hint dialog.
        if (getIntent().getSerializableExtra("bean") != null) {
            RSucIntentBean bean = (RSucIntentBean) getIntent().getSerializableExtra("bean");
            GetAutoSettleHour(bean.getGameId(), bean.getType() + "", bean);

        }
        // The cached list is read on the io scheduler and delivered through the main thread's
        // queue, so initHeadAdvView below always runs first. The ad header is added to the adapter
        // before the list is set up, and the first order load starts only from that delivery.
        getGameZoneServerList();
        initHeadAdvView();

    }

    // 广告列表
    private RecyclerView advRecyclerView;
    private OrderAdvHorAdapter advAdapter;

    private void initHeadAdvView() {
        // The ad strip is a horizontal RecyclerView inflated separately and added as a header of
        // the order adapter. Its ads are requested with Position set to Publish.
        View view = View.inflate(this, R.layout.item_head_advlist, null);
        advRecyclerView = view.findViewById(R.id.recycleview);
        advRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        advAdapter = new OrderAdvHorAdapter(this);
        advRecyclerView.setAdapter(advAdapter);
        // A tapped ad opens its target according to its type, value and title, then reports the
        // click with the ad's id.
        advAdapter.setMyOnlickClick((bean, integer) -> {
            DistinguishIntent(bean.getType(), bean.getValue(), bean.getTitle());
            AddStatistics(bean.getId() + "");
        });
        adapter.addHeader(view);
        GetOrderListAdvertising(Publish);
    }

    @Override
    protected void setListener() {
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setDelegate(this);
        // The library's load-more view is switched off, so load-more progress is shown through
        // Util.showDialog in onBGARefreshLayoutBeginLoadingMore instead.
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");
        mRefreshLayout.setIsShowLoadingMoreView(false);

        // The listener shows or hides the back-to-top button; the tag listener opens a tag's web
        // page for an order row.
        recyclerView.addOnScrollListener(recyclerViewListener);
        //接单者标签
        adapter.setTagClick(tagClickListener);
    }

    private void setEmpty() {
        // The footer shows once every page of the current phase is loaded (PageIndex * PageSize
        // >= RecordCount, or CompleteCount after the unfinished phase) or nothing exists. For
        // example, with RecordCount 25 and PageSize 10, it shows on page 3, because 30 >= 25.
        if (RecordCount == 0 || PageIndex * PageSize >= (OverDays.equals(OrderUnfinished) ? RecordCount : CompleteCount)) {
            tv_empty.setVisibility(View.VISIBLE);
            // The publish prompt appears only when no rows are loaded and no status, rights or
            // game filter is set; a search text alone does not stop it. Util.setTextColor gets
            // offsets 10 and 14, and the prompt is 14 characters long, so 14 is its end.
            if (list.size() == 0 && Status == 0 && CancelStatus == 0 && GameID == 0) {
                tv_empty.setText("您还没有发布订单哦，立即发布");
                Util.setTextColor(tv_empty, 10, 14, "#72A5FF");
                tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
            } else {
                tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
                tv_empty.setText("没有更多订单了");
            }
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        // Called on every finished load, so a pull-down spinner stops even when the footer does
        // not change.
        mRefreshLayout.endRefreshing();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loads the tag list that order rows use for tag clicks.
        ActivityTag();
    }

    private void initRelealseParameters() {
        String[] stringArray = getResources().getStringArray(R.array.pos);
        mPos = new ArrayList<>(stringArray.length);
        Collections.addAll(mPos, stringArray);
        initAdapterRelevantView();
        //初始化标题
        setTabText();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        screen_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The order adapter is attached to its RecyclerView only here, after the cached game list
        // arrives. The ad header added earlier in initHeadAdvView stays on it.
        recyclerView.setAdapter(adapter);
        adapter.setIsPub(Publish);
        adapter.setPos();
        adapter.setPayClick(clickListener);
        state.setPostionS(postions);
        adapter.setLists(list, state);

    }

    private void initAdapterRelevantView() {
        // "-1" starts the side list with the "all games" header selected.
        screenState = new State("-1");
        screenGameAdapter = new ScreenGameAdapter();
        headView = LayoutInflater.from(this).inflate(R.layout.item_screen_type4, null);
        headTXT = headView.findViewById(R.id.tv_name);
        // The header row is the "all games" choice. Its click goes to viewClickListener, which it
        // shares with the footer, and the two are told apart by view id.
        screenGameAdapter.addHeader(headView);
        screenGameAdapter.setLists(gameZoneServerList, screenState);
        screen_recyclerView.setAdapter(screenGameAdapter);
        headTXT.setOnClickListener(viewClickListener);
        screenGameAdapter.setOnClick(screenGameAdapterClickListener);
        // Fixes the header row at 37dp high, full width, centred.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(this, 37));
        layoutParams.gravity = Gravity.CENTER;
        headView.setLayoutParams(layoutParams);

        //适配器底部
        View view = View.inflate(this, R.layout.layout_foot, null);
        // tv_empty shows either the end-of-list text or the publish prompt, chosen in setEmpty.
        // The footer keeps a 48dp bottom margin.
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//LayoutParams(width,height) 引用的父控件(LinearLayout)的
        params.setMargins(0, 0, 0, Util.dip2px(this, 48));//(int left, int top, int right, int bottom)设置线性布局左上右底边距的。
        view.setLayoutParams(params);

        adapter.addfooter(view);
        tv_empty.setOnClickListener(viewClickListener);
    }

    private void DistinguishIntent(int type, String value, String title) {
        // The analytics event is recorded for every ad tap, including unknown types, which open
        // nothing.
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_126");
        switch (type) {
            case 0:
                ToastUtils.showShort("请更新到最新版本后再使用此功能");
                break;
            case 1:
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean(title, value)));
                break;
            case 2:
                // For type 2 the product id is the part after the first "|", or the whole value,
                // so "a|42" gives 42. An empty value sends -1.
                int valueID = -1;
                if (!TextUtils.isEmpty(value)) {
                    String substring = value.contains("|") ? value.substring(value.indexOf("|") + 1) : value;
                    valueID = Integer.parseInt(substring);
                }
                startActivity(new Intent(this, ShopDetailsActivity.class).putExtra("ProductSkuID", valueID).putExtra("CategoryID", -1));
                break;
            case 3:
                startActivity(new Intent(this, ProductListActivity.class).putExtra("value", value).putExtra("type", 3));
                break;
            case 4:
                startActivity(new Intent(this, ProductListActivity.class).putExtra("value", value).putExtra("type", 4));
                break;

            case 5:
                startActivity(new Intent(this, ProductListActivity.class).putExtra("value", value).putExtra("type", 5));
                break;

            case 6:
                startActivity(new Intent(this, AddActivity.class).putExtra("title", title).putExtra("body", value));
                break;

        }
    }

    /**
     * INVISIBLE rather than GONE keeps each bar's space, so the tab bar and the search bar swap in
     * place.
     */
    public void showTab(boolean isShow) {
        rl_tab.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        rl_search.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    /***
     * 重置筛选条件并刷新
     */
    public void ChangeTab() {
        // Highlights the game tab, clears filters other than the game, and reloads from the first
        // page.
        setTabTextColor(0);
        ResetAllParam();
        Refresh();
    }

    /**
     * Every reload restarts at page 1 of the unfinished phase. The refresh flag makes clearList
     * empty the rows only when new rows are about to be appended, so the old rows stay visible
     * until then.
     */
    public void Refresh() {
        PageIndex = 1;
        refresh = true;
        OverDays = OrderUnfinished;
        getOrderList();
    }

    private boolean refresh = false;

    private void clearList() {
        // The list is cleared, and the flag reset, on the first response after a refresh.
        if (refresh && list != null) {
            list.clear();
            refresh = false;
        }
    }


    /**
     * Sends the current field values. The response handler uses its own overDays argument to know
     * which phase a reply belongs to, even if the field has changed since.
     */
    private void getOrderList() {
        GetLevelOrderMyList(PageIndex, PageSize, Publish, Status, CancelStatus, GameID, OverDays, SearchStr);
    }


    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Posting runs the reload after this callback returns. The footer is hidden so the
        // previous end-of-list text does not show while reloading.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                tv_empty.setVisibility(View.GONE);
                Refresh();
            }
        });
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Uses the same test as setEmpty. For example, with 23 unfinished orders on page 2, 20 <
        // 23, so page 3 is requested. In the completed phase PageIndex counts completed pages, so
        // it is compared with CompleteCount.
        if (RecordCount != 0 && PageIndex * PageSize < (OverDays.equals(OrderUnfinished) ? RecordCount : CompleteCount)) {
            Util.showDialog(getSupportFragmentManager());
            // After 200ms the page index grows and the next page is requested. The loading dialog
            // and load-more state are ended 1000ms later whether or not the reply has arrived;
            // onFinished also dismisses the dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex += 1;
                    getOrderList();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);

                }
            }, 200);

            // true tells the layout that loading started; false ends load-more at once when
            // nothing is left.
            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    private MyClickListener<LevelOrderList.LevelOrderListBean> clickListener = new MyClickListener<LevelOrderList.LevelOrderListBean>() {
        @Override
        public void onClick(LevelOrderList.LevelOrderListBean bean, int integer) {
            // A user id of 0 means no signed-in user; the click is ignored here, while the footer
            // sends such a user to LoginActivity.
            if (Util.getUserId() == 0)
                return;
            Util.showDialog(OrderReleaseActivity.this.getSupportFragmentManager());
            // The adapter's integer is passed on as the position. LevelOrderDetail runs the
            // re-publish path (InternalDecision) for -1 and opens OrderDetailsActivity for any
            // other value.
            LevelOrderDetail(bean.getSerialNo(), Publish, integer);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_125");
        }
    };

    //右侧列表的适配器
    private MyClickListener<GameZoneServerListBean> screenGameAdapterClickListener = new MyClickListener<GameZoneServerListBean>() {
        @Override
        public void onClick(GameZoneServerListBean bean, int integer) {
            // Picking a game replaces the game filter, clears the status, rights and search
            // filters, highlights the game tab and reloads. The row index is stored as a string in
            // screenState.
            GameID = bean.getGameID();
            tv1.setText(bean.getGameName());
            screenState.setPostion("" + integer);
            Status = 0;
            CancelStatus = 0;
            OverDays = OrderUnfinished;
            SearchStr = "";
            setTabTextColor(0);
            Refresh();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_124");
        }
    };


    private View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_name) {
                // The "all games" header sets GameID to 0 and the selection to "-1", with the same
                // resets as picking a game.
                GameID = 0;
                tv1.setText("全部游戏");
                screenState.setPostion("-1");
                Status = 0;
                CancelStatus = 0;
                OverDays = OrderUnfinished;
                SearchStr = "";
                setTabTextColor(0);
                Refresh();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_124");
            } else if (v.getId() == R.id.tv_empty) {
                // The footer is recognised by its text: while it shows the end-of-list text a tap
                // does nothing, and only the publish prompt reacts.
                if (tv_empty.getText().toString().equals("没有更多订单了"))
                    return;
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(OrderReleaseActivity.this, LoginActivity.class));
                } else {
                    // The release screen opens with the type last saved under "ReleaseEv_TYPE", or
                    // 1 if none is saved.
                    int type = SPHelper.getDefaultInt(OrderReleaseActivity.this, "ReleaseEv_TYPE", 1);
                    startActivity(new Intent(OrderReleaseActivity.this, ReleaseEvaluationActivity.class).putExtra("type", type));
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_127");

                }

            }
        }
    };


    private MyClickListener<TagsBean.ResultBean> tagClickListener = new MyClickListener<TagsBean.ResultBean>() {
        @Override
        public void onClick(TagsBean.ResultBean resultBean, int object) {

            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_123");
            // The click's integer is used directly as an index into list to get the order's serial
            // number. The tag's content becomes the page title and its link URL the page address.
            startActivity(new Intent(OrderReleaseActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean(resultBean.getContent(), resultBean.getLinkUrl())).putExtra("type", "tag").putExtra("SerialNo", list.get(object).getSerialNo()));
        }
    };

    // 判断是否回到了顶部

    //滚动事件监听
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //获取 RecyclerView 的布局管理器
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                //获取最后一个可见的ItemPosition
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                int last = manager.findLastVisibleItemPosition();
                int finish = manager.findFirstVisibleItemPosition();
                // The back-to-top button shows once the first visible adapter position is greater
                // than 1. It is checked only when the scroll state changes, not on every scrolled
                // pixel.
                if (finish > 1) {
                    // 知道了当前所在的项，就知道你是否在最顶部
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

    @Event(value = {R.id.ll_left, R.id.ll_right, R.id.ll_screen, R.id.ll_screen_add, R.id.order_tv1, R.id.order_tv2, R.id.order_tv3, R.id.order_tv4, R.id.rl_top, R.id.tv_close_search, R.id.et_search})
    private void mainOnlick(View view) {
        switch (view.getId()) {
            // Both the search field and the right button open SearchActivity. The chosen text
            // comes back through the "Order_SearchHistory" event to search().
            case R.id.et_search://文本搜索
            case R.id.ll_right:
                startActivity(new Intent(OrderReleaseActivity.this, SearchActivity.class).putExtra("searchType", "Order_SearchHistory"));
                break;
            case R.id.tv_close_search:
                // Closing search hides the keyboard, brings back the tab bar, and resets every
                // filter except the game before reloading.
                Util.closeKeyBoard(this, et_search);
                showTab(true);
                ChangeTab();
                break;

            case R.id.ll_left:
                onBackPressed();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_115");
                break;

            case R.id.ll_screen_add:
                // The rights and status picker reports its choice back through the
                // "UpReleaseOrders" event, which selects highlight position 4 for rights choices.
                startActivity(new Intent(OrderReleaseActivity.this, OrderTabsActivity.class).putExtra("type", 1));
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_121");
                break;

            case R.id.ll_screen:
                hideScreenList();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_116");
                break;
            case R.id.order_tv1:
                // Opening the panel first highlights the header again from the stored selection; a
                // second tap hides it.
                if (!ll_screen.isShown()) {
                    setRecyclerCheck(screenState.getPostion());
                    ll_screen.setVisibility(View.VISIBLE);
                    ll_screen.startAnimation(AnimationUtil.appearAniation());
                } else {
                    hideScreenList();
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_117");
                break;
            case R.id.order_tv2:
                setTabTextColor(1);
                // Each status tab sets Status only. CancelStatus, SearchStr and GameID keep their
                // values.
                Status = 11;
                Refresh();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_118");
                break;
            case R.id.order_tv3:
                setTabTextColor(2);
                Status = 12;
                Refresh();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_119");
                break;
            case R.id.order_tv4:

                setTabTextColor(3);
                Status = 13;
                Refresh();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_120");
                break;
            case R.id.rl_top:
                recyclerView.smoothScrollToPosition(0);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_122");
                break;

        }
    }
    /**
     * Copies the current search text, game filter (as a string) and FilterType into a new
     * SearchBean.
     */
    public SearchBean assembleSearchBean() {
        SearchBean searchBean = new SearchBean();
        searchBean.SearchStr = SearchStr;
        searchBean.GameID = GameID + "";
        searchBean.FilterType = FilterType;
        return searchBean;
    }

    private void hideScreenList() {
        // The panel is animated out only when it is showing. setTabTextColor calls this first, so
        // any tab change also closes the panel.
        if (ll_screen != null && ll_screen.isShown()) {
            ll_screen.setVisibility(View.GONE);
            ll_screen.startAnimation(AnimationUtil.disappearAniation());
        }
    }

    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;

    private void setRecyclerCheck(String position) {
        screenState.setPostion(position);
        // The header text turns blue only while the selection is "-1"; any selected game gives it
        // the normal content color.
        headTXT.setTextColor(ContextCompat.getColor(position.equals("-1") ? MyApplication.getContext() : MyApplication.getContext(), position.equals("-1") ? R.color.text_color_blue : R.color.text_color_content));
        screenGameAdapter.notifyDataSetChanged();
    }

    private void setTabText() {
        setTabTextColor(0);
        tv1.setText(RIGHT_SCREENLABLE_LIST[0]);
        tv2.setText(RIGHT_SCREENLABLE_LIST[1]);
        tv3.setText(RIGHT_SCREENLABLE_LIST[2]);
        tv4.setText(RIGHT_SCREENLABLE_LIST[3]);
    }

    private int current = 0;

    /**
     * The first switch restores the previously highlighted item and the second highlights the new
     * one. Positions 0 to 3 are tv1 to tv4, and 4 is the filter icon. For example, going from 2 to
     * 4 returns tv3 to its normal color and shows the selected icon.
     */
    private void setTabTextColor(int position) {
        hideScreenList();
        switch (current) {
            case 0:
                tv1.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
                break;
            case 1:
                tv2.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
                break;
            case 2:
                tv3.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
                break;
            case 3:
                tv4.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
                break;
            case 4:
                iv_add.setImageResource(R.mipmap.icon_screen_add_unselect);
                break;
        }
        current = position;
        switch (current) {
            case 0:
                tv1.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case 1:
                tv2.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case 2:
                tv3.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case 3:
                tv4.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));
                break;
            case 4:
                iv_add.setImageResource(R.mipmap.icon_screen_add_select);
                break;
        }
    }

    /**
     * Comma-joined user ids handed to FollowInvoiceBean. LevelOrderRightInfo clears it and fills
     * it, and InternalDecision or addMember may set it to the accepter's id instead.
     */
    String MembersID = "";


    @Subscriber(tag = "Order_SearchHistory")
    private void search(String str) {
        // A search keeps the current game, status and rights filters and adds the text to them.
        showTab(false);
        et_search.setText(str);
        SearchStr = str;
        Refresh();


    }

    @Subscriber(tag = "RefreshList")
    private void RefreshList(boolean isTrue) {
        // Only a true payload reloads; false is logged and ignored.
        LogUtil.e("刷新列表" + isTrue);
        if (isTrue) {
            Refresh();
        }
    }

    @Subscriber(tag = "UpReleaseOrders")
    public void UpReleaseOrders(OrderTabsActivity.Bean bean) {
        LogUtil.e(bean.toString());
        // A "status" choice sets Status and clears CancelStatus; any other type sets CancelStatus
        // and clears Status.
        if (bean.getType().equals("status")) {
            Status = bean.getState();
            CancelStatus = 0;
        } else {
            Status = 0;
            CancelStatus = bean.getState();
        }
        // States 11, 12 and 13 highlight tabs 1, 2 and 3 unless the type is "cancelstatus";
        // everything else highlights the filter icon (4). For example, type "status" with 12 gives
        // 2, and type "cancelstatus" with 12 gives 4.
        int position = (bean.getState() == 11 || bean.getState() == 12 || bean.getState() == 13) && !bean.getType().equals("cancelstatus") ? (bean.getState() == 11 ? 1 : bean.getState() == 12 ? 2 : 3) : 4;
        setTabTextColor(position);
        Refresh();
    }

    private void GetOrderListAdvertising(int publish) {
        // Values must stay in the same order as these keys. Version is fixed at "2.0" and the
        // channel falls back to "moren".
        String[] parames = {"Position", "UserID", "Platform", "Version", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(publish + "");
        values.add(Util.getUserId() + "");
        values.add(SPHelper.getFixedString(this, Constants.UMENG_CHANNEL, "moren") + "");
        values.add("2.0");
        // The timestamp is the current date converted to seconds.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttp("share/GetOrderListAdvertising", parames, values);
    }

    public void PostHttp(String url, String[] keys, List<String> values) {
        Observable.getInstance().PostJsonHttp(url, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Errors and non-success codes are ignored, so the ad header stays empty
                        // when the request fails.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            OrderAdvList orderAdvList = GsonTools.changeGsonToBean(s, OrderAdvList.class);
                            if (orderAdvList.getReturnCode() == 1) {
                                if (!orderAdvList.getResult().isEmpty() && orderAdvList.getResult().size() > 0) {
                                    List<OrderAdvList.ResultBean> result = orderAdvList.getResult();
                                    // The adapter's layout type is 1 for one ad, 2 for two and 3
                                    // for three or more, so five ads give 3.
                                    int itemType = result.size() == 1 ? 1 : result.size() == 2 ? 2 : 3;
                                    advAdapter.setItemType(itemType);
                                    advAdapter.setLists(result, null);
                                    advAdapter.notifyDataSetChanged();
                                }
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
     * 读取缓存的游戏区服列表
     */
    private void getGameZoneServerList() {
        // Reads the cached game, zone and server JSON, defaulting to an empty string, and parses
        // it off the main thread.
        io.reactivex.Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, "")).map(new Function<String, List<GameZoneServerListBean>>() {
            @Override
            public List<GameZoneServerListBean> apply(String s) throws Exception {
                return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
            }
        }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> beans) {
                        // Set-up of the order and game lists and the first load happen only here,
                        // when the cached list is delivered; onError below does nothing.
                        gameZoneServerList = beans;
                        initRelealseParameters();
                        Refresh();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void GetAutoSettleHour(String gameid, String level, final RSucIntentBean serializable) {
        Observable.getInstance().GetAutoSettleHour(gameid, level)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // The dialog is shown only for a non-empty reply, and the reply text is
                        // inserted as the settle time. When the bean has red content, it is added
                        // on a new line and also passed to the dialog with a red color.
                        if (!TextUtils.isEmpty(s)) {
                            if (!TextUtils.isEmpty(serializable.getRedContent())) {
                                MyDialogHint myDialogHint = new MyDialogHint();
                                myDialogHint.create(1, 2000, "接单者申请完单" + s + "后系统自动验收，建议不定时查看订单情况，以避免造成不必要的损失！\n" + serializable.getRedContent(), "#ff0000", serializable.getRedContent(), "-1", "我知道了")
                                        .show(OrderReleaseActivity.this.getSupportFragmentManager(), MyDialogHint.class.getName());
                            } else {
                                MyDialogHint myDialogHint = new MyDialogHint();
                                myDialogHint.create(1, 2000, "接单者申请完单" + s + "后系统自动验收，建议不定时查看订单情况，以避免造成不必要的损失！", "提示", "我知道了", "-1")
                                        .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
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

    private void GetLevelOrderMyList(int index, int size, int ispublish, int status, int cancelstatus, int gamescreenID, String overDays
            , String searchstr) {
        // With xUtils, onSuccess only stores the body and onError only sets a flag; onFinished
        // runs at the end either way and does all parsing, so a failed request dismisses the
        // loading dialog and skips parsing.
        Http.GetLevelOrderMyList(index + "", size + "", ispublish + "", status + "", cancelstatus + "", gamescreenID + "", overDays
                , searchstr, new Callback.CommonCallback<String>() {
                    private boolean hasError = false;

                    private String result = null;

                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            result = s;
                            LogUtil.e(OrderReleaseFragment.class.getSimpleName() + "\t" + result);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        hasError = true;
                        Util.dismissLoading();
                        if (throwable instanceof HttpException) {
                            ToastUtils.showShort("网络异常，请检查后重试");
                        } else if (throwable instanceof SocketTimeoutException) {
                            ToastUtils.showShort("网络请求超时，请检查后重试");
                        }

                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        // A cancelled request still updates the footer and stops the refresh
                        // spinner.
                        mHandler.sendEmptyMessage(4);
                    }

                    @Override
                    public void onFinished() {
                        Util.dismissLoading();
                        if (hasError)
                            return;
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Any non-null Result ends handling of this page. Only the two
                                // login codes send the user to log in.
                                if (!jsonObject.isNull("Result")) {
                                    if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)
                                        Util.ToLogin(OrderReleaseActivity.this, jsonObject.getInt("Result"));
                                    return;
                                }

                                // Branches on the phase this request was sent for, not the current
                                // field.
                                if (overDays.equals(OrderUnfinished)) {//未完成
                                    UnfinishedCount = jsonObject.getInt("RecordCount");
                                    RecordCount = UnfinishedCount;
                                    // No unfinished orders: switch to page 1 of the completed
                                    // phase. refresh stays set, so the completed response clears
                                    // the old rows.
                                    if (RecordCount == 0) {
                                        PageIndex = 1;
                                        OverDays = OrderComplete;
                                        getOrderList();
                                    } else {
                                        // This is the last unfinished page. For example, 23
                                        // orders: page 3 has 23 <= 30; and with exactly 10, page 1
                                        // has 10 <= 10. Its rows are staged and the first
                                        // completed page is requested at once.
                                        if (RecordCount <= PageSize * PageIndex) {//未完成已全部加载 接着加载已完成
                                            LevelOrderList levelOrderList = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                            // Rows are tagged with the phase they came from, so
                                            // the adapter gets an overdays value on each bean.
                                            AlternateList.addAll(setListOverdays(levelOrderList.getLevelOrderList(), OrderUnfinished));
                                            PageIndex = 1;
                                            OverDays = OrderComplete;
                                            // Rows are unchanged here; the staged page appears
                                            // only when the completed response appends it.
                                            adapter.notifyDataSetChanged();
                                            getOrderList();

                                        } else if (RecordCount > PageSize * PageIndex) {
                                            LevelOrderList levelOrderList = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                            AlternateList.addAll(setListOverdays(levelOrderList.getLevelOrderList(), OrderUnfinished));
                                            // Staging before clearList means a refresh clears only
                                            // the old rows, never the page just received.
                                            clearList();//判断刷新清除集合数据
                                            if (AlternateList != null && AlternateList.size() > 0) {
                                                list.addAll(AlternateList);
                                                AlternateList.clear();
                                            }
                                            // Page 1 hands the list to the adapter again; later
                                            // pages only notify it.
                                            if (PageIndex == 1) {
                                                adapter.setLists(list, state);
                                            } else {
                                                adapter.notifyDataSetChanged();
                                            }

                                            mHandler.sendEmptyMessage(4);
                                        }
                                    }
                                } else {//已完成
                                    CompleteCount = jsonObject.getInt("RecordCount");
                                    // In the completed phase RecordCount becomes the sum of both
                                    // phases, while PageIndex counts completed pages only, so
                                    // setEmpty and load-more compare PageIndex with CompleteCount
                                    // here. For example, 23 unfinished and 15 completed gives
                                    // RecordCount 38.
                                    RecordCount = UnfinishedCount + CompleteCount;//补全数据
                                    // Both phases are empty, so the old rows are removed directly
                                    // and the footer shows the publish prompt or the end-of-list
                                    // text.
                                    if (RecordCount == 0) {
                                        list.clear();//清空数据
                                        adapter.notifyDataSetChanged();
                                        mHandler.sendEmptyMessage(4);//刷新空布局
                                    } else {
                                        LevelOrderList levelOrderList = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                        // This branch also runs when only unfinished orders exist
                                        // (CompleteCount 0), so a staged unfinished page is still
                                        // appended even if the completed page brings no rows.
                                        AlternateList.addAll(setListOverdays(levelOrderList.getLevelOrderList(), OrderComplete));
                                        clearList();
                                        if (AlternateList != null && AlternateList.size() > 0) {//添加交替集合 到主集合底部
                                            list.addAll(AlternateList);
                                            AlternateList.clear();
                                        }
                                        if (PageIndex == 1) {
                                            adapter.setLists(list, state);
                                        } else {
                                            adapter.notifyDataSetChanged();
                                        }
                                        mHandler.sendEmptyMessage(4);
                                    }
                                }
                            } catch (JSONException e) {
                                // Parse failures are only printed; the rows and footer stay as
                                // they were.
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //设置过期
    private List<LevelOrderList.LevelOrderListBean> setListOverdays(List<LevelOrderList.LevelOrderListBean> levelOrderListBeans, String overdays) {
        // Tags each bean in place and returns the same list, so the caller adds the tagged beans.
        for (LevelOrderList.LevelOrderListBean bean : levelOrderListBeans) {
            bean.setOverdays(overdays);
        }
        return levelOrderListBeans;
    }

    /**
     * The loading dialog opens here and is closed by the later request chain. IsPub 0 or 4 with
     * Status 11 looks up the order's rights. IsPub 0 or 4 with another status uses the accepter as
     * the member, and other IsPub values keep MembersID as it is. The first else belongs to the
     * status check, the second to the IsPub check.
     */
    private void InternalDecision(OrderDeatilsBean bean) {
        if (bean != null) {
            Util.showDialog(getSupportFragmentManager());
            if (bean.getIsPub() == 0 || bean.getIsPub() == 4)
                if (bean.getStatus() == 11)
                    LevelOrderRightInfo(bean);
                else {

                    MembersID = bean.getAcceptUserID() + "";
                    getFollowInvoiceBean(bean);
                }
            else {
                getFollowInvoiceBean(bean);
            }

        }
    }

    /**
     * Written by getTop and read straight after it by gefollowInvoiceBean. Both indexes are -1
     * when no zone or server matched.
     */
    private int AreaLeft = -1;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    private int Areacenter = -1;

    /**
     * Parses the cache again, replaces gameZoneServerList with the result, and returns the zones
     * of the order's game. It returns null if the game is absent or parsing throws.
     */
    private List<GameZoneServerListBean.ZoneListBean> getAreaZoneList(OrderDeatilsBean bean) {

        try {
            gameZoneServerList = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), Constants.T_GameZoneServerList, ""), GameZoneServerListBean.class);
            for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
                if (bean.getGameID() == gameZoneServerListBean.getGameID()) {
                    return gameZoneServerListBean.getZoneList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private String getTop(OrderDeatilsBean bean) {
        // 完成单不存在分区和服务器信息，必须提前拉取缓存数据
        if (AreaZoneList == null) {
            // Only the first call loads from the cache; later calls reuse the stored zones unless
            // the loop below finds the game.
            AreaZoneList = getAreaZoneList(bean);
        }

        // When the game is found its zones replace AreaZoneList; when it is not found,
        // AreaZoneList keeps whatever an earlier order left in it.
        for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
            if (bean.getGameID() == gameZoneServerListBean.getGameID()) {
                AreaZoneList = gameZoneServerListBean.getZoneList();
                List<GameZoneServerListBean.ZoneListBean> zoneList = AreaZoneList;
                for (int i = 0; i < zoneList.size(); i++) {
                    List<GameZoneServerListBean.ZoneListBean.ServerListBean> serverList = zoneList.get(i).getServerList();
                    GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean;
                    for (int j = 0; j < serverList.size(); j++) {
                        serverListBean = serverList.get(j);
                        // Moves each server named "默认服" to the front of its zone, editing the
                        // cached list objects. For example, [A, 默认服, B] becomes [默认服, A, B], and a
                        // server already at index 0 stays there.
                        if (serverListBean.getServerName().equals("默认服")) {
                            zoneList.get(i).getServerList().add(0, zoneList.get(i).getServerList().remove(j));
                        }
                    }
                }

                break;
            }
        }

        // With ZoneServerID 7, zone Z, server S at index 2 of a matching zone, and title T, the
        // result is "7&Z/S&0&2&T"; with no match, both index parts are -1.
        StringBuilder top = new StringBuilder();
        // AreaLeft becomes 0 (not the zone index) on the first zone whose name matches, and
        // Areacenter becomes the server's index in that zone after the reorder above. Both are
        // fields reset to -1 here for each order, so a value of -1 means nothing matched.
        AreaLeft = -1;
        Areacenter = -1;
        for (int i = 0; i < AreaZoneList.size(); i++) {
            if (AreaLeft == -1 && AreaZoneList.get(i).getZoneName().equals(bean.getZone())) {
                AreaLeft = 0;
                for (int j = 0; j < AreaZoneList.get(i).getServerList().size(); j++) {
                    if (AreaZoneList.get(i).getServerList().get(j).getServerName().equals(bean.getServer())) {
                        Areacenter = j;//该分区下服务器的位置
                        break;
                    }
                }
            }
        }
//      格式: 区服ID&区/服&AreaLeft&Areacenter&标题
        top.append(bean.getZoneServerID()).append("&")
                .append(bean.getZone() + "/" + bean.getServer()).append("&")
                .append(AreaLeft).append("&")
                .append(Areacenter).append("&").append(bean.getTitle());
        return top.toString();
    }

    private FollowInvoiceBean gefollowInvoiceBean(OrderDeatilsBean bean) {
        FollowInvoiceBean bundle = new FollowInvoiceBean();
        // getTop must run before the setters below, because it fills AreaLeft, Areacenter and
        // AreaZoneList, which are read right after. The same zone list is given to both zone
        // setters.
        bundle.setTop(getTop(bean));
        bundle.setAreacenter(Areacenter);
        bundle.setAreaLeft(AreaLeft);
        bundle.setArea(bean.getZone() + "/" + bean.getServer());
        bundle.setOrderDeatilsBean(bean);
        bundle.setTitle(bean.getTitle());
        bundle.setPageTitle(bean.getGame() + (bean.getIsPub() != 3 ? "代练" : "陪练"));
        bundle.setGameID("" + bean.getGameID());
        bundle.setAreaZoneList(AreaZoneList);
        bundle.setZoneList(AreaZoneList);
        bundle.setZoneServerID(bean.getZoneServerID());
        // An empty requirement falls back to one of three string resources, picked by game id 107,
        // 124 or any other.
        bundle.setRequire(TextUtils.isEmpty(bean.getRequire()) ?
                (bean.getGameID() == 107 ? getString(R.string.s_release_hint) :
                        (bean.getGameID() == 124 ? getString(R.string.s_release_hint_124) :
                                getString(R.string.s_training_requirements))) :
                bean.getRequire());
        // IsPub 3 gives enter type 2, and the page title uses the second wording; every other
        // value gives 1.
        bundle.setEnterType(bean.getIsPub() != 3 ? 1 : 2);
        return bundle;
    }

    private void getFollowInvoiceBean(final OrderDeatilsBean orderDeatilsBean) {
        // The bean is built on the io scheduler because getTop may parse the cached game list;
        // starting the next screen happens on the main thread.
        io.reactivex.Observable.just("").map(new Function<Object, FollowInvoiceBean>() {
            @Override
            public FollowInvoiceBean apply(Object o) throws Exception {
                return gefollowInvoiceBean(orderDeatilsBean);
            }
        }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowInvoiceBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowInvoiceBean invoiceBean) {
                        // Orders for the listed game ids go to ReleaseEvaluationActivity under the
                        // "bean" extra, unless InGoodPrice is 2. Every other case goes to
                        // ReleaseOthersActiviy under "followInvoiceBean". All use request code 17
                        // and carry the collected MembersID.
                        if (orderDeatilsBean.getGameID() == 107 || orderDeatilsBean.getGameID() == 100 || orderDeatilsBean.getGameID() == 124
                                || orderDeatilsBean.getGameID() == 121 || orderDeatilsBean.getGameID() == 136 || orderDeatilsBean.getGameID() == 138 || orderDeatilsBean.getGameID() == 133
                                || orderDeatilsBean.getGameID() == 101) {//打开的方式不一样
                            if (orderDeatilsBean.getInGoodPrice() == 2) {
                                invoiceBean.setMembersID(MembersID);
                                startActivityForResult(new Intent(OrderReleaseActivity.this, ReleaseOthersActiviy.class)
                                        .putExtra("type", orderDeatilsBean.getIsPub() == 3 ? 2 : 1)
                                        .putExtra("modifyOrder", -1)/*是否正在修改订单  -1正常发布*/
                                        .putExtra("followInvoiceBean", invoiceBean), 17);
                            } else {
                                invoiceBean.setMembersID(MembersID);
                                startActivityForResult(new Intent(OrderReleaseActivity.this, ReleaseEvaluationActivity.class)
                                        .putExtra("type", orderDeatilsBean.getIsPub() == 3 ? 4 : 3)
                                        .putExtra("modifyOrder", -1)/*是否正在修改订单  -1正常发布*/
                                        .putExtra("bean", invoiceBean), 17);
                            }
                        } else {
                            invoiceBean.setMembersID(MembersID);
                            startActivityForResult(new Intent(OrderReleaseActivity.this, ReleaseOthersActiviy.class)
                                    .putExtra("type", orderDeatilsBean.getIsPub() == 3 ? 2 : 1)
                                    .putExtra("modifyOrder", -1)/*是否正在修改订单  -1正常发布*/
                                    .putExtra("followInvoiceBean", invoiceBean), 17);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog opened by InternalDecision or the order click is
                        // closed on both error and completion.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    private void addMember(OrderDeatilsBean orderDeatilsBean) {
        // Adds the accepter as a member. A Result of 1 or -2 continues, using the same IsPub split
        // as InternalDecision but without its status check; any other result, a parse failure or
        // an error shows the failure toast. This chain is not bound to the activity lifecycle.
        Observable.getInstance().AddMember(orderDeatilsBean.getAcceptUID()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int result = jsonObject.getInt("Result");
                                if (result == 1 || result == -2) {
                                    if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4)
                                        LevelOrderRightInfo(orderDeatilsBean);
                                    else {
                                        MembersID = orderDeatilsBean.getAcceptUserID() + "";
                                        getFollowInvoiceBean(orderDeatilsBean);
                                    }
                                } else {
                                    Util.dismissLoading();
                                    ToastUtils.showShort("指定发单失败");
                                }
                            } catch (JSONException e) {
                                Util.dismissLoading();
                                ToastUtils.showShort("指定发单失败");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("指定发单失败");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    public void LevelOrderRightInfo(final OrderDeatilsBean orderDeatilsBean) {
        // Both are cleared so ids and pending lookups from an earlier order cannot mix into this
        // one.
        MembersID = "";
        count = 0;
        Http.LevelOrderRightInfo(orderDeatilsBean.getSerialNo(), new org.xutils.common.Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;


            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

                if (hasError)
                    return;
                // An empty or failed reply stops the chain here without opening a release screen.
                if (result == null || TextUtils.isEmpty(result))
                    return;
                try {
                    LogUtil.e("result:" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray levelOrderRightInfo = jsonObject.optJSONArray("LevelOrderRightInfo");
                    // An order sent to no one (a Result, or an empty LevelOrderRightInfo array)
                    // goes straight on to getFollowInvoiceBean with no designated members.
                    if (levelOrderRightInfo != null && levelOrderRightInfo.length() > 0) {
                        try {
                            // The array is parsed again with Gson so each entry gives its
                            // RightType and RelaID.
                            List<LevelOrderRightInfo> list = GsonTools.fromJsonArray(jsonObject.getJSONArray("LevelOrderRightInfo").toString(), LevelOrderRightInfo.class);
                            List<String> ids = new ArrayList<>();
                            // RightType 为 0 时需再查询成员列表，否则直接是指定的成员
                            for (LevelOrderRightInfo rightInfo : list) {
                                if (rightInfo.getRightType() == 0) {
                                    ids.add(rightInfo.getRelaID() + "");
                                } else {//发布指定
                                    // Direct entries are appended comma-joined, so ids 3 and 8
                                    // give "3,8".
                                    if (TextUtils.isEmpty(MembersID)) {
                                        MembersID = rightInfo.getRelaID();
                                    } else {
                                        MembersID += "," + rightInfo.getRelaID();
                                    }
                                }
                            }
                            if (ids.size() > 0) {
                                // count is set before any lookup starts, so mHandler builds the
                                // invoice only after the last reply. For example, two ids lower it
                                // 2, then 1, then 0.
                                count = ids.size();
                                for (int i = 0; i < ids.size(); i++) {
                                    GetMyMemberList(ids.get(i), orderDeatilsBean);
                                }
                            } else {
                                getFollowInvoiceBean(orderDeatilsBean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        getFollowInvoiceBean(orderDeatilsBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void GetMyMemberList(String Memberid, final OrderDeatilsBean orderDeatilsBean) {
        // Each lookup asks for member list 1 of the given member id. Its replies reach the
        // handler, whose queued messages are removed in onDestroy.
        Observable.getInstance().GetMyMemberListList(1, Memberid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InternalPracticeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<InternalPracticeBean> result1) {
                        // Every reply, including an empty or failed lookup, posts a message and
                        // lowers count.
                        if (result1 != null && result1.size() > 0) {
                            for (InternalPracticeBean result : result1) {
                                // Members found are appended comma-joined to the ids already
                                // collected from direct entries.
                                if (TextUtils.isEmpty(MembersID)) {
                                    MembersID = result.getMemberUserID();
                                } else
                                    MembersID += "," + result.getMemberUserID();
                            }
                        }
                        Message message = new Message();
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", orderDeatilsBean);
                        message.setData(bundle);
                        // The order travels in the message bundle so the handler can hand the same
                        // order to getFollowInvoiceBean.
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();
                        // A failed lookup is passed on as an empty reply, so count still drops and
                        // the last reply still triggers the invoice.
                        onNext(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Lifecycle binding is applied after observeOn, so events are dropped once the activity is
     * destroyed.
     */
    private void LevelOrderDetail(String SerialNo, int Ispublish, final int postion) {
        Observable.getInstance().LevelOrderDetail(SerialNo, Ispublish)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            Util.dismissLoading();
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.isNull("Result")) {
                                // A Result present dismisses the dialog, and only the login codes
                                // stop here. Any other Result value is still parsed as order
                                // details below.
                                Util.dismissLoading();

                                if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(OrderReleaseActivity.this, jsonObject.getInt("Result"));
                                    return;
                                }

                            }
                            OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(s, OrderDeatilsBean.class);
                            // -1 starts re-publishing through InternalDecision; any other position
                            // opens the details screen with request code 1, IsPublish and a path
                            // of 2.
                            if (postion == -1) {
                                InternalDecision(orderDeatilsBean);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(OrderReleaseActivity.this, OrderDetailsActivity.class);
                                intent.putExtra("bean", orderDeatilsBean);
                                intent.putExtra("IsPublish", Publish);//0，接代练  1 发布
                                intent.putExtra("path", 2);//来自我发布
                                startActivityForResult(intent, 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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


    /***
     *
     * @param SerialNo     订单编号
     * @param pageindex     页码
     * @param pagesize      每页数量
     * @param orderDeatilsBean
     */
    private void LevelOrderMessageList(String SerialNo, int pageindex, int pagesize, final OrderDeatilsBean orderDeatilsBean) {
        // Fetches one page of an order's messages. On success it reverses their order and posts
        // them, with the order, as a what 2 message. If the message list cannot be parsed, the
        // message is still sent carrying only the order.
        Http.LevelOrderMessageList(SerialNo, pageindex, pagesize, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
                if (throwable instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (throwable instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (hasError)
                    return;
                if (result != null)
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A Result present means failure. The login codes redirect, and otherwise
                        // the server's Err text is shown as a toast.
                        if (!jsonObject.isNull("Result")) {
                            Util.dismissLoading();

                            if (jsonObject.getInt("Result") == Constants.LOGIN_OUT || jsonObject.getInt("Result") == Constants.LOGIN_Be_verdue)
                                Util.ToLogin(OrderReleaseActivity.this, jsonObject.getInt("Result"));
                            else
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            return;

                        }
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", orderDeatilsBean);

                        try {


                            LevelOrderMessageList levelOrderMessageList = GsonTools.changeGsonToBean(result, LevelOrderMessageList.class);

                            List msgList = levelOrderMessageList.getLevelOrderMessageList();
                            // Reverses the list in place before it is put into the bundle.
                            Collections.reverse(msgList);


                            bundle.putSerializable("list", (Serializable) msgList);
                            LogUtil.e("msgList:" + msgList.size());
                        } catch (Exception e) {
                        }
                        message.setData(bundle);
                        mHandler.sendMessageDelayed(message, 0);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });
    }


    private void ActivityTag() {
        // Requests the activity tag list with only a seconds timestamp; the reply is handled as
        // type 2 in GetHttp.
        String url = "activity/" + "ActivityTag";
        String[] keys = {"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(2, url, keys, values);
    }

    /**
     * type picks how a reply is parsed, and only type 2 (the tag list) is handled.
     */
    public void GetHttp(final int type, String Url, String[] keys, List<String> values) {
        Observable.getInstance().GetHttp(Url, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            // ActivityTag  会话标签
                            if (type == 2) {
                                TagsBean tagsBean = GsonTools.changeGsonToBean(s, TagsBean.class);
                                if (tagsBean.getReturnCode() == 1) {
                                    // Tags are handed to the adapter only on return code 1 with a
                                    // non-empty result.
                                    if (tagsBean.getResult() != null && tagsBean.getResult().size() > 0)
                                        adapter.setTagList(tagsBean.getResult());
                                }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages stops a late member-lookup count or page-loaded message from
        // running after the activity is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void AddStatistics(String Id) {
        // Values must match these keys in order. The ad id comes first, then a fixed type "6", 1
        // or 0 for whether a user id is set, and a fixed app id "21".
        String[] parames = {"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> values = new ArrayList<>();
        values.add(Id);
        values.add("6");
        values.add((Util.getUserId() == 0 ? 0 : 1) + "");
        values.add("21");

        // Goes to the Constants.HTTP_usdt base address, not the default one. The reply is only
        // logged.
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", parames, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("广告统计:" + s);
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
}
