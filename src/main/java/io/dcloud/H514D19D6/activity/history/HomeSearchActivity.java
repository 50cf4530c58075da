/*
 * Runs the order search screen: a keyword box with stored search history and hot words, and below
 * it a paged, filterable list of orders fetched from the server. Almost all query state lives in
 * the shared HomeParams object, which the filter bar, the adapter and every request read and
 * write. On creation the intent bean sets keyword, game and history key, then cached zone and
 * server data is parsed off the UI thread; only after that is the filter bar set up and the tag,
 * hot-word and first list requests sent. Every network reply comes back through complete(), and
 * processResponse routes it by its action string to a handler that updates the list, the footer
 * message or the filter bar.
 */
package io.dcloud.H514D19D6.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.history.adapter.HotSearchListAdapter;
import io.dcloud.H514D19D6.activity.history.entity.HotSearchWord;
import io.dcloud.H514D19D6.activity.history.entity.SearchHistory;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.adapter.HomeSearchListAdapter;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.UserAcceptLevelBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.entity.ZoneData;
import io.dcloud.H514D19D6.fragment.entity.FilterBarTriggerEntity;
import io.dcloud.H514D19D6.fragment.entity.UserGrade;
import io.dcloud.H514D19D6.fragment.homeorder.presenters.HomeParams;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTransferEntity;
import io.dcloud.H514D19D6.fragment.homeorder.screen.NewHomeScreenAc;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.OpenDrawerListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.FilterBarView;
import io.dcloud.H514D19D6.view.MyRefreshHeader;
import io.dcloud.H514D19D6.wight.LineWrapLayout;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页订单搜索界面
 */
