// Stand-in for Fabric API's EntityTrackingEvents: class_3218.track fires START_TRACKING.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class EntityTrackingEvents {
    public static final Event<StartTracking> START_TRACKING = new Event<>() {};

    public interface StartTracking {
        void onStartTracking(class_1297 trackedEntity, class_3222 player);
    }
}
