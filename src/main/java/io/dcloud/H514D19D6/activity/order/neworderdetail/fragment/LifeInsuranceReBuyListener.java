/*
 * Dialog callback that, on confirm, passes the captured order's policy serial number and the
 * entered password to the fragment's LifeInsuranceReBuy; cancelling does nothing.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

class LifeInsuranceReBuyListener implements MyDialogHint.MyDialogHintOnclickListener<String> {
    final MyOrdetailsFragment fragment;
    /**
     * Captured at construction; confirm reads the policy serial number from this instance, not
     * from the fragment.
     */
    final OrderDeatilsBean orderDeatilsBean;

    LifeInsuranceReBuyListener(MyOrdetailsFragment fragment, OrderDeatilsBean bean) {
        this.fragment = fragment;
        this.orderDeatilsBean = bean;
    }

    @Override
    public void dialogconfirm(int myDialogCode, String pwd) {
        this.fragment.LifeInsuranceReBuy(this.orderDeatilsBean.getPolicySerialNo(), pwd);
    }

    @Override
    public void dialogCancel(int myDialogCode, String data) {
    }
}
