/*
 * On resume it fetches the stored address with GetEmail and fills the field. Confirm checks the
 * trimmed text and posts it with SetEmail. Both responses arrive in complete, which routes them by
 * action. A successful save closes the screen; a failed one shows the server's message. Back and
 * cancel simply close the screen.
 */
package io.dcloud.H514D19D6.activity.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.SysUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Edits the email address invoices are sent to. The current address is fetched when the
 * screen resumes, until it has loaded once.
 */
@ContentView(R.layout.activity_set_email)
public class SetInvoiceEmailActivity extends NewBaseActivity implements NewResultListener<ObsResultBean> {
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_reason)
    EditText tv_reason;

    @Override
    protected void onResume() {
        super.onResume();
        // Fetch only until the stored address has loaded, so unsaved text in the field is kept
        // when the user comes back to this screen.
        if (!emailLoaded) {
            http_GetEmail();
        }
    }

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        tv_title.setText("发票开具");

    }

    @Event({R.id.ll_left, R.id.addtext, R.id.cantext})
    private void monclick(View view) {
        if (view.getId() == R.id.ll_left || view.getId() == R.id.cantext) {
          finish();
        } else if (view.getId() == R.id.addtext) {
           http_SetEmail();
        }
    }

    private String Action_SetEmail = "invoice/SetEmail";
    private String Action_GetEmail = "invoice/GetEmail";

    //设置收发票邮箱
    public void http_SetEmail() {
        // Trimming rejects input that is only spaces. The same trimmed text is what gets sent.
        if (TextUtils.isEmpty(tv_reason.getText().toString().trim())) {
            ToastUtils.showShort("收发票邮箱不能为空!");
            return;
        }
        // Only the save shows a loading dialog; the fetch runs without one. complete and error
        // call dismissLoading for both.
        Util.showDialog(getSupportFragmentManager());
        //返回唯一标识
        String android_id = SysUtil.getAndroidId(getApplicationContext());
        Map<String, String> mapTime = new LinkedHashMap<>();
        mapTime.put("UserID", Util.getUserId() + "");
        mapTime.put("Email", tv_reason.getText().toString().trim());
        mapTime.put("APPID", Constants.APPID + "");
        mapTime.put("Version", Util.getVersionName(MyApplication.getContext()));
        mapTime.put("Channel", android_id);
        mapTime.put("Token", Util.getUserToken());
        NewObservable.getInstance().PostHttp_Other(SetInvoiceEmailActivity.this, compositeDisposable, mapTime,
                ObsResultBean.build().setAction(Action_SetEmail));
    }

    //获取收发票邮箱
    public void http_GetEmail() {
        //返回唯一标识
        String android_id = SysUtil.getAndroidId(getApplicationContext());
        Map<String, String> mapTime = new LinkedHashMap<>();
        mapTime.put("UserID", Util.getUserId() + "");
        mapTime.put("APPID", Constants.APPID + "");
        mapTime.put("Version", Util.getVersionName(MyApplication.getContext()));
        mapTime.put("Channel", android_id);
        mapTime.put("Token", Util.getUserToken());
        NewObservable.getInstance().PostHttp_Other(SetInvoiceEmailActivity.this, compositeDisposable, mapTime,
                ObsResultBean.build().setAction(Action_GetEmail));
    }

    /**
     * Holds the last address read from the server, written only when a fetch succeeds.
     */
    String email = "";
    /**
     * Stays false after a failed fetch, a non-1 ReturnCode or an error, so the next onResume tries
     * again.
     */
    private boolean emailLoaded = false;

    @Override
    public void complete(ObsResultBean result) {
        Util.dismissLoading();
        try {
            if (result.getAction().equals(Action_SetEmail)) {
                handleSpecialGames(result);
            } else if (result.getAction().equals(Action_GetEmail)) {
                handleGetEmail(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(ObsResultBean result) {
        Util.dismissLoading();

    }

    private void handleSpecialGames(ObsResultBean Result) throws JSONException {
        JSONObject BuyTryUseOfMyCard = new JSONObject(Result.getResult());
        if ("1".equals(BuyTryUseOfMyCard.getString("ReturnCode"))) {
            ToastUtils.showShort("设置成功");
            // Closing on success means the screen won't resume again, so no further fetch follows
            // the save.
            finish();
        } else {
            ToastUtils.showShort(BuyTryUseOfMyCard.getString("Message"));
        }
    }

    private void handleGetEmail(ObsResultBean Result) throws JSONException {
        JSONObject BuyTryUseOfMyCard = new JSONObject(Result.getResult());
        if ("1".equals(BuyTryUseOfMyCard.getString("ReturnCode"))) {
            // "Result" carries the address as text. A non-1 ReturnCode leaves the field untouched
            // and shows no toast.
            email = BuyTryUseOfMyCard.getString("Result");
            tv_reason.setText(email + "");
            emailLoaded = true;
        }
    }


}
