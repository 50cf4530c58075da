/*
 * Holds a list of message entries together with a code and a message. The envelope and each
 * ResultBean both implement Serializable, so the whole object can go through Java serialization as
 * long as the List placed in Result is serializable too. Values are kept exactly as set, with no
 * parsing of dates or content.
 */
package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class DtMessageBean implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Held by reference: setResult stores the given list itself, so later changes to that list
     * show through getResult.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public void setReturnCode(int returnCode) {
        ReturnCode = returnCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> result) {
        Result = result;
    }

    /**
     * One message entry. It must stay Serializable because the outer bean holds it, and
     * serializing a non-serializable element throws NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        /**
         * ID is a string here, not an int, so compare it with equals rather than numerically.
         */
        private String ID;
        private String Label;
        /**
         * MsgType is the only numeric field and reads as 0 when never set.
         */
        private int MsgType;
        /**
         * CreateDate is kept as text, so any date arithmetic needs parsing first.
         */
        private String CreateDate;
        private String MsgContent;
        private String TrendsID;
        private String Title;
        private String IconUrl;
        private String NickName;

        public String getID() {
            return ID;
        }

        public void setID(String id) {
            ID = id;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int msgType) {
            MsgType = msgType;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(String msgContent) {
            MsgContent = msgContent;
        }

        public String getTrendsID() {
            return TrendsID;
        }

        public void setTrendsID(String trendsID) {
            TrendsID = trendsID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }
    }
}
