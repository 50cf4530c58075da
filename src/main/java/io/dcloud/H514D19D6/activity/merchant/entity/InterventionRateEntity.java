/*
 * Gson mapping of a response whose Result is a list of id and text pairs, beside a return code and
 * message.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 赏金街获取出场率
 */
public class InterventionRateEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Result stays null, not empty, when the key is missing from the response.
     */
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
         * Boxed Integer, so an absent Id is null, and two ids should be compared with equals, not
         * ==.
         */
        @SerializedName("Id")
        private Integer Id;
        @SerializedName("Text")
        private String Text;

        public Integer getId() {
            return Id;
        }

        public String getText() {
            return Text;
        }
    }
}
