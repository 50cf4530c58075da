/*
 * Holds a score-history response: a return code, a message and a list of ResultBean entries with a
 * serial number, score, update date and remark. ScoreAdapter shows the serial number, date and
 * score.
 */
package io.dcloud.H514D19D6.activity.recommend.entity;

import java.io.Serializable;
import java.util.List;

public class ScoreBean implements Serializable {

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
        private String SerialNo;
        /**
         * Unset scores read as 0.0.
         */
        private double Score;
        private String UpdateDate;
        private String Remark;

        public int getPx() {
            return px;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public double getScore() {
            return Score;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public String getRemark() {
            return Remark;
        }

    }
}
