/*
 * Abstract base for section entries of a list. Each instance has an item type and either a header
 * text or a list of child items of type T, plus click codes. All fields are public and mutable,
 * and checkName and serverCode start at the same defaults whichever constructor runs.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;
import java.util.List;

public abstract class MSectionEntity<T> implements Serializable {

    public int itemType;
    public String header;
    public List<T> t;//内容
    public String  clickCode = "";//group点击
    public String  childClickCode = "";//child点击
    public String checkName = "不限";
    public String serverCode = "0";

    /**
     * Header form: t stays null and both click codes stay empty strings.
     */
    public MSectionEntity(int itemType, String header) {
        this.itemType = itemType;
        this.header = header;
    }
    /**
     * For a Java-serialized instance to carry a non-empty t, T must be Serializable, because the
     * list serializes each element.
     */
    public MSectionEntity(int itemType, List<T> t, String  clickCode) {
        this.itemType = itemType;
        this.t = t;
        this.clickCode = clickCode;
    }
    public MSectionEntity(int itemType, List<T> t, String  clickCode,String childClickCode) {
        this.itemType = itemType;
        this.t = t;
        this.clickCode = clickCode;
        this.childClickCode=childClickCode;
    }
}
