/*
 * Holds the pricing and selection state for a mixed-payment dialog and turns it into view updates,
 * network requests and a result object. The host implements IPayForView, and this presenter pushes
 * changes back through its refresh callbacks. It also uses the host's Activity and FragmentManager
 * to open screens and dialogs. The caller fills the public fields first. getNeedPay sums them for
 * affordability checks, refreshPayDetailsModels builds the itemized list, and getSuccessResult
 * packages the final choice. Insurance quotes and recharge rules arrive later in complete, routed
 * by action key, and onDestroy clears any pending requests.
 */
package io.dcloud.H514D19D6.view.newdialog.presenters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.R;
import io.dcloud.H514D19D6.activity.BaseWebActivity;
import io.dcloud.H514D19D6.activity.order.neworderdetail.entity.InsurancePriceBean;
import io.dcloud.H514D19D6.activity.user.account.CouponActivity;
import io.dcloud.H514D19D6.activity.user.account.UseCouponActivity;
import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.activity.user.security.ForgetPayPsActivity;
import io.dcloud.H514D19D6.entity.EventBusTransfer;
import io.dcloud.H514D19D6.entity.KeyBean;
import io.dcloud.H514D19D6.entity.ObsResultBean;
import io.dcloud.H514D19D6.entity.State;
import io.dcloud.H514D19D6.entity.WebBean;
import io.dcloud.H514D19D6.http.HttpMapUtils;
import io.dcloud.H514D19D6.http.NewObservable;
import io.dcloud.H514D19D6.http.NewResultListener;
import io.dcloud.H514D19D6.listener.MyClickListener;
import io.dcloud.H514D19D6.utils.Fastclick;
import io.dcloud.H514D19D6.utils.GsonTools;
import io.dcloud.H514D19D6.utils.Util;
import io.dcloud.H514D19D6.view.newdialog.ConfirmationDialog;
import io.dcloud.H514D19D6.view.newdialog.adapter.InsuranceAdapter;
import io.dcloud.H514D19D6.view.newdialog.adapter.MixPayDetailsAdapter;
import io.dcloud.H514D19D6.view.newdialog.entity.DialogResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayChannelModel;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.entity.ReCahrgeModel;
import io.dcloud.H514D19D6.wight.MyTextView;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the listener for its own requests, so both HTTP calls report back to complete or error
 * on this instance.
 */
public class MixPayForPresenters implements NewResultListener<ObsResultBean> {

