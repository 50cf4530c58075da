/*
 * Builds a screen that puts a server-driven category list in one RecyclerView, wrapped by an
 * inflated header and footer. The header holds an ad banner, a scrolling notice marquee, a
 * statistics number and four shortcut buttons. Lifecycle callbacks and an EventBus event start
 * separate network loads: banner ads, the category list, a shop status check, notices and an
 * online statistic. Each result is applied on the main thread, and the Rx loads are bound to
 * fragment destruction. Shared fields pass results to the click handlers, which route by numeric
 * type codes and send users whose id is 0 to login first.
 */
package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duoyou.task.openapi.DyAdApi;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.AddActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.Insurance.InsurancePolicyAc;
import io.dcloud.H514D19D6.activity.MoreListActivity;
import io.dcloud.H514D19D6.activity.order.AlreadyListActivity;
import io.dcloud.H514D19D6.activity.order.OrderManagerActivity;
import io.dcloud.H514D19D6.activity.release.ReleaseEvaluationActivity;
import io.dcloud.H514D19D6.activity.release.killer_recom.KillerRecommendAc;
import io.dcloud.H514D19D6.activity.trusteeship.TrusteeshipaAcNew;
import io.dcloud.H514D19D6.activity.trusteeship.entity.KeFuBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.fragment.adapter.ReleaseClassifyAdapter;
import io.dcloud.H514D19D6.fragment.entity.BillingPageBean;
import io.dcloud.H514D19D6.fragment.entity.NoticeBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.MarqueeView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_release_order)
public class ReleaseOrderFragment extends BaseFragment implements LifecycleOwner {

    /**
     * Sent as the GameID parameter of every banner request made through getNoticeData; nothing in
     * this class reassigns it.
     */
    private String GameID = "107";

    /**
     * Injected view; its adapter and layout manager are set in initrecycleview, and header and
     * footer are attached to that adapter in addView.
     */
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    ReleaseClassifyAdapter adapter;

    MarqueeView marqueeView;

    /**
     * Replaced wholesale by the server result in GetHttp with flag 1, then handed to the adapter.
     */
    private List<BillingPageBean.ResultBean> list;
    private View release_head;
    private View release_foot;
    Banner mBanner;

    //banner高度
    private int bannerHeight;
    /**
     * Index-aligned with bannerImgUrls, so a banner click position selects the matching ad.
     * Replaced on a successful load and cleared on a failed one, which makes later banner taps do
     * nothing.
     */
    private List<ShopAdBean.ResultBean> BannerList = new ArrayList<>();
    private ImageAdapter imageAapter;
    /**
     * The same list instance is given to ImageAdapter in initBanner, so loads clear and refill it
     * instead of replacing it.
     */
    private List<Notice> bannerImgUrls = new ArrayList<>();
    /**
     * Parallel to resultBeanList: the text at index i belongs to the notice at index i, which the
     * marquee click handler relies on.
     */
    private ArrayList<String> marqueeList;
    private List<NoticeBean.ResultBean> resultBeanList;
    TextView tv_statistics;

    /**
     * Reloads the banner, the category list and the shop status on every resume. Notices are
     * fetched again here only after an earlier notice request has failed; the flag is set only in
     * Sider's error handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The same status bar styling is repeated in onHiddenChanged and setUserVisibleHint,
        // because a fragment can become visible again through show/hide or pager switches that do
        // not call onResume.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();//白色背景 状态栏为灰色
        getNoticeData();//获取banner数据
        GetBillingPage(); //列表
        GetShopInfo();//获取用户状态
        if (NetErro) {
            Sider();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Restyles the status bar only when the fragment is shown again; hiding leaves the styling to
     * whichever screen is now visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {//重新显示时
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();//白色背景 状态栏为灰色
        }
    }

    /**
     * Checks getUserVisibleHint after the super call, so the bar is styled only when this fragment
     * is the visible page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();//白色背景 状态栏为灰色
        }
    }

    /**
     * Read in initView from the "Release_GAME_ID" preference, with 107 as the default.
     */
    private int NoticeGameID;

