/*
 * Stand-in for Android's blocked-number provider (authority com.android.blockednumber), for tests
 * only: Robolectric has none. One SQLite table "blocked" with the BlockedNumbers columns the app
 * uses (_id, original_number, e164_number) behind the "blocked" path, and the is_blocked call
 * (BlockedNumberContract.isBlocked: the number, or its normalized form, is a stored original or
 * e164 number). Register it in a test with
 * Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY).
 */
package com.android.providers.blockednumber;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.telephony.PhoneNumberUtils;
import android.provider.BlockedNumberContract.BlockedNumbers;

public class BlockedNumberProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " original_number TEXT NOT NULL UNIQUE, e164_number TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int o, int n) {
            }
        }.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The URI is ignored, so blocked/# gives every row the selection matches, unlike Android's
        // provider, which narrows to that id.
        return db.query("blocked", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; Android's provider returns the BlockedNumbers content types.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("blocked", null, values);
        return id < 0 ? null : ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("blocked", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("blocked", values, selection, args);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if (BlockedNumberContract.METHOD_IS_BLOCKED.equals(method) && arg != null) {
            String normalized = PhoneNumberUtils.normalizeNumber(arg);
            try (Cursor c = db.query("blocked", null, "original_number IN (?, ?) OR e164_number IN (?, ?)",
                    new String[] {arg, normalized, arg, normalized}, null, null, null)) {
                result.putBoolean(BlockedNumberContract.RES_NUMBER_IS_BLOCKED, c.getCount() > 0);
            }
        }
        return result;
    }
}
