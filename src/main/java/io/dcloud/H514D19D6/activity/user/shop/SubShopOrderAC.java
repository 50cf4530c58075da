/*
 * Runs the shop checkout screen: it loads a product's details and a default address when created,
 * then on submit checks the shipping form, fetches fresh user info and compares the available
 * balance with the price. A paid order then gets its shipping address uploaded. Control passes
 * through dialogs: a shortfall opens a recharge prompt, a missing pay password opens a setup
 * prompt, and otherwise a pay dialog whose confirmed password triggers OrderPay. On a successful
 * payment, the returned order code is sent with the address through GetHttp. dispReusltElse then
 * opens the order list and finishes this screen, whether or not the address upload succeeded. The
 * shared state is the loaded product, the optional spec value, the fetched user info and the
 * region parts chosen in the address dialog.
 */
package io.dcloud.H514D19D6.activity.user.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.recharge.RechargeActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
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
import io.dcloud.H514D19D6.view.dialog.AddressDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.LineWrapLayout;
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
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 商城 下单
 */
@ContentView(R.layout.activity_sub_shoporder)
public class SubShopOrderAC extends BaseActivity {
    @ViewInject(R.id.et_address)
    private EditText et_address;
    @ViewInject(R.id.et_name)
    private EditText et_name;
    @ViewInject(R.id.et_phone)
    private EditText et_phone;
    @ViewInject(R.id.et_region)
    private EditText et_region;

