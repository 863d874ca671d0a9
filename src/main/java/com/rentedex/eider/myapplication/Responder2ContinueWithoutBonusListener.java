/*
 * Dialog button handler that moves from Responder2Activity to Responder3Activity without a bonus.
 * It forwards the video id, the category id and the unchanged score, then finishes this screen.
 */
package com.rentedex.eider.myapplication;

import android.content.DialogInterface;
import android.content.Intent;

class Responder2ContinueWithoutBonusListener implements DialogInterface.OnClickListener {
    final Responder2Activity activity;

    Responder2ContinueWithoutBonusListener( Responder2Activity activity ) {
        this.activity = activity;
    }

    public void onClick( DialogInterface dialogInterface, int i ) {
        Intent intent = new Intent(this.activity, Responder3Activity.class);
        intent.putExtra("id", this.activity.videoId);
        // Adding 0 keeps the score as is; for example, 200 stays 200 in Responder3Activity.
        intent.putExtra("puntaje", this.activity.score + 0);
        intent.putExtra("idcate",this.activity.categoryId);
        this.activity.startActivity(intent);
        this.activity.finish();
        // Closes the dialog explicitly; the bonus variant of this handler does not make this call.
        dialogInterface.cancel();
    }
}
