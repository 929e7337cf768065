// Stand-in for Minecraft's PrioritizedGoal: a goal that runs until stopped.
package net.minecraft;

public class class_4135 {
    public boolean running = true;

    public void method_6270() { running = false; }
}