    //商品图片
    @ViewInject(R.id.iv_head)
    private ImageView iv_head;
    //标题
    @ViewInject(R.id.tv_shop_title)
    private TextView tv_shop_title;
    //价格
    @ViewInject(R.id.tv_shop_price)
    private TextView tv_shop_price;
    //价格
    @ViewInject(R.id.txt_price)
    private TextView txt_price;
    //流式布局（规格显示）
    @ViewInject(R.id.linewraplayout)
    private LineWrapLayout linewraplayout;
    //商品详情
    private ShopDetailBean.ResultBean shopDetailsBean;
    //规格值名称
    private String Specvaluename="";
    /**
     * Picks the product endpoint in GetProductSkuInfo: 1 uses the order-code endpoint. This class
     * sets it only in its initializer, so the plain product endpoint is the one called here.
     */
    private int acceptanceCode = -1;
    /**
     * Read from the intent in initView and passed unchanged to OrderPay; getStringExtra leaves it
     * null when the extra is absent.
     */
    private String ProductSkuSpec ="";
    /**
     * Stays an empty string unless the intent carries a CollectUserID extra; it is forwarded to
     * OrderPay.
     */
    private String CollectUserID ="";
    /**
     * Optional selected spec value from the intent; when present, its price replaces the product
     * price in judBalance.
     */
    private SkuSpecValueBean.ResultBean valueBean;
    private String pass ="";
    /**
     * Amount charged, recomputed on each judBalance call and shown in the pay dialog text.
     */
    double BondPrice;
    /**
     * Set from the user-info response just before judBalance runs, so showPayForDialog can read
     * its digital-pass setting.
     */
    private UserInfoListBean userInfoListBean;
    private MyDialogHint myDialogHint;
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int id, String content) {
            // Only the pay dialog uses id 1005, and its confirmed content is the entered pay
            // password. Id 1018 (no pay password) opens its setting and -1 (balance short) the
            // recharge. Every other dialog id copies its content to the clipboard instead; id 1
            // then opens WeChat, and any other id opens QQ.
            if (id == 1005){
                // The typed password is kept here, and the same content goes straight into the
                // OrderPay call.
                pass = content;
                // shopDetailsBean is non-null here, because the 1005 dialog is only shown from
                // judBalance after that null check passes.
                OrderPay(shopDetailsBean.getId(),ProductSkuSpec,content,CollectUserID);
            }else if (id == 1018){
                startActivity(new Intent(SubShopOrderAC.this, SetPayPsActivity.class));
            }else if (id == -1){
                startActivity(new Intent(SubShopOrderAC.this, RechargeActivity.class));
            }else {
                Util.setClipboard(SubShopOrderAC.this,content);
                if (id == 1){
                    if (Util.isWeixinAvilible(SubShopOrderAC.this)){
                        Util.openExternalApp(SubShopOrderAC.this, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    }else {
                        ToastUtils.showShort("请安装WX客户端");
                    }
                }else {
                    //咨询QQ
                    Util.startQQ("com.tencent.mobileqq", SubShopOrderAC.this);
                }
            }
        }

        @Override
        public void dialogCancel(int id, String content) {

        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned here but read nowhere else in this class; the static Util.getInstance() is
        // called directly elsewhere.
        util = Util.getInstance();

        // Both ids fall back to -1 when the starting intent omits them, and they are passed to the
        // product request as is.
        int categoryID = getIntent().getIntExtra("CategoryID",-1);
        int productSkuID = getIntent().getIntExtra("ProductSkuID",-1);
        // The extra is read twice: once to test for null, once to cast; an absent extra leaves
        // valueBean null, so the product price is used.
        if(getIntent().getSerializableExtra("valueBean")!=null){
            valueBean= (SkuSpecValueBean.ResultBean) getIntent().getSerializableExtra("valueBean");
        }
        if(getIntent().getStringExtra("CollectUserID")!=null){
            CollectUserID =getIntent().getStringExtra("CollectUserID");
        }

        ProductSkuSpec =getIntent().getStringExtra("ProductSkuSpec");

        // The product request and the address request start together, and their responses arrive
        // independently on the main thread.
        GetProductSkuInfo(categoryID, productSkuID);


        //获取默认地址
        GetMallAddress();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * xUtils binds these three view ids to this click handler through the annotation, with no
     * listener set in setListener.
     */
    @Event(value = {R.id.et_region, R.id.ll_left, R.id.tv_sub})
    private void myOnlick(View v) {
        switch (v.getId()) {
            case R.id.tv_sub://完成
                // User info is fetched again on every submit, so the balance check uses current
                // data instead of a cached copy.
                if (inspect()){
                    GetUserInfoList();
                }
                break;

            case R.id.et_region://地区
                new AddressDialog().build().setFinishListener(new AddressDialog.OnclickListener() {
                    @Override
                    public void cityClick(String province, String city, String region, String street) {
                        // These four fields are filled only by the dialog callback; typing
                        // straight into et_region passes inspect() but leaves them empty for the
                        // address upload.
                        Province = province;
                        City = city;
                        Region = region;
                        Street = street;
                        et_region.setText(Province + City + Region + Street);
                    }
                }).show(getSupportFragmentManager(), "");
                break;

            case R.id.ll_left://关闭
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * @return 检查收货信息
     */
    private boolean inspect() {
        // Fields are checked in on-screen order, and only the first empty one is reported;
        // whitespace-only input counts as empty because of trim().
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToastUtils.showShort("请填写收货人");
            return false;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtils.showShort("请填写手机号码");
            return false;
        }
        if (TextUtils.isEmpty(et_region.getText().toString().trim())) {
            ToastUtils.showShort("请填写地区");
            return false;
        }

        if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
            ToastUtils.showShort("请填写详细地址");
            return false;
        }
        return true;
    }

    //设置商品详情
    private void setShopDeatils(ShopDetailBean.ResultBean shopDetailsBean){
        // Stores the bean for judBalance and the pay callback; until this runs, submitting shows
        // no payment dialog.
        this.shopDetailsBean=shopDetailsBean;
        ImageLoader.getInstance().displayImage(shopDetailsBean.getImg(), iv_head, Util.getInstance().getDisplayImageOptions());
        tv_shop_title.setText(shopDetailsBean.getTitle());
        // Both price views show the currency sign decoded from the HTML entity, a space, then the
        // raw price string, e.g. a price of "25" becomes the sign followed by " 25".
        tv_shop_price.setText(Html.fromHtml("&yen").toString()+" "+shopDetailsBean.getPrice());
        txt_price.setText(Html.fromHtml("&yen").toString()+" "+shopDetailsBean.getPrice());
        // Specvaluename is never reassigned in this class, so this call receives an empty string
        // and adds no spec chips.
        addShopSpecValueName(Specvaluename);
    }
    /**
     * Returns true when the text starts with an optional minus and at least one digit, because the
     * ".*" accepts anything after: "-7", "3.5" and "12abc" match, ".5" does not. A null argument
     * throws NullPointerException.
     */
    public static boolean isInteger(String str) {
        return Boolean.valueOf(str.matches("-?[0-9]+.*[0-9]*"));
    }
    /**
     * Decides which dialog follows a fresh user-info fetch. If no product details are loaded, it
     * does nothing.
     */
    private void judBalance(UserInfoListBean userInfoList) {
        // Reset first, so a previous submit's amount never carries over when details are missing.
        BondPrice =0d;
        //可用余额
        double freeBal = userInfoList.getAvailableBal();
        //商品详情存在并且存在规格就取规格对应的价格，否在取商品的价格
        if (shopDetailsBean!=null){
            if (valueBean!=null){
                BondPrice = Double.parseDouble(valueBean.getSpecvalueprice());
            }else {
                BondPrice = Double.parseDouble(shopDetailsBean.getPrice());
            }

            // True when the balance covers the price exactly or more, e.g. balance 10 and price 10
            // gives 0, which still counts as enough.
            boolean buyDT = true;
            //余额不足 提示充值
            if ((freeBal - BondPrice) >= 0) {
                buyDT = true;
            } else {
                buyDT = false;
            }
            LogUtil.e("可用余额:" + (freeBal - BondPrice));

            if (buyDT) {
                LogUtil.e("balance - BondPrice:" + (freeBal - BondPrice));
                // A "0" flag means no pay password is set, so the 1018 prompt replaces the pay
                // dialog.
                if (Util.getHavePayPass().equals("0")) {
                    new MyDialogHint<>().create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                            .setMyDialogHintOnclickListener(listener)
                            .show(getSupportFragmentManager(), MyDialogHint.class.getName());
                } else {
                    showPayForDialog(BondPrice + "");
                }
            } else {
                // The shortfall is rounded up to whole units for the recharge prompt, e.g. price
                // 10.5 with balance 3 gives ceil(7.5) = 8.
                int BondPricesb43 = (int) Math.ceil(BondPrice - freeBal);
                // The prompt never asks for 0: a zero result is raised to 1.
                if (BondPricesb43 == 0) {
                    BondPricesb43 = 1;
                }
                new MyDialogHint<>().create(3, BondPricesb43, -1, "-1", "知道了", "去充值").setMyDialogHintOnclickListener(listener)
                        .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        }

    }

    /**
     * The price string comes from concatenating a double, so 10.5 becomes "10.5" and 10 becomes
     * "10.0". The user's digital-pass setting is passed through to the dialog.
     */
    private void showPayForDialog(String price) {
        myDialogHint = new MyDialogHint<>().create(2, price, 1005
                , "您购买此商品需要支付" + BondPrice + "元", "确定", 8, false, userInfoListBean.getNoDigitalPass());
        myDialogHint.setMyDialogHintOnclickListener(listener);
        myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    //添加规格值名称
    private void addShopSpecValueName(String SpecValueName){
        // Each ";"-separated part becomes its own chip, e.g. "Red;XL" adds two views, "Red" and
        // "XL". split drops trailing empty parts, but "a;;b" yields an empty middle chip.
        if (!TextUtils.isEmpty(SpecValueName)){
            if (SpecValueName.contains(";")){
                String[] split = SpecValueName.split(";");
                TextView textView;
                for (int i = 0; i < split.length; i++) {
                    textView = (TextView) View.inflate(SubShopOrderAC.this, R.layout.item_shop_spec, null);
                    textView.setText(split[i]);
                    linewraplayout.addView(textView);
                }
            }else {
                TextView textView;
                textView = (TextView) View.inflate(SubShopOrderAC.this, R.layout.item_shop_spec, null);
                textView.setText(SpecValueName);
                linewraplayout.addView(textView);
            }
        }
    }

    /**
     * 获取商品详细信息
     */
    public void GetProductSkuInfo(int CategoryID, int ProductSkuID) {
        // Only the branch choice lives here; both endpoints feed the same setShopDeatils on
        // success.
        if (acceptanceCode == 1) {
            //验收码可以购买
            GetOrderCodeProductSkuInfo(CategoryID, ProductSkuID);

        } else {
            // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so
            // the callbacks never touch views afterwards. The work runs on the io scheduler and
            // results come back on the main thread.
            Observable.getInstance().GetProductSkuInfo(CategoryID, ProductSkuID)
                    .compose(this.<ShopDetailBean.ResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ShopDetailBean.ResultBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ShopDetailBean.ResultBean itBean) {
                            // A null item is ignored without a message, so the screen keeps its
                            // empty product views.
                            if (itBean != null) {
                                setShopDeatils(itBean);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort("获取商品信息失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 获取商品详情信息
     */
    public void GetOrderCodeProductSkuInfo(int CategoryID, int ProductSkuID) {
        // Same pipeline as the plain product request but against the order-code endpoint, with the
        // same failure toast.
        Observable.getInstance().GetOrderCodeProductSkuInfo(CategoryID, ProductSkuID)
                .compose(this.<ShopDetailBean.ResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopDetailBean.ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopDetailBean.ResultBean bean) {
                        if (bean != null) {
                            setShopDeatils(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("获取商品信息失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Routes GetHttp responses by action name: id is the ReturnCode (1 when the field is absent,
     * -1 on network error). result and jsonStr are not read here.
     */
    private void dispReusltElse(String action, int id, String result, String jsonStr) {
        // contains() matches because GetHttp receives the full path "mallTwo/AddMallOrderAddress".
        if (action.contains("AddMallOrderAddress")) {
            // Only a failure toast is shown; the flow below continues anyway, since the payment
            // already succeeded before this request was sent.
            if (id != 1) {
                ToastUtils.showShort("收货地址提交失败");
            }
            startActivity(new Intent(SubShopOrderAC.this, ShopOrderListActivity.class));
            // Posts an empty payload under the "finsh" tag, so any EventBus subscriber registered
            // for that tag is notified before this screen finishes.
            EventBus.getDefault().post("", "finsh");
            finish();
        } else if (action.contains("GetMallAddress")) {

        }
    }

    /**
     * 上传收货地址
     */
    private void AddMallOrderAddress(String OrderCode, String Address, String Name, String Mobile) {
        // Names and values pair by position, so the eleven names and the eleven list entries must
        // stay in the same order.
        String[] paramsname = {"UserID", "OrderCode", "Province", "City", "Region", "Street", "Address", "Name", "Mobile", "Version", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add(OrderCode);
        // Region parts come from the address dialog callback, and an empty string is sent when
        // that dialog was never used.
        list.add(Province);
        list.add(City);
        list.add(Region);
        list.add(Street);
        list.add(Address);
        list.add(Name);
        list.add(Mobile);
        list.add(Util.getVersionName(this));
        // TimeStamp is the current time in seconds, derived by converting the current date string
        // back into seconds.
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("mallTwo/AddMallOrderAddress", paramsname, list);

    }

    /**
     * 获取用户默认地址
     */
    private void GetMallAddress() {
        // Sent with an empty OrderCode. Its response goes to the GetMallAddress branch of
        // dispReusltElse, which takes no action, so the form is not prefilled here.
        String[] paramsname = {"UserID", "OrderCode", "Version", "TimeStamp"};
        List<String> list = new ArrayList<>();
        list.add(Util.getUserId() + "");
        list.add("");
        list.add(Util.getVersionName(this));
        list.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp("mallTwo/GetMallAddress", paramsname, list);

    }

    /**
     * Shared POST helper: it shows the loading dialog, sends the name/value lists and hands the
     * parsed ReturnCode to dispReusltElse.
     */
    public void GetHttp(final String action, String[] paramsname, List<String> list) {

        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().PostJsonHttp(action, paramsname, list)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String jsonStr) {
                        Util.dismissLoading();
                        // An empty or null body skips dispatch entirely, so an address upload with
                        // no body does not navigate away.
                        if (jsonStr != null && !TextUtils.isEmpty(jsonStr)) {
                            try {
                                JSONObject obj = new JSONObject(jsonStr);
                                int result;
                                // A missing or JSON-null ReturnCode is treated as success (1).
                                if (!obj.isNull("ReturnCode")) {
                                    result = obj.getInt("ReturnCode");
                                } else {
                                    result = 1;
                                }
                                String localMessage = "";
                                dispReusltElse(action, result, localMessage, jsonStr);
                            } catch (JSONException e) {
                                LogUtil.e(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // Network failure is reported as id -1, so an address upload still leads
                        // to the order list, after the failure toast.
                        dispReusltElse(action, -1, "", "");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the user's account data. On success it caches the raw response and runs the balance
     * check; on a session problem it clears stored data and opens login.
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
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String response) {
                        Util.dismissLoading();
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            // A null Result field marks a normal user-info payload, and the whole
                            // response is then mapped onto UserInfoListBean.
                            if (obj.isNull("Result")) {
                                userInfoListBean = GsonTools.changeGsonToBean(response, UserInfoListBean.class);
                                SPHelper.saveUserInfoList(SubShopOrderAC.this, response);
                                judBalance(userInfoListBean);
                            } else {
                                // Only the two known login codes get a specific toast, but any
                                // non-null Result clears stored data and opens the login screen
                                // with the order-details flag.
                                if (obj.getInt("Result") == CommonCode.LOGIN_OUT) {
                                    ToastUtils.showShort(getString(R.string.hint_login102));
                                } else if (obj.getInt("Result") == CommonCode.LOGIN_Be_verdue) {
                                    ToastUtils.showShort(getString(R.string.hint_login103));
                                }
                                // Stored data is cleared before login opens, so that screen starts
                                // without the old session.
                                SPHelper.clearSp(MyApplication.getInstance());
                                startActivity(new Intent(SubShopOrderAC.this, LoginActivity.class).putExtra(CommonCode.LOGIN_FLAG, CommonCode.LOGIN_ORDERDEAILSAC));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        LogUtil.e("result:" + response);
                    }
                });
    }

    /**
     * Places the order with the entered pay password; the fixed "1.0" is sent as the last request
     * argument.
     */
    public void OrderPay(int ProductSkuID, String ProductSkuSpec, String PayPass, String CollectUserID) {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().OrderPay(ProductSkuID, ProductSkuSpec, PayPass, CollectUserID, "1.0")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String jsonStr) {

                        try {
                            JSONObject obj = new JSONObject(jsonStr);
                            // Only ReturnCode 1 inspects the Result array; any other code shows
                            // the server Message.
                            if (obj.getInt("ReturnCode") == 1) {

                                if (obj.getJSONArray("Result")!=null&&obj.getJSONArray("Result").length()>0){
                                    JSONObject object= (JSONObject) obj.getJSONArray("Result").get(0);
                                    // On result 1 the "err" field carries the new order code,
                                    // which becomes the OrderCode of the address upload along with
                                    // the trimmed form fields.
                                    if (object.getInt("result")==1){//成功后添加地址
                                        AddMallOrderAddress(object.getString("err"),et_address.getText().toString().trim(),et_name.getText().toString().trim()
                                                ,et_phone.getText().toString().trim());
                                    }else {
                                        // A non-1 result shows "err" as the failure text, and no
                                        // address is sent.
                                        ToastUtils.showShort(object.getString("err"));
                                    }
                                }


                            }else {
                                ToastUtils.showShort(obj.getString("Message"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch, so the loading dialog is dismissed even when
                        // parsing throws.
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
    private Util util;
    /**
     * Province through Street start empty and are set together by the address dialog callback;
     * AddMallOrderAddress reads them.
     */
    private String Province = "";
    private String City = "";
    private String Region = "";
    private String Street = "";

}
