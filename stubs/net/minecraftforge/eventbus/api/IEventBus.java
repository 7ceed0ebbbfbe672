// Stand-in for Forge: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** Listens for the event type that the listener takes. */
    <T> void addListener(Consumer<T> listener);

    /** An instance gets its @SubscribeEvent methods registered; a Class gets its static ones. */
    void register(Object target);

    /** Hands the event to every listener whose type takes it, in the order they were added. */
    void post(Object event);
}
