/*
 * Animation listener that sets the progress view's final visibility when a fade ends. A true flag
 * shows the view and a false flag makes it gone, the opposite mapping to the form's listener.
 */
package com.rentedex.eider.myapplication;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowOnAnimationEndListener extends AnimatorListenerAdapter {
  final LoginActivity activity;
  final boolean visible;

  ShowOnAnimationEndListener(LoginActivity activity, boolean visible) {
    this.activity = activity;
    this.visible = visible;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    activity.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
