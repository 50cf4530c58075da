/*
 * Holds a user's status reply: a read-only envelope plus a ResultBean with three groups of values
 * (InHang, InGood, InMark), each with a flag and a creation date, plus InGoodPrice. Only InMark
 * and MarkCreateDate have setters, so they are the only values callers can change after the object
 * is built.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;

public class IsHangSignUserModel implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * A null Result means the payload had none, and getResult passes that null straight through.
     */
    private ResultBean Result;

    public int getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }



    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean  implements Serializable {
        /**
         * The int flags read as 0 when unset, and the dates stay strings with no parsing.
         */
        private int InHangSign;
        private int IsHangSignOpen;
        private String InHangCreateDate;
        private int InGoodSignOpen;
        private String InGoodCreateDate;
        /**
         * InGoodPrice is a whole number stored as received.
         */
        private int InGoodPrice;
        private int InMark;
        private String MarkCreateDate;

        /**
         * InMark and MarkCreateDate are the mutable pair, so code updating one after a local
         * change should update the other as well.
         */
        public int getInMark() {
            return InMark;
        }

        public void setInMark(int inMark) {
            InMark = inMark;
        }

        public int getInGoodSignOpen() {
            return InGoodSignOpen;
        }

        public String getMarkCreateDate() {
            return MarkCreateDate;
        }

        public void setMarkCreateDate(String markCreateDate) {
            MarkCreateDate = markCreateDate;
        }


        public String getInGoodCreateDate() {
            return InGoodCreateDate;
        }

        public String getInHangCreateDate() {
            return InHangCreateDate;
        }

        public int getInGoodPrice() {
            return InGoodPrice;
        }

        public int getInHangSign() {
            return InHangSign;
        }

        public int getIsHangSignOpen() {
            return IsHangSignOpen;
        }
    }
}
