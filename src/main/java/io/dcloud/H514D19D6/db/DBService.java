/*
 * Stateless insert, delete and lookup helpers for the json cache table. Each acts on a database
 * the caller opens and passes in, and takes the table name from CommonCode.
 */
package io.dcloud.H514D19D6.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.dcloud.H514D19D6.utils.CommonCode;

public class DBService {
    /**
     * 插入json
     * @param db 数据库对象
     * @param json json内容
     * @param type 类型
     */
    public void addJson(SQLiteDatabase db, String json, String type) {
        // null fills the autoincrement _id, and the two placeholders fill the next two columns in
        // order.
        db.execSQL("insert into " + CommonCode.T_JSON + " values(null,?,?)",
                new String[] { json, type });
    }

    public void deleteOneJson(SQLiteDatabase db, String type) {
        db.delete(CommonCode.T_JSON, "type=? ", new String[]{type});
    }

    /**
     * Reads column index 1 of every row with the given type. With several rows the last one
     * visited wins, and with none the result is an empty string.
     */
    public String GetJson(SQLiteDatabase db, String type) {
        String result = "";
        Cursor cursor = db.rawQuery(
                "select * from " + CommonCode.T_JSON + " where type=? ", new String[]{type});
        while (cursor.moveToNext()){
            result = cursor.getString(1);
        }
        cursor.close();
        return result;
    }

}
