/*
 * Pairs a JcMsgEntity with a String-to-Object map behind plain accessors; the fields have package
 * access, so code in the same package can also read them directly.
 */
package com.jalrifen.jcroom.models;

import java.util.Map;

public class MsgHelpModel {
    JcMsgEntity jcMsgEntity;
    Map<String, Object> remoteExtension;

    public JcMsgEntity getJcMsgEntity() {
        return jcMsgEntity;
    }

    public void setJcMsgEntity(JcMsgEntity jcMsgEntity) {
        this.jcMsgEntity = jcMsgEntity;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }
}
