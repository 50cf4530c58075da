package io.dcloud.H514D19D6.activity.share.entity;

/**
 * Holds one ranking entry as plain strings: an icon URL, a nickname, an accepted-order count, a
 * user level and a balance value. Each getter returns its value exactly as set, or null until it
 * is set.
 */
public class URankBean {

    private String IconUrl;
    private String Nickname;
    /**
     * The count is text, so sorting entries by it needs the caller to parse it first.
     */
    private String AcceptCount;
    private String LevelUser;
    private String PreBal;

    public String getPreBal() {
        return PreBal;
    }

    public void setPreBal(String preBal) {
        PreBal = preBal;
    }

    public String getLevelUser() {
        return LevelUser;
    }

    public void setLevelUser(String levelUser) {
        LevelUser = levelUser;
    }

    public String getAcceptCount() {
        return AcceptCount;
    }

    public void setAcceptCount(String acceptCount) {
        AcceptCount = acceptCount;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String Nickname) {
        this.Nickname = Nickname;
    }
}
