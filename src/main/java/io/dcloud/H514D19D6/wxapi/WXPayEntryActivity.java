/*
 * Receives WeChat's payment answer for the app and forwards it, as a code and message, to the one
 * WxPay callback held in a static field. Both onCreate and onNewIntent hand the intent to the
 * SDK's handleIntent, which calls back onResp. An intent it cannot handle is reported as a failure
 * at once. Every path finishes the activity, so it never stays on screen.
 */
package io.dcloud.H514D19D6.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H514D19D6.utils.CommonCode;

import org.xutils.common.util.LogUtil;

/**
 * WeChat returns an app payment here. The result goes to the WxPay callback that the paying screen
 * registered with setWxPay: code 0 paid, -2 cancelled, anything else failed. An intent that does not
 * carry a WeChat answer (no WeChat app) counts as not paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 微信支付结果回调
     */
    public interface WxPay {
        void onWxPay(int code, String msg);
    }

    /**
     * Static, so it outlives the paying screen and holds one callback for the whole process. Each
     * setWxPay call replaces the previous one, and null stops notifications.
     */
    private static WxPay wxPay;

    public static void setWxPay(WxPay pay) {
        wxPay = pay;
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, CommonCode.WX_APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent matches the one being handled.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        boolean handled = false;
        try {
            // False means the SDK did not take the intent. A thrown exception is logged and
            // treated the same way.
            handled = api.handleIntent(intent, this);
        } catch (Exception e) {
            LogUtil.e("WXPayEntryActivity: " + e.getMessage());
        }
        if (!handled) {
            // The failure is reported here, with no onResp, and the activity closes.
            notifyPay(-1, "支付失败");
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("微信支付 onResp: errCode=" + resp.errCode);
        // Responses of other kinds reach no callback but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                notifyPay(0, "支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                notifyPay(-2, "取消支付");
            } else {
                // Other errors pass WeChat's own errCode through, so callers can see codes besides
                // 0 and -2.
                notifyPay(resp.errCode, "支付失败");
            }
        }
        finish();
    }

    private static void notifyPay(int code, String msg) {
        if (wxPay != null) {
            wxPay.onWxPay(code, msg);
        }
    }
}
