package com.telvomex.odiatube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telvomex.odiatube.notification.MyNewIntentService;
import com.telvomex.odiatube.notification.MyReceiver;
import com.telvomex.odiatube.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, run by hand (see README): does the host's part of a broadcast to the app, runs the
 * service that it started, and prints each posted notification's title.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Pass -Duserid to choose the user. Without it, whatever id is already stored is used.
        String userId = System.getProperty("userid");
        if (userId != null) {
            Util.saveUserId(app, userId);
        }
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        // Delivers the queued broadcast so the receiver can start the service.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Robolectric only records started services, so the service body is run here on this
        // thread.
        Robolectric.buildIntentService(MyNewIntentService.class, started).create().handleIntent();
        for (Notification notification : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println(notification.extras.getString(Notification.EXTRA_TITLE));
        }
    }
}
