/*
 * Shows an order-confirmation screen for one product SKU and pays for it from the user's account
 * balance. On start it loads the SKU into shopDetailsBean and fills the header. Tapping OK with a
 * phone number refreshes the user's balance, and judBalance then opens a set-password, recharge or
 * payment dialog. Confirming payment calls OrderPay, whose returned order code goes with the phone
 * number to AddMallOrderAddress through GetHttp, and dispReusltElse then opens the order list and
 * closes this screen. Each request runs on the io scheduler, delivers on the main thread and is
 * dropped when the activity is destroyed.
 */
package io.dcloud.charroom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.shop.ShopOrderListActivity;
import io.dcloud.H514D19D6.activity.user.shop.entity.ShopDetailBean;
import io.dcloud.H514D19D6.activity.user.shop.entity.SkuSpecValueBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_buy_commodity)
public class BuyCommodiyActivity extends BaseActivity {
    @ViewInject(R.id.btn_left)
    ImageView btnLeft;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.et_phone)
    EditText etPhone;
    /**
     * This id comes from another package's R class, so the layout's OK button must carry that id
     * for injection to find it.
     */
    @ViewInject(com.kc.openset.R.id.tv_ok)
    TextView tvOk;
    @ViewInject(R.id.iv_shop)
    ImageView ivShop;
    @ViewInject(R.id.tv_shop_title)
    TextView tvShopTitle;
    @ViewInject(R.id.tv_price)
    TextView tvPrice;
    @ViewInject(R.id.tv_hj)
    TextView tvHj;

    /**
     * Set only when the SKU lookup returns a product; judBalance and the payment listener depend
     * on it being non-null.
     */
    private ShopDetailBean.ResultBean shopDetailsBean;
    /**
     * When present, its spec price takes precedence over the product price in judBalance.
     */
    private SkuSpecValueBean.ResultBean valueBean;
    private String ProductSkuSpec = "";
    private String CollectUserID = "";
    /**
     * Holds the last password entered in the payment dialog.
     */
    private String pass = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("提交订单");
        // Missing extras give -1 ids and null strings, which are then sent to the server as they
        // are.
        int CategoryID= getIntent().getIntExtra("CategoryID",-1);
        int ProductSkuID = getIntent().getIntExtra("ProductSkuID",-1);
        ProductSkuSpec = getIntent().getStringExtra("ProductSkuSpec");
        CollectUserID = getIntent().getStringExtra("CollectUserID");
        GetProductSkuInfo(CategoryID,ProductSkuID);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; a field holding just spaces passes here and
                // becomes an empty mobile number after the trim in OrderPay.
                if (etPhone.getText().toString().equals("")){
                    ToastUtils.showShort("请填写手机号");
                    return;
                }
                GetUserInfoList();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Fetches fresh balance data on every OK tap, so the affordability check uses the current
     * balance rather than a cached one.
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
                    public void onNext(String s) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The reply has no Result key on success; any Result value is treated
                            // as a lost session.
                            if (jsonObject.isNull("Result")) {
                                userInfoListBean = GsonTools.changeGsonToBean(s, UserInfoListBean.class);
                                // The raw JSON is stored as well, so other screens see the
                                // refreshed balance.
                                SPHelper.saveUserInfoList(BuyCommodiyActivity.this, s);
                                judBalance(userInfoListBean);
                            } else {
                                if (jsonObject.getInt("Result") == CommonCode.LOGIN_OUT) {
                                    ToastUtils.showShort(getString(R.string.hint_login102));
                                } else if (jsonObject.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    ToastUtils.showShort(getString(R.string.hint_login103));
                                }
                                // Stored preferences are cleared for any Result value, including
                                // codes that matched neither toast, before the user is sent to the
                                // login screen.
                                SPHelper.clearSp(MyApplication.getInstance());
                                startActivity(new Intent(BuyCommodiyActivity.this, LoginActivity.class)
                                        .putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtil.e("result:" + s);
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

    private UserInfoListBean userInfoListBean;
    /**
     * The amount to pay, kept in a field so that showPayForDialog can print it in its message.
     */
    double BondPrice;

    /**
     * Does nothing until the product has loaded. If balance minus price is zero or more, it asks
     * for a payment password, or first prompts the user to set one; otherwise it offers a recharge
     * of the shortfall rounded up to whole units.
     */
    private void judBalance(UserInfoListBean value) {
        BondPrice = 0;
        final double balance = value.getAvailableBal();
        if (shopDetailsBean != null) {
            if (valueBean != null) {
                // Double.parseDouble throws NumberFormatException on a null or non-numeric price
                // string, and nothing here catches it.
                BondPrice = Double.parseDouble(valueBean.getSpecvalueprice());
            } else {
                BondPrice = Double.parseDouble(shopDetailsBean.getPrice());
            }
            boolean isUse = balance - BondPrice >= 0;
            LogUtil.e("可用余额:" + (balance - BondPrice));
            if (isUse) {
                LogUtil.e("balance - BondPrice:" + (balance - BondPrice));
                // A flag value of "0" means no payment password is set; code 1018 then falls
                // through the listener, which acts only on 1005.
                if (Util.getHavePayPass().equals("0")) {
                    new MyDialogHint<>()
                            .create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                            .setMyDialogHintOnclickListener(listener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                } else {
                    showPayForDialog(BondPrice + "");
                }
            } else {
                // For example, a balance of 50.0 and a price of 62.3 give ceil(12.3) = 13 as the
                // recharge amount.
                int m = (int) Math.ceil(BondPrice - balance);
                // Keeps the recharge amount at least 1 so the dialog never asks for 0.
                if (m == 0) {
                    m = 1;
                }
                new MyDialogHint<>()
                        .create(3, m, -1, "-1", "知道了", "去充值")
                        .setMyDialogHintOnclickListener(listener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        }
    }

    private MyDialogHint myDialogHint;

    /**
     * Code 1005 ties this dialog to the listener branch that starts payment; the dialog passes the
     * entered password back as obj.
     */
    private void showPayForDialog(String str) {
        myDialogHint =
                new MyDialogHint<>()
                        .create(2, str, 1005, "您购买此商品需要支付" + BondPrice + "元", "确定", View.GONE, false,
                                userInfoListBean.getNoDigitalPass());
        myDialogHint.setMyDialogHintOnclickListener(listener)
                .show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * Only the payment dialog's code 1005 starts an order; the 1018 and recharge dialogs share
     * this listener, and their confirm and cancel actions do nothing here.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int code, String obj) {
            if (code == 1005) {
                //确认订单
                pass = obj;
                // shopDetailsBean is non-null here because judBalance opens the 1005 dialog only
                // after the product has loaded.
                OrderPay(shopDetailsBean.getId(), ProductSkuSpec, obj, CollectUserID);
            }
        }

        @Override
        public void dialogCancel(int code, String obj) {

        }
    };


    public void OrderPay(int ProductID, String SpecValue, String PayPassword, String CollectUserID) {
        Util.showDialog(getSupportFragmentManager());
        // "1.0" is sent as the version argument for this call.
        Observable.getInstance().OrderPay(ProductID, SpecValue, PayPassword, CollectUserID, "1.0")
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
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Success needs ReturnCode 1 and result 1 in the first Result element;
                            // in that case err carries the new order code rather than an error.
                            if (jsonObject.getInt("ReturnCode") == 1) {
                                // If the Result array is empty, the reply is ignored without a
                                // message and the loading dialog is already closed.
                                if (jsonObject.getJSONArray("Result") != null && jsonObject.getJSONArray("Result").length() > 0) {
                                    JSONObject jsonObject1 = (JSONObject) jsonObject.getJSONArray("Result").get(0);
                                    if (jsonObject1.getInt("result") == 1) {
                                        // Address and name are sent empty; only the phone number
                                        // typed on this screen is attached to the order.
                                        AddMallOrderAddress(jsonObject1.getString("err"), "", "", etPhone.getText().toString().trim());
                                    } else {
                                        ToastUtils.showShort(jsonObject1.getString("err"));
                                    }
                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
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
     * These stay empty and are posted as empty fields with the order address.
     */
    private String Province = "", City = "", Region = "", Street = "";

    private void AddMallOrderAddress(String OrderCode, String Address, String Name, String Mobile) {
        // Keys and values are matched by position, so both lists must keep the same eleven entries
        // in the same order.
        String[] path = {"UserID", "OrderCode", "Province", "City", "Region", "Street", "Address",
                "Name", "Mobile", "Version", "TimeStamp"};
        List<String> values = new ArrayList();
        values.add(Util.getUserId() + "");
        values.add(OrderCode);
        values.add(Province);
        values.add(City);
        values.add(Region);
        values.add(Street);
        values.add(Address);
        values.add(Name);
        values.add(Mobile);
        values.add(Util.getVersionName(this));
        // Seconds since the epoch, derived by formatting the current time and parsing it back.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("mallTwo/AddMallOrderAddress", path, values);
    }

    /**
     * Posts the key/value lists as JSON and routes both replies and transport errors to
     * dispReusltElse keyed by url.
     */
    public void GetHttp(final String url, String[] path, List<String> value) {

        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().PostJsonHttp(url, path, value)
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
                        // An empty body closes the loading dialog but skips dispReusltElse, so the
                        // screen stays open.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A reply without ReturnCode counts as success (1); a transport
                                // error is passed on as -1.
                                int returnCode = !jsonObject.isNull("ReturnCode") ? jsonObject.getInt("ReturnCode") : 1;
                                dispReusltElse(url, returnCode, "", s);
                            } catch (JSONException e) {
                                LogUtil.e(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        dispReusltElse(url, -1, "", "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The code is not checked, so for the address url even a failed call (-1) opens the order
     * list, posts the "finsh" event and closes this screen.
     */
    private void dispReusltElse(String url, int code, String msg, String result) {
        if (url.contains("AddMallOrderAddress")) {
            startActivity(new Intent(this, ShopOrderListActivity.class));
            EventBus.getDefault().post("", "finsh");
            finish();
        }
    }

    /**
     * When this is 1, the SKU lookup goes through httpPresenters and this activity's own
     * subscription is not made.
     */
    private int acceptanceCode=-1;
    public void GetProductSkuInfo(int ProductCategoryID,int ProductSkuID) {
        if (acceptanceCode==1){
            httpPresenters.GetOrderCodeProductSkuInfo(ProductCategoryID,ProductSkuID);
            return;
        }
        Observable.getInstance().GetProductSkuInfo(ProductCategoryID, ProductSkuID)
                .compose(this.<ShopDetailBean.ResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetailBean.ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopDetailBean.ResultBean value) {
                        // A reply without a product or an error leaves shopDetailsBean unset. Then
                        // OK still fetches the balance, but judBalance shows no dialog.
                        if (value != null) {
                            String imgHotsUrl = value.getShowimg();
                            Glide.with(BuyCommodiyActivity.this).load(imgHotsUrl)
                                    .into(ivShop);
                            tvShopTitle.setText(value.getTitle());
                            // The unit price and the total show the same value because the order
                            // is for a single item.
                            tvPrice.setText("¥"+value.getPrice());
                            tvHj.setText("¥"+value.getPrice());
                            setShopDeatils(value);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast is shown; shopDetailsBean stays null, so the OK
                        // button never reaches a payment dialog.
                        ToastUtils.showShort("商品信息获取失败");
                    }
                });
    }

    private void setShopDeatils(ShopDetailBean.ResultBean value) {
        shopDetailsBean = value;
    }
}
