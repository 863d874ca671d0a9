/*
 * A CountDownTimer bound to the Serviciocuentaatras service that ignores ticks. When the countdown
 * ends, it posts a practice-reminder notification that opens MainActivity, then starts the
 * service's dayTimer again.
 */
package com.rentedex.eider.myapplication;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.app.NotificationCompat;

class CountdownFinishTimer extends CountDownTimer {
    final Serviciocuentaatras service;

    /**
     * totalTime and interval are in milliseconds and go straight to CountDownTimer. Nothing counts
     * down until start() is called on the instance.
     */
    CountdownFinishTimer(Serviciocuentaatras service, long totalTime, long interval) {
        super(totalTime, interval);
        this.service = service;
    }

    public void onFinish() {
        Intent intent = new Intent(this.service.getApplicationContext(), MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in its task, so that
        // instance is brought forward instead of a copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.service.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setAutoCancel removes the notification when it is tapped. The badge number is fixed at
        // 5, and the notify call that follows always uses id 0, so each new reminder replaces the
        // previous one.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.service.getApplicationContext()).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Hola").setContentText("Es hora de Practicar").setNumber(5).setTicker("Es hora de Practicar").setSubText("Es hora de Practicar").setAutoCancel(true).setSound(defaultSound).setContentIntent(pendingIntent);
        ((NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notificationBuilder.build());
        // Restart the service's timer so the reminder repeats
        this.service.dayTimer.start();
    }

    /**
     * Tick callbacks are ignored; only the end of the countdown matters.
     */
    public void onTick(long l) {
    }
}
