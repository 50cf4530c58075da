/*
 * Lets the user bind a phone number for the first time, or replace the bound one by first
 * verifying the old number with a text or voice code. initView picks the mode from the stored
 * bound mobile. The get-code button opens a chooser whose choice comes back to click(), which
 * sends the code through sendsms and starts a 60-second countdown. Confirm either binds directly
 * or calls UserVerifySpecial; on success that sets VerificationS and resets the form for the new
 * number. Mode is shared through phone, VerificationS and the confirm button's label, and a
 * finished binding returns result 1002 to the caller.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.help.MyCusService;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.wight.ColorFontTextView;
import io.dcloud.H514D19D6.wight.MyClickText;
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

//绑定手机
@ContentView(R.layout.activity_bound_phone)
public class BoundPhoneActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {

    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_hint)
    TextView tv_hint;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    @ViewInject(R.id.tv_voice_ems)
    TextView tv_voice_ems;
    @ViewInject(R.id.et_ems)
    EditText et_ems;
    @ViewInject(R.id.et_phone)
    EditText et_phone;

    @ViewInject(R.id.tv_official)
    ColorFontTextView tv_official;
    /**
     * Holds the countdown most recently started by timer; it is cancelled in onDestroy and when
     * the form resets after the old phone is verified.
     */
    private CountDownTimer countDownTimer;
    /**
     * 10 means a text message and 11 a voice call, as the toast choice in sendsms shows; it is
     * sent with every code request.
     */
    private int SmsStyle = 10;
    /**
     * Starts as the stored bound mobile and is empty on first bind; after the old phone is
     * verified it is cleared and then mirrors the phone field through afterTextChanged.
     */
    private String phone;
    /**
     * Becomes true only when the old phone has been verified; from then on confirm binds with type
     * "4" and codes go to the newly typed number.
     */
    boolean VerificationS=false;
    int UserType;
    /**
     * setListener attaches this listener only to tv_get_ems, so the id check below yields 10 in
     * the shown code; click() later overwrites SmsStyle anyway.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {

        @Override
        public void onMultiClick(View v) {
            //防多点
            SmsStyle = v.getId() == R.id.tv_get_ems ? 10 : 11;
            // In replace mode the field holds the masked stored number, so this check only stops
            // an empty field on first bind or after verification.
            if (TextUtils.isEmpty(et_phone.getText().toString())) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            // The user's pick in this chooser arrives in click(); sendsms reopens the same chooser
            // with -1 as the first argument when a send fails.
            FragmentImgDialog
                    .create(1, getResources().getStringArray(R.array.ems_choose))
                    .setmChooseListener(BoundPhoneActivity.this)
                    .show(getSupportFragmentManager(), "pics");

        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The stored bound mobile decides the mode: empty means first bind, anything else means
        // replacing it.
        title.setText(R.string.bund_phone_title);
        phone = SPHelper.getUserInfoList(this).getBindMobile();

        // Confirm stays disabled until afterTextChanged sees a code typed in.
        tv_confirm.setEnabled(false);
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        Util.setTextColor(tv_hint,"猛戳这里", Color.parseColor("#5F97F5"));
        if (TextUtils.isEmpty(phone)) {
            // This exact label is compared in setBoundPhoneOnclick and click() to detect
            // first-bind mode, so changing the text here changes behaviour there.
            tv_confirm.setText("绑定手机");
            tv_official.setTextStyle(tv_official.getText().toString(),"财务客服","#72A5FF")
                    .setTextStyle("13");
            tv_official.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Opens customer service with the app version and the source page in the
                    // opening message.
                    Util.toKeFu(BoundPhoneActivity.this
                            , "当前版本："+Util.getVersionName(BoundPhoneActivity.this)+"安卓原生代练通 来源页：手机绑定", -1L, -1L,
                            CommonCode.faqGroupId
                            , true);
                }
            });
        } else {
            // The field shows the number masked by Util.setMoblie and cannot take focus, so in
            // this mode codes go to the unmasked number held in phone, not to the field text.
            et_phone.setText(Util.setMoblie(phone));
            et_phone.setFocusable(false);
            tv_confirm.setText("更换绑定手机");
            tv_official.setText("如无法通过验证码修改手机，请通过信息验证修改！");
            tv_official.setTextStyle(tv_official.getText().toString(),"信息验证","#5190FF")
                    .setTextStyle("13");
            tv_official.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The alternate verification screen answers with request code 1002, handled in
                    // onActivityResult.
                    startActivityForResult(new Intent(BoundPhoneActivity.this, SetBindPhActivity.class), 1002);
                }
            });
        }
        Util.getInstance().showKeyBoard(this, et_phone);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // Both fields share afterTextChanged, so typing in either re-evaluates whether confirm is
        // enabled.
        et_ems.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        tv_get_ems.setOnClickListener(multiClickListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops onTick and onFinish from touching views of a destroyed
        // activity.
        super.onDestroy();
        //销毁cd
        if (countDownTimer!=null)countDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes equal to 1002 mean the alternate flow finished a binding, so that result is
        // passed on to this screen's caller before it closes.
        if (requestCode == 1002 && resultCode == 1002) {
            setResult(1002);
            onBackPressed();
        }
    }

    /**
     * Makes the text running from just after the first "询" up to the first "或" a clickable span
     * that opens customer service with DisplayType 5. If "询" is absent, indexOf gives -1 and the
     * span starts at 0. If "或" is absent, the end is -1 and setSpan throws.
     */
    private void initialText(final Context context, TextView tv, String key) {
        String str = tv.getText().toString();
        SpannableString ss = new SpannableString(str);
        //设置点击事件
        int oneStart = str.indexOf("询") + 1;
        int oneEnd = str.indexOf("或");

        ss.setSpan(new MyClickText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BoundPhoneActivity.this.startActivity(new Intent(BoundPhoneActivity.this, MyCusService.class).putExtra("DisplayType", "5"));
            }
        }, this, ContextCompat.getColor(this, R.color.text_color_blue)), oneStart, oneEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * xUtils routes clicks on the back area, confirm and hint views to this method through the
     * annotation.
     */
    @Event({R.id.ll_left, R.id.tv_confirm, R.id.tv_hint})
    private void setBoundPhoneOnclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                BoundPhoneActivity.this.onBackPressed();
                break;
            case R.id.tv_confirm:

                // This branch binds directly when the old phone is verified (type "4") or on first
                // bind (type "0"). Otherwise it verifies the old phone with the typed code,
                // passing "3" as the first argument.
                if (VerificationS||tv_confirm.getText().equals("绑定手机")) {
                    UserBindMobile(VerificationS?"4":"0", et_phone.getText().toString(), et_ems.getText().toString());
                } else {
                    UserVerifySpecial("3", et_ems.getText().toString());
                }
                break;
            case R.id.tv_hint:

                // Opens a promotional web page in BaseWebActivity, with its title and address
                // wrapped in a WebBean.
                startActivity(new Intent(this, BaseWebActivity.class)
                        .putExtra("bean", new WebBean("送你一张流量卡", "https://h5.phone-card.cn/8/7008/index.html?channelId=" + 7008)));
                break;
        }
    }

    //倒计时
    public void timer(int second, TextView msg, int type) {
        // The button is disabled and greyed for the whole countdown, so a new code cannot be
        // requested until onFinish re-enables it.
        msg.setEnabled(false);
        msg.setBackgroundResource(R.drawable.btn_cricle_gray);
        // Total time is second × 1000 ms with a tick every 1000 ms. For 60, that is 60000 ms, and
        // a tick at 59999 ms shows 59 because integer division drops the fraction.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long l = millisUntilFinished / 1000;
                msg.setText("重新获取(" + l + "s)");
            }

            @Override
            public void onFinish() {
                msg.setText("重新获取");
                msg.setEnabled(true);
                msg.setBackgroundResource(R.drawable.btn_cricle_blue);
            }
        };
        countDownTimer.start();
    }

    //验证码
    private void sendsms(String phone, int UseType) {
        // The loading dialog shown here is dismissed in onError or onComplete.
        Util.showDialog(getSupportFragmentManager());
        // Binding to DESTROY ends the subscription with the activity; the request runs on the io
        // scheduler and the result is delivered on the main thread.
        io.dcloud.H514D19D6.http.Observable.getInstance().SendEms(this,true, phone, UseType, SmsStyle, "0")
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // "-1" marks a failed send and reopens the chooser so the user can pick
                        // again. Any other reply shows a toast and starts the 60-second countdown
                        // on the get-code button, for voice codes as well.
                        if (!s.equals("-1")) {
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                            timer(60, tv_get_ems, SmsStyle);
                        } else {
                            FragmentImgDialog
                                    .create(-1, getResources().getStringArray(R.array.ems_choose))
                                    .setmChooseListener(BoundPhoneActivity.this)
                                    .show(getSupportFragmentManager(), "pics");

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
    //------------------------------------------------------------网络请求-----------------------------------------------------------

    //原手机验证
    private void UserVerifySpecial(String bindMobile, String ems) {
        // onSuccess only stores the reply; onFinished runs after success or error and parses it,
        // and hasError keeps it from parsing after a failure.
        Util.showDialog(getSupportFragmentManager());
        Http.UserVerifySpecial(bindMobile, ems, new org.xutils.common.Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;

            @Override
            public void onSuccess(String re) {
                if (re != null) {
                    result = re;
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
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            // Result 1 opens the continue-with-new-phone dialog and any other
                            // value shows the server's Err text; a reply without Result shows
                            // nothing.
                            if (jsonObject.getInt("Result")==1) {


                                    new MyDialogHint<>().create(1, 5,"原手机验证成功，请立即绑定新手机！请在此界面继续操作完成新手机的绑定，否则仍将保持原手机绑定。"
                                            , false)
                                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                                @Override
                                                public void dialogconfirm(int Tag, Object ojb) {
                                                    // Confirming switches the form to new-phone mode.
                                                    // The label no longer equals the first-bind label,
                                                    // so VerificationS now carries the mode.
                                                    VerificationS=true;
                                                    et_phone.setText("");
                                                    et_phone.clearFocus();
                                                    // The field was made non-focusable in initView;
                                                    // enabling focus in touch mode lets the user type
                                                    // the new number.
                                                    et_phone.setFocusableInTouchMode(true);
                                                    et_phone.requestFocus();
                                                    tv_confirm.setText("绑定新手机");
                                                    tv_confirm.setEnabled(false);
                                                    tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);

                                                    // Clearing phone drops the old stored number so that
                                                    // click() sends codes to whatever afterTextChanged
                                                    // copies from the field.
                                                    phone = "";
                                                    et_ems.setText("");
                                                    tv_get_ems.setEnabled(true);
                                                    tv_get_ems.setText("获取验证码");
                                                    tv_get_ems.setBackgroundResource(R.drawable.btn_cricle_blue);
                                                    // The old countdown is cancelled and the button
                                                    // re-enabled above, so a code for the new number can
                                                    // be requested at once.
                                                    if (countDownTimer!=null)countDownTimer.cancel();
                                                }

                                                @Override
                                                public void dialogCancel(int Tag, Object ojb) {
                                                }
                                            })
                                            .show(BoundPhoneActivity.this.getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                            } else {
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
    //账户中心绑定新手机
    private void UserBindMobile(String type,  String bindMobile, String code) {
        Util.showDialog(getSupportFragmentManager());
        // Uses the same store-then-parse callback pattern as UserVerifySpecial.
        Http.UserBindMobile(type,  bindMobile, code, new org.xutils.common.Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result;
            @Override
            public void onSuccess(String re) {
                if (re != null) {
                    result = re;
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
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                        if (jsonObject.getInt("Result")==1) {
                            // On success it returns 1002 to the caller and closes. It then posts
                            // true under the "getUserInfo" tag so EventBus subscribers reload user
                            // info.
                            setResult(1002);
                            BoundPhoneActivity.this.onBackPressed();
                            EventBus.getDefault().post(true, "getUserInfo");
                            ToastUtils.showShort("绑定新手机成功");
                        } else {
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        int len_ems = et_ems.getText().length();
        // In new-phone mode both the code and the number must be non-empty, and phone is kept
        // equal to the field text for click().
        if (VerificationS) {
            int len = et_phone.getText().length();
            phone=et_phone.getText().toString();
            tv_confirm.setEnabled(len_ems > 0 && len > 0);
            tv_confirm.setBackgroundResource(len_ems > 0 && len > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        } else {
            // Before verification only the code length counts, because the number comes from the
            // stored value or the prefilled field.
            tv_confirm.setEnabled(len_ems > 0);
            tv_confirm.setBackgroundResource(len_ems > 0 ?R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);

        }

    }

    @Override
    public void click(int which, int position) {
        // On first bind the typed number is used. Otherwise phone is used: the stored number
        // before verification, and the typed one after.
        phone = tv_confirm.getText().equals("绑定手机")?et_phone.getText().toString():phone;
        // Type 11 is sent when a number is being bound and 19 when the old phone is being
        // verified; the sendsms call below computes the same value again.
        UserType=VerificationS||tv_confirm.getText().equals("绑定手机")?11:19;
        // Index 0 of the chooser selects a text message (10) and any other index a voice call
        // (11), replacing what the click listener set.
        SmsStyle=which == 0?10:11;
        sendsms(tv_confirm.getText().equals("绑定手机")?et_phone.getText().toString():phone
                , VerificationS||tv_confirm.getText().equals("绑定手机")?11:19);
    }
}
