/*
 * Screen for the paid phone-call alert on accepted orders, with a master switch, an order-accept
 * switch and the target phone number. Each onResume fetches share/GetUserSetting and keeps the
 * first result in resultBean. initmyview then redraws from that bean. Every switch tap posts the
 * whole bean back to share/UserSetting1New with one flag flipped, and a success triggers a fresh
 * GetUserSetting, so the screen always shows server state. The click handlers do nothing until the
 * first fetch has filled resultBean.
 */
package io.dcloud.H514D19D6.activity.user.sendmsg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.user.security.SetPayPsActivity;
import io.dcloud.H514D19D6.activity.user.sendmsg.entity.UserPushSetEntity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_change_config2)
public class MsgPhConfigActitvity extends BaseActivity {

    @ViewInject(R.id.iv_switch)
    ImageView iv_switch;//总开关
    @ViewInject(R.id.iv_switch2)
    ImageView iv_switch2;//接单电话提醒开关
    @ViewInject(R.id.tv_title)
    TextView tv_title;//主标题
    @ViewInject(R.id.ll_left)
    LinearLayout ll_left;//返回
    @ViewInject(R.id.iv_switchtext)
    TextView iv_switchtext;//提示语
    @ViewInject(R.id.txt_hint)
    TextView txt_hint;//提示语
    /**
     * Latest settings from the server; null until the first GetUserSetting returns a non-empty
     * list, which is why every click branch checks it.
     */
    UserPushSetEntity.ResultBean resultBean;
    @ViewInject(R.id.phtext)
    TextView phtext;
    @ViewInject(R.id.relayot)
    RelativeLayout relayot;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so this activity is not left registered after it
        // is gone.
        EventBus.getDefault().register(this);
        tv_title.setText("我是代练");

        SpannableString content = new SpannableString("收费规则：按次计费（0.1元/次） 开通权益：在系统为您自动接手到订单时，您将会收到电话通知提醒。PS：电话通知只要不接通就不会收费哦");
        // Colors the fixed character range 49 to 66 (end exclusive) of the string above; the
        // indices must be updated if that text changes.
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#E65050")), 49, 67,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_hint.setText(content);

        ll_left.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in MsgSetPhActitvity or SetPayPsActivity
        // after returning here.
        GetUserSetting();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initmyview() {
        String orderAcceptAiPhone = resultBean.getOrderAcceptAiPhone();
        // A blank value or the literal text "null" from the server falls back to the locally bound
        // mobile number; if that is blank too, the field is cleared.
        if (TextUtils.isEmpty(orderAcceptAiPhone) || "null".equals(orderAcceptAiPhone)){
            orderAcceptAiPhone = Util.getBindMobile();
        }

        if (TextUtils.isEmpty(orderAcceptAiPhone)){
            phtext.setText("");
        }else{
            phtext.setText(orderAcceptAiPhone+"");
        }

        if ("1".equals(resultBean.getAiPhoneSwitchTotal())) {
            iv_switch.setImageResource(R.mipmap.icon_switch_open);
            iv_switchtext.setVisibility(View.GONE);

        } else {
            iv_switch.setImageResource(R.mipmap.icon_switch_close);
            iv_switchtext.setVisibility(View.VISIBLE);
        }

        // Three states: child on with master on shows open, child on with master off shows the
        // alternate open icon, and child off shows closed whatever the master is.
        if ("1".equals(resultBean.getOrderAcceptAiPhoneSwitch())) {
            if ("1".equals(resultBean.getAiPhoneSwitchTotal())) {
                iv_switch2.setImageResource(R.mipmap.icon_switch_open);
            } else {
                iv_switch2.setImageResource(R.mipmap.icon_switch_open_else);
            }
        } else {
            iv_switch2.setImageResource(R.mipmap.icon_switch_close);
        }

    }

    @Event({R.id.iv_switch, R.id.iv_switch2, R.id.relayot})
    private void myOnlick(View view) {
        if (view.getId() == R.id.iv_switch) {
            if (resultBean == null) return;

            startwitch();
        } else if (view.getId() == R.id.iv_switch2) {


            if (resultBean == null) return;
            // Keeps the master flag as "1" or "0" (anything other than "1" becomes "0") and flips
            // only the order-accept flag, sending Swicth 0 and an empty pay password.
            String aiPhoneSwitchTotal = "1".equals(resultBean.getAiPhoneSwitchTotal()) ? "1" : "0";
            String orderAcceptAiPhoneSwitch = "1".equals(resultBean.getOrderAcceptAiPhoneSwitch()) ? "0" : "1";
            UserSetting("", resultBean, 0, aiPhoneSwitchTotal, orderAcceptAiPhoneSwitch);
        } else if (view.getId() == R.id.relayot) {
            if (resultBean == null) return;

            Intent intent = new Intent(this, MsgSetPhActitvity.class);
            // Passes the number currently displayed, which may be the bound-mobile fallback rather
            // than the server value.
            intent.putExtra("phone","" + phtext.getText().toString().trim());
            intent.putExtra("resultBean", resultBean);
            startActivity(intent);
        }
    }


