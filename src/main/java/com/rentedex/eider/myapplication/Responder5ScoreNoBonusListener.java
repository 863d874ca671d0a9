/*
 * Final-question dialog handler that hands the unchanged score to Responder5Activity.sendScore and
 * then closes the dialog.
 */
package com.rentedex.eider.myapplication;

import android.content.DialogInterface;

class Responder5ScoreNoBonusListener implements DialogInterface.OnClickListener {
    final Responder5Activity activity;

    Responder5ScoreNoBonusListener( Responder5Activity activity ) {
        this.activity = activity;
    }

    public void onClick( DialogInterface dialogInterface, int i ) {
        // Adding 0 sends the score as is; for example, 400 is sent as 400.
        this.activity.sendScore(this.activity.score + 0);
        dialogInterface.cancel();
    }
}
