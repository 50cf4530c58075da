/*
 * Tracks one photo for upload: its local path, a server URL, a flag for each of two upload
 * targets, and extra tag, remark, value and flag fields. Constructors of increasing length set the
 * leading fields and leave the rest at their defaults. For example, new UpRecordPhoto("a.jpg") has
 * an empty serviceUrl, both upload flags false and bountyFlag 0. Unlike the other entity classes
 * here, it is not Serializable.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

public class UpRecordPhoto {
    /**
     * String fields start empty, so getters return "" rather than null unless a constructor or
     * setter passes null in.
     */
    String localUrl = "";
    String serviceUrl = "";
    boolean uploadOss = false;//是否上传到阿里OSS
    boolean uploadDlt = false;//是否上传到自有服务器
    String tag = "";//额外标识 备注
    String Remark = "";//额外标识 备注
    String Value = "";//额外标识 dlt中使用
    /**
     * Left at 0 by every constructor except the eight-argument one.
     */
    int bountyFlag;//是否是通电截图 1是 0不是

    public UpRecordPhoto(String localUrl) {
        this.localUrl = localUrl;
    }

    public UpRecordPhoto(String localUrl, String tag) {
        this.localUrl = localUrl;
        this.tag = tag;
    }

    public UpRecordPhoto(String localUrl, String serviceUrl, boolean uploadOss, boolean uploadDlt) {
        this.localUrl = localUrl;
        this.serviceUrl = serviceUrl;
        this.uploadOss = uploadOss;
        this.uploadDlt = uploadDlt;
    }

    public UpRecordPhoto(String localUrl, String serviceUrl, boolean uploadOss, boolean uploadDlt, String tag) {
        this.localUrl = localUrl;
        this.serviceUrl = serviceUrl;
        this.uploadOss = uploadOss;
        this.uploadDlt = uploadDlt;
        this.tag = tag;
    }

    /**
     * The only constructor that sets bountyFlag, Remark and Value. Its arguments do not follow the
     * field order: remark and value come last.
     */
    public UpRecordPhoto(String localUrl, String serviceUrl, boolean uploadOss, boolean uploadDlt, String tag, int bountyFlag, String remark, String value) {
        this.localUrl = localUrl;
        this.serviceUrl = serviceUrl;
        this.uploadOss = uploadOss;
        this.uploadDlt = uploadDlt;
        this.tag = tag;
        this.bountyFlag = bountyFlag;
        Remark = remark;
        Value = value;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public int getBountyFlag() {
        return bountyFlag;
    }

    public void setBountyFlag(int bountyFlag) {
        this.bountyFlag = bountyFlag;
    }

    /**
     * tag has no setter, so it can be set only through a constructor.
     */
    public String getTag() {
        return tag;
    }

    public boolean isUploadOss() {
        return uploadOss;
    }

    public void setUploadOss(boolean uploadOss) {
        this.uploadOss = uploadOss;
    }

    public boolean isUploadDlt() {
        return uploadDlt;
    }

    public void setUploadDlt(boolean uploadDlt) {
        this.uploadDlt = uploadDlt;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public UpRecordPhoto setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
        return this;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
