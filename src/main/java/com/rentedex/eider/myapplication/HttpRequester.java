package com.rentedex.eider.myapplication;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequester {

    /**
     * Sends the request and returns the response body, or null when the request fails.
     */
    public String request(String url, String method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            Log.d("Error", e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Takes the response body of a request sent with {@link #request(String, String, Callback)}. */
    public interface Callback {
        void onResponse(String body);
    }

    /**
     * Sends the request on a worker thread and hands the response body to the callback on the main
     * thread; a request that fails hands nothing.
     */
    public void request(String url, String method, Callback callback) {
        new Thread(() -> {
            String body = request(url, method);
            if (body != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(body));
            }
        }).start();
    }
}
