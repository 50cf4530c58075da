/*
 * Signs a user in through a chain of network callbacks, in which each step starts the next from
 * its completion handler. checkAndLogin validates the input, getLoginId resolves the account,
 * StartSwitch picks the landing screen and Login posts the credentials; EnterPage, imLogin and
 * loginFinish then close the flow. The loading dialog opened in checkAndLogin stays up across the
 * chain, so each branch that stops it must dismiss the dialog. Fields carry state between the
 * steps: accountMes, the StartSwitch flag, verifyType and bindMobile.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPsActivity;
import io.dcloud.H514D19D6.entity.UserAccountMes;
import io.dcloud.H514D19D6.entity.UserBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.presenter.ImLoginPresenter;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 登录页面: phone (or account) and password, the way RegisterActivity logs in after registering:
 * GetLoginID by the account, StartSwitch, then UserLogin with the LoginID (Http.UserLogin hashes the
 * password with the LoginID). When the server asks for the account's login check
 * (LoginVerifyType 11 = security question, 12 = SMS code to the bound phone) the check row is shown
 * and its text goes out as verifystr on the next try.
 * On success the user is stored with SPHelper.saveUserInfo (key_userInfo) and
 * saveUserAccountMes (key_userAccountMes), "UserAcc" keeps the account, "LoginSucceed",
 * "getUserInfo", "IncompleteData" and "finsh" are posted, and the screen returns to its caller with
 * RESULT_OK; callers that came with LOGIN_OUT (the app had no screen left) go to MainActivity.
 */
