package io.dcloud.app.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseActivity;
import io.dcloud.H514D19D6.activity.order.presenters.OrderDetailsPresenters;
import io.dcloud.H514D19D6.activity.order.presenters.TakeOrderCondition;
import io.dcloud.H514D19D6.activity.presenters.AddPresenters;
import io.dcloud.H514D19D6.activity.user.account.bean.ShopAdBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.entity.BasicsBean1;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.dialog.RewardManualDialog;
import io.dcloud.H514D19D6.fragment.entity.IsHangSignUserModel;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.ResultListener;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.ToastUtils;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;
import java.util.Objects;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Order detail screen. It fires tagged requests and routes each reply by its action string in
 * complete(); the take-order flow runs as numbered steps through RequirementsStep.
 */
@ContentView(R.layout.activity_order_details)
public class OrderDetails extends BaseActivity implements ResultListener, NewResultListener<ObsResultBean>, PayDialogManage.IPayFor, OrderDetailsPresenters.IOrderDetailsView, TakeOrderCondition.IConditionView {
    private OrderDeatilsBean orderDeatilsBean;
    @ViewInject(R.id.iv_ad_shop)
    ImageView iv_ad_shop;
    @ViewInject(R.id.ll_ad_shop)
    LinearLayout ll_ad_shop;
    /**
     * Stays "1" until a GetSysParam reply tagged "1113" replaces it.
     */
    private String value = "1";
    private String value2;
    private OrderDetailsPresenters orderDetailsPresenters;
    /**
     * Chooses the type carried by the ID-card status request: 6 when true, 3 otherwise.
     */
    private boolean ZeroOrder = false;
    private Util util;
    private AddPresenters addPresemter;
    private String payps;
    private String TicketID;
    private int checkVipPos;
    private boolean checkVip;
    private float couponDisPrice;
    private String Insurance;
    private String MaxClaimAmount;
    private boolean allowObtain;
    private boolean InputComplete;
    private int checkCouponType;

    @Override
    protected boolean clearFragmentsTag() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Checks run in a fixed order: order type 4, then signed orders, then order type 3. The first
     * check that fails shows a dialog or toast and returns, so takeOrderClick is reached only when
     * every check passes.
     */
    public void handleSelectIsHangSignUserResult(ObsResultBean results) {
        IsHangSignUserModel model = GsonTools.changeGsonToBean(results.getResult(), IsHangSignUserModel.class);
        // Each flag becomes 1 only when the server sends exactly 1; any other value counts as 0.
        int InGoodPrice = 0, InHangSign = 0, InGoodSignOpen = 0, IsHangSignOpen = 0, InMark = 0;
        if (model.getResult().getInGoodPrice() == 1) {
            InGoodPrice = 1;
        }
        if (model.getResult().getInHangSign() == 1) {
            InHangSign = 1;
        }
        if (model.getResult().getInGoodSignOpen() == 1) {
            InGoodSignOpen = 1;
        }
        if (model.getResult().getIsHangSignOpen() == 1) {
            IsHangSignOpen = 1;
        }
        if (model.getResult().getInMark() == 1) {
            InMark = 1;
        }
        // A type 4 order without InMark always stops here with dialog code 7, before the
        // signed-order checks.
        if (orderDeatilsBean.getOrderType() == 4) {
            if (InMark == 0) {
                RewardManualDialog.build().addParams(7, false, orderDeatilsBean.getGameID() + "").show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
                return;
            }
        }
        //签约订单
        if (orderDeatilsBean.getIsGoodOrder() == 1) {
            // A user with InGoodPrice passes this check. Without it, a dialog opens when
            // InGoodSignOpen is set (code 5 when IsPub is 3, else 2); otherwise only a toast is
            // shown.
            if (InGoodPrice == 0 && InGoodSignOpen != 0) {
                RewardManualDialog.build().addParams(orderDeatilsBean.getIsPub() == 3 ? 5 : 2, false, orderDeatilsBean.getGameID() + "").show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
                return;
            } else if (InGoodPrice == 0 && InGoodSignOpen == 0) {
                ToastUtils.showShort("您不满足签约条件，请升级代练等级至高级。");
                return;
            }
        }
        //中级
        if (orderDeatilsBean.getOrderType() == 3) {
            // A user with either InGoodPrice or InHangSign passes this check.
            if (InGoodPrice == 0 && InHangSign == 0 && (IsHangSignOpen != 0 || IsHangSignOpen != 0)) {
                RewardManualDialog.build().addParams(1, false, orderDeatilsBean.getGameID() + "").show(getAppFragmentManager(), RewardManualDialog.class.getSimpleName());
                return;
            } else if (InGoodPrice == 0 && InHangSign == 0 && (IsHangSignOpen == 0 || InGoodSignOpen == 0)) {
                ToastUtils.showShort("您不满足签约条件，请升级代练等级至中级。");
                return;
            }
        }
        takeOrderClick();
    }

