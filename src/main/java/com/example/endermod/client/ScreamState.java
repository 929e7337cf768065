package com.example.endermod.client;

import com.example.endermod.EnderMod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1113;
import net.minecraft.class_1144;
import net.minecraft.class_1560;
import net.minecraft.class_310;
import net.minecraft.class_3532;

/**
 * Client-side view of the enderman's screaming. Scream sounds matched to a
 * sheared enderman are kept while they play; the scream amount ramps up while
 * any of them is still playing and settles back afterwards.
 */
public final class ScreamState {

    private ScreamState() {}

    /** Grace period so a sound that hasn't started playing yet isn't dropped right away. */
    private static final int START_GRACE_TICKS = 2;

    /** A playing scream paired with the tick it started, so a silent instance can expire. */
    private static final class Scream {
        final class_1113 sound;
        final int startTick;

        Scream(class_1113 sound, int startTick) {
            this.sound = sound;
            this.startTick = startTick;
        }
    }

    /**
     * Weak keys, so these entries don't hold endermen in memory on their own.
     */
    private static final Map<class_1560, List<Scream>> SCREAMS = new WeakHashMap<>();

    // per entity: {amount, lastTime}
    private static final Map<class_1560, float[]> AMOUNT = new WeakHashMap<>();

    public static boolean isSheared(class_1560 enderman) {
        return EnderMod.isSheared(enderman);
    }

    /**
     * startTick uses the enderman's own field_6012, the same clock isScreaming compares against.
     * The same sound added twice is kept as two entries.
     */
    public static void addScream(class_1560 enderman, class_1113 sound) {
        SCREAMS.computeIfAbsent(enderman, e -> new ArrayList<>())
                .add(new Scream(sound, enderman.field_6012));
    }

    private static boolean isScreaming(class_1560 enderman) {
        List<Scream> screams = SCREAMS.get(enderman);
        if (screams == null) return false;

        // A sound stays while it plays, or for up to 2 ticks after addScream even if it hasn't
        // started.
        class_1144 soundManager = class_310.method_1551().method_1483();
        // Forget sounds that are no longer playing once the grace period has passed.
        screams.removeIf(s -> !soundManager.method_4877(s.sound)
                && enderman.field_6012 - s.startTick > START_GRACE_TICKS);
        // An emptied list stays in the map and simply reads as not screaming.
        return !screams.isEmpty();
    }

    /**
     * Advances the scream amount toward 1 while screaming, back to 0 after.
     * The time step is clamped to 0..5 ticks so repeated or delayed calls
     * can't make it jump.
     */
    public static float update(class_1560 enderman, float ageInTicks) {
        // The first call stores the current time, so dt starts at 0 and the amount at 0.
        float[] state = AMOUNT.computeIfAbsent(enderman, e -> new float[]{0, ageInTicks});
        // Time going backwards gives 0. A gap over 5 ticks counts as 5, so one call moves the
        // amount at most 2.5 up or 1.5 down.
        float dt = class_3532.method_15363(ageInTicks - state[1], 0.0F, 5.0F);
        state[1] = ageInTicks;

        if (isScreaming(enderman)) {
            state[0] = Math.min(1.0F, state[0] + dt * 0.5F);          // ramp over 2 ticks
        } else {
            state[0] = Math.max(0.0F, state[0] - dt * 0.3F);          // settle over ~3 ticks
        }
        return state[0];
    }

    /**
     * Advances nothing, and returns 0 for an enderman update has never seen.
     */
    public static float get(class_1560 enderman) {
        float[] state = AMOUNT.get(enderman);
        return state == null ? 0.0F : state[0];
    }
}
