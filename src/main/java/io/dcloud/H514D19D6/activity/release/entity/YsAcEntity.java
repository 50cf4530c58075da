/*
 * Maps a JSON reply made of a return code, a message and a Result list whose items carry only a
 * Name. Gson fills the private fields by their annotated keys, and the getters are the only
 * access.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YsAcEntity implements Serializable {

    /**
     * ReturnCode is a boxed Integer, so when the key is missing it is null and comparing it to an
     * int by unboxing throws.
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

    /**
     * ResultDTO is Serializable so that the Result list can be serialized together with its
     * enclosing entity.
     */
    public static class ResultDTO implements Serializable{

        @SerializedName("Name")
        private String Name;

        public String getName() {
            return Name;
        }
    }
}
