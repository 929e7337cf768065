/*
 * Drives the mod through the host's command runner and asserts on what players would see: drops,
 * chat messages, health, AI targets, synced state and client rendering. startFresh runs before
 * each test and leaves the player sneaking with shears, so most tests can shear at once. spawn
 * fixes which floats each Enderman rolls, and click then right-clicks it through the same path the
 * server uses. Time moves only through run("tick N"). copy reads the client world's entity with
 * the same id, so the sync and render tests check what the client actually received.
 */
package com.example.endermod;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.endermod.client.BulgingEyesLayer;
import com.example.endermod.client.ScreamState;
import com.example.endermod.client.ScreamingEndermanModel;
import com.example.endermod.client.ScreamingEndermanRenderer;
import java.util.List;
import java.util.Random;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Each test runs in a fresh world of the host stand-in, with the mod loaded as the game loads it. */
class EnderModTest {
    /**
     * Readable aliases for the results the shear handler gives; FAIL appears inline once, for the
     * cooldown refusal.
     */
    static final class_1269 PASS = class_1269.field_5811, SUCCESS = class_1269.field_5812;
    /**
     * The server world; copy reads the matching entity from client.field_1687 instead.
     */
    class_3218 world;

    @BeforeEach
    void startFresh() throws Exception {
        start();
        world = server.world;
        // The two conditions a shear needs; refusalsAndCooldown turns each off to test the
        // refusals.
        run("hold shears");
        run("sneak on");
    }

    /** An Enderman whose own random gives these floats in turn (0.1: the shear escapes; 0.5: it succeeds). */
    class_1560 spawn(double x, double z, float... floats) {
        run("spawn " + x + " 0 " + z);
        // The new Enderman is the last value because world.entities is a LinkedHashMap, which
        // keeps insertion order.
        class_1560 e = (class_1560) List.copyOf(world.entities.values()).get(world.entities.size() - 1);
        // Only nextFloat is overridden, so other draws come from a Random seeded 1 and repeat from
        // run to run. An Enderman spawned with no floats throws ArithmeticException (modulo by
        // zero) on any nextFloat call.
        e.random = new Random(1) {
            int i;

            @Override
            public float nextFloat() {
                // Cycles through the values: with {0.1, 0.5} the calls give 0.1, 0.5, 0.1 and so
                // on.
                return floats[i++ % floats.length];
            }
        };
        return e;
    }

    static class_1560 copy(class_1297 e) {
        // Looks up the client's entity by the server entity's id, so the test sees the synced
        // copy, not the server object.
        return (class_1560) client.field_1687.method_8469(e.method_5628());
    }

    /** Right-clicks as the server does; the call with a hit result never acts. */
    static class_1269 click(class_1297 e) {
        // Cleared first, so a click that sends nothing can be told apart from one that repeats an
        // earlier message.
        player.lastMessage = null;
        // Every click in the tests therefore also checks that the hit-result call passes.
        assertEquals(PASS, use(e, new class_3966(e)));
        return use(e, null);
    }

