/*
 * Performs a login in the background. performLogin runs off the main thread: it waits two seconds,
 * then sends the username and password as query parameters of a GET request. It stores the
 * server's success value in the activity and saves the returned user fields in the local database.
 * It reports true only when that stored value is "1". onLoginResult then runs on the main thread:
 * it clears the activity's task reference and hides progress, then either opens MainActivity and
 * closes the login screen or marks the password field with an error.
 */
package com.rentedex.eider.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginTask extends AsyncTask<Void, Void, Boolean> {
  private final String username;
  private final String password;
  final LoginActivity activity;

  LoginTask(LoginActivity activity, String username, String password) {
    this.activity = activity;

    this.username = username;
    this.password = password;
  }

  protected Boolean performLogin(Void... params) {
    // attempt authentication against a network service.

    try {
      // Short delay before the request.
      Thread.sleep(2000);
    } catch (InterruptedException e) {
    }

    String url;
    try {
      // URLEncoder escapes spaces, ampersands and plus signs so they survive in the query string.
      // String.valueOf turns a null credential into the text "null" instead of throwing. If the
      // encoding fails, the catch branch builds the URL from the raw values.
      url = "http://api.example/login.php?usuario=" + URLEncoder.encode(String.valueOf(username), "UTF-8")
              + "&clave=" + URLEncoder.encode(String.valueOf(password), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      url = "http://api.example/login.php?usuario=" + username + "&clave=" + password;
    }

    HttpRequester request = new HttpRequester();
    String responseBody = request.request(url, "GET");
    if (responseBody != null) {
      try {
        JSONObject json = new JSONObject(responseBody);

        // If the response is null or parsing fails before this line, loginState keeps its earlier
        // value, and the check below reads that value.
        activity.loginState = json.getString("success");
        Log.d("APPLOG73",activity.loginState);

        UserDatabase database = new UserDatabase(activity);



        // Each successful response inserts a new row, so logging in twice stores the user twice.
        database.insertUser(json.getString("codigo"),
                json.getString("nombre"),
                json.getString("idmsql"),json.getString("edad"));

      } catch (JSONException e) {
        e.printStackTrace();
        Log.d("Error", e.toString());
      }

    } else {
      Log.d("Datos", "FALOO");
    }

    // The login succeeds when the server's state value is "1".
    String[] credentials = {"estado:" + activity.loginState};
    // The one-entry array is split on colons. "estado:1" gives key "estado" and value "1", so the
    // result is true. Any other state, including a null one that prints as "null", gives false.
    for (String credential : credentials) {
      String[] elements = credential.split(":", -1);
      String user = elements[0];
      String pass = elements[1];
      if (user.equals("estado")) {
        return pass.equals("1");
      }
    }
    return false;
  }

  protected void onLoginResult(Boolean success) {
    // Clearing the activity's loginTask reference marks this attempt as finished; onCancelled does
    // the same.
    activity.loginTask = null;
    activity.showProgress(false);

    Log.d("SUCESO",success.toString());

    if (success) {

      Intent generalIntent = new Intent(activity, MainActivity.class);
      activity.startActivity(generalIntent);
      // Finishing the login screen keeps Back from MainActivity from returning to it.
      activity.finish();

    } else {
      Log.d("SUCESO",success.toString());
      activity.passwordField.setError(activity.getString(R.string.error_incorrect_password));
      activity.passwordField.requestFocus();
    }
  }

  /**
   * AsyncTask runs this on a worker thread, so the sleep, the network call and the database insert
   * stay off the UI thread.
   */
  @Override
  protected Boolean doInBackground(Void[] params) {
    return performLogin(params);
  }

  /**
   * Runs instead of onPostExecute when the task is cancelled. It repeats the cleanup but neither
   * navigates nor shows an error.
   */
  @Override
  protected void onCancelled() {
    activity.loginTask = null;
    activity.showProgress(false);
  }

  /**
   * AsyncTask calls this on the main thread with the background result, so the view changes in
   * onLoginResult are allowed there.
   */
  @Override
  protected void onPostExecute(Boolean success) {
    onLoginResult(success);
  }
}
