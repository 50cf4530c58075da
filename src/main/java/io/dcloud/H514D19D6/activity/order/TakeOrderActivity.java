/*
 * Shows the signed-in user's taken orders in a paged, pull-to-refresh list, with a header ad
 * strip, a row of status tabs and a footer hint, and sends clicks on to the detail, search,
 * ranking, lock and notification screens. Refresh starts at page 1 with OverDays equal to
 * OrderUnfinished and calls TakeHttpPresenters. Every reply comes back through complete into
 * dispRuslt. Once the unfinished records run out, dispRuslt switches OverDays to OrderComplete and
 * requests page 1 again, so one list holds both phases. The filter fields (Status, CancelStatus,
 * GameID, OverDays, SearchStr) are shared state read by getOrderList, so callers set them before
 * Refresh. EventBus tags trigger reloads, searches and push-setting checks, and separate RxJava
 * requests drive the WeChat banner, the lock entry and the ranking entry.
 */
package io.dcloud.H514D19D6.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.SearchActivity;
import io.dcloud.H514D19D6.activity.doublerow.NewDoubleRowActivity;
import io.dcloud.H514D19D6.activity.order.adapter.NewUserOrderListAdapter;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAdvHorAdapter;
import io.dcloud.H514D19D6.activity.order.dialog.UserOrderScreenPop;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvList;
import io.dcloud.H514D19D6.activity.order.entity.RankingOpenEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.OrderStatusListAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.CmtEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.UserGameOrderEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.TakeHttpPresenters;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.ranklist.RankListActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.GameScreenDialog;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushSetActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.OrderWXMsgPushActitvity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.WxpSHhtEntity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The xUtils ContentView annotation binds the layout, and BaseActivity calls initView, setListener
 * and processLogic from onCreate. As ResultListener the activity receives every TakeHttpPresenters
 * reply through complete. As IimLoginView it opens a chat room on success and shows a toast on
 * error.
 */
@ContentView(R.layout.activty_takeorder_ac)
public class TakeOrderActivity extends BaseActivity implements ResultListener, IimLoginView {
    @ViewInject(R.id.img_rangk_list)
    ImageView img_rangk_list;
    @ViewInject(R.id.ll_ranking)
    LinearLayout ll_ranking;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerView;
    private NewUserOrderListAdapter adapter;
    /**
     * Rows shown by the adapter. Rows from both phases are appended here, unfinished first. The
     * list is emptied by clearList on a page-1 reply after a refresh, or directly when both phases
     * report zero records.
     */
    private List<LevelOrderList.LevelOrderListBean> list = new ArrayList<>();
    /**
     * Staging buffer. Each parsed page is tagged with its phase's OverDays and added here, then
     * copied into list and emptied. Rows from the last unfinished page stay here until the first
     * completed-phase reply arrives, and then both are appended together.
     */
    private List<LevelOrderList.LevelOrderListBean> AlternateList = new ArrayList<>();
    /**
     * Cancel comments with a non-empty CancelCmt, one per qualifying reply, each tagged with its
     * order serial number; the whole list is passed to the adapter after each addition.
     */
    private List<CmtEntity> cmtEntities = new ArrayList<>();
    private FragmentManager manager;
    /**
     * state carries the position list into the adapter; orderStatus holds the highlighted tab
     * index for statusListAdapter.
     */
    private State state, orderStatus;
    /**
     * Handed to the adapter inside state by initTakeParameters.
     */
    private List<Integer> postions = new ArrayList<>();
    private AddPresenters addPresemter;
    /**
     * Sent with the list query, the detail request and the detail intent, and given to the
     * adapter; it is set to 0 here and in ResetAllParam.
     */
    private int Publish = 0;
    /**
     * PageIndex is 1-based and goes back to 1 at the start of each phase; the load-more listener
     * increments it. PageSize stays at 20.
     */
    private int PageIndex = 1, PageSize = 20;
    //订单状态筛选
    private int Status = 0;
    //撤销状态筛选，0 不使用该字段
    private int CancelStatus = 0;
    /**
     * 0 means no game filter; showGamePop sets it from the chosen game.
     */
    private int GameID = 0;
    /**
     * Selects the phase being queried: OrderUnfinished for the first phase, OrderComplete for the
     * second, or a value picked under "all" in the more-filter screen.
     */
    public String OverDays = "-99";
    public String SearchStr = "";
    /**
     * The two phase markers are compared with equals against OverDays; any OverDays other than
     * OrderUnfinished is handled as the completed phase.
     */
    private String OrderComplete = "99";
    private String OrderUnfinished = "-99";
    /**
     * Unfinished total during the first phase and unfinished plus completed during the second; a
     * value of 0 disables load-more and the "has more" footer branch.
     */
    private int RecordCount = 0;
    private int CompleteCount = 0;
    private int UnfinishedCount = 0;
    private int emptyPdpx = 0;//空布局padding
    private int padingTop = 0;//空布局paddingTop
    /**
     * Null when the adapter is built in initRefresh; later filled from a detail reply and sent to
     * the detail screen.
     */
    private OrderDeatilsBean orderDeatilsBean;
    private OrderAdvHorAdapter advAdapter;
    private RecyclerView advRecyclerView;
    /**
     * Created on first use in showGamePop and reused afterwards.
     */
    private GameScreenDialog gameScreenDialog;
    @ViewInject(R.id.rey_lable)
    private RecyclerView rey_lable;
    private OrderStatusListAdapter statusListAdapter;
    @ViewInject(R.id.smartRefreshLayout)
    private SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;
    /**
     * Taken from the footer inflated in initAdapterRelevantView; the refresh listener and setEmpty
     * rely on that having run.
     */
    private TextView tv_empty;
    private ImLoginPresenter imLoginPresenter;
    /**
     * Shared with TakeHttpPresenters and cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    private AlertDialog dialog;


    /**
     * Null until SelectUserLock gets a successful reply; until then a click on ll_fh does nothing.
     */
    UserLockModel userLockModel;
    @ViewInject(R.id.ll_fh)
    LinearLayout ll_fh;

