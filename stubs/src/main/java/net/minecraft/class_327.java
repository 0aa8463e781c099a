package net.minecraft;

/** Stand-in for Minecraft's text renderer: 6 pixels a character, 9 high. */
public class class_327 {

    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
