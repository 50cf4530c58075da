/*
 * Holds an identity-card status reply whose Result is a single status string, not a list, along
 * with the usual code and message.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IDCardStatusEntity implements Serializable {

    /**
     * ReturnCode : 200
     * Message : 查询成功
     * Result : 审核成功
     */

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private String Result;

    /**
     * Primitive int, so it is 0 when the key is missing.
     */
    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Plain text status, null when the key is absent.
     */
    public String getResult() {
        return Result;
    }
}
