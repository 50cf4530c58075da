/*
 * Shows the details of one shop order. initView reads the "OrderCode" intent extra and starts two
 * independent requests: the order itself (GetOrderInfo) and its delivery address (GetMallAddress).
 * The order response is stored in shopResultBean, which drives setShopDeatils, setAccount and the
 * follow-up recommendation request. Most click handlers read that field and do nothing until the
 * first order response has arrived. Extra service data for type 4 orders and the address both go
 * through PostJsonHttp, whose int type argument picks how the reply is parsed. All callbacks are
 * observed on the main thread and bound to the activity's DESTROY event.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.shop.adapter.IncrementAdapter;
import io.dcloud.H514D19D6.activity.user.shop.adapter.ShopRecommendAdapter;
import io.dcloud.H514D19D6.activity.user.shop.entity.AddressEntity;
import io.dcloud.H514D19D6.activity.user.shop.entity.GameListBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.IncrementEntity;
import io.dcloud.H514D19D6.activity.user.shop.entity.MaliInfoBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.MyShopDeatilsBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ServingInfo;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopRecommendBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.DetailTagHandler;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.URLImageParser;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.PullToRefreshLayout;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.ShareDialog;
import io.dcloud.H514D19D6.wight.LineWrapLayout;
import io.dcloud.H514D19D6.wight.SpaceItemDecoration;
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
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The ViewInject fields below are filled from this layout through xUtils. initView and every later
 * method use them without null checks, so they must be injected before initView runs.
 */
@ContentView(R.layout.actiivty_myshopdetails)
public class MyShopDeatilsActivity extends BaseActivity {

    @ViewInject(R.id.tv_shop_title)
    private TextView tv_shop_title;//商品标题

    @ViewInject(R.id.tv_shop_price)
    private TextView tv_shop_price;//商品价格

    @ViewInject(R.id.tv_orderno)
    private TextView tv_orderno;//订单编号

    @ViewInject(R.id.tv_order_time)
    private TextView tv_order_time;//下单时间

    @ViewInject(R.id.tv_paytype)
    private TextView tv_paytype;//支付方式

    @ViewInject(R.id.tv_sf)
    private TextView tv_sf;//实付

    @ViewInject(R.id.iv_head)
    private ImageView iv_head;//商品图标

    @ViewInject(R.id.linewraplayout)
    private LineWrapLayout linewraplayout;//规格标签布局

    @ViewInject(R.id.tv_matter_attenion)
    private TextView tv_matter_attenion;//注意事项

    /**
     * Two-column grid of recommended products, filled by GetRecommendProduct and hidden for old
     * orders.
     */
    @ViewInject(R.id.recycleview)
    private RecyclerView recycleview;


    @ViewInject(R.id.rec_increment)
    private RecyclerView rec_increment;//增值服务列表

    @ViewInject(R.id.tv_detail_title)
    private TextView tv_detail_title;//处理状态

    @ViewInject(R.id.tv_detail_content)
    private TextView tv_detail_content;//发货明细

    @ViewInject(R.id.tv_delete_order)
    private TextView tv_delete_order;//删除订单


    @ViewInject(R.id.rl_sucpay)
    private RelativeLayout rl_sucpay;//支付成功布局

    @ViewInject(R.id.ll_account)
    private LinearLayout ll_account;//账号内容

    @ViewInject(R.id.tv_account)
    private TextView tv_account;//账号内容

    @ViewInject(R.id.ll_Gold_coin)
    private LinearLayout ll_Gold_coin;//游戏金币
    @ViewInject(R.id.txt_1)
    private TextView txt_1;//商品名称
    @ViewInject(R.id.txt_2)
    private TextView txt_2;//游戏区服
    @ViewInject(R.id.txt_3)
    private TextView txt_3;//充值数量
    @ViewInject(R.id.txt_4)
    private TextView txt_4;//充值金额


    /**
     * Bottom action bar, hidden in setShopDeatils when the order is marked old.
     */
    @ViewInject(R.id.bottom)
    private RelativeLayout bottom;

    /**
     * Recommendation section header, made visible when GetRecommendProduct receives a non-null
     * list.
     */
    @ViewInject(R.id.rl_tuijian)
    private RelativeLayout rl_tuijian;

