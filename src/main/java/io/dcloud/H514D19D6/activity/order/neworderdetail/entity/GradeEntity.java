/*
 * Holds a grade query reply: an int return code, a message and a list of ResultBean entries, each
 * with score, type, creation time and comment as strings. Values come from deserialization and are
 * read through getters only.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;
import java.util.List;

public class GradeEntity implements Serializable {
    /**
     * ReturnCode : 200
     * Message : 查询成功
     * Result : [{"Score":"88","Type":"1","CreateDate":"2020-06-04 10:00:13","Comment":"订单未及时完成"}]
     */

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }


    /**
     * Null when the Result key is absent.
     */
    public List<ResultBean> getResult() {
        return Result;
    }

    /**
     * All four fields start as empty strings, so a missing key reads back as "" instead of null.
     * An explicit JSON null still overwrites that.
     */
    public static class ResultBean implements Serializable {
        /**
         * Score : 88
         * Type : 1
         * CreateDate : 2020-06-04 10:00:13
         * Comment : 订单未及时完成
         */

        private String Score = "";
        private String Type = "";
        private String CreateDate = "";
        private String Comment = "";

        @Override
        public String toString() {
            return "ResultBean{" +
                    "Score='" + Score + '\'' +
                    ", Type='" + Type + '\'' +
                    ", CreateDate='" + CreateDate + '\'' +
                    ", Comment='" + Comment + '\'' +
                    '}';
        }

        public String getScore() {
            return Score;
        }


        public String getType() {
            return Type;
        }


        public String getCreateDate() {
            return CreateDate;
        }


        public String getComment() {
            return Comment;
        }


    }
}
