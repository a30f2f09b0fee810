/*
 * Checks under Robolectric that a broadcast to MyReceiver starts MyNewIntentService, and that the
 * service turns a MockWebServer reply on port 8080 into a notification title, or into none on a
 * 500.
 */
package com.telvomex.odiatube.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.telvomex.odiatube.util.Util;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Shutting down after each test frees port 8080 for the next test's fixed-port start.
        server.shutdown();
    }

    /**
     * Order matters: the reply is queued before the broadcast, and the main looper is idled so the
     * receiver runs and its startService is recorded. Only then is the started intent run by hand.
     */
    private List<Notification> broadcast(MockResponse response) throws Exception {
        server.start(8080);
        server.enqueue(response);
        app.sendBroadcast(new Intent(app, MyReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run the IntentService by itself; handleIntent calls onHandleIntent
        // on this thread.
        Robolectric.buildIntentService(MyNewIntentService.class, started).create().handleIntent();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void broadcastPostsTheServersVideoTitle() throws Exception {
        Util.saveUserId(app, "u7");
        List<Notification> posted = broadcast(new MockResponse().setBody("{\"title\":\"New song\"}"));
        // The saved id u7 reaches the query as userid=u7, after the fixed dbname parameter.
        assertEquals("/getNotificationVideo.php?dbname=telvomex_oditube&userid=u7", server.takeRequest().getPath());
        assertEquals("New song", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void serverErrorPostsNothing() throws Exception {
        assertEquals(0, broadcast(new MockResponse().setResponseCode(500)).size());
    }
}
