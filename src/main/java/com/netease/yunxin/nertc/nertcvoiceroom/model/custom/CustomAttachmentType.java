/*
 * Numeric codes carried in the envelope's type field; each must stay distinct from every other
 * code that CustomAttachParser's switch handles.
 */
package com.netease.yunxin.nertc.nertcvoiceroom.model.custom;

public interface CustomAttachmentType {

    int STREAM_RESTARTED = 2;
    int MUSIC_PAUSE = 3;
    int MUSIC_RESUME = 4;
    int DLTRMSEATREQUSTMSSAGE2 = 666;
    int DLTRMSEATREQUSTMSSAGE3 = 777;
    int CLOSER_ROOM = 1;
    int DLTRMSEATREQUSTMSSAGE = 1101;
    int DLTRMSEATREQUSTMSSAGE4 = 258;
    int ROOMTYPEATTACHMENT = 917;
    int ROOMNEWTYPEATTACHMENT = 918;
    int SWITCH_ROOM = 919;

    /**
     * Declaration order is not numeric: TYPE_ACCOUNT (10005) comes before TYPE_GIFT (10002), so
     * check the values rather than the position when choosing a new code.
     */
    int TYPE_ROOMRECALLATTACHMENT = 10001;//麦位变化
    int TYPE_ACCOUNT = 10005;//语音房连麦
    int TYPE_GIFT = 10002;//礼物消息
    int TYPE_ORDER =  10003;//点唱消息
    int TYPE_SYSTEM =  10004;//普通系统消息
    int TYPE_ROOM_ORDER = 10006;
    int TYPE_ROOM_DRESS = 10008;//语音房信息变化(点唱或预约栏信息变化)
    int TYPE_INTERACTION = 10009;
    int TYPE_ROOM_INVITATION = 10010;//语音房被邀请消息
    int TYPE_TOPIC_SHARE = 10011;//主题房分享弹窗
    int TYPE_SAY_HELLO = 10012;//打招呼消息
    int TYPE_BEGIN_SHOW = 10013;//开始秀场直播消息
    int TYPE_GUIDE_GIFT = 10014;//引导全屏发送礼物图片
    int TYPE_FRAUD_REMIND = 10015; //反诈提示文案

    /**
     * 漂流瓶
     */
    int TYPE_BOTTLE = 30001;//扔瓶子消息
    int TYPE_BOTTLE_OPEN = 30002;//开瓶消息
}
