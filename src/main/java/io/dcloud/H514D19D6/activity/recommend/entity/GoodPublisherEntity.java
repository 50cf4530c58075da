/*
 * Holds a response made of a return code, a message and a list of ResultBean entries. Each entry
 * has a game ID, a number of registration days, published and settled counts, a settle rate, a
 * score and two text fields. Only getters are declared, so fields that are never filled read as 0,
 * or as null for the texts and the list.
 */
package io.dcloud.H514D19D6.activity.recommend.entity;

import java.io.Serializable;
import java.util.List;

public class GoodPublisherEntity implements Serializable {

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
        private int RegDay;
        private int PubCount;
        private int SettleCount;
        private int SettleRate;
        private int Score;
        private String Remark;
        private String Comment;

        public int getGameID() {
            return GameID;
        }

        public int getRegDay() {
            return RegDay;
        }

        public int getPubCount() {
            return PubCount;
        }

        public int getSettleCount() {
            return SettleCount;
        }

        public int getSettleRate() {
            return SettleRate;
        }

        public int getScore() {
            return Score;
        }

        public String getRemark() {
            return Remark;
        }

        public String getComment() {
            return Comment;
        }

    }
}
