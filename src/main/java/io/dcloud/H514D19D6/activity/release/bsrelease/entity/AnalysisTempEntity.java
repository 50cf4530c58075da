/*
 * Holds a key and value string pair, set once by the constructor and only read afterwards through
 * the two getters.
 */
package io.dcloud.H514D19D6.activity.release.bsrelease.entity;

import java.io.Serializable;

public class AnalysisTempEntity implements Serializable {
    private String Key;
    private String Value;

    public AnalysisTempEntity(String key, String value) {
        Key = key;
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
