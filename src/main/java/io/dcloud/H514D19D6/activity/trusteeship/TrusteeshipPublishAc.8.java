package io.dcloud.H514D19D6.activity.trusteeship;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.release.presenters.RelsDatasUtils;
import io.dcloud.H514D19D6.activity.trusteeship.entity.TruAccountBean;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WXGroupSettingEntity;
import io.dcloud.H514D19D6.activity.trusteeship.entity.WxGroupBean;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.UserLockModel;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.UAParms;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.UserLockDialog;
import io.dcloud.charroom.interfaces.IimLoginView;
import io.dcloud.charroom.utils.ImRoomUtils;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.actiivty_trusteeshipa_deatils)
public class TrusteeshipPublishAc extends BaseActivity implements TextWatcher, IimLoginView, NewResultListener<ObsResultBean> {
    @ViewInject(R.id.moneyLayout_li_1)
    LinearLayout moneyLayout_li_1;
    @ViewInject(R.id.iv_check1)
    ImageView iv_check1;
    @ViewInject(R.id.moneyLayout_li_2)
    LinearLayout moneyLayout_li_2;
    @ViewInject(R.id.iv_check2)
    ImageView iv_check2;
    @ViewInject(R.id.moneyLayout_li_3)
    LinearLayout moneyLayout_li_3;
    @ViewInject(R.id.iv_check3)
    ImageView iv_check3;
    @ViewInject(R.id.ll_new_add)
    LinearLayout ll_new_add;
    @ViewInject(R.id.tv_appoint)
    TextView tv_appoint;
    @ViewInject(R.id.ll_appoint2)
    LinearLayout ll_appoint2;
    @ViewInject(R.id.tv_appoint2)
    TextView tv_appoint2;
    @ViewInject(R.id.et_hero)
    EditText et_hero;

    private int PremiumX;
    private int PremiumY;
    private int LevelType;
    /**
     * chargePrice starts at "0" so the parse in ChoosePubTicket works when no charge is set.
     * GameID starts empty, so no game-specific branch matches until it is assigned.
     */
    private String GameID = "",OptPrice = "",chargePrice="0";
    /**
     * ReleasePrice must hold a whole-number string before ChoosePubTicket runs. Integer.parseInt
     * throws on the empty default. TicketID "0" is sent when no coupon is chosen.
     */
    private String ReleasePrice = "",TicketID ="0";
    /**
     * Price option, expected to be 1, 2 or 3. selettype, cilckMenu and cilckMenuOrder only react
     * to these values.
     */
    private int OrderPriceType = 1;
    private String heroName2;

    /**
     * 1 is sent as option type "1" to the coupon and login-mode requests. Any other value is sent
     * as "3".
     */
    private int  ordertype = 1;
    WXGroupSettingEntity.ResultBean wxGroupSettingModel;
    private RelsDatasUtils relsDatasUtils;
    private double rechargePrice = 0;
    /**
     * payType holds one of the two channel strings. complete() compares it against them to pick
     * the payment route, and Alipay is the default.
     */
    private String alipay = "alipay", weixin = "wxpay", payType = alipay;
    /**
     * Serial of the payment in progress. While it is non-empty, onResume asks the server whether
     * the payment went through.
     */
    private String nonceStr;

    /**
     * Only game "107" gets the extra rows, with both premiums set to 30 percent. For other games
     * the premiums stay at their current values.
     */
    void initSpecial(){
        if (Objects.equals("107", GameID)){
            ll_new_add.setVisibility(View.VISIBLE);
            ll_appoint2.setVisibility(View.VISIBLE);
            PremiumY = 30;
            tv_appoint.setText("(加价"+PremiumY+"%)");
            tv_appoint2.setText("(加价30%)");
            PremiumX = 30;
        }
    }

    private void GetPantnerAd() {
    }

