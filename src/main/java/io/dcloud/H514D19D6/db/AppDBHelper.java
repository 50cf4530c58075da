/*
 * Single shared SQLiteOpenHelper for the app's local database. It has a json table that stores
 * text under a type, and a ServiceArea table whose columns carry the game, zone and server names
 * used by GameZoneServerListBean. getInstance builds the instance on the first call and returns
 * the same one afterwards.
 */
package io.dcloud.H514D19D6.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite3 帮助类
 */
public class AppDBHelper extends SQLiteOpenHelper {
    private static final String TAG = "AppDBHelper";

    private Context context;

    //数据库常量
    public class SQL {
        private static final String DATABASE_NAME = "dlt.db";
        private static final String T_JSON = "json";
        private static final String T_Service_Area = "ServiceArea";
        /**
         * Passed to SQLiteOpenHelper; a higher value on an existing file makes it call onUpgrade,
         * which leaves the tables untouched.
         */
        private static final int DATABASE_VERSION = 1001; //数据库版本

        public static final String CREATE_TABLE_JSONS = "CREATE TABLE IF NOT EXISTS " + T_JSON + "(_id integer primary key autoincrement,json TEXT,type TEXT)";
        public static final String CREATE_TABLE_Service_Area = "CREATE TABLE IF NOT EXISTS " + T_Service_Area + "(_id integer primary key autoincrement,GameID TEXT,GameName TEXT,ZoneID TEXT,ZoneName TEXT,ServerID TEXT,ServerName TEXT,Code TEXT)";
    }

    public static AppDBHelper mInstance;

    /**
     * Only the context from the first call is kept; later context arguments are ignored.
     */
    public static AppDBHelper getInstance(Context context){
        if (mInstance == null){
            mInstance = new AppDBHelper(context,SQL.DATABASE_NAME,SQL.DATABASE_VERSION);
        }
        return mInstance;
    }

    public AppDBHelper(Context context, String name,
                       int version) {
        super(context, name, null, version);
        this.context = context;
    }


    /**
     * SQLiteOpenHelper calls this only when the database file is first created; IF NOT EXISTS
     * keeps the statements harmless if a table already exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建表
        db.execSQL(SQL.CREATE_TABLE_JSONS);
        db.execSQL(SQL.CREATE_TABLE_Service_Area);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
