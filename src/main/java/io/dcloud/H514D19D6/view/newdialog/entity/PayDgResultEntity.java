/*
 * Mutable holder for the outcome and options of a payment dialog: result text and code, pay type,
 * coupon ticket and discount, instalment and VIP prices, recharge total, free and default-select
 * flags, and pre-consult and pay-operation strings. It has no logic, so a caller fills it with
 * setters and another reads it back. String fields start empty and numbers start at zero. The one
 * exception is vipTransmitEntity, which stays null until set.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

import io.dcloud.H514D19D6.activity.user.account.bean.VipTransmitEntity;

import java.io.Serializable;

/**
 * 支付结果
 */

public class PayDgResultEntity {
    /**
     * Empty string and zero are the "not set" values, so readers test against these rather than
     * null.
     */
    private String result="";
    private int resultCode =0;

    /**
     * No initializer, so this getter returns null until setVipTransmitEntity is called.
     */
    private VipTransmitEntity vipTransmitEntity;
    private String ticketId="";
    private float couponDisPrice =0;
    private int insNeedPayPrice=0;
    private int vipNeddPayPrice=0;
    private double allRecharge = 0;
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * A result whose type is never set reports "alipay".
     */
    private String payType="alipay";

    public double getAllRecharge() {
        return allRecharge;
    }

    public void setAllRecharge(double allRecharge) {
        this.allRecharge = allRecharge;
    }

    /**
     * Public, so callers may read or write it directly as well as through isFree and setFree.
     */
    public boolean isFree = false;//是否免费

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public float getCouponDisPrice() {
        return couponDisPrice;
    }

    public void setCouponDisPrice(float couponDisPrice) {
        this.couponDisPrice = couponDisPrice;
    }

    public int getVipNeddPayPrice() {
        return vipNeddPayPrice;
    }

    public void setVipNeddPayPrice(int vipNeddPayPrice) {
        this.vipNeddPayPrice = vipNeddPayPrice;
    }

    public int getInsNeedPayPrice() {
        return insNeedPayPrice;
    }

    public void setInsNeedPayPrice(int insNeedPayPrice) {
        this.insNeedPayPrice = insNeedPayPrice;
    }

    public VipTransmitEntity getVipTransmitEntity() {
        return vipTransmitEntity;
    }

    public void setVipTransmitEntity(VipTransmitEntity vipTransmitEntity) {
        this.vipTransmitEntity = vipTransmitEntity;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isDefaultSelect() {
        return isDefaultSelect;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        isDefaultSelect = defaultSelect;
    }

    /**
     * Public like isFree, and both paths touch the same field.
     */
    public boolean isDefaultSelect = false;//是否默认选择

    /**
     * Package-private, so classes in this package can reach it without the accessors.
     */
    String preConsultId="";
    public String getPreConsultId() { return preConsultId; }
    public void setPreConsultId(String preConsultId) { this.preConsultId = preConsultId; }

    String payOperationInfo="";
    public String getPayOperationInfo() { return payOperationInfo; }
    public void setPayOperationInfo(String payOperationInfo) { this.payOperationInfo = payOperationInfo; }


    //支付选择信息
    public class PayInfoModel implements Serializable {
        private String payOperationId;
        private String head_node_sceneCode;
        private String head_node_itemId;

        public String getPayOperationId() {
            return payOperationId;
        }

        public String getHead_node_sceneCode() {
            return head_node_sceneCode;
        }

        public String getHead_node_itemId() {
            return head_node_itemId;
        }
    }

}
