/*
 * Shows a paged list of orders for one game, fetched from the
 * "doubleRoomTwo/GetOrganizeLevelOrderList" endpoint, and opens an order's details when a
 * signed-in user taps it. initView reads the game, segment and zone extras and sets up the refresh
 * layout, the filter bar and the list. It then loads the cached zone/server list off the main
 * thread, and returndata finishes the filter bar and makes the first request. getGameList turns
 * the filter values in homeParams and the page counters into a key/value POST, and newGetHttp
 * either replaces or extends orderList depending on PageIndex. Filter bar callbacks and the
 * EventBus reply from NewHomeScreenAc update homeParams and reload page 1. Hero data requested
 * through NewObservable returns through complete and processResponse and then opens the screening
 * activity.
 */
package io.dcloud.H514D19D6.activity.doublerow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.doublerow.adapter.DoubleRecommendOrderListAdapter;
import io.dcloud.H514D19D6.activity.doublerow.entity.DoubleRecommendModel;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserAcceptLevelBean;
import io.dcloud.H514D19D6.fragment.entity.FilterBarTriggerEntity;
import io.dcloud.H514D19D6.fragment.homeorder.presenters.HomeParams;
import io.dcloud.H514D19D6.fragment.homeorder.screen.Entity.ScreenTransferEntity;
import io.dcloud.H514D19D6.fragment.homeorder.screen.NewHomeScreenAc;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.base.BaseObserverHelper;
import io.dcloud.H514D19D6.http.base.ProgressSubscriber;
import io.dcloud.H514D19D6.http.base.SubscriberOnNextListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.FilterBarView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Acts as the refresh layout's delegate, so pull-down and pull-up drive paging. It is also the
 * result listener for NewObservable requests made with this as listener, which arrive in complete
 * or error.
 */
@ContentView(R.layout.ac_double_recommend_list)
public class DoubleRecommendListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, NewResultListener<ObsResultBean> {

