/*
 * Gson target for a reply whose Result list holds UseGamesEntity items; ReturnCode is null when
 * absent, and Result is null rather than empty when its key is missing.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserGameEnterSetList {

    @SerializedName("Message")
    private String Message;
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Result")
    private List<UseGamesEntity> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<UseGamesEntity> getResult() {
        return Result;
    }
}
