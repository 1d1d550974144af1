/*
 * Stand-in for the phone's own contacts: the contacts provider (authority com.android.contacts)
 * holding the entries the phone's owner made, each with a mobile number, and the contacts app's
 * picker that answers ACTION_PICK on them with the picked contact's URI. Used by the Phone.
 */
package com.meldalio.storytime.device;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Keeps contacts and their mobile numbers in an in-memory SQLite database under the contacts
 * authority, and registers a picker activity that lists contacts by name and returns the tapped
 * contact's URI.
 */
public class PhoneContacts extends ContentProvider {

    private static final int CONTACTS = 1;
    private static final int CONTACT = 2;
    private static final int PHONES = 3;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
    }

    private SQLiteDatabase db;

    /** Puts the provider and the contacts app's picker on the phone. */
    static void install(Context app) {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = ContactsContract.AUTHORITY;
        info.activityInfo.name = Picker.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI), info);
    }

    /** Adds a contact with one mobile number, as the owner does in the contacts app. */
    static void add(Context app, String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put(Contacts.DISPLAY_NAME, name);
        long id = ContentUris.parseId(app.getContentResolver().insert(Contacts.CONTENT_URI, contact));
        ContentValues phone = new ContentValues();
        phone.put(Phone.CONTACT_ID, id);
        phone.put(Phone.NUMBER, number);
        phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
        app.getContentResolver().insert(Phone.CONTENT_URI, phone);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        // Phone rows hold only contact_id, data1 (number) and data2 (type); the real phones view
        // also joins contact columns such as the display name, so projections naming them fail
        // here.
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT, data2 INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case CONTACT:
                return db.query("contacts", projection, "_id = ?", new String[]{uri.getLastPathSegment()},
                        null, null, sortOrder);
            case PHONES:
                return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
            default:
                return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                return Contacts.CONTENT_TYPE;
            case CONTACT:
                return Contacts.CONTENT_ITEM_TYPE;
            case PHONES:
                return Phone.CONTENT_TYPE;
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        if (match != CONTACTS && match != PHONES) {
            return null;
        }
        return ContentUris.withAppendedId(uri, db.insert(match == CONTACTS ? "contacts" : "phones", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and returns zero, unlike the real contacts provider, which removes
        // matching rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and returns zero, unlike the real provider, which updates matching rows.
        return 0;
    }

    /** The contacts app's picker: the contacts by name; a tap returns the contact's URI. */
    public static class Picker extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Cursor cursor = getContentResolver().query(Contacts.CONTENT_URI,
                    new String[]{Contacts._ID, Contacts.DISPLAY_NAME}, null, null, Contacts.DISPLAY_NAME);
            ListView list = new ListView(this);
            list.setId(android.R.id.list);
            list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                    new String[]{Contacts.DISPLAY_NAME}, new int[]{android.R.id.text1}, 0));
            list.setOnItemClickListener((parent, view, position, id) -> {
                setResult(RESULT_OK, new Intent().setData(ContentUris.withAppendedId(Contacts.CONTENT_URI, id)));
                finish();
            });
            setContentView(list);
        }

        @Override
        protected void onDestroy() {
            ((SimpleCursorAdapter) ((ListView) findViewById(android.R.id.list)).getAdapter()).getCursor().close();
            super.onDestroy();
        }
    }
}
