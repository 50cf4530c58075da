/*
 * Holds a Gson-parsed deduction detail with two lists, Result and Result1, whose items share the
 * same shape: a title, a score and a pass flag. It also keeps two deduction flags and an ordered
 * map of deduction items. These have no @SerializedName and are set through their setters.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

//扣分明细
public class ScoreDetailEntity implements Serializable {

    public boolean isDeduct1() {
        return deduct1;
    }

    public void setDeduct1(boolean deduct1) {
        this.deduct1 = deduct1;
    }

    public boolean isDeduct2() {
        return deduct2;
    }

    public void setDeduct2(boolean deduct2) {
        this.deduct2 = deduct2;
    }

    /**
     * Both deduction flags start as false.
     */
    private boolean deduct1 =false;
    private boolean deduct2=false;
    /**
     * A LinkedHashMap keeps entries in insertion order, so items are listed in the order they were
     * put. The field is null until setDeductItems is called. The setter stores the caller's own
     * map, so later changes to that map show up here.
     */
    private LinkedHashMap<String, String> deductItems; // 存储扣分项

    public LinkedHashMap<String, String> getDeductItems() {
        return deductItems;
    }

    public void setDeductItems(LinkedHashMap<String, String> deductItems) {
        this.deductItems = deductItems;
    }

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;
    /**
     * A second list under the Result1 key. Each list is null on its own when its key is absent.
     */
    @SerializedName("Result1")
    private List<Result1DTO> Result1;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    public List<Result1DTO> getResult1() {
        return Result1;
    }

    public static class ResultDTO implements Serializable {

        @SerializedName("Title")
        private String Title;
        @SerializedName("Score")
        private Double Score;
        /**
         * A boxed Boolean read through getOk; unboxing a missing value throws
         * NullPointerException.
         */
        @SerializedName("IsOk")
        private Boolean IsOk;

        public String getTitle() {
            return Title;
        }

        public Double getScore() {
            return Score;
        }

        public Boolean getOk() {
            return IsOk;
        }
    }

    /**
     * Has the same fields and getters as ResultDTO but is a separate type, so the two lists cannot
     * be mixed without converting one into the other.
     */
    public static class Result1DTO implements Serializable {

        @SerializedName("Title")
        private String Title;
        @SerializedName("Score")
        private Double Score;
        @SerializedName("IsOk")
        private Boolean IsOk;

        public String getTitle() {
            return Title;
        }

        public Double getScore() {
            return Score;
        }

        public Boolean getOk() {
            return IsOk;
        }
    }
}
