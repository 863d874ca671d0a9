/*
 * Dialog button handler that moves from Responder3Activity to Responder4Activity. It passes the
 * video id, the category id and the score plus 100 as "puntaje".
 */
package com.rentedex.eider.myapplication;

import android.content.DialogInterface;
import android.content.Intent;

class Responder3ContinueWithBonusListener implements DialogInterface.OnClickListener {
    final Responder3Activity activity;

    Responder3ContinueWithBonusListener( Responder3Activity activity ) {
        this.activity = activity;
    }

    public void onClick( DialogInterface dialogInterface, int i ) {
        Intent intent = new Intent(this.activity, Responder4Activity.class);
        intent.putExtra("id", this.activity.videoId);
        // Adds the 100-point bonus; for example, a score of 100 arrives in Responder4Activity as
        // 200.
        intent.putExtra("puntaje", this.activity.score + 100);
        intent.putExtra("idcate",this.activity.categoryId);
        this.activity.startActivity(intent);
        // Finishing removes this question from the back stack, so Back from the next screen does
        // not reopen it.
        this.activity.finish();
    }
}
