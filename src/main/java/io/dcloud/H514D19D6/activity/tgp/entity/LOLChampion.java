package io.dcloud.H514D19D6.activity.tgp.entity;

import java.io.Serializable;

public class LOLChampion implements Serializable {
    private String ename;   // the keys of RuneQueryActivity's champion table: id, ename, title
    private int id;
    private String title;

    public String getEname() {
        return ename;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
