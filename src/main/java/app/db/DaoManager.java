/*
 * Wraps a SQLiteOpenHelper for buy_tracker_event.db at schema version 1, which creates the event
 * table on first open. It also makes DaoSession objects on the writable database; instance is a
 * volatile slot for a shared manager.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cs.bd.buytracker.data.db.dao.DaoSession;
import com.cs.bd.buytracker.data.db.dao.EventInfoDao;

/**
 * The tracker's event database, opened once per process.
 */
public final class DaoManager {
    public static volatile DaoManager instance;

    public DaoSession session;
    private final SQLiteOpenHelper helper;

    public DaoManager(Context context) {
        // The application context keeps the helper from holding on to an Activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "buy_tracker_event.db", null, 1) {
            @Override public void onCreate(SQLiteDatabase db) {
                db.execSQL(EventInfoDao.CREATE_TABLE);
            }

            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Null when the database cannot be opened.
     */
    public DaoSession createSession() {
        try {
            // getWritableDatabase opens or creates the file only now, so disk and schema errors
            // surface here and not in the constructor.
            return new DaoSession(helper.getWritableDatabase());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
