/*
 * Holds options for opening a customer-service session, set through setters that return this: a
 * source title, a staff id, two group ids and a robot-first flag. Unset numbers stay 0 and the
 * flag stays false. It is Serializable because PermissionIntent keeps one in a field and is itself
 * serialized into an Intent extra.
 */
package io.dcloud.H514D19D6.activity.permissions.entity;

import java.io.Serializable;

public class KefuEntity implements Serializable {
    // 来源标题
    private String sourceTitle = "";
    /**
     * 访问用户的Id
     */
    private long staffId;

    /**
     * 指定访问的客服组的Id
     */
    private long GroupId;
    /**
     * 指定访问的机器人组的Id
     */
    private long faqGroupId;
    /**
     * 是否机器人优先
     */
    private boolean robotFirst;

    public KefuEntity setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
        return this;
    }

    public KefuEntity setStaffId(long staffId) {
        this.staffId = staffId;
        return this;
    }

    /**
     * Writes the capitalized field GroupId, which getGroupId returns.
     */
    public KefuEntity setGroupId(long groupId) {
        GroupId = groupId;
        return this;
    }

    public KefuEntity setFaqGroupId(long faqGroupId) {
        this.faqGroupId = faqGroupId;
        return this;
    }

    public KefuEntity setRobotFirst(boolean robotFirst) {
        this.robotFirst = robotFirst;
        return this;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public long getStaffId() {
        return staffId;
    }

    public long getFaqGroupId() {
        return faqGroupId;
    }

    public long getGroupId() {
        return GroupId;
    }

    public boolean isRobotFirst() {
        return robotFirst;
    }
}
