// Stand-in for Firebase Messaging: FirebaseMessaging. No push server here: the registration token is
// made once per process; b (instance-id) is absent, so the token is fetched on executor h.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import messaging.TopicSubscriber;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** Instance-id source of the token; null (not present). */
    public V4.a_2 b;
    /** Background executor for token work. */
    public final Executor h = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    /** Topic subscriptions. */
    public final Task<TopicSubscriber> k = Tasks.forResult(new TopicSubscriber());

    private String token;

    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    /** The registration token, made on first use. */
    public synchronized String blockingGetToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
