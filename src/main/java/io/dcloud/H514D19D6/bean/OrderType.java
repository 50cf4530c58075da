/*
 * Pairs a type string with a selection flag that starts false; the package-private fields can also
 * be written directly within the package.
 */
package io.dcloud.H514D19D6.bean;

public class OrderType {
    String Type;
    boolean Check;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        Check = check;
    }
}
