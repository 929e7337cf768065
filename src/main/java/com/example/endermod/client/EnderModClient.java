package com.example.endermod.client;

import com.example.endermod.EnderMod;

import java.util.Comparator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendereregistry.v1.EntityRendererRegistry;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1560;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;

/**
 * Client side: swaps in the screaming renderer, tags endermen reported as
 * sheared by the server, and tracks screams of sheared endermen.
 */
public class EnderModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.INSTANCE.register(class_1299.field_6091,
                (dispatcher, context) -> new ScreamingEndermanRenderer(dispatcher));

        // The id is read here, and only that int is captured by the client-thread task.
        ClientPlayNetworking.registerGlobalReceiver(EnderMod.SHEARED_PACKET,
                (client, handler, buf, responseSender) -> {
                    int entityId = buf.method_10816();
                    client.execute(() -> {
                        // There is no world while disconnected, and the packet is dropped then.
                        if (client.field_1687 == null) return;
                        class_1297 entity = client.field_1687.method_8469(entityId);
                        // Unknown ids and other entity types are ignored, so a packet for an
                        // entity not yet loaded is lost.
                        if (entity instanceof class_1560) {
                            entity.method_5780(EnderMod.BALLS_CUT_TAG);
                        }
                    });
                });

        // The sound manager exists once the client has started; its listener hands each started sound on.
        ClientLifecycleEvents.CLIENT_STARTED.register(client ->
                client.method_1483().method_4878((sound, soundSet) -> onPlaySound(sound)));
    }

    /**
     * Matches a started enderman scream sound to the nearest sheared enderman
     * within two blocks of the sound's position.
     */
    public static void onPlaySound(class_1113 sound) {
        // Only the enderman scream sound counts, and any other sound returns at once.
        if (!class_3417.field_14713.method_14833().equals(sound.method_4775())) return;
        if (class_310.method_1551().field_1687 == null) return;

        class_243 pos = new class_243(sound.method_4784(), sound.method_4779(), sound.method_4778());
        // Searches a 4-block cube centred on the sound with unsheared endermen filtered out. The
        // closest one gets the sound, and nobody gets it if the box is empty.
        class_310.method_1551().field_1687.method_8390(class_1560.class,
                        new class_238(pos, pos).method_1014(2.0),
                        ScreamState::isSheared)
                .stream()
                .min(Comparator.comparingDouble(e -> e.method_5707(pos)))
                .ifPresent(e -> ScreamState.addScream(e, sound));
    }
}
