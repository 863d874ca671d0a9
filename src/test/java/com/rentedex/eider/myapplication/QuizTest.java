/*
 * Tests the five-question quiz that follows a video. The full run logs in, opens the first video
 * of category 1, taps its button and answers the five question screens, getting only the second
 * one wrong. The last screen starts at 300 points; afterwards the backend reports 400, and the
 * second video opens. The other tests open the first question screen directly for video 101 and
 * category 1. That screen must not block on a silent backend, its options must act as a single
 * choice, and sending with none ticked must count as wrong and carry a score of 0 forward.
 */
package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends AppTestCase {

    private static final int[] OPTIONS = {R.id.r1, R.id.r2, R.id.r3, R.id.r4};

    @Before
    public void giveTheSoundsMediaInfo() {
        // Under Robolectric, MediaPlayer needs media info for each source; every sound gets 300 ms
        // of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Ticks the right option, or the one after it, taps the round button and returns the dialog's title. */
    private static String answer(Activity quiz, boolean right) throws Exception {
        TextView question = (TextView) quiz.findViewById(R.id.pregunta);
        // The question text comes from the backend, so the screen is ready only once it is
        // non-empty.
        idleUntil(() -> question.length() > 0);
        // Reads correctAnswer by reflection, because each of the five question screens is a
        // different class.
        String correct = (String) quiz.getClass().getDeclaredField("correctAnswer").get(quiz);
        // Maps the letters a to d onto r1 to r4, and a wrong answer takes the next option,
        // wrapping around. For example, "c" gives index 2, or 3 when wrong; "d" wrong gives (3 +
        // 1) % 4 = 0, which is r1.
        quiz.findViewById(OPTIONS[("abcd".indexOf(correct) + (right ? 0 : 1)) % 4]).performClick();
        quiz.findViewById(R.id.fab).performClick();
        return dialogTitle();
    }

    private static Intent quizIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ResponderActivity.class)
                .putExtra("id", "101").putExtra("idcate", "1");
    }

    private static String dialogTitle() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    /**
     * The dialog's positive button moves on to the next screen, and idling runs the work it posts.
     */
    private static void next() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveAnswersStoreTheScoreAndUnlockTheNextVideo() throws Exception {
        MainActivity main = logIn("demo", "demo123");
        VideoListsTest.tapVer(main, 1, 0);
        // Tapping the video screen's button starts the first question screen.
        startNext(VideosfActivity.class).dummyButton.performClick();

        ResponderActivity first = startNext(ResponderActivity.class);
        assertEquals("Respuesta Correcta", answer(first, true));
        assertEquals("Cuanto es 9 - 6?", ((TextView) first.findViewById(R.id.pregunta)).getText().toString());
        next();
        assertEquals("Respuesta Incorrecta", answer(startNext(Responder2Activity.class), false));
        next();
        assertEquals("Respuesta Correcta", answer(startNext(Responder3Activity.class), true));
        next();
        assertEquals("Respuesta Correcta", answer(startNext(Responder4Activity.class), true));
        next();
        Responder5Activity last = startNext(Responder5Activity.class);
        // Four answers with three right give 300, so at 100 points per right answer, the fifth
        // right answer brings the total to 400.
        assertEquals(300, last.score);
        assertEquals("Respuesta Correcta", answer(last, true));
        next();
        assertTrue(last.isFinishing());

        // The stored score as the backend returns it for the ids "1" and "1".
        assertEquals("{\"success\":\"1\",\"puntaje\":400}", new ScoreFetcher().fetchScore("1", "1"));
        // With the score stored, tapping the second video of category 1 now opens it.
        VideoListsTest.tapVer(main, 1, 1);
        assertEquals("Leccion 2 de la categoria 1", startNext(VideosfActivity.class).getTitle().toString());

        backend.stop();
        // fetchScore gives null once the request fails.
        assertNull(new ScoreFetcher().fetchScore("1", "1"));
    }

    @Test
    public void questionOpensWhileTheBackendIsSlow() throws Exception {
        // silentBackend points the HTTP proxy at a socket that never answers. If setup waited on
        // it, the timer would close the socket after a minute, and the assertion would fail.
        try (ServerSocket silent = silentBackend()) {
            Robolectric.buildActivity(ResponderActivity.class, quizIntent()).setup();
            assertFalse("the question screen waited for the backend", silent.isClosed());
        }
    }

    @Test
    public void oneOptionAtATimeAndNoAnswerCountsAsWrong() throws Exception {
        ResponderActivity quiz = Robolectric.buildActivity(ResponderActivity.class, quizIntent()).setup().get();
        // correctAnswer stays null until the question has loaded.
        idleUntil(() -> quiz.correctAnswer != null);
        CheckBox a = (CheckBox) quiz.findViewById(R.id.r1);
        CheckBox b = (CheckBox) quiz.findViewById(R.id.r2);
        // Ticking b unticks a, and ticking b a second time clears it as well, so no option is
        // chosen when sending.
        a.performClick();
        b.performClick();
        assertFalse(a.isChecked());
        b.performClick();

        quiz.findViewById(R.id.fab).performClick();
        assertEquals("Respuesta Incorrecta", dialogTitle());
        next();
        // The unanswered question leaves the score at 0 on the second screen.
        assertEquals(0, startNext(Responder2Activity.class).score);
    }
}
