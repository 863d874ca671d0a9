/*
 * Click handler for the fourth option checkbox of Responder5Activity. It records "d" and unchecks
 * boxes one to three, so only one option stays checked.
 */
package com.rentedex.eider.myapplication;

import android.view.View;
import android.widget.CheckBox;

class Responder5AnswerDListener implements View.OnClickListener {
    final Responder5Activity activity;

    Responder5AnswerDListener( Responder5Activity activity ) {
        this.activity = activity;
    }

    public void onClick( View view ) {
        // The clicked view must be a CheckBox, or the cast throws.
        if(((CheckBox) view).isChecked()) {
            this.activity.selectedAnswer = "d";
            this.activity.option2Box.setChecked(false);
            this.activity.option3Box.setChecked(false);
            this.activity.option1Box.setChecked(false);
        } else {
            // Unchecking D leaves no choice, so the answer becomes "e", which matches none of the
            // four option letters.
            this.activity.selectedAnswer = "e";
        }
    }
}
