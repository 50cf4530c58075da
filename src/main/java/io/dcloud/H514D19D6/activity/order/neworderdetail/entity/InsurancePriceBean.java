package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds an insurance price reply: code, message, a list of price options, and a Result1 flag. Each
 * ResultDTO has a Default marker, a Price, an IsFree flag defaulting to 0, and a locally set hint.
 */
public class InsurancePriceBean implements Serializable {
    /**
     * Message : 操作成功
     * Result : [{"Default":0,"Price":200}]
     * ReturnCode : 200
     */

    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Result")
    private List<ResultDTO> Result;
    /**
     * 是否完全免掉保险费用
     */
    private Integer Result1;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Never returns null. When Result is missing it returns a fresh empty list that is not stored,
     * so items added to that list are lost.
     */
    public List<ResultDTO> getResult() {
        return Result == null ? new ArrayList<>() : Result;
    }

    public Integer getResult1() {
        return Result1;
    }

    public void setResult1(Integer result1) {
        Result1 = result1;
    }

    /**
     * One selectable price entry.
     */
    public static class ResultDTO implements Serializable {
        /**
         * Default : 0
         * Price : 200.0
         */

        @SerializedName("Default")
        private Integer Default;

        @SerializedName("Price")
        private Double Price;

        /**
         * Starts at 0, so it is 0 when the key is absent. An explicit JSON null still sets it to
         * null.
         */
        @SerializedName("IsFree")
        private Integer IsFree =0;

      /**
       * Has no SerializedName. Gson would bind a key named hint, and otherwise it stays "" until
       * setHint is called.
       */
      private String hint ="";

        public Integer getIsFree() {
            return IsFree;
        }

        public void setIsFree(Integer isFree) {
            IsFree = isFree;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public Double getPrice() {
            return Price;
        }

        public Integer getDefault() {
            return Default;
        }

        public void setPrice(Double price) {
            Price = price;
        }

        public void setDefault(Integer aDefault) {
            Default = aDefault;
        }

    }
}
