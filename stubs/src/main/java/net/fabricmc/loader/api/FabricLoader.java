package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stand-in for Fabric Loader: reads every fabric.mod.json on the class path, makes the classes
 * listed under an entrypoint key, and applies the mods' client mixins in one way only: an @Inject
 * handler at RETURN runs when the stand-in method that it names ends.
 */
public final class FabricLoader {

    private static final ClassLoader  LOADER   = FabricLoader.class.getClassLoader();
    private static final FabricLoader INSTANCE = new FabricLoader();

    private record Injection(Object mixin, Method handler) {}

    private final List<JsonObject>       mods = new ArrayList<>();
    private Map<String, List<Injection>> injections;

    private FabricLoader() {
        try {
            for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) mods.add(readJson(url));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Not part of Fabric Loader's API; it lists the id of each fabric.mod.json read here, for the
     * text stub's translations.
     */
    public List<String> modIds() {
        return mods.stream().map(mod -> mod.get("id").getAsString()).toList();
    }

    /**
     * Each entry must be a plain class name with a no-argument constructor, whereas Fabric Loader
     * also accepts objects naming a language adapter and Class::member references.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> made = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement name : entrypoints.getAsJsonArray(key)) made.add(type.cast(make(name.getAsString())));
        }
        return made;
    }

    // Called by a stand-in method as it returns, with its arguments.
    public synchronized void runReturnInjections(Object target, String method, Object... args) {
        if (injections == null) injections = readMixins();
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        handlerArgs[args.length] = new CallbackInfo(method, false);
        for (Injection injection : injections.getOrDefault(target.getClass().getName() + "." + method, List.of())) {
            try {
                injection.handler().invoke(injection.mixin(), handlerArgs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // One instance of each mixin class runs its handlers: the mod's handlers do not use "this".
    private Map<String, List<Injection>> readMixins() {
        Map<String, List<Injection>> found = new HashMap<>();
        for (JsonObject mod : mods) {
            if (!mod.has("mixins")) continue;
            // Entries must be plain config file names and only each config's client list is read,
            // whereas Fabric also accepts objects with an environment and Mixin on the client
            // applies the mixins list too.
            for (JsonElement configName : mod.getAsJsonArray("mixins")) {
                JsonObject config = readJson(LOADER.getResource(configName.getAsString()));
                for (JsonElement mixinName : config.getAsJsonArray("client")) {
                    String className = config.get("package").getAsString() + "." + mixinName.getAsString();
                    Object mixin = make(className);
                    for (String target : mixinTargets(className)) {
                        for (Method handler : mixin.getClass().getDeclaredMethods()) {
                            Inject inject = handler.getAnnotation(Inject.class);
                            if (inject == null || !inject.at()[0].value().equals("RETURN")) continue;
                            handler.setAccessible(true);
                            for (String method : inject.method()) {
                                found.computeIfAbsent(target + "." + method, k -> new ArrayList<>()).add(new Injection(mixin, handler));
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    // @Mixin is kept in the class file only, so its targets are read from there.
    @SuppressWarnings("unchecked")
    private static List<String> mixinTargets(String className) {
        ClassNode node = new ClassNode();
        try (InputStream in = LOADER.getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals(Type.getDescriptor(Mixin.class))) continue;
            // Only class literals under value are read; Mixin also takes target names as strings
            // under targets.
            List<Type> targets = (List<Type>) annotation.values.get(annotation.values.indexOf("value") + 1);
            return targets.stream().map(Type::getClassName).toList();
        }
        return List.of();
    }

    private static Object make(String className) {
        try {
            Constructor<?> constructor = Class.forName(className, true, LOADER).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject readJson(URL url) {
        try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
