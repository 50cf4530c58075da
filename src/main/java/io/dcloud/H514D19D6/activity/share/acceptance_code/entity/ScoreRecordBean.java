/*
 * Models a reply with an integer ReturnCode and a list of records, each holding a comment, a
 * creation date, a score and a serial number as text.
 */
package io.dcloud.H514D19D6.activity.share.acceptance_code.entity;

import java.io.Serializable;
import java.util.List;

public class ScoreRecordBean implements Serializable {
    private List<ResultBean> Result;
    private int ReturnCode;

    public List<ResultBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class ResultBean implements Serializable {
        private String comment;
        private String createdate;
        /**
         * The score is a String, so any sum or comparison has to parse it first.
         */
        private String score;
        private String serialno;

        public String getComment() {
            return comment;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getScore() {
            return score;
        }

        public String getSerialno() {
            return serialno;
        }
    }
}
