package net.minecraft;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for Minecraft's text: a literal, or a key shown in its en_us translation. */
public final class class_2561 {

    private static Map<String, String> translations;

    private final String  content;
    private final boolean translatable;

    private class_2561(String content, boolean translatable) {
        this.content      = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    // A key that no language file holds shows as itself, as the game shows it.
    public String getString() {
        return translatable ? translations().getOrDefault(content, content) : content;
    }

    // Minecraft's own entries, then assets/<mod id>/lang/en_us.json of each mod.
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>(Map.of("gui.done", "Done", "gui.back", "Back"));
            ClassLoader loader = class_2561.class.getClassLoader();
            try {
                for (String id : FabricLoader.getInstance().modIds()) {
                    for (URL url : Collections.list(loader.getResources("assets/" + id + "/lang/en_us.json"))) {
                        FabricLoader.readJson(url).entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return translations;
    }
}
