// Stand-in for LitePal 1.x (org.litepal.crud.DataSupport), not served by any registry here: the base of the
// app's stored models. save/delete/updateAll work on this object's row; the static calls query or delete rows
// of a model class; where(...) starts a conditional query. Conditions are LitePal style: a WHERE fragment with
// '?' placeholders followed by its arguments, which are bound as parameters. Storage: see LitePalDb.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

public class DataSupport {
    private long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    private ContentValues values(boolean onlyChanged) {
        ContentValues v = new ContentValues();
        Object blank = onlyChanged ? LitePalDb.newInstance(getClass()) : null;
        for (Field f : LitePalDb.fields(getClass())) {
            if (LitePalDb.isIdField(f)) continue;
            Object value = LitePalDb.get(this, f);
            if (onlyChanged) {
                Object def = LitePalDb.get(blank, f);
                if (value == null ? def == null : value.equals(def)) continue;
            }
            LitePalDb.put(v, LitePalDb.q(f.getName()), value); // quoted: a field may be named like an SQL keyword
        }
        return v;
    }

    /** inserts this object as a new row, or rewrites its row when it was saved or loaded before */
    public synchronized boolean save() {
        try {
            String table = LitePalDb.ensureTable(getClass());
            SQLiteDatabase db = LitePalDb.db();
            ContentValues v = values(false);
            if (isSaved()) {
                if (db.update(LitePalDb.q(table), v, LitePalDb.q(LitePalDb.ID) + " = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                    return true;
                }
            }
            long id = v.size() == 0
                    ? db.insert(LitePalDb.q(table), LitePalDb.q(LitePalDb.ID), v)
                    : db.insert(LitePalDb.q(table), null, v);
            if (id == -1) return false;
            baseObjId = id;
            LitePalDb.setIdField(this, id);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** deletes this object's row; returns the number of rows deleted */
    public synchronized int delete() {
        if (!isSaved()) return 0;
        String table = LitePalDb.ensureTable(getClass());
        int n = LitePalDb.db().delete(LitePalDb.q(table), LitePalDb.q(LitePalDb.ID) + " = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    /**
     * writes this object's fields into every row matching the conditions (all rows when none are given).
     * Only fields whose value differs from a freshly made instance's are written, as in LitePal.
     */
    public synchronized int updateAll(String... conditions) {
        String table = LitePalDb.ensureTable(getClass());
        ContentValues v = values(true);
        if (v.size() == 0) return 0;
        return LitePalDb.db().update(LitePalDb.q(table), v, LitePalDb.clause(conditions), LitePalDb.args(conditions));
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) return;
        SQLiteDatabase db = LitePalDb.db();
        db.beginTransaction();
        try {
            for (T model : collection) model.save();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** deletes the rows of a model class matching the conditions (all rows when none are given); returns the count */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String table = LitePalDb.ensureTable(modelClass);
        return LitePalDb.db().delete(LitePalDb.q(table), LitePalDb.clause(conditions), LitePalDb.args(conditions));
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return LitePalDb.query(modelClass, null, null, LitePalDb.q(LitePalDb.ID), null);
    }

    public static synchronized <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalDb.query(modelClass, null, null, LitePalDb.q(LitePalDb.ID), "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }
}
