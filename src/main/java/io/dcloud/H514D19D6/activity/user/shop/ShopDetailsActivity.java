/*
 * Shows one mall product and lets the user pick a spec, buy it, share it or contact support.
 * initView reads the category, SKU id, entrance and collector from the intent and starts three
 * requests: spec groups, spec values and product info. Each result is handled on the main thread
 * and is bound to the activity's destroy event. Spec rows are regrouped into mallSearchinfoList
 * and shown in a sliding sheet; the picks, held in parentChecks and childChecks, choose one spec
 * value that sets the shown price, stock and ProductSkuSpec. The buy button either toggles the
 * product in a boss shop (Entrance 1) or, once logged in with every group picked, opens an order
 * screen or runs a real-name, balance and pay-password check that ends in OrderPay.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCRelativeLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.SeePhotoActivity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDetailsHttpManager;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.SlideslipCatAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.RecombinationCatBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.SkuSpecBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.SkuSpecValueBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.SlideslipRecordBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.DetailTagHandler;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.HtmlUtil;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.URLImageParser;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.PullToRefreshLayout;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.LineWrapLayout;
import io.dcloud.charroom.activitys.BuyCommodiyActivity;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @describe 商城详情
 */

@ContentView(R.layout.actiivty_shopdetails)
public class ShopDetailsActivity extends BaseActivity implements ResultListener{
    /**
     * Main product image. setDetails loads it through LoadImg, which may resize it, and tapping it
     * opens SeePhotoActivity with imgList.
     */
    @ViewInject(R.id.iv_details)
    ImageView iv_details;
    /**
     * List of spec groups inside the sliding sheet, driven by the SlideslipCatAdapter built in
     * initSkuSpec.
     */
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.tv_shop_title)
    TextView tv_shop_title;//标题
    @ViewInject(R.id.tv_shop_num)
    TextView tv_shop_num;//销量
    /**
     * Holds the product details as HTML with inline images; a long press copies its plain text.
     */
    @ViewInject(R.id.tv_shop_html)
    TextView tv_shop_html;//详情内容
    /**
     * Thumbnail in the spec sheet. setSkuSpecDetails shows the product image here, or the image of
     * the matched spec value.
     */
    @ViewInject(R.id.iv_head)//头像
    ImageView iv_head;
    @ViewInject(R.id.tv_price)
    TextView tv_price;//价格
    @ViewInject(R.id.tv_sku)
    TextView tv_sku;//sku
    @ViewInject(R.id.tv_spec)
    TextView tv_spec;//规格选择
    /**
     * Chips under the spec row, appended by addSkuSpecText: one per value of the first spec group,
     * then a count chip.
     */
    @ViewInject(R.id.linewraplayout)
    LineWrapLayout linewraplayout;

    @ViewInject(R.id.tv_shop_price)
    TextView tv_shop_price;//价格
    /**
     * Its label, colour and enabled state are set in setDetails and depend on Entrance and the
     * product status.
     */
    @ViewInject(R.id.tv_buy)
    TextView tv_buy;//购买/上号
    /**
     * The row that opens the spec sheet. GetProductSkuSpec shows it once spec groups arrive, and
     * setDetails hides it for Entrance 1.
     */
    @ViewInject(R.id.rl_sku_spec)
    RelativeLayout rl_sku_spec;//选择规格
    /**
     * Dim layer behind the spec sheet; tapping it closes the sheet through showSkuSpecDlog(false).
     */
    @ViewInject(R.id.mask)
    View mask;
    /**
     * The spec sheet panel that showSkuSpecDlog slides in and hides.
     */
    @ViewInject(R.id.item_sku_spec)
    RCRelativeLayout item_sku_spec;


    /**
     * Pull-to-refresh wrapper; its listener reloads nothing and only ends the refresh.
     */
    @ViewInject(R.id.pulltorefreshlayout)
    PullToRefreshLayout refreshlayout;
    @ViewInject(R.id.state_tv)
    TextView state_tv;//状态显示
    /**
     * Shown only when the SetChannelVersion reply carries result "1" (see complete).
     */
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;//版本提醒
    @ViewInject(R.id.tv_sku_hint)
    TextView tv_sku_hint;//请选择
    @ViewInject(R.id.tv_shop_content)
    TextView tv_shop_content;//商品简述
    /**
     * Content under the image; LoadImg computes a top margin for it equal to the scaled image
     * height.
     */
    @ViewInject(R.id.ll_cotent)
    LinearLayout ll_cotent;

    /**
     * Status-bar styling is reset on each resume, so a screen with a different style cannot leave
     * its style here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    /**
     * 销毁activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state tied to this activity, after the superclass has run its
        // own teardown.
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
    }

    /**
     * Image options from Util, used for every thumbnail load into iv_head.
     */
    private DisplayImageOptions displayImageOptions;
    /**
     * Pictures handed to SeePhotoActivity; setDetails clears it and adds the show image, so it
     * holds one entry after each load.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    /**
     * Null until the product-info reply arrives; share, support, buy and the spec sheet check it
     * before they use it.
     */
    private ShopDetailBean.ResultBean shopDetailsBean;
    private SlideslipCatAdapter adapter;
    /**
     * Selection state shared with the adapter; the click handler reads parentChecks and
     * childChecks from it.
     */
    private State catState;
    /**
     * specvalueid of the last matched spec value. It is passed to the order screens and to
     * OrderPay.
     */
    private String ProductSkuSpec = ""; //规格值id
    /**
     * Flat spec rows from GetProductSkuSpec; rows of one group must come one after another, since
     * RecombinationData groups only runs of equal specid.
     */
    private List<SkuSpecBean.ResultBean> lisSkySpec = new ArrayList<>();//规格
    /**
     * Spec combinations from GetProductSkuSpecValue, each with a specvalueid string, price, stock
     * and image; getSkuSpec searches them.
     */
    private List<SkuSpecValueBean.ResultBean> listSkuSpeckValues = new ArrayList<>();//规格值
    /**
     * One entry per spec group. Its size is the number of picks needed before buying, compared
     * against parentChecks plus childChecks.
     */
    private List<RecombinationCatBean> mallSearchinfoList = new ArrayList<>();//重新组装
    /**
     * Group names joined with "/" by RecombinationData, shown after "请选择".
     */
    private String morenSpec = "";
    /**
     * Holds the pay dialog built by showPayForDialog.
     */
    private MyDialogHint myDialogHint;
    private Util util;

    /**
     * Picked values, replaced on every adapter click by the lists from catState; their combined
     * size is compared with the group count.
     */
    List<RecombinationCatBean.ResultBean> parentChecks = new ArrayList<>();
    List<RecombinationCatBean.ResultBean> childChecks = new ArrayList<>();
    /**
     * Read from the intent only when present, so it stays "" otherwise; passed to every order
     * screen and to OrderPay.
     */
    private String CollectUserID = "";//收款人的id
    /**
     * When 1, GetProductSkuInfo uses the order-code endpoint instead of the normal one.
     */
    private int acceptanceCode=-1;//1是码商

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Order matters here. util and the adapter are created before any request, because the replies
     * use them; acceptanceCode is read before GetProductSkuInfo, which branches on it. Missing int
     * extras become -1.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        util = Util.getInstance();
        mHander = new MyHander();
        displayImageOptions = util.getDisplayImageOptions();
        relsDetailsHttpManager = new RelsDetailsHttpManager(this);
        initPullToRefreshLayout();

        // Must come before GetProductSkuSpec, whose reply calls adapter.setLists through
        // setSkuSpecAdapter.
        initSkuSpec();
        CategoryID = getIntent().getIntExtra("CategoryID", -1);
        ProductSkuID = getIntent().getIntExtra("ProductSkuID", -1);
        Entrance = getIntent().getIntExtra("Entrance", -1);//1 老板店铺
        categoryName = getIntent().getStringExtra("CategoryName");//类型名称
        acceptanceCode = getIntent().getIntExtra("acceptanceCode", -1);//1码商
        if (getIntent().getStringExtra("CollectUserID") != null) {
            CollectUserID = getIntent().getStringExtra("CollectUserID");
        }
        LogUtil.e("CollectUserID:" + CollectUserID);
        // The three requests run at once and their replies may arrive in any order. For this
        // reason showSkuSpecDlog only opens when spec groups, spec values and the product have all
        // arrived.
        GetProductSkuSpec(ProductSkuID);
        GetProductSkuSpecValue(ProductSkuID);

        GetProductSkuInfo(CategoryID, ProductSkuID);

        // The reply comes back through complete, because this activity was given to the manager as
        // its ResultListener.
        relsDetailsHttpManager.SetChannelVersion("");


    }

    @Override
    protected void setListener() {
        // Returning false leaves the long click unconsumed. Nothing is copied before the product
        // has loaded.
        tv_shop_html.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (shopDetailsBean != null){
                    String s = HtmlUtil.getTextFromHtml(shopDetailsBean.getDetails());
                    Util.setClipboard(ShopDetailsActivity.this, s);//复制到粘贴板
                    LogUtil.e("详情复制内容:" + s);
                    ToastUtils.showShort("复制成功");
                }
                return false;
            }
        });
    }

    @Override
    public void complete(String action, String result) {
        try {
            if (action.contains("SetChannelVersion")) {
                BasicsBean1 basicsBean = GsonTools.changeGsonToBean(result, BasicsBean1.class);//1有升级
                txt_hint.setVisibility(basicsBean.getResult().equals("1") ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Failed manager calls are ignored; txt_hint stays as it was.
     */
    @Override
    public void error(String action) {

    }

    /**
     * Fills the header from the product. Type 1 shows the sales count; any other type shows the
     * view count, and only type 2 with a non-empty introduction shows tv_shop_content. The detail
     * text is set twice: first as plain HTML, then as a span with an image getter that loads
     * inline pictures.
     */
    private void setDetails(ShopDetailBean.ResultBean bean) {
        int type = bean.getType();
        tv_shop_price.setText(bean.getPrice());
        tv_shop_html.setText(Html.fromHtml(bean.getDetails()));
        tv_shop_title.setText(bean.getTitle());

        tv_shop_content.setVisibility(type == 2 && !TextUtils.isEmpty(bean.getIntroduction()) ? View.VISIBLE : View.GONE);
        tv_shop_content.setText(bean.getIntroduction());//简述

        tv_shop_num.setText(type == 1 ? "累计销量  " + bean.getSalesvolume() : "浏览次数  " + bean.getViews());
        LoadImg(bean.getShowimg());
        tv_shop_html.setMovementMethod(LinkMovementMethod.getInstance());
        // Inline images are limited to the screen width minus 30dp converted by Util.dip2px; for
        // example 1080px at density 3 gives 1080 - 90 = 990px.
        URLImageParser p = new URLImageParser(tv_shop_html, -1, getResources().getDisplayMetrics().widthPixels - Util.dip2px(this, 15 + 15));
        Spanned htmlSpan = Html.fromHtml(bean.getDetails(), p, new DetailTagHandler(this));
        tv_shop_html.setText(htmlSpan);

        // Cleared first, so reloading after UptCollection does not add the image a second time.
        imgList.clear();
        imgList.add(bean.getShowimg());

        bean.getIscollection();
        int Status = bean.getStatus();
        //上架到店铺
        if (Entrance == 1){ //老板店铺进来
            rl_sku_spec.setVisibility(View.GONE);
            tv_buy.setBackgroundResource(R.color.text_color_blue);
            tv_buy.setText(bean.getIsusercollection() == 1 ? "从店铺下架" : "上架到店铺");
        }else {
            // Status 1 means on sale: blue and enabled, labelled "立即上号" for shopid 1 or 5 and
            // "立即购买" otherwise. Any other status disables the button and shows "已售罄".
            tv_buy.setBackgroundResource(Status == 1 ? R.color.text_color_blue : R.color.text_color_choose_gray);
            tv_buy.setEnabled(Status == 1 ? true : false);
            tv_buy.setText(Status == 1 ? bean.getShopid() == 1 || bean.getShopid() == 5 ? "立即上号" : "立即购买" : "已售罄");
        }

    }

    /**
     * After the image loads, it is scaled to the screen width: height = bitmap height × screen
     * width / bitmap width. For example, a 540×300 bitmap on a 1080px screen gives a factor of 2
     * and a height of 600. A cap comes from getDescPercentStrDown: screen height / 1334 truncated
     * to two places, times 590. For 2340px that is 1.75 × 590 = 1032.5. The view is resized only
     * when the scaled height is at most the cap; a taller image keeps the layout's size.
     */
    private void LoadImg(String src){
        ImageLoader.getInstance().displayImage(src, iv_details, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int realWidth = metrics.widthPixels;
                double kzl = (double) realWidth / bitmap.getWidth();//扩展比例的倍数，可以根据新的长、宽、原来的长、宽，算出
                double realheight = bitmap.getHeight() * kzl;
                int hight = (int) realheight;
                double isum = getDescPercentStrDown(metrics.heightPixels, 0.0, 1334, 2, 1);
                double sum = getDescPercentStrDown(0, isum, 590, 2, 2);

                if (realheight <= sum) {
                    //设置控件原来的宽，高属性
                    ViewGroup.LayoutParams params = iv_details.getLayoutParams();
                    params.width = realWidth;
                    params.height = hight;
                    iv_details.setLayoutParams(params);

                    FrameLayout.LayoutParams mlLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) ll_cotent.getLayoutParams();
                    params1.setMargins(0, hight, 0, 0);

                }

            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
    }

    /**
     * The status label is hidden and the pull gesture reloads nothing: onRefresh reports success
     * at once and load-more does nothing.
     */
    private void initPullToRefreshLayout() {
        state_tv.setVisibility(View.GONE);
        refreshlayout.setHover(false);
        refreshlayout.setOnRefreshListener(refreshListener);
    }
    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            refreshlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }
    };

    /**
     * With cheng_chu 1 it returns dividend / multiplicand; otherwise it returns devisor ×
     * multiplicand. The result is truncated toward zero to decimalplaces digits by formatting,
     * then parsed back. For example 7 / 3 with 2 places gives "2.33", so 2.33. Locale.US and no
     * grouping keep a '.' decimal point and no separators, so parseDouble can read the text. A
     * zero multiplicand returns 0 before any division. devisor is only unboxed in the multiply
     * branch.
     */
    public static double getDescPercentStrDown(int dividend, Double devisor, int multiplicand,int decimalplaces,int cheng_chu) {//decimalplaces保留小数
        if (multiplicand == 0) {
            return 0;

        }
        NumberFormat f = NumberFormat.getInstance(Locale.US);
        f.setMaximumFractionDigits(decimalplaces);//取2位小数 去除千分分隔符
        f.setGroupingUsed(false);
        f.setRoundingMode(RoundingMode.DOWN);//不四舍五入 直接舍去
        if (cheng_chu == 1) {//除法
            return Double.parseDouble(f.format(dividend / (double) multiplicand));
        }else { //乘法
            return Double.parseDouble(f.format(devisor * multiplicand));
        }
    }

    /**
     * matches() must cover the whole string. It needs an optional '-' and at least one leading
     * digit; after that any characters may follow.
     */
    public static boolean isInteger(String s) {
        return s.matches("-?[0-9]+.*[0-9]*");
    }


    /**
     * Counts type-1 messages handled by MyHander.
     */
    private int getHttpCount = 0;

    /**
     * The price is the matched spec value's price, or the product price when nothing is matched;
     * both are parsed with parseDouble. If the balance covers it, a missing pay password ("0")
     * opens the set-password prompt (tag 1018); otherwise the pay dialog opens. If not, a recharge
     * prompt asks for the shortfall rounded up to whole units.
     */
    private void judBalance(UserInfoListBean userInfoListBean) {
        // Reset first, so a price from an earlier attempt cannot carry over when the method
        // returns early.
        BondPrice = 0;
        double ll = userInfoListBean.getAvailableBal();
        if (shopDetailsBean == null) return;

        if (valueBean != null) {
            BondPrice = Double.parseDouble(valueBean.getSpecvalueprice());
        } else BondPrice = Double.parseDouble(shopDetailsBean.getPrice());

        boolean balance = ll - BondPrice >= 0;
        LogUtil.e("可用余额:" + (ll - BondPrice));

        if (balance) {
            LogUtil.e("balance - BondPrice:" + (ll - BondPrice));
            //判断是否设置支付密码
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                showPayForDialog(BondPrice + "");
            }
        } else {
            // Shortfall rounded up, for example a balance of 10.2 against a price of 15 gives
            // ceil(4.8) = 5.
            int rechargeNum = (int) Math.ceil(BondPrice - ll);
            if (rechargeNum == 0) {
                rechargeNum = 1;
            }
            // Confirming comes back to listener, which opens RechargeActivity for tag -1.
            new MyDialogHint().create(3, rechargeNum, -1, "-1", "知道了", "去充值").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
        }
    }

    /**
     * Kept in a field because showPayForDialog builds its message from it.
     */
    double BondPrice;

    /**
     * 支付弹出框
     */
    private void showPayForDialog(String payPrice) {
        // Reads userInfoListBean, which GetUserInfoList sets before judBalance calls here.
        // Confirming returns tag 1005 to listener with the entered password as data, which goes to
        // OrderPay.
        myDialogHint = new MyDialogHint().create(2, payPrice, 1005, "您购买此商品需要支付" + BondPrice + "元", "确定", View.GONE, false, userInfoListBean.getNoDigitalPass()).setMyDialogHintOnclickListener(listener);
        myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }


    /**
     * 截位
     */
    private String RetainPrice(Double price) {
        // Always two decimals and at least one integer digit: 3.5 gives "3.50" and 0.126 gives
        // "0.13".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(price);
    }


    /**
     * Both ids default to -1 when the intent lacks them, and are sent unchanged to every request.
     */
    private int CategoryID;
    private int ProductSkuID;
    private int Entrance;//1 老板店铺进来

    /**
     * xUtils binds these view ids to this handler. Both buy buttons lead to the same order paths;
     * the sheet button reports which group is still unpicked instead of reopening the sheet.
     */
    @Event({R.id.rl_back, R.id.rl_share, R.id.tv_buy, R.id.iv_details, R.id.rl_sku_spec, R.id.mask, R.id.rl_kefu, R.id.tv_dlog_buy})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_share:
                if (shopDetailsBean != null)
                    GenerateProductShareUrl(CategoryID, ProductSkuID, shopDetailsBean.getTitle(), 0);
                break;
            case R.id.rl_kefu:
                if (shopDetailsBean != null) {
                    // The QQ field is either a plain number or five '|'-separated parts: number,
                    // platform, platform id, robot flag and group id. When the first part is
                    // empty, support chat opens with -1 for each empty numeric part, and with the
                    // robot on unless the flag is "0". For example "|2|10|1|" gives platform 2,
                    // platform id 10, robot on, group -1. At least five parts are needed in that
                    // case.
                    String qq = shopDetailsBean.getQQ();
                    if (qq.indexOf("|") != -1) {
                        // The limit -1 keeps trailing empty parts, so "|2|10|1|" still gives five
                        // entries.
                        String[] qqs = qq.split("\\|", -1);
                        if (!TextUtils.isEmpty(qqs[0])) {
                            Util.toQQ(ShopDetailsActivity.this, qqs[0]);
                        } else {
                            int platform = TextUtils.isEmpty(qqs[1]) ? -1 : Integer.parseInt(qqs[1]);
                            int platformId = TextUtils.isEmpty(qqs[2]) ? -1 : Integer.parseInt(qqs[2]);
                            boolean setRobot = qqs[3].equals("0") ? false : true;
                            int GroupId = TextUtils.isEmpty(qqs[4]) ? -1 : Integer.parseInt(qqs[4]);
                            Util.toKeFu(ShopDetailsActivity.this, "当前版本：" + Util.getVersionName(ShopDetailsActivity.this) + "安卓原生代练通‘ 来源页：商城 " + shopDetailsBean.getTitle(), platform, platformId, GroupId, setRobot);
                        }

                    } else {
                        Util.toQQ(ShopDetailsActivity.this, qq);
                    }

                } else {
                    Util.toQQ(ShopDetailsActivity.this, "100000000");
                }
                break;
            case R.id.iv_details://查看图片
                if (imgList.size() > 0) {
                    startActivity(new Intent(this, SeePhotoActivity.class).putExtra("list", imgList).putExtra("index", 0));
                }

                break;
            case R.id.rl_sku_spec:
                showSkuSpecDlog(true);
                break;
            case R.id.mask:
                showSkuSpecDlog(false);
                break;
            case R.id.tv_buy:
                if (shopDetailsBean == null) return;
                // Boss-shop mode needs login, then flips the collection state and skips the spec
                // checks.
                if (Entrance == 1){
                    if (!IsLogin()) return;
                    //上下架
                    UptCollection(shopDetailsBean.getIsusercollection() == 1 ? 0 : 1,
                            ProductSkuID + "");
                    return;
                }
                //立即购买 规格判断
                if (parentChecks.size() + childChecks.size() != mallSearchinfoList.size()) {
                    // 请选择
                    showSkuSpecDlog(true);
                    return;
                }
                if (!IsLogin()) return;
                LogUtil.e("商城:" + GsonTools.createGsonString(shopDetailsBean));
                // Type1 1 goes to the order page. Otherwise the "影视会员专区" category opens
                // BuyCommodiyActivity, and everything else starts the real-name check in
                // getUserInfoLists.
                if (shopDetailsBean.getType1() == 1) {//下单页
                    startActivity(new Intent(this, SubShopOrderAC.class)
                            .putExtra("CategoryID", CategoryID)
                            .putExtra("ProductSkuID", ProductSkuID)
                            .putExtra("valueBean", valueBean)
                            .putExtra("ProductSkuSpec", ProductSkuSpec)
                            .putExtra("CollectUserID", CollectUserID));

                } else {//影视会员专区
                    if (categoryName != null && categoryName.equals("影视会员专区")) {
                        startActivity(new Intent(this, BuyCommodiyActivity.class)
                                .putExtra("CategoryID", CategoryID)
                                .putExtra("ProductSkuID", ProductSkuID)
                                .putExtra("valueBean", valueBean)
                                .putExtra("ProductSkuSpec", ProductSkuSpec)
                                .putExtra("CollectUserID", CollectUserID));
                    } else
                        getUserInfoLists();
                }


                break;
            case R.id.tv_dlog_buy://dlog内购买
                // When picks are missing, groups are walked in order and the first one with no
                // pick in its own list is named in a toast. Groups with parentid 0 are checked
                // against parentChecks, the others against childChecks. If every group finds a
                // pick, nothing happens.
                if (parentChecks.size() + childChecks.size() != mallSearchinfoList.size()) {
                    for (RecombinationCatBean bean : mallSearchinfoList) {
                        int parentid = bean.getParentid();//父
                        if (parentid == 0) {
                            if (parentChecks.size() > 0) {//判断是否有未勾选的
                                boolean choose = true;
                                for (RecombinationCatBean.ResultBean resultBean : parentChecks) {
                                    boolean contains = bean.getList().contains(resultBean);
                                    if (contains) {
                                        choose = false;
                                    }
                                }
                                if (choose) {
                                    ToastUtils.showShort("请选择" + bean.getSpecname());
                                    return;
                                }
                            } else {
                                ToastUtils.showShort("请选择" + bean.getSpecname());
                                return;
                            }
                        } else {
                            if (childChecks.size() > 0) {
                                boolean choose = true;
                                for (RecombinationCatBean.ResultBean resultBean : childChecks) {
                                    boolean contains = bean.getList().contains(resultBean);
                                    if (contains) {
                                        choose = false;
                                    }
                                }
                                if (choose) {
                                    ToastUtils.showShort("请选择" + bean.getSpecname());
                                    return;
                                }
                            } else {
                                ToastUtils.showShort("请选择" + bean.getSpecname());
                                return;
                            }

                        }
                    }

                } else {
                    // A full selection follows the same routes as tv_buy, without the boss-shop
                    // branch.
                    if (!IsLogin()) return;
                    if (shopDetailsBean.getType1() == 1) {//下单页
                        startActivity(new Intent(this, SubShopOrderAC.class)
                                .putExtra("CategoryID", CategoryID)
                                .putExtra("ProductSkuID", ProductSkuID)
                                .putExtra("valueBean", valueBean)
                                .putExtra("ProductSkuSpec", ProductSkuSpec)
                                .putExtra("CollectUserID", CollectUserID));

                    } else {//影视会员专区
                        if (categoryName != null && categoryName.equals("影视会员专区")) {
                            startActivity(new Intent(this, BuyCommodiyActivity.class)
                                    .putExtra("CategoryID", CategoryID)
                                    .putExtra("ProductSkuID", ProductSkuID)
                                    .putExtra("valueBean", valueBean)
                                    .putExtra("ProductSkuSpec", ProductSkuSpec)
                                    .putExtra("CollectUserID", CollectUserID));

                        } else
                            getUserInfoLists();
                    }

                }
                break;
        }
    }

    //是否登录
    private boolean IsLogin() {
        // A user id of 0 counts as logged out: the login screen opens and the caller stops.
        if (Util.getUserId() == 0) {
            Util.ToLoginAndRetrun(this, 1);
            return false;
        }
        return true;
    }


    /**
     * Compared with the literal "影视会员专区" to choose BuyCommodiyActivity; it may be null when the
     * intent lacks it.
     */
    private String categoryName = "";

    /**
     * Set only by GetUserInfoList and read by showPayForDialog.
     */
    private UserInfoListBean userInfoListBean;
    /**
     * The matched spec combination, or null. Null means judBalance uses the product price, and the
     * order screens receive a null extra.
     */
    private SkuSpecValueBean.ResultBean valueBean;

    /**
     * Reached after the real-name check passes. Type 3 opens gold exchange, type 4 opens account
     * trading, and any other type fetches the balance for direct payment.
     */
    private void pay() {
        if (shopDetailsBean.getType() == 3) {//金币兑换
            toGoldExchange();
        } else if (shopDetailsBean.getType() == 4) {//所有账号
            toAccountTransaction();
        } else
            GetUserInfoList();//显示保证金

    }

    /**
     * Uses the product id from the loaded bean instead of the intent's ProductSkuID.
     */
    private void toGoldExchange() {
        startActivity(new Intent(this, GoldcoinTransactionAc.class)
                .putExtra("CategoryID", CategoryID)
                .putExtra("ProductSkuID", shopDetailsBean.getId())
                .putExtra("ProductSkuSpec", ProductSkuSpec)
                .putExtra("CollectUserID", CollectUserID));

    }

    /**
     * Like toGoldExchange, with the product id taken from the loaded bean.
     */
    private void toAccountTransaction() {
        startActivity(new Intent(this, AccountTcransactionAc.class)
                .putExtra("CategoryID", CategoryID)
                .putExtra("ProductSkuID", shopDetailsBean.getId())
                .putExtra("ProductSkuSpec", ProductSkuSpec)
                .putExtra("CollectUserID", CollectUserID));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Each adapter click refreshes the list, reads the current picks from catState, and then
     * either matches a spec value (state 2, when the pick count equals the group count) or goes
     * back to the product's base price and stock (state 1).
     */
    private void initSkuSpec() {
        catState = new State<RecombinationCatBean.ResultBean>();
        adapter = new SlideslipCatAdapter(this, 2);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleview.setAdapter(adapter);
        adapter.setMyOnClick(new MyClickListener<SlideslipRecordBean>() {
            @Override
            public void onClick(SlideslipRecordBean obj, int position) {
                adapter.notifyDataSetChanged();
                parentChecks = catState.getParentChecks();//大种类
                childChecks = catState.getChildChecks();//小种类  childChecks.list集合中的id
                if (parentChecks.size() + childChecks.size() == mallSearchinfoList.size()) {
                    setSkuSpecDetails(2);
                } else {
                    setSkuSpecDetails(1);
                }
            }
        });
    }

    /**
     * Regroups the raw rows, then shows a chip for each value of the first group and a count chip.
     * For example a first group "颜色" with three values gives three chips and "共3种颜色可选". With no
     * groups, nothing changes.
     */
    private void setSkuSpecAdapter() {
        RecombinationData(lisSkySpec);
        if (mallSearchinfoList.size() > 0) {
            List<RecombinationCatBean.ResultBean> list = mallSearchinfoList.get(0).getList();
            for (RecombinationCatBean.ResultBean resultBean : list) {
                addSkuSpecText(resultBean.getSpecvalue());
            }
            addSkuSpecText("共" + list.size() + "种" + mallSearchinfoList.get(0).getSpecname() + "可选");
            tv_sku_hint.setText("请选择 " + morenSpec);
            adapter.setLists(mallSearchinfoList, catState);
        }

    }

    //查找与已选规格全部匹配的规格值
    private SkuSpecValueBean.ResultBean getSkuSpec() {
        // A check counts when the text of its id occurs inside specvalueid as a whole number, not
        // within a longer run of digits. The first value whose count equals the number of groups
        // is returned, so the order of listSkuSpeckValues decides ties. Returns null when the list
        // is empty or nothing matches.
        if (listSkuSpeckValues.size() > 0) {
            // Example: picks 12 and 31 with two groups match a value whose specvalueid is "12,31"
            // (count 2), but not "12,310", where only 12 is found.
            for (SkuSpecValueBean.ResultBean resultBean : listSkuSpeckValues) {
                String specvalueid = resultBean.getSpecvalueid();
                int count = 0;
                if (parentChecks.size() > 0) {
                    for (RecombinationCatBean.ResultBean parentCheck : parentChecks) {
                        if (containsId(specvalueid, "" + parentCheck.getId())) {
                            count++;
                        }
                    }
                }
                if (childChecks.size() > 0) {
                    for (RecombinationCatBean.ResultBean childCheck : childChecks) {
                        if (containsId(specvalueid, "" + childCheck.getId())) {
                            count++;
                        }
                    }
                }
                if (count == mallSearchinfoList.size()) {
                    return resultBean;
                }
            }
        }
        return null;
    }

    /**
     * The lookarounds forbid a digit on either side. In "12,31" the id "1" finds no match, because
     * each 1 there touches another digit, while "12" matches. Pattern.quote makes the id a
     * literal.
     */
    private static boolean containsId(String ids, String id) {
        return Pattern.compile("(?<!\\d)" + Pattern.quote(id) + "(?!\\d)").matcher(ids).find();
    }

    private void addSkuSpecText(String s) {
        // The root of item_search must be a TextView for the cast below.
        View view1 = View.inflate(this, R.layout.item_search, null);
        TextView txt = (TextView) view1;
        txt.setText(s);
        linewraplayout.addView(view1);
    }

    /**
     * Hiding always runs. Showing happens only when spec groups, spec values and the product have
     * all arrived; until then the tap does nothing.
     */
    private void showSkuSpecDlog(boolean is) {
        if (!is) {
            item_sku_spec.setAnimation(AnimationUtil.disappearAnimationSet());
            item_sku_spec.setVisibility(View.GONE);
            mask.setVisibility(View.GONE);
            mask.setAnimation(AnimationUtil.disappearAniation());
        } else if (lisSkySpec != null && listSkuSpeckValues != null && shopDetailsBean != null && lisSkySpec.size() > 0 && listSkuSpeckValues.size() > 0) {
            mask.setVisibility(View.VISIBLE);
            mask.setAnimation(AnimationUtil.appearAniation(600));
            TranslateAnimation rotateAnimation1 = AnimationUtil.moveToViewLocation();
            item_sku_spec.startAnimation(rotateAnimation1);
            item_sku_spec.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins parent picks, then child picks, with "/", for example "红色/XL"; returns "" with no
     * picks.
     */
    private String getCheckBean() {
        String spe = "";
        if (parentChecks.size() > 0) {
            for (RecombinationCatBean.ResultBean bean : parentChecks) {
                if (TextUtils.isEmpty(spe)) spe = bean.getSpecvalue();
                else spe += "/" + bean.getSpecvalue();
            }
        }
        if (childChecks.size() > 0) {
            for (RecombinationCatBean.ResultBean bean : childChecks) {
                if (TextUtils.isEmpty(spe)) spe = bean.getSpecvalue();
                else spe += "/" + bean.getSpecvalue();
            }
        }
        return spe;
    }

    /**
     * State 1 clears the match and shows the product image, the base price with "起", product stock
     * and the "请选择" hint; it needs the product to be loaded. State 2 looks up the combination for
     * the current picks. If none matches, the panel and ProductSkuSpec keep their previous values.
     */
    private void setSkuSpecDetails(int state) {
        if (state == 1 && shopDetailsBean != null) {//初始化
            valueBean = null;
            ImageLoader.getInstance().displayImage(shopDetailsBean.getShowimg(), iv_head, displayImageOptions);
            tv_price.setText(Html.fromHtml("&yen").toString() + " " + shopDetailsBean.getPrice() + "起");
            tv_sku.setText("库存" + shopDetailsBean.getStockquantity() + "件");
            tv_spec.setText("请选择 " + morenSpec);
        } else if (state == 2 && listSkuSpeckValues.size() > 0) {
            valueBean = getSkuSpec();
            if (valueBean != null) {
                ImageLoader.getInstance().displayImage(valueBean.getImg(), iv_head, displayImageOptions);
                tv_price.setText(Html.fromHtml("&yen").toString() + " " + valueBean.getSpecvalueprice());
                tv_sku.setText("库存" + valueBean.getStockquantity() + "件");

                tv_spec.setText("已选择 " + getCheckBean());
                ProductSkuSpec = valueBean.getSpecvalueid();
            }
        }
    }

    /**
     * A new group starts whenever specid differs from the previous row. A specid that comes back
     * later therefore makes a second group: specids 1,1,2,1 give groups of 2, 1 and 1 values. The
     * list is built in a local and assigned at the end, so the field always holds a finished
     * grouping.
     */
    private void RecombinationData(List<SkuSpecBean.ResultBean> lisSkySpec) {
        //重新组装 分组
        List<RecombinationCatBean> mallSearchinfoList = new ArrayList<>();
        morenSpec = "";
        // Starting at -1 makes the first row open a group, unless its specid is itself -1.
        int specid = -1;//标记重复来数
        for (int i = 0; i < lisSkySpec.size(); i++) {
            SkuSpecBean.ResultBean bean = lisSkySpec.get(i);
            if (specid != bean.getSpecid()) {
                specid = bean.getSpecid();
                RecombinationCatBean catBean = new RecombinationCatBean();
                catBean.setSpecid(bean.getSpecid());//父id
                catBean.setSpecname(bean.getSpecname());
                catBean.setParentid(bean.getParentid());
                List<RecombinationCatBean.ResultBean> list = new ArrayList<>();
                setResultBean(bean, list);
                catBean.setList(list);
                mallSearchinfoList.add(catBean);

                if (TextUtils.isEmpty(morenSpec)) morenSpec = bean.getSpecname();
                else morenSpec += "/" + bean.getSpecname();
            } else if (specid == bean.getSpecid() && mallSearchinfoList.size() > 0) {
                setResultBean(bean, mallSearchinfoList.get(mallSearchinfoList.size() - 1).getList());
            }
        }
        this.mallSearchinfoList = mallSearchinfoList;
    }

    private void setResultBean(SkuSpecBean.ResultBean bean, List<RecombinationCatBean.ResultBean> list) {
        // Copies one row's value, id, specid and parentid into a new entry appended to the group's
        // list.
        RecombinationCatBean.ResultBean childBean = new RecombinationCatBean.ResultBean();
        childBean.setSpecvalue(bean.getSpecvalue());//子
        childBean.setId(bean.getId());
        childBean.setSpecid(bean.getSpecid());
        childBean.setParentid(bean.getParentid());
        list.add(childBean);
    }

    /**
     * Sends SetChannelVersion; its reply reaches complete.
     */
    private RelsDetailsHttpManager relsDetailsHttpManager;

    /**
     * 代码商品详情
     */
    public void GetProductSkuInfo(int categoryId, int productSkuId) {
        // Order-code users fetch the product from another endpoint with the same handling. On
        // success the bean is stored, the header is filled and the spec panel is reset to state 1.
        // A null item or an error is ignored, so the screen stays empty. UptCollection also calls
        // this method to refresh the button label.
        if (acceptanceCode ==1){//码商
            GetOrderCodeProductSkuInfo(categoryId, productSkuId);
            return;
        }

        Observable.getInstance().GetProductSkuInfo(categoryId, productSkuId)
                .compose(this.<ShopDetailBean.ResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetailBean.ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShopDetailBean.ResultBean shopDetailBean) {
                        if (shopDetailBean != null) {
                            shopDetailsBean = shopDetailBean;
                            setDetails(shopDetailsBean);
                            setSkuSpecDetails(1);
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
     * 获取用户信息
     */
    public void getUserInfoLists() {
        // Real-name gate before payment. onSuccess only stores the text; onFinished parses it
        // unless onError ran. Session codes in Result send the user to login. HaveRealName "0"
        // offers verification (tag 1017), "1" goes on to pay(), and any other value shows a
        // pending notice. Here havePayPass holds the real-name flag.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after either outcome, so this flag keeps a failed call from
                // being parsed.
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Util.dismissLoading();
                        if (!jsonObject.isNull("Result")) {
                            int ReturnCode = jsonObject.getInt("Result");
                            if (ReturnCode == CommonCode.LOGIN_OUT || ReturnCode == CommonCode.LOGIN_Be_verdue || ReturnCode == CommonCode.LOGIN_DATA_Fail) {
                                Util.ToLoginAndRetrun(ShopDetailsActivity.this, ReturnCode);
                                return;
                            }
                        }
                        UserInfoListBean userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                        // The raw reply is saved as sent, before any field is checked.
                        SPHelper.saveUserInfoList(ShopDetailsActivity.this, result);//保存到本地
                        String havePayPass = userInfoListBean.getHaveRealName();
                        if (havePayPass.equals("0")) {//未实名
                            new MyDialogHint().create(1, -1, 1017, "您还没有实名认证哦，请实名认证后再进行购买！", "取消", "实名认证").
                                    setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                        } else if (havePayPass.equals("1")) {//已经实名
                            pay();//判断余额
                        } else {//审核中
                            new MyDialogHint().create(1, -1, 1019, "实名认证审核中，实名认证成功后再进行购买，请您耐心等待", "取消", "知道了").
                                    show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * 代码商品详情
     */
    public void GetOrderCodeProductSkuInfo(int categoryId, int productSkuId) {
        // Same handling as GetProductSkuInfo, for order-code products.
        Observable.getInstance().GetOrderCodeProductSkuInfo(categoryId, productSkuId)
                .compose(this.<ShopDetailBean.ResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetailBean.ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShopDetailBean.ResultBean shopDetailBean) {
                        if (shopDetailBean != null) {
                            shopDetailsBean = shopDetailBean;
                            setDetails(shopDetailsBean);
                            setSkuSpecDetails(1);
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
     * Filled from the share reply: Message is the link copied by option 4, and Result is the text
     * shown in the paste dialogs.
     */
    private String shareUrl = "";
    private String shareContent = "";

    /**
     * 分享详细
     */
    public void GenerateProductShareUrl(int categoryId, int productSkuId, String ProductName, int Type) {

        // A reply whose Message is not null stores both fields and opens the share sheet. A
        // missing Result throws after shareUrl is already set, and the sheet stays closed.
        Observable.getInstance().GenerateProductShareUrl(categoryId, productSkuId, ProductName, Type)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (!jsonObject.isNull("Message")) {
                                shareUrl = jsonObject.getString("Message");
                                shareContent = jsonObject.getString("Result");
                                ShareDialog.create(5)
                                        .setmChooseListener(chooseClickListener)
                                        .show(getSupportFragmentManager(), ShareDialog.class.getName());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtil.e("result:" + result);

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
     * Option 4 copies the link; types other than 1, 2 and 4 are ignored.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int type) {
            switch (type) {
                case 1://微信
                case 2://qq
                    // The type is passed on as the dialog tag. listener treats tag 1 as WeChat and
                    // every other tag outside 1005, 1018 and -1 as QQ, so share types must not
                    // take those values.
                    new MyDialogHint().create(5, -1, type, shareContent, "-1", type == 1 ? "去微信粘贴" : "去QQ粘贴")
                            .setmData(shareContent)
                            .setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                    break;
                case 4:
                    Util.setClipboard(ShopDetailsActivity.this, shareUrl);//复制到粘贴板
                    ToastUtils.showShort("复制到粘贴板成功");
                    break;
            }
        }
    };

    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int tag, String data) {
            // Tags 1005, 1018 and -1 are handled directly. Any other tag comes from a share paste
            // dialog: data is copied first, then WeChat (tag 1) or QQ opens.
            if (tag == 1005) {//支付密码回调

                // data is the password typed into the pay dialog; the product id and
                // ProductSkuSpec come from current state.
                OrderPay(shopDetailsBean.getId(),
                        ProductSkuSpec, data, CollectUserID);
            } else if (tag == 1018) {
                startActivity(new Intent(ShopDetailsActivity.this, SetPayPsActivity.class));
            } else if (tag == -1) {
                startActivityForResult(new Intent(ShopDetailsActivity.this, RechargeActivity.class), 259);
            } else {
                Util.setClipboard(ShopDetailsActivity.this, data);//复制到粘贴板
                if (tag == 1){
                    // WeChat is checked before its launcher activity is opened by package and
                    // class name; QQ is started without a check.
                    if (util.isWeixinAvilible(ShopDetailsActivity.this)){
                        util.openExternalApp(ShopDetailsActivity.this,"com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                    }else ToastUtils.showShort("请安装WX客户端");

                }else util.startQQ("com.tencent.mobileqq",ShopDetailsActivity.this);
            }
        }

        @Override
        public void dialogCancel(int tag, String data) {

        }
    };

    /**
     * Handles only the real-name prompt (tag 1017). Util.getHaveRealName "0" maps to Status "12",
     * "1" to "11" and anything else to "10", passed to AuthenticationActivity with channel 2.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int tag, String data) {
            if (tag == 1017) {
                String status = "";
                if (Util.getHaveRealName().equals("0")) status = "12";
                else if (Util.getHaveRealName().equals("1")) status = "11";
                else status = "10";

                startActivity(new Intent(ShopDetailsActivity.this, AuthenticationActivity.class)
                        .putExtra("Status", status)
                        .putExtra("channel", 2));
            }

        }

        @Override
        public void dialogCancel(int tag, String data) {

        }
    };


    /**
     * Balance lookup before payment. A loading dialog covers the call and closes in onNext or
     * onError. A null Result means the reply is the user record: it is stored, saved and checked
     * by judBalance. Any other Result clears saved data and opens login, with a toast only for the
     * two session codes.
     */
    public void GetUserInfoList() {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().GetUserInfoList()
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.isNull("Result")) {
                                userInfoListBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                                //判断余额
                                SPHelper.saveUserInfoList(ShopDetailsActivity.this, result);//保存到本地
                                judBalance(userInfoListBean);
                            } else {
                                //用户失效
                                if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT) {
                                    ToastUtils.showShort(getString(R.string.hint_login102));
                                } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    ToastUtils.showShort(getString(R.string.hint_login103));
                                }
                                SPHelper.clearSp(MyApplication.getInstance());
                                startActivity(new Intent(ShopDetailsActivity.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtil.e("result:" + result);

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
     * 购买
     */
    public void OrderPay(int productSkuId, String paySkuSpecValue, String PaymentPwd, String CollectUserID) {
        // Sends version "1.0". Success needs ReturnCode 1 and a first Result element whose result
        // is 1; then a toast shows, the order list opens and this screen finishes. A result other
        // than 1 shows its err text, and another ReturnCode shows Message. An empty Result array
        // shows nothing.
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().OrderPay(productSkuId, paySkuSpecValue, PaymentPwd, CollectUserID, "1.0")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                if (jsonObject.getJSONArray("Result") != null && jsonObject.getJSONArray("Result").length() > 0) {//购买成功
                                    JSONObject jsonObject1 = (JSONObject) jsonObject.getJSONArray("Result").get(0);
                                    if (jsonObject1.getInt("result") == 1) {//判断是否成功
                                        ToastUtils.showShort("购买成功");
                                        startActivity(new Intent(ShopDetailsActivity.this,ShopOrderListActivity.class));
                                        finish();
                                    } else {
                                        LogUtil.d("购买:" + jsonObject.toString());
                                        ToastUtils.showShort(jsonObject1.getString("err"));
                                    }
                                }
                            } else ToastUtils.showShort(jsonObject.getString("Message"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after parsing, including after a caught JSON error, so the loading
                        // dialog closes either way.
                        Util.dismissLoading();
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
     * 查询代码商品规格
     */
    public void GetProductSkuSpec(int productSkuId) {//弹框 规格
        // With ReturnCode 1 and at least one row, the rows are stored, the spec row is shown and
        // the chips and adapter are built. Any other reply leaves the spec row as it was.
        Observable.getInstance().GetProductSkuSpec(productSkuId)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        SkuSpecBean skuSpecBean = GsonTools.changeGsonToBean(s, SkuSpecBean.class);
                        if (skuSpecBean.getReturnCode() == 1) {
                            if (skuSpecBean.getResult() != null && skuSpecBean.getResult().size() > 0) {
                                lisSkySpec = skuSpecBean.getResult();
                                rl_sku_spec.setVisibility(View.VISIBLE);
                                setSkuSpecAdapter();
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
     * 查询代码商品规格值
     */
    public void GetProductSkuSpecValue(int productSkuId) {
        // Stores the combinations only; nothing is redrawn. The sheet cannot open until this list
        // is non-empty, so picks are never made before it arrives.
        Observable.getInstance().GetProductSkuSpecValue(productSkuId)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        SkuSpecValueBean skuSpeckValueBean = GsonTools.changeGsonToBean(s, SkuSpecValueBean.class);
                        if (skuSpeckValueBean.getReturnCode() == 1) {
                            if (skuSpeckValueBean.getResult() != null && skuSpeckValueBean.getResult().size() > 0) {
                                listSkuSpeckValues = skuSpeckValueBean.getResult();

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
     * 上下架
     */
    private void UptCollection(int Type, String ProductSkuID) {
        // keys and vas are parallel: each value must sit at its key's index. Type 1 adds the
        // product to the shop and 0 removes it. On ReturnCode 1 the product is reloaded, which
        // flips the button label. The parameter hides the field, hence
        // ShopDetailsActivity.this.ProductSkuID for the reload.
        Util.showDialog(getSupportFragmentManager());
        final String keys[] = {"Type", "UserID", "ProductSkuID", "Version", "TimeStamp"};
        List<String> vas = new ArrayList<>();
        vas.add(Type + "");
        vas.add(Util.getUserId() + "");
        vas.add(ProductSkuID);
        vas.add("1.0");
        // Time stamp in seconds, built from the current date string.
        vas.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//时间戳

        Observable.getInstance().PostJsonHttp("mallTwo/UptCollection", keys, vas)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        if (!TextUtils.isEmpty(s)) {
                            BasicsBean bean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                            if (bean.getReturnCode() == 1) {
                                GetProductSkuInfo(CategoryID, ShopDetailsActivity.this.ProductSkuID);
                                ToastUtils.showShort("操作成功!");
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
     * Created in initView, so its messages are handled on the thread that ran initView.
     */
    private MyHander mHander;
    //收到消息后计数 两次后刷新规格
    private class MyHander extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 1 count. Once the count reaches 2, every further message
            // rebuilds the spec adapter again.
            if (msg.what == 1) {
                getHttpCount++;
                if (getHttpCount >= 2) {
                    setSkuSpecAdapter();
                }
            }
        }
    }

}
