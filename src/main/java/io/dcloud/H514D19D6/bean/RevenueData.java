/*
 * Maps a Gson response whose Result list carries order and payment statistics: issuance,
 * cancellation, settlement and arbitration totals with their order counts, plus two averages. Each
 * field binds to its @SerializedName key, and the accessors only read or replace the parsed
 * values; nothing here computes or checks relations between the figures.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RevenueData {

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Result1 and Result2 are Object-typed, so Gson fills them with whatever JSON shape arrives,
     * for instance a map, a list, a string, a double or null.
     */
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("Result2")
    private Object Result2;
    /**
     * Stays null when the JSON omits this key and is empty when the JSON sends [], so callers need
     * to handle both.
     */
    @SerializedName("Result")
    private List<Result> Result;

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

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public Object getResult2() {
        return Result2;
    }

    public void setResult2(Object Result2) {
        this.Result2 = Result2;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    public static class Result {

        /**
         * The only amount kept as an int: a JSON value of 100 parses, but 100.5 makes Gson's parse
         * fail, while the double amounts below accept either.
         */
        @SerializedName("TotalIssuanceAmount")
        private int TotalIssuanceAmount;
        /**
         * Amounts that arrive as whole numbers, for example 20, are stored as 20.0 in these double
         * fields.
         */
        @SerializedName("CancelPayAmount")
        private double CancelPayAmount;
        @SerializedName("SettlementAmount")
        private double SettlementAmount;
        @SerializedName("ArbitratePayAmount")
        private double ArbitratePayAmount;
        /**
         * The four order counts are ints, so a count above Integer.MAX_VALUE, or any fractional
         * number, cannot be read into them.
         */
        @SerializedName("TotalOrderCount")
        private int TotalOrderCount;
        @SerializedName("CancelOrderCount")
        private int CancelOrderCount;
        /**
         * The two averages are doubles with no unit given here; a JSON integer such as 3 arrives
         * as 3.0.
         */
        @SerializedName("AvgSettlementTime")
        private double AvgSettlementTime;
        @SerializedName("SettlementOrderCount")
        private int SettlementOrderCount;
        @SerializedName("ArbitrateOrderCount")
        private int ArbitrateOrderCount;
        @SerializedName("AvgReceiveTime")
        private double AvgReceiveTime;

        public int getTotalIssuanceAmount() {
            return TotalIssuanceAmount;
        }

        public void setTotalIssuanceAmount(int TotalIssuanceAmount) {
            this.TotalIssuanceAmount = TotalIssuanceAmount;
        }

        public double getCancelPayAmount() {
            return CancelPayAmount;
        }

        public void setCancelPayAmount(double CancelPayAmount) {
            this.CancelPayAmount = CancelPayAmount;
        }

        public double getSettlementAmount() {
            return SettlementAmount;
        }

        public void setSettlementAmount(double SettlementAmount) {
            this.SettlementAmount = SettlementAmount;
        }

        public double getArbitratePayAmount() {
            return ArbitratePayAmount;
        }

        public void setArbitratePayAmount(double ArbitratePayAmount) {
            this.ArbitratePayAmount = ArbitratePayAmount;
        }

        public int getTotalOrderCount() {
            return TotalOrderCount;
        }

        public void setTotalOrderCount(int TotalOrderCount) {
            this.TotalOrderCount = TotalOrderCount;
        }

        public int getCancelOrderCount() {
            return CancelOrderCount;
        }

        public void setCancelOrderCount(int CancelOrderCount) {
            this.CancelOrderCount = CancelOrderCount;
        }

        public double getAvgSettlementTime() {
            return AvgSettlementTime;
        }

        public void setAvgSettlementTime(double AvgSettlementTime) {
            this.AvgSettlementTime = AvgSettlementTime;
        }

        public int getSettlementOrderCount() {
            return SettlementOrderCount;
        }

        public void setSettlementOrderCount(int SettlementOrderCount) {
            this.SettlementOrderCount = SettlementOrderCount;
        }

        public int getArbitrateOrderCount() {
            return ArbitrateOrderCount;
        }

        public void setArbitrateOrderCount(int ArbitrateOrderCount) {
            this.ArbitrateOrderCount = ArbitrateOrderCount;
        }

        public double getAvgReceiveTime() {
            return AvgReceiveTime;
        }

        public void setAvgReceiveTime(double AvgReceiveTime) {
            this.AvgReceiveTime = AvgReceiveTime;
        }
    }
}
