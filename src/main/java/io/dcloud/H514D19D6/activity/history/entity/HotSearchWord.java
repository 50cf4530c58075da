/*
 * Read-only holder for a hot-search response: a code, a message, a word list and a separate text
 * result. With no setters, its fields are filled by direct field writes, and Serializable lets it
 * travel in Intent extras.
 */
package io.dcloud.H514D19D6.activity.history.entity;

import java.io.Serializable;
import java.util.List;

public class HotSearchWord implements Serializable {

    private int ReturnCode;
    private String Message;
    private List<String> Result;
    private String Result1;

    public int getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<String> getResult() {
        return Result;
    }

    public String getResult1() {
        return Result1;
    }
}
