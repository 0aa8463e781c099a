package com.example.dpsmeter;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.ModListScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_2561;
import net.minecraft.class_2739;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's jobs as the host runs them: loaded through fabric.mod.json, worked by packets, clicks and keys. */
class ModJobsTest {

    static class_310 client;

    @BeforeAll
    static void loadMod() {
        // Runs the client entrypoint once for the whole class; the static events keep what it
        // registers across tests.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    @BeforeEach
    void startGame() {
        newGame();
    }

    // A client with a player and a world, default settings, no damage yet and numbers written with a point.
    static void newGame() {
        // Locale.ROOT makes String.format write a decimal point, so expected text such as DPS: 4.5
        // matches; one test switches to GERMANY, and this reset keeps that from reaching later
        // tests.
        Locale.setDefault(Locale.ROOT);
        client = new class_310();
        client.field_1724 = new class_1297(0, 64, 0);
        client.field_1687 = new class_638();
        DpsMeter.config  = new DpsConfig();
        DpsMeter.tracker = new DpsTracker();
    }

    // An armor stand named with the damage, that many blocks from the player.
    static int hit(String name, double blocks, boolean invisible) {
        // The player stands at 0, 64, 0, so a stand at x = blocks is exactly that many blocks
        // away.
        class_1531 stand = new class_1531(blocks, 64, 0);
        stand.invisible = invisible;
        client.field_1687.addEntity(stand);
        deliver(stand.id, name);
        return stand.id;
    }

    static void deliver(int id, String name) {
        client.networkHandler.method_11093(new class_2739(id,
                List.of(new class_2945.class_7834<>(Optional.of(class_2561.method_43470(name))))));
    }

    static String frame() {
        return String.join("\n", client.renderFrame().calls);
    }

    // Clicks the first text drawn with this label, as a player would.
    static void click(String label) {
        // Finds the first recorded text call ending with the quoted label; the field after the
        // word text is its transformed x,y.
        String line = frame().lines().filter(l -> l.endsWith(" \"" + label + "\"")).findFirst().orElseThrow();
        String[] at = line.split(" ")[1].split(",");
        // One pixel right and down of where the label starts, which lies inside the box of the
        // widget that drew it as long as the label fits in that box.
        client.click(Double.parseDouble(at[0]) + 1, Double.parseDouble(at[1]) + 1);
    }

    static void openMenu(class_437 parent) {
        // The first modmenu entrypoint supplies the config screen, opened with the given parent as
        // Mod Menu would open it.
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
    }

    float dps() {
        // The tick lets the tracker take in damage added since the last tick before getDps is
        // read.
        client.tick();
        return DpsMeter.tracker.getDps();
    }

    @Test
    void damageCountsOnceForEachNearInvisibleIndicator() {
        hit("§412.5 x3", 3, true);
        hit("7", 3, false);
        hit("Miss", 3, true);
        hit("0", 3, true);
        hit("20", 9, true);
        deliver(hit("10", 3, true), "10");
        // Counted are 12.5 from the coloured name, with the x3 not multiplying it, and the 10 only
        // once although its name arrives twice; the visible 7, Miss, the 0 and the 20 at 9 blocks
        // add nothing, so 22.5 over the default 5 seconds.
        assertEquals(22.5f / 5, dps());

        DpsMeter.config.teamDamage = true;
        hit("20", 9, true);
        // With team damage on, the new far indicator counts but the earlier one is not counted
        // late: 22.5 + 20 = 42.5.
        assertEquals(42.5f / 5, dps());
    }

    @Test
    void f1HidesTheHudButTheScreensPreviewIt() {
        client.field_1690.field_1842 = true;
        assertFalse(frame().contains("DPS:"));
        openMenu(new ModListScreen());
        click("Settings");
        // Even with the HUD hidden, the Settings screen draws its preview of it.
        assertTrue(frame().contains("\"DPS: 0.0\""));
    }

    @Test
    void menuOpensEachScreenAndBackReturnsToModMenu() {
        class_437 modMenu = new ModListScreen();
        openMenu(modMenu);
        // The mod's own menu, which each Done must return to.
        class_437 menu = client.currentScreen;
        // Each screen's title, in a colour with its alpha byte.
        for (String[] item : new String[][] {{"Position", "#FF00AA00 \"HUD Position\""},
                {"Settings", "#FFFFFFFF \"DPS Meter Settings\""}, {"Colors", "#FF00AA00 \"HUD Colors\""}}) {
            click(item[0]);
            assertTrue(frame().contains(item[1]));
            click("Done");
            assertSame(menu, client.currentScreen);
        }
        // Back leaves for the parent that openMenu passed in.
        click("Back");
        assertSame(modMenu, client.currentScreen);
    }

    @Test
    void positionCyclesTheAnchorClampsTypedOffsetsAndSaves() {
        // A German locale writes 1,50, so the scale label is matched and the value typed with a
        // decimal comma.
        Locale.setDefault(Locale.GERMANY);
        DpsMeter.config.anchor = Anchor.BOTTOM_RIGHT;
        DpsMeter.config.y      = 20;
        openMenu(new ModListScreen());
        click("Position");
        click("Anchor: Bottom Right");
        click("Anchor: Top Left");
        // Each click moves one step in declaration order, wrapping from BOTTOM_RIGHT to TOP_LEFT
        // and then on to TOP_CENTER.
        assertEquals(Anchor.TOP_CENTER, DpsMeter.config.anchor);

        click("10");
        // Two backspaces empty the X field that showed 10; 9999 is then held to the upper bound of
        // 4000.
        client.type("\b\b9999");
        assertEquals(4000, DpsMeter.config.x);
        assertTrue(frame().contains("\"X: 4000\""));

        click("Scale: 1,50");
        // Clicking the scale button moves the scale off 1.5; the field then shows the new value
        // with two decimals.
        assertNotEquals(1.5f, DpsMeter.config.scale);
        click(String.format("%.2f", DpsMeter.config.scale));
        // Four backspaces clear an x,xx value before 2,5 is typed, and the comma must be parsed as
        // the decimal mark.
        client.type("\b\b\b\b2,5");
        assertEquals(2.5f, DpsMeter.config.scale);

        click("Done");
        // Done saves, so a fresh load reads the typed offset from the file.
        assertEquals(4000, DpsConfig.load().x);
    }

    @Test
    void settingsKeepTheWindowWithinBoundsToggleTeamDamageAndSave() {
        DpsMeter.config.windowSeconds = 2;
        openMenu(new ModListScreen());
        click("Settings");
        click("<");
        click("<");
        // From 2, two presses stop at 1, the lower bound.
        assertEquals(1, DpsMeter.config.windowSeconds);
        DpsMeter.config.windowSeconds = 60;
        click(">");
        // At 60, pressing > keeps 60, the upper bound.
        assertTrue(frame().contains("\"Window: 60s\""));

        click("Team Damage: OFF");
        assertTrue(frame().contains("\"Team Damage: ON\""));
        click("Done");
        assertTrue(DpsConfig.load().teamDamage);
    }

    @Test
    void coloursTakeOnlyEightHexDigitsAndSave() {
        openMenu(new ModListScreen());
        click("Colors");
        click("80000000");
        client.type("\b");
        client.type("Z");
        // After the backspace seven digits remain and then a Z is added; neither is applied, so
        // bgColor keeps 0x80000000.
        assertEquals(0x80000000, DpsMeter.config.bgColor);

        client.type("\b\b\b\b\b\b\b\bFF112233");
        // Eight backspaces clear the field; FF112233 exceeds Integer.MAX_VALUE, so the eight
        // digits must be parsed as unsigned to give this negative int.
        assertEquals(0xFF112233, DpsMeter.config.bgColor);
        assertTrue(frame().contains("#FF112233"));
        click("Done");
        // Done saves the new colour, which load reads back.
        assertEquals(0xFF112233, DpsConfig.load().bgColor);
    }
}
