/*
 * Gson model of a ranking reply. Result is the ranked list of rows, each with a user id, rank,
 * name, avatar, creation date, SumScore and the IsPentagon and IsGoodPrice values. Result1 is one
 * separate row holding a RankingNumber. All numeric fields are Integer wrappers, so a key missing
 * from the JSON leaves them null.
 */
package io.dcloud.H514D19D6.activity.honor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AcceptScoreRankListEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result1")
    private Result1DTO Result1;
    /**
     * Declared as Object, so Gson fills it with whatever generic structure the JSON holds, such as
     * a map, a list, a string or a number.
     */
    @SerializedName("Result2")
    private Object Result2;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public Result1DTO getResult1() {
        return Result1;
    }

    public Object getResult2() {
        return Result2;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * Single entry outside the list, carrying its own RankingNumber instead of Ranking.
     */
    public static class Result1DTO implements Serializable {

        @SerializedName("NickName")
        private String NickName;
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("SumScore")
        private Integer SumScore;
        @SerializedName("RankingNumber")
        private Integer RankingNumber;



        public Integer getRankingNumber() {
            return RankingNumber;
        }

        public String getNickName() {
            return NickName;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public Integer getSumScore() {
            return SumScore;
        }
    }

    /**
     * One row of the ranked list; unlike the other DTOs, it exposes setters for most fields, so
     * rows can be changed after parsing.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("IsPentagon")
        private Integer IsPentagon;
        @SerializedName("IsGoodPrice")
        private Integer IsGoodPrice;
        @SerializedName("Ranking")
        private Integer Ranking;
        @SerializedName("UserId")
        private Integer UserId;
        @SerializedName("NickName")
        private String NickName;
        @SerializedName("IconUrl")
        private String IconUrl;
        /**
         * Kept as the raw string from the JSON; no date parsing happens here.
         */
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("SumScore")
        private Integer SumScore;

        public void setRanking(Integer ranking) {
            Ranking = ranking;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public void setSumScore(Integer sumScore) {
            SumScore = sumScore;
        }

        public Integer getIsPentagon() {
            return IsPentagon;
        }

        public void setIsPentagon(Integer isPentagon) {
            IsPentagon = isPentagon;
        }

        public Integer getIsGoodPrice() {
            return IsGoodPrice;
        }

        public void setIsGoodPrice(Integer isGoodPrice) {
            IsGoodPrice = isGoodPrice;
        }

        public Integer getUserId() {
            return UserId;
        }

        public void setUserId(Integer userId) {
            UserId = userId;
        }

        public Integer getRanking() {
            return Ranking;
        }

        public String getNickName() {
            return NickName;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public Integer getSumScore() {
            return SumScore;
        }
    }
}
