/*
 * Stand-in for Android's contacts provider (authority com.android.contacts), for tests only: Robolectric
 * has none. A small SQLite database (contacts, raw_contacts, data) behind the URIs the app uses:
 * contacts[/#], contacts/lookup/..., raw_contacts[/#], data[/#], data/phones[/#], phone_lookup/*, and
 * empty groups/settings. Every raw contact is its own aggregate; as on a device, raw contact ids differ
 * from contact ids (they start at 101). Register it in a test with
 * Robolectric.setupContentProvider(ContactsProvider2.class, ContactsContract.AUTHORITY).
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;

public class ContactsProvider2 extends ContentProvider {
    private static final String AUTH = ContactsContract.AUTHORITY;
    private static final int CONTACTS = 1, CONTACT_ID = 2, LOOKUP = 3, LOOKUP_ID = 4, RAW = 5, RAW_ID = 6,
            DATA = 7, DATA_ID = 8, PHONES = 9, PHONES_ID = 10, PHONE_LOOKUP = 11, EMPTY = 12;
    private static final String PHONE_TYPE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    private static final String NAME_TYPE = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTH, "contacts", CONTACTS);
        MATCHER.addURI(AUTH, "contacts/#", CONTACT_ID);
        // Lookup keys here are "lookup" plus the contact id. Android's keys take another form, so
        // tests should read them from the lookup column rather than build them.
        MATCHER.addURI(AUTH, "contacts/lookup/*", LOOKUP);
        MATCHER.addURI(AUTH, "contacts/lookup/*/#", LOOKUP_ID);
        MATCHER.addURI(AUTH, "raw_contacts", RAW);
        MATCHER.addURI(AUTH, "raw_contacts/#", RAW_ID);
        MATCHER.addURI(AUTH, "data", DATA);
        MATCHER.addURI(AUTH, "data/#", DATA_ID);
        MATCHER.addURI(AUTH, "data/phones", PHONES);
        MATCHER.addURI(AUTH, "data/phones/#", PHONES_ID);
        MATCHER.addURI(AUTH, "phone_lookup/*", PHONE_LOOKUP);
        MATCHER.addURI(AUTH, "groups", EMPTY);
        MATCHER.addURI(AUTH, "settings", EMPTY);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " starred INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT, photo_uri TEXT,"
                        + " photo_thumb_uri TEXT, lookup TEXT)");
                d.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " account_name TEXT, account_type TEXT, deleted INTEGER NOT NULL DEFAULT 0)");
                d.execSQL("INSERT INTO sqlite_sequence (name, seq) VALUES ('raw_contacts', 100)");
                StringBuilder cols = new StringBuilder();
                for (int i = 1; i <= 14; i++) cols.append(", data").append(i).append(" TEXT");
                d.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                        + " mimetype TEXT, is_primary INTEGER NOT NULL DEFAULT 0,"
                        + " is_super_primary INTEGER NOT NULL DEFAULT 0" + cols + ", data15 BLOB)");
                d.execSQL("CREATE VIEW view_data AS SELECT data.*, raw_contacts.contact_id AS contact_id,"
                        + " raw_contacts.account_name AS account_name, raw_contacts.account_type AS account_type,"
                        + " contacts.display_name AS display_name, contacts.starred AS starred,"
                        + " contacts.custom_ringtone AS custom_ringtone, contacts.photo_uri AS photo_uri,"
                        + " contacts.photo_thumb_uri AS photo_thumb_uri, contacts.lookup AS lookup"
                        + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id"
                        + " JOIN contacts ON raw_contacts.contact_id = contacts._id");
                d.execSQL("CREATE VIEW view_contacts AS SELECT contacts.*, EXISTS (SELECT 1 FROM view_data v"
                        + " WHERE v.contact_id = contacts._id AND v.mimetype = '" + PHONE_TYPE + "')"
                        + " AS has_phone_number FROM contacts");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int o, int n) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** Adds "column = id" (the URI's last segment) to a selection. */
    private static String withId(String column, String selection) {
        return column + " = ?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
    }

    private static String[] withArg(String arg, String[] args) {
        String[] all = new String[(args == null ? 0 : args.length) + 1];
        all[0] = arg;
        if (args != null) System.arraycopy(args, 0, all, 1, args.length);
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String limit = uri.getQueryParameter(ContactsContract.LIMIT_PARAM_KEY);
        String table;
        switch (MATCHER.match(uri)) {
            case CONTACTS: table = "view_contacts"; break;
            case CONTACT_ID:
            // The lookup-key segment is ignored and only the id picks the row, whereas Android's
            // provider checks the key against that id.
            case LOOKUP_ID:
                table = "view_contacts";
                args = withArg(uri.getLastPathSegment(), args);
                selection = withId("_id", selection);
                break;
            case LOOKUP:
                table = "view_contacts";
                args = withArg(uri.getLastPathSegment(), args);
                selection = withId("lookup", selection);
                break;
            case RAW: table = "raw_contacts"; break;
            case RAW_ID:
                table = "raw_contacts";
                args = withArg(uri.getLastPathSegment(), args);
                selection = withId("_id", selection);
                break;
            case DATA: table = "view_data"; break;
            case DATA_ID:
            case PHONES_ID:
                table = "view_data";
                args = withArg(uri.getLastPathSegment(), args);
                selection = withId("_id", selection);
                break;
            case PHONES:
                table = "view_data";
                args = withArg(PHONE_TYPE, args);
                selection = withId("mimetype", selection);
                break;
            case PHONE_LOOKUP: {
                // Selection, sort order and limit are ignored, and only exact matches on the
                // number or its normalized form count, while Android matches phone numbers
                // loosely.
                String number = uri.getLastPathSegment();
                Cursor c = db.rawQuery("SELECT contact_id AS _id, display_name, data1 AS number, data2 AS type,"
                        + " data3 AS label, data4 AS normalized_number, lookup, photo_uri, photo_thumb_uri,"
                        + " starred, custom_ringtone FROM view_data WHERE mimetype = ? AND (data1 = ? OR data4 = ?)",
                        new String[]{PHONE_TYPE, number, number});
                return project(c, projection);
            }
            case EMPTY:
                // groups and settings always come back empty here, and Android's provider returns
                // their rows.
                return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
        Cursor c = db.query(table, projection, selection, args, null, null, sortOrder, limit);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /** Keeps only the asked columns of a phone-lookup row, in the asked order. */
    private static Cursor project(Cursor c, String[] projection) {
        if (projection == null) return c;
        MatrixCursor out = new MatrixCursor(projection);
        while (c.moveToNext()) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                int index = c.getColumnIndex(projection[i]);
                row[i] = index < 0 ? null : c.getString(index);
            }
            out.addRow(row);
        }
        c.close();
        return out;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here; Android's contacts provider returns the MIME type for each URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        Uri result;
        switch (MATCHER.match(uri)) {
            case RAW: {
                ContentValues contact = new ContentValues();
                long contactId = db.insertOrThrow("contacts", "display_name", contact);
                contact.put("lookup", "lookup" + contactId);
                db.update("contacts", contact, "_id = ?", new String[]{String.valueOf(contactId)});
                v.put("contact_id", contactId);
                result = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI,
                        db.insertOrThrow("raw_contacts", null, v));
                break;
            }
            case DATA: {
                long id = db.insertOrThrow("data", null, v);
                refreshDisplayName(v.getAsLong("raw_contact_id"));
                result = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
                break;
            }
            default:
                throw new IllegalArgumentException("Insert not supported on " + uri);
        }
        notifyChange();
        return result;
    }

    /** Names the aggregate after its structured-name row, as the real provider does. */
    private void refreshDisplayName(Long rawContactId) {
        if (rawContactId == null) return;
        try (Cursor c = db.rawQuery("SELECT contact_id, data1, data4, data2, data5, data3, data6 FROM view_data"
                + " WHERE raw_contact_id = ? AND mimetype = ?", new String[]{rawContactId.toString(), NAME_TYPE})) {
            if (!c.moveToFirst()) return;
            String name = c.getString(1);
            if (TextUtils.isEmpty(name)) {
                ArrayList<String> parts = new ArrayList<>();
                for (int i = 2; i <= 6; i++) if (!TextUtils.isEmpty(c.getString(i))) parts.add(c.getString(i));
                name = TextUtils.join(" ", parts);
            }
            ContentValues v = new ContentValues();
            v.put("display_name", name);
            db.update("contacts", v, "_id = ?", new String[]{c.getString(0)});
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count;
        switch (MATCHER.match(uri)) {
            case CONTACTS: count = db.update("contacts", values, selection, args); break;
            case CONTACT_ID:
                count = db.update("contacts", values, withId("_id", selection), withArg(uri.getLastPathSegment(), args));
                break;
            case RAW: count = db.update("raw_contacts", values, selection, args); break;
            case RAW_ID:
                count = db.update("raw_contacts", values, withId("_id", selection), withArg(uri.getLastPathSegment(), args));
                break;
            case DATA:
            case DATA_ID: {
                if (MATCHER.match(uri) == DATA_ID) {
                    selection = withId("_id", selection);
                    args = withArg(uri.getLastPathSegment(), args);
                }
                // Selections may name the joined columns (contact_id ...), so rows are picked through the view.
                String where = "_id IN (SELECT _id FROM view_data" + (TextUtils.isEmpty(selection) ? "" : " WHERE " + selection) + ")";
                ArrayList<Long> raws = rawIds(where, args);
                count = db.update("data", values, where, args);
                for (Long raw : raws) refreshDisplayName(raw);
                break;
            }
            default:
                throw new IllegalArgumentException("Update not supported on " + uri);
        }
        if (count > 0) notifyChange();
        return count;
    }

    private ArrayList<Long> rawIds(String where, String[] args) {
        ArrayList<Long> ids = new ArrayList<>();
        try (Cursor c = db.query(true, "data", new String[]{"raw_contact_id"}, where, args, null, null, null, null)) {
            while (c.moveToNext()) ids.add(c.getLong(0));
        }
        return ids;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
            case CONTACT_ID: {
                if (MATCHER.match(uri) == CONTACT_ID) {
                    selection = withId("_id", selection);
                    args = withArg(uri.getLastPathSegment(), args);
                }
                String raws = "contact_id IN (SELECT _id FROM contacts" + (TextUtils.isEmpty(selection) ? "" : " WHERE " + selection) + ")";
                db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE " + raws + ")", args);
                db.delete("raw_contacts", raws, args);
                count = db.delete("contacts", selection, args);
                break;
            }
            case RAW:
            case RAW_ID: {
                if (MATCHER.match(uri) == RAW_ID) {
                    selection = withId("_id", selection);
                    args = withArg(uri.getLastPathSegment(), args);
                }
                String where = TextUtils.isEmpty(selection) ? "1" : selection;
                db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE " + where + ")", args);
                // Raw contacts are removed outright here; Android's provider only sets the deleted
                // flag unless the caller is a sync adapter.
                count = db.delete("raw_contacts", selection, args);
                db.delete("contacts", "_id NOT IN (SELECT contact_id FROM raw_contacts)", null);
                break;
            }
            case DATA:
            case DATA_ID: {
                if (MATCHER.match(uri) == DATA_ID) {
                    selection = withId("_id", selection);
                    args = withArg(uri.getLastPathSegment(), args);
                }
                count = db.delete("data", "_id IN (SELECT _id FROM view_data"
                        + (TextUtils.isEmpty(selection) ? "" : " WHERE " + selection) + ")", args);
                break;
            }
            default:
                throw new IllegalArgumentException("Delete not supported on " + uri);
        }
        if (count > 0) notifyChange();
        return count;
    }

    /** One transaction per batch; back references are resolved by ContentProvider.applyBatch. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
    }
}
