/*
 * Bridges the password confirmation dialog to the insurance purchase request. It is built with the
 * adapter, the order row, the chosen price and the maximum claim amount. On confirm, it forwards
 * these values and the entered payment password to the adapter's LifeInsuranceAdd. Cancel does
 * nothing.
 */
package io.dcloud.H514D19D6.activity.order.adapter;

import io.dcloud.H514D19D6.activity.order.entity.LevelOrderList;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

class InsuranceConfirmListener implements MyDialogHint.MyDialogHintOnclickListener<String> {
    final OrderManagerAdapter owner;
    final LevelOrderList.LevelOrderListBean bean;
    final String insurance;
    final String maxClaimAmount;

    InsuranceConfirmListener(OrderManagerAdapter owner, LevelOrderList.LevelOrderListBean bean, String insurance, String maxClaimAmount) {
        this.owner = owner;
        this.bean = bean;
        this.insurance = insurance;
        this.maxClaimAmount = maxClaimAmount;
    }

    @Override
    public void dialogconfirm(int requestFlag, String payPass) {
        owner.LifeInsuranceAdd(bean.getSerialNo(), insurance, maxClaimAmount, payPass);
    }

    @Override
    public void dialogCancel(int requestFlag, String msg) {
    }
}
