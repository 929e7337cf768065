/*
 * Turns a sneaking right-click with shears on an Enderman into a server-side shearing. A
 * use-entity callback checks the held item, sneaking and a per-player cooldown, then either makes
 * the Enderman escape and rally others against the player, or drops items, tags the Enderman and
 * starts its bleeding state. The sheared status lives in the Enderman's own tags, so the load and
 * tracking listeners can rebuild the in-memory BLEEDING entry and resend the client packet later.
 * Each server tick walks BLEEDING, steering each Enderman with run, making it scream and recruit
 * Endermen against the shearer named in its tag, spawning particles and dealing periodic damage
 * until it dies.
 */
package com.example.endermod;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1355;
import net.minecraft.class_1542;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2540;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4135;

public class EnderMod implements ModInitializer {

    public static final String MODID = "endermod";

    /** Identifies an Enderman that has had its balls cut. */
    public static final String BALLS_CUT_TAG = "endermod.balls_cut";

    /** Tag prefix linking a sheared Enderman to its shearer's UUID. */
    private static final String SHEARER_TAG_PREFIX = "endermod.shearer:";

    /** S2C packet telling a client an Enderman was sheared. */
    public static final class_2960 SHEARED_PACKET = new class_2960(MODID, "sheared");

    /**
     * Horizontal speed that run writes straight into the velocity each tick; the vertical
     * component is kept from the current velocity.
     */
    private static final double RUN_SPEED = 0.3D;

    /**
     * Degrees per tick that run may move the facing toward targetYaw, so large random target
     * changes play out as gradual turns.
     */
    private static final float MAX_TURN_PER_TICK = 25.0F;
    /** Probability a shear goes wrong and the Enderman turns and attacks. */
    private static final float ESCAPE_CHANCE = 0.30F;

    /** Cooldown (in ticks) between shears, counted per shearer. */
    private static final long SHEAR_COOLDOWN_TICKS = 20L * 60;

    /** Rare chance a successful shear also drops an extra item. */
    private static final float END_ROD_CHANCE = 0.05F;

    /** Radius within which other Endermen are turned against the shearer. */
    private static final double REVENGE_RADIUS = 32.0D;

    /**
     * Keys are held weakly, so an Enderman no longer referenced elsewhere drops out of the map;
     * the ENTITY_LOAD listener rebuilds its entry from the tag when it loads again.
     */
    private static final WeakHashMap<class_1560, BleedState> BLEEDING = new WeakHashMap<>();

    /** Server-authoritative shear timestamps (game time), keyed by player UUID. */
    private static final Map<UUID, Long> LAST_SHEAR = new HashMap<>();

    /** Runtime state for a fleeing bleeding Enderman. */
    private static class BleedState {
        /**
         * Counts up to 20; onServerTick deals damage on the tick after it reaches 20 and resets
         * it, so there is one hit every 21 ticks.
         */
        int damageTimer;
        /**
         * Starts at 0, so the first tick after bleeding begins already screams.
         */
        int screamCooldown;
        float yaw;
        /**
         * Heading that yaw is turned toward, at most MAX_TURN_PER_TICK degrees per tick.
         */
        float targetYaw;
        /**
         * Starts at 0 and is pre-decremented in run, so a fresh random target is picked on the
         * first tick.
         */
        int turnTimer;
        /**
         * While positive, run ignores walls and drops, so one obstacle does not trigger repeated
         * flips while the Enderman is still turning away.
         */
        int avoidCooldown;

        BleedState(float yaw) {
            this.yaw = yaw;
            this.targetYaw = yaw;
        }
    }

