/*
 * Maps a response with ReturnCode, Message and a nested Result object holding one Integer Result,
 * bound to keys by Gson's @SerializedName and exposed through getters only.
 */
package io.dcloud.H514D19D6.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户的 vip 状态
 */
public class VipCheckEntity implements Serializable {

    /**
     * Integer rather than int, so an absent key leaves null, and unboxing it to int throws
     * NullPointerException.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {

        @SerializedName("Result")
        private Integer Result;

        public Integer getResult() {
            return Result;
        }
    }
}
