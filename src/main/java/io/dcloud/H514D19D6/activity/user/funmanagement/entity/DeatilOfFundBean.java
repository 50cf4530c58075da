/*
 * Holds the response for one fund change record: a return code, a message, a single ResultBean
 * with the record's details, and an untyped Result1. The class has only getters and setters, with
 * no checks or conversions, so any parsing of amounts or dates is left to the caller. The fields
 * have no serialization annotations, so a reflective mapper matches them by their names exactly as
 * written, including the capital letters.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

/**
 * 资金明细详情
 */

public class DeatilOfFundBean {

    /**
     * An int, so it reads 0 when the value is never set.
     */
    private int ReturnCode;
    private String Message;
    private ResultBean Result;
    /**
     * Typed as Object, so a caller must check what it holds before casting.
     */
    private Object Result1;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    /**
     * Details of one fund change; most values are text, and only UserID and ChangeType are
     * numbers.
     */
    public static class ResultBean {

        private String SerialNo;
        private int UserID;
        /**
         * An int that defaults to 0 when unset, so an unset value cannot be told apart from a real
         * 0.
         */
        private int ChangeType;
        /**
         * The amount is kept as text, so any arithmetic must parse it first and handle text that
         * is not a number.
         */
        private String ChangeBal;
        private String ApplyDate;
        private String ChangeDate;
        private String RelaSerialNo;
        private String MoneyName;
        private String TypeName;
        private String ExSerialNo;
        private String Memo;
        /**
         * Also text; it has to be parsed before it can be compared or added to ChangeBal.
         */
        private String SumBal;
        private String ExRelaSerialNo;

        public String getSerialNo() {
            return SerialNo;
        }

        public void setSerialNo(String SerialNo) {
            this.SerialNo = SerialNo;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getChangeType() {
            return ChangeType;
        }

        public void setChangeType(int ChangeType) {
            this.ChangeType = ChangeType;
        }

        public String getChangeBal() {
            return ChangeBal;
        }

        public void setChangeBal(String ChangeBal) {
            this.ChangeBal = ChangeBal;
        }

        public String getApplyDate() {
            return ApplyDate;
        }

        public void setApplyDate(String ApplyDate) {
            this.ApplyDate = ApplyDate;
        }

        public String getChangeDate() {
            return ChangeDate;
        }

        public void setChangeDate(String ChangeDate) {
            this.ChangeDate = ChangeDate;
        }

        public String getRelaSerialNo() {
            return RelaSerialNo;
        }

        public void setRelaSerialNo(String RelaSerialNo) {
            this.RelaSerialNo = RelaSerialNo;
        }

        public String getMoneyName() {
            return MoneyName;
        }

        public void setMoneyName(String MoneyName) {
            this.MoneyName = MoneyName;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getExSerialNo() {
            return ExSerialNo;
        }

        public void setExSerialNo(String ExSerialNo) {
            this.ExSerialNo = ExSerialNo;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }

        public String getSumBal() {
            return SumBal;
        }

        public void setSumBal(String SumBal) {
            this.SumBal = SumBal;
        }

        public String getExRelaSerialNo() {
            return ExRelaSerialNo;
        }

        public void setExRelaSerialNo(String ExRelaSerialNo) {
            this.ExRelaSerialNo = ExRelaSerialNo;
        }
    }
}
