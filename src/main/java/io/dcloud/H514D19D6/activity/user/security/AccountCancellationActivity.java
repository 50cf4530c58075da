/*
 * Runs the account cancellation screen. On start it shows the bound phone masked, loads six fixed
 * reasons and asks the server for any existing application, then shows either the form (item1) or
 * the submitted view (item2). Getting a code goes through a chooser dialog whose click callback
 * picks text or voice and sends the request; on success a 60-second countdown runs on the button.
 * Confirm checks phone, code and reason before submitting, and tv_cencel sends a SetUserLogout
 * request. All four requests go through GetHttp, whose integer tag selects how the reply is
 * handled.
 */
package io.dcloud.H514D19D6.activity.user.security;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.security.entity.AccountCancellBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.OnMultiClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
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
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_account_cancellation)
public class AccountCancellationActivity extends BaseActivity implements TextWatcher, FragmentImgDialog.ChooseClickListener {


    @ViewInject(R.id.tv_title)
    TextView title;
    @ViewInject(R.id.tv_reason)
    EditText tv_reason;
    @ViewInject(R.id.tv_confirm)
    TextView tv_confirm;
    @ViewInject(R.id.et_ems)
    EditText et_ems;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    @ViewInject(R.id.txt_reason)
    EditText txt_reason;
    @ViewInject(R.id.txt_time)
    TextView txt_time;
    @ViewInject(R.id.item1)
    LinearLayout item1;
    @ViewInject(R.id.item2)
    LinearLayout item2;
    //计时器
    private CountDownTimer countDownTimer;
    //手机号
    private String phone = "";
    private String question = "";
    private OptionsPickerView PickerView;
    /**
     * Index of the chosen reason in options1Items; it is -1 until one is picked, and 5 is the last
     * entry "其它", which also needs free text at confirm.
     */
    private int pos = -1;

    /**
     * Filled with the six reasons in initView; the picker shows them and setOptionsValues indexes
     * into them.
     */
    ArrayList<String> options1Items = new ArrayList<String>();

