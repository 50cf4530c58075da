package io.dcloud.H514D19D6.activity.tgp.entity;

import java.io.Serializable;

public class LOLChampion implements Serializable {
    private String Ename;
    private int Id;
    private String Title;

    public String getEname() {
        return Ename;
    }

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }
}
