package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Stand-in for Fabric API's HUD render event. */
public interface HudRenderCallback {

    Event<HudRenderCallback> EVENT = new Event<>(all -> (ctx, tickCounter) -> all.forEach(l -> l.onHudRender(ctx, tickCounter)));

    void onHudRender(class_332 ctx, class_9779 tickCounter);
}
