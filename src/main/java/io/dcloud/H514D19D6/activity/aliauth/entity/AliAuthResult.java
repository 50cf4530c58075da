/*
 * Carries a result code, a tag and a hint text as a Serializable value whose setters each return
 * this, so calls can be chained. The code defaults to 0 and both strings to empty until set.
 */
package io.dcloud.H514D19D6.activity.aliauth.entity;

import java.io.Serializable;

public class AliAuthResult implements Serializable {
    private int recode;
    private String tag= "";
    private String hint= "";

    public AliAuthResult setRecode(int recode) {
        this.recode = recode;
        return this;
    }

    public AliAuthResult setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AliAuthResult setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public int getRecode() {
        return recode;
    }

    public String getTag() {
        return tag;
    }

    public String getHint() {
        return hint;
    }
}
