/*
 * Drives the two-step phone registration screen. Step one checks the phone number with the server
 * and sends an SMS or voice code, detouring through a captcha dialog when the reply requires one.
 * Step two registers with the code and password, then chains asynchronous calls: fetch the
 * LoginID, check for a service switch, log in, then either open the service type screen or load
 * the game and log into IM. Callbacks pass state through the fields layoutType, phone, SmsStyle,
 * userId, StartSwitch and refreshDialog, so each later call reads what an earlier callback stored.
 * The final step, newNexActivity, posts EventBus messages and closes the screen.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.integral.entity.ExternalXmlEntity;
import io.dcloud.H514D19D6.activity.integral.presenters.IntegralTaskPresenters;
import io.dcloud.H514D19D6.activity.order.entity.VerificationImg;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.security.ForgetPsActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.UserAccountMes;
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
 * Describe： 注册页面
 */
@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener, IimLoginView, ResultListener {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et_account)
    EditText et_account;
    @ViewInject(R.id.et_ems)
    EditText et_ems;
    @ViewInject(R.id.et_login_ps)
    EditText et_login_ps;
    /**
     * Opens the text/voice chooser, is disabled while a countdown runs, and shows the countdown
     * text.
     */
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    /**
     * Container for step one (phone entry); visible only when layoutType is 1.
     */
    @ViewInject(R.id.ll_reg)
    LinearLayout ll_reg;
    /**
     * Container for step two (code and password); visible only when layoutType is 2.
     */
    @ViewInject(R.id.ll_ps)
    LinearLayout ll_ps;
    @ViewInject(R.id.iv_eye)
    ImageView iv_eye;
    @ViewInject(R.id.tv_voice_ems)
    TextView tv_voice_ems;
    @ViewInject(R.id.tv_next)
    TextView tv_next;
    /**
     * Agreement row, shown only in step one.
     */
    @ViewInject(R.id.ll_xieyi)
    LinearLayout rl_xieyi;
    @ViewInject(R.id.iv_check)
    ImageView iv_check;
    @ViewInject(R.id.tv_xieyi)
    MyTextView txt_xieyi;
    /**
     * Clears the phone field; hidden by JudgeBtnLoginState whenever the phone field is empty.
     */
    @ViewInject(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * Created lazily on the first captcha and then reused, so later captcha data refreshes the
     * same dialog instead of building a new one.
     */
    VerificationDialog verificationDialog;

    /**
     * Read from the launching intent's "flag" extra in initView; null if the extra is absent.
     */
    String flag = "";
    /**
     * Whether the user has accepted the agreements; persisted under "RegistAgreen" by checkXieyi
     * and restored in initView.
     */
    boolean check = false;
    /**
     * UserID returned by a successful registration and reused for the oaid log calls.
     */
    private int userId = 0;

    /**
     * Only one countdown runs at a time: timer cancels the previous one before starting, and
     * onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Click handler for the get-code button: it opens FragmentImgDialog with the ems_choose
     * options, and the user's pick comes back through click().
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {
        @Override
        public void onMultiClick(View v) {
            // The options come from a string-array resource, so the dialog shows whatever that
            // array holds.
            String[] chooseItemsId = getResources().getStringArray(R.array.ems_choose);//将选项赋值给字符串数组
            FragmentImgDialog
                    .create(1, chooseItemsId)
                    .setmChooseListener(RegisterActivity.this)
                    .show(getSupportFragmentManager(), "pics");
        }
    };
    /**
     * 界面状态，1-输入手机号，2-输入验证码和密码
     */
    private int layoutType = 1;
    /**
     * Tracks whether the password is shown as plain text; toggled through showPs.
     */
    private boolean showEye = false;
    /**
     * Set to true only when the captcha images are reloaded for a dialog that is already open;
     * newCustomVerity reads it once and then resets it.
     */
    boolean refreshDialog = false;
    /**
     * Phone number used by the captcha path; dispResult sends the code to this value, which is set
     * by DataValid and by click().
     */
    String phone = "";
    /**
     * Chosen in click(): type 0 gives 10, any other type gives 11. The value is sent with the code
     * request and selects the success toast.
     */
    private int SmsStyle = 10; // 10-文字 11-语音
    /**
     * Created on first use in nextActivity and destroyed in onDestroy.
     */
    private ImLoginPresenter imLoginPresenter;
    /**
     * Set to true by the StartSwitch request only when ReturnCode is 1 and Result is the string
     * "true". Login reads it to choose the next screen.
     */
    private boolean StartSwitch = false;

    /**
     * Runs the captcha requests (IsGeetest, GeetestInit, GeetestSubmit); their replies arrive in
     * complete() because this activity is passed in as the listener.
     */
    private HTTPPresenters interfacePresenters;
    private CompositeDisposable compositeDisposable;

    /**
     * Registers with EventBus; onDestroy unregisters. Attaches one shared text watcher to all
     * three inputs and restores the stored agreement state.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        title.setText("注册");
        // The three fields share this activity as their TextWatcher, so an edit in any of them
        // re-runs JudgeBtnLoginState.
        et_account.addTextChangedListener(this);
        et_ems.addTextChangedListener(this);
        et_login_ps.addTextChangedListener(this);
        flag = getIntent().getStringExtra("flag");
        compositeDisposable = new CompositeDisposable();
        interfacePresenters = new HTTPPresenters(compositeDisposable, this);
        //密码框获取焦点
        et_login_ps.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_login_ps.requestFocus();
                    et_login_ps.setSelection(et_login_ps.getText().toString().length());
                }
            }
        });
        Util.getInstance().showKeyBoard(this, et_account);
        //注册协议
        ArrayList<KeyBean> prices = new ArrayList<>();
        prices.add(new KeyBean("《用户协议》", ""));
        prices.add(new KeyBean("《隐私政策》", ""));
        // Makes the two bracketed titles in the sentence clickable; the callback matches on the
        // clicked text to choose which page BaseWebActivity opens.
        txt_xieyi.insertData("已阅读并同意《用户协议》和《隐私政策》", "", prices, new MyTextView.OnClick() {
            @Override
            public void OnClick(int position, KeyBean bean) {
                if (bean.getContent().equals("《用户协议》"))
                    startActivity(new Intent(RegisterActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("用户协议", "https://m.app.example/page/userAgreement.html?AppID=android")));
                else if (bean.getContent().equals("《隐私政策》"))
                    startActivity(new Intent(RegisterActivity.this, BaseWebActivity.class).putExtra("bean", new WebBean("隐私政策", Constants.Privacy)));
            }
        });
        // Starts disabled until a text change makes JudgeBtnLoginState enable it.
        tv_next.setEnabled(false);
        // Restores the stored agreement choice; checkXieyi writes it back and updates the checkbox
        // image.
        check = SPHelper.getFixedBoolean(this, "RegistAgreen", false);
        checkXieyi(check);
    }

    /**
     * Shown when the user presses confirm without accepting the agreements.
     */
    private void showAgreenDialog() {
        AgreementDialog agreementDialog = new AgreementDialog();
        agreementDialog.show(getSupportFragmentManager(), "");
        // Any finish of the dialog counts as acceptance, whatever isClick is: it stores the choice
        // and continues with the same phone check that confirm would have started.
        agreementDialog.setFinishListener(isClick -> {
            check = true;
            checkXieyi(check);
            //开始判断手机号
            DataValid(et_account.getText().toString());
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * The next button does different work per step: in step one it checks the agreement and the
     * phone; in step two it submits the registration.
     */
    @Override
    protected void setListener() {
        tv_get_ems.setOnClickListener(multiClickListener);
        // Built with 1500, compared with 700 for the get-code button.
        tv_next.setOnClickListener(new OnMultiClickListener(1500) {
            @Override
            public void onMultiClick(View v) {
                if (layoutType == 1) {
                    UserAction(UAParms.Menu_Login, UAParms.Action_Login3);
                    //判断是否阅读协议
                    if (!check) {
                        showAgreenDialog();
                    } else {
                        //开始判断手机号
                        DataValid(et_account.getText().toString());
                    }
                } else {
                    UserAction(UAParms.Menu_Login, UAParms.Action_Login4);
                    // Instructions and IsRecode come from stored preferences, defaulting to "" and
                    // 0. An empty Instructions later skips the share-invitation report in
                    // UserRegister.
                    String Instructions = SPHelper.getFixedString(RegisterActivity.this, "Instructions", "");
                    int IsRecode = SPHelper.getFixedInt(RegisterActivity.this, "IsRecode", 0);
                    LogUtil.e("IsRecode:" + IsRecode);
                    // RealName, Nick, Sex and Signature are sent as empty strings; this screen
                    // collects only phone, code and password.
                    UserRegister(et_account.getText().toString(), et_login_ps.getText().toString(), et_ems.getText().toString(), "", "", "", "", Instructions, IsRecode);
                }
            }
        });
    }

    /**
     * Sets the field, swaps the checkbox icon and persists the value, so the same choice appears
     * the next time the screen opens.
     */
    private void checkXieyi(boolean check) {
        this.check = check;
        iv_check.setImageResource(this.check ? R.mipmap.icon_check_img : R.mipmap.icon_gray_uncheck);
        SPHelper.putFixedBoolean(this, "RegistAgreen", this.check);
    }

    /**
     * 验证码倒计时
     *
     * @param time 倒计时，单位：秒
     */
    public void timer(int time, TextView textView, int type) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        textView.setEnabled(false);
        textView.setBackgroundResource(R.drawable.btn_cricle_gray);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so the label never shows a partial
                // second.
                long seconds = millisUntilFinished / 1000;
                textView.setText("重新获取(" + seconds + "s)");
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取");
                textView.setEnabled(true);
                textView.setBackgroundResource(R.drawable.btn_rectangle_gray);
                textView.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.text_color_content));
            }
        }.start();
    }

    /**
     * xUtils routes clicks on these four view IDs to this method.
     */
    @Event({R.id.iv_delete, R.id.ll_left, R.id.ll_click_eye, R.id.ll_check})
    private void LoginOnlick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // In step two, the back arrow returns to phone entry instead of leaving the
                // screen.
                if (layoutType == 2) {
                    layoutType = 1;
                    changeLayout(layoutType);
                } else
                    onBackPressed();
                break;
            case R.id.iv_delete:
                et_account.setText("");
                break;
            case R.id.ll_click_eye:
                showPs(!showEye);
                break;
            case R.id.ll_check:
                checkXieyi(!check);
                break;
        }
    }


    /**
     * 滑块验证
     */
    private void newCustomVerity(VerificationImg imgYao) {
        if (verificationDialog == null) {
            verificationDialog = new VerificationDialog<>();
            // Only the first element of getResult() is passed, together with getResult1().
            verificationDialog.setDatas(imgYao.getResult1(), imgYao.getResult().get(0));
            verificationDialog.setMyDialogHintOnclickListener(new VerificationDialog.MyDialogHintOnclickListener<Integer>() {
                @Override
                public void dialogconfirm(int position, ArrayList<Integer> userList) {
                    interfacePresenters.GeetestSubmit(position, userList);
                }

                @Override
                public void dialogRefesh(int position, Integer list) {
                    refreshDialog = true;
                    interfacePresenters.GeetestInit();
                }
            });
        } else {
            verificationDialog.refesh(imgYao.getResult1(), imgYao.getResult().get(0));
        }

        // When the dialog is already attached and this is a refresh, showing it again would add
        // the same fragment twice. The flag is cleared on every call so that a later first show is
        // not skipped.
        boolean alreadyShown = refreshDialog && verificationDialog.isAdded();
        refreshDialog = false;
        if (!alreadyShown)
            verificationDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 切换界面
     *
     * @param flag 1：输入手机号，2：输入验证码和密码
     */
    public void changeLayout(int flag) {
        this.layoutType = flag;
        ll_ps.setVisibility(this.layoutType == 2 ? View.VISIBLE : View.GONE);
        ll_reg.setVisibility(this.layoutType == 1 ? View.VISIBLE : View.GONE);
        ll_ps.setAnimation(this.layoutType == 2 ? AnimationUtil.appearAnimationSet() : AnimationUtil.disappearAnimationSet());
        ll_reg.setAnimation(this.layoutType == 1 ? AnimationUtil.appearAnimationSet() : AnimationUtil.disappearAnimationSet());
        rl_xieyi.setVisibility(this.layoutType == 1 ? View.VISIBLE : View.GONE);
        JudgeBtnLoginState();
    }

    /**
     * 判断-注册按钮的状态
     */
    private void JudgeBtnLoginState() {
        int length1 = et_account.getText().length();
        int length2 = et_ems.getText().length();
        int length3 = et_login_ps.getText().length();

        // The clear icon follows the phone field in both steps.
        iv_delete.setVisibility(length1 == 0 ? View.GONE : View.VISIBLE);

        if (layoutType == 1) {
            tv_next.setText("确认");
            tv_next.setBackgroundResource(length1 == 0 ? R.drawable.btn_cricle_gray : R.drawable.btn_cricle_blue);
            tv_next.setEnabled(length1 == 0 ? false : true);
        } else {
            tv_next.setText("注册");
            // length3 < 5 already covers length3 == 0; the gray and blue choice mirrors the
            // enabled state on the next line.
            tv_next.setBackgroundResource((length3 == 0 || length2 == 0 || length3 < 5) ? R.drawable.btn_cricle_gray : R.drawable.btn_cricle_blue);
            tv_next.setEnabled((length3 == 0 || length2 == 0 || length3 < 5) ? false : true);
        }
    }

    /**
     * 点击显示隐藏密码
     */
    private void showPs(boolean flag) {
        // HideReturnsTransformationMethod shows the text as typed; PasswordTransformationMethod
        // masks it.
        this.showEye = flag;
        // 设置EditText文本为可见的
        et_login_ps.setTransformationMethod(showEye ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // 将选中状态显示到眼睛上
        iv_eye.setImageResource(showEye ? R.mipmap.icon_open_eye : R.mipmap.icon_close_eye);
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

    @Override
    public void beforeTextChanged(CharSequence c, int arg1, int arg2, int arg3) {

    }

    /**
     * Only this callback reacts to edits; the before and after callbacks are empty.
     */
    @Override
    public void onTextChanged(CharSequence c, int arg1, int arg2, int arg3) {
        JudgeBtnLoginState();
    }


    /**
     * 判断手机是否注册
     */
    private void DataValid(String number) {
        Util.showDialog(getSupportFragmentManager());
        Http.DataValid(number, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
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
                        // Stored before parsing, so the captcha path later sends the code to this
                        // same number.
                        phone = number;
                        JSONObject obj = new JSONObject(result);
                        // With no "Result" key nothing happens here, and the loading dialog is not
                        // dismissed on this branch.
                        if (!obj.isNull("Result")) {
                            Util.dismissLoading();

                            // Result 1 sends the code; -2 shows the server's Err text; any other
                            // value opens a dialog that offers password recovery for this phone
                            // with Type 2.
                            if (obj.getInt("Result") == 1) {
                                //发送短信
                                sendsms(number);
                            } else if (obj.getInt("Result") == -2) {
                                ToastUtils.showShort(obj.getString("Err"));
                            } else {
                                new MyDialogHint().create(1, 1020, "该手机号码已被注册，点击找回密码！", "找回密码").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                    @Override
                                    public void dialogconfirm(int position, Object data) {
                                        startActivity(new Intent(RegisterActivity.this, ForgetPsActivity.class).putExtra("phone", et_account.getText().toString()).putExtra("Type", 2));
                                    }

                                    @Override
                                    public void dialogCancel(int position, Object data) {

                                    }
                                }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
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

    /**
     * 发送短信验证码
     */
    private void sendsms(String number) {
        Observable.getInstance().SendEms(null, true, number, 17, SmsStyle, "0")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(String retrun) {
                        // A "-1" reply reopens the chooser, with -1 as the first argument, instead
                        // of advancing. A new choice then goes through click() and the captcha
                        // check.
                        if (retrun.equals("-1")) {
                            String[] chooseItemsId = getResources().getStringArray(R.array.ems_choose);//将选项赋值给字符串数组
                            FragmentImgDialog
                                    .create(-1, chooseItemsId)
                                    .setmChooseListener(RegisterActivity.this)
                                    .show(getSupportFragmentManager(), "pics");
                            return;
                        }
                        // Only the first successful send moves to step two and focuses the code
                        // field; a resend from step two just restarts the countdown.
                        if (layoutType == 1) {
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                            changeLayout(2);
                            Util.getInstance().showKeyBoard(RegisterActivity.this, et_ems);
                        }
                        // The 60-second countdown runs on the get-code button whether the code
                        // went by text or by voice.
                        timer(60, tv_get_ems, SmsStyle);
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

    /**
     * 生成登录凭证，然后用登录凭证-编号-获取UserID
     *
     * @param userName  用户登录账号，手机号
     * @param password  登录密码
     * @param EMS       校验码，验证码登录、注册使用
     */
    private void UserRegister(String userName, String password, String EMS, String RealName, String Nick, String Sex, String Signature, String Instructions, int IsRecode) {
        Util.showDialog(getSupportFragmentManager());
        Http.UserRegister(userName, password, EMS, RealName, Nick, Sex, Signature, Instructions, IsRecode, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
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

                                // Only when an invitation instruction was stored does this report
                                // the ShareInvitation task, with XML built from key 10 and the new
                                // UserID.
                                if (!TextUtils.isEmpty(Instructions)) {
                                    ExternalXmlEntity externalXmlEntity = new ExternalXmlEntity(obj.getInt("UserID") + "");
                                    IntegralTaskPresenters integralTaskPresenters = new IntegralTaskPresenters();
                                    int key_id = 10;
                                    String getExternalXml = integralTaskPresenters.getExternalXml(key_id, externalXmlEntity);
                                    httpPresenters.TaskIntegralAction("ShareInvitation", getExternalXml);
                                }

                                // The UserID is kept in a field so that getLoginId's callback can
                                // log it again.
                                userId = obj.getInt("UserID");
                                insertAppInformationLog(userId);
                                // The chain continues with the phone field's current text, not the
                                // userName argument.
                                getLoginId(et_account.getText().toString());
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort(obj.getString("Err"));
                            }
                        } else Util.dismissLoading();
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
     * 切换到基础服务
     */
    private void StartSwitch(UserAccountMes retrunData) {
        Http.StartSwitch(retrunData.getUserID() + "", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                // A failed check still logs in; StartSwitch keeps its current value.
                Login(retrunData.getLoginID() + "", et_login_ps.getText().toString());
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
                            if (obj.getInt("ReturnCode") == 1) {
                                String Result = obj.getString("Result");
                                if (Result.equals("true")) {
                                    StartSwitch = true;
                                }
                            }
                        }
                        Login(retrunData.getLoginID() + "", et_login_ps.getText().toString());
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
     * 根据账号获取loginid
     */
    private void getLoginId(String mobile) {
        Http.GetLoginID(mobile, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                    insertAppInformationLog(userId);
                    // The unparsed body is persisted before Gson conversion, so the stored record
                    // keeps every field the server returned.
                    SPHelper.saveUserAccountMes(RegisterActivity.this, result);
                    UserAccountMes retrunData = GsonTools.changeGsonToBean(result, UserAccountMes.class);
                    StartSwitch(retrunData);
                }
            }
        });
    }

    /**
     * 使用登录凭证的LoginID进行登录操作。
     */
    private void Login(String LoginID, String Password) {
        Http.UserLogin(LoginID, Password, "", new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                // The loading dialog is dismissed before the reply is parsed, so it closes on
                // every path through onFinished.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getString("Result").equals("1")) {
                            UserBean retrunData = GsonTools.changeGsonToBean(result, UserBean.class);
                            SPHelper.putDefaultString(RegisterActivity.this, "Warning", retrunData.getWarning());

                            //保存新的用户信息
                            SPHelper.saveUserInfo(RegisterActivity.this, result);
                            // A null or empty WangYiToken triggers a token request; login
                            // continues without waiting for it.
                            if (retrunData.getWangYiToken() == null || retrunData.getWangYiToken().equals("")) {
                                //获取网易token
                                getWYToken();

                            }
                            //需要切换基础服务
                            if (StartSwitch) {
                                // The trimmed account is stored before leaving for
                                // ServiceTypeActivity, with the UserID as the "LoginID" extra and
                                // type 1; this screen then finishes.
                                SPHelper.putFixedString(MyApplication.getInstance(), "UserAcc", et_account.getText().toString().trim());
                                startActivity(new Intent(RegisterActivity.this, ServiceTypeActivity.class).putExtra("LoginID", retrunData.getUserID() + "").putExtra("type", 1));
                                finish();
                            } else {
                                EnterPage();
                            }
                        } else if (!obj.isNull("Err")) {
                            ToastUtils.showShort(obj.getString("Err"));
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
     * Builds a one-key request: accid set to Util.getUserId() as a string, sent to the
     * WangYiChatroom/CreateUser endpoint.
     */
    private void getWYToken() {
        String Api = "WangYiChatroom/CreateUser";
        String[] Key = {"accid"};
        List<String> Values = new ArrayList<>();
        Values.add(Util.getUserId() + "");
        newIMPost(1, Api, Key, Values);

    }

    /**
     * The type argument is not read. On a reply with Tag 1, the token at Data.Token is forwarded
     * to updateWangYiToken2; other replies and parse errors are only logged or ignored.
     */
    public void newIMPost(int type, String Api, String[] Key, List<String> Values) {

        Observable.getInstance().NewIMPost(Api, Key, Values).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("注册token");
                        if (s != null && !TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int tag = jsonObject.getInt("Tag");
                                if (tag == 1) {
                                    String Token = jsonObject.getJSONObject("Data").getString("Token");
                                    updateWangYiToken2(Token);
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
     * Sends the new token to the server; the reply is only logged.
     */
    private void updateWangYiToken2(String Token) {
        Http.UpdateWangYiToken(Token, new Callback.CommonCallback<String>() {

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
     * Starts the IM login; this activity is the view, and both the success and error callbacks
     * continue to newNexActivity.
     */
    private void nextActivity() {
        if (imLoginPresenter == null) {
            imLoginPresenter = new ImLoginPresenter(this);
        }
        imLoginPresenter.dltLogin("login");
    }

    /**
     * 登录IM成功
     */
    public void newNexActivity() {
        Util.dismissLoading();
        SPHelper.putFixedBoolean(MyApplication.getInstance(), "ShowRule", true);
        SPHelper.putFixedString(MyApplication.getInstance(), "UserAcc", et_account.getText().toString().trim());
        ClientIdUpdate(SPHelper.getFixedString(MyApplication.getInstance(), "ClientIdUpdate", ""), SPHelper.getFixedString(MyApplication.getInstance(), "ClientToken", ""));
        // These EventBus posts use string tags; the "finsh" post goes to whichever login or
        // register screens are subscribed under that tag.
        EventBus.getDefault().post(true, "IncompleteData");
        //打开游戏页面
        int hallState = SPHelper.getDefaultInt(this, "GAME_TYPE", 1);
        int newstate = hallState == 0 ? 1 : 0;
        EventBus.getDefault().post(newstate, "LoginSucceed");
        //关闭登录注册
        EventBus.getDefault().post("", "finsh");

        // Associates the analytics profile with the current uid.
        MobclickAgent.onProfileSignIn(Util.getUid());

        ToastUtils.showShort("注册并登录成功");
        onBackPressed();
    }

    /**
     * 后台记录oaid
     */
    private void insertAppInformationLog(int userId) {
        // Sends 9, the user id and the stored "oaid" (default ""); every callback is empty, so the
        // outcome is ignored.
        Http.InsertAppInformationLog3(9, userId, SPHelper.getFixedString(this, "oaid", ""), new Callback.CommonCallback<String>() {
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
     * Loads the current game. On ReturnCode "1" it saves the gameId, the game name and isPublish,
     * then starts the IM login. On a network error it saves a fixed default game and publish value
     * 1 and still proceeds. Any other ReturnCode stops after the loading dialog is dismissed.
     */
    private void EnterPage() {
        Observable.getInstance().EnterPage()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String ReturnCode = object.getString("ReturnCode");
                            if (ReturnCode.equals("1")) {
                                JSONObject Result = object.getJSONObject("Result");
                                int gameId = Result.getInt("gameId");
                                int isPublish = Result.getInt("isPublish");
                                String game = Result.getString("Game");
                                SPHelper.saveGame(gameId, game, 0);
                                SPHelper.savePublish(isPublish);

                                //打开游戏页面
                                nextActivity();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        SPHelper.saveGame(107, "王者荣耀", 0);
                        SPHelper.savePublish(1);
                        //打开游戏页面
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
     * Sends the stored client id and token; the result is logged but not acted on.
     */
    private void ClientIdUpdate(String ClientId, String ClientToken) {
        Http.ClientIdUpdate(ClientId, ClientToken, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                    LogUtil.e(TAG + "\t" + result);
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
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (imLoginPresenter != null) {
            imLoginPresenter.onDestroy();
            imLoginPresenter = null;
        }
        if (compositeDisposable != null && !compositeDisposable.isDisposed())
            compositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void click(int type, int position) {
        SmsStyle = type == 0 ? 10 : 11;
        phone = et_account.getText().toString();
        interfacePresenters.IsGeetest(phone, 0);
    }

    @Override
    public void error(String s, int type) {
        newNexActivity();
    }

    @Override
    public void success(String s, int type) {
        newNexActivity();
    }

    @Override
    public void error(String key) {

    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Routes presenter replies by checking whether cls contains a request name. Any exception,
     * including a parse failure, is caught and dropped with no message to the user.
     */
    private void dispResult(String cls, String result) {
        try {
            BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
            if (cls.contains("IsGeetest")) {
                // ReturnCode 1 means a captcha comes first, so new images are requested; any other
                // code sends the code at once.
                if (basicsBean.getReturnCode() == 1)
                    interfacePresenters.GeetestInit();
                else
                    sendsms(phone);
            } else if (cls.contains("GeetestInit")) {
                VerificationImg newImgYao = GsonTools.changeGsonToBean(result, VerificationImg.class);
                // A GeetestInit reply with ReturnCode 1 feeds newCustomVerity; otherwise its
                // message is shown.
                if (newImgYao.getReturnCode() == 1)
                    newCustomVerity(newImgYao);
                else
                    ToastUtils.showShort(newImgYao.getMessage());
            } else if (cls.contains("GeetestSubmit")) {
                // A passed captcha closes the dialog and sends the code to the stored phone. A
                // failed one shows the message and reloads the images, marking refreshDialog so
                // the open dialog is refreshed and not shown again.
                if (basicsBean.getReturnCode() == 1) {
                    if (verificationDialog != null) {
                        verificationDialog.dismissAllowingStateLoss();
                    }
                    sendsms(phone);
                } else {
                    ToastUtils.showShort(basicsBean.getMessage());
                    refreshDialog = true;
                    interfacePresenters.GeetestInit();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void complete(String cls, String result) {
        dispResult(cls, result);
    }
}
