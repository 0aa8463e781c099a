/*
 * Checks that DpsConfig keeps its settings in config/dps_meter.json under the working directory:
 * load writes defaults when the file is missing, save and load round-trip changed values, and an
 * empty or cut-off file gives defaults without throwing.
 */
package com.example.dpsmeter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class DpsConfigTest {

    static final Path FILE = Path.of("config", "dps_meter.json");

    @Test
    void missingFileIsWrittenWithDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        assertEquals(Anchor.TOP_LEFT, DpsConfig.load().anchor);
        // The missing file must have been recreated by load, holding the default anchor under its
        // constant name.
        assertTrue(Files.readString(FILE).contains("\"anchor\": \"TOP_LEFT\""));
    }

    @Test
    void savedValuesAreReadBack() {
        DpsConfig saved = new DpsConfig();
        saved.anchor      = Anchor.BOTTOM_CENTER;
        saved.scale       = 2.25f;
        saved.activeColor = 0xFF123456;
        saved.save();
        DpsConfig read = DpsConfig.load();
        assertEquals(Anchor.BOTTOM_CENTER, read.anchor);
        assertEquals(2.25f, read.scale);
        assertEquals(0xFF123456, read.activeColor);
    }

    @Test
    void emptyOrMalformedFileGivesDefaults() throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "");
        assertEquals(5, DpsConfig.load().windowSeconds);
        // A JSON object broken off after windowSeconds must not keep the 9 it began to read; the
        // default of 5 is returned instead.
        Files.writeString(FILE, "{\"windowSeconds\": 9,");
        assertEquals(5, DpsConfig.load().windowSeconds);
    }
}
