/*
 * Carries a user's id, nickname and icon URL together with a constellation name, a constellation
 * id and a link. All of these are strings, and the setters store them without checks.
 */
package com.jalrifen.jcroom.models;

import java.io.Serializable;

public class ConstellationAppMsg implements Serializable {

    /**
     * UserID is a String here, unlike the int UserID in AppHornMessage, so comparing the two needs
     * a conversion.
     */
    private String UserID;
    private String Nickname;
    private String IconUrl;
    private String ConstellationName;
    private String ConstellationId;
    /**
     * The only lowercase field name; its accessors are getLink and setLink.
     */
    private String link;

    @Override
    public String toString() {
        // Prints all six fields in declaration order and shows null fields as the text null.
        return "ConstellationAppMsg{" +
                "UserID='" + UserID + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", IconUrl='" + IconUrl + '\'' +
                ", ConstellationName='" + ConstellationName + '\'' +
                ", ConstellationId='" + ConstellationId + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getConstellationName() {
        return ConstellationName;
    }

    public void setConstellationName(String constellationName) {
        ConstellationName = constellationName;
    }

    public String getConstellationId() {
        return ConstellationId;
    }

    public void setConstellationId(String constellationId) {
        ConstellationId = constellationId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
