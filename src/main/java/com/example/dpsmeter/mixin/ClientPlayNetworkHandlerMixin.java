/*
 * Adds a hook after class_634.method_11093 returns. For each entity-data packet it finds the
 * entity by id and keeps only invisible class_1531 entities, which must also be within 8 blocks of
 * the player when team damage is off. It reads each data entry for a text value holding a positive
 * number and adds that number to DpsMeter.tracker. A static map, shared by every instance, records
 * when each id was last counted so that repeats within 500 ms are skipped.
 */
package com.example.dpsmeter.mixin;

import com.example.dpsmeter.DpsMeter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_2561;
import net.minecraft.class_2739;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {

    // Entity id -> time (ms) its damage was last counted
    private static final Map<Integer, Long> seenIds = new HashMap<>();
    /**
     * A hit counted at t=1000 blocks that id until t=1500, where the gap equals 500, is no longer
     * below it, and counts again.
     */
    private static final long DEDUP_WINDOW_MS = 500;

    @Inject(method = "method_11093", at = @At("RETURN"))
    private void onHandleSetEntityData(class_2739 packet, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // The player is needed for the distance check below.
        if (client.field_1687 == null || client.field_1724 == null) return;

        // Damage indicators are invisible armor stands
        class_1297 entity = client.field_1687.method_8469(packet.comp_1127());
        if (!(entity instanceof class_1531 armorStand)) return;
        if (!armorStand.method_5767()) return;
        // Without team damage, only count indicators within 8 blocks of the player
        if (!DpsMeter.config.teamDamage) {
            double distSq = client.field_1724.method_5858(armorStand);
            // 64.0 is 8 squared, so this compares squared distance without a square root.
            if (distSq > 64.0) return;
        }

        List<class_2945.class_7834<?>> entries = packet.comp_1128();
        if (entries == null) return;

        for (class_2945.class_7834<?> entry : entries) {
            Float damage = tryExtractDamage(entry);
            if (damage == null) continue;

            long now = System.currentTimeMillis();
            Long lastSeen = seenIds.get(packet.comp_1127());
            // Since the window is per id, a second damage entry in the same packet has a gap of 0
            // and is skipped, so each packet adds at most one value.
            if (lastSeen != null && (now - lastSeen) < DEDUP_WINDOW_MS) continue;
            seenIds.put(packet.comp_1127(), now);

            DpsMeter.tracker.addDamage(damage);

            // Prune stale entries once the map grows large
            if (seenIds.size() > 512) {
                Iterator<Map.Entry<Integer, Long>> it = seenIds.entrySet().iterator();
                while (it.hasNext()) {
                    // Only ids older than 10 s are removed, so with many recent ids the map stays
                    // over 512 and this loop runs on every counted hit.
                    if (now - it.next().getValue() > 10000) it.remove();
                }
            }
        }
    }

    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+(?:\\.\\d+)?");

    /**
     * Returns null unless the value is a present Optional holding class_2561 whose text yields a
     * number above zero.
     */
    private static Float tryExtractDamage(class_2945.class_7834<?> entry) {
        Object value = entry.comp_1117();
        if (!(value instanceof Optional<?> opt)) return null;
        if (opt.isEmpty()) return null;
        Object inner = opt.get();
        if (!(inner instanceof class_2561 text)) return null;
        String raw = text.getString();
        // Strip legacy formatting codes before reading the number
        String stripped = raw.replaceAll("§[0-9a-fk-orA-FK-OR]", "");
        Matcher m = NUMBER_PATTERN.matcher(stripped);
        // Takes the first unsigned number: "Hit 12.5 (x2)" gives 12.5, and "-3" gives 3.
        if (!m.find()) return null;
        try {
            float damage = Float.parseFloat(m.group());
            return damage > 0 ? damage : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
