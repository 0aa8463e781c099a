package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's entity-data packet: the entity's id and its changed data entries. */
public record class_2739(int comp_1127, List<class_2945.class_7834<?>> comp_1128) {
}
