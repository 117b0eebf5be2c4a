// Stand-in for Fabric API's EntitySleepEvents: ALLOW_SLEEPING (first non-null reason refuses the bed) and STOP_SLEEPING (all run).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import org.jetbrains.annotations.Nullable;

/**
 * Only two of Fabric's sleep events are present, and both combine listener results as Fabric does.
 */
public final class EntitySleepEvents {
    private EntitySleepEvents() {}

    public static final Event<AllowSleeping> ALLOW_SLEEPING = EventFactory.create(listeners -> (player, sleepingPos) -> {
        for (AllowSleeping l : listeners) {
            class_1657.class_1658 reason = l.allowSleep(player, sleepingPos);
            if (reason != null) return reason;
        }
        return null;
    });

    public static final Event<StopSleeping> STOP_SLEEPING = EventFactory.create(listeners -> (entity, sleepingPos) -> {
        for (StopSleeping l : listeners) l.onStopSleeping(entity, sleepingPos);
    });

    @FunctionalInterface
    public interface AllowSleeping {
        @Nullable class_1657.class_1658 allowSleep(class_1657 player, class_2338 sleepingPos);
    }

    @FunctionalInterface
    public interface StopSleeping {
        void onStopSleeping(class_1309 entity, class_2338 sleepingPos);
    }
}
