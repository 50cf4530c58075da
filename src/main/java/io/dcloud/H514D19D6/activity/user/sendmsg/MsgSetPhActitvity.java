/*
 * Lets the user change the phone number used for call notifications. The field is prefilled with
 * the passed "phone" extra, or with the bound mobile when that extra is missing. A code is
 * requested through a text-or-voice chooser, and sendsms then locks the request button behind a
 * 60-second countdown. Submitting checks the inputs, then posts the whole settings bean from the
 * intent with only the number and code as new values, and goes back on success. The countdown
 * timer is kept in a field so onDestroy can stop it and restore the button.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_change_config3)
public class MsgSetPhActitvity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.edit2)
    EditText edit2;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    @ViewInject(R.id.et_ems)
    EditText et_ems;

    /**
     * The number passed in; submitting the same number is rejected.
     */
    String phone = "";
    private CountDownTimer countDownTimer;

    /**
     * SmsStyle is 10 for a text code and 11 for a voice code, set by the chooser; UseType stays 10
     * and is passed to sendsms unchanged.
     */
    private int SmsStyle = 10, UseType = 10;
    /**
     * Number taken from the field at the moment a code is requested, then passed to sendsms.
     */
    private String LoginPhoneStr = "";


    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Settings bean passed from the previous screen; when it is absent, the submit button does
     * nothing.
     */
    private UserPushSetEntity.ResultBean resultBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        phone = getIntent().getStringExtra("phone");
        resultBean = (UserPushSetEntity.ResultBean) getIntent().getSerializableExtra("resultBean");
        tv_title.setText("电话接受号码");
        // The literal string "null" counts as missing along with null and empty, and all three
        // fall back to the bound mobile.
        edit2.setText("null".equals(phone) || null == phone || TextUtils.isEmpty(phone) ? Util.getBindMobile() : phone);
        // Puts the cursor at the end of the prefilled number.
        edit2.setSelection(edit2.getText().length());
        ll_left.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // cancel() alone does not call onFinish, so it is invoked by hand to reset the
            // button's text and enabled state.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    @Event(
            {R.id.commit2, R.id.tv_get_ems}
    )
    private void myOnlick(View v) {
        // Checks run in order: settings present, number non-empty, code non-empty, number differs
        // from the original, and the first failure stops the submit.
        if (v.getId() == R.id.commit2) {
            if (resultBean == null) return;
            if ("".equals(edit2.getText().toString())) {
                ToastUtils.showShort("手机号不能为空！");
                return;
            }

            if ("".equals(et_ems.getText().toString())) {
                ToastUtils.showShort("验证码不能为空！");
                return;
            }

            // Objects.equals tolerates a null phone; the input is trimmed first, so the old number
            // with spaces around it is still rejected.
            if (Objects.equals(phone, edit2.getText().toString().trim())) {
                ToastUtils.showShort("请输入新的手机号");
                return;
            }

            UserSetting(resultBean, edit2.getText().toString().trim(), et_ems.getText().toString().trim());
        } else if (v.getId() == R.id.tv_get_ems) {
            String trim = edit2.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                ToastUtils.showShort("手机号码不能为空");
                return;
            }

            // Chooser type 0 selects a text code (SmsStyle 10) and any other type selects a voice
            // code (11); the index argument is not used.
            FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose)).setmChooseListener(new FragmentImgDialog.ChooseClickListener() {
                @Override
                public void click(int type, int index) {//0:短信验证码 1：语音验证码
                    SmsStyle = (type == 0) ? 10 : 11;

                    // The number is read again when a choice is made, so an edit made while the
                    // chooser is open is what gets sent.
                    LoginPhoneStr = Objects.requireNonNull(edit2.getText()).toString().trim();
                    sendsms(LoginPhoneStr, UseType);
                }
            }).show(getSupportFragmentManager(), "pics");
        }
    }

    /**
     * The UseType parameter shadows the field, while SmsStyle is read from the field that the
     * chooser last set.
     */
    private void sendsms(String mobile, int UseType) {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().SendEms(null, true, mobile, UseType, SmsStyle, "0")
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        // The string "-1" marks failure; any other reply counts as sent, focuses
                        // the code field and starts the 60-second lockout.
                        if (s.equals("-1")) {
                            ToastUtils.showLong("获取验证码失败");
                        } else {
                            ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                            Util.getInstance().showKeyBoard(MsgSetPhActitvity.this, et_ems);
                            timer(60, tv_get_ems);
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
     * Disables the view and counts down in one-second ticks; e.g. 60 gives 60000 ms, and integer
     * division shows 59999 ms as "59s".
     */
    public void timer(int intSeconds, TextView textView) {
        textView.setEnabled(false);
        // Stored in the field so onDestroy can cancel it.
        countDownTimer = new CountDownTimer(intSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                textView.setText("重新获取(" + second + "s)");
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取");
                textView.setEnabled(true);
            }
        }.start();
    }

    /**
     * Every setting is copied unchanged from bean; only the verification code and the new number
     * are new values, posted as JSON.
     */
    public void UserSetting(UserPushSetEntity.ResultBean bean, String mobile, String verify) {
        Util.showDialog(getSupportFragmentManager());
        // Pairing is by position: VerifyStr takes verify and OrderAcceptAiPhone takes mobile, so
        // both lists must change together.
        String[] params = new String[]{"UserID", "IsLimitRecommend", "OrderStatusMsg", "OrderMsg", "SystemMsg", "SevenFishCustomer",
                "SmsPubMobile", "SmsAcceptMobile", "SmsHostHeader", "SmsHostHeaderStatus", "VerifyStr", "OrderAcceptAiPhone",
                "Version", "OS", "TimeStamp"};
        List<String> p = new ArrayList<>();
        p.add(Util.getUserId() + "");
        p.add(bean.getIsLimitRecommend() + "");
        p.add(bean.getOrderStatusMsg() + "");
        p.add(bean.getOrderMsg() + "");
        p.add(bean.getSystemMsg() + "");
        p.add(bean.getSevenFishCustomer() + "");

        p.add(bean.getSmsPubMobile() + "");
        p.add(bean.getSmsAcceptMobile() + "");
        p.add(bean.getSmsHostHeader() + "");
        p.add(bean.getSmsHostHeaderStatus() + "");
        p.add(verify + "");
        p.add(mobile + "");
        p.add(Util.getVersionName(this));
        p.add("Android");
        p.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");//加入时间戳
        Observable.getInstance()
                .PostJsonHttp("share/UserSettingNew", params, p).compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        Util.dismissLoading();
                        BasicsBean basicsBean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                        // ReturnCode 1 means saved and returns to the previous screen; any other
                        // code shows the server's message and keeps the screen open.
                        if (basicsBean.getReturnCode() == 1) {
                            ToastUtils.showShort("提交成功");
                            onBackPressed();
                        } else {
                            ToastUtils.showShort(basicsBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                        // Network or parse failures show a generic failure toast after the dialog
                        // closes.
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    private void initmyview() {
    }
}
