/*
 * Singleton publish-subscribe bus: register adds an object once, and post scans each subscriber's
 * public methods by reflection on every call.
 */
package com.tellerel.sdk2.utils.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls each registered object's @KyzhSubscribe methods whose parameter type takes the posted
 * event, on the posting thread.
 */
public class EventBus {
    private static final EventBus instance = new EventBus();
    /**
     * Copy-on-write, so registering or unregistering during post does not break the loop; that
     * post still sees the old list.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            // getMethods lists only public methods, inherited ones included, so a non-public
            // @KyzhSubscribe method is never called.
            for (Method method : subscriber.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // isInstance is false for null, so posting null reaches no one.
                if (method.isAnnotationPresent(KyzhSubscribe.class) && types.length == 1 && types[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (Exception e) {
                        // A throwing subscriber is logged and the remaining methods and
                        // subscribers still run.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
