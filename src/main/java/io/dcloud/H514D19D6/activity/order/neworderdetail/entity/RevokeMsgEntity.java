/*
 * Holds a Gson-parsed revoke message: one result with a revoke price, schedule text, a speed
 * value, a title, revoke text and a list of titled price lines. The nesting runs from the envelope
 * to ResultDTO to OrderRevokeCommentListDTO, and no level can be changed after parsing.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RevokeMsgEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private ResultDTO Result;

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
         * RevokePrice is an Integer, while each comment line's Price is a Double, so the two
         * amounts come back in different types.
         */
        @SerializedName("RevokePrice")
        private Integer RevokePrice;
        @SerializedName("ScheduleTxt")
        private String ScheduleTxt;
        /**
         * StrSpeed is parsed as a boxed Integer, not as text.
         */
        @SerializedName("StrSpeed")
        private Integer StrSpeed;
        @SerializedName("Title")
        private String Title;
        @SerializedName("RevokeTxt")
        private String RevokeTxt;
        /**
         * The list may be null or empty; each element pairs a title with a price.
         */
        @SerializedName("OrderRevokeCommentList")
        private List<OrderRevokeCommentListDTO> OrderRevokeCommentList;

        public String getRevokeTxt() {
            return RevokeTxt;
        }

        public String getScheduleTxt() {
            return ScheduleTxt;
        }

        public Integer getStrSpeed() {
            return StrSpeed;
        }

        public String getTitle() {
            return Title;
        }

        public Integer getRevokePrice() {
            return RevokePrice;
        }

        public List<OrderRevokeCommentListDTO> getOrderRevokeCommentList() {
            return OrderRevokeCommentList;
        }

        /**
         * This class sits inside ResultDTO, so outside code refers to it as
         * RevokeMsgEntity.ResultDTO.OrderRevokeCommentListDTO.
         */
        public static class OrderRevokeCommentListDTO implements Serializable{

            @SerializedName("Title")
            private String Title;
            @SerializedName("Price")
            private Double Price;

            public String getTitle() {
                return Title;
            }

            public Double getPrice() {
                return Price;
            }
        }
    }
}
