/*
 * Full-screen video player that also carries a video id, category, name and score from the
 * launching intent. onCreate reads the extras, sets the title, and tries to read a user id and
 * name from the id extra as JSON. It then calls playVideo, which plays that same extra as a URI
 * behind a loading dialog. The dummy button gets a touch listener and a click listener, and
 * network calls are permitted on the main thread. The controls toggle as in the other player: hide
 * and show each post a delayed step after 300 ms and cancel the other's pending runnable.
 * onPostCreate schedules a hide one second after creation.
 */
package com.rentedex.eider.myapplication;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideosfActivity extends AppCompatActivity {

    /**
     * Filled from the intent extras in onCreate; userId and userName come only from the id extra
     * when it parses as JSON.
     */
    String userName,userId ,videoId, categoryId,videoName,score;
    public String videoUrl;
    private MediaController mediaController;
    View controlsView;
    View fullscreenContent;
    Button dummyButton;
    /**
     * True while the controls are shown. toggleControls reads it to pick the next state, and
     * hideControls and showControls update it at once, before their delayed steps run.
     */
    private boolean controlsVisible;
    ProgressDialog progressDialog;


    /**
     * Created on the main thread with the activity, so every runnable posted here runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();

    private final Runnable hideSystemUiRunnable = new VideosfHideUiRunnable(this);
    private final Runnable showControlsRunnable = new VideosfShowControlsRunnable(this);
    /**
     * Removing first keeps at most one pending hide, so a repeat call restarts the delay. For
     * example, calls at 0 ms and 500 ms with a delay of 1000 give a single run at 1500 ms.
     */
    void scheduleHideControls(int delay) {
        handler.removeCallbacks(hideControlsRunnable);
        handler.postDelayed(hideControlsRunnable, delay);
    }
    private final Runnable hideControlsRunnable = new VideosfRefreshRunnable(this);

    private final View.OnTouchListener touchListener = new VideosfTouchListener(this);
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
        setContentView(R.layout.activity_videosf);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Starts as true so the first toggle or scheduled hide takes the hide path.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);
        fullscreenContent = findViewById(R.id.fullscreen_content);
        dummyButton = (Button)findViewById(R.id.dummy_button);
        fullscreenContent.setOnClickListener(new VideosfClickListener(this));
        // The button's touch listener is attached here; its click listener is added only after
        // playVideo has started loading.
        findViewById(R.id.dummy_button).setOnTouchListener(touchListener);


        // The id extra is both the address that playVideo plays and the text parsed below for user
        // fields.
        videoUrl = getIntent().getStringExtra("id");
        videoId=getIntent().getStringExtra("idvideo");
        categoryId=getIntent().getStringExtra("idcate");
        videoName=getIntent().getStringExtra("nombre");
        setTitle(videoName);
        // The score extra may be null, since a missing extra gives null and nothing here checks
        // it.
        score=getIntent().getStringExtra("puntaje");

        if(videoUrl != null) {

            // Wrapping the extra in brackets lets text such as {"id":"7","usuario":"u1"} parse as
            // a one-element array. Each element overwrites userId, userName and the title, so the
            // last element wins. Text that is not a list of objects, such as a plain address, ends
            // in the catch and leaves both fields null.
            String jsonArrayText = "[" + videoUrl + "]";

            Log.d("ID contactoenviado",videoUrl);

            try {
                JSONArray array = new JSONArray(jsonArrayText);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    userId = jsonObject.getString("id");
                    userName=jsonObject.getString("usuario");
                    setTitle(userName);

                    Log.d("ID contactorem",userId+userName);
                }

            } catch (JSONException e) {
                Log.d("ID contactoremfalla", e.toString());
            }

        }

        playVideo();

        // The click listener receives this activity, so it can read the fields filled above.
        dummyButton.setOnClickListener(new VideosfNextClickListener(this));


        // The policy applies to the whole main thread from here on, so later network calls on it
        // raise no StrictMode violation.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns to the parent activity declared for this one in the manifest; Up is hidden
        // above, so this runs only if something else enables it.
        if (id == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Milliseconds between changing the controls and the follow-up system UI step.
     */
    private static final int UI_ANIMATION_DELAY = 300;


    /**
     * Shows the loading dialog, then attaches a media controller and the videoUrl URI to the
     * VideoView. A setup failure, such as a null videoUrl making Uri.parse throw, dismisses the
     * dialog and prints the message instead of crashing.
     */
    public void playVideo() {

        progressDialog = ProgressDialog.show(VideosfActivity.this, "", "Cargando video...", true);
        getWindow().setFormat(PixelFormat.TRANSPARENT);

        try {
            VideoView video = (VideoView) findViewById(R.id.video);
            mediaController = new MediaController(this);
            mediaController.setAnchorView(video);

            Uri uri = Uri.parse(videoUrl);

            video.setMediaController(mediaController);
            video.setVideoURI(uri);
            video.setOnPreparedListener(new VideosfPreparedListener(this,video));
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
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Schedule the initial hide shortly after the activity has been created.
        scheduleHideControls(1000);
    }
}