    /**
     * 在父类BaseActivity的onCreate()方法中调用，进行相关View的初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Needed for the Subscriber methods below; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("我接手的");
        state = new State();
        // Footer padding: 15dp on the sides and bottom, and 334 AutoSize mm units of top padding
        // for the empty-state hint.
        emptyPdpx = Util.dip2px(MyApplication.getInstance(), 15);
        padingTop = AutoSizeUtils.mm2px(this, 334);
        manager = getSupportFragmentManager();
        // Created before the presenter, because TakeHttpPresenters receives it in its constructor.
        compositeDisposable = new CompositeDisposable();
        takeHttpPresenters = new TakeHttpPresenters(this, this, compositeDisposable);
        addPresemter = new AddPresenters(TakeOrderActivity.this, imLoginPresenter, getSupportFragmentManager());
        imLoginPresenter = new ImLoginPresenter(this);
    }

    /**
     * 设置监听事件
     */
    @Override
    protected void setListener() {
        // The listener only toggles the back-to-top button.
        recyclerView.addOnScrollListener(recyclerViewListener);
    }

    /**
     * 在父类BaseActivity的onCreate()方法中调用，处理相关数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Order matters: initRefresh creates the adapter that initHeadAdvView and
        // initAdapterRelevantView add a header and a footer to, and initLableRcy creates
        // orderStatus before any tab reset. initTakeParameters binds list before Refresh issues
        // the first list request. The game-list, ranking and lock requests are asynchronous and
        // update their own state when they return.
        http_SelectUserGameOrder();
        IncomeRankingParam();
        initRefresh();
        initLableRcy();
        initHeadAdvView();//头部广告
        initAdapterRelevantView();//初始化footview
        initTakeParameters();
        Refresh();
        SelectUserLock();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back; OrderAssistantUserInfo uses the stored state
        // instead of the network once today's check is done.
        OrderAssistantUserInfo();
    }

    private void initHeadAdvView() {
        // Inflated without a parent; it becomes the adapter header, so it sits at adapter position
        // 0.
        View headView = View.inflate(this, R.layout.item_head_advlist, null);
        advRecyclerView = headView.findViewById(R.id.recycleview);
        advRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        advAdapter = new OrderAdvHorAdapter(this);
        advRecyclerView.setAdapter(advAdapter);
        // An ad click logs an analytics event, lets AddPresenters open the ad's target, and
        // records a statistics hit with the ad id.
        advAdapter.setMyOnlickClick((adv, pos) -> {
            //点击广告
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_285");
            addPresemter.DistinguishIntent(adv);
            takeHttpPresenters.AddStatistics(adv.getId() + "");//记录统计广告点击
        });
        // adapter must already exist, which is why initRefresh runs first.
        adapter.addHeader(headView);
        // The reply is handled in dispRuslt's GetOrderListAdvertising branch.
        takeHttpPresenters.GetOrderListAdvertising(2);//加载广告
    }

    private void initLableRcy() {
        rey_lable.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        statusListAdapter = new OrderStatusListAdapter(this);
        rey_lable.setAdapter(statusListAdapter);
        orderStatus = new State();
        orderStatus.setPos(0);
        // Arrays.asList returns a fixed-size list, so showGamePop can replace label 0 with set,
        // but nothing can be added or removed.
        List<String> lable = Arrays.asList("全部游戏", "正在代练", "等待验收", "订单异常", "撤销中", "更多");
        statusListAdapter.setLists(lable, orderStatus);
        statusListAdapter.setmOnRvItemClickListener((pos, text) -> {
            if (pos != 0) {//点击的不是全部游戏，才刷新选中效果
                orderStatus.setPos(pos);
                statusListAdapter.notifyDataSetChanged();
            }
            //全部游戏，正在代练，等待验收，订单异常，撤销中，更多
            if (pos == 0) {
                showGamePop();
            } else if (pos == 4) {//撤销中
                // Tab 4 filters by CancelStatus 11 alone; showUserOrderScreen uses the same value
                // to highlight tab 4 again.
                Status = 0;
                CancelStatus = 11;
                Refresh();
            } else if (pos == 5) {//更多
                showUserOrderScreen();
            } else {
                // The tab position plus 11 gives the status code: tab 1 gives 12, tab 2 gives 13,
                // tab 3 gives 14, the same codes showUserOrderScreen maps back to tabs 1 to 3.
                // GameID and SearchStr are kept.
                Status = 11 + pos;
                CancelStatus = 0;
                Refresh();
            }
        });
    }


    protected void initRefresh() {
        // Receives the current orderDeatilsBean, which is still null at this point.
        adapter = new NewUserOrderListAdapter(this, Publish, manager, orderDeatilsBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // These are static fields, so the new texts are shared by every user of ClassicsHeader in
        // the process.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上星游汇";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上星游汇";
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableRefresh(true);//刷新
        smartRefreshLayout.setEnableLoadMore(true);//加载
        // The footer hint is hidden during the reload; setEmpty shows it again once a page
        // arrives.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            tv_empty.setVisibility(View.GONE);
            Refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Loads another page only while shown rows are fewer than the current phase's total
            // (RecordCount, or CompleteCount after the unfinished phase). For example,
            // PageIndex 1 × 20 < 45 loads page 2, while 40 < 35 is false and just stops the
            // footer.
            if (RecordCount != 0 && PageIndex * PageSize < (OverDays.equals(OrderUnfinished) ? RecordCount : CompleteCount)) {
                PageIndex++;
                getOrderList();
                return;
            }
            // When no request is made the footer must be stopped here; when a request is made,
            // dispRuslt stops it as the reply arrives.
            smartRefreshLayout.finishLoadMore();
        });
        // Nothing happens when no user is signed in (user id 0). The row's game is kept in Game
        // for the detail intent, and the detail reply in dispRuslt opens MyOrderDetailAc.
        adapter.setPayClick((bean, type) -> {
            //获取订单详情后跳转详情页
            if (Util.getUserId() == 0) return;
            Util.showDialog(getSupportFragmentManager());
            Game = bean.getGame();
            takeHttpPresenters.LevelOrderDetail(bean.getSerialNo(), Publish);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_288");
        });
        adapter.setTagClick((tag, pos) -> {
            //点击跳到web页面
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_286");
            // pos is used as an index into list, and that row's serial number is passed to the web
            // page with the tag's content and link.
            startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean(tag.getContent(), tag.getLinkUrl())).putExtra("type", "tag").putExtra("SerialNo", list.get(pos).getSerialNo()));
        });
    }

    private void initTakeParameters() {
        recyclerView.setAdapter(adapter);//设置适配器
        // The position list and the row list are handed to the adapter. Later code changes list
        // and then calls notifyDataSetChanged or setLists to show the change.
        state.setPostionS(postions);
        adapter.setLists(list, state);
    }

    /**
     * 初始化footView
     */
    private void initAdapterRelevantView() {
        // Inflated with the application context and given a 48dp bottom margin, then added as the
        // adapter footer.
        View foot = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = foot.findViewById(R.id.tv_empty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, Util.dip2px(this, 48));
        foot.setLayoutParams(params);
        adapter.addfooter(foot);
        // INVISIBLE keeps the footer's space until setEmpty chooses its text and visibility.
        tv_empty.setVisibility(View.INVISIBLE);
        tv_empty.setOnClickListener(v -> {
            // The end-of-list text ignores clicks. The empty-state text closes this screen, logs
            // an event and posts 1 with tag replaceFr.
            if (((TextView) v).getText().toString().equals("没有更多订单了"))
                return;
            finish();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_283");
            EventBus.getDefault().post(1, "replaceFr");//切换fragment
        });
    }

