/*
 * Holds one feedback record as string fields plus an int reply flag, with a getter and a setter
 * for each. It uses the same field names as FeedBackByIdEntity.ResultDTO, but unlike that class
 * its values can be set and changed through setters. Being Serializable, it can sit inside a
 * Serializable wrapper such as FbRcordImgInduceBean.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import java.io.Serializable;

public class FbRecordBean implements Serializable {

    /**
     * TypeID : （对象）
     * ODSerialNo : （对象）
     * Star : （对象）
     * ID : 反馈ID
     * Source : （string，可能为空） 反馈来源
     * Feedback : （string，可能为空） 反馈内容
     * CreateDate : （DateTime 类型，可能为空） 创建时间
     * HaveReply : 是否有回复内容 0,1 0无 1有
     * ReplyTime : （DateTime 类型，可能为空） 回复时间
     */

    private String TypeID;
    private String ODSerialNo;
    private String Star;
    private String ID;
    private String Source;
    private String Feedback;
    /**
     * Dates are kept as raw strings; nothing in this class parses them.
     */
    private String CreateDate;
    /**
     * Kept as a primitive int, so an unset value reads as 0 rather than null, which the scheme
     * above treats as no reply.
     */
    private int HaveReply;
    private String ReplyTime;

    public void setTypeID(String typeID) {
        TypeID = typeID;
    }

    public void setODSerialNo(String ODSerialNo) {
        this.ODSerialNo = ODSerialNo;
    }

    public void setStar(String star) {
        Star = star;
    }

    public String getTypeID() {
        return TypeID;
    }

    public String getODSerialNo() {
        return ODSerialNo;
    }

    public String getStar() {
        return Star;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getFeedback() {
        return Feedback;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getHaveReply() {
        return HaveReply;
    }

    public void setHaveReply(int haveReply) {
        HaveReply = haveReply;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String replyTime) {
        ReplyTime = replyTime;
    }
}
