/*
 * Mutable chat message record made only of public fields, with no methods: sender details,
 * content, a numeric type, display decorations, a treasure chest payload and a seat, all read and
 * written directly.
 */
package com.jalrifen.jcroom.models;

import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TreasureChestMsg;

public class JcMsgEntity {
    public String userId;
    public String userName;
    public long messageTime;
    public String number;
    public String headurl;
    public TreasureChestMsg treasureChestMsg;
    public int type;
    public String content;
    public int VipGrade = 0;
    public String level;
    public String popLevel;
    public String fontColor;//聊天字体颜色
    public String animation;//聊天气泡动画
    public String nicknameColor;//昵称颜色动画
    public String entrySE;//进入房间动画
    public String accid;
    public String medal;
    public int stute = 0;
    public int isguest = 0;
    public String wheatFrame;
    public String chatBubble;
    public String soundMovement;
    public int isMessageCurrent = 0;//是否1麦发言
    /**
     * These six strings start empty rather than null, so they can be compared or appended without
     * a null check unless something assigns null; rewardName below has no initializer and starts
     * null.
     */
    public String receiveAccid = "";//收到人的accid
    public String receiveName = "";//收到人的name
    public String isHOST = "";
    public String room_message_type = "";//礼物消息类型
    public String box_name = "";//盲盒名称
    public String box_gift_img = "";//盲盒图片
    public String rewardName;//聊天奖励字符

    public VoiceRoomSeat invitedIndex;

}
