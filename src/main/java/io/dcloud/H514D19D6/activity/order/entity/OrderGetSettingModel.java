package io.dcloud.H514D19D6.activity.order.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderGetSettingModel {

    /**
     * ReturnCode : 200
     * Message :
     * Result : [{"NoPwdTodayCount":2,"NoPwdOnOff":1,"NoPwdBal":100,"NoPwdCount":3,"NoPwdInsurancePrice":200,"NoPwdTicketOnOff":1}]
     * Result1 : null
     * Result2 : null
     */

    @SerializedName("ReturnCode")
    private int returnCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Result1")
    private Object result1;
    @SerializedName("Result2")
    private Object result2;
    /**
     * Declared after result1 and result2 although it comes first in the sample. Gson matches
     * fields by key name, so field order has no effect on binding.
     */
    @SerializedName("Result")
    private List<ResultDTO> result;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult1() {
        return result1;
    }

    public void setResult1(Object result1) {
        this.result1 = result1;
    }

    public Object getResult2() {
        return result2;
    }

    public void setResult2(Object result2) {
        this.result2 = result2;
    }

    public List<ResultDTO> getResult() {
        return result;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    /**
     * All six fields are primitive ints. A key missing from the JSON leaves 0 rather than null, so
     * a caller cannot tell a missing setting from an explicit 0.
     */
    public static class ResultDTO {
        /**
         * NoPwdTodayCount : 2
         * NoPwdOnOff : 1
         * NoPwdBal : 100
         * NoPwdCount : 3
         * NoPwdInsurancePrice : 200
         * NoPwdTicketOnOff : 1
         */

        @SerializedName("NoPwdTodayCount")
        private int noPwdTodayCount;
        /**
         * The sample shows 1 for both OnOff fields. The code does not restrict them to 0 or 1, so
         * any int the server sends is stored as is.
         */
        @SerializedName("NoPwdOnOff")
        private int noPwdOnOff;
        @SerializedName("NoPwdBal")
        private int noPwdBal;
        @SerializedName("NoPwdCount")
        private int noPwdCount;
        @SerializedName("NoPwdInsurancePrice")
        private int noPwdInsurancePrice;
        @SerializedName("NoPwdTicketOnOff")
        private int noPwdTicketOnOff;

        public int getNoPwdTodayCount() {
            return noPwdTodayCount;
        }

        public void setNoPwdTodayCount(int noPwdTodayCount) {
            this.noPwdTodayCount = noPwdTodayCount;
        }

        public int getNoPwdOnOff() {
            return noPwdOnOff;
        }

        public void setNoPwdOnOff(int noPwdOnOff) {
            this.noPwdOnOff = noPwdOnOff;
        }

        public int getNoPwdBal() {
            return noPwdBal;
        }

        public void setNoPwdBal(int noPwdBal) {
            this.noPwdBal = noPwdBal;
        }

        public int getNoPwdCount() {
            return noPwdCount;
        }

        public void setNoPwdCount(int noPwdCount) {
            this.noPwdCount = noPwdCount;
        }

        public int getNoPwdInsurancePrice() {
            return noPwdInsurancePrice;
        }

        public void setNoPwdInsurancePrice(int noPwdInsurancePrice) {
            this.noPwdInsurancePrice = noPwdInsurancePrice;
        }

        public int getNoPwdTicketOnOff() {
            return noPwdTicketOnOff;
        }

        public void setNoPwdTicketOnOff(int noPwdTicketOnOff) {
            this.noPwdTicketOnOff = noPwdTicketOnOff;
        }
    }
}
