/*
 * Click handler that forwards each tap on the login button to the login activity's attemptLogin.
 */
package com.rentedex.eider.myapplication;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {
  final LoginActivity activity;

  LoginButtonListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.attemptLogin();
  }
}
