/*
 * Tests the registration form reached from the login screen's register button. fill puts "x" into
 * all twelve fields, then sets the given code and password. send taps the last child of the code
 * field's parent as the form's send control. A new code is thanked, returns to the login screen
 * and can log in; the code "demo" is refused; a stopped backend shows no toast and opens nothing;
 * and an empty field is refused before anything is stored.
 */
package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestCase {

    private static RegistrarseActivity openForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_button).performClick();
        return startNext(RegistrarseActivity.class);
    }

    private static RegistrarseActivity fill(RegistrarseActivity form, String codigo) {
        EditText[] fields = {form.nameField, form.codeField, form.passwordField, form.emailField, form.phoneField,
                form.addressField, form.idCardField, form.sponsorField, form.platinumField, form.emeraldField,
                form.diamondField, form.ageField};
        for (EditText field : fields) {
            field.setText("x");
        }
        // Code and password are set last, overwriting their "x", so they are the credentials that
        // logIn uses later.
        form.codeField.setText(codigo);
        form.passwordField.setText("clave1");
        return form;
    }

    private static void send(RegistrarseActivity form) {
        ViewGroup parent = (ViewGroup) form.codeField.getParent();
        // The send control is found by position, so it must stay the last view in that container.
        parent.getChildAt(parent.getChildCount() - 1).performClick();
    }

    @Test
    public void registeredUserIsThankedAndCanLogIn() throws Exception {
        send(fill(openForm(), "nuevo"));

        assertEquals("Gracias por Registrarte El administrador validara Tus datos", ShadowToast.getTextOfLatestToast());
        startNext(LoginActivity.class);
        // logIn fails unless the backend took the new code with the chosen password.
        logIn("nuevo", "clave1");
    }

    @Test
    public void takenCodeIsRefused() {
        send(fill(openForm(), "demo"));

        assertEquals("Codigo Registrado o Problemas al Registrarse", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unreachableBackendRegistersNothing() {
        backend.stop();
        send(fill(openForm(), "nuevo"));
        // A failed connection shows no toast at all, unlike a refused code.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldSendsNothing() {
        RegistrarseActivity form = fill(openForm(), "otro");
        form.ageField.setText("");
        send(form);
        assertEquals("Ha dejado campos vacios", ShadowToast.getTextOfLatestToast());

        // Nothing was stored: the same code registers once the field is filled.
        form.ageField.setText("20");
        send(form);
        assertEquals("Gracias por Registrarte El administrador validara Tus datos", ShadowToast.getTextOfLatestToast());
    }
}
