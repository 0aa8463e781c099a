package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for Minecraft's client network handler: mixins aimed at its methods run at their return. */
public class class_634 {

    public void method_11093(class_2739 packet) {
        FabricLoader.getInstance().runReturnInjections(this, "method_11093", packet);
    }
}
