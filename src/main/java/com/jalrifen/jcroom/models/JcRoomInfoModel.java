/*
 * Holds one room's details as a serializable bean: plain fields with a getter and setter each, no
 * validation and no logic between them, plus a toString for logging. Callers fill it through the
 * setters and read it back field by field. No member reads or changes another, so related values
 * such as the member list and the member count stay in step only if the caller sets both. Boxed
 * fields start as null and primitive ones as 0, so only a boxed field can show that a value was
 * never set.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no custom serialization hooks, so every non-transient field goes
 * through default Java serialization, including the ChatRoomMember list; that list's element type,
 * JcRoomOnlineUserInfo, is also Serializable.
 */
public class JcRoomInfoModel implements Serializable {

    private String Id;//房间ID
    private String Code;//房间号
    /**
     * Boxed Integer: it is null until set, and unboxing it into an int, for example in a switch or
     * in an == with an int, throws NullPointerException.
     */
    private Integer GuildId;//公会号
    private String ChatRoomName;//房间标题
    private Integer Type;//房间类型
    private String Img;//房间头像
    private String ChatRoomInfo;//房间简介
    private String HostNickname;//主持人昵称
    private String Notice;
    private String Pwd;//密码
    /**
     * Setter does no bounds check, so null, zero or negative values are stored unchanged.
     */
    private Integer AudienceNumber;//最大人数
    private Integer AudiencePurview;//嘉宾进入方式
    /**
     * Integer, so it reads null when the room data left it out; nothing in this class assigns a
     * default.
     */
    private Integer Status;//房间状态
    private String Remarks;
    private String WangYiRoomId;//房间在云信的ID
    private String WangYiCId;//房间在云信的ID，加密
    private String HostId;//主持人用户id
    private String NickName;
    private String BaseModifyTime;
    private Integer BaseModifierId;
    private String BaseCreateTime;
    private Integer BaseCreatorId;

    private String Token;
    /**
     * gameId and XGameId are two separate Long fields with separate accessors; setting one leaves
     * the other unchanged, and both stay null until set.
     */
    private Long gameId; //当前房间的游戏弹窗id
    private Long XGameId; //当前房间的游戏弹窗id
    //麦位上的成员
    private List<JcRoomOnlineUserInfo> ChatRoomMember;
    private Integer Locking;//是否锁麦，0:未锁 1:锁麦

    private String HostUserId;//主持人ID
    private String HostIconUrl;//主持人IconUrl
    /**
     * Primitive long initialised to 0, so a room whose heat was never set reports 0 rather than
     * null.
     */
    private long Heat = 0;//热度值
    /**
     * Held as a String, not a number: a caller that needs a count must parse it and handle null or
     * non-numeric text itself.
     */
    private String Onlineusercount;//在线人数

    /**
     * 房间联盟
     */
    private Integer IsLeaderboard; // 存在于返回的list中没办法判断当前是否联盟
    private String TagImg;
    private String TagName;
    private String BgImg; // 房间大图
    private String Naming; // 公会艺名
    private Integer DType; // 钻石房间
    /**
     * Held as a String although the other status-like fields are Integer, so compare it as text.
     */
    private String DepositStatus; // 押金状态

    /**
     * Primitive int kept apart from ChatRoomMember: replacing the list does not update this count,
     * so a list of 3 members can sit beside a count of 0 until setChatRoomMemberCount is called.
     */
    private int ChatRoomMemberCount;//本场有礼模式-本场人数
    private String CopyWriting; // 礼物赠送文案
    private String RandomImgUrl; // 礼物赠送文案 图片
    private String WelcomeMsg;

    /**
     * Primitive int, so an absent tag id reads as 0 and cannot be told apart from a real id of 0.
     */
    private int RoomTagId; // 房间标签id
    /**
     * A single String, not a java.util.List; this class never splits or parses it, so its format
     * is set by whatever code fills it.
     */
    private String ManagerUserIdList; // 房管用户id列表
    private String HostUserIdList;

    /**
     * 系统通知
     */
    private String SysNotice;

    public String getWelcomeMsg() {
        return WelcomeMsg;
    }

