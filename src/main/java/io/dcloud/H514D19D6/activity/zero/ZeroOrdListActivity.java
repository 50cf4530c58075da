/*
 * Shows a paged list of zero-deposit orders for one game, with a filter bar, pull-to-refresh,
 * load-more, an order detail hand-off, and rating popups shown on leaving the page or after the
 * game list loads. Every request and handler reads and writes the shared HomeParams instance,
 * which holds the game, filters, page indexes, the displayed rows and the sets of clicked and
 * overdue positions. Startup runs in this order: initView resets those params from the intent's
 * "GameID" and "GameName", the zone-data reply reaches onDataComplete, which asks for order counts
 * and the user's games, and the game-list reply starts the first RefreshList. Each NewObservable
 * reply comes back through complete into processResponse, which dispatches on the action string.
 * Filter-screen results arrive as EventBus posts tagged "evenbus_notice_zero".
 */
package io.dcloud.H514D19D6.activity.zero;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseLoadDataActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.history.HomeSearchActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.activity.release.killer_recom.entity.AllHeroEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.GameEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.zero.entity.GameListEntity;
import io.dcloud.H514D19D6.adapter.EvalutateAdapter;
import io.dcloud.H514D19D6.adapter.NewZeroOrderListAdapter;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.adapter.viewholder.EvalutateGameAdapter;
import io.dcloud.H514D19D6.bean.ZeroData;
import io.dcloud.H514D19D6.bean.ZeroOrderData;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.LevelOrderCountGameBean;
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
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.FilterBarView;
import io.dcloud.H514D19D6.view.MyRefreshHeader;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 0元抢单
 */
@ContentView(R.layout.ac_zero_ord_list)
public class  ZeroOrdListActivity extends BaseLoadDataActivity<ZoneData> implements NewResultListener<ObsResultBean> {

    private List<OrderListBean.LevelOrderListBean> list=new ArrayList<OrderListBean.LevelOrderListBean>();
    private NewZeroOrderListAdapter adapter;
    /**
     * Shared parameter holder taken from HomeParams.getInstance(). It carries paging, filters, the
     * row list handed to the adapter and the visited and overdue position sets, so any method here
     * that changes it affects the next request.
     */
    private HomeParams homeParams;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created on the first game click that already has order counts, then reused for later clicks.
     */
    private ReleaseScreenPopup gameReleaseScreenPopup;
    /**
     * Kept as a field so the online-count line can be rewritten after each refresh and its GIF
     * released in onDestroy.
     */
    private MyRefreshHeader refreshHeader;
    @ViewInject(R.id.filter_bar)
    FilterBarView filterBarView;
    /**
     * Footer text view from initFoot. It shows the empty and no-more messages and also serves as a
     * tap-to-reload target.
     */
    private TextView tv_empty;
    /**
     * Set in onDataComplete before GetGameListByUserID is sent, so filterGameList can read it when
     * the game-list reply arrives.
     */
    private ZoneData zoneData;
    @ViewInject(R.id.txt_search_hint)
    TextView txt_search_hint;

    /**
     * Kind of the rating option last tapped in the rating dialog. It starts at -1, so pressing OK
     * before choosing anything sends Kind -1, the same value the close icon sends.
     */
    private int kind=-1;
    /**
     * Sent with both order-list queries, handed to the adapter before each page is shown, and
     * passed to the search screen.
     */
    String ShowNoEnsure="1";
    /**
     * Passed as the last argument of both LevelOrderList query builders.
     */
    int StandardOrder=0;

