/*
 * Builds the user profile tab, covering balances, VIP card, trainer level, ads, coupons, order
 * badges and a grid of extra services. Refrash fires a batch of requests, through HTTPPresenters,
 * NewObservable, Observable and Http, on the first lazy load, on pull-to-refresh and on a true
 * "getUserInfo" event. Replies come back through complete(String,String) into dispResult, through
 * complete(ObsResultBean), or through inline observers, and each reply fills its own section.
 * Shared state such as userInfoListBean, couponBeanList, the three balances and moreServeList is
 * written by those replies and read by the click handler and other renderers. initView must create
 * compositeDisposable and httpPresemters before any request, and onDestroy disposes them and
 * unregisters EventBus.
 */
package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.jalrifen.jcroom.action.DemoCache;
import com.jalrifen.jcroom.models.UserModel;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.godauthentication.entity.GameGodGradeActivation;
import io.dcloud.H514D19D6.activity.history.FootMarkActivity;
import io.dcloud.H514D19D6.activity.integral.FlopActivity;
import io.dcloud.H514D19D6.activity.integral.PointExchangeAc;
import io.dcloud.H514D19D6.activity.integral.SignInActivity;
import io.dcloud.H514D19D6.activity.integral.entity.UserIntegralEt;
import io.dcloud.H514D19D6.activity.officialgroup.OfficialGroupActivity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.order.TakeOrderActivity;
import io.dcloud.H514D19D6.activity.order.entity.LevelOrderCount;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.release.bsrelease.BsReleaseActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.share.FissionActivity;
import io.dcloud.H514D19D6.activity.share.acceptance_code.AcceptanceCodeListAc;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.AcceptUserBean;
import io.dcloud.H514D19D6.activity.share.acceptance_code.entity.UserLevelBean;
import io.dcloud.H514D19D6.activity.share.entity.ShareBounsBean;
import io.dcloud.H514D19D6.activity.user.Authentication.AuthenticationAct;
import io.dcloud.H514D19D6.activity.user.Authentication.entity.AuthGameListEntity;
import io.dcloud.H514D19D6.activity.user.CrossPlatformActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.UserMyfollowAc;
import io.dcloud.H514D19D6.activity.user.UserSettingActivity;
import io.dcloud.H514D19D6.activity.user.WithdrawalsActivity;
import io.dcloud.H514D19D6.activity.user.account.AccountSettingActivity;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.activity.user.activity_center.AcCenter;
import io.dcloud.H514D19D6.activity.user.dllevle.ActingTrainingLevelAc;
import io.dcloud.H514D19D6.activity.user.follow.BeNoticedAc;
import io.dcloud.H514D19D6.activity.user.follow.UserFollowActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.activity.user.help.FeedBackActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.OrderMsgPushActitvity;
import io.dcloud.H514D19D6.activity.user.shop.CharmActivity;
import io.dcloud.H514D19D6.activity.user.shop.WalletActivity2;
import io.dcloud.H514D19D6.activity.video.NewpVideoListActivity;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.activity.vip.VipActivity;
import io.dcloud.H514D19D6.adapter.base.MySimpleStateRvAdapter;
import io.dcloud.H514D19D6.bean.UserData2;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.CheckStrBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.adapter.UserAdListAdapter;
import io.dcloud.H514D19D6.fragment.adapter.UserMoreServeAdapter;
import io.dcloud.H514D19D6.fragment.entity.MoreServeModel;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.DBUtils;
import io.dcloud.H514D19D6.utils.EventBusNoticeUtil;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.PriceTextUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.PullToRefreshLayout;
import io.dcloud.H514D19D6.view.PullableScrollView;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.charroom.activitys.RootRechargeActivity;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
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
 * 用户页面
 */
