// Stand-in for Fabric API's EventFactory: makes an Event whose invoker walks the listeners in registration order.
package net.fabricmc.fabric.api.event;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {}

    /** {@code invokerFactory} gets the live, read-only listener list and returns the combined invoker. */
    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        return new ListEvent<>(invokerFactory);
    }

    private static final class ListEvent<T> extends Event<T> {
        private final List<T> listeners = new CopyOnWriteArrayList<>();

        ListEvent(Function<List<T>, T> invokerFactory) {
            invoker = invokerFactory.apply(Collections.unmodifiableList(listeners));
        }

        @Override
        public void register(T listener) {
            listeners.add(listener);
        }
    }
}
