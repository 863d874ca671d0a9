/*
 * Full-screen video player. onCreate reads the "id" and "nombre" extras, sets the title, and tries
 * to read a user id and name from the id extra as JSON. It then shows a loading dialog and points
 * the VideoView at that same extra parsed as a URI. The controls toggle between two states.
 * hideControls hides the action bar and control panel, then posts the system UI step after 300 ms.
 * showControls sets layout flags and posts its own step. Each cancels the other's pending
 * runnable, so the latest request wins. onPostCreate schedules a hide 100 ms after creation.
 */
package com.rentedex.eider.myapplication;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideosOActivity extends AppCompatActivity {

    String videoId, videoName;
    String userId,userName;
    ProgressDialog progressDialog;
    public String videoUrl;
    private MediaController mediaController;
    View controlsView;
    View fullscreenContent;
    /**
     * True while the controls are shown. toggleControls reads it to pick the next state, and
     * hideControls and showControls update it at once, before their delayed steps run.
     */
    private boolean controlsVisible;

    /**
     * Created on the main thread with the activity, so every runnable posted here runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();

    private final Runnable hideSystemUiRunnable = new VideosOHideUiRunnable(this);
    private final Runnable showControlsRunnable = new VideosOShowControlsRunnable(this);
    /**
     * Removing first keeps at most one pending hide, so a repeat call restarts the delay. For
     * example, calls at 0 ms and 50 ms with a delay of 100 give a single run at 150 ms.
     */
    void scheduleHideControls(int delay) {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, delay);
    }
    private final Runnable hideControlsRunnable = new VideosORefreshRunnable(this);

    private final View.OnTouchListener touchListener = new VideosOTouchListener(this);
    final void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }
    final void hideControls() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;
        // Cancelling a pending show stops a quick show-then-hide from bringing the controls back
        // after they were hidden.
        handler.removeCallbacks(showControlsRunnable);
        handler.postDelayed(hideSystemUiRunnable, UI_ANIMATION_DELAY);
    }
    @SuppressLint("InlinedApi")
    private void showControls() {
        // These layout flags keep the content laid out as if the system bars were hidden while the
        // bars may reappear.
        fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        controlsVisible = true;
        // Cancelling a pending system UI hide stops a recent hideControls from undoing this show.
        handler.removeCallbacks(hideSystemUiRunnable);
        handler.postDelayed(showControlsRunnable, UI_ANIMATION_DELAY);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videosoo);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Up is not shown in the action bar, so the home branch of onOptionsItemSelected runs
            // only if something else enables it.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Starts as true so the first toggle or scheduled hide takes the hide path.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        fullscreenContent = findViewById(R.id.fullscreen_content);

        fullscreenContent.setOnClickListener(new VideosOClickListener(this));


        videoId = getIntent().getStringExtra("id");
        videoName=getIntent().getStringExtra("nombre");


        setTitle(videoName);






        if(videoId != null) {


            // Wrapping the extra in brackets lets text such as {"id":"7","usuario":"u1"} parse as
            // a one-element array. Each element overwrites userId, userName and the title, so the
            // last element wins. Text that is not a list of objects, such as a plain address, ends
            // in the catch and leaves both fields null.
            String jsonArrayText = "[" + videoId + "]";


            Log.d("ID contactoenviado",videoId);

            try {
                JSONArray array = new JSONArray(jsonArrayText);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    userId = jsonObject.getString("id");
                    userName=jsonObject.getString("usuario");
                    setTitle(userName);

                    Log.d("IDApplog",userId+userName);
                }

            } catch (JSONException e) {
                Log.d("ID contactoremfalla", e.toString());
            }

        }







        // The indeterminate dialog stays up until a listener or the catch below dismisses it.
        progressDialog = ProgressDialog.show(VideosOActivity.this, "", "Cargando video...", true);
        getWindow().setFormat(PixelFormat.TRANSPARENT);

        // The same id extra serves as the video address, so it must be a playable URI. A null
        // extra makes Uri.parse throw, and the catch then dismisses the dialog.
        videoUrl=videoId;

        try {
            VideoView video = (VideoView) findViewById(R.id.video);
            mediaController = new MediaController(this);
            mediaController.setAnchorView(video);

            Uri uri = Uri.parse(videoUrl);

            video.setMediaController(mediaController);
            video.setVideoURI(uri);
            video.setOnPreparedListener(new VideosOPreparedListener(this,video));
            // The error listener closes the loading dialog; returning false leaves the error to
            // VideoView's default handling.
            video.setOnErrorListener((mp, what, extra) -> {
                progressDialog.dismiss();
                return false;
            });
        }
        catch (Exception e) {
            progressDialog.dismiss();
            System.out.println("Video Play Error :" + e.getMessage());

        }



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Returns to the parent activity declared for this one in the manifest.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Milliseconds between changing the controls and the follow-up system UI step.
     */
    private static final int UI_ANIMATION_DELAY = 300;





    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Schedule the initial hide shortly after the activity has been created.
        scheduleHideControls(100);
    }
}
