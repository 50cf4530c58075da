/*
 * Models a response read by Gson, with ReturnCode, Message and two lists: Result of ResultDTO and
 * Result1 of Result1DTO. Each ResultDTO carries its own Data list of Result1DTO, so the same row
 * type appears both at the top level and nested, and AnalysisExtEntity reuses it as well.
 * Result1DTO declares a no-argument constructor, so Gson builds it through that, and the defaults
 * for value and checked apply when the JSON omits those keys; the full constructor lets code build
 * rows directly. The top level has getters only.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderRequireEntity implements Serializable {

    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;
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

    /**
     * Shared row type: any change to its fields or keys affects OrderRequireEntity.Result1,
     * ResultDTO.Data and AnalysisExtEntity.Data alike.
     */
    public static class Result1DTO implements Serializable {

        @SerializedName("ID")
        private Integer id;
        @SerializedName("Title")
        private String Title;
        @SerializedName("Location")
        private Integer Location;
        @SerializedName("addPrice")
        private Integer addPrice;
        @SerializedName("IsDefault")
        private Integer IsDefault;
        @SerializedName("addHour")
        private Integer addHour;
        /**
         * Starts as an empty string so that code reading the input text does not meet null, but
         * the full constructor assigns its value argument as given, so passing null there yields
         * null.
         */
        @SerializedName("value")
        private String value = "";//输入框文本内容
        /**
         * A Boolean wrapper starting at false; getChecked returns Boolean, so an explicit null
         * from the constructor or the JSON would throw when unboxed in a condition.
         */
        @SerializedName("checked") private Boolean checked = false;



        public Result1DTO(Integer id, String title, Integer location, Integer addPrice, Integer isDefault, Integer addHour, String value, Boolean checked) {
            this.id = id;
            Title = title;
            Location = location;
            this.addPrice = addPrice;
            IsDefault = isDefault;
            this.addHour = addHour;
            this.value = value;
            this.checked = checked;
        }

        /**
         * Leaves id, Title, Location, addPrice, IsDefault and addHour null; only value and checked
         * get starting values.
         */
        public Result1DTO() {
        }

        public void setLocation(Integer location) {
            Location = location;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Boolean getChecked() {
            return checked;
        }

        public void setChecked(Boolean checked) {
            this.checked = checked;
        }

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return Title;
        }

        public Integer getLocation() {
            return Location;
        }

        public Integer getAddPrice() {
            return addPrice;
        }

        public Integer getIsDefault() {
            return IsDefault;
        }

        public Integer getAddHour() {
            return addHour;
        }

        @Override
        public String toString() {
            return "Result1DTO{" +
                    "id=" + id +
                    ", Title='" + Title + '\'' +
                    ", Location=" + Location +
                    ", addPrice=" + addPrice +
                    ", IsDefault=" + IsDefault +
                    ", addHour=" + addHour +
                    ", value='" + value + '\'' +
                    ", checked=" + checked +
                    '}';
        }
    }

    public static class ResultDTO implements Serializable {

        @SerializedName("ID")
        private Integer id;
        @SerializedName("Content")
        private String Content;
        @SerializedName("IsEnable")
        private Integer IsEnable;
        @SerializedName("Mode")
        private Integer Mode;
        @SerializedName("Data")
        private List<Result1DTO> Data;
        /**
         * Not annotated. It is read through getYsData and setYsData (lower-case s), while the
         * field itself is spelled YSData, the same spelling AnalysisExtEntity uses.
         */
        private  List<AnalysisExtEntity.YsEntity> YSData;

        public List<AnalysisExtEntity.YsEntity> getYsData() {
            return YSData;
        }

        public void setYsData(List<AnalysisExtEntity.YsEntity> YSData) {
            this.YSData = YSData;
        }

        public List<Result1DTO> getData() {
            return Data;
        }

        public void setData(List<Result1DTO> data) {
            Data = data;
        }

        public Integer getId() {
            return id;
        }

        public String getContent() {
            return Content;
        }

        public Integer getIsEnable() {
            return IsEnable;
        }

        public Integer getMode() {
            return Mode;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setContent(String content) {
            Content = content;
        }

        public void setIsEnable(Integer isEnable) {
            IsEnable = isEnable;
        }

        public void setMode(Integer mode) {
            Mode = mode;
        }



    }
}
