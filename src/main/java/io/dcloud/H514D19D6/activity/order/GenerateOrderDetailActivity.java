/*
 * Shows one order draft, fetched by serial number, and walks the user through publishing it,
 * paying first when the balance is short. The detail response fills the badge, title, price and
 * contact views, and four input fields gate the pay button through text watchers. With enough
 * balance (sum minus frozen), a click runs an identity check, a fresh user info fetch, balance and
 * pay-password checks and a sensitive-word check. It then shows a confirm dialog whose confirm
 * publishes the order. With too little balance, recharge quotes lead to a WeChat or Alipay choice,
 * a marketing consult and a payment request keyed by a fresh nonceStr, which onResume checks so
 * that a settled payment publishes the order.
 */
package io.dcloud.H514D19D6.activity.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.GenerateOrderDetailBean;
import io.dcloud.H514D19D6.activity.user.LoginActivity;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.PayMarkEntity;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 发布订单界面
 */
@ContentView(R.layout.activity_generate_order_detail)
public class GenerateOrderDetailActivity extends BaseActivity {
    /**
     * Each view field below is bound by xUtils view injection to the layout id in its annotation;
     * the rest of the class reads and writes these fields directly, without null checks.
     */
    @ViewInject(R.id.btn_left)
    ImageView btLeft;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.tv_order_title)
    TextView tv_order_title;
    @ViewInject(R.id.tv_order_qf)
    TextView tv_order_qf;
    @ViewInject(R.id.tv_money)
    TextView tv_money;
    @ViewInject(R.id.tv_details_time_limit)
    TextView tv_details_time_limit;
    @ViewInject(R.id.tv_security_price)
    TextView tv_security_pricee;
    @ViewInject(R.id.tv_efficiency_price)
    TextView tv_efficiency_price;
    @ViewInject(R.id.tv_phone_num)
    EditText tv_phone;
    @ViewInject(R.id.tv_nick_name)
    TextView tv_nick_name;
    @ViewInject(R.id.tv_accept_id)
    TextView tv_accept_id;
    @ViewInject(R.id.et_account)
    EditText et_account;
    @ViewInject(R.id.et_pass)
    EditText et_pass;
    @ViewInject(R.id.et_game_name)
    EditText et_game_name;
    @ViewInject(R.id.tv_head)
    TextView tv_head;
    @ViewInject(R.id.bt_pay)
    Button btPay;
    /**
     * Holds the payment confirm dialog last built by showPayForDialog; it is reassigned on every
     * call, so only the newest instance is kept here.
     */
    private MyDialogHint myDialogHint;
    /**
     * Serial number of the order draft, read from the "SerialNo" intent extra in initView; it keys
     * the detail request on every resume and is sent back when the order is published.
     */
    private String serialNo;
    /**
     * Order detail rows from the last successful detail response; every consumer reads only
     * element 0, so an empty or not-yet-loaded list must not reach IsContainKeyWord, the 1006
     * confirm or oneScoreCheckPay.
     */
    private List<GenerateOrderDetailBean.ResultBean> dataList;
    /**
     * Whole-number amounts taken from the first detail row in setData; price1 drives the balance
     * checks, recharge quote and payment amount, while the two ensure values are only displayed.
     */
    private int price1, efficiencyPrice, securityPrice;
    /**
     * Last user info parsed in getUserInfoLists; showPayForDialog reads its NoDigitalPass flag
     * from it, so the confirm dialog needs a completed user info fetch first.
     */
    private UserInfoListBean userInfolistBean;
    /**
     * Receives the Value field of system parameter 1113 from GetSysParam and stays empty when the
     * request fails, the response is empty or Value is null.
     */
    private String value = "";
    private String alipay = "alipay";
    private String weixin = "wxpay";
    /**
     * Payment channel chosen in the recharge dialog; it starts as the Alipay code, and
     * PayMarketingConsult and GetH5Payparams read it after mChooseListener has set it.
     */
    private String payType = alipay;
    private int isNewUser = 0;
    /**
     * Nonce of the payment request last sent, built as the user id followed by SysUtil.getTime2()
     * in GetPayInfo or GetH5Payparams; oneScoreCheckPay asks the server about it on resume.
     */
    private String nonceStr = "";
    /**
     * Shared handler for hint dialogs: what 1018 comes from the missing pay-password dialog and
     * 1006 from the payment confirm dialog; any other code, such as the 10000 recharge hint, falls
     * through and does nothing.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int what, String number) {
            if (what==1018){
                GenerateOrderDetailActivity.this.startActivity(new Intent(GenerateOrderDetailActivity.this, SetPayPsActivity.class));
            }else
            if (what==1006){
                String channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
                // Publishes with the confirm dialog's number value in the seventh slot and an
                // empty identification code. The slots are positional: the order's stamp goes in
                // the price slot, the phone text in the account slot, the account in the level
                // slot, the password in the region slot and the game name in the note slot.
                levelOrderAdd(serialNo, "" + dataList.get(0).getStamp(), channel, tv_phone.getText().toString(), et_account.getText().toString().trim(), et_pass.getText().toString().trim(),number,"",et_game_name.getText().toString().trim());
            }
        }
        @Override
        public void dialogCancel(int what, String number) {

        }
    };
    /**
     * Called by RechargeEntranceDialog with the chosen row: 0 selects WeChat and 1 Alipay, and
     * other positions are ignored. Either way the consult is asked for price1, not for the larger
     * total shown in the dialog.
     */
    private RechargeEntranceDialog.ChooseClickListener mChooseListener = new RechargeEntranceDialog.ChooseClickListener() {
        @Override
        public void click(int position) {
            switch (position) {
                case 0:
                    payType = weixin;
                    PayMarketingConsult(price1 + "");
                    break;
                case 1:
                    payType = alipay;
                    PayMarketingConsult(price1 + "");
                    break;
            }
        }
    };

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts two background loads before the intent is read: system parameter 1113 and a
        // type-0 user info fetch, which only refreshes the cached user data and never starts the
        // publish checks.
        GetSysParam();
        getUserInfoLists(0);
        serialNo = getIntent().getStringExtra("SerialNo");
        tvTitle.setText("订单列表");
        // Watchers are attached here so that later edits, including setData writing the order's
        // mobile number into the phone field, recompute the pay button state.
        textChange();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the return from an external WeChat or
        // Alipay payment: the detail is reloaded and any pending nonce is checked, so a settled
        // payment publishes the order.
        levelOrderUrlDetail(serialNo);
        oneScoreCheckPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 判断订单编辑界面是否为空，为空时置灰按钮
     */
    private void textChange() {
        //账号
        et_account.addTextChangedListener(new TextWatcher() {
            // Enables the pay button only when all four fields are filled. The edited field is
            // tested by raw length and the other three after trimming, so typing only spaces here
            // still counts as filled if the others hold text.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !et_game_name.getText().toString().trim().equals("") && !et_pass.getText().toString().trim().equals("") && !tv_phone.getText().toString().trim().equals("")) {
                    btPay.setClickable(true);
                    btPay.setBackground(getResources().getDrawable(R.drawable.bt_generate_order_blue));
                } else {
                    btPay.setClickable(false);
                    btPay.setBackground(getResources().getDrawable(R.drawable.bg_generate_order));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        //游戏名称
        et_game_name.addTextChangedListener(new TextWatcher() {
            // Same gate as the account watcher, with the game name as the field tested by raw
            // length; the blue and grey drawables mark the enabled and disabled states.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !et_account.getText().toString().trim().equals("") && !et_pass.getText().toString().trim().equals("") && !tv_phone.getText().toString().trim().equals("")) {
                    btPay.setClickable(true);
                    btPay.setBackground(getResources().getDrawable(R.drawable.bt_generate_order_blue));
                } else {
                    btPay.setClickable(false);
                    btPay.setBackground(getResources().getDrawable(R.drawable.bg_generate_order));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        //密码
        et_pass.addTextChangedListener(new TextWatcher() {
            // Same gate again, this time keyed on the password field, so the button state follows
            // whichever of the four fields changed last.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !et_account.getText().toString().trim().equals("") && !et_game_name.getText().toString().trim().equals("") && !tv_phone.getText().toString().trim().equals("")) {
                    btPay.setClickable(true);
                    btPay.setBackground(getResources().getDrawable(R.drawable.bt_generate_order_blue));
                } else {
                    btPay.setClickable(false);
                    btPay.setBackground(getResources().getDrawable(R.drawable.bg_generate_order));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        //联系方式
        tv_phone.addTextChangedListener(new TextWatcher() {
            // Here the phone field is tested both by raw length and trimmed, so spaces alone keep
            // the button disabled; this watcher also fires when setData fills in the order's
            // mobile number.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && !et_account.getText().toString().trim().equals("") && !et_game_name.getText().toString().trim().equals("") && !tv_phone.getText().toString().trim().equals("")) {
                    btPay.setClickable(true);
                    btPay.setBackground(getResources().getDrawable(R.drawable.bt_generate_order_blue));
                } else {
                    btPay.setClickable(false);
                    btPay.setBackground(getResources().getDrawable(R.drawable.bg_generate_order));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Click handler bound by xUtils for the back arrow, the two info rows and the pay button; both
     * info rows open the same problem page, ID 8, with the same title.
     */
    @Event({R.id.btn_left, R.id.rl_safe, R.id.rl_efficiency, R.id.bt_pay})
    private void generateOnlick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                onBackPressed();
                break;
            case R.id.rl_safe:
                startActivity(new Intent(this, OrderProblemActivity.class)
                        .putExtra("problemID", 8).putExtra("title", "保证金定义"));
                break;
            case R.id.rl_efficiency:
                startActivity(new Intent(this, OrderProblemActivity.class)
                        .putExtra("problemID", 8).putExtra("title", "保证金定义"));
                break;
            case R.id.bt_pay:
                // A user id of 0 is treated as logged out; the login screen gets GenerateOrder=1
                // and no balance or identity check runs here.
                if (Util.getUserId()==0){
                    startActivity(new Intent(this, LoginActivity.class).putExtra("GenerateOrder",1));
                } else {
                    UserInfoListBean list = Util.getUserInfoList();
                    // Spendable balance is SumBal minus FreezeBal from the cached user info.
                    // Example: SumBal 120 and FreezeBal 30 give 90; with price1 at 100 the
                    // difference is -10, so the recharge flow starts instead of publishing.
                    float balance_now = list.getSumBal() - list.getFreezeBal();
                    float price = this.price1;
                    if ((balance_now - price) >= 0) {
                        // Enough cached balance starts the publish chain: the identity check, then
                        // a fresh user info fetch that checks the balance again before anything is
                        // confirmed or published.
                        GetIDCardStatus();
                    } else {
                        //充值
                        GetRechargerice(this.price1);
                    }
                }
                break;
        }
    }

    //设置数据
    private void setData(List<GenerateOrderDetailBean.ResultBean> data) {
        // isPub picks the badge: 1 gives a text_color_blue2 background, blue text and 公共; 0 and 4
        // a red_color background with 内部, red text for 4 and orange for 0; 2 a text_color_red
        // background with orange text and 优质; any other value text_color_red2, orange text and 陪练.
        int isPub = data.get(0).getIsPub();
        int color;
        if (isPub == 1) {
            color = ContextCompat.getColor(this, R.color.text_color_blue2);
        } else if (isPub == 0 || isPub == 4) {
            color =ContextCompat.getColor(this, R.color.red_color);
        } else if (isPub == 2) {
            color =ContextCompat.getColor(this, R.color.text_color_red);
        } else {
            color =ContextCompat.getColor(this, R.color.text_color_red2);
        }
        Drawable background = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 2))
                .setSolidColor(color)
                .build();
        // The rounded badge background is applied only on API 16 and above, where
        // View.setBackground exists; older devices keep the layout's own background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tv_head.setBackground(background);
        }
        if (isPub == 1) {
            tv_head.setTextColor(getResources().getColor(R.color.home_color_blu));
        } else if (isPub == 4) {
            tv_head.setTextColor(getResources().getColor(R.color.home_color_red));
        } else {
            tv_head.setTextColor(getResources().getColor(R.color.home_color_org));
        }
        String text = isPub == 1 ? "公共" : isPub == 0 || isPub == 4 ? "内部" : isPub == 2 ? "优质" : "陪练";
        tv_head.setText(text);
        tv_order_title.setText(data.get(0).getTitle());
        tv_order_qf.setText(data.get(0).getGame() + "|" + data.get(0).getZone() + "-" + data.get(0).getServer());
        // Prices are cast to int, truncating toward zero, so 49.9 becomes 49; the balance checks,
        // recharge quote and payment requests all use this truncated price1.
        price1 = (int) data.get(0).getPrice();
        securityPrice = (int) data.get(0).getEnsure1();
        efficiencyPrice = (int) data.get(0).getEnsure2();
        tv_money.setText(price1 + "");
        tv_details_time_limit.setText(data.get(0).getTimeLimit() + "");
        tv_security_pricee.setText(securityPrice + "");
        tv_efficiency_price.setText(efficiencyPrice + "");
        tv_phone.setText(data.get(0).getMobile());
        tv_nick_name.setText(data.get(0).getNickName());
        tv_accept_id.setText(data.get(0).getUID());
    }

    /**
     * 订单详情
     */
    private void levelOrderUrlDetail(String serialNo) {
        // Loads the order by serial number through xUtils; errors and cancellations are ignored,
        // so a failed load leaves whatever the screen already showed.
        Http.levelOrderUrlDetail(serialNo, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("订单详情:" + result);
                if (!TextUtils.isEmpty(result)) {
                    GenerateOrderDetailBean data = GsonTools.changeGsonToBean(result, GenerateOrderDetailBean.class);
                    // A ReturnCode other than 1 leaves dataList unchanged, so a list loaded on an
                    // earlier resume is drawn again rather than cleared.
                    if (data.getReturnCode() == 1) {
                        dataList = data.getResult();
                    }
                    if (dataList != null && !dataList.isEmpty()) {
                        setData(dataList);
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
     * 查询身份认证状态
     */
    private void GetIDCardStatus() {
        // The loading dialog shown here is closed in this method on -2, -3 and request errors; on
        // the continuing path it stays up until getUserInfoLists handles its response.
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().GetIDCardStatus1()
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            LogUtil.e(result);
                            JSONObject jsonObject = new JSONObject(result);
                            int ReturnCode = jsonObject.getInt("ReturnCode");
                            String Message = jsonObject.getString("Message");
                            // -2 stops with a verify-first toast, -3 shows the server's Message in
                            // an acknowledge-only dialog whose buttons do nothing, and any other
                            // code continues to the type-1 user info fetch.
                            if (ReturnCode == -2) {
                                Util.dismissLoading();
                                ToastUtils.showShort("身份认证失败，请先去认证身份");
                                return;
                            } else if (ReturnCode == -3) {
                                Util.dismissLoading();
                                new MyDialogHint().create(1, 2000, Message, "知道了").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogCancel(int what, Object number) {

                                    }

                                    @Override
                                    public void dialogconfirm(int what, Object number) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                return;
                            }
                            getUserInfoLists(1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A response that is not valid JSON does not stop the flow: it
                            // continues to the type-1 user info fetch just as a passing check
                            // would.
                            getUserInfoLists(1);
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
     * 获取用户信息
     */
    public void getUserInfoLists(final int type) {
        // xUtils calls onSuccess or onError and then onFinished, so the response text and the
        // error flag are kept in callback fields and processed only in onFinished.
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Util.dismissLoading();
                        // A Result that equals one of the two login-state codes sends the user to
                        // login through Util.ToLoginAndRetrun and returns before the cached user
                        // info is overwritten.
                        if (!jsonObject.isNull("Result")) {
                            int data = jsonObject.getInt("Result");
                            if (data == CommonCode.LOGIN_OUT || data == CommonCode.LOGIN_Be_verdue) {
                                Util.ToLoginAndRetrun(GenerateOrderDetailActivity.this, data);
                                return;
                            }
                        }
                        // The response is parsed into userInfolistBean and saved through SPHelper
                        // before judBalance runs, and judBalance reads the balance through
                        // Util.getUserInfoList.
                        userInfolistBean = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                        isNewUser = userInfolistBean.getIsNewUser();
                        SPHelper.saveUserInfoList(GenerateOrderDetailActivity.this, result);
                        // A type of 1 continues into the balance, pay-password and keyword checks;
                        // type 0, as sent from initView, only refreshes the bean and the stored
                        // copy.
                        if (type == 1) {
                            if (!judBalance()) {
                                return;
                            }
                            String havePayPass = Util.getHavePayPass();
                            // A pay-password flag of "0" shows the 1018 dialog, whose confirm
                            // opens SetPayPsActivity; the publish chain stops here and restarts
                            // only on another pay click.
                            if (havePayPass.equals("0")) {
                                new MyDialogHint().create(1, -1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                return;
                            }
                            //检测关键字
                            IsContainKeyWord();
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
     * 判断余额是否够发布
     *
     * @return 余额判断
     */
    private boolean judBalance() {
        // Recomputes the shortfall from cached user info and rounds it up to whole units for the
        // recharge hint. Example: price1 50 and a balance of 47.3 give 2.7, ceil 3, so the dialog
        // shows 3 and false is returned; a balance of 50 or more returns true.
        UserInfoListBean userInfolistBean1 = Util.getUserInfoList();
        float balance = userInfolistBean1.getSumBal() - userInfolistBean1.getFreezeBal();
        float num = (this.price1 - balance);
        if (num > 0) {
            int num1 = (int) Math.ceil(num);
            if (num1 == 0) {
                num1 = 1;
            }
            // The hint uses code 10000, which the shared listener ignores, so after this dialog
            // the flow simply ends until the user taps pay again.
            new MyDialogHint().create(3, num1, 10000, getResources().getString(R.string.hint_recharge_invoice), "知道了", "去充值").setMyDialogHintOnclickListener(listener)
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return false;
        }
        return true;
    }

    /**
     * 检测敏感词汇
     */
    private void IsContainKeyWord() {
        // GameID is the first two characters of ZoneServerID, so "1203" gives "12"; an ID shorter
        // than two characters throws StringIndexOutOfBoundsException.
        String id = dataList.get(0).getZoneServerID();
        String gameId = id.substring(0, 2);
        // Keys and values are paired by position: order type 1, the game id, the order title,
        // empty current and required info, and the current time in seconds.
        String keys[] = new String[]{"OrderType", "GameID", "Title", "CurrInfo", "RequireInfo", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add("1");
        values.add(gameId);
        values.add(dataList.get(0).getTitle());
        values.add("");
        values.add("");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("share/IsContainKeyWord", keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        LogUtil.e("result2:" + response);
                        if (response != null && !TextUtils.isEmpty(response)) {
                            Util.dismissLoading();
                            BasicsBean1 data = GsonTools.changeGsonToBean(response, BasicsBean1.class);
                            // ReturnCode 1 is taken as a hit: the server's Result text is shown
                            // and the flow stops, because neither dialog button continues it. Any
                            // other code, or an empty response, goes on to the payment confirm
                            // dialog.
                            if (data.getReturnCode() == 1) {
                                new MyDialogHint().create(1, 2000, data.getResult(), "继续发单").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogCancel(int what, Object number) {
                                        Util.dismissLoading();
                                    }

                                    @Override
                                    public void dialogconfirm(int what, Object number) {

                                    }
                                }).show(GenerateOrderDetailActivity.this.getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                                return;
                            } else {
                                showPayForDialog(1);
                            }
                        } else {
                            showPayForDialog(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("result2:" + e.getMessage());
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示发布订单的支付确认弹框
     */
    private void showPayForDialog(int type) {
        // Copies price1 into price2 and shows it as the single item and in the freeze notice, so
        // 50 gives "50元"; confirming the dialog reports code 1006 to listener, which publishes the
        // order.
        price2 = price1;
        List<String> childItem = new ArrayList<>();
        childItem.add(price2 + "元");
        String priceChild;
        priceChild = "发布订单后，您的帐号将被冻结" + price2 + "元";
        myDialogHint = new MyDialogHint().create(2, price2, 1006, -1, -1, priceChild, 0, true,
                "#E86161", childItem, userInfolistBean.getNoDigitalPass(), true);
        myDialogHint.setMyDialogHintOnclickListener(listener);
        myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
    }

    /**
     * Amount shown in the latest confirm dialog, copied from price1 each time showPayForDialog
     * runs.
     */
    private int price2;
    /**
     * preConsultId and the payOperationInfo below are set by PayMarketingConsult and sent with the
     * next GetPayInfo2 request; both stay empty until a consult succeeds.
     */
    String preConsultId = "";
    String payOperationInfo = "";


    /**
     * 获取系统参数
     */
    private void GetSysParam() {
        // Fetches system parameter 1113 once per initView; only a non-empty response with a
        // non-null Value changes value, and request errors are dropped.
        Observable.getInstance().GetSysParam("1113")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (!jsonObject.isNull("Value")) {
                                    value = jsonObject.getString("Value");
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
     * 获取充值多少，并告诉余额情况
     */
    public void GetRechargerice(int price) {
        Util.showDialog(getSupportFragmentManager());
        String keys[] = new String[]{"TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // Loads the recharge type list, then passes it with the same price to ReChargeQuota; a
        // ReturnCode other than "1" shows the server's Message instead.
        Observable.getInstance().GetHttp("/share/RechargeDesc", keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("1".equals(object.getString("ReturnCode"))) {
                                Gson gson = new Gson();
                                String values = object.getJSONArray("Result").toString();
                                // Result is turned back into JSON text so Gson can build the typed
                                // list through a TypeToken.
                                ArrayList<RechareTypeModel> mList = gson.fromJson(values, new TypeToken<ArrayList<RechareTypeModel>>() {
                                }.getType());
                                ReChargeQuota(price, mList);
                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The loading dialog is closed both on error and on completion, so an
                        // error toast never sits under a spinner.
                        Util.dismissLoading();
                        ToastUtils.showLong("支付异常");

                    }
                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 充值多少，并告诉余额情况
     */
    public void ReChargeQuota(int price, ArrayList<RechareTypeModel> list) {
        // Asks the server how much to recharge, sending the user id, the price as Bal, the app
        // version, the OS name and a timestamp in seconds.
        Util.showDialog(getSupportFragmentManager());
        String keys[] = new String[]{"UserID", "Bal", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");//UserID,
        values.add(price + "");
        values.add(Util.getVersionName(this));
        values.add("Android");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/ReChargeQuota", keys, values)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("1".equals(object.getString("ReturnCode"))) {
                                String message = object.getString("Message");
                                String result = object.getString("Result");
                                // The dialog total is price plus the numeric Result, so 50 and
                                // "3.5" give 53.5; a Result that is not a number throws inside the
                                // try and shows the payment error toast.
                                RechargeEntranceDialog.create(price + Double.parseDouble(result), list, message)
                                        .setmChooseListener(mChooseListener)
                                        .show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showLong("支付异常");

                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 开始支付
     * pay 支付类型
     */
    private void GetPayInfo(final String pay) {
        // Starts a server-side payment for price1 on the given channel; a new nonceStr is made
        // before the request so that oneScoreCheckPay can later ask about this payment.
        Util.showDialog(getSupportFragmentManager());
        nonceStr = Util.getUserId() + SysUtil.getTime2();
        LogUtil.e("nonceStr:" + nonceStr);
        Http.GetPayInfo2(pay, "" + price1, nonceStr, preConsultId, payOperationInfo, new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);
                        // For Alipay the body is the order string for the SDK, unless it contains
                        // the 禁止支付 text, which is shown as a toast instead; otherwise the loading
                        // dialog stays up until the Alipay result reaches mHandler.
                        if (pay.equals(alipay)) {
                            if (result.contains("禁止支付")) {
                                ToastUtils.showShort(result);
                                Util.dismissLoading();
                                return;
                            }
                            aliPay(result);
                        } else {
                            // For other channels the body must be JSON; if its text mentions
                            // MicroAppPay the WeChat mini program is opened, otherwise its fields
                            // feed a native WeChat pay request.
                            JSONObject jsonObject = new JSONObject(result);
                            Util.dismissLoading();
                            if (jsonObject.toString().contains("MicroAppPay")) {
                                payWXApplet();
                            } else {
                                payWeixin(jsonObject);
                            }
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

    //  订单发布
    private void levelOrderAdd(String serialNo, String price, String channel, String account, String level, String region, String phoneNumber, String identificationCode, String note) {
        // Sends the publish request with its nine values in the given order; ReturnCode 1 toasts
        // success and leaves the screen, any other code shows the server's Message, and network
        // errors are silent.
        Http.levelOrderAdd(serialNo, price, channel, account, level, region, phoneNumber, identificationCode, note, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("订单发布:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        int returnCode = resultObject.getInt("ReturnCode");
                        if (returnCode == 1){
                            resultObject.getString("Result");
                            ToastUtils.showShort("发布成功");
                            onBackPressed();
                        }else {
                            ToastUtils.showShort(resultObject.getString("Message"));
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
    /**
     * WeChat path of PayMarketingConsult: like GetPayInfo it makes a fresh nonceStr and asks for a
     * payment of price1, using payType as the channel.
     */
    private void GetH5Payparams() {
        Util.showDialog(getSupportFragmentManager());
        nonceStr = Util.getUserId() + SysUtil.getTime2();
        Http.GetPayInfo2(payType, "" + price1, nonceStr, preConsultId, payOperationInfo, new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);
                        Util.dismissLoading();
                        // The decision rests on the raw response text: MicroAppPay opens the mini
                        // program, Sign=WXPay is parsed as native pay JSON, and anything else is
                        // handed to Util.toApp.
                        if (result.contains("MicroAppPay")) {
                            payWXApplet();
                        } else if (result.contains("Sign=WXPay")) {
                            JSONObject jsonObject = new JSONObject(result);
                            payWeixin(jsonObject);
                        } else {
                            Util.toApp(GenerateOrderDetailActivity.this, result);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * 微信支付
     */
    private void payWeixin(JSONObject jsonObject) {
        // Copies the seven signed fields into a PayReq; a missing key throws before sendReq, so no
        // request goes out and a WeChat error toast appears. The payment outcome is not handled
        // here; publishing waits for oneScoreCheckPay on resume.
        PayReq req = new PayReq();
        try {
            req.appId = jsonObject.getString("appid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");
            IWXAPI msgApi = WXAPIFactory.createWXAPI(GenerateOrderDetailActivity.this, "YOUR_WECHAT_APP_ID");
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    /**
     * 微信小程序支付
     */
    public void payWXApplet() {
        // Opens the release build of the WeChat mini program at a pay path carrying the uid and
        // price1, so a price of 50 ends the path with amount=50.
        String path = "pages/index/pay?uid=" + Util.getUid() + "&amount=" + price1;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(GenerateOrderDetailActivity.this, "YOUR_WECHAT_MINI_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
        msgApi.sendReq(req);
    }

    /**
     * 阿里支付
     *
     * @param orderInfo 支付内容
     */
    private void aliPay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread; the result
        // string is posted to mHandler as what 1 to be handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GenerateOrderDetailActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created without a Looper argument while the activity is constructed, so it is bound to the
     * main thread; it reacts only to what 1 from aliPay and never publishes, which is left to
     * oneScoreCheckPay.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Util.dismissLoading();
                    LogUtil.d("error:" + msg.obj);
                    // PayResult splits the SDK's result string; only resultStatus decides the
                    // toast below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，应以服务端异步通知为准，不能完全依赖客户端返回
                     */
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any resultStatus other than the listed codes, including null, falls to the
                    // generic failure toast, while 9000 shows nothing at all.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // "8000"代表支付结果还在等待确认，最终交易是否成功以服务端异步通知为准
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showShort("支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("用户中途取消");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtils.showShort("网络连接出错");
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            ToastUtils.showShort("重复请求");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 快捷支付
     */
    private void oneScoreCheckPay() {
        if (TextUtils.isEmpty(nonceStr)) {
            return;
        }
        // The nonce is captured before the request so the callback can tell whether the field
        // changed while the request was out, for example after a newer payment made a new nonce.
        final String code = nonceStr;
        Http.oneScoreCheckPay(code,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("快捷支付:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        int returnCode = resultObject.getInt("ReturnCode");
                        // ReturnCode 1 means the payment tied to nonceStr is settled. The order is
                        // then published with the nonce as identification code and the
                        // dialog-value slot left empty. Until a payment has been started in this
                        // screen, nonceStr keeps its initial value and nothing is asked. The nonce
                        // is used once: a later resume, or a second check of it, publishes nothing.
                        if (returnCode == 1 && code.equals(nonceStr)){
                            nonceStr = "";
                            // The channel comes from UMENG_CHANNEL manifest metadata, as in the
                            // password-confirm path; dataList must already hold the order because
                            // element 0 supplies the stamp.
                            String channel = Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL");
                            levelOrderAdd(serialNo, "" + dataList.get(0).getStamp(), channel, tv_phone.getText().toString(), et_account.getText().toString().trim(), et_pass.getText().toString().trim(),"",code,et_game_name.getText().toString().trim());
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
    /**
     * Consults the server for the given amount before any payment request; its result sets
     * payOperationInfo and preConsultId, which the payment request then sends along.
     */
    private void PayMarketingConsult(String amount) {
        Util.showDialog(getSupportFragmentManager());
        // Any exception thrown while building or sending this request is caught, closes the
        // loading dialog and shows a message.
        try {
        // Posts action applets/PayMarketingConsultV2 with amount parameters from HttpMapUtils,
        // tied to compositeDisposable; complete parses the consult, and error closes the loading
        // dialog with a toast.
        NewObservable.getInstance().PostHttp_Other(new NewResultListener<ObsResultBean>() {
            @Override
            public void complete(ObsResultBean result) {
                try {
                // The envelope's Result is itself JSON and is parsed again into PayMarkEntity; a
                // missing nested result throws and ends in the payment error toast.
                PayMarkEntity entity = GsonTools.changeGsonToBean(result.getResult(), PayMarkEntity.class);
                String operationTip = entity.getResult().getOperationTip();
                if (TextUtils.isEmpty(operationTip)) {
                }
                payOperationInfo = Util.getInstance().getPayOperationInfo(entity.getResult().getPayOperationInfo());
                preConsultId = entity.getResult().getPreConsultId();
                // payType picks the next request: WeChat goes to GetH5Payparams, and anything else
                // to GetPayInfo with that channel code.
                if (payType.equals(weixin)) {
                    GetH5Payparams();
                } else {
                    GetPayInfo(payType);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.dismissLoading();
                    ToastUtils.showLong("支付异常");
                }
            }
            @Override
            public void error(ObsResultBean result) {
                Util.dismissLoading();
                ToastUtils.showLong("支付异常");
            }
        }, compositeDisposable, HttpMapUtils.getInstance().Action_PayMarketingConsult(amount),
                new ObsResultBean().setAction("applets/PayMarketingConsultV2"));}catch (Exception e){
            e.printStackTrace();
            Util.dismissLoading();
            ToastUtils.showLong("支付异常");
        }
    }
}
