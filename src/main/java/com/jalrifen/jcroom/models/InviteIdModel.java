/*
 * Plain mutable holder for one invite: an invite id, an invite user id, a JcMsgEntity and an int
 * index, each stored by its setter and returned unchanged by its getter, with no validation.
 */
package com.jalrifen.jcroom.models;

public class InviteIdModel {

    private String inviteId;
    private String inviteUserId;
    private JcMsgEntity jcMsgEntity;
    private int index;

    /**
     * The accessor name drops the jc prefix, so this reads the jcMsgEntity field.
     */
    public JcMsgEntity getMsgEntity() {
        return jcMsgEntity;
    }

    public void setMsgEntity(JcMsgEntity msgEntity) {
        this.jcMsgEntity = msgEntity;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
