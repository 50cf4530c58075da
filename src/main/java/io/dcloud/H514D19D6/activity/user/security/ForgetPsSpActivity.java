/*
 * Resets the account's security question and answer after SMS verification. The bound mobile from
 * the stored profile is shown masked. The user picks a question from protect_problems in an
 * options picker, enters the SMS code, and types the answer twice. Tapping the get-code view opens
 * FragmentImgDialog; its click sets SmsStyle and calls SendSMS, whose reply reaches dispRuslt
 * through DGNewPostHttp. Confirm runs local checks and then ResetAnswer through PostHttpss; a
 * ReturnCode of 1 posts a "REFRSH_QUESTION" event and leaves the screen. The resend countdown
 * timer is cancelled in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.SPHelper;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_forget_pssp)
public class ForgetPsSpActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {
    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.tv_new_question)
    TextView tv_new_question;
    @ViewInject(R.id.et_ems)
    EditText et_ems;
    @ViewInject(R.id.tv_phone)
    TextView tv_phone;
    @ViewInject(R.id.et_new_ps)
    EditText et_new_ps;
    @ViewInject(R.id.et_confirm_ps)
    EditText et_confirm_ps;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    /**
     * Question texts from protect_problems. index points into this array; -1 means none has been
     * picked yet, and confirm rejects that case.
     */
    private String[] protectS;
    private int index = -1;
    private String moblie;
    /**
     * Passed into initOptionPicker, which only assigns its own parameter, so this field is never
     * set. As a result, each tap on the question builds a new picker.
     */
    private OptionsPickerView pickerView;


    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("重设密码保护");
        tv_confirm.setBackgroundResource(R.drawable.btn_cricle_gray);
        tv_confirm.setEnabled(false);
        // The raw number is kept for SendSMS, while only the masked form is displayed.
        moblie = SPHelper.getUserInfoList(this).getBindMobile();
        tv_phone.setText(Util.setMoblie(moblie));
        protectS = getResources().getStringArray(R.array.protect_problems);
        Util.getInstance().showKeyBoard(this, et_ems);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void setListener() {
        et_ems.addTextChangedListener(this);
        et_new_ps.addTextChangedListener(this);
        et_confirm_ps.addTextChangedListener(this);
        tv_get_ems.setOnClickListener(multiClickListener);
    }

    private View.OnClickListener multiClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            if (Fastclick.isFastClick()) {
                FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose)).setmChooseListener(ForgetPsSpActivity.this).show(getSupportFragmentManager(), "pics");
            }
        }
    };

    @Event(value = {R.id.ll_left, R.id.tv_confirm, R.id.tv_new_question})
    private void mOnclick(View view) {
        if (view.getId() == R.id.ll_left) {
            onBackPressed();
        }
        if (view.getId() == R.id.tv_new_question) {
            initOptionPicker(pickerView, protectS, index);
        }
        if (view.getId() == R.id.tv_confirm) {
            String new_question = tv_new_question.getText().toString();
            String ems = et_ems.getText().toString();
            String new_ps = et_new_ps.getText().toString();
            String confirm_ps = et_confirm_ps.getText().toString();
            if (index == -1) {
                ToastUtils.showShort("请选择密保问题");
                return;
            }
            if ("".equals(ems)) {
                ToastUtils.showShort("请输入手机验证码");
                return;
            }
            if (!new_ps.equals(confirm_ps)) {
                ToastUtils.showShort("两次填写的密保不一致");
                return;
            }
            ResetAnswer(ems, new_question, new_ps);
        }
    }

    /**
     * Copies data into a list; null data gives an empty picker. The picker opens on the index
     * passed in, so it reopens at the current choice.
     */
    private void initOptionPicker(OptionsPickerView pickerView, String[] data, int index) {
        ArrayList<String> items = new ArrayList<>();
        if (data != null) {
            for (String item : data) {
                items.add(item);
            }
        }
        if (pickerView == null) {
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Storing the row lets confirm pass the index check and lets the next opening
                    // preselect it.
                    ForgetPsSpActivity.this.index = options1;
                    tv_new_question.setText(protectS[options1]);
                }
            }).setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY).setSelectOptions(index)
                    .setBgColor(Color.parseColor("#F6F6F6")).setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.BLACK).setCancelColor(Color.BLACK)
                    .setSubmitColor(Color.parseColor("#72A5FF")).setTextColorCenter(Color.BLACK)
                    .isCenterLabel(false);
            pickerView = builder.build();
        }
        pickerView.setPicker(items);
        pickerView.show();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * The SmsStyle value is sent as text, and "SendSMS" is passed as the url key so that dispRuslt
     * routes the reply back here.
     */
    private void SendSMS(String mobile) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Action", "SendSMS");
        hashMap.put("ImageCode", "YOUR_IMAGE_CODE");
        hashMap.put("Mobile", mobile);
        hashMap.put("SmsStyle", "" + SmsStyle);
        hashMap.put("Rand", "");
        hashMap.put("UseType", "" + 19);
        hashMap.put("UserID2", "" + 0);
        DGNewPostHttp("SendSMS", hashMap);

    }

    /**
     * Holds only the most recently started timer; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;


    /**
     * paramsKey and paramsValue are parallel, so each add must stay in the same order as its key.
     * For example, the fourth value is the Answer. TimeStamp is the current time in seconds.
     */
    public void ResetAnswer(String VerifyCode, String Question, String Answer) {
        String uri = "share/" + "ResetAnswer";
        String[] paramsKey = {"UserID", "VerifyCode", "Question", "Answer", "Version", "OS", "TimeStamp"};
        List<String> paramsValue = new ArrayList<>();
        paramsValue.add(Util.getUserId() + "");
        paramsValue.add(VerifyCode);
        paramsValue.add(Question);
        paramsValue.add(Answer);
        paramsValue.add(Util.getVersionName(this));
        paramsValue.add(Constants.OS);
        paramsValue.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostHttpss(uri, paramsKey, paramsValue);
    }

    /**
     * Empty replies are skipped without a toast. The loading dialog is dismissed on either error
     * or completion.
     */
    private void PostHttpss(String uri, String[] paramsKey, List<String> paramsValue) {


        Observable.getInstance().PostJsonHttp(uri, paramsKey, paramsValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            dispRuslt(uri, response);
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
     * url is not sent; it only tells dispRuslt which branch to take.
     */
    private void DGNewPostHttp(String url, HashMap<String, String> hashMap) {


        Observable.getInstance().DGNewPostHttp(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            dispRuslt(url, response);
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
     * The result is routed by a substring of uri: "SendSMS" from SendSMS and "share/ResetAnswer"
     * from ResetAnswer. Any exception here, such as unparsable JSON, is caught and a short failure
     * toast appears.
     */
    private void dispRuslt(String uri, String result) {
        try {
            if (uri.contains("SendSMS")) {
                // "-1" reopens the chooser so the user can pick another style. Any other reply
                // counts as sent and locks the resend view for 60 seconds.
                if (result.equals("-1")) {
                    FragmentImgDialog.create(-1, getResources().getStringArray(R.array.ems_choose)).setmChooseListener(this).show(getSupportFragmentManager(), "pics");
                } else {
                    ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                    timer(60, tv_get_ems);
                }
            } else if (uri.contains("ResetAnswer")) {
                // The server message is shown whether or not the reset succeeded. Only a
                // ReturnCode of 1 notifies listeners and closes the screen.
                BasicsBean data = GsonTools.changeGsonToBean(result, BasicsBean.class);
                ToastUtils.showShort(data.getMessage());
                if (data.getReturnCode() == 1) {
                    EventBus.getDefault().post(true, "REFRSH_QUESTION");
                    onBackPressed();
                }
            }
        } catch (Exception e) {
            ToastUtils.showShort("请求失败，请稍后重试");
        }
    }


    /**
     * The view is disabled for the whole countdown, so no second code can be requested. Example:
     * 60 gives 60000 ms with 1000 ms ticks, and 45300 ms left shows 45 because the division
     * truncates. onFinish re-enables it.
     */
    public void timer(int renovate_time, final TextView tv_conform) {
        tv_conform.setEnabled(false);
        tv_conform.setBackgroundResource(R.drawable.btn_cricle_gray);
        tv_conform.setTextColor(ContextCompat.getColor(this, R.color.white));
        countDownTimer = new CountDownTimer(renovate_time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long l = millisUntilFinished / 1000;
                tv_conform.setText("重新获取(" + l + "s)");
            }

            @Override
            public void onFinish() {
                tv_conform.setText("重新获取");
                tv_conform.setEnabled(true);
                tv_conform.setBackgroundResource(R.drawable.btn_rectangle_gray);
                tv_conform.setTextColor(ContextCompat.getColor(ForgetPsSpActivity.this, R.color.text_color_content));
            }
        }.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int ems = et_ems.getText().length();
        int new_ps = et_new_ps.getText().length();
        int confirm_ps = et_confirm_ps.getText().length();

        tv_confirm.setBackgroundResource(ems > 0 && new_ps > 0 && confirm_ps > 0 ? R.drawable.btn_cricle_blue : R.drawable.btn_cricle_gray);
        tv_confirm.setEnabled(ems > 0 && new_ps > 0 && confirm_ps > 0);


    }

    /**
     * Starts at 10 and is read by SendSMS and by the success toast in dispRuslt.
     */
    private int SmsStyle = 10;

    @Override
    public void click(int style, int position) {
        SmsStyle = style == 0 ? 10 : 11;
        SendSMS(moblie);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