    /*--------------------初始化-----------------------*/
    private HashMap<String,String> map=new HashMap<>();
    /**
     * Fills map with search-box hint text keyed by game id strings. Two ids may share the same
     * text, and the key "-1" holds the fallback that setDftSearchHint uses for any id without an
     * entry.
     */
    private void initSearchMapHint() {

        map.put("107","钻石-星耀");
        map.put("100","白银-黄金");
        map.put("156","白银-黄金");
        map.put("124","星钻-皇冠");
        map.put("101","1-80级");
        map.put("133","枪圣-枪神");

        map.put("239","钻石-大师");
        map.put("136","大师-王者");


        map.put("110","上忍-超影");
        map.put("121","星耀-车神");
        map.put("138","钻石-大师");
        map.put("190","风神瞳");
        map.put("117","5E对战");
        map.put("119","等级");
        map.put("-1","关键词搜索");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar keeps dark text each time this page comes
        // back to the front.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed to receive the filter screen's "evenbus_notice_zero" posts; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // ResetAllParam clears filters and paging left in the shared singleton before GameID and
        // GameName are taken from the intent. The hint and filter-bar setup below read GameID, so
        // these lines have to run first.
        homeParams =HomeParams.getInstance().initParams(this).ResetAllParam();
        homeParams.GameID=getIntent().getStringExtra("GameID");
        homeParams.GameName= getIntent().getStringExtra("GameName");

        // The map has to be filled before setDftSearchHint looks up the current game's hint in it.
        initSearchMapHint();
        setDftSearchHint();
        initFiltBarView();
        initHomeRcy();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public Observable getObservable() {
        // Zone data for the current game. The base class delivers the parsed ZoneData to
        // onDataComplete.
        return io.dcloud.H514D19D6.http.Observable.getInstance().dealZoneData(homeParams.GameID);
    }


    @Override
    public void complete(ObsResultBean bean) {
        // Replies to every NewObservable call that passes this activity as its listener arrive
        // here.
        processResponse(bean);
    }



    @Override
    public void onDataComplete(ZoneData bean) {
        // Stored first because the game-list reply requested just below filters this zone data.
        // The order-count reply fills OrderCountGame, which handleGameClick needs before it can
        // open the game picker.
        zoneData=bean;
        LevelOrderCountGame();
        GetGameListByUserID();
    }

    @Override
    public void error(ObsResultBean bean) {

    }

    /**
     * Sends every filter-bar event to handleFilterBarClick, which dispatches on the event's method
     * name.
     */
    FilterBarView.FilterBarListener filterBarListener = (FilterBarView.FilterBarListener<FilterBarTriggerEntity>) filterBarTrigger -> handleFilterBarClick(filterBarTrigger);

    /**
     * 初始化ScreenView
     */
    private void initFiltBarView() {

        // Hands homeParams and the fragment manager to the filter bar. showGameView, the default
        // sort tab and the listener are then set on the same view.
        filterBarView.TransferPresenters(homeParams).TransferControl(this, null, adapter).TransferParams(3, -1313542)
                .addManager(getAppFragmentManager());
        filterBarView.showGameView();
        filterBarView.setSortCheck(R.id.tv_moren);
        filterBarView.setFilterBarListener(filterBarListener);
    }

    /**
     * 开始处理，设置适配器，下拉刷新控件
     */
    private void initHomeRcy() {

        // The adapter is created and attached before the refresh listeners, because both listeners
        // end in code that notifies it.
        adapter = new NewZeroOrderListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(refreshHeader = new MyRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh goes through refreshWithDelay, which resets both page indexes before
        // reloading.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshWithDelay());

        // Load-more goes through pullUpLoadMore, which checks the record count before asking for
        // the next page.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> pullUpLoadMore());

        // Row clicks open the order detail through clickListener.
        adapter.setPayClick(clickListener);
        //初始化底部空布局
        initFoot();
    }

    /**
     * 初始化底部空布局
     */
    private void initFoot() {

        // The footer is inflated without a parent, so its layout params are built by hand. The
        // bottom margin of 60 is given in mm and converted to pixels by AutoSizeUtils.
        View view=View.inflate(this, R.layout.layout_foot,null);//将布局加载为view
        tv_empty = view.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0,0,0,
                AutoSizeUtils.mm2px(this,60));
        view.setLayoutParams(layoutParam);
        adapter.addfooter(view);
        // Gives the adapter's state the visited-position and overdue-position collections that
        // clickListener and addBeoverdues fill later.
        homeParams.state.setPostionS(homeParams.postions);
        homeParams.state.setBeoverdueS(homeParams.BeoverdueS);
        tv_empty.setOnClickListener(multiClickListener);//点击重新加载
    }


    /**
     * A footer tap reloads with IsPub 1 and Screen "筛选". When the footer reads "没有更多订单" the tap
     * does nothing, so the end-of-list text can't trigger a reload.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            if (tv_empty.getText().toString().equals("没有更多订单")) return;
            homeParams.IsPub=1;
            homeParams.Screen="筛选";
            RefreshList();
        }
    };

    /**
     * Records the row position in homeParams.postions once, skipping repeats, and redraws so the
     * row can show as visited. It then logs the action and asks for the order detail with kind 2.
     * The position travels with the request as its type, so toOrderDeatilsAc can check it against
     * the overdue set.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean bean, int position) {
            filterBarView.hideMarquee();
            adapter.getHeaderSize();
            if (!homeParams.postions.contains(position)) {
                homeParams.postions.add(Integer.valueOf(position));
                adapter.notifyDataSetChanged();
            }
            UserAction(UAParms.Menu_Order_Process, UAParms.Action_NoDeposit_5);
            getLevelOrderDetail(bean.getSerialNo(), 2, position);
        }
    };

    private MyClickListener<TagsBean.ResultBean> tagClickListener = new MyClickListener<TagsBean.ResultBean>() {
        @Override
        public void onClick(TagsBean.ResultBean bean, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_5");
            startActivity(new Intent(ZeroOrdListActivity.this, BaseWebActivity.class)
                    .putExtra("bean", new WebBean(bean.getContent(), bean.getLinkUrl())).putExtra("type", "tag")
                    .putExtra("SerialNo", list.get(position).getSerialNo()));
        }
    };


    /*--------------------FilterBar-----------------------*/
    /**
     * FilterBar
     *
     * @param entity
     */
    public void handleFilterBarClick(FilterBarTriggerEntity entity) {
        // Dispatches a filter-bar event by its method name and ignores unknown names. An exception
        // thrown by any branch is logged and swallowed, so a failing handler leaves the page as it
        // was.
        try {
            switch (entity.getMethodName()) {
                case "gameClick":
                    handleGameClick();
                    break;
                case "RefreshList":
                    RefreshList();
                    break;
                case "UserAction":
                    UserAction(entity.getParma1(),entity.getParma2());
                    break;
                case "GetHeroDatas":
                    UserAction(UAParms.Menu_Order_Process,UAParms.Action_NoDeposit_3);
                    // Fetches heroes for the game id in parma1. The "revision/GameHeroes" reply
                    // goes to handleGameHeroesResult, which opens the filter screen.
                    NewObservable.getInstance().GetHttp_Other(this,compositeDisposable, HttpMapUtils.getInstance().GetHeroDatas(entity.getParma1()), ObsResultBean.build().setAction("revision/GameHeroes"));
                    break;
                case "SortButtonClick":
                    UserAction(UAParms.Menu_Order_Process,UAParms.Action_NoDeposit_4);
                    break;

                case "RefreshListNoChange":
                    RefreshListNoChange();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("Error occurred while processing result: " + e.getMessage());
        }
    }

    /**
     * 修改游戏Game
     * @param gameName
     * @param gameId
     */
    public void changeGame(String gameName, String gameId) {


        /*保存*/
        SPHelper.saveGame(TextUtils.isEmpty(gameId)?107:Integer.parseInt(gameId),TextUtils.isEmpty(gameId)?"王者荣耀":gameName,1);
        // The save just above stores game 107 and the name "王者荣耀" when gameId is empty. Otherwise
        // it parses the id, so a non-numeric id throws before any of the following state changes
        // happen.
        homeParams.GameName=gameName;
        homeParams.changeGame(gameId);
        filterBarView.tv_game.setText(gameName);
        filterBarView.showRecommendView(false);
        filterBarView.RestTabText();
        filterBarView.InitiList(homeParams.gameZoneServerList);
        // Only game "107" gets the extra default-area setup on the filter bar.
        if(homeParams.GameID.equals("107")){
            filterBarView.setWzMorenArea();
        }

        // Rows are cleared and redrawn before RefreshList so the old game's orders don't stay
        // visible while the new query runs.
        homeParams.list.clear();
        adapter.notifyDataSetChanged();

        RefreshList();

    }

    /**
     * Finds the stored accept level for the current game, and the last matching entry wins. If no
     * entry matches, or the match is empty, the stored default is used. Without a stored bean, or
     * with an empty list, it returns "". For example, the entries [{GameID 107, "3"}] give "3" for
     * GameID "107" and the default for "100".
     */
    private String getAcceptLevel() {
         UserAcceptLevelBean userAcceptLevel= SPHelper.getUserAcceptLevel(this);
        String myAcceptLevel="";
        if(userAcceptLevel!=null&&userAcceptLevel.getAcceptLevelList()!=null
                &&userAcceptLevel.getAcceptLevelList().size()>0){
            String acceptLevel="";
            for(UserAcceptLevelBean.AcceptLevelListBean bean:userAcceptLevel.getAcceptLevelList()){
                if(homeParams.GameID.equals(""+bean.getGameID())){
                    acceptLevel=bean.getAcceptLevel();
                }
            }

            if(TextUtils.isEmpty(acceptLevel)){
                myAcceptLevel=userAcceptLevel.getDefaltAcceptLevel();
            }else {
                myAcceptLevel=acceptLevel;
            }
        }
        return myAcceptLevel;
    }

    /**
     * 设置默认的搜索提示框
     */
    private void setDftSearchHint() {

        // A null or empty entry falls back to the "-1" hint. For example, GameID "156" shows
        // "白银-黄金", while an id missing from the map, or a null GameID (HashMap.get(null) returns
        // null here), shows "关键词搜索".
        if(map.get(homeParams.GameID)!=null&&!TextUtils.isEmpty(map.get(homeParams.GameID))){
            txt_search_hint.setText(map.get(homeParams.GameID));

        }else {
            txt_search_hint.setText(map.get("-1"));

        }
    }

    /**
     * A full reload is blocked only when the user is not senior-level for this game and FilterType
     * is 1 with IsPub 7. Otherwise tabs are reset, old rows and positions are cleared, the
     * price-sort row is decided (hidden for user id 0, else by the UserLevel reply), and
     * UserOnline sends the list query. PageIndex is left as it is; refreshWithDelay sets it to 1
     * before calling.
     */
    public void RefreshList(){

        boolean judgeSeniorLevel = Util.getInstance().judgeSeniorLevel(homeParams.GameID);
        if(judgeSeniorLevel||!(homeParams.FilterType==1&&homeParams.IsPub==7)){
            filterBarView.showSupScreen();
            filterBarView.setTabText(2);
            filterBarView.setTabText(3);
            filterBarView.setTabText(4);

            clearAllTag();
            if(Util.getUserId()!=0){
                GetUserLevel();
            }else {
                filterBarView.rl_Price_Desc.setVisibility(View.GONE);
            }
            UserOnline();
        }else {
            homeParams.list.clear();
            adapter.notifyDataSetChanged();
            // The blocked case empties the list and explains in the footer why no preferred orders
            // are shown.
            tv_empty.setText("您设置了“仅看可接手的”，您还不是高级代练不能接手优选订单哦！");
            tv_empty.setPadding(homeParams.emptyPdpx,homeParams.padingTop,homeParams.emptyPdpx,homeParams.emptyPdpx);
            tv_empty.setVisibility(View.VISIBLE);
            // No request is sent in this branch, so the refresh spinner has to be stopped here.
            smartRefreshLayout.finishRefresh();
        }

    }

    /**
     * Fallback for a UserLevel reply whose ReturnCode isn't 1. The price-sort row is shown only
     * for power level "2" or "3" and hidden for anything else, including null.
     */
    private void accordingUserLv() {
        String powerLevel = Util.getUserInfoList().getPowerLevel();
        if("2".equals(powerLevel)||"3".equals(powerLevel)){
            filterBarView.rl_Price_Desc.setVisibility(View.VISIBLE);
        }else {
            filterBarView.rl_Price_Desc.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads page 1 with the current filters and clears only the visited positions. Tabs, rows
     * and overdue marks are left alone, unlike RefreshList.
     */
    public void RefreshListNoChange() {
        homeParams.postions.clear();
        homeParams.PageIndex = 1;
        LevelOrderList();
    }

    private void refreshWithDelay() {
        // Waits 200 ms, then resets both the main and the taken-orders page index to 1 before the
        // full reload.
        new Handler().postDelayed(() -> {
            homeParams.PageIndex = 1;
            homeParams.AlreadyPagIndex = 1;
            RefreshList();
        }, 200);
    }

    /**
     * Uses the same senior-level gate as RefreshList, and stops the load-more footer when that
     * gate blocks.
     */
    private void pullUpLoadMore() {

        boolean judgeSeniorLevel = Util.getInstance().judgeSeniorLevel(homeParams.GameID);
        if(!judgeSeniorLevel&&homeParams.FilterType==1&&homeParams.IsPub==7){
            smartRefreshLayout.finishLoadMore();
            return;
        }


        // No further page is asked for when there are no records or the loaded pages already cover
        // them. For example, with PageSize 20 and PageIndex 3, a RecordCount of 55 stops here (60
        // ≥ 55), while 61 loads page 4.
        if (homeParams.RecordCount == 0 || homeParams.PageIndex * homeParams.PageSize >= homeParams.RecordCount) {
            handleNoMoreData();
            return;
        }

        Util.showDialog(getSupportFragmentManager());
        incrementPageIndexAndLoadMore();
    }

    /**
     * Stops the load-more footer and sets the footer text for the current channel.
     */
    private void handleNoMoreData() {
        smartRefreshLayout.finishLoadMore();
        setTv_empty();
    }

    /**
     * After 200 ms the page index is raised and the query sent. One second later the loading
     * dialog and load-more footer are closed whether or not the reply has come back.
     * setHomeAdapterList also finishes load-more when the reply arrives.
     */
    private void incrementPageIndexAndLoadMore() {
        new Handler().postDelayed(() -> {
            homeParams.PageIndex++;
            LevelOrderList();

            new Handler().postDelayed(() -> {
                Util.dismissLoading();
                smartRefreshLayout.finishLoadMore();
            }, 1000);
        }, 200);
    }

    //  页面的点击事件
    @Event(value = {R.id.rl_back,R.id.rl_search})
    private void mainOnlick(View v) {

        // Back does not leave at once. selectZeroUserIsEvaluate(1) leaves only when the server
        // says no rating is due, and opens the rating dialog when one is due. On a failed request,
        // an empty reply or a ReturnCode other than 1, the page stays open.
        switch (v.getId()) {
            case R.id.rl_back://返回
                selectZeroUserIsEvaluate(1);
                break;
            case R.id.rl_search:
                filterBarView.hideMarquee();
                // Passes the search type "Zero_SearchHistorybean", the game, the filter type and
                // ShowNoEnsure to the search screen.
                SearchBean searchBean=new SearchBean();
                searchBean.searchType="Zero_SearchHistorybean";
                searchBean.FilterType=homeParams.FilterType;
                searchBean.GameID=homeParams.GameID;
                searchBean.ShowNoEnsure=ShowNoEnsure;
                startActivity(new Intent(this, HomeSearchActivity.class).putExtra("SEARCHZEROBEAN",searchBean));
                break;

        }
    }

    /**
     * Page 1 replaces homeParams.list with the reply's list and hands it to the adapter through
     * setLists. Later pages append to homeParams.list and only notify. Any exception, such as a
     * null order list, is swallowed and the rows stay as they were.
     */
    public void setHomeAdapterList(OrderListBean gsonToBean) {
        try {
            adapter.setShowNoEnsure(ShowNoEnsure);
            if (homeParams.PageIndex==1){
                smartRefreshLayout.finishRefresh();
                homeParams.list = gsonToBean.getLevelOrderList();
                adapter.setLists(homeParams.list,homeParams.state);
            }else{
                smartRefreshLayout.finishLoadMore();
                homeParams.list.addAll(gsonToBean.getLevelOrderList());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }


    /*-----------------------------EventBus事件总线-------------------------*/
    @Subscriber(tag = "evenbus_notice_zero")
    private void notice(EventBusTransfer transfer) {
        // Receives posts with the tag that toNewScreenAc gives the filter screen as its page
        // notice.
        handleEventBusNotice(transfer);
    }

    /**
     * Acts only on TAG "NewHomeScreenAc" with the notice "screenComplete". It copies the filter
     * screen's choices into homeParams and reloads. PubCancel and SettleHour are parsed with
     * parseInt, so a non-numeric value throws out of this method before the reload.
     */
    public void handleEventBusNotice(EventBusTransfer transfer) {

        String TAG = transfer.getTAG();

        String noticeTag = transfer.getEntity().getNoticeTag();
        switch (TAG) {
            case "NewHomeScreenAc":

                switch (noticeTag) {
                    case "screenComplete":

                        ScreenTransferEntity transferEntity = transfer.getEntity().getTransferEntity();

                        homeParams.FilterType=transferEntity.getFilterType();
                        homeParams.checkHeros=new ArrayList<>();
                        homeParams.checkHeros.addAll(transferEntity.getCheckHeroValues());
                        homeParams.SearchStr = transferEntity.getCheckHeroValueStr();
                        homeParams.STier = transferEntity.getSTier();
                        homeParams.ETier = transferEntity.getETier();
                        homeParams.PubCancel = Integer.parseInt(transferEntity.getPubCancel());
                        homeParams.SettleHour = Integer.parseInt(transferEntity.getSettleHour());
                        homeParams.Price_Str=transferEntity.getPrice_Str();
                        homeParams.Screen="已筛选";

                        // A levelType2 of 0 becomes "", the reverse of toNewScreenAc, which sends
                        // an empty levelType as 0. For example, 5 gives "5".
                        homeParams.levelType=transferEntity.getLevelType2()!=0?transferEntity.getLevelType2()+"":"";



                        homeParams.levelTypeValue=transferEntity.getLevelTypeValue();
                        homeParams.score1=transferEntity.getScore1();
                        homeParams.score2=transferEntity.getScore2();
                        filterBarView.setLableState();
                        filterBarView.setTabText(4);

                        RefreshList();

                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public void toNewScreenAc(ArrayList<String> list) {

        // Builds the filter screen's input from the current filters. Null or empty checkHeros are
        // sent as a new empty list, an empty levelType as 0 and an empty GameID as 107. The page
        // notice tag tells the screen where to post its result.
        ScreenTransferEntity transferEntity=new ScreenTransferEntity.Builder().
                setCheckHeroValues(homeParams.checkHeros!=null&&homeParams.checkHeros.size()>0?homeParams.checkHeros:new ArrayList<String>()).
                setHeroList(list).
                setLevelType2(TextUtils.isEmpty(homeParams.levelType)?0:Integer.parseInt(homeParams.levelType)).

                setLevelTypeValue(homeParams.levelTypeValue).
                setGameID(TextUtils.isEmpty(homeParams.GameID)?107:Integer.parseInt(homeParams.GameID)).

                setPubCancel(homeParams.PubCancel+"").
                setSettleHour(homeParams.SettleHour+"").
                setPrice_Str(homeParams.Price_Str).
                setSTier(homeParams.STier).
                setETier(homeParams.ETier).

                setScore1(homeParams.score1).
                setScore2(homeParams.score2).
                setIsPub(homeParams.IsPub).
                setFilterType(homeParams.FilterType).
                setPageNotice("evenbus_notice_zero").
                build();

        LogUtil.e("筛选="+transferEntity.toString());

        Intent intent=new Intent(this, NewHomeScreenAc.class);
        intent.putExtra("screenTransferEntity",transferEntity);
        startActivity(intent);
    }


    /**
     * type is the row position carried through the detail request. When that position is in the
     * overdue set, "Already" is added. "youxuan" is true only for IsPub 7.
     */
    public void toOrderDeatilsAc(String Result, int type) {
        OrderDeatilsBean gsonToBean = GsonTools.changeGsonToBean(Result, OrderDeatilsBean.class);
        Intent intent = new Intent(this, OrderDetails.class);
        intent.putExtra("bean",gsonToBean);
        intent.putExtra("type", "dai");
        intent.putExtra("ZeroOrder", true);
        intent.putExtra("Sort_Str", homeParams.Sort_Str);
        intent.putExtra("Entrance", 1);
        intent.putExtra("youxuan", homeParams.IsPub == 7);
        if(homeParams.state.getBeoverdueS().contains(type)) {
            intent.putExtra("Already", true);
        }
        startActivity(intent);
    }

    /**
     * 处理订单详情结果：出错时提示或重新登录，成功则跳转订单详情
     * @param entity
     * @throws JSONException
     */
    public void handleLevelOrderDetailResult(ObsResultBean entity) throws JSONException {

        // A non-null "Result" key marks an error reply. Logged-out and expired codes go to login.
        // LOGIN_DATA_Fail and -106 share the "order state changed" toast, and LOGIN_DATA_Fails
        // gives "order deleted". Any other code is dropped without feedback. Only a reply without
        // "Result" opens the details.
        JSONObject jsonObject=new JSONObject(entity.getResult());
        if(!jsonObject.isNull("Result")){
            if(jsonObject.getInt("Result")==CommonCode.LOGIN_OUT||jsonObject.getInt("Result")==CommonCode.LOGIN_Be_verdue){
                Util.ToLogin(this,jsonObject.getInt("Result"));
            }else if(jsonObject.getInt("Result")==CommonCode.LOGIN_DATA_Fail||jsonObject.getInt("Result")==-106){
                ToastUtils.showShort("订单状态已改变！");
            }else if(jsonObject.getInt("Result")==CommonCode.LOGIN_DATA_Fails){
                ToastUtils.showShort("订单已删除！");
            }
        }else{
            toOrderDeatilsAc(entity.getResult(), entity.getType());
        }

    }

    /**
     * 处理活动标签
     */
    private void handelActivityTag(String Result) {
        TagsBean bean = GsonTools.changeGsonToBean(Result, TagsBean.class);
        if(bean.getReturnCode()==1&&bean.getResult()!=null){
            bean.getResult().size();
        }

    }

    /**
     * 刷新排序权限
     */
    private void handelUserLevelResult(String Result) {
        // Shows the price-sort row only when the user's grade list has an entry for the current
        // game and IsPub is neither 2 nor 6. For example, the result [{GameID 107}] with GameID
        // "107" shows the row at IsPub 1 and hides it at IsPub 2. A ReturnCode other than 1 falls
        // back to accordingUserLv.
        UserGrade bean = GsonTools.changeGsonToBean(Result, UserGrade.class);
        if (bean.getReturnCode() == 1) {
            if (bean.getResult() != null && bean.getResult().size() > 0) {
                List<UserGrade.ResultBean> result = bean.getResult();
                boolean pipu = false;
                for (UserGrade.ResultBean resultBean : result) {
                    if (homeParams.GameID.equals("" + resultBean.getGameID())) {
                        if (homeParams.IsPub == 2 || homeParams.IsPub == 6) {

                        } else {
                            pipu = true;
                            filterBarView.rl_Price_Desc.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }

                if (!pipu) {
                    filterBarView.rl_Price_Desc.setVisibility(View.GONE);
                }

            } else {
                filterBarView.rl_Price_Desc.setVisibility(View.GONE);
            }
        } else {
            accordingUserLv();
        }
    }

    /*----------------------------------非公共方法回调处理------------------------------------*/

    public void processResponse(ObsResultBean bean) {

        // Dispatches every reply by its action string. JSON errors and any other exception from a
        // handler are logged and swallowed, so a bad reply leaves the screen unchanged.
        try {

            String Action=bean.getAction();
            String Result=bean.getResult();

            switch (Action) {
                case "revision/GameHeroes":
                    handleGameHeroesResult(bean);
                    break;
                case "LevelOrderCountGame":
                    handleOrderCountResult(Result);
                    break;
                case "UserOnline":
                    handleUserOnlineResult(Result);
                    break;
                case "LevelOrderList":
                    // The tag set when the request was built tells which list query this reply
                    // answers: "未被抢" from LevelOrderList, anything else as the taken-orders reply.
                    if(bean.getTag().equals("未被抢")){
                        handleOrderNoRobbedResult(Result);
                    }else{
                        handleOrderRobbedResult(Result);
                    }
                    break;
                case "LevelOrderDetail":
                    handleLevelOrderDetailResult(bean);
                    break;
                case "revision/UserLevel":
                    handelUserLevelResult(Result);
                    break;
                case "activity/ActivityTag":
                    handelActivityTag(Result);
                    break;
                case "share/GetGameListByUserID":
                    // The user's games filter the zone list, which refills the filter bar, loads
                    // the first page and resets the hint. Last, the rating check runs with type 0,
                    // which may open the game-rating popup.
                    GameListEntity listEntity = GsonTools.changeGsonToBean(Result, GameListEntity.class);
                    filterGameList(listEntity.getResult());
                    filterBarView.InitiList(homeParams.gameZoneServerList);
                    RefreshList();
                    setDftSearchHint();
                    selectZeroUserIsEvaluate(0);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            LogUtil.e("Error occurred while processing result: " + e.getMessage());
        }

    }

    public void LevelOrderCountGame() {
        // Order counts per game, with the argument "1". The reply fills OrderCountGame, which
        // handleGameClick needs.
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().LevelOrderCountGame("1"), ObsResultBean.build().setAction(Constants.Action_LevelOrderCountGame));
    }


    /**
     * 刷新排序权限
     */
    private void GetUserLevel() {
        // The reply goes to handelUserLevelResult, which decides whether the price-sort row shows.
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().UserLevel(), ObsResultBean.build().setAction("revision/UserLevel"));
    }

    private void ActivityTag() {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().ActivityTag(), ObsResultBean.build().setAction("activity/ActivityTag"));
    }

    /**
     * 当前在线人数
     */
    public void UserOnline() {
        // Reads the stored count, with a default when none is stored, and shows it times
        // OnlineRate, truncated to an int. For example, 1000 × 0.5 shows "在线 500人". It then sends
        // the list query directly.
        homeParams.OnlineCount = SPHelper.getFixedInt(this, "YesterDayAcceptCount", 565689);
        refreshHeader.setSecendLineTxt("在线 " + (int) (homeParams.OnlineCount * homeParams.OnlineRate) + "人");
        LevelOrderList();
    }



    /**
     * 查询用户的游戏列表
     */
    public void GetGameListByUserID() {
        // The reply is handled in processResponse under "share/GetGameListByUserID".
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().GetGameListByUserID(), ObsResultBean.build().setAction("share/GetGameListByUserID"));
    }

    /**
     * Shows the loading dialog and sends one page of orders built from every filter field plus the
     * per-game accept level. The "未被抢" tag routes the reply to handleOrderNoRobbedResult.
     */
    private void LevelOrderList() {
        Util.showDialog(getSupportFragmentManager());
        String acceptLevel = getAcceptLevel();
        LinkedHashMap<String, String> map = HttpMapUtils.getInstance().LevelOrderList(homeParams.PageIndex, homeParams.PageSize, homeParams.IsPub, homeParams.GameID, homeParams.ZoneID, homeParams.ServerID, homeParams.SearchStr, homeParams.Sort_Str, homeParams.Price_Str, homeParams.PubCancel, homeParams.SettleHour, homeParams.FilterType, homeParams.PGType, homeParams.Follow, homeParams.STier, homeParams.ETier, homeParams.levelType, homeParams.score1, homeParams.score2, acceptLevel,"" + homeParams.OrderType, homeParams.PubRecommend+"", ShowNoEnsure, StandardOrder);

        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, map, ObsResultBean.build().setAction(Constants.Action_LevelOrderList).setTag("未被抢"));
    }

    /**
     * Taken-orders query, skipped for IsPub 2 or Follow "1". The pub code is chosen in order:
     * OrderType 1 gives 12, Sort "超级排序" gives 10, IsPub 6 gives 11, IsPub 7 gives 8, anything else
     * 9. For example, OrderType 0, another sort and IsPub 7 give 8.
     */
    public void AlreadyOrderList() {//已接单
        if (homeParams.IsPub == 2 || homeParams.Follow.equals("1")) return;
        int pub = homeParams.OrderType == 1 ?
                12 : homeParams.Sort.equals("超级排序") ?
                10 : homeParams.IsPub == 6 ? 11 :
                homeParams.IsPub == 7 ? 8 : 9;

        // Uses its own page index and size, and sends search, sort, price, tier, accept level and
        // the two numeric filters as empty values or 0.
        LinkedHashMap<String, String> map = HttpMapUtils.getInstance().LevelOrderList(homeParams.AlreadyPagIndex, homeParams.AlreadyPagSize, pub, homeParams.GameID, homeParams.ZoneID, homeParams.ServerID, "", "", "", 0, 0, homeParams.FilterType, homeParams.PGType, homeParams.Follow, "", "", homeParams.levelType, homeParams.score1, homeParams.score2, "", "" + homeParams.OrderType, homeParams.PubRecommend+"", ShowNoEnsure, StandardOrder);

        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, map, ObsResultBean.build().setAction(Constants.Action_LevelOrderList).setTag("已被抢"));
    }


    /**
     * 查询订单详情
     * @param serialNo
     * @param kind
     * @param type
     */
    private void getLevelOrderDetail(String serialNo, int kind, int type) {
        // The row position rides along as the type, so the reply can be matched against the
        // overdue set.
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().LevelOrderDetail(serialNo, kind), ObsResultBean.build().setAction(Constants.Action_LevelOrderDetail).setType(type));
    }
    /*----------------------------------业务处理------------------------------------*/
    /**
     * 处理游戏英雄数据
     * @param bean
     */
    public void handleGameHeroesResult(ObsResultBean bean ){

        // Only a ReturnCode of 1 with a non-null result stores the heroes and opens the filter
        // screen. Any other reply does nothing.
        AllHeroEntity entity = GsonTools.changeGsonToBean(bean.getResult(), AllHeroEntity.class);
        if (entity.getReturnCode() == 1 && entity.getResult() != null) {
            homeParams.heroList=new ArrayList<>(entity.getResult());
            toNewScreenAc(new ArrayList<>(homeParams.heroList));
        }
    }

    /**
     * 点击游戏，弹出游戏选择；没有订单数量数据时先去查询
     */
    private void handleGameClick(){


        // Without order counts, a click only fetches them and returns, so the picker opens on the
        // next click after the reply arrives.
        if (homeParams.OrderCountGame==null||homeParams.OrderCountGame.isEmpty()) {
            LevelOrderCountGame();
            return;
        }

        if (gameReleaseScreenPopup == null) {
            gameReleaseScreenPopup = ReleaseScreenPopup.creat();
        }
        gameReleaseScreenPopup.setGameScreenData(homeParams.gameZoneServerList,homeParams.OrderCountGame,1);
        gameReleaseScreenPopup.show(getSupportFragmentManager(),"");
        gameReleaseScreenPopup.setGameOnClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity bean, int position) {

                String mGameID = bean.getmGameID();
                String value = bean.getValue();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_6");

                // The popup's game data is read as "name,id". For example, "Name,107" calls
                // changeGame("Name","107"). With fewer than two parts, the clicked item's value
                // and game id are used instead.
                String gameData = gameReleaseScreenPopup.getGameData();
                String[] split = gameData.split(",");
                if (split.length>1){
                    String gameName=split[0];
                    String game_id=split[1];
                    changeGame(gameName,game_id);
                }else {
                    changeGame(value,mGameID);
                }
            }
        });
    }

    /**
     * 处理当前在线人数服务器
     */
    public  void handleUserOnlineResult(String Result) throws JSONException {


        // A Result equal to LOGIN_OUT clears stored preferences and restarts the refresh.
        // Otherwise OnlineCount is required, and if it is missing the exception reaches
        // processResponse and stops here. The header is updated and the list query sent.
        JSONObject jsonObject = new JSONObject(Result);

        if (!jsonObject.isNull("Result") && jsonObject.getString("Result").equals(CommonCode.LOGIN_OUT+"")) {
            SPHelper.clearSp(MyApplication.getInstance());
            RefreshList();
            return;
        }
        homeParams.OnlineCount=jsonObject.getInt("OnlineCount");
        refreshHeader.setSecendLineTxt("在线 " + (int) (homeParams.OnlineCount * homeParams.OnlineRate) + "人");
        LevelOrderList();

    }
    /**
     * 处理各游戏订单数量
     */
    public  void handleOrderCountResult(String Result) throws Exception{
        // Any non-null Result is treated as failure, and only LOGIN_OUT also clears preferences.
        // OrderCountGame keeps its old value in that case. Otherwise the LevelOrderCountGame array
        // is parsed into it.
        JSONObject jsonObject = new JSONObject(Result);
        if (!jsonObject.isNull("Result")) {
            if (jsonObject.getString("Result").equals(CommonCode.LOGIN_OUT+"")) {
                SPHelper.clearSp(MyApplication.getInstance());
            }
            return;

        }
        JSONArray levelOrderCountGameArr = jsonObject.getJSONArray("LevelOrderCountGame");
        homeParams.OrderCountGame=GsonTools.fromJsonArray(levelOrderCountGameArr.toString(), LevelOrderCountGameBean.class);
    }

    /**
     * 处理未被抢的订单
     */
    public void handleOrderNoRobbedResult(String result) {
        // On LOGIN_OUT, preferences are cleared, the params reset and the refresh restarted.
        // RecordCount is read with optInt, so a missing count counts as 0 and empties the list.
        // setEmpty runs after either branch to set the footer.
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.has("Result") && jsonObject.getString("Result").equals(String.valueOf(CommonCode.LOGIN_OUT))) {
                SPHelper.clearSp(MyApplication.getInstance());
                homeParams.ResetAllParam();
                RefreshList();
                return;
            }

            homeParams.RecordCount = jsonObject.optInt("RecordCount");

            if (homeParams.RecordCount == 0) {
                homeParams.list.clear();
                adapter.notifyDataSetChanged();
            } else {
                setHomeAdapterList(GsonTools.changeGsonToBean(result, OrderListBean.class));
            }
            setEmpty();
        } catch (JSONException e) {
            LogUtil.e("Error occurred while parsing JSON: " + e.getMessage());
        }
    }

