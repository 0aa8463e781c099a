/*
 * Checks the moving window in real time with sleeps: 30 + 10 over 2 seconds gives 20, after 2.5
 * seconds only the 10 remains for 5, and after 3.7 seconds nothing remains.
 */
package com.example.dpsmeter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DpsTrackerTest {

    @Test
    void averagesOverTheWindowAndDropsOlderEvents() throws InterruptedException {
        // The tracker reads the window from the shared DpsMeter.config, so this must be set before
        // ticking.
        DpsMeter.config = new DpsConfig();
        DpsMeter.config.windowSeconds = 2;
        DpsTracker tracker = new DpsTracker();
        tracker.addDamage(30);
        Thread.sleep(1500);
        tracker.addDamage(10);
        tracker.tick();
        assertEquals(20f, tracker.getDps());

        Thread.sleep(1000);
        tracker.tick();
        assertEquals(5f, tracker.getDps());

        Thread.sleep(1200);
        tracker.tick();
        assertEquals(0f, tracker.getDps());
    }
}
