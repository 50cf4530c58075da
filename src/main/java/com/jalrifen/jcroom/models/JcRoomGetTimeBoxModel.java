/*
 * Serializable result for one item from a timed box: its id, type code and type text, prop id and
 * name, a day count, image, diamond amounts and the user's diamond totals, with a description and
 * a use flag. Each field has a getter and a setter that store and return the value unchanged, and
 * toString prints all twelve.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class JcRoomGetTimeBoxModel implements Serializable {

    /*惊喜福袋  */
    private int Id = 0;
    private int PropsType = 0;//1头像框4语聊房入场
    /**
     * The explicit = 0 on Id, PropsType, PropsId and Days matches Java's default for int fields,
     * so a fresh instance reads the same as it would without them.
     */
    private int PropsId = 0;
    private int Days = 0;
    private String ImgUrl;
    private String PropsTypeStr;
    /**
     * DiamondsNumber, UseSd and Sd are long, so amounts above the int limit of 2147483647 still
     * fit; this class never compares UseSd with Sd.
     */
    private long DiamondsNumber;
    /**
     * IsUse is a string, not a boolean, and no code here interprets its value.
     */
    private String IsUse;
    private String Describe;
    private long UseSd;
    private long Sd;
    private String PropsName;

   /* "Id": 获得对象id,
    "ImgUrl": 显示图片地址,
    "PropsType": 获得类型,
    "PropsTypeStr": 获得类型字符串信息,
    "DiamondsNumber": 钻石数量,
    "IsUse": 是否启用连接,
    "Describe": 描述(为空不为空处理),
    "Sd": 用户总钻石数量,
    "UseSd": 所需钻石数量*/

    public int getPropsId() {
        return PropsId;
    }

    public void setPropsId(int propsId) {
        PropsId = propsId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getPropsType() {
        return PropsType;
    }

    public void setPropsType(int propsType) {
        PropsType = propsType;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getPropsTypeStr() {
        return PropsTypeStr;
    }

    public void setPropsTypeStr(String propsTypeStr) {
        PropsTypeStr = propsTypeStr;
    }

    public long getDiamondsNumber() {
        return DiamondsNumber;
    }

    public void setDiamondsNumber(long diamondsNumber) {
        DiamondsNumber = diamondsNumber;
    }

    public String getIsUse() {
        return IsUse;
    }

    public void setIsUse(String isUse) {
        IsUse = isUse;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public long getUseSd() {
        return UseSd;
    }

    public void setUseSd(long useSd) {
        UseSd = useSd;
    }

    public long getSd() {
        return Sd;
    }

    public void setSd(long sd) {
        Sd = sd;
    }

    public String getPropsName() {
        return PropsName;
    }

    public void setPropsName(String propsName) {
        PropsName = propsName;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    @Override
    public String toString() {
        // Prints all twelve fields, with PropsId and Days last rather than in declaration order;
        // strings are quoted, so an unset ImgUrl shows as ImgUrl='null'.
        return "JcRoomGetTimeBoxModel{" +
                "Id=" + Id +
                ", PropsType=" + PropsType +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", PropsTypeStr='" + PropsTypeStr + '\'' +
                ", DiamondsNumber=" + DiamondsNumber +
                ", IsUse='" + IsUse + '\'' +
                ", Describe='" + Describe + '\'' +
                ", UseSd=" + UseSd +
                ", Sd=" + Sd +
                ", PropsName='" + PropsName + '\'' +
                ", PropsId=" + PropsId +
                ", Days=" + Days +
                '}';
    }
}
