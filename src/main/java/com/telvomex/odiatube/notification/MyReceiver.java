/*
 * Broadcast receiver that starts MyNewIntentService with the receiving context for whatever intent
 * arrives, without reading the intent.
 */
package com.telvomex.odiatube.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, MyNewIntentService.class));
    }
}
