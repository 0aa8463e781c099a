package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's draw context: nothing is rendered; each call is recorded as a line, in
 * screen coordinates after the matrix, with its ARGB colour.
 */
public class class_332 {

    public final List<String> calls = new ArrayList<>();

    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        calls.add(String.format("fill %s %s #%08X", point(x1, y1), point(x2, y2), argb));
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int argb) {
        String s = text.getString();
        method_51433(renderer, s, centerX - renderer.method_1727(s) / 2, y, argb, true);
    }

    /**
     * The shadow flag is ignored, while Minecraft draws a shadow behind the text when it is true.
     */
    public void method_51433(class_327 renderer, String text, int x, int y, int argb, boolean shadow) {
        calls.add(String.format("text %s #%08X \"%s\"", point(x, y), argb, text));
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int argb) {
        method_51433(renderer, text, x, y, argb, true);
    }

    private String point(int x, int y) {
        Vector2f p = matrices.transformPosition(x, y, new Vector2f());
        return p.x + "," + p.y;
    }
}
