/*
 * LitePal record holding a Content string, a long TimeStamp and a Type string. Only Content has a
 * getter; TimeStamp and Type can be set on an instance but not read back from it.
 */
package io.dcloud.H514D19D6.activity.history.entity;

import java.io.Serializable;
import org.litepal.crud.DataSupport;

public class SearchHistory extends DataSupport implements Serializable {
    private String Content;
    private long TimeStamp;
    private String Type;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }

    public void setType(String type) {
        Type = type;
    }
}
