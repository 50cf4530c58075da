/*
 * A process-wide singleton, set up once with initializeInstance, hands out one writable
 * SQLiteDatabase and counts the open and close calls. Each openDatabase must be matched by a
 * closeDatabase, or the connection stays open.
 */
package io.dcloud.H514D19D6.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shares one writable database between the callers: openDatabase counts the users and
 * closeDatabase closes the connection when the last one is done.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;
    private int openCounter = 0;
    private SQLiteDatabase database;

    public static synchronized void initializeInstance(SQLiteOpenHelper openHelper) {
        if (instance == null) {
            instance = new DatabaseManager();
            // Only the first call stores a helper; later calls with a different helper are
            // ignored.
            helper = openHelper;
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) first.");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCounter++;
        // The database is also fetched again when it has been closed elsewhere while the counter
        // was above zero.
        if (openCounter == 1 || database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        openCounter--;
        // Extra closes are clamped, so two closes after one open leave the counter at 0, not -1.
        if (openCounter <= 0) {
            openCounter = 0;
            if (database != null) {
                database.close();
            }
        }
    }
}
