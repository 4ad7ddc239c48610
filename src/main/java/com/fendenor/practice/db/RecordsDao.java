/*
 * Stores search words in a local SQLite table and reads them back, newest first. Each method opens
 * the database through one SQLiteOpenHelper, which creates the table on first use. An insert adds
 * a row even if the word is already there, so callers can use isHasRecord to avoid duplicates.
 */
package com.fendenor.practice.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local search history: the words searched, newest first.
 */
public class RecordsDao {
    private static final String TABLE = "records";
    private final RecordsHelper helper;

    public RecordsDao(Context context) {
        // Uses the application context, so the helper holds no reference to an activity.
        helper = new RecordsHelper(context.getApplicationContext());
    }

    public void addRecords(String record) {
        ContentValues values = new ContentValues();
        values.put("name", record);
        // The name column is NOT NULL, so a null word makes the insert fail, and
        // SQLiteDatabase.insert then returns -1 rather than throwing.
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public boolean isHasRecord(String record) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id"}, "name = ?",
                new String[]{record}, null, null, null)) {
            // True when at least one row matches, so a word stored twice still gives true.
            return cursor.moveToFirst();
        }
    }

    public List<String> getRecordsList() {
        List<String> list = new ArrayList<>();
        // Ordering by the autoincrement _id descending puts the most recently added words first;
        // try-with-resources closes the cursor.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"}, null, null,
                null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public void deleteAllRecords() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    private static class RecordsHelper extends SQLiteOpenHelper {

        RecordsHelper(Context context) {
            super(context, "records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
