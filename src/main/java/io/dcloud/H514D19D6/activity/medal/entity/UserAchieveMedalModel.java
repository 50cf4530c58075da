/*
 * Gson-mapped response for a user's medals: a return code, a message and a list of ResultDTO
 * records. Each record carries the owner's id, the medal id, display texts, two icon URLs,
 * progress counts, a sort value and integer flags. The medal dialog treats IsActive equal to 1 as
 * earned, shows CurrentNum over ActiveNum as progress, and reformats ActiveDate as a timestamp
 * string. Both classes implement Serializable, so a record can be put into an Intent or Bundle.
 */
package io.dcloud.H514D19D6.activity.medal.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取 勋章数据
 */
public class UserAchieveMedalModel implements Serializable {

    /**
     * ReturnCode : 0
     * Message :
     * Result : [{"UserID":3,"MedalID":1,"Type":1,"Name":"创始人","Describe":"成功入职成为邀约职员","CurrentNum":0,"ActiveNum":1,"Sort":26,"IsActive":1,"ActiveDate":"2021-12-07T15:44:22","IsRecently":0,"CenterShow":0,"TitleShow":0},{"UserID":3,"MedalID":16,"Type":2,"Name":"06","Describe":"新增了6个邀约职员","CurrentNum":6,"ActiveNum":6,"Sort":11,"IsActive":1,"ActiveDate":"2021-12-07T16:12:24","IsRecently":1,"CenterShow":1,"TitleShow":0}]
     */

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Stays null when the key is missing from the JSON, and is empty when the server sends an
     * empty array.
     */
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * One medal as seen by one user. The same MedalID can appear for different UserID values.
     */
    public static class ResultDTO implements Serializable {
        /**
         * UserID : 3
         * MedalID : 1
         * Type : 1
         * Name : 创始人
         * Describe : 成功入职成为邀约职员
         * CurrentNum : 0
         * ActiveNum : 1
         * Sort : 26
         * IsActive : 1
         * ActiveDate : 2021-12-07T15:44:22
         * IsRecently : 0
         * CenterShow : 0
         * TitleShow : 0
         */

        @SerializedName("UserID")
        private int UserID;
        /**
         * Boxed Integer so a missing key reads as null, whereas the int fields read as 0.
         */
        @SerializedName("MedalID")
        private Integer MedalID;
        @SerializedName("Type")
        private int Type;
        @SerializedName("Name")
        private String Name;
        /**
         * Not present in the sample above. If the key is missing, the field stays null.
         */
        @SerializedName("IconUrl")
        private String IconUrl;
        /**
         * The dialog loads this URL for both the earned and the unearned display.
         */
        @SerializedName("ActiveIconUrl")
        private String ActiveIconUrl;
        @SerializedName("Describe")
        private String Describe;
        @SerializedName("CurrentNum")
        private int CurrentNum;
        /**
         * The target count. In the sample, CurrentNum 6 against ActiveNum 6 comes with IsActive 1.
         */
        @SerializedName("ActiveNum")
        private int ActiveNum;
        @SerializedName("Sort")
        private int Sort;
        /**
         * A value of 1 marks the medal as earned. The dialog treats any other value as not earned.
         */
        @SerializedName("IsActive")
        private int IsActive;
        /**
         * Kept as the raw yyyy-MM-dd'T'HH:mm:ss string. It is parsed only when displayed.
         */
        @SerializedName("ActiveDate")
        private String ActiveDate;
        @SerializedName("IsRecently")
        private int IsRecently;
        @SerializedName("CenterShow")
        private int CenterShow;
        @SerializedName("TitleShow")
        private int TitleShow;

        /**
         * The dialog compares this with the current user's id to decide whether to show the
         * owner-only views.
         */
        public int getUserID() {
            return UserID;
        }

        public Integer getMedalID() {
            return MedalID;
        }

        public int getType() {
            return Type;
        }

        public String getName() {
            return Name;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public String getActiveIconUrl() {
            return ActiveIconUrl;
        }

        public String getDescribe() {
            return Describe;
        }

        public int getCurrentNum() {
            return CurrentNum;
        }

        public int getActiveNum() {
            return ActiveNum;
        }

        public int getSort() {
            return Sort;
        }

        public int getIsActive() {
            return IsActive;
        }

        public String getActiveDate() {
            return ActiveDate;
        }

        public int getIsRecently() {
            return IsRecently;
        }

        public int getCenterShow() {
            return CenterShow;
        }

        public int getTitleShow() {
            return TitleShow;
        }

        /**
         * The setters let callers build or change a record after parsing. They do no validation.
         */
        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public void setMedalID(Integer MedalID) {
            this.MedalID = MedalID;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public void setActiveIconUrl(String ActiveIconUrl) {
            this.ActiveIconUrl = ActiveIconUrl;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public void setCurrentNum(int CurrentNum) {
            this.CurrentNum = CurrentNum;
        }

        public void setActiveNum(int ActiveNum) {
            this.ActiveNum = ActiveNum;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setIsActive(int IsActive) {
            this.IsActive = IsActive;
        }

        public void setActiveDate(String ActiveDate) {
            this.ActiveDate = ActiveDate;
        }

        public void setIsRecently(int IsRecently) {
            this.IsRecently = IsRecently;
        }

        public void setCenterShow(int CenterShow) {
            this.CenterShow = CenterShow;
        }

        public void setTitleShow(int TitleShow) {
            this.TitleShow = TitleShow;
        }

    }

}
