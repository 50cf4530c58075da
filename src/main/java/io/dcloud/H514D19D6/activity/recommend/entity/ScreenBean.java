/*
 * Holds a tab's display content and a reference string, both set only through the constructor;
 * ScreenAdapter shows the content.
 */
package io.dcloud.H514D19D6.activity.recommend.entity;

public class ScreenBean {

    private String content;
    private String reference;

    public ScreenBean(String content, String reference) {
        this.content = content;
        this.reference = reference;

    }

    public String getContent() {
        return content;
    }


    public String getReference() {
        return reference;
    }

}
