/*
 * Immutable item with an int Type, text Content and int StrPro, all set once by the constructor in
 * the order type, content, strPro, and read through getters only.
 */
package io.dcloud.H514D19D6.activity.user.plauthentication.entity;

import java.io.Serializable;

public class ProEntity implements Serializable {
    private String Content;
    private int StrPro;
    private int Type;

    public ProEntity(int type, String content, int strPro) {
        Type = type;
        Content = content;
        StrPro = strPro;
    }

    public String getContent() {
        return Content;
    }

    public int getStrPro() {
        return StrPro;
    }

    public int getType() {
        return Type;
    }
}
