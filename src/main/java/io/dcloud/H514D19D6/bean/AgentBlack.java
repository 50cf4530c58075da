/*
 * Gson-mapped reply that wraps a return code, a message and a list of member entries. Each entry
 * carries group and user ids, a nickname, an icon URL, a sign, and level, heroes and position
 * text. Every field carries @SerializedName, so the JSON key is fixed by the annotation and the
 * Java field can be renamed freely.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentBlack {

    @SerializedName("Message")
    private String Message;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a map, a list, a
     * string, a number as Double, a boolean or null.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    /**
     * Primitive int, so a missing or null key leaves it at 0.
     */
    @SerializedName("ReturnCode")
    private int ReturnCode;
    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("Result")
    private List<Result> Result;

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

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public static class Result {

        @SerializedName("GroupID")
        private int GroupID;
        /**
         * Mapped from the key ID even though the field is named id; its accessors are getId and
         * setId.
         */
        @SerializedName("ID")
        private int id;
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("NickName")
        private String NickName;
        /**
         * MemberUserID and UserID are separate keys, both ints that default to 0 when missing.
         */
        @SerializedName("MemberUserID")
        private int MemberUserID;
        @SerializedName("Sign")
        private String Sign;
        /**
         * Level, Heroes and Position stay as raw strings; no parsing is done here.
         */
        @SerializedName("Level")
        private String Level;
        @SerializedName("Heroes")
        private String Heroes;
        @SerializedName("Position")
        private String Position;
        @SerializedName("UserID")
        private int UserID;

        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int GroupID) {
            this.GroupID = GroupID;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getMemberUserID() {
            return MemberUserID;
        }

        public void setMemberUserID(int MemberUserID) {
            this.MemberUserID = MemberUserID;
        }

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getHeroes() {
            return Heroes;
        }

        public void setHeroes(String Heroes) {
            this.Heroes = Heroes;
        }

        public String getPosition() {
            return Position;
        }

        public void setPosition(String Position) {
            this.Position = Position;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}
