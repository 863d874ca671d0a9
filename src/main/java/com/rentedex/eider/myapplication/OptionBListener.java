/*
 * Click handler for answer checkbox B in Responder2Activity. Checking it records "b" and unchecks
 * boxes 1, 3 and 4 so only one choice stays checked. Unchecking it resets the selection to "e".
 */
package com.rentedex.eider.myapplication;

import android.view.View;
import android.widget.CheckBox;

class OptionBListener implements View.OnClickListener {
  final Responder2Activity activity;

  OptionBListener(Responder2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    boolean on = ((CheckBox) view).isChecked();

    if (on) {
      activity.selectedAnswer = "b";
      activity.option1Box.setChecked(false);
      activity.option3Box.setChecked(false);
      activity.option4Box.setChecked(false);
    } else {
      activity.selectedAnswer = "e";
    }
  }
}