@ContentView(value = R.layout.fragment_user)
public class UserFragment extends BaseFragment implements ResultListener, NewResultListener<ObsResultBean> {
    /**
     * Adapter for the ad list; its items and click handler are replaced each time a GetAdvertising
     * reply with a non-empty Result arrives in dispResult.
     */
    private UserAdListAdapter adapter;
    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.pulltorefreshlayout)
    PullToRefreshLayout refreshlayout;
    @ViewInject(R.id.tv_diamond)
    TextView tv_diamond;
    @ViewInject(R.id.tv_diamond2)
    TextView tv_diamond2;
    @ViewInject(R.id.tv_diamond_num)
    TextView tv_diamond_num;
    @ViewInject(R.id.tv_gold)
    TextView tv_gold;
    @ViewInject(R.id.tv_gold_num2)
    TextView tv_gold_num2;
    @ViewInject(R.id.tv_gold2)
    TextView tv_gold2;
    @ViewInject(R.id.tv_gold_num)
    TextView tv_gold_num;
    @ViewInject(R.id.tv_charm)
    TextView tv_charm;
    @ViewInject(R.id.tv_charm_num)
    TextView tv_charm_num;
    @ViewInject(R.id.tv_juan)
    TextView tv_juan;
    @ViewInject(R.id.tv_juan2)
    TextView tv_juan2;
    @ViewInject(R.id.tv_juan_num)
    TextView tv_juan_num;
    @ViewInject(R.id.tv_rw_gift)
    TextView tv_rw_gift;
    @ViewInject(R.id.tv_charm2)
    TextView tv_charm2;
    @ViewInject(R.id.tv_number)
    TextView tv_number;
    @ViewInject(R.id.iv_head)
    ImageView iv_head;
    @ViewInject(R.id.iv_gold)
    ImageView iv_gold;
    @ViewInject(R.id.iv_setting)
    ImageView iv_setting;
    @ViewInject(R.id.iv_extension)
    ImageView iv_extension;
    @ViewInject(R.id.tv_name)
    TextView tv_name;
    @ViewInject(R.id.tv_user_name)
    TextView tv_user_name;
    @ViewInject(R.id.tv_have_price)
    TextView tv_have_price;
    @ViewInject(R.id.tv_frozen_price)
    TextView tv_frozen_price;
    @ViewInject(R.id.txt_footprint_num)
    TextView txt_footprint_num;
    @ViewInject(R.id.txt_take_msg_num)
    TextView txt_take_msg_num;
    @ViewInject(R.id.txt_reles_msg_num)
    TextView txt_reles_msg_num;
    @ViewInject(R.id.rl_level)
    RelativeLayout rl_level;
    @ViewInject(R.id.tv_coupon_num)
    TextView tv_coupon_num;
    @ViewInject(R.id.PullableScrollView)
    PullableScrollView PullableScrollView;
    @ViewInject(R.id.tv_level)
    TextView tv_level;
    /**
     * Last head image URL that was loaded. It starts at "-1" so the first real icon URL always
     * differs and triggers a load; later replies with the same URL skip reloading. An empty or
     * "undefined" icon resets it to "" and loads the app icon.
     */
    private String IMG_URL = "-1";
    @ViewInject(R.id.ll_qrcode)
    LinearLayout ll_qrcode;
    @ViewInject(R.id.rl_task)
    RelativeLayout rl_task;
    @ViewInject(R.id.ll_other_view)
    LinearLayout ll_other_view;
    @ViewInject(R.id.ll_user_top)
    LinearLayout ll_user_top;
    @ViewInject(R.id.recy_more_serve)
    RecyclerView recy_more_serve;

    //会员
    @ViewInject(R.id.rl_vip)
    RelativeLayout rl_vip;
    @ViewInject(R.id.ll_btn_type1)
    RelativeLayout ll_btn_type1;
    @ViewInject(R.id.txt_vip_month_price)
    TextView txt_vip_month_price;
    @ViewInject(R.id.txt_vip_orprice)
    TextView txt_vip_orprice;
    @ViewInject(R.id.txt_rmb)
    TextView txt_rmb;
    @ViewInject(R.id.txt_vip_hint)
    TextView txt_vip_hint;
    @ViewInject(R.id.txt_vip_explain)
    TextView txt_vip_explain;
    @ViewInject(R.id.txt_vip_guoqi)
    TextView txt_vip_guoqi;
    @ViewInject(R.id.iv_vip_state)
    ImageView iv_vip_state;
    @ViewInject(R.id.rl_dls)
    ImageView rl_dls;
    @ViewInject(R.id.ll_share_im1)
    ImageView ll_share_im1;
    @ViewInject(R.id.rl_dls2)
    RelativeLayout rl_dls2;
    private UserMoreServeAdapter userMoreServeAdapter;
    /**
     * Copied from userInfoListBean.getIsVip() in setVipView; stays 0 while switch_xiaomi hides the
     * VIP card.
     */
    private int userVipType = 0;//当前用户的会员类型

    @ViewInject(R.id.img_hide_price)
    ImageView img_hide_price;
    @ViewInject(R.id.txt_hide_price)
    TextView txt_hide_price;
    @ViewInject(R.id.txt_hide_frozen)
    TextView txt_hide_frozen;
    @ViewInject(R.id.rl_display_price)
    RelativeLayout rl_display_price;
    @ViewInject(R.id.rl_display_frozen)
    RelativeLayout rl_display_frozen;
    @ViewInject(R.id.img_god_lv)
    ImageView img_god_lv;
    /**
     * VIP plans from the last successful GetVipSetting reply; setVipView reads only the first plan
     * whose IsDefault is 1.
     */
    private ArrayList<VipSetingEntity.ResultDTO> vipList;
    @ViewInject(R.id.img_god_lv1)
    ImageView img_god_lv1;
    @ViewInject(R.id.img_god_lv2)
    ImageView img_god_lv2;
    @ViewInject(R.id.rl_god_lv_click)
    RelativeLayout rl_god_lv_click;
    /**
     * Routes ad taps: dispResult hands each clicked advertising item to DistinguishIntent.
     */
    private AddPresenters addPresemter;


    /**
     * Last parsed token-query reply from SelectUserIntegral; a reply whose Result list is empty
     * makes get(0) throw inside the try.
     */
    private UserIntegralEt userIntegralEt;
    /**
     * Null until the first UserInfoList reply, so the click handlers and setUserLvTxt check it
     * before use; toMyCuservice also overwrites it.
     */
    private UserInfoListBean userInfoListBean;
    /**
     * Holds TrainingGold from the last setUserInfo call.
     */
    private int charmNum;
    /**
     * Shared by HTTPPresenters and the NewObservable calls so that their subscriptions end
     * together when onDestroy disposes it.
     */
    private CompositeDisposable compositeDisposable;
    private HTTPPresenters httpPresemters;
    private int Recode = 0;
    /**
     * Set true when a full Refrash or refreshInfoList starts. The next successful UserInfoList
     * reply posts the home "refreshTakeOrderFr" notice once and clears it. onResume sets it false
     * so resume fetches post nothing.
     */
    private boolean refreshHome = true;
    @ViewInject(R.id.txt_myfollow_num)
    TextView txt_myfollow_num;
    @ViewInject(R.id.txt_coverfollow_num)
    TextView txt_coverfollow_num;
    private List<MoreServeModel> moreServeList;
    /**
     * Action key carried by the certification request; it is a constant expression, so
     * complete(ObsResultBean) can use it as a switch case label.
     */
    private final String GetGameCertificationUserInfoList = "gameCertification/GetGameCertificationUserInfoList";
    /**
     * Action key for the order-count request, matched in complete(ObsResultBean) to reach
     * handleOrderCountResult.
     */
    private final String Aciton_LevelOrderCount = "LevelOrderCount";
    /**
     * Diamond, charm and gold balances from getUserMoneyRelated; they stay 0.0 until that reply
     * arrives. A zero balance makes userInfoSetting show promo text instead of a number.
     */
    private double diamondBal;
    private double charmBal;
    private double goldBal;
    /**
     * Tab index passed to DidVipActivity from the VIP card; setVipView sets it from the default
     * plan's type, and it stays 0 if no plan is marked default.
     */
    int Default_Start_Page = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets the @Subscriber methods getUserInfo and refreshInfoList receive posts;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        vipList = new ArrayList<>();
        compositeDisposable = new CompositeDisposable();
        // The presenter reports replies back through this fragment's
        // ResultListener.complete(String,String), which forwards them to dispResult.
        httpPresemters = new HTTPPresenters(compositeDisposable, this);
        addPresemter = new AddPresenters(requireActivity(), getChildFragmentManager());
        refreshlayout.setOnRefreshListener(refreshListener);
        adapter = new UserAdListAdapter(requireActivity());
        // Nested scrolling is off so the ad list scrolls as part of the outer PullableScrollView
        // instead of on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // When switch_xiaomi is on, the QR code entry, task row, other views and top block are all
        // hidden at creation.
        ll_qrcode.setVisibility(MyApplication.switch_xiaomi ? View.GONE : View.VISIBLE);
        rl_task.setVisibility(MyApplication.switch_xiaomi ? View.GONE : View.VISIBLE);
        ll_other_view.setVisibility(MyApplication.switch_xiaomi ? View.GONE : View.VISIBLE);
        ll_user_top.setVisibility(MyApplication.switch_xiaomi ? View.GONE : View.VISIBLE);
        PullableScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 170 px of vertical scroll the collapsed header shows the nickname and the
                // settings icon. For example scrollY 200 copies tv_name's text, and scrollY 100
                // clears it and makes the icon INVISIBLE, so it keeps its space.
                if (scrollY > 170) {
                    tv_user_name.setText(tv_name.getText().toString());
                    iv_setting.setVisibility(View.VISIBLE);
                } else {
                    tv_user_name.setText("");
                    iv_setting.setVisibility(View.INVISIBLE);
                }
            }
        });

        initUserServeRecy();
    }

    /**
     * 下拉刷新
     */


    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 千万别忘了告诉控件刷新完毕了哦！
                    UserFragment.this.Refrash();
                    // SUCCEED is reported as soon as the requests are started, because their
                    // replies arrive later and asynchronously.
                    refreshlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
            }, 500);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        }
    };

    /**
     * Starts every profile request at once; replies can arrive in any order, and each one updates
     * only its own section. refreshHome is set first so the coming UserInfoList reply posts the
     * home notice.
     */
    private void Refrash() {
        refreshHome = true;
        httpPresemters.getUserInfoList();//用户信息
        httpPresemters.Ticket();
        httpPresemters.UserLevel();//用户等级
        httpPresemters.GetAdvertising();//获取广告
        //发单模板 开关
        httpPresemters.TemplatepubInlet();
        //跨平台 入驻
        httpPresemters.getPlatformSettleInfo();
        //安全认证开关
        http_GetGameCertificationUserInfoList();
        //数据店面显示
        userInfoSetting(0);
        //订单数量
        getLevelOrderCount();
    }

    /**
     * Seeds the service grid with six fixed entries. "发单模板", "安全认证" and "跨平台入驻" are later appended
     * or removed by showMoreServer according to their switch replies.
     */
    private void initUserServeRecy() {
        userMoreServeAdapter = new UserMoreServeAdapter();
        moreServeList = new ArrayList<>();
        moreServeList.add(new MoreServeModel("活动中心", R.mipmap.icon_user_serve1));
        moreServeList.add(new MoreServeModel("我的客服", R.mipmap.icon_user_serve2));
        moreServeList.add(new MoreServeModel("新人教学", R.mipmap.icon_user_serve3));
        moreServeList.add(new MoreServeModel("订单提醒", R.mipmap.icon_user_serve4));
        moreServeList.add(new MoreServeModel("领券中心", R.mipmap.icon_user_serve5));
        moreServeList.add(new MoreServeModel("肥单推荐群", R.mipmap.icon_user_serve6));
        userMoreServeAdapter.setLists(moreServeList, null);
        userMoreServeAdapter.setmOnRvItemClickListener(new MySimpleStateRvAdapter.OnRvItemClickListener<MoreServeModel>() {
            @Override
            public void onItemClick(int position, MoreServeModel moreServeModel) {
                // Taps are dispatched by display name, so these strings must match the names given
                // in initUserServeRecy and in the showMoreServer calls exactly.
                if (Objects.equals(moreServeModel.getName(), "活动中心")) {
                    startActivity(new Intent(getActivity(), AcCenter.class));

                } else if (Objects.equals(moreServeModel.getName(), "我的客服")) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_43");
                    startActivity(new Intent(requireActivity(), MyCusService.class).putExtra("DisplayType", "1"));

                } else if (Objects.equals(moreServeModel.getName(), "新人教学")) {
                    startActivity(new Intent(requireActivity(), NewpVideoListActivity.class));

                } else if (Objects.equals(moreServeModel.getName(), "订单提醒")) {
                    startActivity(new Intent(requireActivity(), OrderMsgPushActitvity.class));

                } else if (Objects.equals(moreServeModel.getName(), "领券中心")) {
                    startActivity(new Intent(getActivity(), CouponActivity.class).putExtra("PAGE_TYPE", 2));

                } else if (Objects.equals(moreServeModel.getName(), "肥单推荐群")) {
                    // UserAction records the analytics event before navigating; it is called with
                    // a menu constant and an action constant from UAParms.
                    UserAction(UAParms.Menu_Order_Process, UAParms.Action_NoDeposit_8);
                    startActivity(new Intent(getActivity(), OfficialGroupActivity.class));
                } else if (Objects.equals(moreServeModel.getName(), "发单模板")) {
                    startActivity(new Intent(getContext(), BsReleaseActivity.class));

                } else if (Objects.equals(moreServeModel.getName(), "安全认证")) {
                    startActivity(new Intent(requireActivity(), AuthenticationAct.class));

                } else if (Objects.equals(moreServeModel.getName(), "建议反馈")) {
                    startActivity(new Intent(requireActivity(), FeedBackActivity.class).putExtra("Channels", 3));

                } else if (Objects.equals(moreServeModel.getName(), "跨平台入驻")) {
                    UserAction(UAParms.Menu_Order_Process, UAParms.Action_NoDeposit_7);
                    // psImageurl is filled only when GetPlatformSettleInfo returns SwitchNum "1";
                    // that reply is also what adds this entry, so it is normally set before the
                    // tap.
                    startActivity(new Intent(requireActivity(), CrossPlatformActivity.class).putExtra("imageUrl", psImageurl + ""));
                }
            }
        });
        // Four columns; entries added by showMoreServer go to the end of the list and therefore
        // fill the last row.
        recy_more_serve.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy_more_serve.setAdapter(userMoreServeAdapter);
    }


    /**
     * Requests order counts with the argument "0"; the reply reaches complete(ObsResultBean) under
     * Aciton_LevelOrderCount and is summed by handleOrderCountResult.
     */
    private void getLevelOrderCount() {
        NewObservable.getInstance().GetHttp_Dong(UserFragment.this,
                compositeDisposable, HttpMapUtils.getInstance().LevelOrderCount("0"),
                ObsResultBean.build().setAction(Aciton_LevelOrderCount));

    }

    /**
     * Posts the current user id map; a non-empty, ReturnCode 1 reply shows the "安全认证" grid entry
     * and any other outcome removes it.
     */
    private void http_GetGameCertificationUserInfoList() {
        NewObservable.getInstance().PostHttp_Other(UserFragment.this,
                compositeDisposable, HttpMapUtils.getInstance().currencyUserIDMaps("UserId"),
                ObsResultBean.build().setAction(GetGameCertificationUserInfoList));
    }

    /**
     * 查询代币
     *
     * @param type 0 显示待领取代币，其他 进入兑换页
     */
    public void SelectUserIntegral(int type) {
        // Builds the path "share/SelectUserIntegral" with the user id and the current time in
        // seconds as parameters, then passes type through to GetHttp.
        String sClass = "share/";
        String sFunction = "SelectUserIntegral";
        String[] pNames1 = {"UserID", "TimeStamp"};
        List<String> pValues1 = new ArrayList<>();
        pValues1.add(Util.getUserId() + "");
        pValues1.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(sClass + sFunction, pNames1, pValues1, type);

    }


    /**
     * 请求接口
     *
     * @param sFunction 方法名称
     * @param pNames    参数名称集合
     * @param pValues   参数值集合
     * @param type      0 显示待领取代币，其他 进入兑换页
     */
    private void GetHttp(String sFunction, String[] pNames, List<String> pValues, int type) {
        // The reply is parsed on the main thread; the loading dialog is dismissed on both error
        // and completion, so callers may show it before calling.
        Observable.getInstance().GetHttp(sFunction, pNames, pValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("代币:" + s);
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                userIntegralEt = GsonTools.changeGsonToBean(s, UserIntegralEt.class);
                                if (userIntegralEt.getReturnCode() == 1) {
                                    // Type 0 only updates the unclaimed-token text. Any other type
                                    // opens PointExchangeAc with the first result. An empty Result
                                    // list or unparsable body is logged, and a tap (type not 0)
                                    // shows a toast.
                                    if (type == 0) {
                                        // Stores the unclaimed count of the first result in dbNum2
                                        // as well as displaying it.
                                        dbNum2 = userIntegralEt.getResult().get(0).getIntegralUnclaimed();
                                        iv_gold.setVisibility(View.GONE);
                                        // The gold icon is hidden and the count is shown with the
                                        // price colour. For example an unclaimed count of 30 gives
                                        // "30代币待领取".
                                        tv_gold_num2.setText(dbNum2 + "代币待领取");
                                        tv_gold_num2.setTextColor(getResources().getColor(R.color.text_color_price));
                                    } else {
                                        // Type 1 comes from the rl_db1 tap or from GetSysParam; it
                                        // opens the exchange page with the first result as
                                        // "userbean" and jumpType 1.
                                        startActivity(new Intent(requireActivity(), PointExchangeAc.class).putExtra("userbean", (Serializable) userIntegralEt.getResult().get(0)).putExtra("jumpType", 1));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e("代币:" + e.getMessage());
                            if (type != 0) {
                                ToastUtils.showShort("获取代币信息失败");
                            }
                        }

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


    /**
     * Renders the header, money amounts, follow counts, level row and VIP badge from one
     * UserInfoList reply. Any exception is logged and stops the remaining updates, so later views
     * keep their previous values.
     */
    private void setUserInfo(UserInfoListBean bean) {
        try {
            //头像
            if (TextUtils.isEmpty(bean.getIconUrl()) || bean.getIconUrl().equals("undefined")) {
                IMG_URL = "";
                LoadLocalImageUtil.getInstance().setFrUrlImg(UserFragment.this, iv_head,
                        IMG_URL, R.mipmap.app_icon, R.mipmap.app_icon);
            } else {
                if (!IMG_URL.equals(bean.getIconUrl())) {
                    IMG_URL = bean.getIconUrl();
                    LoadLocalImageUtil.getInstance().setFrUrlImg(UserFragment.this, iv_head,
                            IMG_URL, R.mipmap.app_icon, R.mipmap.app_icon);
                }
            }
            // A positive IntegralNumber is shown directly with the gold icon. Zero or less
            // triggers SelectUserIntegral(0), which replaces the text with the unclaimed count
            // when that reply arrives.
            int integralNumber = bean.getIntegralNumber();
            charmNum = bean.getTrainingGold();
            if (integralNumber > 0) {
                iv_gold.setVisibility(View.VISIBLE);
                tv_gold_num2.setText(integralNumber + "");
                tv_gold_num2.setTextColor(getResources().getColor(R.color.color_666));
            } else {
                SelectUserIntegral(0);

            }
            // An empty nickname falls back to "新手" plus the UID.
            tv_name.setText(TextUtils.isEmpty(bean.getNickName()) ? "新手" + bean.getUID() : bean.getNickName());
            tv_number.setText("用户ID：" + bean.getUID());
            // Available money is SumBal minus FreezeBal, read from the field, which dispResult set
            // to the same object as bean. For example 100.5 and 20.25 give "80.25", and the part
            // from the decimal point on, ".25", is passed separately to getTextSpan. Without a
            // point the part defaults to "00".
            String priceHave = getHaverice(userInfoListBean.getSumBal(), userInfoListBean.getFreezeBal());
            String text111 = "00";
            if (priceHave.contains(".")) {
                text111 = priceHave.substring(priceHave.indexOf("."));
            }

            // The span size is 26 mm converted to pixels by AutoSizeUtils for the current
            // activity.
            tv_have_price.setText(Util.getTextSpan(requireActivity(), AutoSizeUtils.mm2px(getActivity(), 26), priceHave, text111));
            //冻结资金
            String freezeBal = PriceTextUtil.getInstance().formatPrice(userInfoListBean.getFreezeBal(), 2);
            String textF = "00";
            if (freezeBal.contains(".")) {
                textF = freezeBal.substring(freezeBal.indexOf("."));
            }
            tv_frozen_price.setText(Util.getTextSpan(requireActivity(), AutoSizeUtils.mm2px(getActivity(), 26), freezeBal, textF));


            //足迹人数
            List<?> footmarkList = DBUtils.getAllFootMarkResultBean(Util.getUserId());
            txt_footprint_num.setText(footmarkList.size() + "");
            // 我的关注人数
            txt_myfollow_num.setText(bean.getFocusCount());
            // 关注我的人数
            txt_coverfollow_num.setText(bean.getBeFocusCount());
            // The level row shows when PowerLevel is above 1, TotalCount is positive, or the
            // GAME_TYPE preference is 0 (its default is 1), and switch_xiaomi always hides it. A
            // non-numeric PowerLevel makes parseInt throw, which skips everything below in this
            // method.
            int cuurentLeve = TextUtils.isEmpty(userInfoListBean.getPowerLevel()) ? 0 : Integer.parseInt(userInfoListBean.getPowerLevel());
            int levelCount = userInfoListBean.getTotalCount();
            final int toulu = SPHelper.getDefaultInt(MyApplication.getContext(), "GAME_TYPE", 1);
            if (cuurentLeve > 1 || levelCount > 0 || toulu == 0) {
                rl_level.setVisibility(View.VISIBLE);
                if (MyApplication.switch_xiaomi) {
                    rl_level.setVisibility(View.GONE);
                }
            } else {
                rl_level.setVisibility(View.GONE);
            }
            setInvitView(bean);
            // IsVip 1 shows the clickable badge with an image chosen from VipScore. IsVip 2 hides
            // the click area and shows the second image. Any other value hides only the click area
            // and leaves both images as they were.
            if (userInfoListBean.getIsVip() == 1) {
                rl_god_lv_click.setVisibility(View.VISIBLE);
                img_god_lv1.setVisibility(View.VISIBLE);
                img_god_lv2.setVisibility(View.GONE);
                img_god_lv1.setImageResource(Util.getuserLvImager(true, userInfoListBean.getVipScore()));
            } else if (userInfoListBean.getIsVip() == 2) {
                rl_god_lv_click.setVisibility(View.GONE);
                img_god_lv1.setVisibility(View.GONE);
                img_god_lv2.setVisibility(View.VISIBLE);
                img_god_lv2.setImageResource(Util.getuserLvImager(false, userInfoListBean.getVipScore()));
            } else {
                rl_god_lv_click.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Picks the first plan marked IsDefault 1. The title is "续费" for a member (IsVip 1) and "开通"
     * otherwise, plus the card name for types 1–4, 11 and 12, while other types give "立即开通". If no
     * plan is default, the title stays "开通" and the price "0".
     */
    private void setVipView() {
        String title = "开通";
        String mConfigStr = "0";
        int DiscountPrice = 0;
        for (VipSetingEntity.ResultDTO dto : vipList) {
            if (dto.getIsDefault() == 1) {
                int type = dto.getType();
                title = userInfoListBean.getIsVip() == 1 ? "续费" : "开通";
                if (type == 1) {
                    title += "月卡";
                } else if (type == 2) {
                    title += "月卡流量包";
                } else if (type == 3) {
                    title += "周卡";
                } else if (type == 4) {
                    title += "周卡流量包";
                } else if (type == 11) {
                    title += "季卡";
                } else if (type == 12) {
                    title += "季卡流量包";
                } else {
                    title = "立即开通";
                }
                // Non-members (IsVip 0) see NewUserPrice, while IsVip 1 or 2 sees DiscountPrice.
                // OriginalPrice goes into the struck-through field.
                mConfigStr = userInfoListBean.getIsVip() == 0 ? dto.getNewUserPrice() + "" : dto.getDiscountPrice() + "";
                DiscountPrice = dto.getOriginalPrice();
                // Start page 1 for month types 1 and 2, 0 for week types 3 and 4, and 2 for any
                // other type, quarter types included.
                if (type == 1) {
                    Default_Start_Page = 1;
                } else if (type == 2) {
                    Default_Start_Page = 1;
                } else if (type == 3) {
                    Default_Start_Page = 0;
                } else if (type == 4) {
                    Default_Start_Page = 0;
                } else {
                    Default_Start_Page = 2;
                }
                break;
            }
        }
        // With switch_xiaomi on, the card is hidden and userVipType is left unchanged.
        if (MyApplication.switch_xiaomi) {
            rl_vip.setVisibility(View.GONE);
        } else {
            rl_vip.setVisibility(View.VISIBLE);
            userVipType = userInfoListBean.getIsVip();
            ll_btn_type1.setVisibility(View.VISIBLE);
            txt_vip_month_price.setText(mConfigStr + "");
            txt_vip_orprice.setText(DiscountPrice + "");
            txt_rmb.setText(Util.getInstance().getMoneySymbol());
            txt_vip_hint.setText(title);
            txt_vip_orprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            txt_vip_explain.setText(userInfoListBean.getIsVip() == 1 ?
                    "无门槛券、多重权益享不停"
                    : "开通会员，享多重专属特权");
            iv_vip_state.setImageResource(userInfoListBean.getIsVip() == 1 ? R.mipmap.icon_my_vip : R.mipmap.icon_vip_open);
            // The expiry label shows only for a non-member with a positive VipExpiredDays; above
            // 99 it is capped, so 120 gives "已过期99+天".
            txt_vip_guoqi.setVisibility(userInfoListBean.getIsVip() != 1 && userInfoListBean.getVipExpiredDays() > 0 ? View.VISIBLE : View.GONE);
            txt_vip_guoqi.setText("已过期" + (userInfoListBean.getVipExpiredDays() > 99 ? "99+" : userInfoListBean.getVipExpiredDays()) + "天");
        }
    }


    /**
     * 是否显示代练推广
     */
    private void setInvitView(UserInfoListBean bean) {
        // IsShowGameTrainer 1 shows the trainer banner. GameTrainer 1 picks the second banner
        // image and shows the invite entry, and any other value hides it.
        rl_dls.setVisibility(bean.getIsShowGameTrainer() == 1 ? View.VISIBLE : View.GONE);
        ll_share_im1.setImageResource(bean.getGameTrainer() == 1 ? R.mipmap.bg_lb_user_ac2 : R.mipmap.bg_lb_user_ac1);
        rl_dls2.setVisibility(bean.getGameTrainer() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the highest PowerLevel in the results, starting from 1. Level 2 reads "中级代练", level 3
     * reads "高级代练", and 1 or anything else, such as 4, reads "初级代练". A null or empty Result keeps
     * level 1.
     */
    private void setUserLvTxt(UserLevelBean beanUserLevelBean) {
        int ruzhu_code = 1;
        if (beanUserLevelBean.getResult() != null) {
            if (beanUserLevelBean.getResult().size() > 0) {
                for (UserLevelBean.ResultBean resultBean : beanUserLevelBean.getResult()) {
                    if (resultBean.getPowerLevel() > ruzhu_code) {
                        ruzhu_code = resultBean.getPowerLevel();
                    }
                }
            }
        }
        tv_level.setText(ruzhu_code == 1 ? "初级代练" : (ruzhu_code == 2 ? "中级代练" : (ruzhu_code == 3 ? "高级代练" : "初级代练")));
        // Before user info has loaded, the row is shown; afterwards it uses the same rule as
        // setUserInfo. switch_xiaomi is checked last so it always wins.
        if (userInfoListBean != null) {
            int cuurentLeve = TextUtils.isEmpty(userInfoListBean.getPowerLevel()) ? 0 : Integer.parseInt(userInfoListBean.getPowerLevel());
            int levelCount = userInfoListBean.getTotalCount();
            final int toulu = SPHelper.getDefaultInt(MyApplication.getContext(), "GAME_TYPE", 1);
            if (cuurentLeve > 1 || levelCount > 0 || toulu == 0) {
                rl_level.setVisibility(View.VISIBLE);
                if (MyApplication.switch_xiaomi) {
                    rl_level.setVisibility(View.GONE);
                }
            } else {
                rl_level.setVisibility(View.GONE);
            }
        } else {
            rl_level.setVisibility(View.VISIBLE);
        }
        if (MyApplication.switch_xiaomi) {
            rl_level.setVisibility(View.GONE);
        }
    }

    /**
     * Each float is turned into its decimal string before BigDecimal subtraction, which avoids
     * binary float artifacts. For example 0.3 minus 0.1 yields 0.2, not 0.19999999, and the result
     * is formatted by RetainPrice.
     */
    private String getHaverice(float SumBal, float freezeBal) {
        String str = new BigDecimal("" + SumBal).subtract(new BigDecimal("" + freezeBal)).floatValue() + "";
        return RetainPrice(Float.parseFloat(str));
    }

    private String RetainPrice(float price) {
        // The pattern always gives at least one integer digit and exactly two decimals: 5 gives
        // "5.00" and 0.5 gives "0.50". DecimalFormat's default HALF_EVEN rounding applies.
        return new DecimalFormat("##0.00").format(price);
    }

    /**
     * 获取账号信息并缓存
     *
     * @param type 0 缓存后进入充值页
     */
    public void NewGet_DG_GetInfo(int type) {
        String[] pNames = {"Token", "Device"};
        List<String> pValues = new ArrayList<>();
        pValues.add(Util.getUserToken() + "");
        pValues.add("android");
        Observable.getInstance().NewPost("WYUser/AuthorizeUser", pNames, pValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (jsonObject.getInt("Tag") == 1) {
                                    UserModel userModel = GsonTools.changeGsonToBean(jsonObject.getString("Data"), UserModel.class);
                                    // An empty nickname, or the literal string "null", is replaced
                                    // by the user id before caching.
                                    if (TextUtils.isEmpty(userModel.getNickname()) || "null".equals(userModel.getNickname())) {
                                        userModel.setNickname(userModel.getUserId());
                                    }
                                    DemoCache.saveAccountInfo(userModel);
                                    if (type == 0) {
                                        startActivity(new Intent(requireActivity(), RootRechargeActivity.class));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Last unclaimed token count written by SelectUserIntegral(0).
     */
    private int dbNum2;

    /**
     * xUtils binds every listed view id to this handler; an id must appear both here and in a
     * switch case for its tap to do anything.
     */
    @Event(value = {R.id.iv_extension, R.id.iv_setting, R.id.iv_head, R.id.ll_qrcode,
            R.id.ll_user_follow, R.id.tv_number, R.id.ll_benoticed, R.id.ll_coupon,
            R.id.ll_zj, R.id.rl_level, R.id.rl_take, R.id.rl_release, R.id.rl_tx, R.id.ll_to_wallet,
            R.id.rl_diamond, R.id.rl_gold, R.id.rl_quan, R.id.rl_dls,
            R.id.rl_charm, R.id.rl_cz, R.id.rl_dls2, R.id.rl_db1, R.id.rl_db2,
            R.id.rl_vip,
            R.id.rl22,
            R.id.rl_setting,
            R.id.ll_hide_click,
            R.id.rl_rmb1,
            R.id.rl_rmb2,
            R.id.rl_god_lv_click,
            R.id.bg_user_zd,
            R.id.img_god_lv,
    })
    private void userFrOnlick(View view) {
        // The whole dispatch is wrapped so an exception from any case is printed instead of
        // reaching the click dispatcher.
        try {
            switch (view.getId()) {
                // Both VIP paths need loaded user info, so a tap before the first UserInfoList
                // reply does nothing. Members go to VipActivity, and everyone else goes to the
                // purchase page at Default_Start_Page.
                case R.id.rl_vip:
                    if (userInfoListBean != null) {
                        http_VipClick("1");
                        if (userInfoListBean.getIsVip() == 1) {
                            startActivity(new Intent(requireActivity(), VipActivity.class));
                        } else {
                            startActivity(new Intent(requireActivity(), DidVipActivity.class).putExtra("entertype", 2).putExtra("Default_Start_Page", Default_Start_Page));
                        }
                    }
                    break;
                case R.id.rl_dls:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_33");
                    startActivity(new Intent(getContext(), BaseWebActivity.class).putExtra("bean",
                            new WebBean("游戏代练师", "https://portal.example/chinaesagaticketaward.html?entertype=1")));
                    break;
                case R.id.rl_dls2://邀请
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_38");
                    startActivity(new Intent(requireActivity(), BaseWebActivity.class).putExtra("bean",
                            new WebBean("每日抢大额神券", "https://portal.example/chinaesagaticketaward.html?entertype=1")));
                    break;
                case R.id.rl_setting:
                case R.id.iv_setting://设置
                    startActivity(new Intent(requireActivity(), UserSettingActivity.class));
                    break;
                case R.id.ll_hide_click:
                    // Toggles between showing and hiding the money amounts; showPrice starts true.
                    showHidePriceTxt(!showPrice);
                    break;
                case R.id.iv_extension://扩展
                    UserAction(UAParms.Menu_friend_NEW, UAParms.Action_friend_NEW1);
                    startActivity(new Intent(requireActivity(), FissionActivity.class));
                    break;
                case R.id.iv_head://头像选择
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_53");
                    startActivity(new Intent(requireActivity(), AccountSettingActivity.class));
                    break;
                case R.id.ll_qrcode://二维码
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_48");
                    startActivity(new Intent(requireActivity(), AcceptanceCodeListAc.class));
                    break;
                case R.id.ll_user_follow://我的关注
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_39");
                    startActivity(new Intent(requireActivity(), UserFollowActivity.class));
                    break;
                // Copies the UID to the clipboard; it does nothing until user info has loaded.
                case R.id.tv_number://点击复制
                    if (userInfoListBean != null) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_34");
                        Util.setClipboard(MyApplication.getContext(), userInfoListBean.getUID());
                        ToastUtils.showShort("账号ID复制成功");
                    }
                    break;
                case R.id.bg_user_zd:
                    startActivity(new Intent(requireActivity(), UserMyfollowAc.class));
                    break;
                case R.id.ll_benoticed://将被关注
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_41");
                    startActivity(new Intent(requireActivity(), BeNoticedAc.class));
                    break;
                case R.id.ll_coupon:///优惠券
                    startActivity(new Intent(requireActivity(), CouponActivity.class));
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_47");
                    break;
                case R.id.rl_rmb1://我的钱包
                case R.id.rl_rmb2:
                case R.id.ll_to_wallet:
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_37");
                    startActivity(new Intent(requireActivity(), WalletActivity2.class));

                    break;
                case R.id.rl_level://代练升级
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_42");
                    getLeveUserInfo();
                    break;
                case R.id.rl_release://私单管理
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_35");
                    startActivity(new Intent(requireActivity(), OrderManagerActivity.class).putExtra("Publish", 0));
                    break;
                case R.id.rl_take://接单管理（代练单）
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_36");
                    startActivity(new Intent(requireActivity(), TakeOrderActivity.class));
                    break;
                // A user id of 0 means no one is logged in, so the login page opens with the
                // LOGIN_Nodeal flag instead of the footprint page.
                case R.id.ll_zj:///足迹
                    //未登录时先登录
                    if (Util.getUserId() == 0) {
                        startActivity(new Intent(requireActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_40");
                        startActivity(new Intent(requireActivity(), FootMarkActivity.class));
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Home_FootMark");
                    }

                    break;
                case R.id.rl_diamond:
                    // Diamond tap: refreshes the cached account, then opens the recharge page once
                    // the reply arrives.
                    NewGet_DG_GetInfo(0);
                    break;
                case R.id.rl_god_lv_click:
                    if (userInfoListBean != null) {
                        if (userInfoListBean.getIsVip() == 1) {
                            startActivity(new Intent(getContext(), VipActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), DidVipActivity.class)
                                    .putExtra("entertype", 2));
                        }
                    }
                    break;
                case R.id.img_god_lv:
                    if (this.userInfoListBean != null) {
                        util.toGodAuth(requireActivity(), userInfoListBean.getUID(), Util.getUserId() + "");
                    }
                    break;
                case R.id.rl_gold:
                    // Gold tap: only refreshes the cached account and opens nothing.
                    NewGet_DG_GetInfo(1);
                    break;
                case R.id.rl_quan://优券购
                    // What opens depends on the server value of system parameter 1156, read in
                    // GetSysParam.
                    GetSysParam();
                    break;
                case R.id.rl_charm:
                    // Passes the charm balance as text; before getUserMoneyRelated replies it is
                    // "0.0".
                    startActivity(new Intent(requireActivity(), CharmActivity.class).putExtra("charmNum", charmBal + ""));
                    break;
                case R.id.rl_db1:
                    UserAction(UAParms.Menu_TaskCenter, UAParms.Action_DaiBi1);
                    SelectUserIntegral(1);
                    break;
                case R.id.rl_db2:
                    UserAction(UAParms.Menu_TaskCenter, UAParms.Action_DaiBi2);
                    startActivity(new Intent(requireActivity(), FlopActivity.class));
                    break;
                case R.id.rl_cz://充值
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_50");
                    startActivity(new Intent(requireActivity(), RechargeActivity.class));
                    break;
                case R.id.rl_tx:    //提现
                    // A HavePayPass of "0" opens dialog 1018 to set a pay password first.
                    // Otherwise withdrawal opens when OpenID is empty and the BangWX preference is
                    // true, when OpenID is neither empty nor "-1", or when BankID is non-empty.
                    // Failing all three, dialog 1013 asks the user to bind an account.
                    if (Util.getHavePayPass().equals("0")) {
                        new MyDialogHint().create(1, -1, 1018,
                                "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                                .setMyDialogHintOnclickListener(listener)
                                .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_51");
                        if (userInfoListBean != null) {
                            String openId = userInfoListBean.getOpenID();
                            if (TextUtils.isEmpty(userInfoListBean.getOpenID())) {
                                //查看是否一键绑定
                                boolean isWxData = SPHelper.getDefaultBoolean(requireActivity(), Constants.BangWX, false);
                                if (isWxData) {
                                    startActivity(new Intent(requireActivity(), WithdrawalsActivity.class));
                                    return;
                                }
                            } else {
                                if (!openId.equals("-1")) {
                                    startActivity(new Intent(requireActivity(), WithdrawalsActivity.class));
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(userInfoListBean.getBankID())) {
                                startActivity(new Intent(requireActivity(), WithdrawalsActivity.class));
                                return;
                            }
                            //账户未绑定，弹出框提示
                            new MyDialogHint().create(1, -1, 1013,
                                    getString(R.string.hint_withdrawals), "取消", "绑定账号")
                                    .setMyDialogHintOnclickListener(listener)
                                    .show(getFragmentManager(), MyDialogHint.class.getSimpleName());
                        }
                    }
                    break;
                case R.id.rl22:
                    //任务中心
                    UserAction(UAParms.Menu_TaskCenter, UAParms.Action_DaiBi3);
                    startActivity(new Intent(requireActivity(), SignInActivity.class));
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirm codes: 1013 opens account binding and 1018 opens pay password setup. 1017 opens
     * real-name authentication with status "12" for HaveRealName "0", "11" for "1", and "10" for
     * any other value; any other code does nothing.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int code, Object obj) {
            if (code == 1013) {
                startActivity(new Intent(requireActivity(), WithdrawalsAccountActivity.class));
            } else if (code == 1018) {
                startActivity(new Intent(requireActivity(), SetPayPsActivity.class));
            } else if (code == 1017) {
                String realName = Util.getHaveRealName();
                String auth_code = "12";
                auth_code = realName.equals("0") ? "12" : (realName.equals("1") ? "11" : "10");
                startActivity(new Intent(requireActivity(), AuthenticationActivity.class)
                        .putExtra("Status", auth_code)
                        .putExtra("channel", 2));
            }
        }

        @Override
        public void dialogCancel(int code, Object obj) {

        }
    };

    /**
     * Reads system parameter 1156. Value "1" opens coupons when couponBeanList has items and the
     * token exchange otherwise, value "2" always opens coupons, and any other value does nothing.
     * The subscription ends at DESTROY.
     */
    private void GetSysParam() {
        Observable.getInstance().GetSysParam("1156")
                .compose(UserFragment.this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("现金券:" + s);
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                if (!jsonObject.isNull("Value")) {
                                    String value = jsonObject.getString("Value");
                                    if ("1".equals(value)) {
                                        if (couponBeanList.size() > 0) {
                                            startActivity(new Intent(requireActivity(), CouponActivity.class));
                                        } else {
                                            SelectUserIntegral(1);
                                        }
                                    } else if ("2".equals(value)) {
                                        startActivity(new Intent(requireActivity(), CouponActivity.class));
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
     * Filled from the TicketOrDiscount reply. GetSysParam and userInfoSetting read its size to
     * choose between the coupon list and promo text.
     */
    List<CouponBean> couponBeanList = new ArrayList<>();
    String psImageurl = "";

    /**
     * A "getUserInfo" event carrying true runs a full refresh, and false is ignored.
     */
    @Subscriber(tag = "getUserInfo")
    private void getUserInfo(boolean refresh) {
        if (refresh) {
            Refrash();
        }
    }

    /**
     * 刷新用户信息
     */
    @Subscriber(tag = "refreshInfoList")
    private void refreshInfoList(boolean refresh) {
        refreshHome = true;
        httpPresemters.getUserInfoList();//用户信息
    }

    /**
     * Routes presenter replies by substring of the function name; the first matching branch wins,
     * so a new key must not contain an earlier one. Any parse or view exception is logged and the
     * affected section keeps its previous state.
     */
    private void dispResult(String sFunction, String sJson) {
        try {
            if (sFunction.contains("UserLevel")) {
                // The raw level JSON is saved to preferences before it is rendered.
                SPHelper.saveUserLevel(requireActivity(), sJson);
                setUserLvTxt(GsonTools.changeGsonToBean(sJson, UserLevelBean.class));
            } else if (sFunction.contains("MallButton")) {
                CheckStrBean CheckStrBean = GsonTools.changeGsonToBean(sJson, CheckStrBean.class);
                // A ReturnCode of 1 with Result "YES" posts 2 to "refreshTabView", and any other
                // reply posts 1.
                if (CheckStrBean.getReturnCode() == 1 && CheckStrBean.getResult().equals("YES")) {
                    EventBus.getDefault().post(2, "refreshTabView");
                } else {
                    EventBus.getDefault().post(1, "refreshTabView");
                }
            } else if (sFunction.contains("GetAdvertising")) {
                ShopAdBean bean = GsonTools.changeGsonToBean(sJson, ShopAdBean.class);
                if (bean.getReturnCode() == 1) {
                    if (bean.getResult() != null && bean.getResult().size() > 0) {
                        ArrayList AcList = new ArrayList<>(bean.getResult());
                        adapter.setLists(AcList, null);
                        // Before routing, a tapped ad whose title contains a fixed marker gets its
                        // value replaced by the signed URL from getAHS; other ads are routed as
                        // they are.
                        adapter.setmOnRvItemClickListener((position, advertisingBean) -> {
                            if (advertisingBean.getTitle().contains("爱回收")) {
                                advertisingBean.setValue(getAHS());
                            }
                            addPresemter.DistinguishIntent(advertisingBean);
                        });
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            } else if (sFunction.contains("GetVipSetting")) {
                VipSetingEntity beans = GsonTools.changeGsonToBean(sJson, VipSetingEntity.class);
                // A failed or empty reply leaves the previous vipList and card untouched.
                if (beans.getReturnCode() == 1 && beans.getResult() != null && beans.getResult().size() > 0) {
                    vipList = new ArrayList<>();
                    vipList.addAll(beans.getResult());
                    setVipView();
                }
            } else if (sFunction.contains("UserInfoList")) {
                JSONObject jsonObject1 = new JSONObject(sJson);
                // A null Result means the body is the user info object itself; a non-null Result
                // holds an integer status code. ServiceType -1 sends the user to login as expired.
                if (jsonObject1.isNull("Result")) {
                    userInfoListBean = GsonTools.changeGsonToBean(sJson, UserInfoListBean.class);
                    if (userInfoListBean.getServiceType() == -1) {
                        Util.ToLogin(requireActivity(), CommonCode.LOGIN_Be_verdue);
                        return;
                    } else {
                        SPHelper.saveUserInfoList(MyApplication.getInstance(), sJson);
                        // VIP settings are requested only after user info has arrived, so
                        // setVipView can read userInfoListBean.
                        httpPresemters.GetVipSetting();
                        if (refreshHome) {//没触发过，刷新界面
                            refreshHome = false;
                            EventBusNoticeUtil.getInstance()
                                    .currencyNotice(UserFragment.class.getSimpleName(),
                                            "refreshTakeOrderFr",
                                            "evenbus_notice_home");//更新（发单、接单）
                        }
                        int gameId = userInfoListBean.getGameID();
                        String Position = userInfoListBean.getPosition();
                        // GameID and Position are saved as "jdGame" and "jdPosition" in fixed
                        // preferences, and a null Position is stored as it is.
                        SPHelper.putFixedString(requireActivity(), "jdGame", "" + gameId);
                        SPHelper.putFixedString(requireActivity(), "jdPosition", Position);
                        setUserInfo(userInfoListBean);
                        //查询用户神单认证
                        httpPresemters.SelectGameGodGradeActivation("107");
                    }
                } else {
                    int code = jsonObject1.getInt("Result");
                    // Only LOGIN_OUT and LOGIN_Be_verdue act: each shows its own toast, clears
                    // saved preferences and opens login. Other codes are ignored.
                    if (code == CommonCode.LOGIN_OUT || code == CommonCode.LOGIN_Be_verdue) {
                        if (code == CommonCode.LOGIN_OUT) {
                            ToastUtils.showShort(requireActivity().getString(R.string.hint_login102));
                        } else if (code == CommonCode.LOGIN_Be_verdue) {
                            ToastUtils.showShort(requireActivity().getString(R.string.hint_login103));
                        }
                        SPHelper.clearSp(MyApplication.getInstance());
                        startActivity(new Intent(requireActivity(),
                                LoginActivity.class));
                    }
                }
            } else if (sFunction.contains("SharePerson")) {
                JSONObject jsonObject = new JSONObject(sJson);
                if (!jsonObject.isNull("ReturnCode")) {
                    jsonObject.getInt("ReturnCode");
                }
            } else if (sFunction.contains("TicketOrDiscount")) {
                JSONObject jsonObject = new JSONObject(sJson);
                String code = jsonObject.getString("ReturnCode");
                if (code.equals("1")) {
                    try {
                        // The coupon list is replaced, not merged, and its size becomes the badge
                        // text, for example "0" or "3".
                        List<CouponBean> beanList = GsonTools.fromJsonArray(jsonObject.getJSONArray("Result").toString(), CouponBean.class);
                        couponBeanList.clear();
                        couponBeanList.addAll(beanList);
                        tv_coupon_num.setText(couponBeanList.size() == 0 ? "0" : couponBeanList.size() + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (sFunction.contains("share/Index")) {
                // ReturnCode 1 opens the fission page with the first bonus item, and an empty
                // result opens nothing. Any other code shows the reply's Message as a toast.
                JSONObject jsonObject = new JSONObject(sJson);
                if (!jsonObject.isNull("ReturnCode")) {
                    int i = jsonObject.getInt("ReturnCode");
                    if (i == 1) {
                        ShareBounsBean shareBounsBean = GsonTools.changeGsonToBean(jsonObject.toString(), ShareBounsBean.class);
                        if (shareBounsBean.getResult().size() != 0) {
                            startActivity(new Intent(requireActivity(), FissionActivity.class).
                                    putExtra("bounsBean", (Serializable) shareBounsBean.getResult().get(0)));
                        }
                    } else {
                        ToastUtils.showShort(jsonObject.getString("Message"));
                    }

                }
            } else if (sFunction.contains("MallButton")) {
                CheckStrBean CheckStrBean = GsonTools.changeGsonToBean(sJson, CheckStrBean.class);
                if (CheckStrBean.getReturnCode() == 1 && CheckStrBean.getResult().equals("YES")) {
                    EventBus.getDefault().post(2, "refreshTabView");
                } else {
                    EventBus.getDefault().post(1, "refreshTabView");
                }
                //发单模板  开关
            } else if (sFunction.contains("TemplatepubInlet")) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(sJson, BasicsBean.class);
                // The entry is shown only when Message equals "有权限" exactly.
                if (basicsBean.getMessage().equals("有权限")) {
                    showMoreServer(true, new MoreServeModel("发单模板", R.mipmap.icon_user_serve7));
                } else {
                    showMoreServer(false, new MoreServeModel("发单模板", R.mipmap.icon_user_serve7));
                }
            } else if (sFunction.contains("GetPlatformSettleInfo")) {
                // SwitchNum "1" stores ImageUrl for the entry's tap and shows "跨平台入驻", and any
                // other value removes it. A ReturnCode other than "1" changes nothing.
                JSONObject jsonObject = new JSONObject(sJson);
                String code = jsonObject.getString("ReturnCode");
                if (code.equals("1")) {
                    JSONObject result = jsonObject.getJSONObject("Result");
                    String switchNum = result.getString("SwitchNum");
                    if ("1".equals(switchNum)) {
                        psImageurl = result.getString("ImageUrl");
                        showMoreServer(true, new MoreServeModel("跨平台入驻", R.mipmap.icon_user_serve10));
                    } else {
                        showMoreServer(false, new MoreServeModel("跨平台入驻", R.mipmap.icon_user_serve10));
                    }
                }
            } else if (sFunction.contains("SelectGameGodGradeActivation")) {
                GameGodGradeActivation bean = GsonTools.changeGsonToBean(sJson, GameGodGradeActivation.class);
                if (bean.getReturnCode() == 1) {
                    boolean enter;
                    boolean activation;
                    // Reads only the first result; an empty list throws into the outer catch,
                    // leaving the preferences and the image unchanged.
                    enter = bean.getResult().get(0).getIsShow() == 1;
                    activation = bean.getResult().get(0).getResult() == 1;
                    // Both flags are stored in fixed preferences under "god_enter" and
                    // "god_activation".
                    SPHelper.putFixedBoolean(MyApplication.getContext(), "god_enter", enter);
                    SPHelper.putFixedBoolean(MyApplication.getContext(), "god_activation", activation);
                    if (enter) {
                        img_god_lv.setVisibility(View.VISIBLE);
                        // The grade image URL comes from the last user info reply, with a
                        // transparent placeholder.
                        LoadLocalImageUtil.setUrlImg_Fragment_placeholder(this,
                                img_god_lv, userInfoListBean.getGradeImageUrl(),R.color.transparent);
                    } else {
                        img_god_lv.setVisibility(View.GONE);
                    }

                }


            }

        } catch (Exception e) {
            LogUtil.e(e.getMessage());

        }

    }

    /**
     * Finds an entry by name, appends it when asked to show it and it is absent, and removes it
     * when asked to hide it and it is present, so repeated calls change nothing. For example,
     * hiding "安全认证" twice removes it only once. A null or empty list skips even the adapter
     * refresh.
     */
    private void showMoreServer(boolean isShow, MoreServeModel moreServeModel) {
        if (moreServeList != null && moreServeList.size() > 0) {
            int index = -1;
            for (MoreServeModel s : moreServeList) {
                if (s.getName().equals(moreServeModel.getName())) {
                    index = moreServeList.indexOf(s);
                    break;
                }
            }
            if (isShow) {
                if (index == -1) {
                    moreServeList.add(moreServeModel);
                }
            } else {
                if (index != -1) {
                    moreServeList.remove(index);
                }
            }
            userMoreServeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the three balances on every ReturnCode 1 reply, but redraws them through
     * userInfoSetting(1) only when at least one of the three change counts is positive.
     */
    private void getUserMoneyRelated() {
        Http.getUserMoneyRelated(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("我的:" + result);
                if (!TextUtils.isEmpty(result)) {
                    UserData2 userData2 = GsonTools.changeGsonToBean(result, UserData2.class);
                    if (userData2.getReturnCode() == 1) {
                        diamondBal = userData2.getResult().getDiamondBal();
                        charmBal = userData2.getResult().getCharmBal();
                        goldBal = userData2.getResult().getGoldBal();
                        if (userData2.getResult().getDiamondChangeCount() > 0 || userData2.getResult().getCharmChangeCount() > 0 || userData2.getResult().getGoldChangeCount() > 0) {
                            userInfoSetting(1);
                        }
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
     * Clears the promo and balance texts before userInfoSetting(1) redraws them, so stale text
     * from a previous layout choice does not remain.
     */
    private void clean() {
        tv_juan.setText("");
        tv_juan2.setText("");
        tv_juan_num.setText("");
        tv_diamond.setText("");
        tv_diamond2.setText("");
        tv_diamond2.setText("");
        tv_gold.setText("");
        tv_gold2.setText("");
        tv_gold_num.setText("");
        tv_charm.setText("");
        tv_charm2.setText("");
        tv_charm_num.setText("");
    }

    /**
     * Result holds four "|"-separated groups for coupons, diamonds, gold and charm, in that order.
     * Each group is "left,number,right", and a single space means blank. Type 1 redraws balances
     * and promos, and any type updates the Result1 gift line, where an empty value hides it.
     */
    private void userInfoSetting(int type) {
        Http.userInfoSetting(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("我的2:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int returnCode = jsonObject.getInt("ReturnCode");
                        if (returnCode == 1) {
                            String str = jsonObject.getString("Result");
                            String str1 = jsonObject.getString("Result1");
                            if (type == 1) {
                                clean();
                                String[] splitg = str.split("\\|");
                                // With no coupons, group 0 supplies the promo text; otherwise the
                                // side texts are hidden and the number shows the coupon count.
                                if (couponBeanList.size() == 0) {
                                    tv_juan.setVisibility(View.VISIBLE);
                                    tv_juan2.setVisibility(View.VISIBLE);
                                    String[] split = splitg[0].split(",");
                                    if (" ".equals(split[0])) {
                                        tv_juan.setText("");
                                    } else {
                                        tv_juan.setText(split[0]);
                                    }
                                    if (" ".equals(split[1])) {
                                        tv_juan_num.setText("");
                                    } else {
                                        tv_juan_num.setText(split[1]);
                                    }
                                    if (" ".equals(split[2])) {
                                        tv_juan2.setText("");
                                    } else {
                                        tv_juan2.setText(split[2]);
                                    }
                                } else {
                                    tv_juan.setVisibility(View.GONE);
                                    tv_juan2.setVisibility(View.GONE);
                                    tv_juan_num.setText(couponBeanList.size() + "");

                                }
                                // A zero balance, including before getUserMoneyRelated replies,
                                // shows group 1's promo; otherwise only the number is shown.
                                if (diamondBal == 0) {
                                    tv_diamond2.setVisibility(View.VISIBLE);
                                    tv_diamond.setVisibility(View.VISIBLE);
                                    String[] split1 = splitg[1].split(",");
                                    if (" ".equals(split1[0])) {
                                        tv_diamond.setText("");
                                    } else {
                                        tv_diamond.setText(split1[0]);
                                    }
                                    if (" ".equals(split1[1])) {
                                        tv_diamond_num.setText("");
                                    } else {
                                        tv_diamond_num.setText(split1[1]);
                                    }
                                    if (" ".equals(split1[2])) {
                                        tv_diamond2.setText("");
                                    } else {
                                        tv_diamond2.setText(split1[2]);
                                    }
                                } else {
                                    tv_diamond2.setVisibility(View.GONE);
                                    tv_diamond.setVisibility(View.GONE);
                                    // 10000 or more is shown in units of ten thousand as a double,
                                    // so 25000 gives "2.5w". Smaller values are truncated to int,
                                    // so 9999.9 gives "9999".
                                    if (diamondBal >= 10000) {
                                        tv_diamond_num.setText(diamondBal / 10000 + "w");
                                    } else {
                                        tv_diamond_num.setText((int) diamondBal + "");
                                    }

                                }
                                if (goldBal == 0) {
                                    tv_gold.setVisibility(View.VISIBLE);
                                    tv_gold2.setVisibility(View.VISIBLE);
                                    String[] split2 = splitg[2].split(",");
                                    tv_gold.setText(split2[0] + "");
                                    if (" ".equals(split2[1])) {
                                        tv_gold_num.setText("");
                                    } else {
                                        tv_gold_num.setText(split2[1]);
                                    }
                                    if (" ".equals(split2[2])) {
                                        tv_gold2.setText("");
                                    } else {
                                        tv_gold2.setText(split2[2]);
                                    }
                                } else {
                                    tv_gold2.setVisibility(View.GONE);
                                    tv_gold.setVisibility(View.GONE);
                                    // Gold and charm are shown as raw doubles, so 12 displays as
                                    // "12.0".
                                    tv_gold_num.setText(goldBal + "");
                                }
                                if (charmBal == 0) {
                                    tv_charm2.setVisibility(View.VISIBLE);
                                    tv_charm.setVisibility(View.VISIBLE);
                                    String[] split3 = splitg[3].split(",");
                                    tv_charm.setText(split3[0] + "");
                                    if (" ".equals(split3[1])) {
                                        tv_charm_num.setText("");
                                    } else {
                                        tv_charm_num.setText(split3[1] + "");
                                    }
                                    if (" ".equals(split3[2])) {
                                        tv_charm2.setText("");
                                    } else {
                                        tv_charm2.setText(split3[2] + "");
                                    }
                                } else {
                                    tv_charm2.setVisibility(View.GONE);
                                    tv_charm.setVisibility(View.GONE);
                                    tv_charm_num.setText(charmBal + "");
                                }
                            }
                            if (!TextUtils.isEmpty(str1)) {
                                tv_rw_gift.setVisibility(View.VISIBLE);
                                tv_rw_gift.setText(str1);
                            } else {
                                tv_rw_gift.setVisibility(View.GONE);
                            }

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


    //    隐藏真实/显示价格
    boolean showPrice = true;

    /**
     * Hiding makes both amount blocks INVISIBLE, which keeps their space, and shows the
     * placeholder texts; showing reverses this and sets the matching eye icon.
     */
    private void showHidePriceTxt(boolean isShow) {
        showPrice = isShow;
        img_hide_price.setImageResource(showPrice ? R.mipmap.icon_see_price : R.mipmap.icon_hide_price);
        txt_hide_price.setVisibility(showPrice ? View.GONE : View.VISIBLE);
        txt_hide_frozen.setVisibility(!showPrice ? View.VISIBLE : View.GONE);
        rl_display_frozen.setVisibility(showPrice ? View.VISIBLE : View.INVISIBLE);
        rl_display_price.setVisibility(showPrice ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Builds the partner URL. The sign is the MD5 of "timestamp=…&user_id=…&sign=" followed by a
     * fixed key, and only the digest, not the key, goes into the URL. An MD5 failure is rethrown
     * unchecked.
     */
    private String getAHS() {
        String userId = Util.getUserId() + "";
        long current = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond());
        String timestamp = "" + current;
        String pwd = "YOUR_SIGN_SECRET";
        String text = "timestamp=" + timestamp + "&user_id=" + userId + "&sign=" + pwd;
        String sign = "";
        try {
            sign = Md5EncryptionHelper.getMD5(text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return "https://neon.aihuishou.com/boot/partner?timestamp=" + timestamp + "&user_id=" + userId + "&sign=" + sign;
    }


    /**
     * Clears refreshHome so these user info replies do not post the home notice. Unlike Refrash,
     * it skips tickets, ads, switches and order counts, but adds the money balances.
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取最新数据
        refreshHome = false;
        httpPresemters.getUserInfoList();//用户信息
        httpPresemters.UserLevel();//用户等级
        //数据店面显示
        userInfoSetting(0);
        getUserMoneyRelated();
        // The status bar is reset to dark font on every resume, since other screens may have
        // changed it.
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Runs the first full refresh once, on the base fragment's lazy load.
     */
    @Override
    protected void onLazyLoadOnce() {
        Refrash();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * http 返回
     *
     * @param sFunction 方法名称
     * @param sJson     返回数据
     */
    @Override
    public void complete(String sFunction, String sJson) {
        // Every HTTPPresenters reply passes through here, on whatever thread the presenter
        // delivers it.
        dispResult(sFunction, sJson);
    }

    /**
     * NewObservable failures are ignored, so the affected sections keep their previous content.
     */
    @Override
    public void error(ObsResultBean bean) {

    }

    @Override
    public void error(String action) {

    }

    /**
     * Unregisters from EventBus and disposes the shared composite; the observers bound with
     * bindUntilEvent end at DESTROY on their own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Sums ICount across taken (Acc) and published (Pub) orders, skipping status 17. For example
     * Acc counts 2 (status 1) and 5 (status 17) give 2, and a total of 0 hides its badge.
     */
    private void handleOrderCountResult(ObsResultBean bean) {
        LevelOrderCount beanLevelOrderCount = GsonTools.changeGsonToBean(bean.getResult(), LevelOrderCount.class);
        int count1 = 0;
        for (LevelOrderCount.AccBean s : beanLevelOrderCount.getAcc()) {
            if (s.getStatus() != 17) //不统计状态 17
                count1 += s.getICount();
        }
        int count2 = 0;
        for (LevelOrderCount.PubBean s : beanLevelOrderCount.getPub()) {
            if (s.getStatus() != 17) //不统计状态 17
                count2 += s.getICount();
        }
        txt_reles_msg_num.setText(count2 + "");
        txt_take_msg_num.setText(count1 + "");
        txt_reles_msg_num.setVisibility(count2 == 0 ? View.GONE : View.VISIBLE);
        txt_take_msg_num.setVisibility(count1 == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Dispatches NewObservable replies by action key. If the certification reply fails to parse,
     * its entry is removed rather than left as it was.
     */
    @Override
    public void complete(ObsResultBean bean) {
        try {
            switch (bean.getAction()) {
                case Aciton_LevelOrderCount:
                    handleOrderCountResult(bean);
                    break;
                case GetGameCertificationUserInfoList:
                    AuthGameListEntity authGameListEntity = GsonTools.changeGsonToBean(bean.getResult(), AuthGameListEntity.class);
                    if (authGameListEntity.getReturnCode() == 1 && authGameListEntity.getResult() != null && authGameListEntity.getResult().size() > 0) {
                        showMoreServer(true, new MoreServeModel("安全认证", R.mipmap.icon_user_serve8));
                    } else {
                        showMoreServer(false, new MoreServeModel("安全认证", R.mipmap.icon_user_serve8));
                    }
                    break;
            }

        } catch (Exception e) {
            if (bean.getAction().equals(GetGameCertificationUserInfoList)) {
                showMoreServer(false, new MoreServeModel("安全认证", R.mipmap.icon_user_serve8));
            }
            e.printStackTrace();
        }
    }

    /**
     * 获取 等级信息
     */
    public void getLeveUserInfo() {
        Util.showDialog(getChildFragmentManager());
        String sClass = "revision/";
        String sFunction = "UserInfo1";
        String[] pNames1 = {"UserID", "LoginUserID", "TimeStamp"};
        List<String> pValues1 = new ArrayList<>();
        pValues1.add(Util.getUserId() + "");
        pValues1.add(Util.getUserId() + "");
        pValues1.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp(sClass + sFunction, pNames1, pValues1)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String string) {
                        Util.dismissLoading();
                        AcceptUserBean bean = GsonTools.changeGsonToBean(string, AcceptUserBean.class);
                        if (bean.getReturnCode() == 1) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                AcceptUserBean.ResultBean result = bean.getResult().get(0);
                                Intent intent = new Intent(requireActivity(), ActingTrainingLevelAc.class);
                                intent.putExtra("GameID", result.getShowGameID() + "");
                                intent.putExtra("GameName", result.getShowGame() + "");
                                startActivity(intent);
                            }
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
     * 刷新用户信息后进入客服页
     */
    public void toMyCuservice() {
        String sFunction = Constants.Action_UserInfoList;
        String[] pNames = {};
        ArrayList<String> pValues = new ArrayList<>();
        Observable.getInstance().GetHttpDG(sFunction, pNames, pValues)
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String string) {
                        Util.dismissLoading();
                        try {
                            userInfoListBean = GsonTools.changeGsonToBean(string, UserInfoListBean.class);
                            if (userInfoListBean.getServiceType() == -1) {
                                Util.ToLogin(requireActivity(), CommonCode.LOGIN_Be_verdue);
                                return;
                            } else {
                                //保存登录用户信息
                                SPHelper.saveUserInfoList(MyApplication.getInstance(), string);
                                startActivity(new Intent(requireActivity(), MyCusService.class).putExtra("DisplayType", "1"));
                            }
                        } catch (Exception e) {
                            startActivity(new Intent(requireActivity(), MyCusService.class).putExtra("DisplayType", "1"));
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


}
