/*
 * Pairs a list of InternalPracticeBean with a recovery flag, both fixed at construction because
 * there are no setters. The list reference is stored and returned as given, so any change the
 * caller makes to that list shows through getPracticeBeanArrayList.
 */
package io.dcloud.H514D19D6.activity.release.releasepopup.Entity;

import io.dcloud.H514D19D6.activity.release.entity.InternalPracticeBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * desc   : 内部接口返回
 */
public class PracticeResultEt implements Serializable {
    private ArrayList<InternalPracticeBean> practiceBeanArrayList;
    private boolean recovery;

    public PracticeResultEt(ArrayList<InternalPracticeBean>  practiceBeanArrayList, boolean recovery) {
        this.practiceBeanArrayList = practiceBeanArrayList;
        this.recovery = recovery;
    }

    public ArrayList<InternalPracticeBean> getPracticeBeanArrayList() {
        return practiceBeanArrayList;
    }

    public boolean isRecovery() {
        return recovery;
    }

    @Override
    public String toString() {
        return "PracticeResultEt{" +
                "practiceBeanArrayList=" + practiceBeanArrayList +
                ", recovery=" + recovery +
                '}';
    }
}
