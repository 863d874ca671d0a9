/*
 * Shows the login screen: onCreate finds the user, password, form and progress views, wires the
 * password field's editor action and the login and register buttons to listener objects, then
 * fills the user field's suggestions. attemptLogin hides the form behind the progress view and
 * starts one LoginTask with the typed user and password. The loginTask field holds that task and
 * blocks any further attempt while it is set. Suggestions are the owner's profile e-mails and load
 * only once READ_CONTACTS is granted, either at start or through onRequestPermissionsResult after
 * the Snackbar's action.
 */
package com.rentedex.eider.myapplication;

import static android.Manifest.permission.READ_CONTACTS;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity {

    /**
     * These fields are package-visible; the tests set and read them directly, and they stay null
     * until onCreate has run.
     */
    AutoCompleteTextView userField;
    EditText passwordField;
    View loginFormView;
    View progressView;
    String loginState;
    LoginTask loginTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        userField = (AutoCompleteTextView) findViewById(R.id.usuario);
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        findViewById(R.id.login_button).setOnClickListener(new LoginButtonListener(this));
        findViewById(R.id.register_button).setOnClickListener(new RegisterButtonListener(this));
        loginFormView = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);

        populateAutoComplete();
    }

    /**
     * Offers the device owner's e-mail addresses in the user field once READ_CONTACTS is granted;
     * until then a Snackbar asks for it.
     */
    private void populateAutoComplete() {
        // Returns before the query when the permission is missing, so the user field is left with
        // no adapter at all rather than an empty one.
        if (ContextCompat.checkSelfPermission(this, READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Snackbar.make(userField, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new ContactsPermissionListener(this)).show();
            return;
        }
        // Reads the profile's data rows of the e-mail type, primary first, and takes column 0 as
        // the address. For example, rows "a" (primary) and "b" give the suggestions [a, b].
        Cursor cursor = getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY),
                ContactProjection.projection,
                ContactsContract.Contacts.Data.MIMETYPE + " = ?",
                new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},
                ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
        List<String> emails = new ArrayList<>();
        // A null cursor still gets an adapter, with no entries.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                emails.add(cursor.getString(0));
            }
            cursor.close();
        }
        userField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, emails));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The reload runs only for a single granted result, and the request code is not checked.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            populateAutoComplete();
        }
    }

    void attemptLogin() {
        // A non-null task means a login is in flight, so a second tap or Enter starts nothing. The
        // tests wait for this field to turn null again as the sign that the login has ended.
        if (loginTask != null) {
            return;
        }
        showProgress(true);
        loginTask = new LoginTask(this, userField.getText().toString(), passwordField.getText().toString());
        loginTask.execute((Void) null);
    }

    /**
     * Visibility switches at once, which is what the tests check right after the tap. The alpha
     * then fades over the platform's short animation time, and each fade's end listener is given
     * the same flag.
     */
    void showProgress(boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        loginFormView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
                .setListener(new HideOnAnimationEndListener(this, show));

        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
                .setListener(new ShowOnAnimationEndListener(this, show));
    }
}
