/*
 * Opens the SQLite file holding the Events table, creating the table on first use and rebuilding
 * it empty when a version 1 database is opened at version 2.
 */
package ua.co.zenlario.sideup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper Class to connect the database.
 */
public class Events extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 2;
    protected static final String DATABASE_NAME = "sideupevents.db";
    public static final String EVENTS_TABLE_NAME = "Events";

    Events(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Id is assigned automatically and Time defaults to the moment of insertion, so an insert
        // may supply only Event, Map and Session.
        db.execSQL("CREATE TABLE " + EVENTS_TABLE_NAME + " ("
                + "Id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "Time DATE DEFAULT CURRENT_TIMESTAMP, Event TEXT, "
                + "Map TEXT, Session INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Other version pairs leave the schema unchanged.
        if (oldVersion == 1 && newVersion == 2) {
            Log.w(getClass().getName(), "Dropping table within 1->2 upgrade.");
            db.execSQL("DROP TABLE IF EXISTS " + EVENTS_TABLE_NAME);
            onCreate(db);
        }
    }

}