    /**
     * 处理已被抢的订单
     */
    public void handleOrderRobbedResult(String result) {
        // Any non-null Result aborts, and LOGIN_OUT also clears preferences. A zero count or IsPub
        // 2 shows the empty text only if the footer isn't already showing. Every exception is
        // swallowed.
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (!jsonObject.isNull("Result")) {
                if (jsonObject.getString("Result").equals(CommonCode.LOGIN_OUT + "")) {
                    SPHelper.clearSp(MyApplication.getInstance());
                }
                return;
            }

            homeParams.AlreadyRecordCount = jsonObject.getInt("RecordCount");

            if (homeParams.AlreadyRecordCount == 0 || homeParams.IsPub == 2) {
                if (!tv_empty.isShown())
                    setTv_empty();
                adapter.notifyDataSetChanged();
            } else {
                setAlreadyAdapterList(GsonTools.changeGsonToBean(result, OrderListBean.class));
            }
        } catch (Exception e) {

        }

    }
    /**
     * 设置已被抢的订单数据
     */
    public void setAlreadyAdapterList(OrderListBean gsonToBean) {
        // size is the row count before appending, so only the new rows are marked overdue. For
        // example, 8 rows plus 5 new ones add indexes 8 to 12. AlreadyPagIndex rises on every
        // non-empty reply. An empty reply sets the footer according to RecordCount.
        if (gsonToBean.getLevelOrderList().size() > 0) {
            int size = 0;
            if (homeParams.list != null&&homeParams.list.size()>0) {
                size = homeParams.list.size();
            }
            homeParams.AlreadyPagIndex += 1;
            // With no rows yet, the reply's list becomes homeParams.list, all its indexes from 0
            // are marked, and the adapter gets both the list and the updated state.
            if (homeParams.list.size() == 0) {
                homeParams.list = gsonToBean.getLevelOrderList();

                addBeoverdues(0,homeParams.list);
                homeParams.state.setBeoverdueS( homeParams.BeoverdueS);
                adapter.setLists(homeParams.list,homeParams.state);
            } else {
                homeParams.list.addAll(gsonToBean.getLevelOrderList());
                addBeoverdues(size,homeParams.list);
                adapter.notifyDataSetChanged();
            }
            smartRefreshLayout.finishLoadMore();
        } else {
            if (homeParams.RecordCount == 0) {
                setTv_empty();
            } else {
                setTxtEmpty("没有更多订单","");
            }
        }
    }

    /**
     * 增加订单过期位置
     * @param size
     * @param levelOrderList
     */
    public void addBeoverdues(int size,List<OrderListBean.LevelOrderListBean> levelOrderList){

        // Adds each index from size up to the list's end, one per row appended since size was
        // taken.
        for (int i = size; i < levelOrderList.size(); i++) {
            homeParams.BeoverdueS.add(i);
        }
    }

    /**
     * 当没有订单数据显示的情况
     */
    public void setEmpty() {
        // When more pages remain and rows are shown, the footer is hidden. For example, PageSize
        // 20, PageIndex 1 and RecordCount 35 with 20 rows hides it, while RecordCount 15 takes the
        // else branch. There, IsPub 2 or Follow "1" gets the empty or no-more text, and every case
        // ends load-more.
        smartRefreshLayout.finishRefresh();
        if (homeParams.RecordCount != 0 && homeParams.PageIndex*homeParams.PageSize < homeParams.RecordCount && homeParams.list.size() != 0) {
            if(homeParams.list!=null&&homeParams.list.size()==0){
                if(homeParams.IsPub != 2 && !homeParams.Follow.equals("1")){
                    handleNoMoreData();
                }else{
                    setTv_empty();
                }
            }else{
                tv_empty.setVisibility(View.GONE);
            }
        } else  {
            if(homeParams.IsPub == 2||homeParams.Follow.equals("1")){
                tv_empty.setVisibility(View.VISIBLE);
                if(homeParams.RecordCount==0){
                    setTv_empty();
                }else{
                    setTxtEmpty("没有更多订单","");
                }
            }
            handleNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 没有等单的时候默认提示
     */
    public void setTv_empty() {
        // The footer is made visible first in every case. Text is picked by channel: IsPub 1 or
        // OrderType 1 gets the no-more text, IsPub 3 or 4 gets one of two preferred-channel texts
        // (game "100" has its own), and IsPub 2 with zero records gets the invite text. Any other
        // mix keeps the previous text.
        tv_empty.setVisibility(View.VISIBLE);
        if(homeParams.IsPub==1||homeParams.OrderType==1){
            setTxtEmpty("没有更多订单","");
        }else if(homeParams.IsPub==3||homeParams.IsPub==4){
            if(homeParams.GameID.equals("100")){
                setTxtEmpty(homeParams.GameName+"优选订单已经被抢光啦\n更多订单请进入公共频道","公共频道");
            }else{
                setTxtEmpty(homeParams.GameName+"暂未开放优选频道\n更多订单请进入公共频道","公共频道");
            }

        }else if(homeParams.IsPub==2&&homeParams.RecordCount==0){
            setTxtEmpty("没有指定接手的订单\n邀请老板下单","邀请老板下单");
        }
    }
    /**
     * A non-empty color argument is the phrase passed to Util.setTextColor with "#72A5FF". The
     * no-more text gets even padding, and every other text uses padingTop at the top.
     */
    public void setTxtEmpty(String txt,String color){
        tv_empty.setText(txt);
        if (!TextUtils.isEmpty(color)){
            Util.setTextColor(tv_empty, color, "#72A5FF");
        }
        if(txt.equals("没有更多订单")){
            tv_empty.setPadding(homeParams.emptyPdpx,homeParams.emptyPdpx,homeParams.emptyPdpx,homeParams.emptyPdpx);
        }else{
            tv_empty.setPadding(homeParams.emptyPdpx,homeParams.padingTop,homeParams.emptyPdpx,homeParams.emptyPdpx);
        }
    }


    /**
     * 过滤排序的游戏列表
     */
    private void filterGameList(List<GameListEntity.ResultDTO> result) {
        // Keeps the zone entries whose GameID matches one of the user's games, in the order of the
        // user's list. Duplicate ids give duplicate entries. For example, user games [100, 107]
        // and zones [107, 100, 110] give [100, 107].
        homeParams.gameZoneServerList=new ArrayList<>();
        Iterator<GameListEntity.ResultDTO> it = result.iterator();
        while (it.hasNext()){
            GameListEntity.ResultDTO x=  it.next();
            for(GameZoneServerListBean bean:zoneData.getGameZoneServerList()){
                if(bean.getGameID()==x.getGameID()){
                    homeParams.gameZoneServerList.add(bean);
                }
            }
        }
    }

    /**
     * Old positions would mark the wrong rows after a reload, so the visited and overdue sets are
     * cleared with the rows.
     */
    private void clearAllTag() {
        homeParams.postions.clear();
        homeParams.BeoverdueS.clear();
        homeParams.list.clear();
        adapter.notifyDataSetChanged();
    }



    @Override
    public void onDestroy() {
        // Releases the header GIF and the immersion bar, and unregisters from EventBus to match
        // the registration in initView.
        super.onDestroy();
        refreshHeader.destroyGifDrawable();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this,null);
        EventBus.getDefault().unregister(this);
    }

    /*------------------0元疑问-----------------------*/

    /**
     * 查询这个账号是否评价过
     */
    private void selectZeroUserIsEvaluate(int type) {


        // type 1 comes from the back button: Result "1" loads the rating options and "0" leaves
        // the page. type 0 comes after the game list loads: GameResult "1" opens the game-rating
        // popup. An empty reply, a ReturnCode other than 1, an error or a cancel does nothing.
        Http.selectZeroUserIsEvaluate(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                if (TextUtils.isEmpty(result))return;

                ZeroOrderData bean = GsonTools.changeGsonToBean(result, ZeroOrderData.class);

                if (bean.getReturnCode() == 1) {

                    String orderResult = bean.getResult().getResult();
                    String gameResult = bean.getResult().getGameResult();

                    if (orderResult.equals("1")&&type==1) {
                        selectZeroUserEvaluate();
                    } else if (orderResult.equals("0")&&type==1) {
                        onBackPressed();
                    } else if (gameResult.equals("1")&&type==0) {
                        showEvalutateGamePop();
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
     * 查询0元评价内容
     */
    private void selectZeroUserEvaluate() {


        // On ReturnCode 1 the returned options are shown in the rating dialog. In every other case
        // nothing opens and the page stays.
        Http.selectZeroUserEvaluate(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                if (TextUtils.isEmpty(result))return;

                ZeroData bean = GsonTools.changeGsonToBean(result, ZeroData.class);

                if (bean.getReturnCode() == 1){
                    List<ZeroData.Result> result1 = bean.getResult();
                    showEvalutatePop(result1);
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
     * 插入点击的游戏
     * @param gameID
     */
    private void insertZeroUserGameStatistics(String gameID) {


        // Sends the chosen game id, or "-1" when the game popup closes. The id is parsed with
        // parseInt, and the reply is ignored.
        Http.insertZeroUserGameStatistics(Integer.parseInt(gameID), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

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
     * 提交0元订单评价内容
     * @param gameID
     */
    private void insertZeroUserEvaluate(String gameID,List<JSONObject> list) {


        // The game id is parsed with parseInt, and the list holds a single Kind/Content object
        // built by the dialog buttons.
        Http.insertZeroUserEvaluate(Integer.parseInt(gameID),list, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogUtil.e("评论提交:"+result);
                // Leaves the page once the submit is answered.
                onBackPressed();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The rating dialog can't be closed otherwise: a failed submit says so and leaves too.
                ToastUtils.showShort("网络异常，请稍后再试");
                onBackPressed();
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
     * 评论弹窗
     */
    private void showEvalutatePop(List<ZeroData.Result> zeroList) {

        // Builds the rating dialog from the server's options in a two-column grid. The chosen kind
        // and the free text are sent through insertZeroUserEvaluate.
        View pop = getLayoutInflater().inflate(R.layout.pop_zreo_evaluate, null);
        RecyclerView recycleView = pop.findViewById(R.id.recycleView);
        EditText ed_1 = pop.findViewById(R.id.ed_1);
        TextView tv_num = pop.findViewById(R.id.tv_num);
        Button bt_ok = pop.findViewById(R.id.bt_ok);
        RelativeLayout rl1 = pop.findViewById(R.id.rl1);
        ImageView iv_close = pop.findViewById(R.id.iv_close);
        //创建AlertDialog
        AlertDialog Evalutatedialog = new AlertDialog.Builder(this).create();
        // The rating dialog can't be dismissed by back or an outside tap. The close icon sends
        // Kind -1 with empty content, and the OK button sends the chosen kind. The page leaves
        // once the submit is answered or has failed.
        Evalutatedialog.setCancelable(false);
        Evalutatedialog.setView(pop);
        Evalutatedialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        Evalutatedialog.show();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = Evalutatedialog.getWindow().getAttributes();
        // The dialog width is set after show(), at 80% of the screen. For example, a 1080 px
        // screen gives 864 px.
        params.width = (int) (width * 0.8);
        Evalutatedialog.getWindow().setAttributes(params);


        EvalutateAdapter evalutateAdapter = new EvalutateAdapter(this);
        GridLayoutManager meLayoutManager = new GridLayoutManager(this,2);
        recycleView.setLayoutManager(meLayoutManager);
        recycleView.setAdapter(evalutateAdapter);
        evalutateAdapter.setLists(zeroList,null);
        evalutateAdapter.setOnRecycleViewListener(new EvalutateAdapter.OnRecycleViewListener() {
            @Override
            public void onItemClick(int position, ZeroData.Result bean) {

                // Single choice: the tapped option's kind is stored and only that item is marked
                // chosen. The option "其他" also reveals the free-text row.
                kind=bean.getKind();
                for (int i = 0; i < zeroList.size(); i++) {
                    ZeroData.Result result = zeroList.get(i);
                    if (i==position){
                        result.setChoose(true);
                    }else {
                        result.setChoose(false);
                    }
                }
                if (bean.getValue().equals("其他")){
                    rl1.setVisibility(View.VISIBLE);
                }else {
                    rl1.setVisibility(View.GONE);
                }
                evalutateAdapter.notifyDataSetChanged();
            }
        });



        ed_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The counter shows the trimmed length against 200. For example, "  ab " shows
            // "2/200".
            @Override
            public void afterTextChanged(Editable s) {
                //s:变化后的所有字符
                tv_num.setText(s.toString().trim().length()+"/200");
            }
        });

        iv_close.setOnClickListener(v -> {
            List<JSONObject> list = new ArrayList<>();
            JSONObject j = new JSONObject();
            try {
                j.put("Kind", -1);
                j.put("Content", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.add(j);
            insertZeroUserEvaluate(homeParams.GameID,list);
        });

        bt_ok.setOnClickListener(v -> {
            List<JSONObject> list = new ArrayList<>();
            JSONObject j = new JSONObject();
            try {
                j.put("Kind", kind);
                // The trimmed text is sent with whatever kind was last chosen, even when the text
                // row is hidden.
                j.put("Content", ed_1.getText().toString().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.add(j);
            insertZeroUserEvaluate(homeParams.GameID,list);
        });
    }

    /**
     * 更多游戏弹窗实体列表
     */
    private List<GameEntity> getHisGameList() {

        // Turns each zone entry into a game tile with its name, id as a string and icon, in the
        // same order.
        List<GameEntity> list=new ArrayList<>();

        for (GameZoneServerListBean bean:homeParams.gameZoneServerList){

            list.add(new GameEntity(bean.getGameName(),bean.getGameID()+"",bean.getICON()));

        }

        return list;
    }

    /**
     * 更多游戏弹窗
     */
    private void showEvalutateGamePop() {

        // Cancelable popup listing the user's games in a four-column grid at 90% of the screen
        // width.
        List<GameEntity> list = getHisGameList();

        View pop = getLayoutInflater().inflate(R.layout.pop_zero_game_evalutate, null);
        TextView tv_tg = pop.findViewById(R.id.tv_tg);
        RecyclerView recycleGame = pop.findViewById(R.id.recycle_game);
        //创建AlertDialog
        AlertDialog Evalutatedialog = new AlertDialog.Builder(this).create();
        Evalutatedialog.setCancelable(true);
        Evalutatedialog.setView(pop);
        Evalutatedialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        Evalutatedialog.show();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = Evalutatedialog.getWindow().getAttributes();
        params.width = (int) (width * 0.9);
        Evalutatedialog.getWindow().setAttributes(params);

        EvalutateGameAdapter evalutateGameAdapter = new EvalutateGameAdapter(this);
        GridLayoutManager meLayoutManager= new GridLayoutManager(this,4);
        recycleGame.setLayoutManager(meLayoutManager);
        recycleGame.setAdapter(evalutateGameAdapter);
        evalutateGameAdapter.setLists(list,null);
        // Tapping a game reports it, switches the page to that game and closes the popup.
        evalutateGameAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<GameEntity>() {
            @Override
            public void onItemClick(int position, GameEntity entity) {

                insertZeroUserGameStatistics(entity.getGameID());
                String gameID = entity.getGameID();
                String gameName = entity.getName();
                filterBarView.hideMarquee();
                changeGame(gameName,gameID);
                Evalutatedialog.dismiss();
            }
        });


        // The skip text only closes the popup; the dismiss listener below still reports it.
        tv_tg.setOnClickListener(v -> {
            Evalutatedialog.dismiss();
        });

        // Runs on every dismissal, including the one after a game tap, so choosing a game reports
        // both its id and "-1".
        Evalutatedialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                insertZeroUserGameStatistics("-1");

            }
        });
    }

}
