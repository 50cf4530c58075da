/*
 * Shows the app's payment dialogs by turning plain parameters into a chain of builder calls on
 * PayForDialog or MixPayForDialog, each shown under a fixed fragment tag. Every dialog reports
 * back through IPayFor.PayForSuccess, with the close type mapped to 1 for Close_Sus and 0 for
 * anything else. Some methods call the IPayFor given to the constructor and others call their own
 * argument. vipTransmitEntity is passed to the dialogs that show VIP coupons as it stands at call
 * time, so creatVipEntity must run first or those dialogs receive null. Coupon availability is
 * encoded as one count: -1 not allowed, -2 no coupons, 0 none usable, above 0 the usable number.
 */
package io.dcloud.H514D19D6.view.newdialog.presenters;

import androidx.fragment.app.FragmentManager;

import io.dcloud.H514D19D6.activity.user.account.bean.CouponBean;
import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.fragment.entity.VipSetingEntity;
import io.dcloud.H514D19D6.view.newdialog.MixPayForDialog;
import io.dcloud.H514D19D6.view.newdialog.PayForDialog;
import io.dcloud.H514D19D6.view.newdialog.entity.MixPayDetailsModel;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;

import java.util.List;

public class PayDialogManage {

    /**
     * Read only by the overloads that take no IPayFor argument: showDefaultPayDialog(money,
     * content), showReleasePayDialog and showTakeOrderPayDialog. All three skip the callback
     * when this is null.
     */
    private IPayFor iPayFor;
    /**
     * Filled by creatVipEntity and passed to showVipCoupon in showTakeOrderPayDialog,
     * showTakeOrderMixPayDialog and showReleseOrderMixPayDialog only.
     */
    public VipTransmitEntity vipTransmitEntity;

    public PayDialogManage() {
    }

    public PayDialogManage(IPayFor iPayFor) {
        this.iPayFor = iPayFor;
    }

