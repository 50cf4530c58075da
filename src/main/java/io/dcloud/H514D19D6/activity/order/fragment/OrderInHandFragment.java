/*
 * Shows the orders the user has taken, paged from a server and filtered by game, status and cancel
 * status. Each reload first pages through unfinished orders (OverDays "-99"), then starts again at
 * page 1 for completed ones ("99"), and appends both to one list. The views are injected by xUtils
 * annotations. initView queues handler message 6 to build the adapter and the game filter list,
 * and each finished page load that reaches the list sends message 4 to set the footer and stop the
 * refresh indicator. Filter changes come from the label clicks, the game list and the
 * "UpInHandOrders" EventBus event, and they all end in Refresh. Tapping an order loads its details
 * and opens the detail screen.
 */
package io.dcloud.H514D19D6.activity.order.fragment;

import io.dcloud.H514D19D6.activity.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.doublerow.DoubleRowActivity;
import io.dcloud.H514D19D6.activity.order.OrderDetailsActivity;
import io.dcloud.H514D19D6.activity.order.OrderTabsActivity;
import io.dcloud.H514D19D6.activity.order.adapter.OrderManagerAdapter;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderMessageList;
import io.dcloud.H514D19D6.activity.order.entity.RankingInentBean;
import io.dcloud.H514D19D6.adapter.ScreenGameAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.fragment.OrderManagerFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.GoodAtLocationDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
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

