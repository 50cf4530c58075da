/*
 * Response model for a list of messages: a return code, a message text and MailListBean entries,
 * each with an id, a title and a read flag.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;
import java.util.List;

public class SytemsMsBean implements Serializable {
    private String Message;
    private List<MailListBean> Result;
    private int ReturnCode;

    public String getMessage() {
        return Message;
    }

    public List<MailListBean> getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }

    public static class MailListBean implements Serializable {
        private String ID;
        private String Title;
        private boolean isRead;

        public String getID() {
            return ID;
        }

        public String getTitle() {
            return Title;
        }

        public boolean isIsRead() {
            return isRead;
        }

        /**
         * isRead is the one mutable field; setting it changes only this in-memory entry.
         */
        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }
    }
}
