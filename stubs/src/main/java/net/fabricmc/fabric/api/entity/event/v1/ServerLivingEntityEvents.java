// Stand-in for Fabric API's ServerLivingEntityEvents: ALLOW_DEATH (first false cancels the death) and AFTER_DEATH (all run).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Fabric's damage and mob conversion events are absent, and the two death events combine results
 * as Fabric does.
 */
public final class ServerLivingEntityEvents {
    private ServerLivingEntityEvents() {}

    public static final Event<AllowDeath> ALLOW_DEATH = EventFactory.create(listeners -> (entity, damageSource, damageAmount) -> {
        for (AllowDeath l : listeners) if (!l.allowDeath(entity, damageSource, damageAmount)) return false;
        return true;
    });

    public static final Event<AfterDeath> AFTER_DEATH = EventFactory.create(listeners -> (entity, damageSource) -> {
        for (AfterDeath l : listeners) l.afterDeath(entity, damageSource);
    });

    @FunctionalInterface
    public interface AllowDeath {
        boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount);
    }

    @FunctionalInterface
    public interface AfterDeath {
        void afterDeath(class_1309 entity, class_1282 damageSource);
    }
}
