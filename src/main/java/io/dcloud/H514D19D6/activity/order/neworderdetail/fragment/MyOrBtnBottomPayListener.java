/*
 * Pay-dialog callback that reacts only to a Type 1 success. It posts a system chat notice, tagged
 * SendSysMsg on the default EventBus and addressed to the order's accepting user. It then asks the
 * fragment to finish the order with the dialog's result and default-select flag.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.fragment;

import io.dcloud.H514D19D6.activity.order.entity.PersonChat;
import io.dcloud.H514D19D6.view.newdialog.entity.PayDgResultEntity;
import io.dcloud.H514D19D6.view.newdialog.presenters.PayDialogManage;

import org.simple.eventbus.EventBus;

class MyOrBtnBottomPayListener implements PayDialogManage.IPayFor {
  final MyOrBtnBottomFragment fragment;

  MyOrBtnBottomPayListener(MyOrBtnBottomFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void PayForSuccess(PayDgResultEntity entity, int Type) {
    // Every other Type returns with no message and no LevelOrderOver call.
    if (Type != 1) {
      return;
    }
    PersonChat chat = new PersonChat();
    chat.setTitle("已结算");
    chat.setChatMessage("您接手的订单已被验收，请查看");
    chat.setAccount(this.fragment.orderDeatilsBean.getAcceptUserID() + "");
    chat.setSerialNo(this.fragment.orderDeatilsBean.getSerialNo());
    EventBus.getDefault().post(chat, "SendSysMsg");
    this.fragment.LevelOrderOver(this.fragment.orderDeatilsBean.getSerialNo(), "1", entity.getResult(), entity.isDefaultSelect);
  }
}
