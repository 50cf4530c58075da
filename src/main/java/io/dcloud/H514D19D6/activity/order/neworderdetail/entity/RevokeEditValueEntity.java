/*
 * Carries one editable value row: a type code, heading, hint, starting value and input-length
 * limits, all fixed by the constructor and only read afterwards.
 */
package io.dcloud.H514D19D6.activity.order.neworderdetail.entity;

import java.io.Serializable;

public class RevokeEditValueEntity implements Serializable {
    private String Head;
    private String Hint;
    private int MaxInput;
    private int MinInput;
    private String Value;
    private int ItemType;

    /**
     * Parameter order differs from the getters: type first, then head, hint and value, with max
     * before min; nothing here checks that min is not above max.
     */
    public RevokeEditValueEntity(int itemType, String head, String hint, String value, int maxInput, int minInput) {
        ItemType = itemType;
        Head = head;
        Hint = hint;
        Value = value;
        MaxInput = maxInput;
        MinInput = minInput;
    }

    public String getHead() {
        return Head;
    }

    public String getHint() {
        return Hint;
    }

    public int getMaxInput() {
        return MaxInput;
    }

    public int getMinInput() {
        return MinInput;
    }

    public String getValue() {
        return Value;
    }

    /**
     * 1 or 3: the first input of the pop; anything else: the second input.
     */
    public int getItemType() {
        return ItemType;
    }
}
