// Stand-in for Minecraft's ServerWorld: fires ENTITY_LOAD and START_TRACKING, counts particles.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;

public class class_3218 extends class_1937 {
    public final Map<String, Integer> particles = new TreeMap<>();

    public int method_14199(class_2394 particle, double x, double y, double z, int count,
                            double deltaX, double deltaY, double deltaZ, double speed) {
        particles.merge(particle.toString(), count, Integer::sum);
        return players().size();
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.listeners.forEach(l -> l.onLoad(entity, this));
        players().forEach(p -> track(entity, p));
        return true;
    }

    /** Host: a player starts tracking; its client gets the copy first, as the spawn packet comes first. */
    public void track(class_1297 entity, class_3222 player) {
        if (entity == player) return;
        class_310.method_1551().copy(entity);
        EntityTrackingEvents.START_TRACKING.listeners.forEach(l -> l.onStartTracking(entity, player));
    }
}
