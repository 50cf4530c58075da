/*
 * Runs a checkout screen where the user buys a product SKU either by entering a money amount or a
 * quantity, then pays from their account balance. On start it requests the SKU's price and limits
 * and the product's image and title; each reply fills shared fields that later steps read. Every
 * keystroke in the amount box recomputes the order total and shows range hints. Submitting
 * validates the form, fetches the user's balance, then opens a confirm dialog (or a set-password
 * or top-up dialog). Confirming sends the password to the order endpoint, and a success opens the
 * order list and closes this screen.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.entity.ProductSkuSpeValueConfirmBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.EscapeUtils;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Md5EncryptionHelper;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The xUtils annotation inflates this layout, and the ViewInject fields below are bound to these
 * view ids before initView runs.
 */
@ContentView(R.layout.actiivty_goldconin_ac)
public class GoldcoinTransactionAc extends BaseActivity implements TextWatcher {
    /**
     * Quantity the user actually receives, sent as Quantity on the order. It is set only when the
     * entered value passes the range check.
     */
    private int ActualIncomeCurrency;
    private int CategoryID;
    private String CollectUserID;
    /**
     * Money cap, computed in setReceiptInfo as stock times unit price rounded to 2 decimals. It
     * stays 0 when the stock field is empty.
     */
    private double MaxBuyPirce;
    private int MinBuyNum;
    /**
     * Boxed so that null can mean no minimum was given; setResultPrice tests it for null before
     * comparing.
     */
    private Double MinBuyPrice;
    /**
     * Order total in money, sent as OrderAmount. inspect treats 0 as no valid entry.
     */
    private double PayForNum;
    private int ProductSkuID;
    private String ProductSkuSpec;

    @ViewInject(R.id.edit_confirm_name)
    EditText edit_confirm_name;

    @ViewInject(R.id.edit_detailed)
    EditText edit_detailed;

    @ViewInject(R.id.edit_name)
    EditText edit_name;

    @ViewInject(R.id.iv_shop)
    ImageView iv_shop;
    private MyDialogHint myDialogHint;
    /**
     * SKU price, unit, limits and GOODS_ID from the first request. It is null until that reply
     * arrives, and setResultPrice does nothing while it is null.
     */
    ProductSkuSpeValueConfirmBean.ResultBean receiptInfo;

    @ViewInject(R.id.rl_hint)
    RelativeLayout rl_hint;
    ShopDetailBean.ResultBean shopBean;

    @ViewInject(R.id.tv_title)
    TextView title;

    @ViewInject(R.id.tv_shop_price)
    TextView tv_shop_price;

    @ViewInject(R.id.tv_shop_title)
    TextView tv_shop_title;

    @ViewInject(R.id.txt_area)
    TextView txt_area;

    @ViewInject(R.id.txt_gray_hint)
    TextView txt_gray_hint;

    @ViewInject(R.id.txt_of_money)
    TextView txt_of_money;

    @ViewInject(R.id.txt_of_number)
    TextView txt_of_number;

    @ViewInject(R.id.txt_order_price)
    TextView txt_order_price;

    @ViewInject(R.id.txt_prefix)
    TextView txt_prefix;

