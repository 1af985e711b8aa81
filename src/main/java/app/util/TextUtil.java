package app.util;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import messaging.TopicSubscriber;

/**
 * Text helper, and (kind 21) the continuation SplashActivity queues on the messaging start-up
 * task: it subscribes the install to the topic the app's pushes are sent to.
 */
public final class TextUtil implements SuccessContinuation<TopicSubscriber, Void> {
    public final int kind;

    public TextUtil(int kind) {
        this.kind = kind;
    }

    /**
     * A builder that starts with first followed by second.
     */
    public static StringBuilder builder(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    @Override
    public Task<Void> then(TopicSubscriber subscriber) {
        return subscriber.subscribeToTopic("all");
    }
}
