/*
 * Holds one entry of a dictionary-style list that Gson fills from JSON, binding each field to a
 * PascalCase key through its @SerializedName annotation, with a plain getter and setter per field.
 * RoomRechargeDataPresenter parses the GetActivitySwitch response into a list of these and reads
 * only the key and the status to decide which features are on.
 */
package com.jalrifen.jcroom.models.label;

import com.google.gson.annotations.SerializedName;

public class UserInfoLabelTypeModel {
    /**
     * Gson binds by the annotation's string, not the Java field name, so renaming a field leaves
     * parsing unchanged while editing the string changes which JSON key fills it.
     */
    @SerializedName("BaseCreateTime")
    private String baseCreateTime;
    /**
     * Declared int while the other Base ids and times are String, so a non-numeric JSON value here
     * makes the Gson parse fail instead of storing text.
     */
    @SerializedName("BaseCreatorId")
    private int baseCreatorId;
    @SerializedName("BaseIsDelete")
    private String baseIsDelete;
    @SerializedName("BaseModifierId")
    private String baseModifierId;
    @SerializedName("BaseModifyTime")
    private String baseModifyTime;
    @SerializedName("BaseVersion")
    private String baseVersion;
    /**
     * A key absent from the JSON leaves an int field at 0 and a String field at null; the
     * presenter compares this value with 1, 2, 3, 4, 7 and 100, so an entry without DictKey
     * matches none of them.
     */
    @SerializedName("DictKey")
    private int dictKey;
    @SerializedName("DictSort")
    private int dictSort;
    /**
     * Only the value 1 counts as switched on in the presenter; a missing status stays 0 and counts
     * as off.
     */
    @SerializedName("DictStatus")
    private int dictStatus;
    @SerializedName("DictType")
    private String dictType;
    @SerializedName("DictValue")
    private String dictValue;
    @SerializedName("Id")
    private String id;
    @SerializedName("IsDefault")
    private int isDefault;
    @SerializedName("ListClass")
    private String listClass;
    @SerializedName("Remark")
    private String remark;
    @SerializedName("Token")
    private String token;

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public int getDictSort() {
        return dictSort;
    }

    public void setDictSort(int dictSort) {
        this.dictSort = dictSort;
    }

    public int getDictKey() {
        return dictKey;
    }

    public void setDictKey(int dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getListClass() {
        return listClass;
    }

    public void setListClass(String listClass) {
        this.listClass = listClass;
    }

    public int getDictStatus() {
        return dictStatus;
    }

    public void setDictStatus(int dictStatus) {
        this.dictStatus = dictStatus;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBaseModifyTime() {
        return baseModifyTime;
    }

    public void setBaseModifyTime(String baseModifyTime) {
        this.baseModifyTime = baseModifyTime;
    }

    public String getBaseIsDelete() {
        return baseIsDelete;
    }

    public void setBaseIsDelete(String baseIsDelete) {
        this.baseIsDelete = baseIsDelete;
    }

    public String getBaseVersion() {
        return baseVersion;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public String getBaseModifierId() {
        return baseModifierId;
    }

    public void setBaseModifierId(String baseModifierId) {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
