/*
 * Sets where the HUD readout sits and how large it is. Each of x, y and scale has a slider with a
 * class_342 beside it, kept in step both ways. Moving a slider writes cfg and the field text. A
 * field's string is parsed, clamped, written to cfg and pushed back with setValueSilent, so the
 * slider never rewrites the field. A full-width button cycles cfg.anchor through the Anchor
 * values. Every edit lands in the shared config at once, so the preview drawn each frame follows
 * it, and closing saves.
 */
package com.example.dpsmeter;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DpsPositionScreen extends class_437 {

    /**
     * Rows are SLIDER_H + PAD = 30 px apart, and each field starts PAD px right of its slider.
     */
    private static final int SLIDER_W = 340;
    private static final int SLIDER_H = 24;
    private static final int FIELD_W  = 70;
    private static final int PAD      = 6;

    private final class_437 parent;
    private final DpsConfig cfg;

    private ValueSlider xSlider;
    private ValueSlider ySlider;
    private ValueSlider scaleSlider;

    private class_342 xField;
    private class_342 yField;
    private class_342 scaleField;

    /**
     * Mirrors cfg.anchor's ordinal so the button can step and wrap. With n values, index n - 1
     * goes back to 0.
     */
    private int anchorIndex;

    public DpsPositionScreen(class_437 parent) {
        super(class_2561.method_43471("dps_meter.position.title"));
        this.parent = parent;
        this.cfg    = DpsMeter.config;
        this.anchorIndex = cfg.anchor.ordinal();
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int startY  = this.field_22790 / 2 - 10;

        // This steps back four rows of SLIDER_H plus PAD (startY - 120), so the anchor, X, Y and
        // scale rows end just above startY.
        int btnY = startY - SLIDER_H - PAD - SLIDER_H - PAD - SLIDER_H - PAD - SLIDER_H - PAD;

        this.method_37063(class_4185.method_46430(anchorLabel(), b -> {
            anchorIndex = (anchorIndex + 1) % Anchor.values().length;
            cfg.anchor  = Anchor.values()[anchorIndex];
            b.method_25355(anchorLabel());
        }).method_46434(centerX - SLIDER_W / 2, btnY, SLIDER_W + PAD + FIELD_W, SLIDER_H).method_46431());

        int rowY = btnY + SLIDER_H + PAD;
        // The range is -2000 to 4000, the same bounds parseAndApplyX clamps to.
        xSlider = new ValueSlider(centerX - SLIDER_W / 2, rowY, SLIDER_W, SLIDER_H,
                class_2561.method_43471("dps_meter.config.x"), -2000, 4000, cfg.x) {
            @Override protected void onValueChange(int v) {
                cfg.x = v;
                // The ValueSlider constructor only refreshes its label and never calls
                // onValueChange, so xField, assigned below, is in place before this runs.
                xField.method_1852(String.valueOf(v));
            }
        };
        this.method_37063(xSlider);

        xField = new class_342(this.field_22793, centerX - SLIDER_W / 2 + SLIDER_W + PAD, rowY,
                FIELD_W, SLIDER_H, class_2561.method_43473());
        xField.method_1852(String.valueOf(cfg.x));
        xField.method_1863(s -> parseAndApplyX(s));
        this.method_37063(xField);

        rowY += SLIDER_H + PAD;
        ySlider = new ValueSlider(centerX - SLIDER_W / 2, rowY, SLIDER_W, SLIDER_H,
                class_2561.method_43471("dps_meter.config.y"), -2000, 4000, cfg.y) {
            @Override protected void onValueChange(int v) {
                cfg.y = v;
                yField.method_1852(String.valueOf(v));
            }
        };
        this.method_37063(ySlider);

        yField = new class_342(this.field_22793, centerX - SLIDER_W / 2 + SLIDER_W + PAD, rowY,
                FIELD_W, SLIDER_H, class_2561.method_43473());
        yField.method_1852(String.valueOf(cfg.y));
        yField.method_1863(s -> parseAndApplyY(s));
        this.method_37063(yField);

        rowY += SLIDER_H + PAD;
        scaleSlider = new ValueSlider(centerX - SLIDER_W / 2, rowY, SLIDER_W, SLIDER_H,
                class_2561.method_43471("dps_meter.config.scale"), 25, 800, Math.round(cfg.scale * 100)) {
            @Override protected void onValueChange(int v) {
                // Example: 150 becomes 1.50.
                cfg.scale = v / 100f;
                scaleField.method_1852(String.format("%.2f", cfg.scale));
            }
            // Shows the slider as 1.50 rather than 150.
            @Override protected String valueLabel(int v) {
                return String.format("%.2f", v / 100f);
            }
        };
        this.method_37063(scaleSlider);

        scaleField = new class_342(this.field_22793, centerX - SLIDER_W / 2 + SLIDER_W + PAD, rowY,
                FIELD_W, SLIDER_H, class_2561.method_43473());
        scaleField.method_1852(String.format("%.2f", cfg.scale));
        scaleField.method_1863(s -> parseAndApplyScale(s));
        this.method_37063(scaleField);

        // A double pad separates Done from the last row.
        rowY += SLIDER_H + PAD * 2;
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> method_25419())
                .method_46434(centerX - 80, rowY, 160, 20).method_46431());
    }

    private void parseAndApplyX(String s) {
        try {
            // "5000" clamps to 4000. An empty or non-numeric string throws and is ignored, so
            // clearing the field keeps the previous value.
            int v = Math.max(-2000, Math.min(4000, Integer.parseInt(s.trim())));
            cfg.x = v;
            // The silent set keeps onValueChange from rewriting the field text while the user is
            // typing in it.
            xSlider.setValueSilent(v);
        } catch (NumberFormatException ignored) {}
    }

    private void parseAndApplyY(String s) {
        try {
            int v = Math.max(-2000, Math.min(4000, Integer.parseInt(s.trim())));
            cfg.y = v;
            ySlider.setValueSilent(v);
        } catch (NumberFormatException ignored) {}
    }

    private void parseAndApplyScale(String s) {
        try {
            // Clamped to the slider range so the slider fraction stays within 0 to 1. The text is
            // written with the locale's decimal mark, so a comma is read as the point.
            float v = Math.max(0.25f, Math.min(8.0f, Float.parseFloat(s.trim().replace(',', '.'))));
            cfg.scale = v;
            // Rounded to hundredths for the slider. Example: 1.234 puts the slider at 123 while
            // cfg keeps 1.234.
            scaleSlider.setValueSilent(Math.round(v * 100));
        } catch (NumberFormatException ignored) {}
    }

    @Override
    public void method_25420(class_332 g, int mx, int my, float pt) {
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        ctx.method_27534(this.field_22793,
                class_2561.method_43471("dps_meter.position.title"),
                this.field_22789 / 2, 10, 0xFF00AA00);
        // Previewed after the widgets, so it draws on top of them.
        DpsHudRenderer.render(ctx, null);
    }

    @Override
    public void method_25419() {
        // Saves before switching so the position, scale and anchor persist.
        cfg.save();
        class_310.method_1551().method_1507(parent);
    }

    private class_2561 anchorLabel() {
        return class_2561.method_43470("Anchor: " + Anchor.values()[anchorIndex].getDisplayName());
    }

    /**
     * Slider over an int range that keeps its position in field_22753 as a fraction from 0 to 1
     * and converts to and from ints. Subclasses get each new int through onValueChange and may
     * change the shown text through valueLabel.
     */
    abstract static class ValueSlider extends class_357 {
        private final int min;
        private final int max;
        private final String prefix;

        ValueSlider(int x, int y, int width, int height, class_2561 label, int min, int max, int initial) {
            // Example: initial 10 on -2000 to 4000 gives 2010 / 6000 = 0.335.
            super(x, y, width, height, label, (initial - min) / (double) (max - min));
            this.min    = min;
            this.max    = max;
            // The prefix is taken once from the original label, so later relabels don't pile up
            // prefixes.
            this.prefix = label.getString() + ": ";
            // Run here so the label shows the value from the start. prefix is already set, and
            // valueLabel overrides use no fields of their own.
            method_25346();
        }

        private int intValue() {
            // Example: 0.335 * 6000 = 2010, plus -2000, gives 10.
            return min + (int) Math.round(field_22753 * (max - min));
        }

        protected String valueLabel(int v) {
            return String.valueOf(v);
        }

        @Override protected void method_25346() {
            method_25355(class_2561.method_43470(prefix + valueLabel(intValue())));
        }

        @Override protected void method_25344() {
            // Converts the fraction to an int and reports it to the subclass.
            onValueChange(intValue());
        }

        protected abstract void onValueChange(int v);

        // moves the slider without notifying onValueChange
        void setValueSilent(int v) {
            // Values outside the range clamp to the ends, e.g. -3000 on -2000 to 4000 gives 0.
            field_22753 = Math.max(0, Math.min(1, (v - min) / (double) (max - min)));
            method_25346();
        }
    }
}
