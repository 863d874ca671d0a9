/*
 * On click, compares ResponderActivity's selectedAnswer with correctAnswer and opens the matching
 * correct-answer or wrong-answer dialog.
 */
package com.rentedex.eider.myapplication;

import android.view.View;

class ResponderCheckAnswerListener implements View.OnClickListener {
    final ResponderActivity activity;


    ResponderCheckAnswerListener( ResponderActivity activity ) {
        this.activity = activity;
    }

    public void onClick( View view ) {
        // selectedAnswer is the receiver of equals, so it must be non-null before this button is
        // pressed.
        if(this.activity.selectedAnswer.equals(this.activity.correctAnswer)) {
            this.activity.showCorrectAnswerDialog();
        } else {
            this.activity.showWrongAnswerDialog();
        }
    }
}
