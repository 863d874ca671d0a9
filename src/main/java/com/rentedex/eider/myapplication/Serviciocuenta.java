/*
 * Starts the Serviciocuentaatras service whenever a broadcast reaches this receiver, using the
 * receiving context.
 */
package com.rentedex.eider.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Serviciocuenta extends BroadcastReceiver {

    public Serviciocuenta() {

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context,Serviciocuentaatras.class));
    }
}
