/*
 * Lets the user edit the three HUD colours in the shared DpsConfig as eight-digit hex strings.
 * method_25426 stacks three class_342 widgets GAP pixels apart around the vertical middle and
 * seeds each with the current colour. It routes each widget's strings to a parse method that
 * writes straight into cfg, so a colour change takes effect before anything is saved. method_25394
 * draws the HUD preview, the widgets, a label above each row and a swatch of the stored colour
 * beside it, and method_25419 saves and returns to parent.
 */
package com.example.dpsmeter;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DpsColorScreen extends class_437 {

    /**
     * FW is the widget width and also places the swatches, which start 4 px right of each widget's
     * right edge.
     */
    private static final int FW  = 200;
    /**
     * With bgY at height/2 - 50, the rows land at height/2 - 50, height/2 - 14 and height/2 + 22.
     */
    private static final int GAP = 36;

    private final class_437 parent;
    private final DpsConfig cfg;

    private class_342 bgField;
    private class_342 activeField;
    private class_342 inactiveField;

    /**
     * Row tops are kept in fields because method_25394 uses them to place the labels 12 px above
     * each row and the swatches beside it.
     */
    private int bgY;
    private int activeY;
    private int inactiveY;

    public DpsColorScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Colors"));
        this.parent = parent;
        this.cfg    = DpsMeter.config;
    }

    @Override
    protected void method_25426() {
        int cx = this.field_22789 / 2;
        bgY       = this.field_22790 / 2 - 50;
        activeY   = bgY + GAP;
        inactiveY = activeY + GAP;

        bgField = new class_342(this.field_22793, cx - FW / 2, bgY, FW, 20, class_2561.method_43473());
        // %08X writes the int as eight unsigned upper-case hex digits, so negative ARGB values
        // still print as plain AARRGGBB text.
        bgField.method_1852(String.format("%08X", cfg.bgColor));
        // The limit of 8 matches the exact length the parse methods require.
        bgField.method_1880(8);
        bgField.method_1863(s -> parseBg(s));
        this.method_37063(bgField);

        activeField = new class_342(this.field_22793, cx - FW / 2, activeY, FW, 20, class_2561.method_43473());
        activeField.method_1852(String.format("%08X", cfg.activeColor));
        activeField.method_1880(8);
        activeField.method_1863(s -> parseActive(s));
        this.method_37063(activeField);

        inactiveField = new class_342(this.field_22793, cx - FW / 2, inactiveY, FW, 20, class_2561.method_43473());
        inactiveField.method_1852(String.format("%08X", cfg.inactiveColor));
        inactiveField.method_1880(8);
        inactiveField.method_1863(s -> parseInactive(s));
        this.method_37063(inactiveField);

        // The Done button sits 30 px below the last row and closes through method_25419, so
        // closing with it also saves.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> method_25419())
                .method_46434(cx - 60, inactiveY + 30, 120, 20).method_46431());
    }

    /**
     * Only a string of exactly 8 characters is parsed, so partial input while typing leaves the
     * stored colour alone. Parsing as long accepts values above 0x7FFFFFFF, such as FF55FF55, and
     * the int cast keeps the low 32 bits, giving the same negative int as the literal 0xFF55FF55.
     * A non-hex string is ignored and keeps the previous value.
     */
    private void parseBg(String s) {
        if (s.length() == 8) try { cfg.bgColor = (int) Long.parseLong(s.trim(), 16); } catch (NumberFormatException ignored) {}
    }
    private void parseActive(String s) {
        if (s.length() == 8) try { cfg.activeColor = (int) Long.parseLong(s.trim(), 16); } catch (NumberFormatException ignored) {}
    }
    private void parseInactive(String s) {
        if (s.length() == 8) try { cfg.inactiveColor = (int) Long.parseLong(s.trim(), 16); } catch (NumberFormatException ignored) {}
    }

    @Override
    public void method_25420(class_332 g, int mx, int my, float pt) {
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
    }

    @Override
    public void method_25394(class_332 g, int mx, int my, float pt) {
        // A null tick counter makes the renderer skip its hidden-HUD check, so the preview
        // appears. It is drawn before super so the widgets paint over it.
        DpsHudRenderer.render(g, null);
        super.method_25394(g, mx, my, pt);

        int cx = this.field_22789 / 2;
        g.method_27534(this.field_22793, class_2561.method_43470("HUD Colors"), cx, bgY - 30, 0xFF00AA00);

        g.method_51433(this.field_22793, "Background (AARRGGBB):", cx - FW / 2, bgY - 12, 0xFFAAAAAA, false);
        // The swatch is an 18 by 18 square filled with the current stored value, so it follows the
        // text as soon as a valid 8-digit string parses.
        g.method_25294(cx + FW / 2 + 4, bgY + 1, cx + FW / 2 + 22, bgY + 19, cfg.bgColor);

        g.method_51433(this.field_22793, "Active Color (AARRGGBB):", cx - FW / 2, activeY - 12, 0xFFAAAAAA, false);
        g.method_25294(cx + FW / 2 + 4, activeY + 1, cx + FW / 2 + 22, activeY + 19, cfg.activeColor);

        g.method_51433(this.field_22793, "Inactive Color (AARRGGBB):", cx - FW / 2, inactiveY - 12, 0xFFAAAAAA, false);
        g.method_25294(cx + FW / 2 + 4, inactiveY + 1, cx + FW / 2 + 22, inactiveY + 19, cfg.inactiveColor);
    }

    @Override public boolean method_25421() { return false; }

    @Override
    public void method_25419() {
        // Edits are already in cfg, so without this save they would last only until DpsConfig.load
        // runs again at the next start.
        cfg.save();
        class_310.method_1551().method_1507(parent);
    }
}
