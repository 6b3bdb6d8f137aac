/*
 * A lazily created singleton wraps a SQLiteOpenHelper on ad_sdk.db, version 1. findPosition reads
 * one row by dilute_position into a DilutePosition, and updatePosition writes a DilutePosition's
 * fields back to the row with the same key. Neither method inserts rows, so an update for an
 * absent position changes nothing.
 */
package ads.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ads.dilute.DiluteConfig.DilutePosition;

/**
 * The ad SDK's database: the dilute positions table DILUTE_POSITION_TABLE_THREE, one row per
 * dilute_position.
 */
public final class AdStorageReader {
    private static final String TABLE = "DILUTE_POSITION_TABLE_THREE";
    private static AdStorageReader instance;

    public final DbHelper dbHelper;

    private AdStorageReader(Context context) {
        dbHelper = new DbHelper(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads cannot both create an instance; the first caller's context
     * opens the database.
     */
    public static synchronized AdStorageReader getInstance(Context context) {
        if (instance == null) {
            instance = new AdStorageReader(context);
        }
        return instance;
    }

    /**
     * The stored row of the position, null if none.
     */
    public DilutePosition findPosition(int dilutePosition) {
        // try-with-resources closes the cursor on every path, and the key is bound as a string
        // argument.
        try (Cursor c = dbHelper.getReadableDatabase().query(TABLE, null, "dilute_position=?",
                new String[]{String.valueOf(dilutePosition)}, null, null, null)) {
            // No matching row gives null; dilute_position is the primary key, so at most one row
            // matches.
            if (!c.moveToFirst()) {
                return null;
            }
            // The constructor takes eight columns, and the other three are set on the object
            // afterwards. getColumnIndexOrThrow throws if a column is missing.
            DilutePosition position = new DilutePosition(
                    c.getInt(c.getColumnIndexOrThrow("dilute_position")),
                    c.getInt(c.getColumnIndexOrThrow("dilute_num_people")),
                    c.getLong(c.getColumnIndexOrThrow("not_request_interval")),
                    c.getString(c.getColumnIndexOrThrow("refresh_flag")),
                    c.getInt(c.getColumnIndexOrThrow("check_user")),
                    c.getLong(c.getColumnIndexOrThrow("video_not_request_interval")),
                    c.getString(c.getColumnIndexOrThrow("video_adgroup_id")),
                    c.getInt(c.getColumnIndexOrThrow("config_control_count")));
            position.diluteTime = c.getLong(c.getColumnIndexOrThrow("dilute_time"));
            position.refreshTime = c.getLong(c.getColumnIndexOrThrow("auto_refresh_time"));
            position.adid = c.getString(c.getColumnIndexOrThrow("adunit_id"));
            return position;
        }
    }

    /**
     * Every non-key column is overwritten, with nulls where the object holds them, but only in the
     * row keyed by position.dilutePosition.
     */
    public void updatePosition(DilutePosition position) {
        ContentValues values = new ContentValues();
        values.put("dilute_num_people", position.diluteNumPeople);
        values.put("not_request_interval", position.notRequestInterval);
        values.put("refresh_flag", position.refreshFlag);
        values.put("check_user", position.checkUser);
        values.put("dilute_time", position.diluteTime);
        values.put("auto_refresh_time", position.refreshTime);
        values.put("video_adgroup_id", position.videoGroupId);
        values.put("video_not_request_interval", position.videoNotRequestInterval);
        values.put("config_control_count", position.controlCount);
        values.put("adunit_id", position.adid);
        dbHelper.getWritableDatabase().update(TABLE, values, "dilute_position=?",
                new String[]{String.valueOf(position.dilutePosition)});
    }

    public static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            // Opens ad_sdk.db at version 1; onCreate builds the table only when the file is first
            // created.
            super(context, "ad_sdk.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // dilute_position as INTEGER PRIMARY KEY aliases the rowid, so it is unique.
            db.execSQL("CREATE TABLE " + TABLE + " (dilute_position INTEGER PRIMARY KEY, dilute_num_people INTEGER,"
                    + " not_request_interval INTEGER, refresh_flag TEXT, check_user INTEGER, dilute_time INTEGER,"
                    + " auto_refresh_time INTEGER, video_adgroup_id TEXT, video_not_request_interval INTEGER,"
                    + " config_control_count INTEGER, adunit_id TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Deletes from any named table in the writable database and returns the number of rows
         * removed.
         */
        public int delete(String table, String where, String[] args) {
            return getWritableDatabase().delete(table, where, args);
        }
    }
}