@ContentView(R.layout.fragment_order_in_hand)
public class OrderInHandFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @ViewInject(R.id.bgarefreshlayout)
    BGARefreshLayout mRefreshLayout;
    @ViewInject(R.id.recycleview)
    RecyclerView recyclerView;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private OrderManagerAdapter adapter;
    private State state;
    /**
     * Texts for the four filter labels tv1 to tv4, set in setTabText; their order matches the
     * highlight indexes 0 to 3 used by setTabTextColor.
     */
    private String[] LEFT_SCREENLABLE_LIST = {"全部游戏", "正在代练", "等待验收", "订单异常"};
    /**
     * Orders shown in the list. Refresh clears it and each page response appends to it, unfinished
     * orders first and completed ones after.
     */
    private List<LevelOrderList.LevelOrderListBean> list = new ArrayList<>();
    /**
     * Stays empty here; message 6 hands it to state before the adapter receives its list.
     */
    private List<Integer> postions = new ArrayList<>();
    /**
     * Sent to the server and to the detail screen. Inside this class only ResetAllParam writes it,
     * and it writes 0.
     */
    private int Publish = 0;
    /**
     * 1-based page number. Refresh resets it to 1, as does the switch from unfinished to completed
     * orders; only load-more raises it.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    /**
     * Status filter sent to the server: 0 for none, 12, 13 or 14 from the labels, or any state
     * that arrives through UpInHandOrders.
     */
    private int Status = 0;
    /**
     * Cancel status filter, set only through UpInHandOrders. ResetAllParam, game list picks and
     * "status" events clear it; the three status labels keep it.
     */
    private int CancelStatus = 0;
    /**
     * 0 stands for all games. It is set by a game list pick and left unchanged by ResetAllParam.
     */
    private int GameID = 0;
    //订单查询标记：未完成与已完成，两者取值相反
    public String OverDays = "-99";
    public String SearchStr = "";
    /**
     * The two OverDays values for the two query phases; setListOverdays also stores them on each
     * order bean.
     */
    private String OrderComplete="99";
    private String OrderUnfinished="-99";
    @ViewInject(R.id.ll_screen)
    LinearLayout ll_screen;
    @ViewInject(R.id.ll_screen_add)
    LinearLayout screenAdd;
    @ViewInject(R.id.screen_recyclerView)
    RecyclerView screen_recyclerView;
    private ScreenGameAdapter screenGameAdapter;
    private State screenState;
    private List<GameZoneServerListBean> gameZoneServerList = new ArrayList<>();
    /**
     * Total from the latest page response, so while completed orders load it counts completed
     * orders only. Message 4 and load-more compare it with PageIndex * PageSize.
     */
    private int RecordCount = 0;
    /**
     * 15dp converted to pixels in initView; used as the footer text padding.
     */
    private int emptyPdpx = 0;
    /**
     * A quarter of the screen height in pixels, used as the top padding when the no-orders invite
     * is shown.
     */
    private int padingTop = 0;
    /**
     * Hides the mask view with the disappear animation when a popup is dismissed.
     */
    private PopupWindow.OnDismissListener popDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            OrderInHandFragment.this.mask.setVisibility(View.GONE);
            OrderInHandFragment.this.mask.startAnimation(AnimationUtil.disappearAniation());
        }
    };
    private TextView tv_empty;
    /**
     * Message 6 builds the order adapter and footer after the views are injected. Message 4 sets
     * the footer text, stops refreshing and may show the doubles hint after a page load.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // Everything in the current phase is loaded when RecordCount is 0 or the pages
                    // fetched cover it. For example, RecordCount 25 with PageSize 10 hides the
                    // footer text at pages 1 and 2 and shows it at page 3 (30 >= 25).
                    if ((RecordCount == 0 || OrderInHandFragment.this.PageIndex * OrderInHandFragment.this.PageSize >= RecordCount)) {
                        // The invite only appears when there are no orders at all and no status,
                        // cancel status or game filter; with any filter set, the plain end-of-list
                        // text is used instead.
                        if (list.size() == 0 && Status == 0 && CancelStatus == 0 && GameID == 0) {
                            //没有接手单的情况
                            tv_empty.setText("您还没有接手订单哦，立即接手");
                            // Recolours characters 10 to 14 of the invite text.
                            Util.setTextColor(tv_empty, 10, 14, "#72A5FF");
                            tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
                        } else {
                            //筛选没有单
                            tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
                            tv_empty.setText("没有更多订单了");
                        }
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        OrderInHandFragment.this.tv_empty.setVisibility(View.GONE);
                    }
                    // Runs on every pass through message 4, so the pull-to-refresh indicator stops
                    // whichever footer text was chosen.
                    mRefreshLayout.endRefreshing();
                    //按标记弹出一次双排提示
                    if (SPHelper.getDefaultBoolean(getActivity(), "showRankingHint", false)) {
                        SPHelper.putDefaultBoolean(getActivity(), "showRankingHint", false);
                        if (list.size() != 0) {
                            LevelOrderList.LevelOrderListBean bean = list.get(0);
                            // Only the first order in the list is checked: its zone server ID must
                            // start with "107" and its IsPub value must be 1.
                            if (bean.getZoneServerID().substring(0, 3).equals("107") && bean.getIsPub() == 1) {
                                new MyDialogHint<>().create(1, 2022,
                                        "接手订单成功，建议与同段位订单代练一起双排，完成订单更高效哦！",
                                        "知道了", "去双排")
                                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                            @Override
                                            public void dialogconfirm(int action, Object object) {
                                                // Confirm passes the order and the current game
                                                // filter, as text, to IsRanking. Cancel does
                                                // nothing.
                                                IsRanking(bean.getSerialNo(), bean, GameID + "");
                                            }

                                            @Override
                                            public void dialogCancel(int action, Object object) {

                                            }
                                        }).show(OrderInHandFragment.this.getFragmentManager(), MyDialogHint.class.getSimpleName());

                            }
                        }

                    }
                    break;
                case 6:
                    // The order matters: getInentData builds the game list and its header,
                    // setTabText names and highlights the labels, and only then is the order
                    // adapter created with its footer and click handler.
                    getInentData();
                    setTabText();
                    adapter = new OrderManagerAdapter((BaseActivity) OrderInHandFragment.this.getActivity(), 0, OrderInHandFragment.this.getFragmentManager());
                    recyclerView.setAdapter(adapter);
                    adapter.setIsPub(Publish);
                    adapter.setPos();

                    // The footer holds tv_empty and gets a 48dp bottom margin. It stays INVISIBLE
                    // until message 4 chooses its text.
                    View foot = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
                    tv_empty = foot.findViewById(R.id.tv_empty);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, Util.dip2px(OrderInHandFragment.this.getActivity(), 48));
                    foot.setLayoutParams(params);
                    adapter.addfooter(foot);
                    tv_empty.setVisibility(View.INVISIBLE);
                    tv_empty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps on the end-of-list text are ignored. Taps on the invite post 0
                            // under the "replaceFr" tag on EventBus.
                            if (tv_empty.getText().toString().equals("没有更多订单了"))
                                return;
                            EventBus.getDefault().post(0, "replaceFr");

                        }
                    });
                    adapter.setPayClick(clickListener);
                    // The position list goes to state before adapter.setLists, so the adapter
                    // receives both together.
                    state.setPostionS(postions);
                    adapter.setLists(list, state);
                    break;
            }

        }
    };
    /**
     * Called by GoodAtLocationDialog. It opens DoubleRowActivity only when IsRanking has set
     * intentBean and order is non-empty. The RankingInentBean it builds combines football, order,
     * the rank range from getDuanSection and details from intentBean.
     */
    private GoodAtLocationDialog.RechargeOnclickListener questionOnclickListener = new GoodAtLocationDialog.RechargeOnclickListener() {
        @Override
        public void Recharge(String order, String football) {
            // getDuanSection reads the first element of screenReulst; IsRanking opens this dialog
            // only after it has found at least one match.
            String pos = getDuanSection(screenReulst);
            if (intentBean != null) {
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(order) && !TextUtils.isEmpty(pos)) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "DoubleRanking_Find");
                    intent.setClass(getActivity(), DoubleRowActivity.class)
                            .putExtra("DOUBLEROWBEAN", new RankingInentBean(football, intentBean.getSerialNo(),
                                    intentBean.getZoneServerID(), intentBean.getGame() + "-" + intentBean.getZone() + "大区",
                                    order, pos, intentBean.getTitle(), 0));
                    startActivity(intent);
                }
            }
        }
    };
    /**
     * Row tap handler. It returns when Util.getUserId() is 0; otherwise it shows loading and
     * fetches the tapped order's details. LevelOrderDetail closes the loading.
     */
    private MyClickListener<LevelOrderList.LevelOrderListBean> clickListener = new MyClickListener<LevelOrderList.LevelOrderListBean>() {
        @Override
        public void onClick(LevelOrderList.LevelOrderListBean bean, int selectedPostion) {
            if (Util.getUserId() == 0) return;
            Util.showDialog(getFragmentManager());
            LevelOrderDetail(bean.getSerialNo(), OrderInHandFragment.this.Publish);
        }
    };

    /**
     * Puts the paging and status filters back to their defaults. GameID and PageSize are not
     * touched, so a picked game survives ChangeTab.
     */
    private void ResetAllParam() {
        Publish = 0;
        PageIndex = 1;
        Status = 0;
        CancelStatus = 0;
        SearchStr = "";
        OverDays = OrderUnfinished;
    }

    @Override
    protected void onLazyLoadOnce() {
        // Posted to the current thread's looper, so Refresh runs after any messages already queued
        // there.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Refresh();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Matched by the unregister in onDestroy; this is what routes "UpInHandOrders" events to
        // this fragment.
        EventBus.getDefault().register(this);
        state = new State();
        refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.VERTICAL, false));
        screen_recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.VERTICAL, false));

        // Queued rather than run inline, so adapter setup happens after initView returns.
        // emptyPdpx and padingTop below are set before the message is handled.
        mHandler.sendEmptyMessage(6);
        emptyPdpx = Util.dip2px(MyApplication.getInstance(), 15);
        padingTop=getResources().getDisplayMetrics().heightPixels/4;
    }

    @Override
    protected void setListener() {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setRefreshTopTex("做代练,就上代练通");
        // The listener shows or hides the back-to-top view as the list scrolls.
        recyclerView.addOnScrollListener(recyclerViewListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Public entry point: highlights label 0, resets the filters (GameID excepted) and reloads
     * from page 1.
     */
    public void ChangeTab() {
        setTabTextColor(0);
        ResetAllParam();
        Refresh();
    }

    @ViewInject(R.id.iv_add)
    ImageView iv_add;
    @ViewInject(R.id.mask)
    View mask;
    private View headView;
    private ArrayList<String> mPos;

    private void getInentData() {
        // mPos feeds GoodAtLocationDialog in IsRanking.
        String[] stringArray = getResources().getStringArray(R.array.pos);
        mPos = new ArrayList<>();
        for (String pos : stringArray) {
            mPos.add(pos);
        }
        // Needs an arguments bundle holding "gameZoneServerList". In the game list, position "-1"
        // stands for the header row, meaning all games.
        gameZoneServerList = (List<GameZoneServerListBean>) getArguments().getSerializable("gameZoneServerList");
        screenState = new State("-1");
        screenGameAdapter = new ScreenGameAdapter();
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_screen_type4, null);
        screenGameAdapter.addHeader(headView);
        screenGameAdapter.setLists(gameZoneServerList, screenState);
        screen_recyclerView.setAdapter(screenGameAdapter);
        // The parent must be an OrderManagerFragment, because it is cast in order to call showTab.
        // GameID and the status filters go back to their defaults; Refresh resets paging.
        headView.findViewById(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrderManagerFragment) getParentFragment()).showTab(true);
                GameID = 0;
                tv1.setText("全部游戏");
                screenState.setPostion("-1");
                Status = 0;
                CancelStatus = 0;
                OverDays = OrderUnfinished;
                SearchStr = "";
                setTabTextColor(0);
                Refresh();
            }
        });
        // Stores the picked position as text so setRecyclerCheck can mark it later, and clears the
        // status filters before reloading.
        screenGameAdapter.setOnClick(new MyClickListener<GameZoneServerListBean>() {
            @Override
            public void onClick(GameZoneServerListBean bean, int selectedPostion) {
                ((OrderManagerFragment) getParentFragment()).showTab(true);
                GameID = bean.getGameID();
                tv1.setText(bean.getGameName());
                screenState.setPostion(selectedPostion + "");
                Status = 0;
                CancelStatus = 0;
                OverDays = OrderUnfinished;
                SearchStr = "";
                setTabTextColor(0);
                Refresh();
            }
        });
    }

    /**
     * Every filter change ends here: page 1, an empty list and the unfinished phase, then one
     * request. The completed phase is started from the response handler.
     */
    public void Refresh() {
        PageIndex = 1;
        list.clear();
        OverDays = OrderUnfinished;
        getOrderList();
    }

    private void getOrderList() {

        // The response handler tests the overDays value passed in this call, not the OverDays
        // field as it stands when the reply arrives.
        GetLevelOrderMyList(PageIndex, PageSize, Publish, Status, CancelStatus, GameID, OverDays, SearchStr);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // Posted so that hiding the footer and reloading run after the refresh layout's callback
        // has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                tv_empty.setVisibility(View.GONE);
                Refresh();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // More pages exist only while RecordCount is non-zero and PageIndex * PageSize is below
        // it. Returning false ends the load-more state at once; returning true leaves that to the
        // delayed endLoadingMore.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            Util.showDialog(getFragmentManager());
            // After 200ms the page number goes up and that page is requested. 1000ms later the
            // loading dialog and the load-more state are cleared, whether or not the reply has
            // arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    (OrderInHandFragment.this.PageIndex)++;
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
            return true;
        } else {
            mRefreshLayout.endLoadingMore();
            return false;
        }
    }


    private void hideScreenList() {
        // Hides and animates only when the list is showing, so repeated calls do not replay the
        // animation.
        if (ll_screen.isShown()) {
            ll_screen.setVisibility(View.GONE);
            ll_screen.startAnimation(AnimationUtil.disappearAniation());
        }
    }

    private void setRecyclerCheck(String screenState1) {
        screenState.setPostion(screenState1);
        // The header row gets the selected colour only when the position is "-1"; otherwise it
        // gets the page colour.
        headView.setBackgroundResource(screenState1.equals("-1") ? R.color.bg_color_item_select : R.color.bg_color_page);
        screenGameAdapter.notifyDataSetChanged();
    }

    @Event(value = {R.id.order_tv1, R.id.order_tv2,
            R.id.order_tv3, R.id.order_tv4,
            R.id.ll_screen_add, R.id.ll_screen, R.id.rl_top})
    private void mainOnlick(View v) {
        switch (v.getId()) {
            case R.id.order_tv1:
                //全部游戏
                if (!ll_screen.isShown()) {
                    //友盟
                    MobclickAgent.onEvent(MyApplication.getInstance(), "order_label_all");
                    // Re-applies the stored position before showing the list, so the header row
                    // colour matches the current pick.
                    setRecyclerCheck(screenState.getPostion());
                    ll_screen.setVisibility(View.VISIBLE);
                    ll_screen.startAnimation(AnimationUtil.appearAniation());
                } else {
                    hideScreenList();
                }
                break;
            case R.id.order_tv2:
                //正在代练
                //友盟
                MobclickAgent.onEvent(MyApplication.getInstance(), "order_label_1");
                // Label index 1 goes with Status 12, index 2 with 13 and index 3 with 14. GameID
                // and CancelStatus stay as they are.
                setTabTextColor(1);
                Status = 12;
                Refresh();
                break;
            case R.id.order_tv3:
                //等待验收
                //友盟
                MobclickAgent.onEvent(MyApplication.getInstance(), "order_label_2");
                setTabTextColor(2);
                Status = 13;
                Refresh();
                break;
            case R.id.order_tv4:
                //订单异常
                //友盟
                MobclickAgent.onEvent(MyApplication.getInstance(), "order_label_3");
                setTabTextColor(3);
                Status = 14;
                Refresh();
                break;
            case R.id.ll_screen:
                //遮罩
                hideScreenList();
                break;
            case R.id.ll_screen_add:
                //添加筛选条
                startActivity(new Intent(getActivity(), OrderTabsActivity.class).putExtra("type", 0));
                break;
            case R.id.rl_top:
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Type "status" sets Status and clears CancelStatus; any other type sets CancelStatus and
     * clears Status. For example, type "status" with state 13 highlights label 2, while type
     * "cancelstatus" with 12 highlights the add icon (index 4).
     */
    @Subscriber(tag = "UpInHandOrders")
    public void UpInHandOrders(OrderTabsActivity.Bean bean) {
        if (bean.getType().equals("status")) {
            Status = bean.getState();
            CancelStatus = 0;
        } else {
            Status = 0;
            CancelStatus = bean.getState();
        }
        if ((bean.getState() == 12 || bean.getState() == 13 || bean.getState() == 14) && !bean.getType().equals("cancelstatus")) {
            setTabTextColor(bean.getState() == 12 ? 1 : (bean.getState() == 13 ? 2 : 3));
        } else {
            setTabTextColor(4);
        }
        Refresh();
    }

    /**
     * Asks the server about the order. On a reply of 1 it matches Util.keyWord107 against the
     * order title, and if anything matches it keeps the order in intentBean and shows
     * GoodAtLocationDialog. The cancelable loading opened on subscribe closes on error or on
     * completion. The GameID parameter is text and shadows the field.
     */
    private void IsRanking(String serialNo, LevelOrderList.LevelOrderListBean data, String GameID) {
        Observable.getInstance().IsRanking(serialNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Util.showCancleDialog(getFragmentManager(), true);
                    }

                    @Override
                    public void onNext(Integer s) {
                        if (s == 1) {
                            //查询进双排页面匹配的段位
                            screenReulst = new Util().SimilarOrder(Util.keyWord107, data.getTitle());
                            if (screenReulst.size() > 0) {
                                intentBean = data;
                                GoodAtLocationDialog.create(mPos, GameID).setRechargeOnclickListener(questionOnclickListener).show(getFragmentManager(), "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissCancleLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissCancleLoading();
                    }
                });
    }

    private List<String> screenReulst;

    /**
     * Turns one or two matched keywords into a "start,end" pair of range indexes through
     * getDuanLocation; a single match gives equal ends and an unmatched end stays "0". For
     * example, keyWord107[3] and keyWord107[8] give "1,3", and only keyWord107[17] gives "5,5".
     */
    private String getDuanSection(List<String> screenReulst) {
        String startPos = "0";
        String endPos = "0";
        int duanLocation = 0;
        for (int i = 0; i < Util.keyWord107.length; i++) {
            if (screenReulst.get(0).equals(Util.keyWord107[i])) {
                duanLocation = getDuanLocation(i);
                startPos = duanLocation + "";
                //表示单段位
                if (screenReulst.size() == 1) {
                    endPos = duanLocation + "";
                }
            }

            if (screenReulst.size() == 2 && screenReulst.get(1).equals(Util.keyWord107[i])) {
                duanLocation = getDuanLocation(i);
                endPos = duanLocation + "";
            }
        }

        return startPos + "," + endPos;
    }

    private void setTabText() {
        // Highlights label 0 first, which also closes the game list.
        setTabTextColor(0);
        tv1.setText(LEFT_SCREENLABLE_LIST[0]);
        tv2.setText(LEFT_SCREENLABLE_LIST[1]);
        tv3.setText(LEFT_SCREENLABLE_LIST[2]);
        tv4.setText(LEFT_SCREENLABLE_LIST[3]);
    }

    @ViewInject(R.id.order_tv1)
    TextView tv1;
    @ViewInject(R.id.order_tv2)
    TextView tv2;
    @ViewInject(R.id.order_tv3)
    TextView tv3;
    @ViewInject(R.id.order_tv4)
    TextView tv4;

    /**
     * Index of the highlighted filter: 0 to 3 for tv1 to tv4, and 4 for the add icon.
     */
    private int current = 0;
    LevelOrderList.LevelOrderListBean intentBean;

    /**
     * The parameter shadows the field. The first switch turns off the old highlight held in
     * this.current, then the field takes the new index and the second switch highlights it. An
     * index outside 0 to 4 highlights nothing. For example, going from 1 to 4 turns tv2 back to
     * the normal colour and gives iv_add its selected icon.
     */
    private void setTabTextColor(int current) {
        hideScreenList();
        switch (this.current) {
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
                iv_add.setImageResource(R.mipmap.icon_screen_add_unselect);
                break;
        }
        this.current = current;
        switch (this.current) {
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
                iv_add.setImageResource(R.mipmap.icon_screen_add_select);
                break;
        }
    }


    private void GetLevelOrderMyList(int pageIndex, int pageSize, int publish, int status, int cancelStatus, int gameId, String overDays, String searchStr) {
        // Numbers are sent as text. onSuccess only stores the body; xUtils calls onFinished after
        // either success or error, so all parsing happens there and is skipped when hasError is
        // set.
        Http.GetLevelOrderMyList("" + pageIndex, "" + pageSize, "" + publish, "" + status, "" + cancelStatus, "" + gameId, overDays, searchStr, new Callback.CommonCallback<String>() {

            boolean hasError = false;
            String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(OrderInHandFragment.class.getSimpleName() + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                // onFinished returns early after an error, so this path closes the loading and the
                // refresh indicator itself. Only HttpException and SocketTimeoutException get a
                // toast.
                Util.dismissLoading();
                mRefreshLayout.endRefreshing();
                if (ex instanceof HttpException) {
                    // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request still sends message 4, so the refresh indicator stops and
                // the footer is updated.
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (hasError) return;
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A Result field marks a status reply rather than a page. Of those, only
                        // the two login codes lead to an action, which sends the user to log in.
                        if (!object.isNull("Result")) {
                            if (object.getInt("Result") == Constants.LOGIN_OUT || object.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                Util.ToLogin(getActivity(), object.getInt("Result"));
                            }

                        } else {
                            // Only page responses replace RecordCount, so it always describes the
                            // phase that was just queried.
                            RecordCount = object.getInt("RecordCount");
                            int orderSize = list.size();
                            LevelOrderList levelOrder;
                            // Unfinished phase. With no records, or on its last page, it requests
                            // completed page 1 without sending message 4. With more pages left it
                            // shows this page and waits for load-more. For example, with 25
                            // unfinished and PageSize 10, pages 1 and 2 send message 4, and page 3
                            // (25 <= 30) appends 5 and then asks for completed orders.
                            if (overDays.equals(OrderUnfinished)) {
                                if (RecordCount == 0) {
                                    PageIndex = 1;
                                    OverDays = OrderComplete;
                                    getOrderList();
                                } else if (RecordCount <= (PageSize * PageIndex)) {
                                    levelOrder = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                    List<LevelOrderList.LevelOrderListBean> levelOrderListslevers = levelOrder.getLevelOrderList();
                                    // setListOverdays tags each order with the phase it came from.
                                    list.addAll(setListOverdays(levelOrderListslevers, OrderUnfinished));
                                    PageIndex = 1;
                                    OverDays = OrderComplete;
                                    getOrderList();
                                } else if (RecordCount > (PageSize * PageIndex)) {
                                    levelOrder = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                    List<LevelOrderList.LevelOrderListBean> levelOrderListslevers = levelOrder.getLevelOrderList();
                                    list.addAll(setListOverdays(levelOrderListslevers, OrderUnfinished));
                                    //第一页重新设置列表，其余页刷新
                                    if (PageIndex == 1) {
                                        adapter.setLists(list, state);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }

                                    mHandler.sendEmptyMessage(4);
                                }
                            } else {
                                //完成订单刷新+全部订单取完数据
                                if (RecordCount == 0) {
                                    adapter.notifyDataSetChanged();
                                    mHandler.sendEmptyMessage(4);
                                } else {
                                    levelOrder = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                    List<LevelOrderList.LevelOrderListBean> levelOrderListslevers = levelOrder.getLevelOrderList();
                                    list.addAll(setListOverdays(levelOrderListslevers, OrderComplete));

                                    //第一页重新设置列表，其余页刷新
                                    if (PageIndex == 1) {
                                        adapter.setLists(list, state);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                    mHandler.sendEmptyMessage(4);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private List<LevelOrderList.LevelOrderListBean> setListOverdays(
            List<LevelOrderList.LevelOrderListBean> levelOrderListslevers, String overDays) {
        // Sets overdays on each bean in place and returns the same list, so the caller can append
        // it directly.
        for (LevelOrderList.LevelOrderListBean base : levelOrderListslevers) {
            base.setOverdays(overDays);
        }
        return levelOrderListslevers;
    }


    //代练订单详情
    private void LevelOrderDetail(String serialNo, int publish) {
        // Delivery stops once the fragment reaches DESTROY. A reply carrying a login code sends
        // the user to log in; any other reply is parsed as OrderDeatilsBean and opens
        // OrderDetailsActivity with type "jie", IsPublish and request code 1. Parse errors are
        // only printed.
        Observable.getInstance().LevelOrderDetail(serialNo, publish)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            Util.dismissLoading();
                            JSONObject object = new JSONObject(s);
                            if (!object.isNull("Result")) {
                                Util.dismissLoading();
                                if (object.getInt("Result") == Constants.LOGIN_OUT || object.getInt("Result") == Constants.LOGIN_Be_verdue) {
                                    Util.ToLogin(getActivity(), object.getInt("Result"));
                                    return;
                                }
                            }

                            OrderDeatilsBean usedReplier = GsonTools.changeGsonToBean(s, OrderDeatilsBean.class);
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), OrderDetailsActivity.class);
                            intent.putExtra("bean", usedReplier);
                            intent.putExtra("type", "jie");
                            intent.putExtra("IsPublish", Publish);
                            OrderInHandFragment.this.startActivityForResult(intent, 1);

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

    //详情信息列表
    private void LevelOrderMessageList(String SerialNo, int PageIndex, int PageSize, OrderDeatilsBean bean2) {
        // Fetches one page of messages for an order. On a reply without Result, it packs bean2 and
        // the message list into a Message with what 2 and sends it to mHandler. A reply with
        // Result stops after the login check.
        Http.LevelOrderMessageList(SerialNo, PageIndex, PageSize, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String res) {

                if (res != null) {
                    result = res;
                    LogUtil.e(res);
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                hasError = true;
                Util.dismissLoading();
                if (ex instanceof HttpException) {
                    // 网络错误
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (hasError) return;

                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            Util.dismissLoading();
                            if (object.getInt("Result") == Constants.LOGIN_OUT || object.getInt("Result") == Constants.LOGIN_Be_verdue) {

                                Util.ToLogin(getActivity(), object.getInt("Result"));
                            }
                            return;
                        }
                        Message message = new Message();
                        message.what = 2;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean2);

                        // If parsing the message list throws, the bundle carries only "bean".
                        try {
                            LevelOrderMessageList messageList = GsonTools.changeGsonToBean(result, LevelOrderMessageList.class);
                            List<LevelOrderMessageList.LevelOrderMessageListBean> listmsgs = messageList.getLevelOrderMessageList();
                            // The list is reversed in place before it goes into the bundle.
                            Collections.reverse(listmsgs);
                            bundle.putSerializable("list", (Serializable) listmsgs);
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
            }
        });
    }

    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
                int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                toTop.setVisibility(firstVisibleItemPosition > 1 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches initView. Clearing the handler drops any queued message 4 or
        // 6 so they cannot touch the views after destruction.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    //段位关键字下标转换为段位区间
    private int getDuanLocation(int i) {
        // Maps a Util.keyWord107 index to a range index from 0 to 6: 0 to 2 give 0, 3 and 4 give
        // 1, 5 and 6 give 2, 7 to 9 give 3, 10 to 12 give 4, 13, 14 and 17 give 5, and 15 and 16
        // give 6. Index 18 and any index not listed give 0.
        int duanLocation = 0;
        switch (i) {
            case 0:
            case 1:
            case 2:
                duanLocation = 0;
                break;
            case 3:
            case 4:
                duanLocation = 1;
                break;
            case 5:
            case 6:
                duanLocation = 2;
                break;
            case 7:
            case 8:
            case 9:
                duanLocation = 3;
                break;
            case 10:
            case 11:
            case 12:
                duanLocation = 4;
                break;
            case 13:
            case 14:
            case 17:
                duanLocation = 5;
                break;
            case 15:
            case 16:
                duanLocation = 6;
                break;
            case 18:
                duanLocation = 0;
                break;
        }
        return duanLocation;
    }
}
