/*
 * Drives the video lists and players under Robolectric: each test logs in as the demo user and
 * shows a MainActivity section, and most then tap a row's "ver" button and check which activity
 * would start next. Section 4 rows open the free player VideosOActivity, while section 1 rows open
 * VideosfActivity only when points suffice and otherwise show a toast. Playback is simulated by
 * firing the listeners that the VideoView shadow records.
 */
package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoListsTest extends AppTestCase {

    /** Shows the list of the given options-menu entry, once its videos have arrived. */
    static RecyclerView showList(MainActivity main, int entry) throws InterruptedException {
        main.showSection(entry);
        // Runs the work that showSection posted to the main thread before the view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.my_recycler_viewv);
        // The adapter is set only once the section's videos have arrived, as
        // listOpensWhileTheBackendIsSlow shows, so waiting for it means the list has its data.
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** Shows the list of the given options-menu entry and taps "ver" on its row at that position. */
    static void tapVer(MainActivity main, int entry, int position) throws InterruptedException {
        // getChildAt counts laid-out rows, so position matches the adapter position only while the
        // list is unscrolled and that row is on screen.
        showList(main, entry).getChildAt(position).findViewById(R.id.ver).performClick();
    }

    @Test
    public void freeVideoPlaysFullScreen() throws Exception {
        MainActivity main = logIn("demo", "demo123");
        // Section 4, second row: the title checked below shows that it is lesson 2 of category 4.
        tapVer(main, 4, 1);
        VideosOActivity player = startNext(VideosOActivity.class);

        assertEquals("Leccion 2 de la categoria 4", player.getTitle().toString());
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals("http://media.example/admin/web/archivos/leccion_4_2.mp4", video.getVideoURIString());
        assertTrue(player.progressDialog.isShowing());
        // The shadow does not prepare media on its own, so the test fires the prepared listener,
        // which must dismiss the loading dialog and start playback.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertFalse(player.progressDialog.isShowing());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // After a second of idle time the controls have hidden on their own, and tapping the
        // content and waiting again brings them back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, player.controlsView.getVisibility());
        player.fullscreenContent.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, player.controlsView.getVisibility());
    }

    @Test
    public void failingVideoClosesTheLoadingDialog() throws Exception {
        MainActivity main = logIn("demo", "demo123");
        tapVer(main, 4, 0);
        VideosOActivity free = startNext(VideosOActivity.class);
        // Each player must also dismiss its dialog when playback fails, not only when it is
        // prepared; the error passed is the generic unknown one.
        shadowOf((VideoView) free.findViewById(R.id.video)).getOnErrorListener()
                .onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(free.progressDialog.isShowing());

        tapVer(main, 1, 0);
        VideosfActivity points = startNext(VideosfActivity.class);
        shadowOf((VideoView) points.findViewById(R.id.video)).getOnErrorListener()
                .onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(points.progressDialog.isShowing());
    }

    @Test
    public void listOpensWhileTheBackendIsSlow() throws Exception {
        MainActivity main = logIn("demo", "demo123");
        try (ServerSocket silent = silentBackend()) {
            // There is no wait for the adapter here, because the section must return and the
            // looper must go idle while the backend still sends nothing.
            main.showSection(4);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("the list waited for the backend", silent.isClosed());
            assertNull(((RecyclerView) main.findViewById(R.id.my_recycler_viewv)).getAdapter());
        }
    }

    @Test
    public void unreachableBackendLeavesThePointsVideoLocked() throws Exception {
        MainActivity main = logIn("demo", "demo123");
        RecyclerView list = showList(main, 1);
        // The backend is stopped only after the list has loaded, so only the request made on
        // tapping "ver" can fail, and the app then shows the same toast as for too few points.
        backend.stop();
        list.getChildAt(1).findViewById(R.id.ver).performClick();
        // getNextStartedActivity gives null when no activity has been started since it was last
        // asked.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The toast uses a custom view, so its text is read from that view's text_toast field.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast);
        assertTrue(toast.getText().toString().startsWith("No Tienes Suficientes puntos"));
    }

    @Test
    public void pointsVideoOpensOnlyWithEnoughPoints() throws Exception {
        MainActivity main = logIn("demo", "demo123");
        tapVer(main, 1, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast);
        assertTrue(toast.getText().toString().startsWith("No Tienes Suficientes puntos"));

        tapVer(main, 1, 0);
        VideosfActivity player = startNext(VideosfActivity.class);
        assertEquals("Leccion 1 de la categoria 1", player.getTitle().toString());
        assertEquals("http://media.example/admin/web/archivos/leccion_1_1.mp4",
                shadowOf((VideoView) player.findViewById(R.id.video)).getVideoURIString());

        player.dummyButton.performClick();
        ResponderActivity quiz = startNext(ResponderActivity.class);
        assertEquals("101", quiz.videoId);
        assertEquals("1", quiz.categoryId);
    }
}
