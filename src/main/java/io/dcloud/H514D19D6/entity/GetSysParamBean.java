/*
 * Holds one string Value, which has a getter but no setter.
 */
package io.dcloud.H514D19D6.entity;

public class GetSysParamBean {

    private String Value;

    public String getValue() {
        return Value;
    }
}
