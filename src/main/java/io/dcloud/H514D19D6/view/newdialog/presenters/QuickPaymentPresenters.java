/*
 * Starts in-app payments: it sends payment-info requests through NewObservable, opens a WeChat
 * mini program pay page or a WeChat pay request, and runs an Alipay PayTask. Every HTTP method
 * passes the compositeDisposable field, so setCompositeDisposable has to be called before any of
 * them. The Alipay result comes back through mHandler as a message with what == 1. The handler
 * dismisses the loading view and shows a toast with the hint from getPayResultHint.
 */
package io.dcloud.H514D19D6.view.newdialog.presenters;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H514D19D6.alipay.PayResult;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickPaymentPresenters {

    CompositeDisposable compositeDisposable;
    /**
     * Returns this so the setter can be chained right after construction; the stored disposable
     * container is handed to every request below.
     */
    public QuickPaymentPresenters setCompositeDisposable(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        return this;
    }



    /**
     * Set as the action on the ObsResultBean that goes along with the POST request built from p.
     */
    public static final String Action_OneScoreCheckPay = "revision/OneScoreCheckPay";
    public void http_OneScoreCheckPay(final NewResultListener newResultListener, String p) {
        NewObservable.getInstance().PostHttp_Other(newResultListener,compositeDisposable,
                HttpMapUtils.getInstance().Action_OneScoreCheckPay(p),
                ObsResultBean.build().setAction(Action_OneScoreCheckPay));

    }



    public static final String Action_GetPayInfo = "GetPayInfo";

    /**
     * Sends a GET with parameters built by HttpMapUtils from the user id, score, mobile, name and
     * id, tagged with Action_GetPayInfo.
     */
    public void GetPayInfo(NewResultListener newResultListener, String uid,
                           String score, String mobile,String name,String id) {
        NewObservable.getInstance().GetHttp_Dong(newResultListener,compositeDisposable,
                HttpMapUtils.getInstance().Action_GetPayInfo(uid,score,mobile,name,id),
                ObsResultBean.build().setAction(Action_GetPayInfo));
    }
    /**
     * Uses the same Action_GetPayInfo tag as GetPayInfo, so a listener cannot tell the two replies
     * apart by action; only the domain changes, to Constants.GetH5Pay_URL.
     */
    public void H5PayInfo(NewResultListener newResultListener, String uid, String score,
                          String mobile,String name,String id) {
        NewObservable.getInstance().GetHttp_Dong(newResultListener,compositeDisposable,
                HttpMapUtils.getInstance().Action_GetH5PayInfo(uid,score,mobile,name,id),
                ObsResultBean.build().setAction(Action_GetPayInfo).setDomainUrl_Dong(Constants.GetH5Pay_URL) );
    }


    public void payWXApplet(Activity activity, String s) {
        // Integer.parseInt throws NumberFormatException for a non-integer s, and it normalises
        // values, so "050" becomes 50; with uid 7 and s "100" the path is
        // "pages/index/pay?uid=7&amount=100".
        int data = Integer.parseInt(s);
        String path = "pages/index/pay?uid=" + Util.getUid() + "&amount=" + data;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APPLET_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始ID
        req.path = path;                  //拉起小程序页面的可带参路径
        // Opens the release build of the mini program, not a trial or development build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
        api.sendReq(req);
    }

    public void payWeixin(Activity activity,JSONObject jsonObject) {
        PayReq request = new PayReq();
        try {
            // Each getString throws JSONException if its key is missing, so one absent field skips
            // sendReq and shows the error toast instead.
            request.appId = jsonObject.getString("appid");
            request.nonceStr = jsonObject.getString("noncestr");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.timeStamp = jsonObject.getString("timestamp");
            request.packageValue = jsonObject.getString("package");
            request.sign= jsonObject.getString("sign");
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_PAY_APP_ID");
            String appid="YOUR_WX_PAY_APP_ID";
// 将该app注册到微信
            msgApi.registerApp(appid);
            msgApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("微信支付错误！");
        }
    }


    /**
     * Created with the no-argument Handler constructor, so messages are handled on the looper of
     * the thread that builds this presenter, normally the UI thread.
     */
    public Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                Util.dismissLoading();
                // msg.obj is the raw result string that PayTask.pay returned in aliPay.
                PayResult payResult=new PayResult((String) msg.obj);
                ToastUtils.showShort(getPayResultHint(payResult));
            }
        }
    };
    /**
     * Maps the result status to a hint: 9000 means success, 8000 means confirmation is pending,
     * 6001 means the user cancelled, 6002 means a network error and 5000 means a repeated request.
     * Any other value, including null, means failure, because TextUtils.equals tolerates null.
     */
    public String getPayResultHint(PayResult payResult) {
        // 判断resultStatus 为9000则代表支付成功
        String resultStatus = payResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            return "成功";
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            if (TextUtils.equals(resultStatus, "8000")) {
                return "支付结果确认中";

            } else if (TextUtils.equals(resultStatus, "6001")) {
                return "用户中途取消";

            } else if (TextUtils.equals(resultStatus, "6002")) {
               return "网络连接出错";
            }else if (TextUtils.equals(resultStatus, "5000")) {
                return "重复请求";
            }
            else {
                return "支付失败";
            }
        }
    }

    /**
     * PayTask.pay blocks until the payment finishes, so it runs on a new thread, and its result is
     * posted back through mHandler.
     */
    public void aliPay(final String orderInfo, final Activity activity) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                // what = 1 is the only value handleMessage acts on.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
