/*
 * Serializable record of one room's details, covering name, notice and password text, counts, host
 * data and base metadata. Most numbers are boxed Integer fields, so an unset value is null rather
 * than 0. Heat is the exception: a primitive long that starts at 0. Getters and setters move
 * values in and out with no checks, and toString builds a one-line text of most fields.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class RoomInfoModel implements Serializable {

    /**
     * Boxed Integer that stays null until set. Unboxing getId() into an int throws
     * NullPointerException while it is null.
     */
    private Integer Id;
    // 房间编号
    private String Code;
    //社区编号
    private Integer GuildId;
    // 房间名称
    private String ChatRoomName;
    //房间类型
    private Integer Type;
    // 背景
    private String Img;
    // 房间信息自由填写
    private String ChatRoomInfo;

    private String HostNickname;
    //房联信息自由填写
    private String Notice;
    //房间密码(可有可无)
    private String Pwd;
    // 观众人数
    private Integer AudienceNumber;
    // 观众权限
    private Integer AudiencePurview;
    // 房间状态
    private Integer Status;

    private String Remarks;
    //网易云信id
    private String WangYiRoomId;
    //数字用户id（创建者、房主）
    private String WangYiCId;
    // hostuserid 是主播id
    private String HostId;
    // 创建者昵称
    private String NickName;

    private String BaseModifyTime;

    private Integer BaseModifierId;

    private String BaseCreateTime;

    private Integer BaseCreatorId;

    private String Token;
    //房间是否上锁
    private Integer Locking;

    /**
     * HostUserId is a separate field from HostId. Each has its own accessors, and neither is
     * filled from the other.
     */
    private String HostUserId;

    private String HostIconUrl;

    /**
     * Primitive long set to 0 up front, so getHeat never yields null, unlike the Integer fields.
     */
    private long Heat = 0;

    /**
     * Kept as a String, not a number, so any arithmetic needs the caller to handle null first and
     * then parse the text.
     */
    private String Onlineusercount;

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

    //表示房间人气排行榜是否上榜数据
    private Integer IsLeaderboard;
    //房间别称
    private String Naming;

    public Integer getIsLeaderboard() {
        return IsLeaderboard;
    }

    public void setIsLeaderboard(Integer isLeaderboard) {
        IsLeaderboard = isLeaderboard;
    }

    /**
     * Locking is an Integer, so besides any numeric value it can be null when never set. A check
     * on it needs a null test before unboxing.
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, and a null value prints as the
        // text null. For example, Id null and Code "R1" give Id=null, Code='R1'. IsLeaderboard and
        // Naming are not part of the output.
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

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Like Id, this boxed Integer reads null until it is set.
     */
    public Integer getGuildId() {
        return GuildId;
    }

    public void setGuildId(Integer guildId) {
        GuildId = guildId;
    }

    public String getChatRoomName() {
        return ChatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        ChatRoomName = chatRoomName;
    }

    /**
     * Type is an Integer, so switching on getType() while it is null throws NullPointerException
     * from the unboxing. Check for null first.
     */
    public Integer getType() {
        return Type;
    }

    public void setType(Integer type) {
        Type = type;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getChatRoomInfo() {
        return ChatRoomInfo;
    }

    public void setChatRoomInfo(String chatRoomInfo) {
        ChatRoomInfo = chatRoomInfo;
    }

    public String getHostNickname() {
        return HostNickname;
    }

    public void setHostNickname(String hostNickname) {
        HostNickname = hostNickname;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        Notice = notice;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }

    public Integer getAudienceNumber() {
        return AudienceNumber;
    }

    /**
     * Accepts null, which makes later getAudienceNumber() reads null too. No range check stops
     * negative counts.
     */
    public void setAudienceNumber(Integer audienceNumber) {
        AudienceNumber = audienceNumber;
    }

    public Integer getAudiencePurview() {
        return AudiencePurview;
    }

    public void setAudiencePurview(Integer audiencePurview) {
        AudiencePurview = audiencePurview;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getWangYiRoomId() {
        return WangYiRoomId;
    }

    public void setWangYiRoomId(String wangYiRoomId) {
        WangYiRoomId = wangYiRoomId;
    }

    public String getWangYiCId() {
        return WangYiCId;
    }

    public void setWangYiCId(String wangYiCId) {
        WangYiCId = wangYiCId;
    }

    public String getHostId() {
        return HostId;
    }

    public void setHostId(String hostId) {
        HostId = hostId;
    }

    /**
     * NickName is separate from HostNickname, and the two are set and read independently.
     */
    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    /**
     * Modify and create times are kept as raw strings with no parsing.
     */
    public String getBaseModifyTime() {
        return BaseModifyTime;
    }

    public void setBaseModifyTime(String baseModifyTime) {
        BaseModifyTime = baseModifyTime;
    }

    public Integer getBaseModifierId() {
        return BaseModifierId;
    }

    public void setBaseModifierId(Integer baseModifierId) {
        BaseModifierId = baseModifierId;
    }

    public String getBaseCreateTime() {
        return BaseCreateTime;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        BaseCreateTime = baseCreateTime;
    }

    public Integer getBaseCreatorId() {
        return BaseCreatorId;
    }

    public void setBaseCreatorId(Integer baseCreatorId) {
        BaseCreatorId = baseCreatorId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public long getHeat() {
        return Heat;
    }

    /**
     * Stores any long, negative values included, with no upper bound.
     */
    public void setHeat(long heat) {
        Heat = heat;
    }

}
