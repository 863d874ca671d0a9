/*
 * Click handler that compares the selected answer with the correct one by string equality and
 * shows the matching dialog. An unchecked choice, "e", counts as wrong unless the correct answer
 * is also "e".
 */
package com.rentedex.eider.myapplication;

import android.view.View;

class ResponderToggleListener implements View.OnClickListener {
  final Responder2Activity activity;

  ResponderToggleListener(Responder2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {

    if(activity.selectedAnswer.equals(activity.correctAnswer))
    {
      activity.showCorrectAnswerDialog();

    }

    else
    {

      activity.showWrongAnswerDialog();


    }
  }
}
