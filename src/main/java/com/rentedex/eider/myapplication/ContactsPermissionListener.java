/*
 * Click handler that asks the system for permission to read contacts on behalf of the login
 * activity. The outcome reaches that activity's permission-result callback with request code 0.
 */
package com.rentedex.eider.myapplication;

import static android.Manifest.permission.READ_CONTACTS;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class ContactsPermissionListener implements View.OnClickListener {
  final LoginActivity activity;

  ContactsPermissionListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public void onClick(View v) {
    // requestPermissions exists only from API 23. The TargetApi annotation silences lint but does
    // not guard the call.
    activity.requestPermissions(new String[]{READ_CONTACTS}, 0);
  }
}
