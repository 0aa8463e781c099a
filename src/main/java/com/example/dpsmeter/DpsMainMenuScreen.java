/*
 * Hub screen that Mod Menu opens, with buttons to the position, settings and colour screens and a
 * back button. Each sub-screen gets this screen as its parent, so closing one returns here, and
 * closing this screen returns to its own parent. It holds no config state and leaves saving to the
 * sub-screens.
 */
package com.example.dpsmeter;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DpsMainMenuScreen extends class_437 {

    private final class_437 parent;

    public DpsMainMenuScreen(class_437 parent) {
        super(class_2561.method_43470("DPS Meter"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int cx   = this.field_22789  / 2;
        int cy   = this.field_22790 / 2;
        // Three 240 by 24 buttons sit at cy - 24, cy + 4 and cy + 32, 4 px apart. Back is narrower
        // at cy + 62, and the title is at cy - 52.
        int btnW = 240;

        // A new screen is built on each click, so its sliders and fields are seeded from the
        // current cfg.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("dps_meter.menu.position"),
                b -> class_310.method_1551().method_1507(new DpsPositionScreen(this)))
                .method_46434(cx - btnW / 2, cy - 24, btnW, 24).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("dps_meter.menu.settings"),
                b -> class_310.method_1551().method_1507(DpsConfigScreen.create(this)))
                .method_46434(cx - btnW / 2, cy + 4, btnW, 24).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Colors"),
                b -> class_310.method_1551().method_1507(new DpsColorScreen(this)))
                .method_46434(cx - btnW / 2, cy + 32, btnW, 24).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("gui.back"), b -> method_25419())
                .method_46434(cx - 60, cy + 62, 120, 20).method_46431());
    }

    @Override
    public void method_25420(class_332 g, int mx, int my, float pt) {
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float pt) {
        super.method_25394(g, mx, my, pt);
        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;
        // Drawn after super, so the title appears over the background and buttons.
        g.method_27534(this.field_22793, class_2561.method_43470("DPS Meter"), cx, cy - 52, 0xFF00AA00);
    }

    @Override
    public void method_25419() {
        // No save here because this screen changes no settings.
        class_310.method_1551().method_1507(parent);
    }
}
