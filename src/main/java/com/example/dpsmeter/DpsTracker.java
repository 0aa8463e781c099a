/*
 * Keeps recent damage amounts with timestamps and turns them into a rolling DPS figure. addDamage
 * appends an event. tick, run once per client tick from DpsMeter, drops events older than the
 * window and divides the remaining total by the window length. getDps returns the last computed
 * value, so the readout changes only on ticks.
 */
package com.example.dpsmeter;

import java.util.ArrayDeque;
import java.util.Deque;

public class DpsTracker {

    private record DamageEvent(long timeMs, float damage) {}

    private final Deque<DamageEvent> events = new ArrayDeque<>();
    private float currentDps = 0f;

    public void addDamage(float amount) {
        events.addLast(new DamageEvent(System.currentTimeMillis(), amount));
    }

    public void tick() {
        long now     = System.currentTimeMillis();
        long windowMs = DpsMeter.config.windowSeconds * 1000L;

        // Events are appended in time order, so the oldest is at the head and the loop can stop at
        // the first one inside the window. An event exactly windowMs old is kept.
        while (!events.isEmpty() && now - events.peekFirst().timeMs() > windowMs) {
            events.pollFirst();
        }

        if (events.isEmpty()) {
            currentDps = 0f;
            return;
        }

        float total = 0f;
        for (DamageEvent e : events) total += e.damage();
        // Divides by the full window, not by elapsed time. Example: 30 damage in a 5-second window
        // reads 6.0, even if all of it landed within the last second.
        currentDps = total / DpsMeter.config.windowSeconds;
    }

    public float getDps() {
        return currentDps;
    }
}
