package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendStandIn;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs each test against a fresh backend stand-in. */
abstract class AppTestCase {

    BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(new File("stubs"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds: AsyncTask and Volley
     * deliver there, Volley's image loader after a short delay.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Points the app at a backend that takes connections and answers none. It closes after a minute,
     * well past the time that a slow machine takes to open a screen, so that a screen that waits for it
     * fails its test and does not hang.
     */
    static ServerSocket silentBackend() throws IOException {
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    silent.close();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, 60000);
        return silent;
    }

    /** Starts the activity that the manifest names as the launcher, as the device does. */
    static Activity startLauncher() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    /** Starts the activity that the app last asked for, which must be of the given class. */
    static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(intent), intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Fills in the launcher screen and taps its login button, as a user would. */
    static LoginActivity submitLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userField.setText(user);
        login.passwordField.setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    /** Logs in through the launcher screen as a user would, and returns the main screen it opens. */
    static MainActivity logIn(String user, String password) throws InterruptedException {
        LoginActivity login = submitLogin(user, password);
        idleUntil(() -> login.loginTask == null);
        return startNext(MainActivity.class);
    }
}
