/*
 * Gson-mapped response holding a return code, a message, an untyped Result1 and a list of
 * ResultDTO entries that each carry only an end date as text. It has only getters, so Gson fills
 * the private fields by reflection. Serializable lets it pass through Java serialization.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MarkTimesEntity implements Serializable {

    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;
    @SerializedName("Result1")
    private Object Result1;
    @SerializedName("ReturnCode")
    private Integer ReturnCode;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public Object getResult1() {
        return Result1;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable {
        @SerializedName("EndDate")
        private String EndDate;

        public String getEndDate() {
            return EndDate;
        }
    }
}
