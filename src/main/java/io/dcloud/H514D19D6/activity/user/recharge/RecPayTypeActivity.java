/*
 * Lists the recharge payment channels the caller passes in, lets the user pick one, and starts the
 * matching payment flow. initView reads the amounts and channel list from the intent, builds the
 * list, and sends a marketing consult request whose reply may tag the Alipay row as recommended.
 * Tapping confirm requests pay info for the selected channel, sending along preConsultId and
 * payOperationInfo from that reply. The pay-info reply is routed by action and content to Alipay,
 * native WeChat pay, a WeChat mini program, or Util.toApp. A success on Alipay (via mHandler) or
 * WeChat (via wxPay) posts refresh and close events and leaves the screen.
 */
package io.dcloud.H514D19D6.activity.user.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.user.entity.RechareTypeModel;
import io.dcloud.H514D19D6.adapter.RecPayTypeAdapter;
import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.Http;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.entity.PayMarkEntity;
import io.dcloud.H514D19D6.wxapi.WXPayEntryActivity;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.ac_rec_paytype)
public class RecPayTypeActivity extends BaseActivity implements ResultListener,NewResultListener<ObsResultBean> {

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;
    @ViewInject(R.id.mone_num_text)
     TextView mone_num_text;

    @ViewInject(R.id.tv_hint)
     TextView tv_hint;
    @ViewInject(R.id.tv_price)
    TextView tv_price;
    @ViewInject(R.id.tv_prifix)
    TextView tv_prifix;

