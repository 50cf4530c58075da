/*
 * Wraps a response whose Result groups six open flags, alongside ReturnCode and Message. All of
 * them are filled by Gson through their SerializedName keys and exposed only through getters.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewTypeIsOpenBean implements Serializable {


    @SerializedName("Result")
    private ResultDTO Result;
    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Typed as Object, so Gson builds whatever generic form the JSON holds, such as a map, list,
     * string or number. Callers must check the type before casting.
     */
    @SerializedName("Result1")
    private Object Result1;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ResultDTO getResult() {
        return Result;
    }

    public Object getResult1() {
        return Result1;
    }

    public static class ResultDTO implements Serializable {

        /**
         * Flags are boxed Integers that stay null when the key is absent, so comparing one
         * directly to an int can throw NullPointerException.
         */
        @SerializedName("IsOpenProvince")
        private Integer IsOpenProvince;
        @SerializedName("IsOpenCity")
        private Integer IsOpenCity;
        @SerializedName("IsOpenBig")
        private Integer IsOpenBig;
        @SerializedName("IsOpenSmall")
        private Integer IsOpenSmall;
        @SerializedName("IsOpenMF")
        private Integer IsOpenMF;
        @SerializedName("IsOpenWZ")
        private Integer IsOpenWZ;

        public Integer getIsOpenWZ() {
            return IsOpenWZ;
        }

        public Integer getIsOpenProvince() {
            return IsOpenProvince;
        }

        public Integer getIsOpenCity() {
            return IsOpenCity;
        }

        public Integer getIsOpenBig() {
            return IsOpenBig;
        }

        public Integer getIsOpenSmall() {
            return IsOpenSmall;
        }

        public Integer getIsOpenMF() {
            return IsOpenMF;
        }
    }
}
