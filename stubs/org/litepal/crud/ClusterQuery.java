// Stand-in for LitePal 1.x (org.litepal.crud.ClusterQuery), not served by any registry here: a query built by
// DataSupport.where(conditions), optionally ordered, run against a model class's table.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String[] mConditions;
    private String mOrder;

    ClusterQuery(String[] conditions) {
        mConditions = conditions;
    }

    /** an ORDER BY fragment, e.g. "timeStamp desc" */
    public ClusterQuery order(String column) {
        mOrder = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        synchronized (DataSupport.class) {
            return LitePalDb.query(modelClass, LitePalDb.clause(mConditions), LitePalDb.args(mConditions), mOrder, null);
        }
    }

    public <T> T findFirst(Class<T> modelClass) {
        synchronized (DataSupport.class) {
            List<T> list = LitePalDb.query(modelClass, LitePalDb.clause(mConditions), LitePalDb.args(mConditions),
                    mOrder != null ? mOrder : LitePalDb.q(LitePalDb.ID), "1");
            return list.isEmpty() ? null : list.get(0);
        }
    }
}
