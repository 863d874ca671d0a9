/*
 * On click, compares Responder4Activity's selectedAnswer with correctAnswer and opens the matching
 * correct-answer or wrong-answer dialog.
 */
package com.rentedex.eider.myapplication;

import android.view.View;

class Responder4CheckAnswerListener implements View.OnClickListener {
    final Responder4Activity activity;

    Responder4CheckAnswerListener( Responder4Activity activity ) {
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
