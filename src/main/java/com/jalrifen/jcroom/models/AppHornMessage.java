/*
 * Holds one message's sender id, name, head image URL and text, with plain accessors and a
 * toString that prints all four fields.
 */
package com.jalrifen.jcroom.models;

public class AppHornMessage {

    /**
     * The only int field; it reads 0 until set, while the three strings read null.
     */
    private int UserID;
    private String UserName;
    private String UserHeadUrl;
    private String Content;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserHeadUrl() {
        return UserHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        UserHeadUrl = userHeadUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    @Override
    public String toString() {
        // Quotes the three strings but not UserID, so a null name prints as the word null inside
        // quotes.
        return "AppHornMessage{" +
                "UserID=" + UserID +
                ", UserName='" + UserName + '\'' +
                ", UserHeadUrl='" + UserHeadUrl + '\'' +
                ", Content='" + Content + '\'' +
                '}';
    }
}
