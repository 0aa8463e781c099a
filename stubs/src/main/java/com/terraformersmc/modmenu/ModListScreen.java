package com.terraformersmc.modmenu;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Stand-in for Mod Menu's list of mods, the screen that opens a mod's config screen. */
public class ModListScreen extends class_437 {

    public ModListScreen() {
        super(class_2561.method_43470("Mods"));
    }
}
