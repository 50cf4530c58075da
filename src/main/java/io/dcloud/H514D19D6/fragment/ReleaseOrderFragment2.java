/*
 * Builds an order page that combines a banner carousel, a scrolling notice marquee, a single
 * pinned notice, up to two activity buttons and one vertical list. That list shows either paged
 * player recommendations for a chosen game or special-price entries, with pull-to-refresh and
 * load-more. initView wires the views and sends the first requests. The PubIndexSwitch response
 * sets isHaveBKTJ, which picks the branch. GetHttp and PostJsonHttp replies are routed by action
 * substring into processResults, and NewObservable replies come back through complete() by exact
 * action. pageList, PageIndex, RecordCount and gameID are shared state, reset before each
 * first-page load.
 */
package io.dcloud.H514D19D6.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.merchant.adapter.OrderGamesAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.SpecialGameLevelAdapter;
import io.dcloud.H514D19D6.activity.merchant.adapter.SpecialGamesAdapter;
import io.dcloud.H514D19D6.activity.order.AlreadyListActivity;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.release.BiaoLeiActivity;
import io.dcloud.H514D19D6.activity.release.SpecialReleaseActivity;
import io.dcloud.H514D19D6.activity.release.entity.InsAddEntity;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerRecommendAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.PlatformQualificationAc;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.activity.user.message.NoticeMesDetailsActivity;
import io.dcloud.H514D19D6.activity.zero.ZeroReleaseGameActivity;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.adapter.ChatRoomRecommendAdapter;
import io.dcloud.H514D19D6.fragment.entity.AssociationReleaseBean;
import io.dcloud.H514D19D6.fragment.entity.IndexSwitchEntity;
import io.dcloud.H514D19D6.fragment.entity.KillerBean;
import io.dcloud.H514D19D6.fragment.entity.NoticeBean;
import io.dcloud.H514D19D6.fragment.entity.ScoreListBean;
import io.dcloud.H514D19D6.fragment.entity.SelectUserNoticeModel;
import io.dcloud.H514D19D6.fragment.entity.SpecialGameEntity;
import io.dcloud.H514D19D6.fragment.entity.SpecialPriceEntity;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.BitmapUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.PermissionsChecker;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.FloatDragLayout;
import io.dcloud.H514D19D6.view.MarqueeView;
import io.dcloud.H514D19D6.view.MyRefreshHeader;
import io.dcloud.H514D19D6.view.ScrollingTextView;
import io.dcloud.H514D19D6.wight.CenterLayoutManager;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 发布订单页面
 */
@ContentView(R.layout.fragment_release_order2)
public class ReleaseOrderFragment2 extends BaseFragment implements LifecycleOwner, NewResultListener<ObsResultBean> {
    /**
     * Holds the QR dialog while it is on screen; both of its buttons dismiss it and set this back
     * to null.
     */
    private AlertDialog dialog;
    TextView tv_empty;
    /**
     * initBanner sets this to its first argument. onScrolled rebuilds the carousel only while the
     * banner is visible and this is false, and clears it whenever the banner is hidden, so each
     * return to visibility triggers exactly one rebuild.
     */
    private boolean tag;
    private MyRefreshHeader refreshHeader;
    /**
     * Sentences shown by the marquee, filled by Sider in the same order as resultBeanList so a
     * tapped marquee position maps back to the matching notice bean.
     */
    private ArrayList<String> marqueeList;

    @Override
    protected void processLogic(Bundle bundle) {

    }

    /**
     * Call order matters: initParams registers with EventBus and uses the injected marqueeView,
     * and initiPageRecyView must create pageAdapter and tv_empty before any response handler or
     * pullUpLoadMore touches them. initBanner(true, 0) binds the still-empty bannerImgUrls; the
     * advert response fills it later.
     */
    @Override
    protected void initView(Bundle bundle) {
        initParams();
        //初始化Recyclerview
        initiPageRecyView();
        //下拉刷新
        initSmartRefreshLayout();
        //轮播图
        initBanner(true, 0);
        //请求数据
        startBackgroundLoading();
        //添加新手引导Fragment
        addNewUserFr();
    }


    //请求数据
    private void startBackgroundLoading() {
        //获取合作推广信息
        GetPantnerAd();
        //获取发布页面开关
        http_PubIndexSwitch();
        //获取公告头部
        Sider();
        //获取客服信息
        GetShopInfo();
    }

    //添加新手引导Fragment
    private void addNewUserFr() {
        // Checks the container first so a child fragment already there, for example after state
        // restore, is not replaced; in that case newUserFragment stays null and onResume skips its
        // refresh.
        Fragment addFrag = getChildFragmentManager().findFragmentById(R.id.frameLayout_new_user);
        if (addFrag == null) {
            newUserFragment = new NewUserFragment();
            Bundle bundle = new Bundle();
            // 添加额外信息
            bundle.putString("pageName", ReleaseOrderFragment2.class.getSimpleName());
            newUserFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the transaction run even after the activity saved its
            // state, at the cost that the change may be lost if that saved state is restored.
            getChildFragmentManager().beginTransaction().replace(R.id.frameLayout_new_user, newUserFragment).commitAllowingStateLoss();
        }
    }

    @ViewInject(R.id.tv_scrollView)
    ScrollingTextView tv_scrollView;

    @ViewInject(R.id.marqueeView)
    MarqueeView marqueeView;
    @ViewInject(R.id.banner)
    Banner mBanner;
    @ViewInject(R.id.rcy_special_game)
    RecyclerView specialGameRecy;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;       //刷新控件


    /**
     * SPHelper key holding the game ID last tapped in the special-price strip; read on the next
     * build to preselect that game.
     */
    private final String SpecialGameCheckCaceKey = "SpecialGameCheckCaceKey";
    /**
     * Stays -1 when nothing is stored; any other value makes initSpecialGameRcy move the matching
     * game to the front.
     */
    private int firstCheckGameID = -1;//第一次默认设置 -1为不设置
    private RecyclerView.State recyGametate;
    private CenterLayoutManager gameCenterManager;
    private NewUserFragment newUserFragment;
    /**
     * 0 means no game chosen yet; getGameZoneServerList then takes the first cached game, and tab
     * clicks in either strip overwrite it.
     */
    private int gameID = 0;// 游戏ID
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private static final String EXTRA_PERMISSIONS =
            "com.example.permission.extra_permission";
    /**
     * Matched in onActivityResult after the permission screen returns.
     */
    private static final int REQUEST_CODE1 = 1;
    /**
     * Checked before saving the QR image on Android 6.0 and later.
     */
    static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Replaced on each successful advert response. Banner clicks index it with the carousel
     * position, so it must stay aligned, item for item, with bannerImgUrls.
     */
    private List<ShopAdBean.ResultBean> BannerList = new ArrayList<>();//轮播数据
    private List<Notice> bannerImgUrls = new ArrayList<>();//轮播实体
    private ImageAdapter imageAapter;//轮播适配器
    /**
     * Backing rows for pageAdapter. The StudioScoreList branch assigns a new list object here, and
     * the adapter uses that object only after adapSetList runs again, which the first ScoreList1
     * page does when it returns rows.
     */
    private List<AssociationReleaseBean> pageList = new ArrayList<>();//列表数据
    private List<NoticeBean.ResultBean> resultBeanList; //公告栏的内容
    private List<GameZoneServerListBean> gameZoneServerListBeanList; //游戏分区数据
    /**
     * Passed to the adapter constructor; 2 matches the per-player rows this class creates for
     * ScoreList1.
     */
    private int itemType = 2; //itemType   1banner  2大神推荐  3精英推荐 4特价
    /**
     * 1-based page number. Load-more continues while PageIndex * PageSize is below RecordCount;
     * with 25 records and size 10, pages 2 and 3 are fetched and paging stops at 3 because 30 is
     * not below 25.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    private int RecordCount = 0;

    @ViewInject(R.id.sltext_layout)
    LinearLayout sltext_layout;
    @ViewInject(R.id.recycleview_page)
    RecyclerView recycleview_page;
    //首页认证标 底部
    @ViewInject(R.id.img_zzgz)
    ImageView img_zzgz;

    //二维码扫码区域
    @ViewInject(R.id.fl_ew_code)
    FloatDragLayout flEwCode;
    @ViewInject(R.id.iv_ew_code)
    ImageView ivEwCode;

    /**
     * iconImg is the small floating image and ewImg the larger image shown in the dialog and saved
     * to the gallery; both come from the GetPantnerAd response.
     */
    private String iconImg, ewImg, ewTitle;
    /**
     * Set from GetShopInfo: Close becomes true when the first result's status is 0, and CloseHint
     * then takes that result's message.
     */
    boolean Close = false;
    String CloseHint = "";