@ContentView(R.layout.ac_login)
public class LoginActivity extends BaseActivity implements IimLoginView {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.et_account)
    EditText et_account;
    @ViewInject(R.id.et_login_ps)
    EditText et_login_ps;
    @ViewInject(R.id.iv_eye)
    ImageView iv_eye;
    @ViewInject(R.id.iv_delete)
    ImageView iv_delete;
    @ViewInject(R.id.ll_verify)
    LinearLayout ll_verify;
    @ViewInject(R.id.et_ems)
    EditText et_ems;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    @ViewInject(R.id.tv_login)
    TextView tv_login;

    /**
     * Held as Object because the LOGIN_FLAG extra may be a String or an Integer; it is null when
     * the Intent has no extras, which isLoggedOutStart treats as not a logout start.
     */
    private Object loginFlag;
    /**
     * -1 means the caller gave no tab position, so loginFinish derives one from GAME_TYPE.
     */
    private int pagePos = -1;
    private boolean showEye = false;
    /**
     * Shares its name with the method StartSwitch; Java keeps fields and methods apart, so the
     * method sets this flag and Login reads it.
     */
    private boolean StartSwitch = false;
    /**
     * Empty until a login reply asks for a check; "12" selects the SMS wording in checkAndLogin,
     * and any other value selects the security-answer wording.
     */
    private String verifyType = "";
    /**
     * The phone as the login reply gives it; when it is empty, sendsms falls back to the typed
     * account.
     */
    private String bindMobile = "";
    /**
     * The raw GetLoginID reply text, kept so it is saved only once UserLogin succeeds.
     */
    private String accountMes;
    /**
     * Only one countdown runs at a time: timer cancels the previous one and onDestroy cancels the
     * last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on the first imLogin call, reused by later attempts and released in onDestroy.
     */
    private ImLoginPresenter imLoginPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is needed for the finsh subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        title.setText("登录");
        // LOGIN_FLAG is a String code for most callers and the int LOGIN_OUT for the logout paths.
        if (getIntent().getExtras() != null) {
            loginFlag = getIntent().getExtras().get(CommonCode.LOGIN_FLAG);
        }
        pagePos = getIntent().getIntExtra(CommonCode.LOGIN_PAGE_POS, -1);
        et_account.setText(SPHelper.getFixedString(MyApplication.getInstance(), "UserAcc", ""));
        et_account.setSelection(et_account.getText().length());
        // Hidden until a login reply requests a check; checkAndLogin and StartSwitch use this
        // visibility to decide whether a check value is required and sent.
        ll_verify.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        tv_login.setOnClickListener(new OnMultiClickListener(1500) {
            @Override
            public void onMultiClick(View v) {
                // The action is recorded before validation, so taps rejected for empty fields
                // count too.
                UserAction(UAParms.Menu_Login, UAParms.Action_Login11);
                checkAndLogin();
            }
        });
        tv_get_ems.setOnClickListener(new OnMultiClickListener(700) {
            @Override
            public void onMultiClick(View v) {
                sendsms();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event({R.id.ll_left, R.id.iv_delete, R.id.ll_click_eye, R.id.tv_register, R.id.tv_forget_ps})
    private void loginOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.iv_delete:
                et_account.setText("");
                break;
            case R.id.ll_click_eye:
                showEye = !showEye;
                et_login_ps.setTransformationMethod(showEye ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                iv_eye.setImageResource(showEye ? R.mipmap.icon_open_eye : R.mipmap.icon_close_eye);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("flag", ""));
                break;
            case R.id.tv_forget_ps:
                // The typed account goes to the reset screen as its phone, even when it is empty.
                startActivity(new Intent(this, ForgetPsActivity.class).putExtra("phone", et_account.getText().toString().trim()).putExtra("Type", 2));
                break;
        }
    }

    private void checkAndLogin() {
        String account = et_account.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are part of it.
        String password = et_login_ps.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("登录密码不能为空");
            return;
        }
        // The check value is required only while the check row is showing.
        if (ll_verify.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_ems.getText().toString().trim())) {
            ToastUtils.showShort(verifyType.equals("12") ? "请输入验证码" : "请输入密保答案");
            return;
        }
        Util.closeKeyBoard(this, et_login_ps);
        // Each failure branch below dismisses this dialog; on success it is dismissed in
        // loginFinish or just before ServiceTypeActivity opens.
        Util.showDialog(getSupportFragmentManager());
        getLoginId(account);
    }

    /**
     * 根据账号获取loginid
     */
    private void getLoginId(String account) {
        Http.GetLoginID(account, new Callback.CommonCallback<String>() {
            // xUtils calls onFinished after onSuccess or onError, so the reply is stored here and
            // handled there; hasError marks a failed request whose toast and dismissal onError has
            // already done.
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                this.result = result;
                LogUtil.e(TAG + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                ToastUtils.showShort("网络异常，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                if (hasError || result == null) return;
                try {
                    JSONObject obj = new JSONObject(result);
                    // A query answers its fields at top level; only a failure carries Result.
                    if (!obj.isNull("Result") && obj.getInt("Result") != 1) {
                        // For example, {"Result":0,"Err":"..."} stops here and shows that Err,
                        // while a reply with no Result key, or with Result 1, goes on to the
                        // LoginID check.
                        Util.dismissLoading();
                        ToastUtils.showShort(obj.optString("Err", "账号不存在"));
                        return;
                    }
                    UserAccountMes mes = GsonTools.changeGsonToBean(result, UserAccountMes.class);
                    // A reply that parses but lacks a LoginID is treated the same as an unknown
                    // account.
                    if (mes == null || TextUtils.isEmpty(mes.getLoginID())) {
                        Util.dismissLoading();
                        ToastUtils.showShort("账号不存在");
                        return;
                    }
                    accountMes = result;
                    // The dialog stays open here, because the next request continues the chain.
                    StartSwitch(mes);
                } catch (Exception e) {
                    Util.dismissLoading();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 是否需要切换到基础服务; a failed check never blocks the login.
     */
    private void StartSwitch(UserAccountMes mes) {
        Http.StartSwitch(mes.getUserID() + "", new Callback.CommonCallback<String>() {
            String result;

            @Override
            public void onSuccess(String result) {
                this.result = result;
            }

            // Errors and cancels are ignored: onFinished still runs with result null, which leaves
            // StartSwitch false, and the login proceeds.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Reset first, so a true left by an earlier attempt cannot carry into this one.
                StartSwitch = false;
                try {
                    if (result != null) {
                        JSONObject obj = new JSONObject(result);
                        // Both conditions must hold: ReturnCode 1 and a Result whose text is
                        // "true". optString turns a JSON boolean true into "true", so
                        // {"ReturnCode":1,"Result":true} sets the flag and
                        // {"ReturnCode":1,"Result":false} does not.
                        StartSwitch = obj.optInt("ReturnCode") == 1 && "true".equals(obj.optString("Result"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The password is read again from the field at this moment, and the check value is
                // sent only while the row is visible; otherwise an empty string goes out.
                Login(mes.getLoginID(), et_login_ps.getText().toString(), ll_verify.getVisibility() == View.VISIBLE ? et_ems.getText().toString().trim() : "");
            }
        });
    }

    /**
     * 使用LoginID登录
     */
    private void Login(String LoginID, String Password, String verifyStr) {
        Http.UserLogin(LoginID, Password, verifyStr, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                this.result = result;
                LogUtil.e(TAG + result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                ToastUtils.showShort("网络异常，请稍后再试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onError has already shown the toast, so this branch only closes the dialog.
                if (hasError || result == null) {
                    Util.dismissLoading();
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    // optString compares text, so Result 1 as a number or as "1" both count as
                    // success.
                    if (obj.optString("Result").equals("1")) {
                        UserBean userBean = GsonTools.changeGsonToBean(result, UserBean.class);
                        // Any exception in this block, including a failed parse, lands in the
                        // catch below, which closes the dialog.
                        SPHelper.putDefaultString(LoginActivity.this, "Warning", userBean.getWarning());
                        //保存用户信息
                        SPHelper.saveUserInfo(LoginActivity.this, result);
                        // The account reply saved here is the one getLoginId stored for this
                        // attempt.
                        SPHelper.saveUserAccountMes(LoginActivity.this, accountMes);
                        SPHelper.putFixedString(MyApplication.getInstance(), "UserAcc", et_account.getText().toString().trim());
                        SPHelper.putFixedBoolean(MyApplication.getInstance(), "ShowRule", true);
                        // This branch leaves for ServiceTypeActivity with the user id in the
                        // LoginID extra, skipping EnterPage, the chat login, the event posts and
                        // setResult.
                        if (StartSwitch) {
                            Util.dismissLoading();
                            startActivity(new Intent(LoginActivity.this, ServiceTypeActivity.class).putExtra("LoginID", userBean.getUserID() + "").putExtra("type", 1));
                            finish();
                        } else {
                            EnterPage();
                        }
                    } else {
                        Util.dismissLoading();
                        // The row is shown only for check types 11 and 12; Err, when present, is
                        // shown whether or not a check was requested.
                        String type = obj.optString("LoginVerifyType");
                        if ("11".equals(type) || "12".equals(type)) {
                            showVerify(type, obj.optString("Tip"), obj.optString("BindMobile"));
                        }
                        if (!obj.isNull("Err")) ToastUtils.showShort(obj.getString("Err"));
                    }
                } catch (Exception e) {
                    Util.dismissLoading();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 登录验证: 11 answers the security question given in Tip, 12 enters the SMS code.
     */
    private void showVerify(String type, String tip, String mobile) {
        // These fields outlive the call: checkAndLogin reads verifyType for its prompt, and
        // sendsms reads bindMobile as the target phone.
        verifyType = type;
        bindMobile = mobile;
        ll_verify.setVisibility(View.VISIBLE);
        // Clearing the field forces a fresh answer or code for each new request.
        et_ems.setText("");
        // Only the SMS check gets the send-code button; the question check uses Tip as the hint
        // and falls back to a generic prompt.
        if (type.equals("12")) {
            et_ems.setHint("请输入验证码");
            tv_get_ems.setVisibility(View.VISIBLE);
        } else {
            et_ems.setHint(TextUtils.isEmpty(tip) ? "请输入密保答案" : tip);
            tv_get_ems.setVisibility(View.GONE);
        }
        et_ems.requestFocus();
    }

    /**
     * 发送登录验证短信 (UseType 18, as the login check page sends it)
     */
    private void sendsms() {
        // The phone from the reply wins; the typed account is used only when none was sent.
        String phone = TextUtils.isEmpty(bindMobile) ? et_account.getText().toString().trim() : bindMobile;
        Util.showDialog(getSupportFragmentManager());
        // bindUntilEvent disposes the request when the screen is destroyed, so no callback runs
        // against a destroyed screen.
        Observable.getInstance().SendEms(this, false, phone, 18, 10, "0")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // "-1" skips the success toast and the countdown; the dialog is still
                        // closed by onComplete or onError.
                        if (s.equals("-1")) return;
                        ToastUtils.showShort("验证码发送成功");
                        timer(60);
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

    private void timer(int time) {
        // Cancelling first keeps two timers from writing to the same label.
        if (countDownTimer != null) countDownTimer.cancel();
        tv_get_ems.setEnabled(false);
        // time * 1000L makes a long millisecond total. For example, 60 gives 60,000 ms with a tick
        // every 1,000 ms, and millisUntilFinished / 1000 truncates, so 59,400 ms left shows
        // "重新获取(59s)".
        countDownTimer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_ems.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tv_get_ems.setText("重新获取");
                tv_get_ems.setEnabled(true);
            }
        }.start();
    }

    /**
     * 保存游戏设置后登录IM; a failed request keeps the defaults RegisterActivity uses.
     */
    private void EnterPage() {
        Observable.getInstance().EnterPage()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            // getString turns a numeric ReturnCode into text, so 1 and "1" both
                            // match; any other code keeps the previously saved game settings.
                            if (object.getString("ReturnCode").equals("1")) {
                                JSONObject Result = object.getJSONObject("Result");
                                SPHelper.saveGame(Result.getInt("gameId"), Result.getString("Game"), 0);
                                SPHelper.savePublish(Result.getInt("isPublish"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The chat login runs whether or not the reply parsed, so a bad reply
                        // never stops the flow.
                        imLogin();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        SPHelper.saveGame(107, "王者荣耀", 0);
                        SPHelper.savePublish(1);
                        imLogin();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void imLogin() {
        if (imLoginPresenter == null) {
            imLoginPresenter = new ImLoginPresenter(this);
        }
        // true: the chat is already logged in as this user and no callback follows.
        if (imLoginPresenter.dltLogin("login")) {
            // Otherwise the presenter reports later through success or error, and both of those
            // call loginFinish.
            loginFinish();
        }
    }

    /**
     * 登录完成: a chat login problem never keeps the user here.
     */
    private void loginFinish() {
        Util.dismissLoading();
        // Every callback is empty, so the outcome of this update is ignored and never delays
        // leaving the screen.
        ClientIdUpdate(SPHelper.getFixedString(MyApplication.getInstance(), "ClientIdUpdate", ""), SPHelper.getFixedString(MyApplication.getInstance(), "ClientToken", ""));
        // A pagePos of 0 or more is used as given; otherwise GAME_TYPE (default 1) decides: 0
        // gives position 1 and any other value gives 0, so GAME_TYPE 2 posts 0.
        int pos = pagePos;
        if (pos < 0) {
            int hallState = SPHelper.getDefaultInt(this, "GAME_TYPE", 1);
            pos = hallState == 0 ? 1 : 0;
        }
        // These posts go out before finish, while the other screens are still subscribed.
        EventBus.getDefault().post(true, "IncompleteData");
        EventBus.getDefault().post(true, "getUserInfo");
        EventBus.getDefault().post(pos, "LoginSucceed");
        MobclickAgent.onProfileSignIn(Util.getUid());
        ToastUtils.showShort("登录成功");
        if (isLoggedOutStart()) {
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and drops
            // whatever sits above it, or starts a new one.
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        // setResult has to come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * LOGIN_OUT callers (logout, guide, expired account) finish themselves, so nothing is left to
     * return to.
     */
    private boolean isLoggedOutStart() {
        // instanceof rejects null and the String flags, and then the Integer is unboxed for the
        // comparison.
        return loginFlag instanceof Integer && ((Integer) loginFlag) == CommonCode.LOGIN_OUT;
    }

    private void ClientIdUpdate(String ClientId, String ClientToken) {
        Http.ClientIdUpdate(ClientId, ClientToken, new Callback.CommonCallback<String>() {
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

    @Override
    public void onBackPressed() {
        // A logout start with user id 0 opens MainActivity before the default back handling
        // finishes this screen; any other case only runs the default.
        if (isLoggedOutStart() && Util.getUserId() == 0) {
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        super.onBackPressed();
    }

    /**
     * 注册或找回密码后登录成功，关闭登录页
     */
    @Subscriber(tag = "finsh")
    private void finsh(String s) {
        // The posted string is ignored: the tag alone ends this screen with the same exit as
        // loginFinish, minus the toast, the chat login and the event posts.
        if (isLoggedOutStart()) {
            startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void error(String error, int status) {
        // Both presenter outcomes lead to loginFinish; the message and status are not used.
        loginFinish();
    }

    @Override
    public void success(String avatar, int type) {
        loginFinish();
    }

    @Override
    public ObservableTransformer getObservableTransformer() {
        // Hands the presenter a transformer bound to DESTROY, the same binding this screen's own
        // requests use.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onTick and onFinish from writing to the label after the screen
        // is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        if (imLoginPresenter != null) {
            imLoginPresenter.onDestroy();
            imLoginPresenter = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
