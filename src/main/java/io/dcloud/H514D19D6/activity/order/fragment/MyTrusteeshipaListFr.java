/*
 * Shows the order list for the user id from Util.getUserId, paged from the
 * escrowBilling/GetTGOrderListNew endpoint, with pull-to-refresh, load-more, a game dropdown and
 * five status tabs. initView builds the header, footer and adapters, then parses the cached
 * game-zone-server JSON and keeps only the games listed in otherGameList for the dropdown. Each
 * filter change sets GameID or Status and calls Refresh, which resets PageIndex to 1 and sends
 * GetTGOrderList through GetHttp. The response replaces the list on page 1 or appends to it on
 * later pages and stores the total in RecordCount, and setNOMORE then picks the footer text.
 * PageIndex, RecordCount, the filter strings and the ShowGameWindow flag are shared by all these
 * paths, so any handler that changes a filter must also reset paging.
 */
package io.dcloud.H514D19D6.activity.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.app.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.adapter.MyTrusteeshipaListAdapter;
import io.dcloud.H514D19D6.activity.order.entity.TrusteeshipaListBean;
import io.dcloud.H514D19D6.activity.trusteeship.MyTrusteeshipaOrderDetails;
import io.dcloud.H514D19D6.adapter.ScreenGameAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.wight.MingRecyclerView;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 托管 订单列表
 *
 */
