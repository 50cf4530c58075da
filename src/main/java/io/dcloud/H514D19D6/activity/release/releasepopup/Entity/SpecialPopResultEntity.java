/*
 * Gathers the values of one result into a plain object: two prices, a channel, member and master
 * strings, several flags, requirement data from OrderRequireEntity and a list of
 * AnalysisExtEntity.YsEntity items. It does not extend DataSupport, so LitePal does not map it to
 * a table. Callers fill it through void setters and read it back through the matching getters. A
 * new instance has channel 1 and IsEnable true, and every other flag is false.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import java.util.List;

public class SpecialPopResultEntity {
    private String price1 = "";
    private String price2 = "";
    /**
     * channel is an Integer that defaults to 1, so getChannel returns 1 rather than null on a new
     * instance. SpecialPopReusltEntity, by contrast, leaves its channel null.
     */
    private Integer channel = 1;
    private String members = "";
    private String master = "";
    private String masterName = "";
    private boolean recovery = false;
    private String IsRpriceMembers = "";
    private String require = "";

    /**
     * bean1 and requireList start as null and are stored by reference. setRequireList keeps the
     * caller's list object, so later changes to that list show up here.
     */
    private OrderRequireEntity.ResultDTO bean1;

    private List<OrderRequireEntity.Result1DTO> requireList;

    public boolean isEnable() {
        return IsEnable;
    }

    /**
     * The bean property behind isEnable and setEnable is named enable, while the field is
     * IsEnable. needExtraDeposit and IsNeedExtraDeposit are paired the same way.
     */
    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    /**
     * IsEnable is the only boolean here that starts true.
     */
    private boolean IsEnable = true;

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public boolean isShowAuth() {
        return showAuth;
    }

    public void setShowAuth(boolean showAuth) {
        this.showAuth = showAuth;
    }

    private boolean showAuth=false;




    public List<AnalysisExtEntity.YsEntity> getYSData() {
        return YSData;
    }

    public void setYSData(List<AnalysisExtEntity.YsEntity> YSData) {
        this.YSData = YSData;
    }

    /**
     * YSData stays null until setYSData is called, and it holds the caller's list itself.
     */
    private List<AnalysisExtEntity.YsEntity> YSData;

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
        // The output covers price1 through requireList but leaves out IsEnable, showAuth, YSData
        // and IsNeedExtraDeposit. It also begins with the same label as SpecialPopReusltEntity's
        // output, so a log line alone does not show which class produced it.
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

    public boolean isNeedExtraDeposit() {
        return IsNeedExtraDeposit;
    }

    public void setNeedExtraDeposit(boolean needExtraDeposit) {
        IsNeedExtraDeposit = needExtraDeposit;
    }

    private boolean IsNeedExtraDeposit=false;
}
