/*
 * Serializable pair of a content string and an integer type, both read and set through plain
 * getters and setters.
 */
package io.dcloud.H514D19D6.activity.user.funmanagement.entity;

import java.io.Serializable;

public class ClassificationData implements Serializable {
    private String Content;
    private int Type;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