    /**
     * The only default overload that sets a price; the ones taking keyword lists call no
     * setPayPrice.
     */
    public void showDefaultPayDialog(FragmentManager childFragmentManager, int money, String content) {
        PayForDialog.build().inint().setPayPrice(money).setPageSouce(PayForPresenters.EmPageSouce.EM_SOUCE_DEFAULT).setContent(content).addSuccessListener((entity, ClosePageType) -> {
            if (iPayFor == null) return;
            // Close_Sus becomes status 1; any other close type becomes 0.
            iPayFor.PayForSuccess(entity, (ClosePageType == PayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
        }).show(childFragmentManager, "defaultPayDialog");
    }


    /**
     * Uses the iPayFor argument, which shadows the field and is called without a null check, so it
     * must be non-null. killStrings goes to addContentKeys with the fixed value -1683376.
     */
    public void showDefaultPayDialog(FragmentManager childFragmentManager, List<String> killStrings, String content, IPayFor iPayFor) {
        PayForDialog.build().inint()
                .setPageSouce(PayForPresenters.EmPageSouce.EM_SOUCE_DEFAULT)
                .setContent(content)
                .addContentKeys(killStrings, -1683376)
                .addSuccessListener((entity, ClosePageType) -> {
                    iPayFor.PayForSuccess(entity, (ClosePageType == PayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                })
                .show(childFragmentManager, "defaultPayDialog");
    }

    /**
     * Same as the previous overload, with a caller-given title set first.
     */
    public void showDefaultPayDialog(FragmentManager childFragmentManager, String title, List<String> killStrings, String content, IPayFor iPayFor) {
        PayForDialog.build().inint()
                .setTitle(title)
                .setPageSouce(PayForPresenters.EmPageSouce.EM_SOUCE_DEFAULT)
                .setContent(content)
                .addContentKeys(killStrings, -1683376)
                .addSuccessListener((entity, ClosePageType) -> {
                    iPayFor.PayForSuccess(entity, (ClosePageType == PayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                })
                .show(childFragmentManager, "defaultPayDialog");
    }

    /**
     * Also passes selectContent and isForcePay to setSelectview; the callback argument must be
     * non-null.
     */
    public void showSelectDefaultPayDialog(FragmentManager childFragmentManager, List<String> killStrings, String content, String selectContent, boolean isForcePay, IPayFor iPayFor) {
        PayForDialog.build().inint()
                .setPageSouce(PayForPresenters.EmPageSouce.EM_SOUCE_DEFAULT)
                .setContent(content)
                .addContentKeys(killStrings, -1683376)
                .setSelectview(selectContent, isForcePay)
                .addSuccessListener((entity, ClosePageType) -> {
                    iPayFor.PayForSuccess(entity, (ClosePageType == PayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                })
                .show(childFragmentManager, "defaultPayDialog");
    }

    /**
     * Uses the release-order page source and hands isPublish to setIspub. The callback is the
     * constructor's field, so nothing is reported when it is null.
     */
    public void showReleasePayDialog(FragmentManager childFragmentManager, int money, String content, final int isPublish, List<String> showTxt) {
        PayForDialog.build().inint().setPageSouce(PayForPresenters.EmPageSouce.EM_RELEASE_ORDER)
                .setPayPrice(money)
                .setContent(content)
                .setIspub(isPublish)
                .addContentKeys(showTxt, -1683376)
                .addSuccessListener((entity, ClosePageType) -> {
            if (iPayFor == null) return;
            iPayFor.PayForSuccess(entity, (ClosePageType == PayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
        }).show(childFragmentManager, "defaultPayDialog");
    }

    /**
     * Release-order page like showReleasePayDialog, but with no setIspub call and the caller's own
     * callback, which must be non-null.
     */
    public void showSpecialReleasePayDialog(FragmentManager childFragmentManager, int money, String content, List<String> killStrings, IPayFor iPayFor) {
        PayForDialog.build().inint()
                .setPageSouce(PayForPresenters.EmPageSouce.EM_RELEASE_ORDER)
                .setPayPrice(money)
                .setContent(content)
                .addContentKeys(killStrings, -1683376)
                .addSuccessListener((entity, ClosePageType) -> {
                    iPayFor.PayForSuccess(entity, (ClosePageType == PayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                })
                .show(childFragmentManager, "defaultPayDialog");
    }

    /**
     * Builds the freeze message and the coupon count from the order, then shows the take-order
     * PayForDialog. The callback is the field. originCouponList and allCouponList must be non-null
     * whenever pubStatus is neither 0 nor 4.
     */
    public void showTakeOrderPayDialog(FragmentManager childFragmentManager,
                                       boolean haveVipCard,
                                       int payPrice,
                                       float balance,
                                       float couponPrice,
                                       boolean isUseActionBond,
                                       String noPayPassWord,
                                       String noPayCouponCode,
                                       List<CouponBean> originCouponList,
                                       List<CouponBean> allCouponList,
                                       OrderDeatilsBean orderDeatilsBean
    ) {
        // pubStatus feeds both the coupon gate below and showRecipientInsurance; the game ID goes
        // on as a string.
        int pubStatus = orderDeatilsBean.getIsPub();
        String gameId = orderDeatilsBean.getGameID() + "";

        String content = "";

        // With the action bond the message states 0 frozen plus the bracketed sum of getEnsure1()
        // and getEnsure2(); without it the frozen amount is payPrice.
        if (isUseActionBond) {
            content = "接手订单后，您的帐号将被冻结0元，平台垫付保证金" + (orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2()) + "元";
        } else {
            content = "接手订单后，您的帐号将被冻结" + payPrice + "元";
        }

        // -1 -》不能使用，-2 -》没有优惠劵，0 -》有优惠劵但无可用, >0 优惠劵数量
        int couponNum = -1;
        // Status 0 or 4 forces -1 whatever the lists hold. Otherwise, for example, 3 usable
        // coupons give 3, no usable ones but 5 held give 0, and none at all give -2.
        // originCouponList is checked before allCouponList.
        if (pubStatus == 0 || pubStatus == 4) {
            couponNum = -1;
        } else if (!originCouponList.isEmpty()) {
            couponNum = originCouponList.size();
        } else {
            couponNum = allCouponList.isEmpty() ? -2 : 0;
        }

        // The take-order tag differs from defaultPayDialog; showNoPayPass receives noPayPassWord
        // unchanged.
        PayForDialog.build().inint().setContent(content).setPageSouce(PayForPresenters.EmPageSouce.EM_TAKE_ORDER)
                .setPayPrice(payPrice)
                .setUserBalance(balance)
                .setHaveVipCard(haveVipCard)
                .showRecipientInsurance(gameId, pubStatus)
                .showCoupon(couponNum, orderDeatilsBean.getSerialNo(), noPayCouponCode, couponPrice)
                .showVipCoupon(vipTransmitEntity)
                .showNoPayPass(noPayPassWord)
                .addSuccessListener((entity, ClosePageType) -> {
                    if (iPayFor == null) return;
                    iPayFor.PayForSuccess(entity, (ClosePageType == PayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                })
                .show(childFragmentManager, "take_order_pay_dialog");

    }

    /**
     * Mix-pay take-order dialog. couponNum is derived exactly as in showTakeOrderPayDialog, but no
     * freeze message is built. The bond goes to setBondPrice instead: 0 with the action bond,
     * otherwise getEnsure1() plus getEnsure2(). The iPayFor argument is used, not the field, with
     * no null check.
     */
    public void showTakeOrderMixPayDialog(FragmentManager childFragmentManager,
                                          boolean haveVipCard,
                                          int payPrice,
                                          float balance,
                                          float couponPrice,
                                          boolean isUseActionBond,
                                          String noPayPassWord,
                                          String noPayCouponCode,
                                          List<CouponBean> originCouponList,
                                          List<CouponBean> allCouponList,
                                          OrderDeatilsBean orderDeatilsBean,
                                          IPayFor iPayFor
    ) {
        int pubStatus = orderDeatilsBean.getIsPub();
        String gameId = orderDeatilsBean.getGameID() + "";


        // -1 -》不能使用，-2 -》没有优惠劵，0 -》有优惠劵但无可用, >0 优惠劵数量
        int couponNum = -1;
        if (pubStatus == 0 || pubStatus == 4) {
            couponNum = -1;
        } else if (!originCouponList.isEmpty()) {
            couponNum = originCouponList.size();
        } else {
            couponNum = allCouponList.isEmpty() ? -2 : 0;
        }


        MixPayForDialog.build().inint().setTitle("接手订单")
                .setLevelType(orderDeatilsBean.getLevelType2())
                .setBondPrice(isUseActionBond ? 0 : orderDeatilsBean.getEnsure1() + orderDeatilsBean.getEnsure2())
                .setPageSouce(MixPayForPresenters.EmPageSouce.EM_TAKE_ORDER)
                .setPayPrice(payPrice)
                .setHaveVipCard(haveVipCard)
                .setUserBalance(balance)
                .showRecipientInsurance(gameId, pubStatus)
                .showCoupon(couponNum, orderDeatilsBean.getSerialNo(), noPayCouponCode, couponPrice,
                        orderDeatilsBean.getIsPub() == 0 || orderDeatilsBean.getIsPub() == 4)
                .showVipCoupon(vipTransmitEntity)
                .addSuccessListener((entity, ClosePageType) -> {
                    iPayFor.PayForSuccess(entity, (ClosePageType == MixPayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                })
                .show(childFragmentManager, "take_order_pay_dialog");

    }

    public void showReleseOrderMixPayDialog(FragmentManager childFragmentManager,
                                            String title,
                                            String levType,
                                            int payMoney,
                                            float yueCoupon,
                                            float useCoupon,
                                            String orderCode,
                                            int payInsurancePrice,
                                            int couponType,
                                            String picakName,
                                            String id,
                                            List<CouponBean> beanList1,
                                            List<CouponBean> beanList2,
                                            List<MixPayDetailsModel> addItem,
                                            boolean isInOrderList,
                                            IPayFor iPayFor

    ) {

        // Same count rule without the status gate. Sizes 2 and 4 give 2, sizes 0 and 4 give 0, and
        // 0 and 0 give -2. Both lists must be non-null.
        int couponCount = 0;
        if (beanList1.size() != 0) {
            couponCount = beanList1.size();
        } else {
            couponCount = (beanList2.size() == 0) ? -2 : 0;
        }

        // Unlike the TG variant, this one sets the insurance price, passes VIP coupon data and
        // forwards isInOrderList to showCoupon.
        MixPayForDialog.build().inint().setTitle(title)
                .setPageSouce(MixPayForPresenters.EmPageSouce.EM_RELEASE_ORDER)
                .setLevelType(levType)
                .setPayPrice(payMoney)
                .setPayInsurancePrice(payInsurancePrice)
                .setOrderAddPriceList(addItem)
                .setIntentCouponPamams(couponType, picakName, id)
                .setUserBalance(yueCoupon)
                .showVipCoupon(vipTransmitEntity)
                .showCoupon(beanList1, beanList2, couponCount, orderCode, useCoupon, isInOrderList)
                .addSuccessListener((entity, ClosePageType) -> {
                    iPayFor.PayForSuccess(entity, (ClosePageType == MixPayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                }).show(childFragmentManager, "take_order_pay_dialog");

    }

    /**
     * TG release page: same coupon count rule as showReleseOrderMixPayDialog, but no insurance
     * price and no VIP coupon, and showCoupon always gets false for its last flag.
     */
    public void showTGReleseOrderMixPayDialog(FragmentManager childFragmentManager,
                                              String title,
                                              String levType,
                                              int payMoney,
                                              float yueCoupon,
                                              float useCoupon,
                                              String orderCode,
                                              int couponType,
                                              String picakName,
                                              String id,
                                              List<CouponBean> beanList1,
                                              List<CouponBean> beanList2,
                                              List<MixPayDetailsModel> addItem,
                                              IPayFor iPayFor

    ) {

        int couponCount = 0;
        if (beanList1.size() != 0) {
            couponCount = beanList1.size();
        } else {
            couponCount = (beanList2.size() == 0) ? -2 : 0;
        }

        MixPayForDialog.build().inint().setTitle(title)
                .setPageSouce(MixPayForPresenters.EmPageSouce.EM_TG_RELEASE_ORDER)
                .setLevelType(levType)
                .setPayPrice(payMoney)
                .setOrderAddPriceList(addItem)
                .setIntentCouponPamams(couponType, picakName, id)
                .setUserBalance(yueCoupon)
                .showCoupon(beanList1, beanList2, couponCount, orderCode, useCoupon, false)
                .addSuccessListener((entity, ClosePageType) -> {
                    iPayFor.PayForSuccess(entity, (ClosePageType == MixPayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                })
                .show(childFragmentManager, "take_order_pay_dialog");

    }

    /**
     * Special-order page with no coupon section. isTG goes to setTgFree and the insurance price to
     * setPayInsurancePrice; the callback argument must be non-null.
     */
    public void showSpecialReleaseMixPayDialog(FragmentManager childFragmentManager,
                                               String title,
                                               String levType,
                                               int payMoney,
                                               float yueCoupon,
                                               int payInsurancePrice,
                                               int isTG,
                                               List<MixPayDetailsModel> addItem,
                                               IPayFor iPayFor

    ) {
        MixPayForDialog.build().inint().setTitle(title)
                .setPageSouce(MixPayForPresenters.EmPageSouce.EM_ORDER_SPECIAL)
                .setLevelType(levType)
                .setPayPrice(payMoney)
                .setPayInsurancePrice(payInsurancePrice)
                .setUserBalance(yueCoupon)
                .setTgFree(isTG)
                .setOrderAddPriceList(addItem)
                .addSuccessListener((entity, ClosePageType) -> {
                    iPayFor.PayForSuccess(entity, (ClosePageType == MixPayForPresenters.ClosePageType.Close_Sus) ? 1 : 0);
                }).show(childFragmentManager, "take_order_pay_dialog");
    }

    /**
     * Replaces vipTransmitEntity with a new object on each call, so earlier settings are not
     * merged.
     */
    public void creatVipEntity(VipSetingEntity.ResultDTO seasonVip,VipSetingEntity.ResultDTO monthVip,VipSetingEntity.ResultDTO weekVip,boolean check,boolean open ,int checkPos,int vipType){
        vipTransmitEntity = new VipTransmitEntity();
        vipTransmitEntity.setSeasonVip(seasonVip);
        vipTransmitEntity.setMonthVip(monthVip);
        vipTransmitEntity.setWeekVip(weekVip);
        vipTransmitEntity.setCheckVip(check);
        vipTransmitEntity.setCheckPos(checkPos);
        vipTransmitEntity.setOpenVip(open);
        int type=0;
        // Type stays 0 unless both open and check are true. Then checkPos 2 gives 11, checkPos 1
        // gives 3 and any other value, such as 0, gives 1.
        if (open&&check)type=checkPos==2?11:checkPos==1?3:1;
        else type=0;
        vipTransmitEntity.setCheckCouponType(type);
    }


    /**
     * status is 1 when the dialog closed with Close_Sus and 0 otherwise, as computed by each show
     * method here.
     */
    public interface IPayFor {
        void PayForSuccess(PayDgResultEntity entity, int status);
    }
}
