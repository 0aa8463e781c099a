/*
 * Draws the DPS readout as a scaled line of text over a background box. DpsMeter registers it as
 * the HUD callback, and the config screens call it with a null tick counter to preview the current
 * settings. The position comes from cfg.anchor plus the x/y offsets against the scaled window
 * size. Text and box are then drawn inside a pushed, translated and scaled matrix, so both scale
 * together.
 */
package com.example.dpsmeter;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class DpsHudRenderer {

    public static void render(class_332 ctx, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        // With mc.field_1724 null nothing is drawn, previews included.
        if (mc.field_1724 == null) return;
        // a null tick counter means a config screen is previewing the HUD
        if (tickCounter != null && mc.field_1690.field_1842) return;

        DpsConfig cfg = DpsMeter.config;
        float dps = DpsMeter.tracker.getDps();
        String text = String.format("DPS: %.1f", dps);

        int textW = mc.field_1772.method_1727(text);
        int textH = mc.field_1772.field_2000;

        // Example: text 50 px wide at scale 1.5 gives ceil(75) + 6 = 81.
        int elemW = (int) Math.ceil(textW * cfg.scale) + 6;
        int elemH = (int) Math.ceil(textH * cfg.scale) + 4;

        int sw = mc.method_22683().method_4486();
        int sh = mc.method_22683().method_4502();

        float rx;
        // Example with sw 480, elemW 81 and x 10: a centred anchor gives (480 - 81) / 2 + 10 =
        // 209.5, and a right anchor gives 480 - 81 - 10 = 389, so for right and bottom anchors the
        // offset counts inward from that edge.
        if (cfg.anchor.isCenterH()) rx = (float)(sw - elemW) / 2 + cfg.x;
        else if (cfg.anchor.isRight()) rx = sw - elemW - cfg.x;
        else rx = cfg.x;

        float ry;
        if (cfg.anchor.isCenterV()) ry = (float)(sh - elemH) / 2 + cfg.y;
        else if (cfg.anchor.isBottom()) ry = sh - elemH - cfg.y;
        else ry = cfg.y;

        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(rx, ry);
        ctx.method_51448().scale(cfg.scale, cfg.scale);

        // Drawn in local unscaled units with a 3 px side and 2 px top/bottom margin, so the box
        // scales along with the text.
        ctx.method_25294(-3, -2, textW + 3, textH + 2, cfg.bgColor);

        // Any positive DPS uses the active colour; zero uses the inactive one.
        int color = dps > 0 ? cfg.activeColor : cfg.inactiveColor;
        ctx.method_25303(mc.field_1772, text, 0, 0, color);

        // Popping restores the matrix, so the translate and scale don't leak into later drawing.
        ctx.method_51448().popMatrix();
    }
}
