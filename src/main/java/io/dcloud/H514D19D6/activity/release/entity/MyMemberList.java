/*
 * Pairs a total RecordCount with one list of InternalPracticeBean entries. The count is stored as
 * given and is not derived from the list's size.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.util.List;

public class MyMemberList {
    private int RecordCount;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    private List<InternalPracticeBean> MyMemberList;

    public List<InternalPracticeBean> getMyMemberList() {
        return MyMemberList;
    }

    public void setMyMemberList(List<InternalPracticeBean> myMemberList) {
        MyMemberList = myMemberList;
    }
}
