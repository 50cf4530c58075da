/*
 * Represents a single image entry parsed by Gson, made of a file value, a status, an image path, a
 * comment, a remark and an order type. It has the same fields as BountyPicLis.Result but is a
 * separate top-level class, so the two are not interchangeable types.
 */
package io.dcloud.H514D19D6.bean;

import com.google.gson.annotations.SerializedName;

public class BountyPicBean {

    /**
     * Value : ad270657604e468f9fa5eaba3d9185bc.jpg
     * Status : 1
     * Img : /Upload/2018/6/18/Server/ad270657604e468f9fa5eaba3d9185bc.jpg
     * Comment : 截图
     * Remark : null
     * OrderType : 2
     */

    @SerializedName("Value")
    private String Value;
    @SerializedName("Status")
    private int Status;
    @SerializedName("Img")
    private String Img;
    @SerializedName("Comment")
    private String Comment;
    /**
     * Typed Object, so JSON null stays null and any other value arrives as a generic Gson type
     * that callers must cast.
     */
    @SerializedName("Remark")
    private Object Remark;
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
