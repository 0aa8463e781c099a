package net.minecraft;

/** Stand-in for Minecraft's render tick counter: the HUD callback only tells it from none. */
public class class_9779 {
}
