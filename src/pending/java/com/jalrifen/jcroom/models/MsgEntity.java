package com.jalrifen.jcroom.models;

import com.netease.yunxin.nertc.nertcvoiceroom.model.VoiceRoomSeat;
import com.netease.yunxin.nertc.nertcvoiceroom.model.custom.TreasureChestMsg;

/**
 * Public mutable fields with no accessors. This class is not Serializable, unlike most models
 * here.
 */
public class MsgEntity {

    public String level;
    public String userName;
    public String headurl;
    public String content;
    public String entrySE;   //房间入场动效
    public String number;
    public String accid;  //通知消息需要 目标用户ID
    public long messageTime;
    /**
     * receiveAccid and receiveName start as empty strings, not null, so an empty value rather than
     * null means unset.
     */
    public String receiveAccid=""; //接收语音礼物人id
    public String receiveName="";  //接收语音礼物人昵称
    public TreasureChestMsg treasureChestMsg;  //宝箱数据类
    public String userId;    //数据安全（隐私安全）需要 发送消息用户id
    public int stute=0;  //当 stute==1 ，说明 自己公屏发的消息 显示的是  自己再语音房内的 权限等级
      //这个字段，只是在 公屏写一个字段，控制公屏打开房间的 权限的个人 权限显示标签
      //公屏发消息 content=  铭牌，聊天泡泡，聊天字体，语音动态
      //VipGrade 普通用户=0  贵族=1  守护=2
    public int VipGrade=0;
   //语音房消息样式(铭牌，聊天泡泡，聊天字体，语音动态)
   //房间消息发送##用户设置过的选项,具体索引按照全局接口文档
    public String medal;      //铭牌
    public String chatBubble; //聊天气泡
    public String fontColor;  //聊天字体
    public String soundMovement; //语音动态
    public String nicknameColor; //用户昵称颜色
    public String animation;      //人场动画
    public String wheatFrame;      //麦框
    public VoiceRoomSeat invitedIndex;
    //标签-0(普通用户)，1(直播主播)，2(语音房主持人)
    public int type;
    //用户是否是嘉宾  0 不是 1是
    public int isguest=0;
    /**
     * isHOST starts as "". room_message_type below is also a String starting as "", so its codes
     * compare as text, such as "701", not as the int 701.
     */
    public String isHOST="";
    //房间消息
    //0-普通聊天消息，1-礼物聊天消息，2-普通用户通知，3-礼物用户通知，4-宝箱消息，5-开麦申请消息，6-上麦提示通知，701-申请开包服务，702-申请电话服务，703-下单，704-停止下单，705-申请金币服务，706-开始唱歌，707-连线管理，708-邀请联线，709-公告管理(走注册),710-活动游戏（走注册，最特低的活动），711暂时停用，712-解除拉黑，713-房间所有人静麦 714取消所有人静麦，715-更改头像提示，716-修改暗语，717-增加房管，718-取消房管，719-踢出房间（走注册）
    public String room_message_type="";
    public String rewardName;    //打赏样式（铭牌，聊天泡泡，聊天字体，语音动态）
    public int isMessageCurrent =0;

}