    /**
     * Registers with EventBus so refreshReleaseFr can receive "refreshReleaseFr" events.
     * bannerHeight is 40% of screen width, truncated: a 1080 px wide screen gives 432.0, stored as
     * 432.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        double v = getResources().getDisplayMetrics().widthPixels * 0.4;
        bannerHeight = (int) v;

        NoticeGameID = SPHelper.getDefaultInt(getActivity(), "Release_GAME_ID", 107);

        marqueeList = new ArrayList<>();//轮播集合
        resultBeanList = new ArrayList<>();//轮播实体集合

        recycleview.setFocusableInTouchMode(false);//不自动获取焦点
        recycleview.requestFocus();
        // Order matters: initrecycleview creates the adapter that addView attaches the header to,
        // and addView assigns mBanner, which initBanner needs. Swapping any two of these calls
        // dereferences a null field.
        initrecycleview();
        addView();//上，下布局
        initBanner();//轮播
        GetBillingPage(); //列表

    }


    /**
     * The header is inflated with a null parent and keeps its own views. The footer gets explicit
     * MATCH_PARENT/WRAP_CONTENT params because inflating with a null root drops the layout params
     * declared in XML.
     */
    private void addView() {//添加头部跟底部
        release_head = View.inflate(getActivity(), R.layout.item_release_head, null);

        marqueeView = release_head.findViewById(R.id.marqueeView);
        mBanner = release_head.findViewById(R.id.banner);
        tv_statistics = release_head.findViewById(R.id.tv_statistics);
        adapter.addHeader(release_head);

        release_foot = View.inflate(getActivity(), R.layout.item_release_foot, null);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        release_foot.setLayoutParams(param);
        adapter.addfooter(release_foot);

        // The four header shortcuts share one listener, which tells them apart by view id.
        View ll_to_user_release_order = release_head.findViewById(R.id.ll_to_user_release_order);
        View iv_release = release_head.findViewById(R.id.iv_release);
        View iv_trusteeship = release_head.findViewById(R.id.iv_trusteeship);//托管订单
        View iv_killer = release_head.findViewById(R.id.iv_kiier);

        ll_to_user_release_order.setOnClickListener(onClickListener);
        iv_release.setOnClickListener(onClickListener);
        iv_trusteeship.setOnClickListener(onClickListener);
        iv_killer.setOnClickListener(onClickListener);

    }

