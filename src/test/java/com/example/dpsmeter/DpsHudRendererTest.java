/*
 * Renders the HUD into the recording draw context and compares the recorded text call, whose point
 * is already transformed, against the stub window's fixed 480 by 270 size, for anchor placement
 * and for the colour used once damage is seen.
 */
package com.example.dpsmeter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DpsHudRendererTest {

    @BeforeEach
    void startGame() {
        ModJobsTest.newGame();
    }

    static String drawnText() {
        class_332 ctx = new class_332();
        DpsHudRenderer.render(ctx, new class_9779());
        return ctx.calls.get(1);
    }

    @Test
    void rightAndCentreAnchorsPlaceTheScaledHud() {
        // "DPS: 0.0" is 48 wide: 78 by 18 at scale 1.5 with its padding, 102 by 22 at scale 2.
        DpsMeter.config.anchor = Anchor.TOP_RIGHT;
        // Both expected points fit the 10,10 that TOP_LEFT gives below: from the right edge 480 -
        // 78 - 10 = 392, and at the centre (480 - 102) / 2 + 10 = 199 and (270 - 22) / 2 + 10 =
        // 134.
        assertEquals("text 392.0,10.0 #FFAAAAAA \"DPS: 0.0\"", drawnText());
        DpsMeter.config.anchor = Anchor.CENTER;
        DpsMeter.config.scale  = 2;
        assertEquals("text 199.0,134.0 #FFAAAAAA \"DPS: 0.0\"", drawnText());
    }

    @Test
    void damageTurnsTheHudToTheActiveColour() {
        DpsMeter.tracker.addDamage(10);
        DpsMeter.tracker.tick();
        // 10 damage over the default 5-second window gives 2.0; the tick is needed before the
        // renderer sees it.
        assertEquals("text 10.0,10.0 #FF55FF55 \"DPS: 2.0\"", drawnText());
    }
}
