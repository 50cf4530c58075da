/*
 * Holds a recommendation response: a return code, a message and a list of ResultBean entries. Each
 * entry carries typed values, with ints for the IDs, the published count and the settle minutes
 * and doubles for the score and rates, plus a UID, a nickname and an icon URL. Every entry field
 * has a setter, so entries can be built or changed in code. OrderRecommendAdapter reads the icon,
 * nickname, settle minutes, published count and score.
 */
package io.dcloud.H514D19D6.activity.recommend.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {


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
        private int px;
        private int UserID;
        private int GameID;
        private double Score;
        private int PubCount;
        private double SettleRate;
        private int SettleMinute;
        private double ArbitrationRate;
        private String UID;
        private String NickName;
        private String IconUrl;

        public int getPx() {
            return px;
        }

        public int getUserID() {
            return UserID;
        }

        public int getGameID() {
            return GameID;
        }

        /**
         * A plain double, so an unset score is 0.0 and displays as "0.0".
         */
        public double getScore() {
            return Score;
        }

        public int getPubCount() {
            return PubCount;
        }

        public double getSettleRate() {
            return SettleRate;
        }

        /**
         * Whole minutes as an int; OrderRecommendAdapter turns this into hours rounded up with a
         * minimum of 1, so 90 becomes 2.
         */
        public int getSettleMinute() {
            return SettleMinute;
        }

        public double getArbitrationRate() {
            return ArbitrationRate;
        }

        /**
         * getUid and setUID both use the UID field despite their different casing.
         */
        public String getUid() {
            return UID;
        }

        public String getNickName() {
            return NickName;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setPx(int px) {
            this.px = px;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public void setGameID(int gameID) {
            GameID = gameID;
        }

        public void setScore(double score) {
            Score = score;
        }

        public void setPubCount(int pubCount) {
            PubCount = pubCount;
        }

        public void setSettleRate(double settleRate) {
            SettleRate = settleRate;
        }

        public void setSettleMinute(int settleMinute) {
            SettleMinute = settleMinute;
        }

        public void setArbitrationRate(double arbitrationRate) {
            ArbitrationRate = arbitrationRate;
        }

        public void setUID(String uid) {
            this.UID = uid;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }
    }
}
