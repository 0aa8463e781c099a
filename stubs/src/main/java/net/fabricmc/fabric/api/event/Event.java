package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in for Fabric API's event: the host calls every registered listener through the invoker. */
public final class Event<T> {

    private final List<T> listeners = new ArrayList<>();
    private final T       invoker;

    public Event(Function<List<T>, T> invokerOfAll) {
        this.invoker = invokerOfAll.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
