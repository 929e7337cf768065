// Stand-in for Minecraft's SoundManager (class_1144): tells its listeners of each sound started and counts
// it as playing for a fixed number of client ticks, as no audio is played here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1144 {
    public static final int PLAY_TICKS = 20;
    public final List<class_1145> listeners = new ArrayList<>();
    private final Map<class_1113, Integer> playing = new HashMap<>();

    public void method_4873(class_1113 sound) {
        playing.put(sound, PLAY_TICKS);
        listeners.forEach(l -> l.method_4884(sound, null));
    }

    public void method_4878(class_1145 listener) {
        listeners.add(listener);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.containsKey(sound);
    }

    /** Host: one client tick. */
    public void tick() {
        playing.replaceAll((s, ticks) -> ticks - 1);
        playing.values().removeIf(ticks -> ticks <= 0);
    }
}
