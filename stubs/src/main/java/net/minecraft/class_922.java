// Stand-in for Minecraft's LivingEntityRenderer: poses the model, then runs each feature layer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    public final List<class_3887<T, M>> features = new ArrayList<>();

    public class_922(class_898 dispatcher, M model, float shadowRadius) {
        super(dispatcher);
        field_4737 = model;
    }

    public M method_4038() { return field_4737; }
    protected final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

    /** The host keeps no hurt time, so every entity gets the plain overlay (u 0, v 10). */
    public static int method_23622(class_1309 entity, float whiteOverlayProgress) { return 10 << 16; }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        float age = entity.field_6012 + tickDelta;
        field_4737.method_2819(entity, 0, 0, age, 0, 0);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, age, 0, 0);
        }
    }
}
