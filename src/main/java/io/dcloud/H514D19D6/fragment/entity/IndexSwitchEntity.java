/*
 * A reply holding a list of switch entries plus an extra Result1 number, deserialized by Gson
 * through the annotation keys. Every field is a boxed Integer or a String, so absent keys read as
 * null.
 */
package io.dcloud.H514D19D6.fragment.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IndexSwitchEntity implements Serializable {

    /**
     * Result1 sits beside the usual ReturnCode, Message and Result fields and has no counterpart
     * in the entries.
     */
    @SerializedName("Result1")
    private Integer Result1;
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    public Integer getResult1() {
        return Result1;
    }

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
     * Each entry has a title, a link, an image URL and a Button value. Button is the only field
     * with a setter, so it is the one value callers can change after parsing.
     */
    public static class ResultDTO implements Serializable {
        @SerializedName("Title")
        private String Title;
        @SerializedName("Button")
        private Integer Button;
        @SerializedName("Link")
        private String Link;
        @SerializedName("ImgUrl")
        private String ImgUrl;

        public String getTitle() {
            return Title;
        }

        public Integer getButton() {
            return Button;
        }

        public void setButton(Integer button) {
            Button = button;
        }

        public String getLink() {
            return Link;
        }

        public String getImgUrl() {
            return ImgUrl;
        }
    }
}
