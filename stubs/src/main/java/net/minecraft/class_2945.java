package net.minecraft;

/** Stand-in for Minecraft's entity data tracker: only its packet entry, which holds a value. */
public class class_2945 {

    public record class_7834<T>(T comp_1117) {
    }
}
