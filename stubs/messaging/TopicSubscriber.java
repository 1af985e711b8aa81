// Stand-in for Firebase Messaging: TopicsSubscriber, keeps the topics this app is subscribed to.
package messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TopicSubscriber {
    public final Set<String> topics = new LinkedHashSet<>();

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
