/*
 * Click handler that opens the registration screen from the login activity. The login activity is
 * not finished, so Back returns to it.
 */
package com.rentedex.eider.myapplication;

import android.content.Intent;
import android.view.View;

class RegisterButtonListener implements View.OnClickListener {
  final LoginActivity activity;

  RegisterButtonListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(activity, RegistrarseActivity.class);
    activity.startActivity(intent);
  }
}
