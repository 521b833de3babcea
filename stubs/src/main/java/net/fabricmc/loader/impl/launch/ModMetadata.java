// Stand-in for Fabric Loader's metadata reader: reads every fabric.mod.json on the classpath.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Entries are read only as plain strings, so the object forms that Fabric Loader also accepts in
 * fabric.mod.json (a mixin config with an environment, an entrypoint with an adapter) make
 * getAsString throw here.
 */
public final class ModMetadata {
    private ModMetadata() {}

    static List<JsonObject> mods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(MixinClassLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonArray mixins = mod.getAsJsonArray("mixins");
            if (mixins == null) continue;
            for (JsonElement config : mixins) configs.add(config.getAsString());
        }
        return configs;
    }

    /** Class names of every mod's entrypoints of one kind ("main", "client"), in classpath order. */
    public static List<String> entrypoints(String kind) {
        List<String> classes = new ArrayList<>();
        for (JsonObject mod : mods()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) classes.add(entry.getAsString());
        }
        return classes;
    }
}
