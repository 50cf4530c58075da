/*
 * A read-only view of a hint list reply, filled by Gson through the @SerializedName keys. There
 * are no setters, so the values come from deserialization and this code never changes them. Both
 * levels are Serializable, so the reply can be stored or passed as a whole.
 */
package io.dcloud.H514D19D6.fragment.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeAdvHintEntity implements Serializable {

    /**
     * An Integer, so it is null when the key is missing, and unboxing it into an int then throws a
     * NullPointerException.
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

    public static class ResultDTO implements Serializable{
        /**
         * IsAppointUser is the only primitive here: a missing key gives 0, whereas the Integer
         * fields below give null.
         */
        @SerializedName("IsAppointUser")
        private int IsAppointUser;
        /**
         * The Java name is lowercase, but Gson still reads the "ID" key because of the annotation.
         */
        @SerializedName("ID")
        private Integer id;
        @SerializedName("GameID")
        private Integer GameID;
        @SerializedName("IsPub")
        private Integer IsPub;
        @SerializedName("TextType")
        private Integer TextType;
        @SerializedName("TextVal")
        private String TextVal;
        @SerializedName("Comment")
        private String Comment;

        public int getIsAppointUser() {
            return IsAppointUser;
        }

        public Integer getId() {
            return id;
        }

        public Integer getGameID() {
            return GameID;
        }

        public Integer getIsPub() {
            return IsPub;
        }

        public Integer getTextType() {
            return TextType;
        }

        public String getTextVal() {
            return TextVal;
        }

        public String getComment() {
            return Comment;
        }
    }
}
