/*
 * Holds a response with a return code, a message and a list of ResultBean publisher records. Most
 * numeric-looking values are stored as strings. The score, published-count, settled-count and
 * settle-rate getters convert their text on read, RegDay, HasRank and Rank are plain ints, and the
 * remaining score and rate texts are returned unchanged.
 */
package io.dcloud.H514D19D6.activity.recommend.entity;

import java.io.Serializable;
import java.util.List;

public class MyGoodPubBean implements Serializable {


    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable {

        private int GameID;
        private String NickName;
        private String UID;
        private String IconUrl;
        private String Score;
        private String SettleMinute;
        private String PubCount;
        private String SettleCount;
        private String SettleRate;
        private int RegDay;
        private int HasRank;
        private String DiffScore;
        private int Rank;
        private String ArbitrationRate;
        private String CompensatePayRate;
        private String SettleMinuteScore;
        private String RepurchaseScore;
        private String ArbitrationScore;
        private String CompensatePayScore;
        private String RepurchaseRate;

        public int getGameID() {
            return GameID;
        }

        public String getNickName() {
            return NickName;
        }

        /**
         * Reads the UID field; the getter's casing differs from the field name.
         */
        public String getUid() {
            return UID;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        /**
         * Null or empty text gives 0.0; otherwise Double.parseDouble runs, so "4.8" gives 4.8 and
         * text such as "abc" throws NumberFormatException. The result is a boxed Double.
         */
        public Double getScore() {
            return (Score != null) && !"".equals(Score) ? Double.parseDouble(Score) : 0.00d;
        }

        /**
         * Same null/empty rule, but parsed with Integer.parseInt, so decimal text such as "12.0"
         * throws instead of rounding.
         */
        public int getPubCount() {
            return (PubCount != null) && !"".equals(PubCount) ? Integer.parseInt(PubCount) : 0;
        }

        public int getRegDay() {
            return RegDay;
        }

        public int getSettleCount() {
            return (SettleCount != null) && !"".equals(SettleCount) ? Integer.parseInt(SettleCount) : 0;
        }

        /**
         * Returns a primitive double, unlike getScore; an empty string gives 0.0 and "95.5" gives
         * 95.5.
         */
        public double getSettleRate() {
            return (SettleRate != null) && !"".equals(SettleRate) ? Double.parseDouble(SettleRate) : 0.00d;
        }

        public int getHasRank() {
            return HasRank;
        }

        public String getDiffScore() {
            return DiffScore;
        }

        public int getRank() {
            return Rank;
        }

        public String getArbitrationScore() {
            return ArbitrationScore;
        }

        public String getCompensatePayScore() {
            return CompensatePayScore;
        }

        public String getSettleMinuteScore() {
            return SettleMinuteScore;
        }

        public String getRepurchaseScore() {
            return RepurchaseScore;
        }

        public String getArbitrationRate() {
            return ArbitrationRate;
        }

        public String getCompensatePayRate() {
            return CompensatePayRate;
        }

        /**
         * Returned as raw text with no conversion, unlike the int minutes in RecommendBean, so
         * callers must parse it themselves.
         */
        public String getSettleMinute() {
            return SettleMinute;
        }

        public String getRepurchaseRate() {
            return RepurchaseRate;
        }


    }
}