    @Test
    void loadRunsBothEntrypoints() {
        // Exactly one end-of-tick listener shows the main entrypoint registered once; the
        // SHEARED_PACKET receiver shows the client entrypoint ran.
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners.size());
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(EnderMod.SHEARED_PACKET));
        assertEquals(1, client.method_1483().listeners.size()); // CLIENT_STARTED reached the mod
    }

    @Test
    void shearDropsNamedPearlsAndStartsBleeding() {
        class_1560 e = spawn(3, 0, 0.5F);
        assertEquals(SUCCESS, click(e));
        List<class_1542> drops = world.method_8390(class_1542.class, e.method_5829().method_1014(1), i -> true);
        // The format comes from class_1799.toString: count, item id and name. Pearls have no
        // durability, so nothing follows the name.
        assertEquals("2 minecraft:ender_pearl named \"Enderman Balls\"", drops.get(0).stack.toString());
        // Exactly one drop entity, at y 1.0, one block above the Enderman standing at y 0.
        assertEquals(List.of(1.0), drops.stream().map(d -> d.y).toList());
        // One shear spends between 10 and 20 of the shears' durability.
        assertTrue(player.mainHand.damage >= 10 && player.mainHand.damage <= 20);
        assertTrue(e.tags.containsAll(List.of(EnderMod.BALLS_CUT_TAG, "endermod.shearer:" + player.method_5667())));
        assertEquals(20, world.particles.get("smoke"));
        run("tick");
        // After one tick the horizontal speed is 0.3 blocks per tick; hypot leaves out y, which
        // gravity changes in move.
        assertEquals(0.3, Math.hypot(e.method_18798().field_1352, e.method_18798().field_1350), 1e-9);
    }

    @Test
    void refusalsAndCooldown() {
        class_1560 a = spawn(3, 0, 0.1F), b = spawn(-3, 0, 0.5F);
        run("hold ender_pearl");
        // Holding a pearl instead of shears gives PASS.
        assertEquals(PASS, click(a));
        run("hold shears");
        run("sneak off");
        assertEquals(PASS, click(a));
        assertEquals("Sneak to shear an Enderman.", player.lastMessage);
        run("sneak on");
        // An escape still returns SUCCESS and starts the cooldown that b runs into next.
        assertEquals(SUCCESS, click(a));
        assertEquals(class_1269.field_5814, click(b));
        // 60 seconds is 1200 ticks.
        assertEquals("Your shears need a rest: 60 seconds left.", player.lastMessage);
        run("tick 1181");
        click(b);
        // 1181 ticks later, 19 ticks remain and show as 1 second, so the seconds are rounded up
        // (19 / 20 gives 1).
        assertEquals("Your shears need a rest: 1 seconds left.", player.lastMessage);
        run("tick 19");
        // 1181 + 19 = 1200 ticks, so the cooldown has just run out.
        assertEquals(SUCCESS, click(b));
        assertEquals(PASS, click(b)); // already sheared, before any cooldown
        assertNull(player.lastMessage);
    }

    @Test
    void escapeTurnsIdleEndermenOnTheShearer() {
        // idle has no target; busy is made to target idle, so it counts as busy.
        class_1560 a = spawn(3, 0, 0.1F), idle = spawn(-5, 5), busy = spawn(5, -5);
        busy.method_5980(idle);
        assertEquals(SUCCESS, click(a));
        assertEquals("The Enderman escaped and wants revenge!", player.lastMessage);
        assertFalse(EnderMod.isSheared(a));
        // The escape adds and removes nothing, and the entity order is unchanged.
        assertEquals(List.of(player, a, idle, busy), List.copyOf(world.entities.values()));
        assertTrue(player.mainHand.damage > 0);
        // The escaping Enderman teleported away from its spawn at x = 3.
        assertNotEquals(3.0, a.x);
        // The escaper and the idle Enderman now hunt the shearer; busy keeps its own target.
        assertEquals(List.of(player, player, idle), List.of(a.method_5968(), idle.method_5968(), busy.method_5968()));
    }

    @Test
    void creativeShearerIsNotHunted() {
        player.creative = true;
        class_1560 a = spawn(3, 0, 0.1F), idle = spawn(-5, 5);
        click(a);
        // The escaper still targets a creative shearer, but no idle Enderman is recruited.
        assertSame(player, a.method_5968());
        assertNull(idle.method_5968());
    }

    @Test
    void bleedsEvery21TicksUntilDeadThenIsDropped() {
        class_1560 e = spawn(0, 0, 0.5F);
        click(e);
        // A target is set so the test can see the first bleed clear it.
        e.method_5980(player);
        run("tick 20");
        assertEquals(40, e.health);
        run("tick");
        // Nothing is lost through tick 20; the 21st tick takes 1 health (40 to 39).
        assertEquals(39, e.health);
        assertNull(e.method_5968());
        // The bleed also empties both goal selectors and stops navigation, so the Enderman stops
        // acting on its own.
        assertTrue(e.field_6201.field_6461.isEmpty() && e.field_6185.field_6461.isEmpty() && e.method_5942().stopped);
        e.health = 1;
        // At 1 health, the next bleed 21 ticks later kills it, and it is removed from the world.
        run("tick 21");
        assertNull(world.method_8469(e.method_5628()));
        int dripped = world.particles.get("dragon_breath");
        run("tick");
        // Once the Enderman is gone, a further tick adds no dragon_breath particles.
        assertEquals(dripped, world.particles.get("dragon_breath"));
    }

    /** Heading +z (the shearer's yaw) at a wall, water, or the floor's edge at z = 16. */
    @ParameterizedTest
    @ValueSource(strings = {"block 0 0 8 solid", "block 0 0 8 water", "tick 0"})
    void turnsBackAtWallWaterAndLedge(String ahead) {
        // "tick 0" places nothing, so the obstacle is the floor's edge.
        run(ahead);
        double edge = ahead.startsWith("block") ? 8 : 16;
        // Spawns 4 blocks short of the obstacle: z = 4 for a block at z = 8, and z = 12 for the
        // edge at 16.
        class_1560 e = spawn(0, edge - 4, 0.5F);
        click(e);
        run("tick 30");
        // After 30 ticks it is heading toward -z and has not passed the obstacle.
        assertTrue(e.method_18798().field_1350 < 0 && e.z < edge);
        // y stays 0: it neither climbed nor fell off the floor.
        assertEquals(0, e.y);
    }

    @Test
    void reloadBleedsOnAndRepeatedLoadKeepsState() {
        class_1560 e = spawn(0, 0, 0.5F);
        click(e);
        run("tick 10");
        // Firing ENTITY_LOAD again on the same live Enderman must not double its bleeding: 10 + 11
        // = 21 ticks still cost exactly 1 health.
        ServerEntityEvents.ENTITY_LOAD.listeners.forEach(l -> l.onLoad(e, world));
        run("tick 11");
        assertEquals(39, e.health);
        // reload puts a new object under the same id.
        run("reload " + e.method_5628());
        class_1560 fresh = (class_1560) world.method_8469(e.method_5628());
        assertNotSame(e, fresh);
        run("tick 21");
        // The new object carries on bleeding: 21 more ticks take it from 39 to 38.
        assertEquals(38, fresh.health);
    }

    @Test
    void clientsLearnShearedEndermenOnShearAndRejoin() {
        class_1560 e = spawn(3, 0, 0.5F), other = spawn(-3, 0);
        click(e);
        assertTrue(EnderMod.isSheared(copy(e)));
        // After a rejoin, the client must learn the sheared state again from tracking, not from
        // the earlier shear packet.
        run("rejoin");
        assertTrue(EnderMod.isSheared(copy(e)));
        assertFalse(EnderMod.isSheared(copy(other)));
    }

    @Test
    void endermenRenderThroughTheScreamingRenderer() {
        class_922<?, ?> r = (class_922<?, ?>) client.renderer(copy(spawn(3, 0)));
        assertInstanceOf(ScreamingEndermanRenderer.class, r);
        assertInstanceOf(ScreamingEndermanModel.class, r.method_4038());
        assertInstanceOf(BulgingEyesLayer.class, r.features.get(0));
    }

    @Test
    void screamGoesToNearestShearedEndermanWithinTwoBlocks() {
        // Tags are added to client copies directly. Seen from the sound at x = 3: near is 1 block
        // away, farther 1.5, out about 2.5 (beyond 2), and unsheared 0 but untagged.
        class_1560 near = copy(spawn(4, 0)), unsheared = copy(spawn(3, 0)), farther = copy(spawn(1.5, 0)), out = copy(spawn(3, 2.5));
        List.of(near, farther, out).forEach(c -> c.method_5780(EnderMod.BALLS_CUT_TAG));
        // A different sound at near's own spot must leave it still.
        world.method_8465(null, 4, 0, 0, class_3417.field_14879, class_3419.field_15251, 1, 1);
        run("tick 2");
        assertEquals(0, ScreamState.get(near));
        world.method_8465(null, 3, 0, 0, class_3417.field_14713, class_3419.field_15251, 1, 1);
        run("tick");
        // Only the nearest sheared Enderman within reach reacts, reaching 0.5 after one tick.
        assertEquals(List.of(0.5F, 0F, 0F, 0F), List.of(near, unsheared, farther, out).stream().map(ScreamState::get).toList());
    }

    @Test
    void screamRaisesArmsLiftsHeadAndBulgesEyesOfShearedOnly() {
        class_1560 a = spawn(3, 0, 0.5F), b = spawn(-3, 0);
        click(a);
        // An unsheared Enderman yields nothing from client.render.
        assertTrue(client.render(copy(b)).isEmpty());
        List<float[]> rest = client.render(copy(a));
        assertEquals(16, rest.size());
        run("tick 2"); // its first bleeding tick screams
        List<float[]> screaming = client.render(copy(a));
        assertEquals(1.0F, ScreamState.get(copy(a)));
        assertEquals(0.1125, dist(rest.get(0), rest.get(4)), 1e-4);
        // The gap between the first and fifth rendered entries widens from 0.1125 at rest to 0.3
        // while screaming.
        assertEquals(0.3, dist(screaming.get(0), screaming.get(4)), 1e-4);
        ScreamingEndermanModel m = (ScreamingEndermanModel) ((class_922<?, ?>) client.renderer(copy(a))).method_4038();
        assertEquals(-5, m.field_3398.field_3656 - m.field_3394.field_3656, 1e-4);
        assertEquals(Math.PI, m.field_3401.field_3654, 0.46);
    }

    @Test
    void screamAmountRampsWithinGraceAndSettles() {
        // A client-side Enderman that was never spawned, so only ScreamState acts on it.
        class_1560 e = class_1299.field_6091.create(client.field_1687);
        ScreamState.addScream(e, new class_1109(class_3417.field_14713, class_3419.field_15251, 1, 1, 0, 0, 0));
        assertEquals(0, ScreamState.update(e, 0));
        // The amount follows the time passed: 0 at time 0, 0.5 at time 1.
        assertEquals(0.5F, ScreamState.update(e, 1));
        assertEquals(0.5F, ScreamState.update(e, 0.5F)); // time going back moves nothing
        e.field_6012 = 2;
        assertEquals(1.0F, ScreamState.update(e, 1.5F)); // a sound not yet playing lasts 2 ticks
        e.field_6012 = 3;
        // At age 3 and time 2.5 it has come down from 1.0 to 0.7.
        assertEquals(0.7F, ScreamState.update(e, 2.5F), 1e-6);
    }
}
