// Stand-in for Minecraft's EntityNavigation: nothing paths here, so stop only records it.
package net.minecraft;

public class class_1408 {
    public boolean stopped;

    public void method_6340() { stopped = true; }
}