    /**
     * Paired with stopFlipping in onStop, so the marquee animates only while the fragment is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    /**
     * The first-load path adds two requests that onResume does not make: the online statistic with
     * its count-up animation, and the notices.
     */
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        getNoticeData();
        GetShopInfo();//获取当前用户状态
        UserOnline(true);
        Sider();//订单公告
    }

    /**
     * EventBus subscriber for the "refreshReleaseFr" tag. The string argument is not read. It
     * reloads the banner, the shop status and the statistic without animation.
     */
    @Subscriber(tag = "refreshReleaseFr")
    private void refreshReleaseFr(String likeCount_and_dynamicID) {
        getNoticeData();//获取banner数据
        GetShopInfo();//获取用户状态
        UserOnline(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Nested scrolling is turned off so the list scrolls as a plain block. Both adapter callbacks
     * defined here open new screens based on the tapped bean.
     */
    private void initrecycleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setNestedScrollingEnabled(false);

        adapter = new ReleaseClassifyAdapter(getActivity());

        recycleview.setAdapter(adapter);

        adapter.setmMoreClick(new MyClickListener<BillingPageBean.ResultBean>() {
            @Override
            public void onClick(BillingPageBean.ResultBean bean, int i) {//更多
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_4");
                startActivity(new Intent(getActivity(), MoreListActivity.class)
                        .putExtra("ID", bean.getID() + "")
                        .putExtra("title", TextUtils.isEmpty(bean.getTitle()) ? "详情" : bean.getTitle())
                        .putExtra("type", bean.getType())
                        .putExtra("number", bean.getNumber()));
            }
        });

        adapter.setImageClickClick(new MyClickListener<BillingPageBean.ResultBean.ChildBean>() {
            @Override
            public void onClick(BillingPageBean.ResultBean.ChildBean bean, int position) {
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
                } else {
                    DifferentIntent(bean);
                }

            }
        });


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The guard ignores taps that happen before any notices have loaded; otherwise the notice
        // at the tapped marquee position is passed on as a Serializable extra.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {//公告，跑马灯
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_1");
                    startActivity(new Intent(getActivity(), AlreadyListActivity.class).putExtra("bean", (Serializable) resultBeanList.get(position)));
                }
            }
        });

    }

    /**
     * The banner adapter shares bannerImgUrls with the loaders. The lifecycle observer lets the
     * banner follow this fragment's lifecycle. A click records the ad through AddStatistics and
     * then routes it through DistinguishIntent.
     */
    private void initBanner() {
        imageAapter = new ImageAdapter(bannerImgUrls, this);
        mBanner.setAdapter(imageAapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()));
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {//轮播
                // Tap positions index BannerList, so the size check skips taps when the ad list is
                // empty.
                if (BannerList.size() > 0) {
                    AddStatistics(BannerList.get(position).getId() + "");
                    DistinguishIntent(BannerList.get(position));
                }
            }
        });

    }

    /**
     * Despite its name, this loads banner ads (position 1 for GameID), not notices; Sider loads
     * the notices.
     */
    public void getNoticeData() {
        GetAdvertising(GameID, 1);
    }


    /**
     * keys and the value list are parallel and matched by index, so both must keep the same order
     * and length. Platform comes from the stored channel preference, with "moren" as the fallback.
     * Version is fixed at "2.0", and TimeStamp is the current time in seconds.
     */
    public void GetAdvertising(String mGameId, int Position) {//首页图片广告
        String[] keys = {"Position", "UserID", "GameID", "Platform", "Version", "TimeStamp"};
        List<String> recharge = new ArrayList<>();
        recharge.add(Position + "");
        recharge.add(Util.getUserId() + "");
        recharge.add(mGameId);
        recharge.add(SPHelper.getFixedString(getContext(), Constants.UMENG_CHANNEL, "moren") + "");
        recharge.add("2.0");
        recharge.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("share/GetAdvertising", keys, recharge).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(String s) {
                if (s != null) {
                    ShopAdBean bean = GsonTools.changeGsonToBean(s, ShopAdBean.class);
                    // A return code of 1 means success. A successful reply with an empty result
                    // leaves the current banner unchanged; any other code hides the banner. A null
                    // response is ignored.
                    if (bean.getReturnCode() == 1) {
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            BannerList = bean.getResult();
                            // Each ad keeps only its image URL in a Notice. The click target is
                            // still looked up from BannerList by the same index.
                            bannerImgUrls.clear();
                            for (int i = 0; i < BannerList.size(); i++) {
                                Notice notice = new Notice();
                                notice.setImageUrl(BannerList.get(i).getImgurl());
                                bannerImgUrls.add(notice);
                            }
                            if (bannerImgUrls.size() > 0) {
                                mBanner.setDatas(bannerImgUrls);
                                // The banner lives in the adapter's header, so the RecyclerView is
                                // refreshed along with the banner data.
                                adapter.notifyDataSetChanged();
                                mBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                        mBanner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                // Clearing BannerList disables banner taps through the size check in initBanner,
                // and the banner is hidden. bannerImgUrls keeps its old entries.
                BannerList.clear();
                mBanner.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    /**
     * Routes a category item by its type code. Codes 3, 4 and 5 all open the product list and
     * differ only in the type extra. Codes outside 1 to 6 do nothing apart from the analytics
     * event.
     */
    private void DifferentIntent(BillingPageBean.ResultBean.ChildBean bean) {//订单页面
        int type = bean.getType();
        String value = bean.getValue();
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_3");
        switch (type) {
            case 1://1：大图带链接、
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(TextUtils.isEmpty(bean.getTitle()) ? "详情" : bean.getTitle(), value)));
                break;
            case 2://2：带小图的商品

                // For code 2 the value must be empty or plain digits. Empty gives -1 as the
                // product SKU id, and "345" gives 345.
                int ID = -1;
                if (!TextUtils.isEmpty(value)) {
                    ID = Integer.parseInt(bean.getValue());
                }
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class)
                        .putExtra("ProductSkuID", ID)
                        .putExtra("CategoryID", -1));
                break;
            case 3://3：跳转到商品子类（肾超市、道具商店）
                startActivity(new Intent(getActivity(), ProductListActivity.class)
                        .putExtra("value", bean.getValue()).putExtra("type", 3));
                break;
            case 4://4：跳转到父类别（比如来源社交账号接号,手机售卖）
                startActivity(new Intent(getActivity(), ProductListActivity.class)
                        .putExtra("value", bean.getValue()).putExtra("type", 4));
                break;
            case 5://5：对应代理商
                startActivity(new Intent(getActivity(), ProductListActivity.class)
                        .putExtra("value", bean.getValue()).putExtra("type", 5));
                break;
            case 6://(保险)

                // Code 6 acts only when the value is exactly "1", and then still requires a
                // logged-in user.
                if (bean.getValue().equals("1")) {
                    if (Util.getUserId() == 0) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "InsurancePolicy_click");
                        startActivity(new Intent(getActivity(), InsurancePolicyAc.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a signed login URL. The signature is the lowercased MD5 of the exact query string
     * with app_key appended. The key itself is not sent. Changing the parameter order or any value
     * changes the signature.
     */
    private String getYiLeWanUrl() {
        final String time = TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "";
        final String app_id = "YOUR_APP_ID";
        final String game_code = "FRXXZH5";
        final long third_uid = Util.getUserId();
        // third_uid comes from Util.getUserId, while third_username comes from Util.getUid.
        final String third_username = Util.getUid() + "";//第三方游戏平台账号（选填
        final String app_key = "YOUR_APP_KEY";
        final String originalString = "app_id=" + app_id + "&game_code=" + game_code + "&third_uid=" + third_uid + "&third_username=" + third_username + "&timestamp=" + time;
        final String md5String = Md5EncryptionHelper.getMD5(originalString + app_key);
        return "https://account-api.yilewan.com/account/thirdParty/gameLogin/thirdPlay?" + originalString + "&sign=" + md5String.toLowerCase();
    }

    /**
     * Routes a banner ad by its type code. Code 0 only shows a toast. Codes 3, 4 and 5 open the
     * product list, and code 6 opens AddActivity with the title and body.
     */
    private void DistinguishIntent(ShopAdBean.ResultBean bean) {//轮播图片连接
        int type = bean.getType();
        String value = bean.getValue();
        MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_2");
        switch (type) {
            case 0://0平台赚钱

                ToastUtils.showShort("请更新到最新版本后再使用此功能");

                break;
            case 1://1：大图带链接、

                // Code 1 branches on the exact title text. One title opens the ad list with the
                // user id, another opens the signed URL only for logged-in users, and every other
                // title opens the value as a web link.
                if (bean.getTitle().equals("玩游戏也能赚钱")) {
                    DyAdApi.getDyAdApi().jumpAdList(getContext(), Util.getUserId() + "", 0);//dy插屏
                } else if (bean.getTitle().equals("易乐玩") && Util.getUserId() != 0) {
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(bean.getTitle(), getYiLeWanUrl())));
                } else {
                    startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(bean.getTitle(), value)));
                }

                break;
            case 2://2：带小图的商品

                // The value may be "prefix|id". The id is read after the first '|', so "12|345"
                // gives indexOf 2, substring(3) "345", and 345. A value without '|' is parsed
                // whole, and an empty value gives -1.
                int ID = -1;
                if (!TextUtils.isEmpty(value)) {
                    if (value.contains("|")) {
                        int i = value.indexOf("|");
                        ID = Integer.parseInt(value.substring(i + 1));
                    } else {
                        ID = Integer.parseInt(value);
                    }
                }
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class)
                        .putExtra("ProductSkuID", ID)
                        .putExtra("CategoryID", -1));
                break;
            case 3://3：跳转到商品子类（肾超市、道具商店）
                startActivity(new Intent(getActivity(), ProductListActivity.class)
                        .putExtra("value", bean.getValue()).putExtra("type", 3));
                break;
            case 4://4：跳转到父类别（比如来源社交账号接号,手机售卖）
                startActivity(new Intent(getActivity(), ProductListActivity.class)
                        .putExtra("value", bean.getValue()).putExtra("type", 4));
                break;
            case 5://5：对应代理商
                startActivity(new Intent(getActivity(), ProductListActivity.class)
                        .putExtra("value", bean.getValue()).putExtra("type", 5));
                break;
            case 6://6：带标题链接

                startActivity(new Intent(getActivity(), AddActivity.class)
                        .putExtra("title", bean.getTitle())
                        .putExtra("body", bean.getValue()));
                break;
            default:
                break;
        }

    }

    /*公告*/
    private boolean NetErro = false;

    /**
     * Loads the notices. A non-empty successful result clears both parallel lists, refills them in
     * order and restarts the marquee. A parse exception is caught and leaves the previous notices
     * shown. An error sets NetErro so that later resumes retry. Every callback path dismisses the
     * loading indicator.
     */
    private void Sider() {
        Observable.getInstance().Sider().compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            NoticeBean bean = GsonTools.changeGsonToBean(s, NoticeBean.class);
                            if (bean != null && bean.getReturnCode() == 1) {
                                if (bean.getResult() != null && bean.getResult().size() > 0) {
                                    marqueeList.clear();
                                    resultBeanList.clear();
                                    resultBeanList.addAll(bean.getResult());
                                    for (NoticeBean.ResultBean resultBean : bean.getResult()) {
                                        marqueeList.add(resultBean.getSentence());
                                    }
                                    marqueeView.startWithList(marqueeList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        NetErro = true;
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    // 上线统计
    private void UserOnline(boolean isBoolean) {
        // The xUtils callback only stores the response and an error flag; the decision is made in
        // onFinished, which runs after success or error. A "-102" Result clears the stored
        // preferences and requests again without animation.
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result = null;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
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
                try {
                    if (!hasError && result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Result") && jsonObject.getString("Result").equals("-102")) {
                                SPHelper.clearSp(MyApplication.getInstance());
                                UserOnline(false);
                                return;
                            }
                            jsonObject = new JSONObject(result);
                            // The shown figure is YesterDayAcceptCount × 1.8, truncated: 105 gives
                            // 189.0, shown as 189, and 7 gives 12.6, shown as 12. A missing key
                            // throws JSONException, which is caught, and the text is left
                            // unchanged.
                            int Online = jsonObject.getInt("YesterDayAcceptCount");
                            double v = Online * 1.8;
                            int i = (int) v;
                            tv_statistics.setText(i + "");
                            // Only the first-load call passes true, so the count-up animation runs
                            // then and later refreshes set the text directly.
                            if (isBoolean) {
                                AnimationUtil.addTextViewAddAnim(tv_statistics, i);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        Http.UserOnline(callback);
    }


    //获取页面列表
    private void GetBillingPage() {
        // The only parameter is the current time in seconds. Flag 1 tells GetHttp to treat the
        // reply as the category list.
        String[] keys = {"TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(1, "share/GetBillingPageManagementList", keys, value);//列表

    }

    /**
     * Flag 2 makes GetHttp read the reply as a service status that drives Close and CloseHint. The
     * ShopID is a fixed string.
     */
    private void GetShopInfo() {
        String url = "escrowBilling/" + "GetShopInfo";
        String[] keys = {"ShopID", "TimeStamp"};

        List<String> value = new ArrayList<>();
        value.add("228547114051833856");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        GetHttp(2, url, keys, value);
    }

    /**
     * Starts false, so the trusteeship button works before the status reply arrives. A reply with
     * return code 1 and a non-empty result sets it from the first entry's status. A failed or
     * empty reply keeps the previous value.
     */
    boolean Close = false;
    String CloseHint = "";

    /**
     * Shared GET helper. keys and value are parallel lists, and flag chooses how the reply is
     * parsed: 1 for the list, 2 for the service status. Any other flag only dismisses the loading
     * indicator.
     */
    public void GetHttp(int flag, String url, String[] keys, List<String> value) {
        Observable.getInstance().GetHttp(url, keys, value).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                Util.dismissLoading();

                if (!s.isEmpty()) {
                    if (flag == 1) {//列表
                        BillingPageBean bean = GsonTools.changeGsonToBean(s, BillingPageBean.class);
                        if (bean.getReturnCode() == 1) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                list = bean.getResult();
                                // The new list replaces the adapter's data only when the result is
                                // non-empty, so an empty reply keeps the old sections.
                                adapter.setLists(list, null);
                            }
                        }
                    } else if (flag == 2) {//客服状态
                        KeFuBean bean = GsonTools.changeGsonToBean(s, KeFuBean.class);
                        if (bean.getReturnCode() == 1) {
                            if (bean.getResult() != null && bean.getResult().size() > 0) {
                                KeFuBean.ResultBean resultBean = bean.getResult().get(0);
                                // Status 0 closes the trusteeship entry and keeps the server
                                // message, which the click handler shows instead of opening the
                                // screen.
                                if (resultBean.getStatus() == 0) {
                                    Close = true;
                                    CloseHint = resultBean.getMsg();
                                } else {
                                    Close = false;
                                }
                            }
                        }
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
     * Every branch needs a logged-in user. A user id of 0 opens login with the same flag, and only
     * logged-in taps are sent to analytics.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override//订单管理
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_to_user_release_order://个人管理
                    if (Util.getUserId() == 0) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
                        return;
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "user_release_order");
                        startActivity(new Intent(getActivity(), OrderManagerActivity.class).putExtra("Publish", 0));
                    }
                    break;
                case R.id.iv_trusteeship://托管订单
                    if (Util.getUserId() == 0) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
                        return;
                    } else {
                        // A closed service shows the stored hint as a toast and does not open the
                        // trusteeship screen.
                        if (Close) {
                            ToastUtils.showShort(CloseHint);
                            return;
                        }
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Trusteeship_click");
                        startActivity(new Intent(getActivity(), TrusteeshipaAcNew.class));
                    }
                    break;
                case R.id.iv_release://立刻下单
                    if (Util.getUserId() == 0) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Release_immediately_click");
                        // The release screen opens with the type saved under "ReleaseEv_TYPE", or
                        // 1 when no value is stored.
                        int Type = SPHelper.getDefaultInt(getActivity(), "ReleaseEv_TYPE", 1);
                        startActivity(new Intent(getActivity(), ReleaseEvaluationActivity.class).putExtra("type", Type));
                    }
                    break;
                case R.id.iv_kiier:
                    if (Util.getUserId() == 0) {
                        startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(Constants.LOGIN_FLAG, Constants.LOGIN_Nodeal));
                    } else {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "Kiier_click");
                        startActivity(new Intent(getActivity(), KillerRecommendAc.class));
                    }

                    break;
            }
        }
    };


    /**
     * Records a banner click and does not wait for the result: the reply is only logged, and
     * errors only dismiss the loading indicator. The four keys are matched by index with the ad
     * id, type "1", a 0/1 login flag and app id "21".
     */
    public void AddStatistics(String AdID) {//添加统计

        String[] keys = {"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> values = new ArrayList<>();
        values.add(AdID);
        values.add("1");
        values.add(Util.getUserId() == 0 ? "0" : "1");
        values.add("21");
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", keys, values)
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                LogUtil.e("广告统计:" + s);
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
