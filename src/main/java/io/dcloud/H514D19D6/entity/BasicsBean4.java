/*
 * Gson-mapped envelope whose Result is a list of per-entry outcomes. Each entry is an int Result
 * with an Err text, the same shape as DgBasicsBean.
 */
package io.dcloud.H514D19D6.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BasicsBean4 implements Serializable {

    /**
     * Integer rather than int, so an absent key leaves it null.
     */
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

    public static class ResultDTO  implements Serializable{

        @SerializedName("Result")
        private int Result;
        @SerializedName("Err")
        private String Err;

        public int getResult() {
            return Result;
        }

        public String getErr() {
            return Err;
        }
    }
}
