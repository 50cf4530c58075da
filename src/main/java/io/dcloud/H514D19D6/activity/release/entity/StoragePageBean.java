/*
 * Holds the values of an order form as a bean: two area indices, zone/server id, task, prices,
 * time, account name and password, requirement and several further identifiers. Every String field
 * starts as "" and the int fields as 0 or 1, so a bean made with the no-arg constructor never
 * yields null unless a caller stores one. The 14-argument constructor fills the main fields and
 * leaves Area, daiMoblie, UserMoblie, QQ, GameID, Memberid and PreservationType at their defaults,
 * which only their setters change. It is Serializable and has a toString over all fields.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;

public class StoragePageBean implements Serializable{
    /**
     * Fields have package access, so code in the same package can read or write them without the
     * accessors.
     */
    int AreaLeft=0;
    int Areacenter=0;
    /**
     * Strings default to "" rather than null, so concatenation and isEmpty() work on a bean nobody
     * has filled.
     */
    String ZoneServerID="";
    String Area="";
    String Ordertask ="";
    String OrderPrice ="";
    String LevelingTime ="";
    String SecurityPrice ="";
    String EfficiencyPrice ="";
    String Peiname ="";
    String Accountnumber ="";
    String Password ="";
    String Name ="";
    String Requirement ="";
    String Peimoblie="";
    String daiMoblie="";
    String UserMoblie="";
    String QQ="";
    String GameID="";
    String Memberid="";
    /**
     * Starts at 1 under either constructor; only setPreservationType changes it.
     */
    int PreservationType=1;//存单
    /**
     * Leaves every field at its declared default.
     */
    public  StoragePageBean(){

    }
    /**
     * The argument order is not the field order: peimoblie comes right after peiname and before
     * accountnumber, while the field Peimoblie is declared after Requirement. Because most
     * parameters are Strings, swapping two adjacent arguments still compiles, and the wrong value
     * is stored without any error.
     */
    public StoragePageBean(int areaLeft, int areacenter, String zoneServerID, String ordertask,
                           String orderPrice, String levelingTime, String securityPrice,
                           String efficiencyPrice, String peiname, String peimoblie, String accountnumber,
                           String password, String name, String requirement) {
        // Each argument is stored as given, so a null argument replaces the "" default with null.
        AreaLeft = areaLeft;
        Areacenter = areacenter;
        ZoneServerID = zoneServerID;
        Ordertask = ordertask;
        OrderPrice = orderPrice;
        LevelingTime = levelingTime;
        SecurityPrice = securityPrice;
        EfficiencyPrice = efficiencyPrice;
        Peiname = peiname;
        Peimoblie = peimoblie;
        Accountnumber = accountnumber;
        Password = password;
        Name = name;
        Requirement = requirement;
    }

    @Override
    public String toString() {
        // Lists fields in declaration order, with Strings in single quotes, so an unset one shows
        // as ''. A fresh bean gives StoragePageBean{AreaLeft=0, Areacenter=0, ZoneServerID='', ...
        // , PreservationType=1}.
        return "StoragePageBean{" +
                "AreaLeft=" + AreaLeft +
                ", Areacenter=" + Areacenter +
                ", ZoneServerID='" + ZoneServerID + '\'' +
                ", Area='" + Area + '\'' +
                ", Ordertask='" + Ordertask + '\'' +
                ", OrderPrice='" + OrderPrice + '\'' +
                ", LevelingTime='" + LevelingTime + '\'' +
                ", SecurityPrice='" + SecurityPrice + '\'' +
                ", EfficiencyPrice='" + EfficiencyPrice + '\'' +
                ", Peiname='" + Peiname + '\'' +
                ", Accountnumber='" + Accountnumber + '\'' +
                ", Password='" + Password + '\'' +
                ", Name='" + Name + '\'' +
                ", Requirement='" + Requirement + '\'' +
                ", Peimoblie='" + Peimoblie + '\'' +
                ", daiMoblie='" + daiMoblie + '\'' +
                ", UserMoblie='" + UserMoblie + '\'' +
                ", QQ='" + QQ + '\'' +
                ", GameID='" + GameID + '\'' +
                ", Memberid='" + Memberid + '\'' +
                ", PreservationType=" + PreservationType +
                '}';
    }

    /**
     * Returns 1 unless setPreservationType has stored another value.
     */
    public int getPreservationType() {
        return PreservationType;
    }

    public void setPreservationType(int preservationType) {
        PreservationType = preservationType;
    }

    public String getDaiMoblie() {
        return daiMoblie;
    }

    public void setDaiMoblie(String daiMoblie) {
        this.daiMoblie = daiMoblie;
    }

    public String getUserMoblie() {
        return UserMoblie;
    }

    public void setUserMoblie(String userMoblie) {
        UserMoblie = userMoblie;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getMemberid() {
        return Memberid;
    }

    public void setMemberid(String memberid) {
        Memberid = memberid;
    }

    public String getGameID() {
        return GameID;
    }

    public void setGameID(String gameID) {
        GameID = gameID;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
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

    public String getZoneServerID() {
        return ZoneServerID;
    }

    public void setZoneServerID(String zoneServerID) {
        ZoneServerID = zoneServerID;
    }

    public String getOrdertask() {
        return Ordertask;
    }

    public void setOrdertask(String ordertask) {
        Ordertask = ordertask;
    }

    public String getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        OrderPrice = orderPrice;
    }

    public String getLevelingTime() {
        return LevelingTime;
    }

    public void setLevelingTime(String levelingTime) {
        LevelingTime = levelingTime;
    }

    public String getSecurityPrice() {
        return SecurityPrice;
    }

    public void setSecurityPrice(String securityPrice) {
        SecurityPrice = securityPrice;
    }

    public String getEfficiencyPrice() {
        return EfficiencyPrice;
    }

    public void setEfficiencyPrice(String efficiencyPrice) {
        EfficiencyPrice = efficiencyPrice;
    }

    public String getPeiname() {
        return Peiname;
    }

    public void setPeiname(String peiname) {
        Peiname = peiname;
    }

    public String getPeimoblie() {
        return Peimoblie;
    }

    public void setPeimoblie(String peimoblie) {
        this.Peimoblie = peimoblie;
    }

    public String getAccountnumber() {
        return Accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        Accountnumber = accountnumber;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRequirement() {
        return Requirement;
    }

    public void setRequirement(String requirement) {
        Requirement = requirement;
    }
}
