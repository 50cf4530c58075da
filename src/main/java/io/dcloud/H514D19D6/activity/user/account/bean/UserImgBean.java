/*
 * Holds a Serializable response with a tag, a total, a message and an untyped Data payload, all
 * read-only here. Callers must cast Data themselves.
 */
package io.dcloud.H514D19D6.activity.user.account.bean;

import java.io.Serializable;

public class UserImgBean implements Serializable {

    private int Tag;
    private int Total;

    public int getTotal() {
        return Total;
    }

    /**
     * Returns Object, so the caller must know the concrete type and cast it.
     */
    public Object getData() {
        return Data;
    }

    /**
     * 数据
     */
    private Object Data;
    private String Message;

    public int getTag() {
        return Tag;
    }


    public String getMessage() {
        return Message;
    }
}
