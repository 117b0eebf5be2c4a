// Stand-in for Fabric API's Event: listeners register in order; invoker() calls them the way the event combines results.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    /** The combined listener, built once by the event's invoker factory over the live listener list. */
    protected T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
