/*
 * On click, compares Responder5Activity's selectedAnswer with correctAnswer and opens the matching
 * correct-answer or wrong-answer dialog.
 */
package com.rentedex.eider.myapplication;

import android.view.View;

class Responder5CheckAnswerListener implements View.OnClickListener {
    final Responder5Activity activity;

    Responder5CheckAnswerListener( Responder5Activity activity ) {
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
