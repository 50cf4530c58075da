/*
 * Holds three string arrays, one for the left column, one for today and one for tomorrow, plus the
 * selected index on the left and on the right. Its setters return this so calls chain.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.io.Serializable;

public class CustomTimeEntity implements Serializable{
    private String[] leftDatas;
    private String[] todayDatas = null;
    /**
     * Arrays are stored and returned as the same objects, so changing an element through a getter
     * changes the stored data.
     */
    private String[] tomorDatas ;
    /**
     * Both indices start at 0 and are not checked against any array's length.
     */
    private int checkLeftPos = 0;
    private int checkRightPos = 0;

    public CustomTimeEntity setLeftDatas(String[] leftDatas) {
        this.leftDatas = leftDatas;
        return this;
    }

    public CustomTimeEntity setTodayDatas(String[] todayDatas) {
        this.todayDatas = todayDatas;
        return this;
    }

    public CustomTimeEntity setTomorDatas(String[] tomorDatas) {
        this.tomorDatas = tomorDatas;
        return this;
    }

    public CustomTimeEntity setCheckLeftPos(int checkLeftPos) {
        this.checkLeftPos = checkLeftPos;
        return this;
    }

    public CustomTimeEntity setCheckRightPos(int checkRightPos) {
        this.checkRightPos = checkRightPos;
        return this;
    }

    public String[] getLeftDatas() {
        return leftDatas;
    }

    public String[] getTodayDatas() {
        return todayDatas;
    }

    public String[] getTomorDatas() {
        return tomorDatas;
    }

    public int getCheckLeftPos() {
        return checkLeftPos;
    }

    public int getCheckRightPos() {
        return checkRightPos;
    }
}
