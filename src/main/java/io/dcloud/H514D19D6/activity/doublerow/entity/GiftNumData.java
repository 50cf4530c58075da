/*
 * Mutable holder of two strings, Num and Str, and a check flag that starts false. Num is kept as a
 * String, so any arithmetic on it needs the caller to parse it first.
 */
package io.dcloud.H514D19D6.activity.doublerow.entity;

import java.io.Serializable;

public class GiftNumData implements Serializable {
    private String Num;
    private String Str;
    private boolean check;

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getStr() {
        return Str;
    }

    public void setStr(String str) {
        Str = str;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
