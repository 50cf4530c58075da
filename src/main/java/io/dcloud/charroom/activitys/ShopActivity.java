/*
 * Shows a shop home screen built from two server responses. The home-layout response is sorted by
 * each entry's position field into a banner, a scrolling text line, two ad images and two icon
 * grids; the recommendation response is grouped by consecutive category for a vertical list.
 * initView registers for EventBus, wires the banner and lists, then fires both requests; results
 * arrive on the main thread, are stored in fields, and are then rendered by setData or adapter4.
 * Every tap on the banner, marquee, ad images or grid icons goes through DistinguishIntent, which
 * routes by the entry's type. Requests are bound to the DESTROY event, and the EventBus
 * registration is undone in onDestroy.
 */
package io.dcloud.charroom.activitys;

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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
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
import io.dcloud.H514D19D6.fragment.ShopFragment;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.MarqueeView;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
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
public class ShopActivity extends BaseActivity {
    @ViewInject(R.id.marqueeView)
    MarqueeView marqueeView;
    @ViewInject(R.id.banner)
    Banner mBanner;
    @ViewInject(R.id.iv1)
    ImageView iv1;
    @ViewInject(R.id.iv2)
    ImageView iv2;
    @ViewInject(R.id.iv3)
    ImageView iv3;
    @ViewInject(R.id.recycleview1)
    RecyclerView recycleview1;
    @ViewInject(R.id.recycleview2)
    RecyclerView recycleview2;

    @ViewInject(R.id.recycleview4)
    RecyclerView recycleview4;


    @ViewInject(R.id.rl_banner)
    RelativeLayout rl_banner;

    @ViewInject(R.id.tv_search)
    TextView tv_search;
    private ImageAdapter imageAapter;
    private HomeShopAdapter1 adapter1;
    private HomeShopAdapter2 adapter2;
    private HomeShopAdapter4 adapter4;
    /**
     * Banner entries (position 1); their order matches noticeList, so a banner click index can be
     * used directly on this list.
     */
    private List<HomeShopBean.ResultBean> ImageList1 = new ArrayList<>();
    /**
     * Entries with position 2, shown by adapter1 in the four-column grid.
     */
    private List<HomeShopBean.ResultBean> ImageList2 = new ArrayList<>();
    /**
     * Entries with position 3; their order matches list3, so a marquee click position indexes into
     * this list.
     */
    private List<HomeShopBean.ResultBean> ImageList3 = new ArrayList<>();
    /**
     * First position-4 entry; null until the home response arrives, which is why iv1 clicks and
     * rendering check it.
     */
    private HomeShopBean.ResultBean Image41;
    /**
     * Second position-4 entry; if more than two arrive, each later one overwrites this field.
     */
    private HomeShopBean.ResultBean Image42;

    /**
     * Image URL of the last position-3 entry seen, shown in iv3 beside the marquee.
     */
    private String AddImg = "";

    /**
     * Marquee titles, kept parallel to ImageList3.
     */
    private List<String> list3 = new ArrayList<>();

    /**
     * Entries with position 5, shown by adapter2 in the six-column grid.
     */
    private List<HomeShopBean.ResultBean> ImageList5 = new ArrayList<>();
    //商品推荐 按连续的分类分组
    private List<List<ShopBean.ResultBean>> recommendList = new ArrayList<>();

    /**
     * The list instance handed to ImageAdapter in initBanner, so setData clears and refills it in
     * place rather than replacing it.
     */
    private List<Notice> noticeList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for the ChangeShopStr subscriber and is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Restores the last stored search keyword as the hint; an empty value leaves the layout's
        // own hint.
        String charSequence = SPHelper.getDefaultString(ShopActivity.this, CommonCode.Shop_Search_KeyWord, "");

        if (!TextUtils.isEmpty(charSequence)) {
            SpannableString spannableString = new SpannableString(charSequence);
            tv_search.setHint(spannableString);
        }

