/*
 * Verifies a phone code and a new password, then either resets the login password on this screen
 * or hands the values to RegisterSetActvity, depending on the "title" intent extra. initView reads
 * the phone, flag, title and SendSuccess extras that the rest of the class relies on. Tapping
 * tv_get_ems opens FragmentImgDialog, whose click callback picks text or voice delivery and calls
 * sendsms; a successful send restarts the 60-second resend countdown. The confirm button checks
 * that both password fields match, and for the "找回密码" title it runs UserTipForChangePass and then
 * UserChangePassword, the second using the UserID, LoginID and UID returned by the first. The
 * activity also finishes when a "finsh" event is posted on EventBus, which ForgetPayPsActivity
 * does after a successful pay-password change.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_ems_forgetps)
public class EmsForgetPsActivity extends BaseActivity implements FragmentImgDialog.ChooseClickListener {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    @ViewInject(R.id.tv_voice_ems)
    TextView tv_voice_ems;
    @ViewInject(R.id.et_ems)
    EditText et_ems;
    @ViewInject(R.id.et_new_ps)
    EditText et_new_ps;
    @ViewInject(R.id.et_confirm_ps)
    EditText et_confirm_ps;

    /**
     * Holds only the most recently started countdown so onDestroy can cancel it; each timer call
     * replaces it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read from the intent; when true, initView skips the initial countdown.
     */
    private boolean SendSuccess;
    private String phone = "";
    private String intentTitle;
    String flag = "";

    /**
     * Called through EventBus for posts tagged "finsh", such as the one ForgetPayPsActivity sends
     * after changing the pay password; the string payload is ignored. It only fires while the
     * registration made in initView is active.
     */
    @Subscriber(tag = "finsh")
    private void finsh(String finsh) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from updating tv_get_ems after the
        // activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Pairs with the register call in initView so a destroyed activity no longer receives
        // "finsh" posts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        phone = getIntent().getStringExtra("phone");
        flag = getIntent().getStringExtra("flag");
        SendSuccess = getIntent().getBooleanExtra("SendSuccess", false);
        // Only the display is guarded; phone itself is passed on unchanged to sendsms and the
        // password calls.
        tv_phone.setText(TextUtils.isEmpty(phone) ? "" : phone);
        intentTitle = getIntent().getStringExtra("title");
        // Later code calls intentTitle.equals to choose the confirm path and the SMS type, so the
        // caller must supply this extra.
        title.setText(intentTitle);
        tv_confirm.setText("下一步");
        // Unless the caller reports an earlier successful send, the 60-second resend lockout
        // starts at once, using the current SmsStyle of 10 (text).
        if (!SendSuccess)
            timer(60, tv_get_ems, SmsStyle);
        Util.getInstance().showKeyBoard(EmsForgetPsActivity.this, et_ems);

    }

    /**
     * Constructed with 700, which OnMultiClickListener receives; each accepted tap opens the
     * text/voice chooser, and the choice comes back through click.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {
        @Override
        public void onMultiClick(View v) {
            FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose))
                    .setmChooseListener(EmsForgetPsActivity.this)
                    .show(getSupportFragmentManager(), "pics");
        }

    };

    @Override
    protected void setListener() {
        tv_get_ems.setOnClickListener(multiClickListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 倒计时验证码显示时间
     *
     * @param time
     */
    public void timer(int time, final TextView view, final int type) {
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.btn_cricle_gray);
        view.setTextColor(ContextCompat.getColor(this, R.color.white));
        // The total length is time seconds in milliseconds, with one tick per second; for time 60
        // that is 60000 ms.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 42,800 ms left shows "重新获取(42s)".
                long time = millisUntilFinished / 1000;
                view.setText("重新获取(" + time + "s)");
            }

            @Override
            public void onFinish() {
                // Restores the enabled, rectangle-styled button so a new code can be requested.
                view.setText("重新获取");
                view.setEnabled(true);
                view.setBackgroundResource(R.drawable.btn_rectangle_gray);
                view.setTextColor(ContextCompat.getColor(EmsForgetPsActivity.this, R.color.text_color_content));
            }
        }.start();
    }

    @Event({R.id.ll_left, R.id.tv_confirm})
    private void emsForgetOnclick(View v) {
        if (v.getId() == R.id.ll_left) {
            onBackPressed();
        }
        if (v.getId() == R.id.tv_confirm) {
            // Only equality is checked here, so two matching empty fields pass.
            if (!et_new_ps.getText().toString().equals(et_confirm_ps.getText().toString())) {
                ToastUtils.showShort("两次填写的密码不一致");
                return;
            }
            // The title picks the path. "找回密码" resets the login password from this screen. Any
            // other title forwards the phone, code, new password and flag to RegisterSetActvity
            // with request code 1.
            if (intentTitle.equals("找回密码"))
                UserTipForChangePass(phone);
            else
                startActivityForResult(new Intent(this, RegisterSetActvity.class)
                                .putExtra("moblie", phone)
                                .putExtra("ems", et_ems.getText().toString())
                                .putExtra("pass", et_new_ps.getText().toString())
                                .putExtra("flag", flag)
                        , 1);//设置新密码
        }
    }

    /**
     * The loading dialog shown here stays open through the follow-up UserChangePassword call,
     * whose onFinished dismisses it.
     */
    private void UserTipForChangePass(String phone) {
        Util.showDialog(getSupportFragmentManager());
        Http.UserTipForChangePass(phone, new Callback.CommonCallback<String>() {
            // onSuccess stores the body and onError sets hasError. The body is parsed only in
            // onFinished, which xUtils calls after either of them.
            public String result;
            public boolean hasError = false;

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
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        // A Result field marks a status reply, and any value other than 1 shows
                        // its Err text. Without Result, the body is read as user data, and its
                        // UserID, LoginID and UID feed UserChangePassword with type 2. If any of
                        // these is missing, getString throws and the catch below only prints the
                        // trace.
                        if (!object.isNull("Result")) {
                            int resultNo = object.getInt("Result");
                            if (resultNo != 1) {
                                Util.dismissLoading();
                                ToastUtils.showShort(object.getString("Err"));
                            }
                        } else {
                            // 没有 Result 字段时返回的是用户信息，直接设置新密码
                            UserChangePassword("2", et_ems.getText().toString(),
                                    et_new_ps.getText().toString(),
                                    object.getString("UserID"),
                                    object.getString("LoginID"),
                                    object.getString("UID"));//设置新密码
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
     * @param type 1修改支付密码；2找回登录密码
     * @param code
     * @param pass
     * @param userid
     * @param loginid
     * @param uid
     */
    private void UserChangePassword(String type, String code, String pass, String userid, String loginid, String uid) {
        Http.UserChangePassword(type, code, pass, userid, loginid, uid, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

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
                // Dismissed first, so the loading dialog opened by UserTipForChangePass closes
                // whatever the outcome.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            int resultNo = object.getInt("Result");
                            if (resultNo == 1) {
                                // RESULT_OK reaches the activity that started this one before this
                                // screen closes.
                                setResult(RESULT_OK);
                                onBackPressed();
                                ToastUtils.showShort("修改登录密码成功");
                            } else {
                                ToastUtils.showShort(object.getString("Err"));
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


    private void sendsms(String phone, int type) {
        Util.showDialog(getSupportFragmentManager());
        // Passes SmsStyle and the current user id as a string. bindUntilEvent(DESTROY) ends the
        // subscription when the activity is destroyed, and results arrive on the main thread so
        // dialogs and views can be touched.
        Observable.getInstance().SendEms(this, false, phone, type, SmsStyle, "" + Util.getUserId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String emsresult) {
                        // A "-1" reply reopens the chooser with -1 as its first argument. Any
                        // other value counts as sent and restarts the 60-second lockout.
                        if (emsresult.equals("-1")) {
                            FragmentImgDialog.create(-1, getResources().getStringArray(R.array.ems_choose))
                                    .setmChooseListener(EmsForgetPsActivity.this)
                                    .show(getSupportFragmentManager(), "pics");
                        } else {
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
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
     * Delivery mode for the next sendsms; click sets it before each send.
     */
    private int SmsStyle = 10;//10文字 11语音;

    @Override
    public void click(int showtype, int c) {
        // Chooser position 0 selects text (10) and any other position voice (11); the SMS type is
        // 14 for the "找回密码" title and 17 otherwise.
        SmsStyle = showtype == 0 ? 10 : 11;
        sendsms(phone, intentTitle.equals("找回密码") ? 14 : 17);
    }


}