    /**
     * @method 重置所有参数
     */
    private void ResetAllParam() {
        // GameID is not reset, so a chosen game filter survives ChangeTab and the search-clear
        // button.
        Publish = 0;
        PageIndex = 1;
        Status = 0;
        CancelStatus = 0;
        SearchStr = "";
        OverDays = OrderUnfinished;
    }

    private void resetOrderStatus() {
        // Only the highlight returns to tab 0; a game name that showGamePop put into label 0
        // stays.
        orderStatus.setPos(0);
        statusListAdapter.notifyDataSetChanged();
    }

    /**
     * 包含重置参数，选中效果，重新请求接口
     */
    public void ChangeTab() {
        // The highlight and the filters are reset before Refresh, so the new request uses the
        // default filters.
        resetOrderStatus();
        ResetAllParam();
        Refresh();
    }

    /**
     * Called from mHandler message 4 after each list page. It uses the same "more to load" test as
     * load-more. Otherwise it shows one of two texts. Example: RecordCount 0, an empty list and no
     * Status, CancelStatus or GameID filter gives the invitation text with the large top padding.
     * Status 12 with no rows gives the end text with even padding. SearchStr and OverDays are not
     * part of this test.
     */
    private void setEmpty() {
        //每页20个
        if (RecordCount != 0 && PageIndex * PageSize < (OverDays.equals(OrderUnfinished) ? RecordCount : CompleteCount)) {//有数据
            tv_empty.setVisibility(View.GONE);
        } else {
            if (list.size() == 0 && Status == 0 && CancelStatus == 0 && GameID == 0) {
                tv_empty.setText("您还没有接手订单哦，立即接手");
                Util.setTextColor(tv_empty, 10, 14, "#72A5FF");
                tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
            } else {
                tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
                tv_empty.setText("没有更多订单了");
            }
            tv_empty.setVisibility(View.VISIBLE);
        }
        // Runs after every page, but the stored flag stops it after its first pass.
        showRankingHint();
    }


