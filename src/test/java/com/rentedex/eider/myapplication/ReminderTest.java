/*
 * Tests the daily practice reminder. A BOOT_COMPLETED broadcast must start Serviciocuentaatras,
 * which posts one notification after 24 hours and none before, even though its start command runs
 * twice. The notification's title and text are checked, along with its content intent, which opens
 * MainActivity. After the notification is cancelled, another day posts it again.
 */
package com.rentedex.eider.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    // Let the day timer run as CountDownTimer does on a device.
    @Before
    public void useTheRealTimer() {
        // Without this, Robolectric replaces CountDownTimer; with the real one, its ticks follow
        // the main looper's clock, which idleFor moves.
        System.setProperty("robolectric.useRealCountDownTimer", "true");
    }

    @After
    public void restoreTheTimer() {
        // Cleared so that later test classes in the same JVM get the default timer back.
        System.clearProperty("robolectric.useRealCountDownTimer");
    }

    @Test
    public void bootStartsTheDailyPracticeReminder() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver runs when the looper idles, and the service it starts is recorded as the
        // next started service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(Serviciocuentaatras.class.getName(), start.getComponent().getClassName());
        // The receiver may start it again while it runs.
        Robolectric.buildService(Serviciocuentaatras.class, start).create().startCommand(0, 1).startCommand(0, 2);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // Nothing appears at 23 hours, and one more hour crosses the 24-hour mark. The count stays
        // at one even though the service was started twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(23));
        assertEquals(0, notifications.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals(1, notifications.size());

        Notification reminder = notifications.getNotification(0);
        assertEquals("Hola", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Es hora de Practicar", reminder.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is what tapping the notification would send.
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The timer starts again: a day later the reminder is posted anew.
        manager.cancelAll();
        // Since cancelAll left none, the one notification counted after another day can only be a
        // new post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertEquals(1, notifications.size());
    }
}
