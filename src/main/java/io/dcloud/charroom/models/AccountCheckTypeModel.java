/*
 * Serializable pair of an int DictKey and a String DictValue with plain accessors. Unset values
 * stay 0 and null.
 */
package io.dcloud.charroom.models;

import java.io.Serializable;

public class AccountCheckTypeModel implements Serializable {

    private int DictKey;
    private String DictValue;

    public int getDictKey() {
        return DictKey;
    }

    public void setDictKey(int dictKey) {
        DictKey = dictKey;
    }

    public String getDictValue() {
        return DictValue;
    }

    public void setDictValue(String dictValue) {
        DictValue = dictValue;
    }
}
