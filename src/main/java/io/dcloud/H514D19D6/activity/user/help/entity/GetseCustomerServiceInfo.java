/*
 * Maps a response that carries two results at once: a plain string under Result and a list of
 * entries under Result1. Each entry holds an id, an icon URL, a name, a service type, a service
 * name and a URL path. Gson fills every field through its @SerializedName key, and there are no
 * setters at either level.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetseCustomerServiceInfo implements Serializable {



    @SerializedName("ReturnCode")
    private Integer ReturnCode;
    @SerializedName("Message")
    private String Message;
    /**
     * Typed as a String, unlike the list-valued Result in the other response classes here.
     */
    @SerializedName("Result")
    private String Result;
    @SerializedName("Result1")
    private List<Result1DTO> Result1;

    public Integer getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getResult() {
        return Result;
    }

    public List<Result1DTO> getResult1() {
        return Result1;
    }

    public static class Result1DTO implements Serializable {

        @SerializedName("ID")
        private Integer id;
        @SerializedName("IconUrl")
        private String IconUrl;
        @SerializedName("Name")
        private String Name;
        /**
         * A nullable Integer; this class gives its values no meaning.
         */
        @SerializedName("ServiceType")
        private Integer ServiceType;
        @SerializedName("ServiceName")
        private String ServiceName;
        @SerializedName("UrlPath")
        private String UrlPath;

        public Integer getId() {
            return id;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public String getName() {
            return Name;
        }

        public Integer getServiceType() {
            return ServiceType;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public String getUrlPath() {
            return UrlPath;
        }
    }
}
