// Stand-in for Minecraft's MinecraftServer: one world; each tick moves it, then fires END_SERVER_TICK.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public abstract class MinecraftServer {
    public final class_3218 world = new class_3218();

    public void tick() {
        world.tick();
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this));
    }
}
