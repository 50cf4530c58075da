/*
 * Pairs a type name with a check flag; with no setters, the flag only holds what the data
 * supplied.
 */
package io.dcloud.H514D19D6.activity.share.entity;

import java.io.Serializable;

public class TypeData2 implements Serializable {
    private String TypeName;
    private boolean check;

    public String getTypeName() {
        return TypeName;
    }

    public boolean isCheck() {
        return check;
    }
}