    /*
     * @method 首次展示双排入口提示弹窗
     */
    private void showRankingHint() {
        // Goes on only when the stored "showRankingHint" flag is true. With the default false,
        // nothing happens unless the flag was stored as true.
        Boolean value = false;
        if (!SPHelper.getDefaultBoolean(this, "showRankingHint", value)) {
            return;
        }
        // The flag is written back as false before the other checks, so the dialog is tried at
        // most once for each time the flag is set true.
        SPHelper.putDefaultBoolean(this, "showRankingHint", value);
        if (list.size() == 0) return;
        LevelOrderList.LevelOrderListBean listBean = list.get(0);
        listBean.getLevelType();
        // The first three characters of the first row's ZoneServerID are the zone argument, and
        // parsed as an integer they also become the gameid extra for NewDoubleRowActivity.
        String zoneId = listBean.getZoneServerID().substring(0, 3);
        Boolean showDobRow =
                Util.getInstance().isShowDobRowEnter(zoneId, listBean.getTitle(), "" + listBean.getLevelType(), "" + listBean.getOrderType());
        if (!showDobRow) return;

        // Marks that cancelling this dialog should fetch the push settings; the GetUserSetting
        // reply sets it false again.
        showMessagePush = true;
        View view = getLayoutInflater().inflate(R.layout.dialog_zp2, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        // 80% of a 750 mm AutoSize width, i.e. 600 mm converted to pixels.
        int screenWidth = AutoSizeUtils.mm2px(this, 750);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (screenWidth * 0.8);
        dialog.getWindow().setAttributes(layoutParams);
        // Confirm opens the double-row screen without dismissing the dialog; cancel dismisses it
        // and may request GetUserSetting.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> startActivity(new Intent(this,
                NewDoubleRowActivity.class).putExtra("gameid", Integer.parseInt(zoneId))));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (!showMessagePush) {
                return;
            }
            takeHttpPresenters.GetUserSetting();
        });
    }


    /**
     * 刷新方法
     */
    public void Refresh() {
        // Restarts at page 1 of the unfinished phase and sets refresh, so the first reply clears
        // the old rows. The status, game and search filters are kept.
        PageIndex = 1;
        refresh = true;
        OverDays = OrderUnfinished;
        getOrderList();
    }

    /**
     * @method 刷新时清空
     */
    private void clearList() {
        // Clears at most once per Refresh: the refresh flag is reset here, so the second phase's
        // first page does not wipe the rows added by the first phase. An already empty list also
        // resets the flag.
        if (refresh && list != null && list.size() > 0) {
            list.clear();
            cmtEntities.clear();
            adapter.notifyDataSetChanged();
        }
        refresh = false;
    }

    @ViewInject(R.id.txt_search)
    private TextView txt_search;
    @ViewInject(R.id.ll_delete_search)
    private LinearLayout ll_delete_search;

    public void showTab(boolean isGone) {
        // showTab(true) hides the search delete button; showTab(false) shows it.
        ll_delete_search.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    /**
     * @method 获取列表数据
     */
    private void getOrderList() {
        // Every paging and filter field is sent as a string in this order. The reply comes back to
        // dispRuslt with action Constants.Action_LevelOrderMyList.
        takeHttpPresenters.GetLevelOrderMyList(PageIndex + "", PageSize + "", Publish + "", Status + "", "" + CancelStatus, GameID + "", OverDays, SearchStr);
    }

    @ViewInject(R.id.tv_title)
    TextView title;

    /**
     * xUtils routes clicks from each listed view id to this method.
     */
    @Event(value = {R.id.ll_fh, R.id.ll_left, R.id.rl_right, R.id.ll_delete_search, R.id.rl_top, R.id.ll_ranking, R.id.tv_switch})
    private void mainOnlick(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
                //点击回到顶部
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_277");
                // Position 0 is the ad header, so this scrolls to the very top.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.rl_right:
                //点击我接手的搜索
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_280");
                startActivity(new Intent(this, SearchActivity.class).putExtra("searchType", "take_order_search"));
                break;
            case R.id.ll_delete_search:
                //点击搜索框删除按钮
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_279");
                // Hides the delete button and clears the search text; ChangeTab then resets every
                // filter except GameID and reloads.
                showTab(true);
                txt_search.setText("");
                ChangeTab();
                //重置参数（对应选中效果），重新请求数据
                break;
            case R.id.ll_left:
                //点击返回
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_281");
                onBackPressed();
                break;
            case R.id.tv_switch:
                startActivity(new Intent(this, OrderWXMsgPushActitvity.class));
                break;
            case R.id.ll_fh:
                // When the lock dialog's action is used, SelectUserLock queries the lock state
                // again, so ll_fh is updated.
                if (userLockModel != null)
                    UserLockDialog.create(userLockModel.getLockComment(), userLockModel.getButTxt(), userLockModel.getOrderSerialNo(), userLockModel.getRepPrice())
                            .setclick(new UserLockDialog.OnclickListener() {
                                @Override
                                public void UserLockclick() {
                                    SelectUserLock();
                                }
                            }).show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_ranking:
                startActivity(new Intent(this, RankListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 显示更多筛选窗口，状态有更新的话，刷新标签栏数据
     */
    private void showUserOrderScreen() {
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_276");//点击更多
        // Works out the current selection to show in the popup. Example: Status 0, CancelStatus 0
        // and OverDays "-99" give type "all" with state -99. CancelStatus 11 gives type
        // "cancelstatus" with 11. Status 13 gives type "status" with 13.
        int state = Status;
        String type = "";
        if (state == 0 && CancelStatus == 0) {//all
            state = Integer.parseInt(OverDays);
            type = "all";
        } else if (state == 0) {
            state = CancelStatus;
            type = "cancelstatus";
        } else {
            state = Status;
            type = "status";
        }
        UserOrderScreenPop.build().
                setType(0)
                .setGameID(GameID)
                .setState(type, state)
                .setOnClick(new MyClickListener<UserOrderScreenPop.Bean>() {
                    @Override
                    public void onClick(UserOrderScreenPop.Bean bean, int pos) {
                        // An "all" choice puts the picked state into OverDays and clears both
                        // status filters. A status or cancel choice puts OverDays back to
                        // OrderUnfinished.
                        if (bean.getType().equals("all")) {
                            Status = 0;
                            CancelStatus = 0;
                            OverDays = bean.getState() + "";
                        } else {
                            OverDays = OrderUnfinished;
                            if (bean.getType().equals("status")) {
                                Status = bean.getState();
                                CancelStatus = 0;
                            } else {
                                Status = 0;
                                CancelStatus = bean.getState();
                            }
                        }

                        // Tab highlight: "all" goes to tab 0. Status 12, 13 or 14 goes to tab 1, 2
                        // or 3 (e.g. 13 gives 2). CancelStatus 11 goes to tab 4, and any other
                        // choice to tab 5 ("more").
                        if (bean.getType().equals("all")) {
                            resetOrderStatus();
                        } else if ((bean.getState() == 12 || bean.getState() == 13 || bean.getState() == 14) &&
                                !bean.getType().equals("cancelstatus")) {//对应标签栏的正在代练、等待验收、订单异常
                            int tabPos = bean.getState() == 12 ? 1 : bean.getState() == 13 ? 2 : 3;
                            orderStatus.setPos(tabPos);
                        } else {
                            if (CancelStatus == 11)
                                orderStatus.setPos(4);
                            else
                                orderStatus.setPos(5);
                        }
                        statusListAdapter.notifyDataSetChanged();
                        // Unlike Refresh, this keeps OverDays as chosen. If an "all" choice leaves
                        // OverDays different from OrderUnfinished, dispRuslt handles the reply as
                        // the completed phase, so only that phase is loaded.
                        PageIndex = 1;
                        refresh = true;
                        getOrderList();
                    }
                }).show(getSupportFragmentManager(), "Take_UserOrderScreenPop");
    }


    /**
     * 显示游戏筛选窗口
     */
    private void showGamePop() {
        // The header text and the game list are set before each show; userGameList can still be
        // null if its request has not returned.
        if (gameScreenDialog == null) {
            gameScreenDialog = new GameScreenDialog();
        }
        gameScreenDialog.setHeadStr("近期接手的游戏");
        gameScreenDialog.setUserGameList(userGameList);
        gameScreenDialog.show(getSupportFragmentManager(), "");
        gameScreenDialog.setGameOnClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity itemEntity, int pos) {
                String gameID = itemEntity.getmGameID();
                String itemStr = itemEntity.getValue();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_6");//点击游戏
                // The first comma-separated part of getGameData replaces the label and the second
                // replaces the game id taken from the clicked item.
                String[] game = gameScreenDialog.getGameData().split(",");
                if (game.length > 0) {//设置游戏筛选选中之后的文字
                    itemStr = game[0];
                    gameID = game[1];
                }
                // The chosen label replaces tab 0's text and the highlight moves back to tab 0.
                orderStatus.setPos(0);
                statusListAdapter.getLists().set(0, itemStr);
                statusListAdapter.notifyDataSetChanged();

                // The "全部游戏" label clears the game filter; any other label needs a numeric game
                // id. The other filters are then cleared before Refresh.
                if (itemStr.equals("全部游戏"))  //恢复默认
                    GameID = 0;
                else
                    GameID = Integer.parseInt(gameID);
                Status = 0;
                CancelStatus = 0;
                OverDays = OrderUnfinished;
                SearchStr = "";
                Refresh();
            }
        });
    }

    /**
     * 刷新
     *
     * @param needRefrsh
     */
    @Subscriber(tag = "RefreshList")
    private void RefreshList(boolean needRefrsh) {
        // Reloads only when the posted value is true.
        LogUtil.e("刷新列表" + needRefrsh);
        if (needRefrsh) {
            Refresh();
        }
    }

    /**
     * True while the ranking-hint dialog may still lead to a settings check; cleared when a
     * GetUserSetting reply arrives.
     */
    private boolean showMessagePush = false;

    @Subscriber(tag = "showMessagePush")
    private void showMessagePush(String str) {
        // The posted string is ignored; the settings reply may open the order-reminder dialog in
        // dispRuslt.
        takeHttpPresenters.GetUserSetting();
    }

    /**
     * Set by Refresh and the more-filter screen, and cleared by clearList on the next page-1
     * reply.
     */
    private boolean refresh = false;

    /**
     * 搜索关键字
     *
     * @param searchStr
     */
    @Subscriber(tag = "take_order_search")
    private void search(String searchStr) {
        LogUtil.e("take_order_search:" + searchStr);
        // The delete button and the keyword are shown, SearchStr is set, and Refresh keeps the
        // status and game filters.
        showTab(false);
        txt_search.setText(searchStr);
        SearchStr = searchStr;
        Refresh();
    }


    private void getListHint(List<LevelOrderList.LevelOrderListBean> list) {
        // One comment request per row. Each reply is handled on its own in dispRuslt, so comments
        // can arrive in any order.
        for (LevelOrderList.LevelOrderListBean bean : list) {
            takeHttpPresenters.LevelOrderMyListCmt(bean.getSerialNo());
        }
    }


    private List<LevelOrderList.LevelOrderListBean> setListOverdays(List<LevelOrderList.LevelOrderListBean> list, String overdays) {
        // Changes each bean in place and returns the same list, tagging the rows with their phase
        // for the adapter.
        for (LevelOrderList.LevelOrderListBean bean : list) {
            bean.setOverdays(overdays);
        }
        return list;
    }


    /**
     * 处理接口返回结果
     * 订单列表先加载未完成订单，未完成订单加载完后接着加载已完成订单。
     *
     * @param action
     * @param rsltStr
     */
    private void dispRuslt(String action, String rsltStr) {
        // Both indicators stop on every reply, including ad and comment replies, so any reply ends
        // a running refresh or load animation.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        try {
            // The branches match on contains for ads, settings and comments, but on equals for
            // detail and list actions. A comment action carries a serial number before '&', so it
            // cannot be equal to the plain constant.
            if (action.contains("GetOrderListAdvertising")) {///加载广告
                OrderAdvList orderAdvList = GsonTools.changeGsonToBean(rsltStr, OrderAdvList.class);
                if (orderAdvList.getReturnCode() == 1 && !orderAdvList.getResult().isEmpty() && orderAdvList.getResult().size() > 0) {
                    List<OrderAdvList.ResultBean> resultBeans = orderAdvList.getResult();
                    // View type by ad count: one ad gives 1, two give 2, three or more give 3
                    // (e.g. five ads give 3).
                    advAdapter.setItemType(resultBeans.size() == 1 ? 1 : resultBeans.size() == 2 ? 2 : 3);
                    advAdapter.setLists(resultBeans, null);
                    advAdapter.notifyDataSetChanged();
                }
            } else if (action.contains("GetUserSetting")) {
                // The reminder dialog opens only when SmsAcceptTotal is not 1. Confirming opens
                // MsgPushSetActitvity with type 2, the result bean and showPayDialog set.
                showMessagePush = false;
                UserPushSetEntity pushGameSet = GsonTools.changeGsonToBean(rsltStr, UserPushSetEntity.class);
                if (pushGameSet.getResult() != null && pushGameSet.getResult().size() > 0) {
                    UserPushSetEntity.ResultBean resultBean = pushGameSet.getResult().get(0);
                    resultBean.getSmsPubTotal();
                    boolean isTakeMsg = resultBean.getSmsAcceptTotal() == 1;
                    if (!isTakeMsg) {
                        new MyDialogHint().create(1, 2000, "立即开启订单提醒，获取最新订单动态！", "#ff0000", "-1", "不需要", "去开启")
                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int type, Object object) {
                                        startActivity(new Intent(TakeOrderActivity.this, MsgPushSetActitvity.class)
                                                .putExtra("type", 2).putExtra("resultBean", resultBean).putExtra("showPayDialog", true));
                                    }

                                    @Override
                                    public void dialogCancel(int type, Object object) {

                                    }
                                })
                                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                    }
                }
            } else if (action.contains(Constants.Action_LevelOrderMyListCmt)) {
                // The part of the action before the first '&' is the order serial number the
                // comment belongs to.
                String odSerialNo = action.split("&")[0];
                CmtEntity cmt = GsonTools.changeGsonToBean(rsltStr, CmtEntity.class);
                if (!TextUtils.isEmpty(cmt.getCancelCmt())) {
                    cmt.setODSerialNo(odSerialNo);
                    cmtEntities.add(cmt);
                    adapter.setCmtList(cmtEntities);
                }
            } else if (action.equals(Constants.Action_LevelOrderDetail)) {
                // A non-null Result field means the request did not succeed. Known codes map to
                // login or toast messages, other codes show Err when present, and in every such
                // case the method returns without opening the detail screen.
                Util.dismissLoading();
                JSONObject jsonObject = new JSONObject(rsltStr);
                if (!jsonObject.isNull("Result")) {
                    Util.dismissLoading();
                    if (!jsonObject.isNull("Result")) {
                        if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            //登录过期 需要重新登录
                            Util.ToLogin(this, jsonObject.getInt("Result"));
                        } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fail || jsonObject.getInt("Result") == -106) {
                            ToastUtils.showShort("订单状态已改变！");
                        } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fails) {
                            ToastUtils.showShort("订单已删除！");
                        } else if (!jsonObject.isNull("Err")) {
                            //错误提示
                            ToastUtils.showShort(jsonObject.getString("Err"));
                        }
                        return;
                    }
                }
                // Without a Result field the whole reply is the order detail; it opens
                // MyOrderDetailAc with request code 1, the clicked row's Game and the Publish
                // value.
                orderDeatilsBean = GsonTools.changeGsonToBean(rsltStr, OrderDeatilsBean.class);
                Intent intent = new Intent();
                intent.setClass(TakeOrderActivity.this, MyOrderDetailAc.class);
                intent.putExtra("bean", orderDeatilsBean);
                intent.putExtra("game", Game);
                intent.putExtra("type", "jie");//接手订单
                intent.putExtra("IsPublish", Publish);
                intent.putExtra("path", 2);
                startActivityForResult(intent, 1);
            } else if (action.contains("ActivityTag")) {

            } else if (action.equals(Constants.Action_LevelOrderMyList)) {
                // A null Result marks a data reply; a non-null Result is only handled for the two
                // login codes, so other codes leave the list unchanged.
                JSONObject jsonObject = new JSONObject(rsltStr);
                if (jsonObject.isNull("Result")) {
                    // Clearing happens only for page 1, and clearList clears at most once per
                    // refresh.
                    if (PageIndex == 1) {
                        clearList();
                    }
                    if (OverDays.equals(OrderUnfinished)) {
                        UnfinishedCount = jsonObject.getInt("RecordCount");
                        RecordCount = UnfinishedCount;
                        // No unfinished orders: the completed phase is requested at page 1 at
                        // once, and setEmpty waits for that reply.
                        if (RecordCount == 0) {
                            PageIndex = 1;
                            OverDays = OrderComplete;
                            getOrderList();
                        } else if (RecordCount <= PageSize * PageIndex) {
                            //最后一页未完成订单
                            LevelOrderList levelOrderList = GsonTools.changeGsonToBean(rsltStr, LevelOrderList.class);
                            AlternateList.addAll(setListOverdays(levelOrderList.getLevelOrderList(), OrderUnfinished));
                            PageIndex = 1;
                            OverDays = OrderComplete;
                            adapter.notifyDataSetChanged();
                            getOrderList();
                        } else if (RecordCount > PageSize * PageIndex) {
                            //未完成订单还有下一页
                            LevelOrderList levelOrderList = GsonTools.changeGsonToBean(rsltStr, LevelOrderList.class);
                            AlternateList.addAll(setListOverdays(levelOrderList.getLevelOrderList(), OrderUnfinished));
                            if (AlternateList != null && AlternateList.size() > 0) {
                                list.addAll(AlternateList);
                                getListHint(AlternateList);
                                AlternateList.clear();
                            }
                            // Page 1 passes the lists to the adapter again; later pages only
                            // notify it.
                            if (PageIndex == 1) {
                                adapter.setLists(list, state);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // Message 4 is queued on mHandler, so setEmpty runs after this method
                            // returns.
                            mHandler.sendEmptyMessage(4);
                        }
                    } else {
                        // In the completed phase RecordCount is unfinished plus completed, e.g.
                        // 25 + 30 = 55; the load-more and footer checks page by CompleteCount.
                        CompleteCount = jsonObject.getInt("RecordCount");
                        RecordCount = UnfinishedCount + CompleteCount;
                        // Both phases are empty, so the rows and comments are cleared and setEmpty
                        // shows the empty-state text.
                        if (RecordCount == 0) {
                            list.clear();
                            cmtEntities.clear();
                            adapter.notifyDataSetChanged();
                            mHandler.sendEmptyMessage(4);
                        } else {
                            // Staged unfinished rows, if any, are appended before this completed
                            // page, which keeps the unfinished rows first.
                            LevelOrderList levelOrderList = GsonTools.changeGsonToBean(rsltStr, LevelOrderList.class);
                            AlternateList.addAll(setListOverdays(levelOrderList.getLevelOrderList(), OrderComplete));
                            if (AlternateList != null && AlternateList.size() > 0) {
                                list.addAll(AlternateList);
                                getListHint(AlternateList);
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
                } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                    //登录过期 需要重新登录
                    Util.ToLogin(this, jsonObject.getInt("Result"));
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged; the refresh and load indicators were already stopped
            // at the top.
            LogUtil.e("e" + e.getMessage());
        }
    }

    /**
     * Requests cancel comments for one order and handles the reply like the LevelOrderMyListCmt
     * branch. The stream is bound to DESTROY and runs on io with the reply on the main thread.
     */
    public void GetDGHttp(String ODSerialNo, String Method, String[] Name, List<String> Value) {
        Observable.getInstance().GetHttpDG(Method, Name, Value)
                .compose(TakeOrderActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                        CmtEntity cmt = GsonTools.changeGsonToBean(response, CmtEntity.class);
                        if (!TextUtils.isEmpty(cmt.getCancelCmt())) {
                            cmt.setODSerialNo(ODSerialNo);
                            cmtEntities.add(cmt);
                            adapter.setCmtList(cmtEntities);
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

    //请求广告列表并刷新头部广告
    public void PostHttp(String method, String[] name, List<String> value) {
        // Parses the reply like dispRuslt's ad branch; parse errors and request errors are
        // ignored.
        Observable.getInstance().PostJsonHttp(method, name, value)
                .compose(TakeOrderActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result2) {
                        try {
                            if (result2 != null && !TextUtils.isEmpty(result2)) {
                                OrderAdvList orderAdvList = GsonTools.changeGsonToBean(result2, OrderAdvList.class);
                                if (orderAdvList.getReturnCode() == 1 && !orderAdvList.getResult().isEmpty() && orderAdvList.getResult().size() > 0) {
                                    List<OrderAdvList.ResultBean> resultBeans = orderAdvList.getResult();
                                    advAdapter.setItemType(resultBeans.size() == 1 ? 1 : resultBeans.size() == 2 ? 2 : 3);
                                    advAdapter.setLists(resultBeans, null);
                                    advAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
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
    public void onDestroy() {
        super.onDestroy();
        // Pending handler messages are removed, so setEmpty cannot run after the activity is gone.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        if (imLoginPresenter != null)
            imLoginPresenter.onDestroy();
        // Disposables shared with the presenter are cleared; streams using bindUntilEvent end on
        // their own at DESTROY.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void error(String errorStr, int link) {
        Util.dismissLoading();
        ToastUtils.showLong(errorStr);
    }

    @Override
    public void success(String RoomID, int inttype) {
        Util.dismissLoading();
        // Opens the chat room with the returned id and type 4 after closing the loading indicator.
        ImRoomUtils.openRoomActivity(this, RoomID, 4);
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // Presenter streams composed with this transformer end when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 刷新操作列表
     *
     * @param action
     * @param rsltStr
     */
    @Override
    public void complete(String action, String rsltStr) {
        // Every presenter reply, whatever its action, goes through dispRuslt.
        dispRuslt(action, rsltStr);
    }

    /**
     * Created from a field initializer, so it uses the looper of the thread building the activity,
     * the main thread. Only message 4 is handled.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    setEmpty();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void error(String errorStr) {

    }

    /**
     * Set from the clicked row before the detail request and sent as the game extra when the
     * detail screen opens.
     */
    private String Game = "";


    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                linearLayoutManager.findLastVisibleItemPosition();
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // Shown once the first visible position is past 1 (position 0 is the header); it
                // is checked only when the scroll state changes.
                if (firstItemPosition > 1) {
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


    private TakeHttpPresenters takeHttpPresenters;
    /**
     * Stays null until a reply with at least one game arrives; an empty or failed reply leaves the
     * earlier value.
     */
    private List<UserGameOrderEntity.ResultDTO> userGameList;

    /**
     * 查询用户近期接手的游戏，用于游戏筛选窗口
     */
    private void http_SelectUserGameOrder() {
        // Failures and parse errors are ignored, so the game picker may open without a list.
        takeHttpPresenters.http_SelectUserGameOrder(new NewResultListener<ObsResultBean>() {
            @Override
            public void complete(ObsResultBean obsResultBean) {
                try {
                    UserGameOrderEntity userGameOrderEntity = GsonTools.changeGsonToBean(obsResultBean.getResult(), UserGameOrderEntity.class);
                    if (userGameOrderEntity.getResult() != null && userGameOrderEntity.getResult().size() > 0) {
                        userGameList = userGameOrderEntity.getResult();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void error(ObsResultBean obsResultBean) {

            }
        }, 1);

    }


    @ViewInject(R.id.rl_switch_push)
    RelativeLayout rl_switch_push;

    public void OrderAssistantUserInfo() {
        // Once the server was asked today the banner follows the stored state, which defaults to
        // "0" (hidden). A request is made when no date or another day's date is stored.
        if (Objects.equals(SPHelper.getFixedString(TakeOrderActivity.this, "ISshowWeChat", ""), TimeUtil.getStrNowDate())) {//今天已查询过
            if (Objects.equals(SPHelper.getFixedString(TakeOrderActivity.this, "ISshowWeChat_state", "0"), "1"))
                rl_switch_push.setVisibility(View.VISIBLE);
            else
                rl_switch_push.setVisibility(View.GONE);
            return;
        }
        // Sends the user id and the current time in seconds; the reply is handled in getHttp.
        String[] parameter_KEY_POST = {"UserCode", "TimeStamp"};
        List<String> parameter_VALUE_POST = new ArrayList<>();
        parameter_VALUE_POST.add(Util.getUserId() + "");
        parameter_VALUE_POST.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        getHttp("WeChat/OrderAssistantUserInfo", parameter_KEY_POST, parameter_VALUE_POST);
    }

    public void getHttp(String method, String[] key, List<String> value) {
        // With ReturnCode 1, today's date is stored before parsing, so a parse failure still
        // counts as today's check. A non-zero UserID with any AcceptType set to 1 hides the banner
        // and stores "0". UserID 0 shows it and stores "1". A non-zero UserID with no type on
        // leaves both unchanged. A missing ReturnCode hides the banner, and any other code does
        // nothing.
        Observable.getInstance().GetHttp(method, key, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("result:" + result);
                        try {
                            JSONObject suceesJsonObject = new JSONObject(result);
                            if (!suceesJsonObject.isNull("ReturnCode")) {
                                if (suceesJsonObject.getInt("ReturnCode") == 1) {
                                    SPHelper.putFixedString(TakeOrderActivity.this, "ISshowWeChat", "" + TimeUtil.getStrNowDate());
                                    WxpSHhtEntity wxpSHhtEntity = GsonTools.changeGsonToBean(suceesJsonObject.getString("Result"), WxpSHhtEntity.class);
                                    if (wxpSHhtEntity.getUserID() != 0) {//存在设置
                                        if (wxpSHhtEntity.getAcceptType1() == 1 || wxpSHhtEntity.getAcceptType2() == 1 || wxpSHhtEntity.getAcceptType3() == 1 || wxpSHhtEntity.getAcceptType4()
                                                == 1 || wxpSHhtEntity.getAcceptType5() == 1 || wxpSHhtEntity.getAcceptType6() == 1 || wxpSHhtEntity.getAcceptType7() == 1) {//有一个开了就不显示
                                            rl_switch_push.setVisibility(View.GONE);
                                            SPHelper.putFixedString(TakeOrderActivity.this, "ISshowWeChat_state", "0");
                                        }
                                    } else {//无设置
                                        rl_switch_push.setVisibility(View.VISIBLE);
                                        SPHelper.putFixedString(TakeOrderActivity.this, "ISshowWeChat_state", "1");
                                    }
                                }
                            } else
                                rl_switch_push.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * 查询收益排行榜入口是否开放
     */
    public void IncomeRankingParam() {
        // onSuccess only stores the body, and onFinished parses it. After an error the body stays
        // "", the parse fails and the exception is swallowed, so the entry keeps its current
        // visibility.
        Http.IncomeRankingParam(new org.xutils.common.Callback.CommonCallback<String>() {
            String result = "";

            @Override
            public void onSuccess(String entity) {
                result = entity;
            }

            @Override
            public void onFinished() {
                try {
                    RankingOpenEntity rankingOpenEntity = GsonTools.changeGsonToBean(result, RankingOpenEntity.class);
                    if (rankingOpenEntity.getReturnCode() == 1) {
                        // The entry is shown and its image loaded with Glide only when IsOpen is
                        // "1"; any other value hides it.
                        if (rankingOpenEntity.getResult().getIsOpen().equals("1")) {
                            ll_ranking.setVisibility(View.VISIBLE);
                            Glide.with(io.dcloud.H514D19D6.activity.order.TakeOrderActivity.this).load(rankingOpenEntity.getResult().getImageUrl()).into(img_rangk_list);
                        } else {
                            ll_ranking.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    /*
    * 查询是否被锁定，控制锁定入口显示
    * */
    private void SelectUserLock() {
        // No request is made when no user is signed in. The query uses ActionType "UserAccept" and
        // the current time in seconds.
        if (Util.getUserId() == 0) return;
        String[] parameter_KEY_POST = {"UserID", "ActionType", "TimeStamp"};
        List<String> parameter_VALUE_POST = new ArrayList<>();
        parameter_VALUE_POST.add(Util.getUserId() + "");
        parameter_VALUE_POST.add("UserAccept");
        parameter_VALUE_POST.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp1(0, "order/SelectUserLock", parameter_KEY_POST, parameter_VALUE_POST);
    }

    public void GetHttp1(int page, String method, String[] key, List<String> value) {
        // On ReturnCode 1, the first element of the Result array becomes userLockModel. The lock
        // entry shows only when IsLock is 1 and the order serial number is non-empty; other codes
        // and request errors hide it.
        Observable.getInstance().GetHttp(method, key, value)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                JSONArray array = jsonObject.getJSONArray("Result");
                                userLockModel = GsonTools.changeGsonToBean(array.getString(0), UserLockModel.class);
                                //1: 锁定状态   0：未锁定状态
                                if (userLockModel.getIsLock() == 1 && !TextUtils.isEmpty(userLockModel.getOrderSerialNo())) {
                                    ll_fh.setVisibility(View.VISIBLE);
                                } else {
                                    ll_fh.setVisibility(View.GONE);
                                }
                            } else
                                ll_fh.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ll_fh.setVisibility(View.GONE);
                    }
                });
    }

}
