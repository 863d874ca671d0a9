/*
 * Animation listener that sets the login form's final visibility when a fade ends. A true flag
 * makes the form gone and a false flag shows it, the inverse of the progress view's listener.
 */
package com.rentedex.eider.myapplication;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimationEndListener extends AnimatorListenerAdapter {
  final LoginActivity activity;
  final boolean visible;

  HideOnAnimationEndListener(LoginActivity activity, boolean visible) {
    this.activity = activity;
    this.visible = visible;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.loginFormView.setVisibility(visible ? View.GONE : View.VISIBLE);
  }
}
