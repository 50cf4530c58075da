/*
 * Gson mapping of a response listing tools, each with an Integer id, a function name and a picture
 * string, beside a return code and message; with no setters, values come from Gson reflection.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MerchantOrderToolEntity implements Serializable {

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
         * Boxed, so a missing Id reads as null; compare ids with equals.
         */
        @SerializedName("Id")
        private Integer Id;
        @SerializedName("FunctionName")
        private String FunctionName;
        @SerializedName("Pic")
        private String Pic;

        public Integer getId() {
            return Id;
        }

        public String getFunctionName() {
            return FunctionName;
        }

        public String getPic() {
            return Pic;
        }
    }
}
