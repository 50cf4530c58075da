/*
 * Carries the same price, channel, member, master, recovery, requirement and OrderRequireEntity
 * fields as SpecialPopResultEntity, through void setters and plain getters, and has no other
 * logic. It lacks that class's enable, auth, YSData and extra-deposit fields, and its channel has
 * no default.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import java.util.List;

public class SpecialPopReusltEntity {
    private String price1 = "";
    private String price2 = "";
    /**
     * channel stays null until setChannel is called. Unboxing getChannel() into an int on a new
     * instance therefore throws NullPointerException.
     */
    private Integer channel;
    private String members = "";
    private String master = "";
    private String masterName = "";
    private boolean recovery = false;
    /**
     * IsRpriceMembers is a String rather than a boolean, and like the other text fields it
     * defaults to "".
     */
    private String IsRpriceMembers = "";
    private String require = "";

    /**
     * bean1 and requireList start as null. The setters store the given objects by reference, so a
     * caller that changes its list afterwards changes this one too.
     */
    private OrderRequireEntity.ResultDTO bean1;

    private List<OrderRequireEntity.Result1DTO> requireList;

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public boolean isRecovery() {
        return recovery;
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }

    public String getIsRpriceMembers() {
        return IsRpriceMembers;
    }

    public void setIsRpriceMembers(String isRpriceMembers) {
        IsRpriceMembers = isRpriceMembers;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public OrderRequireEntity.ResultDTO getBean1() {
        return bean1;
    }

    public void setBean1(OrderRequireEntity.ResultDTO bean1) {
        this.bean1 = bean1;
    }

    public List<OrderRequireEntity.Result1DTO> getRequireList() {
        return requireList;
    }

    public void setRequireList(List<OrderRequireEntity.Result1DTO> requireList) {
        this.requireList = requireList;
    }

    @Override
    public String toString() {
        // Every field of this class appears in the output. A null bean1 or requireList prints as
        // the text null.
        return "SpecialPopReusltEntity{" +
                "price1='" + price1 + '\'' +
                ", price2='" + price2 + '\'' +
                ", channel=" + channel +
                ", members='" + members + '\'' +
                ", master='" + master + '\'' +
                ", masterName='" + masterName + '\'' +
                ", recovery=" + recovery +
                ", IsRpriceMembers='" + IsRpriceMembers + '\'' +
                ", require='" + require + '\'' +
                ", bean1=" + bean1 +
                ", requireList=" + requireList +
                '}';
    }
}