        // The banner and the list adapters must exist before the requests start, because the
        // response callbacks write into them.
        initBanner();
        initRecycleview();
        GetHomeManagement();
        GetHomeProductRecommendation();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        // The status bar styling runs on every resume, so it is applied again when returning from
        // another screen.
        super.onResume();
        //状态栏字体颜色为深色
        ImmersionBar
                .with(this)
                .statusBarColor(com.jalrifen.jcroom.R.color.text_color_new_blue)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    protected void setListener() {
        // The guard keeps a click from indexing past ImageList3 if the marquee shows more items
        // than the list holds.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (ImageList3.size() > position) {
                    HomeShopBean.ResultBean resultBean = ImageList3.get(position);
                    DistinguishIntent(resultBean);
                }

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(ShopFragment.class.getSimpleName() + "-onStart");
        // Flipping runs only while the activity is visible, paired with stopFlipping in onStop.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Receives search keyword updates posted under this tag; an empty keyword is ignored and the
     * current hint stays.
     */
    @Subscriber(tag = "ChangeShopStr")
    private void ChangeShopStr(String searchName) {

        if (!TextUtils.isEmpty(searchName)) {
            SpannableString spannableString = new SpannableString(searchName);
            tv_search.setHint(spannableString);
        }
    }

    /**
     * Click handler bound by annotation to five views; iv3 is not bound here, so the marquee icon
     * does not react.
     */
    @Event({R.id.tv_search, R.id.rl_right, R.id.iv1, R.id.iv2, R.id.ll_left})
    private void Myonlick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_search:
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_21");
                startActivity(new Intent(this, ShopSearchActivity.class));
                break;
            case R.id.rl_right:
                // A user id of 0 means no login, so the order list is replaced by the login screen
                // and the return skips the analytics event.
                if (Util.getUserId() == 0) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG,CommonCode.LOGIN_Nodeal));
                    return;
                }
                MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_20");
                startActivity(new Intent(this, ShopOrderListActivity.class));
                break;

            case R.id.iv1://点击图片跳转
                // Before the home response arrives Image41 is null, so a tap does nothing.
                if (Image41 != null) {
                    DistinguishIntent(Image41);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_22");
                }
                break;
            case R.id.iv2://点击图片跳转
                if (Image42 != null) {
                    DistinguishIntent(Image42);
                    MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_23");
                }
                break;

        }

    }

    private void initRecycleview() {
        // The four-column grid holds the position-2 icons and the six-column grid holds the
        // position-5 icons.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 6);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        recycleview1.setLayoutManager(gridLayoutManager);
        recycleview2.setLayoutManager(gridLayoutManager2);

        recycleview4.setLayoutManager(linearLayoutManager4);


        // Nested scrolling is turned off on all three lists so they scroll with the enclosing page
        // rather than on their own.
        recycleview1.setNestedScrollingEnabled(false);
        recycleview2.setNestedScrollingEnabled(false);
        recycleview4.setNestedScrollingEnabled(false);

        adapter1 = new HomeShopAdapter1(this);
        adapter2 = new HomeShopAdapter2(this);
        adapter4 = new HomeShopAdapter4(this);

        recycleview1.setAdapter(adapter1);
        recycleview2.setAdapter(adapter2);

        // Spacing is 8dp converted to pixels for the screen density before it is handed to the
        // decoration.
        recycleview4.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 8)));
        recycleview4.setAdapter(adapter4);


        // Both icon grids share one listener, so a tap in either grid is counted under the same
        // analytics event before routing.
        adapter1.setOnclick(adapterListener);
        adapter2.setOnclick(adapterListener);
        adapter4.setOnclick(adapterListener4);

    }

    /**
     * Sorts home entries into the field lists by position, 1 to 5; any other position is dropped.
     * The lists are appended to, not cleared, so each call adds to what earlier calls stored.
     * Example: three entries with position 4, in order A, B, C, leave Image41 = A and Image42 = C.
     */
    private void DistinguishBean(HomeShopBean bean) {


        List<HomeShopBean.ResultBean> mList = new ArrayList<>();
        // Iterates over a copy of the result list rather than the bean's own list.
        mList.addAll(bean.getResult());

        for (HomeShopBean.ResultBean result : mList) {
            int i = result.getPosition();
            if (i == 1) {//轮播图
                ImageList1.add(result);
            } else if (i == 2) {//四个图标
                ImageList2.add(result);
            } else if (i == 3) {//滚动文字
                list3.add(result.getTitle());
                // Overwritten for each position-3 entry, so only the last one's image is kept.
                AddImg = result.getImgurl();
                ImageList3.add(result);

            } else if (i == 4) {//两个广告图
                if (Image41 == null) {
                    Image41 = result;
                } else {
                    Image42 = result;
                }
            } else if (i == 5) {//6个图标数组
                ImageList5.add(result);
            }

        }
    }

    /**
     * Routes a layout entry by its type: 0 shows an update toast, 1 opens its value as a web page
     * titled by its title, 2 opens product details, and 3 to 5 open the product list with the
     * value and type passed through. Any other type does nothing.
     */
    private void DistinguishIntent(HomeShopBean.ResultBean result) {
        //type 0提示更新版本 1打开网页 2打开商品详情 3、4、5进入商品列表
        int type = result.getType();
        String value = result.getValue();

        if (type == 0) {
            ToastUtils.showShort("请更新到最新版本后再使用此功能");
        } else if (type == 1) {
            Intent intent = new Intent(this, BaseWebActivity.class);
            intent.putExtra("bean", new WebBean(result.getTitle(), result.getValue()));
            startActivity(intent);

        } else if (type == 2) {
            // Stays -1 when the value is empty, and -1 is then sent as the product SKU id.
            int id = -1;
            if (!TextUtils.isEmpty(value)) {
                //截取 | 后面的数字
                if (value.contains("|")) {
                    // Keeps only the text after the first "|"; for example "sku|123" becomes "123"
                    // and then the id 123, and a plain "456" parses directly.
                    value = value.substring(value.indexOf("|") + 1);
                }
                id = Integer.parseInt(value);
            }
            // CategoryID is fixed at -1 because the entry carries only a product id.
            Intent intent = new Intent(this, ShopDetailsActivity.class).putExtra("ProductSkuID", id).putExtra("CategoryID", -1);
            startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent(this, ProductListActivity.class).putExtra("value", result.getValue()).putExtra("type", 3);

            startActivity(intent);
        } else if (type == 4) {
            Intent intent = new Intent(this, ProductListActivity.class).putExtra("value", result.getValue()).putExtra("type", 4);

            startActivity(intent);
        } else if (type == 5) {
            Intent intent = new Intent(this, ProductListActivity.class).putExtra("value", result.getValue()).putExtra("type", 5);

            startActivity(intent);
        }

    }

    /**
     * Renders the entries stored by DistinguishBean; each section becomes visible only when it has
     * data, so empty sections keep their layout visibility.
     */
    private void setData() {

        if (ImageList3.size() > 0) {
            iv3.setVisibility(View.VISIBLE);
            // The image of the last position-3 entry appears beside the scrolling titles.
            Glide.with(this).load(AddImg).into(iv3);
            marqueeView.startWithList(list3);
        }

        if (Image41 != null) {
            Glide.with(this).load(Image41.getImgurl()).into(iv1);
            iv1.setVisibility(View.VISIBLE);
        }
        if (Image42 != null) {
            // iv2 is loaded through Universal Image Loader while iv1 and iv3 use Glide.
            ImageLoader.getInstance().displayImage(Image42.getImgurl(), iv2);
            iv2.setVisibility(View.VISIBLE);
        }
        if (ImageList1.size() > 0) {
            noticeList.clear();

            // Each banner entry becomes a Notice holding its image, its value as click URL and its
            // introduction, in the same order as ImageList1.
            for (HomeShopBean.ResultBean entity : ImageList1) {
                Notice notice = new Notice();
                notice.setImageUrl(entity.getImgurl());
                notice.setClickUrl(entity.getValue());
                notice.setBody(entity.getIntroduction());

                noticeList.add(notice);
            }
            mBanner.setDatas(noticeList);
            rl_banner.setVisibility(View.VISIBLE);
        }
        // The grids are filled even when their lists are empty.
        adapter1.setLists(ImageList2, null);
        adapter2.setLists(ImageList5, null);

    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // The adapter keeps noticeList, which setData later refills before calling setDatas.
        imageAapter = new ImageAdapter(noticeList, this);
        mBanner.setAdapter(imageAapter)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The size check guards the position before it is used on ImageList1,
                        // whose order matches the banner's Notice list.
                        if (ImageList1.size() > position) {
                            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_19");
                            HomeShopBean.ResultBean entity = ImageList1.get(position);
                            DistinguishIntent(entity);
                        }
                    }
                });

    }

    /**
     * 商城首页数据
     */
    private void GetHomeManagement() {
        // Both arrays are built in the same order: Version goes with "1.0", and TimeStamp goes
        // with the current time in seconds.
        String[] p = new String[]{"Version", "TimeStamp"};
        List<String> vToken = new ArrayList<>();
        vToken.add("1.0");
        vToken.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        Observable.getInstance().PostJsonHttp("mallTwo/GetHomeManagement", p, vToken)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // An empty body is skipped silently, leaving every section hidden.
                        if (!TextUtils.isEmpty(s)) {


                            HomeShopBean mQaTypeBean = GsonTools.changeGsonToBean(s, HomeShopBean.class);
                            // A return code of 1 means success; any other code shows the server's
                            // message and stores nothing.
                            if (mQaTypeBean.getReturnCode() == 1) {
                                DistinguishBean(mQaTypeBean);

                                // Must follow DistinguishBean, because setData reads the fields it
                                // fills.
                                setData();

                            } else {
                                ToastUtils.showShort(mQaTypeBean.getMessage());
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading indicator is closed and a retry message is shown;
                        // onComplete closes it on success.
                        Util.dismissLoading();
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });

    }

    /**
     * 商城首页-商品推荐
     */
    private void GetHomeProductRecommendation() {

        // Same Version and TimeStamp parameters as the home request.
        String[] p = new String[]{"Version", "TimeStamp"};
        List<String> vToken = new ArrayList<>();
        vToken.add("1.0");
        vToken.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));

        Observable.getInstance().PostJsonHttp("mallTwo/GetHomeProductRecommendation", p, vToken)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            ShopBean mQaTypeBean = GsonTools.changeGsonToBean(s, ShopBean.class);
                            if (mQaTypeBean.getReturnCode() == 1) {
                                // Only a non-empty result replaces recommendList; an empty result
                                // or a failure code leaves adapter4 as it was.
                                if (mQaTypeBean.getResult() != null && mQaTypeBean.getResult().size() > 0) {
                                    // Groups consecutive products that share a category id.
                                    // Example: ids 7, 7, 9, 7 give the groups [7, 7], [9], [7],
                                    // because a repeated id only joins the current group when it
                                    // directly follows it.
                                    recommendList = new ArrayList<>();
                                    List<ShopBean.ResultBean> newlist = null;
                                    List<ShopBean.ResultBean> resultBeans = mQaTypeBean.getResult();
                                    // -1 is the starting marker, so the first product opens a new
                                    // group.
                                    int lsid = -1;
                                    for (ShopBean.ResultBean resultBean : resultBeans) {
                                        if (lsid != resultBean.getCategoryid()) {
                                            lsid = resultBean.getCategoryid();
                                            if (newlist != null) {
                                                // A change of category closes the running group
                                                // before the next one starts.
                                                recommendList.add(newlist);
                                                newlist = null;
                                            }

                                            if (newlist == null) {
                                                newlist = new ArrayList<>();
                                            }
                                            newlist.add(resultBean);

                                            // The last product closes its group here, because no
                                            // later category change would add it.
                                            if (resultBeans.indexOf(resultBean) == resultBeans.size() - 1) {
                                                recommendList.add(newlist);
                                            }
                                        } else {
                                            newlist.add(resultBean);
                                            if (resultBeans.indexOf(resultBean) == resultBeans.size() - 1) {
                                                recommendList.add(newlist);
                                            }
                                        }
                                    }

                                    // Each inner list is one category block for the vertical list.
                                    adapter4.setLists(recommendList, null);
                                }

                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are not shown to the user here; only the loading indicator is
                        // closed.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });

    }


    /**
     * 广告统计
     */
    public void AddStatistics(String id) {

        String[] p = new String[]{"AdvertisingId", "Type", "IsLogin", "AppId"};
        List<String> vToken = new ArrayList<>();
        vToken.add(id);
        vToken.add("4");
        vToken.add(Util.getUserId() == 0 ? "0" : "1");
        vToken.add("21");
        Observable.getInstance().GetHttp(Constants.HTTP_usdt, "Advertising/AdvertisingClick", p, vToken)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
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

    /**
     * Field initializers run during construction, so this listener exists before initRecycleview
     * passes it to the adapters.
     */
    private MyClickListener<HomeShopBean.ResultBean> adapterListener = new MyClickListener<HomeShopBean.ResultBean>() {
        @Override
        public void onClick(HomeShopBean.ResultBean resultBean, int postion) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_24");
            DistinguishIntent(resultBean);
        }

    };

    /**
     * A recommendation tap opens the product list for that product's category, passing its id as
     * text with type 3, the same target as a type-3 layout entry.
     */
    private MyClickListener<ShopBean.ResultBean> adapterListener4 = new MyClickListener<ShopBean.ResultBean>() {
        @Override
        public void onClick(ShopBean.ResultBean resultBean, int postion) {
            MobclickAgent.onEvent(MyApplication.getInstance(), "dlt_click_25");
            startActivity(new Intent(ShopActivity.this, ProductListActivity.class).putExtra("value", "" + resultBean.getCategoryid()).putExtra("type", 3));

        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so this activity no longer receives EventBus
        // posts once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
