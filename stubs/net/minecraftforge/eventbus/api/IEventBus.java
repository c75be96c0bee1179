// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class IEventBus {
    private record Listener(Method method, Object target, EventPriority priority) {}

    private final List<Listener> listeners = new ArrayList<>();

    // A class joins its static listeners, an object its instance ones; each joins once.
    public void register(Object target) {
        if (listeners.stream().anyMatch(listener -> listener.target == target)) {
            return;
        }
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription != null && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new Listener(method, target, subscription.priority()));
            }
        }
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    // Says whether the event was cancelled, which keeps it from later listeners.
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            // Once cancelled, no later listener runs, even ones Forge lets receive cancelled
            // events.
            if (!event.isCanceled() && listener.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.method.invoke(listener.target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
