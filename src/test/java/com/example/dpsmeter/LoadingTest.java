/*
 * Runs the client entrypoint as the host would, then checks that the config file on disk is read
 * and that one indicator shows on the frame after the next tick.
 */
package com.example.dpsmeter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class LoadingTest {

    @Test
    void clientEntrypointLoadsTheConfigAndShowsDamageOnTheNextFrame() throws IOException {
        // Written before newGame, which puts default settings on DpsMeter.config; the entrypoint
        // must then replace them with the 2 loaded from this file.
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("dps_meter.json"), "{\"windowSeconds\": 2}");
        ModJobsTest.newGame();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        assertEquals(2, DpsMeter.config.windowSeconds);

        ModJobsTest.hit("9", 3, true);
        ModJobsTest.client.tick();
        // 9 damage over the 2-second window read from the file gives 4.5.
        assertTrue(ModJobsTest.frame().contains("\"DPS: 4.5\""));
    }
}
