/*
 * Final-question dialog handler that hands the score plus 100 to Responder5Activity.sendScore and
 * then closes the dialog.
 */
package com.rentedex.eider.myapplication;

import android.content.DialogInterface;

class Responder5ScoreBonusListener implements DialogInterface.OnClickListener {
    final Responder5Activity activity;

    Responder5ScoreBonusListener( Responder5Activity activity ) {
        this.activity = activity;
    }

    public void onClick( DialogInterface dialogInterface, int i ) {
        // For example, a running score of 400 is sent as 500.
        this.activity.sendScore(this.activity.score + 100);
        dialogInterface.cancel();
    }
}