    /**
     * Master toggle. A HavePayPass of "0" stops here with a dialog that can open SetPayPsActivity.
     * Otherwise a confirm dialog, worded for enabling or disabling, returns a string that is sent
     * as PayPass.
     */
    private void startwitch() {
        if (Util.getHavePayPass().equals("0")) {
            MyDialogHint dialogHint = new MyDialogHint();
            dialogHint.create(1, 1018, "您还没有设置支付密码，请先设置支付密码后再进行操作!", "取消", "去设置")
                    .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                        @Override
                        public void dialogconfirm(int type, Object val) {
                            startActivity(new Intent(MsgPhConfigActitvity.this, SetPayPsActivity.class));
                        }

                        @Override
                        public void dialogCancel(int type, Object val) {
                        }
                    }).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            return;
        }

        String content = "1".equals(resultBean.getAiPhoneSwitchTotal()) ?
                "电话提醒，为按条计费业务（0.1元/次），确认现在要关闭电话提醒吗？" :
                "电话提醒，为按条计费业务（0.1元/次），确认现在开通电话提醒吗？";
        new MyDialogHint().create(2, content, true)
                .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                    @Override
                    public void dialogconfirm(int type, String val) {
                        // Mirror of the order-accept branch: this keeps the order-accept flag,
                        // flips the master flag and sends Swicth 1.
                        String orderAcceptAiPhoneSwitch = "1".equals(resultBean.getOrderAcceptAiPhoneSwitch()) ? "1" : "0";
                        String aiPhoneSwitchTotal = "1".equals(resultBean.getAiPhoneSwitchTotal()) ? "0" : "1";
                        UserSetting(val, resultBean, 1, aiPhoneSwitchTotal, orderAcceptAiPhoneSwitch);
                    }

                    @Override
                    public void dialogCancel(int type, String val) {

                    }
                })
                .show(getSupportFragmentManager(), "");
    }


    /**
     * 获取用户设置
     */
    public void GetUserSetting() {
        Util.showDialog(getSupportFragmentManager());
        String[] key = new String[]{"UserID", "Version", "OS", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("share/GetUserSetting", key, value)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        LogUtil.e("短信开关:" + s);
                        UserPushSetEntity setBean = GsonTools.changeGsonToBean(s, UserPushSetEntity.class);
                        // A null or empty result list leaves the previous resultBean and the
                        // current views unchanged.
                        if (setBean.getResult() != null && setBean.getResult().size() > 0) {
                            resultBean = setBean.getResult().get(0);
                            initmyview();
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
     * 修改用户设置
     */
    public void UserSetting(String paypasss, UserPushSetEntity.ResultBean mybean, int swicth, String aiPhoneSwitchTotal, String orderAcceptAiPhoneSwitch) {
        Util.showDialog(getSupportFragmentManager());
        String[] key = new String[]{"UserID", "PayPass", "SmsHost",
                "SmsPubTotal", "SmsPubAccept", "SmsPubOver", "SmsPubAbnormal",
                "SmsPubCancel", "SmsPubArbitration", "SmsAcceptTotal",
                "SmsAcceptSettle", "SmsAcceptLock", "SmsAcceptCancel", "SmsAcceptArbitrationl", "Swicth", "SmsAcceptAppoint",
                "SmsHostTotal", "SmsHostAccept", "SmsHostAbnormal",
                "SmsHostCancel", "SmsHostSettle", "SmsAcceptAutomaticAccept", "SmsPubAiRefund", "SmsHostAiRefund", "AiPhoneSwitchTotal", "OrderAcceptAiPhoneSwitch", "Version", "OS", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(paypasss + "");
        value.add(mybean.getSmsHost() + "");
        value.add(mybean.getSmsPubTotal() + "");
        value.add(mybean.getSmsPubAccept() + "");
        value.add(mybean.getSmsPubOver() + "");
        value.add(mybean.getSmsPubAbnormal() + "");
        value.add(mybean.getSmsPubCancel() + "");
        value.add(mybean.getSmsPubArbitration() + "");
        value.add(mybean.getSmsAcceptTotal() + "");
        value.add(mybean.getSmsAcceptSettle() + "");
        value.add(mybean.getSmsAcceptLock() + "");
        value.add(mybean.getSmsAcceptCancel() + "");
        value.add(mybean.getSmsAcceptArbitrationl() + "");
        value.add(swicth + "");
        value.add(mybean.getSmsAcceptAppoint() + "");
        value.add(mybean.getSmsHostTotal() + "");
        value.add(mybean.getSmsHostAccept() + "");
        value.add(mybean.getSmsHostAbnormal() + "");
        value.add(mybean.getSmsHostCancel() + "");
        value.add(mybean.getSmsHostSettle() + "");
        value.add(mybean.getSmsAcceptAutomaticAccept() + ""); //是否自动接单
        value.add(mybean.getSmsPubAiRefund() + "");
        value.add(mybean.getSmsHostAiRefund() + "");
        value.add(aiPhoneSwitchTotal + "");
        value.add(orderAcceptAiPhoneSwitch + "");
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().PostJsonHttp("share/UserSetting1New", key, value)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        BasicsBean bean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                        if (bean.getReturnCode() == 1) {
                            // A success reloads from the server instead of patching resultBean
                            // locally, so the switch icons change only after the server reports
                            // the new state.
                            GetUserSetting();
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows a toast; resultBean and the icons keep their previous
                        // state.
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }
}
