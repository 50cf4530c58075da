/*
 * Runs a face-based real-name check and reports the outcome to whichever screen started it. On
 * creation it registers for bus events, reads the caller's request and starts a permission and
 * capture step. A granted result triggers an STS upload, and the upload's URL plus the face SDK's
 * device meta info go to a server init call. The init reply feeds the SDK's verify UI, and a
 * code-1000 result leads to a server verify call with name, ID card and serial number. Every
 * ending posts an AliAuthResult on "ali_auth_result_tag", carrying the caller's tag and a code of
 * 1, 2 or 3, and then closes the activity.
 */
package io.dcloud.H514D19D6.activity.aliauth;

import android.os.Bundle;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.NewBaseActivity;
import io.dcloud.H514D19D6.activity.aliauth.entity.AliAuthIntent;
import io.dcloud.H514D19D6.activity.aliauth.entity.AliAuthResult;
import io.dcloud.H514D19D6.activity.aliauth.entity.HumanFaceEntity;
import io.dcloud.H514D19D6.activity.permissions.entity.GetSTSParams;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionMultiResult;
import io.dcloud.H514D19D6.activity.permissions.entity.PermissionResult;
import io.dcloud.H514D19D6.activity.permissions.util.PermissionImgUtil;
import io.dcloud.H514D19D6.http.presenters.HttpPresenters;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;

/**
 * Description: 调用支付宝实名过程
 */
@ContentView(R.layout.ac_aliauth)
public class AliAuthAc extends NewBaseActivity implements ResultListener {

    /**
     * Used to route permission and upload events back to this activity. OSSonSuccess compares
     * against the same simple class name.
     */
    private String EventBus_Tag = AliAuthAc.class.getSimpleName();
    private HttpPresenters httpPresenters;
    private AliAuthIntent intentEntity;
    /**
     * These codes are posted as the result's recode, and each toast text travels with its code as
     * the hint.
     */
    private final int SUCCESE = 1;
    private final String SUCCESE_TOAST = "认证成功";
    private final int FAIL = 2;
    private final String FAIL_TOAST = "认证失败";
    private final int CANCEL = 3;
    private final String CANCEL_TOAST = "认证取消";

    @Override
    protected void oncreatview(Bundle savedInstanceState) {
        // Registering must come before the capture step starts, or its result events would be
        // missed. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // The "bean" extra must be present. Every outcome post and the verify call dereference it.
        intentEntity = (AliAuthIntent) getIntent().getSerializableExtra("bean");
        httpPresenters = new HttpPresenters(this, compositeDisposable);
        // Starts the capture step tagged with EventBus_Tag. Its outcome arrives in
        // permission_result.
        PermissionImgUtil.build().toPermissionsTransferAc(this, EventBus_Tag, false, 0, 3);
    }

    private void AliAuth(String url) {
        String zimId = ZIMFacade.getMetaInfos(this);
        // The reply comes back through complete with a URL containing "HumanFaceInit".
        httpPresenters.HumanFaceInit(zimId, url);
    }

    /**
     * All three outcome methods share one shape: post a result with the caller's tag under one
     * fixed event tag, then finish.
     */
    private void authfail() {
        EventBus.getDefault().post(new AliAuthResult().setHint(FAIL_TOAST).setTag(intentEntity.getTag()).setRecode(FAIL), "ali_auth_result_tag");
        finish();
    }

    private void authcancel() {
        EventBus.getDefault().post(new AliAuthResult().setHint(CANCEL_TOAST).setTag(intentEntity.getTag()).setRecode(CANCEL), "ali_auth_result_tag");
        finish();
    }

    private void authsuccess() {
        EventBus.getDefault().post(new AliAuthResult().setHint(SUCCESE_TOAST).setTag(intentEntity.getTag()).setRecode(SUCCESE), "ali_auth_result_tag");
        finish();
    }

    /**
     * 获取支付宝认证结果
     */
    private void aliAuthResult(String data) {
        ZIMFacade zim = ZIMFacadeBuilder.create(this);
        // The data is the certify payload from the init reply. The callback returns true once the
        // outcome has been handled.
        zim.verify(data, true, response -> {
            // Only code 1000 continues. A null response or any other code, such as 1001, ends as
            // FAIL, never CANCEL.
            if (response != null && 1000 == response.code) { //当验证成功时，处理验证流程。
                LogUtil.e("比对成功\ncode: " + response.code + "\nreason: " + response.reason);
                // The server-side check follows, and its reply reaches complete with a URL
                // containing "HumanFaceVerify".
                httpPresenters.HumanFaceVerify(data, intentEntity.getRealName(), intentEntity.getIdCard(), intentEntity.getSerialNo());
            } else {
                authfail();
            }
            return true;
        });
    }

    @Subscriber(tag = "task_multi_result_tag")
    private void OSSonSuccess(PermissionMultiResult result) {
        // The bus delivers every task result to all subscribers, so events meant for other screens
        // are dropped here.
        if (!result.getTag().equals(AliAuthAc.class.getSimpleName()))
            return;
        if (result.isResult())
            AliAuth(result.getUrl());
        else
            authfail();
    }

    @Subscriber(tag = "permission_result_tag_dlt")
    private void permission_result(PermissionResult result) {
        if (!result.getTag().equals(EventBus_Tag))
            return;
        LogUtil.e("permission_result:" + result.getPermissions_recode());
        // Only recode 1 proceeds. Any other value ends the flow as CANCEL.
        if (result.getPermissions_recode() == 1) {
            // When isUpload is already true, no STS request is made here, and the flow advances
            // only if a task_multi_result_tag event arrives.
            if (!result.isUpload())
                PermissionImgUtil.build().setFragmentManager(getAppFragmentManager()).GetSTS(new GetSTSParams().setFilepath(result.getFilepath()).setObjectkey_type(1).setOosBucketType(3).setTag(EventBus_Tag));
        } else
            authcancel();
    }

    @Override
    public void complete(String url, String result) {
        try {
            LogUtil.e(result);
            // The reply is routed by URL substring. A URL containing neither name is ignored, and
            // the activity stays open.
            if (url.contains("HumanFaceVerify")) {
                HumanFaceEntity bean = GsonTools.changeGsonToBean(result, HumanFaceEntity.class);
                // Only tag 1 counts as success. Any other value posts FAIL.
                if (bean.getTag() == 1) {
                    authsuccess();
                } else {
                    authfail();
                }
            } else if (url.contains("HumanFaceInit")) {
                HumanFaceEntity bean = GsonTools.changeGsonToBean(result, HumanFaceEntity.class);
                if (bean.getTag() == 1) {
                    aliAuthResult(bean.getData());
                } else {
                    authfail();
                }
            }
        } catch (Exception e) {
            // Any exception, including a parse failure or a null bean, ends as FAIL.
            authfail();
        }
    }

    @Override
    public void error(String result) {
        // A failed request at either server step ends the flow as FAIL.
        authfail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
