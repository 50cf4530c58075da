/*
 * Maps a start-up ad response through Gson's SerializedName annotations: a return code, a message
 * and a list of ResultDTO entries. Each entry has an id, title, type, value, image URL, button
 * text, jump type and URL path. The class exposes getters only.
 */
package io.dcloud.H514D19D6.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StartAdInfo implements Serializable {

    /**
     * A boxed Integer, so it reads null when the key is absent rather than 0.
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
     * The Java field id is lowercase while the JSON key is "ID"; the annotation bridges the two
     * names.
     */
    public static class ResultDTO implements Serializable {
        @SerializedName("ID")
        private Integer id;
        @SerializedName("Title")
        private String Title;
        @SerializedName("Type")
        private Integer Type;
        @SerializedName("Value")
        private String Value;
        @SerializedName("ImgUrl")
        private String ImgUrl;
        @SerializedName("ButtonTxt")
        private String ButtonTxt;
        /**
         * Primitive, so a missing key leaves it at 0, whereas the Integer fields id and Type stay
         * null.
         */
        @SerializedName("JumpType")
        private int JumpType = 0;
        @SerializedName("UrlPath")
        private String UrlPath;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return Title;
        }

        public Integer getType() {
            return Type;
        }

        public String getValue() {
            return Value;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getButtonTxt() {
            return ButtonTxt;
        }

        public int getJumpType() {
            return JumpType;
        }

        public String getUrlPath() {
            return UrlPath;
        }
    }
}
