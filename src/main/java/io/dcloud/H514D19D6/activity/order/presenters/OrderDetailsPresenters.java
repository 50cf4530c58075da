/*
 * Turns server results wrapped in ObsResultBean into the next step of taking an order, either a
 * callback on the order-details view or a confirmation dialog. The constructor caches the Activity
 * and FragmentManager from the view, so the view must return both before the presenter is created.
 * Each handler parses the result JSON and then does one of three things. It calls RequirementsStep
 * with 0, 1 or 2, starts face verification, or shows a dialog. Confirming a dialog either opens an
 * authentication screen or continues the flow through RequirementsStep(1) or OrderAccept(1).
 */
package io.dcloud.H514D19D6.activity.order.presenters;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.AcceptCheckEntity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.IDCardStatusEntity;
import io.dcloud.H514D19D6.activity.share.AuthenticationActivity;
import io.dcloud.H514D19D6.activity.user.Authentication.AuthDetailsAct;
import io.dcloud.H514D19D6.entity.BasicsBean;
import io.dcloud.H514D19D6.entity.DgBasicsBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情出现的弹窗，放在这里管理
 */
public class OrderDetailsPresenters {
    /**
     * The view gives the presenter its context and receives every outcome the handlers decide.
     */
    IOrderDetailsView interfaseView;
    FragmentManager manager;
    Activity activity;
    /**
     * These stay empty until handlerGetIDCardStatusResult parses a result that carries both Name
     * and IDCard.
     */
    public String userIDCardName = "";
    public String userIDCard = "";

    /**
     * getFm and getAc are read only here, so the presenter keeps using the first Activity and
     * FragmentManager it was given.
     */
    public OrderDetailsPresenters(IOrderDetailsView view) {
        this.interfaseView = view;
        manager = interfaseView.getFm();
        activity = interfaseView.getAc();
    }

    /**
     * 认证提醒弹窗，确认后跳转认证详情
     */
    public void showAuthHintDialog(int gameId, String message) {
        // Confirming opens AuthDetailsAct with the given game id as "GameID". Cancelling only
        // closes the dialog.
        ConfirmationDialog.build().setTitle("认证提醒").setContent(message).setCancel("取消").setConfirm("前往认证")
                .addConfirmClick((resultEntity, position) -> {
                    activity.startActivity(new Intent(activity, AuthDetailsAct.class).putExtra("GameID", gameId));
                }).show(manager,"AuthHintDialog");
    }

    /**
     * 新用户AC码校验提示弹窗
     */
    public void showNewUserAcCheckDialog(String message) {
        ConfirmationDialog.build().setTitle("提示").setContent(message)
                .setCancel("").setConfirm("知道了")
                .addConfirmClick((resultEntity, position) -> {
                    // Confirming resumes the flow at step 1, the same step handlerNewUserAcCheck
                    // takes when no dialog is needed.
                    interfaseView.RequirementsStep(1);
                }).show(manager,"NewUserAcCheckDialog");
    }

    /**
     * 免密接单确认弹窗
     */
    public void showMiHintDialog() {
        ConfirmationDialog.build().setTitle("免密接单提示")
                .setContent("请确定是否接手该订单，确定后无需输入支付密码将立即接手成功")
                .setCancel("取消").setConfirm("确定")
                .addConfirmClick((resultEntity, position) -> {
                    // Pay mode 1 is passed to the view, matching the dialog text that no payment
                    // password will be asked for.
                    interfaseView.OrderAccept(1);
                }).show(manager,"NewUserAcCheckDialog");
    }

    /**
     * 去认证
     */
    public void showToAuthDialog(String message, int authMode) {
        ConfirmationDialog.build().setContent(message).setCancel("取消").setConfirm("去认证")
                .addConfirmClick((resultEntity, position) -> {
                    // "channel" carries the auth mode, which handlerGetIDCardStatusResult takes
                    // from the result type. GameID is read from the view's order bean when the
                    // button is clicked, not when the dialog is built.
                    activity.startActivity(
                            new Intent(activity, AuthenticationActivity.class)
                                    .putExtra("Status", "12")
                                    .putExtra("channel",authMode)
                                    .putExtra("GameID", interfaseView.getOrderBean().getGameID())
                    );
                }).show(manager,"");
    }

