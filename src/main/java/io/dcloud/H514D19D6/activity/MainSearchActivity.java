/*
 * Shows a paged list of orders for one game, filtered by the search text from the SearchBean
 * intent extra, with zone/server, sort and screen filters on top. The query parameters live in
 * static fields. Every filter change ends in RefreshList, which resets to page 1, redraws the tab
 * texts and calls UserOnline; that request fetches the online count and then chains into
 * LevelOrderList. Order results reach the adapter through MyHandler message 1, and message 1001
 * stops the refresh indicator and sets the footer text. Zone and server data come from a JSON
 * array cached through SPHelper and are shown in up to three RecyclerViews whose selections are
 * tracked by State objects. Screen filter results arrive as an EventBus event tagged
 * "MAINSEARCH_SCREEN", and tapping an order checks it, loads its details and opens OrderDetails.
 */
package io.dcloud.H514D19D6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.order.OrderDetails;
import io.dcloud.H514D19D6.adapter.HomeListAdapter;
import io.dcloud.H514D19D6.adapter.MobileGamesAreaAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaLeftAdapter;
import io.dcloud.H514D19D6.adapter.ScreenAreaRightAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.SearchBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.OpenDrawerListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_main_search)
public class MainSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Created in initHomeParameters. setListener, processLogic and RefreshList all dereference it,
     * so they depend on initView having run first.
     */
    private HomeListAdapter adapter;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;//刷新加载更多控件


    private View bottom;

    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.tv_search)
    TextView tv_search;

    @ViewInject(R.id.ll_area)
    LinearLayout ll_area;//区服
    @ViewInject(R.id.ll_sort)
    LinearLayout ll_sort;//排序
    @ViewInject(R.id.iv_2)
    ImageView iv_2;//区服 箭头
    @ViewInject(R.id.iv3)
    ImageView iv_3;//排序 箭头
    @ViewInject(R.id.tv_moren)
    TextView tv_moren;//默认排序
    @ViewInject(R.id.tv_check_drop)
    TextView tv_check_drop;//验收时间排序
    @ViewInject(R.id.tv_price_drop)
    TextView tv_price_drop;//价格降序
    @ViewInject(R.id.tv_price_rise) TextView tv_price_rise;//价格升序
    @ViewInject(R.id.tv_deposit_rise) TextView tv_deposit_rise;//保证金升序
    @ViewInject(R.id.tv_interventional_rise) TextView tv_interventional_rise;//介入率升序
    @ViewInject(R.id.tv_time_drop)TextView tv_time_drop;//总时限降序
    //game area 订单列表顶部栏目
    @ViewInject(R.id.tv1)TextView tv1;//游戏列表
    @ViewInject(R.id.tv2)TextView tv2;//区服
    @ViewInject(R.id.tv3)TextView tv3;//排序
    @ViewInject(R.id.tv4)TextView tv4;//筛选
    @ViewInject(R.id.line1)
    View line1;



    /**
     * Taken from the UserOnline reply and multiplied by OnlineRate for the refresh header text.
     * For example, 100 online gives (int)(100 * 1.8) = 180, shown as "在线 180人".
     */
    private int OnlineCount = 0;//在线人数
    /**
     * Total order count from the last LevelOrderList reply. It is compared with PageIndex*PageSize
     * to decide whether another page exists: page 2 of size 20 gives 40, so a RecordCount of 35
     * means no more pages.
     */
    private int RecordCount = 0;//全部订单总计
    private double OnlineRate = 1.8;//在线人数倍率

    /**
     * Its pull, release and refreshing texts are rewritten with the online count after each
     * UserOnline or LevelOrderList reply.
     */
    private BGANormalRefreshViewHolder refreshViewHolder;//自定义下拉刷新
    /**
     * Kept in a field so showMarquee can scroll the server list with scrollToPositionWithOffset.
     */
    private LinearLayoutManager topLayoutManager;//区服-右侧列表

    //区服start
    @ViewInject(R.id.recycleview_left)
    RecyclerView recycleViewLeft;//左侧区服
    @ViewInject(R.id.recycleview_right)
    RecyclerView recyclerViewRight;//右侧区服
    @ViewInject(R.id.recycleview_start)
    RecyclerView recycleviewStart;//安卓和苹果区服标记
    private ScreenAreaLeftAdapter leftAdapter;
    private ScreenAreaRightAdapter rightAdapter;
    private MobileGamesAreaAdapter startAdapter;

    /**
     * Each State stores a position as a string, and "-1" means the "全部" header is selected.
     * startState "1" or "2" picks the Android or Apple zone list. leftState indexes into the zone
     * list that is active, and rightState indexes into rightList.
     */
    private State startState;//标记安卓苹果列表点击状态
    private State leftState;//标记左侧列表点击状态,记录区服选项
    private State rightState;//标记右侧列表点击状态,记录服务器选项

    /**
     * Both headers are inflated from the same item layout and are added as adapter headers. They
     * act as the "全部" row of the zone list and of the server list.
     */
    private View leftHead;//点击全部
    private View rightHead;//点击全部


    /**
     * Filled only for GameType 12: "全部" first, then one PGTypeName per PGList entry. Its click
     * handler uses the clicked position directly as PGType, so position 0 means all platforms.
     */
    private List<String> MobileGamesArea = new ArrayList<>();//苹果和安卓区服
    private List<GameZoneServerListBean.ZoneListBean> AreaBoxList = new ArrayList<>();//全部区服列表（左侧）
    private List<GameZoneServerListBean.ZoneListBean> AndroidAreaBoxList = new ArrayList<>();//安卓区服列表（左侧）
    private List<GameZoneServerListBean.ZoneListBean> AppleAreaBoxList = new ArrayList<>();//苹果区服列表（左侧）
    private List<GameZoneServerListBean.PGListBean> PgList = new ArrayList<>();//苹果和安卓区服
    /**
     * Holds the servers of the currently chosen zone. It is refilled on every left-item click and
     * emptied whenever the zone selection returns to "全部".
     */
    private List<GameZoneServerListBean.ZoneListBean.ServerListBean> rightList = new ArrayList<>();//服务器列表（右侧）

    /**
     * On page 1 it is replaced by the new page's list and handed to the adapter. On later pages
     * the new rows are appended to it.
     */
    private List<OrderListBean.LevelOrderListBean> list = new ArrayList<>();
    private SearchBean searchBean;

    private boolean isLoadMore = false;

    /**
     * Positions of order rows already tapped. It is shared with the adapter through
     * state.setPostionS and cleared by RefreshList, so a row is notified again only after a
     * reload.
     */
    private List<Integer> postions = new ArrayList<>();//全局记录position，防止重复刷新
    /**
     * 15dp in pixels, set in initView and used as the normal footer padding.
     */
    private int emptyPdpx=0;
    /**
     * A quarter of the screen height. It is used as top padding so the empty-result message sits
     * lower on the screen.
     */
    private int padingTop = 0;

    //区服end

    private static int PageIndex;
    private static int PageSize;
    private static int IsPub=1;
    private static int ZoneID;//-区域ID(默认0全区）Int
    private static int ServerID;//-服务器ID(默认0）Int
    public static String SearchStr="";//-搜索内容
    /**
     * Holds a column name plus direction, as in "Price_DESC" or "SettleHour_ASC". The empty string
     * means the server's default order.
     */
    public static String Sort_Str="";//排序列 string 传参 如：''时限'列 传 TimeLimit_DESC'(desc 降序，asc升序）
    private static int PGType;//-平台类型(0全部 1安卓 2苹果)
    public static String Price_Str="";//-价格区间
    private static int PubCancel;//-流拍次数, Int
    private static int SettleHour;//-计算时限,Int
    public static String Area="全部";//区服-显示文本
    public static String Sort="默认排序";//排序-显示文本
    public static String Screen="筛选";//筛选-显示文本

    private OpenDrawerListener mOnClick;//打开左侧游戏列表
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;//返回顶部

    private TextView tv_empty;

    /**
     * Passed to the adapter together with the order list. It carries the postions list, so the
     * adapter can see which rows were tapped.
     */
    private State state = new State<>();

    /**
     * Click handler for the footer text. It does nothing while the footer reads "没有更多订单". For the
     * empty-result messages it resets IsPub to 1 and the screen label, then reloads the list.
     */
    private   OnMultiClickListener multiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            if(tv_empty.getText().toString().equals("没有更多订单")){
                return;
            }
            IsPub=1;
            Screen="筛选";
            RefreshList();
        }
    };
    /**
     * Filled from the matching game's entry in getGameZoneServerList. The value 12 switches the
     * area panel to the platform, zone and server layout built from PGList; any other value uses a
     * flat zone list.
     */
    private int GameType = 10;
    /**
     * The adapter position is the data position plus the header count, so pos 3 with one header
     * notifies row 4. A position is added and notified only on its first tap since the last
     * reload, and the order check runs on every tap.
     */
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean levelOrderListBean, int pos) {
            hideMarquee();
            int firstPos = adapter.getHeaderSize();
            //防止重复刷新
            if(!postions.contains(pos)){
                postions.add(pos);
                adapter.notifyItemChanged(pos+firstPos);
            }
            getLevelOrderCheck(levelOrderListBean);
        }
    };
    /**
     * Opaque screen state that is sent to ScreenActivity as "state" and replaced by the sixth
     * field of a full screen event. It is "-1" after a reset.
     */
    String screen="-1";
    /**
     * Created when the activity is constructed on the main thread, so its messages, including
     * those sent from network callbacks, are handled on the UI thread.
     */
    private Handler mHandler = new MyHandler();


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first so that screen() can receive "MAINSEARCH_SCREEN" events from
        // ScreenActivity. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // With tv1 gone, the game-list drawer (mOnClick) cannot be opened from this screen.
        tv1.setVisibility(View.GONE);//去掉左侧游戏列表
        line1.setVisibility(View.GONE);
        // Must come before getIntentData, because ResetAllParam clears SearchStr and getIntentData
        // then sets it from the SearchBean.
        ResetAllParam();//重置筛选数据
        getIntentData();
        // Creates the adapter and the refresh header holder that RefreshList and the network
        // callbacks use, so it must precede RefreshList.
        initHomeParameters();//订单列表初始化
        // Reads the cached zone and server data. When a non-empty list matches, it also builds the
        // area panel and resets the tab texts.
        getGameZoneServerList();//右上方区服
        emptyPdpx=Util.dip2px(MyApplication.getInstance(),15);
        padingTop = getResources().getDisplayMetrics().heightPixels/4;
        // Starts the first load: UserOnline, then page 1 of LevelOrderList.
        RefreshList();
        LogUtil.e("MainSearchActivity");
    }


    @Override
    protected void setListener() {
        // The adapter field must already exist here, because setPayClick dereferences it.
        mRefreshLayout.setDelegate(this);
        adapter.setPayClick(clickListener);
    }




    /**
     * Reads the SearchBean from the "SEARCHBEAN" extra, shows its SearchStr in the title field and
     * copies it into the static SearchStr used by every request. Without a bean, the activity is
     * finished.
     */
    private void getIntentData() {
        if(getIntent()!=null){
            searchBean = (SearchBean) getIntent().getSerializableExtra("SEARCHBEAN");
        }
        if(searchBean!=null){
            tv_search.setText(searchBean.SearchStr);
            SearchStr=searchBean.SearchStr;
        }else {
            finish();
        }
    }

    /**
     * Adds a footer whose tv_empty view shows both the end-of-list text and the empty-result
     * messages. It also links postions into the shared State and wires the footer click.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //设置请求结果为空时的提示文本和页脚
        View v = View.inflate(this,R.layout.layout_foot,null);
        tv_empty = (TextView) v.findViewById(R.id.tv_empty);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        adapter.addfooter(v);
        state.setPostionS(postions);
        tv_empty.setOnClickListener(multiClickListener);
    }


        //订单列表为空时显示
    private void setTv_empty() {
        //默认文本
        String defaultText = "没有更多订单";
        int start= 0,end = 0;

        GameZoneServerListBean gameZone = null;
        if(gameZoneServerList!=null){
            for (GameZoneServerListBean gameZoneServerListBean :
                    gameZoneServerList) {
                // The loop has no break, so if several entries share the GameID, the last one
                // wins.
                if(searchBean.GameID.equals(gameZoneServerListBean.getGameID()+"")){
                    gameZone = gameZoneServerListBean;
                }
            }
        }else {
            try {
                String obj = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, "");
                if(!TextUtils.isEmpty(obj)) {
                    gameZoneServerList = GsonTools.fromJsonArray(obj, GameZoneServerListBean.class);
                    for (GameZoneServerListBean gameZoneServerListBean : gameZoneServerList) {
                        if(searchBean.GameID.equals(gameZoneServerListBean.getGameID()+"")){
                            gameZone = gameZoneServerListBean;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without game data there is no game name to put in the messages, so the plain default
        // text is shown with even padding.
        if(gameZone==null){
            tv_empty.setText(defaultText);
            tv_empty.setPadding(emptyPdpx,emptyPdpx,emptyPdpx,emptyPdpx);
            return;
        }

        switch (IsPub){
            case 1:
                tv_empty.setText(defaultText);
                tv_empty.setPadding(emptyPdpx,emptyPdpx,emptyPdpx,emptyPdpx);
                break;
            case 2://发单者指定我接手
                defaultText=gameZone.getGameName()+"无发单者指定您接手订单\n更多订单请进入公共频道";
                // "公共频道" is four characters long, so end = start + 4 covers exactly that phrase,
                // which Util.setTextColor then colours #72A5FF.
                start=defaultText.indexOf("公共频道");
                end = start+4;
                tv_empty.setText(defaultText);
                Util.setTextColor(tv_empty,start,end,"#72A5FF");
                tv_empty.setPadding(emptyPdpx,padingTop,emptyPdpx,emptyPdpx);
                break;

            case 3:
            case 4:
                // Only GameID "100" gets the "sold out" wording; every other game gets the "not
                // yet open" wording. Both point the user to the public channel.
                if (searchBean.GameID.equals("100")){

                    defaultText= gameZone.getGameName()+"优选订单已经被抢光啦\n更多订单请进入公共频道";
                }else {
                    defaultText= gameZone.getGameName()+"暂未开放优选频道\n更多订单请进入公共频道";
                }
                start=defaultText.indexOf("公共频道");
                end = start+4;
                tv_empty.setText(defaultText);
                Util.setTextColor(tv_empty,start,end,"#72A5FF");
                tv_empty.setPadding(emptyPdpx,padingTop,emptyPdpx,emptyPdpx);

                break;
        }
    }
    private List<GameZoneServerListBean> gameZoneServerList;
    /**
     * Parses the cached JSON array and finds the entry for the searched GameID. For GameType 12 it
     * fills the platform names and the per-platform zone lists and empties the flat lists. For
     * other types it uses the flat zone list and empties the platform lists. initAreaParameters
     * runs only when a non-empty list was parsed; in any other case the method ends without
     * building the area panel.
     */
    private void getGameZoneServerList() {
        try {
            String obj = SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists,"");
            if(!TextUtils.isEmpty(obj)){
                gameZoneServerList = GsonTools.fromJsonArray(obj, GameZoneServerListBean.class);
            }

            if(gameZoneServerList.size()>0){
                for (GameZoneServerListBean gameZoneServerList1 : gameZoneServerList) {

                    if (searchBean.GameID.equals(gameZoneServerList1.getGameID()+"")) {
                        //游戏类型
                        GameType = gameZoneServerList1.getGameType();
                        // Mobile games split their zones by platform. Each PGList entry adds a
                        // name to MobileGamesArea and provides either the Android (PGType 1) or
                        // the Apple (PGType 2) zone list.
                        if (GameType == 12) {
                            MobileGamesArea.clear();
                            if(gameZoneServerList1.getPGList()!=null){
                                PgList = gameZoneServerList1.getPGList();
                                MobileGamesArea.add("全部");
                                for (GameZoneServerListBean.PGListBean zonesPG : PgList) {
                                    // Reorders each zone's server list in place so that "默认服" is
                                    // listed first.
                                    adjustmentAreaList(zonesPG.getZoneList());//修改列表，“默认服”顶置
                                    //区分区服-type
                                    MobileGamesArea.add(zonesPG.getPGTypeName());
                                    if (zonesPG.getPGType() == 1) {
                                        //1:安卓
                                        AndroidAreaBoxList = zonesPG.getZoneList();
                                    } else if (zonesPG.getPGType() == 2) {
                                        //2：苹果
                                        AppleAreaBoxList =  zonesPG.getZoneList();
                                    }
                                }
                            }

                            AreaBoxList.clear();
                            rightList.clear();

                        } else {
                            rightList.clear();
                            MobileGamesArea.clear();
                            AndroidAreaBoxList.clear();
                            AppleAreaBoxList.clear();
                            //修改列表，“默认服”顶置
                            AreaBoxList = gameZoneServerList1.getZoneList();
                            adjustmentAreaList(AreaBoxList);
                        }
                        // Stops at the first matching game, unlike the lookup in setTv_empty.
                        break;
                    }

                }

                //获取区服成功
                initAreaParameters();//默认全部区服
                // The area panel is built, so the method ends here.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the main order list. It replaces the refresh layout's built-in load-more view with
     * the footer added in processLogic, disables nested scrolling so the refresh layout handles
     * the gestures, and highlights the default sort button.
     */
    private void initHomeParameters() {
        bottom = View.inflate(this,R.layout.layout_recyclerview_load_more, null);
        refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        adapter = new HomeListAdapter(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);//设置自定义刷新
        mRefreshLayout.setIsShowLoadingMoreView(false);//设置不使用默认加载更多
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //禁用recycleview滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        setSortCheck(R.id.tv_moren);

    }


    //======================================区服start=========================================//
    private void inintAreaAdapter() {
        rightState = new State("-1");
        leftHead =
                View.inflate(this,R.layout.item_screen_type4,null);
        rightHead =
                View.inflate(this,R.layout.item_screen_type4,null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,   ViewGroup.LayoutParams.WRAP_CONTENT);

        leftHead.setLayoutParams(params);
        rightHead.setLayoutParams(params);
        topLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // 左 右 列表
        recycleViewLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewRight.setLayoutManager(topLayoutManager);
        leftAdapter = new ScreenAreaLeftAdapter(false);
        recycleViewLeft.setAdapter(leftAdapter);
        rightAdapter = new ScreenAreaRightAdapter();
        recyclerViewRight.setAdapter(rightAdapter);
        //左 右 列表  全部item
        TextView textView = leftHead.findViewById(R.id.tv_name);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0,0,0,0);
        leftAdapter.addHeader(leftHead);
        rightAdapter.addHeader(rightHead);
        rightHead.setVisibility(View.GONE);
        leftHead.setVisibility(View.GONE);

        leftHead.setBackgroundResource(R.color.bg_color_item_select);
        rightHead.setBackgroundResource(R.color.bg_color_item_select);

        // Choosing "all zones" clears the left selection and the server list, closes the panel and
        // resets the zone, server and page. IsPub is saved and restored around selecAllArea. The
        // tab text then names the platform, so PGType 2 shows "苹果".
        leftHead.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                leftHeadCheck();
                hideMarquee();
                int pub = IsPub;
                selecAllArea();
                IsPub = pub;
                //重置服务器ID,区域ID
                ServerID = 0;
                ZoneID = 0;

                Area = PGType == 0?"全部":(PGType==1?"安卓":"苹果");
                RefreshList();
            }
        });

        // Choosing "all servers" keeps the zone picked on the left. ZoneID and the tab text come
        // from that zone, and ServerID stays 0 from selecAllArea. For GameType 12, the zone is
        // read from the Android or the Apple list according to startState.
        rightHead.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightState.setPostion("-1");
                rightHead.setBackgroundResource(R.color.bg_color_item_select);
                rightAdapter.notifyDataSetChanged();
                hideMarquee();
                selecAllArea();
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

        // Picking a zone only fills and shows the server list, resets its selection and scrolls it
        // to the top. The order list is reloaded only when a server or the "all servers" header is
        // chosen.
        leftAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean>() {
            @Override
            public void onClick(GameZoneServerListBean.ZoneListBean zoneListBean, int position) {
                leftHead.setBackgroundResource(R.color.bg_color_page);
                if (!rightHead.isShown()) {
                    rightHead.setVisibility(View.VISIBLE);
                }
                if(!recyclerViewRight.isShown()){
                    recyclerViewRight.setVisibility(View.VISIBLE);
                }
                //重置标记
                leftState.setPostion(position + "");
                rightState.setPostion("-1");
                leftAdapter.notifyDataSetChanged();
                rightList.clear();
                rightList.addAll(zoneListBean.getServerList());
                rightAdapter.setLists(rightList, rightState);
                recyclerViewRight.smoothScrollToPosition(0);
            }
        });

        // Picking a server sets ServerID and shows the server name on the tab. ZoneID comes from
        // the selected zone: for GameType 12 it uses the platform list chosen in startState, and 0
        // when no platform is chosen; for other games it is 0 when leftState is "-1".
        rightAdapter.setOnClick(new MyClickListener<GameZoneServerListBean.ZoneListBean.ServerListBean>() {
            @Override
            public void onClick(GameZoneServerListBean.ZoneListBean.ServerListBean serverListBean, int position) {
                rightHead.setBackgroundResource(R.color.bg_color_page);
                rightState.setPostion(position + "");
                rightAdapter.notifyDataSetChanged();
                hideMarquee();
                if(GameType==12){
                    if (startState.getPostion().equals("1")) {
                        ZoneID = AndroidAreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                    } else if (startState.getPostion().equals("2")) {
                        ZoneID = AppleAreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID();
                    }else {
                        ZoneID = 0;
                    }
                }else {
                    ZoneID = !leftState.getPostion().equals("-1") ? AreaBoxList.get(Integer.parseInt(leftState.getPostion())).getZoneID() : 0;
                }
                ServerID = serverListBean.getServerID();
                Area = serverListBean.getServerName();
                RefreshList();
            }
        });
    }

    /**
     * 初始化区服数据
     */
    private void initAreaParameters() {
        if(leftAdapter==null|| rightAdapter==null){
            inintAreaAdapter();
        }
        if(GameType==12) {
            recycleviewStart.setVisibility(View.VISIBLE);
            if(startAdapter==null){
                recycleviewStart.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                startAdapter = new MobileGamesAreaAdapter(false);
                recycleviewStart.setAdapter(startAdapter);
                startState = new State("-1");
                startAdapter.setLists(MobileGamesArea,startState);
                startAdapter.setOnClick(new MyClickListener<String>() {
                    @Override
                    public void onClick(String s, int position) {
                        // Position 0 ("全部") hides the zone and server lists and reloads with
                        // PGType 0 and no zone or server. Any other position becomes PGType and
                        // shows that platform's zones: 1 selects the Android list and every other
                        // value the Apple list. This branch does not reload the orders.
                        startState.setPostion(position+"");
                        //重置标记
                        leftState = new State("-1");
                        if(position==0){
                            //点击全部的时候清空列表
                            rightList.clear();
                            rightAdapter.notifyDataSetChanged();
                            rightHead.setVisibility(View.GONE);
                            leftHead.setVisibility(View.INVISIBLE);
                            recycleViewLeft.setVisibility(View.INVISIBLE);
                            hideMarquee();
                            int pub = IsPub;
                            selecAllArea();
                            IsPub = pub;
                            //重置服务器ID,区域ID
                            ServerID = 0;
                            ZoneID = 0;
                            PGType = 0;
                            RefreshList();
                        }else {
                            PGType = position;
                            if (!leftHead.isShown()) {
                                leftHead.setVisibility(View.VISIBLE);
                            }
                            if(!recycleViewLeft.isShown()){
                                recycleViewLeft.setVisibility(View.VISIBLE);
                            }
                            // leftState is assigned and passed in the same expression, so the
                            // adapter and this activity share one State object.
                            leftAdapter.setLists(position==1?AndroidAreaBoxList:AppleAreaBoxList,leftState = new State("-1"));
                        }
                        startAdapter.notifyDataSetChanged();
                    }
                });
            }else {
                rightHead.setVisibility(View.GONE);
                leftHead.setVisibility(View.INVISIBLE);
                recycleViewLeft.setVisibility(View.INVISIBLE);
                startAdapter.setLists(MobileGamesArea,startState = new State("-1"));
            }

        }else {
            recycleviewStart.setVisibility(View.GONE);
            rightHead.setVisibility(View.GONE);
            leftHead.setVisibility(View.VISIBLE);
            leftAdapter.setLists(AreaBoxList,leftState = new State("-1"));

        }
        RestTabText();
    }

    //======================================区服end=========================================//

    /**
     * 重置请求参数---属性
     */
    public void ResetAllParam(){
        PGType=0;

        ZoneID = 0;
        ServerID = 0;
        SearchStr="";
        Sort_Str="";
        PageIndex = 1;
        PageSize = 20;
        Price_Str="";
        PubCancel=0;
        SettleHour=0;
        screen="-1";
    }

    /**
     * 重置tab显示文本--该处只是重置 区服-排序UI
     */
    public void RestTabText(){
        Sort="默认排序";
        Area="全部";
        Screen="筛选";
        setSortCheck(R.id.tv_moren);
    }

    /**
     * 清除已筛选【区服】条件
     */
    private void selecAllArea(){
        ZoneID=0;
        ServerID=0;
        PageIndex=1;
        PageSize=20;
        Area="全部";
        setSortCheck(R.id.tv_moren);
    }

    /**
     * 刷新订单列表
     */
    public void RefreshList(){
       setAreaTabText();//显示全部区服或服务器
       setSortTabText();//默认排序
       setScreenTabText();//筛选
       adapter.setIsPub(IsPub);
       postions.clear();//清除按钮点击防抖动
       PageIndex=1;
       UserOnline();//刷新列表
    }

    public void setScreenTabText() {
        tv4.setText(Screen);
        // The label is grey only while it reads exactly "筛选"; "已筛选" or any other text shows it
        // blue.
        tv4.setTextColor(ContextCompat.getColor(this,Screen.equals("筛选")?R.color.text_color_lord:R.color.text_color_blue));
    }

    /**
     * 设置 区服-安卓苹果-服务器 显示文本
     */
    private void setAreaTabText() {
        tv2.setText(Area);
        // Any Area value other than "全部", such as a zone or server name, turns both the label and
        // its arrow blue.
        tv2.setTextColor(!Area.equals("全部")?ContextCompat.getColor(this,R.color.text_color_blue):ContextCompat.getColor(this,R.color.text_color_lord));
        iv_2.setColorFilter(!Area.equals("全部")?ContextCompat.getColor(this,R.color.text_color_blue):ContextCompat.getColor(this,R.color.text_color_lord));
    }

    /**
     * 设置 排序 显示文本
     */
    private void setSortTabText() {
        // Both branches of the ternary give the same text, so the label always equals Sort. Only
        // the colours depend on whether it is "默认排序".
        tv3.setText(Sort.equals("默认排序")?"默认排序":Sort);
        tv3.setTextColor(Sort.equals("默认排序")? ContextCompat.getColor(this,R.color.text_color_lord):ContextCompat.getColor(this,R.color.text_color_blue));
        iv_3.setColorFilter(Sort.equals("默认排序")? ContextCompat.getColor(this,R.color.text_color_lord):ContextCompat.getColor(this,R.color.text_color_blue));

    }
    /**
     * 全部tem-点击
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
     * 修改默认服位置到0
     * @param zonesPG
     */
    public void adjustmentAreaList(List<GameZoneServerListBean.ZoneListBean> zonesPG){
        //修改列表，“默认服”顶置
        for (GameZoneServerListBean.ZoneListBean zoneListBean : zonesPG) {//苹果, 安卓
            for (int i = 0; i < zoneListBean.getServerList().size(); i++) {
                if (zoneListBean.getServerList().get(i).getServerName().equals("默认服")) {
                    //移到第一位
                    zoneListBean.getServerList().add(0, zoneListBean.getServerList().remove(i));
                }
            }
        }
    }

    /**
     * Closes whichever dropdown is open, checking the area panel before the sort panel, and
     * rotates its arrow back. It returns true when a panel was closed, so a tab tap while a panel
     * is open only closes that panel.
     */
    public boolean hideMarquee(){
        if (ll_area.isShown()) {
            iv_2.startAnimation(AnimationUtil.RotateAnimationSet(-180,0 ));
            ll_area.setVisibility(View.GONE);
            ll_area.setAnimation(AnimationUtil.disappearAniation());
            return true;
        } else if (ll_sort.isShown()) {
            ll_sort.startAnimation(AnimationUtil.disappearAniation());
            ll_sort.setVisibility(View.GONE);
            iv_3.startAnimation(AnimationUtil.RotateAnimationSet(-180, 0));
            return true;
        } else {
            return false;
        }

    }

    /**
     * 显示筛选菜单
     * @param viewType
     */
    private void showMarquee(int viewType){
        switch (viewType) {//区服
            case R.id.ll2: {
                iv_2.startAnimation(AnimationUtil.RotateAnimationSet(0, -180));
                ll_area.setVisibility(View.VISIBLE);
                ll_area.setAnimation(AnimationUtil.appearAniation());
                if(rightAdapter!=null){
                    if(!rightState.getPostion().equals("-1")){
                        int index = Integer.parseInt(rightState.getPostion());
                        // The server header occupies adapter position 0, so server index i is at
                        // adapter position i + 1. With 10 servers, index 3 is pinned to the top at
                        // position 4. Indices 8 and 9 fail the test and are smooth-scrolled
                        // instead, because the last rows cannot reach the top.
                        if(index<rightList.size()-2){
                            //设置从头开始,末尾两个
                            topLayoutManager.scrollToPositionWithOffset(index+1, 0);
                            topLayoutManager.setStackFromEnd(false);
                        }else {
                            recyclerViewRight.smoothScrollToPosition(index);
                        }
                    }else {
                        recyclerViewRight.smoothScrollToPosition(0);
                    }
                    rightAdapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.ll3://排序
                iv_3.startAnimation(AnimationUtil.RotateAnimationSet( 0, -180));
                ll_sort.setVisibility(View.VISIBLE);
                ll_sort.setAnimation(AnimationUtil.appearAniation());
                break;
        }
    }
    /**
     * Id of the sort button currently highlighted. setSortCheck clears that button before
     * highlighting the new one, and an id not listed leaves no button highlighted.
     */
    int SortCheck = R.id.tv_moren;//默认-排序
    private void setSortCheck(int checked) {
        switch (SortCheck){
            case R.id.tv_check_drop :
                tv_check_drop.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_deposit_rise :
                tv_deposit_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_interventional_rise :
                tv_interventional_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_moren :
                tv_moren.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_price_drop :
                tv_price_drop.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_price_rise :
                tv_price_rise.setBackgroundResource(R.color.bg_color_page);
                break;
            case R.id.tv_time_drop :
                tv_time_drop.setBackgroundResource(R.color.bg_color_page);
                break;
        }
        SortCheck = checked;
        switch (checked){
            case R.id.tv_check_drop :
                tv_check_drop.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_deposit_rise :
                tv_deposit_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_interventional_rise :
                tv_interventional_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_moren :
                tv_moren.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_price_drop :
                tv_price_drop.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_price_rise :
                tv_price_rise.setBackgroundResource(R.color.bg_color_item_select);
                break;
            case R.id.tv_time_drop :
                tv_time_drop.setBackgroundResource(R.color.bg_color_item_select);
                break;
        }
    }

    /**
     * 筛选界面
     */
    @Subscriber(tag = "MAINSEARCH_SCREEN")
    private void screen(String screenStr) {
        LogUtil.d("screen:"+screenStr);
        String[] split = screenStr.split("&&");

        if(split.length==2){
            Price_Str="";
            SearchStr="";
            PubCancel=0;
            SettleHour=0;
            screen="-1";
            IsPub = Integer.parseInt(split[1]);

            if(IsPub==1){
                Screen="筛选";
            }else {
                Screen="已筛选";
            }
        }else {
            Price_Str=split[0];
            LogUtil.e("split[0]"+split[0]);
            SearchStr=split[1];
            LogUtil.e("split[1]"+split[1]);
            PubCancel=Integer.parseInt(split[2]);
            SettleHour=Integer.parseInt(split[3]);
            IsPub = Integer.parseInt(split[4]);
            screen = split[5];
            Screen="已筛选";
        }
        setScreenTabText();
        RefreshList();
    }

    /**
     * Stores the listener that the tv1 click calls to open the game list. It is set only from
     * outside this activity.
     */
    public void openDrawer(OpenDrawerListener mOnClick){
        this.mOnClick=mOnClick;
    }



    /**
     * xUtils binds clicks on every listed id to this method. btn_left, tv_right and tv_search
     * leave the screen. ll_area and ll_sort close the open panel. Each sort button sets the Sort
     * label and Sort_Str, reloads and moves the highlight.
     */
    @Event({R.id.tv4,R.id.tv_check_drop,R.id.tv_price_drop,R.id.tv_price_rise, R.id.tv_deposit_rise,R.id.tv_interventional_rise, R.id.ll_area, R.id.tv_time_drop, R.id.ll_sort,R.id.tv_moren,
            R.id.tv1, R.id.tv_right,R.id.tv_search,R.id.btn_left, R.id.ll2,R.id.ll3})
    private void mainOnlick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
            case R.id.tv_right:
            case R.id.tv_search:
                onBackPressed();
                break;
            case R.id.tv1:
                hideMarquee();
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_gamelist");
                mOnClick.openDrawer();
                break;

            case R.id.ll2://区服
                // When a panel was open, this tap only closes it; a second tap opens the area
                // panel.
                if(hideMarquee())return;//第一次点击只执行隐藏
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_area");
                showMarquee(R.id.ll2);
                break;
            case R.id.ll3://排序
                if(hideMarquee())return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_srot");
                showMarquee(R.id.ll3);
                break;
            case R.id.tv4:
                if(hideMarquee())return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_screen");

                // GameIDs "100", "107" and "103" open the screen page with listType 2, and every
                // other game with 3. The "MAINSEARCH_SCREEN" value passed as enterType is the tag
                // that screen() subscribes to.
                int type = searchBean.GameID.equals("100")||searchBean.GameID.equals("107")||searchBean.GameID.equals("103")?2:3;
                startActivity(new Intent(this, ScreenActivity.class)
                        .putExtra("listType",type)
                        .putExtra("enterType","MAINSEARCH_SCREEN")
                        .putExtra("SearchStr",SearchStr)
                        .putExtra("state",screen)
                        .putExtra("GameID",searchBean.GameID)
                        .putExtra("Publish",IsPub)
                );
                break;
            case R.id.tv_moren:
                hideMarquee();
                Sort="默认排序";
                Sort_Str="";
                RefreshList();
                setSortCheck(R.id.tv_moren);
                break;
            case R.id.tv_price_drop:
                hideMarquee();
                Sort="价格";
                Sort_Str="Price_DESC";
                //刷新订单列表
                RefreshList();
                setSortCheck(R.id.tv_price_drop);
                break;
            case R.id.tv_price_rise:
                hideMarquee();
                Sort="价格";
                Sort_Str="Price_ASC";
                RefreshList();
                setSortCheck(R.id.tv_price_rise);
                break;
            case R.id.tv_deposit_rise:
                hideMarquee();
                Sort="保证金";
                Sort_Str="Ensure_ASC";
                RefreshList();
                setSortCheck(R.id.tv_deposit_rise);
                break;
            case R.id.tv_interventional_rise:
                hideMarquee();
                Sort="介入率";
                Sort_Str="PubCancelRate_ASC";
                RefreshList();
                setSortCheck(R.id.tv_interventional_rise);
                break;
            case R.id.tv_time_drop:
                hideMarquee();
                Sort="总时限";
                Sort_Str="TimeLimit_DESC";
                RefreshList();
                setSortCheck(R.id.tv_time_drop);
                break;
            case R.id.tv_check_drop:
                hideMarquee();
                Sort="验收";
                Sort_Str="SettleHour_ASC";
                RefreshList();
                setSortCheck(R.id.tv_check_drop);
                break;
            case R.id.ll_area:
            case R.id.ll_sort:
                hideMarquee();
                break;
        }
    }
    /**
     * The refresh runs as a task posted to the main queue. Message 1001 is sent one second later
     * to stop the indicator even if the requests have not finished; the replies and errors may
     * also send 1001.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                PageIndex=1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(1001);
                    }
                },1000);
                RefreshList();
            }
        });
    }

    /**
     * Returns false and shows the footer when every order is loaded. For example, RecordCount 45
     * at page 3 of 20 gives 60 >= 45. Otherwise it shows a dialog, requests the next page after
     * 200 ms and ends the load-more state one second after that; returning true keeps the layout
     * in loading-more mode meanwhile.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(RecordCount==0||PageIndex*PageSize>=RecordCount){
            tv_empty.setVisibility(View.VISIBLE);
            refreshLayout.endLoadingMore();
            return false;
        }
        Util.showDialog(getSupportFragmentManager());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PageIndex++;
                LevelOrderList(PageIndex,PageSize,IsPub,searchBean.GameID,ZoneID,ServerID,SearchStr,Sort_Str,Price_Str,PubCancel,SettleHour);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Util.dismissLoading();
                        refreshLayout.endLoadingMore();
                    }
                },1000);
            }
        },200);
        return true;

    }
    /**
     * 获取普通订单列表数据
     * @param pageIndex
     * @param pageSize
     */
    private void LevelOrderList(int pageIndex, int pageSize,
                                int Publish, String GameID, int ZoneID, int ServerID,
                                String str, String Sort_Str, String Price_Str, int PubCancel, int SettleHour) {
        Http.LevelOrderList(pageIndex + "",
                pageSize + "",
                Publish + "",
                GameID,
                ZoneID + "",
                ServerID + "",
                str,Sort_Str,
                Price_Str,
                PubCancel + "",
                SettleHour + "",
                searchBean.FilterType,
                PGType,
                new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                Util.dismissLoading();
                mHandler.sendEmptyMessage(1001);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onFinished() {
                Util.dismissCancleLoading();
                Util.dismissLoading();
                if (hasError || result == null) return;
                try {
                    JSONObject object = new JSONObject(result);
                    // A null "Result" marks a normal reply. A reply carrying a Result code instead
                    // is handled in the else branch: only "-102" clears the stored preferences and
                    // reloads, and any other code is ignored.
                    if (object.isNull("Result")) {
                        RecordCount = object.getInt("RecordCount");
                        refreshViewHolder.setPullDownRefreshText( "在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        refreshViewHolder.setReleaseRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        refreshViewHolder.setRefreshingText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        isLoadMore = false;
                        // With no orders, the list and its visible rows are cleared and 1001 runs
                        // setTv_empty to choose the empty-result message.
                        if(RecordCount==0){
                            list.clear();
                            if(!tv_empty.isShown()){
                                tv_empty.setVisibility(View.VISIBLE);
                            }
                            recyclerView.removeAllViews();
                            adapter.notifyDataSetChanged();
                            mHandler.sendEmptyMessage(1001);
                            return;
                        }
                        if(tv_empty.isShown()){
                            tv_empty.setVisibility(View.GONE);
                        }

                        // The parsed bean goes to MyHandler inside a Bundle, so OrderListBean must
                        // be Serializable. Message 1 then fills or extends the list on the UI
                        // thread.
                        OrderListBean bean = GsonTools.changeGsonToBean(result, OrderListBean.class);
                        //刷新list
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        message.what = 1;
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    } else {
                        if (object.getString("Result").equals("-102")) {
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
        });
    }
    /**
     * Fetches the online count for the refresh header and then requests the current page of
     * orders. A failed request or an unparsable body still reaches the order request.
     */
    private void UserOnline() {
        Http.UserOnline(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                mHandler.sendEmptyMessage(1001);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A non-null "Result" marks an error reply. -102 clears SharedPreferences and
                        // retries. Any other code falls through, and the missing "OnlineCount" throws
                        // into the catch below, which still requests the orders.
                        if (!object.isNull("Result")) {
                            mHandler.sendEmptyMessage(1001);
                            if (object.getString("Result").equals("-102")) {
                                SPHelper.clearSp(MyApplication.getInstance());
                                RefreshList();
                                return;
                            }
                        }
                        // A normal reply is expected to contain "OnlineCount". Its value,
                        // multiplied by OnlineRate, becomes the text of all three refresh states.
                        OnlineCount = object.getInt("OnlineCount");
                        refreshViewHolder.setPullDownRefreshText( "在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        refreshViewHolder.setReleaseRefreshText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                        refreshViewHolder.setRefreshingText("在线 " + (int) (OnlineCount * OnlineRate) + "人");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LevelOrderList(PageIndex,PageSize,IsPub,searchBean.GameID,ZoneID,ServerID,SearchStr,Sort_Str,Price_Str,PubCancel,SettleHour);
            }
        });
    }
    /**
     * 普通订单验证- 接手
     */
    private void getLevelOrderCheck(OrderListBean.LevelOrderListBean bean) {
        Util.showDialog(getSupportFragmentManager());
        Http.LevelOrderCheck(bean.getSerialNo(), bean.getStamp() + "", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (hasError || result == null) return;
                try {
                    JSONObject object = new JSONObject(result);
                    if (!object.isNull("Result")) {
                        if (object.getInt("Result") == 1) {
                            getLevelOrderDetail(bean.getSerialNo(), 2);
                        } else {
                            Util.dismissLoading();
                            ToastUtils.showShort(R.string.hint_order_change);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取普通订单详情
     * @param serialNo
     * @param type
     */
    private void getLevelOrderDetail(String serialNo, int type) {
        Http.LevelOrderDetail(serialNo, type, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError || result == null) return;
                try {
                    JSONObject object = new JSONObject(result);
                    if (!object.isNull("Result")) {
                        if (object.getInt("Result") == CommonCode.LOGIN_OUT || object.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(MainSearchActivity.this, object.getInt("Result"));
                        }
                        return;
                    }
                    OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                    startActivity(new Intent(MainSearchActivity.this, OrderDetails.class).putExtra("bean", bean).putExtra("type", "dai"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Removing every mHandler message and callback stops delayed 1001 and page messages from
     * touching views after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Applies network results on the UI thread. Message 1 shows a page, 1001 updates the footer
     * and stops the refresh indicator, 18 reloads the zone data and 19 rebuilds the area panel. A
     * page with no rows is ignored.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    OrderListBean orderListBean = (OrderListBean) msg.getData().getSerializable("bean");
                    if (orderListBean.getLevelOrderList().size() > 0) {
                        // list.size() is read before page 1 replaces the list. On later pages,
                        // positionStart is the first new row shifted by the header count.
                        int positionStart = list.size() + adapter.getHeaderSize();
                        // Page 1 replaces the whole list and then runs 1001 for the footer. Later
                        // pages append and notify only the inserted range, then end the load-more
                        // state.
                        if (PageIndex == 1) {
                            list = orderListBean.getLevelOrderList();
                            adapter.setLists(list,state);//设置数据
                            mHandler.sendEmptyMessage(1001);
                        } else {
                            list.addAll(orderListBean.getLevelOrderList());
                            adapter.notifyItemRangeInserted(positionStart, orderListBean.getLevelOrderList().size());
                            mRefreshLayout.endLoadingMore();
                        }
                    }
                    break;
                case 1001:
                    // RecordCount 0 gets the context-specific message from setTv_empty.
                    // RecordCount 30 at page 2 of 20 (40 >= 30) shows "没有更多订单". RecordCount 100 at
                    // page 1 hides the footer.
                    if(RecordCount==0||PageIndex*PageSize>=RecordCount){
                        tv_empty.setVisibility(View.VISIBLE);
                        if(RecordCount==0){
                            //订单列表为空时显示
                            setTv_empty();
                        }else {
                            tv_empty.setText("没有更多订单");
                            tv_empty.setPadding(emptyPdpx,emptyPdpx,emptyPdpx,emptyPdpx);
                        }
                    }else {
                        tv_empty.setVisibility(View.GONE);
                    }
                    mRefreshLayout.endRefreshing();
                    break;
                case 18:
                    //获取区服
                    getGameZoneServerList();
                    break;
                case 19:
                    //初始化区服
                    initAreaParameters();
                    break;
            }
        }

    }



}
