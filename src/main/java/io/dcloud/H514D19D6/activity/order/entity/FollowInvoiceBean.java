package io.dcloud.H514D19D6.activity.order.entity;

import io.dcloud.H514D19D6.entity.OrderDeatilsBean;

import java.io.Serializable;

/**
 * Mutable holder passed around as one Serializable object. Serializing it succeeds only if the
 * OrderDeatilsBean it holds is null or also Serializable.
 */
public class FollowInvoiceBean implements Serializable {
    private int enterType;
    private OrderDeatilsBean orderDeatilsBean;
    private String area;
    private String levetype;

    private String GameID;
    private String title;
    /**
     * Starts as an empty string, not null, so it can be compared or appended without a null check
     * until a setter passes null.
     */
    private String MembersID="";
    private String PageTitle;
    private String ZoneServerID;
    /**
     * Defaults to 1, while enterType has no initialiser and starts at 0.
     */
    private int followType = 1;
    public String getLevetype() {
        return levetype;
    }

    public void setLevetype(String levetype) {
        this.levetype = levetype;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public String getMembersID() {
        return MembersID;
    }

    public void setMembersID(String membersID) {
        MembersID = membersID;
    }

    public String getPageTitle() {
        return PageTitle;
    }

    public void setPageTitle(String pageTitle) {
        PageTitle = pageTitle;
    }

    public String getZoneServerID() {
        return ZoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        ZoneServerID = zoneServerID;
    }

    public OrderDeatilsBean getOrderDeatilsBean() {
        return orderDeatilsBean;
    }

    public void setOrderDeatilsBean(OrderDeatilsBean orderDeatilsBean) {
        this.orderDeatilsBean = orderDeatilsBean;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGameID() {
        return GameID;
    }

    public void setGameID(String gameID) {
        GameID = gameID;
    }

    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }
}
