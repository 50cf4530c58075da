/*
 * Gson target for a response holding a return code, a message and a list of result entries, each
 * with its own result code, show flag and message. The numeric fields are boxed Integers, so a key
 * missing from the JSON makes the getter return null rather than zero.
 */
package io.dcloud.H514D19D6.activity.godauthentication.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameGodGradeActivation implements Serializable {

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

    /**
     * Unrelated to UserGodGrade.ResultDTO despite the shared simple name.
     */
    public static class ResultDTO implements Serializable{

        @SerializedName("Result")
        private Integer Result;
        @SerializedName("IsShow")
        private Integer IsShow;
        @SerializedName("Message")
        private String Message;

        public Integer getIsShow() {
            return IsShow;
        }

        public Integer getResult() {
            return Result;
        }

        public String getMessage() {
            return Message;
        }
    }
}