    private void handlerBargainingRecordAddResult(ObsResultBean results) {
        BasicsBean1 model = GsonTools.changeGsonToBean(results.getResult(), BasicsBean1.class);
        // Only a result of "1" refreshes the bargaining switch, but the server message is toasted
        // in every case.
        if (Objects.equals(model.getResult(), "1")) {
            http_CheckOrderBargainingSwitchControl(orderDeatilsBean.getSerialNo());
        }
        ToastUtils.showShort(model.getMessage());
    }

    private void handlerGetOrderAdvertisingResult(ObsResultBean results) {
        ShopAdBean model = GsonTools.changeGsonToBean(results.getResult(), ShopAdBean.class);
        // The ad row appears only for return code 1 and a non-empty list. Otherwise its visibility
        // is left as it was.
        if (model.getReturnCode() == 1 && model.getResult() != null && model.getResult().size() > 0) {
            ll_ad_shop.setVisibility(View.VISIBLE);
            ShopAdBean.ResultBean resultBean = model.getResult().get(0);

            // The image spans the screen width minus 30dp and is a quarter as tall. For example, a
            // 1080px screen at density 3 gives 1080 - 90 = 990 wide and 990 / 4 = 247 high.
            int jgw = getResources().getDisplayMetrics().widthPixels - Util.dip2px(this, 30);
            LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(jgw, jgw / 4);
            iv_ad_shop.setLayoutParams(parames);
            ImageLoader.getInstance().displayImage(resultBean.getImgurl(), iv_ad_shop, util.getDisplayImageOptions());
            // The click acts on the first ad only, the same item whose image is shown.
            iv_ad_shop.setOnClickListener((View) -> {
                addPresemter.DistinguishIntent(resultBean);
            });
        }
    }


