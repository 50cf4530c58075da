/*
 * Models a response that carries two lists. Result holds ResultBean entries, each a FlopNumber
 * with a Status. Result1 holds ProgressCount entries, each a WcCount, an IsOpen flag and three
 * strings. Every field is a primitive int or a String and has a getter and a setter, so the same
 * objects can be parsed or built by hand.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import java.util.List;

public class ProgressCountFlopEntity {

    /**
     * Every numeric field in this file is a primitive int, so an unset value reads as 0, which
     * cannot be told apart from a real 0, and no unboxing NullPointerException can occur.
     */
    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;
    /**
     * Result1 has a different element type from Result; either list may be null if it is never
     * set.
     */
    private List<ProgressCount> Result1;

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    public List<ProgressCount> getResult1() {
        return Result1;
    }

    public void setResult1(List<ProgressCount> result1) {
        Result1 = result1;
    }

    public static class ResultBean {

        /**
         * When these ints are never set, they stay at 0.
         */
        private int FlopNumber;
        private int Status;

        public int getFlopNumber() {
            return FlopNumber;
        }

        public void setFlopNumber(int FlopNumber) {
            this.FlopNumber = FlopNumber;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        @Override
        public String toString() {
            // Prints the two ints unquoted, for example ResultBean{FlopNumber=3, Status=1}.
            return "ResultBean{" +
                    "FlopNumber=" + FlopNumber +
                    ", Status=" + Status +
                    '}';
        }
    }

    /**
     * Pairs the int WcCount and int IsOpen with the strings EndDate, ButtonTxt and TaskLink;
     * EndDate is kept as a raw String and is not parsed here.
     */
    public static class ProgressCount{

        private int WcCount;
        private String EndDate;
        private String ButtonTxt;
        private String TaskLink;
        private int IsOpen;

        public int getWcCount() {
            return WcCount;
        }

        public void setWcCount(int WcCount) {
            this.WcCount = WcCount;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getButtonTxt() {
            return ButtonTxt;
        }

        public void setButtonTxt(String ButtonTxt) {
            this.ButtonTxt = ButtonTxt;
        }

        public String getTaskLink() {
            return TaskLink;
        }

        public void setTaskLink(String TaskLink) {
            this.TaskLink = TaskLink;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public void setIsOpen(int IsOpen) {
            this.IsOpen = IsOpen;
        }

        @Override
        public String toString() {
            // Numbers print unquoted and Strings in single quotes, in declaration order.
            return "ProgressCount{" +
                    "WcCount=" + WcCount +
                    ", EndDate='" + EndDate + '\'' +
                    ", ButtonTxt='" + ButtonTxt + '\'' +
                    ", TaskLink='" + TaskLink + '\'' +
                    ", IsOpen=" + IsOpen +
                    '}';
        }
    }
}
