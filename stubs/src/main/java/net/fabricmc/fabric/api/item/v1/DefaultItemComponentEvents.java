// Stand-in for Fabric API's DefaultItemComponentEvents: MODIFY lets mods change items' default components once at startup.
package net.fabricmc.fabric.api.item.v1;

import java.util.Collection;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1792;
import net.minecraft.class_9323;

public final class DefaultItemComponentEvents {
    private DefaultItemComponentEvents() {}

    public static final Event<ModifyCallback> MODIFY = EventFactory.create(listeners -> context -> {
        for (ModifyCallback l : listeners) l.modify(context);
    });

    @FunctionalInterface
    public interface ModifyCallback {
        void modify(ModifyContext context);
    }

    /** Implemented by the host: calls the consumer with each matching item's component builder. */
    public interface ModifyContext {
        void modify(Predicate<class_1792> itemPredicate, BiConsumer<class_9323.class_9324, class_1792> builderConsumer);

        default void modify(Collection<class_1792> items, BiConsumer<class_9323.class_9324, class_1792> builderConsumer) {
            modify(items::contains, builderConsumer);
        }
    }
}
