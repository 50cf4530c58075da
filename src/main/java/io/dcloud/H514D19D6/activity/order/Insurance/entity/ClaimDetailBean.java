/*
 * Holds a claim-detail response: a return code, a message and a list of claim records. The Gson
 * SerializedName annotation shows the records are read from JSON. Both classes are Serializable,
 * so an instance can travel in an Intent or Bundle. ResultBean exposes getters only; its values
 * come from parsing.
 */
package io.dcloud.H514D19D6.activity.order.Insurance.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClaimDetailBean implements Serializable {

    private int ReturnCode;
    private String Message;
    private List<ResultBean> Result;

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

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean implements Serializable  {

        /**
         * Maps the JSON key "UID" onto this field. The other fields bind by their own names.
         */
        @SerializedName("UID")
        private String uid;
        private String SerialNo;
        private String RelaSerialNo;
        private String Img;
        /**
         * Price and MaxPrice are whole numbers, unlike the claim amount, rate and limit fields
         * below, which are kept as the strings received.
         */
        private int Price;
        private int MaxPrice;
        private String Comment;
        /**
         * These three start as empty strings. When the response omits the key, the getters return
         * "" rather than null. A key sent with an explicit null still overwrites the default.
         */
        private String CheckReaon="";
        private String UpdateDate;
        private String StartDate;
        private String EndDate;
        private String ActualLimit;
        private String ClaimAmount;
        private String ClaimRate;
        private String BankAcc;
        private String PolicyCompany="";
        private String PolicyExChargeNo="";

        public String getCheckReaon() {
            return CheckReaon;
        }
        public String getPolicyCompany() {
            return PolicyCompany;
        }
        public String getPolicyExChargeNo() {
            return PolicyExChargeNo;
        }
        public String getStartDate() {
            return StartDate;
        }
        public String getEndDate() {
            return EndDate;
        }
        public String getComment() {
            return Comment;
        }
        public String getImg() {
            return Img;
        }
        public String getRelaSerialNo() {
            return RelaSerialNo;
        }
        public String getUid() {
            return uid;
        }
        public String getSerialNo() {
            return SerialNo;
        }
        public int getPrice() {
            return Price;
        }
        public int getMaxPrice() {
            return MaxPrice;
        }
        public String getUpdateDate() {
            return UpdateDate;
        }
        public String getActualLimit() {
            return ActualLimit;
        }
        public String getClaimAmount() {
            return ClaimAmount;
        }
        public String getClaimRate() {
            return ClaimRate;
        }
        public String getBankAcc() {
            return BankAcc;
        }
    }
}