    public void setWelcomeMsg(String welcomeMsg) {
        WelcomeMsg = welcomeMsg;
    }

    public String getCopyWriting() {
        return CopyWriting;
    }

    public void setCopyWriting(String copyWriting) {
        CopyWriting = copyWriting;
    }

    public String getRandomImgUrl() {
        return RandomImgUrl;
    }

    public void setRandomImgUrl(String randomImgUrl) {
        RandomImgUrl = randomImgUrl;
    }

    public int getChatRoomMemberCount() {
        return ChatRoomMemberCount;
    }

    public void setChatRoomMemberCount(int chatRoomMemberCount) {
        ChatRoomMemberCount = chatRoomMemberCount;
    }

    /**
     * Returns the boxed Long, which is null when never set; unboxing it into a long would then
     * throw.
     */
    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public Long getXGameId() {
        return XGameId;
    }

    public void setXGameId(Long XGameId) {
        this.XGameId = XGameId;
    }

    /**
     * Returns the stored list reference itself, so changes made through the returned list show up
     * in this model.
     */
    public List<JcRoomOnlineUserInfo> getChatRoomMember() {
        return ChatRoomMember;
    }

    /**
     * Stores the caller's list as given, and null is accepted; later changes the caller makes to
     * that list are visible here.
     */
    public void setChatRoomMember(List<JcRoomOnlineUserInfo> chatRoomMember) {
        ChatRoomMember = chatRoomMember;
    }

    public String getOnlineusercount() {
        return Onlineusercount;
    }

    public void setOnlineusercount(String onlineusercount) {
        Onlineusercount = onlineusercount;
    }

    public String getHostUserId() {
        return HostUserId;
    }

    public void setHostUserId(String hostUserId) {
        HostUserId = hostUserId;
    }

    public String getHostIconUrl() {
        return HostIconUrl;
    }

    public void setHostIconUrl(String hostIconUrl) {
        HostIconUrl = hostIconUrl;
    }

    public Integer getIsLeaderboard() {
        return IsLeaderboard;
    }

    public void setIsLeaderboard(Integer isLeaderboard) {
        IsLeaderboard = isLeaderboard;
    }

    /**
     * Returns null when no lock state was set, so a check such as getLocking() == 1 unboxes and
     * throws NullPointerException; by the field's note, 1 means locked.
     */
    public Integer getLocking() {
        return Locking;
    }

    public void setLocking(Integer locking) {
        Locking = locking;
    }

    public String getNaming() {
        return Naming;
    }

    public void setNaming(String naming) {
        Naming = naming;
    }

    /**
     * Boxed Integer like the other flags, so it returns null when unset.
     */
    public Integer getDType() {
        return DType;
    }

    public void setDType(Integer DType) {
        this.DType = DType;
    }

    public String getDepositStatus() {
        return DepositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        DepositStatus = depositStatus;
    }

    public String getTagImg() {
        return TagImg;
    }

