/*
 * Gson model of a score reply: a ReturnCode and a Message, plus three payloads. Result holds
 * per-category score rows, Result1 holds task name and status pairs, and Result2 holds one title
 * and comment. HonorVsDialog parses the Result and Result1 arrays on its own with ResultDTO rather
 * than through this wrapper. Everything implements Serializable, so a whole reply can be put in a
 * Bundle.
 */
package io.dcloud.H514D19D6.activity.honor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AcceptScoreEntity implements Serializable {

    /**
     * Wrapper types are used, so a key missing from the JSON leaves the field null instead of 0.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;
    @SerializedName("Result1")
    private List<Result1DTO> Result1;
    @SerializedName("Result2")
    private Result2DTO Result2;


    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<Result1DTO> getResult1() {
        return Result1;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public Result2DTO getResult2() {
        return Result2;
    }

    public void setResult2(Result2DTO result2) {
        Result2 = result2;
    }

    /**
     * One user's row: a rank, a name, an avatar url, five category scores, a SumScore total and a
     * YesteryScore; HonorVsDialog shows the five categories against a bar maximum of 200.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("Ranking")
        private Integer Ranking;
        @SerializedName("NickName")
        private String NickName;
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("AcceptScore")
        private Integer AcceptScore;
        @SerializedName("ServiceAttitudeScore")
        private Integer ServiceAttitudeScore;
        @SerializedName("TimeScore")
        private Integer TimeScore;
        @SerializedName("BalanceScore")
        private Integer BalanceScore;
        @SerializedName("RepurchaseScore")
        private Integer RepurchaseScore;


        /**
         * Compared between the two rows to decide which winner mark HonorVsDialog shows.
         */
        @SerializedName("SumScore")
        private Integer SumScore;
        @SerializedName("YesteryScore")
        private Integer YesteryScore;


        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public Integer getRepurchaseScore() {
            return RepurchaseScore;
        }

        public Integer getTimeScore() {
            return TimeScore;
        }

        public Integer getBalanceScore() {
            return BalanceScore;
        }

        public Integer getAcceptScore() {
            return AcceptScore;
        }

        public Integer getServiceAttitudeScore() {
            return ServiceAttitudeScore;
        }

        public Integer getSumScore() {
            return SumScore;
        }

        public Integer getYesteryScore() {
            return YesteryScore;
        }

        public Integer getRanking() {
            return Ranking;
        }

    }

    /**
     * Task row; both the name and the status arrive as strings.
     */
    public static class Result1DTO implements Serializable {

        @SerializedName("TaskName")
        private String TaskName;
        @SerializedName("Status")
        private String Status;

        public String getTaskName() {
            return TaskName;
        }

        public String getStatus() {
            return Status;
        }


    }


    /**
     * Single object rather than a list; it is the only payload given a setter on the wrapper.
     */
    public static class Result2DTO implements Serializable {

        @SerializedName("Title")
        private String Title;
        @SerializedName("Comment")
        private String Comment;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String comment) {
            Comment = comment;
        }
    }

}
