// Stand-in for Minecraft's Box: an axis-aligned box.
package net.minecraft;

public record class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
    public class_238(class_243 a, class_243 b) {
        this(Math.min(a.field_1352, b.field_1352), Math.min(a.field_1351, b.field_1351), Math.min(a.field_1350, b.field_1350),
                Math.max(a.field_1352, b.field_1352), Math.max(a.field_1351, b.field_1351), Math.max(a.field_1350, b.field_1350));
    }

    public class_238 method_1014(double d) { return new class_238(x1 - d, y1 - d, z1 - d, x2 + d, y2 + d, z2 + d); }

    public boolean intersects(class_238 o) {
        return x1 < o.x2 && x2 > o.x1 && y1 < o.y2 && y2 > o.y1 && z1 < o.z2 && z2 > o.z1;
    }
}
