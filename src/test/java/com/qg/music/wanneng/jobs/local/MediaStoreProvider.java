/*
 * Stands in for the media store. Rows live in a list in memory with ids 1, 2, 3 in insert order.
 * Each inserted row also gets a cache file that the shadow resolver opens for its URI. Queries and
 * updates pick rows by the last path segment, and the other query arguments are ignored.
 */
package com.qg.music.wanneng.jobs.local;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowContentResolver;

/** The device's media store in the tests ("media"): audio rows kept in memory, each with a file in the cache. */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Every query returns these columns in this order, whatever projection is asked for.
     */
    static final String[] COLUMNS = {"_id", "title", "_display_name", "_data", "duration", "artist", "mime_type", "is_ringtone"};
    final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // projection, selection, args and sortOrder are all ignored.
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (ContentValues row : rows) {
            // Example: .../audio/media lists every row, .../audio/media/2 only row 2, and a URI
            // with no media segment lists every row.
            if (!uri.getPathSegments().contains("media") || row.getAsString("_id").equals(uri.getLastPathSegment())
                    || "media".equals(uri.getLastPathSegment())) {
                Object[] values = new Object[COLUMNS.length];
                for (int i = 0; i < COLUMNS.length; i++) values[i] = row.get(COLUMNS[i]);
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    ContentValues row(Uri uri) {
        // Matches the last path segment to the id; null when no row has it.
        for (ContentValues row : rows) if (row.getAsString("_id").equals(uri.getLastPathSegment())) return row;
        return null;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        // addAudio sets no mime_type, so its rows give null here.
        return row == null ? null : row.getAsString("mime_type");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // Ids count up from 1 and nothing is ever removed, so they stay unique and equal the row's
        // position plus one.
        row.put("_id", String.valueOf(rows.size() + 1));
        rows.add(row);
        // Same number as the _id just stored, since rows.size() now counts the new row.
        Uri inserted = ContentUris.withAppendedId(uri, rows.size());
        // the row's file is read and written through the resolver
        File file = new File(getContext().getCacheDir(), "media-" + rows.size());
        // Opening a stream on the inserted URI goes to the row's cache file: writing creates it,
        // while reading fails until something has been written.
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        resolver.registerOutputStreamSupplier(inserted, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        resolver.registerInputStreamSupplier(inserted, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return inserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Removes nothing; every delete reports 0 rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ContentValues row = row(uri);
        if (row == null) return 0;
        // Merges the values into the row matched by URI; the selection is ignored and at most one
        // row changes.
        row.putAll(values);
        return 1;
    }

}
