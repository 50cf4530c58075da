/*
 * Drives the order hall screen: a paged order list with pull-to-refresh and load-more, two linked
 * filter bars, a horizontal tab menu, entrance buttons, an overlay banner, agreement hints and a
 * scrolling notice bar. Shared state lives in the HomeParams singleton, which creatTools resets
 * and hands to HomePresenters and NetworkTools together with this fragment, so creatTools must run
 * before any other setup step. Network replies arrive through complete and error and are forwarded
 * to NetworkTools, while public methods such as initTopEntBtnList, setMaskBannerList, returndata
 * and initSelectUserNoticeMsg take data and render it. A refresh resets the page counters and
 * clears the list before requesting again, and load-more advances PageIndex only while more
 * records remain.
 */
package io.dcloud.H514D19D6.fragment.homeorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.SignWebActivity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.ItemEntity;
import io.dcloud.H514D19D6.activity.release.releasepopup.ReleaseScreenPopup;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.message.NoticeMesDetailsActivity;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderListBean;
import io.dcloud.H514D19D6.entity.TagsBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.BaseFragment;
import io.dcloud.H514D19D6.fragment.NewUserFragment;
import io.dcloud.H514D19D6.fragment.adapter.TabMenuAdapter;
import io.dcloud.H514D19D6.fragment.dialog.RewardManualDialog;
import io.dcloud.H514D19D6.fragment.entity.FilterBarTriggerEntity;
import io.dcloud.H514D19D6.fragment.entity.SelectUserNoticeModel;
import io.dcloud.H514D19D6.fragment.homeorder.adapter.NewEtrBannerListAdapter;
import io.dcloud.H514D19D6.fragment.homeorder.adapter.NewHomeListAdapter;
import io.dcloud.H514D19D6.fragment.homeorder.entity.EtrBannerModel;
import io.dcloud.H514D19D6.fragment.homeorder.presenters.HomeParams;
import io.dcloud.H514D19D6.fragment.homeorder.presenters.HomePresenters;
import io.dcloud.H514D19D6.fragment.homeorder.presenters.NetworkTools;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.FilterBarView;
import io.dcloud.H514D19D6.view.MyRefreshHeader;
import io.dcloud.H514D19D6.view.ScrollingTextView;
import io.dcloud.H514D19D6.view.dialog.LoadingDiaLog;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.apache.commons.lang3.StringEscapeUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_order_hall)
public class HomeFragment extends BaseFragment implements IimLoginView, NewResultListener<ObsResultBean> {
    /**
     * Created in initHomeRcy; initFoot adds its footer to it and initFiltBarView passes it to both
     * filter bars, so initHomeRcy must run before those two.
     */
    public NewHomeListAdapter adapter;
    public LoadingDiaLog diaLog;
    public AddPresenters addPresemter;
    /**
     * Kept as a field so onDestroy can release the header's GIF drawable.
     */
    public MyRefreshHeader refreshHeader;
    /**
     * Replaced by a new instance each time initTopEntBtnList gets a non-empty list.
     */
    public NewEtrBannerListAdapter entranceBtListAdapter;
    public TabMenuAdapter tabMenuAdapter;
    public TextView empty_bold;
    public RelativeLayout rl_empty;
    public TextView tv_empty;
    public Interpolator interpolator;
    @ViewInject(R.id.gif_zero)
    public ImageView gif_zero;
    @ViewInject(R.id.rl_top)
    public RelativeLayout toTop;
    @ViewInject(R.id.appbar_layout)
    public AppBarLayout appBarLayout;
    /**
     * The mask bar and the bar below are each given the other as counterpart in initFiltBarView
     * and share one listener.
     */
    @ViewInject(R.id.filter_bar_mask)
    public FilterBarView filterBarViewMask;
    @ViewInject(R.id.filter_bar)
    public FilterBarView filterBarView;
    @ViewInject(R.id.rl_task)
    public RelativeLayout rl_task;
    @ViewInject(R.id.tv_task_hint)
    public TextView tv_task_hint;
    @ViewInject(R.id.txt_game)
    public TextView txt_game;
    @ViewInject(R.id.txt_user_sign_stauts)
    public MyTextView txt_user_sign_stauts;
    @ViewInject(R.id.txt_zero_times)
    public TextView txt_zero_times;
    @ViewInject(R.id.ll_banner_mask)
    public LinearLayout ll_banner_mask;
    @ViewInject(R.id.rl_new_user)
    public RelativeLayout rlNewUser;
    @ViewInject(R.id.rl_zero)
    public RelativeLayout rl_zero;
    @ViewInject(R.id.recyclerView_order)
    public RecyclerView recyclerView_order;
    @ViewInject(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @ViewInject(R.id.tab_recyclerview)
    RecyclerView tabRecView;
    @ViewInject(R.id.recyclerview_entrance)
    public RecyclerView recyclerview_entrance;
    @ViewInject(R.id.tv_scrollView)
    ScrollingTextView tv_scrollView;
    @ViewInject(R.id.sltext_layout)
    LinearLayout sltext_layout;
    @ViewInject(R.id.banner)
    public Banner banner;
    /**
     * Holds the notice last passed to initSelectUserNoticeMsg.
     */
    SelectUserNoticeModel.ResultDTO resultDTO;
    /**
     * Same object the presenters and NetworkTools receive, so changes made here are seen by them
     * and the other way round.
     */
    private HomeParams homeParams;
    private IntegralTaskPresenters taskPresenters;
    private HomePresenters homePresenters;
    private NewUserFragment newUserFragment;
    private NetworkTools networkTools;
    private ImLoginPresenter imLoginPresenter;
    /**
     * Created on the first game-selector tap that has cached game counts, then reused.
     */
    private ReleaseScreenPopup gameReleaseScreenPopup;//游戏选择popup
    //    当 RecyclerView 滚动时，暂停 Glide 请求
//    当 RecyclerView 停止滚动时，恢复 Glide 请求。
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        private static final int SCROLL_THRESHOLD = 5; // 滑动距离的阈值
        private static final int SCROLL_DELAY = 200; // 防抖动延迟时间
        // Starts at -1 so the first idle check always differs and sets the top button's
        // visibility.
        private int lastFirstVisiblePosition = -1; // 上一次的第一个可见项位置
        private boolean isScrolling = false; // 是否正在滚动
        // Bound to the main looper so the debounced report runs on the UI thread.
        private final Handler scrollHandler = new Handler(Looper.getMainLooper());
        private Runnable scrollRunnable;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 当滚动状态为空闲时更新滚动状态，并恢复图片加载
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolling = false;
                updateTopButtonVisibility(recyclerView);
                resumeImageLoading();
            } else {
                isScrolling = true;
                pauseImageLoading();
            }
        }

        // Changes visibility only when the first visible item changed since the last idle state;
        // position 2 or more shows the button, 0 or 1 hides it, and layout managers other than
        // LinearLayoutManager are ignored.
        private void updateTopButtonVisibility(@NonNull RecyclerView recyclerView) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                int firstVisiblePosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                if (firstVisiblePosition != lastFirstVisiblePosition) {
                    lastFirstVisiblePosition = firstVisiblePosition;
                    if (firstVisiblePosition > 1) {
                        toTop.setVisibility(View.VISIBLE);
                    } else {
                        toTop.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Runs on every scroll step without debounce; once the first fully visible row is at index
        // 3 or more the banner is asked to show, but setMaskBannerVisib still hides it when
        // showMarkBanner is false.
        private void updateMaskBannerVisibility(@NonNull RecyclerView recyclerView) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition >= 3) {
                    setMaskBannerVisib(true);
                } else {
                    setMaskBannerVisib(false);
                }
            }
        }

        private void pauseImageLoading() {
            Glide.with(MyApplication.getContext()).pauseRequests();
        }

        private void resumeImageLoading() {
            Glide.with(MyApplication.getContext()).resumeRequests();
        }

        // Each call cancels the pending runnable and posts a new one 200 ms later, so only the
        // last scroll event in a burst reports, using that event's dy; dy of 0 reports nothing.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 防抖动处理
            if (scrollRunnable != null) {
                scrollHandler.removeCallbacks(scrollRunnable);
            }
            scrollRunnable = () -> {
                // 滑动方向变化时上报
                if (dy < 0) {
                    // A direction is reported only when it differs from the stored one, so
                    // repeated scrolling the same way sends one event; slideDirection must be
                    // non-null here.
                    if (!homeParams.slideDirection.equals("上滑")) {
                        homeParams.slideDirection = "上滑";
                        UserAction("订单列表", homeParams.slideDirection);
                    }
                } else if (dy > 0) {
                    if (!homeParams.slideDirection.equals("下滑")) {
                        homeParams.slideDirection = "下滑";
                        UserAction("订单列表", homeParams.slideDirection);
                    }
                }
            };
            updateMaskBannerVisibility(recyclerView);
            scrollHandler.postDelayed(scrollRunnable, SCROLL_DELAY);
        }
    };
    /**
     * verticalOffset runs from 0 when expanded to minus the total range when collapsed; with a
     * range of 300 and an offset of -150 the scale is 0.5.
     */
    private AppBarLayout.OnOffsetChangedListener appBarChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            //verticalOffset为负数
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int abs = Math.abs(verticalOffset);
            float scrollScale = (float) abs / totalScrollRange;//范围控制在0-1之间
            homePresenters.changeFilterBarBgColor(scrollScale);
        }
    };
    /**
     * Every trigger from either filter bar goes to the presenter unchanged.
     */
    FilterBarView.FilterBarListener filterBarListener = new FilterBarView.FilterBarListener<FilterBarTriggerEntity>() {
        @Override
        public void triggerType(FilterBarTriggerEntity filterBarTriggerEntity) {
            homePresenters.handleFilterBarClick(filterBarTriggerEntity);
        }
    };
    /**
     * The footer text picks the action: "没有更多订单" does nothing, text containing "邀请老板下单" requests
     * user info when logged in, and any other text resets IsPub to 1 and Screen to "筛选" before
     * reloading the list.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            if (tv_empty.getText().toString().equals("没有更多订单")) {

            } else if (tv_empty.getText().toString().contains("邀请老板下单")) {
                if (homePresenters.isLogin()) networkTools.UserInfo1();
            } else {
                homeParams.IsPub = 1;//全部 重置
                homeParams.Screen = "筛选";
                RefreshList();
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_7");
            }
        }
    };
    //接单
    private MyClickListener<OrderListBean.LevelOrderListBean> clickListener = new MyClickListener<OrderListBean.LevelOrderListBean>() {
        @Override
        public void onClick(OrderListBean.LevelOrderListBean bean, int position) {
            if (homePresenters.isLogin()) {
                filterBarViewMask.hideMarquee();
                //-1:立即接单 其他:查看详情
                if (position != -1) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "HomelistToOrderDetail");
                    // A position is recorded once, so tapping the same row again neither
                    // duplicates the entry nor redraws the list.
                    if (!homeParams.postions.contains(position)) {
                        homeParams.postions.add(position);
                        adapter.notifyDataSetChanged();
                    }
                    networkTools.getLevelOrderDetail(bean.getSerialNo(), position);
                } else {
                    boolean isPriceState = false;
                    boolean isSignState = false;
                    // signUserModel is read without a null check, so it must be loaded before the
                    // take button is tapped.
                    if (homeParams.signUserModel.getInGoodPrice() == 1)
                        isPriceState = true;
                    if (homeParams.signUserModel.getInHangSign() == 1)
                        isSignState = true;
                    boolean isPop = false;
                    boolean specifiedSign = homeParams.signUserModel.getInMark() == 1;
                    // For standard orders the popup follows InMark alone; for IsPub 7 or 13 it
                    // follows only the price agreement; otherwise either agreement being signed
                    // shows it, e.g. IsPub 1 with price 0 and hang 1 gives isPop true.
                    if (homeParams.StandardOrder == 1) {
                        //标准接单 需要单独签署
                        isPop = specifiedSign;
                    } else {
                        if (homeParams.IsPub == 7 || homeParams.IsPub == 13) {
                            isPop = isPriceState;
                        } else {
                            if (isPriceState == false && isSignState == false) {
                                isPop = false;
                            } else {
                                isPop = true;
                            }
                        }
                    }
                    //立即接单弹窗
                    RewardManualDialog.build()
                            .addParams(homeParams.StandardOrder == 1 ? 7 : (homeParams.IsPub == 7 ? 2 : (homeParams.IsPub == 13 ? 5 : 1)), isPop, homeParams.GameID)
                            .show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
                }
            }
        }
    };
    //关键字
    private MyClickListener<String> KwClickListener = new MyClickListener<String>() {
        @Override
        public void onClick(String bean, int position) {
            homePresenters.toHomeSearch(bean, position);
        }
    };
    //标签
    private MyClickListener<TagsBean.ResultBean> tagClickListener = new MyClickListener<TagsBean.ResultBean>() {
        @Override
        public void onClick(TagsBean.ResultBean resultBean, int position) {
            homePresenters.actagIntent(resultBean, position);
        }
    };
    //活动banner
    private MyClickListener<Notice> bannerClickListener = new MyClickListener<Notice>() {
        @Override
        public void onClick(Notice resultBean, int position) {
            // A user id of 0 counts as logged out and goes to login; otherwise the Notice argument
            // is not used and position indexes homeParams.BannerList, so callers must pass
            // positions that line up with that list.
            if (Util.getUserId() == 0) {
                Util.ToLogin(getActivity(), -1);
            } else {
                networkTools.AddStatistics(homeParams.BannerList.get(position).getId() + "");//广告统计
                //跳转
                addPresemter.DistinguishIntent(homeParams.BannerList.get(position));
            }
        }
    };

    /**
     * creatTools runs first because every later step reads homeParams, homePresenters or
     * networkTools, and initHomeRcy must come before initFoot and initFiltBarView, which use the
     * adapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        creatTools();
        initTabRecy();
        initHomeRcy();
        initFoot();
        initFiltBarView();
        addNewUserFr();
        homePresenters.analysisZoneServerLists();
        //关键字配置
        networkTools.GetListKeywordStatus();
        //获取可参与活动标签列表
        networkTools.ActivityTag();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
    }

    /**
     * EventBus registration here is paired with unregister in onDestroy; ResetAllParam clears the
     * shared singleton so values from an earlier fragment instance do not leak in.
     */
    private void creatTools() {
        EventBus.getDefault().register(this);
        homeParams = HomeParams.getInstance().initParams(getActivity()).ResetAllParam();
        networkTools = NetworkTools.getInstance();
        homePresenters = new HomePresenters(this, homeParams, networkTools, getActivity(), getChildFragmentManager(), compositeDisposable);
        // The fragment is passed twice, once as the view and once as the result listener, together
        // with the disposable container used for its requests.
        networkTools.TransferPresenters(this, this, homeParams, homePresenters, compositeDisposable);
        taskPresenters = new IntegralTaskPresenters();
        imLoginPresenter = new ImLoginPresenter(this);
        addPresemter = new AddPresenters(getActivity(), imLoginPresenter, getChildFragmentManager());
        interpolator = new AccelerateDecelerateInterpolator();
    }

    /**
     * result must be non-null because isEmpty is called on it; the grid gets one column per entry,
     * so four entries form one row of four.
     */
    public void initTopEntBtnList(List<EtrBannerModel> result) {
        if (!result.isEmpty() && result.size() > 0) {
            recyclerview_entrance.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), result.size());
            recyclerview_entrance.setLayoutManager(layoutManager);
            while (recyclerview_entrance.getItemDecorationCount() > 0) recyclerview_entrance.removeItemDecorationAt(0);
            recyclerview_entrance.addItemDecoration(new GridDividerItemDecoration(result.size(), AutoSizeUtils.mm2px(getActivity(), 12), 0, 0));
            entranceBtListAdapter = new NewEtrBannerListAdapter(this, new MyClickListener<EtrBannerModel>() {
                @Override
                public void onClick(EtrBannerModel bean, int position) {
                    //根据redirectType选择入口
                    if (bean.getRedirectType() == 1) {
                        homePresenters.entranceEnter(3);
                    } else if (bean.getRedirectType() == 2) {
                        homePresenters.entranceEnter(2);
                    } else if (bean.getRedirectType() == 3) {
                        homePresenters.entranceEnter(1);
                    } else if (bean.getRedirectType() == 4) {
                        homePresenters.entranceEnter(4);
                    }
                }
            }, homeParams.autoJump);
            recyclerview_entrance.setAdapter(entranceBtListAdapter);
            entranceBtListAdapter.setLists(result, null);
        } else {
            recyclerview_entrance.setVisibility(View.GONE);
        }
    }

    private void initHomeRcy() {
        adapter = new NewHomeListAdapter(getContext());
        recyclerView_order.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows ready, and the layout manager prefetches 10, to cut
        // rebinding while scrolling.
        recyclerView_order.setItemViewCacheSize(20);
        recyclerView_order.setDrawingCacheEnabled(true);
        recyclerView_order.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView_order.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setInitialPrefetchItemCount(10);
        recyclerView_order.setLayoutManager(linearLayoutManager);
        recyclerView_order.setAdapter(adapter);
        refreshHeader = new MyRefreshHeader(getActivity());
        smartRefreshLayout.setRefreshHeader(refreshHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            dropdownRefresh();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pullUpLoadMore();
        });
        adapter.setPayClick(clickListener);
        adapter.setKeyWordClick(KwClickListener);
        adapter.setTagClick(tagClickListener);
        adapter.setBannerClick(bannerClickListener);
        recyclerView_order.addOnScrollListener(recyclerViewListener);
    }

    private void initFoot() {
        // The footer is inflated without a parent, so its layout params, including a 60 mm bottom
        // margin converted by AutoSizeUtils, are set here by hand.
        View foot = View.inflate(getActivity(), R.layout.layout_foot, null);
        tv_empty = foot.findViewById(R.id.tv_empty);
        rl_empty = foot.findViewById(R.id.rl_empty);
        empty_bold = foot.findViewById(R.id.empty_bold);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, AutoSizeUtils.mm2px(getActivity(), 60));
        foot.setLayoutParams(layoutParams);
        adapter.addfooter(foot);
        homeParams.state.setPostionS(homeParams.postions);
        homeParams.state.setBeoverdueS(homeParams.BeoverdueS);
        tv_empty.setOnClickListener(multiClickListener);
    }

    private void addNewUserFr() {
        // An empty container is filled only once; if the child fragment manager already holds a
        // fragment there, newUserFragment stays null and onResume skips its user-info request.
        if (getChildFragmentManager().findFragmentById(R.id.frameLayout_new_user_take) == null) {
            newUserFragment = new NewUserFragment();
            newUserFragment.set0View(rl_zero, gif_zero, txt_zero_times);
            Bundle bundle = new Bundle();
            bundle.putString("pageName", HomeFragment.class.getSimpleName());
            bundle.putString("GameID", homeParams.GameID);
            bundle.putString("GameName", homeParams.GameName);
            newUserFragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.frameLayout_new_user_take, newUserFragment).commit();
        }
    }

    /**
     * 轮播图各种图片都能设置 的通用设置
     */
    public void setMaskBannerList(List<Notice> notices) {
        // A null or empty list hides the banner; any exception while building it is logged and
        // swallowed, leaving the current visibility as it was.
        try {
            if (notices != null && !notices.isEmpty()) {
                banner.setAdapter(new ImageAdapter(notices, this))
                        .setIndicator(new CircleIndicator(getContext()))
                        .addBannerLifecycleObserver(getViewLifecycleOwner())
                        .setOnBannerListener(new OnBannerListener<Notice>() {
                            @Override
                            public void OnBannerClick(Notice data, int position) {
                                if (bannerClickListener != null) {
                                    bannerClickListener.onClick(data, position);
                                }
                            }
                        });
                setMaskBannerVisib(true);
                //关闭嵌套滑动
                banner.setNestedScrollingEnabled(false);
            } else {
                setMaskBannerVisib(false);
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 根据上层筛选栏控件改变布局位置
     *
     * @param isTransfer true 时上边距为350mm 否则为290mm
     */
    public void setMaskBannerMargin(boolean isTransfer) {
        // The new LayoutParams replace the old ones entirely, so any other rules on ll_banner_mask
        // are dropped along with the top margin.
        int top;
        if (isTransfer) top = AutoSizeUtils.mm2px(getContext(), 350);
        else top = AutoSizeUtils.mm2px(getContext(), 290);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, top, 0, 0);
        int paddingtop = AutoSizeUtils.mm2px(getContext(), 20);
        ll_banner_mask.setPadding(0, paddingtop, 0, 0);
        ll_banner_mask.setLayoutParams(layoutParams);
    }

    /**
     * 设置轮播图可见性 仅在允许显示轮播图时可见
     *
     * @param isVisib 是否显示
     */
    public void setMaskBannerVisib(boolean isVisib) {
        // The banner shows only when showMarkBanner is true and isVisib is true; any other
        // combination hides it.
        if (homeParams.showMarkBanner == false || !isVisib) {
            ll_banner_mask.setVisibility(View.GONE);
        } else {
            ll_banner_mask.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化上层筛选View 更多标签
     */
    private void initFiltBarView() {
        // The main bar gets params 1 and the mask bar params 2, each with the other as counterpart
        // and the shared adapter; both then start on the default sort tv_moren.
        filterBarView.TransferPresenters(homeParams).TransferControl(getActivity(), filterBarViewMask, adapter).TransferParams(1).addManager(getAppFragmentManager());
        filterBarViewMask.TransferPresenters(homeParams).TransferControl(getActivity(), filterBarView, adapter).TransferParams(2).addManager(getAppFragmentManager());
        filterBarView.initLabeScreentBtn();
        filterBarViewMask.initLabeScreentBtn();
        filterBarView.setSortCheck(R.id.tv_moren);
        filterBarViewMask.setSortCheck(R.id.tv_moren);
        filterBarView.setFilterBarListener(filterBarListener);
        filterBarViewMask.setFilterBarListener(filterBarListener);
        appBarLayout.addOnOffsetChangedListener(appBarChangedListener);
    }

    /**
     * Tab菜单栏
     */
    private void initTabRecy() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        tabMenuAdapter = new TabMenuAdapter(getContext());
        tabRecView.setLayoutManager(manager);
        tabRecView.setAdapter(tabMenuAdapter);
        // Each tab tap goes to the presenter with the tapped item.
        tabMenuAdapter.setItemClick((bean, position) -> {
            homePresenters.checkTabMenu(bean);
        });
    }

    /**
     * When the "已被抢" tab is active, isAlreadyOrder loads that list and the normal reload is
     * skipped; if setElseEmptyTxt returns false the method returns at once, which also skips the
     * sign-status update at the end.
     */
    public void RefreshList() {
        //已被抢
        if (!isAlreadyOrder()) {
            //显示标签栏
            filterBarViewMask.showSupScreen();
            if (!homePresenters.setElseEmptyTxt()) return;
            //重置筛选栏文字
            filterBarView.setTabText(2);
            filterBarView.setTabText(3);
            filterBarView.setTabText(4);
            // Both page counters go back to 1 and the old rows are cleared before the new request, so
            // results are not appended to stale data and the 已被抢 list starts from its first page.
            homeParams.PageIndex = 1;
            homeParams.AlreadyPagIndex = 1;
            clearAllTag();
            networkTools.UserInfoList(5);
            showLabelRcview();
        }
        //设置签署协议提示
        setShowUserSignStatus();
    }

    /**
     * 显示标签
     */
    private void showLabelRcview() {
        // IsPub 2 always hides the label row; IsPub 6 shows it only for GameID "107" or "394"; any
        // other IsPub shows it, so IsPub 6 with GameID "274" hides it.
        if (homeParams.IsPub != 2) {
            if ((homeParams.GameID.equals("107") && homeParams.IsPub == 6)
                    || (homeParams.GameID.equals("394") && homeParams.IsPub == 6)
                    || homeParams.IsPub != 6) {
                filterBarView.labelRcview.setVisibility(View.VISIBLE);
            } else {
                filterBarView.labelRcview.setVisibility(View.GONE);
            }
        } else {
            filterBarView.labelRcview.setVisibility(View.GONE);
        }

    }

    /**
     * 已被抢列表
     */
    private boolean isAlreadyOrder() {
        // A label position of -1 means no label is chosen; otherwise the tab text at that position
        // is compared, and a match clears the list, requests the taken-orders list and ends the
        // refresh animation.
        boolean aBoolean = homeParams.lableState.getPos() != -1 && homeParams.tabScreenList.get(homeParams.lableState.getPos()).equals("已被抢");
        if (aBoolean) {
            //清除接单数据
            homeParams.list.clear();
            adapter.notifyDataSetChanged();
            networkTools.AlreadyOrderList();
            smartRefreshLayout.finishRefresh();
            return true;
        } else return false;
    }

    /**
     * 在refresh不变化
     */
    public void RefreshListNoChange() {
        // Unlike RefreshList it keeps the page counters and filter tab texts, and requests
        // UserOnline instead of UserInfoList.
        if (!homePresenters.setElseEmptyTxt()) return;
        clearAllTag();
        networkTools.UserOnline();
        setShowUserSignStatus();
    }

    /**
     * 签署协议提示设置
     */
    public void setShowUserSignStatus() {
        //判断 IsPub:7 / IsPub:13 / OrderType:3 的签署协议提示
        if ((homeParams.GameID.equals("394") || homeParams.GameID.equals("274") || homeParams.GameID.equals("470"))
                && (homeParams.IsPub == 7 || homeParams.IsPub == 13 || homeParams.OrderType == 3)) {
            txt_user_sign_stauts.setVisibility(View.VISIBLE);
            List<KeyBean> keyBeans = new ArrayList<>();
            keyBeans.add(new KeyBean("《优选区接单协议》", ""));
            keyBeans.add(new KeyBean("《悬赏区接单协议》", ""));
            String allSignStr = "接单前您需要阅读";
            // The text names one agreement, chosen by OrderType 3, while the key list carries both
            // titles; the click handler matches the key content to pick the agreement page and
            // passes GameID in the URL and the map.
            allSignStr += homeParams.OrderType == 3 ? "《悬赏区接单协议》" : "《优选区接单协议》";
            txt_user_sign_stauts.setText(allSignStr);
            txt_user_sign_stauts.insertData(allSignStr, "", keyBeans, (position1, key) -> {
                Map<String, String> appTocken = new HashMap<>();
                appTocken.put("gameid", homeParams.GameID);
                if (key.getContent().equals("《悬赏区接单协议》")) startActivity(new Intent(getActivity(), SignWebActivity.class).putExtra("bean", new WebBean("", "https://m.agreement.example/page/agreement_XSQ.html?AppID=android&GameId=" + homeParams.GameID, appTocken)));//悬赏
                else if (key.getContent().equals("《优选区接单协议》"))
                    startActivity(new Intent(getActivity(), SignWebActivity.class).putExtra("bean", new WebBean("", "https://m.agreement.example/page/agreement_YXQ.html?AppID=android&GameId=" + homeParams.GameID, appTocken)));//优选
            });
            return;
        }
        // When signUserModel is null and no block applies, the hint keeps whatever visibility it
        // had.
        if (homeParams.signUserModel != null) {
            if ((homeParams.IsPub == 7 || homeParams.IsPub == 13 || homeParams.OrderType == 3)
                    && homeParams.GameID.equals("107")) {
                boolean isPriceState = homeParams.signUserModel.getInGoodPrice() == 1;
                boolean isSignState = homeParams.signUserModel.getInHangSign() == 1;
                txt_user_sign_stauts.setVisibility(View.VISIBLE);

                List<KeyBean> keyBeans = new ArrayList<>();
                keyBeans.add(new KeyBean("《优选区接单协议》", ""));
                keyBeans.add(new KeyBean("《悬赏区接单协议》", ""));
                LogUtil.e(isPriceState + "\t" + isSignState);
                // The text begins "接单前您需要阅读并同意" when the price agreement is unsigned and either
                // OrderType is not 3 or the hang agreement is unsigned, and "您已签署" otherwise;
                // OrderType 3 with price 0 and hang 1 gives "您已签署《悬赏区接单协议》".
                String allSignStr = (!isPriceState && (homeParams.OrderType != 3 || !isSignState) ? "接单前您需要阅读并同意" : "您已签署") + (homeParams.OrderType == 3 ? "《悬赏区接单协议》" : "《优选区接单协议》");
                txt_user_sign_stauts.setText(allSignStr);
                txt_user_sign_stauts.insertData(allSignStr, "", keyBeans, (position1, key) -> {
                    Map<String, String> appTocken = new HashMap<>();
                    appTocken.put("gameid", homeParams.GameID);
                    if (key.getContent().equals("《悬赏区接单协议》")) startActivity(new Intent(getActivity(), SignWebActivity.class).putExtra("bean", new WebBean("", "https://m.agreement.example/page/agreement_XSQ.html?AppID=android&GameId=" + homeParams.GameID, appTocken)));//悬赏
                    else if (key.getContent().equals("《优选区接单协议》"))
                        startActivity(new Intent(getActivity(), SignWebActivity.class).putExtra("bean", new WebBean("", "https://m.agreement.example/page/agreement_YXQ.html?AppID=android&GameId=" + homeParams.GameID, appTocken)));//优选
                });
            } else txt_user_sign_stauts.setVisibility(View.GONE);
        }
        //标准接单
        if (homeParams.GameID.equals("107") && homeParams.StandardOrder == 1) {
            txt_user_sign_stauts.setVisibility(View.VISIBLE);
            List<KeyBean> keyBeans = new ArrayList<>();
            keyBeans.add(new KeyBean("《标区接单协议》", ""));
            String allSignStr = "接单前您需要阅读并同意" + "《标区接单协议》";
            txt_user_sign_stauts.setText(allSignStr);
            txt_user_sign_stauts.insertData(allSignStr, "", keyBeans, (position1, key) -> {
                Map<String, String> appTocken = new HashMap<>();
                appTocken.put("gameid", homeParams.GameID);
                //标区协议
                startActivity(new Intent(getActivity(), SignWebActivity.class).putExtra("bean", new WebBean("", "https://m.agreement.example/page/agreement_BL.html?AppID=android&GameId=" + homeParams.GameID, appTocken)));
            });
        }
    }

    /**
     * 订单浏览量
     */
    private void OrderBrowse() {
        // The signature is the MD5 of the unescaped concatenation of user id, homeParams.startDate
        // and the current seconds, followed by Constants.SignKey; the cast below requires the
        // fragment to be hosted by MainActivity.
        String UserID = Util.getUserId() + "";
        String Time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        String taskNum = homeParams.startDate;
        String sign = Md5EncryptionHelper.getMD5(StringEscapeUtils.unescapeJava(UserID + taskNum + Time) + Constants.SignKey);
        ExternalXmlEntity entity = new ExternalXmlEntity(UserID, taskNum, sign);
        String externalXml = taskPresenters.getExternalXml(4, entity);
        ((MainActivity) getActivity()).TaskIntegralAction("OrderBrowse", externalXml, Time);
    }

    /**
     * Resets the adapter's status and IsPub, clears viewed positions, BeoverdueS and the order
     * rows, then redraws the empty list.
     */
    public void clearAllTag() {
        adapter.setXsdStauts(0);
        adapter.setIsPub(homeParams.IsPub);
        homeParams.postions.clear();
        homeParams.BeoverdueS.clear();
        homeParams.list.clear();
        adapter.notifyDataSetChanged();
    }

    private void clearListAndRefresh() {
        homeParams.list.clear();
        adapter.notifyDataSetChanged();
        networkTools.AlreadyOrderList();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * The taken-orders tab is found by index; indexOf gives -1 when the text is absent, and the
     * pos != -1 guard keeps that from matching.
     */
    private void dropdownRefresh() {
        //公告下拉刷新
        networkTools.GetAdvertising(homeParams.GameID, 2);
        UserAction("订单列表", "下滑");
        boolean aBoolean = (homeParams.lableState.getPos() != -1 && homeParams.lableState.getPos() == homeParams.tabScreenList.indexOf("已被抢"));
        if (aBoolean) {
            clearListAndRefresh();
        } else {
            homePresenters.dismissLoading();
            refreshWithDelay();
        }
    }

    /**
     * The refresh animation ends after 200 ms whether or not the requests have answered.
     */
    private void refreshWithDelay() {
        homeParams.PageIndex = 1;
        homeParams.AlreadyPagIndex = 1;
        homePresenters.getGameZoneServerList();

        RefreshList();
        new Handler().postDelayed(() -> smartRefreshLayout.finishRefresh(), 200);
    }

    /**
     * Load-more stops first for games where judgeSeniorLevel is false while IsPub is 7 and
     * FilterType is 1, then for the taken-orders tab, and otherwise pages on while PageIndex times
     * PageSize is below RecordCount.
     */
    private void pullUpLoadMore() {
        boolean isHotGame = util.judgeSeniorLevel(homeParams.GameID);
        boolean isJxZero = homeParams.IsPub == 7 && homeParams.FilterType == 1;
        if (!isHotGame && isJxZero) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        boolean isAlreadySnaped = (homeParams.lableState.getPos() != -1 && homeParams.lableState.getPos() == homeParams.tabScreenList.indexOf("已被抢"));
        if (isAlreadySnaped) {
            smartRefreshLayout.finishLoadMore();
            homePresenters.setTv_empty();
            return;
        }
        // The long cast keeps the product from overflowing int; with PageSize 20 and RecordCount
        // 45, PageIndex 2 gives 40 and loads page 3, while PageIndex 3 gives 60 and falls to
        // handleNoMoreData.
        if (homeParams.RecordCount != 0 && (long) homeParams.PageIndex * homeParams.PageSize < homeParams.RecordCount) {
            homePresenters.showDialog(getFragmentManager());
            incrementPageIndexAndLoadMore();
        } else {
            handleNoMoreData();
        }
    }

    /**
     * With AlreadyPagIndex at 1, as a refresh leaves it, the taken-orders list is requested after
     * the normal list runs out, showing a loading dialog except for IsPub 2, 6 or Follow "1"; any
     * other value ends load-more and sets the empty text.
     */
    private void handleNoMoreData() {
        if (homeParams.AlreadyPagIndex == 1) {
            boolean isHallOrFollow = (homeParams.IsPub == 2 || homeParams.IsPub == 6 || homeParams.Follow.equals("1")) ? true : false;
            if (!isHallOrFollow) {
                homePresenters.showDialog(getFragmentManager());
            }
            networkTools.AlreadyOrderList();
        } else {
            smartRefreshLayout.finishLoadMore();
            homePresenters.setTv_empty();
        }
    }

    /**
     * After a 200 ms wait the page counter advances and the next page is requested; the dialog and
     * load-more state close 1000 ms later regardless of the reply.
     */
    private void incrementPageIndexAndLoadMore() {
        new Handler().postDelayed(() -> {
            homeParams.PageIndex++;
            networkTools.LevelOrderList();
            new Handler().postDelayed(() -> {
                homePresenters.dismissLoading();
                smartRefreshLayout.finishLoadMore();
            }, 1000);
        }, 200);
    }

    /**
     * xUtils routes clicks on the listed ids to this method.
     */
    @Event(value = {R.id.bt_login, R.id.rl_zero, R.id.rl_game_check,
            R.id.rl_task, R.id.rl_top, R.id.rl_new_search, R.id.rl_home, R.id.footmark, 2131364869
    })
    private void mainOnlick(View view) {
        switch (view.getId()) {
            case R.id.rl_game_check:
                // When hideMarquee returns true the tap only closes the marquee.
                if (filterBarViewMask.hideMarquee()) return;
                MobclickAgent.onEvent(MyApplication.getInstance(), "btn_gamelist");
                //点击查看 游戏
                //①使用缓存数据；②请求网络新数据
                if (homeParams.OrderCountGame != null && !homeParams.OrderCountGame.isEmpty()) {
                    if (gameReleaseScreenPopup == null)
                        gameReleaseScreenPopup = ReleaseScreenPopup.creat();

                    gameReleaseScreenPopup.setGameScreenData(homeParams.gameZoneServerList, homeParams.OrderCountGame, 1);
                    gameReleaseScreenPopup.show(getActivity().getSupportFragmentManager(), "");
                    gameReleaseScreenPopup.setGameOnClick(new MyClickListener<ItemEntity>() {
                        @Override
                        public void onClick(ItemEntity bean, int position) {
                            //最终选定的游戏
                            String gameId = bean.getmGameID();
                            String gameName = bean.getValue();
                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_6");
                            //拆分
                            String gameData = gameReleaseScreenPopup.getGameData();
                            String[] split = gameData.split(",");
                            String gameName1;
                            String gameId1;
                            if (split.length > 1) {
                                gameName1 = split[0];
                                gameId1 = split[1];
                                homePresenters.changeGame(gameName1, gameId1);
                            } else {
                                homePresenters.changeGame(gameName, gameId);
                            }
                        }
                    });
                } else { //请求网络新数据
                    networkTools.LevelOrderCountGame();
                }
                break;
            case R.id.rl_home:
                filterBarViewMask.hideMarquee();
                break;
            case R.id.rl_new_search:
                MobclickAgent.onEvent(MyApplication.getInstance(), "Home_Search");
                homePresenters.toHomeSearchAc();
                filterBarViewMask.hideMarquee();
                break;
            case R.id.rl_task:
                // Reports the browse task only when the hint reads "任务完成".
                if (tv_task_hint.getText().toString().equals("任务完成")) OrderBrowse();
                break;
            case R.id.rl_top:
                recyclerView_order.smoothScrollToPosition(0);
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_8");
                break;
            case R.id.rl_zero:
                UserAction(UAParms.Menu_Order_Process,UAParms.Action_NoDeposit_2);
                homePresenters.toZeroList();
                break;
            //足迹
            case R.id.footmark:
                homePresenters.toFootMark();
                break;
            case R.id.bt_login:
                MobclickAgent.onEvent(MyApplication.getInstance(), "New_User_CLICK_1");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }

    /**
     * Closes the shared loading dialog and shows the message; type is not used.
     */
    @Override
    public void error(String errMsg, int type) {
        Util.dismissLoading();
        ToastUtils.showLong(errMsg);
    }

    @Override
    public void success(String jsonString, int type) {
        Util.dismissLoading();
    }

    /**
     * Requests bound with this transformer stop when the fragment is destroyed.
     */
    @Override
    public ObservableTransformer getObservableTransformer() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() == null) {
                return;
            }
            if (networkTools != null) {
                networkTools.selectIsAutomaticAccept();
                networkTools.getSelectUserNoticeMsg();
            }
        }
    }

    /**
     * A non-empty list is stored, game counts are requested and the current game is applied again;
     * null or empty input asks the server for the zone list instead.
     */
    public void returndata(List<GameZoneServerListBean> dataNew) {
        if (dataNew != null && !dataNew.isEmpty()) {
            homeParams.gameZoneServerList = dataNew;
            networkTools.LevelOrderCountGame();
            homePresenters.changeGame(homeParams.GameName, homeParams.GameID);
        } else {
            networkTools.GameZoneServerList();
        }
    }

    @Override
    public void complete(ObsResultBean jsonObject) {
        networkTools.processResponse(jsonObject);
    }

    @Override
    public void error(ObsResultBean obsResultBean) {
        networkTools.processErr(obsResultBean);
    }

    //首页事件通知
    @Subscriber(tag = "evenbus_notice_home")
    private void notice(EventBusTransfer transfer) {
        homePresenters.handleEventBusNotice(transfer);
    }

    /**
     * The notice bar is hidden before the notice request, so it reappears only when
     * initSelectUserNoticeMsg runs; any exception here is logged and not rethrown.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (newUserFragment != null) {
                newUserFragment.http_UserInfoList();
            }
            if (networkTools != null) {
                networkTools.selectIsAutomaticAccept();
                sltext_layout.setVisibility(View.GONE);
                networkTools.getSelectUserNoticeMsg();
            }
        } catch (Exception e) {
            LogUtil.e("onResume异常：" + e.getMessage());
        }
    }

    /**
     * Returning does the same refresh as onResume, but only when the fragment becomes shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
//        hidden = false 处于显示状态
        if (hidden) { //隐藏
            return;
        }
        try {
            if (networkTools != null) {
                networkTools.selectIsAutomaticAccept();
                sltext_layout.setVisibility(View.GONE);
                networkTools.getSelectUserNoticeMsg();
            }
        } catch (Exception e) {
            LogUtil.e("onHiddenChanged异常：" + e.getMessage());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Releases the IM presenter and refresh GIF, cancels both presenter timers and unregisters
     * from EventBus; homePresenters is used without a null check, so initView must have run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imLoginPresenter != null)
            imLoginPresenter.onDestroy();
        //释放刷新头的GIF
        if (refreshHeader != null)
            refreshHeader.destroyGifDrawable();
        homePresenters.cancelCountDownTimer(homePresenters.countDownTimer1);
        homePresenters.cancelCountDownTimer(homePresenters.countDownTimer);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The title is concatenated with an empty string, so a null title shows as "null"; a tap goes
     * to login with the no-deal flag when the user id is 0, otherwise to the detail screen with
     * this notice as "data".
     */
    public void initSelectUserNoticeMsg(SelectUserNoticeModel.ResultDTO resultDTO) {
        this.resultDTO = resultDTO;
        sltext_layout.setVisibility(View.VISIBLE);
        tv_scrollView.setText(resultDTO.getShowTitle() + "");
        sltext_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                } else {
                    Intent intent = new Intent(getActivity(), NoticeMesDetailsActivity.class);
                    intent.putExtra("data", resultDTO);
                    startActivity(intent);
                }
            }
        });
    }
}
