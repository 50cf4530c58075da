/*
 * Holds one child entry, made of a head string, a value string, a type code and a check flag, and
 * is set up through chained setters that each return the same instance.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

public class YsChildEntity {
    private String head="";
    private String value="";
    /**
     * childType defaults to 2 and check to false, so a new entry is unchecked with type 2 until a
     * setter changes it.
     */
    private int childType=2;

    public boolean isCheck() {
        return check;
    }

    public YsChildEntity setCheck(boolean check) {
        this.check = check;
        return this;
    }

    private boolean check=false;
    public int getChildType() {
        return childType;
    }

    public YsChildEntity setChildType(int childType) {
        this.childType = childType;
        return this;
    }

    public String getHead() {
        return head;
    }

    public YsChildEntity setHead(String head) {
        this.head = head;
        return this;
    }

    public String getValue() {
        return value;
    }

    public YsChildEntity setValue(String value) {
        this.value = value;
        return this;
    }

}
