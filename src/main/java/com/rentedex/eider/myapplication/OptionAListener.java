/*
 * Click handler for answer checkbox A in Responder2Activity. Checking it records "a" as the
 * selected answer and unchecks boxes 2, 3 and 4 so only one choice stays checked. Unchecking it
 * resets the selection to "e".
 */
package com.rentedex.eider.myapplication;

import android.view.View;
import android.widget.CheckBox;

class OptionAListener implements View.OnClickListener {
  final Responder2Activity activity;

  OptionAListener(Responder2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    boolean on = ((CheckBox) view).isChecked();

    if (on) {
      activity.selectedAnswer = "a";
      activity.option2Box.setChecked(false);
      activity.option3Box.setChecked(false);
      activity.option4Box.setChecked(false);

    } else {
      activity.selectedAnswer = "e";
    }
  }
}
