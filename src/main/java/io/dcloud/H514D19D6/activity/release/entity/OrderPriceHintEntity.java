/*
 * Carries a response's ReturnCode, Message and a Result kept as a single string. Gson fills them
 * through the SerializedName keys, and they are read only through getters.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderPriceHintEntity implements Serializable {


    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private String Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }


    public String getMessage() {
        return Message;
    }


    public String getResult() {
        return Result;
    }
}
