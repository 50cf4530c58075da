/*
 * Holds the values shown on one bill detail screen as ten strings: change type, order id and time,
 * comment, a colour flag, total price, sum, fee, a second money value and a payment value. It can
 * be built empty and filled through setters, or filled all at once by the ten-argument
 * constructor. It implements Serializable, so it can go through Java serialization.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import java.io.Serializable;

/**
 * 账单详情
 */

public class FundBillDetailBean implements Serializable{

    public FundBillDetailBean() {
    }

    /**
     * Arguments are assigned in order, so callers must pass the ten strings exactly in this
     * sequence; two swapped amounts would compile without error.
     */
    public FundBillDetailBean(String changeTyPe, String orderId, String orderTime, String orderComment, String colorchanged, String totalPrice,String sum,String poundage,String ZMoney,String pay) {
        ChangeTyPe = changeTyPe;
        OrderId = orderId;
        OrderTime = orderTime;
        OrderComment = orderComment;
        Colorchanged = colorchanged;
        TotalPrice = totalPrice;
        Sum=sum;
        Poundage=poundage;
        // this is needed here because the parameter has the same name as the field.
        this.ZMoney=ZMoney;
        Pay=pay;
    }

    /**
     * The fields have package-private access, so classes in this package can read them without the
     * getters.
     */
    String ChangeTyPe;
    String OrderId;
    String OrderTime;
    String OrderComment;
    /**
     * Kept as text, so the caller decides how the value is read.
     */
    String Colorchanged;
    String TotalPrice;
    String Sum;
    String Poundage;
    String ZMoney;
    String Pay;

    public String getPoundage() {
        return Poundage;
    }

    public void setPoundage(String poundage) {
        Poundage = poundage;
    }

    public String getZMoney() {
        return ZMoney;
    }

    public void setZMoney(String ZMoney) {
        this.ZMoney = ZMoney;
    }

    public String getPay() {
        return Pay;
    }

    public void setPay(String pay) {
        Pay = pay;
    }

    public String getSum() {
        return Sum;
    }

    public void setSum(String sum) {
        Sum = sum;
    }

    public String getChangeTyPe() {
        return ChangeTyPe;
    }

    public void setChangeTyPe(String changeTyPe) {
        ChangeTyPe = changeTyPe;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public String getOrderComment() {
        return OrderComment;
    }

    public void setOrderComment(String orderComment) {
        OrderComment = orderComment;
    }

    public String getColorchanged() {
        return Colorchanged;
    }

    public void setColorchanged(String colorchanged) {
        Colorchanged = colorchanged;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }
}
