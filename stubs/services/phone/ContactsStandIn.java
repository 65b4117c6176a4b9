package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's contacts (the system contacts provider, not part of the app): the
 * contacts a test puts in, each with one phone number, answered on the two queries the app makes
 * after the user picks a contact: the contact (id, name, has a number) and its phone rows (data1).
 * A test registers it under ContactsContract.AUTHORITY (Robolectric.setupContentProvider).
 */
public class ContactsStandIn extends ContentProvider {
    private final List<String[]> contacts = new ArrayList<>();

    /** Adds a contact; returns the URI the contact picker hands back for it. */
    public Uri add(String name, String phone) {
        contacts.add(new String[]{name, phone});
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contacts.size()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPath().startsWith("/contacts/")) {
            int id = Integer.parseInt(uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            cursor.addRow(new Object[]{id, contacts.get(id - 1)[0], "1"});
            return cursor;
        }
        // phone rows: selection "contact_id = <id>"
        int id = Integer.parseInt(selection.replaceAll("\\D", ""));
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
        cursor.addRow(new Object[]{contacts.get(id - 1)[1]});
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