    @ViewInject(R.id.txt_red_hint)
    TextView txt_red_hint;
    private UserInfoListBean userInfoListBean;
    private Util util;
    /**
     * Quantity cap, taken from the stock count. It stays 0 when the stock field is empty, so every
     * positive quantity falls out of range.
     */
    private int MaxBuyNum = 0;
    /**
     * Currency prefix for price labels, parsed from an HTML entity in initView.
     */
    private String RMB_STR = "";
    /**
     * 1 means the box holds a money amount and 2 means a quantity. It is set only through
     * changeBuyType.
     */
    int BuyType = 1;
    /**
     * Shared by every dialog this screen opens. Only the confirm button of the pay dialog, created
     * with state 1005, leads to an order.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override // io.dcloud.H514D19D6.view.dialog.MyDialogHint.MyDialogHintOnclickListener
        public void dialogconfirm(int state, String content) {
            // content is the password typed in the pay dialog. The role name, PayForNum and
            // ActualIncomeCurrency are read at this moment, so they reflect the latest text in the
            // amount box.
            if (state == 1005) {
                GoldcoinTransactionAc.this.OrderPay("" + GoldcoinTransactionAc.this.ProductSkuID, GoldcoinTransactionAc.this.CollectUserID, content, GoldcoinTransactionAc.this.receiptInfo.getGOODS_ID(), GoldcoinTransactionAc.this.edit_name.getText().toString().trim(), GoldcoinTransactionAc.this.PayForNum + "", GoldcoinTransactionAc.this.ActualIncomeCurrency + "");
            }
        }

        @Override // io.dcloud.H514D19D6.view.dialog.MyDialogHint.MyDialogHintOnclickListener
        public void dialogCancel(int state, String content) {
        }
    };

    @Override // io.dcloud.H514D19D6.activity.BaseActivity
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override // io.dcloud.H514D19D6.activity.BaseActivity
    protected void initView(Bundle savedInstanceState) {
        this.util = Util.getInstance();
        this.title.setText("提交订单");
        // -1 is the fallback when the caller passed no extra; it is sent to the server unchanged.
        this.ProductSkuID = getIntent().getIntExtra("ProductSkuID", -1);
        this.CategoryID = getIntent().getIntExtra("CategoryID", -1);
        this.ProductSkuSpec = getIntent().getStringExtra("ProductSkuSpec");
        this.CollectUserID = getIntent().getStringExtra("CollectUserID");
        this.RMB_STR = Html.fromHtml("&yen").toString();
        // Runs before any reply has arrived, so receiptInfo is null and only the colours, the
        // cleared box and the zero total are set here.
        changeBuyType(1);
        // The two requests run independently and may finish in either order. Type 1 fills
        // receiptInfo and type 2 fills shopBean.
        GetProductSkuSpecValueConfirm("" + this.ProductSkuID, this.ProductSkuSpec);
        GetProductSkuInfo("" + this.CategoryID, "" + this.ProductSkuID);
    }

    @Override // io.dcloud.H514D19D6.activity.BaseActivity
    protected void setListener() {
        // The activity itself is the TextWatcher, so each edit reaches onTextChanged and then
        // setResultPrice.
        this.edit_detailed.addTextChangedListener(this);
    }

    private void setShopInfoView(ShopDetailBean.ResultBean bean) {
        ImageLoader.getInstance().displayImage(bean.getImg(), this.iv_shop);
        this.tv_shop_title.setText(bean.getTitle());
    }

    private void setReceiptInfo(ProductSkuSpeValueConfirmBean.ResultBean bean) {
        this.txt_area.setText(bean.getAREA_NAME() + "/" + bean.getAREA_NAME() + "/" + bean.getSERVER_NAME());
        this.tv_shop_price.setText(bean.getGOODS_PRICE() + "/" + bean.getGOODS_UNIT());
        // MinBuyPrice is only assigned here and stays null when MIN_BUY_FEE is empty;
        // setResultPrice then skips the minimum check in money mode.
        if (!bean.getMIN_BUY_FEE().isEmpty()) {
            this.edit_detailed.setHint("最低购买" + bean.getMIN_BUY_FEE() + "元");
            this.MinBuyPrice = Double.valueOf(Double.parseDouble(bean.getMIN_BUY_FEE()));
        }
        if (!bean.getMIN_BUY_NUM().isEmpty()) {
            this.MinBuyNum = Integer.parseInt(bean.getMIN_BUY_NUM());
        }
        // Example: GOODS_NUM "5000" and price 0.012 give a cap of 60.0 in money and 5000 in
        // quantity. Both caps come from the same stock count.
        if (!bean.getGOODS_NUM().isEmpty()) {
            double GetSum = Integer.parseInt(bean.getGOODS_NUM()) * bean.getGOODS_PRICE();
            // Multiplying by 100, rounding and dividing keeps two decimals. For example 33.335
            // becomes 3333.5, rounds to 3334, then becomes 33.34.
            this.MaxBuyPirce = Math.round(GetSum * 100.0d) / 100.0d;
            this.MaxBuyNum = Integer.parseInt(bean.getGOODS_NUM());
        }
    }

    /**
     * Switches between money (1) and quantity (2) input and resets everything that depends on the
     * old mode.
     */
    private void changeBuyType(int Currency) {
        this.BuyType = Currency;
        int color = ContextCompat.getColor(this, R.color.color_333);
        int color2 = ContextCompat.getColor(this, R.color.color_ccc);
        this.txt_of_money.setTextColor(Currency == 1 ? color : color2);
        this.txt_of_number.setTextColor(Currency == 2 ? color : color2);
        // Clearing the box fires onTextChanged with an empty string, which setResultPrice ignores.
        // The total and the hints are therefore reset explicitly below.
        this.edit_detailed.setText("");
        ProductSkuSpeValueConfirmBean.ResultBean resultBean = this.receiptInfo;
        if (resultBean != null) {
            // The prefix shows the currency sign in money mode and the goods unit in quantity
            // mode. It is skipped while receiptInfo has not loaded.
            this.txt_prefix.setText(Currency == 1 ? this.RMB_STR : resultBean.getGOODS_UNIT());
            this.edit_detailed.setHint("最低买入" + (Currency == 1 ? this.receiptInfo.getMIN_BUY_FEE() + "元" : this.receiptInfo.getMIN_BUY_NUM() + this.receiptInfo.getGOODS_SMALL_NAME()));
        }
        this.txt_order_price.setText(this.RMB_STR + " 0");
        this.PayForNum = 0.0d;
        // Hiding the hint row matters because inspect accepts an entry when the row is hidden.
        // PayForNum = 0 still blocks submission until a new value is typed.
        if (this.rl_hint.isShown()) {
            this.rl_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes PayForNum, ActualIncomeCurrency and the hint texts from the box's text. A
     * non-empty red hint is the signal inspect uses to reject the entry.
     */
    private void setResultPrice(String price) {
        // Returns early when the box is empty or the SKU info has not arrived, leaving the
        // previous totals in place.
        if (price.isEmpty() || this.receiptInfo == null) {
            return;
        }
        // The value is parsed as a whole number in both modes.
        int BuyPrice = Integer.parseInt(price);
        if (this.BuyType == 1) {
            // In money mode the hint row stays visible even for a valid amount, so that the
            // received quantity can be shown in grey.
            if (!this.rl_hint.isShown()) {
                this.rl_hint.setVisibility(View.VISIBLE);
            }
            // When no minimum was loaded, only the upper cap applies. The red text then carries
            // the cap values that are currently held.
            if (BuyPrice > this.MaxBuyPirce || (this.MinBuyPrice != null && BuyPrice < this.MinBuyPrice.doubleValue())) {
                this.txt_red_hint.setText("最少购买" + this.MinBuyPrice + "元，最多购买" + this.MaxBuyPirce + "元");
                this.txt_gray_hint.setText("");
            } else {
                if (!this.receiptInfo.getGOODS_NUM().isEmpty()) {
                    // Converts money to quantity at the unit price, rounded to the nearest whole.
                    // For example 100 at a price of 0.3 gives 333.33, which becomes 333.
                    this.ActualIncomeCurrency = (int) Math.round(BuyPrice / this.receiptInfo.getGOODS_PRICE());
                    LogUtil.e("ActualIncomeCurrency:" + this.ActualIncomeCurrency);
                    this.txt_gray_hint.setText("实际所得数量" + this.ActualIncomeCurrency + this.receiptInfo.getGOODS_UNIT());
                }
                this.txt_red_hint.setText("");
            }
            // The total is stored even when the amount is out of range; inspect then rejects it
            // because the red hint is not empty.
            this.PayForNum = BuyPrice;
            this.txt_order_price.setText(this.RMB_STR + " " + BuyPrice);
            return;
        }
        // Quantity mode checks against both whole-number limits; an unset limit is 0.
        if (BuyPrice > this.MaxBuyNum || BuyPrice < this.MinBuyNum) {
            if (!this.rl_hint.isShown()) {
                this.rl_hint.setVisibility(View.VISIBLE);
            }
            this.txt_red_hint.setText("最少购买" + this.MinBuyNum + this.receiptInfo.getGOODS_UNIT() + "，最多购买" + this.MaxBuyNum + this.receiptInfo.getGOODS_UNIT());
            this.txt_gray_hint.setText("");
        } else {
            // In quantity mode the received quantity is exactly what was typed.
            this.ActualIncomeCurrency = BuyPrice;
            LogUtil.e("ActualIncomeCurrency:" + this.ActualIncomeCurrency);
            if (this.rl_hint.isShown()) {
                this.rl_hint.setVisibility(View.GONE);
            }
            this.txt_gray_hint.setText("");
            this.txt_red_hint.setText("");
        }
        // BigDecimal rounding mode 0 is ROUND_UP, so any fraction past 2 decimals rounds away from
        // zero. For example 3 × 0.123 = 0.369 gives 0.37, and 0.361 also gives 0.37.
        this.PayForNum = new BigDecimal(this.receiptInfo.getGOODS_PRICE() * BuyPrice).setScale(2, 0).doubleValue();
        this.txt_order_price.setText(this.RMB_STR + " " + this.PayForNum);
    }

    /**
     * Shows a toast for the first problem found and returns false. It returns true only when every
     * field is filled, both role names match, and the amount is valid.
     */
    private boolean inspect() {
        String number = this.edit_detailed.getText().toString().trim();
        String name = this.edit_name.getText().toString().trim();
        String confirm_name = this.edit_confirm_name.getText().toString().trim();
        if (number.isEmpty()) {
            ToastUtils.showShort("请填写数量或者金额");
            return false;
        } else if (name.isEmpty()) {
            ToastUtils.showShort("请填写收货角色名");
            return false;
        } else if (confirm_name.isEmpty()) {
            ToastUtils.showShort("请确认收货角色名");
            return false;
        } else if (!name.equals(confirm_name)) {
            ToastUtils.showShort("收货角色名不一样，请重新填写！");
            return false;
        } else if ((!this.rl_hint.isShown() || this.txt_red_hint.getText().toString().isEmpty()) && this.PayForNum != 0.0d) {
            return true;
        } else {
            ToastUtils.showShort(this.BuyType == 1 ? "购买金额不正确" : "购买数量不正确");
            return false;
        }
    }

    /**
     * BondPrice is the formatted total shown in the dialog. It reads userInfoListBean, so it must
     * run after GetUserInfoList has stored it.
     */
    private void showPayForDialog(String BondPrice) {
        // State 1005 is the value the shared listener checks before placing the order.
        this.myDialogHint = new MyDialogHint().create(2, BondPrice, 1005, "您购买此商品需要支付" + BondPrice + "元", "确定", 8, false, this.userInfoListBean.getNoDigitalPass());
        this.myDialogHint.setMyDialogHintOnclickListener(this.listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * Formats to at least one integer digit and exactly two decimals. For example 5.0 gives
     * "5.00".
     */
    private String RetainPrice(Double ThePrice) {
        return new DecimalFormat("##0.00").format(ThePrice);
    }

    /**
     * Chooses a dialog from the available balance. With enough funds it asks the user to set a
     * payment password or to confirm payment; with too little it offers a top-up.
     */
    private void judBalance(UserInfoListBean bean) {
        double BondPrice = this.PayForNum;
        double Price = bean.getAvailableBal();
        // The check includes equality, so a balance exactly equal to the total is enough.
        boolean isBuy = Price - BondPrice >= 0.0d;
        if (isBuy) {
            LogUtil.e("balance - BondPrice:" + (Price - BondPrice));
            // A "0" pay-password flag opens the set-password dialog (state 1018) instead of the
            // payment dialog.
            if (Util.getHavePayPass().equals("0")) {
                new MyDialogHint().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(this.listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                return;
            }
            showPayForDialog("" + BondPrice);
            return;
        }
        // The shortfall is rounded up to a whole unit for the top-up dialog. For example a total
        // of 10.5 with a balance of 10.2 gives ceil(0.3) = 1.
        int left = (int) Math.ceil(BondPrice - Price);
        if (left == 0) {
            left = 1;
        }
        new MyDialogHint().create(3, left, -1, "-1", "知道了", "去充值").setMyDialogHintOnclickListener(this.listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * The xUtils Event annotation routes clicks on these four view ids to this method.
     */
    @Event({R.id.txt_of_money, R.id.txt_of_number, R.id.ll_left, R.id.txt_commit})
    private void MyOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left /* 2131363805 */:
                onBackPressed();
                return;
            // Submission first validates the form locally and only then asks the server for the
            // balance, which continues in judBalance.
            case R.id.txt_commit /* 2131367354 */:
                if (inspect()) {
                    GetUserInfoList();
                    return;
                }
                return;
            case R.id.txt_of_money /* 2131367608 */:
                changeBuyType(1);
                return;
            case R.id.txt_of_number /* 2131367609 */:
                changeBuyType(2);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText itself instead of s; both hold the same text here.
        setResultPrice(this.edit_detailed.getText().toString());
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    /**
     * Each name in args is matched by position to the value in vals, so both must keep the same
     * order and length.
     */
    private void GetProductSkuSpecValueConfirm(String ProductSkuID, String ProductSkuSpec) {
        String[] args = {"ProductSkuID", "ProductSkuSpec", "Version", "TimeStamp"};
        List<String> vals = new ArrayList<>();
        vals.add(ProductSkuID);
        vals.add(ProductSkuSpec);
        vals.add("1.0");
        // The timestamp is the current time in seconds, rendered as a string.
        vals.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp(1, "mallTwo/GetProductSkuSpecValueConfirm", args, vals);
    }

    private void GetProductSkuInfo(String CategoryId, String ProductSkuID) {
        String[] args = {"CategoryID", "ProductSkuID", "UserID", "Version", "TimeStamp"};
        List<String> vals = new ArrayList<>();
        vals.add(CategoryId);
        vals.add(ProductSkuID);
        vals.add(Util.getUserId() + "");
        vals.add("1.0");
        vals.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp(2, "mallTwo/GetProductSkuInfo", args, vals);
    }

    /**
     * Parameter order must match the order of the args array, because values are paired with names
     * only by position.
     */
    private void OrderPay(String ProductSkuID, String CollectUserID, String payPass, String GoodsID, String Roles, String OrderAmount, String Quantity) {
        String[] args = {"UserID", "ProductSkuID", "GOODS_ID", "PayPass", "Roles", "OrderAmount", "Quantity", "Device", "Token", "CollectUserID", "Version", "TimeStamp"};
        List<String> vals = new ArrayList<>();
        vals.add(Util.getUserId() + "");
        vals.add(ProductSkuID);
        vals.add(GoodsID);
        // The dialog's password text is trimmed before sending.
        vals.add(payPass.trim());
        vals.add(Roles);
        vals.add(OrderAmount);
        vals.add(Quantity);
        // Device is sent as the fixed value "0".
        vals.add("0");
        vals.add(Util.getUserToken());
        vals.add(CollectUserID);
        // This call sends Version "2.0", while the two info requests send "1.0".
        vals.add("2.0");
        vals.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp(3, "mallTwo/OrderPay1", args, vals);
    }

    /**
     * Double-hashes a password with a salt. It first takes the MD5 of the password, then hashes
     * the hash plus salt after GB2312 URL-encoding and unescaping it.
     */
    protected static String encryptionPs(String password, String salt) {
        String hash = Md5EncryptionHelper.getMD5(password);
        try {
            hash = Md5EncryptionHelper.md5ISO(EscapeUtils.unescape(URLEncoder.encode(hash + salt, "GB2312")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If GB2312 cannot be used, it falls back to a plain MD5 of hash plus salt, so the
            // method still returns a value.
            hash = Md5EncryptionHelper.getMD5(hash + salt);
        }
        return hash;
    }

    /**
     * type chooses how onNext parses the reply: 1 is SKU spec confirmation, 2 is product info, and
     * 3 is the order result.
     */
    public void PostJsonHttp(final int type, String method, String[] args, List<String> vals) {
        // The network call runs on the IO scheduler and the result arrives on the main thread.
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a destroyed screen.
        Observable.getInstance().PostJsonHttp(method, args, vals).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            public void onNext(String o) {
                Util.dismissLoading();
                // An empty reply is dropped silently after the loading indicator is hidden.
                if (!o.isEmpty()) {
                    int i = type;
                    if (i == 1) {
                        ProductSkuSpeValueConfirmBean productSkuBean = GsonTools.changeGsonToBean(o, ProductSkuSpeValueConfirmBean.class);
                        if (productSkuBean.getReturnCode() == 1) {
                            if (productSkuBean.getResult() != null) {
                                GoldcoinTransactionAc.this.receiptInfo = productSkuBean.getResult();
                                GoldcoinTransactionAc goldcoinTransactionAc = GoldcoinTransactionAc.this;
                                goldcoinTransactionAc.setReceiptInfo(goldcoinTransactionAc.receiptInfo);
                                return;
                            }
                            return;
                        }
                        ToastUtils.showShort(productSkuBean.getMessage());
                    } else if (i == 2) {
                        ShopDetailBean productSkuBean2 = GsonTools.changeGsonToBean(o, ShopDetailBean.class);
                        if (productSkuBean2.getReturnCode() == 1) {
                            // Only the first product in the result list is used; an empty list
                            // leaves shopBean null and the header unchanged.
                            if (productSkuBean2.getResult() == null || productSkuBean2.getResult().size() <= 0) {
                                return;
                            }
                            GoldcoinTransactionAc.this.shopBean = productSkuBean2.getResult().get(0);
                            GoldcoinTransactionAc goldcoinTransactionAc2 = GoldcoinTransactionAc.this;
                            goldcoinTransactionAc2.setShopInfoView(goldcoinTransactionAc2.shopBean);
                            return;
                        }
                        ToastUtils.showShort(productSkuBean2.getMessage());
                    } else if (i == 3) {
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            // Two success levels are checked: ReturnCode at the top level, then a
                            // result flag on the first Result entry. A failure at either level
                            // shows the server's message.
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                if (jsonObject.getJSONArray("Result") != null && jsonObject.getJSONArray("Result").length() > 0) {
                                    JSONObject object = (JSONObject) jsonObject.getJSONArray("Result").get(0);
                                    if (object.getInt("result") == 1) {
                                        ToastUtils.showShort("购买成功");
                                        // After a successful purchase the user goes to the order
                                        // list, and this screen finishes so that back does not
                                        // return to a completed order.
                                        GoldcoinTransactionAc.this.startActivity(new Intent(GoldcoinTransactionAc.this, ShopOrderListActivity.class));
                                        GoldcoinTransactionAc.this.finish();
                                    } else {
                                        ToastUtils.showShort(object.getString("err"));
                                    }
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Util.dismissLoading();
                    }
                }
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                Util.dismissLoading();
                ToastUtils.showShort("请求失败，请检查网络后重试");
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }

    /**
     * Fetches the current user's account data, including balance and password flags, and passes it
     * to judBalance. It shows the loading dialog that onNext and onError hide.
     */
    public void GetUserInfoList() {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().GetUserInfoList().compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
            }

            public void onNext(String o) {
                Util.dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    // A null Result means the body is the user info itself. Any non-null Result is
                    // treated as a session problem.
                    if (jsonObject.isNull("Result")) {
                        GoldcoinTransactionAc.this.userInfoListBean = GsonTools.changeGsonToBean(o, UserInfoListBean.class);
                        SPHelper.saveUserInfoList(GoldcoinTransactionAc.this, o);
                        GoldcoinTransactionAc goldcoinTransactionAc = GoldcoinTransactionAc.this;
                        goldcoinTransactionAc.judBalance(goldcoinTransactionAc.userInfoListBean);
                    } else {
                        // Only the logout and expired codes get a specific toast. Every non-null
                        // Result, whatever its value, clears stored preferences and opens the
                        // login screen.
                        if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT) {
                            ToastUtils.showShort(GoldcoinTransactionAc.this.getString(R.string.hint_login102));
                        } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                            ToastUtils.showShort(GoldcoinTransactionAc.this.getString(R.string.hint_login103));
                        }
                        // The application context is used to clear stored preferences before the
                        // login screen starts.
                        SPHelper.clearSp(MyApplication.getInstance());
                        GoldcoinTransactionAc.this.startActivity(new Intent(GoldcoinTransactionAc.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.e("result:" + o);
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                Util.dismissLoading();
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
            }
        });
    }
}
