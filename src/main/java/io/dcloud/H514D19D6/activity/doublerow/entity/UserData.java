/*
 * Maps a JSON reply through Gson into a return code, a message, one untyped extra result and a
 * list of user entries. Each entry holds identity, display and count fields read straight from the
 * reply. No getter derives or checks anything.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserData {

    @SerializedName("ReturnCode") private int ReturnCode;
    @SerializedName("Message") private String Message;
    /**
     * Holds Gson's generic form of whatever JSON value arrives, so its runtime type depends on the
     * reply.
     */
    @SerializedName("Result1") private Object Result1;
    /**
     * Null when the reply lacks "Result", so callers that iterate it must handle that case.
     */
    @SerializedName("Result") private List<Result> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public static class Result {
        /**
         * The annotation maps the upper-case JSON key "ID" onto the lower-case field. Renaming the
         * Java field does not change parsing, but changing the annotation does.
         */
        @SerializedName("ID") private int id;
        @SerializedName("Sex") private String sex;
        @SerializedName("Nickname") private String Nickname;
        /**
         * Kept as a String, unlike the int id above. The two come from separate JSON keys.
         */
        @SerializedName("UID") private String uid;
        @SerializedName("IconUrl") private String IconUrl;
        /**
         * Numeric fields stay 0 when their key is missing from the reply, so a missing value
         * cannot be told apart from a real zero.
         */
        @SerializedName("PowerLevel") private int PowerLevel;
        @SerializedName("SumFocusCount") private int SumFocusCount;
        @SerializedName("AcceptCount") private int AcceptCount;
        @SerializedName("Heroes") private String Heroes;
        /**
         * Null when missing, like the other string fields of an entry.
         */
        @SerializedName("LevelName") private String LevelName;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String nickname) {
            Nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public int getPowerLevel() {
            return PowerLevel;
        }

        public void setPowerLevel(int powerLevel) {
            PowerLevel = powerLevel;
        }

        public int getSumFocusCount() {
            return SumFocusCount;
        }

        public void setSumFocusCount(int sumFocusCount) {
            SumFocusCount = sumFocusCount;
        }

        public int getAcceptCount() {
            return AcceptCount;
        }

        public void setAcceptCount(int acceptCount) {
            AcceptCount = acceptCount;
        }

        public String getHeroes() {
            return Heroes;
        }

        public void setHeroes(String heroes) {
            Heroes = heroes;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String levelName) {
            LevelName = levelName;
        }
    }
}