    /**
     * Notice tag matched in handleEventBusNotice; a transfer with this tag carries the coupon
     * picked on the coupon screen.
     */
    public final static String vipCouponTakeOrder = "vipCouponTakeOrder";
    /**
     * Base amount in whole units. It starts at -1, so the sums and detail rows only make sense
     * after the caller sets it.
     */
    public int payPrice = -1;//支付金额
    /**
     * When set together with a checked VIP purchase, getNeedPay and the detail list take 3 off the
     * VIP price.
     */
    public boolean haveVipCard = false;//是否有体验规接单VIP
    //支付相关参数
    public int payVipPrice = 0;//vip支付金额
    /**
     * Null means no VIP offer. shouldShowVip, getNeedPay and getSuccessResult check for null, but
     * setVipCouponParam and the tier helpers need it to be non-null.
     */
    public VipTransmitEntity vipTransmitEntity;
    /**
     * Wallet balance that canAffordInsurance compares with getNeedPay.
     */
    public float Balance = 0.00f;//钱包余额
    public List<MixPayChannelModel> payChannelModels;//支付通道
    public State channelState;//支付通道状态
    /**
     * Action key for the insurance quote request; complete switches on it, so it must stay
     * different from Action_ReChargeQuota.
     */
    private final String Action_LifeInsurancePriceNew = "revision/LifeInsurancePriceNew3";
    /**
     * Insurance cost set in handleInsAdapterClick; it gets its own detail row only when it is
     * positive.
     */
    public int payInsurancePrice = 0;
    public boolean isFree = false;//是否选择无保险
    /**
     * Shown as the first row when taking an order, but not added in getNeedPay.
     */
    public int bondPrice = 0;//冻结保证金
    public List<MixPayDetailsModel> payDetailsModels;
    public float couponDisPrice = 0.00f;//优惠抵扣金额
    /**
     * Copied into the result as the total charge; nothing in this class computes it, so the host
     * must set it.
     */
    public double actualPay = 0.00d;//实际支付
    public String payType = "alipay";//支付通道
    /**
     * Coupons handed over by the caller. When this list is non-empty, the picker for release
     * orders gets it in place of the price filters.
     */
    public List<CouponBean> UseCpList = new ArrayList<>();
    //充值规则
    private final String Action_ReChargeQuota = "revision/ReChargeQuota";
    public List<CouponBean> availableList = new ArrayList<>();//可用代金券列表
    /**
     * Extra price rows; refreshPayDetailsModels adds up their prices into addPrice and appends
     * them after the prepayment row.
     */
    public List<MixPayDetailsModel> addPriceList = new ArrayList<>();
    /**
     * Sum of the addPriceList prices. It is recomputed in refreshPayDetailsModels only when that
     * list has entries, so otherwise it keeps its last value.
     */
    public int addPrice = 0;
    public int tgFree = 0;//托管服务费
    /**
     * Receives every callback; set once in the constructor.
     */
    private IPayForView interfaceView;
    public List<String> changeColorKeys = new ArrayList<>();//修改票券错误提示
    public boolean isChangeTxtBold = false;
    public boolean isItemClose = false;//弹框是否禁止点击对话框消失
    public int changeTxtColor = 0xFFE86161;//修改票券错误提示文字颜色
    public String titleStr = "请输入支付密码";
    public String contentStr = "";
    public boolean showInsurance = false;
    /**
     * Sent as the ispub extra when the coupon picker opens outside the release flows.
     */
    public int isPub = -1;
    public String gameId = "";
    public String insNeedPayHint = "";//保险金额提示
    public boolean showCoupon = false;//是否展示代金券和抵扣金额
    /**
     * Besides a count, the value -2 picks the claim label in the coupon text. Without a VIP
     * option, it also opens CouponActivity instead of the picker.
     */
    public int couponSize = 0;//可用代金券个数
    public String ticketID = "";//代金券id
    public String SerialNo = "";//订单编号
    public String LevelType = "0";//看点类型
    public boolean openVip = false;//是否开启vip
    public boolean isCheckVipCoupon = false;//vip会员卡券是否使用
    public String vipCouponHint = "";//会员卡卷提示
    public String vipPayFotHint = "";
    public boolean showNoPayPass = false;//是否展示免密规则
    public String nopaypassHint = "";//免密规则提示
    public String Goodprice = "";//价格区间
    public String IsInGoodprice = "";//当前金额是否在区间内
    /**
     * For release orders, a value of 2 sends ispub 3 to the coupon picker; any other value sends
     * 1.
     */
    public int enterType = 1;//来源场景
    public boolean agreeXiyi = true;
    public EmPageSouce pageSouce = EmPageSouce.EM_SOUCE_DEFAULT;
    public String preConsultId = "";//如果单是从预约单转过来的，就会带上预约单号
    public String payOperationInfo = "";//和上个页面通信，透传operationInfo
    /**
     * Collects the subscriptions of both HTTP calls so onDestroy can clear them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Tells the host whether closing follows the confirm button (Close_Sus) or a dismissal or jump
     * to the password reset screen (Close_noSus).
     */
    public enum ClosePageType {
        Close_noSus,
        Close_Sus
    }