    /**
     * 根据key值获取的系统默认值
     *
     * @param key
     */
    public void httpGetSysParam(String key) {
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().GetSysParam(key),
                ObsResultBean.build().setAction("GetSysParam").setTag(key));
    }

    //获取要约
    public void http_CheckOrderBargainingSwitchControl(String serialNo) {
        // IsPub 0 or 4 sends no request, so the bargaining switch is never checked for those
        // orders.
        if (orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4) return;
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().CheckOrderBargainingSwitchControl(serialNo),
                ObsResultBean.build().setAction("orderBargainingSwitch/CheckOrderBargainingSwitchControl"));
    }

    //提交要约
    public void http_BargainingRecordAdd(String serialNo, String orderPrice, String isPayDeposit, String remark, String stamp, String onePrice) {
        // onePrice is passed before remark and stamp here, so the order differs from this method's
        // parameters.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().BargainingRecordAdd(serialNo, orderPrice, isPayDeposit,
                onePrice, remark, stamp), ObsResultBean.build().setAction("orderBargainingSwitch/BargainingRecordAddV2"));
    }

    public void SelectIsHangSignUser(String serialNo) {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().SelectOrderRule(serialNo),
                ObsResultBean.build().setAction("order/SelectIsHangSignUser"));
    }

    private void httpRewardDetail(String serialNo) {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().rewardDetail(serialNo),
                ObsResultBean.build().setAction("order/RewardDetail"));
    }

    private void httpGetOrderAdvertising(int page, int resultSize, int OrderState) {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().GetOrderAdvertising(page, resultSize, OrderState),
                ObsResultBean.build().setAction("mallTwo/GetOrderAdvertising"));
    }

    private void httpInsertAppInformationLog() {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().InsertAppInformationLog(11),
                ObsResultBean.build().setAction("share/InsertAppInformationLog"));
    }

    /**
     * 新用户等级接单检查
     */
    private void httpSelectNewUserLevelAcceptCheck(String serialNo, String remark) {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().SelectNewUserLevelAcceptCheck(serialNo, remark),
                ObsResultBean.build().setAction("revision/SelectNewUserLevelAcceptCheck"));
    }

    /**
     * 验证是否绑定游戏账号
     */
    private void httpCheckGameCertification() {
        // The game ID rides along as the type so the auth handler can read it from the reply.
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().CheckGameCertification(orderDeatilsBean.getSerialNo()),
                ObsResultBean.build().setAction("gameCertification/CheckGameCertification").setType(orderDeatilsBean.getGameID()));
    }

    /**
     * 人脸验证检查
     */
    private void httpFaceVerify_Check() {
        NewObservable.getInstance().GetHttp_Dong(this, compositeDisposable, HttpMapUtils.getInstance().FaceVerify_Check(orderDeatilsBean.getGameID()),
                ObsResultBean.build().setAction("FaceVerify_Check"));
    }

    /**
     * 查询是否实名认证
     */
    private void httpGetIDCardStatus() {
        // The loading dialog opens before the request; the ID-card status handler receives the
        // reply.
        Util.showDialog(getSupportFragmentManager());
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable, HttpMapUtils.getInstance().GetIDCardStatus(orderDeatilsBean.getSerialNo()),
                ObsResultBean.build().setAction("share/GetIDCardStatus").setType(ZeroOrder ? 6 : 3));
    }

    @Override
    public void handlerVerification(int position, String stamp) {
        DisVerification(position, stamp);
    }

    @Override
    public void SysParamResult(String giveTag, String result) {
        // giveTag is the key given to httpGetSysParam. Tag "1149" also starts acceptance: 1 when
        // the value is "1", else 0.
        if (Objects.equals("1149", giveTag)) {
            value2 = result;
            isAccpet = true;
            accpeptOrder(result.equals("1") ? 1 : 0);
        } else if (Objects.equals("1131", giveTag)) {
            value2 = result;
        } else if (Objects.equals("1113", giveTag)) {
            value = result;
        } else if (Objects.equals("1124", giveTag)) {
            if (result.equals("1")) {
                getUserInfoList(4);
            } else {
                getUserInfoList(2);
            }
        } else if (Objects.equals("1137", giveTag)) {
            if (result.equals("1")) {
                getUserInfoList(1);
            } else {
                getUserInfoList(2);
            }
        }
    }

    boolean isAccpet;

    @Override
    public void RequirementsStep(int Step) {
        // Step values other than 0, 1 and 2 are ignored.
        if (Step == 0) {
            SequentiaRequirementStep0();
        } else if (Step == 1) {
            SequentiaRequirementStep1();
        } else if (Step == 2) {
            SequentiaRequirementsStep2();
        }
    }


    @Override
    public void OrderAccept(int type) {
        // Only type 1 accepts, and it sends an empty remark.
        if (type == 1) {
            LevelOrderAccept(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStamp() + "", "");
        }
    }

    @Override
    public OrderDeatilsBean getOrderBean() {
        return orderDeatilsBean;
    }

    @Override
    public FragmentManager getFm() {
        return getAppFragmentManager();
    }

    @Override
    public void error(ObsResultBean baseVo) {
        // Only a failed new-user level check continues the flow, going on to step 1. Other failed
        // requests are dropped here.
        switch (baseVo.getAction()) {
            case "revision/SelectNewUserLevelAcceptCheck":
                SequentiaRequirementStep1();
                break;
        }
    }

    @Override
    public void complete(ObsResultBean baseVo) {
        // If a handler throws, the catch below gives three actions a fallback so the flow does not
        // stall. The new-user check goes on to step 1, ID-card status continues as
        // DisVerification(1, ""), and system parameter "1149" accepts with 0. Other actions only
        // print the trace.
        try {
            switch (baseVo.getAction()) {
                case "gameCertification/CheckGameCertification":
                    orderDetailsPresenters.handlerAuthResult(baseVo);
                    break;
                case "share/GetIDCardStatus":
                    orderDetailsPresenters.handlerGetIDCardStatusResult(baseVo);
                    break;
                case "FaceVerify_Check":
                    orderDetailsPresenters.handlerFaceVerifyCheckResult(baseVo);
                    break;
                case "revision/SelectNewUserLevelAcceptCheck":
                    orderDetailsPresenters.handlerNewUserAcCheck(baseVo);
                    break;
                case "GetSysParam":
                    orderDetailsPresenters.handlerSysParamResult(baseVo);
                    break;
                case "order/RewardDetail":
                    handlerRewardDetailResult(baseVo);
                    break;
                case "mallTwo/GetOrderAdvertising":
                    handlerGetOrderAdvertisingResult(baseVo);
                    break;
                case "orderBargainingSwitch/CheckOrderBargainingSwitchControl":
                    handlerCheckOrderBargainingSwitchControlResult(baseVo);
                    break;
                case "orderBargainingSwitch/BargainingRecordAddV2":
                    handlerBargainingRecordAddResult(baseVo);
                    break;
                case "order/SelectIsHangSignUser":
                    handleSelectIsHangSignUserResult(baseVo);
                    break;
            }
        } catch (Exception e) {
            switch (baseVo.getAction()) {
                case "revision/SelectNewUserLevelAcceptCheck":
                    SequentiaRequirementStep1();
                    break;
                case "share/GetIDCardStatus":
                    DisVerification(1, "");
                    break;
                case "GetSysParam":
                    if (Objects.equals("1149", baseVo.getTag())) {
                        accpeptOrder(0);
                    }
                    break;

            }
            e.printStackTrace();
        }

    }

    @Override
    public void error(String error) {

    }

    @Override
    public Activity getAc() {
        return this;
    }

    @Override
    public void PayForSuccess(PayDgResultEntity entity, int pos) {
        // Ticket and discount are overwritten on every payment result. When no VIP data comes
        // back, only checkCouponType is reset; checkVipPos and checkVip keep their earlier values.
        TicketID = entity.getTicketId();
        couponDisPrice = entity.getCouponDisPrice();
        if (entity.getVipTransmitEntity() != null) {
            VipTransmitEntity vipTransmitEntity = entity.getVipTransmitEntity();
            checkCouponType = vipTransmitEntity.getCheckCouponType();
            checkVipPos = vipTransmitEntity.getCheckPos();
            checkVip = vipTransmitEntity.isCheckVip();
            setVipView();
        } else {
            checkCouponType = 0;
        }
        // Only pos 1 records the insurance values.
        if (pos == 1) {
            payps = entity.getResult();
            InputComplete = true;
            Insurance = "" + entity.getInsNeedPayPrice();
            // A free result fixes the claim cap at "999". Otherwise the cap is twenty times the
            // insurance price, so a price of 5 gives 100.
            if (entity.isFree) {
                MaxClaimAmount = "999";
            } else {
                MaxClaimAmount = "" + entity.getInsNeedPayPrice() * 20;
            }
            // The accept request goes out only when allowObtain is set. Otherwise the values are
            // just stored.
            if (allowObtain) {
                LevelOrderAccept(orderDeatilsBean.getSerialNo(), orderDeatilsBean.getStamp() + "", entity.getResult());
            }
        }
    }

    @Override
    public void AliFaceVerify() {
        ZhimaCustomerInit();
    }
}
