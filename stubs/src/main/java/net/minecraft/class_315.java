package net.minecraft;

/** Stand-in for Minecraft's options: only whether F1 hides the HUD. */
public class class_315 {

    public boolean field_1842;
}
