/*
 * Holds a user entry with ids, nickname, icon, accept count and cancel rate, membership and price
 * flags, game, group, online state and a grade image url. Equality and hashing both rest on
 * MemberUserID alone, so hash-based collections keep one bean per MemberUserID. That id is stored
 * as an int but read and written as a String.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;

public class InternalPracticeBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps the version stable, so the class can change in compatible
     * ways without streams failing the version check.
     */
    private static final long serialVersionUID = 4650303175611010692L;
    private String UserID;
    private String UID;
    private String NickName;
    private int IconIndex;
    private String IconUrl;
    private int AcceptCount;
    private int AcceptCancelRate;
    private String IsMember;
    private int IsRecommendedPrice;
    private String GameID;
    private int MemberUserID;
    private int GroupID;
    private int Online;
    /**
     * 标识等级的url
     */
    private String GradeImageUrl = "";

    public String getUserID() {
        return UserID;
    }

    /**
     * Defaults to "" and has no setter, like UserID, so it changes only through direct field
     * writes.
     */
    public String getGradeImageUrl() {
        return GradeImageUrl;
    }

    public int getOnline() {
        return Online;
    }

    public void setOnline(int online) {
        Online = online;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        this.GroupID = groupID;
    }

    public String getGameID() {
        return GameID;
    }

    public void setGameID(String gameID) {
        this.GameID = gameID;
    }

    public int getIsRecommendedPrice() {
        return IsRecommendedPrice;
    }

    public void setIsRecommendedPrice(int isRecommendedPrice) {
        this.IsRecommendedPrice = isRecommendedPrice;
    }

    public String getMemberUserID() {
        // Appending "" turns the int into text, so 42 reads "42".
        return MemberUserID + "";
    }

    public String getIsMember() {
        return IsMember;
    }

    public void setIsMember(String isMember) {
        IsMember = isMember;
    }

    public void setMemberUserID(String memberUserID) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric input: "42"
        // stores 42, but "abc" throws.
        this.MemberUserID = Integer.parseInt(memberUserID);
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public int getIconIndex() {
        return IconIndex;
    }

    public void setIconIndex(int iconIndex) {
        this.IconIndex = iconIndex;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.IconUrl = iconUrl;
    }

    public int getAcceptCount() {
        return AcceptCount;
    }

    public void setAcceptCount(int acceptCount) {
        this.AcceptCount = acceptCount;
    }

    public int getAcceptCancelRate() {
        return AcceptCancelRate;
    }

    public void setAcceptCancelRate(int acceptCancelRate) {
        this.AcceptCancelRate = acceptCancelRate;
    }

    /**
     * 两个对象的MemberUserID相同就认为相同
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof is false for null, so a null argument returns false; subclasses pass this
        // check.
        if (!(obj instanceof InternalPracticeBean)) {
            return false;
        }

        InternalPracticeBean bean = (InternalPracticeBean) obj;
        // Only the two beans' MemberUserID are compared, the same on both sides; UserID and UID
        // play no part. An unset MemberUserID reads "0".
        String preUID = bean.getMemberUserID();

        return preUID.equals(this.getMemberUserID());
    }

    @Override
    public int hashCode() {
        // The hash depends on MemberUserID alone, as equals does: 17 * 31 = 527, plus MemberUserID.
        int result = 17;
        // For MemberUserID 42 the hash is 569, and equal beans always get equal hashes. Changing
        // MemberUserID while the bean sits in a hash set or serves as a map key leaves it filed
        // under its old hash.
        result = 31 * result + MemberUserID;
        return result;
    }

    @Override
    public String toString() {
        // Prints every field except GradeImageUrl.
        return "InternalPracticeBean{" +
                "UserID='" + UserID + '\'' +
                ", UID='" + UID + '\'' +
                ", NickName='" + NickName + '\'' +
                ", IconIndex=" + IconIndex +
                ", IconUrl='" + IconUrl + '\'' +
                ", AcceptCount=" + AcceptCount +
                ", AcceptCancelRate=" + AcceptCancelRate +
                ", IsMember='" + IsMember + '\'' +
                ", IsRecommendedPrice=" + IsRecommendedPrice +
                ", GameID='" + GameID + '\'' +
                ", MemberUserID=" + MemberUserID +
                ", GroupID=" + GroupID +
                ", Online=" + Online +
                '}';
    }

    /**
     * Static accessor for the constant above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
