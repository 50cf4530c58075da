/*
 * Resets the pay password for the logged-in user. The bound mobile number comes from locally
 * stored user info, a code is sent to it, and the code plus a six-character new password go to
 * Http.UserChangePayPassword. The activity is its own TextWatcher on the three input fields,
 * keeping the confirm button disabled until they are filled in, and its own FragmentImgDialog
 * listener, whose click callback picks text or voice delivery for sendsms. After a successful
 * change it posts "finsh", which EmsForgetPsActivity subscribes to and finishes on, then leaves
 * this screen.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import io.dcloud.H514D19D6.utils.SPHelper;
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
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_forget_payps)
public class ForgetPayPsActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {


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
     * The bound mobile is read once in initView and used both for display and by sendsms.
     */
    private String moblie;
    /**
     * Latest resend countdown, kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops tick callbacks from touching tv_get_ems after destruction.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(R.string.reset_payps_title);
        // Starts gray and disabled; afterTextChanged is the only place that enables it.
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        tv_confirm.setEnabled(false);
        moblie = SPHelper.getUserInfoList(this).getBindMobile();
        // The raw number stays in moblie for sending; only the shown text goes through
        // Util.setMoblie.
        tv_phone.setText(Util.setMoblie(moblie));
        Util.getInstance().showKeyBoard(ForgetPayPsActivity.this,et_ems);

    }

    /**
     * Constructed with 700 for OnMultiClickListener; an accepted tap opens the text/voice chooser,
     * which answers through click.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {
        @Override
        public void onMultiClick(View v) {
            FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose))
                    .setmChooseListener(ForgetPayPsActivity.this)
                    .show(getSupportFragmentManager(), "pics");
        }
    };


    @Override
    protected void setListener() {
        // All three fields share one watcher, so any edit re-evaluates the confirm button.
        et_ems.addTextChangedListener(this);
        et_new_ps.addTextChangedListener(this);
        et_confirm_ps.addTextChangedListener(this);
        tv_get_ems.setOnClickListener(multiClickListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event({R.id.ll_left, R.id.tv_confirm})
    private void forgetPayPsOnclick(View v) {
        if (v.getId() == R.id.ll_left) {
            onBackPressed();
        }
        if (v.getId() == R.id.tv_confirm) {
            // pass holds the SMS code typed into et_ems and becomes the second argument of
            // UserChangePayPassword.
            String pass = et_ems.getText().toString();
            String newps = et_new_ps.getText().toString();
            // Mismatched entries stop here with a toast. The button can only be tapped once
            // afterTextChanged has seen both passwords at exactly 6 characters.
            if (!newps.equals(et_confirm_ps.getText().toString())) {
                ToastUtils.showShort("两次填写的密码不一致");
                return;
            }
            // Sends type "1" with the code and the new password; the confirm field itself is not
            // sent.
            UserChangePayPassword("1", pass, newps);//设置新密码
        }
    }

    private void sendsms(String phone, int type) {
        Util.showDialog(getSupportFragmentManager());
        // The user id argument is the fixed string "0" here, while EmsForgetPsActivity passes
        // Util.getUserId(). The subscription ends on DESTROY and results arrive on the main
        // thread.
        Observable.getInstance().SendEms(this, false, phone, type, SmsStyle, "0")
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
                        // other reply counts as sent and locks the button for 60 seconds.
                        if (emsresult.equals("-1")) {
                            FragmentImgDialog.create(-1, getResources().getStringArray(R.array.ems_choose))
                                    .setmChooseListener(ForgetPayPsActivity.this)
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
     * 获取验证码倒计时
     *
     * @param time
     */
    public void timer(int time, final TextView view, final int type) {
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.btn_cricle_gray);
        view.setTextColor(ContextCompat.getColor(this, R.color.white));
        // For time 60 this is a 60000 ms timer ticking every 1000 ms.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division, so 7,300 ms left shows "重新获取(7s)".
                long time = millisUntilFinished / 1000;
                view.setText("重新获取(" + time + "s)");
            }

            @Override
            public void onFinish() {
                // Re-enables the button with the rectangle style so another code can be requested.
                view.setText("重新获取");
                view.setEnabled(true);
                view.setBackgroundResource(R.drawable.btn_rectangle_gray);
                view.setTextColor(ContextCompat.getColor(ForgetPayPsActivity.this, R.color.text_color_content));
            }
        }.start();
    }


    /**
     * UserChangePayPassword 修改支付密码；
     *
     * @param type
     * @param newpsd
     * @param confirmnewpsd
     */
    private void UserChangePayPassword(String type, String newpsd, String confirmnewpsd) {
        Util.showDialog(this.getSupportFragmentManager());
        Http.UserChangePayPassword(type, newpsd, confirmnewpsd, new Callback.CommonCallback<String>() {
            // The body saved in onSuccess and the hasError flag set in onError are read in
            // onFinished, which xUtils calls last.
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
                Util.dismissLoading();
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closes the loading dialog opened at the start of this method on every finished
                // request.
                Util.dismissLoading();
                if (!hasError && result != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        if (!object.isNull("Result")) {
                            int resultNo = object.getInt("Result");
                            // On success the server's Err text is shown as the message, and
                            // "finsh" is posted so a waiting EmsForgetPsActivity finishes too.
                            // Then this screen goes back.
                            if (resultNo == 1) {
                                ToastUtils.showShort(object.getString("Err"));
                                EventBus.getDefault().post("finsh", "finsh");
                                onBackPressed();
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int ems = et_ems.getText().length();
        int new_ps = et_new_ps.getText().length();
        int coupass = et_confirm_ps.getText().length();
        // The button turns blue and is enabled only when the code is non-empty and both passwords
        // are exactly 6 characters. For example, code "8" with passwords "123456" and "123456"
        // enables it, while a 5-character password keeps it gray and disabled.
        tv_confirm.setBackgroundResource(ems > 0 && new_ps == 6 && coupass == 6 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        tv_confirm.setEnabled(ems > 0 && new_ps == 6 && coupass == 6);
    }

    /**
     * Delivery mode for sendsms, set by click.
     */
    private int SmsStyle = 10;//10文字 11语音;

    @Override
    public void click(int showtype, int c) {
        // Position 0 means text (10) and any other position voice (11); the SMS type is 15 either
        // way.
        SmsStyle = showtype == 0 ? 10 : 11;
        sendsms(moblie, showtype == 0 ? 15 : 15);
    }
}
