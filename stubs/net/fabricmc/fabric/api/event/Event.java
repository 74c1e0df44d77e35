// Stand-in for Fabric API's Event: listeners kept in order, called through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class Event<T> {
    protected T invoker;

    public abstract void register(T listener);

    public final T invoker() { return invoker; }

    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        List<T> listeners = new ArrayList<>();
        Event<T> event = new Event<>() {
            @Override public void register(T listener) { listeners.add(listener); }
        };
        event.invoker = invokerFactory.apply(listeners);
        return event;
    }
}
