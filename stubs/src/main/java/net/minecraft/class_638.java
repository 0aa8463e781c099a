package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's client world: the entities by id. */
public class class_638 {

    private final Map<Integer, class_1297> entities = new HashMap<>();

    public void addEntity(class_1297 entity) {
        entities.put(entity.id, entity);
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }
}
