package com.velnotix.internation.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps how far each download got, by url, so that a stopped download resumes where it left off.
 */
public class DownloadDbHelper extends SQLiteOpenHelper {

    public DownloadDbHelper(Context context) {
        // The database is at version 1. Raising the version calls onUpgrade, which does nothing,
        // so download_info keeps its columns and rows.
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download_info (url TEXT PRIMARY KEY, file_name TEXT, length INTEGER, finished INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateData(SQLiteDatabase db, FileInfoBean info) {
        ContentValues values = new ContentValues();
        values.put("url", info.getUrl());
        values.put("file_name", info.getFileName());
        values.put("length", info.getLength());
        values.put("finished", info.getFinished());
        // url is the primary key, so saving the same url again replaces its row instead of adding
        // a second one.
        db.insertWithOnConflict("download_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Fills in the stored length and progress of a download that was started before. */
    public void queryData(SQLiteDatabase db, FileInfoBean info) {
        Cursor cursor = db.query("download_info", new String[]{"length", "finished"}, "url = ?",
                new String[]{info.getUrl()}, null, null, null);
        // With no row for the url, info keeps the length and finished it already had.
        if (cursor.moveToFirst()) {
            info.setLength(cursor.getInt(0));
            info.setFinished(cursor.getInt(1));
        }
        cursor.close();
    }
}
