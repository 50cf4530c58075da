// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment): the
// attachment of a chat room notification (member in/out, queue change, mute ...).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class ChatRoomNotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final String operator;
    private final String operatorNick;
    private final List<String> targets;
    private final List<String> targetNicks;
    private final Map<String, Object> extension;

    public ChatRoomNotificationAttachment(NotificationType type, String operator, String operatorNick,
                                          List<String> targets, List<String> targetNicks, Map<String, Object> extension) {
        this.type = type;
        this.operator = operator;
        this.operatorNick = operatorNick;
        this.targets = targets;
        this.targetNicks = targetNicks;
        this.extension = extension;
    }

    public NotificationType getType() {
        return type;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorNick() {
        return operatorNick;
    }

    public List<String> getTargets() {
        return targets;
    }

    public List<String> getTargetNicks() {
        return targetNicks;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            o.put("type", type.name());
            o.put("operator", operator);
            o.put("operatorNick", operatorNick);
            o.put("targets", targets == null ? null : new JSONArray(targets));
            o.put("targetNicks", targetNicks == null ? null : new JSONArray(targetNicks));
            o.put("ext", extension == null ? null : new JSONObject(extension));
        } catch (Exception ignored) {
        }
        return o.toString();
    }

    @Override
    public String toString() {
        return toJson(false);
    }
}