@ContentView(R.layout.actiivty_mytrusteeshipa_list)
public class MyTrusteeshipaListFr extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Every cached game entry, parsed from SharedPreferences in getGameZoneServerList;
     * getGameNameList filters it into gameList.
     */
    public List<GameZoneServerListBean> gameZoneServerList;

    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    MingRecyclerView recyclerView;
    @ViewInject(R.id.ll_screen)
    RelativeLayout ll_screen;
    @ViewInject(R.id.screen_recyclerView)
    RecyclerView screen_recyclerView;

    @ViewInject(R.id.mask1)
    View mask1;
    @ViewInject(R.id.ll_screen_add)
    LinearLayout add;
    @ViewInject(R.id.order_tv1)
    TextView tv1;
    @ViewInject(R.id.order_tv2)
    TextView tv2;
    @ViewInject(R.id.order_tv3)
    TextView tv3;
    @ViewInject(R.id.order_tv4)
    TextView tv4;
    @ViewInject(R.id.order_tv5)
    TextView tv5;

    private List<GameZoneServerListBean> gameList;
    /**
     * Game IDs allowed into the filter dropdown; a cache entry is kept only if its GameID is in
     * this array, and the dropdown follows the cache's order, not this array's.
     */
    private Integer[] otherGameList;
    private MyTrusteeshipaListAdapter adapter;
    private View headView;
    private TextView headTXT;
    private TextView tv_empty;
    /**
     * Selected dropdown row, held as a string position shared with ScreenGameAdapter; "-1" marks
     * the all-games header row, and the header click sets it back to "-1".
     */
    private State screenState;
    private ScreenGameAdapter screenGameAdapter;

    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * Orders shown by adapter; the server's page-1 result replaces it and later pages are appended
     * to it.
     */
    private List<TrusteeshipaListBean.ResultBean> list;

    /**
     * 1-based page number sent to the server; load-more raises it, and every failure path lowers
     * it again when it is above 1.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    /**
     * Total order count from the last successful response's Message; zero means nothing has loaded
     * yet or there is no data, and either way load-more is refused.
     */
    private int RecordCount = 0;
    /**
     * Footer text padding in pixels: 15dp on each side, and for the empty-list message a top
     * padding of a quarter of the screen height.
     */
    private int emptyPdpx = 0;
    private int padingTop = 0;

    private String Title = "";
    /**
     * Sent as the GameId and Status request fields; the header click clears both to empty strings,
     * and ChangeTab clears only Status.
     */
    private String GameID = "";
    String Status = "";

    /**
     * True while the game dropdown is treated as open; ShowGameWindow() flips it, and callers set
     * it to true first to force a close.
     */
    private boolean ShowGameWindow = false;

    /**
     * Labels for tv1 to tv5 in order; tv1's text is later replaced by the chosen game's name.
     */
    private String[] RIGHT_SCREENLABLE_LIST = {"全部游戏", "正在代练", "撤销中", "已结算", "已撤销"};
    @Override
    protected void initView(Bundle savedInstanceState) {
        otherGameList = new Integer[]{100, 107, 121, 124, 136, 138, 133, 101, 110};
        gameList = new ArrayList<>();
        list = new ArrayList<>();

        emptyPdpx = Util.dip2px(getActivity(), 15.0F);
        padingTop = getResources().getDisplayMetrics().heightPixels / 4;

        // The extra filter row is hidden and the fifth tab is shown, so this screen uses all five
        // tabs.
        add.setVisibility(View.GONE);
        tv5.setVisibility(View.VISIBLE);

        mRefreshLayout.setDelegate(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //下拉
        refreshViewHolder.setRefreshTopTex("找代练,就上代练通");

        // The library's own load-more view is turned off; onBGARefreshLayoutBeginLoadingMore shows
        // a loading dialog instead.
        mRefreshLayout.setIsShowLoadingMoreView(false);

        screenState = new State("-1");
        screenGameAdapter = new ScreenGameAdapter();

        adapter = new MyTrusteeshipaListAdapter(getActivity(), 1, getFragmentManager());

        screen_recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.VERTICAL, false));
        screen_recyclerView.setAdapter(screenGameAdapter);

        // The header and footer are attached here, while the callback of getGameZoneServerList
        // installs the adapters in both RecyclerViews.
        initAdapterRelevantView();
        getGameZoneServerList();
    }

    private void getGameNameList() {

        // Keeps cache entries whose GameID is found in otherGameList by List.contains, appending
        // them to gameList without clearing it first, so the dropdown stays free of duplicates
        // only while this runs once per parsed cache.
        List<Integer> oList = Arrays.asList(otherGameList);
        for (GameZoneServerListBean gameServer : gameZoneServerList) {
            if (oList.contains(gameServer.getGameID())) {
                gameList.add(gameServer);
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load: page 1 with no game or status filter.
        Refresh();
    }

    /**
     * Tapping the dropdown's header row clears the game, status and title filters, restores the
     * tv1 label, highlights the first tab, closes the dropdown and reloads page 1.
     */
    private View.OnClickListener headViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            GameID = "";
            tv1.setText("全部游戏");
            screenState.setPostion("-1");
            Status = "";
            Title = "";
            setTabTextColor(0);
            ShowGameWindow = true;
            ShowGameWindow();
            Refresh();
        }
    };

    private void initAdapterRelevantView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_screen_type4, null);
        // The header row is 37dp tall and centred.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(getActivity(), 37.0F));
        layoutParams.gravity = Gravity.CENTER;
        headView.setLayoutParams(layoutParams);
        headTXT = headView.findViewById(R.id.tv_name);
        headView.findViewById(R.id.tv_name).setOnClickListener(headViewListener);
        screenGameAdapter.addHeader(headView);


        //底部
        View footerView = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = footerView.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The footer keeps a 48dp bottom margin.
        layoutParams1.setMargins(0, 0, 0, Util.dip2px(getActivity(), 48.0F));
        footerView.setLayoutParams(layoutParams1);
        adapter.addfooter(footerView);
        // INVISIBLE rather than GONE keeps the footer's space until setNOMORE sets its text and
        // visibility.
        tv_empty.setVisibility(View.INVISIBLE);

        tv_empty.setOnClickListener(v -> {
            // Acts only when the footer shows the empty-list prompt set in setNOMORE, so the
            // no-more-orders text does nothing on tap; it returns to MainActivity with
            // FLAG_ACTIVITY_CLEAR_TOP and posts 0 under the "replaceFr" tag on the EventBus.
            if (tv_empty.getText().toString().contains("立即发布")) {
                //订单为空 跳转首页
                startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                EventBus.getDefault().post(0, "replaceFr");
            }
        });

        //订单详情
        adapter.setPayClick((data, position) -> {
            // Opens the order details screen keyed by the tapped order's serial number, then logs
            // an analytics event.
            startActivity(new Intent(getActivity(), MyTrusteeshipaOrderDetails.class).putExtra("SerialNo", data.getSerialno()));
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_129");
        });
    }

    /**
     * Every filter change ends here, so page 1 is fetched again and the response replaces the list
     * instead of appending to it.
     */
    public void Refresh() {
        PageIndex = 1;
        GetTGOrderList();
    }

    /**
     * Public entry point that highlights the first tab and clears only Status; GameID, Title and
     * tv1's text stay as they were.
     */
    public void ChangeTab() {
        setTabTextColor(0);
        ResetAllParam();
        Refresh();
    }

    private void ResetAllParam() {
        PageIndex = 1;
        Status = "";
    }

    /**
     * Fills the five tabs from RIGHT_SCREENLABLE_LIST and highlights the first; it runs once the
     * game cache has loaded.
     */
    private void setTabText() {
        setTabTextColor(0);
        tv1.setText(RIGHT_SCREENLABLE_LIST[0]);
        tv2.setText(RIGHT_SCREENLABLE_LIST[1]);
        tv3.setText(RIGHT_SCREENLABLE_LIST[2]);
        tv4.setText(RIGHT_SCREENLABLE_LIST[3]);
        tv5.setText(RIGHT_SCREENLABLE_LIST[4]);
    }


    /**
     * xUtils binds clicks on these view ids to this method. Each status tab closes the dropdown,
     * highlights itself, sets its Status code and reloads page 1 while keeping GameID, so a status
     * filter and a game filter combine.
     */
    @Event({R.id.order_tv1, R.id.order_tv2, R.id.order_tv3, R.id.order_tv4, R.id.order_tv5, R.id.mask1})
    private void myOnlick(View view) {

        switch (view.getId()) {

            // Tapping the dim mask closes the dropdown.
            case R.id.mask1:
                ShowGameWindow = true;
                ShowGameWindow();
                break;

            // The first tab only opens or closes the dropdown and does not reload; the list
            // changes once a game or the header row is picked.
            case R.id.order_tv1:
                ShowGameWindow();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_130");
                break;
            case R.id.order_tv2:
                ShowGameWindow = true;
                ShowGameWindow();
                setTabTextColor(1);
                Status = "10";
                Refresh();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_131");
                break;

            case R.id.order_tv3:
                ShowGameWindow = true;
                ShowGameWindow();
                setTabTextColor(2);
                Status = "13";
                Refresh();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_132");
                break;

            case R.id.order_tv4:
                ShowGameWindow = true;
                ShowGameWindow();
                setTabTextColor(3);
                Status = "12";
                Refresh();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_133");
                break;

            case R.id.order_tv5:
                ShowGameWindow = true;
                ShowGameWindow();
                setTabTextColor(4);
                Status = "14";
                Refresh();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_134");
                break;
        }
    }

    /**
     * Toggles the dropdown from the flag, with the mask's visibility as a guard. Example: with the
     * flag false, tapping tv1 sets it true, and since the mask is hidden the panel expands to
     * 250dp and the mask fades in. Tapping tv2 sets the flag true, this call sets it false, and
     * the panel collapses because the mask is shown. Tapping tv3 next runs the same path, but the
     * mask is hidden, so nothing animates and the flag stays false.
     */
    private void ShowGameWindow() {
        if (ShowGameWindow) {
            ShowGameWindow = false;
            if (mask1.isShown()) {
                AnimationUtil.collapse(ll_screen);
                showMask(ShowGameWindow);
            }
        } else {
            ShowGameWindow = true;
            if (!mask1.isShown()) {
                AnimationUtil.expand(ll_screen, Util.dip2px(getActivity(), 250.0f));
                ll_screen.setVisibility(View.VISIBLE);
                showMask(ShowGameWindow);
            }
        }
    }

    /**
     * Index of the highlighted tab, 0 to 4; setTabTextColor greys this tab before highlighting the
     * new one.
     */
    private int current = 0;

    /**
     * Changes at most two tabs per call; an index outside 0 to 4 greys or highlights nothing but
     * is still stored in current.
     */
    private void setTabTextColor(int cs) {
        //置灰
        switch (current) {
            case 0:
                tv1.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_lord));
                break;
            case 1:
                tv2.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_lord));
                break;
            case 2:
                tv3.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_lord));
                break;
            case 3:
                tv4.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_lord));
                break;
            case 4:
                tv5.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_lord));
                break;
        }

        //高亮
        current = cs;
        switch (cs) {
            case 0:
                tv1.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_blue));
                break;
            case 1:
                tv2.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_blue));
                break;
            case 2:
                tv3.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_blue));
                break;
            case 3:
                tv4.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_blue));
                break;
            case 4:
                tv5.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_color_blue));
                break;
        }
    }

    /**
     * Fades the mask in or out and sets its visibility to match; ShowGameWindow reads
     * mask1.isShown() to choose its next step.
     */
    private void showMask(boolean ShowGameWindow) {
        if (ShowGameWindow) {
            mask1.startAnimation(AnimationUtil.appearAniation());
            mask1.setVisibility(View.VISIBLE);
        } else {
            mask1.startAnimation(AnimationUtil.disappearAniation());
            mask1.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {

    }

    private void getGameZoneServerList() {

        // Observable.just reads the cached JSON at once on the calling thread, with "" as the
        // default; only the Gson parsing in map runs on the io scheduler, and bindUntilEvent stops
        // delivery once the fragment is destroyed.
        Observable.just(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerList, ""))
                .map(new Function<String, List<GameZoneServerListBean>>() {
                    @Override
                    public List<GameZoneServerListBean> apply(String s) throws Exception {
                        return GsonTools.fromJsonArray(s, GameZoneServerListBean.class);
                    }
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GameZoneServerListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<GameZoneServerListBean> gameZoneServerListBeans) {
                        // The order RecyclerView gets its layout manager and adapter only here,
                        // after the cache has parsed, and the tab labels are set at the same
                        // moment.
                        gameZoneServerList = gameZoneServerListBeans;

                        //转成游戏名列表
                        getGameNameList();
                        //适配器
                        screenGameAdapter.setLists(gameList, screenState);
                        screenGameAdapter.setOnClick(scrennAdapterClickListener);
                        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapter);

                        setTabText();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a parse failure only this toast appears, and the dropdown is not
                        // given any games.
                        ToastUtils.showShort("获取区服缓存失败 请重新打开app");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 筛选适配器监听
     */
    private MyClickListener<GameZoneServerListBean> scrennAdapterClickListener = new MyClickListener<GameZoneServerListBean>() {
        // Picking a game stores its GameID as a string, shows its name on tv1 and records the row
        // position for the adapter. It also clears Status so every status of that game loads,
        // highlights the first tab, closes the dropdown and reloads page 1.
        @Override
        public void onClick(GameZoneServerListBean data, int pos) {
            GameID = data.getGameID() + "";
            tv1.setText(data.getGameName());
            screenState.setPostion(pos + "");
            Status = "";
            setTabTextColor(0);
            ShowGameWindow = true;
            ShowGameWindow();
            Refresh();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_135");

        }
    };

    /**
     * 订单数据
     */
    private void GetTGOrderList() {

        // Keys and values are matched by position, so the seven entries must keep the same order
        // in both lists; TimeStamp is the current time in seconds.
        String[] urlKey = new String[]{"PageIndex", "PageSize", "UserID", "GameId", "Title", "Status", "TimeStamp"};

        List<String> VaList = new ArrayList<>();
        VaList.add(PageIndex + "");
        VaList.add(PageSize + "");
        VaList.add(Util.getUserId() + "");
        VaList.add(GameID);
        VaList.add(Title);
        VaList.add(Status + "");
        VaList.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp(1, "escrowBilling/GetTGOrderListNew", urlKey, VaList);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads page 1 with the filters currently set.
        Refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Refuses when no total is known or all records are loaded. Example: with RecordCount 45
        // and PageSize 20, page 1 gives 20 < 45 and page 2 is loaded; page 2 gives 40 < 45 and
        // page 3 is loaded; page 3 gives 60 >= 45 and the method returns false.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            refreshLayout.endLoadingMore();
            return false;
        }
        Util.showDialog(getFragmentManager());
        // PageIndex advances before the request is sent and is rolled back if the request
        // fails. The loading dialog and the load-more state are ended after a fixed 1000 ms,
        // whether or not the response has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PageIndex = PageIndex + 1;
                GetTGOrderList();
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
    }

    private void setNOMORE() {
        // Uses the same end-of-data test as load-more. An empty list shows the publish prompt with
        // its link text coloured and the tall top padding, a full list shows the no-more text, and
        // the footer is hidden while pages remain. The refresh header is ended in every case,
        // which is why each response path calls this method.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
            if (list.size() == 0) {
                tv_empty.setText("您还没有发布托管订单哦，立即发布");
                Util.setTextColor(tv_empty, "立即发布", "#72A5FF");
                tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
            } else {
                tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
                tv_empty.setText("没有更多订单了");
            }
        } else {
            tv_empty.setVisibility(View.GONE);
        }
        mRefreshLayout.endRefreshing();
    }

    /**
     * responseType  1:订单列表
     *
     * @param responseType
     * @param url
     * @param urlKey
     * @param VaList
     */
    public void GetHttp(int responseType, String url, String[] urlKey, List<String> VaList) {

        //1.创建被观察对象
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(url, urlKey, VaList)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String JSONMObj) {
                        // An empty response dismisses the loading dialog, steps a load-more page
                        // back and ends the refresh through setNOMORE, then returns.
                        if (JSONMObj == null || TextUtils.isEmpty(JSONMObj)) {
                            Util.dismissLoading();
                            if (PageIndex > 1) {
                                PageIndex = PageIndex - 1;
                            }
                            setNOMORE();
                            return;
                        }
                        try {
                            Util.dismissLoading();
                            TrusteeshipaListBean tb = GsonTools.changeGsonToBean(JSONMObj, TrusteeshipaListBean.class);
                            if (tb.getReturnCode() == 1) {
                                // The total record count arrives as the Message string; a
                                // non-numeric value throws and lands in the catch, which steps the
                                // page back.
                                RecordCount = Integer.parseInt(tb.getMessage());
                                if (RecordCount == 0) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Page 1 replaces list with the server's result and hands it
                                    // to the adapter; later pages append to list and only notify
                                    // the adapter.
                                    if (PageIndex == 1) {
                                        list = tb.getResult();
                                        adapter.setLists(list, null);
                                    } else {
                                        list.addAll(tb.getResult());
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (PageIndex > 1) {
                                PageIndex = PageIndex - 1;
                            }

                            setNOMORE();
                        } catch (Exception e) {
                            LogUtil.e(e.toString());
                            if (PageIndex > 1) {
                                PageIndex = PageIndex - 1;
                            }
                            ToastUtils.showShort("网络异常，请稍后再试");
                            setNOMORE();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request steps a load-more page back and still ends the refresh
                        // through setNOMORE.
                        Util.dismissLoading();
                        if (PageIndex > 1) {
                            PageIndex = PageIndex - 1;
                        }
                        ToastUtils.showShort("网络异常，请稍后再试");
                        setNOMORE();

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
