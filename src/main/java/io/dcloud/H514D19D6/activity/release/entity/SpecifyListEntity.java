/*
 * Holds one user as an int id, a nickname and a UID string. It is Serializable and has no
 * no-argument constructor, so every instance starts from an explicit id, nickname and UID, which
 * the setters can replace later.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;

public class SpecifyListEntity implements Serializable {


    public SpecifyListEntity(int userID, String nickName, String UID) {
        this.UserID = userID;
        this.NickName = nickName;
        this.UID = UID;
    }

    private int UserID;
    private String NickName;
    private String UID;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
