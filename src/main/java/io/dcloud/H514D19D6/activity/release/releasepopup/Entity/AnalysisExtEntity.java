/*
 * Holds one analysed requirement entry as Gson maps it. The annotated keys ID, Content, IsEnable,
 * Mode and Data are the same ones that OrderRequireEntity.ResultDTO reads, and Data reuses
 * OrderRequireEntity.Result1DTO. A nested YsEntity list sits beside them under YSData, which has
 * no @SerializedName, so Gson matches it by field name under whatever naming policy is in use.
 * Both classes are Serializable, so they can travel through Java serialization, and each toString
 * prints every field, nesting the list elements' own toString output.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AnalysisExtEntity implements Serializable {
    @SerializedName("Content")
    private String Content;
    @SerializedName("IsEnable")
    private Integer IsEnable;
    @SerializedName("Mode")
    private Integer Mode;
    @SerializedName("ID")
    private Integer id;
    @SerializedName("Data")
    private List<OrderRequireEntity.Result1DTO> Data;

    /**
     * Unlike the other fields it carries no annotation; it stays null unless the JSON has a key
     * that the naming policy maps to it or setYSData is called.
     */
    private List<YsEntity> YSData;

    public List<YsEntity> getYSData() {
        return YSData;
    }

    public void setYSData(List<YsEntity> YSData) {
        this.YSData = YSData;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public Integer getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(Integer isEnable) {
        IsEnable = isEnable;
    }

    public Integer getMode() {
        return Mode;
    }

    public void setMode(Integer mode) {
        Mode = mode;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<OrderRequireEntity.Result1DTO> getData() {
        return Data;
    }

    public void setData(List<OrderRequireEntity.Result1DTO> data) {
        Data = data;
    }

    @Override
    public String toString() {
        // A null Data or YSData list prints as the word null; non-null lists print each element
        // through Result1DTO.toString or YsEntity.toString.
        return "AnalysisExtEntity{" +
                "Content='" + Content + '\'' +
                ", IsEnable=" + IsEnable +
                ", Mode=" + Mode +
                ", id=" + id +
                ", Data=" + Data +
                ", YSData=" + YSData +
                '}';
    }

    public static class YsEntity implements Serializable{

        @SerializedName("checkTitle")
        private String checkTitle;
        @SerializedName("checkValue")
        private String checkValue;
        @SerializedName("checkType")
        private String checkType;
        @SerializedName("Name")
        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCheckTitle() {
            return checkTitle;
        }

        /**
         * The three check setters return this so calls can chain, e.g. new
         * YsEntity().setCheckTitle(a).setCheckValue(b).setCheckType(c); setName returns void, so
         * it has to be called on its own or last.
         */
        public YsEntity setCheckTitle(String checkTitle) {
            this.checkTitle = checkTitle;
            return this;
        }

        public String getCheckValue() {
            return checkValue;
        }

        public YsEntity  setCheckValue(String checkValue) {
            this.checkValue = checkValue;
            return this;
        }

        public String getCheckType() {
            return checkType;
        }

        public YsEntity  setCheckType(String checkType) {
            this.checkType = checkType;
            return this;
        }

        @Override
        public String toString() {
            return "YsEntity{" +
                    "checkTitle='" + checkTitle + '\'' +
                    ", checkValue='" + checkValue + '\'' +
                    ", checkType='" + checkType + '\'' +
                    ", Name='" + Name + '\'' +
                    '}';
        }
    }
}
