package io.dcloud.H514D19D6.fragment.entity;

import java.io.Serializable;

public class TabEntity implements Serializable {
    private String Content;
    private int IsPub;
    private boolean check;

    /**
     * @param content tab text
     * @param isPub   order kind the tab lists (the IsPub value of the order hall query)
     */
    public TabEntity(String content, int isPub) {
        Content = content;
        IsPub = isPub;
    }

    public String getContent() {
        return Content;
    }

    public int getIsPub() {
        return IsPub;
    }

    public boolean isCheck() {
        return check;
    }
}