    /**
     * Copies the current fields into the object handed back on confirm. The VIP price and entity
     * are set only when a VIP offer exists; otherwise the receiver sees the object's defaults.
     */
    public PayDgResultEntity getSuccessResult() {
        PayDgResultEntity entity = new PayDgResultEntity();
        if (vipTransmitEntity != null) {//说明有vip
            entity.setVipNeddPayPrice(payVipPrice);
            entity.setVipTransmitEntity(vipTransmitEntity);
        }
        entity.setTicketId(ticketID);
        entity.setCouponDisPrice(couponDisPrice);
        entity.setInsNeedPayPrice(payInsurancePrice);
        entity.setAllRecharge(actualPay);
        entity.setPayType(payType);
        entity.setFree(isFree);
        entity.setPayOperationInfo(payOperationInfo);
        entity.setPreConsultId(preConsultId);
        return entity;
    }

    public MixPayForPresenters(IPayForView interfaceView) {
        this.interfaceView = interfaceView;
    }

    /**
     * Adds the base price, the given insurance price, the checked VIP price, the extra rows and
     * the hosting fee. The deposit and the coupon discount are left out. Example: payPrice 100,
     * insPrice 5, payVipPrice 10 with haveVipCard, addPrice 0 and tgFree 2 give 100 + 5 + 7 + 0 +
     * 2 = 114.
     */
    public double getNeedPay(double insPrice) {
        int vipPriceTmp = 0;
        // The VIP price counts only when a VIP offer exists and the user has ticked it.
        if (vipTransmitEntity != null && vipTransmitEntity.isCheckVip()) {
            vipPriceTmp = payVipPrice;
            if (haveVipCard) {
                vipPriceTmp -= 3;
            }
        }
        return payPrice + insPrice + vipPriceTmp + addPrice + tgFree;
    }

    /**
     * Rebuilds the itemized list from scratch and hands it to the adapter. Taking an order lists
     * the deposit, the optional VIP purchase with its 3-off row, and insurance. Every other source
     * lists the prepayment, extra rows, insurance and any non-zero hosting fee. It also updates
     * payVipPrice and addPrice, which getNeedPay reads, so run it before affordability checks when
     * those inputs change.
     */
    public void refreshPayDetailsModels(MixPayDetailsAdapter mixPayDetailsAdapter) {
        payDetailsModels = new ArrayList<>();
        if (pageSouce == EmPageSouce.EM_TAKE_ORDER) {
            payDetailsModels.add(new MixPayDetailsModel().setHead("冻结保证金").setPrice(bondPrice));
            // shouldShowVip already makes sure vipTransmitEntity is non-null before isCheckVip is
            // called.
            if (shouldShowVip() && vipTransmitEntity.isCheckVip()) {
                String vipTypeTmp = getVipTypeStr(vipTransmitEntity.getCheckPos());
                // Refreshes payVipPrice from the current tier and the stored user's VIP flag, so
                // later getNeedPay calls see the same price.
                payVipPrice = getPayVipPrice(Util.getUserInfoList().getIsVip(), vipTransmitEntity.getCheckPos());
                payDetailsModels.add(new MixPayDetailsModel().setHead("购买" + vipTypeTmp).setPrice(payVipPrice));
                if (haveVipCard) {//减去已使用3元会员券
                    // The negative row shows the same 3-off deduction that getNeedPay applies.
                    payDetailsModels.add(new MixPayDetailsModel().setHead("会员立减金").setPrice(-3));
                }
            }
            if (payInsurancePrice > 0) {
                payDetailsModels.add(new MixPayDetailsModel().setHead("代练险基础保障").setPrice(payInsurancePrice));
            }
        } else {
            payDetailsModels.add(new MixPayDetailsModel().setHead("代练预付款").setPrice(payPrice));
            if (addPriceList != null && !addPriceList.isEmpty()) {
                addPrice = 0;
                for (MixPayDetailsModel model : addPriceList) {
                    addPrice += model.getPrice();
                }
                payDetailsModels.addAll(addPriceList);
            }
            if (payInsurancePrice > 0) {
                payDetailsModels.add(new MixPayDetailsModel().setHead("代练险基础保障").setPrice(payInsurancePrice));
            }
            if (tgFree != 0) {
                payDetailsModels.add(new MixPayDetailsModel().setHead("托管服务费").setPrice(tgFree));
            }

        }
        mixPayDetailsAdapter.setLists(payDetailsModels, null);
    }

