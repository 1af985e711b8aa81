// Stand-in for Firebase Messaging: FirebaseMessaging. No push server here: the registration token is
// made once per process; the instance-id source is absent, so the token is fetched on the init executor.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import messaging.TopicSubscriber;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** Instance-id source of the token; null (not present). */
    public FirebaseInstanceIdInternal iid;
    /** Background executor for token work. */
    public final Executor initExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });
    /** Topic subscriptions. */
    public final Task<TopicSubscriber> topicsSubscriberTask = Tasks.forResult(new TopicSubscriber());

    private String token;

    public static FirebaseMessaging getInstance() {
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
