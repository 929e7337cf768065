// Stand-in for Minecraft's LivingEntity: health, a random, the held stack and teleporting.
package net.minecraft;

import java.util.Random;

public abstract class class_1309 extends class_1297 {
    public float field_6241, field_6283;
    public float health = 20, maxHealth = 20;
    public Random random = new Random();
    public class_1799 mainHand = new class_1799(class_1802.field_8162, 0);

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public void method_20236(class_1268 hand) { System.out.println("the held item broke"); }
    public float method_6032() { return health; }
    public float method_6063() { return maxHealth; }
    public Random method_6051() { return random; }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        // Takes the full amount straight off health; Minecraft's also applies armor and brief
        // invulnerability after a hit.
        health -= amount;
        if (health <= 0) {
            System.out.println(method_5628() + " died");
            remove();
        }
        return true;
    }

    /** Lands on the first solid block below the spot; fails over the void, in a block or in water. */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        class_2338 pos = new class_2338(x, y, z);
        while (pos.y() > -64 && !field_6002.solid(pos.method_10074())) pos = pos.method_10074();
        if (pos.y() <= -64 || field_6002.solid(pos) || !field_6002.method_8316(pos).method_15769()) return false;
        this.x = x;
        this.y = pos.y();
        this.z = z;
        return true;
    }
}