    /**
     * Opens the text/voice chooser; the user's choice comes back through click, which sends the
     * code request.
     */
    private OnMultiClickListener multiClickListener = new OnMultiClickListener(700) {

        @Override
        public void onMultiClick(View v) {

            // Chooser type 1 is used for a normal tap; the -99 reply reopens it with -1.
            FragmentImgDialog dialog1 = FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose));
            dialog1.setmChooseListener(AccountCancellationActivity.this)
                    .show(getSupportFragmentManager(), "pics");

        }
    };
    /**
     * 10 requests a text code and 11 a voice call; click sets it, and the request builder, the
     * success toast and the timer read it.
     */
    private int SmsStyle = 10;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        title.setText("注销申请");

        // The raw number stays in phone for requests, while the field shows only the masked form
        // and cannot be focused.
        phone = SPHelper.getUserInfoList(this).getBindMobile();
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setText(Util.setMoblie(phone));
            et_phone.setFocusable(false);
        }
        String[] list = {"单纯不想用了", "想重新换号", "价格低", "服务费贵", "对仲裁结果不满意", "其它"};

        options1Items.addAll(Arrays.asList(list));
        // Fetches any existing application, handled under tag 3 to pick the visible section.
        UserLogout();

    }



    @Override
    protected void setListener() {
        et_ems.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        tv_reason.addTextChangedListener(this);
        tv_get_ems.setOnClickListener(multiClickListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Event(value = {R.id.tv_cencel, R.id.ll_left, R.id.tv_confirm, R.id.txt_reason})
    private void MyOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cencel:
                SetUserLogout();
                break;
            case R.id.txt_reason:
                initOptionPicker(PickerView, pos, "注销理由");
                break;
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Checks run in order; the first missing item shows a toast and returns without
                // sending anything.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(et_ems.getText().toString())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                String s1 = txt_reason.getText().toString();
                String s2 = tv_reason.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    ToastUtils.showShort("请选择注销理由");
                    return;
                }
                // Free text is required only when the last reason (index 5) is chosen.
                if (pos == 5 && TextUtils.isEmpty(s2)) {
                    ToastUtils.showShort("请输入注销理由");
                    return;
                }
                // Submits the application, handled under tag 2.
                UserLogout(2);
                break;

        }
    }

    //选择弹窗
    private void initOptionPicker(OptionsPickerView PickerView, int pos, String title) {
        // On confirm, the picker reports the selected index through setOptionsValues.
        if (PickerView == null) {
            PickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    setOptionsValues(options1);
                }
            })
                    .setContentTextSize(15)//字体大小
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.WHITE)
                    .setSelectOptions(pos, -1)
                    .setBgColor(Color.WHITE)
                    //标题背景
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.parseColor("#444444"))
                    .setCancelColor(Color.parseColor("#666666"))
                    .setSubmitColor(Color.parseColor("#666666"))
                    .setTextColorCenter(Color.parseColor("#444444"))  //设置选中项的颜色
                    .setTextColorOut(Color.parseColor("#999999"))
                    .isCenterLabel(false)  //是否在选中项的后面显示label内容
                    .setTitleText(title)
                    .build();

        }
        // The reason list is set on every call, just before showing.
        PickerView.setPicker(options1Items);
        PickerView.show();
    }

    private void setOptionsValues(int Options1) {
        // The index is kept for the confirm check, and the text shown is what UserLogout sends as
        // OtherReasons.
        pos = Options1;
        txt_reason.setText(options1Items.get(Options1));
    }


    /**
     * @param time 需要倒计时的总时间（以秒为单位）
     * @param view 倒计时显示的TextView
     */

    public void timer(int time, TextView view, int style) {
        // The button stays disabled and grey until onFinish, which blocks a second request during
        // the countdown.
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.btn_cricle_gray);
        view.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Converts seconds to milliseconds and ticks once a second; 60 gives 60000 ms.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so 59400 ms remaining shows "59s".
                long s = l / 1000;

                view.setText("重新获取(" + s + "s)");

            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its normal style so the user can request
                // again.
                view.setText("重新获取");
                view.setEnabled(true);
                view.setBackgroundResource(R.drawable.btn_rectangle_gray);
                view.setTextColor(ContextCompat.getColor(AccountCancellationActivity.this, R.color.text_color_content));
            }
        };
        countDownTimer.start();
    }

    private void UserLogoutSendSMS(int pos) {
        // Key names and values are matched by position, so the order of the adds below must follow
        // this array. Voice sends five pairs and text sends three.
        String[] key = (SmsStyle == 11
                ? new String[]{"UserID", "Mobile", "SmsStyle", "UseType", "TimeStamp"}
                : new String[]{"UserID", "Mobile", "TimeStamp"});
        List<String> keys = new ArrayList<>();
        keys.add("" + Util.getUserId());
        // Sends the stored bound number, not the masked text shown in et_phone.
        keys.add("" + phone);
        if (SmsStyle == 11) {
            keys.add("" + SmsStyle);
            // Voice only: for SmsStyle 11 the values are user ID, phone, "11", "10" and the
            // timestamp.
            keys.add("10");
        }
        keys.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(pos, "share/UserLogoutSendSMS", key, keys);
    }

    private void UserLogout(int pos) {
        // The loading dialog is closed in GetHttp's onNext or onError.
        Util.showDialog(getSupportFragmentManager());
        // Values below follow this order: the picked reason text goes under OtherReasons and the
        // free text under LogoutReason.
        String[] key = {"UserID", "OtherReasons", "LogoutReason", "Code", "TimeStamp"};
        List<String> keys = new ArrayList<>();
        keys.add("" + Util.getUserId());
        keys.add(txt_reason.getText().toString());
        keys.add(tv_reason.getText().toString().trim());
        keys.add(et_ems.getText().toString().trim());
        keys.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(pos, "share/UserLogout", key, keys);
    }

    //获取用户注销信息
    private void UserLogout() {
        // This status lookup runs without a loading dialog.
        String[] key = {"UserID", "TimeStamp"};
        List<String> keys = new ArrayList<>();
        keys.add("" + Util.getUserId());
        keys.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(3, "share/GetUserLogout", key, keys);
    }


    /**
     * Sent from the tv_cencel button; the reply's message is shown and the screen closes under tag
     * 4.
     */
    private void SetUserLogout() {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "TimeStamp"};
        List<String> keys = new ArrayList<>();
        keys.add("" + Util.getUserId());
        keys.add("" + TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()));
        GetHttp(4, "share/SetUserLogout", key, keys);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //请求接口并按类型处理结果
    public void GetHttp(int pos, String url, String[] key, List<String> keys) {
        // bindUntilEvent ends the stream when the activity is destroyed, so no callback touches
        // views after that. The request runs on the io scheduler and the reply is handled on the
        // main thread.
        Observable.getInstance().GetHttp(url, key, keys)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(String result) {
                        // A null or empty reply is ignored.
                        if (result != null && !TextUtils.isEmpty(result)) {

                            Util.dismissLoading();
                            // Every reply is parsed once for its code and message; tag 3 parses it
                            // again into its own bean.
                            BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                            if (pos == 1) {
                                if (basicsBean.getReturnCode() == 1) {
                                    // Because + binds tighter than ?:, SmsStyle 10 shows only the
                                    // text-code message, while 11 shows the voice message, a
                                    // newline and the prompt to answer the call.
                                    ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功" + "\n" + "请注意接听电话");
                                    timer(60, tv_get_ems, SmsStyle);
                                } else if (basicsBean.getReturnCode() == -5) {
                                    ToastUtils.showShort("操作频繁，请稍后再进行操作！");
                                } else if (basicsBean.getReturnCode() == -99) {
                                    // A -99 reply reopens the chooser, using type -1.
                                    FragmentImgDialog dialog1 = FragmentImgDialog.create(-1, getResources().getStringArray(R.array.ems_choose));
                                    dialog1.setmChooseListener(AccountCancellationActivity.this)
                                            .show(getSupportFragmentManager(), "pics");
                                } else if (basicsBean.getReturnCode() == CommonCode.LOGIN_OUT || basicsBean.getReturnCode() == CommonCode.LOGIN_Be_verdue) {
                                    // Both login-expiry codes hand the code to Util.ToLogin.
                                    Util.ToLogin(AccountCancellationActivity.this, basicsBean.getReturnCode());
                                }
                            } else if (pos == 2) {
                                //提交注销申请
                                if (basicsBean.getReturnCode() == 1) {
                                    // On success the screen switches to the submitted view and
                                    // closes; the server message is shown whatever the code.
                                    item1.setVisibility(View.GONE);
                                    item2.setVisibility(View.VISIBLE);
                                    onBackPressed();
                                }
                                ToastUtils.showShort(basicsBean.getMessage());
                            } else if (pos == 3) {
                                // The first entry decides the view: Status -1 shows the form, any
                                // other status shows the submitted view with its application time.
                                // A null or empty list leaves visibility unchanged.
                                AccountCancellBean cancelBean = GsonTools.changeGsonToBean(result, AccountCancellBean.class);
                                if (cancelBean.getReturnCode() == 1) {
                                    if (cancelBean.getResult() != null && cancelBean.getResult().size() > 0) {
                                        AccountCancellBean.ResultBean bean = cancelBean.getResult().get(0);
                                        if (bean.getStatus() == -1) {
                                            item1.setVisibility(View.VISIBLE);

                                            item2.setVisibility(View.GONE);
                                        } else {
                                            item1.setVisibility(View.GONE);
                                            item2.setVisibility(View.VISIBLE);
                                            txt_time.setText("申请时间：" + bean.getApplicationtime());
                                            txt_time.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                            } else if (pos == 4) {
                                // Shows the server message and closes the screen whatever the
                                // return code.
                                ToastUtils.showShort(basicsBean.getMessage());
                                onBackPressed();

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the loading dialog; no message is shown.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop writing to the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void click(int type, int getPos) {
        //发送语言和短信验证码
        SmsStyle = type == 0 ? 10 : 11;
        UserLogoutSendSMS(1);
    }
}
