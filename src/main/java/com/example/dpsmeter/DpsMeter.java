/*
 * Client entry point that loads the config, creates the tracker, and registers the HUD renderer
 * and an end-of-tick hook that recomputes DPS once per client tick. The renderer, tracker and
 * screens all read the static config and tracker, so both are assigned before the callbacks are
 * registered.
 */
package com.example.dpsmeter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class DpsMeter implements ClientModInitializer {

    public static final String MOD_ID = "dps_meter";

    public static DpsConfig config;
    public static DpsTracker tracker;

    @Override
    public void onInitializeClient() {
        config  = DpsConfig.load();
        tracker = new DpsTracker();

        HudRenderCallback.EVENT.register(DpsHudRenderer::render);
        ClientTickEvents.END_CLIENT_TICK.register(client -> tracker.tick());
    }
}
