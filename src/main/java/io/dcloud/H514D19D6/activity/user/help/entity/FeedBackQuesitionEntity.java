/*
 * Maps a response whose Result is a list of Kind and Value pairs, filled by Gson through the
 * @SerializedName keys. There are no setters, so the values come only from deserialization.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedBackQuesitionEntity implements Serializable {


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
         * A nullable Integer: a missing Kind reads as null, not 0.
         */
        @SerializedName("Kind")
        private Integer Kind;
        @SerializedName("Value")
        private String Value;

        public Integer getKind() {
            return Kind;
        }

        public String getValue() {
            return Value;
        }
    }
}
