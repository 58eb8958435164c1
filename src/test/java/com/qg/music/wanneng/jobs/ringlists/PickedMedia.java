/*
 * A content provider that answers every query with one fixed media row (_id, title, _data,
 * duration, _size). The row's path, size and duration come from static fields that a test sets
 * before the app reads the picked item. The fields persist for the whole JVM, so a test that
 * relies on them must set all three itself. Insert, delete and update change nothing.
 */
package com.qg.music.wanneng.jobs.ringlists;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The device's media store ("media") as the upload reads a picked item: one row, set by the test. */
public class PickedMedia extends ContentProvider {
    static String path;
    static long size;
    static int duration;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The uri, projection, selection and sort order are all ignored: every query gets this
        // same single row, with column names matching the media store's.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "title", "_data", "duration", "_size"});
        cursor.addRow(new Object[] {1, "clip", path, duration, size});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
