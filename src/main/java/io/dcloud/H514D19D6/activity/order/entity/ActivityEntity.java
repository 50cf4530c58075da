/*
 * Holds a response made of an int return code, a message and a list of activity entries, each with
 * an int id, an icon string, title, setting and content text and an int type. Only getters exist,
 * and no constructor or setter assigns the fields, so they stay null or 0 unless filled
 * reflectively or by deserialization.
 */
package io.dcloud.H514D19D6.activity.order.entity;

import java.io.Serializable;
import java.util.List;

public class ActivityEntity implements Serializable {

    private int ReturnCode;
    private String Message;
    /**
     * Null rather than empty when nothing filled it, so callers must check before iterating.
     */
    private List<ResultBean> Result;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean implements Serializable {

        private int ActivityId;
        private String ActivityIcon;
        private String TextTitle;
        private String TextSetting;
        private int TextType;
        private String TextContent;

        public int getActivityId() {
            return ActivityId;
        }

        public String getActivityIcon() {
            return ActivityIcon;
        }

        public String getTextTitle() {
            return TextTitle;
        }

        public String getTextSetting() {
            return TextSetting;
        }

        public int getTextType() {
            return TextType;
        }

        public String getTextContent() {
            return TextContent;
        }
    }
}
