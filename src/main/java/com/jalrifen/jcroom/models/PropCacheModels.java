/*
 * Holds one prop record read from JSON. Gson's @SerializedName binds each field to a capitalized
 * key, so the Java names can differ from the JSON names. Gson fills the private fields directly,
 * so the getters and setters serve only other code. A missing int key leaves the field at 0 and a
 * missing string key leaves it null, and nothing here checks or converts any value.
 */
package com.jalrifen.jcroom.models;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field at its default
 * until Gson or a setter assigns it.
 */
public class PropCacheModels {
	  /*
    * 道具 ID
    * */
    @SerializedName("Id")
    private int id;
    /*
    * 道具名称
    *
    * */
    @SerializedName("Name")
    private String name;
    /*
    * 道具图片名称
    *
    * */
    @SerializedName("ImgUrl")
    private String imgUrl;


    //道具类型
    @SerializedName("PropsType")
    private int propsType;

//道具使用类型


        @SerializedName("TypeOfUse")
    private int typeOfUse;

//道具(头衔、卡片)有效天数

        @SerializedName("AvailableDays")
    private int availableDays;

//道具(头衔、卡片)介绍

        @SerializedName("Introduce")
    private String introduce;

//无道具图片名称，有效的文件路径



        @SerializedName("FileUrl")
    private String fileUrl;

//如果是进房动画则对应动画Value，其余道具此值忽略

        @SerializedName("Value")
    private String value;

//备注

        @SerializedName("Remarks")
    private String remarks;

//排序

        @SerializedName("Sort")
    private int sort;

        /**
         * Stored as an int rather than a boolean. An absent key reads as 0, the same as an
         * explicit 0, so the two cases cannot be told apart here.
         */
        @SerializedName("BaseIsDelete")
    private int baseIsDelete;

    /**
     * This int also defaults to 0 when the key is missing, and nothing in this class reads or
     * compares it.
     */
    @SerializedName("BaseVersion")
    private int baseVersion;

    /**
     * Kept as the raw string from the JSON. No date parsing happens in this class, so the format
     * is whatever the source sent.
     */
    @SerializedName("BaseModifyTime")
    private String baseModifyTime;

    @SerializedName("BaseModifierId")
    private int baseModifierId;

    @SerializedName("BaseCreateTime")
    private String baseCreateTime;

    @SerializedName("BaseCreatorId")
    private int baseCreatorId;

    @SerializedName("Token")
    private String token;

    /**
     * Each accessor below reads or writes its field directly with no checks, so a setter accepts
     * null strings and any int value.
     */
    public int getId() {
        return id;
    }

    /**
     * Changing id affects only this object. The JSON key stays "Id" because the annotation on the
     * field, not the accessor, names it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPropsType() {
        return propsType;
    }

    public void setPropsType(int propsType) {
        this.propsType = propsType;
    }

    public int getTypeOfUse() {
        return typeOfUse;
    }

    public void setTypeOfUse(int typeOfUse) {
        this.typeOfUse = typeOfUse;
    }

    public int getAvailableDays() {
        return availableDays;
    }

    public void setAvailableDays(int availableDays) {
        this.availableDays = availableDays;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBaseIsDelete() {
        return baseIsDelete;
    }

    public void setBaseIsDelete(int baseIsDelete) {
        this.baseIsDelete = baseIsDelete;
    }

    public int getBaseVersion() {
        return baseVersion;
    }

    public void setBaseVersion(int baseVersion) {
        this.baseVersion = baseVersion;
    }

    public String getBaseModifyTime() {
        return baseModifyTime;
    }

    public void setBaseModifyTime(String baseModifyTime) {
        this.baseModifyTime = baseModifyTime;
    }

    public int getBaseModifierId() {
        return baseModifierId;
    }

    public void setBaseModifierId(int baseModifierId) {
        this.baseModifierId = baseModifierId;
    }

    public String getBaseCreateTime() {
        return baseCreateTime;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        this.baseCreateTime = baseCreateTime;
    }

    public int getBaseCreatorId() {
        return baseCreatorId;
    }

    public void setBaseCreatorId(int baseCreatorId) {
        this.baseCreatorId = baseCreatorId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