    @ViewInject(R.id.monesx_title)
     TextView monesx_head;
    private ArrayList<RechareTypeModel> datalist;
    private HttpPresenters httpPresenters;
    private RecPayTypeAdapter adapter;
    /**
     * Holds the selected row index; it is shared with the adapter through setLists and read by the
     * confirm button to pick the row.
     */
    private State optState;
    private String alipay = "alipay";
    private String weixin = "wxpay";
    private String bank = "bank";
    /**
     * Channel of the latest pay-info request, assigned inside the GetPayInfo calls in monclick and
     * read in handlePayInfoResult to decide whether a reply is an Alipay order string.
     */
    private String payType = alipay;
    private String oldPayType = "0";
    private String hint = "";
    private CompositeDisposable compositeDisposable;
    private int   RecordID = 0;
    /**
     * price is the amount shown after the yen sign; realprice is the whole-number amount shown in
     * tv_price and sent to the server and the mini program.
     */
    private double  price=0;
    private int  realprice=0;
    /**
     * Error 0 is success: it refreshes user info, closes RechargeActivity through the "close"
     * event and leaves this screen. Any other code only shows the message.
     */
    private WXPayEntryActivity.WxPay wxPay = new WXPayEntryActivity.WxPay() {

        @Override
        public void onWxPay(int error, String message) {
            if (error == 0) {   //支付成功
                ToastUtils.showShort(message);
                EventBus.getDefault().post(true, "getUserInfo");
                EventBus.getDefault().post(RechargeActivity.class.getSimpleName(), "close");
                onBackPressed();
            } else { //支付失败
                ToastUtils.showShort(message);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        price = getIntent().getDoubleExtra("mPrice",0);
        realprice = getIntent().getIntExtra("realprice",0);
        datalist = (  ArrayList<RechareTypeModel>) getIntent().getSerializableExtra("datalist");
        oldPayType = getIntent().getStringExtra("paytype");
        hint = getIntent().getStringExtra("hint");
        // Must exist before HttpPresenters and the consult request, which add their subscriptions
        // to it.
        compositeDisposable = new CompositeDisposable();
        httpPresenters = new HttpPresenters(this,compositeDisposable);
        initRcy();
    }

    @Override
    protected void setListener() {
        WXPayEntryActivity.setWxPay(wxPay);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRcy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecPayTypeAdapter();
        optState = new State();
        if(datalist != null && datalist.size() >0) {
            int i = 0;
            // This local label shadows the payType field and only picks the preselected row: "支付宝"
            // (Alipay) when oldPayType is "1", otherwise "微信" (WeChat).
            String payType = oldPayType.equals("1")?"支付宝":"微信" ;
            for (RechareTypeModel rechareTypeModel : datalist) {
                // Each title starting with the label moves the selection, so the last matching row
                // wins.
                if (rechareTypeModel.getTitle().startsWith(payType)) {
                    optState.setPos(datalist.indexOf(rechareTypeModel));
                }

                // The first row always gets showType 1; later rows get 2 when Alipay is
                // preselected and 1 otherwise. For example, three rows with oldPayType "1" give 1,
                // 2, 2.
                if(i == 0){
                    rechareTypeModel.setShowType(1);
                    i++;
                    continue;
                }

                if(payType.equals("支付宝")){
                    rechareTypeModel.setShowType(2);
                }else{
                    rechareTypeModel.setShowType(1);
                }

                i++;

            }
        }

        recyclerView.setAdapter(adapter);
        adapter.setLists(datalist, optState);
        adapter.setItemClick(new MyClickListener<RechareTypeModel>() {
            @Override
            public void onClick(RechareTypeModel rechareTypeModel, int position) {
                // Tapping a showType 2 row only switches it to 1; only a showType 1 row becomes
                // the selection and updates the fee hint. So with oldPayType "1", a later row
                // needs two taps to be chosen.
                if(rechareTypeModel.getShowType() == 2 ) {
                    rechareTypeModel.setShowType(1);
                }else{
                    optState.setPos(position);
                    tv_hint.setText(getHintts(rechareTypeModel));
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Display form of price, also sent to the consult request; 50.0 shows as "50" and 49.9 as
        // "49.90".
        String PriceDouble = getDoubleString(price);
        tv_price.setText(realprice+"");
        // Html.fromHtml turns the "&yen" entity into the yen sign.
        tv_prifix.setText(Html.fromHtml("&yen").toString());
        mone_num_text.setText(Html.fromHtml("&yen").toString()+PriceDouble);
        monesx_head.setText(hint);

        // The reply comes back in complete(ObsResultBean), matched by the action string set here,
        // which must equal the one checked there.
        PayMarketingConsult(PriceDouble);
    }

    private String RetainPrice(int price){

        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(price);
    }

    /**
     * Returns the bare integer when the first three decimals are zero, otherwise two decimals. For
     * example, 12.0 gives "12" (12000 == 12000), 12.5 gives "12.50" (12000 != 12500), and 12.0004
     * gives "12" because (int) 12000.4 is 12000.
     */
    public static String getDoubleString(double d) {
        int integer = (int) d;
        if (integer * 1000 == (int) (d * 1000)) {//超过保留小数位的0
            return String.valueOf(integer);
        } else {
            DecimalFormat format = new DecimalFormat("######0.00");
            return format.format(d);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 微信支付
     */
    private void payWeixin(JSONObject jsonObject) {
        // Every field comes from the server's pay-info JSON; a missing key throws JSONException,
        // which is caught here as a WeChat pay error toast rather than reaching complete.
        PayReq payReq = new PayReq();
        try {
            payReq.appId = jsonObject.getString("appid");
            payReq.nonceStr = jsonObject.getString("noncestr");
            payReq.partnerId = jsonObject.getString("partnerid");
            payReq.prepayId = jsonObject.getString("prepayid");
            payReq.timeStamp = jsonObject.getString("timestamp");
            payReq.packageValue = jsonObject.getString("package");
            payReq.sign = jsonObject.getString("sign");

            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp(payReq.appId);
            wxApi.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }

    /**
     * 拉起微信小程序支付
     */
    public void payWXApplet(){
        // The mini program page receives the user ID and the whole-number amount as query
        // parameters.
        String path = "pages/index/pay?uid="+Util.getUid()+"&amount="+realprice;
        String appId = "YOUR_WECHAT_MINI_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路劲，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 支付宝支付
     */
    private void aliPay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and passes the
        // raw result string to mHandler with what = 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RecPayTypeActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Event({R.id.text_ok, R.id.ll_left})
    private void monclick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.text_ok:
                if(datalist!= null && datalist.size() >0 ) {
                    // Uses the stored selection and chooses the channel by title prefix: WeChat,
                    // Alipay, bank card, or "其它" (other), which opens a web page instead of
                    // requesting pay info.
                    RechareTypeModel rechareTypeModel = datalist.get(optState.getPos());
                    if(rechareTypeModel.getTitle().startsWith("微信") ){
                        // The assignment inside the call records the channel before the request.
                        // preConsultId and payOperationInfo are still "" if the consult reply has
                        // not arrived or failed.
                        httpPresenters.GetPayInfo(payType = weixin, "" + realprice,preConsultId,payOperationInfo);
                    }
                    else if ( rechareTypeModel.getTitle().startsWith("支付宝")) {
                        httpPresenters.GetPayInfo(payType = alipay, "" + realprice,preConsultId,payOperationInfo);
                    } else if ( rechareTypeModel.getTitle().startsWith("银行卡") ) {
                        httpPresenters.GetPayInfo(payType = bank, "" + realprice,preConsultId,payOperationInfo);
                    }else if( rechareTypeModel.getTitle().startsWith("其它")){
                        startActivity(new Intent(this, BaseWebActivity.class).putExtra("bean", new WebBean(getString(R.string.s_transfer_graphic), "https://m.recharge.example/page/RechargeList.html?userid=" + Util.getUid())));
                    }
                    else{
                        ToastUtils.showLong("充值异常!");
                    }
                }else{
                    ToastUtils.showLong("数据异常无法充值!");
                }

                break;
        }
    }

    /**
     * 支付结果
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Util.dismissLoading();
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                // "9000" posts the same refresh and close events as a WeChat success and leaves
                // the screen. "8000", "6001", "6002" and "5000" show pending, cancelled,
                // network-error and duplicate-request toasts, and any other status shows a generic
                // failure.
                String resultStatus = payResult.getResultStatus();

                // resultStatus 为"9000"代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    EventBus.getDefault().post(true,"getUserInfo");
                    EventBus.getDefault().post(RechargeActivity.class.getSimpleName(), "close");
                    onBackPressed();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showShort("支付结果确认中");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showShort("用户中途取消");
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    ToastUtils.showShort("网络连接出错");
                } else if (TextUtils.equals(resultStatus, "5000")) {
                    ToastUtils.showShort("重复请求");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    private void InsertAppInformationLog(){
        Http.InsertAppInformationLog(13);
    }

    /**
     * Every branch needs the action to contain Constants.Action_GetPayInfo. "H5APP" is tested
     * before "PayInfo", so an action containing both takes the H5APP branch, and a reply matching
     * no branch does nothing.
     */
    private void handlePayInfoResult(String action,String json) throws JSONException {
        if (action.contains(Constants.Action_GetPayInfo)) {
            if (action.contains("H5APP")) {
                // "MicroAppPay" anywhere in the reply switches to the mini program, whatever
                // channel was selected.
                if(json.contains("MicroAppPay")){
                    InsertAppInformationLog();
                    payWXApplet();
                }else{
                    Util.toApp(this, json);
                }
            } else if (action.contains("PayInfo")) {
                if(json.contains("MicroAppPay")){
                    InsertAppInformationLog();
                    payWXApplet();
                } else if (json.contains("Sign=WXPay")) {
                    payWeixin(new JSONObject(json));
                } else {

                    // Only the Alipay channel treats the reply as an order string, and a reply
                    // containing "禁止充值" (recharge forbidden) is shown as a toast and stops here.
                    // Other channels hand the reply to Util.toApp.
                    if (payType.equals(alipay)) {
                        if (json.contains("禁止充值")) {
                            ToastUtils.showShort(json);
                            Util.dismissLoading();
                            return;
                        }
                        InsertAppInformationLog();
                        aliPay(json);
                    } else {

                        Util.toApp(this, json);

                    }
                }
            } else if (action.contains("bank")) {
                Util.dismissLoading();
                InsertAppInformationLog();
                Util.toApp(this, json);
            }
        }
    }
    @Override
    public void complete(String action, String json) {
        try {

            // Any exception from routing, including JSON parsing, dismisses loading and shows a
            // generic recharge error toast.
            handlePayInfoResult(action,json);

        } catch (Exception e) {
            e.printStackTrace();
            Util.dismissLoading();
            ToastUtils.showLong("充值异常!");
        }
    }

    @Override
    public void error(String action) {

    }

    @Override
    protected void onDestroy() {
        // Cancels pending pay-info and consult requests so their replies do not reach a destroyed
        // activity.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroy();

    }

    /**
     * Ignores its argument and returns the same fee notice: a 1% service fee, minimum 1 yuan,
     * collected by the recharge platform.
     */
    public String getHintts(RechareTypeModel rechareTypeModel){
        return "收取1%服务费，最低1元，该费用由充值平台收取";
    }

    private void PayMarketingConsult(String Price){
        NewObservable.getInstance().PostHttp_Other(this,compositeDisposable,HttpMapUtils.getInstance().Action_PayMarketingConsult(Price),new ObsResultBean().setAction("applets/PayMarketingConsultV2"));
    }
    /**
     * Filled by the consult reply and passed with every pay-info request; both stay "" until then.
     */
    String preConsultId ="";
    String payOperationInfo = "";
    @Override
    public void complete(ObsResultBean resultBean) {
        try{
            if(resultBean.getAction().equals("applets/PayMarketingConsultV2") ){
                PayMarkEntity entity = GsonTools.changeGsonToBean(resultBean.getResult(),PayMarkEntity.class);
                // A non-empty tip goes only to the first row whose title contains "支付宝" (Alipay),
                // and the list is redrawn.
                if(!entity.getResult().getOperationTip().isEmpty()) {
                    if (datalist != null && !datalist.isEmpty()) {
                        for (RechareTypeModel rechareTypeModel : datalist) {
                            if (rechareTypeModel.getTitle().contains("支付宝")) {
                                rechareTypeModel.setRecommendText(entity.getResult().getOperationTip());
                                rechareTypeModel.setRecommend(true);
                                break;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // Stored even when the tip is empty. An exception anywhere in this block, such as
                // a null field in the reply, stops the update at that point and is swallowed.
                payOperationInfo =  Util.getInstance().getPayOperationInfo(entity.getResult().getPayOperationInfo());
                preConsultId =   entity.getResult().getPreConsultId();
            }
        }catch (Exception e){

        }
    }
    @Override
    public void error(ObsResultBean resultBean) {

    }
}
