/*
 * Models a draw response: ReturnCode, Message and a Result list of ResultDTO entries. Each entry
 * has an Id, Images, Type, Price and Name, plus Code and Message strings. Gson fills every field
 * through @SerializedName, and there are no setters.
 */
package io.dcloud.H514D19D6.activity.integral.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LuckDrawEntity implements Serializable {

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

    /**
     * Code and Message are the only fields with initial values; Id, Type and Price are boxed and
     * null when absent.
     */
    public static class ResultDTO implements Serializable {

        @SerializedName("Id")
        private Integer Id;
        @SerializedName("Images")
        private String Images;
        @SerializedName("Type")
        private Integer Type;
        @SerializedName("Price")
        private Integer Price;
        @SerializedName("Name")
        private String Name;
        /**
         * Code and Message start as empty strings, so if the payload omits them the getters return
         * "" instead of null.
         */
        @SerializedName("Code")
        private String Code="";
        @SerializedName("Message")
        private String Message="" ;

        public String getCode() {
            return Code;
        }

        public String getMessage() {
            return Message;
        }

        public Integer getId() {
            return Id;
        }

        public String getImages() {
            return Images;
        }

        public Integer getType() {
            return Type;
        }

        public String getName() {
            return Name;
        }

        public Integer getPrice() {
            return Price;
        }
    }
}