    @ViewInject(R.id.tv_buy)
    private TextView tv_buy;

    @ViewInject(R.id.tv_share)
    private TextView tv_share;

    /**
     * Set from the intent in initView and reused for the re-fetch on tv_getaccount and in the
     * customer-service message. getStringExtra returns null when the extra is absent.
     */
    private String OrderCode = "";
    /**
     * Shared image options from Util, used only for loading the product icon in setShopDeatils.
     */
    private DisplayImageOptions displayImageOptions;

    private ShopRecommendAdapter recommendAdapter;

    /**
     * Used by the share paste dialog's listener to check for and launch the external apps.
     */
    private Util util;

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.state_tv)
    TextView state_tv;


    /**
     * Pull-to-refresh container whose refresh only reports success and does not reload anything.
     */
    @ViewInject(R.id.pulltorefreshlayout)
    PullToRefreshLayout refreshlayout;

    @ViewInject(R.id.txt_express_number)
    TextView txt_express_number;//快递单号
    @ViewInject(R.id.txt_name)
    TextView txt_name;
    @ViewInject(R.id.txt_express_name)
    TextView txt_express_name;
    @ViewInject(R.id.txt_phone)
    TextView txt_phone;
    @ViewInject(R.id.txt_addrees)
    TextView txt_addrees;
    /**
     * Hidden until setAddress receives a first address entry.
     */
    @ViewInject(R.id.rl_express)
    RelativeLayout rl_express;//快递信息
    @ViewInject(R.id.rl_number)
    RelativeLayout rl_number;


    /**
     * Clicks are wired through the Event annotation on MyOnclick and in the init methods, so
     * nothing is registered here.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        OrderCode = getIntent().getStringExtra("OrderCode");
        // The image options and the util field both come from the Util singleton.
        displayImageOptions = Util.getInstance().getDisplayImageOptions();
        tv_title.setText("订单详情");
        util=Util.getInstance();
        initPullToRefreshLayout();
        // The adapter must exist before GetOrderInfo starts, because the order callback leads to
        // GetRecommendProduct, whose onNext writes into recommendAdapter.
        initRecommendList();
        // Passing false means first load: the callback requests recommendations instead of showing
        // the account-extraction dialog.
        GetOrderInfo(OrderCode, false);
        // Runs alongside the order request, so the address and the order details can arrive in
        // either order. Neither one depends on the other.
        GetMallAddress(OrderCode);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private void initPullToRefreshLayout() {
        // The status text of the refresh layout is not used on this screen.
        state_tv.setVisibility(View.GONE);
        refreshlayout.setHover(false);//去除粘性，全部跟随移动
        refreshlayout.setOnRefreshListener(refreshListener);
    }

    /**
     * Called only after the type 1 response holds at least one entry. The spacing decoration is
     * added only once to the same RecyclerView.
     */
    private void initIncrementView(List<IncrementEntity.ResultBean> lists) {
        rec_increment.setVisibility(View.VISIBLE);
        // A new layout manager and a new adapter are created on every call, so a repeated type 1
        // response replaces the whole list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_increment.setLayoutManager(layoutManager);
        if (rec_increment.getItemDecorationCount() == 0) {
            rec_increment.addItemDecoration(new SpaceItemDecoration(Util.dip2px(this, 7.5f)));
        }
        IncrementAdapter mHDouIncrementAdapter = new IncrementAdapter(this);
        rec_increment.setAdapter(mHDouIncrementAdapter);
        // Must run before setLists so that each bean already carries its parsed ServingInfo list
        // when the adapter binds it.
        getServingInfoList(lists);
        mHDouIncrementAdapter.setLists(lists, null);
    }

    /*
     * 解析服务信息
     * */
    private void getServingInfoList(List<IncrementEntity.ResultBean> mList) {

        // Parses each bean's servinginfo text into name/value pairs. Pairs are joined by "$*$",
        // and the name and value inside a pair by "^*^". For example, "A^*^1$*$B^*^2" gives (A,1)
        // and (B,2). "A^*^1^*^x" gives only (A,1), because only the first two parts are used. A
        // bean whose text yields no pair keeps the list it already had.
        for (IncrementEntity.ResultBean bean : mList) {
            List<ServingInfo> list = new ArrayList<>();
            String str = bean.getServinginfo();
            LogUtil.e("str:" + str);
            // An empty string produces no pairs and leaves the bean untouched.
            if (!str.isEmpty()) {
                if (str.contains("$*$")) {
                    // The separators are escaped because $, * and ^ are regex metacharacters in
                    // String.split.
                    String[] strs2 = str.split("\\$\\*\\$");
                    for (int i = 0; i < strs2.length; i++) {
                        String string = strs2[i];
                        if (string.contains("^*^")) {
                            String[] strs1 = string.split("\\^\\*\\^");
                            // split drops trailing empty strings, so "A^*^" yields a one-element
                            // array and is skipped here.
                            if (strs1.length > 1) {
                                ServingInfo servingInfo = new ServingInfo(strs1[0], strs1[1]);
                                list.add(servingInfo);
                            }
                        }
                    }
                } else if (str.contains("^*^")) {
                    String[] strs1 = str.split("\\^\\*\\^");
                    if (strs1.length > 1) {
                        ServingInfo servingInfo = new ServingInfo(strs1[0], strs1[1]);
                        list.add(servingInfo);
                    }
                }
                if (list.size() > 0) {
                    bean.setList(list);
                }
            }
        }
    }


    private void initRecommendList() {
        // Two columns. Nested scrolling is off, so the grid does not run its own nested scroll
        // inside the page.
        recycleview.setLayoutManager(new GridLayoutManager(this, 2));
        recycleview.setNestedScrollingEnabled(false);
        recommendAdapter = new ShopRecommendAdapter(this);
        recycleview.setAdapter(recommendAdapter);
        // Clicking a recommendation opens its product page through recomAdapterClickListener.
        recommendAdapter.setOnlick(recomAdapterClickListener);
    }


    /**
     * Opens ShopDetailsActivity with the clicked item's SKU id and category id under the same
     * extra keys used by MyOnclick.
     */
    private MyClickListener<ShopRecommendBean.ResultBean> recomAdapterClickListener = new MyClickListener<ShopRecommendBean.ResultBean>() {
        @Override
        public void onClick(ShopRecommendBean.ResultBean result, int position) {
            startActivity(new Intent(MyShopDeatilsActivity.this, ShopDetailsActivity.class)
                    .putExtra("ProductSkuID", result.getProductskuid())
                    .putExtra("CategoryID", result.getCategoryid()));
        }
    };

    /**
     * Each ";"-separated piece becomes one tag, and a value without ";" becomes a single tag. Null
     * or empty values add nothing. Tags replace the existing ones.
     */
    private void addShopSpecValueName(String specvaluename) {
        // Clearing first keeps tags from stacking when a second order response calls this again.
        linewraplayout.removeAllViews();
        if (!TextUtils.isEmpty(specvaluename)) {
            if (specvaluename.contains(";")) {

                // split drops trailing empties but keeps inner ones. "red;L;" gives two tags,
                // while "red;;L" gives three, including an empty one.
                String[] strs = specvaluename.split(";");
                for (String str : strs) {
                    // Inflated with no parent, so the item's root layout params are not applied,
                    // and addView uses the LineWrapLayout defaults.
                    TextView TextView = (TextView) View.inflate(this, R.layout.item_shop_spec, null);
                    TextView.setText(str);
                    linewraplayout.addView(TextView);
                }
            } else {
                TextView TextView = (TextView) View.inflate(this, R.layout.item_shop_spec, null);
                TextView.setText(specvaluename);
                linewraplayout.addView(TextView);
            }
        }

    }

    /**
     * Reads the shopResultBean field rather than a parameter, so GetOrderInfo must assign that
     * field before setShopDeatils calls this.
     */
    private void setAccount() {
        if (shopResultBean != null) {


            // Three branches: status 10, status 20, and every other status, which falls into the
            // refund text.
            int status = shopResultBean.getStatus();
            if (status == 10) {
                //支付成功
                tv_detail_title.setText("付款成功，等待卖家发货");
                // Only the success layout stays visible. The detail text and the account block are
                // hidden.
                tv_detail_content.setVisibility(View.GONE);
                ll_account.setVisibility(View.GONE);
                rl_sucpay.setVisibility(View.VISIBLE);


            } else if (status == 20) {
                //已发货
                if (shopResultBean.getSendinfo() != null&& !TextUtils.isEmpty(shopResultBean.getSendinfo())) {
                    tv_detail_content.setVisibility(View.VISIBLE);
                    ll_account.setVisibility(View.VISIBLE);
                    rl_sucpay.setVisibility(View.GONE);
                    // Send info is rendered as HTML, so markup from the server shows as styled
                    // text.
                    tv_account.setText(Html.fromHtml(shopResultBean.getSendinfo()));
                    tv_account.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));

                    tv_detail_title.setText("卖家已发货，订单交易成功");
                    tv_detail_content.setText("若未收到货请点击下方联系客服按钮，点击右上角人工客服提取您购买的商品。");
                    tv_account.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {//长按复制
                            // getText().toString() on the Spanned drops the markup, so the
                            // clipboard gets plain text. A click and a long click both copy.
                            Util.setClipboard(MyShopDeatilsActivity.this, tv_account.getText().toString());
                            ToastUtils.showShort("复制成功");
                            return true;
                        }
                    });
                    tv_account.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//点击复制
                            Util.setClipboard(MyShopDeatilsActivity.this, tv_account.getText().toString());
                            ToastUtils.showShort("复制成功");
                        }
                    });


                } else {
                    ll_account.setVisibility(View.GONE);
                }

            } else {
                //退款
                tv_account.setText("退款金额 " + Html.fromHtml("&yen").toString() + " " + shopResultBean.getActualprice() + "\n已退回代练通‘余额");
                // The highlighted text is built exactly as in the line above, so both must change
                // together if the price format changes.
                Util.setTextColor(tv_account, Html.fromHtml("&yen").toString() + " " + shopResultBean.getActualprice(), "#E65050");
                tv_detail_title.setText("退款成功");
                // The refund date line is left unchanged when the date is null.
                if (shopResultBean.getRefunddate() != null) {
                    tv_detail_content.setText(shopResultBean.getRefunddate().toString());
                }
            }
        }

    }

    /**
     * 处理商品详情的数据
     */
    private void setShopDeatils(MyShopDeatilsBean.ResultBean result){
        // The delete option appears for any status other than 1. For status 1 it keeps its layout
        // default.
        if (result.getStatus() != 1) {
            tv_delete_order.setVisibility(View.VISIBLE);
        }
        // Old orders lose the bottom bar, the recommendation grid and its header. rl_shop_details
        // also refuses to open them.
        if (result.getOldOrder().equals("1")) {
            //历史订单
            bottom.setVisibility(View.GONE);
            recycleview.setVisibility(View.GONE);
            rl_tuijian.setVisibility(View.GONE);
        }
        // GetOrderInfo sets shopResultBean to this same result just before calling here, so
        // setAccount sees the current order.
        setAccount();

        ImageLoader.getInstance().displayImage(result.getImg(), iv_head, displayImageOptions);

        tv_shop_title.setText(result.getTitle());
        // The order price follows the currency sign, for example "¥ 12.5" for an order price of
        // 12.5.
        tv_shop_price.setText(Html.fromHtml("&yen").toString() + " " + result.getOrderprice());
        tv_orderno.setText("订单编号  " + result.getOrdercode());
        tv_order_time.setText("下单时间  " + result.getPaydate());
        tv_paytype.setText("付款方式  " + "代练通‘余额");
        tv_sf.setText("实  付  款  " + result.getActualprice() + "元");
        // Makes links inside the HTML usage description respond to taps.
        tv_matter_attenion.setMovementMethod(LinkMovementMethod.getInstance());
        //设置商品内容
        URLImageParser p = new URLImageParser(tv_matter_attenion, -1, (getResources().getDisplayMetrics().widthPixels - Util.dip2px(this, 30)));
        // Images load through the parser above, and tags that Html does not handle go to
        // DetailTagHandler.
        Spanned htmlSpan = Html.fromHtml(result.getUsedescription(), p, new DetailTagHandler(this));
        tv_matter_attenion.setText(htmlSpan);

        addShopSpecValueName(result.getSpecvaluename());

        // Type 3 orders show the gold-coin block instead of the spec tags that
        // addShopSpecValueName has just filled.
        if (result.getType() == 3) {
            //直充
            ll_Gold_coin.setVisibility(View.VISIBLE);
            txt_4.setVisibility(View.VISIBLE);
            linewraplayout.setVisibility(View.GONE);

            // Spec separators become slashes, so title "Pack" with spec "a;b" shows as "Pack/a/b".
            String specvaluename = result.getSpecvaluename().replace(";", "/");
            txt_1.setText(result.getTitle() + "/" + specvaluename);
            txt_2.setText(result.getSendinfo());
            txt_3.setText(result.getQuantity());
            txt_4.setText(result.getProductPrice());
        }
        // Type 4 orders need a further request, and its reply (PostJsonHttp type 1) fills the
        // increment list.
        if (result.getType() == 4) {
            //好友代充
            GetOrderProductSkuServing(result.getOrdercode());
        }
    }







    /**
     * xUtils routes taps on every listed id to this one method, and the switch tells them apart.
     */
    @Event({R.id.ll_left, R.id.tv_rule, R.id.tv_getaccount, R.id.tv_tokefu, R.id.ll_share, R.id.ll_delete_order, R.id.rl_shop_details, R.id.rl_copy_sno, R.id.ll_buy})
    private void MyOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_rule:
                startActivity(new Intent(this, RuleActivity.class));
                break;
            case R.id.tv_getaccount:
                // Re-fetches with isgetact true. This refreshes the views, skips recommendations
                // and may show the contact dialog for status 10.
                GetOrderInfo(OrderCode, true);
                break;
            case R.id.tv_tokefu:
                TOKF();
                break;
            case R.id.ll_share:
                //分享

                if (null != shopResultBean) {
                    // A share amount of 1 is passed. The dialog appears only if the response
                    // carries a Message field.
                    GenerateProductShareUrl(shopResultBean.getCategoryid(), shopResultBean.getProductid(), shopResultBean.getTitle(), 1);
                }
                break;

            case R.id.ll_delete_order:
                //删除订单
                if (shopResultBean != null) {

                    new MyDialogHint<>()
                            .create(1, 11, "请确定是否删除订单，删除后无法恢复", "取消", "删除")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int code, Object obj) {
                                    // Deletes using the loaded order's code rather than the
                                    // OrderCode extra.
                                    DelOrderByOrderCode(shopResultBean.getOrdercode());
                                }

                                @Override
                                public void dialogCancel(int code, Object obj) {

                                }
                            }).show(getSupportFragmentManager(), "");

                }
                break;
            case R.id.rl_shop_details:
                if (shopResultBean != null) {
                    // Old orders do not open the product page.
                    if (!shopResultBean.getOldOrder().equals("1")) {
                        startActivity(new Intent(this, ShopDetailsActivity.class)
                                .putExtra("ProductSkuID", shopResultBean.getProductid())
                                .putExtra("CategoryID", shopResultBean.getCategoryid()));
                    }
                }

                break;
            case R.id.rl_copy_sno:
                //复制订单编号
                if (shopResultBean != null) {
                    Util.setClipboard(MyShopDeatilsActivity.this, shopResultBean.getOrdercode());
                    ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.ll_buy:
                //再次购买

                if (shopResultBean != null) {
                    // Type 1 orders reopen the product page directly. Other types start the chain
                    // GetMallInfo, then GetGameList, then ProductListActivity, with the order's
                    // game id.
                    if (shopResultBean.getType() == 1) {
                        startActivity(new Intent(this, ShopDetailsActivity.class)
                                .putExtra("ProductSkuID", shopResultBean.getProductid())
                                .putExtra("CategoryID", shopResultBean.getCategoryid()));
                    } else {

                        GetMallInfo(shopResultBean.getGameid());
                    }
                }

                break;
        }


    }

    /**
     * The Qq field is either a plain QQ number or a "|"-separated record: [0] QQ number, [1]
     * service type, [2] service type ID, [3] game flag ("0" means false, anything else true), [4]
     * service ident. For example "|2|15|1|3" gives type 2, ID 15, isgame true, ident 3. Empty
     * numeric fields become -1, and non-numeric ones make parseInt throw. The split keeps
     * trailing empty fields, so indexes 1 to 4 exist for any five-field record.
     */
    private void TOKF() {
        //跳转QQ
        if (shopResultBean != null) {
            String qq1 = shopResultBean.getQq();
            if (qq1.indexOf("|") != -1) {
                // The -1 limit keeps trailing empty fields, so a record such as "|2|15|1|" still
                // has index 4.
                String[] custorminfo = qq1.split("\\|", -1);
                //客服信息 首项为QQ号，不为空则跳转QQ
                if (!TextUtils.isEmpty(custorminfo[0])) {
                    // A non-empty first field wins, and the custom service fields are ignored.
                    Util.toQQ(MyShopDeatilsActivity.this, custorminfo[0]);
                    return;
                } else {
                    //跳转自定义 客服协议
                    final int CustomerServiceType = TextUtils.isEmpty(custorminfo[1]) ? -1 : Integer.parseInt(custorminfo[1]);
                    final int CustomerServiceTypeID = TextUtils.isEmpty(custorminfo[2]) ? -1 : Integer.parseInt(custorminfo[2]);
                    final boolean isgame = custorminfo[3].equals("0") ? false : true;
                    final int customerservicetypeident = TextUtils.isEmpty(custorminfo[4]) ? -1 : Integer.parseInt(custorminfo[4]);
                    // The message sent to customer service carries the app version, the product
                    // title and the OrderCode field.
                    Util.toKeFu(MyShopDeatilsActivity.this, "当前版本：" + Util.getVersionName(MyShopDeatilsActivity.this) + "安卓原生代练通‘ 来源页：商城 " + shopResultBean.getTitle() + " 订单号：" + OrderCode, CustomerServiceType, CustomerServiceTypeID, customerservicetypeident, isgame);

                }

            } else {
                // A value without "|" is used directly as the contact number.
                Util.toQQ(MyShopDeatilsActivity.this, qq1);
            }
        } else {
            //默认QQ
            Util.toQQ(MyShopDeatilsActivity.this, "123456789");
        }

    }

    /**
     * Fills the delivery block from the first address entry and only then makes it visible.
     */
    private void setAddress(AddressEntity.ResultBean result) {
        txt_name.setText(result.getName());
        txt_phone.setText(result.getMobile());
        txt_addrees.setText(result.getAddress());
        rl_express.setVisibility(View.VISIBLE);
    }

    /**
     * Null until GetOrderInfo receives a non-null result, and replaced on each re-fetch. Every
     * handler checks it before use.
     */
    private MyShopDeatilsBean.ResultBean shopResultBean;
    /**
     * Copied from the loaded order and passed to GetRecommendProduct.
     */
    private int CategoryID;

    private PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Ends the pull at once with success. No data is reloaded.
            refreshlayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }
    };


    /**
     * Positions 1 and 2 open a paste dialog holding shareContent, and position 4 copies shareUrl.
     * Other positions do nothing. It depends on GenerateProductShareUrl filling both fields before
     * showing the share dialog.
     */
    private ShareDialog.ChooseClickListener chooseClickListener = new ShareDialog.ChooseClickListener() {
        @Override
        public void click(int position) {
            switch (position) {

                case 1:
                case 2:
                    //微信、QQ


                    new MyDialogHint<>()
                            .create(5, -1, position, shareContent, "-1", position == 1 ? "去微信粘贴" : "去QQ粘贴")
                            .setmData(shareContent)
                            .setMyDialogHintOnclickListener(listener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());

                    break;

                case 4:
                    //复制地址
                    Util.setClipboard(MyShopDeatilsActivity.this, shareUrl);
                    ToastUtils.showShort("复制到粘贴板成功");
                    break;
            }

        }


    };
    /**
     * Both are written by GenerateProductShareUrl's response, from Message and Result.
     */
    private String shareUrl = "";
    private String shareContent = "";
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
            @Override
            public void dialogconfirm(int code, String obj) {
                // The text is copied before any app is opened, so it is ready to paste in
                // whichever app starts.
                Util.setClipboard(MyShopDeatilsActivity.this,obj);
                if (code==1){
                    // Only the code 1 branch checks that the app is installed. Otherwise it shows
                    // a toast instead of launching.
                    if (util.isWeixinAvilible(MyShopDeatilsActivity.this)){
                        //启动微信
                        util.openExternalApp(MyShopDeatilsActivity.this,"com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                    }else {

                        ToastUtils.showShort("请安装WX客户端");
                    }
                }else {
                    //具体跳转QQ
                    util.startQQ("com.tencent.mobileqq",MyShopDeatilsActivity.this);
                }


            }

            @Override
            public void dialogCancel(int code, String obj) {

            }
        };

    /**
     * 获取游戏列表
     */

    public void GetGameList(final MaliInfoBean.ResultBean result, final int gid) {
        // Asks for the games of the chosen mall entry, using that entry's id.
        Observable.getInstance().GetGameList(result.getId())
                .compose(this.<GameListBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GameListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GameListBean bean) {
                        LogUtil.e("result:" + bean);
                        List<GameListBean.ResultBean> result1 = bean.getResult();

                        // Navigates only when at least one game comes back. It passes the mall
                        // entry, the game list and the order's game id.
                        if (result1.size() > 0) {
                            startActivity(new Intent(MyShopDeatilsActivity.this, ProductListActivity.class)
                                    .putExtra("MaliInfoBean", result).putExtra("gameList", (Serializable) result1).putExtra("gameid", gid));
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


    public void GetMallInfo(final int gid) {
        Observable.getInstance().GetMallInfo()
                .compose(this.<MaliInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MaliInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MaliInfoBean bean) {
                        // Needs at least two entries, because the entry at index 1 is used.
                        // Shorter results end the chain silently.
                        if (bean != null && bean.getResult() != null && bean.getResult().size() > 1) {
                            MaliInfoBean.ResultBean result = bean.getResult().get(1);//默认游戏充值
                            GetGameList(result, gid);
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
     * 订单详情
     */

    public void GetOrderInfo(String OrderCode, final boolean isgetact) {
        Observable.getInstance().GetOrderInfo(OrderCode)
                .compose(this.<MyShopDeatilsBean.ResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyShopDeatilsBean.ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyShopDeatilsBean.ResultBean result) {
                        // A null result changes nothing, and an earlier shopResultBean stays in
                        // place.
                        if (result != null) {
                            // Assigned before setShopDeatils, because setAccount reads this field
                            // instead of the parameter.
                            shopResultBean = result;

                            setShopDeatils(result);

                            CategoryID = shopResultBean.getCategoryid();
                            // The first load requests recommendations, and a re-fetch from
                            // tv_getaccount goes to the dialog branch instead.
                            if (!isgetact) {
                                GetRecommendProduct(CategoryID,shopResultBean.getType());
                            } else {
                                //是否已购买
                                if (shopResultBean != null) {
                                    // The contact dialog appears only for status 10. For other
                                    // statuses the re-fetch just refreshes the views.
                                    if (shopResultBean.getStatus() == 10) {
                                        new MyDialogHint<>()
                                                .create(1, 11, "请联系在线客服提取账号", "取消", "联系客服")
                                                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                                    @Override
                                                    public void dialogconfirm(int code, Object obj) {
                                                        //联系客服
                                                        TOKF();
                                                    }

                                                    @Override
                                                    public void dialogCancel(int code, Object obj) {

                                                    }
                                                }).show(getSupportFragmentManager(), "");
                                    }
                                }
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
     * 推荐商品
     */

    public void GetRecommendProduct(int CategoryID,int type) {
        Observable.getInstance().GetRecommendProduct(CategoryID, type)
                .compose(this.<List<ShopRecommendBean.ResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShopRecommendBean.ResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ShopRecommendBean.ResultBean> result) {
                        // Any non-null list shows the section, even an empty one.
                        if (result != null) {
                            rl_tuijian.setVisibility(View.VISIBLE);
                            recommendAdapter.setLists(result, null);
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
     * 删除商品订单
     */

    public void DelOrderByOrderCode(String OrderCode) {
        Observable.getInstance().DelOrderByOrderCode(OrderCode)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        JSONObject json = null;
                        try {
                            // Expects JSON with ReturnCode. 1 means success, and any other value
                            // or a missing field shows the failure toast. Malformed JSON only
                            // prints the stack trace.
                            json = new JSONObject(result);
                            if (!json.isNull("ReturnCode")) {
                                if (json.getInt("ReturnCode") == 1) {
                                    //删除成功

                                    ToastUtils.showShort("删除成功！");
                                    // Posts an empty event under the "DeletOrderShop" tag for
                                    // EventBus subscribers of that tag, then closes this screen.
                                    EventBus.getDefault().post("", "DeletOrderShop");
                                    onBackPressed();
                                } else {
                                    ToastUtils.showShort("删除失败！");
                                }
                            } else {
                                ToastUtils.showShort("删除失败！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * 分享
     */
    public void GenerateProductShareUrl(int CategoryID, int ProductID, String ProductTitle, final int shareamount) {
        Observable.getInstance().GenerateProductShareUrl(CategoryID, ProductID, ProductTitle, shareamount)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                            // Message holds the share URL and Result the share text. If Result is
                            // missing, getString throws after shareUrl is already updated, and no
                            // dialog appears.
                            if (!json.isNull("Message")) {
                                shareUrl = json.getString("Message");
                                shareContent = json.getString("Result");
                                //弹出分享弹窗
                                ShareDialog.create(5)
                                        .setmChooseListener(chooseClickListener)
                                        .show(getSupportFragmentManager(), ShareDialog.class.getName());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Logged whether or not parsing succeeded.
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


    /*
     * 好友代充字段
     * */


    private void GetOrderProductSkuServing(String OrderCode) {
        // Field names pair with values by position, so both lists must keep the same order and
        // length.
        String[] fieldname = {"UserID", "OrderCode", "Device", "Token", "Version", "TimeStamp"};
        List<String> listvalue = new ArrayList<>();
        listvalue.add(Util.getUserId() + "");
        listvalue.add(OrderCode);
        listvalue.add("0");
        listvalue.add(Util.getUserToken());
        listvalue.add("1.0");
        // The timestamp is the current time in seconds, taken from a formatted date string.
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Type 1 routes the reply to the IncrementEntity parser in PostJsonHttp.
        PostJsonHttp(1, "mallTwo/GetOrderProductSkuServing", fieldname, listvalue);
    }


    /*
     * 订单物流信息
     * */

    private void GetMallAddress(String OrderCode) {
        // Same positional pairing, here with the app version name instead of the fixed "1.0" used
        // by GetOrderProductSkuServing.
        String[] fieldname = {"UserID", "OrderCode", "Version", "TimeStamp"};
        List<String> listvalue = new ArrayList<>();
        listvalue.add(Util.getUserId() + "");
        listvalue.add(OrderCode);
        listvalue.add(Util.getVersionName(this));
        listvalue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Type 2 routes the reply to the AddressEntity parser.
        PostJsonHttp(2, "mallTwo/GetMallAddress", fieldname, listvalue);
    }

    /**
     * Shared POST helper. The type argument only decides how a non-empty reply is parsed: 1 for
     * increment services, 2 for the address. Other values are ignored.
     */
    public void PostJsonHttp(final int type, String url, String[] fieldname, List<String> list) {
        Observable.getInstance().PostJsonHttp(url, fieldname, list)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        //取消请求条
                        Util.dismissLoading();
                        if (!result.isEmpty()) {
                            if (type == 1) {
                                IncrementEntity entity = GsonTools.changeGsonToBean(result, IncrementEntity.class);
                                // Only ReturnCode 1 with a non-empty result builds the increment
                                // list.
                                if (entity.getReturnCode() == 1) {
                                    if (entity.getResult() != null && entity.getResult().size() > 0) {
                                        initIncrementView(entity.getResult());
                                    }
                                }
                            } else if (type == 2) {
                                AddressEntity entity = GsonTools.changeGsonToBean(result, AddressEntity.class);
                                if (entity.getReturnCode() == 1) {
                                    // Only the first address entry is shown, and further entries
                                    // are ignored.
                                    if (entity.getResult().size() > 0) {
                                        setAddress(entity.getResult().get(0));
                                    }
                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //取消请求条
                        Util.dismissLoading();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
