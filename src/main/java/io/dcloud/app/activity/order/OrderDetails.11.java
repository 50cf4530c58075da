package io.dcloud.app.activity.order;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.entity.SelectGbOrderTxtEt;
import io.dcloud.H514D19D6.activity.order.neworderdetail.adapter.BountyForeignDetailsAdapter;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.presenters.HTTPPresenters;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.activity.vip.entity.MyCardListEntity;
import io.dcloud.H514D19D6.bean.BountyDetail2;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.GetUserZeroAcceptRightBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.entity.VipCheckEntity;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.Observable;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.dialog.RechargeEntranceDialog;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import io.dcloud.H514D19D6.wight.GridDividerItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalItemDecoration;
import io.dcloud.H514D19D6.wight.HorizontalScrollBarColorDecoration;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 订单详情
 */
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>
        , PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {

    @ViewInject(R.id.txt_hint)
    TextView txt_hint;

    @ViewInject(R.id.rl_bounty)
    RelativeLayout rl_bounty;

    @ViewInject(R.id.recy_bounty)
    RecyclerView recy_bounty;

    @ViewInject(R.id.rl_opinion_text)
    TextView rl_opinion_text;

    @ViewInject(R.id.rl_opinion_image1)
    ImageView rl_opinion_image1;

    @ViewInject(R.id.rl_opinion_image2)
    ImageView rl_opinion_image2;

    @ViewInject(R.id.rl_opinion)
    RelativeLayout rl_opinion;
    @ViewInject(R.id.rl_vip_close)
    RelativeLayout rl_vip_close;

    @ViewInject(R.id.mask)
    View mask;
    private UserInfoListBean bean;
    private UserInfoListBean userInfoListBean;
    private OrderDeatilsBean orderDeatilsBean;
    /**
     * nonceStr stays empty until a payment request is made. oneScoreCheckPay relies on this to
     * skip.
     */
    private String nonceStr = "";
    private String alipay = "alipay";
    private String value = "1";
    private boolean ZeroOrder = false;
    private String TicketID;
    private HTTPPresenters httpPresemters;
    /**
     * A non-zero value means a VIP coupon still has to be picked before the order is accepted.
     */
    private int checkCouponType;

    protected String vipPs;
    protected String vipStamp;
    protected String vipSerialNo;
    private boolean vipOpen;
    private boolean checkVip;

    int nextType;//受单类型

    double rechargePrice;
    String preConsultId;
    String payOperationInfo;
    Handler mHandler2;
    boolean haveCard;
    String messagetext;

    /**
     * The loading dialog is dismissed in onError and onComplete. bindUntilEvent drops the response
     * if the activity is destroyed first.
     */
    public void ReChargeQuota(int price, ArrayList<RechareTypeModel> datalist) {
        Util.showDialog(getSupportFragmentManager());
        // Names and values are paired by position, so the order of param.add calls must match this
        // array.
        String[] params = {"UserID", "Bal", "Version", "OS", "TimeStamp"};
        List<String> param = new ArrayList<>();
        param.add(Util.getUserId() + "");
        param.add(price + "");
        param.add(Util.getVersionName(this));
        param.add("Android");
        // The timestamp is in seconds, not milliseconds.
        param.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        Observable.getInstance().GetHttp("revision/ReChargeQuota", params, param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            if ("1".equals(object.getString("ReturnCode"))) {
                                String string = object.getString("Message");
                                String string1 = object.getString("Result");
                                // The dialog amount is price plus the server's Result. For
                                // example, price 10 and Result "2.5" give 12.5. A non-numeric
                                // Result falls into the catch and shows "支付异常".
                                RechargeEntranceDialog.create(price + Double.parseDouble(string1), datalist, string).setmChooseListener(mChooseListener).show(getSupportFragmentManager(), "");
                            } else {
                                ToastUtils.showShort(object.getString("Message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong("支付异常");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Util.dismissLoading();
                        ToastUtils.showLong("支付异常");
                    }

                    @Override
                    public void onComplete() {
                        Util.dismissLoading();
                    }
                });
    }

    private RechargeEntranceDialog.ChooseClickListener mChooseListener;

    /**
     * rechargePrice is stored because payWXApplet builds its path from it. nonceStr is stored so
     * oneScoreCheckPay can query this same payment later.
     */
    private void GetPayInfo(String PayID, double rechargePrice) {
        this.rechargePrice = rechargePrice;
        Util.showDialog(getSupportFragmentManager());
        nonceStr = Util.getInstance().getNonceStr();
        Http.GetPayInfo2(PayID, rechargePrice + "", nonceStr, preConsultId, payOperationInfo, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    this.result = result;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                hasError = true;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // The response is kept in onSuccess and only acted on here, once onError has had
                // its chance to set hasError.
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);
                        if (PayID.equals(alipay)) {
                            String substring = result.substring(0, result.lastIndexOf("&"));
                            // A response containing "禁止支付" is shown to the user instead of being
                            // passed to Alipay.
                            if (result.contains("禁止支付")) {
                                ToastUtils.showShort(result);
                                Util.dismissLoading();
                            } else {
                                aliPay(result);
                            }
                        } else {
                            JSONObject wechat = new JSONObject(result);
                            Util.dismissLoading();
                            // This matches "MicroAppPay" anywhere in the serialized JSON, not in
                            // one specific field.
                            if (wechat.toString().contains("MicroAppPay")) {//微信小程序支付
                                payWXApplet();
                            } else {
                                payWeixin(wechat);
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
     * This always requests "wxpay". The response has three outcomes: a mini-program payment,
     * in-app WeChat pay when the text contains "Sign=WXPay", or anything else handed to
     * Util.toApp.
     */
    private void GetH5Payparams(double rechargePrice) {
        this.rechargePrice = rechargePrice;
        Util.showDialog(getSupportFragmentManager());
        nonceStr = Util.getInstance().getNonceStr();
        Http.GetPayInfo2("wxpay", rechargePrice + "", nonceStr, preConsultId, payOperationInfo, new Callback.CommonCallback<String>() {
            String result;
            boolean hasError = false;

            @Override
            public void onSuccess(String res) {
                if (res != null) {
                    result = res;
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
                if (!hasError && result != null) {
                    try {
                        LogUtil.d(TAG + result);
                        Util.dismissLoading();
                        if (result.contains("MicroAppPay")) {//微信小程序支付
                            payWXApplet();
                        } else if (result.contains("Sign=WXPay")) {
                            JSONObject wechat = new JSONObject(result);
                            payWeixin(wechat);
                        } else {
                            Util.toApp(OrderDetails.this, result);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Each field is read from its lowercase key. If any key is missing, a JSONException is thrown
     * before sendReq, so no request is sent and a toast is shown instead.
     */
    private void payWeixin(JSONObject wechat) {
        PayReq payReq = new PayReq();
        try {
            payReq.appId = wechat.getString("appid");
            payReq.nonceStr = wechat.getString("noncestr");
            payReq.partnerId = wechat.getString("partnerid");
            payReq.prepayId = wechat.getString("prepayid");
            payReq.timeStamp = wechat.getString("timestamp");
            payReq.packageValue = wechat.getString("package");
            payReq.sign = wechat.getString("sign");
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
            iwxapi.registerApp("WECHAT_APP_ID");
            iwxapi.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    public void payWXApplet() {
        // The amount is the double's string form. For example, rechargePrice 12.5 gives
        // "amount=12.5", and 10 gives "amount=10.0".
        String path = "pages/index/pay?uid=" + Util.getUid() + "&amount=" + rechargePrice;
        String appid = "WECHAT_MINI_PROGRAM_APP_ID";//微信小程序appid
        String original_id = "WECHAT_MINI_PROGRAM_ORIGINAL_ID";//微信小程序的原始id
        IWXAPI api = WXAPIFactory.createWXAPI(this, appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = original_id;//小程序的原始id
        req.path = path;//拉起小程序页面的可带参路径
        // In the WeChat SDK, 0 selects the release build of the mini program.
        req.miniprogramType = 0; // 可选打开，开发版，体验版和正式版
        api.sendReq(req);

    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread. The result
     * comes back to the UI through mHandler2 with what = 1, so mHandler2 must be assigned before
     * this is called.
     */
    private void aliPay(String orderInfo) {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetails.this);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // This is posted from the worker thread. Any UI work on the pay result belongs in
                // mHandler2's handler, not here.
                mHandler2.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * An empty nonceStr means no payment request has been made yet, so there is nothing to check.
     */
    private void oneScoreCheckPay() {
        if (TextUtils.isEmpty(nonceStr)) {
            return;
        }
        Http.oneScoreCheckPay(nonceStr, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("快捷支付:" + result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    // After the server confirms payment, the order is accepted with the current
                    // order's serial number and stamp and an empty ps. orderDeatilsBean must be
                    // set by this point.
                    if (object.getInt("ReturnCode") == 1) {//如果为1需要自动支付完成后进行受单
                        LevelOrderAccept(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStamp() + "", "");//受单
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void goQuickPay() {
        // Quick pay runs only while value is "1", which is its initial value.
        if (value.equals("1")) {
            getUserInfoList(2);
        }
    }

    /**
     * Responses are dispatched by URL. Every branch uses contains except "vip/MyCardList", which
     * must match exactly. Any exception is logged and the loading dialog is dismissed.
     */
    @Override
    public void complete(String url_, String resultStr) {
        try {
            if (url_.contains("SetChannelVersion")) {
                BasicsBean1 basicsBean1 = GsonTools.changeGsonToBean(resultStr, BasicsBean1.class);
                txt_hint.setVisibility(basicsBean1.getResult().equals("1") ? View.VISIBLE : View.GONE);
            } else if (url_.equals("vip/MyCardList")) {
                MyCardListEntity myCardListEntity = GsonTools.changeGsonToBean(resultStr, MyCardListEntity.class);
                if (myCardListEntity.getReturnCode() == 1) {
                    if (myCardListEntity.getResult() == null || myCardListEntity.getResult().isEmpty()) {
                        // An empty or missing card list leaves haveCard unchanged.
                        return;
                    }
                    for (MyCardListEntity.ResultDTO resultDTO : myCardListEntity.getResult()) {
                        // Card type 7 sets haveCard. It is never reset to false here, so once true
                        // it stays true.
                        if (resultDTO.getCardType() == 7) {
                            haveCard = true;
                            break;
                        }
                    }
                }
            } else if (url_.contains("UserVipCheck")) {
                VipCheckEntity vipCheckEntity = GsonTools.changeGsonToBean(resultStr, VipCheckEntity.class);
                // An open VIP requires a verification step only for non-zero orders. When checkVip
                // is set, the mask covers the page.
                if (vipCheckEntity.getReturnCode() == 1 && vipCheckEntity.getResult().getResult() == 1) {
                    vipOpen = true;
                    if (ZeroOrder) {
                        checkVip = false;
                    } else {
                        checkVip = true;
                    }
                } else {
                    checkVip = false;
                    vipOpen = false;
                }
                checkview();
                mask.setVisibility(checkVip ? View.VISIBLE : View.GONE);
                rl_vip_close.setVisibility(vipOpen ? View.VISIBLE : View.GONE);
                getUserInfoList(3);
            } else if (url_.contains("SelectGbOrderTxt")) {
                // Loading is dismissed before the optional hint dialog. The next step decides
                // whether to show it again.
                Util.dismissLoading();
                SelectGbOrderTxtEt selectGbOrderTxtEt = GsonTools.changeGsonToBean(resultStr, SelectGbOrderTxtEt.class);
                // When IsTips is 1, the user must confirm with "继续接手" before step 1 continues.
                // Otherwise the flow goes straight to the last step for nextType.
                if (selectGbOrderTxtEt.getReturnCode() == 1 && selectGbOrderTxtEt.getResult().getIsTips() == 1) {//提示弹框
                    new MyDialogHint<>().create(1, 2000, selectGbOrderTxtEt.getResult().getMessage(), "继续接手")
                            .setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                                @Override
                                public void dialogconfirm(int id, Object object) {
                                    SequentiaRequirementStep1();
                                }

                                @Override
                                public void dialogCancel(int id, Object object) {
                                    Util.dismissLoading();
                                }
                            }).show(getSupportFragmentManager(), MyDialogHint.class.getSimpleName());
                } else {
                    lastStep(nextType);
                }
            } else if (url_.contains("GetUserZeroAcceptRight")) {
                GetUserZeroAcceptRightBean getUserZeroAcceptRightBean = GsonTools.changeGsonToBean(resultStr, GetUserZeroAcceptRightBean.class);
                // This endpoint's ReturnCode is compared as the string "1", unlike the integer
                // checks in the other branches.
                if ("1".equals(getUserZeroAcceptRightBean.getReturnCode())) {
                    getUserInfoList(4);
                } else {
                    ToastUtils.showShort(getUserZeroAcceptRightBean.getMessage());
                }
            } else if (url_.contains("GetVipSetting")) {
                VipSetingEntity vipSetingEntity = GsonTools.changeGsonToBean(resultStr, VipSetingEntity.class);
                // The VIP settings are replaced only when the list is present and non-empty.
                if (vipSetingEntity.getReturnCode() == 1 && vipSetingEntity.getResult() != null && vipSetingEntity.getResult().size() > 0) {
                    resetData(vipSetingEntity.getResult());
                }
            } else if (url_.contains("vip/BuyNew")) {//支付接口
                BasicsBean basicsBean = GsonTools.changeGsonToBean(resultStr, BasicsBean.class);
                // After a successful VIP purchase, checkVip is cleared, user info is refreshed,
                // and the coupon list is queried. The coupon response then continues the accept
                // flow.
                if (basicsBean.getReturnCode() == 1) {
                    checkVip = false;
                    getUserInfoList(3);
                    httpPresemters.ChooseAcceptTicket(orderDeatilsBean.getSerialNo());//查询我的优惠券列表
                } else {
                    Util.dismissLoading();
                    ToastUtils.showShort(basicsBean.getMessage());
                }
            } else if (url_.contains("share/ChooseAcceptTicket")) {//查询我的优惠券列表
                JSONObject jsonObject = new JSONObject(resultStr);
                if (jsonObject.getString("ReturnCode").equals("1")) {
                    // A VIP coupon is chosen only while a coupon pick is pending (checkCouponType
                    // != 0) and the user is a VIP. Otherwise the order is accepted with checkVip
                    // cleared.
                    if (checkCouponType != 0 && userInfoListBean.getIsVip() == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Result");
                        List<CouponBean> couponBeans = GsonTools.fromJsonArray(jsonArray.toString(), CouponBean.class);
                        for (CouponBean couponBean : couponBeans) {
                            // The first coupon with no unusable reason and VipType 1 wins.
                            // checkCouponType is reset so a later coupon response does not pick
                            // again.
                            if (TextUtils.isEmpty(couponBean.getUnUseReason()) && couponBean.getVipType() == 1) {
                                TicketID = couponBean.getID();//优惠券ID
                                checkCouponType = 0;
                                LevelOrderAccept(vipSerialNo, vipStamp, vipPs);
                                // This return stops the fallback accept below, so LevelOrderAccept
                                // runs only once per response.
                                return;
                            }
                        }
                        // No usable coupon was found, so the order is accepted without touching
                        // TicketID.
                        LevelOrderAccept(vipSerialNo, vipStamp, vipPs);
                    } else {
                        checkVip = false;
                        LevelOrderAccept(vipSerialNo, vipStamp, vipPs);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            Util.dismissLoading();
        }
    }

    /** 设置悬赏 */
    private void setBountyView(List<BountyDetail2.Result> result) {
        if (result != null && result.size() > 0) {
            rl_bounty.setVisibility(View.VISIBLE);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(MyApplication.getContext(), 2);

            LinearLayoutManager linearLayoutManager_h = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            boolean isHorizontal = result.size() > 2;

            recy_bounty.setLayoutManager(isHorizontal ? linearLayoutManager_h : linearLayoutManager);
            if (isHorizontal) {
                recy_bounty.addItemDecoration(new HorizontalItemDecoration(15));
                recy_bounty.addItemDecoration(new HorizontalScrollBarColorDecoration(
                        this, 6f, 66f, 28f, 0xffdededf, 0xffbbbbbd));
            } else {
                // The 15 is in AutoSize mm units and is converted to pixels for the column gap.
                recy_bounty.addItemDecoration(new GridDividerItemDecoration(2, AutoSizeUtils.mm2px(this, 15), 0, 0));
            }

            BountyForeignDetailsAdapter adapter = new BountyForeignDetailsAdapter(this);
            recy_bounty.setAdapter(adapter);

            adapter.setLists(result, null);
        } else {
            // A null or empty list hides the whole bounty section.
            rl_bounty.setVisibility(View.GONE);
        }
    }

    /** 处理悬赏请求 */
    private void handlerRewardDetailResult(ObsResultBean obsResultBean) {
        // An empty result or a ReturnCode other than 1 leaves the bounty section as it was.
        if (!TextUtils.isEmpty(obsResultBean.getResult())) {
            BountyDetail2 result = GsonTools.changeGsonToBean(obsResultBean.getResult(), BountyDetail2.class);
            if (result.getReturnCode() == 1) {
                setBountyView(result.getResult());
            }
        }
    }

    /**
     * 处理议价开关请求，控制议价意见入口的显示
     */
    private void handlerCheckOrderBargainingSwitchControlResult(ObsResultBean obsResultBean) {
        try {
            JSONObject jsonObject = new JSONObject(obsResultBean.getResult());
            // getString returns the string form of numbers as well, so a numeric 1 in either field
            // also passes.
            if (Objects.equals(jsonObject.getString("ReturnCode"), "1") && Objects.equals(jsonObject.getString("Result"), "1")) {
                rl_opinion.setVisibility(View.VISIBLE);
                // Only this exact message shows the text and first image. Any other message shows
                // the second image alone.
                if ("与发单者商量议价议时".equals(jsonObject.getString("Message"))) {
                    rl_opinion_text.setVisibility(View.VISIBLE);
                    rl_opinion_image1.setVisibility(View.VISIBLE);
                    rl_opinion_image2.setVisibility(View.GONE);
                } else {
                    rl_opinion_text.setVisibility(View.GONE);
                    rl_opinion_image1.setVisibility(View.GONE);
                    rl_opinion_image2.setVisibility(View.VISIBLE);
                }

                // Result1.MessageTxt is optional. If it is absent, messagetext keeps its previous
                // value and the entry stays visible.
                try {
                    messagetext = jsonObject.getJSONObject("Result1").getString("MessageTxt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                rl_opinion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A malformed response is swallowed, and the opinion entry keeps its current
            // visibility.
            e.printStackTrace();
        }
    }

}
