// Stand-in for Minecraft's SoundManager: tells its listeners of each sound started; with no audio
// here, a sound counts as playing for a fixed number of client ticks.
package net.minecraft;

import java.util.*;

public class class_1144 {
    public final List<class_1145> listeners = new ArrayList<>();
    private final Map<class_1113, Integer> playing = new HashMap<>();

    public void method_4873(class_1113 sound) {
        playing.put(sound, 20);
        listeners.forEach(l -> l.method_4884(sound, null));
    }

    public void method_4878(class_1145 listener) { listeners.add(listener); }
    public boolean method_4877(class_1113 sound) { return playing.containsKey(sound); }

    public void tick() {
        playing.replaceAll((s, ticks) -> ticks - 1);
        playing.values().removeIf(ticks -> ticks <= 0);
    }
}
