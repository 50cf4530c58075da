/*
 * Models a JSON reply that Gson maps into a list of grade and type name entries plus a message and
 * a return code. Each @SerializedName pins a Java field to its capitalised JSON key, so renaming a
 * field does not change the key it reads. The outer class exposes only getters, while the nested
 * entries can also be filled field by field. Both levels are Serializable, so a parsed reply can
 * be passed on as a whole.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RepeatTitleEntity implements Serializable {


    /**
     * Result : [{"GradeName1":"5级","GradeName2":"回城","StartName":"1级","EndName":"回城","LevelTypeName":"单人","OrderTypeName":"金币","TypeName":"6级->回城","Memo1":"","Memo2":""}]
     * Message : 操作成功！
     * ReturnCode : 0
     */

    @SerializedName("Result")
    private List<ResultDTO> Result;
    @SerializedName("Message")
    private String Message;
    /**
     * Boxed Integer, so a reply without ReturnCode leaves it null, and comparing getReturnCode()
     * with an int then throws NullPointerException during unboxing.
     */
    @SerializedName("ReturnCode")
    private Integer ReturnCode;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null when the reply has no Result key; with the sample reply shown above it holds one entry.
     */
    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * Each entry mirrors one element of the Result array; keys missing from the JSON, such as
     * Memo3 to Memo5 in the sample, stay null.
     */
    public static class ResultDTO implements Serializable {
        /**
         * GradeName1 : 5级
         * GradeName2 : 回城
         * StartName : 1级
         * EndName : 回城
         * LevelTypeName : 单人
         * OrderTypeName : 金币
         * TypeName : 6级->回城
         * Memo1 :
         * Memo2 :
         */

        @SerializedName("GradeName1")
        private String GradeName1;
        @SerializedName("GradeName2")
        private String GradeName2;
        @SerializedName("StartName")
        private String StartName;
        @SerializedName("EndName")
        private String EndName;
        @SerializedName("LevelTypeName")
        private String LevelTypeName;
        @SerializedName("OrderTypeName")
        private String OrderTypeName;
        @SerializedName("TypeName")
        private String TypeName;
        @SerializedName("Memo1")
        private String Memo1;
        @SerializedName("Memo2")
        private String Memo2;
        /**
         * Memo3, Memo4 and Memo5 have getters but no setters, so they receive values only from
         * parsing, never from the setters below.
         */
        @SerializedName("Memo3")
        private String Memo3;
        @SerializedName("Memo4")
        private String Memo4;
        @SerializedName("Memo5")
        private String Memo5;

        public String getMemo3() {
            return Memo3;
        }

        public String getMemo4() {
            return Memo4;
        }

        public String getMemo5() {
            return Memo5;
        }

        /**
         * Setters exist for the nine fields shown in the sample element, letting code build or
         * patch an entry without JSON.
         */
        public void setGradeName1(String GradeName1) {
            this.GradeName1 = GradeName1;
        }

        public void setGradeName2(String GradeName2) {
            this.GradeName2 = GradeName2;
        }

        public void setStartName(String StartName) {
            this.StartName = StartName;
        }

        public void setEndName(String EndName) {
            this.EndName = EndName;
        }

        public void setLevelTypeName(String LevelTypeName) {
            this.LevelTypeName = LevelTypeName;
        }

        public void setOrderTypeName(String OrderTypeName) {
            this.OrderTypeName = OrderTypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setMemo1(String Memo1) {
            this.Memo1 = Memo1;
        }

        public void setMemo2(String Memo2) {
            this.Memo2 = Memo2;
        }

        public String getGradeName1() {
            return GradeName1;
        }

        public String getGradeName2() {
            return GradeName2;
        }

        public String getStartName() {
            return StartName;
        }

        public String getEndName() {
            return EndName;
        }

        public String getLevelTypeName() {
            return LevelTypeName;
        }

        public String getOrderTypeName() {
            return OrderTypeName;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getMemo1() {
            return Memo1;
        }

        public String getMemo2() {
            return Memo2;
        }
    }
}
