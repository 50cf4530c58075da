/*
 * Gson mapping of a response holding a return code, a message and a list of entries, each with
 * title, content, image and creation date as strings; there are no setters, so the fields are
 * filled by Gson reflection.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DomainEntity implements Serializable {

    /**
     * Boxed Integer, so a missing ReturnCode stays null, and unboxing it to int would throw
     * NullPointerException.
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

    public static class ResultDTO implements Serializable {

        @SerializedName("Title")
        private String Title;
        @SerializedName("Content")
        private String Content;
        @SerializedName("Img")
        private String Img;
        @SerializedName("CreateDate")
        private String CreateDate;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getImg() {
            return Img;
        }

        public String getCreateDate() {
            return CreateDate;
        }
    }
}
