/*
 * Gson-mapped response with a code, a message, a Double result and an Integer second result. Boxed
 * types leave missing keys null, so unboxing them unchecked throws.
 */
package io.dcloud.H514D19D6.view.newdialog.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReCahrgeModel implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private Double Result;
    @SerializedName("Result1")
    private Integer Result1;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public Double getResult() {
        return Result;
    }

    public Integer getResult1() {
        return Result1;
    }
}
