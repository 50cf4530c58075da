package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import io.dcloud.H514D19D6.entity.OrderDeatilsBean;
import io.dcloud.H514D19D6.view.dialog.MyDialogHint;

/**
 * The bean is captured when the dialog is built, so confirm renews the policy of that order even
 * if the fragment's order changes later.
 */
class LifeInsuranceReBuyListener implements MyDialogHint.MyDialogHintOnclickListener<String> {
    final MyOrdetailsFragment this$0;
    final OrderDeatilsBean val$orderDeatilsBean;

    LifeInsuranceReBuyListener(MyOrdetailsFragment this$0, OrderDeatilsBean bean) {
        this.this$0 = this$0;
        this.val$orderDeatilsBean = bean;
    }

    @Override
    public void dialogconfirm(int myDialogCode, String pwd) {
        this.this$0.LifeInsuranceReBuy(this.val$orderDeatilsBean.getPolicySerialNo(), pwd);
    }

    @Override
    public void dialogCancel(int myDialogCode, String data) {
    }
}
