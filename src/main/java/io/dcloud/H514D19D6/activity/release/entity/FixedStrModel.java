/*
 * Stores one key and value string pair as a LitePal model, which saves and loads it through the
 * DataSupport base.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import org.litepal.crud.DataSupport;

public class FixedStrModel extends DataSupport {

    String strValue = "";
    String strKey = "";

    public FixedStrModel() {
    }

    /**
     * Takes the value first and the key second.
     */
    public FixedStrModel(String strValue, String strKey) {
        this.strValue = strValue;
        this.strKey = strKey;
    }

    public String getStrValue() {
        return strValue;
    }

    public String getStrKey() {
        return strKey;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    public void setStrKey(String strKey) {
        this.strKey = strKey;
    }
}
