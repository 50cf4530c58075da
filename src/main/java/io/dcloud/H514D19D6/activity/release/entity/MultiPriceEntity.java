/*
 * Wraps one response: Result is the list of price options, Result1 carries flags for the whole
 * set, and ReturnCode, Message and Result2 come alongside. There are only getters, so the values
 * come from Gson filling the fields by their SerializedName keys.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MultiPriceEntity implements Serializable {


    @SerializedName("Result")
    private List<MultiPriceCacheEntity> Result;
    @SerializedName("Result1")
    private Result1DTO Result1;
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result2")
    private Integer Result2;

    public Integer getResult2() {
        return Result2;
    }

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public Result1DTO getResult1() {
        return Result1;
    }

    public List<MultiPriceCacheEntity> getResult() {
        return Result;
    }

    /**
     * Nested flag group that also implements Serializable, so the whole response can be written
     * with Java serialization. Each flag is a boxed Integer and stays null if its key is absent.
     */
    public static class Result1DTO implements Serializable {

        @SerializedName("IsGoodPrice")
        private Integer IsGoodPrice;
        @SerializedName("PriceType")
        private Integer PriceType;
        @SerializedName("IsEditEnsure1")
        private Integer IsEditEnsure1;
        @SerializedName("IsEditEnsure2")
        private Integer IsEditEnsure2;

        public Integer getIsEditEnsure1() {
            return IsEditEnsure1;
        }

        public Integer getIsEditEnsure2() {
            return IsEditEnsure2;
        }

        public Integer getIsGoodPrice() {
            return IsGoodPrice;
        }

        public Integer getPriceType() {
            return PriceType;
        }
    }
}