    /**
     * Receives homeParams in initView and its click listener in initFiltBarView, and its labels
     * are refreshed after a screening result.
     */
    @ViewInject(R.id.filter_bar_mask)
    public FilterBarView filterBarViewMask;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Created in initHomeParameters; each successful response hands it orderList and state through
     * setLists.
     */
    private DoubleRecommendOrderListAdapter adapter;
    /**
     * Footer text found in initFootView, so it is null until initHomeParameters has run; load-more
     * uses it to show the end-of-list message.
     */
    private TextView tv_empty;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.iv_back)
    ImageView iv_back;
    private BGANormalRefreshViewHolder refreshViewHolder;


    private String Ids = "";
    /**
     * Passed to the adapter with every list, and checked by toOrderDeatilsAc for the tapped
     * position to decide the "Already" extra.
     */
    private State state = new State<>();
    private List<Integer> BeoverdueS = new ArrayList<>();
    /**
     * Total record count from the last successful response; while it is 0, load-more stops at
     * once.
     */
    private int RecordCount = 0;

    /**
     * Comes from HomeParams.getInstance() and holds every filter value that getGameList sends and
     * that the screening flow reads and writes.
     */
    private HomeParams homeParams;

    private String gameid = "";
    /**
     * After initView normalizes it, this comma-separated text is sent as the Segment parameter.
     */
    private String modifySegment = "";
    private String modifyZoneserverid = "";

    /**
     * Forwards every filter bar event to handleFilterBarClick; it is attached in initFiltBarView.
     */
    FilterBarView.FilterBarListener filterBarListener = (FilterBarView.FilterBarListener<FilterBarTriggerEntity>) entity -> handleFilterBarClick(entity);

    /**
     * A user id of 0 counts as not signed in, so the login screen opens instead of the detail
     * request; otherwise details are requested with client type 2.
     */
    private MyClickListener<DoubleRecommendModel.ResultDTO> clickListener = new MyClickListener<DoubleRecommendModel.ResultDTO>() {
        @Override
        public void onClick(DoubleRecommendModel.ResultDTO model, int position) {
            // 检查用户是否已经登录
            if (Util.getUserId() == 0) {
                // 如果没有登录,则跳转到登录页面
                startActivity(new Intent(DoubleRecommendListActivity.this, LoginActivity.class)
                        .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ActionAc));
                return;
            }
            // 如果已经登录,则跳转到订单详情页面
            getLevelOrderDetail(model.getSerialNo(), 2, position);
        }


    };
    /**
     * Position of the most recently tapped order, saved before the detail request so
     * toOrderDeatilsAc can look it up in state.
     */
    private int index = 0;
    /**
     * Replaced by the server's list on page 1 and extended on later pages.
     */
    private List<DoubleRecommendModel.ResultDTO> orderList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be registered for the two @Subscriber methods below to receive anything; onDestroy
        // unregisters it.
        org.simple.eventbus.EventBus.getDefault().register(this);

        // Any extra may be missing and so null; the Objects.equals checks further down accept
        // null.
        gameid = getIntent().getStringExtra("gameid");
        modifySegment = getIntent().getStringExtra("modifySegment");
        modifyZoneserverid = getIntent().getStringExtra("modifyZoneserverid");
        // Null or empty becomes "0"; otherwise slashes become commas and one trailing comma is
        // removed, so "3/5/" becomes "3,5," and then "3,5".
        if (TextUtils.isEmpty(modifySegment)) {
            modifySegment = "0";
        } else {
            modifySegment = modifySegment.replace("/", ",");
        }
        if (modifySegment.endsWith(",")) {
            modifySegment = modifySegment.substring(0, modifySegment.length() - 1);
        }


        iv_back.setOnClickListener(v -> onBackPressed());
        // 设置下拉刷新以及上拉加载更多
        // 在这里实例化下拉刷新的样式
        refreshViewHolder = new BGANormalRefreshViewHolder(DoubleRecommendListActivity.this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新时的文本
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");


        // The filter values are reset and GameID is set before the filter bar receives homeParams,
        // so the bar starts from clean values for this game.
        homeParams = HomeParams.getInstance().initParams(this).ResetAllParam();
        homeParams.GameID = gameid;
        filterBarViewMask
                .TransferPresenters(homeParams)
                .TransferParams(4)
                .addManager(getAppFragmentManager());

        // The adapter and footer must exist before any response arrives, because newGetHttp and
        // load-more use adapter and tv_empty.
        initHomeParameters();//初始化列表

        // Starts the chain that leads to the first list request, through returndata.
        analysisZoneServerLists();

    }

    /**
     * For game "107", zone extra "1" or "2" fixes ZoneID to 1030 or 1031 before the first request
     * in returndata; any other case leaves ZoneID as reset. It also selects the default sort tab
     * and attaches the filter listener.
     */
    private void initFiltBarView() {
        if (Objects.equals(gameid, "107")) {
            if (Objects.equals(modifyZoneserverid, "1")) {
                homeParams.ZoneID = 1030;
                filterBarViewMask.setDoubleRecommendListView(1);
            } else if (Objects.equals(modifyZoneserverid, "2")) {
                homeParams.ZoneID = 1031;
                filterBarViewMask.setDoubleRecommendListView(2);
            } else {
                filterBarViewMask.setDoubleRecommendListView(0);
            }
        } else {
            filterBarViewMask.setDoubleRecommendListView(0);
        }

        filterBarViewMask.setSortCheck(R.id.tv_moren);
        filterBarViewMask.setFilterBarListener(filterBarListener);
    }

    /**
     * 处理筛选栏点击事件
     *
     * 根据不同的方法名调用不同的方法处理筛选条件
     *
     * @param entity 筛选栏点击事件实体类
     */
    public void handleFilterBarClick(FilterBarTriggerEntity entity) {
        // A null entity, or a null method name (switching on a null String throws), ends up in the
        // catch and is only logged.
        try {
            Log.e("handleFilterBarClick", "triggerEntity:" + entity.toString());
            switch (entity.getMethodName()) {
                // A changed filter restarts from page 1, so the response replaces orderList
                // instead of appending to it.
                case "RefreshList":
                    PageIndex = 1;
                    getdata();
                    break;
                case "GetHeroDatas":
                    // The reply comes back through complete() tagged "revision/GameHeroes", which
                    // is the action processResponse matches.
                    NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().GetHeroDatas(entity.getParma1()), ObsResultBean.build().setAction("revision/GameHeroes"));
                    break;
            }
        } catch (Exception e) {

            LogUtil.e("Error occurred while processing result: " + e.getMessage());
        }
    }

    /**
     * Parses the zone/server list cached in SPHelper, with "" as default, inside an Observable
     * through ProgressSubscriber, and passes the result to returndata in onNext.
     */
    public void analysisZoneServerLists() {
        BaseObserverHelper.getInstance().toSubscribe(Observable.create((ObservableOnSubscribe<List<GameZoneServerListBean>>) emitter -> {
            List<GameZoneServerListBean> list = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, ""), GameZoneServerListBean.class);
            emitter.onNext(list);
            emitter.onComplete();
        }), new ProgressSubscriber<>(new SubscriberOnNextListener<List<GameZoneServerListBean>>() {
            @Override
            public void onNext(List<GameZoneServerListBean> list) {
                returndata(list);
            }
        }, this), this);
    }

    /**
     * Sets the filter bar's zone view for this game and zone extra, loads the zone list into the
     * bar when there is one, attaches the bar's listener and then requests page 1.
     */
    public void returndata(List<GameZoneServerListBean> list) {
        if (Objects.equals(gameid, "107")) {
            if (Objects.equals(modifyZoneserverid, "1")) {
                filterBarViewMask.setDoubleRecommendListView(1);
            } else if (Objects.equals(modifyZoneserverid, "2")) {
                filterBarViewMask.setDoubleRecommendListView(1);
            } else {
                filterBarViewMask.setDristViewinitialStart(0);
            }
        } else {
            filterBarViewMask.setDristViewinitialStart(0);
        }
        // With a null or empty list, homeParams.gameZoneServerList stays as it was and the bar
        // gets no list, but the first request still runs.
        if (list != null && list.size() > 0) {
            homeParams.gameZoneServerList = list;
            filterBarViewMask.InitiList(homeParams.gameZoneServerList);
        }
        initFiltBarView();
        getdata();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHomeParameters() {

        // The adapter reports taps through clickListener, which it receives as its pay click.
        adapter = new DoubleRecommendOrderListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setPayClick(clickListener);

        initFootView();
    }

    private void initFootView() {
        // The footer is inflated without a parent, so its layout params are set here, with a 48dp
        // bottom margin converted to pixels.
        View view = View.inflate(this, R.layout.layout_foot, null);
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, Util.dip2px(this, 48));
        view.setLayoutParams(params);
        adapter.addfooter(view);
    }

    /**
     * Sent as PageSize and used by the load-more check to decide whether more pages exist.
     */
    private int PageSize = 50;
    /**
     * A one-based page number: refresh and filter changes set it to 1, load-more adds one, and a
     * failed request takes one back above page 1.
     */
    private int PageIndex = 1;
    private boolean isf = false;

    /**
     * 获取数据的方法，调用getGameList方法获取订单列表
     */
    private void getdata() {
        getGameList();
    }

    /**
     * 主页点击事件处理方法
     *
     * @param view
     */
    @Event({R.id.tv_Freight, R.id.tv_Sorting, R.id.tv_Screen})
    private void mainOnlick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * 获取订单详情的方法
     *
     * @param SerialNo     订单编号
     * @param ClientType   客户端类型
     * @param otderPosition 订单位置
     */
    private void getLevelOrderDetail(String SerialNo, int ClientType, int otderPosition) {
        // Saved first, because the response is handled later in onFinished, which reads it through
        // toOrderDeatilsAc.
        index = otderPosition;
        Util.showDialog(getSupportFragmentManager());
        // onSuccess only stores the body; onError sets hasError; onFinished, which runs after
        // either of them, closes the dialog and acts on the stored body.
        Http.LevelOrderDetail(SerialNo, ClientType, new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result = null;

            // 请求成功的回调方法
            @Override
            public void onSuccess(String json) {
                if (json != null) {
                    result = json;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            // 请求出错的回调方法
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            // 请求结束的回调方法
            @Override
            public void onFinished() {
                mRefreshLayout.endRefreshing();
                Util.dismissLoading();
                if (!hasError) {
                    try {
                        if (result != null) {
                            JSONObject object = new JSONObject(result);
                            // A non-null "Result" field means a status code and no order. The two
                            // login codes send the user to sign in, LOGIN_DATA_Fail and -106 show
                            // the status-changed toast, and LOGIN_DATA_Fails shows the deleted
                            // toast; any other code does nothing. A body without "Result" is taken
                            // as the order itself.
                            if (!object.isNull("Result")) {
                                if (object.getInt("Result") == CommonCode.LOGIN_OUT
                                        || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {    // 用户未登录或登录已过期,请重新登录
                                    Util.ToLogin(DoubleRecommendListActivity.this, object.getInt("Result"));
                                } else if (object.getInt("Result") == CommonCode.LOGIN_DATA_Fail
                                        || object.getInt("Result") == -106) {
                                    ToastUtils.showShort("订单状态已改变！");
                                } else if (object.getInt("Result") == CommonCode.LOGIN_DATA_Fails) {    // 订单已删除或者订单不存在的情况
                                    ToastUtils.showShort("订单已删除！");
                                }
                            } else {
                                toOrderDeatilsAc(result);
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON is only printed, so the tap then does nothing visible.
                        e.printStackTrace();
                    }

                }
            }

            // 请求取消的回调方法
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
        });
    }

    /**
     * Parses the body into OrderDeatilsBean and opens OrderDetails with fixed list extras.
     * "youxuan" is true only when IsGoodOrder is 1, and "Already" is added only when state lists
     * the tapped position.
     */
    private void toOrderDeatilsAc(String result) {
        OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
        Intent intent = new Intent(this, OrderDetails.class);
        intent.putExtra("bean", bean);
        intent.putExtra("type", "dai");
        intent.putExtra("Sort_Str", "");
        intent.putExtra("SourceType", "0");
        intent.putExtra("listtype", "1");
        intent.putExtra("youxuan", bean.getIsGoodOrder() == 1);
        if (state.getBeoverdueS().contains(index)) {
            intent.putExtra("Already", true);
        }
        startActivity(intent);
    }

    /**
     * 获取游戏列表数据
     */
    private void getGameList() {

        // keys and values are parallel: the value for keys[i] must be added as the i-th element,
        // 28 of each, so a new parameter needs both a key and a value at the same position.
        String[] keys = {"UserID", "GameID", "PageIndex", "PageSize", "Version", "ZoneID", "ServerID",
                "Sort_Str", "Price_Str", "PubCancel", "SettleHour", "LevelType", "FilterType", "SameCity",
                "PGType", "Focused", "IP", "Score1", "Score2", "AcceptLevel", "ODM", "OrderType", "PubRecommend",
                "ShowNoEnsure", "BrandID", "SearchStr", "Segment", "TimeStamp"};

        List<String> values = new ArrayList<>();
        // String concatenation turns each field into text, so a null field is sent as "null".
        values.add("" + Util.getUserId());
        values.add("" + homeParams.GameID);
        values.add("" + PageIndex);
        values.add("" + PageSize);
        values.add(Util.getVersionName(MyApplication.getContext()));
        values.add("" + homeParams.ZoneID);
        values.add("" + homeParams.ServerID);
        values.add("" + homeParams.Sort_Str);
        values.add("" + homeParams.Price_Str);
        values.add("" + homeParams.PubCancel);
        values.add("" + homeParams.SettleHour);
        values.add("" + homeParams.levelType);
        values.add("" + homeParams.FilterType);
        // SameCity is always sent empty, as are IP below and BrandID as "0".
        values.add("");
        values.add("" + homeParams.PGType);
        values.add("" + homeParams.Follow);
        values.add("");
        // Empty scores are sent as "0" rather than empty.
        values.add(TextUtils.isEmpty(homeParams.score1) ? "0" : homeParams.score1);
        values.add(TextUtils.isEmpty(homeParams.score2) ? "0" : homeParams.score2);
        values.add("" + getAcceptLevel(homeParams.GameID));
        // ODM carries the UMENG_CHANNEL value from the app's meta-data.
        values.add("" + Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        values.add("" + homeParams.OrderType);
        values.add("" + homeParams.PubRecommend);
        values.add("" + homeParams.ShowNoEnsure);
        values.add(("" + "0"));
        values.add("" + homeParams.SearchStr);
        values.add("" + modifySegment);
        // TimeStamp is the current time in seconds, derived from the current date string.
        values.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        // The reply is handled by the observer built in newGetHttp.
        newGetHttp(1, "doubleRoomTwo/GetOrganizeLevelOrderList", keys, values);
    }

    /**
     * 获取接单级别
     *
     * @param GameID 游戏ID
     * @return 接单级别
     */
    public String getAcceptLevel(String GameID) {
        // Scans every entry and keeps the last one whose GameID, compared as text, matches. If no
        // match has a non-empty level, the user's default level is used. A null bean or an empty
        // list gives "". Example: entries {107:"3"} with GameID "107" give "3", and with "108"
        // give the default.
        String AcceptLevel = "";
        String DefaltAcceptLevel = "";
        UserAcceptLevelBean userAcceptLevelBean = SPHelper.getUserAcceptLevel(this);
        if (userAcceptLevelBean != null) {
            if (userAcceptLevelBean.getAcceptLevelList() != null && userAcceptLevelBean.getAcceptLevelList().size() > 0) {
                for (UserAcceptLevelBean.AcceptLevelListBean _AcceptLevelListBean : userAcceptLevelBean.getAcceptLevelList()) {
                    if (GameID.equals(_AcceptLevelListBean.getGameID() + "")) {
                        AcceptLevel = _AcceptLevelListBean.getAcceptLevel();
                    }
                }
                if (TextUtils.isEmpty(AcceptLevel)) {
                    DefaltAcceptLevel = userAcceptLevelBean.getDefaltAcceptLevel();
                } else {
                    DefaltAcceptLevel = AcceptLevel;
                }
            }
        }
        return DefaltAcceptLevel;
    }

    public void newGetHttp(int type, String module, String[] keys, List<String> values) {

        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so no
        // callback touches views afterwards; the work runs on the io scheduler and the results
        // come back on the main thread.
        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp(module, keys, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)) //配置生命周期
                .subscribeOn(Schedulers.io())// 订阅在io线程
                .observeOn(AndroidSchedulers.mainThread())// 观察订阅在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String string) {
                        // Both refresh states are ended and the dialog closed before parsing, so a
                        // bad body still clears the spinners.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        Util.dismissLoading();
                        if (string != null && !TextUtils.isEmpty(string)) {
                            try {
                                DoubleRecommendModel model = GsonTools.changeGsonToBean(string, DoubleRecommendModel.class);
                                // Only ReturnCode 1 updates the list and RecordCount; any other
                                // code leaves the shown list unchanged. Page 1 takes the
                                // response's list object itself, while later pages append to the
                                // current one.
                                if (model.getReturnCode() == 1) {
                                    RecordCount = model.getRecordCount();
                                    if (PageIndex == 1) {
                                        orderList = model.getResult();
                                    } else {
                                        orderList.addAll(model.getResult());
                                    }
                                    adapter.setLists(orderList, state);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        // Taking back the increment from load-more means the next pull-up asks for
                        // the same page again; page 1 never goes below 1.
                        if (PageIndex > 1) {
                            PageIndex--;
                        }
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void addBeoverdues(int size, List<OrderListBean.LevelOrderListBean> list) {
        for (int i = size; i < list.size(); i++) {
            BeoverdueS.add(i);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        PageIndex = 1;
        isf = false;
        getdata();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The footer text is hidden first and shown again only when the end is reached.
        tv_empty.setVisibility(View.GONE);
        // Stops when nothing has been loaded or the pages fetched so far cover the total. With
        // RecordCount 120 and PageSize 50, pages 1 and 2 give 50 and 100, below 120, so loading
        // continues; page 3 gives 150 and stops. Returning false keeps the layout out of its
        // loading-more state.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("没有更多订单了");
            refreshLayout.endLoadingMore();
            return false;
        } else {
            Util.showDialog(getSupportFragmentManager());
            // 在这里加载更多数据
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PageIndex++;
                    getdata();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Util.dismissLoading();
                            refreshLayout.endLoadingMore();
                        }
                    }, 1000);
                }
            }, 200);
        }
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        processResponse(obsResultBean);
    }


    public void handleGameHeroesResult(ObsResultBean obsResultBean) {
        // Acts only on ReturnCode 1 with a non-null result; the heroes are copied into
        // homeParams.heroList, and a second copy goes to the screening activity.
        AllHeroEntity _AllHeroEntity = GsonTools.changeGsonToBean(obsResultBean.getResult(), AllHeroEntity.class);
        if (_AllHeroEntity.getReturnCode() == 1 && _AllHeroEntity.getResult() != null) {
            homeParams.heroList = new ArrayList<>(_AllHeroEntity.getResult());
            ArrayList<String> raw = new ArrayList<>(homeParams.heroList);
            toNewScreenAc(raw);
        }
    }

    public void toNewScreenAc(ArrayList<String> raw) {
        // Passes the current filter values to the screening page. GameID defaults to 107 when
        // empty, and an empty levelType becomes 0. A non-numeric levelType or GameID throws
        // NumberFormatException, which processResponse's catch logs. The page notice equals the
        // tag of notice(EventBusTransfer).
        ScreenTransferEntity screenTransferEntity = new ScreenTransferEntity.Builder()
                .setCheckHeroValues((homeParams.checkHeros != null && homeParams.checkHeros.size() > 0) ? homeParams.checkHeros : new ArrayList<>())
                .setHeroList(raw)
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
                .setFilterType(0)
                .setisclosetype(true)
                .setPageNotice("DoubleRecommendListActivity")
                .build();
        LogUtil.e("筛选=" + screenTransferEntity.toString());
        Intent intent1 = new Intent(this, NewHomeScreenAc.class);
        intent1.putExtra("screenTransferEntity", screenTransferEntity);
        startActivity(intent1);
    }

    /**
     * 事件总线,用于接收指定标签的通知。
     */
    @Subscriber(tag = "DoubleRecommendListActivity")
    private void notice(EventBusTransfer mc) {
        handleEventBusNotice(mc);
    }

    /**
     * Any String posted with this tag closes the activity, whatever its content.
     */
    @Subscriber(tag = "DoubleRecommendListActivity_close")
    private void notice(String close) {
        finish();
    }

    public void handleEventBusNotice(EventBusTransfer mc) {
        // Only the "screenComplete" notice from "NewHomeScreenAc" has an effect; any other tag
        // pair is ignored.
        String tag = mc.getTAG();
        String noticeTag = mc.getEntity().getNoticeTag();
        switch (tag) {
            case "NewHomeScreenAc":
                switch (noticeTag) {
                    case "screenComplete":
                        ScreenTransferEntity transferEntity = mc.getEntity().getTransferEntity();
                        // Copies the chosen filters into homeParams, including a fresh list of
                        // checked heroes, refreshes the bar labels and reloads from page 1.
                        // PubCancel and SettleHour must be numeric strings for parseInt.
                        homeParams.FilterType = transferEntity.getFilterType();
                        homeParams.checkHeros = new ArrayList<>();
                        homeParams.checkHeros.addAll(transferEntity.getCheckHeroValues());
                        homeParams.SearchStr = transferEntity.getCheckHeroValueStr();
                        homeParams.STier = transferEntity.getSTier();
                        homeParams.ETier = transferEntity.getETier();
                        homeParams.PubCancel = Integer.parseInt(transferEntity.getPubCancel());
                        homeParams.SettleHour = Integer.parseInt(transferEntity.getSettleHour());
                        homeParams.Price_Str = transferEntity.getPrice_Str();
                        homeParams.Screen = "已筛选";
                        // A level type of 0 is stored as "" so that getGameList and toNewScreenAc
                        // treat it as unset.
                        homeParams.levelType = transferEntity.getLevelType2() != 0 ? "" + transferEntity.getLevelType2() : "";
                        homeParams.levelTypeValue = transferEntity.getLevelTypeValue();
                        homeParams.score1 = transferEntity.getScore1();
                        homeParams.score2 = transferEntity.getScore2();
                        filterBarViewMask.setLableState();
                        filterBarViewMask.setTabText(4);
                        PageIndex = 1;
                        getdata();
                        break;
                }
                break;
        }
    }

    /**
     * 处理ObsResultBean的查询结果
     *
     * @param obsResultBean ObsResultBean对象
     */
    public void processResponse(ObsResultBean obsResultBean) {
        try {
            // Maps the action text to an index and then dispatches on that index; only
            // "revision/GameHeroes" is handled. A null action throws inside the try and is only
            // logged.
            String action = obsResultBean.getAction();
            String result = obsResultBean.getResult();
            int actionIndex = -1;
            switch (action) {
                case "revision/GameHeroes":
                    actionIndex = 0;
                    break;
            }

            switch (actionIndex) {
                case 0:
                    handleGameHeroesResult(obsResultBean);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {

            LogUtil.e("Error occurred while processing result: " + e.getMessage());
        }
    }

    /**
     * 错误回调
     *
     * @param obsResultBean 错误信息实体类
     */
    @Override
    public void error(ObsResultBean obsResultBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this activity stops receiving posts once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
