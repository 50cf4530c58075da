/*
 * Builds a shop home screen from two server calls that initView starts together. The
 * home-management response is sorted by each entry's position into the banner, a marquee, two
 * single images and two grids, and the recommendation response is grouped by category for a third
 * list. The sorted lists are fields that DistinguishBean fills, setData draws, and the click
 * handlers read by index, so a click finds the same entry that was drawn at that spot. Every
 * banner, marquee, image and grid-entry tap goes through DistinguishIntent, which opens a screen
 * chosen by the entry's type. The search hint comes from saved preferences at start and can change
 * later through an EventBus tag.
 */
package io.dcloud.H514D19D6.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.ProductListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopDetailsActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopOrderListActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopSearchActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.HomeShopAdapter1;
import io.dcloud.H514D19D6.activity.user.shop.adapter.HomeShopAdapter2;
import io.dcloud.H514D19D6.activity.user.shop.adapter.HomeShopAdapter4;
import io.dcloud.H514D19D6.activity.user.shop.entity.HomeShopBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopBean;
import io.dcloud.H514D19D6.adapter.ImageAdapter;
import io.dcloud.H514D19D6.entity.Notice;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LoadLocalImageUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.MarqueeView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fr_shop)
public class ShopFragment extends BaseFragment {

    @ViewInject(R.id.banner)
    Banner mBanner;
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.rl_banner)
    RelativeLayout rl_banner;
    @ViewInject(R.id.marqueeView)
    MarqueeView marqueeView;
    @ViewInject(R.id.recycleview1)
    RecyclerView recycleview1;
    @ViewInject(R.id.recycleview2)
    RecyclerView recycleview2;
    @ViewInject(R.id.recycleview4)
    RecyclerView recycleview4;
    @ViewInject(R.id.tv_search)
    TextView tv_search;

    /**
     * Each adapter is created in initRecycleview and filled only after its response arrives, so an
     * adapter stays empty until then.
     */
    private HomeShopAdapter1 adapter1;
    private HomeShopAdapter2 adapter2;
    private HomeShopAdapter4 adapter4;
    private ImageAdapter imageAapter;

    /**
     * Home entries sorted by position: ImageList1 holds position 1 (banner), ImageList2 position 2
     * (first grid), ImageList3 position 3 (marquee) and ImageList5 position 5 (second grid).
     */
    private List<HomeShopBean.ResultBean> ImageList1 = new ArrayList<>();
    private List<HomeShopBean.ResultBean> ImageList2 = new ArrayList<>();
    private List<HomeShopBean.ResultBean> ImageList3 = new ArrayList<>();
    /**
     * Image of the last position-3 entry seen, shown in iv3 beside the marquee.
     */
    private String AddImg = "";
    /**
     * Marquee titles, kept index-aligned with ImageList3 so a marquee click at index i opens
     * ImageList3.get(i).
     */
    private List<String> list3 = new ArrayList<>();
    /**
     * The first position-4 entry goes to Image41; every later one overwrites Image42, so with
     * three entries the third replaces the second.
     */
    private HomeShopBean.ResultBean Image41, Image42;
    private List<HomeShopBean.ResultBean> ImageList5 = new ArrayList<>();

    private List<List<ShopBean.ResultBean>> recommendList = new ArrayList<>();
    /**
     * Banner data built from ImageList1; initBanner hands this same list object to the image
     * adapter, so setData refills it in place with clear() instead of replacing it.
     */
    private List<Notice> noticeList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the status-bar style each time the fragment resumes.
        ImmersionBar.with(this)
                .statusBarColor(R.color.text_color_new_blue)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show/hide gets onHiddenChanged instead of onResume, so the
        // status-bar style is applied again here when it becomes visible.
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.text_color_new_blue)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtil.d(ShopFragment.class.getSimpleName() + "-initView");
        // Registers for the ChangeShopStr tag; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // Uses a previously saved search keyword as the hint; with none saved, the hint from the
        // layout stays.
        String keyWord = SPHelper.getDefaultString(getActivity(), CommonCode.Shop_Search_KeyWord, "");
        if (!TextUtils.isEmpty(keyWord)) {
            SpannableString spannableString = new SpannableString(keyWord);
            tv_search.setHint(spannableString);
        }

        // The banner and lists must have their adapters before the requests below can deliver data
        // into them.
        initBanner();
        initRecycleview();

        GetHomeManagement();
        GetHomeProductRecommendation();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The size check stops a click on a title with no matching entry from throwing.
                if (ImageList3.size() > position) {
                    DistinguishIntent(ImageList3.get(position));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(ShopFragment.class.getSimpleName() + "-onStart");
        // Flipping runs only between onStart and onStop, so the marquee doesn't animate while the
        // fragment is not visible.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * 修改搜索框绑定字符串
     */
    @Subscriber(tag = "ChangeShopStr")
    private void ChangeShopStr(String value) {
        if (!TextUtils.isEmpty(value)) {
            SpannableString spannableString = new SpannableString(value);
            tv_search.setHint(spannableString);
        }
    }

    @Event(value = {R.id.rl_right, R.id.tv_search, R.id.iv1, R.id.iv2})
    private void Myonlick(View v) {
        switch (v.getId()) {
            case R.id.rl_right:
                // A user id of 0 is treated as logged out, so the order list is replaced by the
                // login screen.
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_Nodeal));
                } else {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_20");
                    startActivity(new Intent(getActivity(), ShopOrderListActivity.class));
                }
                break;
            case R.id.tv_search:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_21");
                startActivity(new Intent(getActivity(), ShopSearchActivity.class));
                break;
            case R.id.iv1:
                // Image41 and Image42 stay null until the home response has been sorted, so taps
                // before that do nothing.
                if (Image41 != null) {
                    DistinguishIntent(Image41);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_22");
                }
                break;
            case R.id.iv2:
                if (Image42 != null) {
                    DistinguishIntent(Image42);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_23");
                }
                break;
        }
    }

    private void initRecycleview() {
        // The first grid has 4 columns and the second 6; the third list is a single vertical
        // column.
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 6);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Turns off the list's own vertical scrolling, so its rows move only with whatever
                // view contains it.
                return false;
            }
        };

        recycleview1.setLayoutManager(manager1);
        recycleview2.setLayoutManager(manager2);
        recycleview4.setLayoutManager(manager);

        recycleview1.setHasFixedSize(true);
        recycleview2.setHasFixedSize(true);
        recycleview4.setHasFixedSize(true);

        // Nested scrolling is turned off on all three lists so they don't take scroll gestures of
        // their own.
        recycleview1.setNestedScrollingEnabled(false);
        recycleview2.setNestedScrollingEnabled(false);
        recycleview4.setNestedScrollingEnabled(false);

        adapter1 = new HomeShopAdapter1(this);
        adapter2 = new HomeShopAdapter2(this);
        adapter4 = new HomeShopAdapter4(this);

        recycleview1.setAdapter(adapter1);
        recycleview2.setAdapter(adapter2);
        recycleview4.setAdapter(adapter4);

        adapter1.setOnclick(adapterListener);
        adapter2.setOnclick(adapterListener);
        // The recommendation list holds ShopBean items rather than home entries, so it has its own
        // click listener.
        adapter4.setOnclick(adapterListener4);

        recycleview1.addOnScrollListener(recyclerViewListener);
        recycleview2.addOnScrollListener(recyclerViewListener);
        recycleview4.addOnScrollListener(recyclerViewListener);
    }

    /**
     * 条目滚动监听
     */
    private RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Glide image loading is paused while any list is moving and resumed once it settles,
            // so images load only when scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(getActivity()).resumeRequests();
            } else {
                Glide.with(getActivity()).pauseRequests();
            }
        }
    };

    /**
     * 条目点击监听
     */
    private MyClickListener<HomeShopBean.ResultBean> adapterListener = new MyClickListener<HomeShopBean.ResultBean>() {
        @Override
        public void onClick(HomeShopBean.ResultBean t, int position) {
            LogUtil.e("33333");
            // Grid taps in both home grids are counted under one analytics event and then routed
            // by type.
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_24");
            DistinguishIntent(t);
        }
    };

    /**
     * 区分跳转
     */
    private void DistinguishIntent(HomeShopBean.ResultBean resultBean) {
        // Routes by the entry type: 0 shows an update-required toast, 1 opens value as a web page,
        // 2 opens product details, 3 to 5 open the product list with value and that same type, and
        // any other type does nothing.
        int type = resultBean.getType();
        String value = resultBean.getValue();
        LogUtil.e("type:" + type + "," + value);
        switch (type) {
            case 0:
                ToastUtils.showShort("请更新到最新版本后再使用此功能");
                break;
            case 1:
                //1:网页链接,Value填写网页链接;
                startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("bean", new WebBean(resultBean.getTitle(), value)));
                break;
            case 2:
                //2:商品ID，Value值填写商品ID;
                int ProductSkuID = -1;
                if (!TextUtils.isEmpty(value)) {
                    if (value.contains("|")) {
                        ProductSkuID = Integer.parseInt(value.substring(value.indexOf("|") + 1));
                    } else {
                        ProductSkuID = Integer.parseInt(value);
                    }
                }
                startActivity(new Intent(getActivity(), ShopDetailsActivity.class).putExtra("ProductSkuID", ProductSkuID).putExtra("CategoryID", -1));
                break;
            case 3:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value", resultBean.getValue()).putExtra("type", 3));
                break;
            case 4:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value", resultBean.getValue()).putExtra("type", 4));
                break;
            case 5:
                startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value", resultBean.getValue()).putExtra("type", 5));
                break;
        }
    }

    /**
     * 区分赋值
     * 1:Banner;
     * 3:滚动;
     * 4:二图
     */
    private void DistinguishBean(HomeShopBean homeShopBean) {
        // Copies the result into a new list before the loop, so getResult() must not be null.
        List<HomeShopBean.ResultBean> result = new ArrayList<>();
        result.addAll(homeShopBean.getResult());
        // Entries are appended to the existing lists in the order they arrive, and positions other
        // than 1 to 5 are dropped.
        for (HomeShopBean.ResultBean bean : result) {
            int position = bean.getPosition();
            if (position == 1) {
                ImageList1.add(bean);
            } else if (position == 2) {
                ImageList2.add(bean);
            } else if (position == 3) {
                list3.add(bean.getTitle());
                // Each position-3 entry overwrites AddImg, so with two of them only the second
                // image is shown.
                AddImg = bean.getImgurl();
                ImageList3.add(bean);
            } else if (position == 4) {
                if (Image41 == null) {
                    Image41 = bean;
                } else {
                    Image42 = bean;
                }
            } else if (position == 5) {
                ImageList5.add(bean);
            }
        }
    }

    /**
     * 商品点击监听
     */
    private MyClickListener<ShopBean.ResultBean> adapterListener4 = new MyClickListener<ShopBean.ResultBean>() {
        @Override
        public void onClick(ShopBean.ResultBean t, int position) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_25");
            // Opens the product list as type 3 with the item's category id as text, the same
            // extras DistinguishIntent sends for a type-3 entry.
            startActivity(new Intent(getActivity(), ProductListActivity.class).putExtra("value", t.getCategoryid() + "").putExtra("type", 3));
        }
    };

    /**
     * 填充数据
     */
    private void setData() {
        // Each section becomes visible only when its data exists, so sections with no entries keep
        // the visibility set in the layout.
        if (ImageList3.size() > 0) {
            iv3.setVisibility(View.VISIBLE);
            LoadLocalImageUtil.getInstance().setFrUrlImg(this, iv3, AddImg);
            marqueeView.startWithList(list3);
        }

        if (Image41 != null) {
            LoadLocalImageUtil.getInstance().setFrUrlImg(this, iv1, Image41.getImgurl());
            iv1.setVisibility(View.VISIBLE);
        }
        if (Image42 != null) {
            LoadLocalImageUtil.getInstance().setFrUrlImg(this, iv2, Image42.getImgurl());
            iv2.setVisibility(View.VISIBLE);
        }

        if (ImageList1.size() > 0) {
            // Cleared first because noticeList is the banner adapter's list object and must hold
            // only the current entries.
            noticeList.clear();
            for (HomeShopBean.ResultBean homeBanner : ImageList1) {
                Notice notice = new Notice();
                notice.setImageUrl(homeBanner.getImgurl());
                // Each banner notice takes the entry's image, its value as the click target and
                // its introduction as text, in ImageList1 order, so banner index i matches
                // ImageList1.get(i).
                notice.setClickUrl(homeBanner.getValue());
                notice.setBody(homeBanner.getIntroduction());
                noticeList.add(notice);
            }
            mBanner.setDatas(noticeList);
            rl_banner.setVisibility(View.VISIBLE);
        }
        // The grids are always given their lists, even when empty, and the second argument is
        // passed as null.
        adapter1.setLists(ImageList2, null);
        adapter2.setLists(ImageList5, null);
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        imageAapter = new ImageAdapter(noticeList, this);
        // The lifecycle observer ties the banner's automatic paging to the fragment's lifecycle.
        mBanner.setAdapter(imageAapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity())).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, final int position) {
                // Banner clicks go by position into ImageList1 instead of the data object, which
                // depends on the two lists staying in the same order.
                if (ImageList1.size() > position) {
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_19");
                    DistinguishIntent(ImageList1.get(position));
                }
            }
        });
    }

    /**
     * 获取商城首页管理
     */
    private void GetHomeManagement() {
        // Keys and values are parallel lists: Version is "1.0" and TimeStamp is the current time
        // in seconds.
        String[] key = new String[]{"Version", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add("1.0");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        Observable.getInstance().PostJsonHttp("mallTwo/GetHomeManagement", key, value)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        // An empty body is ignored; a return code of 1 means success, and anything
                        // else shows the server message.
                        if (!TextUtils.isEmpty(json)) {
                            HomeShopBean bean = GsonTools.changeGsonToBean(json, HomeShopBean.class);
                            if (bean.getReturnCode() == 1) {
                                //成功
                                DistinguishBean(bean);
                                // Sorting must finish before setData, which reads the lists and
                                // fields it fills.
                                setData();
                            } else {
                                //失败
                                ToastUtils.showShort(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is closed on both error and completion.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 获取商城首页推荐商品
     */
    private void GetHomeProductRecommendation() {
        String[] key = new String[]{"Version", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add("1.0");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");

        Observable.getInstance().PostJsonHttp("mallTwo/GetHomeProductRecommendation", key, value)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            ShopBean bean = GsonTools.changeGsonToBean(json, ShopBean.class);
                            if (bean.getReturnCode() == 1) {
                                //成功
                                if (bean.getResult() != null && bean.getResult().size() > 0) {

                                   // Builds a new list on each success. Adjacent items with the
                                   // same category id form one group, so category ids 7, 7, 9 give
                                   // [[a, b], [c]], while 7, 9, 7 give three groups because only
                                   // neighbours are compared.
                                   recommendList = new ArrayList<>();
                                    // -1 makes the first item always start a new group.
                                    int id = -1;
                                    List<ShopBean.ResultBean> results = bean.getResult();
                                    List<ShopBean.ResultBean> result = null;
                                    for (ShopBean.ResultBean resultBean : results) {
                                        if (id != resultBean.getCategoryid()) {
                                            // On a category change the finished group is stored
                                            // before a new one is started.
                                            if (result != null) {
                                                recommendList.add(result);
                                                result = null;
                                            }
                                            if (result == null) {
                                                result = new ArrayList<>();
                                            }
                                            id = resultBean.getCategoryid();
                                            result.add(resultBean);
                                            //结尾判断
                                            if (results.indexOf(resultBean) == results.size() - 1) {
                                                recommendList.add(result);
                                            }
                                        } else {
                                            // Same category as the previous item, so it joins the
                                            // open group, and the check below stores the group if
                                            // this is the last item.
                                            result.add(resultBean);
                                            if (results.indexOf(resultBean) == results.size() - 1) {
                                                recommendList.add(result);
                                            }
                                        }
                                    }

                                    // Only a non-empty result updates the list; an empty or failed
                                    // response leaves the current groups shown.
                                    adapter4.setLists(recommendList, null);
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
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Reports a click on an advertisement with the given id as a GET to the advertising endpoint.
     * The login flag is "1" only when a user id is set, and the response is only logged.
     */
    public void AddStatistics(String AdvertisingId) {
        String[] key = {"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> value = new ArrayList<>();
        value.add(AdvertisingId);
        // Type and AppId are fixed values sent with every report.
        value.add("4");
        value.add(Util.getUserId() == 0 ? "0" : "1");
        value.add("21");

        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", key, value)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String json) {
                        LogUtil.e("广告统计:" + json);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors close the loading dialog here; onComplete does nothing.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so ChangeShopStr posts stop once the fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
