/*
 * Background service that creates its AsyncTask and a one-day CountDownTimer in onCreate. It
 * starts the task on the first start command only, and cancels both in onDestroy.
 */
package com.rentedex.eider.myapplication;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Servicio que permite trabajar en segundo plano.
 */
public class Serviciocuentaatras extends Service {


    CountDownTimer dayTimer = null;
    CountdownTask backgroundTask;
    public Serviciocuentaatras() {
        super();

    }




    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("SRV", "onCreate");

        backgroundTask = new CountdownTask(this);


        // Temporizador de un dia, con ticks de un segundo
        dayTimer = new CountdownFinishTimer(this, DateUtils.DAY_IN_MILLIS, DateUtils.SECOND_IN_MILLIS);
        dayTimer.start();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        dayTimer.cancel();
        Log.i("SRV", "Servicio destruido");
        Toast.makeText(getApplicationContext(), "Bienvenido", Toast.LENGTH_SHORT).show();
        backgroundTask.cancel(true);
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("SRV", "onStartCommand");
        // An AsyncTask can execute only once, and a second execute throws IllegalStateException,
        // so later start commands skip it.
        if (backgroundTask.getStatus() == AsyncTask.Status.PENDING) {
            backgroundTask.execute();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

}
