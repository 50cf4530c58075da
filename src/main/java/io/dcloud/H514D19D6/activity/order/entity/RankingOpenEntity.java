package io.dcloud.H514D19D6.activity.order.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RankingOpenEntity implements Serializable {

    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;
    /**
     * A boxed Integer reads null when its key is absent, and unboxing that null into an int throws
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

    public static class ResultDTO implements Serializable {
        /**
         * IsOpen : 1
         */

        @SerializedName("IsOpen")
        private String IsOpen;
        @SerializedName("ImageUrl")
        private String ImageUrl;

        public String getIsOpen() {
            return IsOpen;
        }

        public String getImageUrl() {
            return ImageUrl;
        }
    }
}
