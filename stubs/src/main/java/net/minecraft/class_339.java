package net.minecraft;

/** Stand-in for Minecraft's clickable widget: a box with a label. */
public abstract class class_339 {

    final int x, y, width, height;

    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x       = x;
        this.y       = y;
        this.width   = width;
        this.height  = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    String shownText() {
        return message.getString();
    }

    void render(class_332 ctx, class_327 renderer) {
        ctx.method_25294(x, y, x + width, y + height, 0xFF404040);
        ctx.method_27534(renderer, class_2561.method_43470(shownText()), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    /**
     * Unlike Minecraft's widgets, no active or visible flag is checked here.
     */
    boolean contains(double mx, double my) {
        return mx >= x && my >= y && mx < x + width && my < y + height;
    }

    abstract void onClick(double mx);
}
