/*
 * Holds a list of money-change records together with a message and two integer codes (ReturnCode
 * and Result1). Each ResultBean entry has serial numbers, a user id, a change type, a balance, a
 * date, a type name and a memo. The class has only getters and setters and no logic, so every
 * field stays null, zero or its initial value until a caller sets it. Each entry also has a month
 * string and a showMonth flag that start as an empty string and false and are set separately from
 * the record data.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import java.util.List;

public class MoneyChangeBean2  {

    private String Message;
    private int Result1;
    private int ReturnCode;
    /**
     * The getter returns this same list reference rather than a copy, so changes made to the
     * returned list also change this bean; it is null until setResult is called.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getResult1() {
        return Result1;
    }

    public void setResult1(int Result1) {
        this.Result1 = Result1;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One change record. ChangeBal, ChangeDate and the other string fields are stored exactly as
     * given, with no parsing, so their format is whatever the caller supplied.
     */
    public static class ResultBean {

        private int Number;
        private String SerialNo;
        private int UserID;
        private int ChangeType;
        private String ChangeBal;
        private String ChangeDate;
        private String RelaSerialNo;
        private String MoneyName;
        private String MoneyType;
        private int TypeName;
        private String Memo;

        /**
         * These two have initial values, unlike the record fields, so getMonth returns "" and
         * isShowMonth returns false until a setter changes them; setMonth(null) would make
         * getMonth return null.
         */
        String month = "";
        boolean showMonth = false;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public boolean isShowMonth() {
            return showMonth;
        }

        public void setShowMonth(boolean showMonth) {
            this.showMonth = showMonth;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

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

        public String getMoneyType() {
            return MoneyType;
        }

        public void setMoneyType(String MoneyType) {
            this.MoneyType = MoneyType;
        }

        public int getTypeName() {
            return TypeName;
        }

        public void setTypeName(int TypeName) {
            this.TypeName = TypeName;
        }

        public String getMemo() {
            return Memo;
        }

        public void setMemo(String Memo) {
            this.Memo = Memo;
        }
    }
}
