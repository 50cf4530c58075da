/*
 * Holds one answer option: a value, a second line of text, a unit and a checked flag. All four are
 * fixed at construction, since the class has getters only.
 */
package io.dcloud.H514D19D6.activity.vip.entity;

import java.io.Serializable;

public class AskEntity implements Serializable { //商家问答题
    private String value = "";
    private String bottomvalue = "";
    private String unit = "";
    private boolean check = false;

    /**
     * Null arguments are stored as given, replacing the empty-string defaults.
     */
    public AskEntity(String value, String bottomvalue,String unit, boolean check) {
        this.value = value;
        this.bottomvalue=bottomvalue;
        this.unit=unit;
        this.check = check;
    }

    public String getValue() {
        return value;
    }

    public String getBottomvalue() {
        return bottomvalue;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isCheck() {
        return check;
    }
}