    /**
     * Carousel position recorded while the banner is hidden, used as the start position when
     * onScrolled rebuilds the carousel.
     */
    private int itemPos;

    //列表滚动监听
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        private static final int SCROLL_THRESHOLD = 5; // 滚动阈值
        // Starts at -1 so the first idle check updates the button, unless the list is empty and
        // also reports -1.
        private int lastFirstVisiblePosition = -1; // 上次第一个可见项
        private int scrollAccumulator = 0; // 累积滚动量

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Visibility is recomputed only when scrolling stops, not on every scrolled frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 静止状态：恢复图片加载，更新顶部按钮状态
                updateTopButtonVisibility(recyclerView);
                resumeImageLoading();
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                // 拖动或惯性滚动状态：暂停图片加载
                pauseImageLoading();
            }
        }

        /**
         * 更新顶部按钮可见性（仅在状态变化时更新）
         */
        private void updateTopButtonVisibility(RecyclerView recyclerView) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only a LinearLayoutManager reports a first visible position here; any other manager
            // leaves the button unchanged.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();

                // 只有可见位置变化时才更新
                if (firstVisiblePosition != lastFirstVisiblePosition) {
                    lastFirstVisiblePosition = firstVisiblePosition;
                    // Position 2 or later shows the button; positions 0 and 1 hide it.
                    ivTop.setVisibility(firstVisiblePosition > 1 ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * 暂停图片加载
         */
        private void pauseImageLoading() {
            // Acts on the Glide request manager tied to the application context, not one bound to
            // this fragment.
            Glide.with(MyApplication.getContext()).pauseRequests();
        }

        /**
         * 恢复图片加载
         */
        private void resumeImageLoading() {
            Glide.with(MyApplication.getContext()).resumeRequests();
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // While the banner is visible and tag is false, the carousel is rebuilt from itemPos,
            // which sets tag back to true; while it is hidden, the current item is recorded and
            // tag cleared so the next visible scroll rebuilds once.
            if (mBanner.getVisibility() == View.VISIBLE) {
                if (!tag) {
                    initBanner(true, 1);
                }
            } else {
                itemPos = mBanner.getCurrentItem();
                tag = false;
            }
        }
    };

    /**
     * Selected level index shared with SpecialGameLevelAdapter; reset to 0 whenever another
     * special game is tapped.
     */
    public State specialGameLevelState;
    private RecyclerView.State recySpecialGametate;
    /**
     * Selected game index shared with SpecialGamesAdapter; created at 0 on every
     * initSpecialGameRcy call.
     */
    public State specialGameState;
    public SpecialGamesAdapter specialGamesAdapter;
    private CenterLayoutManager specialGameCenterManager;

    //特价赛区游戏区服
    @ViewInject(R.id.rcy_special_leveltype)
    RecyclerView specialLevelTypeRecy;
    public SpecialGameLevelAdapter specialGameLevelAdapter;


    /**
     * The EventBus registration made here is undone in onDestroy; the refreshReleaseFr subscriber
     * only receives events while registered.
     */
    private void initParams() {
        mPermissionsChecker = new PermissionsChecker(getActivity());
        EventBus.getDefault().register(this);
        marqueeList = new ArrayList<>();
        resultBeanList = new ArrayList<>();
        // position indexes resultBeanList, which Sider fills in the same order as marqueeList; the
        // empty check makes taps do nothing before the first successful notice load.
        marqueeView.setOnItemClickListener((position, textView) -> {
            if (resultBeanList != null && !resultBeanList.isEmpty()) {
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_1");
                startActivity(new Intent(getActivity(), AlreadyListActivity.class).putExtra("bean", resultBeanList.get(position)));
            }
        });
        // Only the stored string "1" shows the certification badge; a missing value defaults to
        // "0" and hides it.
        if (SPHelper.getFixedString(getContext(), CommonCode.IsOpenZzgz, "0").equals("1")) {
            img_zzgz.setVisibility(View.VISIBLE);
        } else {
            img_zzgz.setVisibility(View.GONE);
        }
    }

    //初始化游戏分区数据
    @ViewInject(R.id.recyclerView_order_game)
    RecyclerView recyclerView_order_game;
    public OrderGamesAdapter orderGamesAdapter;
    public State orderGameState;

    /**
     * Switches the header to the recommendation tab and builds the horizontal game strip. It runs
     * on every non-special PubIndexSwitch response, so each refresh creates a new adapter and puts
     * the highlight back on position 0.
     */
    private void initGameRcy() {
        rl_tab_tj.setVisibility(View.GONE);
        txt_head_tj.setVisibility(View.GONE);
        rl_tab_gaoshou.setVisibility(View.VISIBLE);
        txt_head_gs.setVisibility(View.VISIBLE);
        gameCenterManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_order_game.setLayoutManager(gameCenterManager);
        // Fixed size lets RecyclerView skip a parent relayout when adapter contents change; the
        // drawing cache and a 10-item view cache reduce rebinding while the strip scrolls
        // sideways.
        recyclerView_order_game.setHasFixedSize(true);
        recyclerView_order_game.setDrawingCacheEnabled(true);
        recyclerView_order_game.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH); // 优化缓存质量
        recyclerView_order_game.setOverScrollMode(View.OVER_SCROLL_NEVER);
        orderGamesAdapter = new OrderGamesAdapter(getActivity());
        recyclerView_order_game.setAdapter(orderGamesAdapter);
        recyclerView_order_game.setItemViewCacheSize(10);
        orderGameState = new State();
        orderGameState.setPos(0);
        recyGametate = new RecyclerView.State();
        // Clears and redraws the list first so the previous game's rows vanish while the request
        // runs, centers the tapped tab, records the game ID and restarts paging at page 1, which
        // goes through StudioScoreList.
        orderGamesAdapter.setImageClickClick((bean, pos) -> {
            pageList.clear();
            adapNotify();
            gameCenterManager.smoothScrollToPosition(recyclerView_order_game, recyGametate, pos);
            gameID = bean.getGameID();//获取游戏id
            orderGameState.setPos(pos);
            orderGamesAdapter.notifyDataSetChanged();
            //重置第一条
            PageIndex = 1;
            //获取大神推荐
            getkillerRecommentList();
        });
    }

    //游戏分区数据加载
    private void initTab(List<GameZoneServerListBean> lists) {
        // A null or empty list leaves the existing tabs, and the adapter check covers calls made
        // before initGameRcy.
        if (lists != null && lists.size() > 0) {
            if (orderGamesAdapter != null) {
                orderGamesAdapter.setLists(lists, orderGameState);
            }
        }
    }

    ChatRoomRecommendAdapter pageAdapter;

    //首页recyView初始化
    private void initiPageRecyView() {
        // setNestedScrollingEnabled(false) leaves scrolling to the enclosing layout. CACHE_SIZE
        // keeps up to 20 off-screen rows ready without rebinding. adapSetList binds the
        // still-empty pageList so later notify calls have a list to draw.
        pageAdapter = new ChatRoomRecommendAdapter(getActivity(), itemType);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview_page.setHasFixedSize(true);
        recycleview_page.setItemViewCacheSize(CACHE_SIZE);
        recycleview_page.setDrawingCacheEnabled(true);
        recycleview_page.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH); // 高质量缓存
        recycleview_page.setOverScrollMode(View.OVER_SCROLL_NEVER); // 禁用过度滚动动画
        recycleview_page.setNestedScrollingEnabled(false);
        recycleview_page.setLayoutManager(manager);
        recycleview_page.setAdapter(pageAdapter);

        adapSetList();
        setupRecyclerViewListeners();
        initFootView();
    }

    /**
     * 设置 RecyclerView 监听器
     */
    private void setupRecyclerViewListeners() {
        //推荐条目点击
        pageAdapter.setOnclick((bean, pos) -> {
            // A user ID of 0 means logged out: the login screen opens with LOGIN_Nodeal and
            // nothing else happens.
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                return;
            }
            // AutoAppoint is read from SPHelper with a default of 1 and passed on together with
            // the player's user ID, zone and both game IDs, with type 2 and the killer-order flag
            // set.
            LogUtil.e("接单码:" + SPHelper.getDefaultInt(getActivity(), Constants.AutoAppoint, 1) + "," + bean.getGameID1() + "," + bean.getGameID());
            startActivity(new Intent(getActivity(), AcceptanceCodeListAc.class).putExtra("type", 2).putExtra("userid", bean.getUserID()).putExtra("isKillerOrder", true).putExtra("AutoAppoint", SPHelper.getDefaultInt(getActivity(), Constants.AutoAppoint, 1)).putExtra("zone", bean.getZone()).putExtra("JDGame", bean.getGameID1()).putExtra("gameID", bean.getGameID()));
        });
        // Also requires login. The special-price row's id is reported with type 1 before
        // SpecialReleaseActivity opens with the same id.
        pageAdapter.setSpecialOnclick((bean, pos) -> {
            //跳转特价处理
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                return;
            }
            // The reply arrives in complete(), where no branch handles Action_SpecialPriceClick,
            // so it changes nothing on screen.
            http_SpecialPriceClick(bean.getId(), 1);
            UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter16);
            startActivity(new Intent(getActivity(), SpecialReleaseActivity.class).putExtra("id", bean.getId()));
        });
    }

    //页脚
    private void initFootView() {
        // The footer text starts generic; handlePubIndexSwitch later replaces it with the text for
        // the active mode. The 88 dp bottom margin, converted with dip2px, adds space after the
        // last row.
        View footerView = View.inflate(getActivity(), R.layout.layout_foot, null);
        tv_empty = footerView.findViewById(R.id.tv_empty);
        //设置间距
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, Util.dip2px(getActivity(), 88));
        footerView.setLayoutParams(layoutParams);
        tv_empty.setText("没有更多了");
        pageAdapter.addfooter(footerView);
    }

    //轮播初始化
    private void initBanner(boolean Tag, int Type) {
        // Builds a new ImageAdapter over the shared bannerImgUrls list on every call. Type 1
        // restores itemPos as the start position, and Type 0 keeps the default start. Any
        // exception is only logged and leaves tag unchanged.
        try {
            imageAapter = new ImageAdapter(bannerImgUrls, this);
            if (Type == 1)
                mBanner.setStartPosition(itemPos);
            // Registering the banner as a lifecycle observer of this fragment lets it follow the
            // fragment's start and stop.
            mBanner.setAdapter(imageAapter)
                    .addBannerLifecycleObserver(this)  //添加生命周期观察者
                    .setIndicator(new CircleIndicator(getActivity()))
                    .setOnBannerListener((data, position) -> {
                        // Clicks are ignored while BannerList is empty; otherwise the same
                        // position indexes BannerList for the click report and for the target that
                        // AddPresenters resolves.
                        if (BannerList.size() > 0) {
                            //统计广告点击
                            AddStatistics("" + BannerList.get(position).getId());
                            //为广告赋值
                            AddPresenters.getInstance().setContext(requireActivity()).DistinguishIntent(BannerList.get(position));
                        }
                    });
            tag = Tag;
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }


    //下拉刷新初始化
    private void initSmartRefreshLayout() {
        // Custom header for pull-to-refresh and a classic footer for load-more; both gestures stay
        // enabled in either list mode.
        refreshHeader = new MyRefreshHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        //刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> dropdownRefresh());
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> pullUpLoadMore());
    }

    //上拉加载更多
    private void pullUpLoadMore() {
        // The special-price list is not paged, so load-more ends at once in that mode.
        if (isHaveBKTJ) {
            smartRefreshLayout.finishLoadMore();
        } else {
            loadMordeKill();
        }
    }

    //下拉刷新
    private void dropdownRefresh() {
        // Refresh restarts from the mode-switch request instead of reloading the list directly,
        // because that response decides which list to load.
        PageIndex = 1;
        http_PubIndexSwitch();
    }

    //加载更多游戏APP-- 大神推荐
    private void loadMordeKill() {
        // RecordCount 0 means unknown or none and stops paging. With 25 records and size 10,
        // PageIndex 2 gives 20 < 25, so page 3 is fetched; at 3, 30 is not below 25, so the footer
        // shows and loading ends.
        if (RecordCount != 0 && PageIndex * PageSize < RecordCount) {
            PageIndex++;
            getkillerRecommentList();
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            smartRefreshLayout.finishLoadMore();
        }
    }


    //获取大神推荐列表 -- 首次加载
    private void getkillerRecommentList() {
        // Page 1 goes through StudioScoreList, whose response then requests the first ScoreList1
        // page; later pages call ScoreList1 directly.
        if (PageIndex == 1) {
            StudioScoreList();
        } else {
            getMoreScoreList();
        }
    }

    //之后的获取
    private void getMoreScoreList() {
        // Passes fixed filters: zone 全部, ScoreOrderBy 1, AcceptCountOrderBy 0, OnLine 2,
        // GameTrainer 0 and empty hero and position strings.
        ScoreList(gameID, PageIndex, PageSize, "全部", 1, 0, 2, 0, "", "");
    }


    @Override
    protected void setListener() {
        // The scroll listener is added here, not in initView, so it is attached once through the
        // base class's listener hook.
        recycleview_page.addOnScrollListener(recyclerViewListener);
    }


    @ViewInject(R.id.iv_top)
    ImageView ivTop;

    @ViewInject(R.id.rl_new_user)
    RelativeLayout rl_new_user;

    /**
     * 固定按钮回調
     *
     * @param view
     */
    @Event({R.id.bt_login, R.id.img_multiple_1, R.id.img_multiple_2, R.id.iv_to_killer, R.id.rl_tab_gaoshou,
            R.id.rl_tab_tj, R.id.iv_top, R.id.img_zzgz, R.id.img_hd_single})
    private void mclick(View view) {
        // img_hd_single shares the slot-1 handler because the single-button layout only shows
        // huoDongEntity1.
        switch (view.getId()) {
            case R.id.bt_login:
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_1");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.img_hd_single:
            case R.id.img_multiple_1:
                setHuodongClick(huoDongEntity1);
                break;
            case R.id.img_multiple_2:
                setHuodongClick(huoDongEntity2);
                break;
            case R.id.img_zzgz://跳转质保认证协议
                startActivity(new Intent(getActivity(), PlatformQualificationAc.class));
                break;
            case R.id.iv_to_killer://跳转成打手
                // Same login gate as the list clicks: a user ID of 0 goes to login and stops.
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "Kiier_click");
                startActivity(new Intent(getActivity(), KillerRecommendAc.class));
                break;
            case R.id.iv_top: //回首页
                // Smooth-scrolls the list back to its first row; the button then hides on the next
                // idle check.
                recycleview_page.smoothScrollToPosition(0);
                break;


        }
    }

    //获取顶部公告栏与公告消息
    public void getNoticeData() {
        // Asks for carousel adverts at position 1 with GameID "107", then the pinned notice; an
        // exception thrown while building either request is logged and not passed to the caller.
        try {
            //获取轮播数据
            GetAdvertising("107", 1);
            //获取公告信息
            getSelectUserNoticeMsg();
        } catch (Exception e) {
            LogUtil.e("获取广告数据异常: " + e.getMessage());
        }
    }


    /**
     * 获取订单客服信息
     */
    private void GetShopInfo() {
        // Sends the shop ID and the current time in seconds; the reply sets Close and CloseHint.
        String[] parms = new String[]{"ShopID", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add("228547114051833856");
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("escrowBilling/GetShopInfo", parms, list);
    }


    /**
     * 获取首页最新公告
     */
    private void getSelectUserNoticeMsg() {
        // ShowType 2; a logged-out user sends user ID 0.
        String[] parms = new String[]{"UserId", "ShowType", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add("2");
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("revision/SelectUserNoticeMsg", parms, list);
    }

    /**
     * 获取接单钢琴区数据
     *
     * @param gameId
     * @param pageIndex
     * @param pageSize
     */
    private void ScoreList(int gameId, int pageIndex, int pageSize, String zone, int ScoreOrderBy, int AcceptCountOrderBy, int OnLine, int GameTrainer, String Hero, String Position) {
        // Each name in parms lines up, in order, with one value added to list, 12 of each, so the
        // two must change together.
        String[] parms = new String[]{"UserID", "PageIndex", "PageSize", "GameID", "Zone", "ScoreOrderBy", "AcceptCountOrderBy", "OnLine", "GameTrainer", "Hero", "Position", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(pageIndex + "");
        list.add(pageSize + "");
        list.add(gameId + "");
        list.add(zone + "");
        list.add(ScoreOrderBy + "");
        list.add(AcceptCountOrderBy + "");
        list.add(OnLine + "");
        list.add(GameTrainer + "");
        list.add(Hero);
        list.add(Position);
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostJsonHttp("revision/ScoreList1", parms, list);
    }

    /**
     * 获取接单钢琴区数据-- 首次进入
     */
    private void StudioScoreList() {
        // Always requests zone 全部 for the current gameID; its response builds one studio row and
        // then requests page 1 of ScoreList1.
        String Ac = "revision/" + "StudioScoreList";
        String[] parms = new String[]{"GameID", "Zone", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(gameID + "");
        list.add("全部");
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(Ac, parms, list);

    }

    /**
     * POST JSON 请求
     */
    public void PostJsonHttp(String Action, String[] Parms, List<String> lists) {
        // bindUntilEvent(DESTROY) ends the stream when the fragment is destroyed. Network work
        // runs on io and results arrive on the main thread, where processResults updates views. A
        // null or empty body is dropped without ending the refresh spinner.
        final String Ac = Action;
        Observable.getInstance().PostJsonHttpWx(Action, Parms, lists)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            processResults(s, Ac);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        processErro(Ac);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取订单广告轮播等数据
     *
     * @param id
     */
    public void GetAdvertising(String id, int position) {
        // Posts the advert query with the channel read from the UMENG_CHANNEL manifest metadata
        // and a fixed version of 2.0; an error hides the carousel through processErro.
        String Ac = "share/GetAdvertising";
        String[] parms = new String[]{"Position", "UserID", "GameID", "Platform", "Version", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(position + "");
        list.add(Util.getUserId() + "");
        list.add(id);
        list.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        list.add("2.0");
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp(Ac, parms, list)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            processResults(s, Ac);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        processErro(Ac);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取订单所以热门游戏
     */
    private void getGameZoneServerList() {
        // Reads the game list from JSON cached in SPHelper, not from the network. An empty cache
        // leaves tabs and list untouched, a parse failure is only logged, and gameID takes the
        // first cached game only while it is still 0.
        try {
            List<GameZoneServerListBean> beanList = GsonTools.fromJsonArray(SPHelper.getFixedString(MyApplication.getInstance(), CommonCode.T_GameZoneServerLists, ""), GameZoneServerListBean.class);
            if (!beanList.isEmpty()) {
                gameZoneServerListBeanList = beanList;
                if (gameID == 0) {
                    gameID = beanList.get(0).getGameID();
                }
                //分区处理
                initTab(gameZoneServerListBeanList);
                //获取游戏推荐
                getkillerRecommentList();
            }
        } catch (Exception e) {
            LogUtil.e("获取游戏列表失败: " + e.getMessage());
        }
    }


    /**
     * 数字格式处理
     */
    public String dataFormat(String matchNum) {
        // Groups thousands and rounds to a whole number with DecimalFormat's default HALF_EVEN
        // mode, so "1234567.6" becomes "1,234,568" in a locale using commas; text that is not a
        // number returns "0".
        String format = "###,##0";//取整
        DecimalFormat decimalFormat = new DecimalFormat(format);
        BigDecimal bigDecimal = null;
        try {
            bigDecimal = new BigDecimal(matchNum);
        } catch (NumberFormatException e) {
            return "0";
        }
        return decimalFormat.format(bigDecimal);
    }

    /**
     * Rebinds the adapter to the current pageList object; needed whenever pageList is reassigned
     * rather than modified in place.
     */
    private void adapSetList() {
        pageAdapter.setLists(pageList, null);
    }

    private void adapNotify() {
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * Parsing and the view update have separate catches. A parse failure ends both refresh and
     * load-more and shows a toast, while a failure in the update is only logged. After a
     * successful update, finishRefresh runs for every action, including adverts and notices.
     */
    private void processResults(String response, String action) {
        try {
            // 解析数据
            Object processedData = processDataInBackground(response, action);

            // 更新UI
            try {
                updateUIWithProcessedData(processedData, action);
                smartRefreshLayout.finishRefresh();
            } catch (Exception e) {
                LogUtil.e("UI更新异常：" + e.getMessage());
            }
        } catch (Exception e) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            ToastUtils.showShort("网络数据异常");
            LogUtil.e("处理数据异常：" + e.getMessage());
        }
    }

    /**
     * Runs on the caller's thread, the main thread for both request paths. It picks the bean type
     * by action substring, checked in order; an action that matches none yields null, which
     * updateUIWithProcessedData ignores.
     */
    private Object processDataInBackground(String response, String action) throws Exception {
        if (action.contains("GetShopInfo")) {
            return GsonTools.changeGsonToBean(response, KeFuBean.class);
        }
        if (action.contains("GetAdvertising")) {
            return GsonTools.changeGsonToBean(response, ShopAdBean.class);
        }
        if (action.contains("ScoreList1")) {
            return GsonTools.changeGsonToBean(response, ScoreListBean.class);
        }
        if (action.contains("StudioScoreList")) {
            return GsonTools.changeGsonToBean(response, ScoreListBean.class);
        }
        if (action.contains("share/GetPantnerAd")) {
            return GsonTools.changeGsonToBean(response, InsAddEntity.class);
        }
        if (action.contains("SelectUserNoticeMsg")) {
            return GsonTools.changeGsonToBean(response, SelectUserNoticeModel.class);
        }
        return null;
    }

    /**
     * Dispatches on the same substrings as processDataInBackground, so each cast below matches the
     * bean type built for that action.
     */
    private void updateUIWithProcessedData(Object data, String action) {
        if (data == null) return;

        if (action.contains("GetShopInfo")) {
            KeFuBean keFu = (KeFuBean) data;
            // Only return code 1 with at least one result changes Close; otherwise Close and
            // CloseHint keep their previous values.
            if (keFu.getReturnCode() == 1) {
                if (keFu.getResult() != null && keFu.getResult().size() > 0) {
                    KeFuBean.ResultBean bean = keFu.getResult().get(0);
                    if (bean.getStatus() == 0) {
                        Close = true;
                        CloseHint = bean.getMsg();
                    } else {
                        Close = false;
                    }
                }
            }
        } else if (action.contains("GetAdvertising")) {
            ShopAdBean shopAdBean = (ShopAdBean) data;
            if (shopAdBean.getReturnCode() == 1) {
                if (shopAdBean.getResult() != null && shopAdBean.getResult().size() > 0) {
                    // BannerList is replaced, and bannerImgUrls is rebuilt from each item's first
                    // image URL in the same order, so a carousel position always indexes the
                    // matching advert.
                    BannerList = shopAdBean.getResult();
                    bannerImgUrls.clear();
                    adapNotify();
                    for (int i = 0; i < BannerList.size(); i++) {
                        Notice notice = new Notice();
                        notice.setImageUrl(BannerList.get(i).getImgurl1());
                        bannerImgUrls.add(notice);
                    }
                    if (bannerImgUrls.size() > 0) {
                        mBanner.setDatas(bannerImgUrls);
                        mBanner.setVisibility(View.VISIBLE);
                        adapNotify();
                    }
                }
            } else {
                // A return code other than 1 hides the carousel; a successful reply with no items
                // leaves it as it was.
                mBanner.setVisibility(View.GONE);
                adapNotify();
            }
        } else if (action.contains("ScoreList1")) {
            ScoreListBean bean = (ScoreListBean) data;
            if (bean.getReturnCode() == 1) {
                // The total count arrives in the message text. A blank message, "0" or one
                // containing 当前页 gives 0; other text that is not a number makes parseInt throw,
                // which processResults only logs.
                if (!TextUtils.isEmpty(bean.getMessage()) && !bean.getMessage().equals("0") && !bean.getMessage().contains("当前页")) {
                    RecordCount = Integer.parseInt(bean.getMessage());
                } else {
                    RecordCount = 0;
                }

                // With RecordCount 25, PageIndex 3 and PageSize 10, 25 > 30 is false, so the
                // no-more footer shows.
                if (RecordCount > (PageIndex * PageSize)) {
                    tv_empty.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }
                recycleview_page.setBackgroundResource(R.color.white);
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    // Each player becomes a row of type 2, the same type passed to the adapter
                    // constructor.
                    List<AssociationReleaseBean> mlist = new ArrayList<>();
                    for (KillerBean killerBean : bean.getResult()) {
                        AssociationReleaseBean associationBean = new AssociationReleaseBean();
                        associationBean.setItemType(2);
                        associationBean.setKillerBean(killerBean);
                        mlist.add(associationBean);
                    }
                    // Page 1 appends behind the studio row set by StudioScoreList and rebinds,
                    // because pageList may be a new object, then ends the refresh; later pages
                    // append, notify and end load-more.
                    if (PageIndex == 1) {
                        pageList.addAll(mlist);
                        adapSetList();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        pageList.addAll(mlist);
                        adapNotify();
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    // On an empty first page, rows are cleared unless the first row is of type 1,
                    // so a studio row of type 3 is cleared too.
                    if (PageIndex == 1) {
                        if (pageList.size() > 0) {
                            if (pageList.get(0).getItemType() != 1) {
                                pageList.clear();
                            }
                        }
                    }
                    tv_empty.setVisibility(View.VISIBLE);
                    smartRefreshLayout.finishRefresh();
                    adapNotify();
                }
            } else {
                tv_empty.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishRefresh();
            }
        } else if (action.contains("StudioScoreList")) {
            // All studio entries go into one row of type 3. Whatever the return code, the first
            // ScoreList1 page is requested next, and its reply appends the per-player rows.
            ScoreListBean scoreListBean = (ScoreListBean) data;
            if (scoreListBean.getReturnCode() == 1) {
                if (scoreListBean.getResult() != null && scoreListBean.getResult().size() > 0) {
                    List<AssociationReleaseBean> list = new ArrayList<>();
                    AssociationReleaseBean releaseBean = new AssociationReleaseBean();
                    releaseBean.setStudioList(scoreListBean.getResult());
                    releaseBean.setItemType(3);
                    list.add(releaseBean);
                    // A new list object replaces pageList, so the adapter keeps drawing the old
                    // one until adapSetList runs.
                    pageList = list;
                } else {
                    pageList.clear();
                    adapNotify();
                }
            }
            getMoreScoreList();
        } else if (action.contains("share/GetPantnerAd")) {
            // An empty result leaves the floating image hidden, and only type 1 shows it. Value is
            // loaded as the floating icon and ImgUrl is kept for the dialog.
            InsAddEntity insAddEntity = (InsAddEntity) data;
            if (insAddEntity.getResult().size() == 0) return;
            if (insAddEntity.getResult().get(0).getType() == 1) {
                flEwCode.setVisibility(View.VISIBLE);
                iconImg = insAddEntity.getResult().get(0).getValue();
                ewImg = insAddEntity.getResult().get(0).getImgUrl();
                Glide.with(getActivity()).load(iconImg).into(ivEwCode);
                flEwCode.setPaddingRect(new RectF(10, 10, 10, 120))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reads the ewImg field at click time, so a later GetPantnerAd
                                // reply changes which image the dialog shows.
                                showEwDialog(ewImg);
                            }
                        });
            }
        } else if (action.contains("SelectUserNoticeMsg")) {
            SelectUserNoticeModel selectUserNoticeModel = (SelectUserNoticeModel) data;
            // Only the first notice is shown; a failed code or an empty list hides the notice
            // strip.
            if (selectUserNoticeModel.getReturnCode() == 1 && !selectUserNoticeModel.getResult().isEmpty()) {
                initSelectUserNoticeMsg(selectUserNoticeModel.getResult().get(0));
            } else {
                sltext_layout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Last notice shown in the strip, kept alongside the copy captured by its click listener.
     */
    SelectUserNoticeModel.ResultDTO resultDTO;

    /**
     * Each call replaces the click listener with one that captures the notice passed in. Taps are
     * dropped when Fastclick.isFastClick returns false, and logged-out users are sent to login
     * instead of the details page.
     */
    void initSelectUserNoticeMsg(SelectUserNoticeModel.ResultDTO selectUserNoticeModel) {
        resultDTO = selectUserNoticeModel;
        sltext_layout.setVisibility(View.VISIBLE);
        tv_scrollView.setText("" + selectUserNoticeModel.getShowTitle());
        //跳转详情
        sltext_layout.setOnClickListener(view -> {
            if (!Fastclick.isFastClick()) return;
            if (Util.getUserId() == 0) {
                startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                return;
            }
            Intent intent = new Intent(getActivity(), NoticeMesDetailsActivity.class);
            intent.putExtra("data", selectUserNoticeModel);
            startActivity(intent);
        });
    }

    /**
     * An advert failure clears BannerList, so banner clicks do nothing, and hides the carousel;
     * any other action ends both refresh animations and the loading dialog. Exceptions here are
     * swallowed.
     */
    private void processErro(String Action) {
        try {
            if (Action.contains("GetAdvertising")) {
                BannerList.clear();
                mBanner.setVisibility(View.GONE);
            } else {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                Util.dismissLoading();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Parses the notice JSON on an io thread and updates the marquee on the main thread. Success
     * replaces marqueeList and resultBeanList together to keep them aligned; an empty result keeps
     * the old notices. An error sets NetErro, which makes onResume call Sider again.
     */
    private void Sider() {
        // This local container holds the one subscription so the completion callback can dispose
        // it; it is also added to the inherited compositeDisposable.
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(((io.reactivex.Observable<String>) Observable.getInstance().Sider())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(json -> GsonTools.changeGsonToBean(json, NoticeBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticeBean -> {
                    try {
                        if (noticeBean != null) {
                            if (noticeBean.getReturnCode() == 1 && noticeBean.getResult() != null && !noticeBean.getResult().isEmpty()) {
                                marqueeList.clear();
                                resultBeanList.clear();
                                resultBeanList.addAll(noticeBean.getResult());
                                for (NoticeBean.ResultBean msg : noticeBean.getResult()) {
                                    marqueeList.add(msg.getSentence());
                                }
                                marqueeView.startWithList(marqueeList);
                                adapNotify();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    NetErro = true;
                    Util.dismissLoading();
                    LogUtil.e("公告栏加载失败: " + throwable.getMessage());
                }, () -> {
                    Util.dismissLoading();
                    disposable.dispose();
                }));
        compositeDisposable.add(disposable);//管理RXjava生命周期
    }

    /**
     * The second observeOn overrides the first, so both callbacks run on the main thread. The
     * subscription is bound to DESTROY and also kept in the inherited compositeDisposable. The
     * loading dialog is dismissed on success and on error, and each reply, turned into a String,
     * goes to processResults.
     */
    public void GetHttp(String Action, String[] Parms, List<String> lists) {
        final String Ac = Action;
        compositeDisposable.add(Observable.getInstance().GetHttp(Ac, Parms, lists)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Util.dismissLoading();
                    processResults(String.valueOf(s), Ac);
                }, throwable -> {
                    Util.dismissLoading();
                    LogUtil.e("网络请求失败: " + ((Throwable) throwable).getMessage());
                    processErro(Ac);
                }, () -> {
                }));
    }

    /**
     * 获取跳转
     */
    public void GetPantnerAd() {
        // Sends the user ID, a fixed ID of 48, the app version name and the OS constant; the reply
        // decides whether the floating image is shown.
        String Ac = "share/GetPantnerAd";
        String[] parms = new String[]{"UserID", "ID", "Version", "OS", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add("48");
        list.add(Util.getVersionName(MyApplication.getContext()));
        list.add(Constants.OS);
        list.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(Ac, parms, list);
    }


    /**
     * The dialog cannot be cancelled, so it closes only through its two buttons. The width is set
     * on the window after show(), to 70% of the screen: 756 px on a 1080 px wide display, while
     * the height keeps the layout's value.
     */
    private void showEwDialog(final String ewImg) {
        View view = getLayoutInflater().inflate(R.layout.dialog_ew, null);
        TextView tv_ew = view.findViewById(R.id.tv_ew);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);

        Glide.with(this)
                .load(ewImg)
                .into(iv_pic);
        tv_ew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        // 获取屏幕的宽高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (screenWidth * 0.7); // 宽度为屏幕宽度的 70%
        dialog.getWindow().setAttributes(layoutParams); // 使用新的布局参数
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Before Android 6.0 storage permission is granted at install, so the image is saved
            // directly; on 6.0 and later a missing permission opens the permission screen instead
            // of saving.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 6.0才用动态权限
                // 缺少权限时, 进入权限配置页面
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    PermissionImgUtil.build().toPermissionsTransferAc(getActivity(), PERMISSIONS, ReleaseOrderFragment2.class.getSimpleName());
                } else {
                    saveImgs(ewImg);
                }
            } else {
                saveImgs(ewImg);
            }
            // The dialog closes right after the tap whether the save started or the permission
            // screen opened; the save itself finishes later on its own thread.
            dialog.dismiss();
            dialog = null;
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            dialog = null;
        });
    }

    /**
     * Loads the image through Universal Image Loader from a new thread and saves the decoded
     * bitmap to the gallery, then posts the result toast through x.task().post; a load failure
     * posts the failure toast.
     */
    private void saveImgs(final String ewImg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().loadImage(ewImg, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        final boolean cache = BitmapUtil.saveImageToGallery(getActivity(), loadedImage);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                if (cache)
                                    ToastUtils.showShort("保存成功");
                                else {
                                    ToastUtils.showShort("保存失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        x.task().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("保存失败");
                            }
                        });
                    }
                });

            }
        }).start();
    }

    /**
     * Only request code 1 is handled: result 0 saves the current ewImg, result 1 reports that
     * permission was refused, and any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE1) {
            if (resultCode == 0) {
                saveImgs(ewImg);
            } else if (resultCode == 1) {
                ToastUtils.showShort("权限无法获取，保存失败!");
            }
        }
    }

    //处理特价返回
    private void handleSpecialGames(SpecialGameEntity entity) {
        // A null or empty game list leaves the special-price strip unbuilt and no list request is
        // sent.
        if (entity.getResult() != null && entity.getResult().size() > 0) {
            initSpecialGameRcy(entity.getResult());
        }
    }

    /**
     * Switches the header to the special tab, restores the remembered game, builds the level and
     * game strips, and requests the list for the front game's first level. The list passed in is
     * reordered in place.
     */
    private void initSpecialGameRcy(List<SpecialGameEntity.ResultDTO> lists) {
        rl_tab_tj.setVisibility(View.VISIBLE);
        txt_head_tj.setVisibility(View.VISIBLE);
        rl_tab_gaoshou.setVisibility(View.GONE);
        txt_head_gs.setVisibility(View.GONE);
        //获取默认选中
        firstCheckGameID = SPHelper.getDefaultInt(getActivity(), SpecialGameCheckCaceKey, -1);
        //初始化特价赛区游戏区服
        initSpecialGameLevelRcy();
        //加载特价分区游戏
        specialGameRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // This centering manager replaces the plain one set just before; smoothScrollToPosition
        // below relies on it to center the tapped game.
        specialGameCenterManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        specialGameRecy.setLayoutManager(specialGameCenterManager);
        specialGamesAdapter = new SpecialGamesAdapter(getActivity());
        specialGameRecy.setAdapter(specialGamesAdapter);
        specialGameRecy.setItemViewCacheSize(10);
        specialGameState = new State();
        specialGameState.setPos(0);
        recySpecialGametate = new RecyclerView.State();

        // Stored ID 7 with games [3, 5, 7] gives firstPos 2, and the list becomes [7, 3, 5], so
        // the remembered game sits at the default position 0.
        if (firstCheckGameID != -1) {
            int firstPos = -1;//原位置
            for (SpecialGameEntity.ResultDTO bean : lists) {
                if (bean.getGameId().intValue() == firstCheckGameID) {
                    firstPos = lists.indexOf(bean);
                }
            }
            if (firstPos != -1) {//存在这个游戏
                lists.add(0, lists.remove(firstPos));
            }
        }

        specialGamesAdapter.setLists(lists, specialGameState);
        //设置游戏区服
        setGameLevlAdapter(lists.get(specialGameState.getPos()).getLevelTypeArray(), specialGameLevelState);
        //游戏点击回调
        specialGamesAdapter.setItemClickClick((bean, pos) -> {
            specialGameCenterManager.smoothScrollToPosition(specialGameRecy, recySpecialGametate, pos);
            specialGameState.setPos(pos);
            specialGamesAdapter.notifyDataSetChanged();
            //游戏区服赋值
            setGameLevlAdapter(bean.getLevelTypeArray(), specialGameLevelState.setPos(0));
            //缓存游戏点击
            SPHelper.putDefaultInt(getContext(), SpecialGameCheckCaceKey, bean.getGameId());
            //获取分区数据
            gameID = bean.getGameId();
            // Requires at least one level per game; an empty level list throws here.
            http_SpecialPriceList(gameID, bean.getLevelTypeArray().get(0).getId());
        });
        //游戏区服点击回调
        specialGameLevelAdapter.setItemClickClick((bean, pos) -> {
            specialGameLevelState.setPos(pos);
            specialGameLevelAdapter.notifyDataSetChanged();
            //获取游戏数据
            http_SpecialPriceList(gameID, bean.getId());
        });

        // The first request always uses the front game and its first level, matching the default
        // highlights in both strips.
        gameID = lists.get(0).getGameId();
        http_SpecialPriceList(gameID, lists.get(0).getLevelTypeArray().get(0).getId());
    }

    /**
     * 设置游戏区服
     */
    private void setGameLevlAdapter(List<SpecialGameEntity.ResultDTO.LevelTypeArrayDTO> LevelTypeArrayDTOS, State state) {
        // The level strip appears only with two or more levels; with one or none it is hidden and
        // the adapter keeps its previous items.
        if (!LevelTypeArrayDTOS.isEmpty() && LevelTypeArrayDTOS.size() > 1) {//大于一个才显示
            specialLevelTypeRecy.setVisibility(View.VISIBLE);
            specialGameLevelAdapter.setLists(LevelTypeArrayDTOS, state);
        } else {
            specialLevelTypeRecy.setVisibility(View.GONE);
        }
    }


    /**
     * 设置游戏分区
     */
    private void initSpecialGameLevelRcy() {
        // Must run before initSpecialGameRcy sets the level click callback, since that uses the
        // adapter created here.
        specialLevelTypeRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        specialGameLevelAdapter = new SpecialGameLevelAdapter(getActivity());
        specialLevelTypeRecy.setAdapter(specialGameLevelAdapter);
        specialGameLevelState = new State();
        specialGameLevelState.setPos(0);
    }

    /**
     * 获取顶部活动配置
     */
    private final String Action_PubIndexSwitch = "revision/PubIndexSwitch";
    private final String Action_SpecialPriceGame = "revision/SpecialPriceGame";
    private final String Action_SpecialPriceList = "revision/SpecialPriceList";
    private final String Action_SpecialPriceClick = "revision/SpecialPriceClick";
    /**
     * True when PubIndexSwitch reports Result1 equal to 1, or when handling that reply throws; it
     * selects the special-price branch and turns load-more into an immediate finish.
     */
    boolean isHaveBKTJ = false;//随着活动数据变动决定
    private boolean firstLoad = true;

    @ViewInject(R.id.rl_tab_gaoshou)
    RelativeLayout rl_tab_gaoshou;
    @ViewInject(R.id.rl_tab_tj)
    RelativeLayout rl_tab_tj;

    @ViewInject(R.id.txt_head_gs)
    TextView txt_head_gs;
    @ViewInject(R.id.txt_head_tj)
    TextView txt_head_tj;

    /**
     * 设置活动专区
     */
    IndexSwitchEntity.ResultDTO huoDongEntity1, huoDongEntity2;
    @ViewInject(R.id.rl_huodong)
    private RelativeLayout rl_huodong;
    @ViewInject(R.id.img_hd_single)
    private ImageView img_hd_single;
    @ViewInject(R.id.img_multiple_1)
    private ImageView img_multiple_1;
    @ViewInject(R.id.img_multiple_2)
    private ImageView img_multiple_2;
    @ViewInject(R.id.txt_huodong_hint1)
    private TextView txt_huodong_hint1;
    @ViewInject(R.id.txt_huodong_hint2)
    private TextView txt_huodong_hint2;
    @ViewInject(R.id.txt_huodong_hint_long)
    private TextView txt_huodong_hint_long;

    /**
     * Shows the second space-separated part of the title, so "A B C" shows "B"; a title with no
     * space has only one part and values[1] throws. Type 1 and 2 fill the paired hints, and any
     * other value fills the long hint.
     */
    private void setXjqTxt(IndexSwitchEntity.ResultDTO bean, int Type) {
        String[] values = bean.getTitle().split(" ");
        if (Type == 1) {
            txt_huodong_hint1.setVisibility(View.VISIBLE);
            txt_huodong_hint1.setText(values[1]);
        } else if (Type == 2) {
            txt_huodong_hint2.setVisibility(View.VISIBLE);
            txt_huodong_hint2.setText(values[1]);
        } else {
            txt_huodong_hint_long.setVisibility(View.VISIBLE);
            txt_huodong_hint_long.setText(values[1]);
        }
    }

    /**
     * Two entities show the paired buttons, one shows the single wide button, and none hides the
     * whole area. In the paired layout, types 2 and 5 load a remote image with 12 mm corners
     * converted to px and hide the hint; other types use a local icon plus the title hint.
     */
    private void setHuodongBt() {
        if (huoDongEntity1 != null && huoDongEntity2 != null) {
            rl_huodong.setVisibility(View.VISIBLE);
            img_hd_single.setVisibility(View.GONE);
            img_multiple_1.setVisibility(View.VISIBLE);
            img_multiple_2.setVisibility(View.VISIBLE);
            int button1 = huoDongEntity1.getButton();
            int button2 = huoDongEntity2.getButton();

            if (button1 == 2 || button1 == 5) {
                LoadLocalImageUtil.setUrlImg_Round_Fragment(this, img_multiple_1, huoDongEntity1.getImgUrl(), AutoSizeUtils.mm2px(getActivity(), 12));
                txt_huodong_hint1.setVisibility(View.GONE);
            } else {
                // Type 1 and type 3 have their own icons; every other value falls through to the
                // zero icon.
                img_multiple_1.setImageResource(button1 == 1 ? R.mipmap.icon_huodong_gaoshou : (button1 == 3 ? R.mipmap.icon_huodong_xianjquan : R.mipmap.icon_huodong_zero));
                setXjqTxt(huoDongEntity1, 1);
            }

            if (button2 == 2 || button2 == 5) {
                LoadLocalImageUtil.setUrlImg_Round_Fragment(this, img_multiple_2, huoDongEntity2.getImgUrl(), AutoSizeUtils.mm2px(getActivity(), 12));
                txt_huodong_hint2.setVisibility(View.GONE);
            } else {
                img_multiple_2.setImageResource(button2 == 1 ? R.mipmap.icon_huodong_gaoshou : (button2 == 3 ? R.mipmap.icon_huodong_xianjquan : R.mipmap.icon_huodong_zero));
                setXjqTxt(huoDongEntity2, 2);
            }
        } else if (huoDongEntity1 != null) {
            rl_huodong.setVisibility(View.VISIBLE);
            int intValue = huoDongEntity1.getButton();
            img_hd_single.setVisibility(View.VISIBLE);
            img_multiple_1.setVisibility(View.GONE);
            img_multiple_2.setVisibility(View.GONE);
            // The single layout has only two wide images: one for type 3 and the zero image for
            // every other type.
            img_hd_single.setImageResource(intValue == 3 ? R.mipmap.icon_huodong_xianjquan_long : R.mipmap.icon_huodong_zero_long);
            setXjqTxt(huoDongEntity1, 3);
        } else {
            rl_huodong.setVisibility(View.GONE);
        }
    }

    /**
     * 活动按钮点击
     *
     * @param entity
     */
    private void setHuodongClick(IndexSwitchEntity.ResultDTO entity) {
        // Type 1 needs login and opens player recommendations, 2 opens the link in a web page
        // titled with the entity title, 3 CouponActivity, 4 the zero-price release page, 5 the
        // mini program at the link, and 6 BiaoLeiActivity. Types 2 to 6 first log a user action; a
        // null entity or any other type does nothing.
        if (entity != null) {
            int Type = entity.getButton();
            if (Type == 1) {//人工陪玩
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "Kiier_click");
                startActivity(new Intent(getActivity(), KillerRecommendAc.class));
            } else if (Type == 2) {//网页
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter15);
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(entity.getTitle(), entity.getLink())));
            } else if (Type == 3) {//幸运券
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter14);
                startActivity(new Intent(getActivity(), CouponActivity.class));
            } else if (Type == 4) {//零元开黑
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_Order_Enter13);
                startActivity(new Intent(getActivity(), ZeroReleaseGameActivity.class));
            } else if (Type == 5) {//小程序
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_NEWUSER_6);
                toWXApplet(entity.getLink() + "");
            } else if (Type == 6) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_GuoBiao_1);
                startActivity(new Intent(getActivity(), BiaoLeiActivity.class));
            }
        }
    }

    /**
     * 调用微信小程序
     *
     * @param path
     */
    public void toWXApplet(String path) {
        // Stops with a toast when WeChat is not installed; otherwise it launches the release build
        // of the mini program at the given path.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("未安装微信,无法跳转");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; //原始 id
        req.path = path; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // 打开正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Clears both activity slots, fills them from the result list, and reads Result1. Any
     * exception, including a null entity, falls back to special-price mode. It then draws the
     * activity buttons and starts the branch isHaveBKTJ picks, also setting the footer text.
     */
    private void handlePubIndexSwitch(IndexSwitchEntity entity) {
        try {
            huoDongEntity1 = null;
            huoDongEntity2 = null;
            if (entity.getResult() != null && entity.getResult().size() > 0) {
                for (IndexSwitchEntity.ResultDTO dto : entity.getResult()) {
                    // Both slots are cleared first. The first entry fills slot 1. Every later
                    // entry overwrites slot 2, so the last one wins.
                    if (huoDongEntity1 == null) huoDongEntity1 = dto;
                    else huoDongEntity2 = dto;
                }
            }
            isHaveBKTJ = (entity.getResult1() == 1);
        } catch (Exception e) {
            isHaveBKTJ = true;
        }
        setHuodongBt();
        if (isHaveBKTJ) {
            //获取特价赛区支持游戏
            http_SpecialPriceGame();
            //更改下拉刷新
            tv_empty.setText("没有更多特价了");
        } else {
            //获取游戏分区信息
            initGameRcy();
            // gameID is kept across refreshes, so a game chosen earlier is requested again even
            // though the strip highlight was reset to 0.
            getGameZoneServerList();
            //更改下拉刷新
            tv_empty.setText("没有更多推荐了");
        }
    }

    /**
     * Each result becomes a row of type 4 and replaces the whole list, since this mode has no
     * paging; a failed or empty reply keeps the current rows. The refresh spinner ends in every
     * case.
     */
    private void handelSpecialPriceList(SpecialPriceEntity entity) {
        recycleview_page.setBackgroundResource(R.color.transparent);
        if (entity.getReturnCode() == 1) {
            if (entity.getResult() != null && entity.getResult().size() > 0) {
                List<AssociationReleaseBean> mlist = new ArrayList<>();
                for (SpecialPriceEntity.ResultDTO killerBean : entity.getResult()) {
                    AssociationReleaseBean associationBean = new AssociationReleaseBean();
                    associationBean.setItemType(4);
                    associationBean.setSpecialEntity(killerBean);
                    mlist.add(associationBean);
                }
                pageList.clear();
                adapNotify();
                pageList.addAll(mlist);
                adapSetList();
            }
        }
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Callback for NewObservable requests, routed by exact action. A parse error is logged and
     * ends the refresh, while an error in the view update is only logged.
     */
    @Override
    public void complete(ObsResultBean obsResultBean) {
        try {
            // 解析数据
            Object processedData = processObsResultInBackground(obsResultBean);

            // 更新UI
            try {
                updateUIWithObsResult(processedData, obsResultBean.getAction());
            } catch (Exception e) {
                LogUtil.e("OBS结果UI更新异常: " + e.getMessage());
            }
        } catch (Exception e) {
            LogUtil.e("OBS结果处理异常: " + e.getMessage());
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Unknown actions, such as SpecialPriceClick, return the raw bean, and updateUIWithObsResult
     * has no case for them.
     */
    private Object processObsResultInBackground(ObsResultBean obsResultBean) throws Exception {
        String action = obsResultBean.getAction();
        switch (action) {
            case Action_PubIndexSwitch:
                return GsonTools.changeGsonToBean(obsResultBean.getResult(), IndexSwitchEntity.class);
            case Action_SpecialPriceGame:
                return GsonTools.changeGsonToBean(obsResultBean.getResult(), SpecialGameEntity.class);
            case Action_SpecialPriceList:
                return GsonTools.changeGsonToBean(obsResultBean.getResult(), SpecialPriceEntity.class);
            default:
                return obsResultBean;
        }
    }

    private void updateUIWithObsResult(Object processedData, String action) {
        switch (action) {
            case Action_PubIndexSwitch:
                handlePubIndexSwitch((IndexSwitchEntity) processedData);
                break;
            case Action_SpecialPriceGame:
                handleSpecialGames((SpecialGameEntity) processedData);
                break;
            case Action_SpecialPriceList:
                handelSpecialPriceList((SpecialPriceEntity) processedData);
                break;
        }
    }

    //获取发布页面开关
    public void http_PubIndexSwitch() {
        // Sends the default user parameters; the reply comes back through complete(), where it
        // switches the list mode.
        NewObservable.getInstance().PostHttp_Other(this,
                compositeDisposable,
                HttpMapUtils.getInstance().UserDefaultParameters(),
                ObsResultBean.build().setAction(Action_PubIndexSwitch));
    }

    //用户点击支持游戏和用户进入支持游戏
    public void http_SpecialPriceClick(int id, int Type) {
        NewObservable.getInstance().PostHttp_Other(this,
                compositeDisposable,
                HttpMapUtils.getInstance().SpecialPriceClick(id, Type),
                ObsResultBean.build().setAction(Action_SpecialPriceClick));
    }

    //获取特价支持游戏数据
    public void http_SpecialPriceGame() {
        NewObservable.getInstance().PostHttp_Other(this,
                compositeDisposable,
                HttpMapUtils.getInstance().UserDefaultParameters(),
                ObsResultBean.build().setAction(Action_SpecialPriceGame));
    }

    // 获取游戏分区
    public void http_SpecialPriceList(int gameId, int LevelID) {
        NewObservable.getInstance().PostHttp_Other(this,
                compositeDisposable,
                HttpMapUtils.getInstance().SpecialPriceList(gameId, LevelID),
                ObsResultBean.build().setAction(Action_SpecialPriceList));
    }

    /**
     * Reports an advert click to the Constants.HTTP_usdt host with type 1, a login flag of "1" or
     * "0" and AppId 21. Both callbacks run on io threads, the reply is discarded, and errors are
     * only logged.
     */
    public void AddStatistics(String id) {
        String Ac = "Advertising/AdvertisingClick";
        String[] parms = new String[]{"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> list = new ArrayList<>();
        list.add(id);
        list.add("1");
        list.add(Util.getUserId() == 0 ? "0" : "1");
        list.add("21");
        try {
            Observable.getInstance().GetHttp(Constants.HTTP_usdt, Ac, parms, list)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(s -> {
                    }, throwable -> LogUtil.e("广告统计异常: " + ((Throwable) throwable).getMessage()));
        } catch (Exception e) {
            LogUtil.e("广告统计异常: " + e.getMessage());
        }
    }

    /**
     * Number of off-screen rows the main list keeps bound, set in initiPageRecyView.
     */
    private static final int CACHE_SIZE = 20;
    /**
     * Set when Sider fails; onResume then retries the notice marquee.
     */
    private boolean NetErro = false;

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        lazyLoad();
    }

    /**
     * Reloads adverts, the pinned notice, shop info and the marquee notices; the list itself is
     * not reloaded here.
     */
    private void lazyLoad() {
        getNoticeData();
        GetShopInfo();
        Sider();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initParams so no further EventBus events reach this
        // instance.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getNoticeData();
        GetShopInfo();
        if (NetErro) Sider();
        rl_new_user.setVisibility(Util.getUserId() == 0 ? View.VISIBLE : View.GONE);
        // 确保newUserFragment不为null，且当前Fragment已附加
        if (newUserFragment != null && isAdded() && !isDetached()) {
            newUserFragment.http_UserInfoList();
        }
    }

    @Override
    public void onStart() {
        // Pairs with onStop: the marquee flips only while the fragment is started.
        super.onStart();
        // 首页开始时，启动轮播动画
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 首页离开时，停止轮播动画
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    /**
     * Failed NewObservable requests get no handling here.
     */
    @Override
    public void error(ObsResultBean obsResultBean) {

    }

    /**
     * EventBus subscriber for the refreshReleaseFr tag. It reloads adverts, the notice and shop
     * info, then restarts the list at page 1 through the mode-switch request.
     */
    @Subscriber(tag = "refreshReleaseFr")
    private void refreshReleaseFr(String orderId) {
        getNoticeData();
        GetShopInfo();
        PageIndex = 1;
        http_PubIndexSwitch();
    }
}
