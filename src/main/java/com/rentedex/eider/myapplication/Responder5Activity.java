/*
 * Handles the fifth and final quiz question for a video and reports the score. onCreate reads the
 * video id, the category id and the score from the intent, binds the views and requests question
 * 5. It also opens the local user database and keeps a cursor on its first row. The dialog buttons
 * get listeners built with this activity. sendScore sends the video id, the user value from column
 * 3 of that cursor, the given score and the category id in one GET request, and closes the screen
 * when the server answers success "1". onDestroy closes the cursor and then the database.
 */
package com.rentedex.eider.myapplication;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class Responder5Activity extends AppCompatActivity {
    CheckBox option1Box, option2Box, option3Box, option4Box;
    String videoId, categoryId, selectedAnswer, correctAnswer;
    int score = 0;
    /**
     * Positioned on the first row in onCreate and read again by sendScore, so it must stay open
     * until onDestroy.
     */
    private Cursor userCursor;
    private UserDatabase userDatabase;


    public void sendScore(int puntaje) {
        // Example: videoId "7", column 3 value "12", puntaje 40 and categoryId "3" give
        // puntos.php?idvideo=7&iduser=12&puntaje=40&idcate=3. None of these values are
        // URL-encoded.
        String url = "http://quizapp.example/puntos.php?idvideo=" + videoId + "&iduser=" + userCursor.getString(3) + "&puntaje=" + puntaje + "&idcate=" + categoryId;
        // Returns the response text directly, so this call waits for the server before the screen
        // can finish.
        String respcompleta = new HttpRequester().request(url, "GET");
        if (respcompleta != null) {
            try {
                //parse JSON data
                JSONObject jsonRootObject = new JSONObject(respcompleta);
                String success = jsonRootObject.getString("success");
                Log.d("Quiz", success);
                if (success.equals("1")) {
                    // Only a success value of "1" closes the screen; any other value, a parse
                    // error or a null reply leaves it open with just log output.
                    finish();

                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("Error", e.toString());
            }


            Log.d("Datos", respcompleta);
        }
    }

    public void loadQuestion() {
        String url = "http://quizapp.example/pregunta.php?idvideo=" + videoId + "&npregunta=5";
        new HttpRequester().request(url, "GET", respcompleta -> {
            try {
                //parse JSON data
                JSONObject jsonRootObject = new JSONObject(respcompleta);
                Log.d("Quiz", jsonRootObject.getString("success"));
                TextView questionText = (TextView) findViewById(R.id.pregunta);
                option1Box.setText(jsonRootObject.getString("a"));
                option2Box.setText(jsonRootObject.getString("b"));
                option3Box.setText(jsonRootObject.getString("c"));
                option4Box.setText(jsonRootObject.getString("d"));
                correctAnswer = jsonRootObject.getString("respuesta");
                questionText.setText(jsonRootObject.getString("pregunta"));
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("Error", e.toString());
            }


            Log.d("Datos", respcompleta);
        });
    }

    public void showWrongAnswerDialog() {

        // Reproducimos un sonido

        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.gameover_converted);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        AlertDialog.Builder builder2 = new AlertDialog.Builder(Responder5Activity.this);
        builder2.setTitle("Respuesta Incorrecta");
        builder2.setIcon(R.drawable.mal);

// Add the buttons
        builder2.setPositiveButton("Siguiente", new Responder5ScoreNoBonusListener(this));

        builder2.create();

        builder2.show();
    }

    public void showCorrectAnswerDialog() {

        // Reproducimos un sonido

        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.correcto);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        AlertDialog.Builder builder2 = new AlertDialog.Builder(Responder5Activity.this);
        builder2.setTitle("Respuesta Correcta");
        builder2.setIcon(R.drawable.bien);


// Add the buttons
        builder2.setPositiveButton("Siguiente", new Responder5ScoreBonusListener(this));

        builder2.create();

        builder2.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the responder4 layout of the fourth question screen.
        setContentView(R.layout.responder4);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new Responder5CheckAnswerListener(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        videoId = extras.getString("id");
        score = extras.getInt("puntaje");
        categoryId = extras.getString("idcate");
        // Log.d throws on a null message, so a missing "idcate" extra fails here.
        Log.d("Icategoria", categoryId);
        option1Box = (CheckBox) findViewById(R.id.r1);

        option2Box = (CheckBox) findViewById(R.id.r2);

        option3Box = (CheckBox) findViewById(R.id.r3);

        option4Box = (CheckBox) findViewById(R.id.r4);

        // Permitir el acceso a la red en el hilo principal
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitNetwork().build();
        StrictMode.setThreadPolicy(policy);

        loadQuestion();

        selectedAnswer = "";
        option1Box.setOnClickListener(new Responder5AnswerAListener(this));
        option2Box.setOnClickListener(new Responder5AnswerBListener(this));
        option3Box.setOnClickListener(new Responder5AnswerCListener(this));
        option4Box.setOnClickListener(new Responder5AnswerDListener(this));

        userDatabase = new UserDatabase(this);
        userCursor = userDatabase.queryUsers();
        // The user table must have at least one row. On an empty result moveToFirst returns false,
        // and getString(3) on the next line throws.
        userCursor.moveToFirst();
        Log.d("DATOS",userCursor.getString(3));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cursor is closed before the database that produced it.
        userCursor.close();
        userDatabase.close();
    }
}
