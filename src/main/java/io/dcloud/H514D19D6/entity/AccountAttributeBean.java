/*
 * An immutable account attribute entry: four strings and an int type, all set once by the
 * constructor.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class AccountAttributeBean implements Serializable {
    private String Content;
    private String Head;
    private String Hit;
    private String Title;
    private int Type;

    /**
     * Parameters run head, hit, content, title, type, which differs from the field order; the four
     * texts are all strings, so swapped arguments still compile.
     */
    public AccountAttributeBean(String head, String hit, String content, String title, int type) {
        Head = head;
        Hit = hit;
        Content = content;
        Title = title;
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public String getHead() {
        return Head;
    }

    public String getHit() {
        return Hit;
    }

    public String getTitle() {
        return Title;
    }

    public int getType() {
        return Type;
    }
}
