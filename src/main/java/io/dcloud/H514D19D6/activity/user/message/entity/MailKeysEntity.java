/*
 * Gson model of the keyword-list response, holding a return code, a message and a list of
 * keywords, each with a name, type, id and URL path. The chaining setters on the keyword type let
 * callers build keys of their own beside parsed ones.
 */
package io.dcloud.H514D19D6.activity.user.message.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MailKeysEntity implements Serializable {

    /**
     * ReturnCode : 1
     * Message :
     * Result : [{"Name":"keyName","Type":1}]
     */

    @SerializedName("ReturnCode")
    private int ReturnCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Result")
    private List<ResultDTO> Result;

    /**
     * An absent ReturnCode stays 0; callers treat only 1 as success.
     */
    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultDTO> getResult() {
        return Result;
    }

    /**
     * Each setter returns this, so a key can be built in one chained expression, such as the id -1
     * keys with negative types that the notice screen creates.
     */
    public static class ResultDTO implements Serializable {
        /**
         * Name : keyName
         * Type : 1
         */

        @SerializedName("Name")
        private String Name;
        @SerializedName("Type")
        private int Type;
        @SerializedName("ID")
        private int id;
        @SerializedName("UrlPath")
        private String UrlPath;

        public ResultDTO setId(int id) {
            this.id = id;
            return this;
        }

        public ResultDTO setName(String name) {
            Name = name;
            return this;
        }

        public ResultDTO setType(int type) {
            Type = type;
            return this;
        }

        public ResultDTO setUrlPath(String urlPath) {
            UrlPath = urlPath;
            return this;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }

        public String getUrlPath() {
            return UrlPath;
        }
    }
}
