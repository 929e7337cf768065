// Stand-in for Minecraft's PlayerEntity: creative or not, and messages, printed.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public boolean creative;
    public String lastMessage;

    public class_1657(class_1937 world) { super(null, world); }
    public boolean method_7337() { return creative; }

    public void method_7353(class_2561 message, boolean actionBar) {
        lastMessage = message.getString();
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + lastMessage);
    }
}
