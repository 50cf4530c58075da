/*
 * Receives WeChat callbacks for the app: onCreate registers the app id with the WeChat API and
 * hands it the launching intent, which leads to onReq or onResp. Both callbacks pass the event to
 * the parent class first and then log it.
 */
package io.dcloud.H514D19D6.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.xutils.common.util.LogUtil;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id string is used for the API object and for registerApp, so the two must
        // be changed together.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        LogUtil.e("onReq:" + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        LogUtil.e("resp:" + baseResp.toString());
    }
}