    /**
     * Delivered through EventBus with tag "checkHero". It is received only while this activity is
     * registered, and onDestroy unregisters it.
     */
    @Subscriber(tag = "checkHero")
    private void heroClick(String heroName) {
        // Only the part before the first "/" is kept, so "A/B" gives "A". Input without a slash is
        // used whole.
        String[] strings = heroName.split("/");
        LogUtil.e("checkHero:" + heroName);
        // The literal text "null" means no hero was picked, so the field and heroName2 are left
        // unchanged.
        if ("null".equals(strings[0])) {
        } else {
            this.heroName2 = strings[0];
            et_hero.setText(heroName2);
            LogUtil.e("checkHeroValue" + heroName2);
        }
    }

    /**
     * Handles the coupon response when the payment dialog is not requested. The match is by
     * substring, so "ChoosePubTicketNew2" also qualifies.
     */
    private void isshowpayprocessResults(int type, String result, String action) {
        try {
            if (action.contains("ChoosePubTicketNew")) {
                JSONObject jsonObject = new JSONObject(result);
                // ReturnCode is compared as the string "1". Any other code does nothing.
                if (jsonObject.getString("ReturnCode").equals("1")) {
                    try {
                        String r = jsonObject.getJSONArray("Result").toString();
                        List<CouponBean> list = GsonTools.fromJsonArray(r, CouponBean.class);
                        Recombination(list);
                        showPayDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.showShort("网络数据异常");
            LogUtil.e("处理数据异常"+e.getMessage());
        }
    }

    /**
     * isshowpay picks which handler gets the coupon response.
     */
    private void ChoosePubTicket(final boolean isshowpay) {
        // Worked example: ReleasePrice "100" and chargePrice "20" send "80" as the amount.
        int price = Integer.parseInt(ReleasePrice);
        int dayin = Integer.parseInt(chargePrice);
        String FreeOption;
        String OptionType;
        // Free option "1" is sent only for price option 1.
        FreeOption = (OrderPriceType == 1) ? "1" : "0";
        OptionType = (ordertype == 1) ? "1" : "3";
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().ChoosePubTicketNew5(
                "0", GameID, FreeOption, (price - dayin )+ "", TicketID + "",
                OptionType, "1", "0", OptPrice+"")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        Util.dismissLoading();
                        if (isshowpay) {
                            processResults(-1, data, "ChoosePubTicketNew2");
                        } else {
                            isshowpayprocessResults(-1, data, "ChoosePubTicketNew2");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the coupon request fails, the payment dialog is still opened, just
                        // without coupon data.
                        showPayForDialogNew();
                    }

                    @Override
                    public void onComplete() {
                        // Loading was already dismissed in onNext. Dismissing again here covers a
                        // stream that completes without emitting.
                        Util.dismissLoading();
                    }
                });
    }

    private void SelectUserLock() {
        int userId = Util.getUserId();
        // A user id of 0 means no one is logged in, so the lock check is skipped and no loading is
        // shown.
        if (userId == 0) {
            return;
        }
        Util.showDialog(getAppFragmentManager());
            String[] Keys = new String[]{"UserID", "ActionType", "TimeStamp"};
            List<String> values = new ArrayList<String>();
            values.add(Util.getUserId() + "");
            values.add("PubOrder");
            // Timestamp in seconds, taken from the current date string.
            values.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            GetHttp1(0, "order/SelectUserLock", Keys, values);

    }

    public void GetHttp1(final int type, final String Action, String Keys[], List<String> Values) {
        Observable.getInstance().GetHttp(Action, Keys, Values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        Util.dismissLoading();
                        try {
                            JSONObject jsStr = new JSONObject(o);
                            if (jsStr.getInt("ReturnCode") == 1) {
                                // Only the first element of Result is read. An empty array throws,
                                // and the catch below swallows it.
                                String models = jsStr.getJSONArray("Result").getString(0);
                                UserLockModel model = GsonTools.changeGsonToBean(models, UserLockModel.class);
                                String userLockComment = model.getLockComment();
                                int isLock = model.getIsLock();
                                String orderSerialNo = model.getOrderSerialNo();
                                String repPrice = model.getRepPrice();
                                String butTxt = model.getButTxt();
                                // The lock dialog is shown only when IsLock is 1. Any other value
                                // lets publishing continue silently.
                                if (isLock == 1) {
                                    UserLockDialog.create(userLockComment, butTxt, orderSerialNo, repPrice).show(getSupportFragmentManager(), "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Util.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public Handler mHandler;

    private void GetIDCardStatus() {
        Util.showDialog(getSupportFragmentManager());
        Observable.getInstance().GetIDCardStatus1()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String res) {
                        // Loading is not dismissed here on success. processResults is handed type
                        // 1 for the ID-card response.
                        processResults(1, res, "GetIDCardStatus1");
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

    public void PostHttp(final String Action, String Keys[], List<String> Values) {
        Observable.getInstance().PostJsonHttp(Action, Keys, Values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String res) {
                        // Empty or null bodies are dropped before processResults.
                        if (res == null || TextUtils.isEmpty(res))
                            return;
                        processResults(-1, res, Action);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void GetHttp(final int TYPE, final String Action, String Keys[], List<String> Values) {
        Observable.getInstance().GetHttp(Action, Keys, Values)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        Util.dismissLoading();
                        processResults(TYPE, o, Action);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtil.e("异常:" + throwable.toString());
                        Util.dismissLoading();
                        ToastUtils.showShort("网络异常，请稍后再试");

                        // On failure, each action gets its own fallback. A TGCalFee request of
                        // type 1 re-checks the price option with 0, and the life-insurance price
                        // request turns insurance off.
                        if (Action.contains("TGCalFee")) {
                            if (TYPE == 1) PriceCheckType(OrderPriceType, 0);
                        } else if (Action.contains("LifeInsurancePrice1")) {
                            setInsurance(false, null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getUserInfoLists(final int Decision) {
        Http.GetUserInfoList(new org.xutils.common.Callback.CommonCallback<String>() {
            // Success only stores the body. processResults runs in onFinished, and only when no
            // error occurred and a body arrived.
            public boolean hasError = false;
            public String result;
            @Override
            public void onSuccess(String res) {
                if (res != null) {
                    result = res;
                    LogUtil.e(TAG + result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
                Util.dismissLoading();
                if (Decision != 1) {
                }
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (!hasError && result != null) {
                    // Decision is passed through as the result type.
                    processResults(Decision, result, "GetUserInfoList");
                }
            }
        });
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    public void selettype() {
        cilckMenu();
        // Exactly one option is highlighted for values 1 to 3. Any other value leaves all three
        // unchecked.
        iv_check1.setImageResource(OrderPriceType == 1 ? R.mipmap.icon_gou_check_blue : R.mipmap.icon_uncheck_gray);
        iv_check2.setImageResource(OrderPriceType == 2 ? R.mipmap.icon_gou_check_blue : R.mipmap.icon_uncheck_gray);
        iv_check3.setImageResource(OrderPriceType == 3 ? R.mipmap.icon_gou_check_blue : R.mipmap.icon_uncheck_gray);

        moneyLayout_li_1.setBackgroundResource(OrderPriceType == 1 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
        moneyLayout_li_2.setBackgroundResource(OrderPriceType == 2 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
        moneyLayout_li_3.setBackgroundResource(OrderPriceType == 3 ? R.mipmap.bg_trusteeshipa_check : R.color.white);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Sends a tracking event for the chosen price option, with separate event codes for games
     * "107" and "394". Other games send nothing.
     */
    private void cilckMenu() {
        if (Objects.equals("107", GameID)){
            if (OrderPriceType == 1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_5);
            } else if (OrderPriceType == 2) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_6);
            } else if (OrderPriceType == 3) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_7);
            }
        }else if (Objects.equals("394", GameID)) {
            if (OrderPriceType == 1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_8);
            } else if (OrderPriceType == 2) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_9);
            } else if (OrderPriceType == 3) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_10);
            }
        }
    }

    /**
     * Same as cilckMenu, but with the event codes used when an order is placed.
     */
    private void cilckMenuOrder() {
        if (Objects.equals("107", GameID)){
            if (OrderPriceType == 1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_11);
            } else if (OrderPriceType == 2) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_12);
            } else if (OrderPriceType == 3) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_13);
            }
        }else if (Objects.equals("394", GameID)) {
            if (OrderPriceType == 1) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_14);
            } else if (OrderPriceType == 2) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_15);
            } else if (OrderPriceType == 3) {
                UserAction(UAParms.Menu_Order_Enter, UAParms.Action_TG_16);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops "checkHero" events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Drops pending messages, including an Alipay result posted after the activity is
            // gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void error(String info, int code) {
        Util.dismissLoading();
        ToastUtils.showLong(info);
    }

    @Override
    public void success(String roomId, int type) {
        Util.dismissLoading();
        // A room id of "login2" means login only, so no room is opened.
        if (!roomId.equals("login2")) {
            ImRoomUtils.openRoomActivity(TrusteeshipPublishAc.this, roomId, 4);
        }
    }


    @Override
    public ObservableTransformer getObservableTransformer() {
        // Requests made through NewObservable end when the activity is destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from a payment app, the payment is checked. This repeats on every resume while
        // nonceStr is non-empty.
        if (!TextUtils.isEmpty(nonceStr)) {
            http_OneScoreCheckPay(nonceStr);
        }
    }

    private void http_OneScoreCheckPay(String nonceStr) {
        Map<String, Object> mapJoin = HttpMapUtils.getInstance().Action_OneScoreCheckPay(nonceStr);
        ObsResultBean build = ObsResultBean.build().setAction("revision/OneScoreCheckPay");
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, mapJoin, build);
    }

    /**
     * 获取微信接单群配置
     */
    private void GetWXGroupSetting() {
        // Here ordertype 2 maps to 3 and everything else to 1. GetTGOrderLoginMode instead maps 1
        // to "1" and everything else to "3".
        Map<String, Object> mapJoin = HttpMapUtils.getInstance().GetWXGroupSetting(ordertype == 2 ? 3 : 1,GameID);
        ObsResultBean build = ObsResultBean.build().setAction("WeChat/GetWXGroupSetting").setTestingEnvironment(true);
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, mapJoin, build);
    }

