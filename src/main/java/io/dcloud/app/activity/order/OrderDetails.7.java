package io.dcloud.app.activity.order;

import android.content.Intent;
import android.text.TextUtils;

import io.dcloud.H514D19D6.App.MyApplication;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.MainActivity;
import io.dcloud.H514D19D6.activity.order.entity.NewAlipayMode;
import io.dcloud.H514D19D6.activity.order.entity.OrderGetSettingModel;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.VerificationEntity;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.entity.UserInfoListBean;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.Constants;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.TimeUtil;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;

import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;

/**
 * Order detail screen. Taking a preferred order here runs the sequence: lock, face verification,
 * optional Geetest check, then payment. Replies are routed by request path.
 */
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {

    private boolean ZeroOrder = false;
    MyDialogHint lockdialog;
    /**
     * Stamp is echoed in lock and check requests and replaced from each of their replies.
     */
    private String Stamp;
    private String alipayNo;
    private UserInfoListBean bean;
    private OrderDeatilsBean orderDeatilsBean;
    private OrderDetailsPresenters orderDetailsPresenters;
    private UserInfoListBean userInfoListBean;
    /**
     * Set just before the user is sent to external verification.
     */
    private boolean JumpVc;
    private MyDialogHint.MyDialogHintOnclickListener listener;
    /**
     * True after a successful verification status reply and false after a failed one.
     */
    private boolean ZhiMaVc;
    /**
     * Maps a lock result type to the prompt text and the button tags. Confirming passes the tag to
     * confirmClick. An unknown type leaves the tag empty, which confirmClick ignores.
     */
    private void showOrderLockDialog(int type, int time) {
        String cancel = "取消";
        String content = "";
        final String tag;
        if (type == 1) {          // 1:订单未锁定，则锁定该订单
            content = "已为您锁定订单，请" + time + "秒内人脸验证并输入支付密码，否则接单失败";
            tag = "人脸验证";
            cancel = "取消";
        } else if (type == 2) {   //  2：已被别人锁定  提示锁定时间,继续等待下一个
            content = "该订单已有人锁定，若" + time + "秒后仍未成功接手，您将有接单机会";
            tag = "继续等待";
            cancel = "取消";
        } else if (type == 3) {
            content = "本单内容已变化，请刷新后再操作";
            tag = "刷新订单";
            cancel = "取消";
        } else if (type == 4) { //4：订单已解锁
            content = "订单已解除锁定，请确定是否接手订单";
            tag = "立即接手";
            cancel = "取消";
        } else if (type == 5) {  //5：该单已被他人接手或已删除
            content = "本单已被他人接手或已删除！";
            tag = "返回列表";
        } else if (type == 7) {  //7：人脸验证失败
            content = "人脸验证失败，请重新验证";
            tag = "重新验证";
            cancel = "取消";
        } else if (type == -3) { //被禁止接手优选3次 当日禁止接手优选订单
            content = "已被禁止接手优选3次，当日禁止接手优选订单！";
            cancel = "-1";
            tag = "知道了";
        } else if (type == -4) {  //人脸识别失败3次 禁止接手优选单 60分钟
            content = "人脸识别失败3次，禁止接手优选订单60分钟！";
            cancel = "-1";
            tag = "知道了";
        } else {
            tag = "";
        }
        // An existing dialog only has its text, timer and buttons refreshed for types 1, 2 and 4;
        // any other type shows the existing dialog as it is.
        if (lockdialog == null || lockdialog.getDialog() == null) {
            lockdialog = new MyDialogHint().create(1, -1, 10086, time, content, cancel, tag).setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener<String>() {
                @Override
                public void dialogconfirm(int code, String from) {
                    confirmClick((String) from);
                }

                @Override
                public void dialogCancel(int code, String from) {
                    // The listener is built only when the dialog is first created, so this type is
                    // the one from that first call; later refreshes of types 1, 2 or 4 do not
                    // change where cancel leads.
                    if (type == 5) {
                        confirmClick("返回列表");
                    } else {
                        confirmClick("取消");
                    }
                }
            });
        } else if (type == 1 || type == 2 || type == 4) {
            if (lockdialog != null) {
                lockdialog.vcRefresh(content, time, cancel, tag);
            }
        }

        lockdialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Tags must match the button texts set in showOrderLockDialog exactly. A tag that matches
     * nothing here is ignored.
     */
    private void confirmClick(String tag2) {
        if (tag2.equals("人脸验证") || tag2.equals("重新验证")) {
            toAliAuth();
        } else if (tag2.equals("立即接手") || tag2.equals("刷新订单")) {
            getLevelOrderDetail(10, orderDeatilsBean.getSerialNo());
        } else if (tag2.equals("ZhiMaCheck")) {
            ZhiMaCheck2();
        } else if (tag2.equals("返回列表")) {
            onBackPressed();
        } else if (tag2.equals("取消") || tag2.equals("知道了")) {
            // Clearing the reference makes the next showOrderLockDialog build a new dialog with a
            // listener for its own type.
            lockdialog = null;
        }
    }


    /**
     * Only order type 1 with IsPub other than 0 or 4 is intercepted here. When the return is
     * false, a dialog has already been shown and the caller must stop.
     */
    private boolean victoryOrderJudge(OrderDeatilsBean orderDeatilsBean) {//全胜大单判断，true 普通处理 不是大单，false 是处理过大单，判断后再接手或提示
        if (orderDeatilsBean.getOrderType() == 1 && orderDeatilsBean.getIsPub() != 4 && orderDeatilsBean.getIsPub() != 0) {
            // The loading indicator is closed here because the normal take-order flow does not
            // continue past this point.
            Util.dismissLoading();
            // For example, limit 5 and 3 accepted gives the message "还差2单". Reaching the limit
            // asks for confirmation and then runs the balance check.
            if (orderDeatilsBean.getAcceptOverCount() >= orderDeatilsBean.getVictoryLimitCount()) {
                MyDialogHint myDialogHint = new MyDialogHint().create(1, -1,
                        1019, "全胜订单需100%胜率才能得到全部费用，请仔细阅读全胜规则后再接手", "取消", "接手订单");
                myDialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int code, Object from) {
                        judBalance(userInfoListBean);
                    }

                    @Override
                    public void dialogCancel(int code, Object from) {

                    }
                });
                myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
            } else {
                String content = "当前游戏限制须接手订单≥" + orderDeatilsBean.getVictoryLimitCount() + "单方可接手全胜订单，您目前还差" + (orderDeatilsBean.getVictoryLimitCount() - orderDeatilsBean.getAcceptOverCount()) + "单才可接手此类订单";
                MyDialogHint myDialogHint = new MyDialogHint().create(1, -1,
                        1019, content, "取消", "去接手公共订单");
                myDialogHint.setMyDialogHintOnclickListener(new MyDialogHint.MyDialogHintOnclickListener() {
                    @Override
                    public void dialogconfirm(int code, Object from) {
                        startActivity(new Intent(OrderDetails.this, MainActivity.class).putExtra("isPublish", 0));
                    }

                    @Override
                    public void dialogCancel(int code, Object from) {

                    }
                });
                myDialogHint.show(getSupportFragmentManager(), MyDialogHint.class.getName());
            }
            return false;
        }
        return true;
    }

    private void ZhiMaLock() {
        // Both the ID name and the ID number are required before a lock is requested. If either is
        // empty, only the verification prompt is shown.
        if (TextUtils.isEmpty(orderDetailsPresenters.userIDCardName) || TextUtils.isEmpty(orderDetailsPresenters.userIDCard)) {
            new MyDialogHint().create(1, -1, 1019, "您还没有实名认证，不能接手优选订单哦！", "取消", "去认证").setMyDialogHintOnclickListener(listener).show(getSupportFragmentManager(), MyDialogHint.class.getName());
        } else {
            // Keys and values are paired by position, so both lists must keep the same order.
            String[] key = {"UserID", "SerialNo", "Stamp", "Version", "OS", "Token", "TimeStamp"};
            List<String> value = new ArrayList<>();
            value.add(Util.getUserId() + "");
            value.add(orderDeatilsBean.getSerialNo());
            value.add(Stamp);
            value.add(Util.getVersionName(this));
            value.add("Android");
            value.add(Util.getUserToken());
            // The timestamp is sent in seconds.
            value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
            GetHttp(11, "share/ZhiMaLock", key, value);
        }
    }

    private void ZhiMaCheck() {
        String[] key = {"UserID", "SerialNo", "Stamp", "Version", "OS", "Token", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(orderDeatilsBean.getSerialNo());
        value.add(Stamp);
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(Util.getUserToken());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(10, "share/ZhiMaCheck", key, value);
    }

    private void ZhiMaCheck2() {
        String[] key = {"UserID", "SerialNo", "Stamp", "Version", "OS", "Token", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(orderDeatilsBean.getSerialNo());
        value.add(Stamp);
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(Util.getUserToken());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        // This calls the same endpoint as ZhiMaCheck under request code 18, and its reply takes
        // the same ZhiMaCheck branch.
        GetHttp(18, "share/ZhiMaCheck", key, value);
    }

    private void toAliAuth() {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "SerialNo", "TimeStamp"};
        // The serial number is kept here so the later status query asks about the same order that
        // started this verification.
        alipayNo = orderDeatilsBean.getSerialNo();
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(alipayNo);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        rlNewGetHttp(101, "User/GetAlipayRegisterSchemaNew", key, value);
    }

    private void ZhimaCustomerInit() {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"Name", "IDCard", "UserId", "Version", "OS", "SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(orderDetailsPresenters.userIDCardName);
        value.add(orderDetailsPresenters.userIDCard);
        value.add(Util.getUserId() + "");
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(orderDeatilsBean.getSerialNo());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("share/ZhimaCustomerInit", key, value);
    }

    /**
     * Route and IsPublish "2" are sent exactly as given. The reply returns a certify ID that is
     * handed to doVerify.
     */
    private void ZhimaCustomerCertify(String certifyId, String route) {
        String[] key = {"CertifyId", "SerialNo", "Route", "IsPublish", "Version", "OS", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(certifyId);
        value.add(orderDeatilsBean.getSerialNo());
        value.add(route);
        value.add("2");
        value.add(Util.getVersionName(this));
        value.add("Android");
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("share/ZhimaCustomerCertify", key, value);
    }

    /**
     * Any lock prompt still open is closed first. dismissAllowingStateLoss avoids an exception if
     * the activity state has already been saved.
     */
    private void ZhimaCustomerStatusQuery() {   //查询
        if (lockdialog != null) {
            lockdialog.dismissAllowingStateLoss();
        }
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add(alipayNo);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        rlNewGetHttp(102, "User/GetAlipayRegisterStatusNew", key, value);
    }

    /**
     * from is used as the request code, so the reply is handled under whatever code the caller
     * passes, such as 7.
     */
    private void GeetestInit1(int from, String serialNo) {
        Util.showDialog(getSupportFragmentManager());
        String[] key = {"UserID", "OS", "SerialNo", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add("Android");
        value.add(serialNo);
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        GetHttp(from, "share/GeetestInit2", key, value);
    }

    private void GetSetting() {
        String[] key = {"UserID", "Entrance", "APPID", "Version", "Channel", "Token", "TimeStamp"};
        List<String> value = new ArrayList<>();
        value.add(Util.getUserId() + "");
        value.add("1");
        value.add(Constants.APPID);
        value.add(Util.getVersionName(this));
        value.add(Util.getAppMetaData(MyApplication.getContext(), "UMENG_CHANNEL"));
        value.add(Util.getUserToken());
        value.add(TimeUtil.getSecondsFromDate(TimeUtil.getStringDateSecond()) + "");
        PostJsonHttp("user/GetSetting", key, value);
    }

    /**
     * Routing uses substring matching on the request path, so branch order matters: a path
     * containing two of these names takes the first one. The match is case-sensitive, which keeps
     * "ZhiMa..." and "Zhima..." apart.
     */
    private void distinguishLockOrder(String key, String data) { // 按请求路径分别处理锁单、认证和设置的返回结果
        if (key.contains("ZhiMaLock")) {
            VerificationEntity verificationEntity = GsonTools.changeGsonToBean(data, VerificationEntity.class);
            int code = verificationEntity.getReturnCode();
            boolean isNowUser = verificationEntity.getLockID().equals(Util.getUserId() + "");
            // The stamp from every lock or check reply is stored, so the next ZhiMaLock or
            // ZhiMaCheck request sends the latest one back.
            Stamp = verificationEntity.getResult1() + "";
            if (code == 1) {
                showOrderLockDialog(1, verificationEntity.getTime());
            } else if (code == -1) {
                // When the order is already locked by this same user, show the face-verification
                // prompt (type 1) instead of the wait prompt (type 2).
                showOrderLockDialog(isNowUser ? 1 : 2, verificationEntity.getTime());
            } else if (code == -2 || code == -5) {
                showOrderLockDialog(3, -1);
            } else if (code == -6) {
                // -6 skips face verification: if the order needs an image check, a Geetest check
                // (request 7) runs first; otherwise payment starts directly.
                if (orderDeatilsBean.getIsNeedImg() == 1) {
                    GeetestInit1(7, orderDeatilsBean.getSerialNo());
                } else {
                    goQuickPay();
                }
            } else if (code == -3 || code == -4) {
                // -3 and -4 are passed straight through as dialog types, so these return codes
                // must keep matching the cases in showOrderLockDialog.
                showOrderLockDialog(code, -1);
            } else {
                ToastUtils.showShort(verificationEntity.getMessage());
            }
        } else if (key.contains("ZhiMaCheck")) {
            VerificationEntity verificationEntity = GsonTools.changeGsonToBean(data, VerificationEntity.class);
            int code = verificationEntity.getReturnCode();
            boolean isNowUser = verificationEntity.getLockID().equals(Util.getUserId() + "");
            Stamp = verificationEntity.getResult1() + "";
            if (code == 1) {
                // A successful check means the lock was released, so the user is asked to take the
                // order (type 4), not to verify.
                showOrderLockDialog(4, verificationEntity.getTime());
            } else if (code == -1) {
                showOrderLockDialog(isNowUser ? 1 : 2, verificationEntity.getTime());
            } else if (code == -2 || code == -5) {
                showOrderLockDialog(3, -1);
            } else if (code == -6) {
                if (orderDeatilsBean.getIsNeedImg() == 1) {
                    GeetestInit1(7, orderDeatilsBean.getSerialNo());
                } else {
                    goQuickPay();
                }
            } else if (code == -3 || code == -4) {
                showOrderLockDialog(code, -1);
            } else {
                ToastUtils.showShort(verificationEntity.getMessage());
            }
        } else if (key.contains("GetAlipayRegisterSchemaNew")) {
            NewAlipayMode newAlipayMode = GsonTools.changeGsonToBean(data, NewAlipayMode.class);
            if (newAlipayMode.getTag() == 1) {
                JumpVc = true;
                startAliPay(newAlipayMode.getData());
            } else {
                ToastUtils.showShort(newAlipayMode.getMessage());
            }
        } else if (key.contains("GetAlipayRegisterStatusNew")) {
            NewAlipayMode newAlipayMode = GsonTools.changeGsonToBean(data, NewAlipayMode.class);
            if (newAlipayMode.getTag() == 1) {
                // After successful verification, a zero order goes through the balance check; any
                // other order clears the lock prompt and goes to quick pay.
                if (ZeroOrder) {
                    judBalance(userInfoListBean);
                } else {
                    ZhiMaVc = true;
                    if (lockdialog != null) {
                        lockdialog.dismiss();
                    }
                    goQuickPay();
                }
            } else {
                ToastUtils.showShort(newAlipayMode.getMessage());
            }
        } else if (key.contains("ZhimaCustomerInit")) {
            BasicsBean1 basicsBean = GsonTools.changeGsonToBean(data, BasicsBean1.class);
            if (basicsBean.getReturnCode() == 1) {   //1 成功
                ZhimaCustomerCertify(basicsBean.getResult(), "dltandroid");
            } else if (basicsBean.getReturnCode() == 10) {   //10 该身份证已加入黑名单，无法进行支付宝身份认证！
                ToastUtils.showLong("该身份证已加入黑名单，无法进行支付宝身份认证！");
            } else {
                ToastUtils.showShort(basicsBean.getMessage());
            }
        } else if (key.contains("ZhimaCustomerCertify")) {
            BasicsBean1 basicsBean = GsonTools.changeGsonToBean(data, BasicsBean1.class);
            if (basicsBean.getReturnCode() == 1) {   //1 成功
                JumpVc = true;
                Util.getInstance().doVerify(OrderDetails.this, basicsBean.getResult());
            }
        } else if (key.contains("ZhimaCustomerStatusQuery")) {
            BasicsBean1 basicsBean = GsonTools.changeGsonToBean(data, BasicsBean1.class);
            if (basicsBean.getReturnCode() == 1) {   //1 成功
                if (ZeroOrder) {
                    judBalance(userInfoListBean);
                } else {
                    ZhiMaVc = true;
                    if (lockdialog != null) {
                        lockdialog.dismiss();
                    }
                    goQuickPay();
                }
            } else { //重新认证的方法
                ZhiMaVc = false;
                ConfirmationDialog.build().setContent("验证失败，请重新验证").setContent("取消").setConfirm("重新验证").addConfirmClick(new MyClickListener<DialogResultEntity>() {
                    @Override
                    public void onClick(DialogResultEntity baseEntity, int dialog) {
                        ZhimaCustomerInit();
                    }
                }).show(getAppFragmentManager(), "");
            }
        } else if (key.contains("GetSetting")) {
            OrderGetSettingModel model = GsonTools.changeGsonToBean(data, OrderGetSettingModel.class);
            // 2 stays only when no-password payment is on, the amount fits the balance, and
            // today's count has reached the limit. For example, 3 used of 3 keeps 2. Ensure1 30
            // plus Ensure2 20 is 50, which is over a balance of 40, so the result is 3.
            int orderMi = 2;
            if (model.getReturnCode() == 1 && model.getResult() != null && model.getResult().size() > 0) {
                //返回的分别是：当前设置（1开启，0关闭），单品免密次数  ，单品免密余额
                OrderGetSettingModel.ResultDTO entity = model.getResult().get(0);
                if (entity.getNoPwdOnOff() == 1) {//在当前设置为免密下单的情况
                    // The check is strictly greater than, so an amount equal to the remaining
                    // balance still qualifies.
                    if (orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2() > entity.getNoPwdBal()) {//订单金额超出免密余额
                        orderMi = 3;
                    } else { //订单金额小于余额，是否超出单次的免密次数
                        if (entity.getNoPwdTodayCount() < entity.getNoPwdCount()) {
                            orderMi = 1;
                        }
                    }
                } else {//免密未开启
                    orderMi = 0;
                }
                if (orderMi == 1) {//提示，则展示弹窗
                    orderDetailsPresenters.showMiHintDialog();
                } else {
                    setMiHint(orderMi);
                }
            } else {
                // A failed reply or an empty result is treated the same as no-password payment
                // being off.
                setMiHint(0);
            }
        }
    }

}
