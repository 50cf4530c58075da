/*
 * Runs the merchant tab. Depending on the page type it shows either an opening flow, where the
 * user becomes a merchant and a chain of fade animations plays, or a dashboard. The dashboard
 * holds a quick-release game grid, tool and customer-acquisition grids, an ad banner, a notice
 * ticker, game and status filter tabs, and a paged order list. Clicks and lifecycle calls go out
 * through ReleaseHttpPresenters, MerchantPresenters, NewObservable and GetHttp. Replies come back
 * through the three complete overloads and processResults, which update adapters and shared
 * fields. The filter fields (GameID, Status, CancelStatus) and paging fields (PageIndex, OverDays,
 * RecordCount) are written by clicks and by replies, and getOrderList reads them. oncreadview must
 * build the views and presenters before onLazyLoadOnce starts the first loads. EventBus stays
 * registered from oncreadview until onDestroy.
 */
package io.dcloud.H514D19D6.activity.merchant.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.merchant.AllReleaseModeAc;
import io.dcloud.H514D19D6.activity.merchant.MerchantPresenters;
import io.dcloud.H514D19D6.activity.merchant.activity.AgentBlackActivity;
import io.dcloud.H514D19D6.activity.merchant.activity.AgentManageActivity;
import io.dcloud.H514D19D6.activity.merchant.activity.DomainManageAc;
import io.dcloud.H514D19D6.activity.merchant.activity.GetQuotesActivity;
import io.dcloud.H514D19D6.activity.merchant.activity.PyqActivity;
import io.dcloud.H514D19D6.activity.merchant.activity.RevenueActivity;
import io.dcloud.H514D19D6.activity.merchant.activity.TakeoverSetActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.MerchantOrderAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.OrderGamesAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.OrderStatusAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.OrderToolsAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.UseGameModesAdapter;
import io.dcloud.H514D19D6.activity.merchant.dialog.SettleInDialog;
import io.dcloud.H514D19D6.activity.merchant.entity.IssuanceCardUserInfoModel;
import io.dcloud.H514D19D6.activity.merchant.entity.MerchantOrderStatus;
import io.dcloud.H514D19D6.activity.merchant.entity.MerchantOrderToolEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.UseGamesEntity;
import io.dcloud.H514D19D6.activity.merchant.entity.UserGameEnterSetList;
import io.dcloud.H514D19D6.activity.merchant.wzcard.WzCardDActivity2;
import io.dcloud.H514D19D6.activity.merchant.wzcard.WzCardDialog;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.activity.order.neworderdetail.MyOrderDetailAc;
import io.dcloud.H514D19D6.activity.order.neworderdetail.fragment.MyOrBtnBottomFragment;
import io.dcloud.H514D19D6.activity.order.neworderdetail.presenters.ReleaseHttpPresenters;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.release.SugPriceActivity;
import io.dcloud.H514D19D6.activity.release.bsrelease.BsReleaseActivity;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.trusteeship.MyTrusteeshipaOrderDetails;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.activity.user.message.NoticeMesDetailsActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.MsgPushActitvity;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.entity.eventbus.EvbusIntent;
import io.dcloud.H514D19D6.fragment.NewBaseFragment;
import io.dcloud.H514D19D6.fragment.entity.SelectUserNoticeModel;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.MyRefreshHeader;
import io.dcloud.H514D19D6.view.ScrollingTextView;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.CenterLayoutManager;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.merchanfr)
public class MerchantFragment extends NewBaseFragment implements ResultListener, NewResultListener<ObsResultBean>,
        MerchantPresenters.ConvertListener<GameZoneServerListBean> {
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.recyclerView_order)
    RecyclerView recyclerView_order;
    @ViewInject(R.id.banner)
    private Banner banner;
    /**
     * This is rebuilt from BannerList on each successful advertising reply, one entry per ad in
     * the same order. The banner click depends on that order when it indexes BannerList with the
     * clicked position.
     */
    private List<Notice> bannerImgUrls = new ArrayList<>();
    private MyRefreshHeader refreshHeader;
    private MerchantOrderAdapter adapter;
    @ViewInject(R.id.ll_merchant_no_opend)
    private LinearLayout ll_merchant_no_opend;
    @ViewInject(R.id.ll_merchant_opend)
    private LinearLayout ll_merchant_opend;

    /**
     * This is handed to the order adapter together with list whenever the first page of results is
     * bound.
     */
    private State state;
    //获客
    @ViewInject(R.id.recyclerview_antic)
    RecyclerView recyclerview_antic;
    /**
     * The customer-acquisition grid uses the same adapter class as the tools grid. Its container
     * rlAntic is hidden whenever the server returns no entries.
     */
    private OrderToolsAdapter anticAdapter;
    @ViewInject(R.id.rl6)
    RelativeLayout rlAntic;

    //常用
    @ViewInject(R.id.recyclerView_tools)
    RecyclerView recyclerView_tools;
    private OrderToolsAdapter toolsAdapter;
    @ViewInject(R.id.recyclerView_order_game)
    RecyclerView recyclerView_order_game;
    public OrderGamesAdapter orderGamesAdapter;

    private MerchantPresenters merchantPresenters;
    private ReleaseHttpPresenters httpPresenters;

    /**
     * This is the raw game list from MerchantPresenters, kept so the game selection popup can be
     * filled with it.
     */
    public List<GameZoneServerListBean> gameZoneServerList;
    /**
     * This runs parallel to the game tab list, with ID 0 ("all games") at index 0. indexOf on it
     * turns a GameID back into a tab position.
     */
    public ArrayList<Integer> GameIDlist;
    private ReleaseScreenPopup gameReleaseScreenPopup;

    //订单状态
    @ViewInject(R.id.recyclerView_status)
    private RecyclerView recyclerView_status;
    private OrderStatusAdapter orderStatusAdapter;
    /**
     * The order status tabs come from MerchantPresenters. Each one carries the Status and
     * CancelStatus filter values.
     */
    private List<MerchantOrderStatus> statusList;
    private CenterLayoutManager statusCenterManager;
    private CenterLayoutManager gameCenterManager;

    @ViewInject(R.id.sltext_layout)
    LinearLayout sltext_layout;
    @ViewInject(R.id.tv_scrollView)
    ScrollingTextView tv_scrollView;
    private List<ShopAdBean.ResultBean> BannerList;
    @ViewInject(R.id.scro_merchant_opend)
    private ScrollView scro_merchant_opend;
    @ViewInject(R.id.appbar_layout)
    public AppBarLayout appBarLayout;
    @ViewInject(R.id.rl_game_tab)
    RelativeLayout rl_game_tab;
    @ViewInject(R.id.recyclerView_release_game)
    public RecyclerView recyclerView_release_game;//快捷发单（常用游戏）
    public UseGameModesAdapter useGameModesAdapter;//常用游戏适配器

    /**
     * This holds the selected status tab position that OrderStatusAdapter highlights. It starts at
     * 0.
     */
    public State statusState;
    /**
     * This holds the selected game tab position for OrderGamesAdapter. It starts at 0, the "all
     * games" tab.
     */
    public State orderGameState;
    /**
     * These RecyclerView.State objects are passed to recyToCenterPos when a tab is scrolled to the
     * center.
     */
    private RecyclerView.State recyStatustate;
    private RecyclerView.State recyGametate;

    @ViewInject(R.id.ll_empty_game_mode)
    public LinearLayout ll_empty_game_mode;//常用游戏模式为空默认数据

    /**
     * Of these page types, only PAGE_MERCHANT_OPEND changes behavior in this class, in
     * showMerchantOpend. Any other value shows the dashboard.
     */
    private final static int PAGE_MERCHANT = 101;//代发商户一类
    private final static int PAGE_RELEASE_CP = 104;//发布CP陪玩
    private final static int PAGE_MERCHANT_OPEND = 105;//开通商户
    /**
     * This stays PAGE_MERCHANT when the fragment has no arguments.
     */
    private int PAGE_TYPE = PAGE_MERCHANT;//页面类型

    /**
     * The http_ methods and the switch in complete(ObsResultBean) repeat these action strings as
     * literals. A rename has to be made in both places, or the replies fall through to the default
     * branch.
     */
    private final String Action_MerchantUserAdd = "vendorBill/MerchantUserAdd";
    private final String Action_GetAdvertising = "share/GetAdvertising";
    private final String Action_AdvertisingClick = "Advertising/AdvertisingClick";
    private final String Action_GetCustomerAcquisitionTipsList = "vendorBill/GetCustomerAcquisitionTipsList";
    private final String Action_SaveCustomerAcquisitionTipsStatist = "vendorBill/SaveCustomerAcquisitionTipsStatist";

    /**
     * The page type is stored in the arguments under "PAGE_TYPE", so it survives recreation.
     * oncreadview reads it back.
     */
    public static MerchantFragment newInstance(int PAGE_TYPE) {
        MerchantFragment fg = new MerchantFragment();
        Bundle b = new Bundle();
        b.putInt("PAGE_TYPE", PAGE_TYPE);
        fg.setArguments(b);
        return fg;
    }

    @Override
    protected void oncreadview(Bundle savedInstanceState) {
        if (getArguments() != null) {
            PAGE_TYPE = getArguments().getInt("PAGE_TYPE");
        }
        // This registration enables the two @Subscriber methods. onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Both presenters share compositeDisposable. MerchantPresenters is also given
        // httpPresenters, which it uses for release-page navigation.
        httpPresenters = new ReleaseHttpPresenters(MerchantFragment.this, compositeDisposable);
        merchantPresenters = new MerchantPresenters(MerchantFragment.this, compositeDisposable).setReleaseHttpPresenters(httpPresenters).setContext(getActivity());
        // With this listener set, the game list reply arrives in complete(List, int).
        merchantPresenters.setConvertListener(this);

        // The game popup is created once and reused. Each showGamePop call refills its data and
        // replaces its click listener.
        gameReleaseScreenPopup = ReleaseScreenPopup.creat();

        // The order of these calls matters. initRefresh creates adapter, and
        // initAdapterRelevantView then adds a footer to it. initOrderGames creates GameIDlist,
        // which the game list reply later fills.
        initFastReleaseGames();//快捷发单（常用游戏）


        initRefresh();//初始化刷新
        initOrderGames();
        initToolsView();
        initAnticView();
        initOrderStatus();//初始化订单状态

        initAdapterRelevantView();

        // This sets which of the opening page or the order list is visible for the current
        // PAGE_TYPE.
        showMerchantOpend();//显示代发商户开通页面
        String PAGE_MERCHANT_ONE = SPHelper.getDefaultString(getActivity(), "PAGE_MERCHANT_ONE", "0");
        String istypeday = SPHelper.getDefaultString(MyApplication.getInstance(), "istypeday", "");
        // The card reminder check runs only when the saved flag "PAGE_MERCHANT_ONE" is "1" and the
        // saved "istypeday" is not today's date. clicktype 0 marks it as automatic. If the user
        // already has a card, the reply chain then ends in showzcard without opening any page.
        if (Objects.equals(PAGE_MERCHANT_ONE, "1") && !Objects.equals(istypeday, TimeUtil.getStrNowDate())) {
            clicktype = 0;
            httpPresenters.getIssuanceCardIsRemind();
        }
    }


    @Override
    protected void onLazyLoadOnce() {
        // The first visible load fetches the game tabs, the order tool grid and the first page of
        // orders.
        super.onLazyLoadOnce();
        merchantPresenters.getGameZoneServerList();//获取游戏列表
        httpPresenters.GetOrderIssuingToolList();//发单工具列表
        Refresh();
    }

    /**
     * 快捷发单（使用常用游戏）
     */
    private void initFastReleaseGames() {
        // These grids use five columns. Nested scrolling is turned off so that the enclosing
        // scroll container does the scrolling.
        recyclerView_release_game.setLayoutManager(new GridLayoutManager(getContext(), 5));
        useGameModesAdapter = new UseGameModesAdapter(this);
        recyclerView_release_game.setAdapter(useGameModesAdapter);
        recyclerView_release_game.setNestedScrollingEnabled(false);

        // The reply is handled in complete(String, String) under "GetUserGameEnterSetList", which
        // fills this adapter.
        httpPresenters.GetUserGameEnterSetList();

        useGameModesAdapter.setImageClickClick((param, position) -> {
            // The "更多" (more) entry is added by addMoreGameMode. Tapping it opens the full mode
            // list with the adapter's current items, the "more" entry included, instead of
            // starting a release.
            if (param.getGametype().equals("更多")) {
                List<UseGamesEntity> list = useGameModesAdapter.getLists();
                startActivity(new Intent(getActivity(), AllReleaseModeAc.class)
                        .putExtra("list", (Serializable) list));
                return;
            }

            merchantPresenters.startReleasePage(getActivity(), param, position);
        });
    }


    private void initToolsView() {
        recyclerView_tools.setLayoutManager(new GridLayoutManager(getContext(), 5));
        toolsAdapter = new OrderToolsAdapter(getActivity());
        recyclerView_tools.setAdapter(toolsAdapter);
        recyclerView_tools.setNestedScrollingEnabled(false);

        // The tools are matched by their server-supplied function name text. A name that matches
        // none of these branches does nothing.
        toolsAdapter.setImageClickClick((param, position) -> {
            String functionName = param.getFunctionName();
            if (functionName.equals("获取报价")) {//GetQuotesActivity
                // The quote page and the template page pass their channel number as PubType (6 and
                // 5). They also record the same number as a channel statistic.
                startActivity(new Intent(getActivity(), GetQuotesActivity.class)
                        .putExtra("PubType", 6));
                httpPresenters.VendorBillChannelStatisticsSave(6, 1);
            } else if (functionName.equals("黑名单")) {
                startActivity(new Intent(getActivity(), AgentBlackActivity.class));
            } else if (functionName.equals("订单提醒")) {
                startActivity(new Intent(getActivity(), MsgPushActitvity.class));
            } else if (functionName.equals("营收报表")) {//RevenueActivity
                startActivity(new Intent(getActivity(), RevenueActivity.class));
            } else if (functionName.equals("代练管理")) {
                startActivity(new Intent(getActivity(), AgentManageActivity.class));
            } else if (functionName.equals("接单设置")) {
                startActivity(new Intent(getActivity(), TakeoverSetActivity.class));
            } else if (functionName.equals("荣耀发单卡")) {//WzCardDActivity2
                // A loading dialog is shown and clicktype is set to 1. If the user already holds a
                // card, the card-info reply in showzcard then opens the card page. Otherwise it
                // offers the card choice dialog.
                Util.showDialog(getChildFragmentManager());
                clicktype = 1;
                httpPresenters.getIssuanceCardUserInfo();
            } else if (functionName.equals("发单模板")) {
                httpPresenters.VendorBillChannelStatisticsSave(5, 1);
                startActivity(new Intent(getContext(), BsReleaseActivity.class).putExtra("PubType", 5));
            } else if (functionName.equals("商户入驻")) {
                SettleInDialog.create().show(getChildFragmentManager(), "");
            }
        });
    }

    private void initAnticView() {
        recyclerview_antic.setLayoutManager(new GridLayoutManager(getContext(), 5));
        anticAdapter = new OrderToolsAdapter(getActivity());
        recyclerview_antic.setAdapter(anticAdapter);
        recyclerview_antic.setNestedScrollingEnabled(false);

        // Each acquisition entry records a statistic type (5 to 8) before it navigates. The entry
        // id is passed on as a string.
        anticAdapter.setImageClickClick((param, position) -> {
            String functionName = param.getFunctionName();
            if (functionName.equals("私域管理")) {//DomainManageAc
                http_SaveCustomerAcquisitionTipsStatist(5);
                startActivity(new Intent(getActivity(), DomainManageAc.class).putExtra("id", param.getId() + ""));
            } else if (functionName.equals("电商获客")) {
                http_SaveCustomerAcquisitionTipsStatist(6);
                startActivity(new Intent(getActivity(), BaseWebActivity.class).
                        putExtra("bean", new WebBean("电商获客", "https://m.merchant-site.example/#/pages/miniModule/HKSkill/sikllOnline?id=8&appid=android")));
            } else if (functionName.equals("自媒体获客")) {
                http_SaveCustomerAcquisitionTipsStatist(7);
                startActivity(new Intent(getActivity(), BaseWebActivity.class).
                        putExtra("bean", new WebBean("自媒体获客", "https://m.merchant-site.example/#/pages/miniModule/HKSkill/sikllMedia?id=9&appid=android")));
            } else if (functionName.equals("朋友圈素材")) {//PyqActivity
                http_SaveCustomerAcquisitionTipsStatist(8);
                startActivity(new Intent(getActivity(), PyqActivity.class).putExtra("id", param.getId() + ""));
            }
        });


    }

    private void initOrderGames() {
        // The list starts empty here and is filled only when the game list reply arrives in
        // complete(List, int).
        GameIDlist = new ArrayList<Integer>();
        gameCenterManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_order_game.setLayoutManager(gameCenterManager);
        orderGamesAdapter = new OrderGamesAdapter(getActivity());

        recyclerView_order_game.setAdapter(orderGamesAdapter);
        // Up to ten off-screen game tabs keep their views without being rebound.
        recyclerView_order_game.setItemViewCacheSize(10);
        orderGameState = new State<>();
        orderGameState.setPos(0);
        recyGametate = new RecyclerView.State();
        orderGamesAdapter.setImageClickClick(new MyClickListener<GameZoneServerListBean>() {
            @Override
            public void onClick(GameZoneServerListBean param, int position) {
                // Tapping a game tab centers it, makes it the GameID filter and highlights it.
                // Refresh then reloads the order list from page 1.
                merchantPresenters.recyToCenterPos(gameCenterManager, recyclerView_order_game, recyGametate, position);
                GameID = param.getGameID();
                GameName = param.getGameName();

                orderGameState.setPos(position);
                orderGamesAdapter.notifyDataSetChanged();
                Refresh();
            }
        });

        // The tab is folded only when the app bar is fully collapsed. For example, with a total
        // scroll range of 300, an offset of -300 folds it and -299 unfolds it. The padding
        // animation runs only when that state actually flips, not on every offset change.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                boolean foldGameTab = Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange();
                if (isFoldGameTab != foldGameTab) {
                    isFoldGameTab = foldGameTab;
                    animatePadding(rl_game_tab);
                }
            }
        });
    }

    private boolean isFoldGameTab = false;

    /**
     * This animates the tab's left and right padding over 500 ms, from 20 mm (converted to px)
     * down to 0 when folding, or from 0 up to 20 mm when unfolding. Top and bottom padding are
     * forced to 0 on every frame.
     */
    private void animatePadding(View view) {
        int targetPadding = isFoldGameTab ? 0 : AutoSizeUtils.mm2px(getContext(), 20);
        ValueAnimator animator = ValueAnimator.ofInt(isFoldGameTab ? AutoSizeUtils.mm2px(getContext(), 20) : 0, targetPadding);
        animator.setDuration(500); // 动画时长，单位为毫秒
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            view.setPadding(value, 0, value, 0);
        });
        animator.start();
    }

    /**
     * 初始化订单状态
     */
    private void initOrderStatus() {

        statusState = new State<>();
        statusState.setPos(0);
        statusList = merchantPresenters.getOrderStatus();
        statusCenterManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView_status.setLayoutManager(statusCenterManager);
        recyStatustate = new RecyclerView.State();
        orderStatusAdapter = new OrderStatusAdapter(getContext());
        recyclerView_status.setAdapter(orderStatusAdapter);
        // The adapter shares statusState, so changing its pos and notifying is enough to move the
        // highlight.
        orderStatusAdapter.setLists(statusList, statusState);
        orderStatusAdapter.setImageClickClick(new MyClickListener<MerchantOrderStatus>() {
            @Override
            public void onClick(MerchantOrderStatus param, int pos) {
                // A status tab sets both Status and CancelStatus. Together they decide the filter
                // and the Channel value in getOrderList, and Refresh then restarts from page 1.
                statusState.setPos(pos);
                Status = param.getStatus();
                CancelStatus = param.getCancelStatus();
                orderStatusAdapter.notifyDataSetChanged();
                merchantPresenters.recyToCenterPos(statusCenterManager, recyclerView_status, recyStatustate, pos);
                Refresh();
            }
        });
    }


    /**
     * This is a staging buffer. Parsed orders are added here, tagged with their phase, and then
     * moved into list either at once or after the next phase's reply.
     */
    private List<LevelOrderList.LevelOrderListBean> AlternateList = new ArrayList<>();
    /**
     * This is the order list the adapter shows. It is cleared at the start of a refresh by
     * clearList and appended to by each reply.
     */
    private List<LevelOrderList.LevelOrderListBean> list = new ArrayList<>();
    /**
     * The source value is sent with every list request and passed to the detail page as IsPublish.
     */
    private int Publish = 1;//来源
    private int PageIndex = 1;//第几页
    private int PageSize = 10;//每页大小
    private int Status = 0;
    private int CancelStatus = 0;
    private int GameID = 0;
    /**
     * In the unfinished phase this equals UnfinishedCount. In the completed phase it is
     * UnfinishedCount plus CompleteCount. Load-more and setNOMORE both compare it against
     * PageIndex * PageSize.
     */
    private int RecordCount = 0;
    private int CompleteCount = 0;
    private int UnfinishedCount = 0;
    /**
     * "-99" (OrderUnfinished) requests unfinished orders and "99" (OrderComplete) requests
     * completed ones. The list reply switches this from the first to the second, and Refresh
     * resets it.
     */
    public String OverDays = "-99";
    public String SearchStr = "";
    private int emptyPdpx = 0;

    protected void initRefresh() {
        state = new State<List<LevelOrderList.LevelOrderListBean>>();
        // The adapter created here must exist before initAdapterRelevantView adds the footer.
        adapter = new MerchantOrderAdapter((BaseActivity) getActivity(), 1);
        recyclerView_order.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The order cards are spaced 10 mm apart, converted to px.
        recyclerView_order.addItemDecoration(new SpaceItemDecoration(AutoSizeUtils.mm2px(getActivity(), 10)));
        recyclerView_order.setNestedScrollingEnabled(false);
        recyclerView_order.setAdapter(adapter);

        refreshHeader = new MyRefreshHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The footer is hidden while reloading. setNOMORE shows it again if the result is
                // empty.
                tv_empty.setVisibility(View.GONE);
                Refresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more stops when nothing is known or every record is covered. For example,
                // with PageSize 10 and RecordCount 25, PageIndex 1 or 2 fetches the next page, but
                // at PageIndex 3, 30 >= 25 and the animation just finishes. The next page uses
                // whatever OverDays phase is current.
                if (RecordCount == 0 || (PageIndex * PageSize) >= RecordCount) {
                    smartRefreshLayout.finishLoadMore();
                } else {
                    PageIndex++;
                    getOrderList();
                }
            }
        });


        adapter.setPayClick(new MyClickListener<LevelOrderList.LevelOrderListBean>() {
            @Override
            public void onClick(LevelOrderList.LevelOrderListBean param, int position) {
                // A user id of 0 (not logged in) ignores order taps.
                if (Util.getUserId() == 0) {
                    return;
                }
                // Orders with status 19, and the -11 position marker, do not open details.
                if (param.getStatus() == 19 || position == -11) {
                    return;
                }
                // A position of -1 is logged as an order-enter action, and any other position as a
                // release action. The detail reply is handled in complete(String, String) under
                // Action_LevelOrderDetail, which opens MyOrderDetailAc.
                Util.showDialog(getAppFragmentManager());
                if (position == -1 || position == -11) {
                    UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter5);
                } else {
                    UserAction(UAParms.Menu_Release, UAParms.Action_Release3);
                }

                httpPresenters.LevelOrderDetail(param.getSerialNo(), Publish);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_125");
            }
        });


        adapter.setPayClick2(new MyClickListener<LevelOrderList.LevelOrderListBean>() {
            @Override
            public void onClick(LevelOrderList.LevelOrderListBean param, int pos) {
                // The second order action opens the trusteeship detail page for that serial
                // number.
                startActivity(new Intent(getActivity(), MyTrusteeshipaOrderDetails.class)
                        .putExtra("SerialNo", param.getSerialNo()));
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_129");
            }
        });


        adapter.setTagClick(new MyClickListener<TagsBean.ResultBean>() {
            @Override
            public void onClick(TagsBean.ResultBean param, int position) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_123");
                // The tag's link opens in a web page. The order serial is looked up in list by the
                // click position, so that position has to index list.
                startActivity(new Intent(getActivity(), BaseWebActivity.class)
                        .putExtra("bean", new WebBean(param.getContent(), param.getLinkUrl()))
                        .putExtra("type", "tag").putExtra("SerialNo", list.get(position).getSerialNo()));
            }
        });

    }

    /**
     * 初始化底部适配器对应的View
     */
    private void initAdapterRelevantView() {
        // The footer text view doubles as the empty-state prompt and the "no more" note. It starts
        // invisible, and setNOMORE decides when it is shown.
        View view = View.inflate(MyApplication.getInstance(), R.layout.layout_foot, null);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 48 dp bottom margin keeps the footer text clear of the area below the list.
        layoutParams.setMargins(0, 0, 0, Util.dip2px(getActivity(), 48));
        view.setLayoutParams(layoutParams);

        adapter.addfooter(view);
        tv_empty.setVisibility(View.INVISIBLE);

        tv_empty.setOnClickListener(v -> {
            // When the footer shows the "没有更多订单了" (no more orders) text, a tap does nothing.
            // Otherwise it opens the suggested-price release page with the saved ReleaseEv_TYPE,
            // which defaults to 1.
            if (tv_empty.getText().toString().equals("没有更多订单了")) {
                return;
            }
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_283");
            int ReleaseEv_TYPE = SPHelper.getDefaultInt(getActivity(), "ReleaseEv_TYPE", 1);
            startActivity(new Intent(getActivity(), SugPriceActivity.class).putExtra("type", ReleaseEv_TYPE));
        });
    }

    private TextView tv_empty;

    /**
     * 轮播
     */
    private void creatBanner() {
        // Errors during banner setup are printed and swallowed, leaving the banner's previous
        // visibility as it was.
        try {
            banner.setAdapter(new ImageAdapter(bannerImgUrls, this, AutoSizeUtils.mm2px(getActivity(), 19)))
                    .setIndicator(new CircleIndicator(getActivity()))
                    .addBannerLifecycleObserver(getViewLifecycleOwner())
                    .setOnBannerListener((OnBannerListener<Notice>) (data, position) -> {
                        // The click position indexes BannerList directly. This works because
                        // bannerImgUrls was built from BannerList one to one. The click records
                        // the ad statistic before AddPresenters routes the ad.
                        if (BannerList.size() > 0) {
                            http_AddStatistics(BannerList.get(position).getId() + "");
                            AddPresenters.getInstance()
                                    .setContext(getActivity())
                                    .DistinguishIntent(BannerList.get(position));
                        }

                    });

            banner.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置快捷发单信息
     */
    private void setEmptyGameMode(List<UseGamesEntity> lists) {
        // An empty list hides the grid and shows the empty placeholder instead. A non-empty list
        // gets the "more" entry appended, if it is not already present, before it is shown.
        if (lists.size() == 0) {
            useGameModesAdapter.getLists().clear();
            useGameModesAdapter.notifyDataSetChanged();
            recyclerView_release_game.setVisibility(View.GONE);//使用自身的适配器，要隐藏自身rv
            ll_empty_game_mode.setVisibility(View.VISIBLE);
        } else {
            useGameModesAdapter.setLists(addMoreGameMode(lists), null);
            recyclerView_release_game.setVisibility(View.VISIBLE);
            ll_empty_game_mode.setVisibility(View.GONE);
        }
    }

    /**
     * 显示代发商户开通页面
     */
    public void showMerchantOpend() {
        // PAGE_MERCHANT_OPEND shows the opening scroll view and its not-opened block. Every other
        // page type shows the order list.
        scro_merchant_opend.setVisibility(PAGE_TYPE == PAGE_MERCHANT_OPEND ? View.VISIBLE : View.GONE);
        smartRefreshLayout.setVisibility(PAGE_TYPE == PAGE_MERCHANT_OPEND ? View.GONE : View.VISIBLE);
        ll_merchant_no_opend.setVisibility(PAGE_TYPE == PAGE_MERCHANT_OPEND ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏没有开通的页面
     */
    private void hideNoOpendPage() {
        // This starts the post-opening animation chain. The not-opened block fades out over 1 s,
        // then showOpendPage fades in the opened block, then hideOpendPage follows 1.5 s later.
        ll_merchant_no_opend.animate().alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 设置LinearLayout隐藏
                ll_merchant_no_opend.setVisibility(View.GONE);
                showOpendPage();
            }
        });
    }

    /**
     * 显示开通后的页面
     */
    private void showOpendPage() {
        // The alpha is set to 0 first so the fade starts from fully transparent.
        ll_merchant_opend.setAlpha(0.0f);
        ll_merchant_opend.animate().alpha(1.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 设置LinearLayout可见
                ll_merchant_opend.setVisibility(View.VISIBLE);
                // The handler posts to the thread running this animation callback. After 1.5 s it
                // starts the final step, hiding the opened block.
                new Handler().postDelayed(() -> {
                    hideOpendPage();
                }, 1500);
            }
        });

    }

    /**
     * 显示商户页面
     */
    private void showMerchantPage() {
        // The order list fades in over 1 s. Only when that finishes does it become VISIBLE and the
        // opening scroll view GONE.
        smartRefreshLayout.setAlpha(0.0f);
        smartRefreshLayout.animate().alpha(1.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                scro_merchant_opend.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 隐藏已经开通的View
     */
    private void hideOpendPage() {
        // The opened block fades out while showMerchantPage starts at the same time. The two 1 s
        // fades overlap rather than run one after the other.
        ll_merchant_opend.animate().alpha(0.0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 设置LinearLayout隐藏
                ll_merchant_opend.setVisibility(View.GONE);
            }
        });
        showMerchantPage();
    }

    /**
     * This is the top padding in px applied to the empty-state footer.
     */
    private int padingTop = 80;
    /**
     * These phase markers are also written into each order by setListOverdays, so every item
     * carries the phase it came from.
     */
    private String OrderUnfinished = "-99";
    private String OrderComplete = "99";
    /**
     * Refresh sets this flag and clearList consumes it. The list is therefore cleared once per
     * refresh, and the flag stays set if the list was already empty.
     */
    private boolean refresh = false;
    private String GameName = "";

    /**
     * A guest user only gets the footer state settled and the refresh animations stopped. A
     * logged-in user gets the order list reset to page 1 in the unfinished phase, along with the
     * ads (type "107", position 8) and the acquisition tips. The notice ticker is requested in
     * both cases.
     */
    public void Refresh() {
        if (Util.getUserId() == 0) {
            setNOMORE();
        } else {
            PageIndex = 1;
            refresh = true;
            OverDays = OrderUnfinished;
            getOrderList();
            http_GetAdvertising("107", 8);
            http_GetCustomerAcquisitionTipsList();
        }
        getSelectUserNoticeMsg();

    }

    private void clearList() {
        // Nothing happens unless a refresh is pending, and an empty list is left alone.
        if (refresh) {
            if (list != null && list.size() > 0) {
                list.clear();
                refresh = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        // Channel becomes "0" only when Status is 0 and CancelStatus is 11, 14, 15 or 16, and
        // stays "1" otherwise. All numeric filters are sent as strings.
        String Channel = "1";
        if (Status == 0 && (CancelStatus == 11 || CancelStatus == 14 || CancelStatus == 15 || CancelStatus == 16)) {
            Channel = "0";
        }
        httpPresenters.GetLevelOrderMyList(PageIndex + "", PageSize + "", Publish + "", Status + "", CancelStatus + "",
                GameID + "", OverDays, SearchStr, Channel);
    }


    /**
     * 显示选择游戏弹窗
     */
    private void showGamePop() {
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_100");
        // The popup is refilled with the latest game list each time it opens.
        gameReleaseScreenPopup.setGameScreenData(gameZoneServerList);
        gameReleaseScreenPopup.show(getAppFragmentManager(), "");
        gameReleaseScreenPopup.setGameOnClick(new MyClickListener<ItemEntity>() {
            @Override
            public void onClick(ItemEntity param, int type) {
                String GameID = param.getmGameID();//获取页面传递过来的游戏ID
                String GameName = param.getValue();//获取页面传递过来的游戏名称
                //获取游戏名称/GameID
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_6");
                // The popup's stored game data is read as "name,id". If it splits into at least
                // two parts, those values win over the clicked item's fields. Either ID is parsed
                // with Integer.parseInt.
                String s = gameReleaseScreenPopup.getGameData();
                String[] _GameName = s.split(",");

                if (_GameName.length > 1) {
                    String _gameName = _GameName[0];
                    String _gameId = _GameName[1];
                    MerchantFragment.this.GameID = Integer.parseInt(_gameId);
                    MerchantFragment.this.GameName = _gameName;
                } else {
                    MerchantFragment.this.GameID = Integer.parseInt(GameID);
                    MerchantFragment.this.GameName = GameName;
                }
                // The chosen ID is mapped back to a tab index through GameIDlist, so the tab strip
                // highlights and scrolls to the same game before Refresh reloads.
                int pos = GameIDlist.indexOf(MerchantFragment.this.GameID);
                orderGameState.setPos(pos);
                orderGamesAdapter.notifyDataSetChanged();
                gameCenterManager.scrollToPosition(pos);
                Refresh();
            }
        });
    }

    /**
     * 添加 更多选项
     */
    private List<UseGamesEntity> addMoreGameMode(List<UseGamesEntity> list) {
        // The list is changed in place and returned. The "更多" (more) entry is appended only if
        // none is present, so repeated calls add at most one. The entry gets training type 1 and
        // trusteeship 0.
        boolean isnomore = true;
        for (UseGamesEntity entity : list) {
            if (entity.getGametype().equals("更多")) {
                isnomore = false;
            }
        }

        if (isnomore) {
            UseGamesEntity useGamesEntity = new UseGamesEntity();
            useGamesEntity.setGametype("更多").setTrainingType(1).setIsTrusteeship(0);
            list.add(useGamesEntity);
        }
        return list;
    }

    /**
     * xUtils binds these view ids to this click handler.
     */
    @Event(value = {R.id.l1, R.id.l2, R.id.l3, R.id.ll_more, R.id.txt_open_merchant_click, R.id.tv_fast_empty})
    private void monclick(View view) {
        switch (view.getId()) {
            case R.id.l1:
                // The three quick-release buttons each record channel statistic 1, 2 or 3. They
                // then open release page type 101, 102 or 103 respectively.
                httpPresenters.VendorBillChannelStatisticsSave(1, 1);
                merchantPresenters.startReleasePage(101, 1);
                break;
            case R.id.l2:
                httpPresenters.VendorBillChannelStatisticsSave(2, 1);
                merchantPresenters.startReleasePage(102, 1);
                break;
            case R.id.l3:
                httpPresenters.VendorBillChannelStatisticsSave(3, 1);
                merchantPresenters.startReleasePage(103, 1);
                break;
            case R.id.ll_more:
                showGamePop();
                break;
            case R.id.txt_open_merchant_click:
                // The open-merchant request is sent only when Fastclick.isFastClick() returns
                // true. Its reply goes to handleMerchantUserAdd.
                if (Fastclick.isFastClick()) {
                    http_MerchantUserAdd();
                }
                break;
            case R.id.tv_fast_empty://快捷发单 empty click
                // The empty quick-release placeholder opens the full mode list with an empty list.
                ArrayList list = new ArrayList();
                startActivity(new Intent(getActivity(), AllReleaseModeAc.class)
                        .putExtra("list", (Serializable) list));// 传递空的list
                break;
        }
    }

    /**
     * This is 1 when the card tool was tapped and 0 when the automatic reminder ran. showzcard
     * opens the card page for an existing card only when it is 1.
     */
    private int clicktype = 1;

    /**
     * Both subscribers share one name and are told apart by tag and parameter type. This one
     * reloads the frequent games and the order list after a successful refresh action.
     */
    @Subscriber(tag = "REFRESH_TAG")
    private void evenBusNotice(String action) {
        if (action.equals("REFRESH_TAG_SUCCESS")) {
            //更新常用游戏
            httpPresenters.GetUserGameEnterSetList();

            Refresh();
        }
    }

    /**
     * 事件总线，刷新页面
     */
    @Subscriber(tag = "evenbus_transfer_list")
    private void evenBusNotice(EventBusTransfer eb) {
        // An event from AllReleaseModeAc reloads only the frequent games, and one from
        // MyOrBtnBottomFragment reloads only the order list. Exceptions, such as a null tag, are
        // swallowed.
        try {
            if (eb.getTAG().equals(AllReleaseModeAc.class.getSimpleName())) {
                httpPresenters.GetUserGameEnterSetList();
            } else if (eb.getTAG().equals(MyOrBtnBottomFragment.class.getSimpleName())) {
                Refresh();//刷新列表
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void complete(String action, String result) {
        // Most actions are matched with contains, so the first branch whose text appears in the
        // action wins. The detail and list actions use equals. Any exception ends handling
        // silently.
        try {
            if (action.contains("IssuanceCardUserInfo")) {
                Util.dismissLoading();
                IssuanceCardUserInfoModel m1 = GsonTools.changeGsonToBean(result, IssuanceCardUserInfoModel.class);
                // Only ReturnCode 1 leads on to showzcard. Any other code shows a generic
                // request-error toast.
                if (m1.getReturnCode() == 1) {
                    showzcard(m1);
                } else {
                    ToastUtils.showLong("请求错误");
                }
            } else if (action.contains("IssuanceCardOpenCard")) {
                Util.dismissLoading();
                JSONObject object = new JSONObject(result);
                // A reply without ReturnCode does nothing. Code 1 confirms the card and opens the
                // card page, and other codes show the server message.
                if (!object.isNull(("ReturnCode"))) {
                    if (object.getInt("ReturnCode") == 1) {
                        ToastUtils.showLong("开通成功");
                        startActivity(new Intent(getContext(), WzCardDActivity2.class));
                    } else {
                        ToastUtils.showLong("" + object.getString("Message"));
                    }
                }
            } else if (action.contains("IssuanceCardIsRemind")) {
                Util.dismissLoading();
                JSONObject object = new JSONObject(result);
                if (!object.isNull(("ReturnCode"))) {
                    if (object.getInt("ReturnCode") == 1) {
                        // When the reminder applies, the card user info is requested. Its reply
                        // reaches showzcard with clicktype still 0.
                        httpPresenters.getIssuanceCardUserInfo();
                    }
                }
            } else if (action.contains("GetOrderIssuingToolList")) {
                MerchantOrderToolEntity merchantOrderToolEntity =
                        GsonTools.changeGsonToBean(result, MerchantOrderToolEntity.class);
                if (merchantOrderToolEntity.getReturnCode() == 1) {
                    toolsAdapter.setLists(merchantOrderToolEntity.getResult(), null);
                }
            } else if (action.contains("GetUserGameEnterSetList")) {
                UserGameEnterSetList userGameEnterSetList =
                        GsonTools.changeGsonToBean(result, UserGameEnterSetList.class);
                // itemList is filled only on a successful, non-empty reply, but setEmptyGameMode
                // runs regardless. A failed or empty reply therefore shows the empty placeholder.
                // When data arrives, the second addMoreGameMode call finds the "more" entry
                // already present and adds nothing.
                List<UseGamesEntity> itemList = new ArrayList<>();
                if (userGameEnterSetList.getReturnCode() == 1) {
                    if (userGameEnterSetList.getResult() != null && userGameEnterSetList.getResult().size() > 0) {
                        itemList.addAll(userGameEnterSetList.getResult());
                        useGameModesAdapter.setLists(addMoreGameMode(itemList), null);//添加更多
                    }
                }
                setEmptyGameMode(itemList);
            } else if (action.contains("ActivityTag")) {
                TagsBean tagsBean = GsonTools.changeGsonToBean(result, TagsBean.class);
                if (tagsBean.getReturnCode() == 1
                        && tagsBean.getResult() != null && tagsBean.getResult().size() > 0) {
                    adapter.setTagList(tagsBean.getResult());
                }
            } else if (action.equals(Constants.Action_LevelOrderDetail)) {
                JSONObject jsonObject = new JSONObject(result);
                // A reply whose "Result" equals the logout or expired-login code sends the user to
                // login and stops. Any other reply is parsed as order details and opens the detail
                // page for a result, with request code 1 and path 2.
                if (!jsonObject.isNull("Result")) {
                    Util.dismissLoading();
                    if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT || jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLogin(getActivity(), jsonObject.getInt("Result"));
                        return;
                    }
                }

                OrderDeatilsBean bean = GsonTools.changeGsonToBean(result, OrderDeatilsBean.class);
                Intent intent = new Intent();
                intent.setClass(getActivity(), MyOrderDetailAc.class);
                intent.putExtra("bean", bean);
                intent.putExtra("IsPublish", Publish);
                intent.putExtra("path", 2);
                startActivityForResult(intent, 1);
            } else if (action.equals(Constants.Action_LevelOrderMyList)) {
                JSONObject ob = new JSONObject(result);
                if (!ob.isNull("Result")) {
                    // A reply carrying "Result" is not an order page. Only the logout and
                    // expired-login codes send the user to login; the animations always finish.
                    if (ob.getInt("Result") == CommonCode.LOGIN_OUT || ob.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                        Util.ToLogin(getActivity(), ob.getInt("Result"));
                    }
                    setNOMORE();
                } else {
                    LogUtil.e("我发布的:" + PageIndex + "," + PageSize + "," + OverDays + "," + OrderUnfinished + "," + RecordCount);
                    // The previous list is cleared only on the first unfinished page of a refresh,
                    // so the first reply after Refresh replaces the old orders.
                    if (PageIndex == 1 && OverDays.equals(OrderUnfinished)) {//刷新时清除原本list
                        clearList();
                    }

                    if (OverDays.equals(OrderUnfinished)) {//未完成
                        // The unfinished phase: RecordCount is the unfinished total for now.
                        UnfinishedCount = ob.getInt("RecordCount");

                        RecordCount = UnfinishedCount;
                        // With no unfinished orders, the phase switches at once to completed page
                        // 1 and that page is requested.
                        if (RecordCount == 0) {//如果未完成为0的情况
                            PageIndex = 1;
                            OverDays = OrderComplete;
                            getOrderList();
                        } else {
                            // This reply is the last unfinished page. Its orders are staged and
                            // completed page 1 is requested, so they are shown together with the
                            // first completed orders. For example, with PageSize 10 and 25
                            // unfinished, page 3 (25 <= 30) stages its 5 orders, and the completed
                            // reply then appends those 5 plus up to 10 completed ones.
                            if (RecordCount <= PageSize * PageIndex) {//总数<=本页应该给的数量
                                LevelOrderList returnCode = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                AlternateList.addAll(setListOverdays(returnCode.getLevelOrderList(), OrderUnfinished));//交替的list

                                PageIndex = 1;
                                OverDays = OrderComplete;
                                adapter.notifyDataSetChanged();
                                getOrderList();
                            } else if (RecordCount > PageSize * PageIndex) {//总数>本页应该给的数量
                                // More unfinished pages remain, so this page goes straight into
                                // list. Page 1 rebinds the adapter with list and state, and later
                                // pages only notify.
                                LevelOrderList returnCode = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                AlternateList.addAll(setListOverdays(returnCode.getLevelOrderList(), OrderUnfinished));

                                if (AlternateList != null && AlternateList.size() > 0) {
                                    list.addAll(AlternateList);
                                    AlternateList.clear();//清空
                                }

                                if (PageIndex == 1) {
                                    adapter.setLists(list, state);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                setNOMORE();
                            }
                        }
                    } else {//全部or已完成的情况
                        // The completed phase: RecordCount becomes unfinished plus completed. For
                        // example, 25 unfinished and 12 completed give 37.
                        CompleteCount = ob.getInt("RecordCount");

                        RecordCount = UnfinishedCount + CompleteCount;
                        // Both totals are zero, so the list is emptied. setNOMORE below then shows
                        // the empty-state prompt.
                        if (RecordCount == 0) {//如果未完成+全部或者已完成为0的情况
                            clearList();
                            adapter.notifyDataSetChanged();
                        } else {//如果未完成+全部或者已完成的数量不为0
                            // With no completed orders nothing is parsed, but orders staged from
                            // the last unfinished page are still moved into list below.
                            if (CompleteCount != 0) {
                                LevelOrderList returnCode = GsonTools.changeGsonToBean(result, LevelOrderList.class);
                                AlternateList.addAll(setListOverdays(returnCode.getLevelOrderList(), OrderComplete));
                            }

                            if (AlternateList != null && AlternateList.size() > 0) {
                                list.addAll(AlternateList);
                                AlternateList.clear();//清空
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
            }
        } catch (Exception e) {

        }
    }

    private void showzcard(IssuanceCardUserInfoModel m1) {
        // The first result's CardID of 0 means no card is open yet, and the choice dialog is
        // offered. With a card already open, the card page opens only for a tap on the tool
        // (clicktype 1).
        if (m1.getResult().get(0).getCardID() == 0) {
            /**
             * 选择开通卡
             */
            WzCardDialog.create(m1).setmChooseListener(new WzCardDialog.ChooseClickListener() {
                @Override
                public void click(IssuanceCardUserInfoModel.Result1DTO index) {
                    openwzcard(index);
                }
            }).show(getChildFragmentManager(), "");
        } else {
            /**
             * 已开通
             */
            if (clicktype == 1) {
                startActivity(new Intent(getContext(), WzCardDActivity2.class));
            }
        }
    }

    void openwzcard(IssuanceCardUserInfoModel.Result1DTO index) {

        // The available balance is SumBal minus FreezeBal, and it must be strictly greater than
        // the card price. For example, SumBal 100 and FreezeBal 30 leave 70, so a price of 70 is
        // refused and 69.9 is allowed.
        double avBal = Util.getUserInfoList().getSumBal() - Util.getUserInfoList().getFreezeBal();
        if (avBal <= index.getPrice()) {
            ToastUtils.showShort("可用资金不足，请先充值再开通");
            return;
        }

        // A pay password flag of "0" shows a prompt whose confirm button opens the pay password
        // setup. The card is not opened on that path.
        if (Util.getHavePayPass().equals("0")) {
            new MyDialogHint()
                    .create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int index, Object o) {
                            startActivity(new Intent(getContext(), SetPayPsActivity.class));
                        }

                        @Override
                        public void dialogCancel(int index, Object o) {
                        }
                    })
                    .show(getChildFragmentManager(), MyDialogHint.class.getName());
        } else {
            // The confirmation text combines the price with a benefit name chosen by card ID. An
            // ID with no matching branch gets no name.
            String wzstr = "您将支付" + index.getPrice() + "元获得";
            if (index.getCardID() == 1) {
                wzstr = wzstr + "萌新卡权益";
            } else if (index.getCardID() == 1) {
                wzstr = wzstr + "精英卡权益";
            } else if (index.getCardID() == 2) {
                wzstr = wzstr + "巅峰卡权益";
            }
            // The confirm dialog highlights the price string in red. The string it returns on
            // confirm is sent with the card ID, and the reply is handled under
            // "IssuanceCardOpenCard".
            new MyDialogHint().create(2, wzstr + "", true).setContentColor("#E65050").
                    setKeys(Arrays.asList("" + index.getPrice()))
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                        @Override
                        public void dialogconfirm(int index0, String msg) {
                            Util.showDialog(getChildFragmentManager());
                            httpPresenters.getIssuanceCardOpenCard(index.getCardID() + "", msg);
                        }

                        @Override
                        public void dialogCancel(int index, String tyep) {
                        }
                    }).show(getChildFragmentManager(), "");
        }
    }

    private void setNOMORE() {
        // The footer prompt appears only when every record is covered and list is empty. For
        // example, with RecordCount 0 and no orders it shows "暂无处理的订单 点我发单", with the "点我发单" part
        // colored. Otherwise the footer is hidden. Both the refresh and load-more animations are
        // always stopped.
        if (RecordCount == 0 || PageIndex * PageSize >= RecordCount) {
            tv_empty.setVisibility(View.VISIBLE);
            if (list.size() == 0) {
                tv_empty.setText("暂无处理的订单   点我发单");
                Util.setTextColor(tv_empty, "点我发单", "#5190FF");
                tv_empty.setPadding(emptyPdpx, padingTop, emptyPdpx, emptyPdpx);
            } else {
                tv_empty.setVisibility(View.GONE);
            }
        } else {
            tv_empty.setVisibility(View.GONE);
        }

        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }


    /**
     * 设置过期或未过期
     */
    private List<LevelOrderList.LevelOrderListBean> setListOverdays(List<LevelOrderList.LevelOrderListBean> callback, String
            Overdays) {
        // The phase marker is written into each order in place, and the same list is returned for
        // addAll.
        for (LevelOrderList.LevelOrderListBean item : callback) {
            item.setOverdays(Overdays);
        }
        return callback;
    }


    @Override
    public void complete(List<GameZoneServerListBean> gameZoneServerListBeans, int currentPos) {
        // The tab list starts with a made-up "全部游戏" (all games) entry with GameID 0, followed by
        // the server games. GameIDlist is appended in the same order, so its indexes match the tab
        // positions.
        gameZoneServerList = gameZoneServerListBeans;
        List<GameZoneServerListBean> list = new ArrayList<>();
        GameZoneServerListBean g = new GameZoneServerListBean();
        g.setGameID(0);
        g.setGameName("全部游戏");
        list.add(g);
        GameIDlist.add(0);
        for (GameZoneServerListBean data : gameZoneServerListBeans) {
            list.add(data);
            GameIDlist.add(data.getGameID());
        }
        orderGamesAdapter.setLists(list, orderGameState);
    }

    /**
     * Failures reported by the presenters are ignored here.
     */
    @Override
    public void error(String orderNo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in oncreadview.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 广告
     */
    public void http_GetAdvertising(String type, int position) {
        // This posts the ad request. Its reply goes to handleAdvertisingResult through
        // complete(ObsResultBean).
        NewObservable.getInstance()
                .PostHttp_Other(this,
                        compositeDisposable,
                        HttpMapUtils.getInstance().GetAdvertising(type, position),
                        ObsResultBean.build().setAction("share/GetAdvertising"));
    }

    public void http_MerchantUserAdd() {
        NewObservable.getInstance()
                .PostHttp_Other(this,
                        compositeDisposable,
                        HttpMapUtils.getInstance().MerchantUserAdd(),
                        ObsResultBean.build().setAction("vendorBill/MerchantUserAdd"));
    }

    /**
     * 广告统计
     *
     * @param adId 广告Id
     */
    public void http_AddStatistics(String adId) {
        // The ad click statistic is a GET request. Its reply falls to the default branch of
        // complete(ObsResultBean) and is ignored.
        NewObservable.getInstance()
                .GetHttp_Other(this,
                        compositeDisposable,
                        HttpMapUtils.getInstance().AdvertisingClick(adId),
                        ObsResultBean.build().setAction("Advertising/AdvertisingClick"));
    }

    /**
     * 获取获客模块
     */
    public void http_GetCustomerAcquisitionTipsList() {
        // The tips reply fills the acquisition grid in handleGetCustomerAcquisitionTipsList.
        NewObservable.getInstance()
                .GetHttp_Other(this,
                        compositeDisposable,
                        HttpMapUtils.getInstance().currencyMaps(),
                        ObsResultBean.build().setAction("vendorBill/GetCustomerAcquisitionTipsList"));
    }

    /**
     * This records which acquisition entry was used. Its reply is ignored by the default branch.
     */
    public void http_SaveCustomerAcquisitionTipsStatist(int type) {
        NewObservable.getInstance()
                .PostHttp_Other(this,
                        compositeDisposable,
                        HttpMapUtils.getInstance().SaveCustomerAcquisitionTipsStatist(type),
                        ObsResultBean.build().setAction("vendorBill/SaveCustomerAcquisitionTipsStatist"));
    }

    public void handleAdvertisingResult(String response) {
        ShopAdBean returnCode = GsonTools.changeGsonToBean(response, ShopAdBean.class);
        // A failed or empty ad reply hides the banner. A successful one replaces BannerList and
        // rebuilds the image list in the same order, then rebuilds the banner.
        if (returnCode.getReturnCode() == 1) {
            if (returnCode.getResult() != null && returnCode.getResult().size() > 0) {
                BannerList = returnCode.getResult();
                bannerImgUrls.clear();
                for (int i = 0; i < BannerList.size(); i++) {
                    Notice n = new Notice();
                    n.setImageUrl(BannerList.get(i).getImgurl1());
                    bannerImgUrls.add(n);
                }
                if (bannerImgUrls.size() > 0) {
                    creatBanner();
                }
            } else {
                banner.setVisibility(View.GONE);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void handleMerchantUserAdd(ObsResultBean obsResultBean) {
        BasicsBean b = GsonTools.changeGsonToBean(obsResultBean.getResult(), BasicsBean.class);
        // On success, a refresh action tagged with this class name is posted under "refresh_page",
        // and the opening-to-dashboard fade chain starts. On failure, the server message is shown.
        if (b.getReturnCode() == 1) {
            EventBus.getDefault().post(new EvbusIntent().setAction("action_refresh")
                    .setTag(MerchantFragment.class.getSimpleName()), "refresh_page");
            hideNoOpendPage();
        } else {
            ToastUtils.showShort(b.getMessage());
        }
    }

    private void handleGetCustomerAcquisitionTipsList(ObsResultBean obsResultBean) {
        MerchantOrderToolEntity entity =
                GsonTools.changeGsonToBean(obsResultBean.getResult(), MerchantOrderToolEntity.class);
        // The acquisition section is shown only when the reply succeeds with at least one entry,
        // and is hidden otherwise.
        if (entity.getReturnCode() == 1) {
            if (entity.getResult() != null && entity.getResult().size() > 0) {
                anticAdapter.setLists(entity.getResult(), null);
                rlAntic.setVisibility(View.VISIBLE);
            } else {
                rlAntic.setVisibility(View.GONE);
            }
        } else {
            rlAntic.setVisibility(View.GONE);
        }
    }

    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            // Each reply is dispatched on the action string it was built with. An exception while
            // handling it is printed and otherwise ignored.
            switch (obsResultBean.getAction()) {
                case "share/GetAdvertising":
                    handleAdvertisingResult(obsResultBean.getResult());
                    break;
                case "vendorBill/MerchantUserAdd":
                    handleMerchantUserAdd(obsResultBean);
                    break;
                case "vendorBill/GetCustomerAcquisitionTipsList":
                    handleGetCustomerAcquisitionTipsList(obsResultBean);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request failures on this path are ignored.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {

    }

    private void getSelectUserNoticeMsg() {

        // The ticker is hidden until a notice actually arrives. keys and values are paired by
        // position: user id, show type "2", and the current time in seconds.
        sltext_layout.setVisibility(View.GONE);
        String[] keys = {"UserId", "ShowType", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add("2");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("revision/SelectUserNoticeMsg", keys, values);

    }

    public void GetHttp(String uri, String[] KEYs, List<String> VALUE) {
        // The subscription ends when the fragment is destroyed, so no callback touches views after
        // that. The request runs on the io scheduler, and its result is delivered on the main
        // thread.
        Observable.getInstance().GetHttp(uri, KEYs, VALUE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                Util.dismissLoading();
                // An empty response is skipped. Both success and error dismiss any loading dialog.
                if (!s.isEmpty()) {
                    processResults(s, uri);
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

    private void processResults(String value, String uri) {
        try {
            // Only the notice request is handled here. The first notice of a successful, non-empty
            // reply fills the ticker, and parse errors are swallowed.
            if (uri.contains("SelectUserNoticeMsg")) {
                SelectUserNoticeModel m = GsonTools.changeGsonToBean(value, SelectUserNoticeModel.class);
                if (m.getReturnCode() == 1) {
                    if (m.getResult().size() > 0) {
                        initSelectUserNoticeMsg(m.getResult().get(0));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    void initSelectUserNoticeMsg(SelectUserNoticeModel.ResultDTO resultDTO) {
        // The ticker shows the notice title, and tapping it opens the notice detail with the same
        // result object.
        sltext_layout.setVisibility(View.VISIBLE);
        tv_scrollView.setText("" + resultDTO.getShowTitle());

        sltext_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NoticeMesDetailsActivity.class);
                intent.putExtra("data", resultDTO);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is reset to dark text on every resume, so it does not keep another
        // screen's styling.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

}
