// Stand-in for Fabric API's EntityTrackingEvents.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public interface EntityTrackingEvents {
    Event<StartTracking> START_TRACKING = new Event<>();
    Event<StopTracking> STOP_TRACKING = new Event<>();

    interface StartTracking {
        void onStartTracking(Entity trackedEntity, ServerPlayer player);
    }

    interface StopTracking {
        void onStopTracking(Entity trackedEntity, ServerPlayer player);
    }
}