    /**
     * 分配接单微信群
     */
    private void AllocateWXGroup(String nonceStr) {
        Map<String, Object> mapJoin = HttpMapUtils.getInstance().currencyUserIDMaps("SerialNo", nonceStr);
        ObsResultBean build = ObsResultBean.build().setAction("WeChat/AllocateWXGroup").setTestingEnvironment(true);
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, mapJoin, build);
    }

    private void GetTGOrderLoginMode() {
        Map<String, Object> mapJoin = HttpMapUtils.getInstance().GetTGOrderLoginMode(ordertype == 1 ? "1" : "3", GameID, LevelType + "");
        ObsResultBean build = ObsResultBean.build().setAction("WeChat/GetTGOrderLoginMode").setTestingEnvironment(true);
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, mapJoin, build);
    }

    @Override
    public void complete(ObsResultBean responseBean) {
        try {
            String result = responseBean.getResult();
            String action = responseBean.getAction();
            // Cases must match the exact action strings given to setAction. Unmatched actions are
            // ignored.
            switch (action) {
                case "WeChat/GetWXGroupSetting":
                    WXGroupSettingEntity arrayFromData = GsonTools.changeGsonToBean(result, WXGroupSettingEntity.class);
                    if (arrayFromData.getReturnCode() == 1) {
                        List<WXGroupSettingEntity.ResultBean> list = arrayFromData.getResult();
                        // Only the first group setting is used, and the group login view is shown
                        // only when one exists.
                        if (!list.isEmpty()) {
                            //微信接单群设置对象
                            wxGroupSettingModel = list.get(0);
                            showGroupLogin();
                        }
                    }
                    break;
                case "WeChat/AllocateWXGroup"://获取查询入群链接接口
                    WxGroupBean wxGroupBean = GsonTools.changeGsonToBean(result, WxGroupBean.class);
                    if (wxGroupBean.getReturnCode() == 1) {
                        List<WxGroupBean.ResultBean> list = wxGroupBean.getResult();
                        // With no QR code or a non-1 ReturnCode, the plain success dialog is shown
                        // instead.
                        if (!list.isEmpty()) {
                            showWxGroupDialog(list.get(0).getQRCode());
                        } else {
                            showSucDialog();
                        }
                    }else {
                        showSucDialog();
                    }
                    break;
                case "WeChat/GetTGOrderLoginMode":
                    TruAccountBean recordData = GsonTools.changeGsonToBean(result, TruAccountBean.class);
                    if (recordData.getReturnCode() == 1) {
                        if (!recordData.getResult().isEmpty()) {
                            initAccounSelect(0, recordData.getResult());
                        }
                    }
                    break;
                case "GetPayInfo": {
                    // The payment route is chosen by substrings in the raw response. A response
                    // matching neither marker is passed to Util.toApp.
                    if (Objects.equals(payType, weixin)) {
                        if (result.contains("MicroAppPay")) {
                            //小程序支付
                            relsDatasUtils.payWXApplet(rechargePrice + "", TrusteeshipPublishAc.this);
                        } else if (result.contains("Sign=WXPay")) {
                            //微信支付
                            JSONObject jsonObject = new JSONObject(result);
                            payWeixin(jsonObject);
                        } else {
                            Util.toApp(TrusteeshipPublishAc.this, result);
                        }
                    } else if (Objects.equals(payType, alipay)) {
                        // A refusal text from the server is shown as is, and Alipay is not
                        // started.
                        if (result.contains("禁止支付")){
                            ToastUtils.showShort(responseBean.getResult());
                            Util.dismissLoading();
                            return;
                        }
                        aliPay(result, mHandler);
                    }
                    break;
                }
                case "revision/OneScoreCheckPay":
                    BasicsBean orderNewBean = GsonTools.changeGsonToBean(result, BasicsBean.class);
                    if (orderNewBean.getReturnCode() == 1) {
                        // Payment confirmed, so the order is added using the payment serial.
                        TGOrderAdd("", nonceStr);//新增代练单
                    }
                    break;
            }
        } catch (Exception e) {

        }
    }


    //微信支付
    public void payWeixin(JSONObject jsonObject) {
        PayReq request = new PayReq();
        try {
            request.appId = jsonObject.getString("appid");
            request.nonceStr = jsonObject.getString("noncestr");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.timeStamp = jsonObject.getString("timestamp");
            request.packageValue = jsonObject.getString("package");
            request.sign = jsonObject.getString("sign");
            // The same app id string is used to create the API and to register the app.
            IWXAPI api = WXAPIFactory.createWXAPI(TrusteeshipPublishAc.this, "YOUR_WX_APP_ID");
            api.registerApp("YOUR_WX_APP_ID");
            api.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing key in the payment JSON stops the request and only shows a toast.
            ToastUtils.showShort("微信支付错误！");
        }
    }

    //支付宝支付
    public void aliPay(final String payInfo, final Handler mHandler) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TrusteeshipPublishAc.this);
                // PayTask.pay blocks until the Alipay flow ends, which is why it runs on its own
                // thread.
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                // what = 1 marks the message as an Alipay result for the handler. The handler
                // receives the result string in obj.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
