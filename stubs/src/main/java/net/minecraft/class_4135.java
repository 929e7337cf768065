// Stand-in for Minecraft's PrioritizedGoal (class_4135): a goal that runs until stopped.
package net.minecraft;

public class class_4135 {
    public boolean running = true;

    public void method_6270() {
        running = false;
    }
}
