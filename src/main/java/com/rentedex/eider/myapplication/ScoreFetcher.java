/*
 * Sends a GET for one user's score in one category, logs the reply, and both stores it in the
 * public response field and returns it.
 */
package com.rentedex.eider.myapplication;

import android.util.Log;

public class ScoreFetcher {

    public String response;
    public String fetchScore(String userId, String categoryId) {
        String url = "http://app-server.example/puntajecategoria.php?iduser="+userId+"&idcategoria="+categoryId;
        HttpRequester requester = new HttpRequester();
        response = requester.request(url,"GET");
        // String.valueOf turns a null reply into the text "null" for the log.
        Log.d("DEVTAG73",String.valueOf(response));
        return this.response;

    }
}
