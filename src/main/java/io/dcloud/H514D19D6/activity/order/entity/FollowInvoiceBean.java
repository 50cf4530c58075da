/*
 * Mutable holder that gathers, through plain setters, an entry type, an order-detail bean, game,
 * member and zone-server ids, title strings, three lists of zone data and two int fields, and can
 * be serialized as one object. Every setter stores the given reference as is, so lists passed in
 * stay shared with the caller and later changes to them show through the getters. Fields start
 * null or 0, except MembersID and followType.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import io.dcloud.H514D19D6.entity.GameZoneServerListBean;
import io.dcloud.H514D19D6.entity.OrderDeatilsBean;

import java.io.Serializable;
import java.util.List;

public class FollowInvoiceBean implements Serializable {
    private int enterType;
    private OrderDeatilsBean orderDeatilsBean;
    private String area;
    private String levetype;

    private String GameID;
    private String title;
    /**
     * Starts as an empty string, so getMembersID returns "" until a setter replaces it;
     * setMembersID(null) still stores null.
     */
    private String MembersID="";
    private String PageTitle;
    private String ZoneServerID;
    /**
     * Defaults to 1 rather than 0, so an instance whose setter was never called reports follow
     * type 1.
     */
    private int followType = 1;
    /**
     * This holder neither reads nor checks the entries of this list; it only stores and returns
     * the reference.
     */
    private List<GameZoneServerListBean> gameZoneServerListBeen;
    /**
     * ZoneList and AreaZoneList share an element type but are independent fields; setting one
     * leaves the other untouched.
     */
    private List<GameZoneServerListBean.ZoneListBean> ZoneList;
    private List<GameZoneServerListBean.ZoneListBean> AreaZoneList;
    private int AreaLeft;
    private int Areacenter;

    public List<GameZoneServerListBean> getGameZoneServerListBeen() {
        return gameZoneServerListBeen;
    }

    public void setGameZoneServerListBeen(List<GameZoneServerListBean> gameZoneServerListBeen) {
        this.gameZoneServerListBeen = gameZoneServerListBeen;
    }

    public List<GameZoneServerListBean.ZoneListBean> getZoneList() {
        return ZoneList;
    }

    public void setZoneList(List<GameZoneServerListBean.ZoneListBean> zoneList) {
        ZoneList = zoneList;
    }

    public List<GameZoneServerListBean.ZoneListBean> getAreaZoneList() {
        return AreaZoneList;
    }

    public void setAreaZoneList(List<GameZoneServerListBean.ZoneListBean> areaZoneList) {
        AreaZoneList = areaZoneList;
    }

    public int getAreaLeft() {
        return AreaLeft;
    }

    public void setAreaLeft(int areaLeft) {
        AreaLeft = areaLeft;
    }

    public int getAreacenter() {
        return Areacenter;
    }

    public void setAreacenter(int areacenter) {
        Areacenter = areacenter;
    }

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

    /**
     * Declared after the methods, which Java allows; both Top and Require start null.
     */
    private String Top;
    private String Require;

    public String getTop() {
        return Top;
    }

    public void setTop(String top) {
        Top = top;
    }

    public String getRequire() {
        return Require;
    }

    public void setRequire(String require) {
        Require = require;
    }
}
