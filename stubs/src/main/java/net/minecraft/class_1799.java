// Stand-in for Minecraft's ItemStack: count, durability spent and a custom name.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    private final class_1792 item;
    public int count, damage;
    private class_2561 name;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    /** An emptied stack reads as air. */
    public class_1792 method_7909() { return count > 0 ? item : class_1802.field_8162; }

    /** Creative players spend no durability; a stack whose durability runs out breaks. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (item.maxDamage <= 0 || entity instanceof class_1657 p && p.method_7337()) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            breakCallback.accept(entity);
            count--;
            damage = 0;
        }
    }

    public class_1799 method_7977(class_2561 name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return count + " " + method_7909() + (name == null ? "" : " named \"" + name.getString() + "\"")
                + (item.maxDamage > 0 ? " durability " + (item.maxDamage - damage) + "/" + item.maxDamage : "");
    }
}
