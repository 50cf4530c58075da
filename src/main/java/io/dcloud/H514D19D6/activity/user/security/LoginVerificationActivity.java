/*
 * Lets the user pick how logins are verified: no check (10), security question (11) or an SMS code
 * to the bound phone (12). The mode saved on the account (type) and the on-screen choice (select)
 * are kept apart. setCheck swaps the visible check mark and input panel, and afterTextChanged
 * enables confirm only when the input to be checked is non-empty. Confirming a different mode
 * first passes a check through UserVerifySpecial, then saves the new mode with UserInfoUpdate,
 * returns it as the activity result and posts bus events. SMS codes are requested through a
 * text-or-voice choice dialog followed by a 60-second resend countdown.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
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

/**
 * Layout and views are bound through xUtils annotations; the class is the text watcher for both
 * inputs and the listener for the SMS style dialog.
 */
@ContentView(R.layout.activity_login_verification)
public class LoginVerificationActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.iv_no_verification)
    ImageView iv_no_verification;
    @ViewInject(R.id.iv_verification_problem)
    ImageView iv_verification_problem;
    @ViewInject(R.id.iv_verification_phone)
    ImageView iv_verification_phone;
    @ViewInject(R.id.tv_question)
    TextView tv_question;
    @ViewInject(R.id.et_answer)
    EditText et_answer;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.et_ems)
    EditText et_ems;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    @ViewInject(R.id.ll_problem)
    LinearLayout layout_problem;
    @ViewInject(R.id.ll_phone)
    LinearLayout layout_phone;
    /**
     * Holds only the most recent resend countdown so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    private int select = 10;//10,未选择验证 11，选择密保问题验证 12，选择手机验证
    private boolean toOtherac;//是否跳到其他页面
    private String[] protectS;
    private int quesIndex = 0;
    /**
     * Bound mobile number from the saved user info; sendsms sends codes to it.
     */
    private String phone = "";
    private String question = "";
    /**
     * Mode saved on the account, read once in initView; compared with select to decide whether
     * confirm needs a request and which credential to check when turning verification off.
     */
    private int type = 10;
    /**
     * Tapping the get-code button does not send at once; it opens the choice dialog, whose click
     * callback picks text or voice and then calls sendsms.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {
        @Override
        public void onMultiClick(View v) {
            //弹出对话框（重新获取验证码)
            FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose)).setmChooseListener(LoginVerificationActivity.this).show(getSupportFragmentManager(), "pics");
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // When true, a successful save also posts the new mode under the SecQuestion bus tag.
        toOtherac = getIntent().getBooleanExtra("toOtherac", false);
        title.setText(getString(R.string.login_verification_title));
        protectS = getResources().getStringArray(R.array.protect_problems);
        // Integer.parseInt throws NumberFormatException if the stored mode is not a number.
        // setCheck runs while select is still 10, so its first switch clears the no-verification
        // mark and the saved mode's panel, then shows the saved mode as chosen with no input
        // panel.
        type = Integer.parseInt(SPHelper.getUserInfoList(this).getLoginMode());
        setCheck(type);
        question = SPHelper.getUserInfoList(this).getQuestion();
        phone = SPHelper.getUserInfoList(this).getBindMobile();
        tv_question.setText(question);
        tv_phone.setText(Util.setMoblie(phone));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Both inputs share one watcher, afterTextChanged, which re-reads both lengths on every
        // change.
        et_ems.addTextChangedListener(this);
        et_answer.addTextChangedListener(this);
        tv_get_ems.setOnClickListener(multiClickListener);
    }

    /**
     * Bound by xUtils to the back arrow, the three option rows and the confirm button.
     */
    @Event({R.id.ll_left, R.id.rl_verification_problem, R.id.rl_verification_phone, R.id.rl_no_verification, R.id.tv_confirm})
    private void setLoginVerificationOnclick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rl_no_verification://不使用验证
                setCheck(10);
                break;
            case R.id.rl_verification_problem://验证保密问题
                // Choosing the question needs one already set according to Util.getQuestion();
                // otherwise a hint dialog offers to open PsProtectActivity with toOtherac true,
                // and the selection stays unchanged.
                if (TextUtils.isEmpty(Util.getQuestion())) {
                    new MyDialogHint().create(1, -1, 2000, "您还没有设置密保护，不能验证密保问题！", "取消", "去设置").
                            setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int dialog, Object ob) {
                                    startActivity(new Intent(LoginVerificationActivity.this, PsProtectActivity.class)
                                            .putExtra("toOtherac", true)
                                    );
                                }

                                @Override
                                public void dialogCancel(int dialog, Object ob) {

                                }
                            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    setCheck(11);
                }
                break;
            case R.id.rl_verification_phone://验证手机号
                setCheck(12);
                break;
            case R.id.tv_confirm:
                // Choosing the mode already saved sends no request; the mode goes back as the
                // result code and the screen closes.
                if (select == this.type) {//与已经选择的一致时，不发请求，退出即可
                    setResult(type);
                    onBackPressed();
                    return;
                }
                // Turning verification off must pass the currently saved check: type 12 sends the
                // SMS code with check "1", otherwise the answer with "0". Switching to 11 or 12
                // instead checks the newly chosen mode's input, e.g. select 12 sends et_ems with
                // "1".
                if (select == 10) {
                    UserVerifySpecial(type == 12 ? "1" : "0", (type == 12 ? et_ems : et_answer).getText().toString());
                } else {
                    UserVerifySpecial(select == 12 ? "1" : "0", (select == 12 ? et_ems : et_answer).getText().toString());
                }
                break;
        }
    }

    /**
     * The first switch undoes the UI of the old select, the second shows the new one. When the new
     * choice equals the saved type, confirm is enabled at once and no panel is shown; otherwise
     * the panel to check appears and confirm follows its text length.
     */
    private void setCheck(int check) {
        switch (select) {
            case 10://不需要验证
                iv_no_verification.setVisibility(View.GONE);
                // While select is 10 the saved mode's panel may be showing, so it is hidden here
                // as well.
                if (type == 11) {
                    layout_problem.setVisibility(View.GONE);
                    iv_verification_problem.setVisibility(View.GONE);
                } else if (type == 12) {
                    layout_phone.setVisibility(View.GONE);
                    iv_verification_phone.setVisibility(View.GONE);
                }
                break;
            case 11://密保问题
                layout_problem.setVisibility(View.GONE);
                iv_verification_problem.setVisibility(View.GONE);
                break;
            case 12://手机验证
                layout_phone.setVisibility(View.GONE);
                iv_verification_phone.setVisibility(View.GONE);
                break;
        }
        this.select = check;
        switch (select) {
            case 10:
                iv_no_verification.setVisibility(View.VISIBLE);
                if (type == 10) {
                    tv_confirm.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_confirm.setEnabled(true);
                } else if (type == 12) {
                    // Choosing 10 shows the saved type's panel, because turning verification off
                    // is checked against the current mode.
                    int len = et_ems.getText().length();
                    tv_confirm.setBackgroundResource(len > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
                    tv_confirm.setEnabled(len > 0);
                    layout_phone.setVisibility(View.VISIBLE);
                } else if (type == 11) {
                    int len = et_answer.getText().length();
                    tv_confirm.setEnabled(len > 0);
                    tv_confirm.setBackgroundResource(len > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
                    layout_problem.setVisibility(View.VISIBLE);
                }
                break;
            case 11:
                iv_verification_problem.setVisibility(View.VISIBLE);
                if (type == 11) {
                    tv_confirm.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_confirm.setEnabled(true);
                } else {
                    int len = et_answer.getText().length();
                    tv_confirm.setEnabled(len > 0);
                    tv_confirm.setBackgroundResource(len > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
                    layout_problem.setVisibility(View.VISIBLE);
                }

                break;
            case 12:
                iv_verification_phone.setVisibility(View.VISIBLE);
                if (type == 12) {
                    tv_confirm.setBackgroundResource(R.drawable.btn_cricle_blue);
                    tv_confirm.setEnabled(true);
                } else {
                    int len = et_ems.getText().length();
                    tv_confirm.setBackgroundResource(len > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
                    tv_confirm.setEnabled(len > 0);
                    layout_phone.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Disables the view with a gray background and counts down m seconds; onFinish restores the
     * label, re-enables it and switches to the idle background and text color.
     */
    public void timer(int m, final TextView view, final int flag) {
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.btn_cricle_gray);
        view.setTextColor(ContextCompat.getColor(this, R.color.white));
        // m is in seconds; e.g. m of 60 gives 60000 ms with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(m * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows 59.
                long l = millisUntilFinished / 1000;
                view.setText(String.format("重新获取(%ss)", l + ""));
            }

            @Override
            public void onFinish() {
                view.setText("重新获取");
                view.setEnabled(true);
                view.setBackgroundResource(R.drawable.btn_rectangle_gray);
                view.setTextColor(ContextCompat.getColor(LoginVerificationActivity.this, R.color.text_color_content));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Set by click before each send: 10 for an ordinary text, 11 for a voice call; it also picks
     * the success toast.
     */
    private int SmsStyle = 10;//10普通短信 11语音

    /**
     * The request runs on the io scheduler, results are handled on the main thread, and the
     * subscription ends with the activity's DESTROY event.
     */
    private void sendsms(String phone) {
        Observable.getInstance().SendEms(this, false, phone, 18, SmsStyle, "0")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String result) {
                        // A result of "-1" reopens the style choice dialog instead of starting the
                        // countdown; any other result counts as sent and locks the button for 60
                        // seconds.
                        if (result.equals("-1")) {
                            FragmentImgDialog.create(-1, getResources().getStringArray(R.array.ems_choose)).setmChooseListener(LoginVerificationActivity.this).show(getSupportFragmentManager(), "pics");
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
     * Saves the new mode; UserVerifySpecial calls it with select in the question slot and "-1" as
     * answer. Result and error are collected in the callback and acted on only in onFinished,
     * which also closes the loading dialog that UserVerifySpecial left open.
     */
    private void UserInfoUpdate(String type, String pwd, String mobile, String check,
                                String question, String answer, String modifylinkmobile,
                                String state, String code) {
        Http.UserInfoUpdate(type, pwd, mobile, check, question, answer, modifylinkmobile, state, code, new Callback.CommonCallback<String>() {
            public String result;
            public boolean hasError = false;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Util.dismissLoading();
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException e) {
                Util.dismissLoading();
            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                // Only a non-error response with a Result field is handled; a Result other than 1
                // shows the server's Err text and keeps the screen open.
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") != 1) {
                                ToastUtils.showShort(jsonObject.getString("Err"));
                            } else {
                                if (toOtherac) {
                                    // Listeners on SecQuestion get the new mode only when this
                                    // screen was opened with toOtherac.
                                    EventBus.getDefault().post(select, "SecQuestion");
                                }
                                // select doubles as the result code, so the caller receives 10, 11
                                // or 12.
                                setResult(select);
                                // Posts true under getUserInfo so bus subscribers can refresh the
                                // user info that holds the login mode.
                                EventBus.getDefault().post(true, "getUserInfo");
                                ToastUtils.showShort("登录验证设置成功");
                                onBackPressed();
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

    //验证当前登录验证方式（密保答案或短信验证码）
    private void UserVerifySpecial(String check, String answer) {
        // The loading dialog opened here stays up through UserInfoUpdate on success and is closed
        // there; on error or a failed check it is closed in this callback.
        Util.showDialog(getSupportFragmentManager());
        Http.UserVerifySpecial(check, answer, new Callback.CommonCallback<String>() {
            public boolean hasError = false;
            public String result;

            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    result = s;
                    LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
                Util.dismissLoading();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if (jsonObject.getInt("Result") == 1) {
                                // Passing the check chains straight into saving; select, not type,
                                // is sent as the new mode.
                                UserInfoUpdate("", "", "", "", "" + select, "-1", "", "", "");
                            } else {
                                Util.dismissLoading();
                                ToastUtils.showShort(jsonObject.getString("Err"));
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching views after destruction; the bus
        // registration from initView is then released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        int ansLen = et_answer.getText().length();
        int phoneLen = et_ems.getText().length();
        if (select == 10) {
            if (type == 11) {
                tv_confirm.setEnabled((ansLen > 0));
                tv_confirm.setBackgroundResource(ansLen > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
            } else if (type == 12) {
                tv_confirm.setBackgroundResource(phoneLen > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
                tv_confirm.setEnabled(phoneLen > 0);
            }
        }
        if (select == 12) {
            tv_confirm.setBackgroundResource(phoneLen > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
            tv_confirm.setEnabled(phoneLen > 0);
        } else if (select == 11) {
            tv_confirm.setEnabled((ansLen > 0));
            tv_confirm.setBackgroundResource(ansLen > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        }
    }


    @Override
    public void click(int type, int position) {
        // The type parameter here is the dialog's first argument and hides the field; 0 picks an
        // ordinary SMS, any other value a voice code, then a code is sent to the bound phone.
        SmsStyle = type == 0 ? 10 : 11;
        sendsms(phone);//重新获取验证码
    }
}
