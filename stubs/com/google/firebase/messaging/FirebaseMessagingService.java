// Stand-in for Firebase Messaging: FirebaseMessagingService; subclasses handle onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import messaging.PushMessage;

public class FirebaseMessagingService extends Service {
    /**
     * Takes PushMessage here; the library passes RemoteMessage.
     */
    public void onMessageReceived(PushMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
