/*
 * Holds evaluation settings for an order: a switch, counts, start and end numbers, the order
 * status, and whether evaluation is allowed. The fields are public and also exposed through
 * getters and setters, so both paths read and write the same values.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

public class OrderEvaluationSetModel {

    /**
     * EvalutionSwitch : 0
     * PubCount : 3
     * StartNumber : 3
     * EndNumber :2
     * OrderStatus :
     * IsEvaluation: 0
     */
    public int EvalutionSwitch;
    public int PubCount;
    public int StartNumber;
    public int EndNumber;
    /**
     * The only reference-typed field, null until set.
     */
    public String OrderStatus;
    public int IsEvaluation; //是否可以评价   0 可以    1 不可以

    public int getEvalutionSwitch() {
        return EvalutionSwitch;
    }

    public void setEvalutionSwitch(int evalutionSwitch) {
        EvalutionSwitch = evalutionSwitch;
    }

    public int getPubCount() {
        return PubCount;
    }

    public void setPubCount(int pubCount) {
        PubCount = pubCount;
    }

    public int getStartNumber() {
        return StartNumber;
    }

    public void setStartNumber(int startNumber) {
        StartNumber = startNumber;
    }

    public int getEndNumber() {
        return EndNumber;
    }

    public void setEndNumber(int endNumber) {
        EndNumber = endNumber;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getIsEvaluation() {
        return IsEvaluation;
    }

    public void setIsEvaluation(int isEvaluation) {
        IsEvaluation = isEvaluation;
    }
}
