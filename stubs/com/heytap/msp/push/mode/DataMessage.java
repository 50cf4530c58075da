// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push.mode.DataMessage): a data (pass-through) message.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String title;
    private String content;
    private String messageID;
    private int notifyID;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public int getNotifyID() {
        return notifyID;
    }

    public void setNotifyID(int notifyID) {
        this.notifyID = notifyID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DataMessage{title=" + title + ", content=" + content + ", messageID=" + messageID + ", notifyID="
                + notifyID + ", type=" + type + "}";
    }
}
