package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class KeyBean implements Serializable {
    private String content;
    private String hide_content;
    private String title;

    public KeyBean(String content, String hide_content) {
        this.content = content;
        this.hide_content = hide_content;
    }

    /**
     * @param title        label of the entry (not shown)
     * @param hide_content tag the click handler matches on
     * @param content      the text that is marked in the string
     */
    public KeyBean(String title, String hide_content, String content) {
        this.title = title;
        this.hide_content = hide_content;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getHide_content() {
        return hide_content;
    }
}