    /**
     * 提示弹窗
     */
    public void showMessageHintDialog(String message) {
        ConfirmationDialog.build().setContent(message).setCancel("").setConfirm("知道了")
                .show(manager,"");
    }

    /**
     * 根据新用户AC码校验结果决定是否弹窗
     */
    public void handlerNewUserAcCheck(ObsResultBean resultStr) {
        // The dialog appears only if the list is non-empty and its first entry has IsOpen 1. For
        // example, an empty list goes straight to step 1, and IsOpen 1 reaches step 1 only after
        // the user confirms.
        AcceptCheckEntity entity = GsonTools.changeGsonToBean(resultStr.getResult(),AcceptCheckEntity.class);
        if (entity.getResult()!=null && entity.getResult().size()>0 && entity.getResult().get(0).getIsOpen() == 1) {
            showNewUserAcCheckDialog(entity.getResult().get(0).getMessageTxt());
        } else {
            interfaseView.RequirementsStep(1);
        }
    }

    /**
     * 判断是否进行人脸识别
     */
    public void handlerFaceVerifyCheckResult(ObsResultBean resultStr) {
        DgBasicsBean basicsBean = GsonTools.changeGsonToBean(resultStr.getResult(), DgBasicsBean.class);
        // A result of 0 starts face verification. Any other value, such as 1, moves to step 0.
        int result = basicsBean.getResult();
        if (result == 0){
            interfaseView.AliFaceVerify();
        } else {
            interfaseView.RequirementsStep(0);
        }
    }

    /**
     * The view is called only when "Value" is present and not null. Invalid JSON throws
     * JSONException to the caller.
     */
    public void handlerSysParamResult(ObsResultBean resultStr) throws JSONException {
        JSONObject jsonObject = new JSONObject(resultStr.getResult());
        String tag = resultStr.getTag();
        if (!jsonObject.isNull("Value")) {
            String value = jsonObject.getString("Value");
            interfaseView.SysParamResult(tag,value);
        }
    }

    public void handlerGetIDCardStatusResult(ObsResultBean resultStr) throws JSONException {
        IDCardStatusEntity entity = GsonTools.changeGsonToBean(resultStr.getResult(), IDCardStatusEntity.class);
        int returnCode = entity.getReturnCode();
        String  message = entity.getMessage();
        // Name and IDCard are read before the return code is checked. If either key is missing,
        // getString throws and no branch below runs.
        JSONObject jsonObject = new JSONObject(entity.getResult());
        userIDCardName = jsonObject.getString("Name");
        userIDCard = jsonObject.getString("IDCard");
        // Codes 2 and 4 lead to the go-to-auth dialog, using the result type as the channel. Code
        // 3 shows a plain notice. Any other code, such as 1, is passed to the view. Loading is
        // dismissed here only on the two dialog paths.
        if (returnCode == 2 || returnCode == 4) {
            Util.dismissLoading();
            showToAuthDialog(message,resultStr.getType());
        } else if (returnCode == 3) {
            Util.dismissLoading();
            showMessageHintDialog(message);
        } else {
            interfaseView.handlerVerification(returnCode,message);
        }
    }


    //判断是否达成接单条件
    public void handlerAuthResult(ObsResultBean resultStr) {
        BasicsBean basicsBean = GsonTools.changeGsonToBean(resultStr.getResult(), BasicsBean.class);
        // A return code of 1 shows the auth reminder, with the result type used as the game id.
        // Any other code moves the flow to step 2.
        if (basicsBean.getReturnCode() != 1) {
            interfaseView.RequirementsStep(2);
        } else {
            showAuthHintDialog(resultStr.getType(), basicsBean.getMessage() + "");
        }
    }

    /**
     * Implemented by the order-details screen. getAc and getFm are called once by the constructor,
     * while getOrderBean is called when the go-to-auth dialog is confirmed.
     */
    public interface IOrderDetailsView{
        Activity getAc();
        FragmentManager getFm();
        OrderDeatilsBean getOrderBean();
        void handlerVerification(int returnCode,String message);
        void RequirementsStep(int step);
        void OrderAccept(int payMode);
        void AliFaceVerify();
        void SysParamResult(String tag,String value);
    }
}
