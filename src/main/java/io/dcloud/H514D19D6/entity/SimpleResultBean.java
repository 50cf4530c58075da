/*
 * A minimal server reply: a return code and a message, read only through getters.
 */
package io.dcloud.H514D19D6.entity;

import java.io.Serializable;

public class SimpleResultBean implements Serializable {
    private String Message;
    private int ReturnCode;

    public String getMessage() {
        return Message;
    }

    public int getReturnCode() {
        return ReturnCode;
    }
}
