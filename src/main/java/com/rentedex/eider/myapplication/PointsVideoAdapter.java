/*
 * Binds VideoInfo items to points-list rows. Each row gets a muted autoplaying preview, a title
 * and a play button whose PointsItemClickListener writes selectedIndex and pointsCost back into
 * this adapter. verifica reads the stored user id from the local database, asks the server for
 * that user's score in the selected video's category and stores it in points. The listener then
 * compares points with the cost, so these fields are state shared between the adapter and its
 * listeners.
 */
package com.rentedex.eider.myapplication;

import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsVideoAdapter extends RecyclerView.Adapter {
    /**
     * Raw list expected to hold VideoInfo; every access casts, so any other element type fails
     * with ClassCastException when a row is bound or clicked.
     */
    public List videos;
    String userId;
    /**
     * Index of the last tapped row; verifica uses it to look up the category.
     */
    int selectedIndex;
    /**
     * Last score returned by the server; it keeps its previous value when a request or parse
     * fails.
     */
    int points;
    double pointsCost = 0;

    private MediaController mediaController;
    private UserDatabase userDatabase;
    private Cursor cursor;

    public PointsVideoAdapter(List videos) {
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Every row uses the same layout regardless of viewType.
     */
    public PointsViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemsv, parent, false);
        return new PointsViewHolder(this,view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointsViewHolder pointsViewHolder = (PointsViewHolder) holder;
        bindVideo(pointsViewHolder, position);
    }

    //Bind individual video data.
    public void bindVideo(PointsViewHolder pointsViewHolder, final int position) {
        // A new listener per bind captures the current position, so a recycled holder reports the
        // item it now shows.
        pointsViewHolder.playButton.setOnClickListener(new PointsItemClickListener(this, position));
        pointsViewHolder.videoView.setMediaController(mediaController);
        // The item's image URL is used as the video source for the preview.
        pointsViewHolder.videoView.setVideoURI(Uri.parse(((VideoInfo) videos.get(position)).getImageUrl()));
        pointsViewHolder.titleText.setText(((VideoInfo) videos.get(position)).getTitle());
        pointsViewHolder.videoView.requestFocus();
        pointsViewHolder.videoView.setOnPreparedListener(new PointsMutePreparedListener(this, pointsViewHolder));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public void verifica() {
        // Read the stored user and ask the server for their points in the selected category
        userDatabase = new UserDatabase(MyAplication.getContext());
        cursor = userDatabase.queryUsers();

        // Requires at least one stored user row; the id is read from column index 3 of the first
        // row.
        cursor.moveToFirst();

        userId = cursor.getString(3);
        // Cursor and database are closed as soon as the id is read, before the network request.
        cursor.close();
        userDatabase.close();

        Log.d("USERFF", userId);

        HttpRequester httpRequester = new HttpRequester();
        String urlToVerify = "http://backend.example/verifica.php?iduser="+userId+"&idcate="+ ((VideoInfo) videos.get(selectedIndex)).getCategoryId();
        // This overload returns the body as a string, or null when nothing was received, so points
        // is updated before verifica returns and the click listener can compare it right away.
        String data = httpRequester.request(urlToVerify, "GET");
        Log.d("VERIFY73", String.valueOf(data));

        if (data != null) {

            // Recieved data
            JSONObject jsonObject = null;

            try {

                jsonObject = new JSONObject(data);

                String success = jsonObject.getString("success");
                Log.d("PUNTOS",jsonObject.getString("puntaje"));
                // A missing or non-integer puntaje throws here, which leaves points unchanged.
                points=jsonObject.getInt("puntaje");

            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("Error", e.toString());
            }

        } else {
            Log.d("Datos", "FALOO");
        }
    }
}