    @Override
    public void onInitialize() {
        // Only calls with a null hit result on the non-client side reach the shearing logic; every
        // other call passes, so other handlers and vanilla still run.
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) ->
                hitResult == null && !world.method_8608()
                        ? onShearEnderman(player, world, hand, entity)
                        : class_1269.field_5811);

        ServerTickEvents.END_SERVER_TICK.register(s -> onServerTick());

        // Restore bleeding behaviour for already-sheared Endermen after a server restart / chunk reload.
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // The containsKey check keeps an existing entry, with its timers and heading, from
            // being reset when the load event fires for an Enderman that is already tracked.
            if (entity instanceof class_1560 e && isSheared(entity) && !BLEEDING.containsKey(e)) {
                startBleeding(e, e.field_6031);
            }
        });

        // Replay the sheared state when a client starts tracking an already-sheared Enderman
        // (e.g. joining or coming back in range).
        EntityTrackingEvents.START_TRACKING.register((entity, player) -> {
            // Clients that start tracking after the shear, by joining or coming into range, would
            // otherwise never receive the packet sent at shearing time.
            if (entity instanceof class_1560 e && isSheared(e)) {
                sendSheared(player, e);
            }
        });
    }

    public static boolean isSheared(class_1297 entity) {
        return entity.method_5752().contains(BALLS_CUT_TAG);
    }

    /** Returns the UUID of the player who sheared this Enderman, or {@code null} if untagged. */
    private static UUID getShearer(class_1297 entity) {
        // Only the first tag with the prefix is read; if its suffix is not a valid UUID, null is
        // returned without checking any later tags.
        for (String tag : entity.method_5752()) {
            if (tag.startsWith(SHEARER_TAG_PREFIX)) {
                try {
                    return UUID.fromString(tag.substring(SHEARER_TAG_PREFIX.length()));
                } catch (IllegalArgumentException ignored) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Tells one client an Enderman is now sheared. */
    private static void sendSheared(class_3222 player, class_1560 enderman) {
        class_2540 buf = PacketByteBufs.create();
        // The packet carries nothing but the Enderman's entity id; the client must resolve it to
        // an entity itself.
        buf.method_10804(enderman.method_5628());
        ServerPlayNetworking.send(player, SHEARED_PACKET, buf);
    }

    // ─── 剪羊毛 ───────────────────────────────────────────────────────────────

    private static class_1269 onShearEnderman(class_1657 player, class_1937 level, class_1268 hand, class_1297 target) {
        // Already-sheared Endermen pass, so one cannot be sheared twice.
        if (!(target instanceof class_1560 enderman) || isSheared(target)) {
            return class_1269.field_5811;
        }

        class_1799 shears = player.method_5998(hand);
        if (shears.method_7909() != class_1802.field_8868) {
            return class_1269.field_5811;
        }

        // 必须蹲下：不蹲下只提示一句
        if (!player.method_5715()) {
            // Without sneaking the player only gets a hint, and the interaction passes without
            // touching cooldown or durability.
            player.method_7353(new class_2588("message.endermod.sneak"), true);
            return class_1269.field_5811;
        }

        // 服务端权威冷却：客户端无法清零
        Long last = LAST_SHEAR.get(player.method_5667());
        // A missing entry becomes Long.MAX_VALUE, which always clears the cooldown. Example: 1000
        // ticks after the last shear, (1200 - 1000 + 19) / 20 = 10, so the remaining time is
        // rounded up to whole seconds. A negative gap also skips the cooldown.
        long sinceLast = last == null ? Long.MAX_VALUE : level.method_8510() - last;
        if (sinceLast >= 0 && sinceLast < SHEAR_COOLDOWN_TICKS) {
            long secondsLeft = (SHEAR_COOLDOWN_TICKS - sinceLast + 19) / 20;
            player.method_7353(new class_2588("message.endermod.cooldown", secondsLeft), true);
            return class_1269.field_5814;
        }
        // The timestamp is stored before the durability cost and the escape roll, so a failed
        // shear still starts the cooldown.
        LAST_SHEAR.put(player.method_5667(), level.method_8510());

        // nextInt(11) gives 0..10, so the shears lose 10 to 20 durability; the callback runs if
        // they break.
        int durabilityDamage = 10 + enderman.method_6051().nextInt(11);
        shears.method_7956(durabilityDamage, player, p -> p.method_20236(hand));

        // 反追杀
        if (enderman.method_6051().nextFloat() < ESCAPE_CHANCE) {
            fightBack(enderman, player);
            return class_1269.field_5812;
        }

        // Two items renamed through a translation key, dropped one block above the Enderman's
        // feet.
        class_1799 balls = new class_1799(class_1802.field_8634, 2);
        balls.method_7977(new class_2588("item.endermod.enderman_balls"));
        level.method_8649(new class_1542(level,
                enderman.method_23317(), enderman.method_23318() + 1.0D, enderman.method_23321(), balls));

        // 稀有追加掉落，权威掉落在服务端完成
        if (enderman.method_6051().nextFloat() < END_ROD_CHANCE) {
            level.method_8649(new class_1542(level,
                    enderman.method_23317(), enderman.method_23318() + 1.0D, enderman.method_23321(),
                    new class_1799(class_1802.field_8056)));
        }

        // The tags are added before startBleeding and the packets, so isSheared is already true
        // for the tracking listener and for any reload.
        enderman.method_5780(BALLS_CUT_TAG);
        enderman.method_5780(SHEARER_TAG_PREFIX + player.method_5667());
        // Bleeding starts with the player's yaw as its heading, so the Enderman first runs the way
        // the player is facing.
        startBleeding(enderman, player.field_6031);
        // Covers only players tracking it right now; later trackers are handled by the
        // START_TRACKING listener.
        for (class_3222 tracking : PlayerLookup.tracking(enderman)) {
            sendSheared(tracking, enderman);
        }

        if (level instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_11251,
                    enderman.method_23317(), enderman.method_23318() + 1.0D, enderman.method_23321(),
                    20, 0.3D, 0.5D, 0.3D, 0.05D);
            serverLevel.method_14199(class_2398.field_11207,
                    enderman.method_23317(), enderman.method_23318() + 1.0D, enderman.method_23321(),
                    10, 0.3D, 0.5D, 0.3D, 0.10D);
        }

        level.method_8465(null, enderman.method_23317(), enderman.method_23318(), enderman.method_23321(),
                class_3417.field_15086, class_3419.field_15248, 1.0F, 1.5F);
        return class_1269.field_5812;
    }

    /** 剪羊毛失败反追杀：大范围闪现脱身，恶狠狠瞪其一眼，并通知附近所有末影人来帮忙。 */
    private static void fightBack(class_1560 enderman, class_1657 player) {
        double oldX = enderman.method_23317();
        double oldY = enderman.method_23318();
        double oldZ = enderman.method_23321();

        // 大范围随机闪现脱离剪刀射程
        for (int i = 0; i < 16; i++) {
            // Up to 16 attempts within 8 blocks horizontally and 4 up or down; the sound at the
            // old spot plays only for the attempt that succeeds, and if all fail the Enderman
            // stays put.
            double x = oldX + (enderman.method_6051().nextDouble() - 0.5D) * 16.0D;
            double y = oldY + (enderman.method_6051().nextInt(9) - 4);
            double z = oldZ + (enderman.method_6051().nextDouble() - 0.5D) * 16.0D;
            if (enderman.method_6082(x, y, z, true)) {
                enderman.field_6002.method_8465(null, oldX, oldY, oldZ,
                        class_3417.field_14879, class_3419.field_15251, 1.0F, 1.0F);
                break;
            }
        }

        // The target is set after the teleport, so the Enderman attacks from wherever it landed.
        enderman.method_5980(player);

        // 对剪刀手发出一声嘶吼
        enderman.field_6002.method_8465(null, enderman.method_23317(), enderman.method_23318(), enderman.method_23321(),
                class_3417.field_14967, class_3419.field_15251, 2.5F, 1.0F);

        // 通知附近所有其他末影人一起清算
        if (enderman.field_6002 instanceof class_3218 serverLevel) {
            alarmEndermen(serverLevel, enderman, player);
        }

        player.method_7353(new class_2588("message.endermod.escaped"), true);
    }

    /** Rallies nearby Endermen to help avenge an already-sheared Enderman's shearer. */
    private static void angerNearbyEndermen(class_3218 level, class_1560 screamer) {
        // Returns quietly when the tag is missing or malformed, or when the shearer is not a
        // player in this world.
        UUID shearerId = getShearer(screamer);
        if (shearerId == null) {
            return;
        }
        class_1657 shearer = level.method_18470(shearerId);
        if (shearer == null) {
            return;
        }
        alarmEndermen(level, screamer, shearer);
    }

    /** Calls nearby Endermen to attack {@code player} in response to a shearing. */
    private static void alarmEndermen(class_3218 level, class_1560 source, class_1657 player) {
        // No one is rallied against a player who is not alive or is in creative or spectator mode.
        if (!player.method_5805() || player.method_7337() || player.method_7325()) {
            return;
        }
        // The search box is the source's bounding box grown by 32 blocks on every side; the source
        // and sheared Endermen are excluded.
        for (class_1560 other : level.method_8390(class_1560.class,
                source.method_5829().method_1014(REVENGE_RADIUS), o -> o != source && !isSheared(o))) {
            // Endermen that already have a target keep it.
            if (other.method_5968() == null) {
                other.method_5980(player);
            }
        }
    }

    // ─── 逃亡行为 ─────────────────────────────────────────────────────────────

    private static void clearGoals(class_1355 selector) {
        // Running goals are stopped before the goal set is cleared, so none is left half-executed.
        selector.method_19048().forEach(class_4135::method_6270);
        selector.field_6461.clear();
    }

    private static void startBleeding(class_1560 enderman, float runYaw) {
        // Both selectors are emptied, so vanilla behaviour cannot steer or retarget the Enderman
        // while run controls it.
        clearGoals(enderman.field_6201);
        clearGoals(enderman.field_6185);
        enderman.method_5980(null);
        BLEEDING.put(enderman, new BleedState(runYaw));
    }

    private static void onServerTick() {
        // Removal goes through the iterator, which is how dead entries can leave the map during
        // the walk.
        Iterator<Map.Entry<class_1560, BleedState>> it = BLEEDING.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_1560, BleedState> e = it.next();
            class_1560 enderman = e.getKey();
            BleedState state = e.getValue();
            // A null key can appear once the weak map has dropped its entity.
            if (enderman == null || !enderman.method_5805()) {
                it.remove();
                continue;
            }
            class_1937 level = enderman.field_6002;
            run(enderman, state);

            // 痛苦嚎叫；出血越多（血量越低）叫得越急
            if (state.screamCooldown <= 0) {
                // panic rises as health falls, for example 0.5 at half health; louder and
                // higher-pitched screams follow, with pitch jitter of plus or minus 0.1.
                float panic = 1.0F - enderman.method_6032() / enderman.method_6063();
                float pitch = 1.0F + panic * 0.4F + (enderman.method_6051().nextFloat() - 0.5F) * 0.2F;
                level.method_8465(null, enderman.method_23317(), enderman.method_23318(), enderman.method_23321(),
                        class_3417.field_14713, class_3419.field_15251, 1.5F + panic, pitch);
                // At full health the cooldown is 20..35 ticks; at panic 0.5 it is round(12.5)=13
                // to round(22.5)=23; near death it is 5..10.
                int minCooldown = Math.round(20.0F - 15.0F * panic);
                int maxCooldown = Math.round(35.0F - 25.0F * panic);
                state.screamCooldown = minCooldown + enderman.method_6051().nextInt(maxCooldown - minCooldown + 1);
                if (level instanceof class_3218 serverLevel) {
                    // Every scream re-rallies nearby Endermen, so ones that lost or finished their
                    // target are recruited again.
                    angerNearbyEndermen(serverLevel, enderman);
                }
            } else {
                state.screamCooldown--;
            }

            if (level instanceof class_3218 serverLevel) {
                serverLevel.method_14199(class_2398.field_11216,
                        enderman.method_23317(), enderman.method_23318() + 0.5D, enderman.method_23321(),
                        6, 0.15D, -0.4D, 0.15D, 0.01D);
                serverLevel.method_14199(class_2398.field_11215,
                        enderman.method_23317(), enderman.method_23318() + 0.5D, enderman.method_23321(),
                        4, 0.12D, -0.3D, 0.12D, 0.01D);
            }

            // Sheared Endermen never recover: one point of damage every 21 ticks continues until
            // death removes the entry.
            if (state.damageTimer >= 20) {
                enderman.method_5643(class_1282.field_5869, 1.0F);
                state.damageTimer = 0;
            } else {
                state.damageTimer++;
            }

            // Navigation is stopped and the target cleared on every tick, so anything set
            // elsewhere is dropped before the next run call.
            enderman.method_5942().method_6340();
            enderman.method_5980(null);
        }
    }

    private static void run(class_1560 enderman, BleedState state) {
        Random random = enderman.method_6051();

        // 每隔一段时间随机大幅换向
        if (--state.turnTimer <= 0) {
            // The new target lies within 120 degrees either side of the current facing and is held
            // for 10 to 30 ticks.
            state.targetYaw = state.yaw + (random.nextFloat() - 0.5F) * 240.0F;
            state.turnTimer = 10 + random.nextInt(21);
        }

        // Detect walls and ledges; on contact (or its approach), flip roughly 180 degrees.
        if (state.avoidCooldown > 0) {
            state.avoidCooldown--;
        } else if (enderman.field_5976
                || (enderman.method_24828() && isDangerAhead(enderman, state.yaw))) {
            // A rough reversal, 180 degrees plus or minus 60; the longer turnTimer of 15 to 30
            // ticks keeps the next random turn from undoing it at once.
            state.targetYaw = state.yaw + 180.0F + (random.nextFloat() - 0.5F) * 120.0F;
            state.turnTimer = 15 + random.nextInt(16);
            state.avoidCooldown = 8;
        }

        // 转向采用角速度限制
        state.yaw = class_3532.method_15393(class_3532.method_15388(state.yaw, state.targetYaw, MAX_TURN_PER_TICK));

        double rad = Math.toRadians(state.yaw);
        // Direction uses -sin for x and cos for z, the same convention isDangerAhead uses to find
        // the spot ahead.
        enderman.method_18800(-Math.sin(rad) * RUN_SPEED, enderman.method_18798().field_1351,
                Math.cos(rad) * RUN_SPEED);
        // Body, head and facing are all set, so the Enderman visibly faces where it moves.
        enderman.field_6031 = state.yaw;
        enderman.field_6283 = state.yaw;
        enderman.field_6241 = state.yaw;
    }

    /** True if there is fluid ahead or no solid ground within three blocks below the spot ahead. */
    private static boolean isDangerAhead(class_1560 enderman, float yaw) {
        class_1937 level = enderman.field_6002;
        double rad = Math.toRadians(yaw);
        // The probe point is 1.5 blocks ahead along yaw, at foot height.
        class_2338 ahead = new class_2338(
                enderman.method_23317() - Math.sin(rad) * 1.5D, enderman.method_23318(),
                enderman.method_23321() + Math.cos(rad) * 1.5D);
        // Fluid at or just below the spot ahead counts as danger.
        if (!level.method_8316(ahead).method_15769() || !level.method_8316(ahead.method_10074()).method_15769()) {
            return true;
        }
        // Otherwise turn back when nothing solid lies within three blocks below.
        for (int i = 1; i <= 3; i++) {
            class_2338 below = ahead.method_10087(i);
            if (!level.method_8320(below).method_26220(level, below).method_1110()) {
                return false;
            }
        }
        return true;
    }
}
