package net.minecraft;

/** Stand-in for Minecraft's slider: a value from 0 to 1, set by where it is clicked. */
public abstract class class_357 extends class_339 {

    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    // The handle is 8 wide, so its centre runs from x + 4 to x + width - 4.
    @Override
    void onClick(double mx) {
        field_22753 = Math.max(0, Math.min(1, (mx - (x + 4)) / (width - 8)));
        method_25344();
        method_25346();
    }
}
