/*
 * Dialog button handler after the first question that opens Responder2Activity with the video id
 * and category id, then finishes ResponderActivity.
 */
package com.rentedex.eider.myapplication;

import android.content.DialogInterface;
import android.content.Intent;

class ResponderToResponder2BonusListener implements DialogInterface.OnClickListener {
    final ResponderActivity activity;

    ResponderToResponder2BonusListener( ResponderActivity activity ) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i ) {
        Intent intent = new Intent(this.activity, Responder2Activity.class);
        intent.putExtra("id", this.activity.videoId);
        // A literal 100, not added to a prior score: this step starts the running total that later
        // screens add 100 or 0 to.
        intent.putExtra("puntaje",100);
        intent.putExtra("idcate",this.activity.categoryId);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