    public void setTagImg(String tagImg) {
        TagImg = tagImg;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public String getBgImg() {
        return BgImg;
    }

    public void setBgImg(String bgImg) {
        BgImg = bgImg;
    }

    /**
     * Builds a debug string labelled RoomInfoModel from most scalar fields. It leaves out gameId,
     * XGameId, ChatRoomMember, IsLeaderboard and every field declared from TagImg onward, so two
     * rooms that differ only in those fields print the same. Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "RoomInfoModel{" +
                "Id=" + Id +
                ", Code='" + Code + '\'' +
                ", GuildId=" + GuildId +
                ", ChatRoomName='" + ChatRoomName + '\'' +
                ", Type=" + Type +
                ", Img='" + Img + '\'' +
                ", ChatRoomInfo='" + ChatRoomInfo + '\'' +
                ", HostNickname='" + HostNickname + '\'' +
                ", Notice='" + Notice + '\'' +
                ", Pwd='" + Pwd + '\'' +
                ", AudienceNumber=" + AudienceNumber +
                ", AudiencePurview=" + AudiencePurview +
                ", Status=" + Status +
                ", Remarks='" + Remarks + '\'' +
                ", WangYiRoomId='" + WangYiRoomId + '\'' +
                ", WangYiCId='" + WangYiCId + '\'' +
                ", HostId='" + HostId + '\'' +
                ", NickName='" + NickName + '\'' +
                ", BaseModifyTime='" + BaseModifyTime + '\'' +
                ", BaseModifierId=" + BaseModifierId +
                ", BaseCreateTime='" + BaseCreateTime + '\'' +
                ", BaseCreatorId=" + BaseCreatorId +
                ", Token='" + Token + '\'' +
                ", Locking=" + Locking +
                ", HostUserId='" + HostUserId + '\'' +
                ", HostIconUrl='" + HostIconUrl + '\'' +
                ", Heat=" + Heat +
                ", Onlineusercount='" + Onlineusercount + '\'' +
                '}';
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public Integer getGuildId() {
        return GuildId;
    }

    public void setGuildId(Integer guildId) {
        this.GuildId = guildId;
    }

    public String getChatRoomName() {
        return ChatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        this.ChatRoomName = chatRoomName;
    }

    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        this.Type = type;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        this.Img = img;
    }

    public String getChatRoomInfo() {
        return ChatRoomInfo;
    }

    public void setChatRoomInfo(String chatRoomInfo) {
        this.ChatRoomInfo = chatRoomInfo;
    }

    public String getHostNickname() {
        return HostNickname;
    }

    public void setHostNickname(String hostNickname) {
        this.HostNickname = hostNickname;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        this.Notice = notice;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String pwd) {
        this.Pwd = pwd;
    }

    public Integer getAudienceNumber() {
        return AudienceNumber;
    }

    public void setAudienceNumber(Integer audienceNumber) {
        this.AudienceNumber = audienceNumber;
    }

    public Integer getAudiencePurview() {
        return AudiencePurview;
    }

    public void setAudiencePurview(Integer audiencePurview) {
        this.AudiencePurview = audiencePurview;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        this.Status = status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        this.Remarks = remarks;
    }

    public String getWangYiRoomId() {
        return WangYiRoomId;
    }

    public void setWangYiRoomId(String wangYiRoomId) {
        this.WangYiRoomId = wangYiRoomId;
    }

    public String getWangYiCId() {
        return WangYiCId;
    }

    public void setWangYiCId(String wangYiCId) {
        this.WangYiCId = wangYiCId;
    }

    public String getHostId() {
        return HostId;
    }

    public void setHostId(String hostId) {
        this.HostId = hostId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public String getBaseModifyTime() {
        return BaseModifyTime;
    }

    public void setBaseModifyTime(String baseModifyTime) {
        this.BaseModifyTime = baseModifyTime;
    }

    public Integer getBaseModifierId() {
        return BaseModifierId;
    }

    public void setBaseModifierId(Integer baseModifierId) {
        this.BaseModifierId = baseModifierId;
    }

    public String getBaseCreateTime() {
        return BaseCreateTime;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        this.BaseCreateTime = baseCreateTime;
    }

    public Integer getBaseCreatorId() {
        return BaseCreatorId;
    }

    public void setBaseCreatorId(Integer baseCreatorId) {
        this.BaseCreatorId = baseCreatorId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        this.Token = token;
    }

    /**
     * Never null: returns 0 when setHeat was not called.
     */
    public long getHeat() {
        return Heat;
    }

    public void setHeat(long heat) {
        Heat = heat;
    }


    public int getRoomTagId() {
        return RoomTagId;
    }

    public void setRoomTagId(int roomTagId) {
        RoomTagId = roomTagId;
    }

    public String getManagerUserIdList() {
        return ManagerUserIdList;
    }

    public void setManagerUserIdList(String managerUserIdList) {
        ManagerUserIdList = managerUserIdList;
    }

    public String getHostUserIdList() {
        return HostUserIdList;
    }

    public String getSysNotice() {

        return SysNotice;
    }

    public void setSysNotice(String sysNotice) {
        SysNotice = sysNotice;
    }

    /**
     * Setter for HostUserIdList, placed after the SysNotice accessors; it stores the string
     * unchanged with no parsing.
     */
    public void setHostUserIdList(String hostUserIdList) {
        HostUserIdList = hostUserIdList;
    }

}
