/*
 * Wraps a response whose Result list holds image entries, each with a file value, a status, an
 * image path, a comment, a remark and an order type. Gson fills the envelope and every entry from
 * the annotated keys, and entries missing OrderType or Status read as 0. The nested Result mirrors
 * BountyPicBean field for field, but converting between the two means copying each field by hand.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BountyPicLis {

    /**
     * ReturnCode : 0
     * Message : 请求处理成功.
     * Result1 : null
     * Result : [{"Value":"58efb1ecf1a34eb4abd338fac883c6db.jpg","Status":0,"Img":"/Upload/2017/11/25/Server/58efb1ecf1a34eb4abd338fac883c6db.jpg","Comment":"充值订单号","Remark":null},{"Value":"58efb1ecf1a34eb4abd338fac883c6db.jpg","Status":0,"Img":"/Upload/2017/11/25/Server/58efb1ecf1a34eb4abd338fac883c6db.jpg","Comment":"充值订单号","Remark":null},{"Value":"58efb1ecf1a34eb4abd338fac883c6db.jpg","Status":0,"Img":"/Upload/2017/11/25/Server/58efb1ecf1a34eb4abd338fac883c6db.jpg","Comment":"充值订单号","Remark":null},{"Value":"58efb1ecf1a34eb4abd338fac883c6db.jpg","Status":0,"Img":"/Upload/2017/11/25/Server/58efb1ecf1a34eb4abd338fac883c6db.jpg","Comment":"充值数量","Remark":null}]
     */

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Object-typed, so its runtime class depends on the JSON value; it is null when the key is
     * null or absent.
     */
    @SerializedName("Result1")
    private Object Result1;
    /**
     * Null when the response has no Result key. The sample holds several entries with the same
     * Value and Img, and nothing here limits or de-duplicates them.
     */
    @SerializedName("Result")
    private List<Result> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int ReturnCode) {
        this.ReturnCode = ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getResult1() {
        return Result1;
    }

    public void setResult1(Object Result1) {
        this.Result1 = Result1;
    }

    public List<Result> getResult() {
        return Result;
    }

    public void setResult(List<Result> Result) {
        this.Result = Result;
    }

    /**
     * Not Serializable, unlike AutoZoneBean.Result, so putting it through Java serialization
     * throws NotSerializableException.
     */
    public static class Result {
        /**
         * Value : 58efb1ecf1a34eb4abd338fac883c6db.jpg
         * Status : 0
         * Img : /Upload/2017/11/25/Server/58efb1ecf1a34eb4abd338fac883c6db.jpg
         * Comment : 充值订单号
         * Remark : null
         */

        @SerializedName("Value")
        private String Value;
        @SerializedName("Status")
        private int Status;
        @SerializedName("Img")
        private String Img;
        @SerializedName("Comment")
        private String Comment;
        @SerializedName("Remark")
        private Object Remark;
        /**
         * OrderType is missing from the documented sample entries, so it reads 0 whenever a
         * response leaves the key out.
         */
        @SerializedName("OrderType")
        private int OrderType;

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }
        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getComment() {
            return Comment;
        }

        public void setComment(String Comment) {
            this.Comment = Comment;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
