package net.brisabex.android_v2.model.bankIntegration.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps listeners per event name and tells them of the event's outcome.
 */
public abstract class AbstractModelObservable {

    private final Map<String, List<IBankEventListener>> listeners = new HashMap<>();

    public void subscribe(String event, IBankEventListener listener) {
        List<IBankEventListener> eventListeners = listeners.get(event);
        if (eventListeners == null) {
            eventListeners = new ArrayList<>();
            listeners.put(event, eventListeners);
        }
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void unsubscribe(String event, IBankEventListener listener) {
        List<IBankEventListener> eventListeners = listeners.get(event);
        if (eventListeners != null) {
            eventListeners.remove(listener);
        }
    }

    protected void notifySubscribersComplete(String event) {
        for (IBankEventListener listener : copyOf(event)) {
            listener.onComplete();
        }
    }

    /**
     * @param messageId string resource of the message to show
     */
    protected void notifySubscribersError(String event, int messageId) {
        for (IBankEventListener listener : copyOf(event)) {
            listener.onError(messageId);
        }
    }

    /**
     * A listener may unsubscribe while being told, so a copy is walked.
     */
    private List<IBankEventListener> copyOf(String event) {
        List<IBankEventListener> eventListeners = listeners.get(event);
        return eventListeners == null ? new ArrayList<>() : new ArrayList<>(eventListeners);
    }
}
