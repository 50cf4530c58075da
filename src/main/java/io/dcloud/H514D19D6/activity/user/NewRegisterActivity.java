/*
 * Runs phone-number sign-up in two screens: a phone-entry screen, then a six-box code screen typed
 * on a custom number keypad. A valid number is checked against the server, which may end in a
 * message or an already-registered dialog, or leads to an SMS or voice code request, optionally
 * after an image check driven by the presenter callbacks. Six keyed digits trigger registration,
 * then a start-switch check that either opens the service-type screen or loads the game settings
 * and logs into chat. The fields layoutType, SmsStyle and phone carry state between these
 * asynchronous steps, so their values must be set before each request that reads them.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;
import com.xnumberkeyboard.android.OnNumberKeyboardListener;
import com.xnumberkeyboard.android.XNumberKeyboardView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.order.entity.VerificationImg;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.adapter.NewRegisterKeyAdapter;
import io.dcloud.H514D19D6.activity.user.security.ForgetPsActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.UserBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.AnimationUtil;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.AgreementDialog;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.VerificationDialog;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Inflated by the xUtils annotation; the annotated views are bound before initView runs, so the
 * fields below are non-null there.
 */
@ContentView(R.layout.activity_new_register)
public class NewRegisterActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener,
        IimLoginView, ResultListener, OnNumberKeyboardListener {
    @ViewInject(R.id.tv_title)
    TextView title;

    @ViewInject(R.id.et_account)
    EditText et_account;

    @ViewInject(R.id.et_login_ps)
    EditText et_login_ps;

    @ViewInject(R.id.tv_voice_ems)
    TextView tv_voice_ems;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    /**
     * Filled from the launching intent's "flag" extra in initView; it may be null if the caller
     * did not supply it.
     */
    String flag = "";
    @ViewInject(R.id.iv_eye)
    ImageView iv_eye;
    @ViewInject(R.id.tv_next)
    TextView tv_next;

    @ViewInject(R.id.tv_xieyi)
    MyTextView txt_xieyi;

    @ViewInject(R.id.iv_delete)
    ImageView iv_delete;
    @ViewInject(R.id.iv_check)
    ImageView iv_check;

    /**
     * Mirrors the agreement checkbox; checkXieyi is the only path that changes it together with
     * the icon and the stored preference.
     */
    boolean check = false;
    /**
     * Created lazily on the first image-check result and then reused, so later results only
     * refresh its picture.
     */
    VerificationDialog verificationDialog;
    /**
     * Holds the UserID from a successful registration response; it stays 0 until then.
     */
    private int userId = 0;
    /**
     * 验证码输入布局
     */
    @ViewInject(R.id.ll_code)
    LinearLayout ll_code;
    /**
     * 手机号布局
     */
    @ViewInject(R.id.ll_ph)
    LinearLayout ll_ph;
    @ViewInject(R.id.tv_ph)
    TextView tv_ph;

    @ViewInject(R.id.ll_xieyi)
    LinearLayout rl_xieyi;

    @ViewInject(R.id.keyboard_view)
    RelativeLayout rlKeyboardView;
    @ViewInject(R.id.view_keyboard)
    XNumberKeyboardView keyboardView;
    @ViewInject(R.id.rcy_pay_pass)
    RecyclerView recyPayPass;

    @ViewInject(R.id.yu_ll)
    LinearLayout yu_ll;
    @ViewInject(R.id.yu_tv)
    TextView yu_tv;
    /**
     * Passed to HTTPPresenters so presenter requests can be cleared together in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    private NewRegisterKeyAdapter payPassAdapter;
    /**
     * Six display strings, one per code box; rebuilt each time the code screen is entered.
     */
    private List<String> fillBoxs;

    @Override
    protected void onResume() {
        super.onResume();
        //状态栏
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("手机号注册");
        // Both fields share one watcher, so typing in either re-runs JudgeBtnLoginState, though
        // that method reads only the phone field.
        et_account.addTextChangedListener(this);
        et_login_ps.addTextChangedListener(this);
        flag = getIntent().getStringExtra("flag");
        compositeDisposable = new CompositeDisposable();
        interfacePresenters = new HTTPPresenters(compositeDisposable,this);
        // When the password field gains focus the caret is moved to the end of the text, so new
        // characters are appended instead of inserted at the tap point.
        et_login_ps.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_login_ps.requestFocus();
                    int textLength = et_login_ps.getText().toString().length();
                    et_login_ps.setSelection(textLength);
                }
            }
        });
        //自动弹出输入框
        Util.getInstance().showKeyBoard(this,et_account);

        List<KeyBean> list1 = new ArrayList<>();
        list1.add(new KeyBean("《用户协议》", ""));
        list1.add(new KeyBean("《隐私政策》", ""));
        // The two KeyBean entries mark the clickable phrases inside the sentence; the callback
        // compares the tapped bean's content to choose which page to open in BaseWebActivity.
        txt_xieyi.insertData("已阅读并同意《用户协议》和《隐私政策》", "", list1, new MyTextView.OnClick() {
            @Override
            public void OnClick(int position, KeyBean bean) {
                if (bean.getContent().equals("《用户协议》")) {
                    startActivity(new Intent(NewRegisterActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("用户协议", "https://m.service.example/page/userAgreement.html?AppID=android")));
                } else if (bean.getContent().equals("《隐私政策》")) {
                    startActivity(new Intent(NewRegisterActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("隐私政策", Constants.Privacy)));

                }
            }
        });
        // Starts disabled because the phone field is empty; onTextChanged enables it once a
        // character is typed.
        tv_next.setEnabled(false);
        // Restores the agreement state saved by checkXieyi, so a user who agreed earlier does not
        // see the dialog again.
        checkXieyi(SPHelper.getFixedBoolean(this, "RegistAgreen", false));
    }

    /**
     * Shown when Next is pressed before agreeing; confirming the dialog ticks the box, saves it,
     * and goes straight on to validating the typed number.
     */
    private void showAgreenDialog() {
        AgreementDialog agreementDialog = new AgreementDialog();
        agreementDialog.show(getSupportFragmentManager(), "");
        agreementDialog.setFinishListener(isIntent -> {
            check = true;
            checkXieyi(check);
            DataValid(et_account.getText().toString());
        });
    }

    /**
     * 1 means the phone-entry layout is showing, 2 the code-entry layout; changeLayout, the back
     * button and sendsms all read or write it.
     */
    private int layoutType = 1;
    private boolean showEye = false;

    @Override
    protected void setListener() {
        tv_get_ems.setOnClickListener(multiClickListener);
        // The 1500 ms multi-click guard stops a double tap from starting two validation requests.
        tv_next.setOnClickListener(new OnMultiClickListener(1500) {
            @Override
            public void onMultiClick(View v) {
                UserAction(UAParms.Menu_Login, UAParms.Action_Login3);
                if (!check) {
                    showAgreenDialog();
                } else {
                    DataValid(et_account.getText().toString());
                }
            }
        });
    }

    /**
     * Resend button for a text code: it sets SmsStyle to 10 before sending, while the voice link
     * sets 11, so the toast and request type match the button pressed.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {
        @Override
        public void onMultiClick(View v) {
            SmsStyle = 10;
            sendsms(et_account.getText().toString());
        }
    };

    /**
     * Sets the flag, swaps the icon and persists the choice under "RegistAgreen" in one step,
     * keeping the three from drifting apart.
     */
    private void checkXieyi(boolean b) {
        check = b;
        iv_check.setImageResource(check ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
        SPHelper.putFixedBoolean(this, "RegistAgreen", check);
    }

    private CountDownTimer countDownTimer;

    /**
     * 倒数计时
     *
     * @param seconds 总时长 s
     * @param txt     显示倒计时的控件
     */
    public void timer(int seconds, TextView txt, int style) {
        // Cancelling the previous timer first means a resend never leaves two timers writing to
        // the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The voice-code row stays hidden while a countdown runs and reappears in onFinish.
        yu_ll.setVisibility(View.GONE);
        txt.setEnabled(false);
        txt.setTextColor(ContextCompat.getColor(this, R.color.color_999));

        // Ticks once per second for seconds*1000 ms; with 60 the label counts down from about 59s,
        // because integer division truncates, for example 59,400 ms shows 59s.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                txt.setText("重新获取(" + second + "s)");
            }

            @Override
            public void onFinish() {
                txt.setText("重新获取");
                txt.setEnabled(true);
                yu_ll.setVisibility(View.VISIBLE);
                txt.setTextColor(ContextCompat.getColor(NewRegisterActivity.this, R.color.color_5190FF));
            }
        }.start();
    }

    /**
     * One xUtils click handler for the clear, back, eye, checkbox and voice-code views, dispatched
     * on the view id.
     */
    @Event(value = {R.id.iv_delete,  R.id.ll_left, R.id.ll_click_eye, R.id.ll_check, R.id.yu_tv}, type = View.OnClickListener.class)
    private void LoginOnlick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                et_account.setText("");
                break;
            case R.id.ll_left:
                // On the code screen, back returns to phone entry: the custom keypad is hidden,
                // the system keyboard is reopened on the phone field, and only on the phone screen
                // does back leave the activity.
                if (layoutType == 2) {
                    showKeyboard(false);
                    Util.getInstance().showKeyBoard(this,et_account);
                    layoutType = 1;
                    changeLayout(layoutType);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.ll_click_eye:
                showEye = !showEye;
                showPs(showEye);
                break;
            case R.id.ll_check:
                checkXieyi(!check);
                break;
            case R.id.yu_tv:
                // 11 selects a voice code; the toast in sendsms reads this value to say a call is
                // coming.
                SmsStyle = 11;
                sendsms(et_account.getText().toString());
                break;
        }
    }

    /**
     * Builds the image-check dialog on the first result; later results only refresh its picture.
     * Its refresh callback sets refreshDialog before requesting a new image, so the dialog is not
     * shown a second time while it is still attached.
     */
    private void newCustomVerity(VerificationImg obj) {
        if (verificationDialog == null) {
            verificationDialog = new VerificationDialog();
            verificationDialog.setDatas(obj.getResult1(), obj.getResult().get(0));
            verificationDialog.setMyDialogHintOnclickListener(new VerificationDialog.MyDialogHintOnclickListener<Integer>() {
                @Override
                public void dialogRefesh(int which, Integer data) {
                    //获取新的图片
                    refreshDialog = true;
                    interfacePresenters.GeetestInit();
                }

                @Override
                public void dialogconfirm(int which, ArrayList<Integer> data) {
                    //图形验证
                    interfacePresenters.GeetestSubmit(which, data);
                }
            });
        } else {
            verificationDialog.refesh(obj.getResult1(), obj.getResult().get(0));
        }
        // A fresh or dismissed dialog is shown; one that is already attached and being refreshed
        // is left as is. The flag is cleared each time, so it applies to one result only.
        boolean alreadyShown = refreshDialog && verificationDialog.isAdded();
        refreshDialog = false;
        if (!alreadyShown)
            verificationDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * The layout that becomes visible gets the appear animation and the other one the disappear
     * animation, so the two screens swap.
     */
    public void changeLayout(int layoutType) {
        this.layoutType = layoutType;
        ll_code.setVisibility(layoutType == 2 ? View.VISIBLE : View.GONE);
        ll_ph.setVisibility(layoutType == 1 ? View.VISIBLE : View.GONE);
        ll_code.setAnimation(layoutType == 2 ? AnimationUtil.appearAnimationSet() : AnimationUtil.disappearAnimationSet());
        ll_ph.setAnimation(layoutType == 1 ? AnimationUtil.appearAnimationSet() : AnimationUtil.disappearAnimationSet());
    }

    /**
     * Empty phone field: clear icon hidden, grey button, Next disabled; any text shows the icon
     * and enables Next. The number is not checked here, only its length.
     */
    private void JudgeBtnLoginState() {
        int length = et_account.getText().length();
        iv_delete.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
        tv_next.setBackgroundResource(length == 0 ? R.drawable.btn_new_register_0 : R.drawable.btn_new_register_1);
        tv_next.setEnabled(length != 0);
    }

    /**
     * Sets showEye as well as the field, so calls from elsewhere keep the flag and the icon in
     * step.
     */
    private void showPs(boolean b) {
        showEye = b;
        et_login_ps.setTransformationMethod(b ?
                HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
        iv_eye.setImageResource(b ?
                R.mipmap.icon_open_eye : R.mipmap.icon_close_eye);
    }


    private void getLoginId(String ID) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        JudgeBtnLoginState();
    }

    /**
     * 10 requests a text code and 11 a voice code, as the success toast in sendsms shows.
     */
    private int SmsStyle = 10;//验证码类型

    /**
     * Shows the loading dialog, then asks the server about the number. The callback keeps the body
     * in onSuccess and acts only in onFinished when there was no error and a body arrived, so
     * results are handled once the request has ended.
     */
    private void DataValid(String PhoneNo) {
        Util.showDialog(getSupportFragmentManager());
        Http.DataValid(PhoneNo, new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result = null;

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
                        // Stored so a later image-check success can resend to the same number
                        // through sendsms.
                        phone = PhoneNo;
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            Util.dismissLoading();
                            // Result 1 sends the code directly, -2 shows the server's Err text,
                            // and any other value is treated as already registered and offers the
                            // password-recovery screen with the typed number and Type 2.
                            if (obj.getInt("Result") == 1) {
                                sendsms(PhoneNo);
                            } else if (obj.getInt("Result") == -2) {
                                ToastUtils.showShort(obj.getString("Err"));
                                return;
                            } else {
                                new MyDialogHint<Integer>().create(1, 1020, "该手机号码已被注册，点击找回密码！", "找回密码").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int which, Object data) {
                                        startActivity(new Intent(NewRegisterActivity.this, ForgetPsActivity.class).putExtra("phone", et_account.getText().toString()).putExtra("Type", 2));
                                    }

                                    @Override
                                    public void dialogCancel(int which, Object data) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showShort("获取失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                    }
                }
            }
        });
    }

    /**
     * Requests a code of type SmsStyle for the number; the subscription is bound to DESTROY and
     * delivers on the main thread. A response of "-1" means failure, any other value success.
     */
    private void sendsms(String PhoneNo) {
        Observable.getInstance()
                .SendEms(null, true, PhoneNo, 17, SmsStyle, "0")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (response.equals("-1")) {
                            ToastUtils.showShort("获取失败");
                        } else {
                            // The screen switches only on the first send from the phone layout;
                            // resends from the code screen just toast and restart the timer.
                            if (layoutType == 1) {
                                Util.getInstance();
                                Util.hideSystemSofeKeyboard(NewRegisterActivity.this, et_account);
                                changeLayout(2);
                                // Masks digits four to seven, assuming an 11-digit number:
                                // 12345678901 becomes 123****8901.
                                String userKey = PhoneNo.substring(0, 3) + "****" + PhoneNo.substring(7);
                                initRcyPayPassAdapter();
                                tv_ph.setText("+86 " + userKey);
                            }
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                            // The countdown always runs on the text-code label, whichever type was
                            // requested.
                            timer(60, tv_get_ems, SmsStyle);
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
     * 注册
     */
    private void UserRegister(String phoneNum, String userName, String passWord, String mobileSystenId,
                              String deviceToken, String brand_tm, String deviceType, String invitationCode, int Recode) {
        // The six keyed digits arrive in the passWord argument; the other device fields are sent
        // empty by the only caller.
        Util.showDialog(getSupportFragmentManager());
        Http.UserRegister(phoneNum, userName, passWord, mobileSystenId, deviceToken, brand_tm, deviceType, invitationCode, Recode, new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result = null;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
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
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("Result")) {
                            if (obj.getInt("Result") == 1) {
                                // When an invite code was stored, a ShareInvitation task action is
                                // reported with the new UserID before the user data is saved.
                                if (!TextUtils.isEmpty(invitationCode)) {
                                    ExternalXmlEntity externalXmlEntity = new ExternalXmlEntity(obj.getInt("UserID")+"");
                                    IntegralTaskPresenters integralTaskPresenters = new IntegralTaskPresenters();
                                    httpPresenters.TaskIntegralAction("ShareInvitation", integralTaskPresenters.getExternalXml(10, externalXmlEntity));
                                }
                                userId = obj.getInt("UserID");
                                // The full response is saved as the user info, and its Warning
                                // value under its own key, before the start-switch check reads the
                                // parsed bean.
                                UserBean bean = GsonTools.changeGsonToBean(result, UserBean.class);
                                SPHelper.putDefaultString(NewRegisterActivity.this, "Warning", bean.getWarning());
                                SPHelper.saveUserInfo(NewRegisterActivity.this, result);
                                insertAppInformationLog(userId);
                                // A missing or empty chat token triggers creating the chat user
                                // and uploading a new token; this runs alongside StartSwitch and
                                // does not delay it.
                                if (bean.getWangYiToken() == null || bean.getWangYiToken().equals("")) {
                                    getWYToken();
                                }
                                StartSwitch(bean);
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort(obj.getString("Err"));
                            }
                        } else {
                            Util.dismissLoading();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                    }
                }
            }
        });
    }

    /**
     * Set to true only when the server answers ReturnCode 1 with Result "true", and never reset
     * afterwards.
     */
    private boolean StartSwitch = false;

    /**
     * Decides where a new user goes next: the service-type screen, with the UserID and type 1,
     * when the switch is on, otherwise EnterPage. Request errors, missing ReturnCode and bad JSON
     * also fall back to EnterPage.
     */
    private void StartSwitch(UserBean bean) {
        Http.StartSwitch(bean.getUserID() + "", new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result = null;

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
                Util.dismissLoading();
                EnterPage();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (!obj.isNull("ReturnCode")) {
                            if (obj.getInt("ReturnCode") == 1 && obj.getString("Result").equals("true")) {
                                StartSwitch = true;
                            }
                            if (StartSwitch) {
                                // The trimmed phone number is saved as the last account before
                                // leaving, the same key newNexActivity writes on the other path.
                                SPHelper.putFixedString(MyApplication.getInstance(), "UserAcc", et_account.getText().toString().trim());
                                startActivity(new Intent(NewRegisterActivity.this, ServiceTypeActivity.class).putExtra("LoginID", bean.getUserID() + "").putExtra("type", 1));
                                finish();
                            } else {
                                EnterPage();
                            }
                        } else {
                            EnterPage();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EnterPage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Uses Util.getUserId(), which reads saved user info, so it must run after saveUserInfo in the
     * registration callback.
     */
    private void getWYToken() {
        String[] keys = {"accid"};
        List<String> values1 = new ArrayList<>();
        values1.add(Util.getUserId() + "");
        newIMPost(1, "WangYiChatroom/CreateUser", keys, values1);
    }

    /**
     * POST请求
     * Tag
     * 1 创建网易聊天室用户
     */
    public void newIMPost(int Tag, String Service, String[] keys, List<String> values) {
        Observable.getInstance()
                .NewIMPost(Service, keys, values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        if (response != null && !TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only Tag 1 is handled: the token is taken from Data.Token and
                                // sent to the server; parse errors are printed and dropped.
                                if (jsonObject.getInt("Tag") == 1) {
                                    String token = jsonObject.getJSONObject("Data").getString("Token");
                                    updateWangYiToken2(token);
                                }
                            } catch (Exception e) {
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
     * Fire-and-forget: the result is only logged and errors are ignored.
     */
    private void updateWangYiToken2(String token) {
        Http.UpdateWangYiToken(token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("更新网易token:" + result);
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
     * 登录云信网易
     */
    private ImLoginPresenter imLoginPresenter;

    /**
     * Created once and reused; the presenter reports back through success or error, and both lead
     * to newNexActivity.
     */
    private void nextActivity() {
        if (imLoginPresenter == null) imLoginPresenter = new ImLoginPresenter(this);
        imLoginPresenter.dltLogin("login");
    }

    /**
     * Finishes sign-in: saves the rule flag and account, re-sends the stored push client id, and
     * posts the events other screens listen for. GAME_TYPE 0 posts 1 to "LoginSucceed" and any
     * other value posts 0, then the screen closes.
     */
    public void newNexActivity() {
        Util.dismissLoading();
        SPHelper.putFixedBoolean(MyApplication.getInstance(), "ShowRule", true);
        SPHelper.putFixedString(MyApplication.getInstance(), "UserAcc", et_account.getText().toString().trim());
        ClientIdUpdate(SPHelper.getFixedString(MyApplication.getInstance(), "ClientIdUpdate", ""), SPHelper.getFixedString(MyApplication.getInstance(), "ClientToken", ""));
        EventBus.getDefault().post(true, "IncompleteData");
        int publish = SPHelper.getDefaultInt(NewRegisterActivity.this, "GAME_TYPE", 1);
        EventBus.getDefault().post(publish == 0 ? 1 : 0, "LoginSucceed");
        EventBus.getDefault().post("", "finsh");
        MobclickAgent.onProfileSignIn(Util.getUid());//统计登录
        ToastUtils.showShort("注册并登录成功");
        onBackPressed();
    }


    /**
     * Sends type 9 with the login id and the stored "oaid" value; the response is not used.
     */
    private void insertAppInformationLog(int LoginID) {
        Http.InsertAppInformationLog3(9, LoginID, SPHelper.getFixedString(this, "oaid", ""), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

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
     * Loads the current game and publish state, saves them, then starts the chat login. If the
     * request fails, a fixed default game and publish value 1 are saved so the login still goes
     * ahead. A ReturnCode other than "1" stops the flow with no login.
     */
    private void EnterPage() {
        Observable.getInstance()
                .EnterPage()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("ReturnCode").equals("1")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("Result");
                                int gameid = jsonObject1.getInt("gameId");
                                int publish = jsonObject1.getInt("isPublish");
                                SPHelper.saveGame(gameid, jsonObject1.getString("Game"), 0);
                                SPHelper.savePublish(publish);
                                nextActivity();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        SPHelper.saveGame(107, "王者荣耀", 0);
                        SPHelper.savePublish(1);
                        nextActivity();
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    /**
     * 更新推送clientID
     */
    private void ClientIdUpdate(String ClientID, String ClientToken) {
        Http.ClientIdUpdate(ClientID, ClientToken, new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result = null;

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
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this);
        ImmersionBar.destroy(this, null);
        // Stops the countdown so it cannot update views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (imLoginPresenter != null) {
            imLoginPresenter.onDestroy();
            imLoginPresenter = null;
        }
        // Clears the presenter requests; the other subscriptions end through
        // bindUntilEvent(DESTROY).
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
        EventBus.getDefault().unregister(this);
    }


    private HTTPPresenters interfacePresenters;
    String phone = "";

    @Override
    public void click(int position, int nextType) {
        SmsStyle = position == 0 ? 10 : 11;
        phone = et_account.getText().toString();
        interfacePresenters.IsGeetest(et_account.getText().toString(), 0);
    }

    /**
     * Chat login failure still completes sign-up, just as success does.
     */
    @Override
    public void error(String strings, int message) {
        newNexActivity();
    }

    @Override
    public void success(String message, int position) {
        newNexActivity();
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Routes presenter results by request name: IsGeetest decides whether an image check is
     * needed, GeetestInit shows or refreshes the dialog, and GeetestSubmit either sends the code
     * or loads a new image. Parse errors are swallowed, so a bad response does nothing.
     */
    private void dispResult(String msg, String object) {
        try {
            BasicsBean bean = GsonTools.changeGsonToBean(object, BasicsBean.class);
            if (msg.contains("IsGeetest")) {
                if (bean.getReturnCode() == 1) {
                    interfacePresenters.GeetestInit();
                } else {
                    sendsms(phone);//不需要验证
                }
            } else if (msg.contains("GeetestInit")) {
                VerificationImg obj = GsonTools.changeGsonToBean(object, VerificationImg.class);
                if (obj.getReturnCode() == 1) {
                    newCustomVerity(obj);
                } else {
                    ToastUtils.showShort(obj.getMessage());
                }
            } else if (msg.contains("GeetestSubmit")) {
                if (bean.getReturnCode() == 1) {
                    if (verificationDialog != null)
                        verificationDialog.dismissAllowingStateLoss();
                    sendsms(phone);//验证成功
                } else {
                    ToastUtils.showShort(bean.getMessage());
                    // Set before the reload so newCustomVerity refreshes the open dialog instead
                    // of showing it again.
                    refreshDialog = true;
                    interfacePresenters.GeetestInit();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void complete(String msg, String object) {
        dispResult(msg, object);
    }

    /**
     * True while a refreshed image is awaited for a dialog that may already be showing;
     * newCustomVerity reads it once and resets it.
     */
    boolean refreshDialog = false;

    //********************************** 安全键盘 *************************************
    protected String payPassStr = "";


    /**
     * 初始化密码输入RecyclerView
     */
    private void initRcyPayPassAdapter() {
        // Arrays.asList gives a fixed-size list, so refreshRcyPayPass can set entries but the list
        // cannot grow or shrink.
        fillBoxs = Arrays.asList("", "", "", "", "", "");
        payPassStr = "";
        payPassAdapter = new NewRegisterKeyAdapter(this);
        recyPayPass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyPayPass.setAdapter(payPassAdapter);
        payPassAdapter.setLists(fillBoxs, null);
        //安全键盘监听
        keyboardView.setOnNumberKeyboardListener(this);
        delayedShowKeyboard();
    }

    /**
     * 延迟显示键盘
     */
    private void delayedShowKeyboard() {
        // The 300 ms delay gives the layout swap time to start before the keypad slides in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(true);
            }
        }, 300);
    }

    /**
     * 设置安全键盘显示动画
     */
    private void showKeyboard(boolean show) {
        if (show) {
            TranslateAnimation transAnimation = AnimationUtil.moveToViewLocation();
            rlKeyboardView.startAnimation(transAnimation);
            rlKeyboardView.setVisibility(View.VISIBLE);
        } else {
            rlKeyboardView.setAnimation(AnimationUtil.disappearAnimationSet());
            rlKeyboardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNumberKey(int number, String mTitle) {
        // -12 is the delete key: it drops the last digit, but only while the code boxes are on
        // screen.
        if (number == -12) {
            //删除键
            if (payPassStr.length() > 0) {
                if (recyPayPass.isShown()) {
                    payPassStr = payPassStr.substring(0, payPassStr.length() - 1);
                    refreshRcyPayPass(payPassAdapter, fillBoxs, payPassStr);
                }
            }
        } else {
            //每输入一次数据，光标+1
            if (payPassStr.length() < 6) {
                payPassStr += mTitle;
                refreshRcyPayPass(payPassAdapter, fillBoxs, payPassStr);
                if (payPassStr.length() == 6) {
                    UserAction(UAParms.Menu_Login, UAParms.Action_Login4);
                    String InviteCode = SPHelper.getFixedString(NewRegisterActivity.this, "Instructions", "");
                    int Recode = SPHelper.getFixedInt(this, "IsRecode", 0);
                    LogUtil.e("IsRecode:"+Recode);
                    UserRegister(et_account.getText().toString(), "", payPassStr, "", "", "", "", InviteCode, Recode);
                }
            }
        }
    }

    /**
     * Copies each typed digit into its box and blanks the rest; for "123" the boxes become 1, 2, 3
     * and three empty strings. The typed length goes to setCr before the redraw.
     */
    public void refreshRcyPayPass(NewRegisterKeyAdapter payPassAdapter, List<String> fillBoxs, String payPassStr) {
        int lens = payPassStr.length();
        for (int i = 0; i < fillBoxs.size(); i++) {
            Boolean isHasText = i < lens;
            if (isHasText) {
                fillBoxs.set(i, payPassStr.charAt(i) + "");
            } else {
                fillBoxs.set(i, "");
            }
        }
        payPassAdapter.setCr(lens);
        payPassAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String message) {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
