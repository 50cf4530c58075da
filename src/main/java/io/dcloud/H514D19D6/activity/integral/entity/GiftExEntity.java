/*
 * Models a response envelope whose Result list holds entries with a State code, a Message, a
 * SerialNo and two identity strings, IDCard and RealName. All fields are read-only and filled by
 * Gson through @SerializedName keys.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GiftExEntity implements Serializable {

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
         * Each entry carries its own State and Message, separate from the envelope's ReturnCode
         * and Message, so a caller has to check both levels to judge the result.
         */
        @SerializedName("State")
        private Integer State;
        @SerializedName("Message")
        private String Message;
        @SerializedName("SerialNo")
        private String SerialNo;
        @SerializedName("IDCard")
        private String IDCard;
        @SerializedName("RealName")
        private String RealName;

        public Integer getState() {
            return State;
        }

        public String getMessage() {
            return Message;
        }

        public String getSerialNo() {
            return SerialNo;
        }

        public String getIDCard() {
            return IDCard;
        }

        public String getRealName() {
            return RealName;
        }
    }
}
