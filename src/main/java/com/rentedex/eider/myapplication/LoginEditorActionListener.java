/*
 * Forwards the keyboard submit action from a text field to LoginActivity.attemptLogin.
 */
package com.rentedex.eider.myapplication;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        // Returning true marks the action as handled; any other action id returns false, so the
        // field's default handling proceeds.
        if(actionId == R.id.login || actionId == EditorInfo.IME_NULL) {
            activity.attemptLogin();
            return true;
        }

        return false;

    }

}
