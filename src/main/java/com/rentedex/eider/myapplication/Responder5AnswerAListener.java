/*
 * Click handler for the first option checkbox of Responder5Activity. It records "a" in
 * selectedAnswer and unchecks boxes two to four, so only one option can be checked.
 */
package com.rentedex.eider.myapplication;

import android.view.View;
import android.widget.CheckBox;

class Responder5AnswerAListener implements View.OnClickListener {
    final Responder5Activity activity;

    Responder5AnswerAListener( Responder5Activity activity ) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The clicked view must be a CheckBox, or the cast throws.
        if(((CheckBox) view).isChecked()) {
            this.activity.selectedAnswer = "a";
            this.activity.option2Box.setChecked(false);
            this.activity.option3Box.setChecked(false);
            this.activity.option4Box.setChecked(false);
        } else {
            // Unchecking A leaves no choice, so the answer becomes "e", which matches none of the
            // four option letters.
            this.activity.selectedAnswer = "e";
        }
    }
}
