/*
 * Gson mapping of a response listing plugin tool settings, each with id, name, enable and delete
 * flags, a game id, score, intervention rate, order number, sort key, picture and creation and
 * update fields. Field types differ from the similar ReceivOrderSetEntity: GameId and
 * InterventionRate are strings here, and Score and OrderNum are primitives.
 */
package io.dcloud.H514D19D6.activity.merchant.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取插件工具设置
 */
public class OrderToolSetEntity implements Serializable {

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

        @SerializedName("Id")
        private Integer Id;
        @SerializedName("FunctionName")
        private String FunctionName;
        /**
         * IsEnable and IsDelete are boxed integer flags that stay null when absent; their codes
         * are not defined here.
         */
        @SerializedName("IsEnable")
        private Integer IsEnable;
        /**
         * A String here, so matching it against an Integer game id elsewhere needs a conversion.
         */
        @SerializedName("GameId")
        private String GameId;
        /**
         * Primitive double, so an absent Score reads as 0.0.
         */
        @SerializedName("Score")
        private double Score;
        @SerializedName("InterventionRate")
        private String InterventionRate;
        /**
         * Primitive int; an absent key reads as 0.
         */
        @SerializedName("OrderNum")
        private int OrderNum;
        @SerializedName("Sort")
        private Integer Sort;
        @SerializedName("Pic")
        private String Pic;
        @SerializedName("IsDelete")
        private Integer IsDelete;
        @SerializedName("CreateID")
        private Integer CreateID;
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("UpdateID")
        private Integer UpdateID;
        @SerializedName("UpdateDate")
        private String UpdateDate;

        public Integer getId() {
            return Id;
        }

        public String getFunctionName() {
            return FunctionName;
        }

        public Integer getIsEnable() {
            return IsEnable;
        }

        public String getGameId() {
            return GameId;
        }

        /**
         * Autoboxes the primitive, so this Double is never null.
         */
        public Double getScore() {
            return Score;
        }

        public String getInterventionRate() {
            return InterventionRate;
        }

        /**
         * Autoboxes the primitive, so this Integer is never null and is 0 when the key was
         * missing.
         */
        public Integer getOrderNum() {
            return OrderNum;
        }

        public Integer getSort() {
            return Sort;
        }

        public Integer getIsDelete() {
            return IsDelete;
        }

        public Integer getCreateID() {
            return CreateID;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public Integer getUpdateID() {
            return UpdateID;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public String getPic() {
            return Pic;
        }
    }
}
