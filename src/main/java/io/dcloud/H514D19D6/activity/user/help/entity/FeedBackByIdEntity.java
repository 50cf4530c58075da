/*
 * Maps a response with a return code, a message and a list of feedback records, filled by Gson
 * through the @SerializedName keys. Neither level has setters, so the values come only from
 * deserialization. The nested ResultDTO uses the same keys as the fields of FbRecordBean, but here
 * HaveReply is a nullable Integer.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FeedBackByIdEntity implements Serializable {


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
         * The JSON key ID maps to the lower-case field id, so its getter is getId rather than
         * getID.
         */
        @SerializedName("ID")
        private String id;
        @SerializedName("Source")
        private String Source;
        @SerializedName("Feedback")
        private String Feedback;
        @SerializedName("CreateDate")
        private String CreateDate;
        /**
         * An Integer, so a missing key stays null and can be told apart from 0. Unboxing a null
         * value into an int throws.
         */
        @SerializedName("HaveReply")
        private Integer HaveReply;
        @SerializedName("ReplyTime")
        private String ReplyTime;
        @SerializedName("TypeID")
        private String TypeID;
        @SerializedName("ODSerialNo")
        private String ODSerialNo;
        @SerializedName("Star")
        private String Star;

        public String getId() {
            return id;
        }

        public String getSource() {
            return Source;
        }

        public String getFeedback() {
            return Feedback;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public Integer getHaveReply() {
            return HaveReply;
        }

        public String getReplyTime() {
            return ReplyTime;
        }

        public String getTypeID() {
            return TypeID;
        }

        public String getODSerialNo() {
            return ODSerialNo;
        }

        public String getStar() {
            return Star;
        }
    }
}
