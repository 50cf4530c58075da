/*
 * Pairs a piece of display text with a feedback record, so a single object carries both. Both
 * fields are package-private and start as null.
 */
package io.dcloud.H514D19D6.activity.user.help.entity;

import java.io.Serializable;

public class FbRcordImgInduceBean implements Serializable {
    CharSequence charSequence;
    FbRecordBean fbRecordBean;

    public CharSequence getCharSequence() {
        return charSequence;
    }

    public void setCharSequence(CharSequence charSequence) {
        this.charSequence = charSequence;
    }

    public FbRecordBean getFbRecordBean() {
        return fbRecordBean;
    }

    public void setFbRecordBean(FbRecordBean fbRecordBean) {
        this.fbRecordBean = fbRecordBean;
    }
}
