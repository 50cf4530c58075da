/*
 * Runs an identity-verification screen where the user types a real name and ID number and submits
 * them. Confirm first reads system parameter 1136. A value of "1" sends SMS validation and then
 * opens an Alipay certification link returned by the server, which sets JumpVc so the next
 * onResume polls the result with the stored serial alipayNo. Any other value submits the data
 * directly through share/UserIdCardAdd. Each success path posts three EventBus events, sets result
 * 1002, finishes and opens AuthStateActivity. Every request runs on the io scheduler, is handled
 * on the main thread and is bound to the DESTROY lifecycle event.
 */
package io.dcloud.H514D19D6.activity.share;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.NewAlipayMode;
import io.dcloud.H514D19D6.activity.share.entity.AuthResultBean;
import io.dcloud.H514D19D6.activity.share.entity.IdCardInfo;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsAccountActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.OrderDetailDialog;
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
 * The layout and views are injected by xUtils annotations. The activity is the text watcher for
 * both input fields and the listener for the SMS-type chooser dialog.
 */
@ContentView(R.layout.activity_authentication)
public class AuthenticationActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {

    @ViewInject(R.id.et_name)
    EditText et_name;
    @ViewInject(R.id.et_number)
    EditText et_number;
    private boolean Verification;
    /**
     * A value of "10" or "11" sends the user straight to the details screen in initView. A
     * successful cancel sets it to "10".
     */
    private String Status = "";
    /**
     * Defaults to -1 when the extra is absent and is sent as text in the GameID request parameter.
     */
    private int GameID;
    /**
     * Defaults to 0 and is sent as the ApplySource parameter of the validation and add requests.
     */
    private int channel;
    private int showBtl = 1;
    private CountDownTimer countDownTimer;
    @ViewInject(R.id.txt_confirm)
    TextView txt_confirm;
    private String SerialNo = "";
    private boolean externalAuth = false;
    private String action = "";//为空时 add，否则 edit
    private String moblie = "";//用户绑定的手机号
    private MyDialogHint dialogHint;
    private IdCardInfo idCardInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Status = getIntent().getStringExtra("Status");
        Verification = getIntent().getBooleanExtra("Verification", false);
        channel = getIntent().getIntExtra("channel", 0);
        GameID = getIntent().getIntExtra("GameID", -1);
        action = getIntent().getStringExtra("action");
        // Comparing from the literal side means a null Status extra simply fails the test.
        // finish() does not return from initView, so the remaining setup below still runs.
        if (("11".equals(Status) || "10".equals(Status))) {
            startActivity(new Intent(AuthenticationActivity.this, AuthInfodetailActivity.class));
            finish();
        }
        UserInfoListBean uInfo = SPHelper.getUserInfoList(AuthenticationActivity.this);
        moblie = uInfo.getBindMobile();
        // Starts with the confirm button disabled until afterTextChanged sees both fields filled.
        setBtnConfirm(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
        // Set only after the Alipay link has been launched, so returning to this screen polls the
        // certification result. Otherwise a resume does nothing extra.
        if (JumpVc) {
            ZhimaCustomerStatusQuery();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Both fields share this watcher, so an edit in either one re-runs infocheck over both.
        et_name.addTextChangedListener(this);
        et_number.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Default SMS style 10. click() replaces it before every sendsms call.
     */
    private int SmsStyle = 10;

    @Override
    public void click(int position, int which) {
        // Chooser row 0 picks style 10 and any other row picks 11. The code is then sent to the
        // bound mobile number read in initView.
        SmsStyle = position == 0 ? 10 : 11;
        sendsms(moblie);
    }

    @Event({R.id.txt_confirm,R.id.ll_left,R.id.txt_right})
    private void authentication(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.txt_confirm:
                // Only starts the parameter lookup. The request methods it leads to read and trim
                // both fields again themselves.
                GetSysParam1136(et_number.getText().toString().trim());
                break;
            case R.id.txt_right:
                // "确定" fills the dialog's cancel slot (its first button), which reports dialogCancel
                // for type 2020 and so sends the cancel request. "取消" fills the confirm slot, whose
                // callback is empty, so it only closes the dialog.
                new MyDialogHint().create(1, 2020,
                        "请确定是否取消实名认证", "确定", "取消").
                        setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                            @Override
                            public void dialogconfirm(int dialogType, Object dialog) {

                            }

                            @Override
                            public void dialogCancel(int dialogType, Object dialog) {
                                CancelIdCard();
                            }
                        }).
                        show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                break;
        }
    }

    /**
     * Only i == 1 enables the button with the solid colour. Any other value (2, 3 or 4 are passed
     * in) disables it. The colour is the same blue with alpha 0x50 in #AARRGGBB form, about 31%
     * opacity.
     */
    private void setBtnConfirm(int i) {
        Drawable mDrawable = new DrawableCreator.Builder()
                .setCornersRadius(Util.floatDip2px(this, 22)) //弧形
                .setSolidColor(i == 1 ? Color.parseColor("#5190FF") : Color.parseColor("#505190FF"))
                .build();
        txt_confirm.setEnabled(i == 1);
        txt_confirm.setBackground(mDrawable);
    }

    private OrderDetailDialog.OnclickListener dialogListener = new OrderDetailDialog.OnclickListener() {
        @Override
        public void Onclick(String order) {

        }
    };
    /**
     * Confirm opens the withdrawal account screen and cancel does nothing.
     */
    private MyDialogHint.MyDialogHintOnclickListener listener = new MyDialogHint.MyDialogHintOnclickListener() {
        @Override
        public void dialogconfirm(int dialogType, Object dialog) {
            startActivity(new Intent(AuthenticationActivity.this, WithdrawalsAccountActivity.class));
        }

        @Override
        public void dialogCancel(int dialogType, Object dialog) {

        }
    };
    /**
     * The 700 passed to the listener's constructor is a value in milliseconds. A qualifying click
     * opens the chooser built from R.array.ems_choose, and the chosen row comes back through
     * click().
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {
        @Override
        public void onMultiClick(View v) {
            FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose))
                    .setmChooseListener(AuthenticationActivity.this)
                    .show(getSupportFragmentManager(), "pics");
        }
    };

    /**
     * Pre-fills the name from the stored user's BankUser value. The field is locked against focus
     * only when that value is non-empty, so an empty value leaves it editable.
     */
    private void setRealName() {
        UserInfoListBean uInfo = Util.getUserInfoList();
        if (uInfo != null) {
            String bankUser = uInfo.getBankUser();
            et_name.setText(TextUtils.isEmpty(bankUser) ? "" : bankUser);
            if (!TextUtils.isEmpty(et_name.getText().toString())) {
                et_name.setFocusable(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        infocheck();
    }

    /*
     **身份证验证
     * */
    public void infocheck() {
        // Lengths are taken before trimming, so a field holding only spaces still counts as filled
        // and enables the button.
        int name = et_name.getText().toString().length();
        int number = et_number.getText().toString().length();
        if (name > 0 && number > 0) {
            setBtnConfirm(1);
        } else {
            setBtnConfirm(2);
        }

    }

    private void setConfirm(boolean isable) {

    }

    private void DisposeAuthResult(AuthResultBean para) {
        // Only status 1 changes anything. It shows the returned real name, disables the button,
        // locks the name field and shows a toast. Other statuses are ignored.
        if (para.getStatus() == 1) {
            et_name.setText(para.getRealName());
            setBtnConfirm(4);
            et_name.setFocusable(false);
            ToastUtils.showShort("认证成功");
        }
    }

    /**
     * 设置身份证 ****号码样式
     */
    public static String setIdCard(String idCard) {
        StringBuilder mStringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(idCard)) {
            for (int i = 0; i < idCard.length(); i++) {
                char cha = idCard.charAt(i);
                // Keeps only the first and last characters. For example "123456" becomes "1****6".
                // Strings of length 1 or 2 come back unchanged, and null or empty input is
                // returned as is.
                if (i >= 1 && i < idCard.length() - 1) {
                    mStringBuilder.append('*');
                } else {
                    mStringBuilder.append(cha);
                }
            }
            return mStringBuilder.toString();
        } else
            return idCard;
    }

    public void timer(int num, final TextView txt, final int type) {
        txt.setEnabled(false);//设置不可点击
        // The total duration is num seconds in milliseconds, ticking once per second. The timer is
        // kept in countDownTimer and the view stays disabled until onFinish.
        countDownTimer = new CountDownTimer(num * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//倒计时1秒走一次
                // Integer division truncates, so 4,500 ms left shows as 4s.
                long secondsLeft = (millisUntilFinished / 1000);//计算剩余时间 以S为单位
                txt.setText("重新获取(" + secondsLeft + "s)");
            }

            @Override
            public void onFinish() {//倒计时完成执行该方法
                txt.setText("重新获取");
                txt.setEnabled(true);//设置可点击
                txt.setTextColor(ContextCompat.getColor(AuthenticationActivity.this, R.color.text_color_blue));
            }
        }.start();
    }

    //取消实名认证
    private void CancelIdCard() {
        // Sends only the user id and a seconds timestamp. The reply is handled in the
        // share/CancelIdCard branch of GetHttp, which also closes this loading dialog.
        Util.showDialog(getSupportFragmentManager());
        String[] paramStr = {"UserID", "TimeStamp"};
        List<String> valueStr = new ArrayList<>();
        valueStr.add("" + Util.getUserId());
        valueStr.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("share/CancelIdCard", paramStr, valueStr);
    }

    //添加或更新用户实名认证信息
    private void UserIdCardAdd(String realName, String IDCard, String GameID) {
        Util.showDialog(getSupportFragmentManager());
        // Names and values are paired by index, so these eight names and the eight values added
        // below must stay in the same order.
        String[] paramStr = {"UserID", "RealName", "IDCard", "ApplySource", "GameID", "Version", "OS", "TimeStamp"};
        List<String> valueStr = new ArrayList<>();
        valueStr.add("" + Util.getUserId());
        valueStr.add(realName);
        valueStr.add(IDCard);
        valueStr.add(channel + "");
        // This is the String parameter, which shadows the int field of the same name. Callers pass
        // the field as text, so a missing extra sends "-1".
        valueStr.add(GameID);
        valueStr.add(Util.getVersionName(this));
        valueStr.add(Constants.OS);
        valueStr.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("share/UserIdCardAdd", paramStr, valueStr);
    }

    /*
     **身份验证
     * */
    private void SmsValidate(String RealName, String IDCard, String GameID) {
        // Unlike the add request, no loading dialog is shown here. GetHttp still calls
        // dismissLoading when the reply arrives.
        String[] paramStr = {"UserID", "RealName", "IDCard", "ApplySource", "GameID", "Version", "OS", "TimeStamp"};
        List<String> valueStr = new ArrayList<>();
        valueStr.add("" + Util.getUserId());
        valueStr.add(RealName);
        valueStr.add(IDCard);
        valueStr.add(channel + "");
        valueStr.add(GameID);
        valueStr.add(Util.getVersionName(this));
        valueStr.add(Constants.OS);
        valueStr.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp("share/SmsValidate", paramStr, valueStr);
    }

    /**
     * 第一步：获取支付宝认证链接
     * 传入 姓名 证件号码
     * 网络请求
     */
    private void ZhimaCustomerInit(String Name, String IncitizenID) {
        Util.showDialog(getSupportFragmentManager());
        String[] paramStr = {"UserID", "SerialNo", "TimeStamp"};
        // Builds the serial by joining the user id and the current milliseconds as text. For
        // example, user 123 at 5000 ms gives "1235000". It is stored in a field because
        // ZhimaCustomerStatusQuery must send the same serial later.
        alipayNo = "" + Util.getUserId() + System.currentTimeMillis();
        List<String> valueStr = new ArrayList<>();
        valueStr.add("" + Util.getUserId());
        valueStr.add(alipayNo);
        valueStr.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        // Type 101 marks the link request. rlNewGetHttp uses this type to clear JumpVc if handling
        // the reply throws.
        rlNewGetHttp(101, "User/GetAlipayRegisterSchemaNew", paramStr, valueStr);
    }

    /**
     * 第二步：提交支付宝认证
     * 传入参数
     * biz_no 认证编号
     * sign 路由标识
     */
    private void ZhimaCustomerCertify(String biz_no, String sign) {
        // SerialNo is sent empty and OS as the literal "Android". The reply is routed by the
        // "ZhimaCustomerCertify" path in distinguishLockOrder.
        String[] paramStr = {"CertifyId", "SerialNo", "Route", "IsPublish", "Version", "OS", "TimeStamp"};
        List<String> valueStr = new ArrayList<>();
        valueStr.add(biz_no);
        valueStr.add("");
        valueStr.add(sign);
        valueStr.add("2");
        valueStr.add(Util.getVersionName(this));
        valueStr.add("Android");
        valueStr.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        PostJsonHttp("share/ZhimaCustomerCertify", paramStr, valueStr);
    }

    /**
     * 第三步：获取认证状态
     * 网络请求
     */
    private void ZhimaCustomerStatusQuery() {
        Util.showDialog(getSupportFragmentManager());
        String[] paramStr = {"UserID", "SerialNo", "TimeStamp"};
        List<String> valueStr = new ArrayList<>();
        valueStr.add("" + Util.getUserId());
        // Reuses the serial created in ZhimaCustomerInit. If the activity object is recreated, the
        // field falls back to "" and JumpVc to false, so no query is made.
        valueStr.add(alipayNo);
        valueStr.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        rlNewGetHttp(102, "User/GetAlipayRegisterStatusNew", paramStr, valueStr);
    }


    public void rlNewGetHttp(int type, String names, String[] para, List<String> par) {

        // Uses the Constants.HTTP_URLs2 base, unlike GetHttp. bindUntilEvent ends the stream when
        // the activity is destroyed, so no callback runs after onDestroy.
        Observable.getInstance().ZGetHttp(Constants.HTTP_URLs2, names, para, par).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        Util.dismissLoading();
                        try {
                            if (result != null) {
                                if (!TextUtils.isEmpty(result)) {
                                    // Both request types end in the same path-based dispatch. Null
                                    // or empty replies are dropped, and any exception while
                                    // handling closes the loading dialog and shows a message.
                                    if (type == 101) {
                                        distinguishLockOrder(names, result);
                                    } else if (type == 102) {
                                        distinguishLockOrder(names, result);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only a link-request failure clears JumpVc, so a failed launch will
                            // not trigger a status poll on the next resume. A failure while
                            // handling a status reply leaves JumpVc set.
                            if (type == 101) {
                                JumpVc = false;
                            }
                            ToastUtils.showShort("认证失败，请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network errors only close the loading dialog, with no message, and
                        // JumpVc is left as it was.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * 获取验证方式参数
     * */
    private void GetSysParam1136(final String IDcard) {
        Observable.getInstance().GetSysParam("1136").compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String results) {
                        try {
                            if (!TextUtils.isEmpty(results)) {
                                JSONObject json = new JSONObject(results);
                                // A missing or null Value does nothing at all, and a JSON parse
                                // failure is only logged, so the user gets no feedback in either
                                // case.
                                if (!json.isNull("Value")) {
                                    String Value = json.getString("Value");
                                    // Only the exact string "1" chooses the SMS-then-Alipay route.
                                    // Any other value submits the name and number directly.
                                    if (Value.equals("1")) {
                                        SmsValidate(et_name.getText().toString().trim(), et_number.getText().toString().trim(), "" + GameID);//是否成功不判断
                                    } else {
                                        UserIdCardAdd(et_name.getText().toString().trim(), et_number.getText().toString().trim(), "" + GameID);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors show a retry toast. No loading dialog was opened for
                        // this request, so there is none to close.
                        ToastUtils.showShort("网络异常，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    //发送短信
    private void sendsms(String mobile) {
        // The reply body is ignored. Only termination matters, and both onError and onComplete
        // close the loading dialog.
        Observable.getInstance().SendEms(AuthenticationActivity.this, true, mobile, 10, SmsStyle, "0")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }


    public void GetHttp(final String names, String[] Name, final List<String> Value) {
        Observable.getInstance().GetHttp(names, Name, Value).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        LogUtil.e("result:" + result);
                        Util.dismissLoading();
                        try {
                            // Replies are routed by path. The first two need an exact match, while
                            // SmsValidate only needs its name to appear anywhere in the path.
                            if (names.equals("share/CancelIdCard")) {
                                JSONObject json = new JSONObject(result);
                                if (!json.isNull("Result")) {
                                    int Result = json.getInt("Result");
                                    // Result 1 notifies other screens through the three EventBus
                                    // tags, then locks the form in place. The screen stays open,
                                    // unlike the add flow.
                                    if (Result == 1) {
                                        EventBus.getDefault().post(true, "getUserInfo");
                                        EventBus.getDefault().post("", "getShareIndex");
                                        EventBus.getDefault().post(-3, "SecQuestion");
                                        // A value of 3 gives the disabled style, so the button
                                        // cannot be pressed again after a cancel.
                                        setBtnConfirm(3);
                                        et_name.setFocusable(false);
                                        et_number.setFocusable(false);
                                        // Records the same state code that initView treats as
                                        // already verified.
                                        Status = "10";
                                        ToastUtils.showShort("提交审核成功");

                                    } else {
                                        setConfirm(true);
                                        ToastUtils.showShort(json.getString("Message"));

                                    }
                                } else {
                                    setConfirm(true);
                                }
                            } else if (names.equals("share/UserIdCardAdd")) {
                                BasicsBean mBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                                // ReturnCode 1 means the submission was accepted. Any other code
                                // only shows the server message and leaves the form editable.
                                if (mBean.getReturnCode() == 1) {
                                    EventBus.getDefault().post(true, "getUserInfo");
                                    EventBus.getDefault().post("", "getShareIndex");
                                    EventBus.getDefault().post(-3, "SecQuestion");
                                    setResult(1002);
                                    // finish() only schedules the close, so the startActivity
                                    // below still launches the state screen, and result 1002
                                    // reaches the caller.
                                    finish();
                                    Intent intent = new Intent(AuthenticationActivity.this, AuthStateActivity.class);
                                    // Type "2" is chosen when the server message contains "审核中",
                                    // and "1" otherwise. For example, a message containing that
                                    // phrase opens the screen as type "2".
                                    intent.putExtra("type", mBean.getMessage().contains("审核中") ? "2" : "1");
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showShort(mBean.getMessage());
                                }
                            } else if (names.contains("SmsValidate")) {
                                BasicsBean mBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                                if (mBean.getReturnCode() == 1) {
                                    // SMS validation success moves straight on to requesting the
                                    // Alipay link. The name and number are read again from the
                                    // fields.
                                    ZhimaCustomerInit(et_name.getText().toString().trim(), et_number.getText().toString().trim());
                                } else {
                                    ToastUtils.showShort(mBean.getMessage());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Once set by a successful link request, it stays true while status queries fail. Every later
     * resume polls again until one succeeds and finishes the screen.
     */
    private boolean JumpVc = false;

    private void addidcard(String name, String idCard, String channel, String applySource, String gameID, String version, String operatingSystem, String timeStamp, String iCardSign) {
        Util.showDialog(getSupportFragmentManager());
        // TextUtils.isEmpty treats a null action extra as empty, so a missing extra means "add".
        String edit = TextUtils.isEmpty(action) ? "add" : "edit";
        Observable.getInstance().addidcard(name, idCard, channel, applySource, gameID, version, operatingSystem, timeStamp, iCardSign, edit, "")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            int ReturnCode = json.getInt("ReturnCode");
                            // ReturnCode 1 finishes with state type "1". Any other code keeps this
                            // screen and opens the state screen for result 1002 with type "2" and
                            // the server message.
                            if (ReturnCode == 1) {
                                EventBus.getDefault().post(true, "getUserInfo");
                                EventBus.getDefault().post("", "getShareIndex");
                                EventBus.getDefault().post(-3, "SecQuestion");
                                setResult(1002);
                                finish();
                                Intent intent = new Intent(AuthenticationActivity.this, AuthStateActivity.class);
                                intent.putExtra("type", "1");
                                startActivity(intent);

                            } else {
                                setConfirm(true);
                                Intent intent = new Intent(AuthenticationActivity.this, AuthStateActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("message", json.getString("Message") + "");
                                startActivityForResult(intent, 1002);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setConfirm(true);
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog is closed on both completion and error, since onNext
                        // does not close it.
                        Util.dismissLoading();
                        setConfirm(true);
                    }
                });
    }

    /**
     * The serial shared between the link request and the later status query. It stays "" until
     * ZhimaCustomerInit runs.
     */
    private String alipayNo = "";

    private void distinguishLockOrder(String strUrl, String strResult) {
        // Boxed true, posted as the getUserInfo payload, the same value the other success paths
        // post as a literal.
        Boolean first = true;
        // Each branch is chosen by a substring of the request path, so each endpoint name must
        // appear in only one test.
        if (strUrl.contains("ZhimaCustomerInit")) {
            BasicsBean1 basic = GsonTools.changeGsonToBean(strResult, BasicsBean1.class);
            if (basic.getReturnCode() == 1) {
                ZhimaCustomerCertify(basic.getResult(), "dltauthentication");
            } else if (basic.getReturnCode() == 10) {
                ToastUtils.showLong("该身份证已加入黑名单，无法进行支付宝身份认证！");
            }
        } else if (strUrl.contains("ZhimaCustomerCertify")) {
            BasicsBean1 basic = GsonTools.changeGsonToBean(strResult, BasicsBean1.class);
            if (basic.getReturnCode() == 1) {
                // JumpVc is set before the verify call so the result is polled when the user
                // returns to this screen.
                JumpVc = true;
                Util.getInstance().doVerify(this, basic.getResult());
            }
        } else if (strUrl.contains("ZhimaCustomerStatusQuery")) {
            BasicsBean1 basic = GsonTools.changeGsonToBean(strResult, BasicsBean1.class);
            if (basic.getReturnCode() == 1) {

                EventBus.getDefault().post(first, "getUserInfo");
                EventBus.getDefault().post("", "getShareIndex");
                EventBus.getDefault().post(-3, "SecQuestion");
                setResult(1002);
                finish();
                Intent intent = new Intent(AuthenticationActivity.this, AuthStateActivity.class);
                intent.putExtra("type", basic.getMessage().contains("审核中") ? "2" : "1");
                startActivity(intent);
            } else {
                ToastUtils.showShort(basic.getMessage());
            }
        } else if (strUrl.contains("GetAlipayRegisterSchemaNew")) {
            NewAlipayMode NewAlipay = GsonTools.changeGsonToBean(strResult, NewAlipayMode.class);
            // Tag 1 means the data field carries the certification URI. Any other tag only shows
            // the server message.
            if (NewAlipay.getTag() == 1) {
                //返回data字段,调用如下方法启动认证
                JumpVc = true;
                startAliPay(NewAlipay.getData());
            } else {
                ToastUtils.showShort(NewAlipay.getMessage());
            }
        } else if (strUrl.contains("GetAlipayRegisterStatusNew")) {
            NewAlipayMode NewAlipay = GsonTools.changeGsonToBean(strResult, NewAlipayMode.class);
            // Same success handling as the add flow. The state type depends on whether the message
            // contains "审核中".
            if (NewAlipay.getTag() == 1) {
                EventBus.getDefault().post(first, "getUserInfo");
                EventBus.getDefault().post("", "getShareIndex");
                EventBus.getDefault().post(-3, "SecQuestion");
                setResult(1002);
                finish();
                Intent intent = new Intent(AuthenticationActivity.this, AuthStateActivity.class);
                intent.putExtra("type", NewAlipay.getMessage().contains("审核中") ? "2" : "1");
                startActivity(intent);
            } else {
                ToastUtils.showShort(NewAlipay.getMessage());
            }
        }
    }

    void startAliPay(String alipay_cert_redirect_url) {
        //打开支付宝认证
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // If no app can handle this URI, startActivity throws ActivityNotFoundException. Here that
        // is caught in rlNewGetHttp, which clears JumpVc and shows a message.
        intent.setData(Uri.parse(alipay_cert_redirect_url));
        startActivity(intent);
    }


    public void PostJsonHttp(final String names, String[] Name, final List<String> Value) {
        Observable.getInstance().PostJsonHttp(names, Name, Value).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // The loading dialog is closed only for a non-empty reply. A null or empty
                        // reply leaves it showing, while onError closes it.
                        if (result != null) {
                            if (!TextUtils.isEmpty(result)) {
                                Util.dismissLoading();
                                distinguishLockOrder(names, result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                });


    }
}