@ContentView(R.layout.activity_home_search)
public class HomeSearchActivity extends NewBaseActivity implements TextWatcher, NewResultListener<ObsResultBean> {
    @ViewInject(R.id.scroll_view)
    ScrollView scroll_view;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.img_search)
    ImageView img_search;
    @ViewInject(R.id.et_search)
    EditText et_search;
    @ViewInject(R.id.ll_result)
    RelativeLayout ll_result;
    @ViewInject(R.id.ll_delete)
    LinearLayout ll_delete;
    @ViewInject(R.id.linewraplayout)
    LineWrapLayout linewraplayout;
    @ViewInject(R.id.recy_hot)
    RecyclerView recy_hot;
    @ViewInject(R.id.filter_bar)
    FilterBarView filterBarView;
    @ViewInject(R.id.iv_hot)
    ImageView iv_hot;
    @ViewInject(R.id.fr_hot_search)
    FrameLayout fr_hot_search;
    @ViewInject(R.id.rl_hot_histroy)
    RelativeLayout rl_hot_histroy;
    private HomeSearchListAdapter adapter;
    private SearchBean searchBean;
    /**
     * Key under which DBUtils stores and reads this screen's search history; getIntentData
     * replaces it with the bean's searchType.
     */
    private String searchType = "Home_SearchHistory";
    private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
    private boolean isLoadMore = false;
    private int RecordIsPub = -1;
    private MyRefreshHeader refreshHeader;
    /**
     * Whether the history chips are expanded: expanded shows up to 20 entries, collapsed up to 10.
     */
    private boolean open = false;
    private HotSearchListAdapter hotSearchListAdapter;
    /**
     * Whether the hot-word panel is shown; flipped by the ll_hot_search_clear button.
     */
    private boolean showHot = true;
    private int parentWidth = 1000;
    private OpenDrawerListener mOnClick;
    private HomeParams homeParams;
    ZoneData zoneData;
    /**
     * Receives the filter bar's triggers; the cast assumes the bar always passes a
     * FilterBarTriggerEntity.
     */
    FilterBarView.FilterBarListener filterBarListener = new FilterBarView.FilterBarListener() {
        @Override
        public void triggerType(Object data) {
            FilterBarTriggerEntity entity = (FilterBarTriggerEntity) data;
            handleFilterBarClick(entity);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar keeps dark icons after returning from
        // another screen.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; needed so the screen-filter result posted with
        // tag "evenbus_notice_homesearch" reaches notice().
        EventBus.getDefault().register(this);
        // Resets the shared parameter object so filters left from an earlier screen do not leak
        // into this search.
        homeParams = HomeParams.getInstance().initParams(this).ResetAllParam();
        // Must run before the other steps: it sets SearchStr, GameID and searchType, which
        // history, hot words and requests all read.
        getIntentData();
        initHotAdapter();
        initHomeRcy();
        addHisotry();
        initSearch();
        // The filter bar is configured only when this asynchronous parse finishes, and the first
        // full list refresh starts from there.
        analysisZoneServerLists();
    }

    /**
     * 搜索模块的初始化
     */
    private void initSearch() {
        et_search.addTextChangedListener(this);
        et_search.setOnFocusChangeListener(focusChangeListener);
        et_search.setOnEditorActionListener(mEditorActionListener);
        // When a keyword arrived with the intent it is searched at once; otherwise the keyboard
        // opens so the user can type.
        if (!TextUtils.isEmpty(homeParams.SearchStr)) {
            et_search.setText(homeParams.SearchStr);
            et_search.requestFocus();
            search();
        } else {
            Util.getInstance().showKeyBoard(this, et_search);
        }

    }

    /**
     * Wires the filter bar to the shared params, the adapter and the fragment manager, then
     * selects the default sort tab; called from analysisZoneServerLists once zone data is ready.
     */
    private void initFiltBarView() {
        filterBarView
                .TransferPresenters(homeParams)
                .TransferControl(this, null, adapter)
                .TransferParams(4)
                .addManager(getAppFragmentManager());
        filterBarView.initLabeScreentBtn();
        filterBarView.setSortCheck(R.id.tv_moren);
        filterBarView.setFilterBarListener(filterBarListener);
    }

    /**
     * Dispatches a filter bar action by method name; unknown names do nothing, and any exception
     * is only logged so one bad trigger cannot close the screen.
     */
    public void handleFilterBarClick(FilterBarTriggerEntity entity) {
        try {
            switch (entity.getMethodName()) {
                case "RefreshList":
                    RefreshList();
                    break;
                case "RefreshListNoChange":
                    RefreshListNoChange();
                    break;
                case "UserAction":
                    UserAction(entity.getParma1(), entity.getParma2());
                    break;
                // Requests the hero list; the reply is handled in handleGameHeroesResult, which
                // then opens the screen-filter activity.
                case "GetHeroDatas":
                    NewObservable
                            .getInstance()
                            .GetHttp_Other(this, compositeDisposable,
                                    HttpMapUtils.getInstance().GetHeroDatas(entity.getParma1()),
                                    ObsResultBean
                                            .build()
                                            .setAction("revision/GameHeroes"));
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("Error occurred while processing result: " + e.getMessage());
        }
    }

    /**
     * 获取intent传递过来的数据
     */
    private void getIntentData() {
        // A "SEARCHZEROBEAN" extra replaces a "SEARCHBEAN" one when both are present, and a
        // "ShowNoEnsure" string extra overrides whatever value the bean supplied.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("SEARCHBEAN") != null) {
                searchBean = (SearchBean) getIntent().getSerializableExtra("SEARCHBEAN");
            }
            if (getIntent().getSerializableExtra("SEARCHZEROBEAN") != null) {
                searchBean = (SearchBean) getIntent().getSerializableExtra("SEARCHZEROBEAN");
                if (searchBean.searchType.contains("Zero_SearchHistory")) {
                    homeParams.ShowNoEnsure = searchBean.ShowNoEnsure;
                }
            }
            if (getIntent().getStringExtra("ShowNoEnsure") != null) {
                homeParams.ShowNoEnsure = getIntent().getStringExtra("ShowNoEnsure");
            }
        }
        if (searchBean != null) {
            homeParams.SearchStr = searchBean.SearchStr;
            searchType = searchBean.searchType;
            homeParams.GameID = searchBean.GameID;
        } else {
            // Without a search bean the screen has no keyword, game or history key, so it closes
            // itself.
            finish();
        }
    }

    /**
     * 搜索结果列表的rcy设置
     */
    private void initHomeRcy() {

        adapter = new HomeSearchListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Keeps the header in a field so the online count text can be set on it later.
        smartRefreshLayout.setRefreshHeader(refreshHeader = new MyRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener((refreshLayout -> dropdownRefresh()));
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout -> pullUpLoadMore()));
        adapter.setPayClick(clickListener);
        adapter.setTagClick(tagClickListener);
        initFoot();
    }

    private TextView tv_empty;

    /**
     * 加入footer页面
     */
    private void initFoot() {
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the footer spans the full width at its
        // own height.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                -1, -2));
        adapter.addfooter(view);
        // Hands the list of clicked positions to the adapter state, which the order click listener
        // adds to.
        homeParams.state.setPostionS(homeParams.postions);
        tv_empty.setOnClickListener(multiClickListener);
    }

    /**
     * Footer tap: the plain "没有更多订单" text does nothing, while any other message (such as the ones
     * offering "公共频道") switches IsPub to 1 and reloads the list.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            if (tv_empty.getText().toString().equals(
                    "没有更多订单")) {
                return;
            }
            homeParams.IsPub = 1;
            homeParams.Screen = "筛选";
            RefreshList();
        }
    };

    private List<String> tabScreenList = new ArrayList<>();

    /**
     * 适配列表的刷新方法集
     */
    public void RefreshList() {
        if (!Util.getInstance().judgeSeniorLevel(homeParams.GameID) &&
                homeParams.FilterType == 1 &&
                homeParams.IsPub == 7) {
            // Null-checked because the list may not have been loaded yet at this point.
            if (homeParams.list != null) homeParams.list.clear();
            adapter.notifyDataSetChanged();
            tv_empty.setText("您设置了“仅看可接手的”，您还不是高级代练不能接手优选订单哦！");
            tv_empty.setPadding(homeParams.emptyPdpx, homeParams.padingTop, homeParams.emptyPdpx, homeParams.emptyPdpx);
            tv_empty.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishRefresh();
            return;
        }
        filterBarView.showSupScreen();
        filterBarView.setTabText(2);
        filterBarView.setTabText(3);
        filterBarView.setTabText(4);
        adapter.setIsPub(homeParams.IsPub);
        homeParams.postions.clear();
        homeParams.PageIndex = 1;
        LevelOrderList();
        // A user id of 0 means no logged-in user, so the price sort entry is hidden instead of
        // asking the server for a level.
        if (Util.getUserId() != 0) GetUserLevel();
        else {
            filterBarView.rl_Price_Desc.setVisibility(View.GONE);
        }
    }

    /**
     * 不改变内容刷新
     */
    public void RefreshListNoChange() {
        adapter.setIsPub(homeParams.IsPub);
        homeParams.postions.clear();
        homeParams.PageIndex = 1;
        LevelOrderList();
    }

    @Subscriber(tag = "evenbus_notice_homesearch")
    private void notice(EventBusTransfer transfer) {
        handleEventBusNotice(transfer);
    }

    /**
     * 点击事件的处理
     *
     * @param v
     */
    @Event({R.id.ll_back, R.id.tv_right, R.id.ll_search_clear, R.id.ll_delete, R.id.ll_hot_search_clear})
    private void mainOnlick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.tv_right:
                search();
                break;
            case R.id.ll_search_clear:
                // Removes every stored entry for this history key, then clears the chips on
                // screen.
                DBUtils.deleteAllSearchHistory(searchType);
                linewraplayout.removeAllViews();
                break;
            case R.id.ll_hot_search_clear:
                showHot = !showHot;
                iv_hot.setImageResource(showHot ? R.mipmap.icon_show_hot : R.mipmap.icon_hint_hot);
                fr_hot_search.setVisibility(showHot ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_delete:
                // Requesting and then clearing focus runs the focus listener twice, ending with
                // the results panel shown and the keyboard closed; the keyboard is then opened
                // again for new input.
                et_search.setText("");
                et_search.requestFocus();
                et_search.clearFocus();
                Util.getInstance().showKeyBoard(this, et_search);
                break;
        }
    }

    /**
     * Records a tapped row once in postions and redraws so the adapter can mark it, then fetches
     * that order's details with Editable 2; the reply opens the details screen.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean data, int i) {
            adapter.getHeaderSize();
            if (!homeParams.postions.contains(i)) {
                homeParams.postions.add(i);
                adapter.notifyDataSetChanged();
            }
            getLevelOrderDetail(data.getSerialNo(), 2);
        }
    };

    private MyClickListener<TagsBean.ResultBean> tagClickListener = new MyClickListener<TagsBean.ResultBean>() {
        @Override
        public void onClick(TagsBean.ResultBean data, int pos) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_5");
            // pos indexes homeParams.list, so it must be the row's position in the data list, not
            // in the adapter including headers.
            startActivity(new Intent(HomeSearchActivity.this, BaseWebActivity.class)
                    .putExtra("bean", new WebBean(data.getContent(), data.getLinkUrl())).putExtra("type", "tag")
                    .putExtra("SerialNo", homeParams.list.get(pos).getSerialNo()));
        }
    };

    String screen = "-1";

    /**
     * Losing focus shows the results panel and hides the history/hot panel; gaining focus does the
     * opposite, so editing always shows the suggestions.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                ll_result.setVisibility(View.VISIBLE);
                scroll_view.setVisibility(View.GONE);
                Util.closeKeyBoard(HomeSearchActivity.this, et_search);
            } else {
                ll_result.setVisibility(View.GONE);
                scroll_view.setVisibility(View.VISIBLE);
            }
        }
    };
    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires on the keyboard's send action or on a hardware Enter key.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Enter produces both a down and an up event; anything but the down event is
                // consumed without searching, so one press searches only once.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                homeParams.SearchStr = et_search.getText().toString();
                search();
                return true;
            }
            return false;
        }
    };

    /**
     * 搜索方法
     */
    private void search() {
        addHisotry();
        et_search.clearFocus();
        Util.closeKeyBoard(this, et_search);
        LogUtil.e("SearchStr:" + homeParams.SearchStr);
        homeParams.PageIndex = 1;
        LevelOrderList();


    }

    /**
     * Stores the trimmed keyword if it is not blank (SearchStr must not be null) and rebuilds the
     * chips from the database. With 15 stored entries, collapsed shows 10 chips plus the
     * "0x12open" marker, and expanded shows all 15 plus the "0x11fold" marker. With 10 or fewer
     * entries no marker is added.
     */
    private void addHisotry() {
        if (!TextUtils.isEmpty(homeParams.SearchStr.trim())) {
            DBUtils.addSearchHistory(homeParams.SearchStr.trim(), searchType);
        }
        if (linewraplayout != null) linewraplayout.removeAllViews();
        List<SearchHistory> searchHistories = DBUtils.getAllSearchHistory(searchType);
        int top = open ? 20 : 10;
        for (int i = 0; i < searchHistories.size(); i++) {
            if (i < top)
                addSearchHistory(searchHistories.get(i).getContent());
        }
        if (searchHistories.size() > 10) {
            addSearchHistory(open ? "0x11fold" : "0x12open");
        }
    }

    /**
     * Sets up the hot-word list; its data and click handler are attached later in addHotWord, once
     * the hot-word reply arrives.
     */
    private void initHotAdapter() {
        hotSearchListAdapter = new HotSearchListAdapter();
        recy_hot.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recy_hot.setAdapter(hotSearchListAdapter);
    }

    /**
     * Shows the hot-word section and binds the words; tapping one fills the box, saves it to
     * history and loads page 1. Nothing happens while searchBean is null.
     */
    private void addHotWord(List<String> searchStrings) {
        rl_hot_histroy.setVisibility(View.VISIBLE);
        fr_hot_search.setVisibility(View.VISIBLE);
        hotSearchListAdapter.setLists(searchStrings, null);
        hotSearchListAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<String>() {
            @Override
            public void onItemClick(int postion, String hotword) {
                if (searchBean != null) {
                    searchBean.SearchStr = hotword;
                    homeParams.SearchStr = hotword;
                    addHisotry();
                    et_search.clearFocus();
                    et_search.setText(homeParams.SearchStr.trim());
                    Util.closeKeyBoard(HomeSearchActivity.this, et_search);
                    homeParams.PageIndex = 1;
                    LevelOrderList();
                }
            }
        });

    }

    /**
     * 超过 beyondLength 个字时截断并加省略号
     *
     * @param text
     * @param beyondLength
     * @return
     */
    private String truncateText(String text, int beyondLength) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = text.toCharArray();
        int num = 0;
        for (char c : chars) {
            num++;
            stringBuilder.append(c);
            if (num > beyondLength)
                break;
       }

        if (stringBuilder.length() < text.length() || num > beyondLength) {
            String s = stringBuilder.toString().trim();
            s = s + "...";
            return s;
        }
        return stringBuilder.toString();
    }

    /**
     * A marker string becomes an arrow chip that flips open and rebuilds the history; any other
     * string becomes a text chip that runs a search for the full, untruncated entry.
     */
    private void addSearchHistory(String search) {
        if (search.contains("0x11fold") || search.contains("0x12open")) {
            RelativeLayout ral = (RelativeLayout) View.inflate(this, R.layout.item_search_img, null);
            ImageView jiantou = ral.findViewById(R.id.img_jiantou);
            // The fold marker gets the up arrow and the open marker gets the down arrow.
            jiantou.setImageResource(search.contains("0x11fold") ? R.mipmap.gray_jiantou_top : R.mipmap.gray_jiantou_bt);
            ral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open = !open;
                    addHisotry();
                }
            });
            linewraplayout.addView(ral);
        } else {
            TextView view = (TextView) View.inflate(this, R.layout.item_search, null);
            view.setText(truncateText(search, 16));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (searchBean != null) {
                        searchBean.SearchStr = search;
                        homeParams.SearchStr = search;
                        addHisotry();
                        et_search.clearFocus();
                        et_search.setText(homeParams.SearchStr.trim());
                        Util.closeKeyBoard(HomeSearchActivity.this, et_search);
                        homeParams.PageIndex = 1;
                        LevelOrderList();
                    }
                }
            });
            linewraplayout.addView(view);
        }
    }

    /**
     * 下拉刷新
     */
    private void dropdownRefresh() {
        // Waits 200 ms before resetting to page 1 and running the full refresh, including the
        // senior-level guard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                homeParams.PageIndex = 1;
                RefreshList();
            }
        }, 200);
    }

    /**
     * 上拉加载更多
     */
    private void pullUpLoadMore() {
        // Stops once the pages already loaded cover RecordCount. If PageSize were 20 and
        // RecordCount 45, page 2 gives 40 < 45 so page 3 loads; at page 3, 60 >= 45, so the footer
        // shows and loading ends.
        if (homeParams.RecordCount == 0 || homeParams.PageIndex * homeParams.PageSize >= homeParams.RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMore();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeParams.PageIndex++;
                    Util.closeKeyBoard(HomeSearchActivity.this, et_search);
                    LevelOrderList();
                    // Closes the loading indicator and the load-more state one second later,
                    // whether or not the reply has arrived by then.
                    new Handler().postDelayed(() -> {
                        Util.dismissLoading();
                        smartRefreshLayout.finishLoadMore();
                    }, 1000);

                }
            }, 200);
        }
    }

    /**
     * 从sp中获取用户接单类型
     */
    private String getAcceptLevel() {
        String acceptLevel = "";
        //获取用户所有接单权限
        UserAcceptLevelBean userAcceptLevelInfo = SPHelper.getUserAcceptLevel(this);
        if (userAcceptLevelInfo != null
                && userAcceptLevelInfo.getAcceptLevelList() != null
                && userAcceptLevelInfo.getAcceptLevelList().size() > 0) {
            for (UserAcceptLevelBean.AcceptLevelListBean bean : userAcceptLevelInfo.getAcceptLevelList()) {
                // If several entries match the game, the last one wins.
                if (homeParams.GameID.equals("" + bean.getGameID())) {
                    acceptLevel = bean.getAcceptLevel();
                }
            }
            if (TextUtils.isEmpty(acceptLevel)) {
                acceptLevel = userAcceptLevelInfo.getDefaltAcceptLevel();
            }
        }
        return acceptLevel;
    }

    /**
     * list数据
     *
     * @param
     */
    public void setHomeAdapterList(OrderListBean orderListBean) {
        try {
            if (orderListBean.getLevelOrderList().size() > 0) {
                if (homeParams.PageIndex == 1) {
                    smartRefreshLayout.finishRefresh();
                    homeParams.list = orderListBean.getLevelOrderList();
                    adapter.setLists(homeParams.list, homeParams.state);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    homeParams.list.addAll(orderListBean.getLevelOrderList());
                    adapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * 跳转筛选界面
     *
     * @param heroList
     */
    public void toNewScreenAc(ArrayList<String> heroList) {
        // Passes the current filter values to the screen-filter activity; an empty levelType
        // becomes 0 and an empty GameID becomes 107. The page notice tag makes that activity post
        // its result back to notice().
        ScreenTransferEntity screenTransferEntity = new ScreenTransferEntity.Builder()
                .setCheckHeroValues(homeParams.checkHeros != null && homeParams.checkHeros.size() > 0 ? homeParams.checkHeros : new ArrayList<>())
                .setHeroList(heroList)
                .setLevelType2(TextUtils.isEmpty(homeParams.levelType) ? 0 : Integer.parseInt(homeParams.levelType))
                .setLevelTypeValue(homeParams.levelTypeValue)
                .setGameID(TextUtils.isEmpty(homeParams.GameID) ? 107 : Integer.parseInt(homeParams.GameID))
                .setPubCancel("" + homeParams.PubCancel)
                .setSettleHour("" + homeParams.SettleHour)
                .setPrice_Str(homeParams.Price_Str)
                .setSTier(homeParams.STier)
                .setETier(homeParams.ETier)
                .setScore1(homeParams.score1)
                .setScore2(homeParams.score2)
                .setIsPub(homeParams.IsPub)
                .setFilterType(homeParams.FilterType)
                .setPageNotice("evenbus_notice_homesearch").build();
        LogUtil.e("筛选=" + screenTransferEntity.toString());
        Intent intent = new Intent(HomeSearchActivity.this, NewHomeScreenAc.class)
                .putExtra("screenTransferEntity", screenTransferEntity);
        startActivity(intent);
    }

    /**
     * 跳转订单详情
     *
     * @param json
     */
    public void toOrderDeatilsAc(String json) {
        OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(json, OrderDeatilsBean.class);
        Intent intent = new Intent(HomeSearchActivity.this, OrderDetails.class);
        intent.putExtra("bean", orderDeatilsBean);
        intent.putExtra("type", "dai");
        // ShowNoEnsure must not be null here; "1" marks the order as a zero order for the details
        // screen.
        intent.putExtra("ZeroOrder", homeParams.ShowNoEnsure.equals("1") ? true : false);
        startActivity(intent);
    }

    /**
     * A LOGIN_OUT result clears the stored user data and reloads as a guest. Otherwise the header
     * shows OnlineCount scaled by OnlineRate and cast to int: if the count were 1000 and the rate
     * 0.5, it reads "在线 500人".
     */
    public void handleUserOnlineResult(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        if (!jsonObject.isNull("Result")) {
            String restult = jsonObject.getString("Result");
            if (restult.equals("" + CommonCode.LOGIN_OUT)) {//用户信息为空
                SPHelper.clearSp(MyApplication.getInstance());
                RefreshList();
                return;
            }
        }
        homeParams.OnlineCount = jsonObject.getInt("OnlineCount");
        refreshHeader.setSecendLineTxt("在线 " + (int) (homeParams.OnlineCount * homeParams.OnlineRate) + "人");
        RefreshList();
    }

    public void handleGameHeroesResult(ObsResultBean obsResultBean) {
        // Opens the filter screen only when the reply's return code is 1 and it carries a hero
        // list; a copy of that list is kept in homeParams.
        AllHeroEntity allHeroEntity = GsonTools.changeGsonToBean(obsResultBean.getResult(), AllHeroEntity.class);
        if (allHeroEntity.getReturnCode() == 1) {
            if (allHeroEntity.getResult() != null) {
                homeParams.heroList = new ArrayList<>(allHeroEntity.getResult());
                toNewScreenAc(new ArrayList<>(homeParams.heroList));
            }
        }
    }

    /**
     * A non-null "Result" field marks an error code: login errors go to the login flow and
     * order-state codes show a toast, while other codes do nothing. A reply without that field is
     * the order itself and opens the details screen.
     */
    public void handleLevelOrderDetailResult(ObsResultBean obsResultBean) throws JSONException {
        JSONObject jsonObject = new JSONObject(obsResultBean.getResult());
        if (jsonObject != null && !jsonObject.isNull("Result")) {
            if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                Util.ToLogin(this, jsonObject.getInt("Result"));
            } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fail || jsonObject.getInt("Result") == -106) {
                ToastUtils.showShort("订单状态已改变！");
            } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fails) {
                ToastUtils.showShort("订单已删除！");
            }
        } else {
            toOrderDeatilsAc(obsResultBean.getResult());
        }
    }

    /**
     * Hands activity tags to the adapter only when the return code is 1 and the tag list is not
     * empty.
     */
    private void handelActivityTag(String result) {
        TagsBean tagBean = GsonTools.changeGsonToBean(result, TagsBean.class);
        if (tagBean.getReturnCode() == 1) {
            if (tagBean.getResult() != null) {
                if (!tagBean.getResult().isEmpty()) {
                    adapter.setTagList(tagBean.getResult());
                }
            }
        }
    }

    /**
     * Shows the price sort when any grade entry matches the current game and IsPub is neither 2
     * nor 6, and hides it otherwise. A return code other than 1 falls back to the locally stored
     * power level.
     */
    private void handelUserLevelResult(String result) {
        UserGrade userGrade = GsonTools.changeGsonToBean(result, UserGrade.class);
        if (userGrade.getReturnCode() == 1) {
            if (userGrade.getResult() != null && userGrade.getResult().size() > 0) {
                boolean isContent = false;
                for (int i = 0; i < userGrade.getResult().size(); i++) {
                    UserGrade.ResultBean bean = userGrade.getResult().get(i);
                    if (homeParams.GameID.equals(bean.getGameID() + "")
                            && homeParams.IsPub != 2 && homeParams.IsPub != 6) {
                        filterBarView.rl_Price_Desc.setVisibility(View.VISIBLE);
                        isContent = true;
                    }
                }
                if (!isContent) {
                    filterBarView.rl_Price_Desc.setVisibility(View.GONE);
                }
            } else {
                filterBarView.rl_Price_Desc.setVisibility(View.GONE);
            }
        } else {
            accordingUserLv();
        }
    }

    /**
     * 未被抢
     *
     * @param result
     */
    public void handleOrderNoRobbedResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A LOGIN_OUT result clears stored user data, resets all filters and reloads the list.
            if (jsonObject.has("Result") && jsonObject.getString("Result").equals(String.valueOf(CommonCode.LOGIN_OUT))) {//用户信息为空
                SPHelper.clearSp(MyApplication.getInstance());
                homeParams.ResetAllParam();
                RefreshList();
                return;
            }
            // optInt yields 0 when RecordCount is missing, so such a reply is treated as an empty
            // result.
            homeParams.RecordCount = jsonObject.optInt("RecordCount");//列表数量
            if (homeParams.RecordCount == 0) {
                // homeParams.list must be non-null here, since it is cleared without a check.
                homeParams.list.clear();
                adapter.notifyDataSetChanged();
            } else {
                OrderListBean orderListBean = GsonTools.changeGsonToBean(result, OrderListBean.class);
                setHomeAdapterList(orderListBean);
            }
            setEmpty();
        } catch (JSONException e) {
            LogUtil.e("Error occurred while parsing JSON: " + e.getMessage());
        }

    }

    /**
     * Ends the pull-to-refresh and picks the footer text. On the last page, or with an empty list,
     * the designated-orders view (IsPub 2) or the followed view (Follow "1") gets an empty-state
     * message when RecordCount is 0 and "没有更多订单" otherwise; every other view gets "没有更多订单". While
     * more pages remain, the footer is hidden.
     */
    public void setEmpty() {
        smartRefreshLayout.finishRefresh();
        if (homeParams.RecordCount == 0 || homeParams.PageIndex * homeParams.PageSize >= homeParams.RecordCount || homeParams.list.size() == 0) {//已经是最后一页了
            if (homeParams.IsPub == 2 || homeParams.Follow.equals("1")) {//暂无接单
                tv_empty.setVisibility(View.VISIBLE);
                if (homeParams.RecordCount == 0) {
                    setTv_empty();
                } else {
                    setTxtEmpty("没有更多订单", "");
                }

            } else {//没有更多订单
                setTxtEmpty("没有更多订单", "");
            }
        } else {
            if (homeParams.list != null && homeParams.list.size() == 0) {
                if (homeParams.IsPub == 2 || homeParams.Follow.equals("1")) {//暂无接单
                    setTv_empty();
                }
            } else tv_empty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }


    /***
     * 不同类型的list显示
     */
    public void setTv_empty() {
        tv_empty.setVisibility(View.VISIBLE);
        if (homeParams.IsPub == 1 || homeParams.OrderType == 1) {//“没有更多订单
            setTxtEmpty("没有更多订单", "");
        } else if (homeParams.IsPub == 3 || homeParams.IsPub == 4) {//抢光了切换到公共频道请查看
            // GameID "100" gets the "preferred orders are all taken" wording; other games are told
            // the preferred channel is not open.
            if (homeParams.GameID.equals("100")) {
                setTxtEmpty(homeParams.GameName + "优选订单已经被抢光啦\n更多订单请进入公共频道", "公共频道");
            } else {
                setTxtEmpty(homeParams.GameName + "暂未开放优选频道\n更多订单请进入公共频道", "公共频道");
            }
        } else if (homeParams.IsPub == 2) {//暂未指定给您接手的订单
            if (homeParams.RecordCount == 0)
                setTxtEmpty("没有指定接手的订单\n邀请老板下单", "邀请老板下单");
        }
    }

    /**
     * The second argument is the text passed with "#72A5FF" to Util.setTextColor; an empty value
     * skips it. "没有更多订单" gets equal padding on all sides, and other messages use padingTop above.
     */
    public void setTxtEmpty(String text, String color) {
        tv_empty.setVisibility(View.VISIBLE);
        tv_empty.setText(text);
        if (!TextUtils.isEmpty(color)) Util.setTextColor(tv_empty, color, "#72A5FF");
        if (text.equals("没有更多订单"))
            tv_empty.setPadding(homeParams.emptyPdpx, homeParams.emptyPdpx, homeParams.emptyPdpx, homeParams.emptyPdpx);
        else
            tv_empty.setPadding(homeParams.emptyPdpx, homeParams.padingTop, homeParams.emptyPdpx, homeParams.emptyPdpx);

    }

    /**
     * Shows the stored online count in the refresh header, with 565689 when none is stored, then
     * runs the first full list refresh; it is called once zone data is ready.
     */
    public void UserOnline() {
        homeParams.OnlineCount = SPHelper.getFixedInt(this, "YesterDayAcceptCount", 565689);
        refreshHeader.setSecendLineTxt("在线 " + (int) (homeParams.OnlineCount * homeParams.OnlineRate) + "人");
        RefreshList();

    }

    /**
     * 获取列表网络数据
     */
    private void LevelOrderList() {
        // Builds the request from the current HomeParams in the fixed order
        // HttpMapUtils.LevelOrderList expects. The "未被抢" tag is what makes processResponse pass
        // the reply to handleOrderNoRobbedResult.
        String acceptLevel = getAcceptLevel();
        LinkedHashMap<String, String> params = HttpMapUtils.getInstance()
                .LevelOrderList(
                        homeParams.PageIndex,
                        homeParams.PageSize,
                        homeParams.IsPub, homeParams.GameID, homeParams.ZoneID,
                        homeParams.ServerID, homeParams.SearchStr, homeParams.Sort_Str,
                        homeParams.Price_Str, homeParams.PubCancel, homeParams.SettleHour,
                        homeParams.FilterType, homeParams.PGType,
                        homeParams.Follow, homeParams.STier, homeParams.ETier, homeParams.levelType,
                        homeParams.score1, homeParams.score2, acceptLevel, "" + homeParams.OrderType,
                        "" + homeParams.PubRecommend, homeParams.ShowNoEnsure,
                        homeParams.StandardOrder);
        NewObservable
                .getInstance()
                .GetHttp_Dong(this, compositeDisposable, params,
                        ObsResultBean.build()
                                .setAction(Constants.Action_LevelOrderList)
                                .setTag("未被抢"));
    }


    /**
     * 获取订单详情
     */
    private void getLevelOrderDetail(String SerialNo, int Editable) {
        // The order's serial number and the Editable flag are sent; the reply is handled by
        // handleLevelOrderDetailResult.
        NewObservable
                .getInstance()
                .GetHttp_Dong(this, compositeDisposable,
                        HttpMapUtils
                                .getInstance()
                                .LevelOrderDetail(
                                        SerialNo,
                                        Editable
                                )
                        , ObsResultBean
                                .build()
                                .setAction(Constants.Action_LevelOrderDetail));

    }

    /**
     * Fetches hot words for the current game; a non-empty reply is shown through addHotWord.
     */
    private void HotSearchWord() {
        NewObservable
                .getInstance()
                .GetHttp_Other(this, compositeDisposable,
                        HttpMapUtils
                                .getInstance()
                                .HotSearchWord1(homeParams.GameID)
                        , ObsResultBean
                                .build()
                                .setAction("share/HotSearchWord1"));
    }

    /**
     * Fetches the user's grades; handelUserLevelResult uses them to show or hide the price sort.
     */
    private void GetUserLevel() {
        NewObservable
                .getInstance()
                .GetHttp_Other(this, compositeDisposable,
                        HttpMapUtils
                                .getInstance()
                                .UserLevel()
                        , ObsResultBean
                                .build()
                                .setAction("revision/UserLevel"));
    }

    private void ActivityTag() {
        NewObservable
                .getInstance()
                .GetHttp_Other(this, compositeDisposable,
                        HttpMapUtils
                                .getInstance()
                                .ActivityTag()
                        , ObsResultBean
                                .build()
                                .setAction("activity/ActivityTag"));
    }

    /**
     * 根据用户等级显示和隐藏代理收益价
     */
    private void accordingUserLv() {

        // Power levels "2" and "3" show the price sort; any other value, including null, hides it.
        String powerLevel =  Util.getUserInfoList().getPowerLevel();
        if ("2".equals(powerLevel) || "3".equals(powerLevel)) {
            filterBarView.rl_Price_Desc.setVisibility(View.VISIBLE);
        } else {
            filterBarView.rl_Price_Desc.setVisibility(View.GONE);
        }
    }

    /**
     * Only a "screenComplete" notice from NewHomeScreenAc is handled. It copies the chosen filters
     * into homeParams, marks the filter tab as applied and reloads the list.
     */
    public void handleEventBusNotice(EventBusTransfer transfer) {
        String noticePage = transfer.getTAG();
        String tag = transfer.getEntity().getNoticeTag();
        switch (noticePage) {
            case "NewHomeScreenAc":
                switch (tag) {
                    case "screenComplete":
                        ScreenTransferEntity transferEntity = transfer.getEntity().getTransferEntity();
                        homeParams.FilterType = transferEntity.getFilterType();// 1-仅看可接手的 0-查看全部
                        homeParams.checkHeros = new ArrayList<>();
                        homeParams.checkHeros.addAll(transferEntity.getCheckHeroValues());
                        // The search keyword is replaced by the selected heroes' text, so any
                        // typed keyword is overwritten.
                        homeParams.SearchStr = transferEntity.getCheckHeroValueStr();
                        homeParams.STier = transferEntity.getSTier();
                        homeParams.ETier = transferEntity.getETier();
                        // PubCancel and SettleHour come back as strings and must be numeric, or
                        // parseInt throws.
                        homeParams.PubCancel = Integer.parseInt(transferEntity.getPubCancel());
                        homeParams.SettleHour = Integer.parseInt(transferEntity.getSettleHour());
                        homeParams.Price_Str = transferEntity.getPrice_Str();
                        homeParams.Screen = "已筛选";
                        // A levelType2 of 0 is stored as an empty string, the same value
                        // toNewScreenAc turns back into 0.
                        homeParams.levelType = transferEntity.getLevelType2() != 0 ? transferEntity.getLevelType2() + "" : "";
                        homeParams.levelTypeValue = transferEntity.getLevelTypeValue();
                        homeParams.score1 = transferEntity.getScore1();
                        homeParams.score2 = transferEntity.getScore2();
                        filterBarView.setLableState();
                        filterBarView.setTabText(4);
                        RefreshList();
                        break;
                }
                break;
        }
    }

    @Override
    public void error(ObsResultBean obsResultBean) {
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        // Every request made with this screen as listener ends here, whatever its action.
        processResponse(obsResultBean);
    }

    /**
     * Routes a reply by the action string its request set, so each case label must match that
     * string exactly. Actions with no case are ignored, and any parse error is logged and
     * swallowed.
     */
    public void processResponse(ObsResultBean obsResultBean) {
        try {
            String action = obsResultBean.getAction();
            String result = obsResultBean.getResult();
            switch (action) {
                case "LevelOrderList":
                    Util.dismissLoading();
                    // Only list replies tagged "未被抢" refresh the list; other list replies only
                    // close the loading indicator.
                    if (obsResultBean.getTag().equals("未被抢")) {
                        handleOrderNoRobbedResult(result);
                    }
                    break;
                case "LevelOrderDetail":
                    handleLevelOrderDetailResult(obsResultBean);
                    break;
                case "revision/UserLevel":
                    handelUserLevelResult(result);
                    break;
                case "share/HotSearchWord1":
                    HotSearchWord hotSearchWord = GsonTools.changeGsonToBean(result, HotSearchWord.class);
                    if (hotSearchWord.getReturnCode() == 1) {
                        if (hotSearchWord.getResult() != null) {
                            if (!hotSearchWord.getResult().isEmpty()) {
                                addHotWord(hotSearchWord.getResult());
                            }
                        }
                    }
                    break;
                case "activity/ActivityTag":
                    handelActivityTag(result);
                    break;
                case "UserOnline":
                    handleUserOnlineResult(result);
                    break;
                case "revision/GameHeroes":
                    handleGameHeroesResult(obsResultBean);
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("Error occurred while processing result: " + e.getMessage());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps SearchStr equal to the trimmed input on every edit, and swaps the search icon for the
     * clear button while there is text.
     */
    @Override
    public void afterTextChanged(Editable s) {

        int length = et_search.getText().length();
        ll_delete.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        img_search.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
        homeParams.SearchStr = et_search.getText().toString().trim();
    }

    /**
     * Parses the cached zone and server list JSON from preferences inside an Observable, then on
     * the result sets up the filter bar, area and platform defaults, and sends the tag, hot-word
     * and first list requests. Every filter bar call in this screen depends on this having
     * finished.
     */
    public void analysisZoneServerLists() {
        BaseObserverHelper.getInstance()
                .toSubscribe(Observable.create(new ObservableOnSubscribe<List<GameZoneServerListBean>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<GameZoneServerListBean>> emitter) throws Exception {
                                List<GameZoneServerListBean> gameZoneServerListBeans = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(),
                                        CommonCode.T_GameZoneServerLists, ""), GameZoneServerListBean.class);
                                emitter.onNext(gameZoneServerListBeans);
                                emitter.onComplete();
                            }
                        })
                , new ProgressSubscriber<>(new SubscriberOnNextListener<List<GameZoneServerListBean>>() {
                    @Override
                    public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {
                        homeParams.gameZoneServerList = gameZoneServerListBeans;
                        initFiltBarView();
                        filterBarView.InitiList(homeParams.gameZoneServerList);//初始化筛选
                        // IsPub 为 6 或非手游时 PGType 为 0，否则为 1
                        homeParams.PGType = homeParams.IsPub != 6 && homeParams.isMoblieGame ? 1 : 0;
                        // PGType 0 is shown as all servers and 1 as Android; it is set only to 0
                        // or 1 just above.
                        homeParams.Area = homeParams.PGType == 0 ? "全部区服" : homeParams.PGType == 1 ? "安卓" : "苹果";
                        filterBarView.setMorenArea();//筛选数据设置
                        ActivityTag();
                        HotSearchWord();
                        UserOnline();
                    }
                }, HomeSearchActivity.this), HomeSearchActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // refreshHeader is created in initHomeRcy during creation, so it is set by the time this
        // runs; the unregister matches the register in oncreatview.
        refreshHeader.destroyGifDrawable();
        EventBus.getDefault().unregister(this);
    }

}
