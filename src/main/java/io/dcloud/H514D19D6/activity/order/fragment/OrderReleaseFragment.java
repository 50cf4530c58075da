/*
 * Shows the signed-in user's published orders in a paged, filterable list, and runs the follow-up
 * actions on each order: viewing details, editing, cancelling, paying for a pending order, adding
 * money and sharing. The list loads in two phases. Unfinished orders (OverDays "-99") are paged
 * first, then completed ones (OverDays "99"), and both phases go through getOrderList and the
 * Action_LevelOrderMyList branch of dispRuslt. Replies that reach complete(url, result) are
 * dispatched by URL in dispRuslt, and replies that reach complete(ObsResultBean) are dispatched by
 * action name. Paying for a pending order is a chain of asynchronous steps: ID check, user info,
 * coupon lookup, then a balance check that leads either to the password pay dialog or to a mixed
 * recharge through Alipay or WeChat. These steps share their context through fields such as
 * price2, paySerOD, insurance, TicketID and TicketType, so each field must be set before the step
 * that reads it.
 */
package io.dcloud.H514D19D6.activity.order.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.Insurance.entity.MyInsuranceDetailsBean;
import io.dcloud.H514D19D6.activity.order.adapter.NewUserOrderListAdapter;
import io.dcloud.H514D19D6.activity.order.adapter.OrderAdvHorAdapter;
import io.dcloud.H514D19D6.activity.order.dialog.UserOrderScreenPop;
import io.dcloud.H514D19D6.activity.order.entity.FollowInvoiceBean;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderRightInfo;
import io.dcloud.H514D19D6.activity.order.entity.OrderAdvList;
import io.dcloud.H514D19D6.activity.order.entity.ShareOrderBean;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.OrderStatusListAdapter;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.CmtEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.UserGameOrderEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.ReleaseHttpPresenters;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import io.dcloud.H514D19D6.activity.release.entity.MyMemberList;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.release.releasepopup.GameScreenDialog;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.trusteeship.MyTrusteeshipaOrderDetails;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.SimpleResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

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
 * The layout is bound through the xUtils ContentView annotation. IimLoginView serves the IM login
 * presenter, ResultListener receives URL-keyed replies through complete(url, result) and
 * error(msg, tag), and NewResultListener receives action-keyed ObsResultBean replies.
 */
@ContentView(R.layout.fragment_order_release)
public class OrderReleaseFragment extends BaseFragment implements IimLoginView, ResultListener, NewResultListener<ObsResultBean> {


