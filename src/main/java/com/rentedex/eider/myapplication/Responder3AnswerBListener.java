/*
 * Click handler for the second option checkbox of Responder3Activity. It records "b" and unchecks
 * boxes one, three and four, so only one option stays checked.
 */
package com.rentedex.eider.myapplication;

import android.view.View;
import android.widget.CheckBox;

class Responder3AnswerBListener implements View.OnClickListener {
    final Responder3Activity activity;

    Responder3AnswerBListener( Responder3Activity activity ) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The clicked view must be a CheckBox, or the cast throws.
        if(((CheckBox) view).isChecked()) {
            this.activity.selectedAnswer = "b";
            this.activity.option1Box.setChecked(false);
            this.activity.option3Box.setChecked(false);
            this.activity.option4Box.setChecked(false);
        } else {
            // Unchecking B leaves no choice, so the answer becomes "e", which matches none of the
            // four option letters.
            this.activity.selectedAnswer = "e";
        }
    }
}
