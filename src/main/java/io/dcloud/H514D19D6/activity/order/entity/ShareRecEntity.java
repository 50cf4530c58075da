package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;

/**
 * UID and UserID are separate fields with no link between them, so setting one leaves the other
 * unchanged.
 */
public class ShareRecEntity implements Serializable {
    /**
     * Every field starts as an empty string, so a new instance never returns null from a getter; a
     * setter given null still stores null. The fields are package-private, so classes in the same
     * package can read and write them directly, bypassing the setters.
     */
    String gameid = "";
    String gameName = "";
    String GameType = "";
    String UID = "";
    String UserID = "";
    String shareUserid = "";
    String shareName = "";
    String shareIcon = "";

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameType() {
        return GameType;
    }

    public void setGameType(String gameType) {
        GameType = gameType;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getShareUserid() {
        return shareUserid;
    }

    public void setShareUserid(String shareUserid) {
        this.shareUserid = shareUserid;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }
}
