/*
 * Holds ten plain values for one entry, among them Id, Name, PropsType, TypeOfUse and
 * AvailableDays, each behind a getter and setter with no checks and no derived values.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class YqmModel implements Serializable {

    private int Id;
    private String Name;
    private String ImgUrl;
    private int PropsType;
    private int TypeOfUse;
    private int AvailableDays;
    private String Introduce;
    private String FileUrl;
    /**
     * Value is a String, so when Gson reads it, a numeric JSON value arrives as its digits in text
     * and must be parsed before any arithmetic.
     */
    private String Value;
    private String Remarks;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public int getPropsType() {
        return PropsType;
    }

    public void setPropsType(int propsType) {
        PropsType = propsType;
    }

    public int getTypeOfUse() {
        return TypeOfUse;
    }

    public void setTypeOfUse(int typeOfUse) {
        TypeOfUse = typeOfUse;
    }

    public int getAvailableDays() {
        return AvailableDays;
    }

    public void setAvailableDays(int availableDays) {
        AvailableDays = availableDays;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }
}
