/*
 * Mutable holder of one entry: an int id, two titles and a count. The constructor sets all four,
 * and each can be changed later through its setter.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import java.io.Serializable;

public class VIPQyEntity implements Serializable {

    private int imagid;
    private String title;
    private String title1;
    private int num = 0;

    /**
     * Stores the arguments as given; null titles stay null.
     */
    public VIPQyEntity(int imagid, String title, String title1, int num) {
        this.imagid = imagid;
        this.title = title;
        this.title1 = title1;
        this.num = num;
    }


    public int getImagid() {
        return imagid;
    }

    public void setImagid(int imagid) {
        this.imagid = imagid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
