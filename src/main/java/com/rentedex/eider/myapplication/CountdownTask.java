/*
 * An AsyncTask owned by the Serviciocuentaatras service. doInBackground hands its string arguments
 * to countInBackground, and each progress update is shown as a short toast through showCount.
 */
package com.rentedex.eider.myapplication;

import android.os.AsyncTask;
import android.widget.Toast;

class CountdownTask extends AsyncTask<String, String, String> {
    /**
     * Set by onCancelled and cleared by onPreExecute, so it reflects only the current run.
     */
    boolean cancelled;
    private int count;
    final Serviciocuentaatras service;

    CountdownTask(Serviciocuentaatras service) {
        this.service = service;
    }


    protected String countInBackground(String... duration) {
        return null;
    }

    /**
     * Only values[0] is read, so an empty progress array would throw
     * ArrayIndexOutOfBoundsException.
     */
    protected void showCount(String... values) {

        Toast.makeText(this.service.getApplicationContext(), "Cuento hasta " + values[0], Toast.LENGTH_SHORT).show();
    }
    @Override
    protected String doInBackground(String... strings) {
        return this.countInBackground(strings);
    }

    protected void onCancelled() {
        super.onCancelled();
        this.cancelled = true;
    }

    /**
     * Runs on the UI thread before doInBackground, resetting count to 1 and cancelled to false.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        this.count = 1;
        this.cancelled = false;
    }

    @Override
    protected void onProgressUpdate( String... values ) {
        this.showCount(values);
    }
}
