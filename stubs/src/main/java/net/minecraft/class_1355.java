// Stand-in for Minecraft's GoalSelector.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

public class class_1355 {
    public final Set<class_4135> field_6461 = new LinkedHashSet<>();

    public Stream<class_4135> method_19048() { return field_6461.stream().filter(goal -> goal.running); }
}
