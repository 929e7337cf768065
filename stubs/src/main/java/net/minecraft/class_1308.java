// Stand-in for Minecraft's MobEntity: goal selectors, navigation and target.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408();
    private class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }
    public class_1408 method_5942() { return navigation; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
}
