// Stand-in for the maker's trigger library (relocated copy): runs a task against the handlers
// registered for its trigger type and answers the first one's class and tag.
package imsaas.com.ss.android.ugc.trigger;

import android.util.Pair;

import com.ss.android.ugc.trigger.TriggerTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TriggerManager {
    private static final TriggerManager INSTANCE = new TriggerManager();

    private final Map<Integer, Pair<Class, String>> handlers = new ConcurrentHashMap<>();

    public static TriggerManager getInstance() {
        return INSTANCE;
    }

    // Registers the handler class and tag of one trigger type, replacing an earlier one.
    public void register(int triggerType, Class handlerClass, String tag) {
        handlers.put(triggerType, new Pair<>(handlerClass, tag));
    }

    // The handler class and tag of the task's trigger type; null when none is registered.
    public Pair<Class, String> trigger(TriggerTask task) {
        return task == null ? null : handlers.get(task.triggerType());
    }
}
