/*
 * A screen that confirms a withdrawal and submits it. It takes the amount and an optional openid
 * from the launching intent, shows a notice and a VIP speed-up prompt, and asks for the payment
 * password in a MyDialogHint. The shared dialog listener sends the amount and password to one of
 * two withdrawal endpoints: the regular one when openid is empty, the WeChat one otherwise. A
 * wrong-password reply reopens a dialog whose buttons lead to password recovery or another
 * attempt. On success the screen logs an event, posts true on the "getUserInfo" EventBus tag,
 * closes itself and opens the withdrawal details page. Registration on the bus in initView must be
 * matched by the unregister in onDestroy.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.funmanagement.WithdrawalsDetailsActivity2;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.activity.vip.DidVipActivity;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.CommonCode;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_presentation_note)
public class PresentationNoteAc extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv1)
    TextView tv1;
    @ViewInject(R.id.tv2)
    TextView tv2;
    @ViewInject(R.id.tv4)
    TextView tv4;
    @ViewInject(R.id.txt_vip)
    TextView txt_vip;

    /**
     * Unregistering here pairs with the register call in initView, so the bus stops delivering
     * "getUserInfo" events to RefreshVip once the views are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Both values come from intent extras. price is shown in the notice and sent to the server
     * unchanged; openid only selects the endpoint, and TextUtils.isEmpty treats a missing (null)
     * extra the same as an empty one.
     */
    private String price="",openid="";

    @ViewInject(R.id.ll_vip)
    LinearLayout ll_vip;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered so RefreshVip receives "getUserInfo" posts, including the one this screen
        // posts after a successful withdrawal.
        EventBus.getDefault().register(this);
        tv_title.setText("提现申请");
        price=getIntent().getStringExtra("price");
        tv1.setText("您正在提交一笔金额为“" + price + "元”的提现申请，在确定提交之前请知晓以下事项：");
        openid=getIntent().getStringExtra("openid");


        Util.setTextColor(tv4, "在线客服", "#5190FF");

        // Users with isVip == 1 only see the privilege text. Everyone else gets a tappable,
        // underlined promotion whose arrival estimate depends on the boolean from
        // Util.atTheCurrentTime(9, 0, 22, 59).
        if(Util.getUserInfoList().getIsVip() == 1){
            txt_vip.setText("已享会员快速提现特权");
        }else{
            boolean isTime = Util.atTheCurrentTime(9,0,22, 59);
            txt_vip.setText(isTime? "会员提现加速，预计15分钟到账":"会员提现加速，预计12小时到账");
            // setFlags replaces every paint flag, which clears anti-aliasing, so the next line
            // turns it back on.
            txt_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            txt_vip.getPaint().setAntiAlias(true);
            txt_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The VIP page opens only when Fastclick.isFastClick() returns true, so that
                    // call decides which taps get through.
                    if(Fastclick.isFastClick()){
                        startActivity(new Intent(PresentationNoteAc.this, DidVipActivity.class).putExtra("entertype", 5));
                    }
                }
            });
        }
        // The copy request finishes later. On ReturnCode 1 it overwrites txt_vip for both VIP and
        // non-VIP users, so the text set above is only a placeholder.
        Copywriting();
    }
    /**
     * Runs for posts on the "getUserInfo" tag. A false payload changes nothing. A true payload
     * swaps in the privilege text and replaces the click listener with an empty one, so the VIP
     * page can no longer be opened from here.
     */
    @Subscriber(tag ="getUserInfo")
    private void RefreshVip(boolean isVip){
        if(isVip){
            txt_vip.setText("已享会员快速提现特权");
            txt_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * xUtils binds clicks on these three views to this method, which then branches on the view id.
     */
    @Event(value={R.id.tv3,R.id.ll_left,R.id.tv4})
    private void MyOnlick(View view){
        if(view.getId()==R.id.ll_left){
            onBackPressed();
        }else if(view.getId() == R.id.tv3){
            // Opens the password input dialog. The listener below handles its confirm in the
            // number == 2 branch and submits the typed text as the password.
            new MyDialogHint<>().create(2, 2, "请输入支付密码", "请输入支付密码", "支付密码不能为空", InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD, true).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());

        }else if(view.getId() == R.id.tv4){
            Util.toKeFu(this, "当前版本："+Util.getVersionName(PresentationNoteAc.this)+"安卓原生代练通 来源页：提现申请", -1L, -1L, CommonCode.faqGroupId, true);
        }
    }

    /**
     * One listener serves both the password input dialog and the wrong-password dialog built with
     * 2001. It tells them apart only by the number it is given.
     */
    private MyDialogHint.MyDialogHintOnclickListener rechargeOnclickListener = new MyDialogHint.MyDialogHintOnclickListener<String>() {
        @Override
        public void dialogconfirm(int number, String text) {
            if(number == 2){
                // Both endpoints get the same price and the typed password. Example: an openid
                // extra of null or "" goes to UserWithdrawApply, while any non-empty openid goes
                // to WX_UserWithdrawApply.
                if(TextUtils.isEmpty(openid)){
                    UserWithdrawApply(price,text);
                }else{
                    WX_UserWithdrawApply(price,text);
                }
            }else if(number == 2001){
                // In the wrong-password dialog (2001), confirm opens password recovery and cancel
                // (below) reopens the input dialog for another try.
                startActivity(new Intent(PresentationNoteAc.this, ForgetPayPsActivity.class));
            }

        }

        @Override
        public void dialogCancel(int number, String content) {
            if(number == 2001){
                // Rebuilds the same input dialog as the tv3 click, so a retry follows the normal
                // submit path.
                new MyDialogHint<>().create(2, 2, "请输入支付密码", "请输入支付密码", "支付密码不能为空", InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD, true).setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
        }
    };


    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 申请提现
     */
    private void UserWithdrawApply(String price,String password) {
        // The loading indicator shown here is dismissed in onFinished, and also in onError.
        Util.showDialog(getSupportFragmentManager());
        Http.UserWithdrawApply(price,password, new Callback.CommonCallback<String>() {
            // xUtils calls onSuccess or onError first and onFinished last. These per-request
            // fields carry the body and the error state to onFinished, where all handling happens.
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    result = o;
                   LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Util.dismissLoading();
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                // Nothing is parsed after an error, a cancel or a null body, because result stays
                // null or hasError is true.
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            // The success order matters: log, then notify subscribers to refresh
                            // user info, then close this screen, then open the details page from
                            // it.
                            if (jsonObject.getInt("Result")==1) {
                                ToastUtils.showShort("申请提现成功");
                                //申请提现成功优化事件上报
                                InsertAppInformationLog();
                                EventBus.getDefault().post(true,"getUserInfo");
                                onBackPressed();
                                startActivity(new Intent(PresentationNoteAc.this, WithdrawalsDetailsActivity2.class));
                            } else {
                                // -99 shows the server's Err in a confirmation dialog that can
                                // lead to identity verification. The return skips the toast below
                                // because the dialog already shows that message.
                                if(jsonObject.getInt("Result")==-99){
                                    ConfirmationDialog.build()
                                            .setContent(jsonObject.getString("Err"))
                                            .setCancel("知道了")
                                            .setConfirm("去修改")
                                            .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                                @Override
                                                public void onClick(DialogResultEntity obj, int position) {
                                                    String status = "";
                                                    // The verification status comes from
                                                    // Util.getHaveRealName(). For example, "0" sends
                                                    // "12", "1" sends "11", and any other value sends
                                                    // "10", always with channel 2.
                                                    if(Util.getHaveRealName().equals("0")){
                                                        status = "12";
                                                    }else if(Util.getHaveRealName().equals("1")){
                                                        status = "11";
                                                    }else{
                                                        status = "10";
                                                    }
                                                    startActivity(new Intent(PresentationNoteAc.this, AuthenticationActivity.class).putExtra("Status", status).putExtra("channel", 2));
                                                }
                                            }).show(getAppFragmentManager() , "");
                                    return;
                                }else  if(jsonObject.getInt("Result")==-5){
                                    // -5 opens the wrong-password dialog with code 2001, then
                                    // falls through so the Err toast also appears.
                                    new MyDialogHint<>().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                }
                                // Every other non-1 Result just shows Err. If Err is missing,
                                // getString throws, and the catch below swallows it.
                                ToastUtils.showShort(jsonObject.getString("Err"));

                            }
                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed, so the user gets no feedback beyond the
                        // dismissed loading dialog.
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Fetches the promotion text shown in txt_vip. It runs once from initView without showing a
     * loading dialog.
     */
    private void Copywriting() {
        Http.Copywriting( new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    result = o;
                   LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        // A ReturnCode of 1 puts the server message into txt_vip. Any other code
                        // hides the whole VIP row, but only for users whose isVip is not 1.
                        BasicsBean basicsBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                        if (basicsBean.getReturnCode() == 1) {
                            txt_vip.setText(basicsBean.getMessage());
                        } else {
                            if(Util.getUserInfoList().getIsVip() != 1){
                                ll_vip.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /*
    微信提现
     */
    private void WX_UserWithdrawApply(String price,String password) {
        Util.showDialog(getSupportFragmentManager());
        // Has the same callback shape as UserWithdrawApply, but there is no -99 branch, so that
        // code only produces the Err toast here.
        Http.WX_UserWithdrawApply(price,password, new Callback.CommonCallback<String>() {
            private String result;
            private boolean hasError = false;

            @Override
            public void onSuccess(String o) {
                if (o != null) {
                    result = o;
                   LogUtil.e(TAG + "\t" + result);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Util.dismissLoading();
                hasError = true;
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("Result")) {
                            if ((jsonObject.getInt("Result")==1)) {
                                ToastUtils.showShort("申请提现成功");
                                //申请微信提现成功优化事件上报
                                InsertAppInformationLog();
                                EventBus.getDefault().post(true,"getUserInfo");
                                onBackPressed();
                                startActivity(new Intent(PresentationNoteAc.this, WithdrawalsDetailsActivity2.class));
                            } else {
                               // As in the regular path, -5 reopens the wrong-password dialog and
                               // the Err toast still follows.
                               if(jsonObject.getInt("Result")==-5){
                                    new MyDialogHint<>().create(6, 2001, "支付密码不正确", "重新输入", "忘记密码").setMyDialogHintOnclickListener(rechargeOnclickListener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
                                }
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
    /**
     * 上传一条事件操作日志  申请提现成功优化
     */
    private void InsertAppInformationLog() {
        // Reports event type 14 after a successful withdrawal. Every callback is empty, so the
        // outcome of this request never affects the screen.
        Http.InsertAppInformationLog( 14, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
            }
            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }

        });
    }
}
