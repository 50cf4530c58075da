/*
 * Models an address-list response: an envelope with ReturnCode, Message and a Result list of
 * ResultDTO entries, each one address. Gson maps JSON keys onto the fields through
 * @SerializedName. No class here has a setter, so the only way values get in is by
 * deserialization. Callers read the envelope first and then walk the list, reading each entry
 * through its getters.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddressEntity implements Serializable {

    /**
     * These three fields mirror the top-level keys of the response; because there are no setters,
     * Gson's reflective field access fills them, and a field stays null when its key is absent.
     */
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

        /**
         * The JSON key is "ID" in capitals while the field is id; the annotation string, not the
         * field name, decides the match, so renaming the field is harmless but changing the string
         * breaks parsing.
         */
        @SerializedName("ID")
        private Integer id;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Phone")
        private String Phone;
        /**
         * Each region level pairs a numeric id with a display string, from
         * ProvinceId/ProvinceValue down to StreetId/StreetValue; the two are parsed separately and
         * nothing here checks that they agree.
         */
        @SerializedName("ProvinceId")
        private Integer ProvinceId;
        @SerializedName("ProvinceValue")
        private String ProvinceValue;
        @SerializedName("CityId")
        private Integer CityId;
        @SerializedName("CityValue")
        private String CityValue;
        @SerializedName("AreaId")
        private Integer AreaId;
        @SerializedName("AreaValue")
        private String AreaValue;
        @SerializedName("Address")
        private String Address;
        @SerializedName("StreetId")
        private Integer StreetId;
        @SerializedName("StreetValue")
        private String StreetValue;
        /**
         * Kept as a boxed Integer, so an absent key yields null and must be checked before
         * unboxing or comparing with ==.
         */
        @SerializedName("IsDefault")
        private Integer IsDefault;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return Name;
        }

        public String getPhone() {
            return Phone;
        }

        public Integer getProvinceId() {
            return ProvinceId;
        }

        public String getProvinceValue() {
            return ProvinceValue;
        }

        public Integer getCityId() {
            return CityId;
        }

        public String getCityValue() {
            return CityValue;
        }

        public Integer getAreaId() {
            return AreaId;
        }

        public String getAreaValue() {
            return AreaValue;
        }

        public String getAddress() {
            return Address;
        }

        public Integer getStreetId() {
            return StreetId;
        }

        public String getStreetValue() {
            return StreetValue;
        }

        public Integer getIsDefault() {
            return IsDefault;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order; Strings are wrapped in single quotes,
            // numbers are not, and null fields print as null.
            return "ResultDTO{" +
                    "id=" + id +
                    ", Name='" + Name + '\'' +
                    ", Phone='" + Phone + '\'' +
                    ", ProvinceId=" + ProvinceId +
                    ", ProvinceValue='" + ProvinceValue + '\'' +
                    ", CityId=" + CityId +
                    ", CityValue='" + CityValue + '\'' +
                    ", AreaId=" + AreaId +
                    ", AreaValue='" + AreaValue + '\'' +
                    ", Address='" + Address + '\'' +
                    ", StreetId=" + StreetId +
                    ", StreetValue='" + StreetValue + '\'' +
                    ", IsDefault=" + IsDefault +
                    '}';
        }
    }
}
