/*
 * Tests the login screen's e-mail suggestions against a fake contacts provider registered under
 * the contacts authority. ProfileProvider answers only the profile data query for e-mail items,
 * with two rows; any other query gets an empty cursor. One test grants READ_CONTACTS before the
 * activity starts and expects both addresses at once. The other starts without it, taps the
 * Snackbar action, checks that exactly READ_CONTACTS was requested, then grants it and delivers
 * the result by hand.
 */
package com.rentedex.eider.myapplication;

import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The device's contacts provider, as far as the owner's profile e-mails go. */
    public static class ProfileProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // sortOrder is ignored, so the suggestions come back in row order. MatrixCursor
            // requires each row's value count to match the projection's column count, here two.
            MatrixCursor cursor = new MatrixCursor(projection);
            // "/profile/data" is the path that Uri.withAppendedPath builds from the profile URI
            // and the data directory, and the e-mail item type is the single selection argument.
            if (uri.getPath().equals("/profile/data")
                    && selectionArgs[0].equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
                cursor.addRow(new Object[]{"duena@correo.example", 1});
                cursor.addRow(new Object[]{"otra@correo.example", 0});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Before
    public void registerContacts() {
        // Registered before each test, because the activity queries it during setup whenever the
        // permission is granted.
        Robolectric.setupContentProvider(ProfileProvider.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void grantedPermissionSuggestsTheOwnersAddresses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CONTACTS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertSuggestions(login, "duena@correo.example", "otra@correo.example");
    }

    @Test
    public void withoutPermissionTheSnackbarAsksAndTheGrantLoadsThem() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the posted work so that the Snackbar is on screen before its action is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Null, not empty: no adapter is set while the permission is missing.
        assertNull(login.userField.getAdapter());

        login.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertArrayEquals(new String[]{READ_CONTACTS}, shadowOf(login).getLastRequestedPermission().requestedPermissions);

        // Granting first matters, because onRequestPermissionsResult only triggers the reload, and
        // populateAutoComplete checks the permission again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_CONTACTS);
        login.onRequestPermissionsResult(0, new String[]{READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSuggestions(login, "duena@correo.example", "otra@correo.example");
    }

    /**
     * Compares the count and each item in order, so an extra, missing or reordered address fails.
     */
    private static void assertSuggestions(LoginActivity login, String... expected) {
        ListAdapter adapter = login.userField.getAdapter();
        assertEquals(expected.length, adapter.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], adapter.getItem(i));
        }
    }
}
