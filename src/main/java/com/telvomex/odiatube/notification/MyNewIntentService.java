/*
 * Fetches the saved user's notification video with a blocking Retrofit call on the IntentService
 * worker thread, then posts a single notification titled with it. An IOException or a null body,
 * which Retrofit returns for a non-2xx reply, ends the work with nothing posted.
 */
package com.telvomex.odiatube.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import com.telvomex.odiatube.R;
import com.telvomex.odiatube.model.Video;
import com.telvomex.odiatube.service.ApiClient;
import com.telvomex.odiatube.util.Util;

import java.io.IOException;

/**
 * Posts a notification titled with the user's notification video; nothing when the call fails.
 */
public class MyNewIntentService extends IntentService {

    private static final String CHANNEL_ID = "videos";

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Video video;
        try {
            video = ApiClient.getApiService(getString(R.string.base_url)).getNotificationVideo(Util.getUserId(this)).execute().body();
        } catch (IOException e) {
            return;
        }
        if (video == null) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists only updates its name, so doing this on every
        // run is harmless.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 1 makes each new post replace the previous one.
        manager.notify(1, new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(video.getTitle())
                .setAutoCancel(true)
                .build());
    }
}
