/*
 * Carries four strings as a Serializable value: a real name, an ID card number, a serial number
 * and a tag. Each setter returns this, so calls can be chained. Every field starts as an empty
 * string until a setter replaces it.
 */
package io.dcloud.H514D19D6.activity.aliauth.entity;

import java.io.Serializable;

public class AliAuthIntent implements Serializable {
    private String realName = "";
    private String idCard = "";
    private String serialNo = "";
    private String tag = "";


    public AliAuthIntent setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public AliAuthIntent setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public AliAuthIntent setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public AliAuthIntent setSerialNo(String serialNo) {
        this.serialNo = serialNo;
        return this;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSerialNo() {
        return serialNo;
    }
}
