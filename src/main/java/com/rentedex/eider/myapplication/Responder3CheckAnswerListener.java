/*
 * On click, compares Responder3Activity's selectedAnswer with correctAnswer and opens the matching
 * correct-answer or wrong-answer dialog.
 */
package com.rentedex.eider.myapplication;

import android.view.View;

class Responder3CheckAnswerListener implements View.OnClickListener {
    final Responder3Activity activity;

    Responder3CheckAnswerListener( Responder3Activity activity ) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // selectedAnswer is the receiver of equals, so it must be non-null before this button is
        // pressed.
        if(this.activity.selectedAnswer.equals(this.activity.correctAnswer)) {
            this.activity.showCorrectAnswerDialog();
        } else {
            this.activity.showWrongAnswerDialog();
        }
    }
}
