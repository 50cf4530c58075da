/*
 * Holds one chat message: two type codes, the content, and the user name, nickname, head image, id
 * and level, plus an isFz flag. Fields are package-private, so classes in the same package can
 * read them without the accessors.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

public class MessageData {

    int type;
    String Content;
    int type2;


    /**
     * UserName, userheadurl, userid and userLevel start as empty strings, but Content and nickName
     * start as null. Calling length() on an unset Content throws NullPointerException, while the
     * empty-string fields return 0.
     */
    String UserName="";
    String nickName;

    public String getUserheadurl() {
        return userheadurl;
    }

    public void setUserheadurl(String userheadurl) {
        this.userheadurl = userheadurl;
    }

    String userheadurl="";
    boolean isFz;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * userid is a String here, unlike the int userid of DoubleRowList.
     */
    String userid="";

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    String userLevel="";

    public boolean isFz() {
        return isFz;
    }

    /**
     * Named setFz and isFz, so bean tools see a boolean property called fz rather than isFz.
     */
    public void setFz(boolean fz) {
        isFz = fz;
    }

    public int getType2() {
        return type2;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
