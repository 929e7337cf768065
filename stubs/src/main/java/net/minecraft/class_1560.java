// Stand-in for Minecraft's EndermanEntity (class_1560): 40 health, and one running goal in each selector
// standing in for the vanilla AI.
package net.minecraft;

public class class_1560 extends class_1308 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
        health = maxHealth = 40;
        field_6201.field_6461.add(new class_4135());
        field_6185.field_6461.add(new class_4135());
    }
}
