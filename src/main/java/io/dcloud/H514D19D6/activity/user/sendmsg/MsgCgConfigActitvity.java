/*
 * Lets the user edit one of six custom SMS templates (layout type 0) or an SMS phone number
 * (layout types 1 and 2), using a settings bean passed in through the intent. initView reads the
 * intent, shows the matching panel and decides whether the template may be edited. Clicks either
 * save the template straight away or send a verification code and then save the new number. Saving
 * posts the whole bean to one of two endpoints. On success, refresh is set and the screen closes,
 * and onDestroy then broadcasts EventBus events so other screens can reload.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.LimitInputTextWatcher;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.FragmentImgDialog;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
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

@ContentView(R.layout.activity_change_config)
public class MsgCgConfigActitvity extends BaseActivity implements TextWatcher {
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Set only after a save succeeds; onDestroy reads it to decide whether to broadcast the
     * refresh events.
     */
    boolean refresh = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Layout type 0 edits template text, 1 edits the SmsPubMobile number, and 2 edits
        // SmsAcceptMobile; an absent extra defaults to 1. For type 0, custom picks the template: 0
        // header, 1 accept, 2 abnormal, 3 cancel, 4 settle, 5 refund.
        layoutType = getIntent().getIntExtra("layottype", 1);
        custom = getIntent().getIntExtra("custom", 0);
        // Both branches below read from this bean, and the submit paths write edits back into it
        // before posting.
        resultBean = (UserPushSetEntity.ResultBean) getIntent().getSerializableExtra("resultBean");
        layout1.setVisibility(layoutType == 0 ? View.VISIBLE : View.GONE);
        // A layout type other than 0, 1 or 2 hides both panels.
        layout2.setVisibility(layoutType == 1 || layoutType == 2 ? View.VISIBLE : View.GONE);
        // Custom 4, and any value not listed, falls through to the settle title.
        textView.setText(layoutType == 0 ? custom == 0 ? "自定义短信头" : custom == 1 ? "自定义订单接手内容" : custom == 2 ? "自定义订单异常内容" : custom == 3 ? "自定义订单撤销内容" : custom == 5? "自定义快速退款内容": "自定义订单结算内容" : "短信接收号码");
        ll_left.setOnClickListener(v -> onBackPressed());
        rl_num_hint.setVisibility(layoutType == 0 ? View.VISIBLE : View.GONE);
        if (layoutType == 0) {
            edit1.addTextChangedListener(this);
            // The header is capped at 10 characters and every other template at 100; onTextChanged
            // enforces this limit and tv1 shows it.
            maxPutNum = custom == 0 ? 10 : 100;
            tv1.setText("/" + maxPutNum);
            // Custom 4 loads the settle text and custom 5 the refund text; any other value starts
            // empty.
            edit1.setText(custom == 0 ? resultBean.getSmsHostHead() : custom == 1 ? resultBean.getSmsHostAcceptMsg() : custom == 2 ? resultBean.getSmsHostAbnormalMsg() : custom == 3 ? resultBean.getSmsHostCancelMsg() : custom == 4 ? resultBean.getSmsHostSettleMsg() : custom == 5? resultBean.getSmsHostAiRefundMsg(): "");
            edit1.setSelection(edit1.getText().length());
            edit1.setHint(custom == 0 ? "例如：星辰游戏" : "");
            txt_head.setText("设置" + (custom == 0 ? "短信头" : custom == 1 ? "订单接手模板" : custom == 2 ? "订单异常模板" : custom == 3 ? "订单撤销模板" : custom == 5? "快速退款模板": "订单结算模板"));
            // Editing is locked while the template's status is one of the listed (non-empty) states
            boolean canEdit = true;
            if (custom == 0) {
                // An empty status counts as editable; statuses "0" and "3" lock the field.
                // resetValue stores "0" on submit, so a template just sent stays locked the next
                // time this screen opens.
                canEdit = "".equals(resultBean.getSmsHostHeadStatus()) || !(resultBean.getSmsHostHeadStatus().equals("0") || resultBean.getSmsHostHeadStatus().equals("3"));
            } else if (custom == 1) {
                canEdit = "".equals(resultBean.getSmsHostAcceptMsgStatus()) || !(resultBean.getSmsHostAcceptMsgStatus().equals("0") || resultBean.getSmsHostAcceptMsgStatus().equals("3"));
            } else if (custom == 2) {
                canEdit = "".equals(resultBean.getSmsHostAbnormalMsgStatus()) || !(resultBean.getSmsHostAbnormalMsgStatus().equals("0") || resultBean.getSmsHostAbnormalMsgStatus().equals("3"));
            } else if (custom == 3) {
                canEdit = "".equals(resultBean.getSmsHostCancelMsgStatus()) || !(resultBean.getSmsHostCancelMsgStatus().equals("0") || resultBean.getSmsHostCancelMsgStatus().equals("3"));
            } else if (custom == 5) {
                canEdit = "".equals(resultBean.getSmsHostAiRefundMsgStatus()) || !(resultBean.getSmsHostAiRefundMsgStatus().equals("0") || resultBean.getSmsHostAiRefundMsgStatus().equals("3"));
            }else {
                canEdit = "".equals(resultBean.getSmsHostSettleMsgStatus()) || !(resultBean.getSmsHostSettleMsgStatus().equals("0") || resultBean.getSmsHostSettleMsgStatus().equals("3"));
            }
            commit1.setText(canEdit ? "提交审核" : "审核中");
            commit1.setEnabled(canEdit);
            // Same 6dp rounded shape in both states; the lighter blue marks the disabled button.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(Util.floatDip2px(this, 6))
                    .setSolidColor(Color.parseColor(canEdit ? "#5190FF" : "#97BCFF"))
                    .build();
            commit1.setBackground(drawable);
            // Turning off focus keeps a locked template readable but stops the keyboard from
            // editing it.
            edit1.setFocusableInTouchMode(canEdit);
            edit1.setFocusable(canEdit);
        } else {
            String phcode = layoutType == 1 ? resultBean.getSmsPubMobile() : resultBean.getSmsAcceptMobile();
            // Kept so that commit2 can reject a submit whose number equals the one already stored.
            this.phcode = phcode;
            // A null value, an empty one or the literal text "null" falls back to the bound
            // mobile. Such a fallback number differs from phcode, so it can be submitted
            // unchanged.
            edit2.setText("null".equals(phcode) || phcode == null || TextUtils.isEmpty(phcode) ? Util.getBindMobile() : phcode);
            edit2.setSelection(edit2.getText().length());
        }
    }

    @Override
    protected void setListener() {
        if (custom == 0) {
            // Only the header field gets this extra watcher, on top of the class's own length
            // watcher added in initView.
            edit1.addTextChangedListener(new LimitInputTextWatcher(edit1));
        }
    }

    @Event(value = {R.id.commit1, R.id.commit2, R.id.tv_get_ems})
    private void msgclick(View view) {
        if (view.getId() == R.id.commit1) {
            // A blank field, spaces only included, is rejected here.
            if ("".equals(edit1.getText().toString().trim())) {
                ToastUtils.showShort("内容不能为空！");
                return;
            }
            resetValue();
        } else if (view.getId() == R.id.commit2) {
            if ("".equals(edit2.getText().toString())) {
                ToastUtils.showShort("手机号不能为空！");
                return;
            }
            if ("".equals(et_ems.getText().toString())) {
                ToastUtils.showShort("验证码不能为空！");
                return;
            }
            // Objects.equals also copes with a null phcode; the comparison uses the trimmed input.
            if (Objects.equals(edit2.getText().toString().trim(), phcode)) {
                ToastUtils.showShort("请输入新的手机号");
                return;
            }
            // The new number goes into the bean before posting, so the bean passed back on destroy
            // carries it.
            if (layoutType == 1) {
                resultBean.setSmsPubMobile(edit2.getText().toString().trim());
            } else {
                resultBean.setSmsAcceptMobile(edit2.getText().toString().trim());
            }
            if (layoutType == 0) {
                // The code typed in et_ems is passed as the value; UserSetting sends it as
                // VerifyStr.
                UserSetting2(resultBean, et_ems.getText().toString().trim());
            } else
                UserSetting(resultBean, et_ems.getText().toString().trim());
        } else if (view.getId() == R.id.tv_get_ems) {
            if (TextUtils.isEmpty(edit2.getText().toString().trim())) ToastUtils.showShort("手机号码不能为空");
            else {
                FragmentImgDialog.create(1, getResources().getStringArray(R.array.ems_choose))
                        .setmChooseListener((p1, p2) -> {
                            // Choice index 0 selects style 10 and any other index selects 11;
                            // sendsms then shows the voice-call message for 11.
                            SmsStyle = p1 == 0 ? 10 : 11;
                            LoginPhoneStr = edit2.getText().toString().trim();
                            // UseType stays at its initial 10, since nothing in this class changes
                            // it.
                            sendsms(LoginPhoneStr, UseType);
                        }).show(getSupportFragmentManager(), "pics");
            }
        }
    }

    /**
     * 发送验证码
     *
     * @param str     手机号
     * @param UseType 验证码用途
     */
    private void sendsms(String str, int UseType) {
        Util.showDialog(getSupportFragmentManager());
        // bindUntilEvent disposes the request if the activity is destroyed first. The network call
        // runs on the io scheduler, and the callbacks run on the main thread.
        Observable.getInstance().SendEms(null, true, str, UseType, SmsStyle, "0").compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                Util.dismissLoading();
                // A response of "-1" counts as failure. Any other response starts the 60-second
                // resend lockout on tv_get_ems.
                if (s.equals("-1")) ToastUtils.showLong("获取验证码失败");
                else {
                    ToastUtils.showShort(SmsStyle == 10 ? "验证码发送成功" : "语音验证码发送成功\n请注意接听电话");
                    Util.getInstance().showKeyBoard(MsgCgConfigActitvity.this, et_ems);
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

    @ViewInject(R.id.tv_get_ems)
    TextView tv_get_ems;
    /**
     * Sent with the code request: 10 is the default, and 11 is set when the second dialog option
     * is chosen.
     */
    private int SmsStyle = 10;
    private int UseType = 10;
    private String phcode = "";
    private String LoginPhoneStr = "";
    /**
     * Kept so that onDestroy can stop a countdown still running.
     */
    private CountDownTimer countDownTimer;

    /**
     * Disables the view and counts down once per second. For 60 the total is 60000 ms. Integer
     * division truncates, so 59500 ms left is shown as 59 s. When the count ends, the label
     * returns and the view is enabled again.
     */
    public void timer(int times, TextView view) {
        view.setEnabled(false);
        countDownTimer = new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long LastTime = millisUntilFinished / 1000;
                view.setText("重新获取(" + LastTime + "s)");
            }

            @Override
            public void onFinish() {
                view.setText("重新获取");
                view.setEnabled(true);
            }
        }.start();
    }

    /**
     * Writes the trimmed text into the field chosen by custom and marks that template's status
     * "0", then posts. A custom value outside 0 to 5 changes nothing but still posts the bean.
     */
    private void resetValue() {
        String hostContent = edit1.getText().toString().trim();
        if (custom == 0) {
            resultBean.setSmsHostHead(hostContent);
            resultBean.setSmsHostHeadStatus("0");
        } else if (custom == 1) {
            resultBean.setSmsHostAcceptMsg(hostContent);
            resultBean.setSmsHostAcceptMsgStatus("0");
        } else if (custom == 2) {
            resultBean.setSmsHostAbnormalMsg(hostContent);
            resultBean.setSmsHostAbnormalMsgStatus("0");
        } else if (custom == 3) {
            resultBean.setSmsHostCancelMsg(hostContent);
            resultBean.setSmsHostCancelMsgStatus("0");
        } else if(custom == 4){
            resultBean.setSmsHostSettleMsg(hostContent);
            resultBean.setSmsHostSettleMsgStatus("0");
        }else if(custom == 5){
            resultBean.setSmsHostAiRefundMsg(hostContent);
            resultBean.setSmsHostAiRefundMsgStatus("0");
        }
        // Template edits send no verification code, so the value passed is empty.
        if (layoutType == 0)
            UserSetting2(resultBean, "");
        else UserSetting(resultBean, "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns true for text shorter than 70 characters.
     */
    private boolean exceed(String value) {
        return value.length() < 70;
    }

    private void showExceedTips() {
        new MyDialogHint<>().create(1, 2000, "您编辑的自定义内容超过70个字，将收取两条短信的费用，确定提交审核吗？", "提示", "提交审核", "修改内容").setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
            @Override
            public void dialogconfirm(int position, Object o) {
                resetValue();
            }

            @Override
            public void dialogCancel(int position, Object o) {

            }
        }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
    }

    private int maxPutNum;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Counts the trimmed text against maxPutNum. With a limit of 10, an 11th character cuts the
     * text back to its first 10. setText then fires this method again, and that second call
     * updates the counter to 10. Trimming means leading and trailing spaces are neither counted
     * nor kept after a cut.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (layoutType == 0) {
            String content = edit1.getText().toString().trim();
            if (content.length() > maxPutNum) {
                content = content.substring(0, maxPutNum);
                edit1.setText(content);
                edit1.setSelection(edit1.getText().toString().length());
            } else {
                tv_surplus.setText("" + content.length());
            }
        }
    }

    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;
    @ViewInject(R.id.tv_title)
    TextView textView;
    @ViewInject(R.id.layout1)
    LinearLayout layout1;
    @ViewInject(R.id.layout2)
    LinearLayout layout2;
    @ViewInject(R.id.edit1)
    EditText edit1;
    @ViewInject(R.id.commit1)
    TextView commit1;
    @ViewInject(R.id.edit2)
    EditText edit2;
    @ViewInject(R.id.commit2)
    TextView commit2;
    @ViewInject(R.id.tv_surplus)
    TextView tv_surplus;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.rl_num_hint)
    RelativeLayout rl_num_hint;
    @ViewInject(R.id.txt_head)
    TextView txt_head;
    @ViewInject(R.id.et_ems)
    EditText et_ems;

    private int layoutType;
    private int custom;


    /**
     * Builds the request as parallel lists, so the 14 values must stay in the same order as the 14
     * names. Appending "" turns a null field into the text "null". Loading is hidden by onComplete
     * or onError, not in onNext.
     */
    public void UserSetting(UserPushSetEntity.ResultBean resultBean, String value) {
        Util.showDialog(getSupportFragmentManager());
        String[] names = {"UserID", "IsLimitRecommend", "OrderStatusMsg", "OrderMsg", "SystemMsg", "SevenFishCustomer", "SmsPubMobile", "SmsAcceptMobile", "SmsHostHeader", "SmsHostHeaderStatus", "VerifyStr", "Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(resultBean.getIsLimitRecommend() + "");
        values.add(resultBean.getOrderStatusMsg() + "");
        values.add(resultBean.getOrderMsg() + "");
        values.add(resultBean.getSystemMsg() + "");
        values.add(resultBean.getSevenFishCustomer() + "");
        values.add(resultBean.getSmsPubMobile() + "");
        values.add(resultBean.getSmsAcceptMobile() + "");
        values.add(resultBean.getSmsHostHeader() + "");
        values.add(resultBean.getSmsHostHeaderStatus() + "");
        values.add(value + "");
        values.add(Util.getVersionName(this));
        values.add("Android");
        // Current time in seconds, sent as TimeStamp.
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("share/UserSettingNew", names, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                // A return code of 1 means saved: refresh is set and the screen closes, which
                // leads to the broadcasts in onDestroy. Any other code shows the server's message
                // and keeps the screen open.
                if (basicsBean.getReturnCode() == 1) {
                    refresh = true;
                    ToastUtils.showShort("提交成功");
                    onBackPressed();
                } else {
                    ToastUtils.showShort(basicsBean.getMessage());
                }
            }

            // A failed request hides the loading dialog and shows a failure message. The screen
            // stays open.
            @Override
            public void onError(Throwable e) {
                Util.dismissLoading();
                ToastUtils.showShort("提交失败");
            }

            @Override
            public void onComplete() {
                Util.dismissLoading();
            }
        });

    }

    /**
     * Sends all six templates together, so editing one resubmits the others with the bean's
     * current values. Its 10 values pair by position with the 10 names. Values are added without
     * appending "", so a null field stays null in the list.
     */
    public void UserSetting2(UserPushSetEntity.ResultBean resultBean, String value) {
        Util.showDialog(getSupportFragmentManager());
        String[] names = {"UserID", "SmsHostHead", "SmsHostAcceptMsg", "SmsHostAbnormalMsg", "SmsHostCancelMsg",
                "SmsHostSettleMsg", "smsHostAiRefundMsg","Version", "OS", "TimeStamp"};
        List<String> values = new ArrayList<>();
        values.add(Util.getUserId() + "");
        values.add(resultBean.getSmsHostHead());
        values.add(resultBean.getSmsHostAcceptMsg());
        values.add(resultBean.getSmsHostAbnormalMsg());
        values.add(resultBean.getSmsHostCancelMsg());
        values.add(resultBean.getSmsHostSettleMsg());
        values.add(resultBean.getSmsHostAiRefundMsg());
        values.add(Util.getVersionName(this));
        values.add("Android");
        values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("share/UserSetting2", names, values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                BasicsBean basicsBean = GsonTools.changeGsonToBean(s, BasicsBean.class);
                // Same success rule as UserSetting: return code 1 sets refresh and closes,
                // anything else shows the server message.
                if (basicsBean.getReturnCode() == 1) {
                    refresh = true;
                    ToastUtils.showShort("提交成功");
                    onBackPressed();
                } else {
                    ToastUtils.showShort(basicsBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike UserSetting, a failure here only hides the loading dialog and shows no
                // message.
                Util.dismissLoading();
            }

            @Override
            public void onComplete() {
                Util.dismissLoading();
            }
        });

    }

    /**
     * Received from the intent, edited in place by the submit paths, and posted back as the
     * refreshList payload.
     */
    UserPushSetEntity.ResultBean resultBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // "GetUserSetting" carries an empty payload, while "refreshList" carries the edited bean.
        // Both are sent only after a successful save.
        if (refresh) {
            EventBus.getDefault().post("", "GetUserSetting");
        }
        if (refresh) {
            EventBus.getDefault().post(resultBean, "refreshList");
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // cancel stops further ticks; calling onFinish afterwards restores the label and
            // enables the view again.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }
}
