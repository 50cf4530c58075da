/*
 * Shows the notice a user must accept before withdrawing. They wait out a countdown and tick
 * consent, and confirming then starts an external Alipay registration. Confirm sends a
 * registration-schema request, opens the returned URI in another app, and sets JumpVc. The next
 * onResume queries the registration status with the same serial, and success posts the tax record
 * through the NewResultListener callbacks. The steps share alipayNo, JumpVc, RealName, IdCard and
 * kefu as fields, and every HTTP result is routed by URL text in distinguishLockOrder.
 */
package io.dcloud.H514D19D6.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.NewAlipayMode;
import io.dcloud.H514D19D6.activity.share.entity.IdCardInfo;
import io.dcloud.H514D19D6.activity.user.help.entity.GetseCustomerServiceInfo;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/***
 * 提现实名审核认证
 */
@ContentView(R.layout.ac_taxation_qualification)
public class TaxationQualificationAc extends NewBaseActivity implements NewResultListener<ObsResultBean> {

    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.btn_confirm)
    TextView btn_confirm;
    @ViewInject(R.id.img_check)
    ImageView img_check;
    @ViewInject(R.id.txt_content2)
    TextView txt_content2;
    @ViewInject(R.id.txt_sign)
    MyTextView txt_sign;
    /**
     * Holds the one-second countdown subscription; starTime creates a fresh container each time it
     * runs.
     */
    CompositeDisposable compositeDisposable_login;

    /**
     * These start empty but are replaced by the launch Intent extras, which are null when the
     * caller did not set them. IdCardInfo can later overwrite RealName and IdCard.
     */
    private String TaxTime = "";
    private String RealName = "";
    private String IdCard = "";
    /**
     * Stays empty until the customer-service request succeeds, so TOKF does nothing before then.
     */
    private String kefu = "";

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        tv_title.setText("提现申请须知");

        // A non-empty TaxTime skips both the identity lookup and the countdown below, leaving the
        // confirm button in whatever state the layout gives it.
        TaxTime = getIntent().getStringExtra("TaxTime");
        RealName = getIntent().getStringExtra("RealName");
        IdCard = getIntent().getStringExtra("IdCard");

        // Sent first and independently of TaxTime, so the customer-service entry works in both
        // cases.
        GetseCustomerServiceInfo();

        if (TextUtils.isEmpty(TaxTime)){
            //创建倒计时
            IdCardInfo();
            starTime();
        }

        Util.setTextColor(txt_content2, "您实名认证的身份信息(包括姓名、身份证号码、性别、出生日期)、提现支付宝账号或者银行账户和手机号码所收集信息仅用于身份核验及向国家税务机关进行法定信息报送。","#5190FF");

        ArrayList<KeyBean> sign_keylist = new ArrayList<>();
        sign_keylist.add(new KeyBean("《代办授权委托书》",""));
        // The key list marks the bracketed title inside the sentence as the clickable part. The
        // callback compares the tapped key's content to that same title before opening the
        // agreement page in BaseWebActivity.
        txt_sign.insertData("已阅读并同意签约《代办授权委托书》", "", sign_keylist, new MyTextView.OnClick() {
            @Override
            public void OnClick(int index, KeyBean bean) {
                if (bean.getContent().equals("《代办授权委托书》")){
                    startActivity(new Intent(TaxationQualificationAc.this, BaseWebActivity.class).putExtra("bean", new WebBean("代扣代缴各项税费委托协议", "https://m.service.example/page/agreement_tax.html?AppID=android")));
                }
            }
        });
    }

    //创建倒计时
    int countdown_time = 10;
    /**
     * Toggled by each tap on the consent row; the confirm handler refuses to proceed while it is
     * false.
     */
    boolean checkXieyi = false;
    /**
     * Emits on the main thread every second, and bindToLifecycle ends the stream with the
     * activity's lifecycle. Each tick is handled by upLoginBannerTxtTime.
     */
    private void starTime(){
        LogUtil.e("新人福利倒计时总秒数:" + countdown_time);
        compositeDisposable_login = new CompositeDisposable();
        compositeDisposable_login.add(
                Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(this.<Long>bindToLifecycle())
                        .subscribe(aLong -> {
                            upLoginBannerTxtTime();
                        }));
    }
    //刷新倒计时
    private void upLoginBannerTxtTime(){
        if (countdown_time<=0){
            setConfirm(true);
            btn_confirm.setText("请同意须知");
            return;
        }
        countdown_time = countdown_time - 1;
        btn_confirm.setText("请同意须知（"+countdown_time +"s）");
        setConfirm(false);
    }
    //勾选
    private void checkXiyi(){
        this.checkXieyi = !checkXieyi;
        img_check.setImageResource(this.checkXieyi ? R.mipmap.icon_check_img : R.mipmap.uncheck_cir_gray);
    }
    //设置按钮的状态
    private void setConfirm(boolean isTrue){
        Drawable drawCreator = new DrawableCreator.Builder()
                .setCornersRadius(AutoSizeUtils.mm2px(this,30))
                .setSolidColor(isTrue ? Color.parseColor("#5190FF") : Color.parseColor("#B2B2B2"))
                .build();
        btn_confirm.setBackground(drawCreator);
        btn_confirm.setEnabled(isTrue);
    }

    /**
     * One handler for four views, bound by the xUtils Event annotation and dispatched on the view
     * id.
     */
    @Event({R.id.btn_confirm, R.id.ll_sign_check, R.id.ll_left, R.id.ll_tokefu})
    private void monclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.ll_tokefu:
                // The source text passed to customer service combines the app version with a fixed
                // page description.
                TOKF("当前版本：" + Util.getVersionName(this) + "安卓原生示例应用 来源页：提现申请须知");
                break;
            case R.id.ll_sign_check:
                checkXiyi();
                break;
            case R.id.btn_confirm:
                // Both the consent tick and a non-empty RealName are needed; with an empty name
                // the tap does nothing and shows no message.
                if (!checkXieyi){
                    ToastUtils.showShort("请勾选同意签约");
                    return;
                }
                if (!TextUtils.isEmpty(RealName)){
                    ZhimaCustomerInit(RealName, IdCard);
                }
                break;
        }
    }

    private void TOKF(String Source) {
        // kefu is expected as four "|"-separated fields: source, service id, queue display and the
        // IM flag. An empty number field becomes -1. split keeps trailing empty strings, so an
        // empty last field still gives str[3]. Until the service-info request has
        // filled kefu, a tap does nothing.
        if (!TextUtils.isEmpty(kefu) && kefu.contains("|")) {
            String[] str = kefu.split("\\|", -1);
            int kfzbSource = TextUtils.isEmpty(str[0]) ? -1 : Integer.parseInt(str[0]);
            int serviceId = TextUtils.isEmpty(str[1]) ? -1 : Integer.parseInt(str[1]);
            boolean isOpenIm = Boolean.parseBoolean(str[3]);
            int queueDisplay = TextUtils.isEmpty(str[2]) ? -1 : Integer.parseInt(str[2]);
            Util.toKeFu(this, Source, kfzbSource, serviceId, queueDisplay, isOpenIm);
        }
    }

    /**
     * 客服参数获取
     */
    public void GetseCustomerServiceInfo() {
        // Keys and values are parallel lists, so each value must be added in the same position as
        // its key. ShowType is fixed at 8, and TimeStamp is the current time in seconds.
        String[] key = {"UserID", "ShowType", "Platform", "APPID", "Version", "TimeStamp",};
        List<String> value = new ArrayList<>();
        value.add("" + Util.getUserId());
        value.add("8");
        value.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        value.add(Constants.APPID);
        value.add(Util.getVersionName(this));
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        io.dcloud.H514D19D6.http.Observable.getInstance().GetHttp(Constants.HTTP_URLs, "share/GetseCustomerServiceInfo", key, value)
                .compose(this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            GetseCustomerServiceInfo model = GsonTools.changeGsonToBean(s, GetseCustomerServiceInfo.class);
                            // Only a ReturnCode of 1 stores the result; any parse failure is
                            // printed and kefu keeps its previous value.
                            if (model.getReturnCode() == 1) {
                                kefu = model.getResult();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only dismisses the loading dialog, and kefu is left
                        // unchanged.
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends UserID and SignPhoto through the shared NewObservable helper with this activity as
     * listener. The answer returns in complete or error, tagged with the same action string.
     */
    private void receiptadd() {
        Util.showDialog(getSupportFragmentManager());
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("UserID", Util.getUserId() + "");
        params.put("SignPhoto", "");
        NewObservable.getInstance().PostHttp_Other(TaxationQualificationAc.this, compositeDisposable,
                params, ObsResultBean.build().setAction("remittance/userTaxAdd"));
    }

    @Override
    public void complete(ObsResultBean obj) {
        Util.dismissLoading();
        try {
            String obs = obj.getAction();
            switch (obs) {
                case "remittance/userTaxAdd"://添加提现人信息
                    JSONObject jsonObject = new JSONObject(obj.getResult());
                    if ((jsonObject.getInt("ReturnCode") == 1)) {
                        ToastUtils.showShort("签约成功!");
                        ConfirmationDialog.build()
                                .setTitle("提示")
                                .setContent("签约成功!")
                                .setConfirm("确定")
                                .setCancel("")
                                .addConfirmClick(new MyClickListener<DialogResultEntity>() {
                                    // Confirming leaves the screen open; only the dialog's cancel
                                    // path finishes the activity.
                                    @Override
                                    public void onClick(DialogResultEntity result, int position) {

                                    }
                                })
                                .addDialogCancelListener(new MyClickListener<DialogResultEntity>() {
                                    @Override
                                    public void onClick(DialogResultEntity result, int position) {
                                        finish();
                                    }
                                })
                                .show(getAppFragmentManager(), "");
                    } else {
                        ToastUtils.showShort(jsonObject.getString("Message"));
                    }
                    break;
            }
        } catch (Exception e) {
            ToastUtils.showShort("签约失败!");
        }
    }

    @Override
    public void error(ObsResultBean obj) {
        Util.dismissLoading();
        ToastUtils.showShort("签约失败!");
    }

    @Override
    public void onResume() {
        super.onResume();
        // JumpVc is set just before leaving for Alipay, so coming back through onResume queries
        // the registration status. It is cleared here, so only the first resume after returning
        // runs the query.
        if (JumpVc){
            JumpVc = false;
            ZhimaCustomerStatusQuery();
        }
    }
    /**
     * Builds a new serial from the user id followed by the current milliseconds and keeps it in
     * alipayNo, so the later status query can refer to the same registration. For example, user 42
     * at 1700000000000 ms gives 421700000000000. The GET uses type 101 and routes on its URL.
     */
    private void ZhimaCustomerInit(String AlipayUserName, String AlipayNo) {
        Util.showDialog(getSupportFragmentManager());
        String[] key = new String[]{"UserID", "SerialNo", "TimeStamp"};
        alipayNo = Util.getUserId() + "" + System.currentTimeMillis();
        List<String> value = new ArrayList();
        value.add(Util.getUserId() + "");
        value.add(alipayNo);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        rlNewGetHttp(101, "User/GetAlipayRegisterSchemaNew", key, value);
    }
    /**
     * Posts a JSON body with the certify id, route type, IsPublish fixed at 2, app version, OS
     * name and a seconds timestamp. Its answer comes back through PostJsonHttp, keyed by the URI
     * text.
     */
    private void ZhimaCustomerCertify(String CertifyId, String type) {
        String[] key = new String[]{"CertifyId", "Route", "IsPublish", "Version", "OS", "TimeStamp"};
        List<String> value = new ArrayList();
        value.add(CertifyId);
        value.add(type);
        value.add("2");
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("remittance/ZhimaCustomerCertify", key, value);
    }
    //查询支付宝是否认证
    private String alipayNo = "";
    /**
     * Sends the serial stored by the last init, and its answer is routed by the
     * GetAlipayRegisterStatusNew URL under type 102.
     */
    private void ZhimaCustomerStatusQuery() {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(alipayNo);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        rlNewGetHttp(102, "User/GetAlipayRegisterStatusNew", key, value);
    }
    //从h5 认证跳回app 重新进入流程
    private boolean JumpVc = false;
    public void PostJsonHttp(final String uri, String[] key, List<String> value) {
        io.dcloud.H514D19D6.http.Observable.getInstance().PostJsonHttp(uri, key, value)
                .compose(TaxationQualificationAc.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        // An empty body returns at once without routing anything or dismissing the
                        // loading dialog.
                        if (s == null || TextUtils.isEmpty(s)) return;
                        Util.dismissLoading();
                        distinguishLockOrder(uri, s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Calls ZGetHttp against the second base URL and delivers the body on the main thread. Both
     * type codes route through distinguishLockOrder by Url, so iType only decides whether routing
     * happens at all: any other value drops the response. Exceptions thrown while routing, such as
     * a JSON body that does not parse, show the signing-failed toast.
     */
    public void rlNewGetHttp(final int iType, final String Url, String[] key, List<String> value) {
        io.dcloud.H514D19D6.http.Observable.getInstance().ZGetHttp(Constants.HTTP_URLs2, Url, key, value)
                .compose(TaxationQualificationAc.this.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        Util.dismissLoading();
                        try {
                            if (value == null || TextUtils.isEmpty(value)) {
                                return;
                            }
                            if (iType == 101)
                                distinguishLockOrder(Url, value);
                            else if (iType == 102)
                                distinguishLockOrder(Url, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("签约失败!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    //请求分发
    private void distinguishLockOrder(String Uri, String Result) {
        if (Uri.contains("ZhimaCustomerInit")) {
            BasicsBean1 bean1 = GsonTools.changeGsonToBean(Result, BasicsBean1.class);
            if (bean1.getReturnCode() == 1) {
                ZhimaCustomerCertify(bean1.getResult(), "dlttaxation");
            } else if (bean1.getReturnCode() == 10) {
                ToastUtils.showLong("该身份证已加入黑名单，无法进行支付宝身份认证！");
            }
        }
        else if (Uri.contains("ZhimaCustomerCertify")) {
            BasicsBean1 bean1 = GsonTools.changeGsonToBean(Result, BasicsBean1.class);
            if (bean1.getReturnCode() == 1) {
                // Set before starting verification so that the resume on return triggers the
                // status query.
                JumpVc = true;
                Util.getInstance().doVerify(this, bean1.getResult());
            }
        }else if (Uri.contains("ZhimaCustomerStatusQuery")) {
            BasicsBean1 bean1 = GsonTools.changeGsonToBean(Result, BasicsBean1.class);
            if (bean1.getReturnCode() == 1){
                receiptadd();
            }else {
                ToastUtils.showShort(bean1.getMessage());
            }
        }
        else if (Uri.contains("GetAlipayRegisterSchemaNew")) {
            NewAlipayMode newAlipayMode = GsonTools.changeGsonToBean(Result, NewAlipayMode.class);
            if (newAlipayMode.getTag() == 1) {
                // Set before handing off, so returning from the external app runs the status query
                // in onResume.
                JumpVc = true;
                startAliPay(newAlipayMode.getData());
            }else {
                ToastUtils.showShort(newAlipayMode.getMessage());
            }
        }
        else if (Uri.contains("GetAlipayRegisterStatusNew")) {
            NewAlipayMode newAlipayMode = GsonTools.changeGsonToBean(Result, NewAlipayMode.class);
            if (newAlipayMode.getTag() == 1) {
                // A Tag of 1 from the status query is the only path that submits the tax record.
                receiptadd();
            }else {
                ToastUtils.showShort(newAlipayMode.getMessage());
            }
        }
    }

    /**
     * Opens the server-supplied URI with a VIEW intent so the installed app that handles it takes
     * over. A thirdPartSchema parameter holding an app scheme URI is added. Because the suffix
     * starts with an ampersand, the data must already contain a query string.
     */
    void startAliPay(String data){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        String path = data + "&thirdPartSchema=schemedlt://qualification";
        Uri u = Uri.parse(path);
        intent.setData(u);
        startActivity(intent);
    }

    //获取身份证信息
    private void IdCardInfo(){
        Util.showDialog(TaxationQualificationAc.this.getSupportFragmentManager());
        Http.IdCardInfo1(new Callback.CommonCallback<String>() {
            boolean hasError = false;
            String result = null;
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
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                Util.dismissLoading();
                if (!hasError && null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.isNull("ReturnCode")) {
                            int state = jsonObject.getInt("ReturnCode");
                            if (state == 1) {
                                JSONArray jsonArray = jsonObject.getJSONArray("Result");
                                // Takes the last entry of the Result array; with three entries it
                                // reads index 2. An empty array makes the index -1, and the
                                // resulting JSONException is caught, leaving the names unchanged.
                                IdCardInfo idCardInfo = GsonTools.changeGsonToBean(jsonArray.get(jsonArray.length() - 1).toString(), IdCardInfo.class);
                                RealName = "" + idCardInfo.getRealName();
                                IdCard = "" + idCardInfo.getIDCard();
                            }else {
                                ToastUtils.showShort(jsonObject.getString("Message"));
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

}
