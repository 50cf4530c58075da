/*
 * Holds one message record as plain strings, plus a second group of kill-prefixed and creator
 * fields, a title and SerialNo. Every field starts as null and changes only through its own
 * setter. Nothing is checked or converted, so values such as InGoodPrice or killAcceptCount stay
 * text and callers must parse them. The class has only the implicit no-argument constructor, so a
 * reflection-based mapper can create it and fill the fields directly.
 */
package io.dcloud.H514D19D6.activity.release.entity;

public class MessageData {
    private String msg;
    /**
     * Several field names start with a capital letter. A mapper that matches keys by field name
     * needs the key spelled exactly this way, so renaming a field changes the expected key.
     */
    private String InGoodPrice;
    private String MsgInfo;
    private String MsgInfo2;
    private String MsgType;
    private String ChatMode;
    private String ChatType;
    private String GameImg;
    private String IsPub;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Kept as text with no format or range enforced, so an empty or non-numeric string passes
     * through unchanged, and null comes back if it was never set.
     */
    public String getInGoodPrice() {
        return InGoodPrice;
    }

    public void setInGoodPrice(String InGoodPrice) {
        this.InGoodPrice = InGoodPrice;
    }

    public String getMsgInfo() {
        return MsgInfo;
    }

    public void setMsgInfo(String MsgInfo) {
        this.MsgInfo = MsgInfo;
    }

    public String getMsgInfo2() {
        return MsgInfo2;
    }

    public void setMsgInfo2(String MsgInfo2) {
        this.MsgInfo2 = MsgInfo2;
    }

    public String getMsgType() {
        return MsgType;
    }

    public void setMsgType(String MsgType) {
        this.MsgType = MsgType;
    }

    public String getChatMode() {
        return ChatMode;
    }

    public void setChatMode(String ChatMode) {
        this.ChatMode = ChatMode;
    }

    public String getChatType() {
        return ChatType;
    }

    public void setChatType(String ChatType) {
        this.ChatType = ChatType;
    }

    public String getGameImg() {
        return GameImg;
    }

    public void setGameImg(String GameImg) {
        this.GameImg = GameImg;
    }

    public String getIsPub() {
        return IsPub;
    }

    public void setIsPub(String IsPub) {
        this.IsPub = IsPub;
    }


    /**
     * Second group of fields, independent of the message fields above. Setting one group never
     * clears the other, so one instance can carry both at once.
     */
    private String serverName;
    private String killUserId;
    private String killName;
    private String killPic;
    private String killZone;
    private String killLevel;
    /**
     * Stored as a string rather than a number, so a count reaches callers unparsed and may be null
     * or empty.
     */
    private String killAcceptCount;
    private String killGradle;

    /**
     * The creator fields are kept apart from killUserId, killName and killPic, so the two sets of
     * identity values can differ within one record.
     */
    private String killCreatUserId;
    private String killCreatUserName;
    private String killCreatUserImg;


    private String title;
    /**
     * The field keeps its capital S, and its accessors map it to getSerialNo and setSerialNo.
     */
    private String SerialNo;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getKillUserId() {
        return killUserId;
    }

    public void setKillUserId(String killUserId) {
        this.killUserId = killUserId;
    }

    public String getKillName() {
        return killName;
    }

    public void setKillName(String killName) {
        this.killName = killName;
    }

    public String getKillPic() {
        return killPic;
    }

    public void setKillPic(String killPic) {
        this.killPic = killPic;
    }

    public String getKillZone() {
        return killZone;
    }

    public void setKillZone(String killZone) {
        this.killZone = killZone;
    }

    public String getKillLevel() {
        return killLevel;
    }

    public void setKillLevel(String killLevel) {
        this.killLevel = killLevel;
    }

    public String getKillAcceptCount() {
        return killAcceptCount;
    }

    public void setKillAcceptCount(String killAcceptCount) {
        this.killAcceptCount = killAcceptCount;
    }

    public String getKillGradle() {
        return killGradle;
    }

    public void setKillGradle(String killGradle) {
        this.killGradle = killGradle;
    }

    public String getKillCreatUserId() {
        return killCreatUserId;
    }

    public void setKillCreatUserId(String killCreatUserId) {
        this.killCreatUserId = killCreatUserId;
    }

    public String getKillCreatUserName() {
        return killCreatUserName;
    }

    public void setKillCreatUserName(String killCreatUserName) {
        this.killCreatUserName = killCreatUserName;
    }

    public String getKillCreatUserImg() {
        return killCreatUserImg;
    }

    public void setKillCreatUserImg(String killCreatUserImg) {
        this.killCreatUserImg = killCreatUserImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String SerialNo) {
        this.SerialNo = SerialNo;
    }
}
