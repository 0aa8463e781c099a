package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Stand-in for Minecraft's client: the player, the world, the options and the open screen, and the
 * host's frames, ticks, clicks and keys.
 */
public class class_310 {

    private static class_310 instance;

    public class_1297       field_1724;
    public class_638        field_1687;
    public final class_315  field_1690     = new class_315();
    public final class_327  field_1772     = new class_327();
    public final class_634  networkHandler = new class_634();
    public class_437        currentScreen;

    private final class_1041 window = new class_1041();

    // The newest client is the one instance, as the game has one.
    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(field_1772, window.method_4486(), window.method_4502());
    }

    // The HUD first, then the open screen over it.
    public class_332 renderFrame() {
        class_332 ctx = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, new class_9779());
        if (currentScreen != null) {
            currentScreen.method_25420(ctx, 0, 0, 0f);
            currentScreen.method_25394(ctx, 0, 0, 0f);
        }
        return ctx;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void click(double x, double y) {
        currentScreen.click(x, y);
    }

    // '\b' is a backspace.
    public void type(String keys) {
        currentScreen.type(keys);
    }

    public void pressEscape() {
        currentScreen.method_25419();
    }
}
