/*
 * Runs a recharge screen where the user types an amount or taps a preset, then picks a payment
 * method from a dialog. On start it loads the account record to show available funds (total minus
 * frozen) and any warning text. Confirming, or tapping a preset, calls GetRechargerice, which
 * fetches the method list and opens RechargeEntranceDialog; mChooseListener sends the choice to
 * one of the request methods. Alipay results return through a worker thread and mHandler, and
 * WeChat results through the wxPay callback registered in setListener. The fields price, RecordID
 * and payType are shared across these steps.
 */
package io.dcloud.H514D19D6.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.activity.user.funmanagement.FundDetailsActivity;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.wight.MyClickText;
import io.dcloud.H514D19D6.wxapi.WXPayEntryActivity;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.HttpException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * The activity is also the TextWatcher of the amount field, so afterTextChanged keeps the confirm
 * button state and the preset highlight in step with whatever is typed.
 */
@ContentView(R.layout.activity_recharge)
public class RechargeActivity extends BaseActivity implements TextWatcher {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et_num)
    EditText et_num;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.ky_money_text)
    TextView ky_money_text;//可用资金
    @ViewInject(R.id.tv_num30)
    TextView tv_num30;
    @ViewInject(R.id.tv_num50)
    TextView tv_num50;
    @ViewInject(R.id.tv_num100)
    TextView tv_num100;
    @ViewInject(R.id.tv_num200)
    TextView tv_num200;
    @ViewInject(R.id.tv_num500)
    TextView tv_num500;
    @ViewInject(R.id.tv_num1000)
    TextView tv_num1000;
    @ViewInject(R.id.tv_right)
    TextView tv_right;

    /**
     * payType starts as weixin and is reset by mChooseListener on each choice; GetPayInfo compares
     * its PayID argument against alipay to pick the Alipay or WeChat branch.
     */
    private String alipay = "alipay";//充值方式   微信(wxpay)   支付宝(alipay)
    private String weixin = "wxpay";//充值方式   微信(wxpay)   支付宝(alipay)
    private String bank = "bank";//银行卡充值
    private String payType = weixin;

    /**
     * The confirm button starts disabled and gray, and only afterTextChanged enables it once the
     * field holds text.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        title.setText(R.string.recharge_title);
        tv_confirm.setText("下一步");
        tv_confirm.setEnabled(false);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        et_num.addTextChangedListener(this);
        tv_right.setText("资金明细");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.text_color_lord));
        tv_right.setVisibility(View.VISIBLE);
        // All six presets share one OnMultiClickListener; their ids also appear in the @Event list
        // of RechargeOnclick, but no case there handles them.
        tv_num30.setOnClickListener(listener);
        tv_num50.setOnClickListener(listener);
        tv_num100.setOnClickListener(listener);
        tv_num200.setOnClickListener(listener);
        tv_num500.setOnClickListener(listener);
        tv_num1000.setOnClickListener(listener);
        new Util().showKeyBoard(this, et_num);
        // The balance request runs once, when the view is built, and fills ky_money_text when it
        // returns.
        getUserInfoList();//可用资金查询
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Registers wxPay through a static setter on WXPayEntryActivity, so WeChat payment results
        // reach this screen's callback.
        WXPayEntryActivity.setWxPay(wxPay);//设置 微信支付监听
    }

    /**
     * setBtnBg runs before setText so that price already holds the new amount when
     * afterTextChanged fires. For example, tapping the 50 preset sets price to 50, then the text
     * "50" parses to 50, which equals price, so the highlight stays.
     */
    private OnMultiClickListener listener = new OnMultiClickListener(1000) {
        @Override
        public void onMultiClick(View v) {
            setBtnBg(v.getId());
            et_num.setText(price + "");
            // Moves the cursor to the end of the inserted amount so further typing appends to it.
            et_num.setSelection(et_num.getText().length());
            // A preset tap skips the confirm button and opens the method dialog right away with
            // the preset amount.
            GetRechargerice(price);
        }
    };

    /**
     * RecordID holds the view id of the highlighted preset, and 0 means none is highlighted. price
     * is the amount sent in every payment request.
     */
    private int RecordID = 0;
    private int price = 0;

    /**
     * Clears the previous highlight, records the new id, then sets price and the filled style for
     * the matching preset. For an id outside the six presets, price is left unchanged but RecordID
     * still takes the id.
     */
    private void setBtnBg(int id) {
        reductionBtn(RecordID);
        RecordID = id;
        switch (id) {
            case R.id.tv_num30:
                price = 30;
                tv_num30.setTextColor(ContextCompat.getColor(this, R.color.white));//文字颜色
                tv_num30.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num50:
                price = 50;
                tv_num50.setTextColor(ContextCompat.getColor(this, R.color.white));//文字颜色
                tv_num50.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num100:
                price = 100;
                tv_num100.setTextColor(ContextCompat.getColor(this, R.color.white));//文字颜色
                tv_num100.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num200:
                price = 200;
                tv_num200.setTextColor(ContextCompat.getColor(this, R.color.white));//文字颜色
                tv_num200.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num500:
                price = 500;
                tv_num500.setTextColor(ContextCompat.getColor(this, R.color.white));//文字颜色
                tv_num500.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
            case R.id.tv_num1000:
                price = 1000;
                tv_num1000.setTextColor(ContextCompat.getColor(this, R.color.white));//文字颜色
                tv_num1000.setBackgroundResource(R.drawable.btn_cricle_blue);
                break;
        }
    }

    /**
     * Restores the outline style of the given preset; 0 or any other unmatched id does nothing.
     */
    private void reductionBtn(int id) {
        switch (id) {
            case R.id.tv_num30:
                tv_num30.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));//文字颜色
                tv_num30.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num50:
                tv_num50.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));//文字颜色
                tv_num50.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num100:
                tv_num100.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));//文字颜色
                tv_num100.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num200:
                tv_num200.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));//文字颜色
                tv_num200.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num500:
                tv_num500.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));//文字颜色
                tv_num500.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
            case R.id.tv_num1000:
                tv_num1000.setTextColor(ContextCompat.getColor(this, R.color.text_color_blue));//文字颜色
                tv_num1000.setBackgroundResource(R.drawable.btn_rectangle_blue);
                break;
        }
    }

    //微信支付做法
    private WXPayEntryActivity.WxPay wxPay = new WXPayEntryActivity.WxPay() {
        @Override
        public void onWxPay(int payCode, String msg) {
            if (payCode == 0) {//0  成功
                ToastUtils.showShort(msg);
                EventBus.getDefault().post(true, "getUserInfo");//发广播  刷新用户数据
                onBackPressed();
            } else {
                ToastUtils.showShort(msg);
            }
        }
    };

    /**
     * 支付宝处理状态
     */
    private void aliPay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝处理状态
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Hides the loading dialog that GetPayInfo opened and left showing while the
                // Alipay flow ran.
                Util.dismissLoading();
                LogUtil.d("error:" + msg.obj);
                // PayResult parses the raw SDK string, and only its resultStatus drives the
                // branches below.
                PayResult payResult = new PayResult((String) msg.obj);

                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // Status "9000" is handled like a WeChat success: refresh broadcast, then close.
                // Every other status only shows a toast and keeps the screen open.
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(true, "getUserInfo");//发广播  刷新用户数据
                    onBackPressed();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("用户中途取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtils.showShort("网络连接出错");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        ToastUtils.showShort("重复请求");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                }
            }
        }
    };

    /**
     * Copies seven fields of the server JSON into a PayReq using the lowercase keys shown. If any
     * key is missing, getString throws, a toast is shown and no request reaches WeChat.
     */
    private void payWeixin(JSONObject mJsonObject) {
        PayReq req;
        req = new PayReq();
        try {
            req.appId = mJsonObject.getString("appid");
            req.nonceStr = mJsonObject.getString("noncestr");
            req.partnerId = mJsonObject.getString("partnerid");
            req.prepayId = mJsonObject.getString("prepayid");
            req.timeStamp = mJsonObject.getString("timestamp");
            req.packageValue = mJsonObject.getString("package");
            req.sign = mJsonObject.getString("sign");

            // registerApp runs before sendReq; the outcome of the payment comes back later through
            // WXPayEntryActivity to wxPay.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");//第二个参数是微信 appId
            iwxapi.registerApp("YOUR_WX_APP_ID");
            iwxapi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    /**
     * 设置文本框哪个字可以点击的
     *
     * @param containerTv
     * @param clickText
     */
    private void initialText(final Context context, TextView containerTv, final String clickText) {
        String textTips = containerTv.getText().toString();
        SpannableString sp = new SpannableString(textTips);
        int end = textTips.length();
        int start = textTips.indexOf("：") + 1;

        sp.setSpan(new MyClickText(new View.OnClickListener() {

            @Override
            public void onClick(View widget) {
                Util.toQQ(context, clickText);
            }
        }, this, ContextCompat.getColor(this, R.color.text_color_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        containerTv.setText(sp);
        // LinkMovementMethod is needed for the ClickableSpan to receive touch events; without it
        // the span is only drawn.
        containerTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * xUtils binds these ids to this method by annotation. Only the back, funds-detail, confirm
     * and contact ids reach a case here.
     */
    @Event(value = {R.id.ll_left, R.id.tv_confirm,//通用
            R.id.tv_toqq, R.id.ll_right,//联系客服QQ  资金明细
            R.id.tv_num30, R.id.tv_num50, R.id.tv_num100, R.id.tv_num200, R.id.tv_num500, R.id.tv_num1000})//
    private void RechargeOnclick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_right:
                startActivity(new Intent(this, FundDetailsActivity.class));
                break;
            case R.id.tv_confirm:
                // An empty field or exactly "0" is rejected before any request. For example, "120"
                // passes, sets price to 120 and opens the method dialog for 120.
                if (et_num.getText().toString().equals("0") || et_num.getText().toString().length() == 0) {
                    ToastUtils.showShort("请填写正确的充值金额");
                    return;
                }
                price = Integer.parseInt(et_num.getText().toString());
                GetRechargerice(price);
                break;
            case R.id.tv_gonggao:
                startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean("《关于强调平台合法交易公告》", "http://www.payhub.example/contents/5/383.html")));
                break;
            case R.id.tv_toqq://联系客服
                try {
                    // Opens the contact link with ACTION_VIEW. When no installed app handles the
                    // scheme, startActivity throws and the toast asks the user to install the
                    // client.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000&version=1"));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("请安装QQ客户端");
                }
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * For example, with preset 100 highlighted, typing "1005" parses to 1005, which is not equal
     * to 100, so the highlight is cleared and RecordID returns to 0. price stays 100 until confirm
     * parses the field.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int length = et_num.getText().length();
        tv_confirm.setEnabled(length > 0);
        tv_confirm.setBackgroundResource(length > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);

        if (length > 0 && Integer.parseInt(et_num.getText().toString()) != price) {//当切换金额的时候  取消之前选中框背景
            if (RecordID != 0) {
                reductionBtn(RecordID);
                RecordID = 0;
            }
        }
    }

    //请求支付信息
    private void GetPayInfo(final String PayID) {
        Util.showDialog(getSupportFragmentManager());
        Http.GetPayInfo(PayID, price + "", new Callback.CommonCallback<String>() {

            private String result;
            private boolean hasError = false;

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
                // Only HttpException and SocketTimeoutException produce a toast; any other error
                // just hides the loading dialog.
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);

                        if (PayID.equals(alipay)) {//判断支付宝
                            // In the Alipay branch the whole response string is passed to aliPay,
                            // and loading stays visible until mHandler receives the result.
                            String substring = result.substring(0, result.lastIndexOf("&"));
                            aliPay(result);
                        } else {
                            // Any other PayID treats the response as a JSON object of WeChat
                            // payment fields and hands it to payWeixin.
                            JSONObject mJsonObject = new JSONObject(result);
                            Util.dismissLoading();
                            payWeixin(mJsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    /**
     * 获取 H5 支付参数
     */
    private void GetH5Payparams() {
        Util.showDialog(getSupportFragmentManager());
        Http.GetH5Payparams(price + "", new Callback.CommonCallback<String>() {

            private String result;
            private boolean hasError = false;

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
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);
                        Util.dismissLoading();
                        Util.toApp(RechargeActivity.this, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    /**
     * 银行卡支付
     */
    private void getBankPaylink() {
        Util.showDialog(getSupportFragmentManager());
        Http.getBankPaylink(price + "", new Callback.CommonCallback<String>() {

            String result;
            private boolean hasError = false;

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
                if (ex instanceof HttpException) {
                    ToastUtils.showShort("网络异常，请检查后重试");
                } else if (ex instanceof SocketTimeoutException) {
                    ToastUtils.showShort("网络请求超时，请检查后重试");
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);
                        Util.dismissLoading();
                        Util.toApp(RechargeActivity.this, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    /**
     * Turns the server warning into lines: it splits first on "|*|" and then each piece on "|-|",
     * and ends every piece with a newline. For example, "a|-|b|*|c" becomes "a\nb\nc\n".
     */
    private void SplicingWarning(String message) {
        String message1 = "";
        String[] split = message.split("\\|\\*\\|");//|*|
        for (String s : split) {
            if (s.contains("|-|")) {//|-|
                String[] split1 = s.split("\\|-\\|");//|-|
                for (String s1 : split1) {
                    message1 += s1 + "\n";
                }
            } else {
                message1 += s + "\n";
            }
        }
        // The dialog shows only when the raw message is non-empty and not a single space.
        if (!TextUtils.isEmpty(message) && !" ".equals(message)) {
            new MyDialogHint<>().create(1, 10000, message1, "-1", "我知道了")
                    .show(getSupportFragmentManager(), MyDialogHint.class.getName());
        }
    }

    /**
     * 获取用户信息（用户余额/ 可用资金）
     */
    public void getUserInfoList() {
        Http.GetUserInfoList(new Callback.CommonCallback<String>() {

            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + this.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                if (ex instanceof HttpException) {
                    HttpException ex1 = (HttpException) ex;
                    int code = ex1.getCode();
                    String error = ex1.getMessage();
                    String result = ex1.getResult();
                }
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject mJsonObject = new JSONObject(result);
                        // isNull is true when "Result" is absent or JSON null, which is the only
                        // case read as a user record.
                        if (mJsonObject.isNull("Result")) {// 有 Result 字段时为错误反馈
                            UserInfoListBean userInfoList = GsonTools.changeGsonToBean(result, UserInfoListBean.class);
                            // The raw response is saved through SPHelper before the warning dialog
                            // and the balance label are filled.
                            SPHelper.saveUserInfoList(RechargeActivity.this, result);

                            SplicingWarning(userInfoList.getLockMoreInfo());

                            // For example, sumBal 150.5 and freezeBal 20 give the label "可用资金:
                            // 130.50元".
                            ky_money_text.setText("可用资金: " + getHaverice(userInfoList.getSumBal(), userInfoList.getFreezeBal()) + "元");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }


    /**
     * 获取充值方式
     */
    @SuppressLint("CheckResult")
    public void GetRechargerice(final int price) {
        Util.showDialog(getSupportFragmentManager());
        String[] keyRay = {"TimeStamp"};
        List valueRay = new ArrayList();
        valueRay.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, the
        // request runs on the io scheduler and the callbacks run on the main thread.
        Observable.getInstance().GetHttp("/share/RechargeDesc",
                keyRay, valueRay)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            if ("1".equals(jsonObject.getString("ReturnCode"))) {
                                String resultRayString = jsonObject.getJSONArray("Result").toString();
                                Gson gson = new Gson();
                                ArrayList<RechareTypeModel> rechareTypeModels = gson.fromJson(resultRayString, new TypeToken<ArrayList<RechareTypeModel>>() {
                                }.getType());
                                RechargeEntranceDialog.create((double) price, rechareTypeModels, "")
                                        .setmChooseListener(mChooseListener).show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("充值异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("充值异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();

                        ToastUtils.showLong("充值异常");
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog is hidden in onComplete on success or in onError on
                        // failure; a parse failure in onNext still reaches onComplete.
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * Maps the dialog's reported position to a payment path and records payType on the way.
     * Position 3 makes no request and opens a web page built with the current user id.
     */
    private RechargeEntranceDialog.ChooseClickListener mChooseListener = new RechargeEntranceDialog.ChooseClickListener() {
        @Override
        public void click(int pos) {
            switch (pos) {
                case 0://微信充值
                    payType = weixin;
                    GetH5Payparams();
                    break;
                case 1://支付宝充值
                    payType = alipay;
                    GetPayInfo(payType = alipay);
                    break;
                case 2:
                    payType = bank;
                    getBankPaylink();
                    break;
                case 3:
                    startActivity(new Intent(RechargeActivity.this, BaseWebActivity.class).putExtra("bean",
                            new WebBean(getString(R.string.s_transfer_graphic),
                                    "https://m.payhub.example/page/RechargeList.html?userid=" + Util.getUid())));
                    break;
            }
        }
    };

    /**
     * Each float is turned into a decimal string before it becomes a BigDecimal, so the
     * subtraction works on the printed values rather than on the raw binary fractions. The
     * difference is then converted back to float for formatting.
     */
    private String getHaverice(float sumBal, float freezeBal) {
        BigDecimal bigDecimal = new BigDecimal(sumBal + "");
        BigDecimal bigDecimal1 = new BigDecimal(freezeBal + "");
        BigDecimal subtract = bigDecimal.subtract(bigDecimal1);
        return RetainPrice(subtract.floatValue());
    }

    /**
     * 保留小数点后两位
     */
    private String RetainPrice(float price) {
        // "##0.00" always prints two decimals and at least one integer digit, with no grouping.
        // For example, 0.5 gives "0.50" and 1234.5 gives "1234.50"; rounding follows
        // DecimalFormat's default HALF_EVEN mode.
        DecimalFormat decTwo = new DecimalFormat("##0.00");
        return decTwo.format(price);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard that initView opened for the amount field, then sets result code 259.
        Util.closeKeyBoard(this, et_num);
        setResult(259);
    }
}