    /**
     * Entry priced at 0 that stands for the no-insurance choice.
     */
    public InsurancePriceBean.ResultDTO createNoInsuranceBean() {
        InsurancePriceBean.ResultDTO reTmp = new InsurancePriceBean.ResultDTO();
        reTmp.setPrice(0d);
        return reTmp;
    }

    /**
     * Returns one more than the index of the last item marked default, or 0 when no item is.
     * Example: default flags [0,1,0] give 2.
     */
    public int getDefaultInsurancePosition(List<InsurancePriceBean.ResultDTO> result) {
        int repo = 0;
        for (int i = 0; i < result.size(); i++) {//获取默认选择的保险产品下标
            InsurancePriceBean.ResultDTO item = result.get(i);
            if (item.getDefault() == 1) {
                repo = i + 1;
            }
        }
        return repo;
    }

    /**
     * The option is affordable when Balance minus getNeedPay of its price is zero or more.
     * Example: Balance 120 and a need of 114 return true. position indexes insuranceData directly.
     */
    public boolean canAffordInsurance(List<InsurancePriceBean.ResultDTO> insuranceData, int position) {
        InsurancePriceBean.ResultDTO insurance = insuranceData.get(position);
        double mPrice = getNeedPay(insurance.getPrice());
        return Balance - mPrice >= 0;
    }

