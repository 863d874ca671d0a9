/*
 * Checks under Robolectric that the launcher screen is LoginActivity and that both its user and
 * password fields are visible.
 */
package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginWithUserAndPasswordFields() throws Exception {
        // startLauncher is called statically on AppTestCase, since this class does not extend it.
        Activity activity = AppTestCase.startLauncher();

        assertTrue(activity instanceof LoginActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.usuario).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password).getVisibility());
    }
}
