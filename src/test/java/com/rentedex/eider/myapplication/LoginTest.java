package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestCase {

    @Test
    public void loginStoresTheUserAndOpensMainScreen() throws Exception {
        LoginActivity login = submitLogin("demo", "demo123");

        // Checked right after the tap, since showProgress sets visibility before its fades run.
        assertEquals(View.VISIBLE, login.progressView.getVisibility());
        assertEquals(View.GONE, login.loginFormView.getVisibility());
        idleUntil(() -> login.loginTask == null);

        startNext(MainActivity.class);
        assertTrue(login.isFinishing());
        // Columns 1 to 3 are read by position. The name and the "1" were never typed in, so they
        // reach the table from the backend's answer.
        Cursor users = new UserDatabase(login).queryUsers();
        assertTrue(users.moveToFirst());
        assertEquals("demo", users.getString(1));
        assertEquals("Usuario Demo", users.getString(2));
        assertEquals("1", users.getString(3));
    }

    @Test
    public void enterOnThePasswordWithAWrongOneMarksThePassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userField.setText("demo@correo.example");
        login.passwordField.setText("otra");
        // The listener on the password field takes IME_NULL, the Enter key, as a login attempt.
        login.passwordField.onEditorAction(EditorInfo.IME_NULL);
        idleUntil(() -> login.loginTask == null);

        assertEquals(login.getString(R.string.error_incorrect_password), login.passwordField.getError().toString());
        assertEquals(View.VISIBLE, login.loginFormView.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void unreachableBackendFailsTheLogin() throws Exception {
        backend.stop();
        LoginActivity login = submitLogin("demo", "demo123");
        idleUntil(() -> login.loginTask == null);

        assertEquals(login.getString(R.string.error_incorrect_password), login.passwordField.getError().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