    /**
     * Position 0 shows the right layout and hides the left icon; any other position does the
     * reverse.
     */
    public void setIconVisibility(int position, LinearLayout llRight, ImageView ivLeft) {
        llRight.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    public void updateNonVipCouponView(RelativeLayout rlCoupon, TextView tvCoupon) {
        setNonVipCouponText(rlCoupon, tvCoupon);
    }

    /**
     * Always hides the layout and writes the coupon summary in red. If coupons exist but no ticket
     * is chosen (empty, "0" or no discount), it shows the count plus one when the VIP offer
     * applies, so 2 coupons with a VIP offer give "3张可用". If a ticket is chosen, it shows the
     * discount. With no coupons, -2 gives the claim label and any other value gives the
     * none-available label.
     */
    private void setNonVipCouponText(RelativeLayout relativeLayout, TextView textView) {
        relativeLayout.setVisibility(View.GONE);
        if (couponSize > 0) {
            if (TextUtils.isEmpty(ticketID) || ticketID.equals("0") || couponDisPrice <= 0) {
                textView.setText(couponSize + (shouldShowVip() ? 1 : 0) + "张可用");
            } else {
                // The discount is cast to int, so 4.8 shows as 4; the 已减 prefix is dropped when
                // taking an order.
                textView.setText((pageSouce == EmPageSouce.EM_TAKE_ORDER ? "" : "已减")  + (int) couponDisPrice + "元");
            }
        } else {
            textView.setText(couponSize == -2 ? "领取现金券" : "无可用现金券");
        }
        textView.setTextColor(Color.parseColor("#F33C3C"));
    }

    /**
     * True only when a VIP offer exists, the feature is open and the stored user's VIP flag is not
     * 1.
     */
    public boolean shouldShowVip() {
        int isVip = Util.getUserInfoList().getIsVip();
        return vipTransmitEntity != null && isVip != 1 && openVip;
    }

    /**
     * With a non-zero VIP coupon count, a hint containing 此单多赚 goes into the visible coupon row
     * and the pay hint is cleared. Any other hint goes to the pay hint in red, with the row
     * hidden. With a count of 0, the plain coupon summary is written to the pay hint.
     */
    public void updateVipCouponView(int couponVipSize, RelativeLayout relativeLayout, TextView tvCoupon, TextView tvPayHint) {
        if (couponVipSize != 0) {
            //支持vip券并且购买vip就能抵扣
            if (vipCouponHint.contains("此单多赚")) {
                relativeLayout.setVisibility(View.VISIBLE);
                tvCoupon.setText(vipCouponHint);
                Util.setTextColor(tvCoupon, "5", "#EE2B04");
                tvPayHint.setText("");
            } else {
                relativeLayout.setVisibility(View.GONE);
                tvPayHint.setText(vipCouponHint);
                tvPayHint.setTextColor(Color.parseColor("#F33C3C"));
            }
        } else {
            setNonVipCouponText(relativeLayout, tvPayHint);
        }
    }

    /**
     * Works out vipCouponHint, payVipPrice and vipPayFotHint from the selected tier and needs
     * vipTransmitEntity to be set. The hint reports a used VIP coupon only when the VIP is
     * checked, the coupon type is non-zero and ticketID is non-empty. In every other case it shows
     * the extra-earnings text.
     */
    public void setVipCouponParam() {
        int isVip = Util.getUserInfoList().getIsVip();
        boolean checkVip = vipTransmitEntity.isCheckVip();
        boolean canUseVipCoupon = vipTransmitEntity.getCheckCouponType() != 0;
        int vipPos = vipTransmitEntity.getCheckPos();
        int vipAmount = getVipAmount(vipPos);
        // Without a checked VIP, the amount shown is fixed at 5 instead of the tier amount.
        vipAmount = (checkVip) ? vipAmount : 5;
        if (checkVip && canUseVipCoupon && !TextUtils.isEmpty(ticketID)) {
            vipCouponHint = "已使用会员券" + vipAmount + "元";
        } else {
            vipCouponHint = "此单多赚" + vipAmount + "元";
        }
        payVipPrice = getPayVipPrice(isVip, vipPos);
        // Starts with a comma so it reads as the end of a sentence; it is empty when the VIP is
        // not checked.
        vipPayFotHint = (checkVip) ? "，并支付" + payVipPrice + "元购买" + getVipTypeStr(vipPos) : "";
    }

    /**
     * Tier 0 maps to the month card, 2 to the season card and any other value to the week card;
     * getVipTypeStr and getPayVipPrice use the same mapping.
     */
    private int getVipAmount(int checkVipPos) {
        switch (checkVipPos) {
            default:
                return vipTransmitEntity.getWeekVip().getAmount();
            case 0:
                return vipTransmitEntity.getMonthVip().getAmount();
            case 2:
                return vipTransmitEntity.getSeasonVip().getAmount();
        }
    }

    private String getVipTypeStr(int type) {
        switch (type) {
            case 0:
                return "会员月卡";
            case 2:
                return "会员季卡";
            default:
                return "会员周卡";
        }
    }

    /**
     * A VIP flag of 0 picks the new-user price; any other value picks the discount price.
     */
    private int getPayVipPrice(int isVip, int checkVipPos) {
        switch (checkVipPos) {
            case 0:
                return isVip == 0 ? vipTransmitEntity.getMonthVip().getNewUserPrice() : vipTransmitEntity.getMonthVip().getDiscountPrice();
            case 2:
                return isVip == 0 ? vipTransmitEntity.getSeasonVip().getNewUserPrice() : vipTransmitEntity.getSeasonVip().getDiscountPrice();
            default:
                return isVip == 0 ? vipTransmitEntity.getWeekVip().getNewUserPrice() : vipTransmitEntity.getWeekVip().getDiscountPrice();
        }
    }

    /**
     * Picks agreement links by page source. Taking an order gets three links. The release flows
     * get the publisher agreement, plus the insurance notice when contentStr contains either of
     * two checked phrases. Other sources get empty text. All four keys are registered, so
     * whichever appear in the text become clickable.
     */
    public void setAgreementTxt(MyTextView tvAgreement) {
        String content = "";
        if (pageSouce == EmPageSouce.EM_TAKE_ORDER) {
            content = "《接单者协议》《保险须知》《代练安全险》";
        } else if (pageSouce == EmPageSouce.EM_RELEASE_ORDER || pageSouce == EmPageSouce.EM_TG_RELEASE_ORDER) {
            if (contentStr.contains("中国人民") || contentStr.contains("中国人寿")) {
                content = "《发单者协议》《保险须知》";
            } else {
                content = "《发单者协议》";
            }
        }
        tvAgreement.setText(content);
        List<KeyBean> keyBeans = new ArrayList<>();
        keyBeans.add(new KeyBean("《接单者协议》",""));
        keyBeans.add(new KeyBean("《发单者协议》",""));
        keyBeans.add(new KeyBean("《保险须知》",""));
        keyBeans.add(new KeyBean("《代练安全险》",""));
        // Clicks are matched on the key text, so these labels must stay identical to the strings
        // placed in content.
        tvAgreement.insertData(content, "", keyBeans, (position, keyBean) -> {
            if (keyBean.getContent().equals("《保险须知》")){
                interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), BaseWebActivity.class).putExtra("bean",new WebBean("保险须知","https://m.app.example/lifeNotice.html")));
            }else if (keyBean.getContent().equals("《代练安全险》")){
                interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), BaseWebActivity.class).putExtra("bean",new WebBean("接单保险","https://m.app.example/lifeSafetyAcc.html")));
            }else if (keyBean.getContent().equals("《接单者协议》")){
                interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), BaseWebActivity.class).putExtra("bean",new WebBean("接单者协议","https://m.app.example/page/agreement.html?AppID=android")));
            }else if (keyBean.getContent().equals("《发单者协议》")){
                interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), BaseWebActivity.class).putExtra("bean",new WebBean("发单者协议","https://m.app.example/page/agreement_pub.html?AppID=android")));
            }
        });
    }

    /**
     * Reports a wrong payment password. The retry button only dismisses, while the forgot-password
     * button opens the reset screen and closes the host as unsuccessful.
     */
    public void showErroPassDialog() {
        ConfirmationDialog.build()
                .setCancel("")
                .setTitle("支付密码不正确")
                .setCancel("重新输入")
                .setConfirm("忘记密码")
                .addCancelClick(new MyClickListener<DialogResultEntity>() {
                    @Override
                    public void onClick(DialogResultEntity obj, int position) {

                    }
                }).addConfirmClick(((obj, position) -> {
                    interfaceView.getAc().startActivity(new Intent(interfaceView.getAc(), ForgetPayPsActivity.class));
                    interfaceView.close(ClosePageType.Close_noSus);
                })).show(interfaceView.getFm(), "");
    }

    /**
     * Single-button notice that shows msg.
     */
    public void showQuestionDialog(String msg) {
        ConfirmationDialog.build()
                .setTitle("温馨提示")
                .setCancel("")
                .setContent(msg)
                .setConfirm("确定")
                .show(interfaceView.getFm(), "");
    }

    /**
     * Posts a request for insurance quotes for the given price; the reply comes back through
     * complete under Action_LifeInsurancePriceNew.
     */
    public void http_LifeInsurancePriceNew1(String releasePrice, String IsInGoodprice) {
        NewObservable.getInstance().PostHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().LifeInsurancePriceNew(releasePrice, IsInGoodprice),
                ObsResultBean.build().setAction(Action_LifeInsurancePriceNew));
    }

    /**
     * GET request for recharge rules; complete handles the reply under Action_ReChargeQuota.
     */
    public void http_Action_ReChargeQuota(String releasePrice) {
        NewObservable.getInstance().GetHttp_Other(this, compositeDisposable,
                HttpMapUtils.getInstance().Action_ReChargeQuota(releasePrice),
                ObsResultBean.build().setAction(Action_ReChargeQuota));
    }

    /**
     * A failed request produces no callback to the view.
     */
    @Override
    public void error(ObsResultBean result) {

    }

    /**
     * Routes each reply by its action key. Any exception while parsing or updating the view is
     * printed and swallowed, so it never reaches the network caller.
     */
    @Override
    public void complete(ObsResultBean result) {
        try {
            switch (result.getAction()) {
                case Action_LifeInsurancePriceNew:
                    handleInsurancePrice(result);
                    break;
                case Action_ReChargeQuota://充值规则
                    handleReChargeQuotaResult(result);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes quotes to the view only when the return code is 1 and the list is non-empty;
     * otherwise nothing happens.
     */
    private void handleInsurancePrice(ObsResultBean result) {
        InsurancePriceBean insurancePriceBean = GsonTools.changeGsonToBean(result.getResult(), InsurancePriceBean.class);
        if (insurancePriceBean.getReturnCode() == 1 && insurancePriceBean.getResult() != null
                && insurancePriceBean.getResult().size() > 0) {
            interfaceView.resultInsurancePrice(insurancePriceBean);
        }
    }

    /**
     * Parses the recharge rules and forwards them to the view without any check.
     */
    private void handleReChargeQuotaResult(ObsResultBean result) {
        ReCahrgeModel reCahrgeModel = GsonTools.changeGsonToBean(result.getResult(), ReCahrgeModel.class);
        interfaceView.refrshRecPayHint(reCahrgeModel);
    }

    /**
     * Stores the chosen insurance option and marks its position in the shared state. It then
     * redraws the list and asks the host to rebuild the payment details so the new price shows.
     */
    public void handleInsAdapterClick(String tip, int price, int pos, InsuranceAdapter adapter, State state, boolean isfree) {
        this.isFree = isfree;
        insNeedPayHint = tip;
        payInsurancePrice = price;
        state.setPos(pos);
        adapter.notifyDataSetChanged();
        interfaceView.refrshPayDetails();
    }

    /**
     * Routes clicks by view id; ids not listed are ignored.
     */
    public void handleVieClick(View v) {
        switch (v.getId()) {
            case R.id.ll_apply_check:
                this.agreeXiyi = !agreeXiyi;
                interfaceView.refrshXiyiCheck(agreeXiyi);
                break;
            case R.id.ll_close:
            case R.id.rl_item:
                interfaceView.close(ClosePageType.Close_noSus);
                break;
            case R.id.ll_quesion:
                // The help text depends on whether the order is being taken or published.
                showQuestionDialog((pageSouce == EmPageSouce.EM_TAKE_ORDER) ? "若订单未接手成功，充值金额将全部转入账户余额中" : "若订单未发布成功，充值金额将全部转入账户余额中");
                break;
            case R.id.rl_coupon:
                //如果不满足普通优惠券规则，并且不满足vip条件，就会跳转领取代金券
                boolean isCanByVip = openVip && Util.getUserInfoList().getIsVip() != 1 && vipTransmitEntity != null;
                // The release flows open the picker with either the given coupon list or the price
                // filters, plus the current ticket.
                if (pageSouce == EmPageSouce.EM_RELEASE_ORDER || pageSouce == EmPageSouce.EM_TG_RELEASE_ORDER) {
                    Intent intent = new Intent(interfaceView.getAc(), UseCouponActivity.class);
                    if (UseCpList != null && UseCpList.size() > 0) {//如果有强行传过来的数据，默认使用当前数据
                        intent.putExtra("list", (Serializable) UseCpList);
                    } else {
                        intent.putExtra("IsInGoodprice", IsInGoodprice);
                        intent.putExtra("releasePrice", "" + payPrice);
                        intent.putExtra("Goodprice", Goodprice);
                    }
                    if (pageSouce == EmPageSouce.EM_RELEASE_ORDER) {
                        intent.putExtra("pageSouce", "1");
                    }
                    intent.putExtra("type", 2);
                    intent.putExtra("modifyTicketID", ticketID);
                    intent.putExtra("ispub", enterType == 2 ? 3 : 1);
                    interfaceView.getAc().startActivity(intent);
                } else {
                    // Outside the release flows, -2 with no VIP option sends the user to claim
                    // coupons. Otherwise the picker opens for this order and carries the VIP offer
                    // when it can be bought.
                    if (couponSize == -2 && !isCanByVip) {
                        Intent intent = new Intent();
                        intent.setClass(interfaceView.getAc(), CouponActivity.class);
                        intent.putExtra("type", 1);
                        interfaceView.getAc().startActivity(intent);
                    } else {
                        Intent intent = new Intent(interfaceView.getAc(), UseCouponActivity.class);
                        intent.putExtra("SerialNo", SerialNo);
                        intent.putExtra("type", 1);//1为代练
                        intent.putExtra("modifyTicketID", ticketID);
                        intent.putExtra("ispub", isPub);
                        intent.putExtra("GameID", gameId);//游戏id
                        if (isCanByVip) {
                            intent.putExtra("bean", vipTransmitEntity);
                        }
                        interfaceView.getAc().startActivity(intent);
                    }
                }
                break;

            case R.id.text_ok:
                // Closes as successful only when Fastclick.isFastClick returns true.
                if (Fastclick.isFastClick())
                    interfaceView.close(ClosePageType.Close_Sus);
                break;
        }
    }

    /**
     * Applies a coupon chosen on the picker screen. It stores the ticket id and discount, updates
     * the VIP tier and coupon type, then asks the host to refresh the coupon text and the details.
     * Other tags are ignored.
     */
    public void handleEventBusNotice(EventBusTransfer transfer) {
        switch (transfer.getEntity().getNoticeTag()) {
            case vipCouponTakeOrder:
                CouponBean couponBean = transfer.getEntity().getCouponBean();
                ticketID = couponBean.getCheckTicketID();
                if (vipTransmitEntity != null) {
                    vipTransmitEntity.setCheckPos(couponBean.getCheckVipPos());
                    vipTransmitEntity.setCheckCouponType(couponBean.getVipType());
                    // For a VIP coupon, the purchase stays checked only when the ticket id is "0";
                    // a non-VIP coupon always unchecks it.
                    if (couponBean.getVipType() != 0) {
                        vipTransmitEntity.setCheckVip(Objects.equals("0", ticketID));
                    } else {
                        vipTransmitEntity.setCheckVip(false);
                    }
                }
                couponDisPrice = couponBean.getAmount();
                interfaceView.refrshCouponContent();
                interfaceView.refrshPayDetails();
                break;

        }
    }

    /**
     * CompositeDisposable.clear cancels pending requests but keeps the container usable, so later
     * requests can still be added.
     */
    public void onDestroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * Callbacks the host implements; getAc and getFm must return a live Activity and
     * FragmentManager whenever dialogs or screens are opened.
     */
    public interface IPayForView {
        void close(ClosePageType type);

        void resultInsurancePrice(InsurancePriceBean insurancePriceBean);

        void refrshRecPayHint(ReCahrgeModel reCahrgeModel);

        void refrshXiyiCheck(boolean xiyiCheck);

        void refrshCouponContent();

        void refrshPayDetails();

        Activity getAc();

        FragmentManager getFm();
    }

    /**
     * Chooses the flow. EM_TAKE_ORDER and the two release values change the details, agreement,
     * coupon and help text; all other values take the general branches.
     */
    public enum EmPageSouce {
        EM_SOUCE_DEFAULT,
        EM_TAKE_ORDER,
        EM_RELEASE_ORDER,
        EM_ORDER_MODIFY,
        EM_ORDER_SPECIAL,
        EM_TG_RELEASE_ORDER
    }
}
