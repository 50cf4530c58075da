/*
 * Mutable holder of three strings for a revoke action: a revoke id, an action type and a revoke
 * type. It is filled either through the three-argument constructor or through the no-arg
 * constructor followed by the setters.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

public class RevokeBean {
    private String RevokeId;
    private String ActionType;//操作类型
    private String RevokeType;

    public String getRevokeId() {
        return RevokeId;
    }

    public void setRevokeId(String revokeId) {
        RevokeId = revokeId;
    }

    public String getActionType() {
        return ActionType;
    }

    public void setActionType(String actionType) {
        ActionType = actionType;
    }

    public String getRevokeType() {
        return RevokeType;
    }

    public void setRevokeType(String revokeType) {
        RevokeType = revokeType;
    }

    public RevokeBean(String revokeId, String actionType, String revokeType) {
        RevokeId = revokeId;
        ActionType = actionType;
        RevokeType = revokeType;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public RevokeBean() {
    }
}
