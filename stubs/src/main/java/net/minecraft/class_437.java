package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's screen: the widgets added in init are drawn, clicked and typed into. */
public abstract class class_437 {

    public int          field_22789;
    public int          field_22790;
    protected class_327 field_22793;

    private final List<class_339> widgets = new ArrayList<>();
    private class_342             focused;

    // Each screen draws its own title.
    protected class_437(class_2561 title) {
    }

    // Opening sizes the screen to the window and builds its widgets anew.
    void init(class_327 renderer, int width, int height) {
        field_22793 = renderer;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) widget.render(ctx, field_22793);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    void click(double x, double y) {
        for (class_339 widget : widgets) {
            if (widget.contains(x, y)) {
                focused = widget instanceof class_342 field ? field : null;
                widget.onClick(x);
                return;
            }
        }
    }

    void type(String keys) {
        if (focused != null) focused.type(keys);
    }
}
