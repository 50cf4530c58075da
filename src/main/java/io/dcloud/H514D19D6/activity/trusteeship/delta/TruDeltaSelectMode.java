/*
 * Mutable model for one entry in a selection list. It holds a type code, a title, a selected flag,
 * hint and input strings, two layout flags, and lists of child options and task entities. Fields
 * start as empty strings and empty lists, so getters return non-null values until a setter stores
 * null. List getters and setters hand over the list itself, so changes made by a caller show up in
 * this model.
 */
package io.dcloud.H514D19D6.activity.trusteeship.delta;

import io.dcloud.H514D19D6.activity.release.releasepopup.Entity.SjzTaskEntity;

import java.util.ArrayList;
import java.util.List;

public class TruDeltaSelectMode {

    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    int type = 0;
    String title = "";
    boolean isselect = false;
    String hindStr = "";
    String inputStr = "";
    boolean isaddtopmargin = false;
    boolean isaddTitleImage = false;
    List<TruDeltaSelectChildeMode> childeList = new ArrayList<>();
    List<SjzTaskEntity> sjzTaskEntities = new ArrayList<>();


    /**
     * Leaves hindStr as the empty string; use the three-argument constructor to set it.
     */
    public TruDeltaSelectMode(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public TruDeltaSelectMode(int type, String title, String hindStr) {
        this.type = type;
        this.title = title;
        this.hindStr = hindStr;
    }

    public boolean isIsaddTitleImage() {
        return isaddTitleImage;
    }

    public void setIsaddTitleImage(boolean isaddTitleImage) {
        this.isaddTitleImage = isaddTitleImage;
    }

    public boolean isIsaddtopmargin() {
        return isaddtopmargin;
    }

    public void setIsaddtopmargin(boolean isaddtopmargin) {
        this.isaddtopmargin = isaddtopmargin;
    }

    public List<SjzTaskEntity> getSjzTaskEntities() {
        return sjzTaskEntities;
    }

    public void setSjzTaskEntities(List<SjzTaskEntity> sjzTaskEntities) {
        this.sjzTaskEntities = sjzTaskEntities;
    }

    public String getHindStr() {
        return hindStr;
    }

    public void setHindStr(String hindStr) {
        this.hindStr = hindStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }

    public List<TruDeltaSelectChildeMode> getChildeList() {
        return childeList;
    }

    public void setChildeList(List<TruDeltaSelectChildeMode> childeList) {
        this.childeList = childeList;
    }
}
