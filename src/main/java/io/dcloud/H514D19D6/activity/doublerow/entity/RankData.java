/*
 * Gson target for a ranking reply. Result1 holds a single ranking entry and Result holds a list of
 * entries; both share the Result1 type, so one class describes both shapes. Result2 arrives as a
 * plain string. ReturnCode is a primitive int, so a reply without it reads as 0.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankData {

    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private int ReturnCode;
    /**
     * A single JSON object is expected under "Result1". A JSON array there makes Gson parsing
     * fail, because the declared type is not a list.
     */
    @SerializedName("Result1")
    private Result1 Result1;
    @SerializedName("Result2")
    private String Result2;
    /**
     * List of the same Result1 type under "Result"; null when the key is absent.
     */
    @SerializedName("Result")
    private List<Result1> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public Result1 getResult1() {
        return Result1;
    }

    public void setResult1(Result1 Result1) {
        this.Result1 = Result1;
    }

    public String getResult2() {
        return Result2;
    }

    public void setResult2(String Result2) {
        this.Result2 = Result2;
    }

    public List<Result1> getResult() {
        return Result;
    }

    public void setResult(List<Result1> Result) {
        this.Result = Result;
    }

    /**
     * One ranking row. Ranking is a string while UserId, Number, LeaderboardType and DateType are
     * ints, so missing numeric keys read as 0.
     */
    public static class Result1 {

        /**
         * Kept as text, so any ordering by rank has to parse this string first.
         */
        @SerializedName("Ranking")
        private String Ranking;
        @SerializedName("UserId")
        private int UserId;
        @SerializedName("Number")
        private int Number;
        @SerializedName("Nickname")
        private String Nickname;
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("LeaderboardType")
        private int LeaderboardType;
        @SerializedName("DateType")
        private int DateType;

        public String getRanking() {
            return Ranking;
        }

        public void setRanking(String Ranking) {
            this.Ranking = Ranking;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public int getLeaderboardType() {
            return LeaderboardType;
        }

        public void setLeaderboardType(int LeaderboardType) {
            this.LeaderboardType = LeaderboardType;
        }

        public int getDateType() {
            return DateType;
        }

        public void setDateType(int DateType) {
            this.DateType = DateType;
        }
    }
}
