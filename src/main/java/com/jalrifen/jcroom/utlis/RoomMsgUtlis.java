/*
 * Builds an outgoing room chat message as a MsgHelpModel. It pairs a JcMsgEntity, which carries
 * the sender's grades from GradeUtils and the cosmetic fields of roomUserInfo, with a remote
 * extension map that holds only the flags that apply.
 */
package com.jalrifen.jcroom.utlis;

import android.text.TextUtils;

import com.jalrifen.jcroom.models.JcMsgEntity;
import com.jalrifen.jcroom.models.MsgHelpModel;
import com.jalrifen.jcroom.models.RoomUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Description: 音聊房 发送消息构造类
 */
public class RoomMsgUtlis {



    /**
     * roomUserInfo must be non-null because its getters are called without a check. receiveAccid
     * and receiveName may be null or empty, and are then left out of both the entity and the
     * extension.
     */
    public static MsgHelpModel createJcMsgEntity(String content, RoomUserInfo roomUserInfo, boolean isHost, String room_message_type, String receiveAccid, String receiveName) {
        MsgHelpModel msgHelpModel = new MsgHelpModel();
        Map<String, Object> remoteExtension = new HashMap<String, Object>();
        JcMsgEntity jcMsgEntity = new JcMsgEntity();
        // The sender name is fixed to the Chinese word for me instead of being taken from
        // roomUserInfo.
        jcMsgEntity.userName = "我";
        jcMsgEntity.content = content;
        jcMsgEntity.userId = GradeUtils.getUserID();
        jcMsgEntity.accid = GradeUtils.getAccountId();
        jcMsgEntity.type = 1;   //消息类型
        jcMsgEntity.level = GradeUtils.getGrade() + "";
        jcMsgEntity.popLevel = GradeUtils.getPopGrade() + "";
        jcMsgEntity.medal = roomUserInfo.getMedal();  //勋章
        jcMsgEntity.entrySE = roomUserInfo.getEntrySE();   //入场特效
        jcMsgEntity.wheatFrame = roomUserInfo.getWheatFrame();  //麦框
        jcMsgEntity.soundMovement = roomUserInfo.getSoundMovement();  //冲波特效
        jcMsgEntity.chatBubble = roomUserInfo.getChatBubble();  //聊天气泡
        jcMsgEntity.fontColor = roomUserInfo.getFontColor();  //字体颜色
        jcMsgEntity.nicknameColor = roomUserInfo.getNicknameColor();  //昵称颜色
        //房主标识
        if (isHost) {
            // Set only for the host; for other senders the key is absent rather than set to 0.
            remoteExtension.put("isHOST", "1");
        }

        // type 为1时是普通房间的消息 为2时是公屏消息
        if ("2".equals(room_message_type)) {
            jcMsgEntity.type = 30;
            jcMsgEntity.room_message_type = room_message_type;
            remoteExtension.put("rm_msg_type", room_message_type);
        }

        if (!TextUtils.isEmpty(receiveAccid)){
            jcMsgEntity.receiveAccid = receiveAccid;
            remoteExtension.put("receiveAccid", receiveAccid);
        }

        if (!TextUtils.isEmpty(receiveName)){
            jcMsgEntity.receiveName = receiveName;
            remoteExtension.put("receiveName", receiveName);
        }

        //是否VIP 1 是 0 否
        if (roomUserInfo.getVip() == 1) {
            jcMsgEntity.VipGrade = roomUserInfo.getVipGrade();
            remoteExtension.put("VipGrade", roomUserInfo.getVipGrade());
        }

        msgHelpModel.setJcMsgEntity(jcMsgEntity);
        msgHelpModel.setRemoteExtension(remoteExtension);
        return msgHelpModel;
    }




}
