/*
 * Models a response envelope whose Result list holds entries of two boxed counts, Number and
 * FlopNumber, read by Gson through @SerializedName keys.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlopNumberEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        /**
         * Both counts are boxed Integers with no setters, so a missing key yields null, and
         * unboxing it into an int throws NullPointerException.
         */
        @SerializedName("Number")
        private Integer Number;
        @SerializedName("FlopNumber")
        private Integer FlopNumber;

        public Integer getFlopNumber() {
            return FlopNumber;
        }

        public Integer getNumber() {
            return Number;
        }


    }
}
