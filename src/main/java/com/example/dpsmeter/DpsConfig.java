/*
 * Holds the HUD settings as public fields that Gson maps to and from a pretty-printed
 * dps_meter.json in the Fabric config directory. DpsMeter loads one instance at client start, and
 * every screen edits that same instance and calls save when it closes.
 */
package com.example.dpsmeter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class DpsConfig {

    private static final Path   CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("dps_meter.json");
    private static final Gson   GSON        = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Field initializers are the defaults. Gson builds through the no-argument constructor, so
     * keys missing from the file keep these values.
     */
    public int       x              = 10;
    public int       y              = 10;
    public float     scale          = 1.5f;
    /**
     * Length of the averaging window. The config screen keeps it between 1 and 60, and DpsTracker
     * divides by it.
     */
    public int       windowSeconds  = 5;
    public Anchor    anchor         = Anchor.TOP_LEFT;
    public boolean   teamDamage     = false;
    /**
     * Colours are ARGB ints, shown and entered as AARRGGBB hex by DpsColorScreen.
     */
    public int       bgColor        = 0x80000000;
    public int       activeColor    = 0xFF55FF55;
    public int       inactiveColor  = 0xFFAAAAAA;

    /**
     * A missing file is created with defaults. An empty file, malformed JSON or a read error also
     * gives defaults, and those cases write nothing.
     */
    public static DpsConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader r = Files.newBufferedReader(CONFIG_PATH)) {
                DpsConfig cfg = GSON.fromJson(r, DpsConfig.class);
                // fromJson returns null for empty input, which is why the null check falls back to
                // defaults.
                return cfg != null ? cfg : new DpsConfig();
            } catch (IOException | JsonParseException e) {
                return new DpsConfig();
            }
        }
        DpsConfig cfg = new DpsConfig();
        cfg.save();
        return cfg;
    }

    public void save() {
        // Overwrites the whole file. A write error is printed and otherwise ignored, so callers
        // keep working with the in-memory values.
        try (Writer w = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(this, w);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
