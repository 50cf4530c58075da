/*
 * Holds the Gson-parsed reply to an accept-order check: a return code, a message, and a list of
 * ResultDTO entries, each pairing an IsOpen code with text to show. Only getters exist, so
 * instances are filled solely by deserialization.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AcceptCheckEntity implements Serializable {
    /**
     * Message : Success
     * Result : [{"IsOpen":-1,"MessageTxt":"接单成功"},{"IsOpen":2,"MessageTxt":"你已被服务商屏蔽,是否继续接单!"}]
     * ReturnCode : 201
     */

    @SerializedName("Message")
    private String Message;
    /**
     * Boxed Integer, so a reply without ReturnCode leaves it null, and unboxing it to compare
     * against an int would throw.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns the parsed list as is, which is null when the reply has no Result key.
     */
    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * One outcome entry. Both fields stay null when their keys are absent.
     */
    public static class ResultDTO implements Serializable {
        /**
         * IsOpen : -1
         * MessageTxt : 接单成功
         */

        @SerializedName("IsOpen")
        private Integer IsOpen;
        @SerializedName("MessageTxt")
        private String MessageTxt;

        public Integer getIsOpen() {
            return IsOpen;
        }

        public String getMessageTxt() {
            return MessageTxt;
        }
    }
}
