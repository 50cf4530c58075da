/*
 * A message row that serves both as an element of the server's message list and, through LitePal's
 * DataSupport, as a row in a local table, with each private field stored as a column. Server
 * values come in through deserialization, and callers can overwrite some of them locally through
 * the setters. ownerID is written only through its setter and is never read back in this class.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * DataSupport supplies the save, update and query calls for this table, and Serializable lets a
 * row be passed in an Intent or a Bundle.
 */
public class MsgResultBean extends DataSupport implements Serializable {
    private String createDate;
    private String icon;
    private int isPub;
    private String lastDate;
    private String lastMsg;
    private String msg;
    private String nickname;
    private String serialNo;
    private String title;
    private int type;
    /**
     * setUnRead lets callers change the stored count locally without another request.
     */
    private int unRead;
    private int userID;
    /**
     * Nothing in this class sets the flag, so it stays false until a caller uses setDB.
     */
    private boolean DB;
    /**
     * Local only: the user whose message list stored this row (DBUtils scopes its queries by it).
     */
    private int ownerID;

    /**
     * No getter exists; the value is only written into the stored row.
     */
    public void setOwnerID(int ownerID) {
        this.ownerID = ownerID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsPub() {
        return isPub;
    }

    public void setIsPub(int isPub) {
        this.isPub = isPub;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public int getUserID() {
        return userID;
    }

    public boolean isDB() {
        return DB;
    }

    public void setDB(boolean db) {
        DB = db;
    }
}
