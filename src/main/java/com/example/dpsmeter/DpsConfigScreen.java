/*
 * Edits the averaging window and the team-damage flag of the shared config. Each button changes
 * cfg directly. The window value is redrawn from cfg every frame, while the team button rewrites
 * its own label in its handler. Closing saves and returns to parent.
 */
package com.example.dpsmeter;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DpsConfigScreen extends class_437 {

    private static final int BTN_WIN_DEC  = 0;
    private static final int BTN_WIN_INC  = 1;
    private static final int BTN_TEAM     = 2;
    private static final int BTN_DONE     = 3;

    private final class_437 parent;
    private final DpsConfig cfg;

    private class_4185 teamBtn;

    public DpsConfigScreen(class_437 parent) {
        super(class_2561.method_43471("dps_meter.config.title"));
        this.parent = parent;
        this.cfg    = DpsMeter.config;
    }

    /**
     * Wraps the constructor. DpsMainMenuScreen opens this screen through it.
     */
    public static class_437 create(class_437 parent) {
        return new DpsConfigScreen(parent);
    }

    @Override
    protected void method_25426() {
        int cx   = this.field_22789 / 2;
        // method_25394 recomputes baseY with the same formula, so the window label lines up
        // between the two arrow buttons.
        int baseY = this.field_22790 / 2 - 50;
        int bw   = 20;
        int fw   = 160;

        // The arrows flank a 160-px gap where the window text is drawn. This one lowers the window
        // with a floor of 1, so 1 stays 1.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("<"), b -> {
            cfg.windowSeconds = Math.max(1, cfg.windowSeconds - 1);
        }).method_46434(cx - fw / 2 - bw - 2, baseY, bw, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470(">"), b -> {
            // Raises the window with a ceiling of 60, so 60 stays 60.
            cfg.windowSeconds = Math.min(60, cfg.windowSeconds + 1);
        }).method_46434(cx + fw / 2 + 2, baseY, bw, 20).method_46431());

        int row = baseY + 28;
        // The label is built from the current flag, and the handler rebuilds it after flipping so
        // ON/OFF matches the new value.
        teamBtn = class_4185.method_46430(class_2561.method_43470("Team Damage: " + (cfg.teamDamage ? "ON" : "OFF")), b -> {
            cfg.teamDamage = !cfg.teamDamage;
            b.method_25355(class_2561.method_43470("Team Damage: " + (cfg.teamDamage ? "ON" : "OFF")));
        }).method_46434(cx - fw / 2, row, fw, 20).method_46431();
        this.method_37063(teamBtn);

        row += 28;
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> method_25419())
                .method_46434(cx - 50, row, 100, 20).method_46431());
    }

    @Override
    public void method_25420(class_332 g, int mx, int my, float pt) {
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        this.method_25420(ctx, mouseX, mouseY, delta);
        super.method_25394(ctx, mouseX, mouseY, delta);

        int cx   = this.field_22789 / 2;
        int baseY = this.field_22790 / 2 - 50;

        // The title sits 18 px above the arrow row, and the window text is drawn at baseY + 5,
        // inside that row.
        ctx.method_27534(this.field_22793, class_2561.method_43471("dps_meter.config.title"), cx, baseY - 18, 0xFFFFFFFF);
        ctx.method_27534(this.field_22793,
                class_2561.method_43470("Window: " + cfg.windowSeconds + "s"), cx, baseY + 5, 0xFFAAAAAA);

        // Previewed after the widgets, so the HUD draws on top of them.
        DpsHudRenderer.render(ctx, null);
    }

    @Override
    public void method_25419() {
        // Saves before switching so the window and team settings persist.
        cfg.save();
        class_310.method_1551().method_1507(parent);
    }
}
