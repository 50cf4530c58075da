/*
 * Maps a response whose Result is a single object with button text and a link type, using Gson's
 * SerializedName so JSON keys bind to these fields exactly as named.
 */
package io.dcloud.H514D19D6.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("all")
public class LoadConfigureEntity implements Serializable {

    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;
    /**
     * Boxed, so it stays null when the key is missing; unboxing it to int would then throw a
     * NullPointerException.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    public static class ResultDTO implements Serializable{

        @SerializedName("ButtonTxt")
        private String ButtonTxt;
        @SerializedName("LinkType")
        private Integer LinkType;

        public String getButtonTxt() {
            return ButtonTxt;
        }


        public Integer getLinkType() {
            return LinkType;
        }

    }
}