    /**
     * These views are filled by xUtils view injection from fragment_order_release and are null
     * until injection has run, so initView and processLogic are the earliest places that can use
     * them.
     */
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.rey_lable)
    RecyclerView rey_lable;
    /**
     * onScrollStateChanged shows this button once the first visible adapter position passes 1.
     * Clicking it through mainOnlick scrolls the list back to position 0.
     */
    @ViewInject(R.id.rl_top)
    RelativeLayout toTop;

    private RecyclerView advRecyclerView;
    private OrderAdvHorAdapter advAdapter;
    private NewUserOrderListAdapter adapter;
    /**
     * Handed to the adapter together with the page rows in setLists. It holds the postions list
     * assigned in initRefresh.
     */
    private State state;
    private OrderStatusListAdapter statusListAdapter;
    /**
     * Holds the index of the highlighted label in the status tab bar. 0 is the game selector and 5
     * is the "更多" filter entry.
     */
    private State orderStatus;
    private ReleaseHttpPresenters httpPresenters;

    private List<CmtEntity> cmtEntities = new ArrayList<>();
    /**
     * list is the row list handed to the adapter. AlternateList is a staging buffer: each parsed
     * page is tagged with its phase, added here, and then moved into list together with any rows
     * staged from the previous phase.
     */
    private List<LevelOrderList.LevelOrderListBean> list = new ArrayList<>();
    private List<LevelOrderList.LevelOrderListBean> AlternateList = new ArrayList<>();
    private List<Integer> postions = new ArrayList<>();
    /**
     * Sent as the publish flag on the list, advertising and detail requests, and passed to
     * MyOrderDetailAc as IsPublish.
     */
    private int Publish = 1;
    /**
     * PageIndex is 1-based and is reset to 1 by Refresh and at each phase switch. PageSize 10 also
     * sets the load-more threshold PageIndex * PageSize.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    /**
     * Status and CancelStatus are the list filters, and 0 means no filter. The tabs set Status to
     * 19, 11, 12 or 13. The screen popup can set CancelStatus instead, and whenever it does,
     * Status is put back to 0.
     */
    private int Status = 0;
    private int CancelStatus = 0;
    private int GameID = 0;
    /**
     * OverDays chooses the list phase: OrderUnfinished ("-99") or OrderComplete ("99"). dispRuslt
     * compares against these two fields to decide which phase a reply belongs to.
     */
    public String OverDays = "-99";
    public String SearchStr = "";
    private String OrderComplete = "99";
    private String OrderUnfinished = "-99";
    /**
     * Set by the pay-button click. -1 makes the detail reply reopen the order on the price page
     * through InternalDecision(bean). Any other value opens MyOrderDetailAc.
     */
    private int checkItemPos = 0;
    /**
     * In the unfinished phase RecordCount equals UnfinishedCount. In the completed phase it
     * becomes CompleteCount + UnfinishedCount. Load-more and setNOMORE compare PageIndex *
     * PageSize against it.
     */
    private int RecordCount = 0;
    private int CompleteCount = 0;
    private int UnfinishedCount = 0;
    private TextView tv_empty;
    /**
     * Padding in pixels for the footer hint. emptyPdpx is 15dp on every side, and padingTop
     * (334mm) moves the first-publish invitation lower on the screen.
     */
    private int emptyPdpx = 0;
    private int padingTop = 0;
    private AddPresenters addPresemter;
    /**
     * Set to 3 by the edit path. getFollowInvoiceBean turns 3 into modifyOrder=1 and 1 into
     * zhiding=1; any other value gives -1 for both extras.
     */
    private int AppointType = 0;
    private ImLoginPresenter imLoginPresenter;
    private FollowInvoiceBean followInvoiceBean;
    private RelsDatasUtils relsDatasUtils;
    private int IsPub = 0;
    /**
     * price2, paySerOD, OrderType, dfGame, dfLevelType, gameId, inGoodPrice, dfPub, GoodPrice,
     * insurance and enterType hold the pending order being paid. onReleaseOrderClick fills them,
     * and the pay chain reads them later. judBalance treats the initial "-1" in price2 as a price
     * of 0.
     */
    private String price2 = "-1";
    private String paySerOD = "";
    private int OrderType = 0;
    private int inGoodPrice;
    private int dfLevelType;
    private String dfGame;
    private String gameId;
    private int dfPub;
    private int enterType;
    private int GoodPrice = 0;
    private int insurance = 0;
    private int value = 0;
    private String shareSerialNo;
    private int share = 0;//是否是分享
    private CompositeDisposable compositeDisposable;
    /**
     * Keeps the order detail while LevelOrderRightInfo and MyMemberList replies come in. Every
     * MyMemberList reply puts it into the handler message that may open the price page.
     */
    private OrderDeatilsBean oneMoreBean;
    private int count;
    /**
     * These action keys are passed through setAction on requests and matched by the switch in
     * complete(ObsResultBean). Changing one here without the other leaves its replies unhandled.
     */
    private final String Action_GetPayInfo = "GetPayInfo";
    private final String Action_OneScoreCheckPay = "revision/OneScoreCheckPay";
    /**
     * Parameters for escrowBilling/OrderOperating. The add-money dialog sets Kind to 0 and fills
     * VAL with the amount and PayPass with the password. A Kind of 3 changes the success toast to
     * "催单成功".
     */
    private int Kind = -1;
    private String VAL = "1";
    private String PayPass = "1";
    /**
     * Filled only by a http_SelectUserGameOrder reply with a non-empty result. Until then
     * showGamePop hands the dialog null.
     */
    private List<UserGameOrderEntity.ResultDTO> userGameList;
    private GameScreenDialog gameScreenDialog;
    private OrderDeatilsBean orderDeatilsBean;
    ShareOrderBean shareOrderBean;

    private UserInfoListBean userInfolistBean;

    /**
     * Created on the main thread when the fragment is constructed, so handleMessage runs there.
     * aliPay sends what=1 from its worker thread, and the MyMemberList branch of dispRuslt sends
     * what=0. onDestroy removes pending messages.
     */
    public Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The loading dialog shown by otherRecharge is closed first. The raw Alipay
                    // result string is then parsed into PayResult, and RelsDatasUtils shows the
                    // matching hint.
                    Util.dismissLoading();
                    // 支付宝返回此次支付结果
                    PayResult payResult = new PayResult((String) msg.obj);
                    relsDatasUtils.getPayResultHint(payResult);
                    break;
                case 0:
                    // One message arrives per MyMemberList reply. count was set
                    // to the number of group IDs in the LevelOrderRightInfo branch, so with 3
                    // groups the third reply opens the price page. A group reply with RecordCount
                    // 0 or missing still sends a message, so count still reaches 0.
                    count--;
                    if (count == 0) {
                        // The bean comes from the message bundle, which holds oneMoreBean as it
                        // was when that member reply was handled, not the orderDeatilsBean field.
                        OrderDeatilsBean orderDeatilsBean = (OrderDeatilsBean) (msg.getData().getSerializable("bean"));
                        getFollowInvoiceBean(orderDeatilsBean);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Restores paging and the status, cancel and search filters to their defaults. GameID and the
     * game label on tab 0 are left alone, so a chosen game filter survives ChangeTab.
     */
    private void ResetAllParam() {
        Publish = 1;
        PageIndex = 1;
        Status = 0;
        CancelStatus = 0;
        SearchStr = "";
        OverDays = OrderUnfinished;
    }

    /**
     * The order of steps matters. The EventBus is registered before any event can arrive, and
     * compositeDisposable is created before ReleaseHttpPresenters receives it. GetShopInfo
     * prefetches the support contact into Kefu. When the arguments carry a non-zero share flag,
     * the order is loaded with publish 2 and Decision 1, which goes straight to the share flow.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        relsDatasUtils = new RelsDatasUtils((BaseActivity) getActivity());
        httpPresenters = new ReleaseHttpPresenters(this, this, compositeDisposable);
        imLoginPresenter = new ImLoginPresenter(this);
        addPresemter = new AddPresenters(getActivity(), imLoginPresenter, getFragmentManager());

        state = new State();
        emptyPdpx = Util.dip2px(getActivity(), 15);
        padingTop = AutoSizeUtils.mm2px(getActivity(), 334);
        GetShopInfo();
        if (getArguments() != null) {
            shareSerialNo = getArguments().getString("shareSerialNo", "");
            share = getArguments().getInt("share", 0);
            value = getArguments().getInt("value", 0);
        }

        if (share != 0) {
            getLevelOrderDetail(shareSerialNo, 2, 1);
        }
    }

    @Override
    protected void setListener() {
        recyclerView.addOnScrollListener(recyclerViewListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initRefresh();
        initHeadAdvView();
        initLableRcy();
        initAdapterRelevantView();
        initTakeParameters();
        http_SelectUserGameOrder();
    }

    private void initLableRcy() {
        rey_lable.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        statusListAdapter = new OrderStatusListAdapter(getActivity());
        rey_lable.setAdapter(statusListAdapter);
        orderStatus = new State<>();
        orderStatus.setPos(0);
        // Six labels: index 0 opens the game picker, indexes 1 to 4 filter by status, and index 5
        // opens the more-filters popup.
        statusListAdapter.setLists(Arrays.asList("全部游戏", "待付款", "未接手", "正在代练", "等待验收", "更多"), orderStatus);
        statusListAdapter.setmOnRvItemClickListener((i, str) -> {
            // Tab 0 keeps the current highlight because it only opens a picker. Every other tab,
            // including 5, moves the highlight before acting.
            if (i != 0) {
                orderStatus.setPos(i);
                statusListAdapter.notifyDataSetChanged();
            }

            if (i == 0) {
                showGamePop();
            } else if (i == 1) {
                Status = 19;
                CancelStatus = 0;
                Refresh();
            } else if (i == 4) {
                Status = 13;
                CancelStatus = 0;
                Refresh();
            } else if (i == 5) {
                showUserOrderScreen();
            } else {
                // Covers tabs 2 and 3, giving Status 11 and 12. showUserOrderScreen uses the same
                // mapping in reverse: 19 to tab 1, 11 to 2, 12 to 3, 13 to 4.
                Status = i + 9;
                CancelStatus = 0;
                Refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(true)
                .init();

        // otherRecharge sets nonceStr before the user leaves for the payment app. On return,
        // OneScoreCheckPay asks whether that payment went through, and a ReturnCode of 1 confirms
        // the release in complete(ObsResultBean).
        if (!TextUtils.isEmpty(nonceStr)) {
            http_OneScoreCheckPay(nonceStr);
        }
    }


    protected void initRefresh() {
        adapter = new NewUserOrderListAdapter((BaseActivity) getActivity(), 1, getFragmentManager(), orderDeatilsBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        state.setPostionS(postions);
        // These are static fields of ClassicsHeader, so the text applies to every ClassicsHeader
        // created after this line, not just this one.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "找代练,做代练,就上代练通";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "找代练,做代练,就上代练通";
        ClassicsHeader classicsHeader = new ClassicsHeader(requireActivity());
        classicsHeader.setEnableLastTime(false);
        classicsHeader.setTextSizeTitle(12);
        classicsHeader.setArrowDrawable(null);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(requireActivity());
        classicsFooter.setTextSizeTitle(12);
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableRefresh(true);//开启刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//开启加载功能
        smartRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            tv_empty.setVisibility(View.GONE);
            Refresh();
        });
        smartRefreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            // A page is requested only while rows remain. For example, with RecordCount 25,
            // PageIndex 2 gives 20 < 25 and loads page 3. PageIndex 3 gives 30 >= 25, so the
            // footer just stops.
            if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
                PageIndex++;
                getOrderList();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        });
        // Taps are ignored when the user ID is 0 or the order status is 19. Otherwise the position
        // is stored in checkItemPos and the detail request is sent. Its reply is handled in
        // dispRuslt under Action_LevelOrderDetail, and the stored position decides between the
        // price page (-1) and the detail screen.
        adapter.setPayClick((OrderDeatilsBean, postion) -> {
            if (Util.getUserId() == 0) {
                return;
            }
            if (OrderDeatilsBean.getStatus() == 19) {
                return;
            }
            Util.showDialog(getFragmentManager());
            checkItemPos = postion;
            if (postion == -1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter5);//获取订单详情
            } else {
                UserAction(UAParms.Menu_Release, UAParms.Action_Release3);//获取订单详情
            }
            httpPresenters.LevelOrderDetail(OrderDeatilsBean.getSerialNo(), Publish);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_125");
        });
        adapter.setPayClick2(new MyClickListener<LevelOrderList.LevelOrderListBean>() {
            @Override
            public void onClick(LevelOrderList.LevelOrderListBean bean, int position) {
                startActivity(new Intent(getActivity(), MyTrusteeshipaOrderDetails.class).putExtra("SerialNo", bean.getSerialNo()));
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_129");
            }
        });
        adapter.setTagClick((bean, position) -> {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_123");
            // The tag's content and link open in the web page, together with the serial of the row
            // at this position in list.
            startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(bean.getContent(), bean.getLinkUrl())).putExtra("type", "tag").putExtra("SerialNo", list.get(position).getSerialNo()));
        });
        adapter.setDelOrderClickListener(new NewUserOrderListAdapter.OnItemClickListener() {
            @Override
            public void onDelOrderClick(String serialNo) {
                showDelOrderDialog(serialNo);
            }
        });
        adapter.setModifyOrderClickListener(new NewUserOrderListAdapter.OnItemClickListener2() {
            @Override
            public void onModifyOrderClick(LevelOrderList.LevelOrderListBean bean) {
                // Decision 0 takes the edit path: getLevelOrderDetail sets AppointType to 3 and
                // calls InternalDecision(), which opens the price page with modifyOrder=1.
                getLevelOrderDetail(bean.getSerialNo(), 1, 0);
            }
        });
        adapter.setReleaseOrderClickListener(new NewUserOrderListAdapter.OnItemClickListener3() {
            @Override
            public void onReleaseOrderClick(LevelOrderList.LevelOrderListBean data) {
                // Fills the shared pay context that GetIDCardStatus, getUserInfoLists(1),
                // ChoosePubTicket, judBalance, showPayForDialog and listener read later. OrderType
                // and LevelType2 must be numeric, or parseInt throws. ZoneServerID needs at least
                // three characters for the substring.
                price2 = data.getPrice() + "";
                paySerOD = data.getSerialNo();
                OrderType = Integer.parseInt(data.getOrderType());
                dfGame = data.getGame();
                String zoneServerID = data.getZoneServerID();
                dfLevelType = Integer.parseInt(data.getLevelType2());
                // The first three characters of the zone/server ID become gameId. For example,
                // "12345" gives "123", which ChoosePubTicket sends as the game ID.
                gameId = zoneServerID.substring(0, 3);
                inGoodPrice = data.getInGoodPrice();
                dfPub = data.getIsPub();
                GoodPrice = (int) data.getGoodPrice();

                String prepareStr = data.getPrepareStr();

                try {
                    // Insurance is read from the order's PrepareStr JSON. A missing key or
                    // malformed JSON is caught and sets insurance to 0.
                    JSONObject jsonObject = new JSONObject(prepareStr);
                    insurance = jsonObject.getInt("Insurance");
                } catch (JSONException e) {
                    e.printStackTrace();
                    insurance = 0;
                }

                // IsPub 3 gives enterType 2, and any other value gives 1. The coupon page later
                // receives ispub 3 for enterType 2 and 1 otherwise.
                if (data.getIsPub() == 3) {
                    enterType = 2;
                } else {
                    enterType = 1;
                }

                // Starts the pay chain: ID check, then user info, then coupons, then the balance
                // check, then the pay dialog.
                GetIDCardStatus();
            }
        });

        //追加金额
        adapter.setPayClick3(new MyClickListener<LevelOrderList.LevelOrderListBean>() {
            @Override
            public void onClick(LevelOrderList.LevelOrderListBean bean, int i) {
                UserAction(UAParms.Menu_Release, UAParms.Action_Release1);
                // SerialNo is shared by GetTGOrderInfo and OrderOperating. The limit request goes
                // out before the amount dialog opens, so addPriceLimit is usually loaded by the
                // time OrderOperating succeeds.
                SerialNo = bean.getSerialNo();
                GetTGOrderInfo();

                new MyDialogHint()
                        .create(2, 10002, "请输入补款金额", "确定", "取消", "请输入补款金额", true, true, Util.getUserInfoList().getNoDigitalPass())
                        .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int tag, Object object) {
                                // The dialog returns the amount and password joined by "&~&". For
                                // example, "50&~&" followed by the password gives VAL "50". A
                                // result without the separator does nothing.
                                if (object.toString().contains("&~&")) {
                                    String[] split = object.toString().split("&~&");
                                    Kind = 0;
                                    VAL = split[0];
                                    PayPass = split[1];
                                    // The no-argument overload reloads the balance and then calls
                                    // judBalance2, which either sends OrderOperating or asks for a
                                    // recharge.
                                    getUserInfoLists();
                                }
                            }

                            @Override
                            public void dialogCancel(int tag, Object object) {

                            }
                        })
                        .show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getName());


            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Moves the highlight back to tab 0 without changing its label, so a chosen game name stays
     * visible.
     */
    private void resetOrderStatus() {
        orderStatus.setPos(0);
        statusListAdapter.notifyDataSetChanged();
    }

    /**
     * The popup is preselected from the current filters. Status 0 with CancelStatus 0 gives
     * ("all", -99), Status 0 alone gives ("cancelstatus", CancelStatus), and anything else gives
     * ("status", Status).
     */
    private void showUserOrderScreen() {
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_121");
        String type;
        int state;
        //获取当前状态
        if (Status == 0 && CancelStatus == 0) {
            type = "all";
            state = -99;
        } else if (Status == 0){
            type = "cancelstatus";
            state = CancelStatus;
        } else{
            type = "status";
            state = Status;
        }
        LogUtil.e(type + "\t" + state);
        UserOrderScreenPop.build()
                .setType(1)
                .setGameID(GameID)
                .setState(type,state)
                .setOnClick(new MyClickListener<UserOrderScreenPop.Bean>() {
                    @Override
                    public void onClick(UserOrderScreenPop.Bean bean, int position) {
                        // Applies the popup choice. A "status" choice clears CancelStatus and a
                        // cancel choice clears Status, so at most one of them is non-zero
                        // afterwards.
                        if (bean.getType().equals("all")){
                            Status = 0;
                            CancelStatus = 0;
                            OverDays = OrderUnfinished;
                        }else if (bean.getType().equals("status")) {
                            Status = bean.getState();
                            CancelStatus = 0;
                        } else {
                            Status = 0;
                            CancelStatus = bean.getState();
                        }

                        // "all" highlights tab 0. Status states 19, 11, 12 and 13 highlight tabs 1
                        // to 4; for example, state 12 gives tab 3. Cancel states, and any other
                        // status, highlight "更多" at index 5.
                        if (bean.getType().equals("all")){
                            resetOrderStatus();

                         }else if (bean.getState() == 19 || bean.getState() == 11 || bean.getState() == 12 || bean.getState() == 13){
                            int orderStatus = 0;
                            if (!bean.getType().equals("cancelstatus")){
                                if (bean.getState() == 19)
                                    orderStatus = 1;
                                else if (bean.getState() == 11)
                                    orderStatus = 2;
                                else if (bean.getState() == 12)
                                    orderStatus = 3;
                                else
                                    orderStatus = 4;
                                OrderReleaseFragment.this.orderStatus.setPos(orderStatus);
                            }else
                                OrderReleaseFragment.this.orderStatus.setPos(5);
                        }else
                            OrderReleaseFragment.this.orderStatus.setPos(5);
                        // Refresh resets PageIndex to 1 and OverDays to the unfinished phase
                        // before asking again.
                        Refresh();
                    }
                })
                .show(getAppFragmentManager(),"Take_UserOrderScreenPop");
    }

    /**
     * The dialog instance is reused across opens. It receives whatever userGameList holds at that
     * moment, which is null before the game list reply.
     */
    private void showGamePop() {
        if (gameScreenDialog == null) {
            gameScreenDialog = new GameScreenDialog();
        }
        gameScreenDialog.setHeadStr("近期发布的游戏");
        gameScreenDialog.setUserGameList(userGameList);
        gameScreenDialog.show(getAppFragmentManager(), "");
        gameScreenDialog.setGameOnClick((iTemData, postion) -> {
            String str = iTemData.getmGameID();
            String desc = iTemData.getValue();
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_6");
            // When getGameData returns "name,id", its two parts replace the clicked item's label
            // and ID. For example, "X,12" gives desc "X" and str "12".
            String gameData = gameScreenDialog.getGameData();
            String[] split = gameData.split(",");
            if (split.length > 1) {
                desc = split[0];
                str = split[1];
            }
            orderStatus.setPos(0);
            // The chosen game name replaces the "全部游戏" label on tab 0, so that tab shows the
            // active game filter.
            statusListAdapter.getLists().set(0, desc);
            statusListAdapter.notifyDataSetChanged();
            // The "全部游戏" label clears the game filter to 0. Any other choice needs a numeric ID,
            // or parseInt throws inside the click handler.
            if (desc.equals("全部游戏")) {
                GameID = 0;
            } else {
                GameID = Integer.parseInt(str);
            }
            // Choosing a game also clears the status, cancel and search filters before reloading.
            Status = 0;
            CancelStatus = 0;
            OverDays = OrderUnfinished;
            SearchStr = "";
            Refresh();
        });
    }

    private void showDelOrderDialog(String serialNo) {
        //取消订单
        ConfirmationDialog.build()
                .setTitle("提示")
                .setContent("确定要取消订单吗")
                .addConfirmClick((presenter, confirm) ->
                        delOrder(serialNo)
                ).show(getAppFragmentManager(), "");
    }

    private String nonceStr;

    //获取订单详情
    private void getLevelOrderDetail(String SerialNo, int publish, int Decision) {//0编辑 1分享
        Http.LevelOrderDetail(SerialNo, publish, new Callback.CommonCallback<String>() {

            public String result;
            public boolean hasError = false;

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
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (hasError || result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.isNull("Result")) {//登录失效
                        if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                        }
                        return;
                    }
                    // Stored in the field, because getShareOrderContent and InternalDecision()
                    // read orderDeatilsBean rather than a parameter.
                    orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                    // 分享
                    if (Decision == 1) {
                        // The price is kept in ReleasePrice so the share text can show it as the
                        // order price.
                        ReleasePrice = orderDeatilsBean.getPrice() + "";
                        ShareOrder(orderDeatilsBean.getSerialNo(),orderDeatilsBean.getIsPub());
                    } else {
                        AppointType = 3;
                        InternalDecision();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Comma-separated member IDs, set on the FollowInvoiceBean in getFollowInvoiceBean. Each
     * lookup path resets it to "" before building it up.
     */
    String MembersID = "";

    /**
     * Edit path. For IsPub 0 or 4 the accepting user becomes the only member. Other IsPub values
     * leave MembersID empty. Both cases end in getFollowInvoiceBean.
     */
    private void InternalDecision() {
        IsPub = orderDeatilsBean.getIsPub();
        MembersID = "";
        if (orderDeatilsBean != null) {
            Util.showDialog(getFragmentManager());
            if (IsPub == 0 || IsPub == 4) {
                MembersID = orderDeatilsBean.getAcceptUserID() + "";
                getFollowInvoiceBean(orderDeatilsBean);

            } else {
                getFollowInvoiceBean(orderDeatilsBean);
            }
        }
    }

    /**
     * The FollowInvoiceBean is built on the io scheduler and SugPriceActivity is started on the
     * main thread. bindUntilEvent(DESTROY) drops the result if the fragment is destroyed first.
     * IsPub 3 or 4 gives type 4, and any other value gives 3. Both onError and onComplete close
     * the loading dialog.
     */
    private void getFollowInvoiceBean(OrderDeatilsBean orderDeatilsBean) {
        Observable.just("")
                .map(str -> gefollowInvoiceBean(orderDeatilsBean))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowInvoiceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FollowInvoiceBean followInvoiceBeans) {
                        followInvoiceBean = followInvoiceBeans;
                        // MembersID is read when the bean is emitted. By then the right-info and
                        // member replies have appended every ID they carried.
                        followInvoiceBean.setMembersID(MembersID);
                        startActivity(new Intent(getActivity(), SugPriceActivity.class)
                                .putExtra("type", IsPub == 3 || IsPub == 4 ? 4 : 3)
                                .putExtra("modifyOrder", AppointType == 3 ? 1 : -1)
                                .putExtra("zhiding", AppointType == 1 ? 1 : -1)
                                .putExtra("bean", followInvoiceBean)
                                .putExtra("LevelType2", orderDeatilsBean.getLevelType2())
                                .putExtra("AutoAppoint", orderDeatilsBean.getAutoAppoint()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }

                });
    }

    //删除订单
    private void delOrder(String serialNo) {
        // A Result of 1 reloads the list from page 1. Any other Result, or a failed request,
        // leaves the list unchanged without a message.
        Http.LevelOrderDelSelf(serialNo, "", new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (result == null || TextUtils.isEmpty(result)) {
                    return;
                }
                LogUtil.e("待付款取消订单订单:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("Result") == 1) {
                        Refresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * The header view is added to the adapter before the advertising request is sent. The
     * Advertising branch of dispRuslt fills it later, and the adapter must already exist from
     * initRefresh.
     */
    private void initHeadAdvView() {
        View view = View.inflate(getActivity(), R.layout.item_head_advlist, null);
        advRecyclerView = view.findViewById(R.id.recycleview);

        advRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        advAdapter = new OrderAdvHorAdapter(getActivity());
        advRecyclerView.setAdapter(advAdapter);

        advAdapter.setMyOnlickClick(new MyClickListener<OrderAdvList.ResultBean>() {
            @Override
            public void onClick(OrderAdvList.ResultBean bean, int position) {
                // AddPresenters decides where the tapped advertising item leads.
                addPresemter.DistinguishIntent(bean);
            }
        });
        adapter.addHeader(view);
        httpPresenters.GetOrderListAdvertising(Publish);
    }

    /**
     * More records remain when RecordCount is non-zero and exceeds PageIndex * PageSize, and then
     * the footer is hidden. Otherwise the footer shows the first-publish invitation only when
     * nothing is listed and no status, cancel or game filter is set, and shows "没有更多订单了" in every
     * other case. Both spinners are stopped on every path.
     */
    private void setNOMORE() {
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            if (list.size() == 0 && Status == 0 && CancelStatus == 0 && GameID == 0) {
                tv_empty.setText("您还没有发布订单哦，立即发布");
                // Characters 10 to 14 of the invitation text are the trailing "立即发布", which is
                // colored as the clickable part.
                Util.setTextColor(tv_empty, 10, 14, "#72A5FF");
                tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
            } else {
                tv_empty.setPadding(emptyPdpx, emptyPdpx, emptyPdpx, emptyPdpx);
                tv_empty.setText("没有更多订单了");
            }
        }

        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

    }

    /**
     * Clears the highlight and every filter except the game, then reloads from the first page.
     */
    public void ChangeTab() {
        resetOrderStatus();
        ResetAllParam();
        Refresh();
    }

    /**
     * The refresh flag makes the next first-page reply of the unfinished phase clear the old rows.
     * Old rows stay on screen until that reply arrives.
     */
    public void Refresh() {
        PageIndex = 1;
        refresh = true;
        OverDays = OrderUnfinished;
        getOrderList();
    }

    private boolean refresh = false;

    /**
     * Clears only while refresh is set and rows exist. The flag is reset only when rows were
     * actually removed, so a refresh of an empty list leaves it set.
     */
    private void clearList() {
        if (refresh) {
            if (list != null && list.size() > 0) {
                list.clear();
                cmtEntities.clear();
                refresh = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void getOrderList() {
        // CancelStatus 11, 14, 15 or 16 with Status 0 sends Appeal "0"; every other filter sends
        // "1". For example, Status 0 with CancelStatus 14 gives "0".
        String Appeal=(Status==0&&(CancelStatus==11||CancelStatus==14||CancelStatus==15||CancelStatus==16))?"0":"1";//是否包含申诉中订单
        httpPresenters.GetLevelOrderMyList(PageIndex + "",
                PageSize + "",
                Publish + "",
                Status + "",
                CancelStatus + "",
                GameID + "",
                OverDays, SearchStr, Appeal);
    }

    /**
     * A value argument of 1 preselects tab 1 (Status 19). That step is posted 10 ms later on the
     * main looper, so it runs after the current pass. Any other value starts with every order.
     */
    private void initTakeParameters() {
        if (value == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    orderStatus.setPos(1);
                    statusListAdapter.notifyDataSetChanged();
                    Status = 19;
                    Refresh();
                }
            }, 10);
        } else {
            resetOrderStatus();
            Status = 0;
            CancelStatus = 0;
            Refresh();
        }
    }

    /**
     * The footer gets a 48dp bottom margin. tv_empty stays invisible until setNOMORE decides its
     * text. Tapping the "no more" text does nothing. Tapping the invitation opens the price page
     * with the type stored under "ReleaseEv_TYPE", defaulting to 1.
     */
    private void initAdapterRelevantView() {
        View view = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = ((TextView) view.findViewById(R.id.tv_empty));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, Util.dip2px(getActivity(), 48));
        view.setLayoutParams(layoutParams);
        adapter.addfooter(view);
        tv_empty.setVisibility(View.INVISIBLE);
        tv_empty.setOnClickListener(v -> {
            if (tv_empty.getText().toString().equals("没有更多订单了")) return;
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_283");
            int defaultInt = SPHelper.getDefaultInt(getActivity(), "ReleaseEv_TYPE", 1);
            startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("type", defaultInt));
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * xUtils binds this click handler to rl_top through the Event annotation.
     */
    @Event(value = {R.id.rl_top})
    private void mainOnlick(View view) {
        if (view.getId() == R.id.rl_top) {
            recyclerView.smoothScrollToPosition(0);
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_122");
        }
    }

    /**
     * Receives EventBus posts tagged "RefreshList". Only a true payload reloads the list.
     */
    @Subscriber(tag = "RefreshList")
    private void RefreshList(boolean type) {
        if (type) {
            Refresh();
        }
    }

    /**
     * Adapter position 0 is the advertising header, so a first visible position above 1 means the
     * header and the first order row are off screen, and the to-top button appears.
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView
                    .getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                manager.findLastVisibleItemPosition();
                int firstVisibleItemPosition = manager
                        .findFirstVisibleItemPosition();
                toTop.setVisibility(firstVisibleItemPosition > 1 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Sends one LevelOrderMyListCmt request per order, so a page of 10 rows means 10 requests.
     * Each reply is handled by the Action_LevelOrderMyListCmt branch of dispRuslt.
     */
    private void getListHint(List<LevelOrderList.LevelOrderListBean> list) {
        for (LevelOrderList.LevelOrderListBean bean : list) {
            httpPresenters.LevelOrderMyListCmt(bean.getSerialNo());
        }

    }

    /**
     * Failures reported by the presenters close the loading dialog and show their message as a
     * long toast.
     */
    @Override
    public void error(String msg, int tag) {
        Util.dismissLoading();
        ToastUtils.showLong(msg);
    }

    @Override
    public void success(String msg, int tag) {
        Util.dismissLoading();

    }

    /**
     * Presenters compose their requests with this transformer, so those requests end when the
     * fragment reaches DESTROY.
     */
    @Override
    public ObservableTransformer getObservableTransformer() {
        return this.<String>bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Writes the phase marker into each bean in place and returns the same list, so the caller can
     * chain it into addAll.
     */
    private List<LevelOrderList.LevelOrderListBean> setListOverdays(List<LevelOrderList.LevelOrderListBean> levelOrderList, String overdays) {
        for (LevelOrderList.LevelOrderListBean bean : levelOrderList) {
            bean.setOverdays(overdays);
        }
        return levelOrderList;
    }

    /**
     * Pay-button path. IsPub 0, 3 or 4 with status 11 looks up the order's rights before opening
     * the price page. Those IsPub values with any other status use the accepting user as the
     * member. Other IsPub values open the page with whatever MembersID already holds.
     */
    private void InternalDecision(OrderDeatilsBean orderDeatilsBean) {
        if (orderDeatilsBean != null) {
            Util.showDialog(getFragmentManager());
            IsPub = orderDeatilsBean.getIsPub();
            if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4 || orderDeatilsBean.getIsPub() == 3) {
                if (orderDeatilsBean.getStatus() == 11) {
                    //按订单权限获取指定的成员
                    MembersID = "";
                    // count and oneMoreBean are reset before the request, so the
                    // LevelOrderRightInfo and MyMemberList replies work from a clean state.
                    count = 0;
                    oneMoreBean = orderDeatilsBean;
                    httpPresenters.LevelOrderRightInfo(orderDeatilsBean.getSerialNo());
                } else {
                    MembersID = orderDeatilsBean.getAcceptUserID() + "";
                    getFollowInvoiceBean(orderDeatilsBean);
                }
            } else {
                getFollowInvoiceBean(orderDeatilsBean);
            }
        }
    }

    /**
     * Copies the detail fields the price page needs. Area becomes "zone/server". The page title
     * adds "陪练" for IsPub 3 and "代练" otherwise. IsPub 3 or 4 gives enterType 2, and any other
     * value gives 1.
     */
    private FollowInvoiceBean gefollowInvoiceBean(OrderDeatilsBean orderDeatilsBean) {
        FollowInvoiceBean followInvoiceBean = new FollowInvoiceBean();
        followInvoiceBean.setArea(orderDeatilsBean.getZone() + "/" + orderDeatilsBean.getServer());
        followInvoiceBean.setOrderDeatilsBean(orderDeatilsBean);
        followInvoiceBean.setTitle(orderDeatilsBean.getTitle());
        followInvoiceBean.setLevetype(orderDeatilsBean.getLevelType2());
        followInvoiceBean.setFollowType(1);
        followInvoiceBean.setPageTitle(orderDeatilsBean.getGame() + (orderDeatilsBean.getIsPub() == 3 ? "陪练" : "代练"));
        followInvoiceBean.setGameID("" + orderDeatilsBean.getGameID());
        followInvoiceBean.setZoneServerID(orderDeatilsBean.getZoneServerID());
        followInvoiceBean.setEnterType(orderDeatilsBean.getIsPub() == 3 || orderDeatilsBean.getIsPub() == 4 ? 2 : 1);
        return followInvoiceBean;
    }

    /**
     * Every reply stops both refresh spinners first. Branches are tested in order, some with
     * contains and some with equals on the URL, so the first match wins. Any parse exception ends
     * in a log line and leaves the screen as it was.
     */
    private void dispRuslt(String url, String result) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        try {
            if (url.contains("GetOrderListAdvertising")) {//顶部视窗
                OrderAdvList message = GsonTools.changeGsonToBean(result, OrderAdvList.class);
                // One advertising item uses item type 1, two use type 2, and three or more use
                // type 3.
                if (message.getReturnCode() == 1 && !message.getResult().isEmpty() && message.getResult().size() > 0) {
                    List<OrderAdvList.ResultBean> advlist = message.getResult();
                    advAdapter.setItemType(advlist.size() == 1 ? 1 : advlist.size() == 2 ? 2 : 3);
                    advAdapter.setLists(advlist, null);
                    advAdapter.notifyDataSetChanged();
                }
            } else if (url.equals(Constants.MyMemberList)) {
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.isNull("RecordCount")) {
                    if (jsonObject.getInt("RecordCount") > 0) {
                        MyMemberList fromJson = GsonTools.changeGsonToBean(result, MyMemberList.class);
                        List<InternalPracticeBean> myMemberList = fromJson.getMyMemberList();
                        for (InternalPracticeBean bean : myMemberList) {
                            if (TextUtils.isEmpty(MembersID)) {
                                MembersID = bean.getMemberUserID();
                            } else {
                                MembersID = MembersID + "," + bean.getMemberUserID();
                            }
                        }

                    }
                }

                // The message is sent whether or not the group had members, so every MyMemberList
                // reply counts down once.
                Message msg = new Message();
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", oneMoreBean);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            } else if (url.contains("ActivityTag")) {
                //活动标签
            } else if (url.contains(Constants.Action_LevelOrderMyListCmt)) {//申述
                // The part of the URL before the first '&' is stored as the order serial on the
                // comment entity. Only replies with a non-empty CancelCmt are kept, and clearList
                // empties cmtEntities on refresh.
                String substring = url.split("&")[0];
                CmtEntity fromJson = GsonTools.changeGsonToBean(result, CmtEntity.class);
                if (!TextUtils.isEmpty(fromJson.getCancelCmt())) {
                    fromJson.setODSerialNo(substring);
                    cmtEntities.add(fromJson);
                    adapter.setCmtList(cmtEntities);
                }
            } else if (url.equals(Constants.Action_LevelOrderDetail)) {//获取订单详情
                JSONObject jsonObject = new JSONObject(result);
                // A non-null Result is an error reply. Login codes go to login, LOGIN_DATA_Fail or
                // -106 shows "order status changed", LOGIN_DATA_Fails shows "order deleted", and
                // any other code shows Err when present. Every error path stops here.
                if (!jsonObject.isNull("Result")) {
                    Util.dismissLoading();
                    if (!jsonObject.isNull("Result")) {
                        if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                        } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fail || jsonObject.getInt("Result") == -106) {
                            ToastUtils.showShort("订单状态已改变！");
                        } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_DATA_Fails) {
                            ToastUtils.showShort("订单已删除！");
                        } else {
                            if (!jsonObject.isNull("Err")) {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            }
                        }
                        return;
                    }
                }

                OrderDeatilsBean orderDeatilsBean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                // The position stored by the pay click decides the path: -1 reopens the order for
                // release, and anything else opens the detail screen with request code 1.
                if (checkItemPos == -1) {
                    InternalDecision(orderDeatilsBean);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MyOrderDetailAc.class);
                    intent.putExtra("bean", orderDeatilsBean);
                    intent.putExtra("IsPublish", Publish);
                    intent.putExtra("path", 2);
                    startActivityForResult(intent, 1);
                }


            } else if (url.equals(Constants.LevelOrderRightInfo)) {
                JSONObject jsonObject = new JSONObject(result);
                // RightType 0 entries are group IDs whose members must be fetched first. Other
                // entries are member IDs appended to MembersID directly. An empty array, or a reply
                // without one (an order sent to no one), opens the price page with no members.
                if (!jsonObject.isNull("LevelOrderRightInfo") && jsonObject.getJSONArray("LevelOrderRightInfo").length() > 0) {
                    List<LevelOrderRightInfo> levelinfoList = GsonTools.fromJsonArray(jsonObject.getJSONArray("LevelOrderRightInfo").toString(), LevelOrderRightInfo.class);
                    List<String> Kinds = new ArrayList<>();
                    // Direct member IDs are appended while this loop runs, before any group reply
                    // arrives, so MembersID lists direct members ahead of group members.
                    for (LevelOrderRightInfo bean : levelinfoList) {
                        if (bean.getRightType() == 0) {
                            Kinds.add(bean.getRelaID() + "");
                        } else {
                            if (TextUtils.isEmpty(MembersID)) {
                                MembersID = bean.getRelaID();
                            } else {
                                MembersID = MembersID + "," + bean.getRelaID();
                            }
                        }
                    }
                    if (Kinds.size() > 0) {
                        count = Kinds.size();
                        for (int i = 0; i < Kinds.size(); i++) {
                            httpPresenters.MyMemberList(Kinds.get(i));
                        }
                    } else {
                        getFollowInvoiceBean(oneMoreBean);
                    }
                } else {
                    getFollowInvoiceBean(oneMoreBean);
                }
            } else if (url.equals(Constants.Action_LevelOrderMyList)) {
                JSONObject jsonObject = new JSONObject(result);
                // A non-null Result means the list request failed. Login codes redirect, and every
                // other code returns without touching the list or the footer.
                if (!jsonObject.isNull("Result")) {
                    if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {//登录失效
                        Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                    }
                    return;
                }
                LogUtil.e("我发布的:" + PageIndex + "," + PageSize + "," + OverDays + "," + OrderUnfinished + "," + RecordCount);
                // Old rows are cleared only on the first unfinished page. The first completed page
                // must not clear them, because the unfinished rows are already in list.
                if (PageIndex == 1) {
                    if (OverDays.equals(OrderUnfinished)) {
                        clearList();
                    }
                }
                if (OverDays.equals(OrderUnfinished)) {
                    //未完成页面
                    RecordCount = jsonObject.getInt("RecordCount");
                    UnfinishedCount = RecordCount;//未完成
                    // No unfinished orders: the completed phase starts at page 1 at once, and
                    // nothing is added yet.
                    if (RecordCount == 0) {
                        PageIndex = 1;
                        OverDays = OrderComplete;
                        getOrderList();
                    } else if (RecordCount <= PageSize * PageIndex) {
                        LevelOrderList LevelOrderList = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                        AlternateList.addAll(setListOverdays(LevelOrderList.getLevelOrderList(), OrderUnfinished));
                        PageIndex = 1;
                        OverDays = OrderComplete;
                        adapter.notifyDataSetChanged();
                        getOrderList();
                    } else if (RecordCount > PageSize * PageIndex) {
                        //解析未完成订单
                        LevelOrderList LevelOrderList = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                        AlternateList.addAll(setListOverdays(LevelOrderList.getLevelOrderList(), OrderUnfinished));
                        if (AlternateList != null && AlternateList.size() > 0) {
                            list.addAll(AlternateList);
                            getListHint(AlternateList);
                            AlternateList.clear();
                        }
                        if (PageIndex == 1) {
                            // Page 1 hands list and state to the adapter through setLists. Later
                            // pages only notify it of the change.
                            adapter.setLists(list, state);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        setNOMORE();
                    }
                } else {
                    // From here on RecordCount is the total of both phases. For example, 25
                    // unfinished and 40 completed give 65.
                    CompleteCount = jsonObject.getInt("RecordCount");
                    RecordCount = CompleteCount + UnfinishedCount;

                    // Nothing in either phase. clearList removes stale rows only if the refresh
                    // flag is still set.
                    if (RecordCount == 0) {
                        clearList();
                        adapter.notifyDataSetChanged();
                    } else {
                        //已完成页面
                        if (CompleteCount != 0) {
                            LevelOrderList LevelOrderList = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                            AlternateList.addAll(setListOverdays(LevelOrderList.getLevelOrderList(), OrderComplete));
                        }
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
                    }
                    setNOMORE();
                }
            }
        } catch (Exception exception) {
            LogUtil.e("接口错误：" + exception.getMessage());
        }
    }



    /**
     * Loads the games the user has ordered for, for the game picker. Empty results, failures and
     * parse errors are ignored, and userGameList keeps its previous value.
     */
    private void http_SelectUserGameOrder() {
        httpPresenters.http_SelectUserGameOrder(new NewResultListener<ObsResultBean>() {
            @Override
            public void complete(ObsResultBean ObsResultBean) {
                try {
                    UserGameOrderEntity fromJson = GsonTools.changeGsonToBean(ObsResultBean.getResult(), UserGameOrderEntity.class);
                    if (fromJson.getResult() != null && !fromJson.getResult().isEmpty()) {
                        userGameList = fromJson.getResult();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void error(ObsResultBean ObsResultBean) {
            }
        }, 0);
    }

    /**
     * Every URL-keyed reply goes through dispRuslt.
     */
    @Override
    public void complete(String url, String result) {
        dispRuslt(url, result);
    }

    /**
     * Pending handler messages are removed so no Alipay result or member countdown arrives after
     * destruction. Disposables are cleared, and the EventBus registration from initView is undone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (imLoginPresenter != null) {
            imLoginPresenter.onDestroy();
        }
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * First step of paying a pending order. ReturnCode -2 opens the authentication prompt (tag
     * 1019), and -3 shows the message only. Any other code, or a reply that fails to parse,
     * continues to getUserInfoLists(1). A network error only closes the loading dialog, which ends
     * the chain.
     */
    private void GetIDCardStatus() {
        Util.showDialog(getActivity().getSupportFragmentManager());
        io.dcloud.H514D19D6.http.Observable.getInstance().GetIDCardStatus1()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // 验证成功:返回码为1
                            // 验证失败:返回码为-2
                            // 身份证失效:返回码为-3
                            LogUtil.e(s);
                            JSONObject jsonObject = new JSONObject(s);
                            int ReturnCode = jsonObject.getInt("ReturnCode");
                            String Message = jsonObject.getString("Message");
                            // 跳转实名认证
                            if (ReturnCode == -2) {
                                Util.dismissLoading();
                                new MyDialogHint().create(1, -1, 1019, Message, "取消", "去认证")
                                        .setMyDialogHintOnclickListener(listener)
                                        .show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getName());
                            } else if (ReturnCode == -3) {
                                Util.dismissLoading();
                                ConfirmationDialog.build()
                                        .setCancel("")
                                        .setConfirm("知道了")
                                        .setContent(Message)
                                        .show(getAppFragmentManager(), "");
                            } else {//认证成功
                                //继续判断余额
                                getUserInfoLists(1);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            getUserInfoLists(1);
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

    /**
     * Reloads the user's account info and saves it to SharedPreferences. With Decision 1, a user
     * without a payment password gets the set-password prompt (tag 1018). Anyone else has the
     * coupon choice reset and goes on to ChoosePubTicket with the fields stored by
     * onReleaseOrderClick. Errors and login codes stop the chain.
     */
    public void getUserInfoLists(int Decision) {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (Decision != 1) {
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (hasError || result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Util.dismissLoading();
                    if (!jsonObject.isNull("Result")) {
                        int anInt = jsonObject.getInt("Result");
                        if (anInt == CommonCode.LOGIN_OUT || anInt == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLoginAndRetrun(getActivity(), anInt);
                            return;
                        }
                    }
                    userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                    SPHelper.saveUserInfoList(getActivity(), result);
                    if (Decision == 1) {
                        if (Util.getHavePayPass().equals("0")) {
                            new MyDialogHint().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                                    .setMyDialogHintOnclickListener(listener)
                                    .show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getName());
                        } else {
                            // Resetting the coupon choice makes judAvailable return -1 the first
                            // time the pay dialog is built for this order.
                            TicketID = "0";
                            TicketType = "1";
                            DiscountAmount = 0;
                            ChoosePubTicket(inGoodPrice + "", price2 + "", gameId + "", OrderType + "", enterType, GoodPrice + "");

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


    double BondPrice;

    /**
     * TicketID "0" means no coupon is chosen. TicketType "2" marks a discount coupon, whose ID is
     * sent in the last confirm argument, while "1" sends it in the ticket argument. DiscountAmount
     * holds the discount coupon's face value.
     */
    public String TicketID = "0";
    public String TicketType = "1";
    public float DiscountAmount = 0;
    /**
     * availableList holds usable coupons only. UseCpList is the grouped display list that
     * Recombination builds, with subheading entries in it.
     */
    private List<CouponBean> availableList = new ArrayList<>();
    private List<CouponBean> UseCpList = new ArrayList<>();

    /**
     * Price arrives as the full price including insurance. A chosen coupon's deduction is taken
     * off, then the insurance, and what remains is the amount to freeze. For example, price 120
     * with insurance 5 and a 10-yuan coupon gives 120 - 10 = 110, minus 5 = 105, and titleValue
     * becomes ["5元", "105元"].
     */
    private void showPayForDialog(int Price) {
        LogUtil.e("订单保险:" + Price);
        int available = judAvailable();
        if (available != -1) {
            Price -= available;
        }

        // A chosen coupon gives -1. With no choice, the result is the count of usable coupons, or
        // 0 when only unusable ones exist, or -2 when there are none at all.
        int TicketsId = available == -1 ? availableList.size() != 0 ? availableList.size() : UseCpList.size() == 0 ? -2 : 0 : -1;

        // For dfPub 0 and the listed game and level-type pairs, both coupon values are forced to
        // -1 in the dialog.
        if (dfPub == 0 || (
                (dfGame.equals("王者荣耀") && dfLevelType == 14) ||
                        (dfGame.equals("英雄联盟") && dfLevelType == 14) ||
                        (dfGame.equals("英雄联盟手游") && dfLevelType == 14) ||
                        (dfGame.equals("金铲铲之战") && dfLevelType == 14) ||
                        (dfGame.equals("和平精英") && dfLevelType == 14) ||
                        (dfGame.equals("qq飞车手游") && dfLevelType == 14) ||
                        (dfGame.equals("云顶之弈") && dfLevelType == 14) ||
                        (dfGame.equals("跑跑卡丁车手游") && dfLevelType == 14) ||
                        (dfGame.equals("穿越火线手游") && dfLevelType == 14) ||
                        dfGame.equals("魔兽怀旧服") ||
                        (dfGame.equals("火影忍者") && dfLevelType == 14) ||
                        (dfGame.equals("原神") && dfLevelType == 14) ||
                        (dfGame.equals("无畏契约")))) {
            TicketsId = -1;
            available = -1;
        }
        List<String> titleValue = new ArrayList<>();
        String noSecurity = "";
        if (insurance != 0) {
            noSecurity = "，并支付保险" + insurance + "元。";
            titleValue.add(insurance + "元");
        }
        Price -= insurance;
        String tig1 = "发布订单后，您的帐号将被冻结";
        tig1 += (Price) + "元" + noSecurity;
        titleValue.add(Price + "元");
        // Kept in a field so CouponReleaseOrder can rewrite this dialog when a coupon is chosen
        // elsewhere.
        myDialogHint = new MyDialogHint().create(2, Price, 1006, TicketsId, available, tig1, 0, true, "#E86161", titleValue, userInfolistBean.getNoDigitalPass(), true);
        myDialogHint.setMyDialogHintOnclickListener(listener)
                .show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getName());

    }

    /**
     * Shared by several dialogs and routed by tag: 1006 is the pay dialog, 10000 is recharge
     * (request code 259), 1019 is identity authentication, 1018 is setting a payment password, and
     * 2001 is forgotten password.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int tag, String payPass) {
            if (tag == 1006) {
                //选择现金券
                if (payPass.equals("coupon")) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_209");
                    // With no coupons at all, the coupon list page opens. Otherwise the choice
                    // page receives the grouped list when one exists, or, when it is empty, the
                    // price data.
                    if (UseCpList.size() == 0 && availableList.size() == 0) {
                        startActivity(new Intent(getActivity(), CouponActivity.class).putExtra("type", 1));
                    } else {
                        Intent intent = new Intent(getActivity(), UseCouponActivity.class);
                        if (UseCpList != null && UseCpList.size() > 0) {
                            intent.putExtra("list", (Serializable) UseCpList);
                        } else {
                            // The insurance is taken out of the price passed on. For example,
                            // price2 "120" with insurance 5 sends ReleasePrice "115".
                            int realPrice = Integer.parseInt(price2) - insurance;
                            intent.putExtra("IsInGoodprice", inGoodPrice + "");
                            intent.putExtra("ReleasePrice", realPrice + "");
                            intent.putExtra("Goodprice", GoodPrice + "");
                        }
                        intent.putExtra("type", 2);
                        intent.putExtra("modifyTicketID", TicketID);
                        intent.putExtra("ispub", enterType == 2 ? 3 : 1);
                        startActivity(intent);
                    }
                } else {
                    String tick = "0";
                    String bond = "0";
                    // A discount coupon's ID goes in the last argument and a cash coupon's ID in
                    // the second; whichever is unused stays "0". The password goes in the third
                    // argument, and the token is empty because this is a wallet payment.
                    if (("2").equals(TicketType)) {
                        bond = TicketID;
                    } else {
                        tick = TicketID;
                    }
                    LevelOrderAddConfirm(paySerOD, tick, payPass, "", bond);
                }
            } else if (tag == 10000) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_212");
                startActivityForResult(new Intent(getActivity(), RechargeActivity.class), 259);
            } else if (tag == 1019) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_263");
                startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("Status", "12").putExtra("channel", 3).putExtra("GameID", GameID));
            } else if (tag == 1018) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_211");
                startActivity(new Intent(getActivity(), SetPayPsActivity.class));
            } else if (tag == 2001) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_213");
                //忘记密码
                startActivity(new Intent(getActivity(), ForgetPayPsActivity.class));
            }
        }

        @Override
        public void dialogCancel(int tag, String payPass) {
        }
    };

    /**
     * rechargePrice is the amount sent to the external payment. payType remembers the chosen
     * channel, so complete(ObsResultBean) can read the GetPayInfo reply for that channel.
     */
    private double rechargePrice;//充值金额
    private String alipay = "alipay";//支付宝
    private String weixin = "wxpay";//微信
    private String payType = alipay;

    /**
     * A fresh nonceStr is generated for each recharge. onResume later checks it, and a successful
     * check sends it as the PayToken of the release. WeChat uses the H5 pay endpoint, and Alipay
     * uses GetPayInfo.
     */
    private void otherRecharge(String type, String count, String bid, String parms) {
        Util.showDialog(getAppFragmentManager());
        payType = type;//支付方式
        nonceStr = Util.getInstance().getNonceStr();
        if (Objects.equals(payType, weixin)) {//微信支付
            H5PayInfo(payType, count, nonceStr, bid, parms);
        } else if (Objects.equals(payType, alipay)) {//支付宝
            GetPayInfo(payType, count, nonceStr, bid, parms);
        }
    }

    //游戏代练:发布订单:平台代练
    private void LevelOrderAddConfirm(String currentOrderSerialNo, String TicketID, String CouponID, String PayToken, String PlatformSecurio) {
        Http.LevelOrderAddConfirm(currentOrderSerialNo, TicketID, CouponID, PayToken, PlatformSecurio, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("待付款发布:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("Result") == 1) {
                            Refresh();
                            String str = "";
                            // An extra reminder line is added only when the order's gameId is
                            // "107".
                            if ("107".equals(gameId))
                                str = "\n请务必设置游戏内二级密码，以保障账号安全";
                            LogUtil.e("待付款弹窗");
                            new MyDialogHint().create(1, 3, "发布订单成功，预计3小时内被接手，可前往'我的-我的订单-我发布的'中查看订单详情\n分享订单会加快接手速度哦！" + str, "发布成功", "分享", "确认")
                                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                        @Override
                                        public void dialogconfirm(int tag, Object object) {
                                            Util.showDialog(getAppFragmentManager());
                                            InsertAppInformationLog();
                                            getLevelOrderDetail(currentOrderSerialNo,2,1);
                                        }

                                        @Override
                                        public void dialogCancel(int tag, Object object) {
                                            InsertAppInformationLog();
                                        }
                                    }).show(getAppFragmentManager(), MyDialogHint.class.getSimpleName());
                        } else {
                            ToastUtils.showShort(jsonObject.getString("Err"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    //插入记录
    private void InsertAppInformationLog() {
        // Logs event code 12. The reply and any error are ignored.
        Http.InsertAppInformationLog(12, new Callback.CommonCallback<String>() {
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

    private MyDialogHint myDialogHint;

    //根据订单/游戏唯一标识获取可用红卷,免费红卷
    private void ChoosePubTicket(String inGoodPrice, String price, String GameID, String Type, int enterType, String goodPrice) {
        Util.showDialog(getActivity().getSupportFragmentManager());
        final int finalType = dfPub != 4 && dfPub != 0 ? dfPub == 3 ? 3 : 1 : 0;
        io.dcloud.H514D19D6.http.Observable.getInstance().ChoosePubTicketNew(Type + "", GameID, inGoodPrice, price, "2", finalType + "", "0", "0", goodPrice + "")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                try {
                                    List<CouponBean> CouPon1 = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), CouponBean.class);
                                    Recombination(CouPon1);

                                    if (judBalance(0)) {
                                        showPayForDialog(Integer.parseInt(price2));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the pay dialog still opens, using the coupon lists
                        // from the previous Recombination call.
                        showPayForDialog(Integer.parseInt(price2));
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }

                });
    }

    /**
     * The spendable amount is SumBal minus FreezeBal. For example, 100 - 30 = 70 against a price
     * of 120 is short. Passing 1 only reports the result. Passing 0 also opens the mixed payment
     * dialog with the coupon state, and that dialog can continue to an external recharge.
     */
    private boolean judBalance(int Dialog) {
        UserInfoListBean userInfoListBean = Util.getUserInfoList();
        float limit = userInfoListBean.getSumBal() - userInfoListBean.getFreezeBal();
        int Price = price2.equals("-1") ? 0 : Integer.parseInt(price2);
        boolean Balance = limit - (float) Price >= 0;
        if (!Balance) {//余额不足
            int a = (int) Math.ceil(Price - limit);
            if (Dialog == 1) {
                return Balance;
            }
            int available = judAvailable();
            //余额不足
            new PayDialogManage().showReleseOrderMixPayDialog(getAppFragmentManager(),
                    "发布订单", dfLevelType + "",
                    Integer.parseInt(price2),
                    limit,
                    available,
                    TicketID,
                    insurance,
                    enterType,
                    inGoodPrice + "",
                    GoodPrice + "",
                    availableList,
                    UseCpList,
                    null,
                    (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4), new PayDialogManage.IPayFor() {
                        @Override
                        public void PayForSuccess(PayDgResultEntity mGoLevelPrice, int mWalletPayType) {
                            // Wallet pay type 1 sends the full recharge amount through the chosen
                            // external channel. Other types do nothing here.
                            if (mWalletPayType == 1) {
                                rechargePrice = mGoLevelPrice.getAllRecharge();
                                if (Objects.equals(mGoLevelPrice.getPayType(), alipay)) {
                                    otherRecharge(alipay, rechargePrice + "", mGoLevelPrice.getPreConsultId(), mGoLevelPrice.getPayOperationInfo());
                                } else if (Objects.equals(mGoLevelPrice.getPayType(), weixin)) {
                                    otherRecharge(weixin, rechargePrice + "", mGoLevelPrice.getPreConsultId(), mGoLevelPrice.getPayOperationInfo());
                                }
                            }
                        }
                    });
        }
        return Balance;
    }

    /**
     * Receives the coupon chosen on the coupon page through the EventBus tag "CouponReleaseOrder"
     * and rewrites the open pay dialog in place. Nothing happens if no dialog has been built yet.
     * The price used here already excludes the insurance.
     */
    @Subscriber(tag = "CouponReleaseOrder")
    private void CouponReleaseOrder(CouponBean bean) {
        if (myDialogHint != null) {
            List<String> titleValue = new ArrayList<>();
            String noSecurity = "";
            if (insurance != 0) {
                noSecurity = "并支付中国人寿财险" + insurance + "元。";
                titleValue.add(insurance + "元");
            }
            int Price = Integer.parseInt(price2);
            Price -= insurance;
            TicketID = bean.getID();
            int amount = bean.getAmount();

            if (bean.getType() == 2) {
                TicketType = "2";

                float v1 = bean.getfloatAmount() / 10;
                DiscountAmount = bean.getfloatAmount();
                // The float amount divided by 10 is the share to pay. For example, 8.5 gives 0.85,
                // and a price of 115 gives 115 × 0.85 = 97.75, rounded up to 98, so the saving is
                // 115 - 98 = 17.
                amount = Price - new BigDecimal(Price).multiply(new BigDecimal(Float.toString(v1))).setScale(0, RoundingMode.UP).intValue();
            } else {
                TicketType = "1";
                DiscountAmount = 0;
            }
            // An empty TicketID shows the usable-coupon count, or "无可用现金券" when there is none.
            // Otherwise it shows the saving, as in "已减17元".
            myDialogHint.setCouponPrice(TicketID.isEmpty() ? availableList.size() == 0 ? "无可用现金券" : availableList.size() + "张可用" : "已减" + amount + "元");
            // The saving is subtracted only when a coupon ID is set. For example, 115 - 17 = 102
            // is frozen.
            amount = Price - (TextUtils.isEmpty(TicketID) ? 0 : amount);
            String tig1 = "发布订单后，您的帐号将被冻结" + (amount) + "元," + noSecurity;
            titleValue.add(amount + "元");
            myDialogHint.setDialogContent(tig1, amount + "", "#E86161", titleValue);

        }
    }

    //计算已选现金券的抵扣金额,未选中返回-1
    private int judAvailable() {
        // A match also sets TicketType, and DiscountAmount for discount coupons. The discount
        // saving is computed on price2 minus insurance, as in CouponReleaseOrder. Without a match
        // TicketID goes back to "0" and TicketType to "1".
        if (availableList.size() > 0) {
            for (CouponBean bean : availableList) {
                if (bean.getID().equals(TicketID)) {
                    int amount = bean.getAmount();
                    if (bean.getType() == 2) {
                        float v1 = bean.getfloatAmount() / 10;
                        DiscountAmount = bean.getfloatAmount();
                        int Price = Integer.parseInt(price2) - insurance;
                        amount = Price - new BigDecimal(Price).multiply(new BigDecimal(Float.toString(v1))).setScale(0, RoundingMode.UP).intValue();
                        TicketType = "2";
                    } else {
                        TicketType = "1";
                    }
                    return amount;
                }
            }
        }
        TicketID = "0";
        TicketType = "1";
        return -1;
    }

    //按可用/不可用重组现金券列表
    private void Recombination(List<CouponBean> CouPon) {
        // Coupons with an empty UnUseReason count as usable. Each non-empty group gets a
        // subheading entry before its coupons. For example, 2 usable and 1 unusable coupon give 5
        // entries: a header, 2 coupons, a header, 1 coupon. A null or empty input leaves every
        // list empty.
        List<CouponBean> unavailableList = new ArrayList<>();
        UseCpList.clear();
        availableList.clear();
        unavailableList.clear();
        if (CouPon != null && CouPon.size() > 0) {
            for (CouponBean bean : CouPon) {
                if (TextUtils.isEmpty(bean.getUnUseReason())) {
                    availableList.add(bean);
                } else {
                    unavailableList.add(bean);
                }
            }
            if (availableList.size() > 0) {
                CouponBean bean = new CouponBean();
                bean.setSubheading("可用现金券（" + availableList.size() + "张）");
                UseCpList.add(bean);
                UseCpList.addAll(availableList);
            }
            if (unavailableList.size() > 0) {
                CouponBean bean = new CouponBean();
                bean.setSubheading("不可用现金券（" + unavailableList.size() + "张）");
                UseCpList.add(bean);
                UseCpList.addAll(unavailableList);
            }
        }
    }

    /**
     * Add-money path. The balance is reloaded and judBalance2 decides between OrderOperating and a
     * recharge prompt. Errors and login codes stop here.
     */
    public void getUserInfoLists() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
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
                if (hasError || result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Util.dismissLoading();
                    if (!jsonObject.isNull("Result")) {
                        int anInt = jsonObject.getInt("Result");
                        if (anInt == CommonCode.LOGIN_OUT || anInt == CommonCode.LOGIN_Be_verdue) {
                            Util.ToLoginAndRetrun(getActivity(), anInt);
                            return;
                        }
                    }
                    userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                    SPHelper.saveUserInfoList(getActivity(), result);
                    judBalance2(userInfolistBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Filled from the GetShopInfo reply (GetHttp type 4). TOKF falls back to a fixed contact while
     * it is empty.
     */
    private String Kefu = "";
    /**
     * Loaded by GetTGOrderInfo. A successful add of at least this amount opens the supplement
     * dialog.
     */
    private int addPriceLimit = 0;//追加价格上限


    /**
     * The order targeted by the add-money requests. It is set on each add-money click.
     */
    private String SerialNo = "";

    //获取代练订单详情

    private void GetTGOrderInfo() {
        String[] paramsName = {"UserID", "SerialNo", "TimeStamp"};
        List<String> paramsValue = new ArrayList<>();
        paramsValue.add(Util.getUserId() + "");
        paramsValue.add(SerialNo);
        paramsValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(1, "escrowBilling/GetTGOrderInfoNew", paramsName, paramsValue);
    }

    //代练订单操作
    private void OrderOperating() {
        Util.showDialog(getActivity().getSupportFragmentManager());
        String[] paramsName = {"UserID", "SerialNo", "Kind", "Val", "PayPass", "TimeStamp"};
        List<String> paramsValue = new ArrayList<>();
        paramsValue.add(Util.getUserId() + "");
        paramsValue.add(SerialNo);
        paramsValue.add(Kind + "");
        paramsValue.add(VAL);
        paramsValue.add(PayPass);
        paramsValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(2, "escrowBilling/OrderOperating", paramsName, paramsValue);
    }

    private void judBalance2(UserInfoListBean userInfoListBean) {
        // VAL must be an integer string. An empty one shows a toast, and a non-numeric one makes
        // parseInt throw into the caller's catch.
        if (TextUtils.isEmpty(VAL)) {
            ToastUtils.showShort("请填写正确价格");
            return;
        }
        int Price = Integer.parseInt(VAL);
        boolean Balance = false;
        BondPrice = 0;

        float limit = userInfoListBean.getSumBal() - userInfoListBean.getFreezeBal();
        Balance = limit - (float) Price >= 0;
        // With enough balance, a user without a payment password gets the set-password prompt, and
        // anyone else goes on to OrderOperating. When short, the shortfall is rounded up. For
        // example, 50 against a balance of 40.5 gives ceil(9.5) = 10.
        if (Balance) {
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                        .setMyDialogHintOnclickListener(listener)
                        .show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                OrderOperating();
            }
        } else {
            int DecifencyPrice = (int) Math.ceil(Price - limit);
            DecifencyPrice = DecifencyPrice == 0 ? 1 : DecifencyPrice;
            new MyDialogHint().create(3, DecifencyPrice, -1, "-1", "知道了", "去充值")
                    .setMyDialogHintOnclickListener(listener)
                    .show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getName());
        }

    }

    /**
     * type selects how the reply is read: 1 is the order limit, 2 is the order operation, and 4 is
     * the support contact. An empty reply returns before closing the loading dialog. Parse
     * exceptions are swallowed. A network error closes the dialog and shows a toast.
     */
    public void GetHttp(int type, String uriSegment, String[] paramsName, List<String> paramsValue) {
        io.dcloud.H514D19D6.http.Observable.getInstance()
                .GetHttp(uriSegment, paramsName, paramsValue)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            if (result == null || TextUtils.isEmpty(result)) {
                                return;
                            }
                            Util.dismissLoading();
                            if (type == 1) {//获取代练信息
                                MyInsuranceDetailsBean bean = GsonTools.changeGsonToBean(result, MyInsuranceDetailsBean.class);
                                if (bean.getReturnCode() == 1) {
                                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                                        addPriceLimit = bean.getResult().get(0).getAddPriceLimit();
                                        LogUtil.e("托管价格限制:" + addPriceLimit);
                                    }
                                }
                            } else if (type == 2) {//订单操作
                                SimpleResultBean bean = GsonTools.changeGsonToBean(result, SimpleResultBean.class);
                                if (bean.getReturnCode() == 1) {
                                    ToastUtils.showShort(Kind == 3 ? "催单成功" : "修改成功");
                                    if (Kind == 0) {
                                        // After a successful add, the supplement dialog opens when
                                        // the added amount reaches addPriceLimit. For example, 50
                                        // against a limit of 30 opens it.
                                        if (Integer.parseInt(VAL) - addPriceLimit >= 0) {
                                            showDialog();
                                        }
                                    }

                                    // Reloads the limit after every operation except Kind 3.
                                    if (Kind != 3)
                                        GetTGOrderInfo();
                                } else {
                                    // ReturnCode -3 with any Kind but 3 opens the wrong-password
                                    // dialog (tag 2001) instead of a toast. Every other failure
                                    // shows the server message.
                                    if (bean.getReturnCode() == -3) {
                                        if (Kind != 3) {
                                            new MyDialogHint().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码")
                                                    .setMyDialogHintOnclickListener(listener)
                                                    .show(getActivity().getSupportFragmentManager(), MyDialogHint.class.getName());
                                            return;
                                        }
                                    }
                                    ToastUtils.showShort(bean.getMessage());
                                }
                            } else if (type == 4) {//客服
                                KeFuBean bean = GsonTools.changeGsonToBean(result, KeFuBean.class);
                                if (bean.getReturnCode() == 1) {
                                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                                        Kefu = bean.getResult().get(0).getQq();
                                    }
                                }


                            }
                        } catch (Exception e) {
                            //解析异常
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The dialog cannot be cancelled. Only its tv_kefu button closes it, and that button also
     * opens the support contact.
     */
    private void showDialog() {
        View view = this.getLayoutInflater().inflate(R.layout.dialog_supplement, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        view.findViewById(R.id.tv_kefu).setOnClickListener(v -> {
            dialog.dismiss();
            TOKF(Kefu);
        });
    }

    /**
     * A Kefu value without "|" is opened as a QQ number. Otherwise it is split into at least five
     * fields, with empty fields kept. A non-empty field 0 is opened as QQ. Otherwise fields 1, 2
     * and 4 become numbers (-1 when empty) and field 3 is true unless "0". For example,
     * "|12|34|1|56" gives 12, 34, true and 56.
     */
    private void TOKF(String Kefu) {
        if (!TextUtils.isEmpty(Kefu)) {
            int index = Kefu.indexOf("|");
            if (index == -1) {
                Util.toQQ(getActivity(), Kefu);
            } else {
                String[] split = Kefu.split("\\|", -1);
                if (!TextUtils.isEmpty(split[0])) {
                    Util.toQQ(getActivity(), split[0]);//直接打开QQ
                } else {
                    int BGID = TextUtils.isEmpty(split[1]) ? -1 : Integer.parseInt(split[1]);
                    int GroupID = TextUtils.isEmpty(split[2]) ? -1 : Integer.parseInt(split[2]);
                    boolean GameID = !split[3].equals("0");
                    int GroupGameID = TextUtils.isEmpty(split[4]) ? -1 : Integer.parseInt(split[4]);
                    Util.toKeFu(getActivity(), "当前版本：" + Util.getVersionName(getActivity()) + "安卓原生代练通 来源页：通通保首页", BGID, GroupID, GroupGameID, GameID);
                }
            }
        } else {
            Util.toQQ(getActivity(), "100000001");
        }
    }

    private String ShopID = "228547114051833856";

    /**
     * Its reply, GetHttp type 4, stores the support contact in Kefu.
     */
    private void GetShopInfo() {
        String uriSegment = "escrowBilling/" + "GetShopInfo";
        String[] paramsName = {"ShopID", "TimeStamp"};
        List<String> paramsValue = new ArrayList<>();
        paramsValue.add(ShopID);
        paramsValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp(4, uriSegment, paramsName, paramsValue);
    }

    /**
     * Set from the ShareDialog choice. Type 4 copies the text, 1 opens WeChat, and any other value
     * opens QQ.
     */
    int shareCheck = 1;
    private String ReleasePrice = "";

    //游戏代练:分享信息
    public void ShareOrder(String SerialNo, int isPub) {
        Http.getShareOrder(SerialNo, isPub, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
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
                if (hasError || result == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.isNull("ReturnCode")) {
                        if (jsonObject.getString("ReturnCode").equals("1") && jsonObject.getJSONArray("Result").length() > 0) {
                            shareOrderBean = GsonTools.changeGsonToBean(jsonObject.getJSONArray("Result").get(0).toString(), ShareOrderBean.class);
                            if (Util.getPhoneType().contains("OPPO_ABANDON") || Util.getPhoneType().contains("oppo_abandon")) {
                                String str = getShareOrderContent(orderDeatilsBean, shareOrderBean);
                                Util.setClipboard(getActivity(), str);
                                ToastUtils.showShort("复制到粘贴板成功");
                                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
                            } else {
                                ShareDialog.create(shareOrderBean.getStatus() == 0 ? 2 : 1)
                                        .setmChooseListener(chooseClickListener)
                                        .show(getAppFragmentManager(), ShareDialog.class.getName());


                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //分享选择
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            if (shareOrderBean.getStatus() == 1) {
                ShareOrderClick();
            }
            shareCheck = type;
            String str = getShareOrderContent(orderDeatilsBean, shareOrderBean);
            if (type == 4) {
                Util.setClipboard(getActivity(), str);
                ToastUtils.showShort("复制到粘贴板成功");
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_219");
            } else {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_218");
                new OrderDetailDialog().build(str, shareCheck == 1 ? 2 : 3)
                        .setOnclickListener(dialogListener)
                        .show(getAppFragmentManager(), "");
            }

        }
    };

    /**
     * Builds the share text from the game, zone and server, the serial, the channel and "未接手", the
     * task, the price and the link. IsPub 1 is the public channel, 0 or 4 internal, 2 preferred,
     * and any other value the companion channel. The link's last path segment, for example "abc"
     * from ".../abc", sits between two Html.fromHtml("&yen") markers.
     */
    private String getShareOrderContent(OrderDeatilsBean bean, ShareOrderBean bean1) {

        String gameName = bean.getGame();

        String first = gameName + "/" + bean.getZone() + "/" + bean.getServer();
        String second = bean.getSerialNo();
        String third = bean.getIsPub() == 1 ? "公共频道" : (bean.getIsPub() == 0 || bean.getIsPub() == 4) ? "内部频道" : bean.getIsPub() == 2 ? "优选频道" : "陪练频道";
        third += ":" + "未接手";
        String fourth = bean.getTitle();
        String DANJIA = ReleasePrice;
        String ShareHref = bean1.getLink();
        String what = "\n点击链接或复制这条信息";
        String andWhat = "打开【代练通】即可查看";
        String getHtml = "&yen";//跳转口令

        StringBuilder builder = new StringBuilder();
        builder.append(first).append("\n");
        builder.append(second).append("\n");
        builder.append(third);

        builder.append("\n");
        builder.append("订单任务:").append(fourth);
        builder.append("\n");
        builder.append("订单价格:").append(DANJIA).append("元");

        builder.append("\n").append(ShareHref);
        builder.append(what);
        builder.append(Html.fromHtml(getHtml)).append(ShareHref.substring(ShareHref.lastIndexOf("/") + 1, ShareHref.length())).append(Html.fromHtml(getHtml).toString());
        builder.append(andWhat);

        return builder.toString();
    }

    //平台统计
    public void ShareOrderClick() {
        Http.ShareOrderClick(new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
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

            }
        });
    }

    /**
     * The text is copied to the clipboard first, so it can be pasted after the target app opens.
     * shareCheck 1 opens WeChat if it is installed and shows a toast otherwise. Any other value
     * starts QQ.
     */
    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String str) {
            //复制打开
            Util.setClipboard(getActivity(), str);
            if (shareCheck == 1) {
                if (Util.isWeixinAvilible(getActivity())) {
                    Util.openExternalApp(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                } else {
                    ToastUtils.showShort("请安装WX客户端");
                }
            } else {
                Util.startQQ("com.tencent.mobileqq", getActivity());
            }

        }
    };

    /**
     * The reply returns to complete(ObsResultBean) under Action_OneScoreCheckPay.
     */
    private void http_OneScoreCheckPay(String str) {
        NewObservable.getInstance().PostHttp_Other(OrderReleaseFragment.this, compositeDisposable, HttpMapUtils.getInstance().Action_OneScoreCheckPay(str), ObsResultBean.build().setAction(Action_OneScoreCheckPay));
    }

    /**
     * GetPayInfo and H5PayInfo tag their replies with the same action, and H5PayInfo points the
     * request at GetH5Pay_URL. complete(ObsResultBean) tells them apart with payType.
     */
    private void GetPayInfo(String type, String count, String nonceStr, String bid, String parms) {
        NewObservable.getInstance().GetHttp_Dong(OrderReleaseFragment.this, compositeDisposable,
                HttpMapUtils.getInstance().Action_GetPayInfo(type, count, nonceStr, bid, parms),
                ObsResultBean.build().setAction(Action_GetPayInfo));
    }

    private void H5PayInfo(String type, String count, String nonceStr, String bid, String parms) {
        NewObservable.getInstance().GetHttp_Dong(OrderReleaseFragment.this,
                compositeDisposable,
                HttpMapUtils.getInstance().Action_GetH5PayInfo(type, count, nonceStr, bid, parms),
                ObsResultBean.build().setAction(Action_GetPayInfo).setDomainUrl_Dong(Constants.GetH5Pay_URL));
    }

    /**
     * For WeChat, a reply containing "MicroAppPay" opens the mini program, one containing
     * "Sign=WXPay" is parsed for an in-app pay request, and anything else is handed to Util.toApp.
     * For Alipay, a "禁止支付" reply stops with a toast, and any other reply starts aliPay. Exceptions
     * are swallowed.
     */
    @Override
    public void complete(ObsResultBean ObsResultBean) {
        try {
            String result = ObsResultBean.getResult();
            switch (ObsResultBean.getAction()) {
                case Action_GetPayInfo:
                    if (Objects.equals(payType, weixin)) {//微信支付
                        if (result.contains("MicroAppPay")) {
                            relsDatasUtils.payWXApplet("" + rechargePrice, getActivity());
                        } else if (result.contains("Sign=WXPay")) {
                            payWeixin(new JSONObject(result));
                        } else {
                            Util.toApp(getActivity(), result);
                        }

                    } else if (Objects.equals(payType, alipay)) {//支付宝
                        if (result.contains("禁止支付")) {
                            ToastUtils.showShort(ObsResultBean.getResult());
                            Util.dismissLoading();
                            return;
                        }
                        aliPay(result, mHandler);
                    }
                    break;
                case Action_OneScoreCheckPay:
                    BasicsBean changeGsonToBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                    if (changeGsonToBean.getReturnCode() == 1) {

                        String tick = "0";
                        String bond = "0";
                        if (("2").equals(TicketType)) {
                            bond = TicketID;
                        } else {
                            tick = TicketID;
                        }
                        // After a confirmed external payment, the release is confirmed with an
                        // empty password and nonceStr as the PayToken. The coupon arguments are
                        // split the same way as in listener.
                        LevelOrderAddConfirm(paySerOD, tick, "", nonceStr, bond);

                    }
                    break;

            }
        } catch (Exception e) {

        }


    }

    //支付宝
    public void aliPay(final String payInfo, final Handler mHandler) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 微信支付相关代码
    public void payWeixin(JSONObject json) {

        // Each PayReq field is read from the server reply. A missing key throws JSONException,
        // which shows the error toast, and no request is sent.
        PayReq req = new PayReq();
        try {
            req.appId = json.getString("appid");
            req.nonceStr = json.getString("noncestr");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");

            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    /**
     * Failed action-keyed requests are ignored. A loading dialog opened by otherRecharge stays on
     * screen.
     */
    @Override
    public void error(ObsResultBean ObsResultBean) {
    }

    @Override
    public void error(String url) {
    }
}
