/*
 * Wraps an InternalPracticeBean together with an int type code, both given once to the
 * constructor; the bean is read back by its getter, and the type has none in this class.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;
import java.io.Serializable;

public class RefreshInternalBean implements Serializable {
    private InternalPracticeBean InternalPracticeBean;
    private int Type;

    public RefreshInternalBean(InternalPracticeBean internalPracticeBean, int type) {
        InternalPracticeBean = internalPracticeBean;
        Type = type;
    }

    public InternalPracticeBean getInternalPracticeBean() {
        return InternalPracticeBean;
    }
}
