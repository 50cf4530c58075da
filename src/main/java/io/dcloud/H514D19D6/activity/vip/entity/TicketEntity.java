/*
 * Gson model of a ticket response: a return code, a message, a single string in Result1, and a
 * list of ResultDTO entries with VIP type, dates, amount, status and a published price. Only the
 * price is transformed on the way out; every other getter returns its field as stored.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import com.google.gson.annotations.SerializedName;

import io.dcloud.H514D19D6.utils.PriceTextUtil;

import java.io.Serializable;
import java.util.List;

public class TicketEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Result1 is a single string here, not a list, unlike the key of the same name in
     * InfoListEntity.
     */
    @SerializedName("Result1")
    private String Result1;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getResult1() {
        return Result1;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        @SerializedName("VipType")
        private Integer VipType;
        @SerializedName("StartDate")
        private String StartDate;
        @SerializedName("EndDate")
        private String EndDate;
        /**
         * Primitive int, so a missing Amount reads as 0 rather than null.
         */
        @SerializedName("Amount")
        private int Amount;
        @SerializedName("Status")
        private Integer Status;
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("PubPrice")
        private double PubPrice;
        @SerializedName("State")
        private String State;

        /**
         * Returns a string built by PriceTextUtil.formatPrice from the raw double, with 0 as the
         * second argument; the raw number itself has no getter.
         */
        public String getPubPrice() {
           return PriceTextUtil.getInstance().formatPrice(PubPrice, 0);
        }

        public Integer getVipType() {
            return VipType;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public int getAmount() {
            return Amount;
        }

        public Integer getStatus() {
            return Status;
        }

        public String getCreateDate() {
            return CreateDate;
        }


        public String getState() {
            return State;
        }
    }
}
