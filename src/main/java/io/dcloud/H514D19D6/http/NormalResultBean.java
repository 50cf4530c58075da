/*
 * Read-only holder of a response's Message, Result text and ReturnCode; the class has getters but
 * no setters.
 */
package io.dcloud.H514D19D6.http;

import java.io.Serializable;

public class NormalResultBean implements Serializable {
    private String Message;
    private String Result;
    private int ReturnCode;

    public String getMessage() {
        return Message;
    }

    public String getResult() {
        return Result;
    }

    public int getReturnCode() {
        return ReturnCode;
    }
}
