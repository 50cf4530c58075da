/*
 * Gson-annotated response holding a boxed return code, a message and a list of id/name pairs; each
 * annotation ties a field to a fixed JSON key, and no setter exists.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApplyTypeBean implements Serializable {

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
         * Binds the key "ID" to the lowercase field id; as an Integer it stays null when the key
         * is absent, and unboxing it to int then throws.
         */
        @SerializedName("ID")
        private Integer id;
        @SerializedName("Name")
        private String Name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return Name;
        }
    }
}
