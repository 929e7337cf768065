package com.example.endermod.client;

import net.minecraft.class_894;
import net.minecraft.class_898;

public class ScreamingEndermanRenderer extends class_894 {

    public ScreamingEndermanRenderer(class_898 dispatcher) {
        super(dispatcher);
        // Swapped before adding the layer, whose eyes follow this model's head.
        this.field_4737 = new ScreamingEndermanModel();
        this.method_4046(new BulgingEyesLayer(this));
    }
}
