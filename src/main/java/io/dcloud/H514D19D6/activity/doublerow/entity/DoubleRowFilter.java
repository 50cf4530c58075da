/*
 * Fixed filter option made of an integer type tag that groups options, a display name and the code
 * string used as its value. It has no equals override, so equality is object identity.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class DoubleRowFilter implements Serializable {
    private String Code;
    private String Name;
    private int Type;

    public DoubleRowFilter(int type, String name, String code) {
        this.Type = type;
        this.Name = name;
        this.Code = code;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public int getType() {
        return Type;
    }
}
