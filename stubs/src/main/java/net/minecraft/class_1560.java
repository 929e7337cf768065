// Stand-in for Minecraft's EndermanEntity: 40 health, one running goal in each selector for its AI.
package net.minecraft;

public class class_1560 extends class_1308 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
        health = maxHealth = 40;
        field_6201.field_6461.add(new class_4135());
        field_6185.field_6461.add(new class_4135());
    }
}
