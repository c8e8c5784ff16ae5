/*
 * Stand-in for Android's call-log provider (authority call_log), for tests only: Robolectric has none.
 * One SQLite table "calls" with the CallLog.Calls columns the app reads, behind calls and calls/#; the
 * "limit" query parameter is honoured. Register it in a test with
 * Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY).
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CallLog;
import android.text.TextUtils;

public class CallLogProvider extends ContentProvider {
    private static final int CALLS = 1, CALL_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(CallLog.AUTHORITY, "calls", CALLS);
        MATCHER.addURI(CallLog.AUTHORITY, "calls/#", CALL_ID);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                        + " date INTEGER NOT NULL DEFAULT 0, duration INTEGER NOT NULL DEFAULT 0,"
                        + " type INTEGER NOT NULL DEFAULT 0, subscription_id TEXT,"
                        + " subscription_component_name TEXT, name TEXT, numbertype INTEGER, numberlabel TEXT,"
                        + " normalized_number TEXT, new INTEGER NOT NULL DEFAULT 1, is_read INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int o, int n) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** For calls/#, narrows the selection to that row (the id goes first among the arguments). */
    private static String where(Uri uri, String selection) {
        if (MATCHER.match(uri) == CALL_ID) {
            return "_id = ?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
        }
        if (MATCHER.match(uri) != CALLS) throw new IllegalArgumentException("Unknown uri " + uri);
        return selection;
    }

    private static String[] args(Uri uri, String[] args) {
        if (MATCHER.match(uri) != CALL_ID) return args;
        String[] all = new String[(args == null ? 0 : args.length) + 1];
        all[0] = uri.getLastPathSegment();
        if (args != null) System.arraycopy(args, 0, all, 1, args.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String limit = uri.getQueryParameter("limit");
        Cursor c = db.query("calls", projection, where(uri, selection), args(uri, args), null, null, sortOrder, limit);
        c.setNotificationUri(getContext().getContentResolver(), CallLog.CONTENT_URI);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; Android's call-log provider returns the Calls directory and item
        // types.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        long id = db.insertOrThrow("calls", null, values);
        getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = db.update("calls", values, where(uri, selection), args(uri, args));
        if (count > 0) getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = db.delete("calls", where(uri, selection), args(uri, args));
        if (count > 0) getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        return count;
    }
}
