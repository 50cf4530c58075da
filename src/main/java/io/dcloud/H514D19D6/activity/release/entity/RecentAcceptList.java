/*
 * Pairs a RecordCount with a list of InternalPracticeBean entries named RecentAcceptList. The
 * count is set separately and need not match the list's size.
 */
package io.dcloud.H514D19D6.activity.release.entity;

import java.util.List;

public class RecentAcceptList {
    private int RecordCount;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    private List<InternalPracticeBean> RecentAcceptList;

    public List<InternalPracticeBean> getRecentAcceptList() {
        return RecentAcceptList;
    }

    public void setRecentAcceptList(List<InternalPracticeBean> recentAcceptList) {
        RecentAcceptList = recentAcceptList;
    }
}
